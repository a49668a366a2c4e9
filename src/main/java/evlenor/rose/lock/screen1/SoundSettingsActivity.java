/*
 * Shows ten unlock-sound choices, marks the stored choice with a tick and saves a new choice when
 * the user taps an option. onCreate loads the layout, sets up the ad slot, applies a custom font,
 * looks up every row and button, and registers this activity as the click listener for all of
 * them. It then reads the stored position from LockSettings and paints the tick. onClick writes
 * the chosen position back through LockSettings and repaints the same ten buttons, so the stored
 * value and the screen agree after each tap. The pause, resume and destroy callbacks pass through
 * to the ad view when one was assigned.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * The activity is its own click listener. Twenty views (ten rows and ten buttons) share the one
 * onClick, which tells them apart by view id.
 */
public class SoundSettingsActivity extends Activity implements View.OnClickListener {

	/**
	 * Each label is looked up only to receive the custom typeface. No text is changed here after
	 * the layout inflates.
	 */
	private TextView titleLabel;
	private TextView sound1Label;
	private TextView sound2Label;
	private TextView sound3Label;
	private TextView sound4Label;
	private TextView sound5Label;
	private TextView sound6Label;
	private TextView sound7Label;
	private TextView sound8Label;
	private TextView sound9Label;
	private TextView sound10Label;
	
	/**
	 * Loaded once per onCreate from the app's assets and shared by the title and all ten sound
	 * labels.
	 */
	Typeface typeface;
	
	/**
	 * The rows are clickable containers. A tap on a row is handled in the same branch as a tap on
	 * its button, so the whole line acts as one target.
	 */
	private RelativeLayout sound1Row;
	private RelativeLayout sound2Row;
	private RelativeLayout sound3Row;
	private RelativeLayout sound4Row;
	private RelativeLayout sound5Row;
	private RelativeLayout sound6Row;
	private RelativeLayout sound7Row;
	private RelativeLayout sound8Row;
	private RelativeLayout sound9Row;
	private RelativeLayout sound10Row;
	
	/**
	 * The background of each button is the only visible sign of the selection. It is switched
	 * between the tick drawable and the trans drawable, and exactly one button gets the tick
	 * whenever a branch runs.
	 */
	private Button sound1Button;
	private Button sound2Button;
	private Button sound3Button;
	private Button sound4Button;
	private Button sound5Button;
	private Button sound6Button;
	private Button sound7Button;
	private Button sound8Button;
	private Button sound9Button;
	private Button sound10Button;
	
	/**
	 * This field stays null only if the try block in onCreate fails before assigning it. The
	 * lifecycle methods test for null before using it.
	 */
	private NativeExpressAdView adView;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must not be inflated before the super call. All later view lookups depend on
		// this order.
		super.onCreate(savedInstanceState);
		// The new screen fades in while the previous one holds still. onPause sets up the matching
		// fade-out with the two animations in swapped roles.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		// Every findViewById below needs this layout to be in place. Without it the lookups return
		// null and the first setTypeface call throws.
		setContentView(R.layout.setsound);
		
		// check for network connection
		try {
			// Everything about the ad runs inside this try block. An exception from the network
			// check, the view lookup or the ad request is swallowed, so the rest of the screen
			// still gets built. adView may then still be null, which is why onResume, onPause and
			// onDestroy check it first.
			// load admob
			if (WallpaperApp.isNetworkAvailable(getApplicationContext())) {
				// The online path loads a real ad into the slot declared in the layout.
				adView = (NativeExpressAdView) this
						.findViewById(R.id.adView);
				// The request is tagged for child-directed treatment and carries no other
				// targeting.
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build();
				// loadAd works asynchronously. onCreate goes on building the screen without
				// waiting for the ad.
				adView.loadAd(adRequest);
			} else {
				// The offline path fetches the same view so that the pause, resume and destroy
				// callbacks still find a non-null adView.
				adView = (NativeExpressAdView) this
						.findViewById(R.id.adView);

				// collapse admob
				// This changes the height on the view's existing layout params object and loads no
				// ad. When offline the ad slot takes no space and no request is sent.
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		
		// This call sits outside the try block. A failure here is not swallowed and ends onCreate
		// before any view setup.
		typeface =  Typeface.createFromAsset(getAssets(), "mypassion.otf");
		
		// The title label is styled along with the ten option labels, but it is never wired to a
		// click.
		titleLabel = (TextView) findViewById(R.id.title_screen);
		sound1Label		= (TextView) findViewById(R.id.SetSound1);
		sound2Label		= (TextView) findViewById(R.id.SetSound2);
		sound3Label		= (TextView) findViewById(R.id.SetSound3);
		sound4Label		= (TextView) findViewById(R.id.SetSound4);
		sound5Label		= (TextView) findViewById(R.id.SetSound5);
		sound6Label		= (TextView) findViewById(R.id.SetSound6);
		sound7Label		= (TextView) findViewById(R.id.SetSound7);
		sound8Label		= (TextView) findViewById(R.id.SetSound8);
		sound9Label		= (TextView) findViewById(R.id.SetSound9);
		sound10Label		= (TextView) findViewById(R.id.SetSound10);
		
		
		// The same Typeface instance is applied to eleven text views. No new font object is
		// created per view.
		titleLabel.setTypeface(typeface);		
		sound1Label.setTypeface(typeface);
		sound2Label.setTypeface(typeface);
		sound3Label.setTypeface(typeface);
		sound4Label.setTypeface(typeface);
		sound5Label.setTypeface(typeface);
		sound6Label.setTypeface(typeface);
		sound7Label.setTypeface(typeface);
		sound8Label.setTypeface(typeface);
		sound9Label.setTypeface(typeface);
		sound10Label.setTypeface(typeface);
		
		// sound rows
		sound1Row	= (RelativeLayout) findViewById(R.id.unlocksound1);		
		// The row ids use the unlocksound prefix and the button ids use the BtnSound prefix.
		// onClick compares against both, so the two sets of ids must stay paired by number.
		sound2Row	= (RelativeLayout) findViewById(R.id.unlocksound2);
		sound3Row	= (RelativeLayout) findViewById(R.id.unlocksound3);
		sound4Row	= (RelativeLayout) findViewById(R.id.unlocksound4);
		sound5Row	= (RelativeLayout) findViewById(R.id.unlocksound5);
		sound6Row	= (RelativeLayout) findViewById(R.id.unlocksound6);
		sound7Row	= (RelativeLayout) findViewById(R.id.unlocksound7);
		sound8Row	= (RelativeLayout) findViewById(R.id.unlocksound8);
		sound9Row	= (RelativeLayout) findViewById(R.id.unlocksound9);
		sound10Row	= (RelativeLayout) findViewById(R.id.unlocksound10);
		
		// handle sound buttons
		sound1Button		= (Button) findViewById(R.id.BtnSound1);
		// The buttons are kept as fields because both onCreate and onClick repaint them.
		sound2Button		= (Button) findViewById(R.id.BtnSound2);
		sound3Button		= (Button) findViewById(R.id.BtnSound3);
		sound4Button		= (Button) findViewById(R.id.BtnSound4);
		sound5Button		= (Button) findViewById(R.id.BtnSound5);
		sound6Button		= (Button) findViewById(R.id.BtnSound6);
		sound7Button		= (Button) findViewById(R.id.BtnSound7);
		sound8Button		= (Button) findViewById(R.id.BtnSound8);
		sound9Button		= (Button) findViewById(R.id.BtnSound9);
		sound10Button		= (Button) findViewById(R.id.BtnSound10);
		
		// handle rows clicked
		sound1Row.setOnClickListener(this);
		// A row receives the same listener as its button. A tap anywhere on the row selects that
		// sound.
		sound2Row.setOnClickListener(this);
		sound3Row.setOnClickListener(this);
		sound4Row.setOnClickListener(this);
		sound5Row.setOnClickListener(this);
		sound6Row.setOnClickListener(this);
		sound7Row.setOnClickListener(this);
		sound8Row.setOnClickListener(this);
		sound9Row.setOnClickListener(this);
		sound10Row.setOnClickListener(this);
		
		// handle button clicks
		sound1Button.setOnClickListener(this);
		// Button taps reach the same onClick as row taps. If a row and its button both fire, the
		// result is the same stored value and the same picture.
		sound2Button.setOnClickListener(this);
		sound3Button.setOnClickListener(this);
		sound4Button.setOnClickListener(this);
		sound5Button.setOnClickListener(this);
		sound6Button.setOnClickListener(this);
		sound7Button.setOnClickListener(this);
		sound8Button.setOnClickListener(this);
		sound9Button.setOnClickListener(this);
		sound10Button.setOnClickListener(this);
		
		// check which position is currently set
		int soundPosition = LockSettings.getSoundPosition(getApplicationContext());

		// The branches compare with equality against distinct values, so their order (1, 2, 10, 3
		// to 9) does not matter. A stored value outside 1 to 10, such as 0, matches no branch. All
		// buttons then keep the backgrounds given by the layout and no tick is drawn. Example: a
		// stored 7 skips to the seventh branch, which gives button 7 the tick and the other nine
		// the trans drawable.
		if (soundPosition == 1) {
			sound1Button.setBackgroundResource(R.drawable.tick);	
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		} else if (soundPosition == 2){
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.tick);		
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		}
		else if (soundPosition == 10){
			// Position 10 is tested before 3 to 9, which is harmless because only one value can
			// match. Button 10 gets the tick and the other nine are cleared.
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.tick);		
			
			
		}else if (soundPosition == 3){
			// Each branch sets all ten backgrounds, not just the ticked one. The layout's default
			// background is therefore replaced on every button whenever the stored value is in
			// range.
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.tick);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		}else if (soundPosition == 4){
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.tick);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		}else if (soundPosition == 5){
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.tick);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
					
			
		}else if (soundPosition == 6){
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.tick);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
					
			
		}else if (soundPosition == 7){
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.tick);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
					
			
		}else if (soundPosition == 8){
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.tick);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);					
			
		}else if (soundPosition == 9){
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.tick);
			sound10Button.setBackgroundResource(R.drawable.trans);	
			
			
		}
		
		
	}
	

	/**
	 * Each branch accepts either the row id or the button id for one number. It stores that number
	 * and then redraws all ten buttons. A click from any other view matches nothing and changes
	 * nothing. Example: a tap on BtnSound4 stores 4, then gives button 4 the tick and the other
	 * nine buttons the trans drawable.
	 */
	@Override
	public void onClick(View v) {
		
		if (v.getId() == R.id.unlocksound1 || v.getId() == R.id.BtnSound1) {
						
			// The value is saved before the repaint. The stored position is what onCreate reads
			// the next time this screen opens, so the tick shown then comes from this write and
			// not from the current view state.
			LockSettings.setSoundPosition(getApplicationContext(), 1);
			
			// Clearing every other button is what removes the previous tick. The code never tracks
			// which button held it, so all ten must be set in each branch.
			sound1Button.setBackgroundResource(R.drawable.tick);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		} else if (v.getId() == R.id.unlocksound2 || v.getId() == R.id.BtnSound2) {
								
			// Position 2 follows the same save-then-repaint pattern. Only the number passed and
			// the ticked button differ between branches.
			LockSettings.setSoundPosition(getApplicationContext(), 2);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.tick);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		} else if (v.getId() == R.id.unlocksound3 || v.getId() == R.id.BtnSound3) {
											
			LockSettings.setSoundPosition(getApplicationContext(), 3);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.tick);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		}  else if (v.getId() == R.id.unlocksound4 || v.getId() == R.id.BtnSound4) {
			
			
			// Each branch passes a literal position equal to its row number. Renumbering rows in
			// the layout would need this value and the ticked button changed together.
			LockSettings.setSoundPosition(getApplicationContext(), 4);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.tick);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		}  else if (v.getId() == R.id.unlocksound5 || v.getId() == R.id.BtnSound5) {
						
			// A repeated tap on the already selected option writes the same value again and
			// redraws the same picture, so duplicates have no further effect.
			LockSettings.setSoundPosition(getApplicationContext(), 5);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.tick);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
			
		}  else if (v.getId() == R.id.unlocksound6 || v.getId() == R.id.BtnSound6) {
			
			// Position 6 is stored and button 6 is ticked. The write goes through the application
			// context, the same context onCreate reads with.
			LockSettings.setSoundPosition(getApplicationContext(), 6);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.tick);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		
										
			
		}  else if (v.getId() == R.id.unlocksound7 || v.getId() == R.id.BtnSound7) {

			// Position 7 is stored and button 7 is ticked. Every other button is reset to trans.
			LockSettings.setSoundPosition(getApplicationContext(), 7);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.tick);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);		

			
		}  else if (v.getId() == R.id.unlocksound8 || v.getId() == R.id.BtnSound8) {
			
			// Position 8 is stored and button 8 is ticked.
			LockSettings.setSoundPosition(getApplicationContext(), 8);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.tick);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.trans);

			
		}  else if (v.getId() == R.id.unlocksound9 || v.getId() == R.id.BtnSound9) {
			
						
			// Position 9 is stored and button 9 is ticked.
			LockSettings.setSoundPosition(getApplicationContext(), 9);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.tick);
			sound10Button.setBackgroundResource(R.drawable.trans);

			
		}  else if (v.getId() == R.id.unlocksound10 || v.getId() == R.id.BtnSound10) {
			
			// Position 10 is the highest value any branch writes. Together with onCreate's checks,
			// the range this screen produces and reads back is 1 to 10.
			LockSettings.setSoundPosition(getApplicationContext(), 10);
			
			sound1Button.setBackgroundResource(R.drawable.trans);
			sound2Button.setBackgroundResource(R.drawable.trans);
			sound3Button.setBackgroundResource(R.drawable.trans);
			sound4Button.setBackgroundResource(R.drawable.trans);
			sound5Button.setBackgroundResource(R.drawable.trans);
			sound6Button.setBackgroundResource(R.drawable.trans);
			sound7Button.setBackgroundResource(R.drawable.trans);
			sound8Button.setBackgroundResource(R.drawable.trans);
			sound9Button.setBackgroundResource(R.drawable.trans);
			sound10Button.setBackgroundResource(R.drawable.tick);

			
		}  
	}
	
	
	@Override
	public void onResume() {
		// The super call comes first here, while onPause and onDestroy act on the ad before
		// calling super.
		super.onResume();
		// The null check covers the case where the try block in onCreate threw before adView was
		// assigned.
		if (adView != null) {
			adView.resume();
		}
		
	}

	@Override
	public void onDestroy() {
		// The ad view is released before the activity tears down. In the offline case this still
		// runs, because adView was assigned there as well.
		if (adView != null) {
			adView.destroy();
		}
		// The superclass teardown runs only after the ad has been destroyed.
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Pausing the ad whenever the screen leaves the foreground keeps it from running while
		// hidden. onResume undoes this.
		if (adView != null) {
			adView.pause();
		}
		// This is called on every pause, not only when the screen closes. It pairs with onCreate:
		// the leaving screen fades out while the one returning holds.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	/**
	 * Only forwards to the superclass. No ad or view state is rebuilt on restart, because onResume
	 * handles the ad.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();		
	}

	/**
	 * The default back handling finishes the activity. onPause then runs and applies the fade-out
	 * transition.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		super.onBackPressed();
	}

}

/*
 * Builds the pages of the lock screen ViewPager and holds the state its listeners share.
 * instantiateItem chooses each page from the passcode preference: position 1 is a themed clock
 * page with a slide-to-unlock hint, other positions show either the photo-and-keypad passcode page
 * or a plain page. The keypad and delete listeners, WrongPinTask and the time refreshers read and
 * write this adapter's package-private fields directly: entered digits, dot views and lock flags.
 * The clock runs off ClockHandler: getTimeText and getDateText each schedule a tick, and stopClock
 * ends the loop.
 */
package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mom.dad.lock.screen.view.SlideUnlockController;
import mom.dad.lock.screen.view.SlideUnlockTextView;

public class LockPagerAdapter extends PagerAdapter {
	
	 /**
	  * Font loaded once from the "c.otf" asset in the constructor and applied to both views on
	  * every clock page.
	  */
	 Typeface myTypeface;
	Context context;
	/**
	 * Only the length is read: it fixes the page count reported to the ViewPager.
	 */
	int[] imageIds;
	LayoutInflater inflater = null;
	/**
	 * Static so KeypadClickListener can play it on the PIN row; it is loaded only while building a
	 * passcode page with the keypad enabled.
	 */
	public static Animation shakeAnimation;
	/**
	 * Replaced by the saved "userpinnns" value when the passcode page is built, and by the new PIN
	 * after a confirmed change.
	 */
	String userPin = "1234";
	/**
	 * Four digits, matching the four dot views pinDot0 to pinDot3.
	 */
	final int pinLength = 4;
	/**
	 * Set by KeypadClickListener on a wrong PIN and cleared by WrongPinTask; digit presses are
	 * ignored while it is true.
	 */
	boolean wrongPinLocked = false;
	boolean inputLocked = false;
	/**
	 * Copy of "setPasscode_Enable" read while building the passcode page; the keypad is wired only
	 * when it is true.
	 */
	boolean passcodeEnabled = false;
	int ringtoneIndex = 1;
	private int themeIndex = 1;
	/**
	 * Digits typed so far; every path assigns a string, so it is never null, and its length drives
	 * the dot display.
	 */
	String enteredPin;
	SlideUnlockController slideController;
	MediaPlayer ringtonePlayer;
	ImageView photoView;
	// Text Views For Slide Lock and Passcode Prompt
	TextView dateView, timeView, enterPasswordText;
	/**
	 * While non-null, each time or date read schedules the next tick and keeps the refresh loop
	 * going; stopClock breaks it by setting null.
	 */
	private ClockHandler clockUpdater = new ClockHandler(this);
	Handler handler = new Handler();

	// Text Views and Button for Passcode
	TextView pinDot0, pinDot1, pinDot2, pinDot3, pinDots[];
	Button keypad0, keypad1, keypad2, keypad3, keypad4, keypad5, keypad6, keypad7,
			keypad8, keypad9, deleteButton;
	LinearLayout pinLayout;
	RelativeLayout passcodeLayout;

	/**
	 * Loading the typeface needs the context's assets, so it happens here; enteredPin starts empty
	 * so length checks work before any page is built.
	 */
	public LockPagerAdapter(Context context, int[] imageIds,
			LayoutInflater inflater) {
		this.imageIds = imageIds;
		this.context = context;
		this.inflater = inflater;
		this.enteredPin = "";
		myTypeface = Typeface.createFromAsset(context.getAssets(), "c.otf");
	}

	/* Get Date Text for Slide */
	@SuppressLint("SimpleDateFormat")
	public String getDateText() {
		// Formats weekday, a comma, then day and short month in the default locale, giving for
		// example "Mon,05 Jan".
		Time currentTime = new Time(Time.getCurrentTimezone());
		currentTime.setToNow();
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM");
		String date = dateFormatter.format(new Date());
		SimpleDateFormat dayFormatter = new SimpleDateFormat("EEE");
		String day = dayFormatter.format(new Date());

		// After stopClock this skips rescheduling, so a tick already pending becomes the last one.
		if (clockUpdater != null) {

			clockUpdater.scheduleTick(10); // schedule the next clock refresh

		}
		return day + "," + date;

	}

	/* Get Time Text for Slide */
	@SuppressLint("NewApi")
	public String getTimeText() {
		// Hour and minute start as unpadded decimal strings, e.g. "9" and "5".
		Time currentTime = new Time();
		currentTime.setToNow();
		String hour = "", minute = "";
		hour = hour + currentTime.hour;
		minute = minute + currentTime.minute;
		// hour holds Time.hour in the 0 to 23 range, so this parse always succeeds.
		int num = Integer.parseInt(hour);
		// The system 12/24 setting, which is null when no choice has been stored.
		String dateFormat = Settings.System.getString(
				context.getContentResolver(),
				Settings.System.TIME_12_24);
		// A null setting is treated as 12-hour: hour 15 becomes 3; 12 and 0 are left alone, so
		// midnight reads "00".
		if (dateFormat == null && 12 < num) {
			num -= 12;
			hour = Integer.toString(num);
		}
		// An explicit "12" converts the same way; "24" keeps 15 as 15.
		if (dateFormat != null && dateFormat.equalsIgnoreCase("12") && 12 < num) {
			num -= 12;
			hour = Integer.toString(num);
		}
		// Pads single digits, so 9 hours and 5 minutes return "09:05".
		if (hour.length() == 1)
			hour = "0" + hour;
		if (minute.length() == 1)
			minute = "0" + currentTime.minute;

		if (clockUpdater != null) {

			clockUpdater.scheduleTick(10); // schedule the next clock refresh

		}

		return hour + ":" + minute;

	}

	/**
	 * Any pending tick still fires once, but its getters no longer reschedule.
	 */
	public void stopClock() {
		clockUpdater = null;
	}

	/**
	 * Nothing is scheduled here; the next getTimeText or getDateText call restarts the ticks.
	 */
	public void startClock() {
		clockUpdater = new ClockHandler(this);
	}

	/**
	 * Removes the view that instantiateItem returned as the page's key object.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * Pages beyond position 1 are not told apart, so the array length only sets how many exist.
	 */
	@Override
	public int getCount() {
		return imageIds.length;
	}

	/**
	 * Identity comparison works because instantiateItem returns the view itself as the key.
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@SuppressLint("InflateParams")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Preferences are re-read on every page build, so a changed passcode flag applies to newly
		// built pages.
		SharedPreferences prefs = context.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		// Stored in a static on WallpaperApp, which other code shares.
		WallpaperApp.passcodeEnabled = prefs.getBoolean("setPasscode_Enable", false);
		// Themes 1 to 9 select slideview1 to slideview9.
		themeIndex = LockSettings.getTimeTheme(context);

		View itemView1 = null;

		if ((WallpaperApp.passcodeEnabled)) {

			// Position 1 is the clock page; other positions get the passcode page.
			if (position == 1) {

				if (themeIndex == 1)
					itemView1 = inflater.inflate(R.layout.slideview1, null);
				else if (themeIndex == 2)
					itemView1 = inflater.inflate(R.layout.slideview2, null);
				else if (themeIndex == 3)
					itemView1 = inflater.inflate(R.layout.slideview3, null);
				else if (themeIndex == 4)
					itemView1 = inflater.inflate(R.layout.slideview4, null);
				else if (themeIndex == 5)
					itemView1 = inflater.inflate(R.layout.slideview5, null);
				else if (themeIndex == 6)
					itemView1 = inflater.inflate(R.layout.slideview6, null);
				else if (themeIndex == 7)
					itemView1 = inflater.inflate(R.layout.slideview7, null);
				else if (themeIndex == 8)
					itemView1 = inflater.inflate(R.layout.slideview8, null);
				else if (themeIndex == 9)
					itemView1 = inflater.inflate(R.layout.slideview9, null);

				// These fields are overwritten by whichever clock page was built last, and
				// ClockHandler and the refreshers write into them.
				timeView = (TextView) itemView1.findViewById(R.id.timing);
				dateView = (TextView) itemView1.findViewById(R.id.dates);

				timeView.setTypeface(myTypeface);
				dateView.setTypeface(myTypeface);

				timeView.setText(getTimeText());
				dateView.setText(getDateText());
				// The first stored colour goes to the time and the second to the date, each
				// default -1.
				timeView.setTextColor(LockSettings.getClockColor1(context));
				dateView.setTextColor(LockSettings.getClockColor2(context));
				// Slide Unlock Text
				SlideUnlockTextView slideUnlockTextView = (SlideUnlockTextView) itemView1
						.findViewById(R.id.slideunlockscreen);
				String slidehint = "" + LockSettings.getSlideHint(context);
				slideUnlockTextView.setText(slidehint);

				// A fresh controller is attached on every build of this page.
				slideController = new SlideUnlockController();
				slideController.attach(slideUnlockTextView);

				// One-shot refresh ten seconds after the page is built.
				new Handler().postDelayed(new PasscodeTimeRefresher(this),
						10000);

			} else {

				itemView1 = inflater
						.inflate(R.layout.enterpasswordview, null);
				passcodeLayout = (RelativeLayout) itemView1
						.findViewById(R.id.rel_passcode);
				userPin = prefs.getString("userpinnns", "1234");
				// Same key as the check above, so normally true within this branch.
				passcodeEnabled = prefs.getBoolean("setPasscode_Enable", false);
				photoView = (ImageView) itemView1.findViewById(R.id.img_photo);

				// "hahaha" serves as the marker for no saved photo.
				String savedImage = prefs.getString("saveloveimage",
						"hahaha");
				// Any value other than "enable" leaves the photo view as inflated.
				String photo = prefs.getString("enable_photo", "enable");
                 //Set Enable Disaple Photo On Screen
				if (photo.equalsIgnoreCase("enable")) {
					// A saved string that fails to decode falls back to the app icon, as does
					// having no photo.
					if (!savedImage.equalsIgnoreCase("hahaha")) {
						Bitmap b = WallpaperApp
								.decodeBase64Bitmap(savedImage);
						if (b != null)
							photoView.setImageBitmap(b);
						else
							photoView.setBackgroundResource(R.drawable.appicon);

					} else {
						photoView.setBackgroundResource(R.drawable.appicon);

					}
				}

				// *****Passcode Check******
				if (passcodeEnabled) {
					passcodeLayout.setVisibility(View.VISIBLE);
					// Each rebuilt passcode page starts with no digits entered.
					enteredPin = "";
					deleteButton = (Button) itemView1
							.findViewById(R.id.btn_delet);
					deleteButton
							.setOnClickListener(new DeleteClickListener(this));

					// Type Password ID
					enterPasswordText = (TextView) itemView1
							.findViewById(R.id.enterpassword);

					// Prompts for a new passcode when the lock flag in the package-named
					// preferences is set; otherwise the layout's own text stays.
					if (LockSettings.isLockEnabled(context)) {
						enterPasswordText.setText("Choose Passode");
					}

					pinDot0 = (TextView) itemView1
							.findViewById(R.id.txt_passcodeeffects0);
					pinDot1 = (TextView) itemView1
							.findViewById(R.id.txt_passcodeeffects1);
					pinDot2 = (TextView) itemView1
							.findViewById(R.id.txt_passcodeeffects2);
					pinDot3 = (TextView) itemView1
							.findViewById(R.id.txt_passcodeeffects3);
					pinLayout = (LinearLayout) itemView1
							.findViewById(R.id.Lin_passcodeeffects);
					pinDots = new TextView[] { pinDot0, pinDot1, pinDot2,
							pinDot3 };
					// One listener serves all ten digit keys, since the digit comes from each
					// button's text.
					KeypadClickListener keypadListener = new KeypadClickListener(
							this);

					// Keypad Button IDs
					keypad0 = (Button) itemView1.findViewById(R.id.btnkey0);
					keypad0.setOnClickListener(keypadListener);

					keypad1 = (Button) itemView1.findViewById(R.id.btnkey1);
					keypad1.setOnClickListener(keypadListener);

					keypad2 = (Button) itemView1.findViewById(R.id.btnkey2);
					keypad2.setOnClickListener(keypadListener);

					keypad3 = (Button) itemView1.findViewById(R.id.btnkey3);
					keypad3.setOnClickListener(keypadListener);

					keypad4 = (Button) itemView1.findViewById(R.id.btnkey4);
					keypad4.setOnClickListener(keypadListener);

					keypad5 = (Button) itemView1.findViewById(R.id.btnkey5);
					keypad5.setOnClickListener(keypadListener);

					keypad6 = (Button) itemView1.findViewById(R.id.btnkey6);
					keypad6.setOnClickListener(keypadListener);

					keypad7 = (Button) itemView1.findViewById(R.id.btnkey7);
					keypad7.setOnClickListener(keypadListener);

					keypad8 = (Button) itemView1.findViewById(R.id.btnkey8);
					keypad8.setOnClickListener(keypadListener);

					keypad9 = (Button) itemView1.findViewById(R.id.btnkey9);
					keypad9.setOnClickListener(keypadListener);

					deleteButton = (Button) itemView1
							.findViewById(R.id.btn_delet);
					// Loaded here so that the shake is ready before any PIN can be checked.
					shakeAnimation = AnimationUtils.loadAnimation(context,
							R.anim.shake);

				}

			}

		} else if (position == 1) {
			if (themeIndex == 1)
				itemView1 = inflater.inflate(R.layout.slideview1, null);
			else if (themeIndex == 2)
				itemView1 = inflater.inflate(R.layout.slideview2, null);
			else if (themeIndex == 3)
				itemView1 = inflater.inflate(R.layout.slideview3, null);
			else if (themeIndex == 4)
				itemView1 = inflater.inflate(R.layout.slideview4, null);
			else if (themeIndex == 5)
				itemView1 = inflater.inflate(R.layout.slideview5, null);
			else if (themeIndex == 6)
				itemView1 = inflater.inflate(R.layout.slideview6, null);
			else if (themeIndex == 7)
				itemView1 = inflater.inflate(R.layout.slideview7, null);
			else if (themeIndex == 8)
				itemView1 = inflater.inflate(R.layout.slideview8, null);
			else if (themeIndex == 9)
				itemView1 = inflater.inflate(R.layout.slideview9, null);

			timeView = (TextView) itemView1.findViewById(R.id.timing);
			dateView = (TextView) itemView1.findViewById(R.id.dates);

			timeView.setTypeface(myTypeface);
			dateView.setTypeface(myTypeface);

			timeView.setText(getTimeText());
			dateView.setText(getDateText());
			timeView.setTextColor(LockSettings.getClockColor1(context));
			dateView.setTextColor(LockSettings.getClockColor2(context));
			// Slide Unlock Text
			SlideUnlockTextView slideUnlockTextView = (SlideUnlockTextView) itemView1
					.findViewById(R.id.slideunlockscreen);
			String slidehint = "" + LockSettings.getSlideHint(context);
			slideUnlockTextView.setText(slidehint);

			slideController = new SlideUnlockController();
			slideController.attach(slideUnlockTextView);

			// Same clock page as the passcode branch, refreshed once after ten seconds by
			// SlideTimeRefresher.
			new Handler().postDelayed(new SlideTimeRefresher(this), 10000);

		} else {

			// Plain page for positions other than 1 when no passcode is set.
			itemView1 = inflater.inflate(R.layout.withoutpasswordscreenlockview,
					null);

		}

		((ViewPager) container).addView(itemView1, 0);

		// The returned view is the key object that isViewFromObject and destroyItem rely on.
		return itemView1;

	}

	/**
	 * Returning null saves nothing, so pages are rebuilt from preferences.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

}

package evlenor.rose.lock.screen1;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

/**
 * Saves the colour currently chosen in the picker as the clock colour and sets the activity's
 * colorChanged flag.
 */
class ColorPickClick implements View.OnClickListener {

	final ColorPickerActivity owner;
            
	 ColorPickClick(ColorPickerActivity owner) {
	this.owner = owner;
  }

 @Override
 public void onClick(View v) {
	 owner.colorChanged = true;
	 int c = owner.colorSelector.getColor();

	int red = Color.red(c);
	int green = Color.green(c);
	int blue = Color.blue(c);
	// Rebuilding through Color.rgb forces full opacity. For example, 0x80FF0000 becomes
	// 0xFFFF0000.
	int newColor = Color.rgb(red, green, blue);
	LockSettings.setClockColor1(owner.getApplicationContext(), newColor);
    Toast.makeText(owner.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
  }
}

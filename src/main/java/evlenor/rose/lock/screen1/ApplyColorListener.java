/*
 * Saves the color chosen in ColorPickerActivity2's selector as the second clock color and confirms
 * with a toast. It also sets the activity's enabled flag.
 */
package evlenor.rose.lock.screen1;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ApplyColorListener implements View.OnClickListener {
    final ColorPickerActivity2 activity;

    ApplyColorListener(ColorPickerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.enabled = true;
        int pureColor = this.activity.selectColorView.getColor();
        int red = Color.red(pureColor);
        int green = Color.green(pureColor);
        int blue = Color.blue(pureColor);
        // Rebuilding the color from red, green and blue drops the alpha channel, so the stored
        // color is fully opaque, e.g. 0x80FF0000 is saved as 0xFFFF0000.
        int newColor = Color.rgb(red, green, blue);
        LockSettings.setClockColor2(this.activity.getApplicationContext(), newColor);
        Toast.makeText(this.activity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
    }
}

/*
 * Updates BatteryActivity's battery icon and percentage text on each battery broadcast it
 * receives. A charging icon wins whenever the device reports a power source. Otherwise the icon is
 * picked from bands of the charge level. The text is the raw level followed by a percent sign in
 * every branch. The receiver writes straight into the activity's context, batteryIcon and
 * batteryText fields, so these must be non-null whenever a broadcast arrives.
 */
package evlenor.rose.lock.screen1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {
    final BatteryActivity activity;

    BatteryLevelReceiver(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bitmap batteryBitmap;
        // A missing level extra reads as 0 and lands in the lowest band. A missing plugged extra
        // reads as 0 and counts as unplugged.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // Any non-zero plug type, whether AC, USB or wireless, shows battery_charg whatever the
        // level is, e.g. 5% while charging still gets the charging icon.
        if (plugged != 0) {
            batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery_charg)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(batteryBitmap);
            this.activity.batteryText.setText(level + "%");
        } else if (level < 10) {
            batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery1)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(batteryBitmap);
            this.activity.batteryText.setText(level + "%");
        } else if (level >= 10 && level < 20) {
            batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery2)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(batteryBitmap);
            this.activity.batteryText.setText(level + "%");
        } else if (level >= 20 && level < 35) {
            batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery3)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(batteryBitmap);
            this.activity.batteryText.setText(level + "%");
        } else if (level >= 35 && level < 50) {
            batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(batteryBitmap);
            this.activity.batteryText.setText(level + "%");
        } else if (level < 50 || level >= 70) {
            if (level >= 70 && level < 90) {
                batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery6)).getBitmap();
                this.activity.batteryIcon.setImageBitmap(batteryBitmap);
                this.activity.batteryText.setText(level + "%");
            } else if (level < 90 || level > 100) {
                batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
                this.activity.batteryIcon.setImageBitmap(batteryBitmap);
                this.activity.batteryText.setText(level + "%");
            } else {
                batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery_full)).getBitmap();
                this.activity.batteryIcon.setImageBitmap(batteryBitmap);
                this.activity.batteryText.setText(level + "%");
            }
        } else {
            // Only levels 50 through 69 reach this branch.
            batteryBitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery5)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(batteryBitmap);
            this.activity.batteryText.setText(level + "%");
        }
    }
}

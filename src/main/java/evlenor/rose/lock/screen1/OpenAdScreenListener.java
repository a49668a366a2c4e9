/*
 * Starts AdScreenActivity from MainActivity2 when the bound view is clicked, using an explicit
 * intent with MainActivity2 as its context.
 */
package evlenor.rose.lock.screen1;

import android.content.Intent;
import android.view.View;

class OpenAdScreenListener implements View.OnClickListener {
    final MainActivity2 activity;

    OpenAdScreenListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, AdScreenActivity.class));
    }
}

package evlenor.rose.lock.screen1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * On connect, the binder is stored in the static LockApplication.manager. The cast assumes a
 * LocalBinder, and a disconnect leaves the old value in place.
 */
class LockServiceConnection implements ServiceConnection {
  final LockApplication owner;

  LockServiceConnection(LockApplication application) {
    this.owner = application;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder binder) {
    LockApplication.manager = (LocalBinder) binder;
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
  }
}

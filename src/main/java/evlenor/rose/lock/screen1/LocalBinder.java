package evlenor.rose.lock.screen1;

import android.os.Binder;

/**
 * Returns the owning LockService to clients that bind to it within the same process.
 */
public class LocalBinder extends Binder {
	
	final LockService service;
	
	public LocalBinder(LockService service) {
		this.service = service;
	}
	
	public LockService getService() {
		return service;
	}
	
}

package evlenor.rose.lock.screen1;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.a.a.b.g_2;

/**
 * The application object binds the rain service at process start and sets up the image loader
 * once.
 */
public class LockApplication extends Application{



	/**
	 * The field is null until something assigns it. startRain and stopRain dereference it, so
	 * calling them before then throws NullPointerException.
	 */
	static LocalBinder manager;

	

	public static void startRain() {
		manager.getService().startRain();
	}
	public static void stopRain(){
		manager.getService().stopRain();
	}

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running. The connection is delivered
	 * later, not during this call.
	 */
	private void bindRainService(){
		Intent rservice = new Intent(this, RainService.class);
		RainServiceConnection rconn = new RainServiceConnection(this);
		bindService(rservice, rconn, Context.BIND_AUTO_CREATE);
	}	

	@Override
	public void onCreate() {
		super.onCreate();
		
		bindRainService();
		// The image loader is configured once per process, before any activity can use it.
		initImageLoader(getApplicationContext());
	}
	
	public static void initImageLoader(Context context) {
	    // Image loader setup: thread priority, memory cache, file names, 50 Mb disk cache, LIFO task order
	    com.a.a.b.h config = new com.a.a.b.j(context)
	        .a(Thread.NORM_PRIORITY - 2)
	        .a()
	        .a(new com.a.a.a.a.b.c())
	        .b(50 * 1024 * 1024) // 50 Mb
	        .a(com.a.a.b.a.h.LIFO)
	        .b()
	        .c();
	    g_2.a().a(config);
	}

}

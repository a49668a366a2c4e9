package evlenor.rose.lock.screen1;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * The application object binds the lock service at process start and sets up the image loader
 * once.
 */
public class LockApplication extends Application{



	/**
	 * The field is null until something assigns it. showLockScreen and hideLockScreen dereference
	 * it, so calling them before then throws NullPointerException.
	 */
	static LocalBinder manager;

	

	public static void showLockScreen() {
		manager.getService().addOverlay();
	}
	public static void hideLockScreen(){
		manager.getService().removeOverlay();
	}

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running. The connection is delivered
	 * later, not during this call.
	 */
	private void bindLockService(){
		Intent service = new Intent(this, LockService.class);
		LockServiceConnection connection = new LockServiceConnection(this);
		bindService(service, connection, Context.BIND_AUTO_CREATE);
	}	

	@Override
	public void onCreate() {
		super.onCreate();
		
		bindLockService();
		// The image loader is configured once per process, before any activity can use it.
		initImageLoader(getApplicationContext());
	}
	
	public static void initImageLoader(Context context) {
	    // Image loader setup: thread priority, memory cache, file names, 50 Mb disk cache, LIFO task order
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
	        .threadPriority(Thread.NORM_PRIORITY - 2)
	        .denyCacheImageMultipleSizesInMemory()
	        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
	        .diskCacheSize(50 * 1024 * 1024) // 50 Mb
	        .tasksProcessingOrder(QueueProcessingType.LIFO)
	        .writeDebugLogs()
	        .build();
	    ImageLoader.getInstance().init(config);
	}

}

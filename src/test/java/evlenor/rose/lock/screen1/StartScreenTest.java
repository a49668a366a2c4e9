package evlenor.rose.lock.screen1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.ads.made.AdLinks;
import com.ads.made.MainE;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	private HttpServer server;
	private String json;
	private int status;
	private String base;

	@Before
	public void serve() throws Exception {
		status = 200;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", ex -> {
			byte[] body = json.getBytes("UTF-8");
			ex.sendResponseHeaders(status, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		AppConfig.tickAdUrl = base + "/ads.json";
		json = "{\"Applications\":[{\"ap_link\":\"market://details?id=one\",\"ap_icon\":\"" + base
				+ "/1.png\"},{\"ap_link\":\"http://127.0.0.1/two\",\"ap_icon\":\"" + base + "/2.png\"}]}";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private MainActivity start() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = a.findViewById(R.id.slash_grid);
		for (int i = 0; i < 100 && grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return a;
	}

	private static Intent next(MainActivity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	// Job 1 online: the grid holds a tile per Applications entry and a tap opens its ap_link.
	@Test
	public void onlineGridOpensTappedLink() throws Exception {
		MainActivity a = start();
		GridView grid = a.findViewById(R.id.slash_grid);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.adsBy).getVisibility());
		grid.getChildAt(1).performClick();
		Intent i = next(a);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://127.0.0.1/two", i.getDataString());
	}

	// Job 1: Start asks for READ_PHONE_STATE, opens MainActivity2 once granted; Rate and More apps open the market.
	@Test
	public void startRateAndMoreApps() throws Exception {
		MainActivity a = start();
		a.findViewById(R.id.start).performClick();
		assertArrayEquals(new String[] { Manifest.permission.READ_PHONE_STATE },
				shadowOf(a).getLastRequestedPermission().requestedPermissions);
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(a).getAction());
		assertNull(next(a));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		a.findViewById(R.id.start).performClick();
		assertEquals(MainActivity2.class.getName(), next(a).getComponent().getClassName());
		a.findViewById(R.id.rateus).performClick();
		assertEquals("market://details?id=" + a.getPackageName(), next(a).getDataString());
		a.findViewById(R.id.moreapp).performClick();
		assertEquals(AppConfig.marketSearchUrl, next(a).getDataString());
	}

	// Job 1: back online opens the network's exit screen MainE and closes.
	@Test
	public void backOnlineOpensExitScreen() throws Exception {
		MainActivity a = start();
		a.onBackPressed();
		assertEquals(MainE.class.getName(), next(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	// Job 1 offline: no grid; back asks "exit?" and Yes closes the app.
	@Test
	public void offlineHidesGridAndBackAsksToExit() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity a = start();
		assertEquals(View.GONE, a.findViewById(R.id.slash_grid).getVisibility());
		a.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertNull(next(a));
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	// Job 1: a refused permission shows permission_dialog; "Let's do this" asks again, a grant shows nothing.
	@Test
	public void refusedPermissionShowsDialog() throws Exception {
		MainActivity a = start();
		String[] perm = { Manifest.permission.READ_PHONE_STATE };
		a.onRequestPermissionsResult(1, perm, new int[] { PackageManager.PERMISSION_GRANTED });
		assertNull(ShadowDialog.getLatestDialog());
		a.onRequestPermissionsResult(1, perm, new int[] { PackageManager.PERMISSION_DENIED });
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertNotNull(d.findViewById(R.id.btn_later));
		d.findViewById(R.id.btn_letdothis).performClick();
		assertFalse(d.isShowing());
		assertArrayEquals(perm, shadowOf(a).getLastRequestedPermission().requestedPermissions);
	}

	// JsonParseTask: a bare "market://details?id=" gets the fallback link and icon; a failed fetch leaves both lists empty.
	@Test
	public void parseFallbackAndFailure() {
		json = "{\"Applications\":[{\"ap_link\":\"market://details?id=\",\"ap_icon\":\"i\"},"
				+ "{\"ap_link\":\"market://details?id=x\",\"ap_icon\":\"j\"}]}";
		new JsonParseTask(null).parseApps();
		assertEquals(Arrays.asList(AppConfig.marketDetailsUrl, "market://details?id=x"), AdLinks.links);
		assertEquals(Arrays.asList(AppConfig.fallbackIcon, "j"), AdLinks.icons);
		status = 500;
		new JsonParseTask(null).parseApps();
		assertTrue(AdLinks.links.isEmpty());
		assertTrue(AdLinks.icons.isEmpty());
	}
}

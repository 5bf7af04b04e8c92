/*
 * Robolectric tests that launch GUNMIDlet through a full setup and close it after each test. They
 * check the content views, the record saved across launches, the spinner timing and the ad calls.
 * Ad requests are seen only through the lines the Adunion class logs under its tag. Static fields
 * such as GUNMIDlet.display and MIDlet.context are set by a launch and cleared on destroy, so
 * every test works on a fresh launch.
 */
package com.cl.gun.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.garsario.adunion.JoyBannerAdPosition;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(MIDletTestRunner.class)
public class GUNMIDletTest {
	private ActivityController<GUNMIDlet> controller;

	/**
	 * Keeps the controller so that exit can later drive pause, stop and destroy on this same
	 * activity.
	 */
	private GUNMIDlet launch() {
		controller = Robolectric.buildActivity(GUNMIDlet.class).setup();
		return controller.get();
	}

	@After
	public void exit() {
		// When a test has called exit itself and then relaunched, launch has replaced controller.
		// This call then closes the second activity, not the first again.
		controller.pause().stop().destroy();
	}

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	private static View spinnerFrame(GUNMIDlet act) {
		// Child 1 of the content frame; child 0 is the game display, as the first test asserts.
		return ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(1);
	}

	@Test
	public void launchShowsGameUnderSpinnerAndStartsAds() throws Exception {
		GUNMIDlet act = launch();
		ViewGroup content = act.findViewById(android.R.id.content);
		assertSame(GUNMIDlet.display, content.getChildAt(0));
		assertTrue(((ViewGroup) spinnerFrame(act)).getChildAt(0) instanceof ProgressBar);
		// mInstanceAdunion is static, so get(null) reads it. A non-null value shows that launching
		// alone built the ad instance, before any GetInstance call.
		Field ads = AdunionIns.class.getDeclaredField("mInstanceAdunion");
		ads.setAccessible(true);
		assertNotNull(ads.get(null));
	}

	@Test
	public void exitSavesRecordClearsStateAndNextLaunchReadsIt() {
		AdunionIns ads = AdunionIns.GetInstance(launch());
		// Changed in memory only. The exit below must save it for the next launch to read 42.
		GUNMIDlet.display.record[0] = 42;
		exit();
		assertNull(GUNMIDlet.midlet);
		assertNull(GUNMIDlet.display);
		assertNull(MIDlet.context);
		GUNMIDlet next = launch();
		// A different instance after relaunch shows that destroy dropped the old one.
		assertNotSame(ads, AdunionIns.GetInstance(next));
		// 42 comes back through the record store's files, which outlast the destroyed activity.
		assertEquals(42, GUNMIDlet.display.record[0]);
	}

	@Test
	public void showBarHidesSpinnerAfterTwoSeconds() {
		View spinner = ((ViewGroup) spinnerFrame(launch())).getChildAt(0);
		// Hidden first, so the check below proves that showBar made it visible.
		spinner.setVisibility(View.GONE);
		GUNMIDlet.showBar();
		// At 1900 ms it is still shown; 100 ms more reaches 2000 ms, and by then it is hidden
		// again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(View.VISIBLE, spinner.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.GONE, spinner.getVisibility());
	}

	@Test
	public void showAdsAsksForAnInterstitial() {
		AdunionIns.GetInstance(launch()).ShowAds("gameover");
		// The point name is not passed on: "gameover" reaches the service as point 1.
		assertEquals(List.of("showInterstitial 1"), logs("Adunion"));
	}

	@Test
	public void bannerShowsAndCloses() {
		AdunionIns ads = AdunionIns.GetInstance(launch());
		ads.ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_BOTTOM);
		ads.CloseBannerAd();
		// POS_RIGHT_BOTTOM reaches the service as position 0.
		assertEquals(List.of("showBannerAd 0", "closeBannerAd"), logs("Adunion"));
	}

	@Test
	public void destroyAdReleasesBothAdsAndNextGetInstanceBuildsAnew() {
		GUNMIDlet act = launch();
		AdunionIns ads = AdunionIns.GetInstance(act);
		ads.ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
		ads.DestroyAd();
		// Cleared so that only calls made after DestroyAd are counted. The empty list below shows
		// that ShowAds and CloseBannerAd then reach nothing.
		ShadowLog.clear();
		ads.ShowAds("1");
		ads.CloseBannerAd();
		assertEquals(List.of(), logs("Adunion"));
		assertNotSame(ads, AdunionIns.GetInstance(act));
	}
}

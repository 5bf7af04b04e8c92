/*
 * Tests of the JoyAd that AdunionIns builds, with the network set online or offline before each
 * launch. They check that the asset config reaches JoyAdPriorityPref, and that support and switch
 * time follow the stored prefs. They also check that an init report sent through JoyAdRspHandler
 * marks the ad as initialised. initedAd waits on the ad's handler, so work that initAd queued has
 * run before anything is asserted.
 */
package com.garsario.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cl.gun.lt.AdunionIns;
import com.cl.gun.lt.GUNMIDlet;
import com.cl.gun.lt.MIDletTestRunner;
import com.garsario.adunion.ads.JoyAdAdapter.JoyAdType;
import com.garsario.adunion.mix.JoyAdPriorityPref;
import com.garsario.adunion.mix.JoyAdRspHandler;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(MIDletTestRunner.class)
public class JoyAdTest {
	private ActivityController<GUNMIDlet> controller;

	@After
	public void exit() {
		controller.pause().stop().destroy();
	}

	private AdunionIns launch(boolean online) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// Set before setup so the launch sees it; a null active network means offline.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		controller = Robolectric.buildActivity(GUNMIDlet.class).setup();
		return AdunionIns.GetInstance(controller.get());
	}

	/** The JoyAd that AdunionIns made, once its looper thread has run what initAd queued. */
	private static JoyAd initedAd(AdunionIns ads) throws Exception {
		Field field = AdunionIns.class.getDeclaredField("mAd");
		field.setAccessible(true);
		JoyAd ad = (JoyAd) field.get(ads);
		CountDownLatch idle = new CountDownLatch(1);
		// The handler runs posts in order, so once this one runs, everything queued before it has
		// run too. The latch turns that into a wait on the test thread, limited to 10 s.
		ad.mHandler.post(idle::countDown);
		assertTrue(idle.await(10, TimeUnit.SECONDS));
		return ad;
	}

	private JoyAd freshAd() {
		JoyAd ad = new JoyAd();
		// Given only the activity, so its checks read the prefs as they were just edited, without
		// another launch.
		ad.mActivity = controller.get();
		return ad;
	}

	@Test
	public void initLoadsConfigAndInitObserverCompletesInit() throws Exception {
		JoyAd ad = initedAd(launch(true));
		assertEquals("30000", JoyAdPriorityPref.getString("switchtime"));
		// Reset so the assert below shows that the maxtype report alone sets it, even with
		// isSupport false.
		ad.mIsInitCompleted = false;
		JoyAdRspHandler.checkAdSupport(JoyAdType.maxtype, false);
		assertTrue(ad.mIsInitCompleted);
	}

	@Test
	public void offlineGivesNoSupportAndDefaultSwitchTime() {
		AdunionIns ads = launch(false);
		assertFalse(ads.haveSupportAd());
		// Offline, the switch time is 10000 rather than the configured 30000.
		assertEquals(10000, ads.getSwitchTime());
	}

	@Test
	public void onlineSupportAndSwitchTimeFollowTheConfig() throws Exception {
		AdunionIns ads = launch(true);
		initedAd(ads);
		assertTrue(ads.haveSupportAd());
		assertEquals(30000, ads.getSwitchTime());

		SharedPreferences pref = controller.get().getSharedPreferences("JoyAdPriorityPref", 0);
		// The same preferences file that JoyAdPriorityPref writes, so the ad reads these edits.
		pref.edit().putString("joymeng", "false").remove("switchtime").commit();
		JoyAd ad = freshAd();
		assertFalse(ad.haveSupportAd());
		// With no switchtime key the answer is -1, even online.
		assertEquals(-1, ad.getSwitchTime());

		pref.edit().putString("switchtime", "soon").commit();
		// A non-numeric value is not caught: its NumberFormatException reaches the caller.
		assertThrows(NumberFormatException.class, () -> freshAd().getSwitchTime());
	}
}

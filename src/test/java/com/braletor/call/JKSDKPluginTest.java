/*
 * Tests JKSDKPlugin against the stub SDK and stub Cocos bridge under Robolectric, reading results
 * back from ShadowLog. Scripts sent to the game appear under the bridge's tag, and SDK calls that
 * have no callback appear under "JKSdk". Before each test, the setup sets the system properties
 * that the stub reads and clears the plugin's ad fields. It then builds a new activity, so init
 * registers the listeners again and reloads the ad config. Outcomes that the stub never produces
 * by itself are driven by calling the static listeners in JKSdk directly.
 */
package com.braletor.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.braletor.GameActivity;
import com.jinke.track.JKSdk;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class JKSDKPluginTest {
	GameActivity activity;

	@Before
	public void start() {
		// The stub logs in as this account; the login test sets it to empty to make login fail.
		System.setProperty("jksdk.account", "player1");
		// The stub's initAd reads this relative path; if the file can't be read, the config is
		// null and the load listener gets onFail.
		System.setProperty("jksdk.adConfig", "stubs/ad-config.json");
		// Cleared so the stub's isShowIDCardView reports false unless a test sets the property.
		System.clearProperty("jksdk.showIDCardView");
		// Resetting the static plugin state means each test sees only what the setup below loads.
		JKSDKPlugin.adConfig = JKSDKPlugin.adPositionId = JKSDKPlugin.adId = null;
		// Runs onCreate and so JKSDKPlugin.init, which picks up the properties set above.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	static List<LogItem> logs(String tag) {
		return ShadowLog.getLogsForTag(tag);
	}

	/** The last message logged under the tag, or null. */
	static String last(String tag) {
		List<LogItem> items = logs(tag);
		return items.isEmpty() ? null : items.get(items.size() - 1).msg;
	}

	/** The script that the bridge received last, or null. */
	static String script() {
		return last("Cocos2dxJavascriptJavaBridge");
	}

	/**
	 * Takes the first JKSdk message, so it throws IndexOutOfBoundsException if the stub logged
	 * nothing; use it only after a call that should log.
	 */
	static String sdkCall() {
		return logs("JKSdk").get(0).msg;
	}

	/**
	 * Order, role and player values are fixed; only the amount varies, passed as a string the way
	 * the script sends it.
	 */
	static void pay(String amount) {
		JKSDKPlugin.Pay("gem60", "order-7", "", amount, "CNY", "1", "role-1", "player1", "Hero", "1700000000", "3", "0", "60 gems");
	}

	/**
	 * The outer JSON uses single quotes; ad_position is a string holding another object keyed by
	 * position id, each entry with ad_type and channel_ad.
	 */
	static String config(String positions) {
		return "{'code':0,'message':'ok','data':[{'ad_position':\"" + positions + "\"}]}";
	}

	@Test
	public void startRegistersListenersAndLoadsAdConfig() {
		assertSame(activity, JKSDKPlugin.activity);
		assertTrue(JKSDKPlugin.adConfig.contains("reward-1001"));
		assertTrue(JKSdk.loginListener != null && JKSdk.payListener != null && JKSdk.adListener != null
				&& JKSdk.cancelAcountListener != null);
	}

	@Test
	public void login() {
		JKSDKPlugin.Login();
		// The stub's success message is expected to be passed unchanged as the login callback's
		// argument.
		assertEquals("window.SDK.jinkeLoginCallback({\"openId\":\"player1\"});", script());
		System.setProperty("jksdk.account", "");
		JKSDKPlugin.Login();
		assertEquals("window.SDK.jinkeLoginFailCallback()", script());
	}

	@Test
	public void logout() {
		JKSDKPlugin.Logout();
		assertEquals("window.SDK.jinkeLogoutCallback();", script());
	}

	@Test
	public void pay() {
		pay("60");
		// The stub always fails billing with -1 and "unpaid", which the script is expected to
		// receive joined after the error prefix.
		assertEquals("window.SDK.jinkePayFailCallback('支付错误-1unpaid');", script());
		// Cancel and success never come from the stub, so they are fired through the registered
		// listener.
		JKSdk.payListener.onCancel(1, "");
		assertEquals("window.SDK.jinkePayFailCallback('取消支付');", script());
		JKSdk.payListener.onSuccess(0, "{\"order\":\"order-7\"}");
		assertEquals("window.SDK.jinkePayCallback({\"order\":\"order-7\"});", script());
	}

	@Test(expected = NumberFormatException.class)
	public void payWithDecimalAmountCallsNoSdk() {
		try {
			pay("6.00");
		} finally {
			// This runs even though pay throws, so the test checks both the exception and that no
			// script was sent.
			assertNull(script());
		}
	}

	@Test
	public void rewardAdIsFetchedShownAndClosed() {
		// With stubs/ad-config.json, position 1001 is expected to be chosen; the stub then fires
		// load, show and close at once, giving the load script before the complete script.
		JKSDKPlugin.ShowRewardAd();
		assertEquals("1001", JKSDKPlugin.adPositionId);
		List<LogItem> scripts = logs("Cocos2dxJavascriptJavaBridge");
		assertEquals("window.SDK.jinkeAdLoadCallback();", scripts.get(0).msg);
		assertEquals("window.SDK.jinkeAdCompleteCallback(true);", scripts.get(1).msg);
		// A show failure only comes from calling the listener directly.
		JKSdk.adListener.showFail("no fill");
		assertEquals("window.SDK.jinkeAdFailCallback('广告播放失败');", script());
	}

	@Test
	public void rewardAdConfigBranches() {
		// With a null config, the test expects only a log line under JKJoySDK and no script.
		JKSDKPlugin.adConfig = null;
		JKSDKPlugin.ShowRewardAd();
		assertEquals("广告模块初始化失败，AdConfig为空", last("JKJoySDK"));
		assertNull(script());

		// With no code field and empty data, nothing is expected to be sent at all.
		JKSDKPlugin.adConfig = "{'message':'ok','data':[]}";
		JKSDKPlugin.ShowRewardAd();
		assertNull(script());

		// With only ad_type '2', no reward position exists, so a load-failure script is expected.
		JKSDKPlugin.adConfig = config("{'9':{'ad_type':'2','channel_ad':'b9'}}");
		JKSDKPlugin.ShowRewardAd();
		assertEquals("window.SDK.jinkeAdFailCallback('广告加载失败');", script());

		// With two reward positions, the test expects the last one listed, 8 with r8, to be kept.
		JKSDKPlugin.adConfig = config("{'7':{'ad_type':'1','channel_ad':'r7'},'8':{'ad_type':'1','channel_ad':'r8'}}");
		JKSDKPlugin.ShowRewardAd();
		assertEquals("8", JKSDKPlugin.adPositionId);
		assertEquals("r8", JKSDKPlugin.adId);
	}

	@Test
	public void idCardViewShownOnlyWhenNeeded() {
		// Without the property, the stub reports false and the view is expected not to open, so
		// the stub logs nothing.
		assertFalse(JKSDKPlugin.isShowIDCardView());
		assertTrue(logs("JKSdk").isEmpty());
		System.setProperty("jksdk.showIDCardView", "true");
		assertTrue(JKSDKPlugin.isShowIDCardView());
		assertEquals("showIDCardView", sdkCall());
	}

	@Test
	public void privacyAgreement() {
		JKSDKPlugin.showPrivacyAgreement("1");
		assertEquals("showPrivacyAgreement 1", sdkCall());
	}

	@Test
	public void cancelAccountData() {
		JKSDKPlugin.cancelAccountData();
		// The stub quotes the account as JSON, so the logoff script carries it in double quotes.
		assertEquals("window.SDK.jinkeLogoffCallback(\"player1\");", script());
	}

	@Test
	public void eventData() {
		JKSDKPlugin.EventData("level_up", 7);
		// The stub logs the id before the name, the reverse of the plugin's argument order.
		assertEquals("customizeEvent 7 level_up", sdkCall());
	}

	@Test
	public void permissionsManagement() {
		JKSDKPlugin.setPermissionsManagement();
		assertEquals("setPermissionsManagement", sdkCall());
	}

	@Test
	public void configKeys() {
		// The stub returns this property verbatim, or {} when it is unset.
		System.setProperty("jksdk.configKeys", "{\"shop\":1}");
		assertEquals("{\"shop\":1}", JKSDKPlugin.getConfigKeys());
	}

	@Test
	public void phoneNotchInfo() {
		System.setProperty("jksdk.phoneNotchInfo", "{\"notch\":true}");
		assertEquals("{\"notch\":true}", JKSDKPlugin.getPhoneNotchInfo());
	}

	@Test
	public void log() {
		// Only levels i and e are expected to reach android Log; the w call is expected to log
		// nothing under this tag.
		JKSDKPlugin.Log("i", "game", "info");
		JKSDKPlugin.Log("e", "game", "error");
		JKSDKPlugin.Log("w", "game", "warn");
		List<LogItem> items = logs("game");
		assertEquals(2, items.size());
		assertEquals(Log.INFO, items.get(0).type);
		assertEquals(Log.ERROR, items.get(1).type);
	}
}

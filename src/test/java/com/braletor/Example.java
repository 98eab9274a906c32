/*
 * A single Robolectric test with no assertions: it sends android Log output to standard out, then
 * calls each JKSDKPlugin entry point once, in order.
 */
package com.braletor;

import com.braletor.call.JKSDKPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: launches the game's activity and makes the calls that the game's script would,
 * printing the script or SDK call that each leads to. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		// Building the activity runs onCreate and so JKSDKPlugin.init; the calls below need the
		// listeners it registers in JKSdk, which are otherwise null.
		Robolectric.buildActivity(GameActivity.class).setup();
		JKSDKPlugin.Login();
		// The amount must be a whole-number string; the tests show that a decimal such as "6.00"
		// throws NumberFormatException.
		JKSDKPlugin.Pay("gem60", "order-7", "", "60", "CNY", "1", "role-1", "player1", "Hero", "1700000000", "3", "0", "60 gems");
		JKSDKPlugin.ShowRewardAd();
		JKSDKPlugin.isShowIDCardView();
		JKSDKPlugin.showPrivacyAgreement("1");
		JKSDKPlugin.EventData("level_up", 7);
		JKSDKPlugin.setPermissionsManagement();
		System.out.println("getConfigKeys: " + JKSDKPlugin.getConfigKeys());
		System.out.println("getPhoneNotchInfo: " + JKSDKPlugin.getPhoneNotchInfo());
		JKSDKPlugin.Log("i", "game", "hello from script");
		JKSDKPlugin.cancelAccountData();
		JKSDKPlugin.Logout();
	}
}

// Stand-in for the JKSdk sign-in, payment, ad and account SDK, written from JKSDKPlugin's calls.
// It answers at once on the caller's thread; billing always answers unpaid.
package com.jinke.track;

import android.app.Activity;
import android.util.Log;

import com.jinke.track.Listener.AdConfigLoadListener;
import com.jinke.track.Listener.AdListener;
import com.jinke.track.Listener.CancelAcountListener;
import com.jinke.track.Listener.IsFirstRunListener;
import com.jinke.track.Listener.LoaderListener;
import com.jinke.track.Listener.LoginListener;
import com.jinke.track.Listener.PayListener;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

public class JKSdk {
	public static LoginListener loginListener;
	public static PayListener payListener;
	public static AdListener adListener;
	public static CancelAcountListener cancelAcountListener;
	static String adConfig; // the ad server's config, read by initAd
	static String fetchedAdId;

	/** This stand-in has no loader or first run to report, so these two listeners are not kept. */
	public static void setLoaderListener(LoaderListener listener) {
	}

	public static void setIsFirstRunListener(IsFirstRunListener listener) {
	}

	public static void setLoginListener(LoginListener listener) {
		loginListener = listener;
	}

	public static void setPayListener(PayListener listener) {
		payListener = listener;
	}

	public static void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public static void setCancelAcountListener(CancelAcountListener listener) {
		cancelAcountListener = listener;
	}

	/** The ad server's config is the text of the file named by jksdk.adConfig. */
	public static void initAd(Activity activity, String appId) {
		try {
			adConfig = new String(Files.readAllBytes(new File(System.getProperty("jksdk.adConfig", "")).toPath()), "UTF-8");
		} catch (Exception e) {
			adConfig = null;
		}
	}

	public static void setAdConfigLoadListener(AdConfigLoadListener listener) {
		if (adConfig != null) {
			listener.onSuccess(adConfig);
		} else {
			listener.onFail("no ad config");
		}
	}

	static String account() {
		return System.getProperty("jksdk.account", "");
	}

	public static void showLogin(Activity activity) {
		if (account().isEmpty()) {
			loginListener.onFail(-1, "no account");
		} else {
			loginListener.onSuccess(0, "{\"openId\":" + JSONObject.quote(account()) + "}");
		}
	}

	public static void logout() {
		loginListener.onLogout(0, "logout");
	}

	public static void launchPay(String iapId, String cpOrderId, String extraParams, int realCurrencyAmount, String realCurrencyType, int gameServerID, String roleId, String openId, String roleName, int roleCreateTime, int roleLevel, int vipLevel, String productName) {
		payListener.onFail(-1, "unpaid");
	}

	public static void fetchRewardAd(String positionId, String adId) {
		if (positionId != null && adId != null) {
			fetchedAdId = adId;
			adListener.loadSuccess(positionId);
		} else {
			adListener.loadFail("no ad position");
		}
	}

	public static void showRewardAd(String positionId) {
		adListener.showSuccess(positionId, "shown");
		adListener.showComplete(positionId);
		adListener.adClosed(fetchedAdId, true);
	}

	public static boolean isShowIDCardView() {
		return Boolean.getBoolean("jksdk.showIDCardView");
	}

	public static void showIDCardView() {
		Log.i("JKSdk", "showIDCardView");
	}

	public static void showPrivacyAgreement(String value) {
		Log.i("JKSdk", "showPrivacyAgreement " + value);
	}

	public static void cancelAccountData() {
		cancelAcountListener.cleanAcount(JSONObject.quote(account()));
	}

	public static void customizeEvent(int eventId, String customizeEvent) {
		Log.i("JKSdk", "customizeEvent " + eventId + " " + customizeEvent);
	}

	public static void setPermissionsManagement() {
		Log.i("JKSdk", "setPermissionsManagement");
	}

	public static String getConfigKeys() {
		return System.getProperty("jksdk.configKeys", "{}");
	}

	public static String getPhoneNotchInfo() {
		return System.getProperty("jksdk.phoneNotchInfo", "{}");
	}
}

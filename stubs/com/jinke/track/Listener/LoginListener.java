// Stand-in for the JKSdk SDK's listener, written from JKSDKPlugin's use of it.
package com.jinke.track.Listener;

public interface LoginListener {
	void onSuccess(int code, String message);
	void onFail(int code, String message);
	void onLogout(int code, String message);
}

// Stand-in for the JKSdk SDK's listener, written from JKSDKPlugin's use of it.
package com.jinke.track.Listener;

public interface PayListener {
	void onSuccess(int code, String message);
	void onFail(int code, String message);
	void onCancel(int code, String message);
	void onProcessing(int code, String message);
}

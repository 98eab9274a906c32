// Stand-in for the JKSdk SDK's listener, written from JKSDKPlugin's use of it.
package com.jinke.track.Listener;

public interface AdListener {
	void loadSuccess(String positionId);
	void loadFail(String error);
	void showComplete(String positionId);
	void showSuccess(String positionId, String result);
	void showFail(String error);
	void adClicked(String error);
	void adClosed(String adId, boolean isComplete);
}

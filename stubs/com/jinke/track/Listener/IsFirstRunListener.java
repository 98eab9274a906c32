// Stand-in for the JKSdk SDK's listener, written from JKSDKPlugin's use of it.
package com.jinke.track.Listener;

public interface IsFirstRunListener {
	void onFirstRunNotify(boolean isFirstRun);
}

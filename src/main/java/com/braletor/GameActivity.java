/*
 * Hands the created activity to JKSDKPlugin.init after super.onCreate; the tests expect init to
 * keep this activity and register the SDK listeners.
 */
package com.braletor;

import android.app.Activity;
import android.os.Bundle;

import com.braletor.call.JKSDKPlugin;

/**
 * The game's activity: Android starts the app here, and it sets the JKSDKPlugin bridge going.
 */
public class GameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JKSDKPlugin.init(this);
	}
}

// Stand-in for the RevMob ad service (no network).
package com.revmob;

import android.app.Activity;
import android.util.Log;

public class RevMob {
	public static RevMob start(Activity activity, String appId) {
		Log.i("RevMob", "started");
		return new RevMob();
	}
}

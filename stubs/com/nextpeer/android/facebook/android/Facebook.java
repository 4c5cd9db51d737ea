// Stand-in for the Facebook sign-in and share bundled with Nextpeer (no network): authorize
// completes with a token, and a dialog completes with the id of its post.
package com.nextpeer.android.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class Facebook {
	public Facebook(String appId) {
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		complete(listener, "access_token");
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		Log.i("Facebook", action + ": " + parameters.getString("message"));
		complete(listener, "post_id");
	}

	private static void complete(DialogListener listener, String key) {
		Bundle values = new Bundle();
		values.putString(key, UUID.randomUUID().toString());
		listener.onComplete(values);
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}

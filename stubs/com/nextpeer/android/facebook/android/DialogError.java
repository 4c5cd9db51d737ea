// Stand-in for the error of a Facebook dialog bundled with Nextpeer.
package com.nextpeer.android.facebook.android;

public class DialogError extends Throwable {
}

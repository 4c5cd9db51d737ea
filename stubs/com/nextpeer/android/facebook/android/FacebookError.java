// Stand-in for the error of the Facebook service bundled with Nextpeer.
package com.nextpeer.android.facebook.android;

public class FacebookError extends RuntimeException {
}

// Stand-in for the cocos2d engine's textures: nothing is drawn here, so the pixel format goes unused.
package org.cocos2d.opengl;

import android.graphics.Bitmap;

public class CCTexture2D {
	public static void setDefaultAlphaPixelFormat(Bitmap.Config format) {
	}
}

/*
 * Builds a full-screen window that keeps the screen on and hosts the cocos2d OpenGL surface. It
 * configures the shared CCDirector for the window size, landscape orientation, a 60 fps frame
 * interval, a hidden FPS counter and 32-bit textures. The director is then paused and resumed
 * along with the activity lifecycle. The surface is letterboxed to a 3:2 rectangle centred on the
 * screen.
 */
package com.zalvavel.ninjahero;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set, which happens a few
		// lines below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		CCGLSurfaceView glSurfaceView = new CCGLSurfaceView(this);

		// The surface is added with the letterboxed size from createLayoutParams rather than
		// filling the screen.
		CCDirector.sharedDirector().getActivity().setContentView(glSurfaceView, createLayoutParams());

		CGSize winSize = CCDirector.sharedDirector().winSize();
		CCDirector.sharedDirector().setScreenSize(winSize.width, winSize.height);
		CCDirector.sharedDirector().attachInView(glSurfaceView);
		
		// landscape orientation
		CCDirector.sharedDirector().setDeviceOrientation(2);
		// One frame every 1/60 of a second, a 60 fps target.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);

		CCDirector.sharedDirector().setDisplayFPS(false);

		// Textures created after this use 8 bits per channel, including alpha.
		CCTexture2D.setDefaultAlphaPixelFormat(Bitmap.Config.ARGB_8888);
	}
	
	// Letterboxes the view to a 3:2 aspect ratio, centered on screen
	private FrameLayout.LayoutParams createLayoutParams() {
		DisplayMetrics metrics = new DisplayMetrics();
		// Full display metrics are measured, and one side is then shrunk to reach 3:2.
		CCDirector
				.sharedDirector().getActivity().getWindowManager()
				.getDefaultDisplay().getMetrics(metrics);

		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		float realRatio = screenWidth / (float) screenHeight;

		// On a 1280x720 screen the ratio is about 1.78, so the height stays 720 and the width
		// becomes round(720*1.5)=1080, leaving side bars. On 1024x768 (ratio 1.33) the width stays
		// 1024 and the height becomes round(1024/1.5)=683, leaving top and bottom bars.
		if (realRatio < 1.5f) {
			screenWidth = metrics.widthPixels;
			screenHeight = Math.round(screenWidth / 1.5f);
		} else {
			screenHeight = metrics.heightPixels;
			screenWidth = Math.round(screenHeight * 1.5f);
		}

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				screenWidth, screenHeight);
		params.gravity = Gravity.CENTER;
		return params;
	}


	@Override
	protected void onResume() {
		// The director's loop is resumed and paused together with the activity, before the
		// superclass call in both cases.
		CCDirector.sharedDirector().resume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		CCDirector.sharedDirector().pause();
		super.onPause();
	}
}

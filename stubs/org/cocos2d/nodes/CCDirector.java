// Stand-in for the cocos2d engine's CCDirector (no rendering): it runs one scene at a time, calls
// its scheduled selectors from the main looper every animation interval while not paused, and
// hands the GL view's touches to its touch-enabled layers.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	public static Activity theApp;
	private static final CCDirector director = new CCDirector();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private CCScene runningScene;
	private double interval = 1 / 60.0;
	private boolean paused;

	public static CCDirector sharedDirector() {
		return director;
	}

	public Activity getActivity() {
		return theApp;
	}

	/** The layout size of the GL view, the activity's content. */
	public CGSize winSize() {
		ViewGroup content = theApp.findViewById(android.R.id.content);
		ViewGroup.LayoutParams params = content.getChildAt(0).getLayoutParams();
		return CGSize.make(params.width, params.height);
	}

	// Nothing is drawn, so these three have nothing to set.
	public void setScreenSize(float width, float height) {
	}

	public void setDeviceOrientation(int orientation) {
	}

	public void setDisplayFPS(boolean display) {
	}

	public void setAnimationInterval(double seconds) {
		interval = seconds;
	}

	public void attachInView(View view) {
		handler.removeCallbacksAndMessages(null);
		handler.post(this::frame);
	}

	private void frame() {
		if (!paused && runningScene != null) {
			((CCNode) runningScene).tick((float) interval);
		}
		handler.postDelayed(this::frame, Math.round(interval * 1000));
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		Log.i("CCDirector", "runs " + scene.getChildren().get(0).getClass().getSimpleName());
	}

	public void replaceScene(CCScene scene) {
		runWithScene(scene);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void end() {
		handler.removeCallbacksAndMessages(null);
		runningScene = null;
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		if (runningScene != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			for (CCNode node : new ArrayList<>(runningScene.getChildren())) {
				if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
					handled |= ((CCLayer) node).ccTouchesBegan(event);
				}
			}
		}
		return handled;
	}
}

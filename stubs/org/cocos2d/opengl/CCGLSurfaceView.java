// Stand-in for the cocos2d engine's GL view (no rendering): it makes its activity the director's
// and hands its touches to the director.
package org.cocos2d.opengl;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Activity activity) {
		super(activity);
		CCDirector.theApp = activity;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return CCDirector.sharedDirector().onTouchEvent(event);
	}
}

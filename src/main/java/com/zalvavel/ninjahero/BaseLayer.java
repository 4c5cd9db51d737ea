/*
 * Base for scene layers: each construction recomputes the global scale factors as window size over
 * the 960x640 design size, then scales itself by them with its origin at the bottom-left.
 */
package com.zalvavel.ninjahero;

import android.app.Activity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class BaseLayer extends CCLayer {
	protected TitleActivity activity = null;

	public BaseLayer(Activity act) {
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		G.SCALE_WIDTH = winSize.width / G.DEFAULT_WIDTH;
		G.SCALE_HEIGHT = winSize.height / G.DEFAULT_HEIGHT; 
		
		// Any Activity that is not a TitleActivity throws ClassCastException here.
		activity = (TitleActivity) act;
		
		setScale(this);
		setAnchorPoint(0, 0);
		setPosition(0, 0);
	}

	protected void setScale(CCNode node) {
		node.setScaleX(G.SCALE_WIDTH);
		node.setScaleY(G.SCALE_HEIGHT);
	}
}

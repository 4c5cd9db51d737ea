// Stand-in for the cocos2d engine's CCSprite (no rendering): a node sized by its image in the assets.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	public static CCSprite sprite(String filepath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.theApp.getAssets().open(filepath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException(filepath, e);
		}
		CCSprite sprite = new CCSprite();
		sprite.setContentSize(CGSize.make(options.outWidth, options.outHeight));
		return sprite;
	}
}

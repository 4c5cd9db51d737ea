// Stand-in for the cocos2d engine's CCNode (no rendering): a tree of nodes with a position, scale,
// tag and size, whose selectors, scheduled by name, the director calls while their scene runs.
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final List<CCNode> children = new ArrayList<>();
	private final List<Method> scheduled = new ArrayList<>();
	private CGPoint position = CGPoint.ccp(0, 0);
	private CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1, scaleY = 1;
	private int tag = -1;

	public void addChild(CCNode child) {
		addChild(child, 0, -1);
	}

	public void addChild(CCNode child, int z, int tag) {
		child.tag = tag;
		children.add(child);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		children.remove(child);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public int getTag() {
		return tag;
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setAnchorPoint(float x, float y) {
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setContentSize(CGSize size) {
		contentSize = size;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	/** The director calls the public method selector(float dt) at each frame. */
	public void schedule(String selector) {
		try {
			scheduled.add(getClass().getMethod(selector, float.class));
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(selector, e);
		}
	}

	void tick(float dt) {
		try {
			for (Method method : scheduled) {
				method.invoke(this, dt);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		for (CCNode child : new ArrayList<>(children)) {
			child.tick(dt);
		}
	}
}

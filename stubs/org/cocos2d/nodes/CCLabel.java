// Stand-in for the cocos2d engine's CCLabel (no rendering): a node that keeps its text.
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
	private CharSequence text;

	public static CCLabel makeLabel(String string, String fontname, float fontsize) {
		CCLabel label = new CCLabel();
		label.setString(string);
		return label;
	}

	public void setString(CharSequence string) {
		text = string;
	}

	public String getString() {
		return text.toString();
	}
}

/*
 * Shows the best distance, coins and gems above a bottom row of four text labels used as buttons.
 * A touch is mapped to a button by its column. The music and sound buttons flip 0/1 flags on the
 * activity, then apply and save them. Every handled touch relabels those two buttons.
 */
package com.zalvavel.ninjahero.scene;

import android.app.Activity;
import android.view.MotionEvent;

import com.nextpeer.android.Nextpeer;
import com.zalvavel.ninjahero.BaseLayer;
import com.zalvavel.ninjahero.G;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;

/**
 * The main menu: the player's numbers above a row of four buttons.
 */
public class MainViewLayer extends BaseLayer {
	/**
	 * The index is both the label's column and its switch case.
	 */
	private static final String[] BUTTONS = { "Play", "Music", "Sound", "Facebook" };
	private static final int BUTTON_WIDTH = 240;
	private static final int BUTTON_HEIGHT = 200;

	private CCLabel[] buttons = new CCLabel[BUTTONS.length];

	public static CCScene scene(Activity act) {
		CCScene scene = CCScene.node();
		scene.addChild(new MainViewLayer(act));
		return scene;
	}

	public MainViewLayer(Activity act) {
		super(act);
		// Read once here, so the numbers change only when a new menu is built.
		CCLabel info = CCLabel.makeLabel("Best " + G.g_nBestDistance + "  Coins " + G.g_nCoins
				+ "  Gems " + G.g_nGems, "DroidSans", 40);
		info.setPosition(G.DEFAULT_WIDTH / 2, G.DEFAULT_HEIGHT * 2 / 3);
		addChild(info);

		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = CCLabel.makeLabel(BUTTONS[i], "DroidSans", 40);
			buttons[i].setPosition(BUTTON_WIDTH * i + BUTTON_WIDTH / 2, BUTTON_HEIGHT / 2);
			addChild(buttons[i]);
		}
		updateButtons();

		if (activity.m_bBGM == 1) {
			activity.playBackground(G.BGM_ID.B_TITLE);
		}
		applyEffectFlag();
		setIsTouchEnabled(true);
	}

	private void applyEffectFlag() {
		if (activity.m_bEffect == 1) {
			activity.playEffect();
		} else {
			activity.stopEffect();
		}
	}

	private void updateButtons() {
		buttons[1].setString(activity.m_bBGM == 1 ? "Music on" : "Music off");
		buttons[2].setString(activity.m_bEffect == 1 ? "Sound on" : "Sound off");
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// The view's y runs down from its top; the layer's runs up from its bottom.
		float y = CCDirector.sharedDirector().winSize().height - event.getY();
		// Converts to design units per column: at a scale of 0.5, x 300 becomes 600, which is
		// column 2, Sound.
		int button = (int) (event.getX() / G.SCALE_WIDTH / BUTTON_WIDTH);
		// Touches above the row or past the fourth column go unhandled.
		if (y / G.SCALE_HEIGHT > BUTTON_HEIGHT || button >= buttons.length) {
			return false;
		}
		activity.playSystemEffect(G.EFFECT_ID.E_CLICK);

		switch (button) {
		case 0:
			Nextpeer.launch();
			break;

		case 1:
			// Toggles only between 0 and 1.
			activity.m_bBGM = 1 - activity.m_bBGM;
			if (activity.m_bBGM == 1) {
				activity.playBackground(G.BGM_ID.B_TITLE);
			} else {
				activity.stopBackground();
			}
			// Saved at once so the choice survives a restart.
			activity.saveSettings();
			break;

		case 2:
			activity.m_bEffect = 1 - activity.m_bEffect;
			applyEffectFlag();
			activity.saveSettings();
			break;

		case 3:
			activity.onFacebook(G.g_nBestDistance);
			break;
		}
		// Runs for every button, Play and Facebook included.
		updateButtons();
		return true;
	}
}

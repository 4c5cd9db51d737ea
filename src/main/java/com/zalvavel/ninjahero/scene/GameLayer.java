/*
 * Plays one tournament run. Each frame, update pulls the hero down by gravity onto a fixed ground
 * line and scrolls every other child left. It also lays a coin and an obstacle each time the
 * distance passes the next mark, and checks each moved node against the hero. A touch gives upward
 * speed, at most twice before landing. An obstacle hit sets the shared G.g_bGameOver, which stops
 * later updates.
 */
package com.zalvavel.ninjahero.scene;

import android.app.Activity;
import android.view.MotionEvent;

import com.nextpeer.android.Nextpeer;
import com.zalvavel.ninjahero.BaseLayer;
import com.zalvavel.ninjahero.G;
import com.zalvavel.ninjahero.G.HERO_ACTIONS;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

import java.util.ArrayList;
import java.util.Random;

/**
 * A tournament's run on a course laid out by its random seed, ended by the first obstacle hit.
 */
public class GameLayer extends BaseLayer {
	/**
	 * Read only when a GameLayer is built, so set it first; one seed always lays the same course.
	 */
	public static int randomSeed;

	private static final float SPEED = 400;
	private static final float GRAVITY = -3000;
	/**
	 * Against GRAVITY -3000, a jump peaks about 800²/6000 ≈ 107 pixels above the ground.
	 */
	private static final float JUMP_SPEED = 800;
	private static final int PIXELS_PER_METRE = 10;

	private Random random = new Random(randomSeed);
	private CCSprite hero = CCSprite.sprite("hero.png");
	private CCLabel distanceLabel = CCLabel.makeLabel("0 m", "DroidSans", 40);
	private HERO_ACTIONS heroAction = HERO_ACTIONS.HERO_RUN;
	private float heroSpeed;
	private float travelled;
	private float nextCourse = G.DEFAULT_WIDTH;
	private int distance;

	public static CCScene scene(Activity act) {
		CCScene scene = CCScene.node();
		scene.addChild(new GameLayer(act));
		return scene;
	}

	public GameLayer(Activity act) {
		super(act);
		// The flag is static and stays true after a crash; without this reset, update returns at
		// once.
		G.g_bGameOver = false;
		hero.setPosition(G.HERO_FIXED_X, G.HERO_FIXED_Y);
		addChild(hero, 1, G.TAG.HERO_TAG.ordinal());
		distanceLabel.setPosition(G.DEFAULT_WIDTH / 2, G.DEFAULT_HEIGHT - 40);
		addChild(distanceLabel);
		setIsTouchEnabled(true);
		// Called by name each frame, so update must stay public and take one float.
		schedule("update");
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (heroAction == HERO_ACTIONS.HERO_RUN || heroAction == HERO_ACTIONS.HERO_JUMP) {
			heroAction = heroAction == HERO_ACTIONS.HERO_RUN ? HERO_ACTIONS.HERO_JUMP
					: HERO_ACTIONS.HERO_DOUBLE_JUMP;
			heroSpeed = JUMP_SPEED;
			activity.playSystemEffect(G.EFFECT_ID.E_JUMP);
		}
		return true;
	}

	public void update(float dt) {
		if (G.g_bGameOver) {
			return;
		}
		// Speed changes before position: at dt 0.01 a new jump drops from 800 to 770 and rises 7.7
		// pixels.
		heroSpeed += GRAVITY * dt;
		float heroY = hero.getPosition().y + heroSpeed * dt;
		if (heroY <= G.HERO_FIXED_Y) {
			heroY = G.HERO_FIXED_Y;
			heroSpeed = 0;
			if (heroAction != HERO_ACTIONS.HERO_RUN) {
				heroAction = HERO_ACTIONS.HERO_RUN;
				activity.playSystemEffect(G.EFFECT_ID.E_LANDING);
			}
		}
		hero.setPosition(G.HERO_FIXED_X, heroY);

		travelled += SPEED * dt;
		// At most one course per frame. Marks lie 500 to 999 pixels apart, and each obstacle sits
		// 150 to 349 pixels right of its coin.
		if (travelled >= nextCourse) {
			// A coin, then an obstacle at a random gap behind it.
			addChild(sprite("coin.png", G.DEFAULT_WIDTH));
			addChild(sprite("obstacle.png", G.DEFAULT_WIDTH + 150 + random.nextInt(200)), 0,
					G.TAG.OBSTACLE_TAG.ordinal());
			nextCourse += 500 + random.nextInt(500);
		}

		// A copy, since nodes are removed inside the loop.
		for (CCNode node : new ArrayList<>(getChildren())) {
			if (node == hero || node == distanceLabel) {
				continue;
			}
			float x = node.getPosition().x - SPEED * dt;
			node.setPosition(x, node.getPosition().y);
			boolean hit = hits(node);
			if (hit && node.getTag() == G.TAG.OBSTACLE_TAG.ordinal()) {
				// Returning here skips the distance update for this frame.
				gameOver();
				return;
			}
			if (hit) {
				G.g_nCoins++;
				activity.playSystemEffect(G.EFFECT_ID.E_COIN);
			}
			if (hit || x < 0) {
				removeChild(node, true);
			}
		}

		// The cast binds before the division: 1234.5 pixels gives 1234 / 10 = 123 m.
		int metres = (int) travelled / PIXELS_PER_METRE;
		if (metres != distance) {
			distance = metres;
			distanceLabel.setString(distance + " m");
			Nextpeer.reportScoreForCurrentTournament(distance);
		}
	}

	private CCSprite sprite(String name, float x) {
		CCSprite sprite = CCSprite.sprite(name);
		sprite.setPosition(x, G.HERO_FIXED_Y);
		return sprite;
	}

	/**
	 * Centre-based box overlap: widths 60 and 40 hit while |dx| < 50, and likewise for heights.
	 */
	private boolean hits(CCNode node) {
		return Math.abs(node.getPosition().x - G.HERO_FIXED_X) * 2 < hero.getContentSize().width
				+ node.getContentSize().width
				&& Math.abs(node.getPosition().y - hero.getPosition().y) * 2 < hero.getContentSize().height
						+ node.getContentSize().height;
	}

	private void gameOver() {
		G.g_bGameOver = true;
		activity.playSystemEffect(G.EFFECT_ID.E_HERO_DIE);
		if (distance > G.g_nBestDistance) {
			G.g_nBestDistance = distance;
			activity.playSystemEffect(G.EFFECT_ID.E_BESTSCORE_EFFECT);
		}
		activity.saveSettings();
		activity.openAd();
		Nextpeer.reportControlledTournamentOverWithScore(distance);
	}
}

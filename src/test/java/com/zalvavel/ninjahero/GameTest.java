/*
 * Starts TitleActivity through Robolectric and drives it as a user would. Touches go to the GL
 * view, the activity's content. Idling the main looper runs the director's frames and the
 * callbacks that tournament, ad and share calls post. Static game state in G and the shared sound
 * engine outlive each test, so start resets them first. The results are read back from
 * preferences, the sound engine's record and log tags.
 */
package com.zalvavel.ninjahero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nextpeer.android.Nextpeer;
import com.zalvavel.ninjahero.scene.GameLayer;
import com.zalvavel.ninjahero.scene.MainViewLayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game started as Android starts it, on a 640x360 screen. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * One engine serves the whole process, so its record carries over between tests unless
	 * released.
	 */
	private SoundEngine sound = SoundEngine.sharedEngine();
	private ActivityController<TitleActivity> controller;
	private TitleActivity activity;
	private View view;
	private SharedPreferences prefs;

	@Before
	public void start() {
		G.g_nGems = G.g_nBestDistance = G.g_nCoins = 0;
		sound.realesAllSounds();
		// setup runs create, start and resume.
		controller = Robolectric.buildActivity(TitleActivity.class).setup();
		activity = controller.get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * The scene's first child is the layer that scene() added.
	 */
	private CCNode layer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** Touches the GL view on a menu button, or anywhere in the game, then runs the looper. */
	private void touch(int button) {
		// x is the button's design-space centre in view pixels. y is measured from the top, so on
		// a 360-pixel-high view the menu flips it back to 100 design units, the middle of the row.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(240 * button + 120) * G.SCALE_WIDTH, 360 - 100 * G.SCALE_HEIGHT, 0));
		// Runs what the touch posted, such as the tournament launch.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsOnTheMainMenu() {
		assertTrue(layer() instanceof MainViewLayer);
		assertEquals(activity, G.m_activity);
		assertEquals(540, view.getWidth());
		assertEquals(360, view.getHeight());
		// (640 − 540) / 2 = 50, so the view sits centred on the screen.
		assertEquals(50, view.getLeft());
		assertEquals(0.5625f, layer().getScaleY(), 1e-6);
	}

	@Test
	public void menuButtonsSwitchAndSaveTheFlagsAndShareTheBestDistance() {
		G.g_nBestDistance = 42;
		// Music starts on and getInt defaults to 1, so reading 0 proves the switch was saved.
		touch(1);
		assertEquals(0, prefs.getInt("BGM", 1));
		touch(2);
		assertEquals(0, prefs.getInt("Effect", 1));
		touch(3);
		activity.onComplete(new Bundle());
		assertTrue(sound.soundPaused);
		assertEquals(0, sound.effectsVolume, 0);
		// Child 2 is the music button: the info label is child 0 and Play is child 1.
		assertEquals("Music off", ((CCLabel) layer().getChildren().get(2)).getString());
		assertEquals(1, ShadowLog.getLogsForTag("Facebook").size());
		assertEquals("stream.publish: The your score is + 42", ShadowLog.getLogsForTag("Facebook").get(0).msg);
	}

	@Test
	public void aTournamentRunsFromPlayToACrashAndBack() {
		GameLayer.randomSeed = 1;
		touch(0);
		// The tournament start replaces the seed.
		assertNotEquals(1, GameLayer.randomSeed);
		// Twenty seconds pass while stopped; the jump check below needs the run still going after
		// the restart.
		controller.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		controller.restart().resume();
		CCNode hero = layer().getChildren().get(0);
		touch(0);
		// 100 ms into a jump, the speed is still about 800 − 300 = 500 upward.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(hero.getPosition().y > G.HERO_FIXED_Y);
		// Without more touches, an obstacle is hit within 20 s and the menu returns.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertTrue(layer() instanceof MainViewLayer);
		assertTrue(G.g_nBestDistance > 0 && G.g_nCoins > 0);
		assertEquals("Best " + G.g_nBestDistance + "  Coins " + G.g_nCoins + "  Gems 0",
				((CCLabel) layer().getChildren().get(0)).getString());
		assertEquals(G.g_nBestDistance, prefs.getInt("BestDistance", 0));
		assertEquals(G.g_nCoins, prefs.getInt("Coins", 0));
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void aSeedLaysItsOwnCourse() {
		assertEquals(course(7), course(7));
		assertNotEquals(course(7), course(8));
	}

	private List<Float> course(int seed) {
		GameLayer.randomSeed = seed;
		GameLayer game = new GameLayer(activity);
		List<Float> course = new ArrayList<>();
		// 300 frames of 0.01 s scroll the course 1200 pixels; update is called directly, not by
		// the director.
		for (int frame = 0; frame < 300; frame++) {
			game.update(0.01f);
		}
		// The hero and label positions are part of the list too.
		for (CCNode node : game.getChildren()) {
			course.add(node.getPosition().x);
		}
		return course;
	}

	@Test
	public void anotherTournamentIsNotPlayed() {
		// launch reads the property when it is called, so the property can be restored right after
		// the touch.
		System.setProperty("nextpeer.tournament", "another");
		touch(0);
		System.setProperty("nextpeer.tournament", G.TOURNAMENT_ID);
		assertTrue(layer() instanceof MainViewLayer);
		assertFalse(Nextpeer.isCurrentlyInTournament());
	}

	@Test
	public void everyEffectPlaysAPreloadedSoundAndMusicResumesOnlyWhenOn() {
		for (G.EFFECT_ID effect : G.EFFECT_ID.values()) {
			activity.playSystemEffect(effect);
			// The last played effect must have been preloaded.
			assertTrue(effect.name(), sound.preloaded.contains(sound.effects.get(sound.effects.size() - 1)));
		}
		assertTrue(sound.looping && sound.preloaded.contains(sound.sound));
		activity.m_bBGM = 0;
		controller.pause().resume();
		assertTrue(sound.soundPaused);
		activity.m_bBGM = 1;
		controller.pause().resume();
		assertFalse(sound.soundPaused);
	}

	@Test
	public void settingsComeBackAndAMissingKeyKeepsItsValue() {
		G.g_nCoins = 5;
		activity.m_bEffect = 0;
		activity.saveSettings();
		G.g_nCoins = 0;
		assertEquals(0, Robolectric.buildActivity(TitleActivity.class).setup().get().m_bEffect);
		assertEquals(5, G.g_nCoins);
		// With the key gone, loading keeps the value already in memory.
		prefs.edit().remove("Coins").commit();
		G.g_nCoins = 9;
		activity.loadSettings();
		assertEquals(9, G.g_nCoins);
	}

	@Test
	public void volumeKeysMoveTheMusicAndEveryKeyIsHandled() {
		AudioManager audio = activity.getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(0, 0)));
		// Each volume key moves the music stream by one step.
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(0, 0));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, 0)));
	}

	@Test
	public void anAdShowsOnceItHasLoaded() {
		activity.openAd();
		// Nothing shows before the load posted to the looper runs.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void backForfeitsReleasesAndFinishes() {
		touch(0);
		activity.onBackPressed();
		// Pressing back in a tournament forfeits it, releases the music and finishes the activity.
		assertFalse(Nextpeer.isCurrentlyInTournament());
		assertNull(sound.sound);
		assertTrue(activity.isFinishing());
	}
}

/*
 * Main game activity. On creation it restores progress and sound settings from the default shared
 * preferences, preloads every effect named in a string-array resource, registers itself in
 * G.m_activity and starts the director on the main menu scene. It maps effect and music ids to raw
 * resources played through the shared SoundEngine, and pauses and resumes music with the
 * lifecycle. It also handles the volume keys, runs a Facebook authorize-then-post flow for a
 * score, and loads and shows an interstitial ad on request. Settings are written back only when
 * saveSettings is called.
 */
package com.zalvavel.ninjahero;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvavel.ninjahero.scene.MainViewLayer;
import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.facebook.android.DialogError;
import com.nextpeer.android.facebook.android.Facebook;
import com.nextpeer.android.facebook.android.FacebookError;
import com.revmob.RevMob;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class TitleActivity extends BaseActivity implements
		Facebook.DialogListener {

	public static final String GAME_PREFERENCES = "GamePrefs";
	private int score;
	public static InterstitialAd mInterstitialAd;

	public SoundEngine m_pSoundEngine = SoundEngine.sharedEngine();
	public int m_bBGM = 1;
	public int m_bEffect = 1;

	Facebook fb;
	public Resources res; // Resource
	public int mBackId;
	public int mEffectId;
	public String[] musicnames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Progress is restored before the main menu scene is created further down.
		loadSettings();
		res = getResources();
		preinitSound();
		// Only created here; an ad is requested only when openAd runs.
		mInterstitialAd = new InterstitialAd(this);
		
		// Set before the first scene runs, so scenes built from now on can reach this activity
		// through G.
		G.m_activity = this;
		
		CCDirector.sharedDirector().runWithScene(MainViewLayer.scene(this));
		RevMob.start(this, G.REVMOB_APP_ID);
	}

	@SuppressLint("DefaultLocale")
	public void preinitSound() {
		musicnames = res.getStringArray(R.array.musicname);
		for (int i = 0; i < musicnames.length; i++) {
			// Array entries are lowercased to match raw resource names; a name with no matching
			// resource gives id 0.
			int id = res.getIdentifier(musicnames[i].toLowerCase(), "raw",
					getPackageName());
			m_pSoundEngine.preloadEffect(this, id);
		}
	}

	public void playSystemEffect(G.EFFECT_ID effectId) {
		// Every EFFECT_ID has a case here, and E_KILLING reuses the same "land" sound as
		// E_LANDING. A null id throws NullPointerException at the switch.
		switch (effectId) {
		case E_CLICK:
			mEffectId = res.getIdentifier("button_click", "raw",
					getPackageName());
			break;

		case E_JUMP:
			mEffectId = res.getIdentifier("jump", "raw", getPackageName());
			break;

		case E_LANDING:
			mEffectId = res.getIdentifier("land", "raw", getPackageName());
			break;

		case E_COIN:
			mEffectId = res.getIdentifier("catch_coin", "raw", getPackageName());
			break;

		case E_KILLING:
			mEffectId = res.getIdentifier("land", "raw", getPackageName());
			break;

		case E_HERO_DIE:
			mEffectId = res.getIdentifier("hero_die", "raw", getPackageName());
			break;

		case E_BEE_EFFECT:
			mEffectId = res.getIdentifier("bee_effect", "raw", getPackageName());
			break;

		case E_BIRD_EFFECT:
			mEffectId = res.getIdentifier("bird_effect", "raw",
					getPackageName());
			break;

		case E_NINJA_EFFECT:
			mEffectId = res.getIdentifier("ninja_effect", "raw",
					getPackageName());
			break;

		case E_PANDA_EFFECT:
			mEffectId = res.getIdentifier("panda_effect", "raw",
					getPackageName());
			break;

		case E_SQUIRREL_EFFECT:
			mEffectId = res.getIdentifier("squirrel_effect", "raw",
					getPackageName());
			break;
		case E_BESTSCORE_EFFECT:
			mEffectId = res.getIdentifier("star_explosion", "raw",
					getPackageName());
			break;

		case E_POWERNINJA_EFFECT:
			mEffectId = res.getIdentifier("powerninja", "raw", getPackageName());
			break;

		case E_POWERBIRD_EFFECT:
			mEffectId = res.getIdentifier("powerbird", "raw", getPackageName());
			break;

		case E_POWERSQURREL_EFFECT:
			mEffectId = res.getIdentifier("squrrelpower", "raw", getPackageName());
			break;

		case E_RUN:
			mEffectId = res.getIdentifier("run", "raw", getPackageName());
			break;
		}

		m_pSoundEngine.playEffect(this, mEffectId);
	}

	public void playBackground(G.BGM_ID bgmId) {

		// Sound volume is reset to full each time a background track starts.
		m_pSoundEngine.setSoundVolume(1.0f);
		switch (bgmId) {
		case B_TITLE:
			mBackId = res.getIdentifier("bgm", "raw", getPackageName());
			m_pSoundEngine.preloadSound(this, mBackId);
			// Loops the track, and mBackId keeps its id for stopBackground.
			m_pSoundEngine.playSound(this, mBackId, true);
			break;
		}
	}

	public void stopBackground() {
		// Pauses the music stream, then stops the effect registered under the music id.
		m_pSoundEngine.pauseSound();
		m_pSoundEngine.stopEffect(this, mBackId);
	}

	/**
	 * playEffect and stopEffect only set the effects volume, 1.0 or 0.0; neither plays nor stops a
	 * sound.
	 */
	public void playEffect() {
		m_pSoundEngine.setEffectsVolume(1.0f);
	}

	public void stopEffect() {
		m_pSoundEngine.setEffectsVolume(0.0f);
	}

	@Override
	public boolean onKeyDown(int nKeyCode, KeyEvent event) {
		AudioManager audiomanager = (AudioManager) getSystemService(AUDIO_SERVICE);
		switch (nKeyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			audiomanager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audiomanager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		}

		// Every key is reported as handled whatever the superclass returns; the volume keys change
		// the music stream and show the system volume UI.
		super.onKeyDown(nKeyCode, event);
		return true;
	}

	public void onFacebook(int score) {
		this.score = score;
		// The score is kept for onComplete, and this activity is the listener for both
		// authorization and the later post dialog.
		fb = new Facebook(G.FACEBOOK_APP_ID);
		fb.authorize(this, new String[] { "publish_stream", "read_stream",
				"offline_access" }, this);
	}

	public void loadSettings() {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Each read uses the current value as its default, so a missing key leaves the field
		// unchanged.
		G.g_nGems = settings.getInt("Gems", G.g_nGems);
		G.g_nBestDistance = settings.getInt("BestDistance", G.g_nBestDistance);

		m_bBGM = settings.getInt("BGM", m_bBGM);
		m_bEffect = settings.getInt("Effect", m_bEffect);

		G.g_nCoins = settings.getInt("Coins", G.g_nCoins);
	}

	public void saveSettings() {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor prefEditor = settings.edit();

		prefEditor.putInt("Gems", G.g_nGems);
		prefEditor.putInt("BestDistance", G.g_nBestDistance);

		prefEditor.putInt("BGM", m_bBGM);
		prefEditor.putInt("Effect", m_bEffect);

		prefEditor.putInt("Coins", G.g_nCoins);
		// commit writes synchronously before returning.
		prefEditor.commit();
	}

	@Override
	public void onBackPressed() {
		// Sounds are released and any running tournament is forfeited first, because killing the
		// process right after finish ends the app outright.
		m_pSoundEngine.realesAllSounds();
		Nextpeer.reportForfeitForCurrentTournament();
	
		finish();
		
		android.os.Process.killProcess(android.os.Process.myPid());
		MainActivity.getInstance();
		
	}

	@Override
	public void onResume() {
		super.onResume();

		// Music resumes only when the stored BGM setting is 1.
		if (m_bBGM == 1) {
			m_pSoundEngine.resumeSound();
		}

		MainActivity.getInstance();

	}

	@Override
	public void onPause() {
		super.onPause();

		m_pSoundEngine.pauseSound();

		MainActivity.getInstance();
	}

	@Override
	protected void onDestroy() {
		// The director is ended before the activity is torn down.
		CCDirector.sharedDirector().end();
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		Nextpeer.onStart();
		super.onStart();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onComplete(Bundle value) {
		// A non-empty bundle without post_id opens the stream.publish dialog with the saved score,
		// with this activity again as listener. A bundle carrying post_id, or an empty one, ends
		// the flow.
		if (!value.isEmpty()) {
			if (!value.containsKey("post_id")) {
				try {

					Bundle parameters = new Bundle();
					parameters.putString("message", String.format("The your score is + %d",
							score));
					fb.dialog(this, "stream.publish", parameters, this);

				} catch (Exception e) {
					// A failure to open the post dialog is only printed, and the flow stops.
					System.out.println(e.getMessage());
				}
			}
		}
	}

	@Override
	public void onError(DialogError e) {

	}

	public void displayInterstitial() {
		// Shows the ad only once it has finished loading; otherwise nothing happens.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	@Override
	public void onFacebookError(FacebookError e) {

	}

	public void openAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		
		// The listener is attached after loadAd; when loading completes, the ad is shown at once
		// through displayInterstitial.
		mInterstitialAd.setAdListener(new AdListener() {
		     @Override
		     public void onAdLoaded() {
		         displayInterstitial();
		     }
		 });

	}
}

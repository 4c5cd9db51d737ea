// Stand-in for the cocos2d engine's SoundEngine: it plays nothing, and keeps the raw resources that
// were preloaded and played, the music and whether it is paused, and the volumes.
package org.cocos2d.sound;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();
	public final Set<Integer> preloaded = new HashSet<>();
	public final List<Integer> effects = new ArrayList<>();
	public Integer sound;
	public boolean looping, soundPaused;
	public float soundVolume = 1, effectsVolume = 1;

	public static SoundEngine sharedEngine() {
		return engine;
	}

	public void preloadEffect(Context context, int resId) {
		preloaded.add(resId);
	}

	public void preloadSound(Context context, int resId) {
		preloaded.add(resId);
	}

	public void playEffect(Context context, int resId) {
		effects.add(resId);
	}

	public void stopEffect(Context context, int resId) {
		effects.remove(Integer.valueOf(resId));
	}

	public void playSound(Context context, int resId, boolean loop) {
		sound = resId;
		looping = loop;
		soundPaused = false;
	}

	public void pauseSound() {
		soundPaused = true;
	}

	public void resumeSound() {
		soundPaused = false;
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public void realesAllSounds() {
		preloaded.clear();
		effects.clear();
		sound = null;
	}
}

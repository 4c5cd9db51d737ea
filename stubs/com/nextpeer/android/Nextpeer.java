// Stand-in for the Nextpeer tournament service (no network): launch() offers one tournament, whose
// id is the system property nextpeer.tournament, and its start and end reach the listener on the
// main looper.
package com.nextpeer.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

public class Nextpeer {
	private static final Handler main = new Handler(Looper.getMainLooper());
	private static NextpeerListener listener;
	private static boolean inTournament;

	public static void initialize(Context context, String gameKey, NextpeerListener nextpeerListener) {
		listener = nextpeerListener;
		Log.i("Nextpeer", "initialized");
	}

	public static void onStart() {
	}

	public static void launch() {
		String tournament = System.getProperty("nextpeer.tournament");
		main.post(() -> {
			inTournament = listener.onSupportsTournament(tournament);
			Log.i("Nextpeer", tournament + (inTournament ? " starts" : " is not supported"));
			if (inTournament) {
				listener.onTournamentStart(new NextpeerTournamentStartData(new Random().nextInt()));
			} else {
				listener.onNextpeerReturnToGame();
			}
		});
	}

	public static boolean isCurrentlyInTournament() {
		return inTournament;
	}

	/** Other players would see the score; there are none here. */
	public static void reportScoreForCurrentTournament(int score) {
	}

	public static void reportControlledTournamentOverWithScore(int score) {
		if (inTournament) {
			inTournament = false;
			main.post(() -> listener.onTournamentEnd(new NextpeerTournamentEndData()));
		}
	}

	public static void reportForfeitForCurrentTournament() {
		inTournament = false;
	}
}

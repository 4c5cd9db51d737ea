/*
 * Initializes Nextpeer when the application process starts and reacts to its callbacks by swapping
 * the cocos2d scene. A tournament start seeds the game and opens the game scene. A tournament end,
 * a return to the game, or the dashboard disappearing all go back to the main menu. Each scene
 * factory receives G.m_activity, which TitleActivity assigns in its onCreate.
 */
package com.zalvavel.ninjahero;

import android.app.Application;
import android.text.TextUtils;

import com.zalvavel.ninjahero.scene.GameLayer;
import com.zalvavel.ninjahero.scene.MainViewLayer;
import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.NextpeerListener;
import com.nextpeer.android.NextpeerTournamentEndData;
import com.nextpeer.android.NextpeerTournamentStartData;

import org.cocos2d.nodes.CCDirector;

public class App extends Application {


	////////////////////////
	//
	// NEXTPEER VARIABLES
	//
	///////////////////////

	private NextpeerListener _nextpeerListener = new NextpeerListener() {
		@Override
		public void onTournamentStart(final NextpeerTournamentStartData startData) {
			// Stored before GameLayer.scene is called, so the new scene can read the tournament's
			// seed.
			GameLayer.randomSeed = startData.tournamentRandomSeed;

			// Start the tournament scene
			CCDirector.sharedDirector().replaceScene(GameLayer.scene(G.m_activity));
		}

		@Override
		public void onTournamentEnd(final NextpeerTournamentEndData endData) {
			// Return to main menu
			CCDirector.sharedDirector().replaceScene(MainViewLayer.scene(G.m_activity));
		}

		@Override
		public void onNextpeerReturnToGame() {
			CCDirector.sharedDirector().replaceScene(MainViewLayer.scene(G.m_activity));
		}

		@Override
		public void onNextpeerDisappear() {
			CCDirector.sharedDirector().replaceScene(MainViewLayer.scene(G.m_activity));
		}

		@Override
		public boolean onSupportsTournament(String tournamentUuid) {
			// TextUtils.equals treats two nulls as equal and null against non-null as unequal, so
			// only G.TOURNAMENT_ID is accepted.
			return TextUtils.equals(tournamentUuid, G.TOURNAMENT_ID);
		}
	}; // _nextpeerListener

	@Override
	public void onCreate() {
		super.onCreate();

		Nextpeer.initialize(this, G.NEXTPEER_APP_ID, _nextpeerListener);
	}
}

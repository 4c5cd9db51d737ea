// Stand-in for the Nextpeer tournament service's listener.
package com.nextpeer.android;

public interface NextpeerListener {
	void onTournamentStart(NextpeerTournamentStartData startData);

	void onTournamentEnd(NextpeerTournamentEndData endData);

	void onNextpeerReturnToGame();

	void onNextpeerDisappear();

	boolean onSupportsTournament(String tournamentUuid);
}

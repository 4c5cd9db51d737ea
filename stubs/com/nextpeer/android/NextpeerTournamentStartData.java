// Stand-in for the Nextpeer tournament service's start of a tournament.
package com.nextpeer.android;

public class NextpeerTournamentStartData {
	public final int tournamentRandomSeed;

	NextpeerTournamentStartData(int tournamentRandomSeed) {
		this.tournamentRandomSeed = tournamentRandomSeed;
	}
}

// Stand-in for the Nextpeer tournament service's end of a tournament.
package com.nextpeer.android;

public class NextpeerTournamentEndData {
}

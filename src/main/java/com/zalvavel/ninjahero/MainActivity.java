package com.zalvavel.ninjahero;

/**
 * The game's running activity.
 */
public class MainActivity {

	public static TitleActivity getInstance() {
		return G.m_activity;
	}
}

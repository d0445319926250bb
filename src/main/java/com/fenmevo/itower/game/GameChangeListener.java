package com.fenmevo.itower.game;

/**
 * An interface responding to changes in the game.
 * 
 */
public interface GameChangeListener {
	
	/**
	 * processing upon state change
	 */
	void stateChanged();
}

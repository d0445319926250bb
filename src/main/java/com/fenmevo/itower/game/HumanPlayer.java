package com.fenmevo.itower.game;

/**
 * A player controlled by the user
 */
public class HumanPlayer extends Player {
	
	/**
	 * @param name
	 */
	public HumanPlayer(String name) {
		super(name);
	}
	
	/**
	 * Waits until the user has played a card
	 */
	public void waitToPlay() {
		
		// Polls every 20 ms until the deck panel calls hasPlayed after a card is released.
		while(playerIsThinking)
			pause(20);
	}
	
	public void playCard() {}
}

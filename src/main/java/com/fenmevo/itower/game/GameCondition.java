package com.fenmevo.itower.game;

/**
 * Logical game conditions(win, lose, etc)
 * 
 *
 */
public interface GameCondition {
		
		/**
		 * @param pPlayer
		 * @return true if condition has been met
		 */
		boolean checkWinCondition(Player pPlayer);
		/**
		 * True once the player has met the losing condition.
		 */
		boolean checkLoseCondition(Player pPlayer);

}

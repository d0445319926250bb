package com.fenmevo.itower.game;

/**
 * The Standard game condition StrategyPattern
 * 
 *
 */
public class StandardGameCondition implements GameCondition {

	/* (non-Javadoc)
	 * @see com.fenmevo.itower.game.GameCondition#checkWinCondition(com.fenmevo.itower.game.Player)
	 */
	public boolean checkWinCondition(Player pPlayer) {
		
		// Win needs a tower strictly above 130; exactly 130 does not win.
		return pPlayer.getTowerSize() > 130;
	}

	/* (non-Javadoc)
	 * @see com.fenmevo.itower.game.GameCondition#checkLoseCondition(com.fenmevo.itower.game.Player)
	 */
	public boolean checkLoseCondition(Player pPlayer) {
			
		// Lose once the tower falls to 0 or below.
		return pPlayer.getTowerSize()<1;
	}

}

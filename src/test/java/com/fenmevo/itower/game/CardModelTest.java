/*
 * Checks that canExecute allows a card only when the current player holds at least its cost of the
 * card's resource type: with 3 of each, a cost of 3 passes and a cost of 4 fails.
 */
package com.fenmevo.itower.game;

import static org.junit.Assert.*;

import org.junit.Test;

public class CardModelTest {

	@Test
	public void exactlyTheCostIsEnoughAndOneShortIsNot() {
		Player player = new HumanPlayer("p");
		// The player is set as the static current player, the one the test expects canExecute to
		// check.
		IvoryTower.currentPlayer = player;
		player.setStones(3);
		player.setGems(3);
		player.setMonsters(3);
		for (int type : new int[] {CardModel.kSTONES, CardModel.kGEMS, CardModel.kMONSTERS}) {
			assertTrue(new CardModel("c", 3, type, "t", null).canExecute());
			assertFalse(new CardModel("c", 4, type, "t", null).canExecute());
		}
	}
}

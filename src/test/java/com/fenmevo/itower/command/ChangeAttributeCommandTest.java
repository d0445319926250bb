/*
 * Tests ChangeAttributeCommand by running it once per attribute name, with amount 2 and a target
 * of 0 or 1. After each run, all eight attributes of both fresh players are compared with a new
 * player's values, so only the targeted player's matching attribute may move, by 2.
 */
package com.fenmevo.itower.command;

import static org.junit.Assert.*;

import com.fenmevo.itower.game.HumanPlayer;
import com.fenmevo.itower.game.IvoryTower;
import com.fenmevo.itower.game.Player;

import org.junit.Test;

public class ChangeAttributeCommandTest {

	@Test
	public void eachNameChangesItsAttributeOnItsTargetOnly() {
		// the last name is unknown and changes nothing
		String[] names = {"Stones", "Gems", "Monsters", "StoneProduction", "GemProduction",
				"MonsterProduction", "Wall", "Tower", "Monster"};
		for (int i = 0; i < names.length; i++) {
			// Fresh players on every pass keep one pass's change out of the next pass's check.
			IvoryTower.currentPlayer = new HumanPlayer("current");
			IvoryTower.otherPlayer = new HumanPlayer("other");
			// Even indexes target 0 and odd ones target 1; the players array below pairs 0 with
			// the current player and 1 with the other.
			int target = i % 2;
			new ChangeAttributeCommand(names[i], 2, target).execute();

			Player[] players = {IvoryTower.currentPlayer, IvoryTower.otherPlayer};
			for (int p = 0; p < players.length; p++) {
				// a new player's stones, gems, monsters, productions, wall and tower
				int[] expected = {5, 5, 5, 1, 1, 1, 100, 90};
				// The unknown ninth name has index 8, past the expected array, so nothing gets the
				// 2. For example "Tower" has index 7 and target 1, so only the other player's
				// tower goes from 90 to 92.
				if (p == target && i < expected.length)
					expected[i] += 2;
				assertArrayEquals(names[i], expected, new int[] {players[p].getStones(),
						players[p].getGems(), players[p].getMonsters(), players[p].getStoneProduction(),
						players[p].getGemProduction(), players[p].getMonsterProduction(),
						players[p].getWallSize(), players[p].getTowerSize()});
			}
		}
	}
}

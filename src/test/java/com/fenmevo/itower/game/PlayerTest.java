/*
 * Tests Player. A turn on its own thread adds production, tops up the hand and then blocks until
 * hasPlayed. An empty draw pile refills from the used pile, and the setters clamp walls, resources
 * and productions.
 */
package com.fenmevo.itower.game;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlayerTest {

	@Test(timeout = 10000)
	public void aTurnAddsProductionAndFillsOnlyTheEmptySlots() throws Exception {
		IvoryTower game = IvoryTowerTest.buildGame();
		Player player = game.fPlayer1;
		player.setStoneProduction(2);
		player.setGemProduction(3);
		player.setMonsterProduction(4);
		Card kept = DeckManager.getInstance().popCard();
		// The card put straight into slot 3 must still be there after the turn's refill.
		player.getHand().getCards()[3] = kept;

		Thread turn = new Thread(player::play);
		turn.start();
		// Gems start at 5, so the loop ends once the turn has added the gem production of 3.
		while (player.getGems() == 5)
			Thread.sleep(10);
		// Starting at 5 each: 5 + 2 = 7 stones, 5 + 3 = 8 gems, 5 + 4 = 9 monsters.
		assertEquals(7, player.getStones());
		assertEquals(8, player.getGems());
		assertEquals(9, player.getMonsters());
		assertTrue(player.getHand().isFull());
		assertSame(kept, player.getHand().getCardAt(3));
		// The turn stays blocked until hasPlayed is called.
		assertTrue(turn.isAlive());

		player.hasPlayed();
		// The join is bounded, so a turn that doesn't end fails the next assertion instead of
		// hanging.
		turn.join(3000);
		assertFalse(turn.isAlive());
	}

	@Test(timeout = 10000)
	public void anEmptyDrawPileIsRefilledFromTheUsedPile() {
		IvoryTowerTest.buildGame();
		DeckManager dm = DeckManager.getInstance();
		Card used = dm.popCard();
		// Pushing the drawn card makes it the only card on the used pile.
		dm.pushCard(used);
		// draws the rest of the pile; once it is empty, the used card comes back
		while (dm.popCard() != used)
			;
		// Drawing the pile's only card has emptied the used pile again.
		assertNull(dm.peekCard());
	}

	@Test
	public void wallDamagePastZeroHitsTheTower() {
		Player player = new HumanPlayer("p");
		player.setTowerSize(40);
		// A wall of -2 is expected to become 0, with the 2 past zero taken from the tower: 40 - 2
		// = 38.
		player.setWallSize(-2);
		assertEquals(0, player.getWallSize());
		assertEquals(38, player.getTowerSize());
	}

	@Test
	public void resourcesStopAtZeroAndProductionAtOne() {
		Player player = new HumanPlayer("p");
		player.setStones(-1);
		player.setGems(-1);
		player.setMonsters(-1);
		// Resources stop at 0 and productions at 1, so these values and the -1s above all come
		// back clamped.
		player.setStoneProduction(0);
		player.setGemProduction(0);
		player.setMonsterProduction(0);
		assertArrayEquals(new int[] {0, 0, 0, 1, 1, 1}, new int[] {player.getStones(), player.getGems(),
				player.getMonsters(), player.getStoneProduction(), player.getGemProduction(),
				player.getMonsterProduction()});
	}
}

package com.fenmevo.itower.game;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ComputerPlayerTest {

	private IvoryTower game;

	@Before
	public void setUp() {
		game = IvoryTowerTest.buildGame();
		IvoryTower.currentPlayer = game.fPlayer2;
		IvoryTower.otherPlayer = game.fPlayer1;
	}

	@After
	public void tearDown() {
		// gives the hand back to the deck for the next test
		game.fPlayer2.getHand().resetHand();
	}

	@Test
	public void theComputerLeavesOneCardOnThePile() {
		Hand hand = game.fPlayer2.getHand();
		hand.refresh();
		// A copy, as play() changes the hand's array in place.
		List dealt = Arrays.asList(hand.getCards().clone());

		game.fPlayer2.play();

		Card left = DeckManager.getInstance().peekCard();
		assertTrue(dealt.contains(left));
		assertFalse(Arrays.asList(hand.getCards()).contains(left));
		// The played slot stays empty until the next turn refills the hand, so 5 cards are left.
		assertEquals(5, Arrays.stream(hand.getCards()).filter(c -> c != null).count());
	}

	@Test
	public void theComputerPlaysACardThatKills() {
		// Mayhem: 12 stones, enemy tower -14, the only gray card that attacks the tower; Pray to
		// Gods: 2 stones, stone production +2, which scores higher unless the kill counts
		Card[] cards = game.fPlayer2.getHand().getCards();
		// Unwanted cards go to the used pile, so popCard moves on through the draw pile until both
		// are found.
		while (cards[0] == null || cards[1] == null) {
			Card card = DeckManager.getInstance().popCard();
			if (card.getName().equals("Mayhem"))
				cards[0] = card;
			else if (card.getName().equals("Pray to Gods"))
				cards[1] = card;
			else
				DeckManager.getInstance().pushCard(card);
		}
		Card mayhem = cards[0];
		// With no gems or monsters only stone cards are payable, and 14 damage on a tower of 5
		// makes Mayhem a kill.
		game.fPlayer2.setStones(50);
		game.fPlayer2.setGems(0);
		game.fPlayer2.setMonsters(0);
		game.fPlayer1.setTowerSize(5);

		game.fPlayer2.play();

		assertSame(mayhem, DeckManager.getInstance().peekCard());
		assertTrue(game.fPlayer1.getTowerSize() < 1);
	}
}

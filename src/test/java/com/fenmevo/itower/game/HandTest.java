/*
 * Tests Hand on a hand dealt from a freshly built game. refresh must fill only the empty slots,
 * resetHand must clear every slot onto the pile, and getSelectedCard must hit-test a point against
 * the cards.
 */
package com.fenmevo.itower.game;

import static org.junit.Assert.*;

import java.awt.Point;

import org.junit.Before;
import org.junit.Test;

public class HandTest {

	private Hand hand = new Hand();

	@Before
	public void setUp() {
		IvoryTowerTest.buildGame();
		hand.refresh();
	}

	@Test
	public void refreshFillsOnlyTheEmptySlots() {
		Card kept = hand.getCardAt(2);
		hand.clearCardAt(0);
		hand.refresh();
		assertTrue(hand.isFull());
		assertSame(kept, hand.getCardAt(2));
	}

	@Test
	public void resetHandReturnsEveryCardToThePile() {
		Card fifth = hand.getCardAt(4);
		Card sixth = hand.getCardAt(5);
		hand.resetHand();
		for (int i = 0; i < hand.getLength(); i++)
			assertNull(hand.getCardAt(i));
		// Slots 4 and 5 are expected as the top two cards of the pile, so resetHand gives back the
		// slots in index order.
		assertArrayEquals(new Card[] {fifth, sixth}, DeckManager.getInstance().peekTwoCards());
	}

	@Test
	public void aPointOnACardsBorderIsNoHit() {
		hand.getCardAt(0).setOrigin(new Point(0, 0));
		// With the origin at (0, 0), the point (1, 1) hits slot 0, while points on x 0, x 96 and y
		// 126 give -1, so a hit must lie strictly inside those bounds.
		assertEquals(0, hand.getSelectedCard(1, 1));
		assertEquals(-1, hand.getSelectedCard(0, 10));
		assertEquals(-1, hand.getSelectedCard(96, 10));
		assertEquals(-1, hand.getSelectedCard(10, 126));
	}
}

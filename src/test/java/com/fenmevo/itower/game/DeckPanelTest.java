/*
 * Drives DeckPanel as a user would. A turn runs on its own thread while the test sends mouse and
 * key releases to the panel, then checks the players and the pile. Each test first stacks the hand
 * with known cards and waits until the turn has begun. tearDown then ends the turn and empties the
 * hand.
 */
package com.fenmevo.itower.game;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class DeckPanelTest {

	@Rule
	public Timeout timeout = Timeout.seconds(10);

	private IvoryTower game;
	private DeckPanel panel;
	private Thread turn;

	@Before
	public void setUp() throws Exception {
		game = IvoryTowerTest.buildGame();
		panel = game.fDeck1Panel;
		IvoryTower.currentPlayer = game.fPlayer1;
		IvoryTower.otherPlayer = game.fPlayer2;

		// Chapel (1 stone, tower +4) in the first slot, Wizard Library (40 stones, tower +30) in
		// the second
		Card[] cards = game.fPlayer1.getHand().getCards();
		// Unwanted cards are pushed back, and drawing goes on until both slots are filled.
		while (cards[0] == null || cards[1] == null) {
			Card card = DeckManager.getInstance().popCard();
			if (card.getName().equals("Chapel"))
				cards[0] = card;
			else if (card.getName().equals("Wizard Library"))
				cards[1] = card;
			else
				DeckManager.getInstance().pushCard(card);
		}
		// Clicks count only once the panel accepts interaction.
		panel.acceptInteraction(true);
		turn = new Thread(game.fPlayer1::play);
		turn.start();
		// Gems start at 5 and rise when the turn adds production, so this loop waits until the
		// turn has started before any click.
		while (game.fPlayer1.getGems() == 5)
			Thread.sleep(10);
		panel.paint(panel.getGraphics());
	}

	@After
	public void tearDown() {
		// ends the turn and gives the hand back to the deck for the next test
		game.fPlayer1.hasPlayed();
		game.fPlayer1.getHand().resetHand();
	}

	@Test
	public void anAffordableCardIsPlayedAndPaidFor() throws Exception {
		Card chapel = game.fPlayer1.getHand().getCardAt(0);
		// (50, 50) falls in the first slot, Chapel. Paying 1 stone from 6 leaves 5, the tower goes
		// from 40 to 44, and gems and monsters show only production, 5 + 1 = 6.
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 50, 50, 1, false));
		turn.join();

		assertEquals(44, game.fPlayer1.getTowerSize());
		assertEquals(5, game.fPlayer1.getStones());
		assertEquals(6, game.fPlayer1.getGems());
		assertEquals(6, game.fPlayer1.getMonsters());
		assertSame(chapel, DeckManager.getInstance().peekCard());
		assertNull(game.fPlayer1.getHand().getCardAt(0));
	}

	@Test
	public void aCardThatCantBePaidForIsDiscarded() throws Exception {
		Card library = game.fPlayer1.getHand().getCardAt(1);
		// (170, 50) falls in the second slot, Wizard Library, which costs 40 stones when only 6
		// are held. The test expects a discard: both towers stay at 40, stones stay at 6, and the
		// card lands on top of the pile.
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 170, 50, 1, false));
		turn.join();

		assertEquals(40, game.fPlayer1.getTowerSize());
		assertEquals(6, game.fPlayer1.getStones());
		assertEquals(40, game.fPlayer2.getTowerSize());
		assertSame(library, DeckManager.getInstance().peekCard());
	}

	@Test
	public void cheatCodesTurnTheDebugCellsOnAndOff() {
		// The same two clicks follow each code. Because the totals must read 11 and 39 on both
		// passes, the clicks after cheatOFF must change nothing.
		for (String code : new String[] {"cheatON", "cheatOFF"}) {
			for (char c : code.toCharArray())
				panel.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, 0, c));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 745, 15, 1, false));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 775, 25, 1, false));
			// on, the two cells add 1 to this wall and take 1 from the other tower; off, nothing
			assertEquals(11, game.fPlayer1.getWallSize());
			assertEquals(39, game.fPlayer2.getTowerSize());
		}
	}
}

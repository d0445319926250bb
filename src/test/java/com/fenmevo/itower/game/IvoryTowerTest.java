/*
 * Builds a real IvoryTower in a visible AWT Frame and checks its start-up state and full deck. It
 * also checks the S and H keys on the intro, the tower limits that end a game, and the move from a
 * win back to the intro. The other game, deck and player tests call buildGame to get the same
 * set-up.
 */
package com.fenmevo.itower.game;

import static org.junit.Assert.*;

import com.fenmevo.itower.deck.AbstractDeckFactory;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class IvoryTowerTest {

	/**
	 * Builds the game as IvoryTower.main does, without start(), which loops for ever.
	 */
	public static IvoryTower buildGame() {
		IvoryTower.runAsApplication = true;
		Frame f = new Frame("IvoryTower v0.0 devteam'2000");
		IvoryTower applet = new IvoryTower();
		f.add(applet);
		applet.init();
		f.pack();
		f.setVisible(true);
		return applet;
	}

	private IvoryTower game;

	@Before
	public void setUp() {
		game = buildGame();
	}

	@Test
	public void startsOnTheIntroWithTwoPlayersAndTheWholeDeck() throws Exception {
		assertEquals(IvoryTower.kGAME_STATE_INTRO, IvoryTower.GameState);
		assertEquals(40, game.fPlayer1.getTowerSize());
		assertEquals(10, game.fPlayer1.getWallSize());
		assertEquals(40, game.fPlayer2.getTowerSize());
		assertEquals(10, game.fPlayer2.getWallSize());

		// Both sets are raw HashSets: one collects every card of the three factories, the other
		// every card drawn from the pile, and the two must be equal.
		Set factoryCards = new HashSet();
		for (String deck : new String[] {"Gray", "Green", "Purple"})
			factoryCards.addAll(List.of(((AbstractDeckFactory)AbstractDeckFactory
					.getFactory("com.fenmevo.itower.deck." + deck + "DeckFactory")).getCards()));
		Set deckCards = new HashSet();
		DeckManager dm = DeckManager.getInstance();
		// In a fresh game popping past the last card throws EmptyStackException, which is the only
		// way out of this loop.
		try {
			while (true) deckCards.add(dm.popCard());
		} catch (EmptyStackException e) {
		}
		// The three decks together give 120 distinct cards.
		assertEquals(120, factoryCards.size());
		assertEquals(factoryCards, deckCards);
	}

	@Test
	public void sStartsTheGameFromTheIntroOnly() {
		for (char c : new char[] {'S', 's'}) {
			// The state goes back to the intro before each case, so both 'S' and 's' are tested
			// from the intro.
			IvoryTower.GameState = IvoryTower.kGAME_STATE_INTRO;
			game.keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, 0, 0, 0, c));
			assertEquals(IvoryTower.kGAME_STATE_PLAYING, IvoryTower.GameState);
		}
		// From the win state, S must leave the state alone.
		IvoryTower.GameState = IvoryTower.kGAME_STATE_WIN;
		game.keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, 0, 0, 0, 'S'));
		assertEquals(IvoryTower.kGAME_STATE_WIN, IvoryTower.GameState);
	}

	@Test
	public void hTogglesTheHelpOnTheIntroOnly() {
		IvoryTower.GameState = IvoryTower.kGAME_STATE_INTRO;
		IvoryTower.showHelp = false;
		// Two presses of H on the intro show the help and then hide it. In play, h must leave it
		// hidden.
		for (boolean shown : new boolean[] {true, false}) {
			game.keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, 0, 0, 0, 'H'));
			assertEquals(shown, IvoryTower.showHelp);
		}
		IvoryTower.GameState = IvoryTower.kGAME_STATE_PLAYING;
		game.keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, 0, 0, 0, 'h'));
		assertFalse(IvoryTower.showHelp);
	}

	@Test
	public void theGameIsOverAboveTowerOf130AndBelow1() {
		// Tower 130 and tower 1 are still in play, while 131 and 0 end the game.
		game.fPlayer1.setTowerSize(130);
		assertFalse(game.gameOver());
		game.fPlayer1.setTowerSize(131);
		assertTrue(game.gameOver());
		game.fPlayer1.setTowerSize(1);
		assertFalse(game.gameOver());
		game.fPlayer1.setTowerSize(0);
		assertTrue(game.gameOver());
	}

	@Test(timeout = 10000)
	public void aWonGameShowsTheWinThenTheIntro() throws Exception {
		IvoryTower.GameState = IvoryTower.kGAME_STATE_PLAYING;
		game.fPlayer1.setTowerSize(131);
		// playGame runs on its own thread. The test polls until the state reads WIN, joins, and
		// then expects the intro.
		Thread t = new Thread(game::playGame);
		t.start();
		while (IvoryTower.GameState != IvoryTower.kGAME_STATE_WIN)
			Thread.sleep(10);
		t.join();
		assertEquals(IvoryTower.kGAME_STATE_INTRO, IvoryTower.GameState);
	}
}

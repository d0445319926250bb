/*
 * Tests AbstractDeckFactory.getFactory, which finds factories by class name: one name gives one
 * instance, while null or a class that doesn't exist raises GameException. It also runs every card
 * of the three decks on two fresh players, and each card must change exactly one of them.
 */
package com.fenmevo.itower.deck;

import static org.junit.Assert.*;

import com.fenmevo.itower.game.Card;
import com.fenmevo.itower.game.GameException;
import com.fenmevo.itower.game.HumanPlayer;
import com.fenmevo.itower.game.IvoryTower;
import com.fenmevo.itower.game.IvoryTowerTest;
import com.fenmevo.itower.game.Player;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class AbstractDeckFactoryTest {

	private static final String GRAY = "com.fenmevo.itower.deck.GrayDeckFactory";

	@Before
	public void setUp() {
		// Each test starts from a freshly built game.
		IvoryTowerTest.buildGame();
	}

	@Test
	public void oneFactoryForOneName() throws Exception {
		// assertSame, not assertEquals: the second call must return the very same factory object.
		assertSame(AbstractDeckFactory.getFactory(GRAY), AbstractDeckFactory.getFactory(GRAY));
	}

	@Test(expected = GameException.class)
	public void aNullNameIsRefused() throws Exception {
		AbstractDeckFactory.getFactory(null);
	}

	@Test(expected = GameException.class)
	public void anUnknownClassIsRefused() throws Exception {
		AbstractDeckFactory.getFactory("com.fenmevo.itower.deck.NoDeckFactory");
	}

	@Test
	public void everyCardChangesSomething() throws Exception {
		for (String deck : new String[] {"Gray", "Green", "Purple"}) {
			for (Card card : ((AbstractDeckFactory)AbstractDeckFactory
					.getFactory("com.fenmevo.itower.deck." + deck + "DeckFactory")).getCards()) {
				// New players for each card, so one card's effect never counts against the next
				// card.
				Player[] players = {new HumanPlayer("current"), new HumanPlayer("other")};
				for (Player p : players) {
					// so that a loss of production shows
					p.setStoneProduction(5);
					p.setGemProduction(5);
					p.setMonsterProduction(5);
				}
				IvoryTower.currentPlayer = players[0];
				IvoryTower.otherPlayer = players[1];
				// Only the card's command is executed, so the test expects stones, gems and
				// monsters to stay at 5 unless the effect itself changes them.
				card.getModel().getCommand().execute();

				int changed = 0;
				for (Player p : players) {
					int[] now = {p.getStones(), p.getGems(), p.getMonsters(), p.getStoneProduction(),
							p.getGemProduction(), p.getMonsterProduction(), p.getWallSize(), p.getTowerSize()};
					// The baseline is 5 of each resource, the productions set to 5 above, wall 100
					// and tower 90. A card that changed both players would count 2 and fail, as
					// would one that changed neither.
					if (!Arrays.equals(new int[] {5, 5, 5, 5, 5, 5, 100, 90}, now))
						changed++;
				}
				assertEquals(deck + " " + card.getName(), 1, changed);
			}
		}
	}
}

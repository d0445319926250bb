/*
 * Keeps the game's single deck as two stacks: unused cards to draw from, and used cards that were
 * played or discarded. The one instance is built when the class loads and fills the unused stack
 * from three deck factories. Drawing from an empty unused stack first moves the used cards back
 * and reshuffles them.
 */
package com.fenmevo.itower.game;

import com.fenmevo.itower.deck.AbstractDeckFactory;
import com.fenmevo.itower.util.GameLogger;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Random;
import java.util.Stack;

public class DeckManager implements ResourceConstants {
    private Stack unusedDeck;
    private Stack usedDeck;
    /**
     * Created eagerly, so the deck images load and the factories run as soon as DeckManager is
     * first used.
     */
    private static DeckManager fgDeckManager = new DeckManager();
    private Image grayDeck;
    private Image greenDeck;
    private Image purpleDeck;

    private DeckManager() {
        usedDeck = new Stack();
        unusedDeck = new Stack();
        fillUnusedDeck();
    }

    private void fillUnusedDeck() {
        grayDeck = IvoryTower.loadImage("resources/images/gray-deck.jpg");
        purpleDeck = IvoryTower.loadImage("resources/images/purple-deck.jpg");
        greenDeck = IvoryTower.loadImage("resources/images/green-deck.jpg");
        
        
        // A GameException is only logged, leaving in place the cards added by factories that
        // already ran.
        try {
            AbstractDeckFactory.getFactory("com.fenmevo.itower.deck.GrayDeckFactory").addCards(unusedDeck);
            AbstractDeckFactory.getFactory("com.fenmevo.itower.deck.GreenDeckFactory").addCards(unusedDeck);
            AbstractDeckFactory.getFactory("com.fenmevo.itower.deck.PurpleDeckFactory").addCards(unusedDeck);
        } catch (GameException ex) {
            GameLogger.log(ex);
        }
    }

    static public DeckManager getInstance() {
        return fgDeckManager;
    }

    /**
     * Scatters each card into a 120-slot array at random; a taken slot sends the card to the first
     * free slot from the start, and the cards are then pushed in slot order. Each card is reset on
     * the way, and the deck must hold no more than 120 cards.
     */
    public void shuffle() {
        Random myRandom = new Random();
        Stack shuffledStack = new Stack();

        while (!usedDeck.empty()) {
            unusedDeck.push(usedDeck.pop());
        }

        Card[] tempArray = new Card[120];
        Enumeration e = unusedDeck.elements();
        while (e.hasMoreElements()) {
            Card tempCard = (Card)e.nextElement();
            tempCard.reset();
            int random_index = (int)(myRandom.nextFloat() * 120);
            if (tempArray[random_index] == null) {
                tempArray[random_index] = tempCard;
            } else {
                for (int k = 0; k < tempArray.length; k++) {
                    if (tempArray[k] == null) {
                        tempArray[k] = tempCard;
                        // Setting k to the length ends the search after the first free slot.
                        k = tempArray.length;
                    }
                }
            }
        }

        //Push all the cards onto a stack
        for (int k = 0; k < tempArray.length; k++) {
            if (tempArray[k] != null) {
                shuffledStack.push(tempArray[k]);
            }
        }

        unusedDeck = shuffledStack;
    }

    public void printDeck() {
        GameLogger.log("==============================");
        Enumeration e = unusedDeck.elements();

        while (e.hasMoreElements()) {
            GameLogger.log(((Card)e.nextElement()).getName());
        }
        GameLogger.log("==============================");
    }

    /**
     * Refills from the used stack and reshuffles when empty; if both stacks are empty, Stack.pop
     * throws EmptyStackException.
     */
    public Card popCard() {
        if (unusedDeck.empty()) {
            Enumeration e = usedDeck.elements();
            while (e.hasMoreElements()) {
                unusedDeck.addElement(e.nextElement());
            }
            usedDeck = new Stack();
            shuffle();
        }
        return (Card)unusedDeck.pop();
    }

    /**
     * The top of the used stack is the last card played or discarded; null when there is none.
     */
    public Card peekCard() {
        if (usedDeck.empty() == true) {
            return null;
        }

        return (Card)usedDeck.peek();
    }

    /* Circuit that a  card takes is this:
    
    From Deck To Hand -> from Hand to Deck
     
     */
    
    public Card[] peekTwoCards() {
        // Returns the top two used cards without changing the stack: c[1] is the top and c[0] the
        // one below. With a single card it is in c[0] and c[1] is null, and with none both are
        // null.
        Card[] c = new Card[2];

        c[0] = null;
        c[1] = null;

        if (usedDeck.empty() == true) {
            return c;
        }

        // The top is popped to reach the card below, and is pushed back on every path that
        // follows.
        Card tempCard = (Card)usedDeck.pop();
        if (usedDeck.empty() == true) {
            usedDeck.push(tempCard);
            c[0] = tempCard;
            return c;
        }
        Card secondCard = (Card)usedDeck.peek();
        c[0] = secondCard;
        c[1] = tempCard;

        usedDeck.push(tempCard);

        return c;
    }

    public void pushCard(Card c) {
        usedDeck.push(c);
    }
}

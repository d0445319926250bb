package com.fenmevo.itower.deck;

import com.fenmevo.itower.game.GameException;

import java.util.Stack;

/**
 * Hands cards from a deck to a game via addCards once init has run.
 */
public interface DeckFactory{

  /**
  * Initialise this instance of the deck factory. This may be called 
  * several times need to be careful not to recall init several times
  * if only once necessary.
  * 
  */
  public void init() throws GameException;
  
  /**
  * 
  * 
  * @param Stack containing cards of this deck
  */
  public void addCards(Stack st);
}

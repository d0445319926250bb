package com.fenmevo.itower.game;

/**
 * The packet of cards of a player during a game
 * Can be refreshed and get cards
 * 
 *
 */
public class Hand {
	
	/**
	 * A hand always holds six slots; empty slots are null.
	 */
	final private static int kMAX_SIZE = 6;
	private Card[] fCard = new Card[kMAX_SIZE];


	/**
	 * Fills only empty slots from the shared deck, keeping cards already held.
	 */
	public void refresh() {
		
		DeckManager dm = DeckManager.getInstance();
		for(int i=0; i<fCard.length; i++)
		{
			
			// if null card reslot
			if(fCard[i]==null) {
					fCard[i] = dm.popCard();
			}
				
		}
	}
	
	/**
	 * Return all the cards to the deck
	 */
	public void resetHand() {
		
		DeckManager dm = DeckManager.getInstance();
		for(int i=0; i<fCard.length; i++)
		{
			
			// return the card to the deck and free the slot
			if(fCard[i] != null) {
					dm.pushCard(fCard[i]);
					fCard[i] = null;
			}
				
		}		
	}
	
	/**
	 * @return true if no slot is empty
	 */
	public boolean isFull() {
		for(int i=0; i<fCard.length; i++)
		{
			if(fCard[i] == null) return false;
		}
		return true;
	}
	
	/**
	 * Return Card at index
	 * @param index
	 * @return the card or null
	 */
	public Card getCardAt(int index) {
		// if wrong index return null;
		if(index< 0 || 
			index>=kMAX_SIZE) return null;
			
		return fCard[index];
	}
	
	/**
	 * clear a hand slot
	 * 
	 * @param index
	 */
	public void clearCardAt(int index) {
		// ignore wrong index
		if(index< 0 || 
			index>=kMAX_SIZE) return;
		fCard[index] = null;
	}
	
	/**
	 * remove the given card
	 * @param card
	 */
	public void clearCard(Card card) {
		
		// Compares by reference, so only that exact card object is cleared.
		for(int i=0; i<fCard.length; i++) {
			
			if(fCard[i]==card) 
				clearCardAt(i);
		}
	}

	/**
	 * Returns the index of the selected card if any
	 * @param posX
	 * @param posY
	 */
	public int getSelectedCard(int posX, int posY) {
		
		for(int i=0; i<fCard.length; i++) {
			// if card is selected
			if(fCard[i]!=null && (fCard[i].isHit(posX, posY))) {
					// set that
					return i;
			}
		}
		return -1;
	}
	
	public int getLength() {
		return fCard.length;
	}
	
	/**
	 * Returns the live array, so writes by callers change the hand directly.
	 */
	public Card[] getCards() {
		return fCard;
	}
}

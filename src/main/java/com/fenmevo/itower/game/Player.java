package com.fenmevo.itower.game;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A generic player of an Ivory Tower game
 * 
 * 
 */
public abstract class Player {

	// Castle Relative Characteristics //
	private int fWallSize = 100;
	/**
	 * Initial values here are overwritten by initGame, which sets tower 40 and wall 10.
	 */
	private int fTowerSize = 90;
	private String fName = "Player ";

	
	// Resources //
	private int fStones = 5;
	private int fMonsters = 5;
	private int fGems = 5;
	
	
	// Recidual Characteristics //
	private int fMonsterProduction = 1,
		fStoneProduction = 1,
		fGemProduction = 1;
	
	// GameChangeListener
	// contains all the updatables
	private Vector listeners;
	
	// DeckChangeListener
	// contains all the updatables
	private Vector fDeckListeners;
	
	// CurrentHand(containing 6 cards)
	private Hand fHand;
	
	// flag
	protected volatile boolean playerIsThinking;

	/**
	 * @param pName
	 */
	Player(String pName) {
		// set a optional name
		fName = pName;
		
		// Listeners are added by registerListeners and never removed; each new game uses new
		// players.
		listeners = new Vector(4);
		fDeckListeners = new Vector(4);
		fHand = new Hand();
	}
	
	/**
	 * Returns whether the player has the win conditions
	 * 
	 * @param c the game conditions
	 * @return true if the player achieved the win conditions
	 */
  public boolean wins(GameCondition c)
  {
		return c.checkWinCondition(this);
	}
	
	/**
	 * Checks if player has lost the game
	 * @param c game condition in force
	 * @return true if he has lost
	 */
	public boolean loses(GameCondition c)
	{
		return c.checkLoseCondition(this);
	}

		
	/**
	 * Add an object to the class/interface listener list
	 * 
	 * @param gcl
	 */
	void addGameChangeListener(GameChangeListener gcl) {
		// as is
		listeners.addElement(gcl);
	}
	
	/**
	 * @param gcl
	 */
	void addDeckChangeListener(DeckChangeListener gcl) {
		// as is
		fDeckListeners.addElement(gcl);
	}
	
	
	/*
	 * Processes the _entire_ LIST to update all objects in it
	 */
	protected void updateViews() {
		
		// traverse listener list
		Enumeration en = listeners.elements();
		while(en.hasMoreElements()) {

			// get an object refference out of it
			GameChangeListener gcl = (GameChangeListener)(en.nextElement());

			// call the "special" notify method of this reffered object
			gcl.stateChanged();
		}
	}
	
	protected void updateDecks() {
		
		// traverse listener list
		Enumeration en = fDeckListeners.elements();
		while(en.hasMoreElements()) {

			// get an object refference out of it
			DeckChangeListener dcl = (DeckChangeListener)(en.nextElement());

			// call the "special" notify method of this reffered object
			dcl.deckChanged();
		}
	}
	
	/**
	 * Returns the current players hand.
	 * @return the hand
	 */
	public Hand getHand() {
		return fHand;
	}
	
	/**
	 * Returns the players name
	 * @return the name
	 */
	public String getName() {
		return fName;
	}
	
	/**
	 * set the players name
	 * @param Name the name
	 */
	public void setName(String Name) {
		fName = Name;
	}
	
	/**
	 * Player's action during his turn
	 */
	public void play() {
		
		// Set before waiting; waitToPlay spins until hasPlayed clears it.
		playerIsThinking = true;
		DeckManager.getInstance();
		
		// refresh his hand
		fHand.refresh();
		
		// apply production
		calculateProduction();
		
		// update
		updateViews();
		updateDecks();
		
		// wait for player to play card
		waitToPlay();
		
		playCard();
	}
	
	/**
	 * Waits until player card has been chosen
	 */
	public abstract void waitToPlay();
	
	/**
	 * Plays a card from the hand
	 */
	public abstract void playCard();
	
	/**
	 * Marks the end of the player's turn
	 */
	public void hasPlayed() {
		// Called from the deck panel, a different thread from the one waiting in play.
		playerIsThinking = false;
	}
	
	/**
	 * @param mil
	 */
	public void pause(int mil) {
	    try {
	    	Thread.currentThread().sleep(mil); 
	    } catch (Exception e) {}
	}
	
	
	/**
	 * Calculates players production and sets the current resources.
	 */
	protected void calculateProduction() {

		// read status
		// aply production this way
		fStones += fStoneProduction;
		// Production is added once at the start of each own turn; rates are at least 1.
		fMonsters += fMonsterProduction;
		fGems += fGemProduction;
	}
	
	public int getStones() {
		return fStones;
	}

	/**
	 * @param Stones The fStones to set
	 */
	public void setStones(int Stones) {
		// Resources are clamped at zero rather than going negative.
		if(Stones<0) Stones = 0;
		fStones = Stones;
		updateViews();
	}

	/**
	 * @return The fGems
	 */
	public int getGems() {
		return fGems;
	}

	/**
	 * @param Gems The fGems to set
	 */
	public void setGems(int Gems) {
		if(Gems<0) Gems = 0;
		fGems = Gems;
		updateViews();
	}

	/**
	 * @return The fMonsters
	 */
	public int getMonsters() {
		return fMonsters;
	}

	/**
	 * @param Monsters The fMonsters to set
	 */
	public void setMonsters(int Monsters) {
		if(Monsters<0) Monsters = 0;
		fMonsters = Monsters;
		updateViews();
	}
	
	
	// auxiliary methods for Player interface for access for example 
	// to Player's Tower and Castle walls etc

	public int getWallSize() {
		return fWallSize;
	}

	/**
	 * Sets the castle wall; a negative size damages the tower instead
	 *
	 * @param fWallSize The fWallSize to set
	 */
	public void setWallSize(int fWallSize) {
		// Overflow damage spills to the tower. Example: wall 3 hit for 5 gives setWallSize(-2), so
		// the tower drops by 2 and the wall becomes 0.
		if(fWallSize<0) {
			// is a damage that would affect the tower
			fTowerSize += fWallSize;
			// clear wall
			fWallSize = 0;
	}
		this.fWallSize = fWallSize;
		updateViews();
	}

	/**
	 * @return The fTowerSize
	 */
	public int getTowerSize() {
		return fTowerSize;
	}

	/**
	 * @param TowerSize The fTowerSize to set
	 */
	public void setTowerSize(int TowerSize) {
		// Not clamped; values below 1 are how the lose condition is met.
		fTowerSize = TowerSize;
		updateViews();
	}



	public int getStoneProduction() {
		return fStoneProduction;
	}

	/**
	 * @param StoneProduction The fStoneProduction to set
	 */
	public void setStoneProduction(int StoneProduction) {
		// Production never drops below 1 per turn.
		if(StoneProduction<1) StoneProduction = 1;
		fStoneProduction = StoneProduction;
		updateViews();
	}

	/**
	 * @return The fGemProduction
	 */
	public int getGemProduction() {
		return fGemProduction;
	}

	/**
	 * @param GemProduction The fGemProduction to set
	 */
	public void setGemProduction(int GemProduction) {
		if(GemProduction<1) GemProduction = 1;
		fGemProduction = GemProduction;
		updateViews();
	}

	public int getMonsterProduction() {
		return fMonsterProduction;
	}

	/**
	 * @param MonsterProduction The fMonsterProduction to set
	 */
	public void setMonsterProduction(int MonsterProduction) {
		if(MonsterProduction<1) MonsterProduction = 1;
		fMonsterProduction = MonsterProduction;
		updateViews();
	}
}

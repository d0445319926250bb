package com.fenmevo.itower.game;

import com.fenmevo.itower.util.SoundRegistry;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * A Panel Implementation of the {@link Hand} of the {@link Player} during
 * a game of IvoryTower
 * 
 *  
 * @see Hand
 */
public class DeckPanel 
		extends Panel 
		implements DeckChangeListener, ResourceConstants, KeyListener {
	
	/**
	 * Player whose hand is drawn and played; replaced by setPlayer when a new game starts.
	 */
	private Player fPlayer;
	/**
	 * Index of the card last highlighted, or -1 when none; used to repaint it back when the
	 * pointer leaves it.
	 */
	private int lastSelectedCard = -1; // none so far!
	private Image imageBuf;
	private boolean debug = false;
	
	DeckPanel(Player pPlayer)
	{
		fPlayer = pPlayer;
		setBackground(new Color(0, 16, 8));
		// Press and drag only highlight; the card is played on release, at the release position.
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				selectCard(me.getX(), me.getY(), true);
			}
			public void mouseReleased(MouseEvent e)
			{
				mapMouseCoordinates(e.getX(), e.getY());
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent me) {
				selectCard(me.getX(), me.getY(), false);
			}
		});
		addKeyListener(this);
	}
	
	public void keyTyped(KeyEvent e) {}
	public void keyPressed(KeyEvent e) {}
	
	
	// collects typed characters to detect the cheat codes
	private StringBuffer cheatString = new StringBuffer();
	
	/**
	 * Enter starts a fresh buffer, and the buffer is dropped past 100 chars so typing never grows
	 * it unbounded.
	 */
	public void keyReleased(KeyEvent e) {
		
		char c = e.getKeyChar();
		if(c=='\n') cheatString = new StringBuffer();
		cheatString.append(c);
		checkForCompletion();
		if(cheatString.length()>100) cheatString = new StringBuffer();
	}
	
	/**
	 * A match anywhere in the buffer toggles the debug overlay; the buffer is cleared so one code
	 * fires only once.
	 */
	private void checkForCompletion() {
		
		if(cheatString.toString().indexOf("cheatON")>-1) {
			debug = true;
			cheatString = new StringBuffer();
			repaint();
		}
		else if(cheatString.toString().indexOf("cheatOFF")>-1) {
			debug = false;
			cheatString = new StringBuffer();
			repaint();
		}
	}
	
	
	/**
	 * Sets the player.
	 * @param p
	 */
	public void setPlayer(Player p) {
		fPlayer = p;
	}
	
	
	/**
	 * Highlights the card at the given position if any
	 * @param posX
	 * @param posY
	 */
	final void selectCard(int posX, int posY, boolean actualPress) {
		// Ignored outside this panel's turn, so the hand cannot be touched while the other player
		// moves.
		if(!interaction) 
			return;
		Graphics g = getGraphics();
		Hand thehand = fPlayer.getHand();
		int currentSelectedCard = thehand.getSelectedCard(posX, posY);
		
		// if you mean MOUSEDOWN
		if(currentSelectedCard != -1) {
			// must be different card
			if(currentSelectedCard != lastSelectedCard) {
				// card selected
				SoundRegistry.getInstance().playWavAudio("resources/sounds/pick.au");
				
				// if APPLYS
				if(thehand.getCardAt(currentSelectedCard).canExecute())
					thehand.getCardAt(currentSelectedCard).paintSelection(g, Color.green);
				else
					// if DENIES
					thehand.getCardAt(currentSelectedCard).paintSelection(g, Color.red);
			}
		}
		
		// if there is a previously selected card
		// Deselect it(only paint back!)
		if(lastSelectedCard != -1) {
			
			// filter OUT
			if((lastSelectedCard != currentSelectedCard)) {
				Card tempCard = thehand.getCardAt(lastSelectedCard);
				if(tempCard!=null)
					tempCard.paint(g, this);
			}
		}
		
		// update latest CARD
		lastSelectedCard = currentSelectedCard;
		g.dispose();
	}
	
	private boolean interaction = false;
	
	/**
	 * @param b
	 */
	public void acceptInteraction(boolean b) {
		this.interaction = b;
	}
	
	/**
	 * In debug mode the 10x10 cells at x 740..780, y 10..30 tweak walls and towers: top row adds
	 * 1, bottom row subtracts 1. Bounds are exclusive, so a click exactly on a border like x=750
	 * hits nothing.
	 */
	final void mapMouseCoordinates(int xpos, int ypos)
	{
		if(debug) {
			if(xpos>740 && xpos<750 && 
			   ypos>10 && ypos<20) {
				int ws = IvoryTower.currentPlayer.getWallSize();
				ws++;
			   	IvoryTower.currentPlayer.setWallSize(ws);
			}
			else if(xpos>740 && xpos<750 && 
					ypos>20 && ypos<30) {
				int ws = IvoryTower.currentPlayer.getWallSize();
				ws--;
					IvoryTower.currentPlayer.setWallSize(ws);
			}
			else if(xpos>750 && xpos<760 && 
					ypos>10 && ypos<20) {
				int ws = IvoryTower.currentPlayer.getTowerSize();
				ws++;
				IvoryTower.currentPlayer.setTowerSize(ws);
			}
			else if(xpos>750 && xpos<760 && 
					ypos>20 && ypos<30) {
				int ws = IvoryTower.currentPlayer.getTowerSize();
				ws--;
				IvoryTower.currentPlayer.setTowerSize(ws);
			}
			else if(xpos>760 && xpos<770 && 
					ypos>10 && ypos<20) {
				int ws = IvoryTower.otherPlayer.getWallSize();
				ws++;
				IvoryTower.otherPlayer.setWallSize(ws);
			}
			else if(xpos>760 && xpos<770 && 
					ypos>20 && ypos<30) {
				int ws = IvoryTower.otherPlayer.getWallSize();
				ws--;
				IvoryTower.otherPlayer.setWallSize(ws);
			}
			else if(xpos>770 && xpos<780 && 
					ypos>10 && ypos<20) {
				int ws = IvoryTower.otherPlayer.getTowerSize();
				ws++;
				IvoryTower.otherPlayer.setTowerSize(ws);
			}
			else if(xpos>770 && xpos<780 && 
					ypos>20 && ypos<30) {
				int ws = IvoryTower.otherPlayer.getTowerSize();
				ws--;
				IvoryTower.otherPlayer.setTowerSize(ws);
			}
		}
		// Debug cells still work while not accepting interaction; card play does not.
		if(!interaction) 
			return;
			
		Card[] arr = fPlayer.getHand().getCards();
		
		// The played card is returned to the deck and its slot nulled through the hand's own
		// array, so the next refresh fills it. A card that cannot execute is still discarded and
		// still ends the turn.
		for(int i=0; i<arr.length; i++) {
			
			// if card is selected
			if(arr[i]!=null && arr[i].isHit(xpos, ypos)) {
				SoundRegistry.getInstance().playWavAudio("resources/sounds/release.au");
				
				// if it is LEGAL, EXECUTE it
				if(arr[i].canExecute()) { 
					
					// execute
					arr[i].execute();
				}
				
				// and REMOVE it from hand and PUSH it for reuse
				DeckManager.getInstance().pushCard(arr[i]);
				arr[i] = null;	
				// Ends the turn by releasing the player's waitToPlay loop.
				fPlayer.hasPlayed();

			}
		}
		lastSelectedCard = -1;
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		
		// create a dynamic GRAPHICS CONTEXT
		imageBuf = createImage(780,140);
		Graphics Grbuffer = imageBuf.getGraphics();
		
		// SEQUENTIAL PAINTING
		Card[] cardArr = fPlayer.getHand().getCards();
		
		// For ALL cards in CARD ARRAY
		if(fPlayer.getHand().isFull())
		{
			for(int i=0; i<cardArr.length; i++) {
				
				cardArr[i].setOrigin(new Point(42+120*i, 0));
				// NOTE: can be automated(depending on the LAYOUT applied!!)
				
				// and print the CARD
				cardArr[i].paint(Grbuffer, this);
			}
		}
		Grbuffer.dispose();
		
		// give the prebuffer to system
		g.drawImage(imageBuf, 0, 0, this);
		
		// Drawn directly on screen, matching the click cells in mapMouseCoordinates.
		if(debug) {
			// debug indicators
			g.setColor(new Color(150,150,250));
			g.fillOval(740,10,10,10);
			
			g.setColor(new Color(120,120,200));
			g.fillOval(740,20,10,10);
			
			g.setColor(new Color(150,150,255));
			g.fillOval(750,10,10,10);
			
			g.setColor(new Color(120,120,190));
			g.fillOval(750,20,10,10);
			
			g.setColor(new Color(220,150,150));
			g.fillOval(760,10,10,10);
			
			g.setColor(new Color(200,120,120));
			g.fillOval(760,20,10,10);			

			g.setColor(new Color(230,150,150));
			g.fillOval(770,10,10,10);
			
			g.setColor(new Color(210,120,120));
			g.fillOval(770,20,10,10);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		return new Dimension(780, 130);
	}
	

	/* (non-Javadoc)
	 * @see com.fenmevo.itower.game.DeckChangeListener#deckChanged()
	 */
	public void deckChanged() {
		// quick REPAINT
		repaint();
	}
	
	
	/* (non-Javadoc)
	 * @see java.awt.Component#update(java.awt.Graphics)
	 */
	public void update(Graphics g) {

		
		// Skips the default background clear so the buffered image is not wiped first.
		paint(g);
	}
}

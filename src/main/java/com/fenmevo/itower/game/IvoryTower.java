/*
 * Runs the game either as an applet or, through main, as a standalone frame. init loads the sound
 * clips, creates the players, builds the panels and wires listeners; start then loops through
 * intro, a fresh game setup, listener registration and a turn loop until EndGame is set. The
 * static GameState is written by keyReleased on the AWT event thread and polled by intro on the
 * game-loop thread. The static currentPlayer and otherPlayer let DeckPanel's debug controls reach
 * whoever is moving. The turn loop alternates the human and the computer, and each play call
 * blocks until that player's turn ends.
 */
package com.fenmevo.itower.game;

import com.fenmevo.itower.util.GameLogger;
import com.fenmevo.itower.util.SoundRegistry;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * KEEP IT SIMPLE
 */
public class IvoryTower 
 		extends Applet 
 		implements ResourceConstants, KeyListener {
 	
 	/**
 	 * Set by main before init; it decides whether sounds are registered with the applet, whether
 	 * setVisible is called, and how loadImage finds files.
 	 */
 	static boolean runAsApplication = false;
 	
 	Player fPlayer1;
 	Player fPlayer2;
 	IvoryTowerView fIvoryTowerView;
 	CastlePanel fCastlePanel;
 	DeckPanel fDeck1Panel, fDeck2Panel;

	static IvoryTower thisApplet;
 	
 	/**
 	 * playGame swaps these two before each turn, so they always name the mover and the opponent.
 	 */
 	public static Player currentPlayer, otherPlayer;
 	
 	// game condition
 	private GameCondition currentGameCondition;
 	
 	private boolean EndGame = false;
	/**
	 * STARTING is set and immediately overwritten by PLAYING in keyReleased, so intro only ever
	 * sees PLAYING.
	 */
	public static final int kGAME_STATE_INTRO = 0,
							kGAME_STATE_PLAYING = 1,
							kGAME_STATE_LOOSE = 2,
							kGAME_STATE_WIN = 3,
							kGAME_STATE_STARTING = 4;
	/**
	 * volatile because the event thread writes it while intro's polling loop on the game thread
	 * reads it.
	 */
	public static volatile int GameState = kGAME_STATE_INTRO;
	/**
	 * Toggled by H on the intro; the intro screen draws the help lines while it is set.
	 */
	static boolean showHelp = false;

 	
 	public IvoryTower()
 	{
 	}

 	
 	/* (non-Javadoc)
 	 * @see java.applet.Applet#init()
 	 */
 	public void init() {
 		
 		// Must be set before any loadImage call, which reads thisApplet.
 		thisApplet = this;
 		
 		if(!runAsApplication) {
 			SoundRegistry.getInstance().registerApplet(this);
 		}
 		
		try 
		{
			 
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/pick.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/release.au");
			
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/shuffle.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onWin.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onLoose.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/intro.au");
			
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onBWall.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onBCastle.au");
			
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onDWall.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onDCastle.au");
						
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onRStones.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onRGems.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onRMonsters.au");

			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onDstones.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onDGems.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onDMonsters.au");
		
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onRStoneProd.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onRGemProd.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onRMonsterProd.au");

			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onDStoneProd.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onDGemProd.au");
			SoundRegistry.getInstance().loadAudioClip("resources/sounds/onDMonsterProd.au");

 			// Order matters: initGraphics builds panels from the players that initGame creates,
 			// and registerListeners needs those panels to exist.
 			initGame();
 			initGraphics();
			registerListeners();
 			addKeyListener(this);
 			requestFocus();

		}
		catch(Exception ex) {
			// log exception
			ex.printStackTrace();
		}
 	}
 	
 	
 	/* (non-Javadoc)
 	 * @see java.awt.Component#isFocusTraversable()
 	 */
 	public boolean isFocusTraversable() {
 		return true;
 	}

 	
 	/* (non-Javadoc)
 	 * @see java.applet.Applet#start()
 	 */
 	public void start() {
 		
 		// game loop: intro, then a full game, repeated
 		while(!EndGame) {
 			// intro blocks until S is pressed; initGame then replaces both players, so
 			// registerListeners must run again to point the panels at the new ones.
 			intro();
			initGame();
			registerListeners();
			playGame();
 		}
	}
 	
	/**
	 * Shows the intro until the user starts the game
	 */
	public void intro() {
		
		GameState = kGAME_STATE_INTRO;
		fCastlePanel.playIntro();
		// Polls every 500 ms and re-requests focus each time so key presses keep reaching this
		// component.
		while(true) {
			pause(500);
			requestFocus();
			if(GameState != kGAME_STATE_INTRO)
				return;
		}
		
	}
	
	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
		
		char c = e.getKeyChar();
		if(c=='s' || c=='S')
		{
			// S starts a game only from the intro; pressing it during play or on a result screen
			// does nothing.
			if(GameState == kGAME_STATE_INTRO) {
				GameState = kGAME_STATE_STARTING;
				GameState = kGAME_STATE_PLAYING;
			}
		}
		else if(c=='h' || c=='H')
		{
			// Like S, only on the intro.
			if(GameState == kGAME_STATE_INTRO) {
				showHelp = !showHelp;
				fCastlePanel.repaint();
			}
		}
	}


	
	/* (non-Javadoc)
 	 * @see java.applet.Applet#stop()
 	 */
 	public void stop() {
 	}

 	
 	/* (non-Javadoc)
 	 * @see java.applet.Applet#destroy()
 	 */
 	public void destroy() {
 	}
 	
 	/**
 	 * On the first call from init both players are null and the reset is skipped; later calls
 	 * return the old hands to the DeckManager before new players replace them. Both players start
 	 * with tower 40 and wall 10, so under StandardGameCondition the tower must pass 130 to win or
 	 * drop below 1 to lose.
 	 */
 	public void initGame() {

		// set game conditions
		currentGameCondition = new StandardGameCondition();

		// main Engine Init()
		// set players with initial decks
		
		if(fPlayer1 != null) {
			Hand h = fPlayer1.getHand();
			h.resetHand();
		}
		if(fPlayer2 != null) {
			Hand h = fPlayer2.getHand();
			h.resetHand();
		}
		
		// init players
		fPlayer1 = new HumanPlayer("Player 1");
		fPlayer2 = new ComputerPlayer("Computer");
		
		currentPlayer = fPlayer1;
		otherPlayer = fPlayer2;
	
		
		// init stack
		DeckManager dm = DeckManager.getInstance();

		
		// shuffle deck
		dm.shuffle();
		
		// init players fields
		fPlayer1.setTowerSize(40);
		fPlayer2.setTowerSize(40);
		
		fPlayer1.setWallSize(10);
		fPlayer2.setWallSize(10);
		
	}
	
	/**
	 * Each call adds the panels as listeners to the current player objects; only fDeck1Panel gets
	 * deck-change repaints, and it is the only deck panel placed in the view.
	 */
	public void registerListeners() {
			fCastlePanel.setPlayers(fPlayer1, fPlayer2);
			fDeck1Panel.setPlayer(fPlayer1);
			fDeck2Panel.setPlayer(fPlayer2);
			
			fPlayer1.addGameChangeListener(fCastlePanel);
			fPlayer2.addGameChangeListener(fCastlePanel);
			
			fPlayer1.addDeckChangeListener(fDeck1Panel);
	}

	/**
	 * init graphics(only gui)
 	*/
 	public void initGraphics() {
 		
 		setLayout(new GridLayout(1, 1, 0, 0));
 		fIvoryTowerView = new IvoryTowerView();
 		fIvoryTowerView.setLayout(new BorderLayout());
 		
 		
 		fCastlePanel = new CastlePanel(fPlayer1, fPlayer2);
 		fDeck1Panel = new DeckPanel(fPlayer1);
 		fDeck2Panel = new DeckPanel(fPlayer2); 
 		
 		// central
 		fIvoryTowerView.add("Center", fCastlePanel);
 		
 		// floor
 		fIvoryTowerView.add("South", fDeck1Panel);
 		add(fIvoryTowerView);
 		
 		if(!runAsApplication) {
			setVisible(true);
 		}
 	}
 	

 	/**
 	 * The human's panel accepts clicks only while fPlayer1.play blocks, which ends once hasPlayed
 	 * clears the thinking flag. gameOver is checked again after the human's turn so the computer
 	 * never moves after a deciding card.
 	 */
 	public void playGame() {
 		SoundRegistry.getInstance().playWavAudio("resources/sounds/intro.au");
 		
 		while(!gameOver()) {
			
			currentPlayer = fPlayer1;
			otherPlayer = fPlayer2;

			fDeck1Panel.acceptInteraction(true);
			fCastlePanel.repaint();
			fPlayer1.play();
			fDeck1Panel.acceptInteraction(false);
			pause(10);
			
			if(gameOver())break;
			
			currentPlayer = fPlayer2;
			otherPlayer = fPlayer1;
			
			fCastlePanel.repaint();
			fPlayer2.play();
		
			pause(100);
			
		}
		
		// Both checks run in turn, so if both could hold the loss check runs second and its state
		// wins. For example, player 1 at tower 135 gives WIN; player 1 at tower 0 gives LOOSE.
		if(fPlayer1.wins(currentGameCondition) 
			|| fPlayer2.loses(currentGameCondition)) {
				SoundRegistry.getInstance().playWavAudio("resources/sounds/onWin.au");
				GameState = kGAME_STATE_WIN;
				fCastlePanel.repaint();
		}
		if(fPlayer2.wins(currentGameCondition) 
			|| fPlayer1.loses(currentGameCondition)) {
				SoundRegistry.getInstance().playWavAudio("resources/sounds/onLoose.au");
				GameState = kGAME_STATE_LOOSE;
				fCastlePanel.repaint();
		}
		// The result screen shows for five seconds, then the state returns to intro and start's
		// loop begins again.
		pause(5000);
		GameState = kGAME_STATE_INTRO;
		fCastlePanel.repaint();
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
 	 * True as soon as either player meets either condition.
 	 */
 	public boolean gameOver() {
 		
 		return fPlayer1.loses(currentGameCondition) || 
 				fPlayer2.loses(currentGameCondition) ||
 				fPlayer1.wins(currentGameCondition) || 
 				fPlayer2.wins(currentGameCondition);
 	}
 	
	/**
	 * @param argv
	 */
	public static void main(String argv[]) {
		// Must be set before init so sound and image loading take the application path.
		runAsApplication = true;
		Frame   f = new Frame("IvoryTower v0.0 devteam'2000");
		IvoryTower applet = new IvoryTower();
		f.setLayout(new GridLayout(1, 1, 0, 0));
		
		f.add(applet);
		
		f.addWindowListener(new WindowAdapter() {
			public void  windowClosing(WindowEvent we) {
				f.dispose();
				System.exit(0);
			}
		});
 		// init runs before pack so the panels exist and their preferred sizes shape the frame;
 		// start comes last and keeps this thread in the game loop.
 		applet.init();
		f.pack();
		f.setVisible(true);
		f.setResizable(false);
		applet.start();
	}
	
	/**
	 * @param relName
	 * @return the loaded image
	 */
	public static Image loadImage(String relName) {
		
		// In application mode the path is read relative to the working directory and MediaTracker
		// blocks until the image has loaded; in applet mode it is resolved against the code base.
		if(runAsApplication) {
			MediaTracker tracker = new MediaTracker(thisApplet);
			Image imtexture = Toolkit.getDefaultToolkit().getImage(relName);
			tracker.addImage(imtexture, 0);
			try {
				tracker.waitForID(0);
				
				imtexture.getWidth(thisApplet);
				imtexture.getHeight(thisApplet);
			}
			catch(Exception e) {
				GameLogger.log("Exception on Image-Texture Loading", e);
			}
			return imtexture;  
		}
		
		return thisApplet.getImage(thisApplet.getCodeBase(), 
									relName);
	}
	
	
	/* (non-Javadoc)
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		return new Dimension(780, 600);
	}
	
}

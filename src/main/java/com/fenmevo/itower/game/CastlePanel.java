/*
 * Draws every screen of a two-player tower-and-wall card game on an AWT panel: intro, start, play,
 * win and lose, chosen in paint from IvoryTower.GameState. The constructor loads all images and
 * builds a gray copy of the background. stateChanged asks for a repaint, and update goes straight
 * to paint. During play, paintGame builds one frame in the shared offscreen imageBuf in a fixed
 * order (background, the two deck cards, each castle, each player's resources) and then copies it
 * to the screen. Each wall is drawn as up to seven segment images, some before and some after the
 * tower, and the tower painters read pixels back out of imageBuf, so that order decides what
 * overlaps what.
 */
package com.fenmevo.itower.game;

import com.fenmevo.itower.util.GrayImageFilter;
import com.fenmevo.itower.util.TransparentImageFilter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.image.FilteredImageSource;

/**
 * Both player references are read again on every paint, so setPlayers or any change inside a
 * Player shows on the next repaint without other resets.
 */
public class CastlePanel extends Panel
	implements GameChangeListener, ResourceConstants {
		
	/**
	 * fPlayer1 is painted on the left with the blue wall and tower and its data column at x 20;
	 * fPlayer2 is painted on the right in red, with its data at x 685.
	 */
	private Player fPlayer1;
	private Player fPlayer2;
	/**
	 * Holds three resource icons, production0 to production2; paintPlayerData pairs index 0 with
	 * stones, 1 with gems and 2 with monsters.
	 */
	private Image[] imageArray;
	private Image background,wallImage,redTowerImage,blueTowerImage;
	/**
	 * Offscreen frame of 783 by 504 pixels; paintStart and paintIntro replace it on every call,
	 * paintGame draws into the current one, and the tower painters copy pixels back out of it.
	 */
	private Image imageBuf;
	private Image [] blueWallImageArray;
	/**
	 * Top-left x,y of each blue wall segment; row i belongs to blueWall(i+1).gif, and the table's
	 * length sets how many segment images are loaded, here seven.
	 */
	private int [][] blueWallImageOffsets={
						{181,335},{174,345},{371,325},
						{165,351},{219,310},
						{8,362},
						{0,309}};
	private Image [] redWallImageArray;
	/**
	 * Same layout as the blue table for the red wall segments on the right side; row i belongs to
	 * redWall(i+1).gif.
	 */
	private int [][] redWallImageOffsets={
						{466,326},{568,334},{461,316},
						{561,344},{455,315},
						{635,354},
						{622,313}};

	private Image introLogo,introLogo2,introLogo3;
	private Image introCB;
	private Image introCR;
	/**
	 * Gray copy of the background, used as the backdrop of the intro and start screens;
	 * increaseBackColour replaces it with a further filtered copy.
	 */
	private Image MonoBackground;
	private Image looseImage,winImage;
	
	/**
	 * Despite its name, paintPlayerData applies this 24-point bold font to the production rates.
	 */
	private Font storedCounterFont;
	/**
	 * This 12-point font is used for player names, the tower and wall labels and the stored
	 * resource amounts.
	 */
	private Font productionCounterFont;
	
	/**
	 * Grows by 0.1 on each increaseBackColour call and is never reset in this class; its current
	 * value is passed to TransparentImageFilter.
	 */
	private float transpCounter=0;
	
	/**
	 * Loads every image once and keeps the given players. The blocking wait below means
	 * construction only returns once the gray background is ready.
	 */
	CastlePanel(Player p1 , Player p2){
		fPlayer1 = p1;
		fPlayer2 = p2;

		setBackground(Color.black);
	
		background=IvoryTower.loadImage("resources/images/background.jpg");	
		
		// The gray copy is made from the color background's image source; the tracker wait ensures
		// it is fully produced before the first intro or start paint tests it for null and draws
		// it.
		MonoBackground=createImage(new FilteredImageSource(background.getSource(), new GrayImageFilter()));
		MediaTracker mt=new MediaTracker(this);

		mt.addImage(MonoBackground,0);

		try{
			// waitForAll blocks the constructing thread; an interrupt or any other exception is
			// swallowed, so construction carries on with whatever has loaded.
			mt.waitForAll();
		}catch(Exception e){}
		
		imageArray = new Image[3];
	
		// Both arrays take their size from the offset tables, so a new table row also needs a
		// matching image file numbered row index plus one.
		redWallImageArray=new Image[redWallImageOffsets.length];
		blueWallImageArray=new Image[blueWallImageOffsets.length];
	
		// Production icons are numbered from 0, while the wall images below are numbered from 1.
		for(int i=0;i<imageArray.length;i++){
			imageArray[i] = IvoryTower.loadImage("resources/images/production"+i+".jpg");
		}
	
		for(int i=0;i<redWallImageArray.length;i++){
			redWallImageArray[i] = IvoryTower.loadImage("resources/images/redWall"+(i+1)+".gif");
		}
	
		for(int i=0;i<blueWallImageArray.length;i++){
			blueWallImageArray[i] = IvoryTower.loadImage("resources/images/blueWall"+(i+1)+".gif");
		}
	
		wallImage=IvoryTower.loadImage("resources/images/wall3d.gif");
	
		introLogo=IvoryTower.loadImage("resources/images/intrologo.gif");
		introLogo2=IvoryTower.loadImage("resources/images/intrologo2.gif");
		introLogo3=IvoryTower.loadImage("resources/images/intrologo3.gif");
	
		introCB=IvoryTower.loadImage("resources/images/introCB.gif");
		introCR=IvoryTower.loadImage("resources/images/introCR.gif");
	
		blueTowerImage=IvoryTower.loadImage("resources/images/blueTower.gif");
		redTowerImage=IvoryTower.loadImage("resources/images/redTower.gif");
		looseImage=IvoryTower.loadImage("resources/images/loose.gif");
		winImage=IvoryTower.loadImage("resources/images/win.gif");
		
		storedCounterFont=new Font("Helvetica", Font.BOLD, 24);
		productionCounterFont=new Font("Helvetica", Font.PLAIN, 12);
	
		// Component.createImage(width, height) may return null while the panel is not yet
		// displayable; paintStart and paintIntro make their own buffer on every call, and
		// paintGame draws into whichever buffer is here when it runs.
		imageBuf=createImage(783,504);
	}
	
	/**
	 * Only swaps the references; nothing is repainted until the next repaint request.
	 */
	public void setPlayers(Player p1, Player p2){
		
		fPlayer1 = p1;
		fPlayer2 = p2;
	}
	
	/**
	 * Each call raises transpCounter and rebuilds MonoBackground, then blocks until the new image
	 * has been produced, so the next intro or start paint draws a finished image.
	 */
	public void increaseBackColour(){
		transpCounter += .1f;
		
		
		// The filter runs on the current MonoBackground, not on the gray original, so successive
		// calls stack: after three calls the image has passed through filters built with about
		// 0.1, 0.2 and 0.3.
		MonoBackground=createImage(new FilteredImageSource(MonoBackground.getSource(),new TransparentImageFilter(transpCounter)));

		// A new tracker is needed because the image object changed; waiting here keeps paint from
		// drawing a half-produced image.
		MediaTracker mt=new MediaTracker(this);

		mt.addImage(MonoBackground,0);

		try{
			mt.waitForAll();
		}catch(Exception e){}
		
	}
	
	/**
	 * Callback from GameChangeListener; repaint schedules an update call, which in this class goes
	 * directly to paint.
	 */
	public void stateChanged(){
		repaint();
	}
	
	/**
	 * Chooses the screen from IvoryTower.GameState. Any value other than the five kGAME_STATE
	 * constants leaves the panel unpainted.
	 */
	public void paint(Graphics g){
		
		if(IvoryTower.GameState == IvoryTower.kGAME_STATE_PLAYING){
			paintGame(g);
		}
		else if(IvoryTower.GameState == IvoryTower.kGAME_STATE_INTRO){
			paintIntro(g);
		} else if(IvoryTower.GameState == IvoryTower.kGAME_STATE_STARTING){
			paintStart(g);
		} else if(IvoryTower.GameState == IvoryTower.kGAME_STATE_WIN){
			paintWin(g);
		} else if(IvoryTower.GameState == IvoryTower.kGAME_STATE_LOOSE){
			paintLoose(g);
		}
	}
	
	/**
	 * Has an empty body; calling it does nothing.
	 */
	public void playIntro(){
	}

	/**
	 * Shows only the gray background, through a freshly created buffer.
	 */
	public void paintStart(Graphics g){
		// A new buffer on every call also replaces the imageBuf that paintGame later draws into.
		imageBuf=createImage(783,504);
		Graphics Grbuffer=imageBuf.getGraphics();
		
		// When MonoBackground is null, nothing is drawn to the screen at all, because the copy to
		// g sits inside this check.
		if(MonoBackground!=null){
			
			Grbuffer.drawImage(MonoBackground,0,0,this);
	
			g.drawImage(imageBuf,0,0,this);
		}
	}

	/**
	 * Builds the title screen in a fresh buffer: gray backdrop, the logo images layered in order,
	 * the key prompts and, if requested, the help text.
	 */
	public void paintIntro(Graphics g){
		imageBuf=createImage(783,504);
		Graphics Grbuffer=imageBuf.getGraphics();
		
		if(MonoBackground!=null){
			
			// Images are drawn in order, so each later logo covers any earlier one where they
			// overlap.
			Grbuffer.drawImage(MonoBackground,0,0,this);
			
			Grbuffer.drawImage(introLogo3,225,175,this);
			Grbuffer.drawImage(introCB,35,139,this);
			Grbuffer.drawImage(introCR,540,139,this);
			Grbuffer.drawImage(introLogo,120,18,this);
			Grbuffer.drawImage(introLogo2,340,135,this);
		}
		// The prompts and help are drawn even when MonoBackground is null, in which case they land
		// on an empty buffer.
		Grbuffer.setColor(Color.white);
		Grbuffer.drawString("Press 'S' to start ",355,395);
		Grbuffer.drawString("Press 'H' for help",355,415);
		// IvoryTower.showHelp is read on every paint, so a change to it shows only after the next
		// repaint.
		if(IvoryTower.showHelp){
			Grbuffer.drawString("Click a card to play it; a card you can't pay for is discarded.",200,300);
			Grbuffer.drawString("Gray cards cost stones, green cards monsters, purple cards gems.",200,315);
			Grbuffer.drawString("Each turn your production is added to your stones, gems and monsters.",200,330);
			Grbuffer.drawString("A tower above 130 wins, a tower below 1 loses.",200,345);
		}
		g.drawImage(imageBuf,0,0,this);
	}
	
	/**
	 * Blocks the calling thread for mil milliseconds through the static Thread.sleep; an interrupt
	 * ends the wait early and is swallowed.
	 */
	public void pause(int mil){
		try{
			Thread.currentThread().sleep(mil);
		}catch(Exception e){}
	}
	
	/**
	 * Draws straight onto g with no buffer and no backdrop; because update skips the clear, a
	 * repaint request leaves earlier screen content visible around the image. The text is the same
	 * whichever player won.
	 */
	public void paintWin(Graphics g){
		g.setColor(Color.green);
		g.drawImage(winImage,200,100,this);
		g.drawString("Player 1 has won",50,50);
	}
	
	/**
	 * Draws only the loose image at 260,160, straight onto g with no buffer.
	 */
	public void paintLoose(Graphics g){
		g.setColor(Color.blue);
		g.drawImage(looseImage,260,160,this);
	}
	
	/**
	 * Composes one game frame offscreen and then copies it to the screen in a single drawImage
	 * call.
	 */
	public void paintGame(Graphics g) {
			
		// imageBuf is not recreated here, unlike in paintStart and paintIntro.
		Graphics Grbuffer=imageBuf.getGraphics();

		// The background must be drawn first: the tower painters copy pixels back out of imageBuf,
		// and they need the scene already present behind the tower.
		paintBackground(Grbuffer);
	
		paintDeck(Grbuffer);
	
		paintPlayer1Castle(Grbuffer);
		paintPlayer2Castle(Grbuffer);
	
		// Player 1's data column sits at x 20 and player 2's at x 685, both starting at row offset
		// 80.
		paintPlayerData(Grbuffer,fPlayer1,20,80);
		paintPlayerData(Grbuffer,fPlayer2,685,80);
		// The buffer's Graphics is released only after every part has been drawn, and before the
		// finished frame is copied to the screen.
		Grbuffer.dispose();
	
		g.drawImage(imageBuf,0,0,this);
	}
	
	/**
	 * Goes straight to paint and skips the background clear done by the default update, so a
	 * buffered frame is painted over the last one instead of over an emptied panel.
	 */
	public void update(Graphics g){
	
		paint(g);
	}

	/**
	 * Shows the two cards returned by peekTwoCards side by side; an entry that is null is skipped.
	 */
	private void paintDeck(Graphics g) {
		Card[] c = DeckManager.getInstance().peekTwoCards();
		
		if(c[0] != null) {
			
			// The two card origins are 100 px apart on the same row. Setting an origin changes the
			// Card object itself before paintAsDeck is called.
			c[0].setOrigin(new Point(256,12));
			c[0].paintAsDeck(g,this);
		}
		
		if(c[1] != null) {
			c[1].setOrigin(new Point(356,12));
			c[1].paintAsDeck(g,this);
		}
	}
	
	public void paintPlayer1Castle(Graphics g){
		
		int towersize = fPlayer1.getTowerSize();
		int wallsize = fPlayer1.getWallSize();
		
		// The wall painter also draws the tower between its segments, so the tower is not painted
		// separately here.
		paintPlayer1Wall(g,wallsize);
		
		g.setColor(Color.white);
		g.setFont(productionCounterFont);
		
		g.setColor(Color.cyan);
		// The label's y is 270 - towersize + 117 = 387 - towersize, so it rises one pixel per
		// tower point; with towersize 20 it sits at y 367.
		g.drawString(String.valueOf(fPlayer1.getTowerSize()),130,270 - towersize + 117);
		
		g.setColor(Color.white);
		// The wall label has a fixed position and does not move with the wall's height.
		g.drawString(String.valueOf(fPlayer1.getWallSize()),325,430);
	}
	
	/**
	 * Draws the top sizeY rows of the blue tower image with their bottom edge at y 139+h, so the
	 * tower grows upward as towersize grows.
	 */
	public void paintPlayer1Tower(Graphics g){
	
		int towersize = fPlayer1.getTowerSize();
		
		int h=blueTowerImage.getHeight(this);
		// h/100 is integer division before Math.round, so step is h/100 rounded down; h 250 gives
		// 2, and an image under 100 px tall, or one whose height is not yet known (getHeight
		// returns -1), gives a step of 0 or below.
		int step=Math.round(h/100);
		
		// Example: towersize 20 with step 2 shows 40 rows of the tower image.
		int sizeY=towersize*step;
		
		// The height is kept at one row or more, so the offscreen tile always has a positive
		// height.
		if(sizeY<=0){
			sizeY=1;
		}

		// copy the background behind the tower, then draw only the visible top part
		Image clippedBuf=createImage(blueTowerImage.getWidth(this),sizeY);
		Graphics Grbuffer=clippedBuf.getGraphics();

		// Shifting by (-35, -((139+h)-sizeY)) places the buffer region that starts at x 35, y
		// (139+h)-sizeY at the tile's origin; with h 250 and sizeY 40, the copy starts at y 349.
		Grbuffer.drawImage(imageBuf,-35,-((139+h)-sizeY),this);
		// Drawn at 0,0 into a tile only sizeY rows tall, so only the image's top rows fit, over
		// the copied scene.
		Grbuffer.drawImage(blueTowerImage,0,0,this);
		Grbuffer.dispose();

		// Pasted back at the same spot the scene was copied from, so the copied pixels line up
		// exactly with what is already in the buffer.
		g.drawImage(clippedBuf,35,(139+h)-sizeY,blueTowerImage.getWidth(this),sizeY,this);
	}

	/**
	 * Mirror of paintPlayer1Tower for fPlayer2, using the red image with the copy and paste at x
	 * 540.
	 */
	public void paintPlayer2Tower(Graphics g){
		
		int towersize = fPlayer2.getTowerSize();
		
		int h=redTowerImage.getHeight(this);
		int step=Math.round(h/100);
		
		int sizeY=towersize*step;
		
		if(sizeY<=0){
			sizeY=1;
		}

		Image clippedBuf=createImage(redTowerImage.getWidth(this),sizeY);
		Graphics Grbuffer=clippedBuf.getGraphics();

		Grbuffer.drawImage(imageBuf,-540,-((139+h)-sizeY),this);
		Grbuffer.drawImage(redTowerImage,0,0,this);
		Grbuffer.dispose();

		// Drawn at the tile's own size, which matches the red tower image's width and sizeY.
		g.drawImage(clippedBuf,540,(139+h)-sizeY,this);
	}

	/**
	 * Splits wallsize into full segments of 13 points each plus a part-built one. Even-numbered
	 * segments 2, 4 and 6 are drawn before the tower so it covers them; segments 0, 1, 3 and 5 are
	 * drawn after it, in front.
	 */
	public void paintPlayer1Wall(Graphics g,int wallsize){
		
		// Each wall segment stands for 13 wall points.
		int kSTEP=13;
		
		int dx=0;
		int dy=0;
		
		//remainder= the rest after dividing with STEP (= modulo)
		int remainder=wallsize%kSTEP;
		
		//div=the div between the wallsize and STEP
		int div=wallsize/kSTEP;

		// partially built segment (even index): drawn behind the tower
		if(div<=6){
			// Example: wallsize 30 gives div 2 and remainder 4, so segment 2 is part-built and
			// even, and is drawn here, behind the tower.
			if(div%2==0){
				dx=blueWallImageArray[div].getWidth(this);
				dy=blueWallImageArray[div].getHeight(this);
			
				
				// stepY is dy/13 rounded down, and dtr is the height the remainder earns; with dy
				// 52, stepY is 4, a remainder of 4 gives 16 rows, and dl is 36.
				int stepY=dy/kSTEP;
				int dtr=remainder*stepY;
				int dl=dy-dtr;
				// The whole segment image is scaled into dx by dtr with its bottom at offsetY+dy,
				// so it grows upward as the remainder rises; a remainder of 0 gives a height of 0.
				g.drawImage(blueWallImageArray[div],blueWallImageOffsets[div][0],blueWallImageOffsets[div][1]+dl,dx,dtr,this);
			}
		}
		
		// Case k draws segments 0 to k-1 at full size; div 3, for example, draws segment 2, then
		// the tower, then segments 0 and 1.
		switch(div){
			case 0:
				paintPlayer1Tower(g);
				break;
			case 1:
				paintPlayer1Tower(g);
				g.drawImage(blueWallImageArray[0],blueWallImageOffsets[0][0],blueWallImageOffsets[0][1],blueWallImageArray[0].getWidth(this),blueWallImageArray[0].getHeight(this),this);
				break;
			case 2:
				paintPlayer1Tower(g);
				g.drawImage(blueWallImageArray[0],blueWallImageOffsets[0][0],blueWallImageOffsets[0][1],blueWallImageArray[0].getWidth(this),blueWallImageArray[0].getHeight(this),this);
				g.drawImage(blueWallImageArray[1],blueWallImageOffsets[1][0],blueWallImageOffsets[1][1],blueWallImageArray[1].getWidth(this),blueWallImageArray[1].getHeight(this),this);
				break;
			case 3:
				g.drawImage(blueWallImageArray[2],blueWallImageOffsets[2][0],blueWallImageOffsets[2][1],blueWallImageArray[2].getWidth(this),blueWallImageArray[2].getHeight(this),this);
				paintPlayer1Tower(g);
				g.drawImage(blueWallImageArray[0],blueWallImageOffsets[0][0],blueWallImageOffsets[0][1],blueWallImageArray[0].getWidth(this),blueWallImageArray[0].getHeight(this),this);
				g.drawImage(blueWallImageArray[1],blueWallImageOffsets[1][0],blueWallImageOffsets[1][1],blueWallImageArray[1].getWidth(this),blueWallImageArray[1].getHeight(this),this);
				break;
			case 4:
				g.drawImage(blueWallImageArray[2],blueWallImageOffsets[2][0],blueWallImageOffsets[2][1],blueWallImageArray[2].getWidth(this),blueWallImageArray[2].getHeight(this),this);
				paintPlayer1Tower(g);
				g.drawImage(blueWallImageArray[0],blueWallImageOffsets[0][0],blueWallImageOffsets[0][1],blueWallImageArray[0].getWidth(this),blueWallImageArray[0].getHeight(this),this);
				g.drawImage(blueWallImageArray[1],blueWallImageOffsets[1][0],blueWallImageOffsets[1][1],blueWallImageArray[1].getWidth(this),blueWallImageArray[1].getHeight(this),this);
				g.drawImage(blueWallImageArray[3],blueWallImageOffsets[3][0],blueWallImageOffsets[3][1],blueWallImageArray[3].getWidth(this),blueWallImageArray[3].getHeight(this),this);
				break;
			case 5:
				g.drawImage(blueWallImageArray[4],blueWallImageOffsets[4][0],blueWallImageOffsets[4][1],blueWallImageArray[4].getWidth(this),blueWallImageArray[4].getHeight(this),this);
				g.drawImage(blueWallImageArray[2],blueWallImageOffsets[2][0],blueWallImageOffsets[2][1],blueWallImageArray[2].getWidth(this),blueWallImageArray[2].getHeight(this),this);
				paintPlayer1Tower(g);
				g.drawImage(blueWallImageArray[0],blueWallImageOffsets[0][0],blueWallImageOffsets[0][1],blueWallImageArray[0].getWidth(this),blueWallImageArray[0].getHeight(this),this);
				g.drawImage(blueWallImageArray[1],blueWallImageOffsets[1][0],blueWallImageOffsets[1][1],blueWallImageArray[1].getWidth(this),blueWallImageArray[1].getHeight(this),this);
				g.drawImage(blueWallImageArray[3],blueWallImageOffsets[3][0],blueWallImageOffsets[3][1],blueWallImageArray[3].getWidth(this),blueWallImageArray[3].getHeight(this),this);
				break;
			case 6:
				g.drawImage(blueWallImageArray[4],blueWallImageOffsets[4][0],blueWallImageOffsets[4][1],blueWallImageArray[4].getWidth(this),blueWallImageArray[4].getHeight(this),this);
				g.drawImage(blueWallImageArray[2],blueWallImageOffsets[2][0],blueWallImageOffsets[2][1],blueWallImageArray[2].getWidth(this),blueWallImageArray[2].getHeight(this),this);
				paintPlayer1Tower(g);
				g.drawImage(blueWallImageArray[0],blueWallImageOffsets[0][0],blueWallImageOffsets[0][1],blueWallImageArray[0].getWidth(this),blueWallImageArray[0].getHeight(this),this);
				g.drawImage(blueWallImageArray[1],blueWallImageOffsets[1][0],blueWallImageOffsets[1][1],blueWallImageArray[1].getWidth(this),blueWallImageArray[1].getHeight(this),this);
				g.drawImage(blueWallImageArray[3],blueWallImageOffsets[3][0],blueWallImageOffsets[3][1],blueWallImageArray[3].getWidth(this),blueWallImageArray[3].getHeight(this),this);
				g.drawImage(blueWallImageArray[5],blueWallImageOffsets[5][0],blueWallImageOffsets[5][1],blueWallImageArray[5].getWidth(this),blueWallImageArray[5].getHeight(this),this);
				break;
			case 7:
				g.drawImage(blueWallImageArray[6],blueWallImageOffsets[6][0],blueWallImageOffsets[6][1],blueWallImageArray[6].getWidth(this),blueWallImageArray[6].getHeight(this),this);
				g.drawImage(blueWallImageArray[4],blueWallImageOffsets[4][0],blueWallImageOffsets[4][1],blueWallImageArray[4].getWidth(this),blueWallImageArray[4].getHeight(this),this);
				g.drawImage(blueWallImageArray[2],blueWallImageOffsets[2][0],blueWallImageOffsets[2][1],blueWallImageArray[2].getWidth(this),blueWallImageArray[2].getHeight(this),this);
				paintPlayer1Tower(g);
				g.drawImage(blueWallImageArray[0],blueWallImageOffsets[0][0],blueWallImageOffsets[0][1],blueWallImageArray[0].getWidth(this),blueWallImageArray[0].getHeight(this),this);
				g.drawImage(blueWallImageArray[1],blueWallImageOffsets[1][0],blueWallImageOffsets[1][1],blueWallImageArray[1].getWidth(this),blueWallImageArray[1].getHeight(this),this);
				g.drawImage(blueWallImageArray[3],blueWallImageOffsets[3][0],blueWallImageOffsets[3][1],blueWallImageArray[3].getWidth(this),blueWallImageArray[3].getHeight(this),this);
				g.drawImage(blueWallImageArray[5],blueWallImageOffsets[5][0],blueWallImageOffsets[5][1],blueWallImageArray[5].getWidth(this),blueWallImageArray[5].getHeight(this),this);
				break;
			// Reached for div above 7, that is wallsize 104 and up; it draws the same full wall as
			// case 7, and no part-built segment follows because div is over 6.
			default:
				g.drawImage(blueWallImageArray[6],blueWallImageOffsets[6][0],blueWallImageOffsets[6][1],blueWallImageArray[6].getWidth(this),blueWallImageArray[6].getHeight(this),this);
				g.drawImage(blueWallImageArray[4],blueWallImageOffsets[4][0],blueWallImageOffsets[4][1],blueWallImageArray[4].getWidth(this),blueWallImageArray[4].getHeight(this),this);
				g.drawImage(blueWallImageArray[2],blueWallImageOffsets[2][0],blueWallImageOffsets[2][1],blueWallImageArray[2].getWidth(this),blueWallImageArray[2].getHeight(this),this);
				paintPlayer1Tower(g);
				g.drawImage(blueWallImageArray[0],blueWallImageOffsets[0][0],blueWallImageOffsets[0][1],blueWallImageArray[0].getWidth(this),blueWallImageArray[0].getHeight(this),this);
				g.drawImage(blueWallImageArray[1],blueWallImageOffsets[1][0],blueWallImageOffsets[1][1],blueWallImageArray[1].getWidth(this),blueWallImageArray[1].getHeight(this),this);
				g.drawImage(blueWallImageArray[3],blueWallImageOffsets[3][0],blueWallImageOffsets[3][1],blueWallImageArray[3].getWidth(this),blueWallImageArray[3].getHeight(this),this);
				g.drawImage(blueWallImageArray[5],blueWallImageOffsets[5][0],blueWallImageOffsets[5][1],blueWallImageArray[5].getWidth(this),blueWallImageArray[5].getHeight(this),this);
				break;
		}

		// partially built segment (odd index or first): drawn in front of the tower
		if(div<=6){
			// Segment 0 and the odd segments 1, 3 and 5 are drawn in front of the tower, matching
			// where the switch draws them at full size.
			if(div%2!=0 || div==0){
				dx=blueWallImageArray[div].getWidth(this);
				dy=blueWallImageArray[div].getHeight(this);
			
				
				int stepY=dy/kSTEP;
				int dtr=remainder*stepY;
				int dl=dy-dtr;
				g.drawImage(blueWallImageArray[div],blueWallImageOffsets[div][0],blueWallImageOffsets[div][1]+dl,dx,dtr,this);
			}
		}
		
		
	}

	/**
	 * Mirror of paintPlayer1Castle for fPlayer2; the tower label's y is 275 - towersize + 117 =
	 * 392 - towersize at x 620, and the wall label is fixed at 490,410.
	 */
	public void paintPlayer2Castle(Graphics g){
		
		int towersize = fPlayer2.getTowerSize();
		int wallsize = fPlayer2.getWallSize();
		
		paintPlayer2Wall(g,wallsize);
		
		g.setFont(productionCounterFont);
		
		g.setColor(Color.red);
		g.drawString(String.valueOf(fPlayer2.getTowerSize()),620,275 - towersize + 117);
		
		g.setColor(Color.white);
		g.drawString(String.valueOf(fPlayer2.getWallSize()),490,410);
	}
	
	/**
	 * Same segment scheme as paintPlayer1Wall, using the red images and offsets and
	 * paintPlayer2Tower.
	 */
	public void paintPlayer2Wall(Graphics g,int wallsize){

		int kSTEP=13;
		
		int dx=0;
		int dy=0;
		
		//remainder= the rest after dividing with STEP (= modulo)
		int remainder=wallsize%kSTEP;
		
		//div=the div between the wallsize and STEP
		int div=wallsize/kSTEP;

		// As on the blue side, a part-built even segment is drawn before the tower so it stays
		// behind it.
		if(div<=6){
			if(div%2==0){
				dx=redWallImageArray[div].getWidth(this);
				dy=redWallImageArray[div].getHeight(this);
			
				
				int stepY=dy/kSTEP;
				int dtr=remainder*stepY;
				int dl=dy-dtr;
				g.drawImage(redWallImageArray[div],redWallImageOffsets[div][0],redWallImageOffsets[div][1]+dl,dx,dtr,this);
			}
		}
		
		// Full red segments use the same back and front order as the blue switch.
		switch(div){
			case 0:
				paintPlayer2Tower(g);
				break;
			case 1:
				paintPlayer2Tower(g);
				g.drawImage(redWallImageArray[0],redWallImageOffsets[0][0],redWallImageOffsets[0][1],redWallImageArray[0].getWidth(this),redWallImageArray[0].getHeight(this),this);
				break;
			case 2:
				paintPlayer2Tower(g);
				g.drawImage(redWallImageArray[0],redWallImageOffsets[0][0],redWallImageOffsets[0][1],redWallImageArray[0].getWidth(this),redWallImageArray[0].getHeight(this),this);
				g.drawImage(redWallImageArray[1],redWallImageOffsets[1][0],redWallImageOffsets[1][1],redWallImageArray[1].getWidth(this),redWallImageArray[1].getHeight(this),this);
				break;
			case 3:
				g.drawImage(redWallImageArray[2],redWallImageOffsets[2][0],redWallImageOffsets[2][1],redWallImageArray[2].getWidth(this),redWallImageArray[2].getHeight(this),this);
				paintPlayer2Tower(g);
				g.drawImage(redWallImageArray[0],redWallImageOffsets[0][0],redWallImageOffsets[0][1],redWallImageArray[0].getWidth(this),redWallImageArray[0].getHeight(this),this);
				g.drawImage(redWallImageArray[1],redWallImageOffsets[1][0],redWallImageOffsets[1][1],redWallImageArray[1].getWidth(this),redWallImageArray[1].getHeight(this),this);
				break;
			case 4:
				g.drawImage(redWallImageArray[2],redWallImageOffsets[2][0],redWallImageOffsets[2][1],redWallImageArray[2].getWidth(this),redWallImageArray[2].getHeight(this),this);
				paintPlayer2Tower(g);
				g.drawImage(redWallImageArray[0],redWallImageOffsets[0][0],redWallImageOffsets[0][1],redWallImageArray[0].getWidth(this),redWallImageArray[0].getHeight(this),this);
				g.drawImage(redWallImageArray[1],redWallImageOffsets[1][0],redWallImageOffsets[1][1],redWallImageArray[1].getWidth(this),redWallImageArray[1].getHeight(this),this);
				g.drawImage(redWallImageArray[3],redWallImageOffsets[3][0],redWallImageOffsets[3][1],redWallImageArray[3].getWidth(this),redWallImageArray[3].getHeight(this),this);
				break;
			case 5:
				g.drawImage(redWallImageArray[4],redWallImageOffsets[4][0],redWallImageOffsets[4][1],redWallImageArray[4].getWidth(this),redWallImageArray[4].getHeight(this),this);
				g.drawImage(redWallImageArray[2],redWallImageOffsets[2][0],redWallImageOffsets[2][1],redWallImageArray[2].getWidth(this),redWallImageArray[2].getHeight(this),this);
				paintPlayer2Tower(g);
				g.drawImage(redWallImageArray[0],redWallImageOffsets[0][0],redWallImageOffsets[0][1],redWallImageArray[0].getWidth(this),redWallImageArray[0].getHeight(this),this);
				g.drawImage(redWallImageArray[1],redWallImageOffsets[1][0],redWallImageOffsets[1][1],redWallImageArray[1].getWidth(this),redWallImageArray[1].getHeight(this),this);
				g.drawImage(redWallImageArray[3],redWallImageOffsets[3][0],redWallImageOffsets[3][1],redWallImageArray[3].getWidth(this),redWallImageArray[3].getHeight(this),this);
				break;
			case 6:
				g.drawImage(redWallImageArray[4],redWallImageOffsets[4][0],redWallImageOffsets[4][1],redWallImageArray[4].getWidth(this),redWallImageArray[4].getHeight(this),this);
				g.drawImage(redWallImageArray[2],redWallImageOffsets[2][0],redWallImageOffsets[2][1],redWallImageArray[2].getWidth(this),redWallImageArray[2].getHeight(this),this);
				paintPlayer2Tower(g);
				g.drawImage(redWallImageArray[0],redWallImageOffsets[0][0],redWallImageOffsets[0][1],redWallImageArray[0].getWidth(this),redWallImageArray[0].getHeight(this),this);
				g.drawImage(redWallImageArray[1],redWallImageOffsets[1][0],redWallImageOffsets[1][1],redWallImageArray[1].getWidth(this),redWallImageArray[1].getHeight(this),this);
				g.drawImage(redWallImageArray[3],redWallImageOffsets[3][0],redWallImageOffsets[3][1],redWallImageArray[3].getWidth(this),redWallImageArray[3].getHeight(this),this);
				g.drawImage(redWallImageArray[5],redWallImageOffsets[5][0],redWallImageOffsets[5][1],redWallImageArray[5].getWidth(this),redWallImageArray[5].getHeight(this),this);
				break;
			case 7:
				g.drawImage(redWallImageArray[6],redWallImageOffsets[6][0],redWallImageOffsets[6][1],redWallImageArray[6].getWidth(this),redWallImageArray[6].getHeight(this),this);
				g.drawImage(redWallImageArray[4],redWallImageOffsets[4][0],redWallImageOffsets[4][1],redWallImageArray[4].getWidth(this),redWallImageArray[4].getHeight(this),this);
				g.drawImage(redWallImageArray[2],redWallImageOffsets[2][0],redWallImageOffsets[2][1],redWallImageArray[2].getWidth(this),redWallImageArray[2].getHeight(this),this);
				paintPlayer2Tower(g);
				g.drawImage(redWallImageArray[0],redWallImageOffsets[0][0],redWallImageOffsets[0][1],redWallImageArray[0].getWidth(this),redWallImageArray[0].getHeight(this),this);
				g.drawImage(redWallImageArray[1],redWallImageOffsets[1][0],redWallImageOffsets[1][1],redWallImageArray[1].getWidth(this),redWallImageArray[1].getHeight(this),this);
				g.drawImage(redWallImageArray[3],redWallImageOffsets[3][0],redWallImageOffsets[3][1],redWallImageArray[3].getWidth(this),redWallImageArray[3].getHeight(this),this);
				g.drawImage(redWallImageArray[5],redWallImageOffsets[5][0],redWallImageOffsets[5][1],redWallImageArray[5].getWidth(this),redWallImageArray[5].getHeight(this),this);
				break;
			default:
				g.drawImage(redWallImageArray[6],redWallImageOffsets[6][0],redWallImageOffsets[6][1],redWallImageArray[6].getWidth(this),redWallImageArray[6].getHeight(this),this);
				g.drawImage(redWallImageArray[4],redWallImageOffsets[4][0],redWallImageOffsets[4][1],redWallImageArray[4].getWidth(this),redWallImageArray[4].getHeight(this),this);
				g.drawImage(redWallImageArray[2],redWallImageOffsets[2][0],redWallImageOffsets[2][1],redWallImageArray[2].getWidth(this),redWallImageArray[2].getHeight(this),this);
				paintPlayer2Tower(g);
				g.drawImage(redWallImageArray[0],redWallImageOffsets[0][0],redWallImageOffsets[0][1],redWallImageArray[0].getWidth(this),redWallImageArray[0].getHeight(this),this);
				g.drawImage(redWallImageArray[1],redWallImageOffsets[1][0],redWallImageOffsets[1][1],redWallImageArray[1].getWidth(this),redWallImageArray[1].getHeight(this),this);
				g.drawImage(redWallImageArray[3],redWallImageOffsets[3][0],redWallImageOffsets[3][1],redWallImageArray[3].getWidth(this),redWallImageArray[3].getHeight(this),this);
				g.drawImage(redWallImageArray[5],redWallImageOffsets[5][0],redWallImageOffsets[5][1],redWallImageArray[5].getWidth(this),redWallImageArray[5].getHeight(this),this);
				break;
		}

		// A part-built odd segment, or segment 0, goes in front of the tower.
		if(div<=6){
			if(div%2!=0 || div==0){
				dx=redWallImageArray[div].getWidth(this);
				dy=redWallImageArray[div].getHeight(this);
			
				
				int stepY=dy/kSTEP;
				int dtr=remainder*stepY;
				int dl=dy-dtr;
				g.drawImage(redWallImageArray[div],redWallImageOffsets[div][0],redWallImageOffsets[div][1]+dl,dx,dtr,this);
			}
		}
		
		
	}

	/**
	 * Drawn first in paintGame, so every later part of the frame lands on top of it.
	 */
	public void paintBackground(Graphics g){
		
		g.drawImage(background,0,0,this);
	}
	
	/**
	 * Draws one player's column: a name above three icon rows, each row showing the stored amount
	 * and the production rate for one resource.
	 */
	public void paintPlayerData(Graphics g, Player player, int xoff, int yoff){
	
		int [] storedArr=new int[3];
		int [] productionArr=new int[3];
	
		storedArr[0]=player.getStones();
		storedArr[1]=player.getGems();
		storedArr[2]=player.getMonsters();
	
		productionArr[0]=player.getStoneProduction();
		productionArr[1]=player.getGemProduction();
		productionArr[2]=player.getMonsterProduction();
	
		// Rows are placed at yoff*(i+1); with yoff 80 the icons sit at y 80, 160 and 240.
		for(int i=0;i<imageArray.length;i++){
			g.drawImage(imageArray[i],xoff,yoff*(i+1),this);
		
			g.setFont(productionCounterFont);
			// The name is drawn at y yoff-60 (20 here) on each of the three passes, always at the
			// same spot, in whatever colour is current at that point.
			g.drawString( player.getName(),xoff,yoff-60);
		
			// Compares references, so the green box only appears when IvoryTower.currentPlayer is
			// this exact Player object; the box spans 100 by 20 px starting at xoff-5, yoff-73,
			// around the name.
			if(IvoryTower.currentPlayer==player){
				g.setColor(Color.green);
				g.drawRect(xoff-5,yoff-73,100,20);
			}
		
			g.setColor(Color.darkGray);
			// The stored amount uses the 12-point font set just above for the name, 68 px below
			// the icon's top edge.
			g.drawString(String.valueOf(storedArr[i]),18+xoff,68+yoff*(i+1));
			
			g.setColor(Color.white);
			g.setFont(storedCounterFont);
			// The production rate uses the 24-point bold font, 25 px below the icon's top edge;
			// the font is set back to 12 point at the start of the next pass.
			g.drawString(String.valueOf(productionArr[i]),7+xoff,25+yoff*(i+1));
		
		}
	}



	/**
	 * Draws only the three resource icons at x 500, in rows at y 80, 160 and 240, with no name or
	 * numbers.
	 */
	public void paintPlayer2(Graphics g){

		int xoff=500;
		int yoff=80;

		for(int i=0;i<imageArray.length;i++){
			g.drawImage(imageArray[i],xoff,yoff*(i+1),this);
		}

	}

	/**
	 * Layout managers size the panel to 780 by 550.
	 */
	public Dimension getPreferredSize(){
		return new Dimension(780, 550);

	}
}

/*
 * Draws one card in a Java AWT panel and passes play and cost checks on to its CardModel. On the
 * first paint it cuts the card's picture out of a shared sheet image, builds a gray, translucent
 * copy and waits for it with a MediaTracker; later paints reuse both images. paint lays the gray
 * copy and a CAN'T PLAY label over the card when the current player cannot pay, and paintAsDeck
 * does so for a card that has not been executed. The weight field is scratch space filled in by
 * the computer player's scoring.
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
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.StringTokenizer;

public class Card {

    static private Font titleFont = new Font("Helvetica", Font.BOLD, 12); 
    static private Font messageFont = new Font("Helvetica", Font.BOLD, 12); 
    static private Font costFont = new Font("Helvetica", Font.BOLD, 12); 
    
    private Point origin = new Point(0, 0);
    private Point referenceToGraphic; // column and row
    /**
     * 96 by 126 pixels, used both as the size drawn on screen and as the cell size on the sheet,
     * so the crop in cropCard depends on it.
     */
    private Dimension size = new Dimension(101-5, 133-7);
    private Image fImage;
    private CardModel model;
    private boolean isDiscarded = false;
    private boolean isSelected = false;
    private Image fCroppedCardImage;  
    private Image fShadowedCardImage;
    private boolean isCropped = false;
    private boolean isExecutable = true;

    /**
     * Set by execute and cleared by setDiscarded(true); paintAsDeck reads it to choose the gray
     * look, and reset leaves it unchanged.
     */
    private boolean hasBeenExecuted = false;
    
    //Used in the computer player
    private int fWeight = 0;

    public Card(
        CardModel model,
        Image image, Point infoLocation) {
        referenceToGraphic = infoLocation;
        fImage = image;
        this.model = model;
    }

    public CardModel getModel() {
        return model;
    }

    public int getCost() {
        return model.getCost();
    }

    /**
     * The model runs its command and charges the cost before the flag is set, so an exception from
     * the command leaves the card unexecuted.
     */
    public void execute() {
        model.execute();
        hasBeenExecuted = true;
    }

    public boolean canExecute() {
        return model.canExecute();
    }

    public String getName() {
        return model.getName();
    }

    /**
     * Discarding also marks the card as not executed, which makes paintAsDeck draw it grayed;
     * setDiscarded(false) sets hasBeenExecuted back to true.
     */
    public void setDiscarded(boolean b) {
        hasBeenExecuted = !b;
        isDiscarded = b;
    }

    private boolean isDiscarded() {
        return isDiscarded;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void reset() {
        isSelected = false;
        isDiscarded = false;
    }

    /**
     * Crops cell (column, row) of the sheet: column 2, row 1 starts at pixel (192, 126) and spans
     * 96 by 126.
     */
    public void cropCard(Graphics g, Panel panel) {
        // Cut this card's picture out of the shared card sheet
        fCroppedCardImage =
            panel.createImage(
                new FilteredImageSource(
                    fImage.getSource(),
                    new CropImageFilter(
                        referenceToGraphic.x * size.width,
                        referenceToGraphic.y * size.height,
                        size.width,
                        size.height)));
        
    }

    public void paint(Graphics g, Panel panel) {
        // Painting clears the selection flag, so paintSelection has to run after paint for the
        // card to count as selected.
        isSelected = false;
        if (!isCropped) {
            cropCard(g, panel);
            // Value handed to TransparentImageFilter: 0.6 when run as an application, 0.3
            // otherwise.
            float transp = .6f;
            
            if (!IvoryTower.runAsApplication) {
                transp = .3f;
            }
            fShadowedCardImage =
                panel.createImage(
                    new FilteredImageSource(
                        fCroppedCardImage.getSource(),
                        new GrayImageFilter()));
                        
            fShadowedCardImage =
                panel.createImage(
                    new FilteredImageSource(
                        fShadowedCardImage.getSource(),
                        new TransparentImageFilter(transp)));

            // Blocks until the filtered image is fully produced; isCropped is set only when the
            // wait returns normally, so an interrupted wait repeats the whole preparation on the
            // next paint.
            MediaTracker mt = new MediaTracker(panel);
            mt.addImage(fShadowedCardImage, 0);
            try {
                mt.waitForAll();
                isCropped = true;
            }
            catch (Exception e) {
            }
        }
            // The open card is always drawn, and the gray overlay follows only when the current
            // player cannot pay the cost.
            paintOpenCard(g, panel);
            if (!canExecute()) {
                paintShadow(g, panel);
            }
    }

    public void setOrigin(Point p) {
        origin = p;
    }

    private void paintShadow(Graphics g, Panel panel) {
        int x = origin.x;
        int y = origin.y;
        // Fills with whatever color the Graphics holds, black after paintOpenCard, before the
        // translucent gray copy is laid on top.
        g.fillRect(x, y, size.width, size.height);
        g.drawImage(fShadowedCardImage, x, y, panel); 
        g.setColor(Color.red);
        g.drawRect(x, y, size.width, size.height);
        x = x + 1;
        y = y + 1;     
        g.setColor(Color.black);
        g.setFont(titleFont);
        g.drawString(model.getName(), x + 8, y + 13);
        
        
        g.setFont(messageFont); 
        drawActionTitle(g, model.getActionTitle(), x + 5, y + 90);
        
        g.setFont(costFont);
        g.drawString("" + model.getCost(), x + 77, y + 115);
        g.setColor(Color.red);
        g.drawString("CAN'T PLAY", x + 17, y + 65);
    }

    private void paintDiscardedView(Graphics g, Panel panel) {
        int x = origin.x;
        int y = origin.y;
        g.setColor(Color.blue);
        g.drawRect(x + 10, y + 10, size.width - 20, size.height - 20);
        g.drawRect(x + 15, y + 15, size.width - 30, size.height - 30);
        g.drawRect(x + 20, y + 20, size.width - 40, size.height - 40);
        g.drawString("DISCARDED", x + 30, y + 30);
    }

    /**
     * Same image preparation as paint, with 0.4 instead of 0.3 outside application mode; unlike
     * paint it draws nothing until the images are ready, and it grays by execution state rather
     * than by cost.
     */
    public void paintAsDeck(Graphics g, Panel panel) {
        if (!isCropped) {
            cropCard(g, panel);
            float transp = .6f;
            
            if (!IvoryTower.runAsApplication) {
                transp = .4f;
            }
            fShadowedCardImage =
                panel.createImage(
                    new FilteredImageSource(
                        fCroppedCardImage.getSource(),
                        new GrayImageFilter()));
                        
            fShadowedCardImage =
                panel.createImage(
                    new FilteredImageSource(
                        fShadowedCardImage.getSource(),
                        new TransparentImageFilter(transp)));

            MediaTracker mt = new MediaTracker(panel);
            mt.addImage(fShadowedCardImage, 0);
            try {
                mt.waitForAll();
                isCropped = true;
            }
            catch (Exception e) {
            }
        }
        if (isCropped) {
            paintOpenCard(g, panel);
            if (!hasBeenExecuted) {
                paintShadow(g, panel);
            }
        }
    }

    private void paintClosedCard(Graphics g, Panel panel) {
        int x = origin.x;
        int y = origin.y;
        g.setColor(Color.red);
        g.fillRect(x, y, size.width, size.height);
    }

    /**
     * Marks the card selected and draws a 4-pixel frame as four nested rectangles, each one pixel
     * further in.
     */
    public void paintSelection(Graphics g, Color c) {
        isSelected = true;
        int x = origin.x;
        int y = origin.y;
        g.setColor(c);
        g.drawRect(x, y, size.width, size.height);
        g.drawRect(x + 1, y + 1, size.width - 2, size.height - 2);
        g.drawRect(x + 2, y + 2, size.width - 4, size.height - 4);
        g.drawRect(x + 3, y + 3, size.width - 6, size.height - 6);
    }

    /**
     * Layers a black fill, the cropped picture and a white outline, then writes name, action text
     * and cost one pixel in from the origin; origin (10, 20) puts the cost at (88, 136).
     */
    private void paintOpenCard(Graphics g, Panel panel) {
        int x = origin.x;
        int y = origin.y;
        g.setColor(Color.black);
        g.fillRect(x, y, size.width, size.height);
        
        g.setColor(Color.white);
        g.drawImage(fCroppedCardImage, x, y, panel);
        g.drawRect(x, y, size.width, size.height);        
        
        g.setColor(Color.black);
        g.setFont(titleFont);
        x = x + 1;
        y = y + 1;
        g.drawString(model.getName(), x + 8, y + 13);
        
        g.setFont(messageFont);
        
        drawActionTitle(g, model.getActionTitle(), x + 5, y + 20 + 70);
        
        g.setFont(costFont);
        g.drawString("" + model.getCost(), x + 77, y + 115);


    }
    
    // Draws up to three lines of two words each
    private void drawActionTitle(
        Graphics g, 
        String title,
        int x, int y) 
    {
    
        // Splits on whitespace and draws two tokens per line, 14 pixels apart: "Add 5 to your
        // tower" gives "Add 5", "to your", "tower", and tokens past the sixth are not drawn.
        StringTokenizer stz = new StringTokenizer(title);
        int counter = 0;
        
        for (int i = 0; i < 3; i++) {
            String st1 = null;
            String st2 = null;
            String line = "";
            if (stz.hasMoreTokens()) {
                st1 = stz.nextToken();
            }
            if (stz.hasMoreTokens()) {
                st2 = stz.nextToken();
            }
            if (st1 != null) {
                line = st1;
            }
            if (st2 != null) {
                line = line + " " + st2;
            }
            g.drawString(line, x + 2, y + 14*i);
        }
    
    }

    /**
     * Strict bounds, so a point on the edge is not a hit; with origin (10, 20), x must be 11 to
     * 105 and y 21 to 145.
     */
    public boolean isHit(int x, int y) {
        return x > origin.x
            && x < origin.x + size.width
            && y > origin.y
            && y < origin.y + size.height;
    }
    
    public int getWeight() {
        return fWeight;
    }

    public void setWeight(int w) {
        fWeight = w;
    }
}

/*
 * Plays the computer's turn by scoring its hand and then playing or discarding one card. playCard
 * first picks a strategy from both tower sizes, then evaluateCards adds a weight to each card
 * whose command is a ChangeAttributeCommand, based on the attribute it changes, whose stats it
 * targets, the strategy and current stocks. Weights live on the Card objects and are zeroed at the
 * end of playCard. The chosen card goes onto DeckManager's used pile and out of the hand, and
 * views and decks are then refreshed through Player.
 */
package com.fenmevo.itower.game;

import com.fenmevo.itower.command.ChangeAttributeCommand;
import com.fenmevo.itower.command.Command;

public class ComputerPlayer extends Player {


    public ComputerPlayer(String name) {
        super(name);
    }

    public void waitToPlay() {
        
    }

    /**
     * Blocks on standard input until a byte arrives, typically after Enter; read errors are
     * ignored and simply end the wait.
     */
    public void promptUserForReturn() {
        System.out.println("Press RETURN to allow the Computer to play");
        try {
            System.in.read();
        }
        catch (Exception e) {
            
        }
    }
    
    private static final int kSTRATEGY_DEFENSE = 0;
    private static final int kSTRATEGY_OFFENSE = 1;
    private static final int kSTRATEGY_BUILDUP = 2;
    private static final int kSTRATEGY_RANDOM = 3;
    /**
     * Static, so one strategy is shared by every ComputerPlayer instance and stays set between
     * turns until selectStrategy overwrites it.
     */
    private static int CurrentStrategy = 0;
    /**
     * Sets every threshold below: with 30, offense starts when the opponent's tower exceeds 107,
     * defense when the own tower is under 30, stock limits fall at 10 and 60, and production
     * limits at 4 and 7.
     */
    private int fDifOffset = 30;
    
    private void selectStrategy() {
    
        // Checked in priority order: offense beats defense, so defense needs the opponent's tower
        // at 107 or less, and every remaining case ends in buildup.
        Player otherPlayer = IvoryTower.otherPlayer;
        
        //Pick Attack (Offense) strategy 
        if (otherPlayer.getTowerSize() > 137 - fDifOffset)  {
          CurrentStrategy = kSTRATEGY_OFFENSE;
          return;
        }
        
        //Pick Defense strategy
        if (this.getTowerSize() < fDifOffset)  {
          CurrentStrategy = kSTRATEGY_DEFENSE;
          return;
        }

        //Pick Buildup strategy
        if (this.getTowerSize() + fDifOffset > otherPlayer.getTowerSize())  {
          CurrentStrategy = kSTRATEGY_BUILDUP;
          
          return;
        }     
        
		//if all else fails:		
        CurrentStrategy = kSTRATEGY_BUILDUP;        
    }
    
    
    // Scores each card from its attribute change, the current strategy
    // and the state of both players
    private void evaluateCards(Card[] cards) {
        // Weights are added to whatever each card already holds, so they must start at zero;
        // playCard zeroes them after each turn. Cards with any other command get no weight here.
        Player otherPlayer = IvoryTower.otherPlayer;
        
        for (int i = 0; i < cards.length; i++)
        {
            CardModel cm = cards[i].getModel();
            Command cmd = cm.getCommand();
            if (cmd instanceof ChangeAttributeCommand)  {
                ChangeAttributeCommand cac = (ChangeAttributeCommand) cmd;
                String cardType = cac.getType();
                int cardChange = cac.getChange();
                int cardTarget = cac.getTarget();

                // CURRENT is scored against this player's own stats, OTHER against the
                // opponent's.
                if (cardTarget == ChangeAttributeCommand.CURRENT) {

                    // Own tower scores the size of the change, doubled under defense: a change of
                    // 5 scores 10 when defending.
                    if (cardType.equals("Tower")) {
                        cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange));
                        if (CurrentStrategy == kSTRATEGY_DEFENSE)
                          cards[i].setWeight(cards[i].getWeight() * 2);
                    }
                    else if (cardType.equals("Wall")) {
                        // Halving is integer: a wall change of 7 adds 3, defense makes that 6, and
                        // an own wall under 10 triples it to 18.
                        cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange / 2));
                    if (CurrentStrategy == kSTRATEGY_DEFENSE)
                          cards[i].setWeight(cards[i].getWeight() * 2);
                          
                        if (this.getWallSize() < fDifOffset / 3)
                          cards[i].setWeight(cards[i].getWeight() * 3);
                    }
                    else if (cardType.equals("Gems")) {
                        // Own stock adds twice the change only when the stock is under 10, doubles
                        // under buildup, and zeroes the score once the stock passes 60, whatever
                        // came before.
                        if (this.getGems() < fDifOffset / 3)
                            cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 2));
                        
                        if (CurrentStrategy == kSTRATEGY_BUILDUP)
                            cards[i].setWeight(cards[i].getWeight() * 2);        
                        
                        //if there are already plenty of gems, the card is worthless
                        if (this.getGems() > fDifOffset * 2)
                            cards[i].setWeight(0);  
                            }
                    else if (cardType.equals("Monsters")) {
                        // Same scheme as gems, measured on own monsters.
                        if (this.getMonsters() < fDifOffset / 3)
                            cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 2));
                        
                        if (CurrentStrategy == kSTRATEGY_BUILDUP)
                            cards[i].setWeight(cards[i].getWeight() * 2);
                            
                        //if there are already plenty of monsters, the card is worthless
                        if (this.getMonsters () > fDifOffset * 2)
                            cards[i].setWeight(0); 

                    }
                    else if (cardType.equals("Stones")) {
                        // Same scheme as gems, measured on own stones.
                        if (this.getStones () < fDifOffset / 3)
                            cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 2));

                        if (CurrentStrategy == kSTRATEGY_BUILDUP)
                            cards[i].setWeight(cards[i].getWeight() * 2);                

                        //if there are already plenty of stones, the card is worthless
                        if (this.getStones () > fDifOffset * 2)
                            cards[i].setWeight(0); 


                    }
                    else if (cardType.equals("GemProduction")) {

                       // Own production adds 20 times the change below 4, doubles under buildup,
                       // zeroes above 7, then doubles if another production is higher; a zeroed
                       // score stays zero. Change 1 at production 3, under buildup and with higher
                       // stone production, gives 20, then 40, then 80.
                       if (this.getGemProduction () < fDifOffset / 7)
                           cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 20));                

                       if (CurrentStrategy == kSTRATEGY_BUILDUP)
                           cards[i].setWeight(cards[i].getWeight() * 2);             
                           

                       if (this.getGemProduction () > fDifOffset / 4)
                            cards[i].setWeight(0);
                            
                       // favor the production that lags behind the others
                       if ((this.getGemProduction() < this.getStoneProduction()) ||
                           (this.getGemProduction() < this.getMonsterProduction())) {
                            cards[i].setWeight(cards[i].getWeight() * 2);
                       }
                       
                    }
                    else if (cardType.equals("MonsterProduction")) {

                       // Same scheme as gem production, measured on monster production.
                       if (this.getMonsterProduction () < fDifOffset / 7)
                           cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 20));                

                       if (CurrentStrategy == kSTRATEGY_BUILDUP)
                           cards[i].setWeight(cards[i].getWeight() * 2);   

                       if (this.getMonsterProduction () > fDifOffset / 4)
                            cards[i].setWeight(0);
                       // favor the production that lags behind the others
                       if ((this.getMonsterProduction() < this.getStoneProduction()) ||
                           (this.getMonsterProduction() < this.getGemProduction())) {
                            cards[i].setWeight(cards[i].getWeight() * 2);
                       }
                    
                    }
                    else if (cardType.equals("StoneProduction")) {

                       // Same scheme as gem production, measured on stone production.
                       if (this.getStoneProduction () < fDifOffset / 7)
                           cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 20));                

                       if (CurrentStrategy == kSTRATEGY_BUILDUP)
                           cards[i].setWeight(cards[i].getWeight() * 2);  

                       if (this.getStoneProduction () > fDifOffset / 4)
                            cards[i].setWeight(0);
                            
                       // favor the production that lags behind the others
                       if ((this.getStoneProduction() < this.getGemProduction()) ||
                           (this.getStoneProduction() < this.getMonsterProduction())) {
                            cards[i].setWeight(cards[i].getWeight() * 2);
                       }
                            

                    }
            
                }
                
                else if (cardTarget == ChangeAttributeCommand.OTHER) {
                    
                    // A change at least as large as the opponent's tower adds 100 times it, one
                    // within 15 of the tower adds 10 times it, then the change itself is added and
                    // offense doubles. Change -8 against a tower of 20: 20 - 15 = 5 is at most 8,
                    // so 80, plus 8 is 88, and 176 under offense.
                    if (cardType.equals("Tower")) {
                        //just try to kill him anyway
                        if (otherPlayer.getTowerSize() <= Math.abs(cardChange))
                            cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 100));
                        else if (otherPlayer.getTowerSize() - fDifOffset / 2 <= Math.abs(cardChange))
                            cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 10));
                        
                        cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange));
                        if (CurrentStrategy == kSTRATEGY_OFFENSE)
                          cards[i].setWeight(cards[i].getWeight() * 2);
                    }
                    else if (cardType.equals("Wall")) {
                        // Half the change, doubled under offense and quadrupled when the
                        // opponent's wall is under 10: a change of -6 gives 3, then 6, then 24.
                        cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange / 2));
                    if (CurrentStrategy == kSTRATEGY_OFFENSE)
                            cards[i].setWeight(cards[i].getWeight() * 2);                    
                          
                        if (otherPlayer.getWallSize() < fDifOffset / 3)
                            cards[i].setWeight(cards[i].getWeight() * 4);                        
                    }
                    else if (cardType.equals("Gems")) {
                        //if the enemy has a little, why not to get all?
                        if (otherPlayer.getGems() > Math.abs(cardChange)
                        && otherPlayer.getGems() < Math.abs(cardChange * 3))
                            cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 3));  
                        
                        if (CurrentStrategy == kSTRATEGY_OFFENSE)
                            cards[i].setWeight(cards[i].getWeight());                          
                            
                    }
                    else if (cardType.equals("Monsters")) {
                        //if the enemy has a little, why not to get all?
                        if (otherPlayer.getMonsters() > Math.abs(cardChange)
                        && otherPlayer.getMonsters() < Math.abs(cardChange * 3))
                            cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 3));  

                        if (CurrentStrategy == kSTRATEGY_OFFENSE)
                           cards[i].setWeight(cards[i].getWeight());                             
                     
                    }
                    else if (cardType.equals("Stones")) {
                    
                        //if the enemy has a little, why not to get all?
                        if (otherPlayer.getStones() > Math.abs(cardChange)
                        && otherPlayer.getStones() < Math.abs(cardChange * 3))
                            cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 3));  

                        if (CurrentStrategy == kSTRATEGY_OFFENSE)
                            cards[i].setWeight(cards[i].getWeight());                             
                     
                    }
                    else if (cardType.equals("GemProduction")) {

                       // An opponent production of at least 2 but under 4 adds 20 times the
                       // change, 4 or more adds 7 times it, and below 2 adds nothing; offense then
                       // halves the score with integer division.
                       if (otherPlayer.getGemProduction() < fDifOffset / 7 && otherPlayer.getGemProduction() >= 2)
                           cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 20));      
                           
                       else if (otherPlayer.getGemProduction() >= 2)
                       cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 7));  
                          
                       if (CurrentStrategy == kSTRATEGY_OFFENSE)
                           cards[i].setWeight(cards[i].getWeight() / 2);                             
                           
                     
                    }
                    else if (cardType.equals("MonsterProduction")) {

                       // Same scheme as gem production, against the opponent's monster production.
                       if (otherPlayer.getMonsterProduction() < fDifOffset / 7 && otherPlayer.getMonsterProduction() >= 2)
                           cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 20));      
                           
                       else if (otherPlayer.getMonsterProduction() >= 2)
                       cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 7));  
                          
                       if (CurrentStrategy == kSTRATEGY_OFFENSE)
                           cards[i].setWeight(cards[i].getWeight() / 2);                             
                           
                    }
                    else if (cardType.equals("StoneProduction")) {
                    
                       // Same scheme as gem production, against the opponent's stone production.
                       if (otherPlayer.getStoneProduction() < fDifOffset / 7 && otherPlayer.getStoneProduction() >= 2)
                           cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 20));      
                           
                       else if (otherPlayer.getStoneProduction() >= 2)
                       cards[i].setWeight(cards[i].getWeight() + Math.abs(cardChange * 7));  
                          
                       if (CurrentStrategy == kSTRATEGY_OFFENSE)
                           cards[i].setWeight(cards[i].getWeight() / 2);                             
                           
                    }
                
                }
                
            }
            
        }
        
    }

    public void playCard() {
        // Supposing we are in the computers round. It sees its hand.

        Card[] cards = this.getHand().getCards();

        // The strategy has to be chosen before scoring, since evaluateCards reads it.
        selectStrategy();
        evaluateCards(cards);
        
        this.pause(1000);

        // Bubble sort of the array from getHand().getCards() into falling weight; because it swaps
        // only on strictly smaller weight, equal weights keep their order.
        for (int i = 0; i < cards.length; i++)
            for (int j = 0; j < cards.length - 1; j++)
                    if (cards[j].getWeight() < cards[j + 1].getWeight()) {
                    Card swapTemp;
                    swapTemp = cards[j];
                    cards[j] = cards[j + 1];
                    cards[j + 1] = swapTemp;
                }      

        boolean card_executed = false;
        Card tempCard = null;
        
        // Takes the first card, in hand order, whose cost can be paid; if none can, tempCard is
        // left holding the last card looked at.
        for (int i = 0; i < this.getHand().getLength(); i++) {
            tempCard = this.getHand().getCardAt(i);
            
            if (tempCard.canExecute()) 
                card_executed = true;
            
            if (card_executed) break;
        }
        
        // With no playable card, the scan narrows tempCard to the lowest weight seen so far and
        // marks that candidate discarded at each step; it needs a non-empty hand, since tempCard
        // stays null otherwise.
        if (!card_executed) {
            for (int i = 0; i < this.getHand().getLength(); i++) {
                Card tCard = this.getHand().getCardAt(i);
                if (tempCard.getWeight() > tCard.getWeight()) {
                    tempCard = tCard;
                }
                tempCard.setDiscarded(true);   
            }
        }
        else {
            // Runs the command and charges the cost to IvoryTower.currentPlayer.
            tempCard.execute();


        }
        
        this.updateViews();
        this.pause(200);
        // Played or discarded, the chosen card goes on top of the used pile, where
        // DeckManager.peekCard returns it.
        DeckManager.getInstance().pushCard(tempCard);

        // Zeroing here keeps this turn's scores from adding onto the next turn's.
        for (int i = 0; i < cards.length; i++)
          cards[i].setWeight(0);

        this.getHand().clearCard(tempCard);
        this.updateDecks();
        
    }

}

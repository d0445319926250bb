/*
 * Maps each cell of a 4-row by 10-column grid on the purple deck image to a card that costs gems.
 * init hands the image path and kGEMS to the base class, and createCardModel later reads that type
 * through getCardModelType for every card it builds. Lookup is a nested switch, first on the row
 * (coord.y) and then on the column (coord.x). It yields a new CardModel holding a name, a cost,
 * the type, the display text and a ChangeAttributeCommand that carries the effect. All 40 cells
 * hold a card, and any other coordinate returns null.
 */
package com.fenmevo.itower.deck;

import com.fenmevo.itower.command.ChangeAttributeCommand;
import com.fenmevo.itower.game.CardModel;
import com.fenmevo.itower.game.GameException;

import java.awt.Point;

public class PurpleDeckFactory extends AbstractDeckFactory {

	
	/**
	 * Any GameException from the base init goes straight to the caller.
	 */
	public void init() throws GameException{
		// Purple cards cost gems.
		super.init("resources/images/purple-deck.jpg",CardModel.kGEMS);
		
	}

	/*
	 * Builds the card found at the given column (x) and row (y) of the deck image;
	 * returns null for positions without a card.
	 */
	@Override
	protected CardModel createCardModel(Point coord) {
		// cm stays null when no case matches, and that null is what the method returns for
		// coordinates outside the grid.
		CardModel cm=null;
		switch (coord.y) {
		case 0:
		    switch (coord.x) {
    		  // High Morale and Fire Orb (column 5) both cost 0 and give +5 Gems, so these two
    		  // cells build the same effect under different names.
    		  case 0: 
	    	 	  cm = new CardModel("High Morale", 0, getCardModelType(),"Acquire +5 Gems",new ChangeAttributeCommand("Gems",5,ChangeAttributeCommand.CURRENT));
	    	 	  break;
	    	 	  
	    	 case 1: 
   	 	  // The third command argument sets the side affected: CURRENT for the player's own side,
   	 	  // OTHER for the enemy.
   	 	  cm = new CardModel("Gandalf", 0, getCardModelType()," Acquire +7 Gems",new ChangeAttributeCommand("Gems",7,ChangeAttributeCommand.CURRENT));
   	 	  break;
	    	 	  
	    	 case 2: 
   	 	  // Mine Portal costs 12 for +1 StoneProduction, while Castle Baths in column 9 costs 22
   	 	  // for the same +1 change.
   	 	  cm = new CardModel("Mine Portal", 12, getCardModelType()," Raise +1 Stone Prod.",new ChangeAttributeCommand("StoneProduction",1,ChangeAttributeCommand.CURRENT));
   	 	  break;
	    	 	  
	    	 case 3: 
   	 	  cm = new CardModel("Meteor Fall", 25, getCardModelType()," Attack +15 Enemy Wall ",new ChangeAttributeCommand("Wall",-15,ChangeAttributeCommand.OTHER));
   	 	  break;
	    	 	  
	    	 case 4: 
   	 	  cm = new CardModel("Mass Bless", 8, getCardModelType()," Build +8 Wall ",new ChangeAttributeCommand("Wall",8,ChangeAttributeCommand.CURRENT));
   	 	  break;
	    	 	  
	    	 case 5: 
   	 	  cm = new CardModel("Fire Orb", 0, getCardModelType()," Acquire +5 Gems",new ChangeAttributeCommand("Gems",5,ChangeAttributeCommand.CURRENT));
   	 	  break;	  
	    	 	  
	    	 case 6: 
   	 	  cm = new CardModel("Air Weave", 10, getCardModelType()," Attack +10 Enemy Wall ",new ChangeAttributeCommand("Wall",-10,ChangeAttributeCommand.OTHER));
   	 	  break;	  
	    	 	  
	    	 case 7: 
   	 	  // At 45, Armageddon is the most expensive card in row 0, and it takes 25 from the
   	 	  // opponent's Tower.
   	 	  cm = new CardModel("Armageddon", 45, getCardModelType()," Attack +25 Enemy Tower ",new ChangeAttributeCommand("Tower",-25,ChangeAttributeCommand.OTHER));
   	 	  break;	
	    	 	  
	    	 case 8: 
   	 	  // Dark Night costs 11 and lowers the opponent's StoneProduction by 2.
   	 	  cm = new CardModel("Dark Night", 11, getCardModelType()," Destroy +2 Enemy Stone Prod. ",new ChangeAttributeCommand("StoneProduction",-2,ChangeAttributeCommand.OTHER));
   	 	  break;	
	    	 	  
	    	 case 9: 
   	 	  cm = new CardModel("Castle Baths", 22, getCardModelType()," Raise +1 Stone Prod. ",new ChangeAttributeCommand("StoneProduction",1,ChangeAttributeCommand.CURRENT));
   	 	  break;	
		 }
    	 	  
		 // Without this outer break, row 0 would fall into the row-1 switch. For example, coord
		 // (3,0) would become Hell Spawn instead of Meteor Fall.
		 break;
		
		// The row-1 cases are listed out of order, but each x from 0 to 9 appears exactly once, so
		// the lookup is unaffected.
		case 1: 
		    switch (coord.x) {
  	 case 3: 
 	  cm = new CardModel("Hell Spawn", 4, getCardModelType()," Build +4 Wall ",new ChangeAttributeCommand("Wall",4,ChangeAttributeCommand.CURRENT));
 	  break;
     case 1: 
   	  // A positive Tower amount with CURRENT rebuilds the player's own tower.
   	  cm = new CardModel("Crystal Dragon", 15, getCardModelType()," Build +9 Tower ",new ChangeAttributeCommand("Tower",9,ChangeAttributeCommand.CURRENT));
	  break; 
	  
	  case 6:
		  cm = new CardModel("Solymir", 11, getCardModelType()," Attack +11 Enemy Tower ",new ChangeAttributeCommand("Tower",-11,ChangeAttributeCommand.OTHER));
		  break;
	 
	  case 8:
		  // Gem Sheer costs 10 and adds 10 to the player's own Tower.
		  cm = new CardModel("Gem Sheer", 10, getCardModelType()," Build +10 Tower ",new ChangeAttributeCommand("Tower",10,ChangeAttributeCommand.CURRENT));
		  break;
		  
	  case 0: 
	       cm = new CardModel("Gem Wizard", 3, getCardModelType()," Acquire +10 Gems",new ChangeAttributeCommand("Gems",10,ChangeAttributeCommand.CURRENT));
		   break;
		  
	 
	  case 4:
		  cm = new CardModel("Wizdom", 15, getCardModelType()," Acquire +10 Gems",new ChangeAttributeCommand("Gems",10,ChangeAttributeCommand.CURRENT));
		  break;
		  
	 
	  case 7:
		   cm = new CardModel("Graig Hack", 8, getCardModelType()," Build +5 Tower ",new ChangeAttributeCommand("Tower",5,ChangeAttributeCommand.CURRENT));
		   break;
		 
	 
     case 5: 
    	 
   	  cm = new CardModel("Sulfur Dragon", 11, getCardModelType()," Attack +11 Enemy Tower ",new ChangeAttributeCommand("Tower",-11,ChangeAttributeCommand.OTHER));
	  break;
	 
	  
	 case 2: 
 	  cm = new CardModel("Hell Keeper", 10, getCardModelType()," Attack +7 Enemy Tower ",new ChangeAttributeCommand("Tower",-7,ChangeAttributeCommand.OTHER));
 	  break;		  
      case 9:
           cm = new CardModel("Dragon Ride", 12, getCardModelType()," Build +15 Tower ",new ChangeAttributeCommand("Tower",15,ChangeAttributeCommand.CURRENT));
		   break;
		   
		 }
		 // Ends row 1 so control cannot continue into the row-2 switch.
		 break;
		 
	// Row 2 mostly helps the player's own side. Only Ring Lord (x=8) and Devil Contract (x=7)
	// strike the opponent's Tower.
	case 2: 
	    switch (coord.x) {
	 case 0: 
		 cm = new CardModel("Lizzard Army", 0, getCardModelType()," Acquire +12 Monsters",new ChangeAttributeCommand("Monsters",12,ChangeAttributeCommand.CURRENT));
		  break;
	 case 3: 
		 cm = new CardModel("Empress", 10, getCardModelType()," Raise +2 Gem Prod.",new ChangeAttributeCommand("GemProduction",2,ChangeAttributeCommand.CURRENT));
		  break;
	 case 1: 
		 cm = new CardModel("Magic Tools", 2, getCardModelType()," Raise +2 Monst. Prod.",new ChangeAttributeCommand("MonsterProduction",2,ChangeAttributeCommand.CURRENT));
		  break;
	 
		 
	 case 4: 
		    
		 cm = new CardModel("Blue Queen", 0, getCardModelType()," Raise +2 Stone Prod.",new ChangeAttributeCommand("StoneProduction",2,ChangeAttributeCommand.CURRENT));
		 break;
		 
	 
	 case 2: 
		 
		 // Heretic costs 2 and adds 14 to the player's own Wall.
		 cm = new CardModel("Heretic", 2, getCardModelType()," Build +14 Wall ",new ChangeAttributeCommand("Wall",14,ChangeAttributeCommand.CURRENT));
		 break;    
			     
		 case 6: 
		    cm = new CardModel("Prophecy", 0, getCardModelType()," Acquire +12 Stones",new ChangeAttributeCommand("Stones",12,ChangeAttributeCommand.CURRENT));
		    break;
		     
		 case 5: 
		    cm = new CardModel("Sorcery", 0, getCardModelType()," Acquire +12 Gems",new ChangeAttributeCommand("Gems",12,ChangeAttributeCommand.CURRENT));
		    break;
		    
		    case 8: 
			    cm = new CardModel("Ring Lord", 12, getCardModelType()," Attack +14 Enemy Tower ",new ChangeAttributeCommand("Tower",-14,ChangeAttributeCommand.OTHER));
			    break;
		     
		 case 7: 
		    cm = new CardModel("Devil Contract", 30, getCardModelType()," Attack +17 Enemy Tower ",new ChangeAttributeCommand("Tower",-17,ChangeAttributeCommand.OTHER));
		    break;
		    
		    
		 case 9: 
			    
			    cm = new CardModel("Wise Faery", 10, getCardModelType()," Raise +1 Gem Prod.",new ChangeAttributeCommand("GemProduction",1,ChangeAttributeCommand.CURRENT));
			    break;
		     
		     
	    }
	    // Ends row 2 so a row-2 coordinate is not rebuilt by the row-3 switch.
	    break;
	    
	    // Row 3 is the last row handled. A y of 4 or more matches no case, so the method returns
	    // null.
	    case 3: 
		    switch (coord.x) {
		 case 0: 
		    
			 // Destroy cards use a negative amount with OTHER: here the opponent loses 10 gems.
			 cm = new CardModel("Absorb Mana", 10, getCardModelType()," Destroy +10 Gems ",new ChangeAttributeCommand("Gems",-10,ChangeAttributeCommand.OTHER));
			 break;    
				     
		 case 1: 
		    
			 // This card follows the same pattern as Absorb Mana, but on Stones: -10 with OTHER.
			 // Absorb Armies in the next column does the same to Monsters.
			 cm = new CardModel("Absorb Stones", 10, getCardModelType()," Destroy +10 Stones ",new ChangeAttributeCommand("Stones",-10,ChangeAttributeCommand.OTHER));
			 break;
		     
		 case 2: 
		    cm = new CardModel("Absorb Armies", 10, getCardModelType()," Destroy +10 Monsters ",new ChangeAttributeCommand("Monsters",-10,ChangeAttributeCommand.OTHER));
		    break;
		    
		    case 3: 
			    cm = new CardModel("Meditation", 20, getCardModelType()," Attack +12 Enemy Tower ",new ChangeAttributeCommand("Tower",-12,ChangeAttributeCommand.OTHER));
			    break;
		     
		 case 4: 
		    cm = new CardModel("Wicked Cave", 15, getCardModelType()," Acquire +30 Stones",new ChangeAttributeCommand("Stones",30,ChangeAttributeCommand.CURRENT));
		    break;
		    
		 case 5: 
			    
			 cm = new CardModel("Magic Jar", 15, getCardModelType()," Acquire +30 Monsters",new ChangeAttributeCommand("Monsters",30,ChangeAttributeCommand.CURRENT));
			    break;
		     
		     
		 case 7: 
			    
			 // Shadow Seer, Implosion and Unicorn Vision each cost 30 and take 2 from one of the
			 // opponent's production attributes. Only the attribute name differs.
			 cm = new CardModel("Shadow Seer", 30, getCardModelType()," Attack +2 Enemy Monst. Prod. ",new ChangeAttributeCommand("MonsterProduction",-2,ChangeAttributeCommand.OTHER));
			    break;
			    
		 case 6: 
			    
			 cm = new CardModel("Implosion", 30, getCardModelType()," Attack +2 Enemy Gem Prod. ",new ChangeAttributeCommand("GemProduction",-2,ChangeAttributeCommand.OTHER));
			    break;
			    
		    case 8: 
			    
			    cm = new CardModel("Unicorn Vision", 30, getCardModelType()," Attack +2 Enemy Stone Prod. ",new ChangeAttributeCommand("StoneProduction",-2,ChangeAttributeCommand.OTHER));
			    break;
			    
		    case 9: 
			    
			    // Stained Glass is the largest Tower build in this deck: +25 for a cost of 40.
			    cm = new CardModel("Stained Glass", 40, getCardModelType()," Build +25 Tower ",new ChangeAttributeCommand("Tower",25,ChangeAttributeCommand.CURRENT));
			    break;
			    
			}
		 // This final break ends row 3, and no case follows it.
		 break;
		    
		    
		}

		
    	// Returns a newly built card for any cell inside the 10-by-4 grid, and null for any other
    	// coordinate.
    	return cm;

	
	}

}

/*
 * Maps each cell of a 4-row by 10-column grid on the green deck image to a card that costs
 * monsters. init must run first: it passes the image path and the card type to the base class, and
 * every card built later reads that type back through getCardModelType. createCardModel finds a
 * card with a nested switch, first on the row (coord.y) and then on the column (coord.x), and
 * attaches a ChangeAttributeCommand that names the attribute, the signed amount and the side it
 * affects. Every cell with x in 0..9 and y in 0..3 holds a card, and any other coordinate returns
 * null.
 */
package com.fenmevo.itower.deck;

import com.fenmevo.itower.command.ChangeAttributeCommand;
import com.fenmevo.itower.game.CardModel;
import com.fenmevo.itower.game.GameException;

import java.awt.Point;

public class GreenDeckFactory extends AbstractDeckFactory {

	/**
	 * Any GameException from the base init reaches the caller unchanged, because this method does
	 * no handling of its own.
	 */
	public void init() throws GameException{
		
		// The second argument is the card model type: green cards cost monsters.
		super.init("resources/images/green-deck.jpg",CardModel.kMONSTERS);
	
	}

	
	
	
	/*
	 * Builds the card found at the given column (x) and row (y) of the deck image;
	 * returns null for positions without a card.
	 */
	@Override
	protected CardModel createCardModel(Point coord) {
		// cm stays null when no row or column case matches, so an out-of-range coordinate returns
		// null instead of throwing.
		CardModel cm=null;
		switch (coord.y) {
		// Row 0 has a card in each of the ten columns. The cases are listed out of order, but each
		// x value appears once, so the order has no effect on the lookup.
		case 0:
		    switch (coord.x) {
		      // Example: coord (3,0) enters row 0 and then column 3, giving Broken Siege with cost
		      // 6 and a command that changes Wall by -9 on the OTHER side.
		      case 3:
		    	  // The third command argument is OTHER for effects on the enemy and CURRENT for
		    	  // effects on the player's own side, and the sign of the amount must agree:
		    	  // negative to attack, positive to build or acquire.
		    	  cm = new CardModel("Broken Siege", 6, getCardModelType()," Attack +9 Enemy Wall ",new ChangeAttributeCommand("Wall",-9,ChangeAttributeCommand.OTHER));
		    	  // Each inner break stops execution from falling into the next case, which would
		    	  // replace cm with a different card.
		    	  break;    
		      case 6:
		    	  cm = new CardModel("White Rider", 7, getCardModelType()," Attack +9 Enemy Wall ", new ChangeAttributeCommand("Wall",-9,ChangeAttributeCommand.OTHER));
		    	  break;	    
		      case 9:
		    	  cm = new CardModel("WolfMan", 5, getCardModelType()," Attack +6 Enemy Wall ", new ChangeAttributeCommand("Wall",-6,ChangeAttributeCommand.OTHER));
		    	  break;
		      case 7:
		    	  cm = new CardModel("Angry Dwarf", 3, getCardModelType()," Attack +4 Enemy Wall ", new ChangeAttributeCommand("Wall",-4,ChangeAttributeCommand.OTHER));
		    	  break;	    
		      case 8:
		    	  cm = new CardModel("Azure Dragon", 11, getCardModelType()," Atack +12 Enemy Wall ", new ChangeAttributeCommand("Wall",-12,ChangeAttributeCommand.OTHER));
		    	  break;	    
			  case 0:  
		    	  cm = new CardModel("Black Dragon", 12, getCardModelType()," Attack +12 Enemy Wall ",new ChangeAttributeCommand("Wall",-12,ChangeAttributeCommand.OTHER));
		    	  break;
			  case 2: 
				  cm = new CardModel("Rust Dragon", 15, getCardModelType()," Attack +12 Enemy Wall ",new ChangeAttributeCommand("Wall",-12,ChangeAttributeCommand.OTHER));
				  break;
			  case 5: 
				  // Red Dragon is the only row-0 card that targets Tower instead of Wall, and its
				  // text says Tower to match.
				  cm = new CardModel("Red Dragon", 18, getCardModelType()," Attack +12 Enemy Tower ",new ChangeAttributeCommand("Tower",-12,ChangeAttributeCommand.OTHER));
				  break;
			  case 1: 
				  // Mars Shield costs 3 and adds 6 to the player's own Wall.
				  cm = new CardModel("Mars Shield", 3, getCardModelType()," Build +6 Wall ",new ChangeAttributeCommand("Wall",6,ChangeAttributeCommand.CURRENT));
				  break;
			  case 4: 
				  cm = new CardModel("Serenity", 7, getCardModelType()," Build +10 Wall ",new ChangeAttributeCommand("Wall",10,ChangeAttributeCommand.CURRENT));
				  break;
		    }
		    // This outer break keeps row 0 from falling into the row-1 switch. Without it, coord
		    // (6,0) would end up as Green Dragon instead of White Rider.
		    break;
		    
		      
		  // Row 1 has a card in all ten columns and mixes wall attacks, tower attacks, wall
		  // building and one monster gain.
		  case 1:
			    switch (coord.x) {
			     case 6: 
				     cm = new CardModel("Green Dragon", 20, getCardModelType()," Attack +15 Enemy Tower ",new ChangeAttributeCommand("Tower",-15,ChangeAttributeCommand.OTHER));
				     break;
				     
				 case 5: 
				     cm = new CardModel("Invoke Flesh", 11, getCardModelType()," Attack +11 Enemy Tower ",new ChangeAttributeCommand("Tower",-11,ChangeAttributeCommand.OTHER));
				     break;
				     
				 case 7: 
				     cm = new CardModel("Slavery", 8, getCardModelType()," Build +5 Wall ",new ChangeAttributeCommand("Wall",5,ChangeAttributeCommand.CURRENT));
				     break;
				     
				 case 1: 
				     cm = new CardModel("Protection", 10, getCardModelType()," Build +10 Wall ",new ChangeAttributeCommand("Wall",10,ChangeAttributeCommand.CURRENT));
				     break;    
					     
				 case 0: 
				     cm = new CardModel("Hypnotize", 6, getCardModelType()," Build +6 Wall ",new ChangeAttributeCommand("Wall",6,ChangeAttributeCommand.CURRENT));
				     break;	
				     
				 case 9: 
				     cm = new CardModel("Skeleton", 2, getCardModelType()," Attack +3 Enemy Wall ",new ChangeAttributeCommand("Wall",-3,ChangeAttributeCommand.OTHER));
				     break;
				     
				 case 2: 
				     cm = new CardModel("White Wyvern", 3, getCardModelType()," Attack +2 Enemy Wall",new ChangeAttributeCommand("Wall",-2,ChangeAttributeCommand.OTHER));
				     break;	     
				     
				 case 3: 
				     // The text omits "Enemy", but the command still targets the enemy wall with
				     // OTHER.
				     cm = new CardModel("Fire Flood", 5, getCardModelType()," Attack +4 Wall ",new ChangeAttributeCommand("Wall",-4,ChangeAttributeCommand.OTHER));
				     break;
				     
				 case 8: 
				     cm = new CardModel("Blue Phoenix", 10, getCardModelType()," Attack +9 Enemy Wall ",new ChangeAttributeCommand("Wall",-9,ChangeAttributeCommand.OTHER));
				     break;
				     
				 case 4: 
				     // Magic Growth costs 0 and adds 20 to the player's own Monsters, the same
				     // resource green cards are paid with.
				     cm = new CardModel("Magic Growth", 0, getCardModelType()," Acquire +20 Monsters",new ChangeAttributeCommand("Monsters",20,ChangeAttributeCommand.CURRENT));
				     break; 
				     
			    }
			    // This break works like the one after row 0: without it, a row-1 coordinate would
			    // continue into row 2 and take the card at the same x there.
			    break;
			    
			  // Row 2 also covers every column from 0 to 9.
			  case 2:
				    switch (coord.x) {
				     case 3: 
					     cm = new CardModel("Knight Guard", 10, getCardModelType()," Build +15 Wall",new ChangeAttributeCommand("Wall",15,ChangeAttributeCommand.CURRENT));
					     break;
					     
					 case 0: 
					     // The attribute is named by a string, so the compiler cannot catch a
					     // misspelled GemProduction. The name has to match what
					     // ChangeAttributeCommand looks up.
					     cm = new CardModel("Gem Mines", 5, getCardModelType()," Raise +2 Gem Prod. ",new ChangeAttributeCommand("GemProduction",2,ChangeAttributeCommand.CURRENT));
					     break;
					     
					 case 9: 
					     cm = new CardModel("Horned Dragon", 20, getCardModelType()," Attack +20 Enemy Wall ",new ChangeAttributeCommand("Wall",-20,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 7: 
					     cm = new CardModel("Death Caster", 15, getCardModelType()," Attack +10 Enemy Tower ",new ChangeAttributeCommand("Tower",-10,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 8: 
					    	 
					     cm = new CardModel("Siege", 5, getCardModelType()," Attack +5 Enemy Tower ",new ChangeAttributeCommand("Tower",-5,ChangeAttributeCommand.OTHER));
					     break;    
						     
					 case 1: 
					     // The text says "Destroy +10" while the amount is -10. The text gives the
					     // size of the loss, and the sign in the command gives its direction.
					     cm = new CardModel("Dragon Eater", 10, getCardModelType()," Destroy +10 Enemy Monst.",new ChangeAttributeCommand("Monsters",-10,ChangeAttributeCommand.OTHER));
					     break;	
					     
					 case 6: 
					     // Death Plague costs 0 and still removes 15 monsters from the opponent.
					     cm = new CardModel("Death Plague", 0, getCardModelType()," Destroy +15 Enemy Monst.",new ChangeAttributeCommand("Monsters",-15,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 2: 
					     cm = new CardModel("Wall Guard", 5, getCardModelType()," Build +5 Wall",new ChangeAttributeCommand("Wall",5,ChangeAttributeCommand.CURRENT));
					     break;	     
					     
					 case 4: 
					     cm = new CardModel("Minotaur", 3, getCardModelType()," Attack +4 Enemy Wall ",new ChangeAttributeCommand("Wall",-4,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 5: 
					     cm = new CardModel("Crusader", 4, getCardModelType()," Attack +8 Enemy Wall ",new ChangeAttributeCommand("Wall",-8,ChangeAttributeCommand.OTHER));
					     break;     
					     
				    }
				    // Ends row 2 so control does not drop into the row-3 switch.
				    break;    
			  // Row 3 is the last row handled. For y of 4 or more, or a negative y, no case
			  // matches and cm stays null.
			  case 3:
				    switch (coord.x) {
					 case 4: 
					     cm = new CardModel("Evil Octapus", 10, getCardModelType()," Attack +11 Enemy Tower ",new ChangeAttributeCommand("Tower",-11,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 5: 
					     cm = new CardModel("Twin Fighters", 2, getCardModelType()," Attack +4 Enemy Tower ",new ChangeAttributeCommand("Tower",-4,ChangeAttributeCommand.OTHER));
					     break;    
						     
					 case 3: 
					     cm = new CardModel("Mosquito", 6, getCardModelType()," Attack +4 Enemy Tower ",new ChangeAttributeCommand("Tower",-4,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 9: 
					     cm = new CardModel("Mephisto", 12, getCardModelType()," Attack +11 Enemy Tower ",new ChangeAttributeCommand("Tower",-11,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 8: 
					     cm = new CardModel("Red Curse", 22, getCardModelType()," Attack +17 Enemy Wall ",new ChangeAttributeCommand("Wall",-17,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 6: 
					     cm = new CardModel("Bugs", 0, getCardModelType()," Attack +4 Enemy Wall ",new ChangeAttributeCommand("Wall",-4,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 2: 
					     cm = new CardModel("Air Spy", 3, getCardModelType()," Destroy +3 Enemy Monst. ",new ChangeAttributeCommand("Monsters",-3,ChangeAttributeCommand.OTHER));
					     break;	     
					     
					 case 1: 
					     // Attacks enemy gems rather than a structure; -7 with OTHER takes 7
					     // gems from the opponent.
					     cm = new CardModel("Typhoon", 2, getCardModelType()," Destroy +7 Enemy Gems ",new ChangeAttributeCommand("Gems",-7,ChangeAttributeCommand.OTHER));
					     break;
					     
					 case 7: 
					     cm = new CardModel("Magic Portal", 0, getCardModelType()," Acquire +10 Gems",new ChangeAttributeCommand("Gems",10,ChangeAttributeCommand.CURRENT));
					     break;
					     
				     case 0: 
					     // Pathfinding costs 2 and gives the player 10 Stones.
					     cm = new CardModel("Pathfinding", 2, getCardModelType()," Acquire +10 Stones",new ChangeAttributeCommand("Stones",10,ChangeAttributeCommand.CURRENT));
					     break;
					     
				    }
				    // No case follows row 3, so this break changes nothing now. It keeps every row
				    // ending the same way if another row is added below.
				    break;
	    	
	 }
		
		 // Returns a newly built CardModel on each call, or null for a coordinate outside the
		 // 10-by-4 grid.
		 return cm;
	
	
	}   
	
}

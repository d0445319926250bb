/*
 * Supplies the 40 card models of the gray deck, one for each cell of a grid with 10 columns and 4
 * rows. AbstractDeckFactory.getFactory instantiates this class by name, calls init once and caches
 * the instance. Init loads the deck image, records the model type and then builds every card,
 * calling createCardModel with each cell's position. Each model pairs a title, an integer, the
 * model type, a description and a ChangeAttributeCommand that alters the current or the opposing
 * player when executed; the description is display text only, and the command alone decides the
 * effect.
 */
package com.fenmevo.itower.deck;

import com.fenmevo.itower.command.ChangeAttributeCommand;
import com.fenmevo.itower.game.CardModel;
import com.fenmevo.itower.game.GameException;

import java.awt.Point;

/**
 * Gray deck: image gray-deck.jpg with card model type kSTONES, and each card's rules chosen by
 * its position in that image.
 */
public class GrayDeckFactory extends AbstractDeckFactory{

  /**
   * Constructor.
   */
  public GrayDeckFactory(){
  }

  /**
  * Initialise this instance of the deck factory. This may be called 
  * several times need to be careful not to recall init several times
  * if only once necessary.
  * 
  */
  public void init() throws GameException{
    // The model type is recorded before buildCards runs, so every getCardModelType call made from
    // createCardModel already returns kSTONES; calling init again reloads the image and replaces
    // all 40 Card objects in the array.
    init("resources/images/gray-deck.jpg",CardModel.kSTONES);
  }
  
  /**
  * Create the appropriate card model associated with this deck factory at the
  * supplied position of the deck.
  * 
  * @param Point card offset within the whole deck picture
  */
  protected CardModel createCardModel(Point p){

    // Stays null only for positions outside columns 0 to 9 and rows 0 to 3; buildCards never
    // passes such positions, so every card it makes gets a model.
    CardModel model = null;
    
    // The row picks the outer case and the column the inner one; buildCards stores the result at
    // index y * 10 + x, so Lightning at column 7, row 0 becomes card 7 and Swordman at column 9,
    // row 1 becomes card 19.
    switch(p.y){
    
      // Row 0 holds five wall builders, one tower builder, one gem grant, one attack and two
      // production raises.
      case 0:
      
        switch(p.x){
          case 0:
            // Four cells carry the title Castle Works: column 0 of rows 0 and 1 give +5 Wall with
            // 2 as second argument, while columns 0 and 4 of row 2 give +10 Wall with 4; each is a
            // separate object with its own command.
            model = new CardModel("Castle Works", 2, 
                                  getCardModelType(), 
                                  " Build +5 Wall ",
                                  new ChangeAttributeCommand("Wall", 5, ChangeAttributeCommand.CURRENT));
            break;
          case 1:
            model = new CardModel("Shrine", 5, 
                                  getCardModelType(), 
                                  " Build +6 Wall ",
                                  new ChangeAttributeCommand("Wall", 6, ChangeAttributeCommand.CURRENT));            
            break;
          case 2:
            // "StoneProduction" must match the branch name in ChangeAttributeCommand exactly; a
            // misspelling would give this card no effect and no sound.
            model = new CardModel("Pray to Gods", 2, 
                                  getCardModelType(), 
                                  "Raise +2 Stone Prod. ",
                                  new ChangeAttributeCommand("StoneProduction", 2, ChangeAttributeCommand.CURRENT));            
            break;
          case 3:
            model = new CardModel("Extra Turet", 8, 
                                  getCardModelType(), 
                                  " Build +9 Wall ",
                                  new ChangeAttributeCommand("Wall", 9, ChangeAttributeCommand.CURRENT));            
            break;
          case 4:
            model = new CardModel("Fog Shield", 5, 
                                  getCardModelType(), 
                                  " Build +7 Wall ",
                                  new ChangeAttributeCommand("Wall", 7, ChangeAttributeCommand.CURRENT));            
            break;
          case 5:
            model = new CardModel("Town Watch", 6, 
                                  getCardModelType(), 
                                  " Build +8 Tower ",
                                  new ChangeAttributeCommand("Tower", 8, ChangeAttributeCommand.CURRENT));            
            break;
          case 6:
            // Treasure Hunt is one of six cards here whose second argument is 0, along with
            // Lightning, Gem Aurora, Full Moon, Elven Warrior and Cursed Gate.
            model = new CardModel("Treasure Hunt", 0, 
                                  getCardModelType(), 
                                  " Acquire +10 Gems ",
                                  new ChangeAttributeCommand("Gems", 10, ChangeAttributeCommand.CURRENT));            
            break;
          case 7:
            // The description shows +12 but the command carries -12 on OTHER: the sign in the
            // command is what lowers the opponent's wall, and since the change is not positive,
            // ChangeAttributeCommand plays the decrease sound.
            model = new CardModel("Lightning", 0, 
                                  getCardModelType(), 
                                  " Attack +12 Enemy Wall ",
                                  new ChangeAttributeCommand("Wall", -12, ChangeAttributeCommand.OTHER));            
            break;
          case 8:
            model = new CardModel("Dragon City", 2, 
                                  getCardModelType(), 
                                  " Raise +2 Monst. Prod.",
                                  new ChangeAttributeCommand("MonsterProduction", 2, ChangeAttributeCommand.CURRENT));            
            break;
          case 9:
            model = new CardModel("Helmet", 2, 
                                  getCardModelType(), 
                                  " Build +4 Wall ",
                                  new ChangeAttributeCommand("Wall", 4, ChangeAttributeCommand.CURRENT));            
          // Column 9 has no break and falls into default, which only breaks, so the Helmet model
          // just built is kept; each of the other three rows ends the same way.
          default:
            break;
        }
    
        // Without this break, row 0 would fall into row 1's switch and overwrite the model with
        // the one in the same column of row 1.
        break;
        
      // Row 1 is mostly building, ending with Swordman, the only card in this row aimed at the
      // opponent.
      case 1:
        
        switch(p.x){
          case 0:
            model = new CardModel("Castle Works", 2, 
                                  getCardModelType(), 
                                  " Build +5 Wall ",
                                  new ChangeAttributeCommand("Wall", 5, ChangeAttributeCommand.CURRENT));            
            break;
          case 1:
            model = new CardModel("Chapel", 1, 
                                  getCardModelType(), 
                                  " Build +4 Tower ",
                                  new ChangeAttributeCommand("Tower", 4, ChangeAttributeCommand.CURRENT));            
            break;
          case 2:
            // LightBeam, Full Moon and Oak Tree each give +1 GemProduction to the current player,
            // with 1, 0 and 3 as second arguments, while Gem Generator gives +2 with 6.
            model = new CardModel("LightBeam", 1, 
                                  getCardModelType(), 
                                  " Raise +1 Gem Prod.",
                                  new ChangeAttributeCommand("GemProduction", 1, ChangeAttributeCommand.CURRENT));            
            break;
          case 3:
            model = new CardModel("StoneGates", 12, 
                                  getCardModelType(), 
                                  " Build +15 Wall ",
                                  new ChangeAttributeCommand("Wall", 15, ChangeAttributeCommand.CURRENT));            
            break;
          case 4:
            // Foundation is the largest wall gain in the deck at +20, ahead of StoneGates at +15.
            model = new CardModel("Foundation", 15, 
                                  getCardModelType(), 
                                  " Build +20 Wall ",
                                  new ChangeAttributeCommand("Wall", 20, ChangeAttributeCommand.CURRENT));            
            break;
          case 5:
            // Stone Bringer and Cave Beast are the only cards granting Stones, +15 and +10
            // respectively.
            model = new CardModel("Stone Bringer", 5, 
                                  getCardModelType(), 
                                  " Acquire +15 Stones ",
                                  new ChangeAttributeCommand("Stones", 15, ChangeAttributeCommand.CURRENT));            
            break;
          case 6:
            model = new CardModel("Fire Shield", 7, 
                                  getCardModelType(), 
                                  " Build +7 Wall ",
                                  new ChangeAttributeCommand("Wall", 7, ChangeAttributeCommand.CURRENT));            
            break;
          case 7:
            model = new CardModel("Alley", 4, 
                                  getCardModelType(), 
                                  " Build +5 Tower ",
                                  new ChangeAttributeCommand("Tower", 5, ChangeAttributeCommand.CURRENT));            
            break;
          case 8:
            model = new CardModel("Magic Mural", 10, 
                                  getCardModelType(), 
                                  " Build +10 Tower ",
                                  new ChangeAttributeCommand("Tower", 10, ChangeAttributeCommand.CURRENT));            
            break;
          case 9:
            model = new CardModel("Swordman", 4, 
                                  getCardModelType(), 
                                  " Attack +5 Wall ",
                                  new ChangeAttributeCommand("Wall", -5, ChangeAttributeCommand.OTHER));            
          // Reached by fall-through from column 9, so Swordman's model is returned unchanged.
          default:
            break;
        }
        
        break;
        
      // Row 2 only adds to the current player: every command in it targets CURRENT with a positive
      // change.
      case 2:

        switch(p.x){
          case 0:
            model = new CardModel("Castle Works", 4, 
                                  getCardModelType(), 
                                  " Build +10 Wall ",
                                  new ChangeAttributeCommand("Wall", 10, ChangeAttributeCommand.CURRENT));            
            break;
          case 1:
            // Its command raises MonsterProduction by +1, the only monster-production raise
            // besides Dragon City's +2.
            model = new CardModel("Gem Aurora", 0, 
                                  getCardModelType(), 
                                  " Raise +1 Monst. Prod.",
                                  new ChangeAttributeCommand("MonsterProduction", 1, ChangeAttributeCommand.CURRENT));            
            break;
          case 2:
            model = new CardModel("Gem Generator", 6, 
                                  getCardModelType(), 
                                  " Raise +2 Gem Prod.",
                                  new ChangeAttributeCommand("GemProduction", 2, ChangeAttributeCommand.CURRENT));            
            break;
          case 3:
            model = new CardModel("Amazon", 4, 
                                  getCardModelType(), 
                                  " Build +5 Wall ",
                                  new ChangeAttributeCommand("Wall", 5, ChangeAttributeCommand.CURRENT));            
            break;
          case 4:
            model = new CardModel("Castle Works", 4, 
                                  getCardModelType(), 
                                  " Build +10 Wall ",
                                  new ChangeAttributeCommand("Wall", 10, ChangeAttributeCommand.CURRENT));            
            break;
          case 5:
            // Armory and Helmet both give +4 Wall, but their second arguments differ, 8 and 2.
            model = new CardModel("Armory", 8, 
                                  getCardModelType(), 
                                  " Build +4 Wall ",
                                  new ChangeAttributeCommand("Wall", 4, ChangeAttributeCommand.CURRENT));            
            break;
          case 6:
            model = new CardModel("Cave Beast", 2, 
                                  getCardModelType(), 
                                  " Acquire +10 Stones",
                                  new ChangeAttributeCommand("Stones", 10, ChangeAttributeCommand.CURRENT));            
            break;
          case 7:
            model = new CardModel("Town Center", 5, 
                                  getCardModelType(), 
                                  " Build +6 Tower ",
                                  new ChangeAttributeCommand("Tower", 6, ChangeAttributeCommand.CURRENT));            
            break;
          case 8:
            model = new CardModel("Full Moon", 0, 
                                  getCardModelType(), 
                                  " Raise +1 Gem Prod.",
                                  new ChangeAttributeCommand("GemProduction", 1, ChangeAttributeCommand.CURRENT));            
            break;
          case 9:
            model = new CardModel("Snow Dragon", 20, 
                                  getCardModelType(), 
                                  " Build +11 Tower",
                                  new ChangeAttributeCommand("Tower", 11, ChangeAttributeCommand.CURRENT));            
          // Reached by fall-through from column 9, so Snow Dragon's model is kept.
          default:
            break;
        }

        break;

      // Row 3 holds six of the deck's eight opponent-targeting cards, each with a negative change
      // on OTHER, plus three tower builders and one gem-production raise.
      case 3:

        switch(p.x){
          case 0:
            // Example: if the opponent has 12 monsters when this runs, setMonsters receives 12 +
            // (-10) = 2; with 6 monsters it receives -4, since the command adds without a floor of
            // its own.
            model = new CardModel("Elven Warrior", 0, 
                                  getCardModelType(), 
                                  " Kill +10 Enemy Monst. ",
                                  new ChangeAttributeCommand("Monsters", -10, ChangeAttributeCommand.OTHER));            
            break;
          case 1:
            model = new CardModel("Zombies", 4, 
                                  getCardModelType(), 
                                  " Kill +4 Enemy Monst. ",
                                  new ChangeAttributeCommand("Monsters", -4, ChangeAttributeCommand.OTHER));            
            break;
          case 2:
            model = new CardModel("Enlightment", 5, 
                                  getCardModelType(), 
                                  " Build +8 Tower",
                                  new ChangeAttributeCommand("Tower", 8, ChangeAttributeCommand.CURRENT));            
            break;
          case 3:
            model = new CardModel("Architecture", 20, 
                                  getCardModelType(), 
                                  " Build +20 Tower",
                                  new ChangeAttributeCommand("Tower", 20, ChangeAttributeCommand.CURRENT));            
            break;
          case 4:
            // Red Sphere, Cursed Gate and DragonSlayer lower the opponent's production rather than
            // its stock, by 2 gems, 2 stones and 3 monsters respectively.
            model = new CardModel("Red Sphere", 10, 
                                  getCardModelType(), 
                                  " Destroy +2 Gem Prod. ",
                                  new ChangeAttributeCommand("GemProduction", -2, ChangeAttributeCommand.OTHER));            
            break;
          case 5:
            // Mayhem, at -14 Tower, is the only card that targets the opponent's tower; Lightning
            // and Swordman hit its wall instead.
            model = new CardModel("Mayhem", 12, 
                                  getCardModelType(), 
                                  " Attack +14 Enemy Tower",
                                  new ChangeAttributeCommand("Tower", -14, ChangeAttributeCommand.OTHER));            
            break;
          case 6:
            model = new CardModel("Cursed Gate", 0, 
                                  getCardModelType(), 
                                  " Destroy +2 Stone Prod ",
                                  new ChangeAttributeCommand("StoneProduction", -2, ChangeAttributeCommand.OTHER));            
            break;
          case 7:
            model = new CardModel("Oak Tree", 3, 
                                  getCardModelType(), 
                                  " Raise +1 Gem Prod. ",
                                  new ChangeAttributeCommand("GemProduction", 1, ChangeAttributeCommand.CURRENT));            
            break;
          case 8:
            model = new CardModel("DragonSlayer", 8, 
                                  getCardModelType(), 
                                  " Destroy +3 Monst. Prod. ",
                                  new ChangeAttributeCommand("MonsterProduction", -3, ChangeAttributeCommand.OTHER));            
            break;
          case 9:
            // Wizard Library has the largest numbers in the deck: second argument 40 and +30
            // Tower.
            model = new CardModel("Wizard Library", 40, 
                                  getCardModelType(), 
                                  " Build +30 Tower ",
                                  new ChangeAttributeCommand("Tower", 30, ChangeAttributeCommand.CURRENT));
          // Column 9 falls through to here as in the other rows, so the model just built is kept.
          default:
            break;
        }

        break;
      
      // Rows outside 0 to 3 leave model null; buildCards never reaches this path, because it
      // iterates rows 0 to 3 only.
      default:
      
        break;
    }
    // buildCards passes the returned model into a new Card, together with the deck image and the
    // same position.
    return model;
  }
    
}

/*
 * Adds a signed amount to one named attribute of a player and plays a sound chosen by that
 * attribute and by the sign of the amount. The player is looked up from the static
 * IvoryTower.currentPlayer or IvoryTower.otherPlayer only when execute runs. So one command object
 * acts on whichever player holds that role at that moment. GrayDeckFactory builds one command per
 * card and passes it into the card's CardModel, and undo does nothing.
 */
package com.fenmevo.itower.command;

import com.fenmevo.itower.game.IvoryTower;
import com.fenmevo.itower.game.Player;
import com.fenmevo.itower.util.SoundRegistry;

public class ChangeAttributeCommand extends AbstractCommand{

  /**
   * Target codes compared in execute; any other value matches no branch and leaves the player
   * null.
   */
  public static final int CURRENT = 0;
  public static final int BOTH = 2;
  public static final int OTHER = 1;  
  
  private String fTypeA;
  private int fChangeA;
  private String fTypeB;
  private int fChangeB;
  private int fTarget;


  /**
   * Values are stored as given; typeA must equal one of the exact, case-sensitive names tested in
   * execute, such as "Wall" or "GemProduction", or execute changes nothing and plays no sound.
   */
  public ChangeAttributeCommand(String typeA, int changeA, int target){
    fTypeA = typeA;
    fChangeA = changeA;
    fTarget = target;
  }
  
  public String getType(){
    return fTypeA;
  }

  public int getChange(){
    return fChangeA;
  }

  public int getTarget(){
    return fTarget;
  }

  public void execute(){
    
    Player player = null;
    
    // BOTH resolves to the current player only, exactly as CURRENT does.
    if(fTarget == CURRENT){
      player = IvoryTower.currentPlayer;
    }else if(fTarget == OTHER){
      player = IvoryTower.otherPlayer;
    }else if(fTarget == BOTH){     
      // Do we need this
      player = IvoryTower.currentPlayer;
    }

    // An unknown type name falls through every branch, giving no change and no sound, so a null
    // player is never touched; with a known type and an unrecognised target, the first getter call
    // throws NullPointerException.
    if(fTypeA.equals("Gems")){

      // Example: a player holding 3 gems with a change of +10 has 13 passed to setGems; the
      // command adds without any limit of its own.
      player.setGems(player.getGems() + fChangeA);

      // Zero counts as a loss here, so a change of 0 plays the decrease sound.
      if(fChangeA > 0){

        // gem frwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onRGems.au");

      }else{

        // gem rwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onDGems.au");

      }

    }else if(fTypeA.equals("Monsters")){

      player.setMonsters(player.getMonsters() + fChangeA);

      if(fChangeA > 0){
        // monst frwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onRMonsters.au");
      }else{
        // monst rwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onDMonsters.au");

      }

    }else if(fTypeA.equals("Stones")){

      player.setStones(player.getStones() + fChangeA);

      if(fChangeA > 0){
        // stone frwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onRStones.au");
      }else{
        // stone rwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onDstones.au");
      }

    }else if(fTypeA.equals("StoneProduction")){

      player.setStoneProduction(player.getStoneProduction() + fChangeA);

      if(fChangeA > 0){
        // stonep frwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onRStoneProd.au");
      }else{
        // stonep rwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onDStoneProd.au");
      }

    }else if(fTypeA.equals("GemProduction")){

      player.setGemProduction(player.getGemProduction() + fChangeA);

      if(fChangeA > 0){
        // gemp frwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onRGemProd.au");
      }else{
        // gemp rwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onDGemProd.au");
      }

    }else if(fTypeA.equals("MonsterProduction")){

      player.setMonsterProduction(player.getMonsterProduction() + fChangeA);

      if(fChangeA > 0){
        // mns frwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onRMonsterProd.au");
      }else{
        // mnp rwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onDMonsterProd.au");
      }

    }else if(fTypeA.equals("Wall")){

      // Wall and Tower play their sound before applying the change, while the other attributes
      // apply the change first.
      if(fChangeA > 0){
        // castlefrwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onBWall.au");
      }else{
        // castlerwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onDWall.au");

      }

      player.setWallSize(player.getWallSize() + fChangeA);


    }else if(fTypeA.equals("Tower")){

      if(fChangeA > 0){
        // castlefrwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onBCastle.au");
      }else{
        // castlerwd
        SoundRegistry.getInstance().playWavAudio("resources/sounds/onDCastle.au");

      }

      player.setTowerSize(player.getTowerSize() + fChangeA);

    }


  }

  /**
  * Unimplemented.
   */  
  public void unexecute(){

  }

}

/*
 * Holds a card's fixed data (name, cost, action text and which resource pays the cost) with its
 * Command, and checks and charges that cost against the global IvoryTower.currentPlayer.
 */
package com.fenmevo.itower.game;

import com.fenmevo.itower.command.Command;

public class CardModel {

    public static final int kMONSTERS = 0;
    public static final int kGEMS = 1;
    public static final int kSTONES = 2;
    
    private String name;
    private String actionTitle;
    private Command command;
    private int cost;
    private int modelType; // kMONSTERS, kGEMS or kSTONES
    

    public CardModel(String m, int c, int cType, String title, Command com) {
        name = m; 
        cost = c;
        modelType = cType;
        actionTitle = title;
        command = com;
    }

    public String getName() {
        return name;
    }
 
    public int getCost() {
        return cost;
    }
    
    public String getActionTitle() {
        return actionTitle;
    }
    
    public Command getCommand() {
        return command;
    }
    
    public final int getModelType() {
        return modelType;
    }
  

    /**
     * Runs the command first, then subtracts the cost from the current player's resource of the
     * card's type; a player with 12 gems who plays a 5-gem card ends with 7. An unknown type
     * charges nothing.
     */
    public void execute() {
        command.execute();
        Player player = IvoryTower.currentPlayer;
        if (getModelType() == kMONSTERS) {
            player.setMonsters(player.getMonsters() - getCost()); 
        } 
        else if (getModelType() == kGEMS) {
            player.setGems(player.getGems() - getCost()); 
        } 
        else if (getModelType() == kSTONES) {
            player.setStones(player.getStones() - getCost()); 
        } 
    }

    
    /**
     * Affordable when the matching resource is at least the cost, so exactly 5 stones pays for a
     * 5-stone card; an unknown type is never affordable.
     */
    public boolean canExecute() {
        if (getModelType() == kSTONES) {
            if (IvoryTower.currentPlayer.getStones() >= getCost()) {
                return true;    
            }
        } 
        else if (getModelType() == kGEMS) {
            if (IvoryTower.currentPlayer.getGems() >= getCost()) {
                return true;    
            }
        } 
        else if (getModelType() == kMONSTERS) {
            if (IvoryTower.currentPlayer.getMonsters() >= getCost()) {
                return true;    
            }
        }
      return false;  
    }
}

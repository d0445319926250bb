package com.fenmevo.itower.game;

/**
 * Notified when a deck changes.
 */
public interface DeckChangeListener {
    /**
     * Called when a deck's contents change.
     */
    public void deckChanged();
}

package com.fenmevo.itower.game;

/**
 * Marker shared by the game's resource users; it holds no constants yet.
 */
public interface ResourceConstants {
}

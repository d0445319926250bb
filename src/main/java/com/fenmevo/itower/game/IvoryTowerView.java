package com.fenmevo.itower.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Panel;

/**
 * The main view holding the castle and deck panels
 */
public class IvoryTowerView extends Panel {
	/**
	 * Red background shows only where child panels leave gaps.
	 */
	IvoryTowerView() {
		setBackground(Color.red);
	}
	
	public Dimension getPreferredSize() {
		return new Dimension(780, 680);
	}
}

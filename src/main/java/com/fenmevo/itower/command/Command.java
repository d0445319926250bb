package com.fenmevo.itower.command;

import com.fenmevo.itower.game.ResourceConstants;

/** The Command interface declares the operations all concrete commands 
  * must implement
  *
  */
public interface Command extends ResourceConstants{
	/** The execute operation is declared for executing a request. */ 
	public void execute(); 
	/** The unexecute operation is declared for undoing a request. */
	public void unexecute();
}

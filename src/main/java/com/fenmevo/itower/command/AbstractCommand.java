/*
 * Abstract base for commands, redeclaring execute and unexecute from Command.
 */
package com.fenmevo.itower.command;

public abstract class AbstractCommand implements Command{

  public abstract void execute();
  public abstract void unexecute();
  
}

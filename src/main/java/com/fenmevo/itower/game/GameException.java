package com.fenmevo.itower.game;

/**
 * Class GameException.
 * 
 */
public class GameException extends Exception
{

	/**
	 * Construct an object with a description of the reason of throwing a exception
	 * @param cause The reason why this exception is to be throwed
	 */
	public GameException( String cause )
	{
		// Message text describing why the game failed.
		super( cause );
	}
}

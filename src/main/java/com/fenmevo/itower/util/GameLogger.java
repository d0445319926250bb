package com.fenmevo.itower.util;

/**
 * A static wrapper around a logger instance that writes to the console.  The game uses it
 * for logging messages and exception stack traces.
 */
public class GameLogger {

	/**
	 * All three log methods share this one logger, so every game message goes to System.out
	 * prefixed with "[GAS:] ".
	 */
	private static Logger logger = new Logger(System.out, "GAS", true);

	public static void log(String msg) {
		logger.log(msg);

	}

	/**
	 * Dumps a custom message followed by
	 * the stack trace of the exception.
	 */
	public static void log(String msg, Throwable t) {
		logger.log(msg, t);
	}
	/**
	 * Dumps the stack trace of the exception they
	 * specify.
	 */
	public static void log(Throwable t) {
		logger.log(t);
	}
}

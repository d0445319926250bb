package com.fenmevo.itower.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GameLoggerTest {

	@Test
	public void aMessageComesOutWithTheHeader() {
		// the logger takes System.out when its class loads, in this test's own JVM
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush, so the line is in the buffer before it is read.
		System.setOut(new PrintStream(out, true));
		try {
			// This must be GameLogger's first use in the JVM, or it keeps the console it took
			// before.
			GameLogger.log("hello");
		} finally {
			System.setOut(console);
		}
		assertEquals("[GAS:] hello" + System.lineSeparator(), out.toString());
	}
}

package com.fenmevo.itower.util;

import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Logger is a simple logging facility.  It takes in an
 * OutputStream and writes the log messages to it.
 */
class Logger {

	private PrintWriter writer;
	private String header;
	private boolean outputHeader;

	private static final String kEMPTY_STRING = "";

	/**
	 * default constructor for a <code>Logger</code>
	 * @param stream the <code>OutputStream</code> use for the logger
	 * @param headermsg the header to put in front of all the log messages
	 * @param outputTheHeader whether or not to output the header.
	 */
	public Logger(OutputStream stream, String headermsg,
				  boolean outputTheHeader) {
		// the outputstream will be wrapped by the logger
		this.writer = new PrintWriter(stream);
		this.header = headermsg;
		this.outputHeader = outputTheHeader;
	}

	/**
	 * constructor for Logger without the outputHeader attribute.
	 * @param stream <code>OutputStream</code>
	 * @param headermsg the header to use for the logging
	 */
	public Logger(OutputStream stream, String headermsg) {
		// This form turns header output off by default.
		this(stream, headermsg, false);
	}

	/**
	 * Logs the entry to the output stream
	 * @param msg the message to be logged
	 */
	public void log(String msg) {
		// The header is printed before the message on the same line; with outputHeader false it
		// adds nothing.
		writer.print(getHeader());
		writer.println(msg);
		// Flushing after every entry keeps console output current, since the PrintWriter buffers
		// and is never closed.
		writer.flush();
	}

	/**
	 * Dumps a custom message followed by
	 * the stack trace of the exception.
	 */
	public void log(String msg, Throwable t) {
		writer.print(getHeader());
		writer.println(msg);
		// The stack trace is written through the same writer, so it lands after the message and is
		// covered by the flush below.
		t.printStackTrace(writer);
		writer.flush();
	}

	/**
	 * Dumps the stack trace of the exception they
	 * specify.
	 */
	public void log(Throwable t) {
		writer.print(getHeader());
		t.printStackTrace(writer);
		writer.flush();
	}

	/**
	 * It formats the header to use before the logged in data
	 * @return a formatted header if outputHeader is true else a blank string
	 */
	private String getHeader() {
		if (outputHeader) // whether or not the header needs to be displayed
		{
			// For header "GAS" this builds "[GAS:] ", with a trailing space before the message.
			StringBuffer buf = new StringBuffer("[");
			buf.append(this.header);
			buf.append(":");
			buf.append("] ");
			return buf.toString();
		} else {
			// One shared empty string is returned, so no buffer is built when headers are off.
			return kEMPTY_STRING;
		}
	}
}

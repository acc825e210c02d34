/*
 * Checked exception whose message joins both arguments, so display ":0" with details "refused"
 * reads "Could not open display :0: refused".
 */
package com.drarovan.windowing_system;

public class CouldNotOpenDisplayException extends Exception {
	private static final long serialVersionUID = 1L;

	public CouldNotOpenDisplayException(String displayId, String details) {
		super("Could not open display " + displayId + ": " + details);
	}
}

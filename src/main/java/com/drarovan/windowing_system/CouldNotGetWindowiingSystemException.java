package com.drarovan.windowing_system;

/**
 * Exception thrown when could not get the windowing system.
 */
public class CouldNotGetWindowiingSystemException extends Exception {
	private static final long serialVersionUID = -3919903234556620801L;

	/**
	 * Keeps the underlying failure as the cause so its stack trace is not lost.
	 */
	public CouldNotGetWindowiingSystemException(String s, Throwable t) {
		super(s, t);
	}

	public CouldNotGetWindowiingSystemException(String s) {
		super(s);
	}

	public CouldNotGetWindowiingSystemException(Throwable t) {
		super(t);
	}
}

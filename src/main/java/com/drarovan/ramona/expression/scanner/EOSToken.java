package com.drarovan.ramona.expression.scanner;

/**
 * An EOS ("End Of Stream") token, which is the token that marks the end of the
 * stream of tokens that is produced by an expression scanner.
 */
public class EOSToken extends SingleCharToken {

	/**
	 * Created anew each time the scanner is at end of input and never recorded for replay.
	 */
	public EOSToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return "";
	}

}

// EOF //

package com.drarovan.ramona.expression.scanner;

/**
 * Any name that is not a keyword. It starts with a letter or '_', followed by letters, digits or
 * '_'.
 */
public class IdentifierToken extends Token {

	/**
	 * Create the given identifier token.
	 * @param startLocation The start location of the token in the expression
	 *        source stream.
	 * @param text The exact (verbatim) text represented by the token.
	 */
	public IdentifierToken(final Location startLocation, final String text) {
		super(startLocation);
		this.mText = text;
	}
	
	@Override
	public String getText() {
		return mText;
	}
	
	private final String mText;

}

// EOF //

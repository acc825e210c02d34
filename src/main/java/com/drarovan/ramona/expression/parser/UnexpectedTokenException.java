/*
 * Reports a token the parser found where only certain token types were allowed. The exception
 * keeps the offending token and the expected types, and getMessageParams turns them into four
 * message values: the found token's type name, its text, its start location, and the expected type
 * names joined by commas, such as "A, B" for two expected types.
 */
package com.drarovan.ramona.expression.parser;

import com.drarovan.projects.RamonaExpressionParserJavaProject;
import com.drarovan.ramona.expression.scanner.Token;

public class UnexpectedTokenException extends ExpressionParserException {

	public UnexpectedTokenException(final Token token, final Class<? extends Token> expectedTokenTypes[]) {
		assert RamonaExpressionParserJavaProject.nick(token != null);
		assert RamonaExpressionParserJavaProject.nick(expectedTokenTypes != null);
		assert RamonaExpressionParserJavaProject.nick(expectedTokenTypes.length >= 1);
		mToken = token;
		mExpectedTokenTypes = expectedTokenTypes;
	}
	
	// Convenience //
	
	@SuppressWarnings("unchecked")
	public UnexpectedTokenException(final Token token, final Class<? extends Token> expectedTokenType) {
		// A single expected type is wrapped in a one-element array; creating a raw Class array is
		// why the unchecked warning is suppressed.
		this(token, new Class[] { expectedTokenType });
	}
	
	public Token getToken() {
		return mToken;
	}
	
	public Class<? extends Token> [] getExpectedTokenTypes() {
		return mExpectedTokenTypes;
	}
	
	@Override
	protected Object[] getMessageParams() {
		final StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < mExpectedTokenTypes.length; i++) {
			final Class<? extends Token> tokenType = mExpectedTokenTypes[i];
			if (i > 0) {
				buffer.append(", ");
			} //if
			buffer.append(Token.getTokenTypeName(tokenType));
		} //for
		return new Object[] {
				Token.getTokenTypeName(mToken.getClass()),
				mToken.getText(),
				mToken.getStartLocation().toString(),
				buffer.toString() };
	}

	private final Token mToken;
	
	private final Class<? extends Token> mExpectedTokenTypes[];
	
	private static final long serialVersionUID = -182993991659146960L;
	
}

// EOF //

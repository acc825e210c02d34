/*
 * Reports a parse step that met a token of the wrong type, keeping the offending token and the
 * accepted token classes, with at least one expected type asserted. getMessageParams turns them
 * into the values used to build the message.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.Token;
import com.drarovan.projects.BaseJsonParserProject;

public class UnexpectedTokenException extends JSONParserException {

    public UnexpectedTokenException(final Token token, final Class<? extends Token>[] expectedTokenTypes) {
        assert BaseJsonParserProject.nick(token != null);
        assert BaseJsonParserProject.nick(expectedTokenTypes != null);
        assert BaseJsonParserProject.nick(expectedTokenTypes.length >= 1);
        mToken = token;
        mExpectedTokenTypes = expectedTokenTypes;
    }

    public UnexpectedTokenException(final Token token, final Class<? extends Token> expectedTokenType) {
        // Wraps the single expected type in a one-element array.
        this(token, new Class[] { expectedTokenType });
    }

    public Token getToken() {
        return mToken;
    }

    public Class<? extends Token>[] getExpectedTokenTypes() {
        return mExpectedTokenTypes;
    }

    @Override
    protected Object[] getMessageParams() {
        // Joins the expected type names with ", ", so two types give "A, B". The returned array
        // holds the actual token's type name, its text, its start location and that joined list,
        // in that order.
        final StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < mExpectedTokenTypes.length; i++) {
            final Class<? extends Token> tokenType = mExpectedTokenTypes[i];
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(Token.getTokenTypeName(tokenType));
        }
        return new Object[] {
            Token.getTokenTypeName(mToken.getClass()),
            mToken.getText(),
            mToken.getStartLocation().toString(),
            buffer.toString()
        };
    }

    private final Token mToken;
    private final Class<? extends Token>[] mExpectedTokenTypes;
    private static final long serialVersionUID = -182993991659146960L;
}

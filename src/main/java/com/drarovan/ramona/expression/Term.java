/*
 * Base for terms, which report precedence 14, above the 13 used by unary minus; checkImpl is
 * narrowed so that checking a term yields a term.
 */
package com.drarovan.ramona.expression;

public abstract class Term extends Expression {

    @Override
    public int getPrecedence() {
        return 14;
    }

    @Override
    protected abstract Term checkImpl(final SemanticContext context)
            throws ExpressionSemanticException;

}

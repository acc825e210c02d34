/*
 * Evaluation error for an indexed member access whose index lies outside the allowed range.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Term;

public class IndexedMemberAccessOutOfRangeException extends ExpressionEvaluationException {
    private static final long serialVersionUID = -1033988360437549720L;


    public IndexedMemberAccessOutOfRangeException(Term theExpression,
                                                  int theIndex) {
        super(theExpression);
        mIndex = theIndex;
    }


    @Override
    protected Object[] getMessageParams() {
        // Message parameters are the term's text first, then the offending index.
        return new Object[] {getExpression().toString(), mIndex};
    }

    private final int mIndex;

}

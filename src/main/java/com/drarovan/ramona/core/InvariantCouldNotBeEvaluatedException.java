/*
 * Invariant failure raised when the invariant's expression could not be evaluated at all. It
 * carries the ExpressionEvaluationException and appends that exception's localized message as a
 * fourth message parameter, after the three that InvariantFailedException supplies.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.expression.eval.ExpressionEvaluationException;
import com.drarovan.ramona.reflection.Assertion;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class InvariantCouldNotBeEvaluatedException extends InvariantFailedException
{

    // Constructors

    public InvariantCouldNotBeEvaluatedException(ModelObject object, Assertion invariant,
        ExpressionEvaluationException cause)
    {
        super(object, invariant);
        assert nick(cause != null);
        mCause = cause;
    }

    @Override
    public ExpressionEvaluationException getCause()
    {
        // The constructor asserts the cause is non-null; this override returns it with its
        // narrower type.
        return mCause;
    }

    @Override
    protected Object[] getMessageParams()
    {
        return new Object[] { mObject.getDefinition().getFullName(), mInvariant.getExpression().toString(),
            mInvariant.getErrorMessage(), mCause.getLocalizedMessage() };
    }

    private final ExpressionEvaluationException mCause;

}

package com.drarovan.ramona.reflection;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.model_interface.IAssertion;
import com.drarovan.ramona.type.BoolType;

/**
 * Pairs a boolean expression with the message reported when that expression evaluates to false.
 */
public class Assertion implements IAssertion
{
    // @brief Constructor.
    //
    // @param expression An expression that returns a boolean. The assertion passes when this expression evaluates to
    // true.
    // @param errorMessage A message that will be seen when the assertion fails.
    public Assertion (Expression expression, String errorMessage)
    {
        assert RamonaCoreJavaProject.nick (expression != null);
        // The type is compared by identity with the BoolType singleton, so the expression must
        // have exactly that type.
        assert RamonaCoreJavaProject.nick (expression.getType () == BoolType.getInstance ());
        assert RamonaCoreJavaProject.nick (errorMessage != null);
        mErrorMessage = errorMessage;
        mExpression = expression;
    }

    // @brief Constructor with an empty error message.
    //
    // @param expression See Assertion::Assertion().
    public Assertion (Expression expression)
    {
        // Delegates so the same preconditions apply; the message is empty rather than null, which
        // passes the non-null check.
        this(expression, "");
    }

    // @brief Returns the message shown when the assertion fails.
    @Override
    public String getErrorMessage ()
    {
        return mErrorMessage;
    }

    // @brief Returns the boolean expression checked by the assertion.
    @Override
    public Expression getExpression ()
    {
        return mExpression;
    }


    private final String mErrorMessage;
    private final Expression mExpression;
}

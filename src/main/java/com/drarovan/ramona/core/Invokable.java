/*
 * Something callable with a list of arguments; by default, the form that also takes a
 * CallExpression ignores the expression and calls the plain form.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.eval.ExpressionEvaluationException;

import java.util.List;

public interface Invokable
{
    Object invoke(List<?> arguments);

    default Object invoke(List<?> arguments, CallExpression context) throws ExpressionEvaluationException {
        return invoke(arguments);
    }

}

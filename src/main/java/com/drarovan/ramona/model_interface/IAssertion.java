/*
 * Pairs an expression with an error message text.
 */
package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.expression.Expression;

public interface IAssertion {
    Expression getExpression();

    String getErrorMessage();
}

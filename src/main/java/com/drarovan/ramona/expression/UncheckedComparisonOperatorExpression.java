/*
 * Base for comparison operators. Their type is always Bool, whatever the operand types are. Two
 * String operands are routed to the string factory. Every other pair goes through the inherited
 * numeric promotion, which picks one of the four numeric factories.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.Type;

public abstract class UncheckedComparisonOperatorExpression extends
        UncheckedBinaryOperatorExpression {

    protected UncheckedComparisonOperatorExpression(final Expression leftExpression,
                                                    final Expression rightExpression) {
        super(leftExpression, rightExpression);
    }

    @Override
    public BoolType getType() {
        return BoolType.getInstance();
    }

    @Override
    protected BinaryOperatorExpression createCheckedExpression(final Expression leftExpression,
                                                               final Expression rightExpression)
            throws ExpressionSemanticException {

        final Type leftType = leftExpression.getType();
        final Type rightType = rightExpression.getType();

        // Both sides must be String; a String compared with a number takes the numeric path below.
        if (leftType == StringType.getInstance() && rightType == StringType.getInstance()) {
            return createCheckedStringExpression(leftExpression, rightExpression);
        }

        return createCheckedNumericExpression(leftExpression, rightExpression);
    }

    protected abstract BinaryOperatorExpression createCheckedStringExpression(
            final Expression leftStringExpression,
            final Expression rightStringExpression);
}

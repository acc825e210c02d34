/*
 * Arithmetic negation that accepts only Int32 and Int64 operands. The result has the operand's own
 * type. Any other operand type fails the check with UnsupportedTypeUsedInExpressionException.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Int32Type;
import com.drarovan.ramona.type.Int64Type;
import com.drarovan.ramona.type.Type;

public class UnaryMinusExpression extends UnaryOperatorExpression {

    public UnaryMinusExpression(final Expression expression) {
        super(expression);
    }

    @Override
    protected Type determineType(final Type expressionType)
            throws ExpressionSemanticException {

        // The types are compared by identity against the shared instances from getInstance.
        if (expressionType == Int32Type.getInstance()) {
            return expressionType;
        }

        if (expressionType == Int64Type.getInstance()) {
            return expressionType;
        }

        throw new UnsupportedTypeUsedInExpressionException(expressionType);
    }

    @Override
    public String getOperator() {
        return "-";
    }

    /**
     * Precedence 13 sits below Term's 14, so the inherited prettyPrint flags operands whose
     * precedence is lower than 13.
     */
    @Override
    public int getPrecedence() {
        return 13;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws Exception {
        return visitor.visit(this);
    }

}

/*
 * Equality comparison that recognises more operand kinds before falling back to the string and
 * numeric rules. Two enum operands of the same enum definition get an enum comparison. Two
 * operands that are each a class or interface, null or any type get an object comparison. The enum
 * test runs first, then the object test, then the parent's rules.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.model_interface.IEnumDefinition;
import com.drarovan.ramona.type.AnyType;
import com.drarovan.ramona.type.ClassOrInterfaceType;
import com.drarovan.ramona.type.EnumType;
import com.drarovan.ramona.type.NullType;
import com.drarovan.ramona.type.Type;

public abstract class UncheckedEqualityComparisonOperator extends
        UncheckedComparisonOperatorExpression {

    protected UncheckedEqualityComparisonOperator(final Expression leftExpression,
                                                  final Expression rightExpression) {
        super(leftExpression, rightExpression);
    }

    @Override
    protected BinaryOperatorExpression createCheckedExpression(final Expression leftExpression,
                                                               final Expression rightExpression)
            throws ExpressionSemanticException {

        final Type leftType = leftExpression.getType();
        final Type rightType = rightExpression.getType();

        if (leftType instanceof EnumType && rightType instanceof EnumType) {
            final IEnumDefinition leftEnumDefinition = ((EnumType) leftType)
                    .getEnumDefinition();
            final IEnumDefinition rightEnumDefinition = ((EnumType) rightType)
                    .getEnumDefinition();
            // The enum definitions are compared by identity. Enums of two different definitions
            // skip this branch and continue to the object test and then to the parent's rules.
            if (leftEnumDefinition == rightEnumDefinition) {
                return createCheckedEnumExpression(leftExpression, rightExpression);
            }
        }

        // Each side is tested on its own, so null compared with a class type, or null with null,
        // also takes the object path.
        if ((leftType instanceof ClassOrInterfaceType ||
                leftType instanceof NullType ||
                leftType instanceof AnyType)
                && (rightType instanceof ClassOrInterfaceType ||
                rightType instanceof NullType ||
                rightType instanceof AnyType)) {
            return createCheckedObjectExpression(leftExpression, rightExpression);
        }

        return super.createCheckedExpression(leftExpression, rightExpression);
    }

    protected abstract BinaryOperatorExpression createCheckedEnumExpression(
            final Expression leftEnumExpression, final Expression rightEnumExpression);

    protected abstract BinaryOperatorExpression createCheckedObjectExpression(
            Expression leftObjectExpression,
            Expression rightObjectExpression);

}

/*
 * Checks a binary operator whose operand types are not yet known and builds a typed replacement.
 * checkImpl checks the left operand and then the right one, then hands both to
 * createCheckedExpression, which subclasses may override. The result is a new expression built by
 * one of the four factory methods, not this node. The default numeric path promotes both operands
 * to a common type in the order Double, Float, Int64, Int32, converting a side only when its type
 * is a subtype of the target. Otherwise it throws UnsupportedTypesUsedInExpressionException.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.DoubleType;
import com.drarovan.ramona.type.FloatType;
import com.drarovan.ramona.type.Int32Type;
import com.drarovan.ramona.type.Int64Type;
import com.drarovan.ramona.type.Type;

public abstract class UncheckedBinaryOperatorExpression extends BinaryOperatorExpression {

    protected UncheckedBinaryOperatorExpression(final Expression leftExpression,
                                                final Expression rightExpression) {
        super(leftExpression, rightExpression);
    }

    @Override
    protected BinaryOperatorExpression checkImpl(final SemanticContext context)
            throws ExpressionSemanticException {

        // The left operand is checked first, so its error is reported before any error in the
        // right one.
        final Expression leftExpression = mLeftExpression.check(context);
        final Expression rightExpression = mRightExpression.check(context);

        return createCheckedExpression(leftExpression, rightExpression);
    }

    /**
     * Hook that comparison subclasses override to try string, enum or object forms before falling
     * back to numeric promotion.
     */
    protected BinaryOperatorExpression createCheckedExpression(final Expression leftExpression,
                                                               final Expression rightExpression)
            throws ExpressionSemanticException {

        return createCheckedNumericExpression(leftExpression, rightExpression);
    }

    protected BinaryOperatorExpression createCheckedNumericExpression(
            final Expression leftExpression,
            final Expression rightExpression) throws ExpressionSemanticException {

        final Type leftType = leftExpression.getType();
        final Type rightType = rightExpression.getType();

        // Double is tested first, so any Double operand sends both sides to the Double branch
        // after this block.
        if (leftType != DoubleType.getInstance() &&
                rightType != DoubleType.getInstance()) {

            // Float ranks next. For example, Int32 with Float converts the left side to Float,
            // provided Int32 is a subtype of Float.
            if (leftType == FloatType.getInstance() ||
                    rightType == FloatType.getInstance()) {

                // if mLeftExpression != FloatType then do a FloatType conversion to the
                // left expression
                Expression leftFloatExpression = leftExpression;
                if (leftType != FloatType.getInstance()) {
                    if (!leftType.isSubTypeOf(FloatType.getInstance())) {
                        // The exception reports both original operand types, not the converted
                        // ones.
                        throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
                    }

                    leftFloatExpression =
                            leftType.createTypeConversionExpression(leftExpression,
                                    FloatType.getInstance());
                }

                // if mRightExpression != FloatType then do a FloatType conversion to the
                // right expression
                Expression rightFloatExpression = rightExpression;
                if (rightType != FloatType.getInstance()) {
                    if (!rightType.isSubTypeOf(FloatType.getInstance())) {
                        throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
                    }

                    rightFloatExpression =
                            rightType.createTypeConversionExpression(rightExpression,
                                    FloatType.getInstance());
                }

                return createFloatExpression(leftFloatExpression, rightFloatExpression);
            }

            // Reached with no Float or Double operand present. For example, Int64 with Int32
            // converts the Int32 side to Int64.
            if (leftType == Int64Type.getInstance() ||
                    rightType == Int64Type.getInstance()) {

                // if mLeftExpression != Int64Type then do a Int64Type conversion to the left
                // expression
                Expression leftInt64Expression = leftExpression;
                if (leftType != Int64Type.getInstance()) {
                    if (!leftType.isSubTypeOf(Int64Type.getInstance())) {
                        throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
                    }

                    leftInt64Expression =
                            leftType.createTypeConversionExpression(leftExpression,
                                    Int64Type.getInstance());
                }

                // if mRightExpression != Int64Type then do a Int64Type conversion to the right
                // expression
                Expression rightInt64Expression = rightExpression;
                if (rightType != Int64Type.getInstance()) {
                    if (!rightType.isSubTypeOf(Int64Type.getInstance())) {
                        throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
                    }

                    rightInt64Expression =
                            rightType.createTypeConversionExpression(rightExpression,
                                    Int64Type.getInstance());
                }

                return createInt64Expression(leftInt64Expression, rightInt64Expression);
            }

            // At least one side must be exactly Int32. Two operands of other types are rejected
            // here even if both could convert to Int32.
            if (leftType != Int32Type.getInstance() &&
                    rightType != Int32Type.getInstance()) {
                throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
            }

            // if mLeftExpression != Int32Type then convert the left expression, provided it is
            // a subtype of Int32Type
            Expression leftInt32Expression = leftExpression;
            if (leftType != Int32Type.getInstance()) {
                if (!leftType.isSubTypeOf(Int32Type.getInstance())) {
                    throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
                }

                leftInt32Expression =
                        leftType.createTypeConversionExpression(leftExpression,
                                Int32Type.getInstance());
            }

            // if mRightExpression != Int32Type then convert the right expression, provided it
            // is a subtype of Int32Type
            Expression rightInt32Expression = rightExpression;
            if (rightType != Int32Type.getInstance()) {
                if (!rightType.isSubTypeOf(Int32Type.getInstance())) {
                    throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
                }

                rightInt32Expression =
                        rightType.createTypeConversionExpression(rightExpression,
                                Int32Type.getInstance());
            }

            // Only Int32 operands, original or converted, reach this factory.
            return createInt32Expression(leftInt32Expression, rightInt32Expression);
        }

        // if mLeftExpression != DoubleType, try to convert left expression to a double
        // expression
        Expression leftDoubleExpression = leftExpression;
        if (leftType != DoubleType.getInstance()) {
            if (!leftType.isSubTypeOf(DoubleType.getInstance())) {
                throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
            }
            leftDoubleExpression =
                    leftType.createTypeConversionExpression(leftExpression,
                            DoubleType.getInstance());
        }

        // if mRightExpression != DoubleType, try to convert right expression to a double
        // expression
        Expression rightDoubleExpression = rightExpression;
        if (rightType != DoubleType.getInstance()) {
            if (!rightType.isSubTypeOf(DoubleType.getInstance())) {
                throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
            }
            rightDoubleExpression =
                    rightType.createTypeConversionExpression(rightExpression,
                            DoubleType.getInstance());
        }

        // a DoubleType expression -> create the DoubleType expression subclass
        return createDoubleExpression(leftDoubleExpression, rightDoubleExpression);
    }

    /**
     * Receives two operands already of type Double and returns the subclass's Double form of the
     * operator.
     */
    protected abstract BinaryOperatorExpression createDoubleExpression(
            final Expression leftDoubleExpression,
            final Expression rightDoubleExpression);

    /**
     * Receives two operands already of type Float.
     */
    protected abstract BinaryOperatorExpression createFloatExpression(
            final Expression leftFloatExpression,
            final Expression rightFloatExpression);

    /**
     * Receives two operands already of type Int64.
     */
    protected abstract BinaryOperatorExpression createInt64Expression(
            final Expression leftInt64Expression,
            final Expression rightInt64Expression);

    /**
     * Receives two operands already of type Int32.
     */
    protected abstract BinaryOperatorExpression createInt32Expression(
            final Expression leftInt32Expression,
            final Expression rightInt32Expression);

}

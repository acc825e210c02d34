/*
 * Base for operators with one operand. Checking replaces the operand with its checked form and
 * then asks the subclass, through determineType, for the result type. Storing that type marks the
 * node as checked. Pretty-printing writes the operator symbol followed by the operand, flagged
 * when the operand binds more loosely than this operator.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

public abstract class UnaryOperatorExpression extends Expression {

    protected UnaryOperatorExpression(final Expression expression) {

        assert RamonaModelDefinitionJavaProject.nick(expression != null);

        mExpression = expression;
    }

    public abstract String getOperator();

    public Expression getExpression() {
        return mExpression;
    }

    @Override
    public boolean needsToBeChecked() {
        return mType == null;
    }

    @Override
    public Type getType() {
        assert RamonaModelDefinitionJavaProject.nick(mType != null);
        return mType;
    }

    @Override
    protected UnaryOperatorExpression checkImpl(final SemanticContext context)
            throws ExpressionSemanticException {

        // Checking is expected to happen once; needsToBeChecked turns false as soon as mType is
        // set.
        assert RamonaModelDefinitionJavaProject.nick(mType == null);

        // The operand must be checked before its type is read, because an unchecked operator
        // expression has no type yet.
        mExpression = mExpression.check(context);
        mType = determineType(mExpression.getType());
        return this;
    }

    protected abstract Type determineType(final Type expressionType)
            throws ExpressionSemanticException;

    @Override
    public void prettyPrint(final Writer output) throws IOException {
        output.write(getOperator());
        mExpression.prettyPrint(output, mExpression.getPrecedence() < getPrecedence());
    }

    private Expression mExpression;

    /**
     * Null until checkImpl runs; getType expects it set.
     */
    protected Type mType;

}

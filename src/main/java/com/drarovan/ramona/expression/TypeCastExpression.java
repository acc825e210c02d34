/*
 * Casts an expression of class or interface type to a given class. It is built already resolved,
 * so it reports that no check is needed, and calling checkImpl throws. Its type is the target
 * class's type. It prints as cast(full class name, operand), with the operand printed in place.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IClassDefinition;
import com.drarovan.ramona.type.ClassOrInterfaceType;

import java.io.IOException;
import java.io.Writer;

public class TypeCastExpression extends Term {

    /**
     * The operand must already have a type, and that type must be a class or interface type. This
     * is why the cast needs no checking pass of its own.
     */
    public TypeCastExpression(final IClassDefinition classDefinition, Expression expression) {

        assert RamonaModelDefinitionJavaProject.nick(classDefinition != null);
        assert RamonaModelDefinitionJavaProject.nick(expression != null);
        assert RamonaModelDefinitionJavaProject.nick(expression.getType() != null);
        assert RamonaModelDefinitionJavaProject
                .nick(expression.getType() instanceof ClassOrInterfaceType);

        mClassDefinition = classDefinition;
        mExpression = expression;
    }

    public IClassDefinition getClassDefinition() {
        return mClassDefinition;
    }

    public Expression getExpression() {
        return mExpression;
    }

    @Override
    public boolean needsToBeChecked() {
        return false;
    }

    @Override
    protected TypeCastExpression checkImpl(final SemanticContext context)
            throws ExpressionSemanticException {
        // Reaching this means a caller ignored needsToBeChecked, which always returns false here.
        throw new IllegalStateException("This expression does not need to be checked");
    }

    @Override
    public ClassOrInterfaceType getType() {
        return mClassDefinition.getType();
    }

    @Override
    public void prettyPrint(final Writer output) throws IOException {
        output.write("cast(");
        output.write(mClassDefinition.getFullName());
        output.write(", ");
        mExpression.prettyPrint(output);
        output.write(")");
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws Exception {
        return visitor.visit(this);
    }

    private final IClassDefinition mClassDefinition;
    private final Expression mExpression;
}

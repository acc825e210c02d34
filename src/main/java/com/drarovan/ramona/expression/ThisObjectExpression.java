/*
 * Represents the receiver "this". It is either bound to a class at construction or, if left
 * unbound, resolved when checked from the context chain's enclosing class. It needs checking only
 * while unbound, and getType reads the bound class's type. Pretty-printing always writes the
 * keyword "this".
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IClassOrInterfaceDefinition;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

public class ThisObjectExpression extends Term {

    public ThisObjectExpression() {
    }

    public ThisObjectExpression(final IClassOrInterfaceDefinition classDefinition) {
        mThisClass = classDefinition;
    }

    @Override
    public boolean needsToBeChecked() {
        return mThisClass == null;
    }

    @Override
    protected ThisObjectExpression checkImpl(final SemanticContext context)
            throws ThisVariableNotDefinedException {

        // Runs only on an unbound instance. It binds the class in place and returns the same
        // object instead of a copy.
        assert RamonaModelDefinitionJavaProject.nick(mThisClass == null);
        assert RamonaModelDefinitionJavaProject.nick(context != null);

        mThisClass = context.getThisClassDefinition();
        // Checking fails when no context in the chain carries an enclosing class, for example
        // under the no-argument root context.
        if (mThisClass == null) {
            throw new ThisVariableNotDefinedException();
        }
        return this;
    }

    @Override
    public Type getType() {
        return mThisClass.getType();
    }

    @Override
    public void prettyPrint(final Writer output) throws IOException {
        output.write("this");
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws Exception {
        return visitor.visit(this);
    }

    private IClassOrInterfaceDefinition mThisClass;
}

/*
 * Checks and prints a cast written as cast(Name, expr). Checking first checks the operand and
 * requires it to have an object type. It then resolves the name to a class definition and returns
 * a TypeCastExpression holding both. A name containing a dot is looked up directly in the semantic
 * context, while a name without one is looked up among the definitions available in the current
 * module.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.model_interface.IClassDefinition;
import com.drarovan.ramona.model_interface.IDefinition;
import com.drarovan.ramona.model_interface.IModuleDefinition;
import com.drarovan.ramona.type.ClassOrInterfaceType;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

/**
 * Expression to cast an object expression to a class definition given by name. <br>
 * The name is either fully qualified or resolved against the definitions available in the current module.
 */
public class NamedTypeCastExpression extends Term {

	/**
	 * This is the name as written, and a dot anywhere in it selects the fully qualified lookup.
	 */
	private final String     mClassDefinitionName;
	private final Expression mExpression;


	public NamedTypeCastExpression(final String className, final Expression expression) {
		mClassDefinitionName = className;
		mExpression = expression;
	}


	public String getClassDefinitionName() {
		return mClassDefinitionName;
	}


	public Expression getExpression() {
		return mExpression;
	}


	@Override
	protected TypeCastExpression checkImpl(final SemanticContext context) throws ExpressionSemanticException {
		// The operand is checked before the name is resolved. As a result, a non-object operand
		// such as an int32 fails with CastCanOnlyBeUsedOnObjectsException before any name lookup
		// takes place.
		final Expression expression = mExpression.check(context);
		final Type type = expression.getType();
		if (!(type instanceof ClassOrInterfaceType)) {
			throw new CastCanOnlyBeUsedOnObjectsException(this, type);
		}
		final IModuleDefinition moduleDefinition = context.getCurrentModuleDefinition();
		// For example, "a.B" is looked up directly in the context, while "B" needs a current
		// module to resolve against.
		if (mClassDefinitionName.indexOf('.') != -1) {
			// A fully qualified class name.
			final IClassDefinition classDefinition = context.getClassDefinition(mClassDefinitionName);
			if (classDefinition == null) {
				throw new UnknownClassNameException(mClassDefinitionName);
			}
			return new TypeCastExpression(classDefinition, expression);
		} else {
			// Need to resolve the class definition due to a short-hand name.
			if (moduleDefinition == null) {
				throw new UnknownClassNameException(mClassDefinitionName);
			}
			final IDefinition definition = moduleDefinition.getAvailableDefinition(mClassDefinitionName);
			if (definition == null) {
				throw new UnknownClassNameException(mClassDefinitionName);
			}
			// A name that is found in the module but is not a class definition is reported as an
			// unknown class name, the same as a name that is missing.
			if (!(definition instanceof final IClassDefinition classDefinition)) {
				throw new UnknownClassNameException(mClassDefinitionName);
			}
			return new TypeCastExpression(classDefinition, expression);
		}
	}


	@Override
	public void prettyPrint(final Writer output) throws IOException {
		output.write("cast(");
		output.write(mClassDefinitionName);
		output.write(", ");
		mExpression.prettyPrint(output);
		output.write(")");
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}

}

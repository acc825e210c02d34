/*
 * Base for built-in type operations with a fixed return type and a parameter list that subclasses
 * fill through addParameterDefinition. Parameters are appended in call order. That order defines
 * the indices of getParameterDefinitionAt, the FunctionType built by getType and the text produced
 * by toString.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.model_interface.IParameterDefinition;
import com.drarovan.ramona.model_interface.ITypeOperationDefinition;

import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.RamonaModelDefinitionJavaProject.nick;

abstract class BuiltinTypeOperationDefinition extends BuiltinTypeMemberDefinition implements ITypeOperationDefinition {

	protected BuiltinTypeOperationDefinition(String name, Type returnType) {
		super(name);
		mReturnType = returnType;
	}

	/**
	 * Immutable name and type pair for one parameter; the name must be non-empty and the type
	 * non-null.
	 */
	private static final class BuiltinParameterDefinition implements IParameterDefinition {

		public BuiltinParameterDefinition(String name, Type type) {
			assert nick(name != null);
			assert nick(!name.isEmpty());
			assert nick(type != null);

			mName = name;
			mType = type;
		}

	// IParameterDefinition implementation

		@Override
		public Type getType() {
			return mType;
		}

		@Override
		public String getName() {
			return mName;
		}

	// fields

		private final String mName;
		private final Type mType;
	}

	protected void addParameterDefinition(String name, Type type) {
		assert nick(name != null);
		assert nick(!name.isEmpty());
		assert nick(type != null);

		mParameterDefinitions.add(new BuiltinParameterDefinition(name, type));
	}


	@Override
	public IParameterDefinition getParameterDefinitionAt(int i) {
		// Indices are zero-based in add order; an out-of-range index throws
		// IndexOutOfBoundsException from the list.
		return mParameterDefinitions.get(i);
	}

	@Override
	public int getParameterDefinitionCount() {
		return mParameterDefinitions.size();
	}

	@Override
	public List<? extends IParameterDefinition> getParameterDefinitions() {
		return mParameterDefinitions;
	}


// ITypeOperationDefinition implementation

	@Override
	public Type getReturnType() {
		return mReturnType;
	}

	@Override
	public String getName() {
		return mName;
	}



	@Override
	public FunctionType getType() {
		// A new FunctionType is built on every call; for parameters a of BoolType and b of
		// Int32Type, its parameter types are [bool, Int32Type] in that order, followed by the
		// return type.
		List<Type> paramTypes = new ArrayList<Type>(mParameterDefinitions.size());
		for(IParameterDefinition paramDef : mParameterDefinitions)
			paramTypes.add(paramDef.getType());

		return new FunctionType(paramTypes, mReturnType);
	}

	@Override
	public String toString() {
		// Produces a signature such as "bool f(bool a, bool b)": return type, name, then
		// comma-separated type and name pairs, with "()" when there are no parameters.
		StringBuilder sb = new StringBuilder();
		sb.append(mReturnType.toString());
		sb.append(' ');
		sb.append(mName);
		sb.append('(');
		boolean first = true;
		for (IParameterDefinition paramDef : mParameterDefinitions) {
			if (!first)
				sb.append(", ");

			sb.append(paramDef.getType());
			sb.append(' ');
			sb.append(paramDef.getName());

			first = false;
		}
		sb.append(')');
		return sb.toString();
	}

// private

	private final List<IParameterDefinition> mParameterDefinitions = new ArrayList<IParameterDefinition>();
	private final Type mReturnType;
}

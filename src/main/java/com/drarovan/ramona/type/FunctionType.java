package com.drarovan.ramona.type;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

import java.util.Collections;
import java.util.List;

/**
 * The concrete type of a function.
 */
public class FunctionType extends Type
{


	/**
	 * The list is kept as given, not copied, so later changes by the caller show through.
	 * getParameterTypes hands out only a read-only view.
	 */
	public FunctionType(final List<Type> parameterTypes, final Type returnType)
	{
		assert RamonaModelDefinitionJavaProject.nick(parameterTypes != null);
		assert RamonaModelDefinitionJavaProject.nick(returnType != null);
		mParameterTypes = parameterTypes;
		mReturnType = returnType;
	}
	
	
	public List<Type> getParameterTypes()
	{
		return Collections.unmodifiableList(mParameterTypes);
	}
	
	
	public int getParameterTypeCount()
	{
		return mParameterTypes.size();
	}
	
	
	public Type getParameterTypeAt(final int index)
	{
		return mParameterTypes.get(index);
	}
	
	
	public Type getReturnType()
	{
		return mReturnType;
	}
	
	
	
	//##################################################################################################################
	// Type Implementation
	
	
	@Override
	public boolean isSameTypeAs(final Type type)
	{
		// Parameter lists are compared element by element with equals, and the return type with
		// isSameTypeAs.
		if(!(type instanceof FunctionType)) {
			return false;
		}
		final FunctionType otherFunctionType = (FunctionType)type;
		// check the parameter types
		if(!otherFunctionType.mParameterTypes.equals(mParameterTypes)) {
			return false;
		}
		// check the return type
		return mReturnType.isSameTypeAs(otherFunctionType.mReturnType);
	}
	
	
	/**
	 * Parameters are contravariant and the return type is covariant. So (double) => float is
	 * accepted where (float) => double is expected, because float is a subtype of double.
	 */
	@Override
	public boolean isSubTypeOf(final Type type)
	{
		// a function can always be assigned to an any parameter
		if(type == AnyType.getInstance()) {
			return true;
		}
		// check with another function type
		if(!(type instanceof FunctionType)) {
			return false;
		}
		final FunctionType otherFunctionType = (FunctionType)type;
		// the amount of parameter types must be the same
		if(otherFunctionType.mParameterTypes.size() != mParameterTypes.size()) {
			return false;
		}
		// every parameter type of this function type must accept the corresponding
		// parameter type of the other function type.
		for(int i = 0; i < mParameterTypes.size(); i++) {
			final Type parameterType = mParameterTypes.get(i);
			final Type otherParameterType = otherFunctionType.mParameterTypes.get(i);
			if(!parameterType.isSuperTypeOf(otherParameterType)) {
				return false;
			}
		}
		// the return type of this function type must be assignable to the return type
		// of the other function type.
		return mReturnType.isSubTypeOf(otherFunctionType.mReturnType);
	}
	
	
	@Override
	public String toString()
	{
		// For example "(float, double) => double"; with no parameters the result is "() =>
		// double".
		final StringBuilder stringBuilder = new StringBuilder();
		// write the parameter types
		stringBuilder.append('(');
		boolean isFirst = true;
		for(final Type parameterType : mParameterTypes) {
			if(!isFirst) {
				stringBuilder.append(", ");
			}
			isFirst = false;
			stringBuilder.append(parameterType.toString());
		}
		stringBuilder.append(")");
		stringBuilder.append(" => ");
		stringBuilder.append(mReturnType.toString());
		return stringBuilder.toString();
		
	}
	
	
	
	// List of parameter types
	private final List<Type> mParameterTypes;
	
	// The return type
	private final Type mReturnType;
}

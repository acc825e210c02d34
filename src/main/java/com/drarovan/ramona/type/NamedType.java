/*
 * Holds a type written by name that stands in until semantic checking resolves it.
 * needsToBeChecked flags it, and check returns the resolved type rather than this object, so
 * callers must keep that result. Until then the comparison methods throw IllegalStateException.
 */
package com.drarovan.ramona.type;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.UnknownTypeNameException;
import com.drarovan.ramona.model_interface.IClassDefinition;
import com.drarovan.ramona.model_interface.IDefinition;
import com.drarovan.ramona.model_interface.IDefinitionWithType;
import com.drarovan.ramona.model_interface.IEnumDefinition;
import com.drarovan.ramona.model_interface.IInterfaceDefinition;
import com.drarovan.ramona.model_interface.IModuleDefinition;

public class NamedType extends Type
{
	public NamedType(String typeName)
	{
		mTypeName = typeName;
	}
	
	public String getTypeName()
	{
		return mTypeName;
	}
	
	@Override
	public boolean needsToBeChecked()
	{
		return true;
	}
	
	@Override
	public Type check(SemanticContext context) throws UnknownTypeNameException
	{
		// A dotted name is looked up as a class, then an interface, then an enum, and the first
		// match wins; no match throws UnknownTypeNameException.
		if (mTypeName.indexOf('.') != -1)
		{
			final IClassDefinition classDefinition = context.getClassDefinition(mTypeName);
			if (classDefinition != null)
				return classDefinition.getType();

			final IInterfaceDefinition interfaceDefinition = context.getInterfaceDefinition(mTypeName);
			if (interfaceDefinition != null)
				return interfaceDefinition.getType();

			final IEnumDefinition enumDefinition = context.getEnumDefinition(mTypeName);
			if (enumDefinition != null)
				return enumDefinition.getType();
			
			throw new UnknownTypeNameException(mTypeName);
		}
		else
		{
			// An undotted name is resolved against the current module's available definitions; a
			// result that is absent or is not an IDefinitionWithType is reported as an unknown
			// type name.
			final IModuleDefinition currentModuleDefinition = context.getCurrentModuleDefinition();
			assert currentModuleDefinition != null || RamonaModelDefinitionJavaProject.nick(false);

	        final IDefinition definition = currentModuleDefinition.getAvailableDefinition(mTypeName);
	        if (definition instanceof IDefinitionWithType)
	        	return ((IDefinitionWithType)definition).getType();
			
	        throw new UnknownTypeNameException(mTypeName);
		}
	}

	@Override
	public boolean isSameTypeAs(Type other)
	{
		throw new IllegalStateException("This type needs to be checked first");
	}

	@Override
	public boolean isSubTypeOf(Type other)
	{
		throw new IllegalStateException("This type needs to be checked first");
	}

	@Override
	public String toString()
	{
		return mTypeName;
	}

	private final String mTypeName;
}

/*
 * Abstract base for enumeration types. Subclasses supply only the IEnumDefinition, from which the
 * owning model and the displayed full name are derived. Type checks are by identity plus AnyType,
 * and values use the JVM int descriptor.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.model_interface.IEnumDefinition;
import com.drarovan.ramona.model_interface.IModel;

/**
 * This class defines the type of enumerations at the Ramona model.
 */
public abstract class EnumType extends Type
{

	public abstract IEnumDefinition getEnumDefinition();




	@Override
	public IModel getModel()
	{
		return getEnumDefinition().getModel();
	}


	@Override
	public boolean isSameTypeAs(final Type targetType)
	{
		return targetType == this;
	}


	@Override
	public boolean isSubTypeOf(final Type targetType)
	{
		return targetType == this ||
			   targetType == AnyType.getInstance();
	}


	@Override
	public boolean isEnumType()
	{
		return true;
	}


	@Override
	public String getJVMTypeString()
	{
		return "I"; // enumerations are represented as integers
	}

	
	@Override
	public String toString()
	{
		return getEnumDefinition().getFullName();
	}


}

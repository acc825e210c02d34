/*
 * A shared base type for the integer-valued numeric attribute definitions, which adds nothing
 * beyond forwarding its constructor arguments.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.ramona.core.ModelObject;

public abstract class IntegerAttributeDefinition<T extends Number> extends NumericAttributeDefinition<T>
{
	protected IntegerAttributeDefinition(String name, int id, ClassDefinition< ? extends ModelObject> declaringClass, T defaultValue, int flags)
	{
		super(name, id, declaringClass, defaultValue, flags);
	}
}

/*
 * Defines a shared, transient one-to-one relationship whose target class is known only by name at
 * construction and is resolved later, when init runs, through the model's interface-dependency
 * lookup. Until init has run, the target type is unset.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class InterfaceOneToOneRelationshipDefinition<ToType extends IModelObject> extends OneToOneRelationshipDefinition<ToType>
{
	public InterfaceOneToOneRelationshipDefinition(String name, int id, ClassDefinition< ? extends ModelObject> declaringClass, String toClassName,
		String role, boolean isOptional, int flags)
	{
		// Flag 1 makes the relationship transient
		super(name, id, declaringClass, null, Ownership.SHARED, role, isOptional, flags | 1);

		mToClassName = toClassName;

		// Confirms that the forced flag actually made the relationship transient.
		assert nick(isTransient());
	}

	@Override
	public void init()
	{
		// init must run once only. A second call trips this assertion because mToType is already
		// set.
		assert nick(mToType == null);

		// The name is looked up only now, so the model must be able to resolve interface
		// dependencies by the time init is called. The cast is unchecked.
		mToType = (ClassDefinition<? extends ToType>) getModel().getInterfaceDependencyClassDefinition(mToClassName);

		assert nick(mToType != null);
	}

	private final String mToClassName;
}

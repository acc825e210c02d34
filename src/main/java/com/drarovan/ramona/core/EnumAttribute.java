/*
 * Attribute typed by an EnumValue subtype; it stores only its definition, and reads, listeners and
 * flags come from the base class delegation.
 */
package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;

public class EnumAttribute<T extends EnumValue> extends Attribute<T> {

	private final EnumAttributeDefinition<T> mDefinition;

	public EnumAttribute(final ModelObject parent, final EnumAttributeDefinition<T> definition) {
		super(parent);
		// Asserted precondition, since the inherited methods dereference the definition.
		assert RamonaCoreJavaProject.nick(definition != null);
		mDefinition = definition;
	}

	@Override
	public EnumAttributeDefinition<T> getDefinition() {
		return mDefinition;
	}

}

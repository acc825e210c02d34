/*
 * Color attribute that forwards its reads and both write paths to its definition with the parent
 * object, exposing them as a ColorValue.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.ColorValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;

public class ColorAttribute extends Attribute<Color> implements ColorValue {
	private final ColorAttributeDefinition mDefinition;

	public ColorAttribute(final ModelObject parent, final ColorAttributeDefinition definition) {
		super(parent);
		// Asserted precondition, since every method below dereferences the definition.
		assert RamonaCoreJavaProject.nick(definition != null);
		mDefinition = definition;
	}

	@Override
	public Color getValue() {
		return mDefinition.getValue(mParent);
	}

	@Override
	public ColorAttributeDefinition getDefinition() {
		return mDefinition;
	}

	@Override
	public void setValue(final Color value) {
		mDefinition.setValue(getParent(), value);
	}

	/**
	 * doSetValue is a separate path from setValue; each maps to the definition method of the same
	 * name.
	 */
	@Override
	public void doSetValue(final Color value) {
		mDefinition.doSetValue(getParent(), value);
	}
}

/*
 * Double-array attribute that forwards its reads and both write paths to its definition, together
 * with the parent object.
 */
package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;

public class DoubleArrayAttribute extends Attribute<double[]> {
	private final DoubleArrayAttributeDefinition mDefinition;

	public DoubleArrayAttribute(final ModelObject parent, final DoubleArrayAttributeDefinition definition) {
		super(parent);
		// Asserted precondition, since every method below dereferences the definition.
		assert RamonaCoreJavaProject.nick(definition != null);
		mDefinition = definition;
	}

	@Override
	public double[] getValue() {
		return mDefinition.getValue(getParent());
	}

	@Override
	public DoubleArrayAttributeDefinition getDefinition() {
		return mDefinition;
	}

	@Override
	public void setValue(final double[] value) {
		mDefinition.setValue(getParent(), value);
	}

	/**
	 * doSetValue is a separate path from setValue; each calls the definition method of the same
	 * name.
	 */
	@Override
	public void doSetValue(final double[] value) {
		mDefinition.doSetValue(getParent(), value);
	}
}

/*
 * Supplies every attribute of a model object as a property, without the observable and settable
 * filter its parent applies. One shared instance comes from getInstance, and an argument that is
 * not an IModelObject fails the cast.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Property;

import java.util.function.Consumer;

public class DebuggerPropertyProvider extends DefaultPropertyProvider {
	private DebuggerPropertyProvider() {
	}

	@Override
	public void provide(final Object pObject, final Consumer<Property<?>> pPropertyConsumer) {
		final IModelObject object = (IModelObject) pObject;
		for (Attribute<?> attribute : object.getAttributes()) {
			pPropertyConsumer.accept(attribute);
		}
	}

	public static DebuggerPropertyProvider getInstance() {
		return INSTANCE;
	}

	private final static DebuggerPropertyProvider INSTANCE = new DebuggerPropertyProvider();
}

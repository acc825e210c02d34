/*
 * Passes each property of a model object to the consumer only when it is both observable and
 * settable; an argument that is not an IModelObject fails the cast with ClassCastException. The
 * protected constructor lets a subclass exist while plain use goes through the shared getInstance
 * object.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Property;

import java.util.function.Consumer;

public class DefaultPropertyProvider implements PropertyProvider {
	protected DefaultPropertyProvider() {
	}

	@Override
	public void provide(final Object pObject, final Consumer<Property<?>> pPropertyConsumer) {
		final IModelObject object = (IModelObject) pObject;
		for (Property<?> property : object.getProperties()) {
			if (property.isObservable() && property.isSettable()) {
				pPropertyConsumer.accept(property);
			}
		}
	}

	public static DefaultPropertyProvider getInstance() {
		return INSTANCE;
	}

	private final static DefaultPropertyProvider INSTANCE = new DefaultPropertyProvider();
}

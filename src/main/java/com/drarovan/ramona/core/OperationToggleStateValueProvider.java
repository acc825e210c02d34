/*
 * Lets a model object supply a boolean toggle state for its operations. The static helper asks the
 * operation's parent and returns null when the parent does not implement this interface.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.ramona.reflection.OperationDefinition;

public interface OperationToggleStateValueProvider extends IModelObject {
	static public BooleanValue getToggleStateValueForOperation(Operation operation) {
		final ModelObject parent = operation.getParent();
		if (parent instanceof OperationToggleStateValueProvider) {
			return ((OperationToggleStateValueProvider) parent).getToggleStateValueForOperation(operation.getDefinition());
		}
		return null;
	}
	
	BooleanValue getToggleStateValueForOperation(OperationDefinition operationDefinition);
}

/*
 * Ties pointer-value property change requests to a class definition of the full request interface.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISetPointerValueChangeRequestBase extends IPropertyValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISetPointerValueChangeRequest> getDefinition();
}

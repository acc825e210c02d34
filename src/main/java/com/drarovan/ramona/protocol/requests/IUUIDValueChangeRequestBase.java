/*
 * Attribute change request whose new value is a java.util.UUID; its definition is narrowed to the
 * full interface.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.UUID;

public interface IUUIDValueChangeRequestBase extends IAttributeValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends IUUIDValueChangeRequest> getDefinition();

	UUID getValue();
}

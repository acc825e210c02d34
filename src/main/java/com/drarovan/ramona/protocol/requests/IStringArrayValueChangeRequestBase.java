/*
 * Attribute change request whose new value is a String array; its definition is narrowed to the
 * full interface.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IStringArrayValueChangeRequestBase extends IAttributeValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends IStringArrayValueChangeRequest> getDefinition();

	String[] getValue();
}

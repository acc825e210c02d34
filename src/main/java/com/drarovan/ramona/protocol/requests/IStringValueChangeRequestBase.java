/*
 * Attribute change request whose new value is one String; its definition is narrowed to the full
 * interface.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IStringValueChangeRequestBase extends IAttributeValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends IStringValueChangeRequest> getDefinition();

	String getValue();
}

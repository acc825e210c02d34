/*
 * Package-private base for built-in type attributes, adding only the attribute interface to the
 * named member base.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;

abstract class BuiltinTypeAttributeDefinition extends BuiltinTypeMemberDefinition implements ITypeAttributeDefinition {

	protected BuiltinTypeAttributeDefinition(String name) {
		super(name);
	}

}

/*
 * Exposes an action's selected state as a boolean value attribute.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.BooleanValue;

public interface IToggleAction {

	BooleanValue getIsSelectedAttribute();
}

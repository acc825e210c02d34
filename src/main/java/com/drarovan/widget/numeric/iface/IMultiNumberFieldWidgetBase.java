/*
 * Only narrows getDefinition to multi number field classes over INumberFieldWidget.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMultiNumberFieldWidgetBase extends INumberFieldWidget
{
	ObjectClassDefinition<? extends IMultiNumberFieldWidget> getDefinition();
}

/*
 * Only narrows getDefinition to icon number field classes over INumberFieldWidget.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IIconNumberFieldWidgetBase extends INumberFieldWidget
{
	ObjectClassDefinition<? extends IIconNumberFieldWidget> getDefinition();
}

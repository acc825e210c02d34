/*
 * Declares a cell widget whose getDefinition override narrows the returned class definition to one
 * bound to IAssertionInfoWidget.
 */
package com.drarovan.widget.testing.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IAssertionInfoWidgetBase extends ICellWidget
{
	@Override
	ObjectClassDefinition<? extends IAssertionInfoWidget> getDefinition();
}

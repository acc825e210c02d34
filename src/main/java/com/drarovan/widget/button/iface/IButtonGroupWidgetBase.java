/*
 * Base contract for button group widgets: an ICellWidget whose getDefinition is narrowed to button
 * group definitions.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IButtonGroupWidgetBase extends ICellWidget {
   @Override
   ObjectClassDefinition<? extends IButtonGroupWidget> getDefinition();
}

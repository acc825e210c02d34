/*
 * Checkbox contract: a toggle button whose definition getter and style getter are both narrowed to
 * checkbox types.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.ICheckboxStyle;

public interface ICheckboxWidgetBase extends IToggleButtonWidget {
   @Override
   ObjectClassDefinition<? extends ICheckboxWidget> getDefinition();

   @Override
   ICheckboxStyle getStyle();
}

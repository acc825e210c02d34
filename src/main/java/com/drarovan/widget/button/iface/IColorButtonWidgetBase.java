/*
 * Button widget contract that only narrows getDefinition to color button definitions.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IColorButtonWidgetBase extends IButtonWidget {
   @Override
   ObjectClassDefinition<? extends IColorButtonWidget> getDefinition();
}

/*
 * Toggle button contract that narrows getDefinition to push toggle definitions and getStyle to
 * IPushToggleButtonStyle.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IPushToggleButtonStyle;

public interface IPushToggleButtonWidgetBase extends IToggleButtonWidget {
   @Override
   ObjectClassDefinition<? extends IPushToggleButtonWidget> getDefinition();

   @Override
   IPushToggleButtonStyle getStyle();
}

/*
 * A push-toggle button type for button group choosers that only narrows the definition's type to
 * IButtonGroupChooserButtonWidget.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.button.iface.IPushToggleButtonWidget;

public interface IButtonGroupChooserButtonWidgetBase extends IPushToggleButtonWidget
{
    ObjectClassDefinition<? extends IButtonGroupChooserButtonWidget> getDefinition();
}

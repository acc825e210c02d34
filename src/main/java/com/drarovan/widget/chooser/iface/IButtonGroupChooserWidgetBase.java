/*
 * Inherits every button group chooser property and only narrows getDefinition to
 * IButtonGroupChooserWidget definitions.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IButtonGroupChooserWidgetBase extends IAbstractButtonGroupChooserWidget
{
    ObjectClassDefinition<? extends IButtonGroupChooserWidget> getDefinition();
}

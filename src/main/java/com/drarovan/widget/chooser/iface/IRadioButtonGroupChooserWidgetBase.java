/*
 * Inherits every button group chooser property and only narrows getDefinition to
 * IRadioButtonGroupChooserWidget definitions.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IRadioButtonGroupChooserWidgetBase extends IAbstractButtonGroupChooserWidget
{
    ObjectClassDefinition<? extends IRadioButtonGroupChooserWidget> getDefinition();
}

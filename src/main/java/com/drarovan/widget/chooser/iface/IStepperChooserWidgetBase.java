/*
 * Extends the popup chooser, inheriting all of its properties, and only narrows getDefinition to
 * stepper definitions.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IStepperChooserWidgetBase extends IPopupChooserWidget
{
    ObjectClassDefinition<? extends IStepperChooserWidget> getDefinition();
}

/*
 * An abstract layer above PopupColorChooserButtonStyle. It adds an empty property hook, cloning
 * through ObjectCloner that casts this to the concrete type, and the reflection definition.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IPopupColorChooserButtonStyleBase;

public abstract class PopupColorChooserButtonStyleBase extends ButtonStyle implements IPopupColorChooserButtonStyleBase {
    protected PopupColorChooserButtonStyleBase() {
    }

    protected final void initPopupColorChooserButtonStyleProperties() {
    }

    public PopupColorChooserButtonStyle clone() {
        return new ObjectCloner().cloneObject((PopupColorChooserButtonStyle) this);
    }

    public PopupColorChooserButtonStyleClass<? extends PopupColorChooserButtonStyle> getDefinition() {
        return PopupColorChooserButtonStyleClass.CLASS_DEFINITION;
    }
}

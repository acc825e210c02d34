/*
 * Base of popup button styles. It adds no properties to PushButtonStyle, clones through
 * ObjectCloner and reports PopupButtonStyleClass's singleton as its definition.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IPopupButtonStyleBase;

public abstract class PopupButtonStyleBase extends PushButtonStyle implements IPopupButtonStyleBase {
    protected PopupButtonStyleBase() {
        super();
    }

    protected final void initPopupButtonStyleProperties() {
    }

    public PopupButtonStyle clone() {
        ObjectCloner cloner = new ObjectCloner();
        // Throws ClassCastException if this is a PopupButtonStyleBase subclass other than
        // PopupButtonStyle.
        return cloner.cloneObject((PopupButtonStyle)this);
    }

    public PopupButtonStyleClass< ? extends PopupButtonStyle > getDefinition() {
        return PopupButtonStyleClass.CLASS_DEFINITION;
    }
}

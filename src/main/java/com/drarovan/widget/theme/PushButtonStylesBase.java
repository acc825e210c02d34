/*
 * Narrows the generic styles collection to push button styles by casting what the inherited
 * `Styles` accessors return, and ties instances to `PushButtonStylesClass.CLASS_DEFINITION`; the
 * property init step is empty.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IPushButtonStylesBase;

import java.util.List;

public abstract class PushButtonStylesBase extends Styles implements IPushButtonStylesBase {
    protected PushButtonStylesBase() {
    }

    protected final void initPushButtonStylesProperties() {
    }

    @Override
    public PushButtonStyles clone() {
        // The cast succeeds only when the runtime object is a `PushButtonStyles`, so subclasses of
        // this base are expected to be that class.
        return new ObjectCloner().cloneObject((PushButtonStyles) this);
    }

    @Override
    public PushButtonStylesClass<? extends PushButtonStyles> getDefinition() {
        return PushButtonStylesClass.CLASS_DEFINITION;
    }

    @Override
    public List<? extends PushButtonStyle> getStyles() {
        // The cast adds no runtime check on the elements; it relies on the styles relationship
        // targeting `PushButtonStyleClass`.
        return (List<? extends PushButtonStyle>) super.getStyles();
    }

    @Override
    public PushButtonStyle getStyleAt(int index) {
        return (PushButtonStyle) super.getStyleAt(index);
    }
}

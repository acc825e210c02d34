/*
 * Narrows the generic styles collection to push toggle button styles by casting the inherited
 * `Styles` accessors. Instances are linked to `PushToggleButtonStylesClass.CLASS_DEFINITION`, and
 * copying goes through `ObjectCloner`.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IPushToggleButtonStylesBase;

import java.util.List;

public abstract class PushToggleButtonStylesBase extends Styles implements IPushToggleButtonStylesBase {
    protected PushToggleButtonStylesBase() {
    }

    protected final void initPushToggleButtonStylesProperties() {
    }

    @Override
    public PushToggleButtonStyles clone() {
        // The cast requires the runtime object to be a `PushToggleButtonStyles`.
        return new ObjectCloner().cloneObject((PushToggleButtonStyles) this);
    }

    @Override
    public PushToggleButtonStylesClass<? extends PushToggleButtonStyles> getDefinition() {
        return PushToggleButtonStylesClass.CLASS_DEFINITION;
    }

    @Override
    public List<? extends PushToggleButtonStyle> getStyles() {
        // The list is cast without checking its elements; this relies on the "styles" relationship
        // in `PushToggleButtonStylesClass` targeting `PushToggleButtonStyleClass`.
        return (List<? extends PushToggleButtonStyle>) super.getStyles();
    }

    @Override
    public PushToggleButtonStyle getStyleAt(int index) {
        // Throws `ClassCastException` if the element at `index` is not a `PushToggleButtonStyle`.
        return (PushToggleButtonStyle) super.getStyleAt(index);
    }
}

/*
 * Narrows the inherited toggle button state accessors to `PushButtonStyle` and links instances to
 * `PushToggleButtonStyleClass.CLASS_DEFINITION`; `clone` delegates to `ObjectCloner`.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IPushToggleButtonStyleBase;

public abstract class PushToggleButtonStyleBase extends ToggleButtonStyle implements IPushToggleButtonStyleBase {
    protected PushToggleButtonStyleBase() {
    }

    protected final void initPushToggleButtonStyleProperties() {
    }

    @Override
    public PushToggleButtonStyle clone() {
        // Valid only when the runtime type is `PushToggleButtonStyle` or a subclass.
        return new ObjectCloner().cloneObject((PushToggleButtonStyle) this);
    }

    @Override
    public PushToggleButtonStyleClass<? extends PushToggleButtonStyle> getDefinition() {
        return PushToggleButtonStyleClass.CLASS_DEFINITION;
    }

    @Override
    public PushButtonStyle getSelectedState() {
        // Holds because the relationship definitions in `PushToggleButtonStyleClass` target
        // `PushButtonStyleClass`, and the factory hooks in the subclass create `PushButtonStyle`
        // objects.
        return (PushButtonStyle) super.getSelectedState();
    }

    @Override
    public PushButtonStyle getUnselectedState() {
        return (PushButtonStyle) super.getUnselectedState();
    }
}

/*
 * Narrows the toggle button style's state getters to IconButtonStyle, and ties the class to its
 * IconToggleButtonStyleClass descriptor and to a clone based on ObjectCloner.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IIconToggleButtonStyleBase;

public abstract class IconToggleButtonStyleBase extends ToggleButtonStyle implements IIconToggleButtonStyleBase {
    
    
    
    protected IconToggleButtonStyleBase() {}
    
    protected final void initIconToggleButtonStyleProperties() {}
    
    public IconToggleButtonStyle clone() {
        return new ObjectCloner().cloneObject((IconToggleButtonStyle)this);
    }
    
    public IconToggleButtonStyleClass<? extends IconToggleButtonStyle>
        getDefinition() {
        return IconToggleButtonStyleClass.CLASS_DEFINITION;
    }
    
    /**
     * The cast throws ClassCastException if the stored state is not an IconButtonStyle. The state
     * factories in IconToggleButtonStyle create only that type.
     */
    public IconButtonStyle getSelectedState() { return (IconButtonStyle)super.getSelectedState(); }
    public IconButtonStyle getUnselectedState() { return (IconButtonStyle)super.getUnselectedState(); }
}

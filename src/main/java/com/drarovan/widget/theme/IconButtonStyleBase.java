/*
 * Adds cloning and the link to the class descriptor on top of ButtonStyle for icon button styles;
 * it has no properties of its own.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IIconButtonStyleBase;

public abstract class IconButtonStyleBase extends ButtonStyle implements IIconButtonStyleBase {
    
    
    
    protected IconButtonStyleBase() {}
    
    protected final void initIconButtonStyleProperties() {}
    
    /**
     * A new ObjectCloner produces the copy, typed as IconButtonStyle.
     */
    public IconButtonStyle clone() {
        return new ObjectCloner().cloneObject((IconButtonStyle)this);
    }
    
    public IconButtonStyleClass<? extends IconButtonStyle>
        getDefinition() {
        return IconButtonStyleClass.CLASS_DEFINITION;
    }
}

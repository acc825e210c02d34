/*
 * Defines the concrete icon button style and its create factory. The factory constructs an
 * instance, initialises it with a name and owning theme, runs afterConstruction and then asserts
 * its invariants.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IIconButtonStyle;

public class IconButtonStyle extends IconButtonStyleBase implements IIconButtonStyle {
    
    
    
    /**
     * Initialisation must come before afterConstruction. The invariant check is only evaluated
     * when assertions are enabled.
     */
    public static IconButtonStyle create(String name, WidgetTheme widgetTheme) {
        IconButtonStyle object = new IconButtonStyle();
        object.initIconButtonStyle(name, widgetTheme);
        object.afterConstruction();
        
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected IconButtonStyle() {}
    
    protected final void initIconButtonStyle(String name, WidgetTheme widgetTheme) {
        super.initButtonStyle(name, widgetTheme);
        initIconButtonStyleProperties();
    }
    
    public void afterConstruction() {
        super.afterConstruction();
    }
}

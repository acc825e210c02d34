/*
 * Creates a knob size style with fixed geometry: create allocates it, sets the name and a set of
 * literal sizes, calls afterConstruction and then asserts the invariants. The radii and arc width
 * are doubles; the knob size, text distance and automation indicator offsets and size are ints.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IKnobSizeStyle;

/**
 * class Styles::KnobSizeStyle
 */
public class KnobSizeStyle extends KnobSizeStyleBase implements IKnobSizeStyle {
    public static KnobSizeStyle create(String name, WidgetTheme widgetTheme)  {
        final KnobSizeStyle object = new KnobSizeStyle();
        object.initKnobSizeStyle(name, widgetTheme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected KnobSizeStyle() {
        super();
    }
    
    protected final void initKnobSizeStyle(String name, WidgetTheme widgetTheme) {
        // Sets the style name through the base initialiser before the size properties are stored.
        super.initStyle(name);  
        
        // Knob is 37 by 37, the automation indicator is 5 across and sits 14 units from the centre
        // on each axis; changing the knob geometry means editing these literals.
        final double innerRadius = 12.0;
        final double arcRadius = 17;
        final double arcWidth = 2;
        final double centerAreaRadius = 3;
        final int knobWidth = 37;
        final int  knobHeight = 37;
        final int textDistance = 8;
        final int automationIndicatorDistanceFromCenterX = 14;
        final int automationIndicatorDistanceFromCenterY = 14;
        final int automationIndicatorSize = 5;
        
        // Arguments are positional, and several share a type, so swapping two ints or two doubles
        // would compile; keep this order in step with the properties initialiser's parameters.
        initKnobSizeStyleProperties(innerRadius, arcRadius, arcWidth, centerAreaRadius, knobWidth, knobHeight, textDistance, automationIndicatorDistanceFromCenterX, automationIndicatorDistanceFromCenterY, automationIndicatorSize);
        
    }
    
}

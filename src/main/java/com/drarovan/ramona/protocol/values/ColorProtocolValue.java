/*
 * Builds a color value object in a fixed order: it sets up the ProtocolValue state, stores the
 * color, runs afterConstruction, and checks the invariant only when assertions are enabled.
 * getValueAsObject ignores its clientOrServer argument and hands back the stored Color reference.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;

/**
 * Wraps an Color object.
 */

public class ColorProtocolValue extends ColorProtocolValueBase implements IColorProtocolValue
{
    public static ColorProtocolValue create(com.drarovan.base.color.Color value)
    {
        ColorProtocolValue object = new ColorProtocolValue();
        object.initColorValue(value);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    protected void initColorValue(com.drarovan.base.color.Color value)
    {
        initProtocolValue();
        initColorProtocolValueProperties(value);
    }

    protected ColorProtocolValue()
    {
        // Initialised by create()
    }

    @Override
    public com.drarovan.base.color.Color getValueAsObject(com.drarovan.ramona.protocol.ClientOrServer clientOrServer)
    { return this.mValue; }

}

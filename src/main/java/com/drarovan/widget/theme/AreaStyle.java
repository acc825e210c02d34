/*
 * Concrete area style whose create factory sets the name and area properties, runs
 * afterConstruction, checks invariants, and supplies new Margins.
 */
package com.drarovan.widget.theme;

import com.drarovan.widget.theme.iface.IAreaStyle;

public class AreaStyle extends AreaStyleBase implements IAreaStyle
{
    public static AreaStyle create(String name)
    {
        AreaStyle object = new AreaStyle();
        object.initAreaStyle(name);
        // Runs only after initAreaStyle has set the name and area properties.
        object.afterConstruction();
        assert WidgetThemeModule.check(object.isInvariantValid());
        return object;
    }

    protected AreaStyle()
    {
        super();
    }

    protected final void initAreaStyle(String name)
    {
        super.initStyle(name);
        initAreaStyleProperties();
    }

    @Override
    protected Margins createMargins()
    {
        return Margins.create();
    }

}

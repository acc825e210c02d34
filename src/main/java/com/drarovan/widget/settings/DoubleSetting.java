/*
 * Double-valued setting built through the create factory, which allocates the object, sets its
 * name and value, runs afterConstruction and asserts the invariant before returning it. updateFrom
 * copies the value only when the other setting is a DoubleSetting; any other setting type leaves
 * this one unchanged.
 */
package com.drarovan.widget.settings;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.settings.iface.IDoubleSetting;

public class DoubleSetting extends DoubleSettingBase implements IDoubleSetting
{
    public static DoubleSetting create(String name, double value)
    {
        final DoubleSetting object = new DoubleSetting();
        object.initDoubleSetting(name, value);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected DoubleSetting()
    {
    }

    /**
     * Final, so the name is always set through initSetting before the value.
     */
    protected final void initDoubleSetting(String name, double value)
    {
        super.initSetting(name);
        initDoubleSettingProperties(value);
    }

    @Override
    protected void updateFrom(Setting other)
    {
        if(other instanceof DoubleSetting)
        {
            setValue(((DoubleSetting)other).getValue());
        }
    }
}

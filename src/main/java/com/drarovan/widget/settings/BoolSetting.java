/*
 * Boolean setting built through the create factory, which allocates the object, sets its name and
 * value, runs afterConstruction and asserts the invariant before returning it. updateFrom copies
 * only the value, and only when the other setting is a BoolSetting; other setting types are
 * ignored.
 */
package com.drarovan.widget.settings;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.settings.iface.IBoolSetting;

public class BoolSetting extends BoolSettingBase implements IBoolSetting
{
    public static BoolSetting create(String name, boolean value)
    {
        final BoolSetting object = new BoolSetting();
        object.initBoolSetting(name, value);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected BoolSetting()
    {
    }

    /**
     * Final, so the order stays fixed: the name is set through initSetting first, then the value.
     */
    protected final void initBoolSetting(String name, boolean value)
    {
        super.initSetting(name);
        initBoolSettingProperties(value);
    }

    @Override
    protected void updateFrom(Setting other)
    {
        if(other instanceof BoolSetting)
        {
            setValue(((BoolSetting)other).getValue());
        }
    }
}

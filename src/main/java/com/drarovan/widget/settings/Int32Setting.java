/*
 * Concrete int setting built through create, which sets the name and value, runs afterConstruction
 * and asserts the invariant before returning. updateFrom copies the value from another
 * Int32Setting via setValue, so listeners fire only if the value differs; other source types are
 * ignored.
 */
package com.drarovan.widget.settings;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.settings.iface.IInt32Setting;

public class Int32Setting extends Int32SettingBase implements IInt32Setting {

  public static Int32Setting create (final String name, final int value) {
    final Int32Setting object = new Int32Setting();
    object.initInt32Setting( name, value);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  protected Int32Setting() {
    super();
  }

  protected final void initInt32Setting (final String name, final int value) {
    super.initSetting(name);
    initInt32SettingProperties( value);
  }

  protected void updateFrom(final Setting source) {
    if (source instanceof Int32Setting)
      setValue(((Int32Setting)source).getValue());
  }

}

/*
 * Concrete setting whose value is a model object reference; it starts as null because
 * initObjectSettingProperties sets nothing. create names it, runs afterConstruction and asserts
 * the invariant. updateFrom copies the reference from another ObjectSetting through setValue and
 * ignores other sources.
 */
package com.drarovan.widget.settings;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.settings.iface.IObjectSetting;

public class ObjectSetting extends ObjectSettingBase implements IObjectSetting {

  public static ObjectSetting create (final String name) {
    final ObjectSetting object = new ObjectSetting();
    object.initObjectSetting( name);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  protected ObjectSetting() {
    super();
  }

  protected final void initObjectSetting (final String name) {
    super.initSetting(name);
    initObjectSettingProperties();
  }

  protected void updateFrom(final Setting source) {
    if (source instanceof ObjectSetting)
      setValue(((ObjectSetting)source).getValue());
  }

}

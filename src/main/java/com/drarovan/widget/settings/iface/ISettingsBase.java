/*
 * Declares a container that holds ISetting objects in a list through a one-to-many relationship,
 * readable as a list, by count, by position, or by reverse lookup of a setting's index.
 */
package com.drarovan.widget.settings.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface ISettingsBase extends IModelObject {
  public ObjectClassDefinition<? extends ISettings> getDefinition();
  public List<? extends ISetting> getSettings();
  public OneToManyRelationship<? extends ISetting> getSettingsRelationship();
  public int getSettingCount();
  public ISetting getSettingAt(int index);
  public int getSettingIndex(ISetting setting);
}

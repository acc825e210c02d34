/*
 * Makes every setting a named model object whose name is readable as a String or as its
 * StringAttribute.
 */
package com.drarovan.widget.settings.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISettingBase extends IModelObject {
  public ObjectClassDefinition<? extends ISetting> getDefinition();
  public String getName();
  public StringAttribute getNameAttribute();
}

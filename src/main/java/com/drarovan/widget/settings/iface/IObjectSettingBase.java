/*
 * Declares a setting whose value is another model object held through a one-to-one relationship.
 * It offers a direct getter and setter, the relationship itself, and listeners for
 * ValueChangedEvent<IModelObject>, with getDefinition narrowed to object setting classes.
 */
package com.drarovan.widget.settings.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IObjectSettingBase extends ISetting {
  public ObjectClassDefinition<? extends IObjectSetting> getDefinition();
  public IModelObject getValue();
  public OneToOneRelationship<? extends IModelObject> getValueRelationship();
  public void setValue(IModelObject value);
  public void addValueListener(EventListener<? super ValueChangedEvent<IModelObject>> listener);
  public void removeValueListener(EventListener<? super ValueChangedEvent<IModelObject>> listener);
}

/*
 * Declares a boolean-valued setting with a plain getter and setter, the BoolAttribute that holds
 * the value, and listener registration for ValueChangedEvent<Boolean>, with getDefinition narrowed
 * to boolean setting classes.
 */
package com.drarovan.widget.settings.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IBoolSettingBase extends ISetting {
  public ObjectClassDefinition<? extends IBoolSetting> getDefinition();
  public boolean getValue();
  public void setValue(boolean value);
  public BoolAttribute getValueAttribute();
  public void addValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
  public void removeValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}

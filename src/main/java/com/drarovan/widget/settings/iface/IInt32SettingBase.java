/*
 * Declares an int-valued setting with a plain getter and setter, the Int32Attribute that holds the
 * value, and listener registration for ValueChangedEvent<Integer>, with getDefinition narrowed to
 * int32 setting classes.
 */
package com.drarovan.widget.settings.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt32SettingBase extends ISetting {
  public ObjectClassDefinition<? extends IInt32Setting> getDefinition();
  public int getValue();
  public void setValue(int value);
  public Int32Attribute getValueAttribute();
  public void addValueListener(EventListener<? super ValueChangedEvent<Integer>> listener);
  public void removeValueListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}

/*
 * Declares a double-valued setting with a plain getter and setter, the DoubleAttribute that holds
 * the value, and listener registration for ValueChangedEvent<Double>, with getDefinition narrowed
 * to double setting classes.
 */
package com.drarovan.widget.settings.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDoubleSettingBase extends ISetting {
  public ObjectClassDefinition<? extends IDoubleSetting> getDefinition();
  public double getValue();
  public void setValue(double value);
  public DoubleAttribute getValueAttribute();
  public void addValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
  public void removeValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
}

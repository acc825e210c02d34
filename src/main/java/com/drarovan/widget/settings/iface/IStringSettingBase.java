package com.drarovan.widget.settings.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A setting holding a String, reachable both as a plain value and through its StringAttribute.
 */
public interface IStringSettingBase extends ISetting {
  public ObjectClassDefinition<? extends IStringSetting> getDefinition();
  public String getValue();
  public void setValue(String value);
  public StringAttribute getValueAttribute();
  public void addValueListener(EventListener<? super ValueChangedEvent<String>> listener);
  public void removeValueListener(EventListener<? super ValueChangedEvent<String>> listener);
}

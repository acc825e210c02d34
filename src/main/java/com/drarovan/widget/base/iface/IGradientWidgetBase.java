/*
 * Adds one boolean property that selects a radial gradient, exposed as a getter, a setter, a
 * BoolAttribute and listener registration for its ValueChangedEvent<Boolean>.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A widget that has a gradient.
 * 
 */
public interface IGradientWidgetBase extends com.drarovan.widget.base.iface.IWidget {
  /**
   * Narrows getDefinition to IGradientWidget definitions.
   */
  @Override
	public ObjectClassDefinition<? extends IGradientWidget> getDefinition();

  public boolean isRadial();

  public void setIsRadial(boolean newValue);

  public BoolAttribute getIsRadialAttribute();

  public void addIsRadialListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeIsRadialListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}

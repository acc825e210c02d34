/*
 * Adds a selected flag to a focus proxy action, offered as a getter, a setter, a BoolAttribute and
 * listener methods for ValueChangedEvent<Boolean>.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * An action that can also be a toggle
 * 
 */
public interface IFocusProxyToggleActionBase extends com.drarovan.widget.base.iface.IFocusProxyAction {
  /**
   * Narrows the definition type to IFocusProxyToggleAction.
   */
  @Override
	public ObjectClassDefinition<? extends IFocusProxyToggleAction> getDefinition();

  public boolean isSelected();

  public void setIsSelected(boolean newValue);

  public BoolAttribute getIsSelectedAttribute();

  /**
   * Listeners may accept any supertype of ValueChangedEvent<Boolean>, so a more general event
   * listener can be registered.
   */
  public void addIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}

package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * contains descriptions of actions to be displayed in UI, for example,
 * the hoverover textual descriptons/labels in control bar (that provide
 * info about what control the user is hovering over) .
 * 
 */
public interface IInteractionDescriptionsWidgetBase extends com.drarovan.widget.base.iface.ICellWidget {
  @Override
	public ObjectClassDefinition<? extends IInteractionDescriptionsWidget> getDefinition();

  /**
   * text for the small label that descibes the control by name
   */
  public String getCurrentHoverInfoLabel();

  /**
   * The short label and the longer description are independent strings; setting one leaves the
   * other unchanged.
   */
  public void setCurrentHoverInfoLabel(String newValue);

  public StringAttribute getCurrentHoverInfoLabelAttribute();

  public void addCurrentHoverInfoLabelListener(EventListener<? super ValueChangedEvent<String>> listener);

  public void removeCurrentHoverInfoLabelListener(EventListener<? super ValueChangedEvent<String>> listener);

  /**
   * text for a larger label(usually in status bar) that provides description
   * text denoting what action triggers
   */
  public String getCurrentHoverInfoDescription();

  /**
   * Listeners here receive only description changes, not label changes.
   */
  public void setCurrentHoverInfoDescription(String newValue);

  public StringAttribute getCurrentHoverInfoDescriptionAttribute();

  public void addCurrentHoverInfoDescriptionListener(EventListener<? super ValueChangedEvent<String>> listener);

  public void removeCurrentHoverInfoDescriptionListener(EventListener<? super ValueChangedEvent<String>> listener);
}

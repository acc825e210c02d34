/*
 * Declares the contract of a dialog panel with four properties: a title string, a title icon name,
 * a flag for showing the title, and a flag for blocking input in other windows. Each property is
 * offered as a getter, a setter, a reflective attribute object and a pair of methods to add and
 * remove ValueChangedEvent listeners. Closing is exposed three ways: a direct call taking an int
 * result, an Operation object, and a Signal with matching listener methods.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.event.DialogWidgetDialogClosedEvent;

public interface IDialogWidgetBase extends com.drarovan.widget.base.iface.IPanelWidget {
  /**
   * Narrows the inherited return type, so callers get a definition typed for IDialogWidget without
   * a cast.
   */
  @Override
	public ObjectClassDefinition<? extends IDialogWidget> getDefinition();

  public String getTitle();

  public void setTitle(String newValue);

  public StringAttribute getTitleAttribute();

  public void addTitleListener(EventListener<? super ValueChangedEvent<String>> listener);

  public void removeTitleListener(EventListener<? super ValueChangedEvent<String>> listener);

  public String getTitleIconName();

  public void setTitleIconName(String newValue);

  public StringAttribute getTitleIconNameAttribute();

  public void addTitleIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

  public void removeTitleIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

  public boolean isTitleVisible();

  public void setIsTitleVisible(boolean newValue);

  public BoolAttribute getIsTitleVisibleAttribute();

  public void addIsTitleVisibleListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeIsTitleVisibleListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public boolean shouldBlockInputInOtherWindows();

  public void setShouldBlockInputInOtherWindows(boolean newValue);

  public BoolAttribute getShouldBlockInputInOtherWindowsAttribute();

  public void addShouldBlockInputInOtherWindowsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeShouldBlockInputInOtherWindowsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  /**
   * Covariant override: the style is typed as IDialogStyle instead of the inherited style type.
   */
  @Override
	public com.drarovan.widget.theme.iface.IDialogStyle getStyle();

  /**
   * The result code is a plain int, and this interface sets no range or meaning for its values.
   */
  public void closeDialog(int result);

  public Operation getCloseDialogOperation();

  public Signal<DialogWidgetDialogClosedEvent> getDialogClosedSignal();

  public void addDialogClosedListener(EventListener<? super DialogWidgetDialogClosedEvent> listener);

  public void removeDialogClosedListener(EventListener<? super DialogWidgetDialogClosedEvent> listener);
}

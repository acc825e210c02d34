/*
 * Declares a widget holding two one-to-one references: the widget being debugged, and an
 * IWidgetDebuggerState carrying the column settings. It also holds one boolean flag for picking
 * the target widget by mouse interaction. Each reference has a getter, a setter, a relationship
 * object and a listener pair, while the flag follows the same pattern with a BoolAttribute.
 */
package com.drarovan.widget.debug.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IWidgetDebuggerWidgetBase extends IWidget {
  @Override
  ObjectClassDefinition<? extends IWidgetDebuggerWidget> getDefinition();

  IWidget getWidgetToDebug();

  /**
   * The upper-bounded wildcard lets callers read the stored value as an IWidget. Replacing the
   * reference goes through setWidgetToDebug.
   */
  OneToOneRelationship<? extends IWidget> getWidgetToDebugRelationship();

  void setWidgetToDebug(IWidget widget);

  void addWidgetToDebugListener(EventListener<? super ValueChangedEvent<IWidget>> eventListener);

  void removeWidgetToDebugListener(
      EventListener<? super ValueChangedEvent<IWidget>> eventListener);

  boolean getPickWidgetWithMouseInteraction();

  void setPickWidgetWithMouseInteraction(boolean value);

  BoolAttribute getPickWidgetWithMouseInteractionAttribute();

  void addPickWidgetWithMouseInteractionListener(
      EventListener<? super ValueChangedEvent<Boolean>> eventListener);

  void removePickWidgetWithMouseInteractionListener(
      EventListener<? super ValueChangedEvent<Boolean>> eventListener);

  IWidgetDebuggerState getWidgetDebuggerState();

  /**
   * As with the widget reference, the wildcard-typed relationship is for reading.
   * setWidgetDebuggerState swaps the state object.
   */
  OneToOneRelationship<? extends IWidgetDebuggerState> getWidgetDebuggerStateRelationship();

  void setWidgetDebuggerState(IWidgetDebuggerState widgetDebuggerState);

  void addWidgetDebuggerStateListener(
      EventListener<? super ValueChangedEvent<IWidgetDebuggerState>> eventListener);

  void removeWidgetDebuggerStateListener(
      EventListener<? super ValueChangedEvent<IWidgetDebuggerState>> eventListener);
}

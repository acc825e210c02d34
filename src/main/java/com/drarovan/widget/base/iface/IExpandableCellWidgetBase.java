/*
 * Adds two independent boolean flags for horizontal and vertical expandability to a single-child
 * widget. Each flag has a getter, a setter, a BoolAttribute for reflective access, and methods to
 * add and remove ValueChangedEvent<Boolean> listeners.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A cell wrapping another widget.
 * Cell widgets allow nested widgets to decide a bit about how they should be laid out/drawn.
 * 
 */
public interface IExpandableCellWidgetBase extends com.drarovan.widget.base.iface.ISingleChildWidget {
  /**
   * Narrows the inherited return type to definitions of IExpandableCellWidget.
   */
  @Override
	public ObjectClassDefinition<? extends IExpandableCellWidget> getDefinition();

  public boolean isHorizExpandable();

  public void setIsHorizExpandable(boolean newValue);

  public BoolAttribute getIsHorizExpandableAttribute();

  public void addIsHorizExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeIsHorizExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  /**
   * Independent of the horizontal flag, so either, both or neither may be set.
   */
  public boolean isVertExpandable();

  public void setIsVertExpandable(boolean newValue);

  public BoolAttribute getIsVertExpandableAttribute();

  public void addIsVertExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public void removeIsVertExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}

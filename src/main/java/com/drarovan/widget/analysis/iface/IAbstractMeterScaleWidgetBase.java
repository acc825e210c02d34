/*
 * Declares two boolean flags on a widget, right side and show values. Each flag is exposed through
 * a getter, a setter, its BoolAttribute object, and add and remove methods for listeners that
 * receive ValueChangedEvent<Boolean>. The ? super bound on listeners admits one written for any
 * supertype of the event, such as EventListener<Object>.
 */
package com.drarovan.widget.analysis.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAbstractMeterScaleWidgetBase extends com.drarovan.widget.base.iface.IWidget {
  /**
   * Narrows the inherited getDefinition result to a definition of IAbstractMeterScaleWidget or a
   * subtype.
   */
  @Override
  public abstract ObjectClassDefinition<? extends IAbstractMeterScaleWidget> getDefinition();

  public abstract boolean isRightSide();

  public abstract void setIsRightSide(boolean value);

  public abstract BoolAttribute getIsRightSideAttribute();

  public abstract void addIsRightSideListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);

  public abstract void removeIsRightSideListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);

  public abstract boolean getShowValues();

  public abstract void setShowValues(boolean value);

  public abstract BoolAttribute getShowValuesAttribute();

  public abstract void addShowValuesListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);

  public abstract void removeShowValuesListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);
}

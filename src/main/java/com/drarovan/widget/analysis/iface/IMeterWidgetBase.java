/*
 * Declares the meter widget's five attributes: peak and bar value as doubles, and overload, had
 * overload and muted as booleans. Each attribute has a getter, a setter, its attribute object and
 * a listener add and remove pair. MeterWidgetClass routes its generic get, set and listener calls
 * by attribute id onto these methods, for example id 9232 to getBarValue or setBarValue.
 */
package com.drarovan.widget.analysis.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMeterWidgetBase extends com.drarovan.widget.base.iface.IWidget {
  /**
   * Narrows the inherited getDefinition result to a definition of IMeterWidget or a subtype.
   */
  @Override
  public abstract ObjectClassDefinition<? extends IMeterWidget> getDefinition();

  public abstract double getPeakValue();

  public abstract void setPeakValue(double value);

  public abstract DoubleAttribute getPeakValueAttribute();

  /**
   * Double attributes take listeners of ValueChangedEvent<Double> and the flags take
   * ValueChangedEvent<Boolean>, so a listener must match the attribute's kind unless it is written
   * for a common supertype.
   */
  public abstract void addPeakValueListener(
      EventListener<? super ValueChangedEvent<Double>> listener);

  public abstract void removePeakValueListener(
      EventListener<? super ValueChangedEvent<Double>> listener);

  public abstract double getBarValue();

  public abstract void setBarValue(double value);

  public abstract DoubleAttribute getBarValueAttribute();

  public abstract void addBarValueListener(
      EventListener<? super ValueChangedEvent<Double>> listener);

  public abstract void removeBarValueListener(
      EventListener<? super ValueChangedEvent<Double>> listener);

  /**
   * Overload and had overload are separate flags, which MeterWidgetClass reaches under ids 9233
   * and 14975 respectively.
   */
  public abstract boolean getOverload();

  public abstract void setOverload(boolean value);

  public abstract BoolAttribute getOverloadAttribute();

  public abstract void addOverloadListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);

  public abstract void removeOverloadListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);

  public abstract boolean getHadOverload();

  public abstract void setHadOverload(boolean value);

  public abstract BoolAttribute getHadOverloadAttribute();

  public abstract void addHadOverloadListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);

  public abstract void removeHadOverloadListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);

  /**
   * Muted is the third flag, routed by MeterWidgetClass under id 9234 to getMuted, setMuted and
   * the muted listener methods.
   */
  public abstract boolean getMuted();

  public abstract void setMuted(boolean value);

  public abstract BoolAttribute getMutedAttribute();

  public abstract void addMutedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

  public abstract void removeMutedListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener);
}

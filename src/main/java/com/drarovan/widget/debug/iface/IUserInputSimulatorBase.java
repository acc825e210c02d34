/*
 * Declares the model-object contract for a user input simulator as seven typed properties. Each
 * property has the same five members: a getter, a setter, an attribute object from the ramona core
 * package, and methods to add and remove a listener for value-change events. Callers can read or
 * write a value directly, or work through the returned attribute when they need the property as an
 * object.
 */
package com.drarovan.widget.debug.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.debug.SimulatedUserInputShape;

public interface IUserInputSimulatorBase extends IModelObject {
  /**
   * Narrows the inherited return type so the reflective class definition is typed to
   * IUserInputSimulator or a subtype, not to any model object.
   */
  @Override
  ObjectClassDefinition<? extends IUserInputSimulator> getDefinition();

  boolean isEnabled();

  void setIsEnabled(boolean value);

  BoolAttribute getIsEnabledAttribute();

  /**
   * The lower-bounded wildcard means a listener written for a broader type, such as
   * EventListener<Object>, can also be registered. Every listener method here uses the same bound.
   */
  void addIsEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

  void removeIsEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

  double getFrequency();

  void setFrequency(double value);

  DoubleAttribute getFrequencyAttribute();

  void addFrequencyListener(EventListener<? super ValueChangedEvent<Double>> eventListener);

  void removeFrequencyListener(EventListener<? super ValueChangedEvent<Double>> eventListener);

  double getAmplitude();

  void setAmplitude(double value);

  DoubleAttribute getAmplitudeAttribute();

  void addAmplitudeListener(EventListener<? super ValueChangedEvent<Double>> eventListener);

  void removeAmplitudeListener(EventListener<? super ValueChangedEvent<Double>> eventListener);

  SimulatedUserInputShape getShape();

  void setShape(SimulatedUserInputShape value);

  /**
   * Shape is the only enum-valued property, so its attribute is an EnumAttribute parameterised
   * with SimulatedUserInputShape.
   */
  EnumAttribute<SimulatedUserInputShape> getShapeAttribute();

  void addShapeListener(
      EventListener<? super ValueChangedEvent<SimulatedUserInputShape>> eventListener);

  void removeShapeListener(
      EventListener<? super ValueChangedEvent<SimulatedUserInputShape>> eventListener);

  double getTimeInSecBetweenEvents();

  void setTimeInSecBetweenEvents(double value);

  DoubleAttribute getTimeInSecBetweenEventsAttribute();

  void addTimeInSecBetweenEventsListener(
      EventListener<? super ValueChangedEvent<Double>> eventListener);

  void removeTimeInSecBetweenEventsListener(
      EventListener<? super ValueChangedEvent<Double>> eventListener);

  /**
   * The getter and setter use the primitive int, while listeners receive
   * ValueChangedEvent<Integer>. The boolean and double properties box their values for events in
   * the same way.
   */
  int getInputResolutionBitCount();

  void setInputResolutionBitCount(int value);

  Int32Attribute getInputResolutionBitCountAttribute();

  void addInputResolutionBitCountListener(
      EventListener<? super ValueChangedEvent<Integer>> eventListener);

  void removeInputResolutionBitCountListener(
      EventListener<? super ValueChangedEvent<Integer>> eventListener);

  boolean shouldTimestampSimulatedEvents();

  void setShouldTimestampSimulatedEvents(boolean value);

  BoolAttribute getShouldTimestampSimulatedEventsAttribute();

  void addShouldTimestampSimulatedEventsListener(
      EventListener<? super ValueChangedEvent<Boolean>> eventListener);

  void removeShouldTimestampSimulatedEventsListener(
      EventListener<? super ValueChangedEvent<Boolean>> eventListener);
}

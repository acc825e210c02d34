/*
 * Describes a double-valued attribute with optional inclusive bounds, mMinValue and mMaxValue,
 * inherited from its superclass. The boxed Double methods the generic superclass requires unbox
 * their arguments and forward to primitive overloads. Those overloads cast the object's definition
 * to ObjectClassDefinition and address storage by this attribute's ID. Within this class, bounds
 * are checked only when reading from a stream and in checkInvariant.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IDoubleAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.ValueOutOfRangeException;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableDoubleAttributeChange;

import java.io.IOException;

public final class DoubleAttributeDefinition
  extends RealAttributeDefinition<Double>
  implements IDoubleAttributeDefinition
{
  public DoubleAttributeDefinition(String name, int id, ClassDefinition<?
    extends ModelObject> declaringClass, Double defaultValue, int flags, Double minValue, Double maxValue)
  {
    // Argument order differs: flags comes before the bounds in this constructor but after them in
    // the superclass call.
    super(name, id, declaringClass, defaultValue, minValue, maxValue, flags);
  }
  
  public DoubleAttribute getMember(ModelObject obj)
  {
    return new DoubleAttribute(obj, this);
  }
  
  public ValueType getType()
  {
    return ValueType.DOUBLE;
  }
  
  public Double getValue(ModelObject obj)
  {
    return Double.valueOf(getDoubleValue(obj));
  }
  
  public void setValue(ModelObject obj, Double value)
  {
    // Unboxing a null value throws NullPointerException before anything is stored.
    setDoubleValue(obj, value.doubleValue());
  }
  
  public void doSetValue(ModelObject obj, Double value)
  {
    // Because the argument is unboxed to double, this resolves to the primitive doSetValue
    // overload below rather than to itself.
    doSetValue(obj, value.doubleValue());
  }
  
  protected void writeValue(ModelObject source, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
    throws IOException
  {
    double value = getDoubleValue(source);
    // Writes the stored value as it is, with no bounds check.
    output.writeDouble(value);
  }
  
  public double getDoubleValue(ModelObject source)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    return c.getDoubleAttributeValue(source, getID());
  }
  
  public void initValue(ModelObject source, double value)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.initDoubleAttributeValue(source, getID(), value);
  }
  
  public void setDoubleValue(ModelObject source, double value)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.setDoubleAttributeValue(source, getID(), value);
  }
  
  public void doSetValue(ModelObject source, double value)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    // The raw store runs between the begin and end debug calls. Neither set path checks bounds in
    // this class.
    RamonaDebugUtilities.beginDisallowCreateUndoSteps();
    c.doSetDoubleAttributeValue(source, getID(), value);
    RamonaDebugUtilities.endDisallowCreateUndoSteps();
  }
  
  public void addListener(ModelObject source, EventListener<? super ValueChangedEvent<Double>> handler)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    // Registers the handler with the class definition under this attribute's ID; removeListener
    // undoes this through the matching call.
    c.addDoubleAttributeListener(source, getID(), handler);
  }
  
  public void removeListener(ModelObject source, EventListener<? super ValueChangedEvent<Double>> handler)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.removeDoubleAttributeListener(source, getID(), handler);
  }
  
  protected void initFromClone(ModelObject target, ModelObject source, CloneOptions options, ObjectCloner cloneInformation)
  {
    // Copies the primitive value directly, so cloning involves no boxing and no bounds check.
    initValue(target, getDoubleValue(source));
  }
  
  protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo, TypeIdentifier actualType, ModelObject target)
    throws SerializationException, IOException
  {
    double value = actualType.readAsDouble(input);
    // Both bounds are inclusive, and a null bound is skipped. With min 0 and max 1, reading 1.0
    // stores it, while 1.5 throws ValueOutOfRangeException. NaN passes, because both comparisons
    // are false for it.
    if (((this.mMinValue == null) || !(value < this.mMinValue.doubleValue())) && ((this.mMaxValue == null) || !(value > this.mMaxValue.doubleValue()))) {
      initValue(target, value);
    } else {
      throw new ValueOutOfRangeException(this, value);
    }
  }
  
  public UndoableDoubleAttributeChange createUndoableChange(String location, Double oldValue, Double newValue)
  {
    // Builds an undo record from the location and the two boxed values.
    return new UndoableDoubleAttributeChange(location, oldValue, newValue);
  }
  
  public void checkInvariant(ModelObject object)
    throws InvariantFailedException
  {
    // Runs the superclass invariant first, then asserts that the stored value lies within
    // whichever bounds are set.
    super.checkInvariant(object);
    double v = getDoubleValue(object);
    if (this.mMinValue != null) {
      assert RamonaCoreJavaProject.nick(v >= this.mMinValue.doubleValue());
    }
    if (this.mMaxValue != null) {
      assert RamonaCoreJavaProject.nick(v <= this.mMaxValue.doubleValue());
    }
  }
}

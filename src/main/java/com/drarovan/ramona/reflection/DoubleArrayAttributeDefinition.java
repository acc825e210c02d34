/*
 * Describes a double-array attribute and forwards every value operation to the object's
 * ObjectClassDefinition, keyed by this attribute's ID. It has no default value and tolerates a
 * null stored array: cloning skips a null source, and writing substitutes an empty array. Reading
 * and cloning install values with initValue. setValue carries the settable assertion, while
 * doSetValue runs the store between the debug begin and end calls.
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
import com.drarovan.ramona.core.DoubleArrayAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IDoubleArrayAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableDoubleArrayAttributeChange;

import java.io.IOException;

public final class DoubleArrayAttributeDefinition
  extends PrimitiveAttributeDefinition<double[]>
  implements IDoubleArrayAttributeDefinition
{
  public DoubleArrayAttributeDefinition(String name, int id, ClassDefinition<?
    extends ModelObject> declaringClass, int flags)
  {
    // The default passed up is always null, and there is no constructor parameter for one.
    super(name, id, declaringClass, null, flags);
  }
  
  public DoubleArrayAttribute getMember(ModelObject obj)
  {
    return new DoubleArrayAttribute(obj, this);
  }
  
  public ValueType getType()
  {
    return ValueType.DOUBLE_ARRAY;
  }
  
  protected void initFromClone(ModelObject target, ModelObject source, CloneOptions options, ObjectCloner cloneInformation)
  {
    double[] value = getValue(source);
    // A null source leaves the target's value untouched instead of copying null into it.
    if (value != null) {
      initValue(target, value);
    }
  }
  
  protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo, TypeIdentifier actualType, ModelObject target)
    throws IOException, SerializationException
  {
    // The array returned by readAsDoubleArray, converted from the stream's recorded type, is
    // stored with initValue.
    double[] value = actualType.readAsDoubleArray(input);
    initValue(target, value);
  }
  
  protected void writeValue(ModelObject source, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
    throws IOException
  {
    double[] value = getValue(source);
    // A null value is written as a zero-length array. Reading it back therefore yields whatever
    // readAsDoubleArray returns for length zero, not null.
    output.writeDoubleArray(value != null ? value : new double[0]);
  }
  
  public void initValue(ModelObject source, double[] value)
  {
    // The cast throws ClassCastException when the object's definition is not an
    // ObjectClassDefinition. Every accessor here shares that precondition.
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.initDoubleArrayAttributeValue(source, getID(), value);
  }
  
  public double[] getValue(ModelObject source)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    return c.getDoubleArrayAttributeValue(source, getID());
  }
  
  public void setValue(ModelObject source, double[] value)
  {
    // Checked only when assertions are enabled.
    assert RamonaCoreJavaProject.nick(isSettable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.setDoubleArrayAttributeValue(source, getID(), value);
  }
  
  public void doSetValue(ModelObject source, double[] value)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    // Only the raw store runs inside the bracket, and this path makes no settable assertion.
    RamonaDebugUtilities.beginDisallowCreateUndoSteps();
    c.doSetDoubleArrayAttributeValue(source, getID(), value);
    RamonaDebugUtilities.endDisallowCreateUndoSteps();
  }
  
  public void addListener(ModelObject source, EventListener<? super ValueChangedEvent<double[]>> handler)
  {
    // Both adding and removing listeners assert observability, again only when assertions are
    // enabled.
    assert RamonaCoreJavaProject.nick(isObservable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.addDoubleArrayAttributeListener(source, getID(), handler);
  }
  
  public void removeListener(ModelObject source, EventListener<? super ValueChangedEvent<double[]>> handler)
  {
    assert RamonaCoreJavaProject.nick(isObservable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.removeDoubleArrayAttributeListener(source, getID(), handler);
  }
  
  public UndoableDoubleArrayAttributeChange createUndoableChange(String location, double[] oldValue, double[] newValue)
  {
    // Builds the undo record from the location and both arrays without touching any model object.
    return new UndoableDoubleArrayAttributeChange(location, oldValue, newValue);
  }
}

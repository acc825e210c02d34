/*
 * Describes a color-valued attribute of model objects and sends every value operation to the
 * object's own class definition. Each accessor casts the object's definition to
 * ObjectClassDefinition and passes this attribute's ID, so storage, change events and listener
 * lists live there, not here. Reading from a stream and cloning both install values through
 * initValue. Among the write paths, only setValue asserts that the attribute is settable.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.color.Color;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IColorAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableColorAttributeChange;

import java.io.IOException;

public final class ColorAttributeDefinition
  extends PrimitiveAttributeDefinition<Color>
  implements IColorAttributeDefinition
{
  /**
   * Name, ID, owning class, default and flags all go to the superclass; this class keeps no state
   * of its own.
   */
  public ColorAttributeDefinition(String name, int id, ClassDefinition<?
    extends ModelObject> declaringClass, Color defaultValue, int flags)
  {
    super(name, id, declaringClass, defaultValue, flags);
  }
  
  /**
   * Builds a new ColorAttribute wrapper on every call, binding this definition to the given
   * object, so two calls never return the same instance.
   */
  public ColorAttribute getMember(ModelObject obj)
  {
    return new ColorAttribute(obj, this);
  }
  
  public ValueType getType()
  {
    return ValueType.COLOR;
  }
  
  protected void initFromClone(ModelObject target, ModelObject source, CloneOptions options, ObjectCloner cloneInformation)
  {
    // Copies the source's stored color into the target through initValue. The clone options and
    // cloner are unused, and the copy skips the settable assertion in setValue.
    initValue(target, getValue(source));
  }
  
  protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo, TypeIdentifier actualType, ModelObject target)
    throws IOException, SerializationException
  {
    // actualType is the type recorded in the stream, so readAsColor converts from whatever was
    // written there. The result is installed with initValue, the same path cloning uses.
    Color value = actualType.readAsColor(input);
    initValue(target, value);
  }
  
  protected void writeValue(ModelObject source, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
    throws IOException
  {
    Color value = getValue(source);
    output.writeColor(value);
  }
  
  public void initValue(ModelObject source, Color value)
  {
    // The cast throws ClassCastException when the object's definition is not an
    // ObjectClassDefinition. Every accessor in this class shares that precondition.
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.initColorAttributeValue(source, getID(), value);
  }
  
  public Color getValue(ModelObject source)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    return c.getColorAttributeValue(source, getID());
  }
  
  public void setValue(ModelObject source, Color value)
  {
    // The settable check is a Java assert, so it runs only when assertions are enabled.
    assert RamonaCoreJavaProject.nick(isSettable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.setColorAttributeValue(source, getID(), value);
  }
  
  public void doSetValue(ModelObject source, Color value)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    // Only the raw store runs between the begin and end debug calls. This path makes no settable
    // assertion.
    RamonaDebugUtilities.beginDisallowCreateUndoSteps();
    c.doSetColorAttributeValue(source, getID(), value);
    RamonaDebugUtilities.endDisallowCreateUndoSteps();
  }
  
  public void addListener(ModelObject source, EventListener<? super ValueChangedEvent<Color>> handler)
  {
    // Adding a listener requires an observable attribute, checked only with assertions enabled;
    // removeListener makes the same check.
    assert RamonaCoreJavaProject.nick(isObservable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.addColorAttributeListener(source, getID(), handler);
  }
  
  public void removeListener(ModelObject source, EventListener<? super ValueChangedEvent<Color>> handler)
  {
    assert RamonaCoreJavaProject.nick(isObservable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.removeColorAttributeListener(source, getID(), handler);
  }
  
  public UndoableColorAttributeChange createUndoableChange(String location, Color oldValue, Color newValue)
  {
    // Packs the location and both colors into an undo record without touching any model object.
    return new UndoableColorAttributeChange(location, oldValue, newValue);
  }
}

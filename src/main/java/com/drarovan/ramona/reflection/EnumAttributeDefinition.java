/*
 * Describes an attribute whose value is one member of an enumeration given by an EnumDefinition.
 * Values are stored in the object's ObjectClassDefinition under this attribute's ID. Serialization
 * uses each value's numeric ID: writing emits getId() as a 32-bit int, and reading maps it back
 * through the enum definition, rejecting unknown IDs. The default is held as an
 * EnumValueDefinition, and isAtDefaultValue compares against that definition's enum value.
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
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IEnumAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableEnumAttributeChange;

import java.io.IOException;

public final class EnumAttributeDefinition<T extends EnumValue>
extends AttributeDefinition<T>
implements IEnumAttributeDefinition
{
  public EnumAttributeDefinition(String name, int id, ClassDefinition<? extends ModelObject> declaringClass, EnumDefinition<T> enumDefinition, EnumValueDefinition<T> defaultValue, int flags)
  {
    super(name, id, declaringClass, defaultValue, flags);
    // Checked after the superclass constructor has run, and only when assertions are enabled.
    assert RamonaCoreJavaProject.nick(enumDefinition != null);
    this.mEnumDefinition = enumDefinition;
  }
  
  public EnumAttribute<T> getMember(ModelObject obj)
  {
    // Uses a raw EnumAttribute constructor and returns a new wrapper on every call.
    return new EnumAttribute(obj, this);
  }
  
  public EnumValueDefinition<T> getDefaultValue()
  {
    // Narrows the superclass's default to EnumValueDefinition. The cast holds because the
    // constructor accepts only that type.
    return (EnumValueDefinition)super.getDefaultValue();
  }
  
  public EnumDefinition<T> getEnumDefinition()
  {
    return this.mEnumDefinition;
  }
  
  public ValueType getType()
  {
    // The value type comes from the enum definition rather than a fixed constant, so different
    // enums can report different types.
    return getEnumDefinition().getValueType();
  }
  
  protected void initFromClone(ModelObject target, ModelObject source, CloneOptions options, ObjectCloner cloneInformation)
  {
    initValue(target, getValue(source));
  }
  
  protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo, TypeIdentifier actualType, ModelObject target)
    throws IOException, SerializationException
  {
    // Reads a 32-bit ID converted from the stream's recorded type. For example, ID 3 resolves
    // through getValueDefinition(3), and an ID with no definition throws UnknownEnumValueException
    // instead of storing null.
    int id = actualType.readAsInt32(input);
    EnumDefinition<T> enumDef = getEnumDefinition();
    EnumValueDefinition<T> enumValueDef = enumDef.getValueDefinition(id);
    if (enumValueDef == null) {
      throw new UnknownEnumValueException(this, id);
    }
    // What gets stored is the definition's enum value, not the definition itself.
    initValue(target, enumValueDef.getEnumValue());
  }
  
  protected void writeValue(ModelObject source, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
    throws IOException
  {
    T enumValue = getValue(source);
    // A null stored value would throw NullPointerException here; checkInvariant asserts that the
    // value is non-null.
    output.writeInt32(enumValue.getId());
  }
  
  public void initValue(ModelObject source, T value)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.initEnumAttributeValue(source, getID(), value);
  }
  
  public T getValue(ModelObject source)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    return (T)c.getEnumAttributeValue(source, getID());
  }
  
  public void setValue(ModelObject source, T value)
  {
    // Settable check, made only when assertions are enabled.
    assert RamonaCoreJavaProject.nick(isSettable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.setEnumAttributeValue(source, getID(), value);
  }
  
  public void doSetValue(ModelObject source, T value)
  {
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    // The raw store runs between the debug begin and end calls, with no settable assertion.
    RamonaDebugUtilities.beginDisallowCreateUndoSteps();
    c.doSetEnumAttributeValue(source, getID(), value);
    RamonaDebugUtilities.endDisallowCreateUndoSteps();
  }
  
  public void addListener(ModelObject source, EventListener<? super ValueChangedEvent<T>> handler)
  {
    // Observability is asserted for both adding and removing listeners.
    assert RamonaCoreJavaProject.nick(isObservable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.addEnumAttributeListener(source, getID(), handler);
  }
  
  public void removeListener(ModelObject source, EventListener<? super ValueChangedEvent<T>> handler)
  {
    assert RamonaCoreJavaProject.nick(isObservable());
    ObjectClassDefinition c = (ObjectClassDefinition)source.getDefinition();
    c.removeEnumAttributeListener(source, getID(), handler);
  }
  
  public UndoableEnumAttributeChange createUndoableChange(String location, T oldValue, T newValue)
  {
    return new UndoableEnumAttributeChange(location, oldValue, newValue);
  }
  
  public boolean isAtDefaultValue(ModelObject source)
  {
    // Compares by reference, so this is true only when the stored object is the same instance as
    // the default's enum value. An equal but distinct instance counts as not default.
    return getValue(source) == getDefaultValue().getEnumValue();
  }
  
  public void checkInvariant(ModelObject object)
    throws InvariantFailedException
  {
    // After the superclass invariant, requires that a stored value exists.
    super.checkInvariant(object);
    T value = getValue(object);
    assert RamonaCoreJavaProject.nick(value != null);
  }
  
  private final EnumDefinition<T> mEnumDefinition;
}

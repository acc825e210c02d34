/*
 * Base class for property definitions that give a model class a typed value per object. Behaviour
 * switches are packed into one int of flag bits that the final accessors test. Subclasses supply
 * get and set, cloning, reading and writing the value. This class wraps the written value in
 * property begin and end markers and checks invariants through the Property member of an object.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;

import java.io.IOException;

/**
 * A PropertyDefinition describes an {@link Property} that holds a value of type T. Properties are
 * objects that associate values of particular types with {@link ModelObject}s.
 *
 *
 * @see Property
 * @see AttributeDefinition
 * @see RelationshipDefinition
 */
public abstract class PropertyDefinition<T> extends MemberDefinition implements IPropertyDefinition {
  /**
   * Bit meanings as tested below: 1 transient, 2 settable, 4 computed, 8 clone, 0x10 undoable,
   * 0x40 changeable outside undo, 0x80 observable, 0x100 reducible. For example, flags 0x12 give a
   * settable, undoable property.
   */
  protected final int mFlags;

  protected PropertyDefinition(String name, int propertyID,
      ClassDefinition<? extends ModelObject> declaringClass, int flags) {
    super(name, propertyID, declaringClass);
    mFlags = flags;
  }

  /**
   * The semantic context is ignored here; the result is always the context-free type.
   */
  public ValueType getType(SemanticContext context) {
    return getType();
  }

  public abstract T getValue(ModelObject object);

  @Override
  public abstract Property<T> getMember(ModelObject object);

  public final boolean isObservable() {
    return (mFlags & 0x80) != 0;
  }

  public final boolean isSettable() {
    return (mFlags & 2) != 0;
  }

  public final boolean isTransient() {
    return (mFlags & 1) != 0;
  }

  @Override
  public final boolean isComputed() {
    return (mFlags & 4) != 0;
  }

  public final boolean shouldClone() {
    return (mFlags & 8) != 0;
  }

  public final boolean isUndoable() {
    return (mFlags & 0x10) != 0;
  }

  @Override
  public boolean canBeReduced() {
    return (mFlags & 0x100) != 0;
  }

  /**
   * Only meaningful for undoable properties, which the assertion enforces. Bit 0x40 is not
   * consulted otherwise.
   */
  public final boolean canBeChangedOutsideOfUndo() {
    assert RamonaCoreJavaProject.nick(isUndoable());
    return (mFlags & 0x40) != 0;
  }

  public boolean isPerDisplayRelationship() {
    return false;
  }

  public abstract void setValue(ModelObject object, T value);

  public abstract void doSetValue(ModelObject object, T value);

  @Override
  public abstract boolean isRequired();

  public abstract boolean hasADefaultValue();

  public abstract boolean isAtDefaultValue(ModelObject object);

  /**
   * Copies the value of this property from objectToClone to clonedObject, cloning owned objects
   * where needed.
   */
  protected abstract void initFromClone(ModelObject clonedObject, ModelObject objectToClone, CloneOptions options,
      ObjectCloner cloneInformation);

  /**
   * Reads the serialized value of this property into the given object.
   */
  protected abstract void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo,
      TypeIdentifier actualType, ModelObject object) throws IOException, SerializationException;

  public boolean canWriteValue() {
    return true;
  }

  /**
   * The value is framed by property begin and end markers. Subclasses supply only the value,
   * unless they override write as a whole, as the per-display relationship does.
   */
  protected void write(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
      throws IOException {
    output.writePropertyBegin(getPropertyIdentifier());
    writeValue(object, options, output, writeInfo);
    output.writePropertyEnd();
  }

  protected abstract void writeValue(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
      throws IOException;

  /**
   * The Property must report this definition and the given object as its parent before its own
   * invariant is checked; an InvariantFailedException from that check passes through to the
   * caller.
   */
  public void checkInvariant(ModelObject object) throws InvariantFailedException {
    Property<?> property = getMember(object);
    assert RamonaCoreJavaProject.nick(property != null);
    assert RamonaCoreJavaProject.nick(property.getDefinition() == this);
    assert RamonaCoreJavaProject.nick(property.getParent() == object);
    property.checkInvariant();
  }
}

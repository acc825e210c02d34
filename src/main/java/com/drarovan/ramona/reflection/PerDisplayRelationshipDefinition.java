/*
 * Defines a strongly owned, non-settable and non-undoable relationship that holds one target
 * object per display name instead of a single value. The values live in a String-to-object map
 * that the declaring class definition keeps per object and relationship ID. Cloning, reading and
 * listing all fill or walk that map. Each value stored is reparented onto the owning object
 * through this definition. Serialization has two forms: the whole map, or a single object whose
 * display name comes from the read or write options. The static getDisplayName climbs the parent
 * chain to find which display an object belongs to.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.PerDisplayRelationshipDisplayNameChangedListener;
import com.drarovan.ramona.core.RamonaUtilities;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class PerDisplayRelationshipDefinition<ToType extends ModelObject>
    extends OneToOneRelationshipDefinition<ToType> {
  public static String getDisplayName(ModelObject object) {
    assert RamonaCoreJavaProject.nick(object != null);
    ModelObject currentObject = object;
    // The walk stops at the first ancestor link that is per-display. For example, if C sits under
    // B and B is stored under A with the key "main", then getDisplayName(C) returns "main". If the
    // root is reached with no such link, the result is null.
    for (ModelObject parent = currentObject.getParent(); parent != null; parent = currentObject.getParent()) {
      RelationshipDefinition<? extends IModelObject, ?> relationshipDefinition = currentObject.getParentRelationship()
          .getDefinition();
      if (relationshipDefinition instanceof PerDisplayRelationshipDefinition) {
        return ((PerDisplayRelationshipDefinition) relationshipDefinition)
            .getDisplayNameForObject(parent, currentObject);
      }
      currentObject = parent;
    }
    return null;
  }

  public PerDisplayRelationshipDefinition(String name, int id,
      ClassDefinition<? extends ModelObject> declaringClass, ClassDefinition<? extends ToType> toType,
      String role, int flags) {
    // The ownership is fixed as strong, so every map value is owned by, and reparented onto, the
    // object holding the map.
    super(name, id, declaringClass, toType, Ownership.STRONG, role, false, flags);
    // The flags passed in must have neither the settable bit (2) nor the undoable bit (0x10) set.
    assert RamonaCoreJavaProject.nick(!isSettable());
    assert RamonaCoreJavaProject.nick(!isUndoable());
  }

  @Override
  public boolean isRequired() {
    return false;
  }

  @Override
  public boolean isPerDisplayRelationship() {
    return true;
  }

  @Override
  protected void initFromClone(ModelObject clonedObject, ModelObject objectToClone, CloneOptions options,
      ObjectCloner cloneInformation) {
    // Each display's value is deep-cloned through its own class definition and stored under the
    // same key in the clone's map. It is then reparented, so the clone owns its copies rather than
    // sharing the source's objects.
    Map<String, ModelObject> mapToClone = (Map<String, ModelObject>) getDisplayNameToValueMap(objectToClone);
    Map<String, ModelObject> clonedMap = (Map<String, ModelObject>) getDisplayNameToValueMap(clonedObject);
    for (Map.Entry<String, ModelObject> entry : mapToClone.entrySet()) {
      String displayName = entry.getKey();
      ModelObject valueToClone = entry.getValue();
      ClassDefinition classDefinition = valueToClone.getDefinition();
      ModelObject clonedValue = (ModelObject) classDefinition.cloneObject(valueToClone, options, cloneInformation);
      clonedMap.put(displayName, clonedValue);
      clonedValue.setParentRelationship(this, clonedObject);
    }
  }

  /**
   * Values enter only through the display-name map, never through the one-to-one setter path.
   */
  @Override
  protected void initValueImpl(ModelObject object, ToType value) {
    // If we reach this point it means someone is trying to set a value which should not be
    // possible
    throw new IllegalStateException();
  }

  @Override
  protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo,
      TypeIdentifier actualType, ModelObject object) throws IOException, SerializationException {
    // A map form is read key by key. A repeated key replaces the earlier entry through Map.put,
    // and each value read is reparented onto the object.
    if (actualType == TypeIdentifier.STRING_TO_OBJECT_MAP) {
      Map<String, ModelObject> userToValueMap = (Map<String, ModelObject>) getDisplayNameToValueMap(object);
      input.readStringToObjectMapBegin();
      while (!input.isEndOfMap()) {
        String key = input.readStringToObjectMapKey();
        try {
          ModelObject value = (ModelObject) getToClass().readObject(input, options, readInfo);
          userToValueMap.put(key, value);
          value.setParentRelationship(this, object);
        } catch (SerializationException e) {
          throw new CouldNotReadRelationshipItemException(this, e);
        }
      }
      input.readStringToObjectMapEnd();
    } else if (actualType == TypeIdentifier.OBJECT) {
      String displayName = options.getDisplayName();
      if (displayName == null) {
        throw new IOException(
            "Reading per display relationship that was serialized as a 1-1 relationship but display name was not provided when reading");
      }
      Map<String, ModelObject> userToValueMap = (Map<String, ModelObject>) getDisplayNameToValueMap(object);
      try {
        ModelObject value = (ModelObject) getToClass().readObject(input, options, readInfo);
        userToValueMap.put(displayName, value);
        value.setParentRelationship(this, object);
      } catch (SerializationException e) {
        throw new CouldNotReadRelationshipItemException(this, e);
      }
    } else {
      // Any other serialized type is rejected here.
      throw new ExpectedStringToObjectMapForPerDisplayRelationshipException(this);
    }
  }

  @Override
  protected void write(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
      throws IOException {
    output.writePropertyBegin(getPropertyIdentifier());
    String displayName = options.getDisplayName();
    Map<String, ? extends ModelObject> displayNameToValueMap = getDisplayNameToValueMap(object);
    // With no display name in the options, every display is written. The loop walks a
    // LinkedHashMap copy, so changes to the live map while writing do not affect this iteration.
    if (displayName == null) {
      Map<String, ? extends ModelObject> clonedDisplayNameToValueMap = new LinkedHashMap<String, ModelObject>(
          displayNameToValueMap);
      output.writeStringToObjectMapBegin();
      for (Map.Entry<String, ? extends ModelObject> entry : clonedDisplayNameToValueMap.entrySet()) {
        String key = entry.getKey();
        ModelObject value = entry.getValue();
        output.writeStringToObjectMapKey(key);
        value.getDefinition().writeObject(value, options, output, writeInfo);
      }
      output.writeStringToObjectMapEnd();
    } else {
      assert RamonaCoreJavaProject.nick(!displayName.isEmpty());
      // With a display name, only that display's value is written. It goes either as a one-entry
      // map or as a bare object; the bare form can be read back only when the reader supplies the
      // display name.
      if (options.shouldWriteSingleDisplayAsMap()) {
        output.writeStringToObjectMapBegin();
        ModelObject value = getValue(object, displayName);
        output.writeStringToObjectMapKey(displayName);
        value.getDefinition().writeObject(value, options, output, writeInfo);
        output.writeStringToObjectMapEnd();
      } else {
        ModelObject value = getValue(object, displayName);
        value.getDefinition().writeObject(value, options, output, writeInfo);
      }
    }
    output.writePropertyEnd();
  }

  public ToType getValue(ModelObject object, String displayName) {
    assert RamonaCoreJavaProject.nick(displayName != null);
    assert RamonaCoreJavaProject.nick(!displayName.isEmpty());
    ClassDefinition definition = getClassDefinition();
    // The lookup is delegated to the class definition by relationship ID and display name, and the
    // result is cast unchecked to ToType.
    return (ToType) definition.getPerDisplayRelationshipValue(object, getID(), displayName);
  }

  private String getDisplayNameForObject(ModelObject parent, ModelObject object) {
    assert RamonaCoreJavaProject.nick(parent != null);
    assert RamonaCoreJavaProject.nick(object != null);
    assert RamonaCoreJavaProject.nick(object.getParentRelationship().getDefinition().equals(this));
    assert RamonaCoreJavaProject.nick(object.getParent() == parent);
    Map<String, ? extends ModelObject> userToValueMap = getDisplayNameToValueMap(parent);
    // The search matches values by identity, so it is linear in the number of displays. It throws
    // if the object is not one of the parent's values.
    for (Map.Entry<String, ? extends ModelObject> entry : userToValueMap.entrySet()) {
      if (entry.getValue() == object) {
        return entry.getKey();
      }
    }
    throw new IllegalStateException("Object not found in per-display relationship");
  }

  @Override
  public void listItems(ModelObject object, List<? super ToType> items, String displayName) {
    // A null display name means every display, in the map's iteration order; otherwise only the
    // value for that one display.
    if (displayName == null) {
      items.addAll(getDisplayNameToValueMap(object).values());
    } else {
      ToType value = getValue(object, displayName);
      assert RamonaCoreJavaProject.nick(value != null);
      items.add(value);
    }
  }

  @Override
  public Stream<? extends ToType> streamItems(ModelObject object, String displayName) {
    if (displayName == null) {
      return getDisplayNameToValueMap(object).values().stream();
    } else {
      ToType value = getValue(object, displayName);
      assert RamonaCoreJavaProject.nick(value != null);
      return Stream.of(value);
    }
  }

  protected Map<String, ToType> getDisplayNameToValueMap(ModelObject object) {
    ClassDefinition definition = getClassDefinition();
    return definition.getPerDisplayRelationshipValueMap(object, getID());
  }

  @Override
  public final boolean shouldBlockUndo() {
    return true;
  }

  /**
   * Moves the value from oldName to newName. It then notifies every
   * PerDisplayRelationshipDisplayNameChangedListener found by walking the moved object's tree. The
   * null check keeps a missing key from inserting null when assertions are off.
   */
  public void renameDisplay(ModelObject object, String oldName, String newName) {
    Map<String, ToType> map = getDisplayNameToValueMap(object);
    assert RamonaCoreJavaProject.nick(map.containsKey(oldName));
    assert RamonaCoreJavaProject.nick(!map.containsKey(newName));
    ToType perDisplayObject = map.remove(oldName);
    assert RamonaCoreJavaProject.nick(perDisplayObject != null);
    if (perDisplayObject != null) {
      map.put(newName, perDisplayObject);
      RamonaUtilities.walkTreeForType(perDisplayObject, PerDisplayRelationshipDisplayNameChangedListener.class,
          null, listener -> listener.perDisplayRelationshipDisplayNameChanged(newName));
    }
  }
}

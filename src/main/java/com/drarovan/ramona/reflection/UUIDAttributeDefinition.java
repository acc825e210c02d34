/*
 * Describes a UUID-valued attribute of model objects. Like the other primitive attribute
 * definitions, it keeps no values itself: init, get, set, raw set and listener calls are forwarded
 * to the object's ObjectClassDefinition, keyed by this definition's ID. Reading decodes the stored
 * form through the actual type and stores it with initValue without further validation. Writing
 * emits the current value, and cloning copies the source value through initValue. setValue asserts
 * settability, while doSetValue stores with undo-step creation disallowed.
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
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.core.UUIDAttribute;
import com.drarovan.ramona.model_interface.IUUIDAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableUUIDAttributeChange;

import java.io.IOException;
import java.util.UUID;

public final class UUIDAttributeDefinition extends PrimitiveAttributeDefinition<UUID> implements IUUIDAttributeDefinition {
    /**
     * Reports the UUID value type that the type system uses for this attribute.
     */
    @Override
    public ValueType getType() {
        return ValueType.UUID;
    }

    /**
     * Passes everything to the primitive base; unlike the string variant there are no extra
     * constraints to store.
     */
    public UUIDAttributeDefinition(final String name, final int ID, final ClassDefinition<? extends ModelObject> declaringClass, final UUID defaultValue, final int flags) {
        super(name, ID, declaringClass, defaultValue, flags);
    }

    @Override
    protected void initFromClone(final ModelObject clonedObject, final ModelObject objectToClone, final CloneOptions options, final ObjectCloner cloneInformation) {
        // Uses initValue, so cloning bypasses the isSettable assertion in setValue.
        initValue(clonedObject, getValue(objectToClone));
    }

    @Override
    protected void readIntoObject(final ObjectInput input, final ReadOptions options, final ReadInfo readInfo, final TypeIdentifier actualType, final ModelObject object) throws IOException, SerializationException {
        // The actual stored type decides how the input is turned into a UUID; the result is stored
        // with no range or null check here.
        final UUID uuid = actualType.readAsUUID(input);
        initValue(object, uuid);
    }

    @Override
    protected void writeValue(final ModelObject object, final WriteOptions options, final ObjectOutput output, final WriteInfo writeInfo) throws IOException {
        // Writes whatever value the class definition currently holds for this ID.
        final UUID uuid = getValue(object);
        output.writeUUID(uuid);
    }

    @Override
    public UUIDAttribute getMember(final ModelObject object) {
        // Constructs a new wrapper on each call, tying the object to this definition.
        return new UUIDAttribute(object, this);
    }

    /**
     * The init path used by both reading and cloning; it goes through initUUIDAttributeValue
     * rather than the set path.
     */
    public void initValue(final ModelObject object, final UUID value) {
        final ObjectClassDefinition definition = object.getDefinition();
        definition.initUUIDAttributeValue(object, getID(), value);
    }

    @Override
    public UUID getValue(final ModelObject object) {
        final ObjectClassDefinition definition = object.getDefinition();
        return definition.getUUIDAttributeValue(object, getID());
    }

    @Override
    public void setValue(final ModelObject object, final UUID value) {
        // Assertion guard: only settable attributes may be changed through this path.
        assert RamonaCoreJavaProject.nick(isSettable());
        final ObjectClassDefinition definition = object.getDefinition();
        definition.setUUIDAttributeValue(object, getID(), value);
    }

    @Override
    public void doSetValue(final ModelObject object, final UUID value) {
        final ObjectClassDefinition definition = object.getDefinition();
        // The store is bracketed by the begin/end calls so that no undo step may be created while
        // it runs.
        RamonaDebugUtilities.beginDisallowCreateUndoSteps();
        definition.doSetUUIDAttributeValue(object, getID(), value);
        RamonaDebugUtilities.endDisallowCreateUndoSteps();
    }

    @Override
    public void addListener(final ModelObject object, final EventListener<? super ValueChangedEvent<UUID>> listener) {
        // Listener registration is asserted to be legal only for observable attributes.
        assert RamonaCoreJavaProject.nick(isObservable());
        final ObjectClassDefinition definition = object.getDefinition();
        definition.addUUIDAttributeListener(object, getID(), listener);
    }

    @Override
    public void removeListener(final ModelObject object, final EventListener<? super ValueChangedEvent<UUID>> listener) {
        // Uses the same ID as addListener, so a matching object and listener pair unregisters.
        assert RamonaCoreJavaProject.nick(isObservable());
        final ObjectClassDefinition definition = object.getDefinition();
        definition.removeUUIDAttributeListener(object, getID(), listener);
    }

    @Override
    public UndoableUUIDAttributeChange createUndoableChange(final String attributePath, final UUID oldValue, final UUID newValue) {
        // Only builds the change record from the path and the old and new values.
        return new UndoableUUIDAttributeChange(attributePath, oldValue, newValue);
    }
}

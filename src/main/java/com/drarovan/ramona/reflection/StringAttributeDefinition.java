/*
 * Describes a string-valued attribute of model objects. Reads, sets, initialisation and listener
 * calls are all forwarded to the object's own ObjectClassDefinition, keyed by this definition's
 * ID, while this class keeps only the content type and the inclusive length bounds.
 * Deserialisation rejects strings outside the bounds before storing them through initValue,
 * serialisation writes the stored value as is, and cloning copies the source value through
 * initValue. setValue is the normal change path, while doSetValue stores with undo-step creation
 * disallowed. checkInvariant asserts that the stored value is non-null and within the same bounds.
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
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.IStringAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableStringAttributeChange;

import java.io.IOException;

/**
 * Definition of a string attribute.
 *
 */
public final class StringAttributeDefinition extends PrimitiveAttributeDefinition<String> implements IStringAttributeDefinition {
    /**
     * Builds a fresh StringAttribute on each call that binds the given object to this definition;
     * no instance is cached here.
     */
    @Override
    public StringAttribute getMember(final ModelObject object) {
        return new StringAttribute(object, this);
    }

    @Override
    public ValueType getType() {
        return ValueType.STRING;
    }

    /**
     * Content type exactly as passed to the constructor; nothing in this class reads it for
     * validation.
     */
    public String getContentType() {
        return mContentType;
    }

    /**
     * Lower bound, inclusive: readIntoObject accepts a string whose length equals it.
     */
    public int getMinLength() {
        return mMinLength;
    }

    /**
     * Upper bound, inclusive, enforced by readIntoObject and asserted by checkInvariant.
     */
    public int getMaxLength() {
        return mMaxLength;
    }

    public StringAttributeDefinition(final String name, final int ID, final ClassDefinition<? extends ModelObject> declaringClass, final String defaultValue, final String contentType, final int minLength, final int maxLength,
        final int flags) {
        // Bounds and content type are stored as given, with no check of their relation or sign.
        super(name, ID, declaringClass, defaultValue, flags);
        mContentType = contentType;
        mMinLength = minLength;
        mMaxLength = maxLength;
    }

    @Override
    protected void initFromClone(final ModelObject clonedObject, final ModelObject objectToClone, final CloneOptions options, final ObjectCloner cloneInformation) {
        // Copies through initValue rather than setValue, so the isSettable assertion in setValue
        // does not apply to clones.
        initValue(clonedObject, getValue(objectToClone));
    }

    @Override
    protected void readIntoObject(final ObjectInput input, final ReadOptions options, final ReadInfo readInfo, final TypeIdentifier actualType, final ModelObject object) throws SerializationException, IOException {
        // The actual stored type decides how the input is decoded into a string.
        final String value = actualType.readAsString(input);
        final int length = value.length();
        // With bounds 2..5, "a" throws StringTooShortException, "abcdef" throws
        // StringTooLongException and "abc" is stored, so out-of-range text never reaches
        // initValue.
        if (length < mMinLength) {
            throw new StringTooShortException(this, value);
        }
        if (length > mMaxLength) {
            throw new StringTooLongException(this, value);
        }
        initValue(object, value);
    }

    @Override
    protected void writeValue(final ModelObject object, final WriteOptions options, final ObjectOutput output, final WriteInfo writeInfo) throws IOException {
        output.writeString(getValue(object));
    }

    /**
     * Performs no length check itself; callers other than readIntoObject must respect the bounds
     * or checkInvariant will flag the value.
     */
    public void initValue(final ModelObject object, final String value) {
        final ObjectClassDefinition definition = object.getDefinition();
        definition.initStringAttributeValue(object, getID(), value);
    }

    @Override
    public String getValue(final ModelObject object) {
        final ObjectClassDefinition definition = object.getDefinition();
        return definition.getStringAttributeValue(object, getID());
    }

    @Override
    public void setValue(final ModelObject object, final String value) {
        // Assertion guard: only settable attributes may go through this change path.
        assert RamonaCoreJavaProject.nick(isSettable());
        final ObjectClassDefinition definition = object.getDefinition();
        definition.setStringAttributeValue(object, getID(), value);
    }

    @Override
    public void doSetValue(final ModelObject object, final String value) {
        final ObjectClassDefinition definition = object.getDefinition();
        // The store runs inside a window where creating undo steps is disallowed, which is what
        // separates doSetValue from setValue.
        RamonaDebugUtilities.beginDisallowCreateUndoSteps();
        definition.doSetStringAttributeValue(object, getID(), value);
        RamonaDebugUtilities.endDisallowCreateUndoSteps();
    }

    @Override
    public void addListener(final ModelObject object, final EventListener<? super ValueChangedEvent<String>> listener) {
        // Listeners are only allowed on observable attributes; removeListener uses the same ID and
        // check, so a listener added here can be removed there.
        assert RamonaCoreJavaProject.nick(isObservable());
        final ObjectClassDefinition definition = object.getDefinition();
        definition.addStringAttributeListener(object, getID(), listener);
    }

    @Override
    public void removeListener(final ModelObject object, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert RamonaCoreJavaProject.nick(isObservable());
        final ObjectClassDefinition definition = object.getDefinition();
        definition.removeStringAttributeListener(object, getID(), listener);
    }

    @Override
    public UndoableStringAttributeChange createUndoableChange(final String attributePath, final String oldValue, final String newValue) {
        // Only records the path and the two values; it does not read or change any object.
        return new UndoableStringAttributeChange(attributePath, oldValue, newValue);
    }

    @Override
    public void checkInvariant(final ModelObject object) throws InvariantFailedException {
        // Runs the inherited checks first, then repeats the bounds enforced on read, so values
        // stored through setValue or initValue are caught here.
        super.checkInvariant(object);
        final String value = getValue(object);
        assert RamonaCoreJavaProject.nick(value != null);
        assert RamonaCoreJavaProject.nick(value.length() >= mMinLength);
        assert RamonaCoreJavaProject.nick(value.length() <= mMaxLength);
    }

    private final String mContentType;
    private final int mMinLength;
    private final int mMaxLength;
}

package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.Int16ArrayAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IInt16ArrayAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableInt16ArrayAttributeChange;

import java.io.IOException;

/**
 * An Int16ArrayAttribute stores an array of 16-bit integer (signed short) values.
 * 
 */
public final class Int16ArrayAttributeDefinition extends PrimitiveAttributeDefinition<short[]> implements IInt16ArrayAttributeDefinition {

	public Int16ArrayAttributeDefinition(
			String name,
			int id,
			ClassDefinition<? extends ModelObject> declaringClass,
			int flags) {
		// No default value; an uninitialized attribute therefore reads as null.
		super(name, id, declaringClass, null, flags);
	}

	// ///////////// Registration

	@Override
	public Int16ArrayAttribute getMember(ModelObject declaringObject) {
		return new Int16ArrayAttribute(declaringObject, this);
	}

	@Override
	public ValueType getType() {
		return ValueType.INT16_ARRAY;
	}

	// ///////////////////// Object construction and cloning

	@Override
	protected void initFromClone(
			ModelObject clonedObject,
			ModelObject objectToClone,
			CloneOptions options,
			ObjectCloner cloneInformation) {
		final short[] valueToClone = getValue(objectToClone);
		// A null source value is skipped, leaving the clone's value uninitialized instead of
		// explicitly null.
		if (valueToClone != null) {
			initValue(clonedObject, valueToClone);
		}
	}

	@Override
	protected void readIntoObject(
			ObjectInput input,
			ReadOptions options,
			ReadInfo readInfo,
			TypeIdentifier actualType,
			ModelObject object) throws IOException, SerializationException {
		// actualType is the type found in the stream, which performs the conversion to short[].
		// The value is initialized, so reading raises no change notification.
		short[] value = actualType.readAsInt16Array(input);
		initValue(object, value);
	}

	@Override
	protected void writeValue(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo) throws IOException {
		final short[] value = getValue(object);
		// Null is written as an empty array, so after a write and read round trip a null value
		// comes back with length 0.
		output.writeInt16Array(value != null ? value : new short[0]);
	}

	// ///////////// Getting, setting and observing of values

	/** Initialize the current value of an attribute without causing change notification or change processing. */
	public void initValue(ModelObject object, short[] value) {
		final ObjectClassDefinition definition = object.getDefinition();
		definition.initInt16ArrayAttributeValue(object, getID(), value);
	}

	/**
	 * Returns the current value of an attribute.
	 * <ul>
	 * <li>If the current value has not been initialized, the default value will be returned.
	 * <li>If the value has been set more than once, it returns the most recently set value.
	 */
	@Override
	public short[] getValue(final ModelObject object) {
		final ObjectClassDefinition definition = object.getDefinition();
		return definition.getInt16ArrayAttributeValue(object, getID());
	}

	/**
	 * Sets the current value of an attribute.
	 * 
	 * <ul>
	 * <li>May only be called if {@link #isSettable()} is true.
	 */
	@Override
	public void setValue(final ModelObject object, short[] value) {
		// Settable attributes only; goes through the definition's set path, unlike doSetValue.
		assert RamonaCoreJavaProject.nick(isSettable());
		final ObjectClassDefinition definition = object.getDefinition();
		definition.setInt16ArrayAttributeValue(object, getID(), value);
	}

	/** For internal use only */
	@Override
	public void doSetValue(final ModelObject object, short[] value) {
		final ObjectClassDefinition definition = object.getDefinition();
		// While the value is applied, creating undo steps is disallowed; the begin and end calls
		// must stay paired around the set.
		RamonaDebugUtilities.beginDisallowCreateUndoSteps();
		definition.doSetInt16ArrayAttributeValue(object, getID(), value);
		RamonaDebugUtilities.endDisallowCreateUndoSteps();
	}

	/**
	 * Add a listener to receive notifications when the current value is changed.
	 * 
	 * <ul>
	 * <li>May only be called if {@link #isObservable()} is true.
	 */
	@Override
	public void addListener(
			final ModelObject object,
			final EventListener<? super ValueChangedEvent<short[]>> listener) {
		// Listeners may only be attached to observable attributes; removal below asserts the same.
		assert RamonaCoreJavaProject.nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.addInt16ArrayAttributeListener(object, getID(), listener);
	}

	/** Removes an existing listener. */
	@Override
	public void removeListener(final ModelObject object, final EventListener<? super ValueChangedEvent<short[]>> listener) {
		assert RamonaCoreJavaProject.nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.removeInt16ArrayAttributeListener(object, getID(), listener);
	}

	/** {@exclude} */
	@Override
	public UndoableInt16ArrayAttributeChange createUndoableChange(
			String attributePath,
			short[] oldValue,
			short[] newValue) {
		// Carries both old and new arrays, keyed by the attribute path.
		return new UndoableInt16ArrayAttributeChange(attributePath, oldValue, newValue);
	}
}

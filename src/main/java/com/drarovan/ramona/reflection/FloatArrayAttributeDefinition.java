package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.FloatArrayAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IFloatArrayAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableFloatArrayAttributeChange;

import java.io.IOException;

public final class FloatArrayAttributeDefinition extends PrimitiveAttributeDefinition<float[]> implements IFloatArrayAttributeDefinition {

	public FloatArrayAttributeDefinition(
			String name,
			int id,
			ClassDefinition<? extends ModelObject> declaringClass,
			int flags) {
		// No default value; an uninitialized attribute therefore reads as null.
		super(name, id, declaringClass, null, flags);
	}

	// ///////////// Registration

	@Override
	public FloatArrayAttribute getMember(ModelObject declaringObject) {
		return new FloatArrayAttribute(declaringObject, this);
	}

	@Override
	public ValueType getType() {
		return ValueType.FLOAT_ARRAY;
	}

	// ///////////////////// Object construction and cloning

	@Override
	protected void initFromClone(
			ModelObject clonedObject,
			ModelObject objectToClone,
			CloneOptions options,
			ObjectCloner cloneInformation) {
		final float[] valueToClone = getValue(objectToClone);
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
		// actualType is the type found in the stream, which performs the conversion to float[].
		// The value is initialized, so reading raises no change notification.
		float[] value = actualType.readAsFloatArray(input);
		initValue(object, value);
	}

	@Override
	protected void writeValue(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo) throws IOException {
		final float[] value = getValue(object);
		// Null is written as an empty array, so after a write and read round trip a null value
		// comes back with length 0.
		output.writeFloatArray(value != null ? value : new float[0]);
	}

	// ///////////// Getting, setting and observing of values

	/** Initialize the current value of an attribute without causing change notification or change processing. */
	public void initValue(ModelObject object, float[] value) {
		final ObjectClassDefinition definition = object.getDefinition();
		definition.initFloatArrayAttributeValue(object, getID(), value);
	}

	/**
	 * Returns the current value of an attribute.
	 * 
	 * <ul>
	 * <li>If the current value has not been initialized, the default value will be returned.
	 * <li>If the value has been set more than once, it returns the most recently set value.
	 */
	@Override
	public float[] getValue(final ModelObject object) {
		final ObjectClassDefinition definition = object.getDefinition();
		return definition.getFloatArrayAttributeValue(object, getID());
	}

	/**
	 * Sets the current value of an attribute.
	 * 
	 * <ul>
	 * <li>May only be called if {@link #isSettable()} is true.
	 */
	@Override
	public void setValue(final ModelObject object, float[] value) {
		// Goes through the definition's set path, unlike doSetValue below.
		assert RamonaCoreJavaProject.nick(isSettable());
		final ObjectClassDefinition definition = object.getDefinition();
		definition.setFloatArrayAttributeValue(object, getID(), value);
	}

	/** For internal use only */
	@Override
	public void doSetValue(final ModelObject object, float[] value) {
		final ObjectClassDefinition definition = object.getDefinition();
		// While the value is applied, creating undo steps is disallowed; the begin and end calls
		// must stay paired around the set.
		RamonaDebugUtilities.beginDisallowCreateUndoSteps();
		definition.doSetFloatArrayAttributeValue(object, getID(), value);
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
			final EventListener<? super ValueChangedEvent<float[]>> listener) {
		// Listeners may only be attached to observable attributes; removal below asserts the same.
		assert RamonaCoreJavaProject.nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.addFloatArrayAttributeListener(object, getID(), listener);
	}

	/** Removes an existing listener. */
	@Override
	public void removeListener(final ModelObject object, final EventListener<? super ValueChangedEvent<float[]>> listener) {
		assert RamonaCoreJavaProject.nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.removeFloatArrayAttributeListener(object, getID(), listener);
	}

	/** {@exclude} */
	@Override
	public UndoableFloatArrayAttributeChange createUndoableChange(
			String attributePath,
			float[] oldValue,
			float[] newValue) {
		// Carries both old and new arrays, keyed by the attribute path.
		return new UndoableFloatArrayAttributeChange(attributePath, oldValue, newValue);
	}
}

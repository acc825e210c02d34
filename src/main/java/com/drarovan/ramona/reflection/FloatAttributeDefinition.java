/*
 * Defines a float attribute on model objects. It keeps no value itself: every read, store, init
 * and listener call goes to the object's ObjectClassDefinition, keyed by this attribute's id. The
 * boxed Float overrides required by the generic base pass through to primitive float methods.
 * Deserializing and cloning store values through initValue, so they raise no change notification.
 * Range bounds are inherited; a null bound means that side is unbounded.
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
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IFloatAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.ValueOutOfRangeException;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableFloatAttributeChange;

import java.io.IOException;

/**
 * A float-valued attribute.
 * 
 */
public final class FloatAttributeDefinition extends RealAttributeDefinition<Float> implements IFloatAttributeDefinition {

	public FloatAttributeDefinition(
			String name,
			int id,
			ClassDefinition<? extends ModelObject> declaringClass,
			Float defaultValue,
			int flags,
			Float minValue,
			Float maxValue) {
		// The super constructor takes the bounds before the flags, which is the reverse of this
		// constructor's parameter order.
		super(name, id, declaringClass, defaultValue, minValue, maxValue, flags);
	}

	// ///////////// Registration

	@Override
	public FloatAttribute getMember(ModelObject declaringObject) {
		return new FloatAttribute(declaringObject, this);
	}

	@Override
	public ValueType getType() {
		return ValueType.FLOAT;
	}

	// ///////////// Getting, setting and observing of values

	@Override
	public Float getValue(ModelObject declaringObject) {
		return getFloatValue(declaringObject);
	}

	@Override
	public void setValue(final ModelObject object, Float value) {
		setFloatValue(object, value);
	}

	/** For internal use only */
	@Override
	public void doSetValue(final ModelObject object, final Float value) {
		// The value must not be null, because it is unboxed here before the primitive overload is
		// called.
		doSetValue(object, value.floatValue());
	}

	@Override
	protected void writeValue(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo) throws IOException {
		// No null case is needed here, because the primitive getter always yields a float to
		// write.
		final float value = getFloatValue(object);
		output.writeFloat(value);
	}

	public float getFloatValue(ModelObject object) {
		final ObjectClassDefinition definition = object.getDefinition();
		return definition.getFloatAttributeValue(object, getID());
	}

	/** Initialize the current value of an attribute without causing change notification or change processing. */
	public void initValue(ModelObject object, float value) {
		final ObjectClassDefinition definition = object.getDefinition();
		definition.initFloatAttributeValue(object, getID(), value);
	}

	public void setFloatValue(final ModelObject object, float value) {
		final ObjectClassDefinition definition = object.getDefinition();
		definition.setFloatAttributeValue(object, getID(), value);
	}

	/** For internal use only */
	public void doSetValue(final ModelObject object, float newValue) {
		final ObjectClassDefinition definition = object.getDefinition();
		// The store is made between the begin and end calls, so it happens while creating undo
		// steps is disallowed.
		RamonaDebugUtilities.beginDisallowCreateUndoSteps();
		definition.doSetFloatAttributeValue(object, getID(), newValue);
		RamonaDebugUtilities.endDisallowCreateUndoSteps();
	}

	/** Add a listener to receive notifications when the current value is changed. */
	@Override
	public void addListener(
			final ModelObject object,
			final EventListener<? super ValueChangedEvent<Float>> listener) {
		final ObjectClassDefinition definition = object.getDefinition();
		definition.addFloatAttributeListener(object, getID(), listener);
	}

	/** Removes an existing listener. */
	@Override
	public void removeListener(final ModelObject object, final EventListener<? super ValueChangedEvent<Float>> listener) {
		final ObjectClassDefinition definition = object.getDefinition();
		definition.removeFloatAttributeListener(object, getID(), listener);
	}

	// ///////////////////// Object construction and cloning

	@Override
	protected void initFromClone(
			ModelObject clonedObject,
			ModelObject objectToClone,
			CloneOptions options,
			ObjectCloner cloneInformation) {
		// The source's current value is copied as a primitive, so there is no null check like the
		// one the array attributes need.
		initValue(clonedObject, getFloatValue(objectToClone));
	}

	// ///////////////////// Data Model Serialization

	@Override
	protected void readIntoObject(
			final ObjectInput input,
			final ReadOptions options,
			final ReadInfo readInfo,
			final TypeIdentifier actualType,
			final ModelObject object) throws SerializationException, IOException {
		// The actual stored type decides how the float is decoded from the input before the bounds
		// are checked.
		final float value = actualType.readAsFloat(input);

		// Check that value is in valid range
		if ((mMinValue != null && value < mMinValue.floatValue()) || (mMaxValue != null && value > mMaxValue.floatValue())) {
			// With min 0 and max 1, reading 1.5 makes value > 1 true and throws, while 1.0 passes
			// both checks. A NaN fails every comparison, so it is accepted.
			throw new ValueOutOfRangeException(this, value);
		}

		// The value is stored only after the range check passes, so a rejected value never reaches
		// the object.
		initValue(object, value);
	}

	/** {@exclude} */
	@Override
	public UndoableFloatAttributeChange createUndoableChange(
			String attributePath,
			Float oldValue,
			Float newValue) {
		return new UndoableFloatAttributeChange(attributePath, oldValue, newValue);
	}

	// ///////////////////// Invariant Checking

	@Override
	public void checkInvariant(ModelObject object) throws InvariantFailedException {
		// The base class invariants are checked first; the bounds checks below only assert and do
		// not throw InvariantFailedException themselves.
		super.checkInvariant(object);

		final float value = getFloatValue(object);

		// Check that value is in valid range
		if (mMinValue != null) {
			assert RamonaCoreJavaProject.nick(value >= mMinValue.floatValue());
		}
		if (mMaxValue != null) {
			assert RamonaCoreJavaProject.nick(value <= mMaxValue.floatValue());
		}
	}
}

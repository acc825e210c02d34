/*
 * Describes a bounded 64-bit integer attribute. Its inclusive range is asserted at construction,
 * enforced with ValueOutOfRangeException when reading a stream, and asserted again in
 * checkInvariant. Reads and writes go through the object's ObjectClassDefinition under this
 * definition's ID. The boxed Long overrides hand off to primitive long methods, so passing a null
 * Long to setValue or doSetValue throws NullPointerException when it is unboxed.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IInt64AttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.ValueOutOfRangeException;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableInt64AttributeChange;

import java.io.IOException;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public final class Int64AttributeDefinition extends IntegerAttributeDefinition<Long> implements IInt64AttributeDefinition
{
	public Int64AttributeDefinition(String name, int id, ClassDefinition< ? extends ModelObject> declaringClass, Long defaultValue, int flags, long minValue,
		long maxValue)
	{
		// The base constructor must run first, so the bounds and the default are validated
		// afterwards.
		super(name, id, declaringClass, defaultValue, flags);

		assert nick(minValue <= maxValue);
		// With the range -5..5, a default of -5 passes and a default of 6 fails, while a null
		// default is always accepted.
		assert nick(defaultValue == null || (defaultValue >= minValue && defaultValue <= maxValue));

		mMinValue = minValue;
		mMaxValue = maxValue;
	}

	@Override
	public Int64Attribute getMember(ModelObject object)
	{
		return new Int64Attribute(object, this);
	}

	@Override
	public ValueType getType()
	{
		return ValueType.INT64;
	}

	@Override
	public Long getValue(ModelObject object)
	{
		// The primitive long is autoboxed, so the result is never null.
		return getLongValue(object);
	}

	@Override
	public Long getMinValue()
	{
		return mMinValue;
	}

	@Override
	public Long getMaxValue()
	{
		return mMaxValue;
	}

	@Override
	public void setValue(ModelObject object, Long value)
	{
		// The Long is unboxed here before setLongValue asserts that the attribute is settable.
		setLongValue(object, value);
	}

	@Override
	public void doSetValue(ModelObject object, Long value)
	{
		// Resolves to the primitive overload, not to this method, so there is no recursion.
		doSetValue(object, value.longValue());
	}

	@Override
	protected void writeValue(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo) throws IOException
	{
		// The stored long is written directly, with no range check on output.
		output.writeInt64(getLongValue(object));
	}

	public long getLongValue(ModelObject object)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		return definition.getInt64AttributeValue(object, getID());
	}

	public void initValue(ModelObject object, long value)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		definition.initInt64AttributeValue(object, getID(), value);
	}

	public void setLongValue(ModelObject object, long value)
	{
		// Only this mutation path asserts settability. initValue and doSetValue skip the check.
		assert nick(isSettable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.setInt64AttributeValue(object, getID(), value);
	}

	public void doSetValue(ModelObject object, long value)
	{
		final ObjectClassDefinition definition = object.getDefinition();

		// The begin and end calls must stay paired so that undo-step creation is forbidden only
		// while the raw value is stored.
		RamonaDebugUtilities.beginDisallowCreateUndoSteps();
		definition.doSetInt64AttributeValue(object, getID(), value);
		RamonaDebugUtilities.endDisallowCreateUndoSteps();
	}

	@Override
	public void addListener(ModelObject object, EventListener<? super ValueChangedEvent<Long>> listener)
	{
		assert nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.addInt64AttributeListener(object, getID(), listener);
	}

	@Override
	public void removeListener(ModelObject object, EventListener<? super ValueChangedEvent<Long>> listener)
	{
		assert nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.removeInt64AttributeListener(object, getID(), listener);
	}

	@Override
	protected void initFromClone(ModelObject clonedObject, ModelObject objectToClone, CloneOptions options, ObjectCloner cloneInformation)
	{
		final long value = getLongValue(objectToClone);
		// The source value is copied without a range check, because it is expected to already hold
		// the invariant.
		initValue(clonedObject, value);
	}

	@Override
	protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo, TypeIdentifier actualType, ModelObject object)
		throws SerializationException, IOException
	{
		final long value = actualType.readAsInt64(input);

		// Out-of-range input is rejected before storing. With the range 1..10, reading 0 throws,
		// while reading 10 is accepted because the upper bound is inclusive.
		if (!(value >= mMinValue && value <= mMaxValue))
			throw new ValueOutOfRangeException(this, value);

		initValue(object, value);
	}

	@Override
	public UndoableInt64AttributeChange createUndoableChange(String attributePath, Long oldValue, Long newValue)
	{
		return new UndoableInt64AttributeChange(attributePath, oldValue, newValue);
	}

	@Override
	public void checkInvariant(ModelObject object) throws InvariantFailedException
	{
		// The base invariants are checked first, then the stored value is tested against both
		// bounds.
		super.checkInvariant(object);

		final long value = getLongValue(object);
		assert nick(value >= mMinValue);
		assert nick(value <= mMaxValue);
	}

	/**
	 * These inclusive bounds are set once in the constructor and never change.
	 */
	private final long mMinValue;
	private final long mMaxValue;
}

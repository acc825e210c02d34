/*
 * Describes a bounded 32-bit integer attribute. The range is fixed at construction and enforced in
 * three places: assertions in the constructor, a hard check when reading from a stream, and
 * assertions in checkInvariant. The values themselves live in each object's ObjectClassDefinition
 * under this definition's ID. The boxed Integer overrides delegate to primitive int methods, so a
 * null Integer passed to setValue or doSetValue throws NullPointerException on unboxing.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IInt32AttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.ValueOutOfRangeException;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableInt32AttributeChange;

import java.io.IOException;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public final class Int32AttributeDefinition extends IntegerAttributeDefinition<Integer> implements IInt32AttributeDefinition
{
	public Int32AttributeDefinition(String name, int id, ClassDefinition< ? extends ModelObject> declaringClass, Integer defaultValue, int flags, int minValue,
		int maxValue)
	{
		// The super call must come first in Java, so the range is checked only after the base
		// class has been set up.
		super(name, id, declaringClass, defaultValue, flags);

		assert nick(minValue <= maxValue);
		// A null default skips the range test. Otherwise, with the range 0..100, a default of 100
		// passes because both bounds are inclusive, and a default of 101 fails.
		assert nick(defaultValue == null || (defaultValue >= minValue && defaultValue <= maxValue));

		mMinValue = minValue;
		mMaxValue = maxValue;
	}

	@Override
	public Int32Attribute getMember(ModelObject object)
	{
		return new Int32Attribute(object, this);
	}

	@Override
	public ValueType getType()
	{
		return ValueType.INT32;
	}

	@Override
	public Integer getMinValue()
	{
		return mMinValue;
	}

	@Override
	public Integer getMaxValue()
	{
		return mMaxValue;
	}

	@Override
	public Integer getValue(ModelObject object)
	{
		// The primitive result is autoboxed, so this never returns null.
		return getIntValue(object);
	}

	@Override
	public void setValue(ModelObject object, Integer value)
	{
		// Unboxing happens here, before setIntValue's settable assertion runs.
		setIntValue(object, value);
	}

	@Override
	public void doSetValue(ModelObject object, Integer value)
	{
		// Calls the int overload below rather than itself, so there is no recursion.
		doSetValue(object, value.intValue());
	}

	@Override
	protected void writeValue(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo) throws IOException
	{
		// Writes the raw stored int. The range is not rechecked on the way out.
		output.writeInt32(getIntValue(object));
	}

	public int getIntValue(ModelObject object)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		// Calling this on an object whose definition lacks this attribute ID is outside the
		// contract of this method.
		return definition.getInt32AttributeValue(object, getID());
	}

	public void initValue(ModelObject object, int value)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		definition.initInt32AttributeValue(object, getID(), value);
	}

	public void setIntValue(ModelObject object, int value)
	{
		// Unlike initValue, this path asserts that the attribute is settable.
		assert nick(isSettable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.setInt32AttributeValue(object, getID(), value);
	}

	public void doSetValue(ModelObject object, int value)
	{
		final ObjectClassDefinition definition = object.getDefinition();

		// Undo-step creation is disallowed only between these two calls, and they must stay paired
		// around the store.
		RamonaDebugUtilities.beginDisallowCreateUndoSteps();
		definition.doSetInt32AttributeValue(object, getID(), value);
		RamonaDebugUtilities.endDisallowCreateUndoSteps();
	}

	@Override
	public void addListener(ModelObject object, EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.addInt32AttributeListener(object, getID(), listener);
	}

	@Override
	public void removeListener(ModelObject object, EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.removeInt32AttributeListener(object, getID(), listener);
	}

	@Override
	protected void initFromClone(ModelObject clonedObject, ModelObject objectToClone, CloneOptions options, ObjectCloner cloneInformation)
	{
		final int value = getIntValue(objectToClone);
		// The source value is copied as is, with no range check, since it should already satisfy
		// checkInvariant.
		initValue(clonedObject, value);
	}

	@Override
	protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo, TypeIdentifier actualType, ModelObject object)
		throws SerializationException, IOException
	{
		final int value = actualType.readAsInt32(input);

		// The range is checked before anything is stored. With the range 0..100, a value of 150
		// throws ValueOutOfRangeException and leaves the object untouched, while a value of 100 is
		// accepted.
		if (!(value >= mMinValue && value <= mMaxValue))
			throw new ValueOutOfRangeException(this, value);

		initValue(object, value);
	}

	@Override
	public UndoableInt32AttributeChange createUndoableChange(String attributePath, Integer oldValue, Integer newValue)
	{
		return new UndoableInt32AttributeChange(attributePath, oldValue, newValue);
	}

	@Override
	public void checkInvariant(ModelObject object) throws InvariantFailedException
	{
		// The base invariants are checked first, then the stored value is tested against both
		// bounds.
		super.checkInvariant(object);

		final int value = getIntValue(object);
		assert nick(value >= mMinValue);
		assert nick(value <= mMaxValue);
	}

	/**
	 * Both bounds are inclusive and fixed for the lifetime of the definition.
	 */
	private final int mMinValue;
	private final int mMaxValue;
}

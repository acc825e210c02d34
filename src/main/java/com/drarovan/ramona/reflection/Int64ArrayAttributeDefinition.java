/*
 * Describes one long-array attribute of model objects. Every read, write, listener call and
 * mutation asks the object's ObjectClassDefinition to act on the int64-array slot under this
 * definition's ID. Deserialization and cloning both initialize through initValue. Ordinary changes
 * go through setValue, while doSetValue stores with undo-step creation disallowed. A null array is
 * written as an empty one, so the output never receives null.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.Int64ArrayAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IInt64ArrayAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableInt64ArrayAttributeChange;

import java.io.IOException;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public final class Int64ArrayAttributeDefinition extends PrimitiveAttributeDefinition<long[]> implements IInt64ArrayAttributeDefinition
{
	public Int64ArrayAttributeDefinition(String name, int id, ClassDefinition< ? extends ModelObject> declaringClass, int flags)
	{
		// No default value exists for long-array attributes, so null is passed to the base class.
		super(name, id, declaringClass, null, flags);
	}

	@Override
	public Int64ArrayAttribute getMember(ModelObject object)
	{
		// Builds a new Int64ArrayAttribute on every call, binding this definition to the given
		// object.
		return new Int64ArrayAttribute(object, this);
	}

	@Override
	public ValueType getType()
	{
		return ValueType.INT64_ARRAY;
	}

	@Override
	protected void initFromClone(ModelObject clonedObject, ModelObject objectToClone, CloneOptions options, ObjectCloner cloneInformation)
	{
		final long[] valueToClone = getValue(objectToClone);
		// A null source array is not copied, so the clone keeps whatever value its attribute
		// already had.
		if (valueToClone != null)
			initValue(clonedObject, valueToClone);
	}

	@Override
	protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo, TypeIdentifier actualType, ModelObject object)
		throws IOException, SerializationException
	{
		// The stored type identifier chooses how the long array is decoded. The result is then
		// stored through initValue, not setValue, so the settable assertion does not apply.
		final long[] value = actualType.readAsInt64Array(input);
		initValue(object, value);
	}

	@Override
	protected void writeValue(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo) throws IOException
	{
		final long[] value = getValue(object);
		// A null value is serialized as new long[0], the same as an empty array.
		output.writeInt64Array(value != null ? value : new long[0]);
	}

	public void initValue(ModelObject object, long[] value)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		definition.initInt64ArrayAttributeValue(object, getID(), value);
	}

	@Override
	public long[] getValue(ModelObject object)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		return definition.getInt64ArrayAttributeValue(object, getID());
	}

	@Override
	public void setValue(ModelObject object, long[] value)
	{
		// This runs only with assertions enabled. It requires that the attribute is settable
		// before the stored array is changed.
		assert nick(isSettable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.setInt64ArrayAttributeValue(object, getID(), value);
	}

	@Override
	public void doSetValue(ModelObject object, long[] value)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		// The store sits between a begin and end pair that forbids creating undo steps, and the
		// two calls must remain matched.
		RamonaDebugUtilities.beginDisallowCreateUndoSteps();
		definition.doSetInt64ArrayAttributeValue(object, getID(), value);
		RamonaDebugUtilities.endDisallowCreateUndoSteps();
	}

	@Override
	public void addListener(ModelObject object, EventListener<? super ValueChangedEvent<long[]>> listener)
	{
		// Adding or removing listeners requires an observable attribute, and this is checked only
		// when assertions are enabled.
		assert nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.addInt64ArrayAttributeListener(object, getID(), listener);
	}

	@Override
	public void removeListener(ModelObject object, EventListener<? super ValueChangedEvent<long[]>> listener)
	{
		assert nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.removeInt64ArrayAttributeListener(object, getID(), listener);
	}

	@Override
	public UndoableInt64ArrayAttributeChange createUndoableChange(String attributePath, long[] oldValue, long[] newValue)
	{
		// Creates only the undo record from the attribute path and the old and new arrays. No
		// object state is touched.
		return new UndoableInt64ArrayAttributeChange(attributePath, oldValue, newValue);
	}

}

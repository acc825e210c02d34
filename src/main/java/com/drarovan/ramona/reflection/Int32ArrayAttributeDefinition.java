/*
 * Describes one int-array attribute of model objects. Every accessor looks up the object's own
 * ObjectClassDefinition and forwards to its int32-array operation under this definition's ID, so
 * the value is stored there and not in this class. Stream reads and cloning both go through
 * initValue. setValue and doSetValue are the two mutation paths, and doSetValue runs with
 * undo-step creation disallowed. Writing turns a null array into an empty one, so the output never
 * receives a null array.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.Int32ArrayAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IInt32ArrayAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableInt32ArrayAttributeChange;

import java.io.IOException;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public final class Int32ArrayAttributeDefinition extends PrimitiveAttributeDefinition<int[]> implements IInt32ArrayAttributeDefinition
{
	public Int32ArrayAttributeDefinition(String name, int id, ClassDefinition< ? extends ModelObject> declaringClass, int flags)
	{
		// Array attributes declare no default value, so null is passed up. The flags go through
		// unchanged.
		super(name, id, declaringClass, null, flags);
	}

	@Override
	public Int32ArrayAttribute getMember(ModelObject object)
	{
		// Each call builds a new wrapper that binds the object to this definition, so callers get
		// a fresh Int32ArrayAttribute every time.
		return new Int32ArrayAttribute(object, this);
	}

	@Override
	public ValueType getType()
	{
		return ValueType.INT32_ARRAY;
	}

	@Override
	protected void initFromClone(ModelObject clonedObject, ModelObject objectToClone, CloneOptions options, ObjectCloner cloneInformation)
	{
		final int[] valueToClone = getValue(objectToClone);
		// A null source array is skipped, so the clone's attribute is left as it was rather than
		// initialized with null.
		if (valueToClone != null)
			initValue(clonedObject, valueToClone);
	}

	@Override
	protected void readIntoObject(ObjectInput input, ReadOptions options, ReadInfo readInfo, TypeIdentifier actualType, ModelObject object)
		throws IOException, SerializationException
	{
		// The type identifier recorded with the data decides how the array is decoded. The result
		// goes through initValue, which has no nick(isSettable()) assertion, unlike setValue.
		final int[] value = actualType.readAsInt32Array(input);
		initValue(object, value);
	}

	@Override
	protected void writeValue(ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo) throws IOException
	{
		final int[] value = getValue(object);
		// A null value is written exactly like an empty array.
		output.writeInt32Array(value != null ? value : new int[0]);
	}

	public void initValue(ModelObject object, int[] value)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		definition.initInt32ArrayAttributeValue(object, getID(), value);
	}

	@Override
	public int[] getValue(ModelObject object)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		return definition.getInt32ArrayAttributeValue(object, getID());
	}

	@Override
	public void setValue(ModelObject object, int[] value)
	{
		// The assertion only runs when the JVM has assertions enabled. Callers must only set
		// attributes that this definition reports as settable.
		assert nick(isSettable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.setInt32ArrayAttributeValue(object, getID(), value);
	}

	@Override
	public void doSetValue(ModelObject object, int[] value)
	{
		final ObjectClassDefinition definition = object.getDefinition();
		// The begin and end calls bracket the raw store so that no undo step may be created inside
		// it, and they must stay paired.
		RamonaDebugUtilities.beginDisallowCreateUndoSteps();
		definition.doSetInt32ArrayAttributeValue(object, getID(), value);
		RamonaDebugUtilities.endDisallowCreateUndoSteps();
	}

	@Override
	public void addListener(ModelObject object, EventListener<? super ValueChangedEvent<int[]>> listener)
	{
		// Listeners may only be attached to attributes that report themselves observable.
		// removeListener keeps the same precondition.
		assert nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.addInt32ArrayAttributeListener(object, getID(), listener);
	}

	@Override
	public void removeListener(ModelObject object, EventListener<? super ValueChangedEvent<int[]>> listener)
	{
		assert nick(isObservable());

		final ObjectClassDefinition definition = object.getDefinition();
		definition.removeInt32ArrayAttributeListener(object, getID(), listener);
	}

	@Override
	public UndoableInt32ArrayAttributeChange createUndoableChange(String attributePath, int[] oldValue, int[] newValue)
	{
		// Only builds the undo record from the path and the two values. No model object is read or
		// changed here.
		return new UndoableInt32ArrayAttributeChange(attributePath, oldValue, newValue);
	}
}

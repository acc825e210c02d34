/*
 * Describes a string-array attribute of a model class. Every get, set, init and listener call is
 * forwarded to the object's class definition under this attribute's id, so the values are held per
 * object, not in this definition. Cloning and deserialization store values through initValue.
 * Changes go through setValue, or through doSetValue with undo-step creation disallowed.
 * createUndoableChange packages old and new arrays for undo.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.core.StringArrayAttribute;
import com.drarovan.ramona.model_interface.IStringArrayAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableStringArrayAttributeChange;

import java.io.IOException;

public final class StringArrayAttributeDefinition extends PrimitiveAttributeDefinition<String[]> implements IStringArrayAttributeDefinition
{
    public StringArrayAttributeDefinition(String name, int id, ClassDefinition<? extends ModelObject> declaringClassDefinition, int flags)
    {
        // The value type is reported by getType() below rather than by a constructor argument.
        super(name, id, declaringClassDefinition, null, flags);
    }

    @Override
    public StringArrayAttribute getMember(ModelObject parentObject)
    {
        return new StringArrayAttribute(parentObject, this);
    }

    @Override
    public ValueType getType()
    {
        return ValueType.STRING_ARRAY;
    }
    
    /**
     * A null value on the original leaves the clone's attribute uninitialized; otherwise the same
     * array reference is passed to initValue, and no copy is made here.
     */
    @Override
    protected void initFromClone(ModelObject clonedObject, ModelObject originalObject, CloneOptions cloningOptions, ObjectCloner cloningEnv)
    {
        final String[] value = getValue(originalObject);
        if (value != null)
        {
            initValue(clonedObject, value);
        }
    }

    @Override
    protected void readIntoObject(ObjectInput input, ReadOptions readOptions, ReadInfo readInfo, TypeIdentifier typeIdentifier, ModelObject targetObject) throws IOException, SerializationException
    {
        // The type identifier decides how the array is decoded; the result is stored with
        // initValue, not setValue, so the isSettable assertion does not apply.
        final String[] values = typeIdentifier.readAsStringArray(input);
        initValue(targetObject, values);
    }

    @Override
    protected void writeValue(ModelObject modelObject, WriteOptions writeOptions, ObjectOutput output, WriteInfo writeInfo) throws IOException
    {
        // A null value is written as an empty array, so the stream never holds a null for this
        // attribute.
        final String[] value = getValue(modelObject);
        output.writeStringArray((value != null) ? value : new String[0]);
    }

    public void initValue(ModelObject modelObject, String[] initialValue)
    {
        ObjectClassDefinition classDefinition = modelObject.getDefinition();
        classDefinition.initStringArrayAttributeValue(modelObject, getID(), initialValue);
    }
    
    @Override
    public String[] getValue(ModelObject modelObject)
    {
        ObjectClassDefinition classDefinition = modelObject.getDefinition();
        return classDefinition.getStringArrayAttributeValue(modelObject, getID());
    }

    /**
     * Asserts that the attribute is settable, then lets the class definition apply the change.
     */
    @Override
    public void setValue(ModelObject modelObject, String[] newValue)
    {
        assert(isSettable());
        ObjectClassDefinition classDefinition = modelObject.getDefinition();
        classDefinition.setStringArrayAttributeValue(modelObject, getID(), newValue);
    }

    /**
     * The store runs between a begin and end call that disallow creating undo steps, so this path
     * changes the value without recording one.
     */
    @Override
    public void doSetValue(ModelObject modelObject, String[] newValue)
    {
        ObjectClassDefinition classDefinition = modelObject.getDefinition();
        RamonaDebugUtilities.beginDisallowCreateUndoSteps();
        classDefinition.doSetStringArrayAttributeValue(modelObject, getID(), newValue);
        RamonaDebugUtilities.endDisallowCreateUndoSteps();
    }

    /**
     * Listeners are allowed only on observable attributes, checked by assertion; removal has the
     * same requirement.
     */
    @Override
    public void addListener(ModelObject modelObject, EventListener<? super ValueChangedEvent<String[]>> modelObjectEventListener)
    {
        assert(isObservable());
        ObjectClassDefinition classDefinition = modelObject.getDefinition();
        classDefinition.addStringArrayAttributeListener(modelObject, getID(), modelObjectEventListener);
    }

    @Override
    public void removeListener(ModelObject modelObject, EventListener<? super ValueChangedEvent<String[]>> modelObjectEventListener)
    {
        assert(isObservable());
        ObjectClassDefinition classDefinition = modelObject.getDefinition();
        classDefinition.removeStringArrayAttributeListener(modelObject, getID(), modelObjectEventListener);
    }

    /**
     * Builds the undo record from the display name and both arrays, passed as given without
     * copying.
     */
    @Override
    public UndoableStringArrayAttributeChange createUndoableChange(String attributeDisplayName, String[] oldValue, String[] newValue)
    {
        return new UndoableStringArrayAttributeChange(attributeDisplayName, oldValue, newValue);
    }
}

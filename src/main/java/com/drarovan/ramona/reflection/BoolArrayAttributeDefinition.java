/*
 * Describes an attribute holding a boolean array and forwards every get, set, init and listener
 * call to the owning object's ObjectClassDefinition, keyed by this attribute's ID. Stream reads
 * and clones store through initValue, which skips the isSettable assertion that setValue makes,
 * while writing reads the current value and emits it with writeBoolArray. A null array is handled
 * on two paths: cloning skips it and writing emits a zero-length array. Value changes can be
 * undone through an UndoableBooleanArrayAttributeChange.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.BoolArrayAttribute;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IBoolArrayAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableBooleanArrayAttributeChange;

import java.io.IOException;

/**
 * Define a model object attribute with value type bool array.
 */
public final class BoolArrayAttributeDefinition
    extends PrimitiveAttributeDefinition<boolean[]>
    implements IBoolArrayAttributeDefinition
{


    public BoolArrayAttributeDefinition(
            String name,
            int ID,
            ClassDefinition<? extends ModelObject> declaringClass,
            int flags)
    {
        // The constructor takes no default parameter, so null is always passed up as the default
        // value.
        super(name, ID, declaringClass, /* defaultValue = */ null, flags);
    }


    @Override
    public BoolArrayAttribute getMember (ModelObject object)
    {
        // Creates a new wrapper on every call, so two calls give distinct objects for the same
        // model object and attribute.
        return new BoolArrayAttribute (object, this);
    }


    @Override
    public ValueType getType ()
    {
        return ValueType.BOOL_ARRAY;
    }


    @Override
    protected void initFromClone (ModelObject clonedObject, ModelObject objectToClone,
        CloneOptions options, ObjectCloner cloneInformation)
    {
        // The array reference is handed to initValue as it is, without a copy made here.
        boolean[] valueToClone = getValue (objectToClone);
        // A null source is not copied, so the cloned object keeps whatever value it already had
        // for this attribute instead of being set to null.
        if (valueToClone != null) {
            initValue (clonedObject, valueToClone);
        }
    }


    @Override
    protected void readIntoObject (ObjectInput input, ReadOptions options, ReadInfo readInfo,
        TypeIdentifier actualType, ModelObject object) throws IOException, SerializationException
    {
        // Decoding follows the TypeIdentifier recorded in the stream, then the result is stored
        // through initValue rather than the asserting setValue.
        boolean[] value = actualType.readAsBoolArray (input);
        initValue (object, value);
    }


    @Override
    protected void writeValue (ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
        throws IOException
    {
        boolean[] value = getValue (object);
        // Null is written as an empty array, so a null value and new boolean[0] produce the same
        // output and the stream does not keep the difference.
        output.writeBoolArray (value != null ? value : new boolean[] {});
    }


    /**
     * @see ObjectClassDefinition#initBoolArrayAttributeValue(ModelObject, int, boolean[])
     */
    public void initValue (ModelObject object, boolean[] value)
    {
        ObjectClassDefinition definition = object.getDefinition ();
        definition.initBoolArrayAttributeValue (object, getID (), value);
    }


    /**
     * @see ObjectClassDefinition#getBoolArrayAttributeValue(ModelObject, int)
     */
    @Override
    public boolean[] getValue (ModelObject object)
    {
        ObjectClassDefinition definition = object.getDefinition ();
        return definition.getBoolArrayAttributeValue (object, getID ());
    }


    /**
     * @see ObjectClassDefinition#setBoolArrayAttributeValue(ModelObject, int, boolean[])
     */
    @Override
    public void setValue (ModelObject object, boolean[] value)
    {
        // The assertion requires a settable attribute before the class definition's setter is
        // reached.
        assert RamonaCoreJavaProject.nick (isSettable ());

        ObjectClassDefinition definition = object.getDefinition ();
        definition.setBoolArrayAttributeValue (object, getID (), value);
    }


    // @brief See ObjectClassDefinition::doSetBoolArrayAttributeValue().
    @Override
    public void doSetValue (ModelObject object, boolean[] value)
    {
        ObjectClassDefinition definition = object.getDefinition ();

        // The begin and end calls must stay paired around the store; any code placed between them
        // runs under the same restriction.
        RamonaDebugUtilities.beginDisallowCreateUndoSteps ();
        definition.doSetBoolArrayAttributeValue (object, getID (), value);
        RamonaDebugUtilities.endDisallowCreateUndoSteps ();
    }


    /**
     * @see ObjectClassDefinition#addBoolArrayAttributeListener(ModelObject, int, EventListener)
     */
    @Override
    public void addListener (ModelObject object, EventListener<? super ValueChangedEvent<boolean[]>> listener)
    {
        // Listeners may only be attached to observable attributes, which the assertion checks;
        // removeListener asserts the same.
        assert RamonaCoreJavaProject.nick (isObservable ());

        ObjectClassDefinition definition = object.getDefinition ();
        definition.addBoolArrayAttributeListener (object, getID (), listener);
    }


    // @brief See ObjectClassDefinition::removeBoolArrayAttributeListener().
    @Override
    public void removeListener (ModelObject object, EventListener<? super ValueChangedEvent<boolean[]>> listener)
    {
        assert RamonaCoreJavaProject.nick (isObservable ());

        ObjectClassDefinition definition = object.getDefinition ();

        definition.removeBoolArrayAttributeListener (object, getID (), listener);
    }


    @Override
    public UndoableBooleanArrayAttributeChange createUndoableChange (String attributePath, boolean[] oldValue,
        boolean[] newValue)
    {
        // Unlike the any attribute, this type supports undo; the change records the attribute path
        // with both arrays as given.
        return new UndoableBooleanArrayAttributeChange (attributePath, oldValue, newValue);
    }
}

/*
 * Describes an attribute holding a byte array and forwards every get, set, init and listener call
 * to the owning object's ObjectClassDefinition, keyed by this attribute's ID. Stream reads and
 * clones store through initValue, which skips the isSettable assertion that setValue makes, while
 * writing reads the current value and emits it with writeByteArray. A null array is handled on two
 * paths: cloning skips it and writing emits a zero-length array. Value changes can be undone
 * through an UndoableByteArrayAttributeChange.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IByteArrayAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableByteArrayAttributeChange;

import java.io.IOException;

/**
 * Define a model object attribute with value type byte array.
 */
public final class ByteArrayAttributeDefinition
    extends PrimitiveAttributeDefinition<byte[]>
    implements IByteArrayAttributeDefinition
{


    /**
     * Constructor.
     */
    public ByteArrayAttributeDefinition(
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
    public ValueType getType ()
    {
        return ValueType.BYTE_ARRAY;
    }


    @Override
    protected void initFromClone (ModelObject clonedObject, ModelObject objectToClone, CloneOptions options,
        ObjectCloner cloneInformation)
    {
        // The array reference is handed to initValue as it is, without a copy made here.
        byte[] valueToClone = getValue (objectToClone);
        // A null source is not copied, so the cloned object keeps its existing value for this
        // attribute instead of being set to null.
        if (valueToClone != null) {
            initValue (clonedObject, valueToClone);
        }
    }


    @Override
    public ByteArrayAttribute getMember (ModelObject object)
    {
        // Creates a new wrapper on every call, so two calls give distinct objects for the same
        // model object and attribute.
        return new ByteArrayAttribute (object, this);
    }


    @Override
    protected void readIntoObject (ObjectInput input, ReadOptions options, ReadInfo readInfo,
        TypeIdentifier actualType, ModelObject object) throws IOException, SerializationException
    {
        // Decoding follows the TypeIdentifier recorded in the stream, then the result is stored
        // through initValue rather than the asserting setValue.
        byte[] value = actualType.readAsByteArray (input);
        initValue (object, value);
    }


    @Override
    protected void writeValue (ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
        throws IOException
    {
        byte[] value = getValue (object);
        // Null is written as an empty array, so a null value and new byte[0] produce the same
        // output and the stream does not keep the difference.
        output.writeByteArray (value != null ? value : new byte[] {});
    }


    /** @see ObjectClassDefinition#initByteArrayAttributeValue(ModelObject, int, byte[]) */
    public void initValue (ModelObject object, byte[] value)
    {
        ObjectClassDefinition definition = object.getDefinition ();
        definition.initByteArrayAttributeValue (object, getID (), value);
    }


    @Override
    public byte[] getValue (ModelObject object)
    {
        ObjectClassDefinition definition = object.getDefinition ();
        return definition.getByteArrayAttributeValue (object, getID ());
    }


    @Override
    public void setValue (ModelObject object, byte[] value)
    {
        // The assertion requires a settable attribute before the class definition's setter is
        // reached.
        assert RamonaCoreJavaProject.nick (isSettable ());

        ObjectClassDefinition definition = object.getDefinition ();
        definition.setByteArrayAttributeValue (object, getID (), value);
    }


    // @brief See ObjectClassDefinition::doSetByteArrayAttributeValue().
    @Override
    public void doSetValue (ModelObject object, byte[] value)
    {
        ObjectClassDefinition definition = object.getDefinition ();

        // The begin and end calls must stay paired around the store; any code placed between them
        // runs under the same restriction.
        RamonaDebugUtilities.beginDisallowCreateUndoSteps ();
        definition.doSetByteArrayAttributeValue (object, getID (), value);
        RamonaDebugUtilities.endDisallowCreateUndoSteps ();
    }


    // @brief See ObjectClassDefinition::addByteArrayAttributeListener().
    @Override
    public void addListener (ModelObject object, EventListener<? super ValueChangedEvent<byte[]>> listener)
    {
        // Listeners may only be attached to observable attributes, which the assertion checks;
        // removeListener asserts the same.
        assert RamonaCoreJavaProject.nick (isObservable ());

        ObjectClassDefinition definition = object.getDefinition ();

        definition.addByteArrayAttributeListener (object, getID (), listener);
    }


    // @brief See ObjectClassDefinition::removeByteArrayAttributeListener().
    @Override
    public void removeListener (ModelObject object, EventListener<? super ValueChangedEvent<byte[]>> listener)
    {
        assert RamonaCoreJavaProject.nick (isObservable ());

        ObjectClassDefinition definition = object.getDefinition ();

        definition.removeByteArrayAttributeListener (object, getID (), listener);
    }


    @Override
    public UndoableByteArrayAttributeChange createUndoableChange (String attributePath, byte[] oldValue, byte[] newValue)
    {
        // The change records the attribute path together with both arrays exactly as the caller
        // passed them.
        return new UndoableByteArrayAttributeChange (attributePath, oldValue, newValue);
    }
}

/*
 * Describes a boolean attribute with two sets of entry points: boxed ones from the generic
 * attribute API (getValue, setValue, doSetValue taking Boolean) and primitive ones that do the
 * work (getBoolValue, setBoolValue, doSetValue taking boolean). Each boxed method boxes or unboxes
 * and delegates to its primitive twin, which forwards to the owning object's ObjectClassDefinition
 * keyed by this attribute's ID. Reads and clones store through initValue, skipping the isSettable
 * assertion in setBoolValue, and writing emits a single boolean. A default value may be supplied,
 * and changes are undoable.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IBoolAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableBooleanAttributeChange;

import java.io.IOException;

/**
 * Define a model object attribute with value type bool.
 */
public final class BoolAttributeDefinition
    extends PrimitiveAttributeDefinition<Boolean>
    implements IBoolAttributeDefinition
{


    /**
     * Constructor.
     */
    public BoolAttributeDefinition(
        String name,
        int ID,
        ClassDefinition<? extends ModelObject> declaringClass,
        Boolean defaultValue,
        int flags)
    {
        // defaultValue may be null, meaning no default; it is passed up unchanged.
        super(name, ID, declaringClass, defaultValue, flags);
    }


    /** @see IAttributeDefinition#getMember(ModelObject) */
    @Override
    public BoolAttribute getMember (ModelObject object)
    {
        // Creates a new wrapper on every call, so two calls give distinct objects for the same
        // model object and attribute.
        return new BoolAttribute(object, this);
    }


    /** @see PrimitiveAttributeDefinition#getValue(ModelObject) */
    @Override
    public Boolean getValue (ModelObject object)
    {
        // Autoboxes the primitive result from getBoolValue, so this never returns null.
        return getBoolValue (object);
    }


    /** @see PrimitiveAttributeDefinition#setValue(ModelObject, Object) */
    @Override
    public void setValue (ModelObject object, Boolean value)
    {
        // Auto-unboxing value means a null argument throws NullPointerException before
        // setBoolValue and its settable assertion run.
        setBoolValue (object, value);
    }


    /** @see PrimitiveAttributeDefinition#doSetValue(ModelObject, Object) */
    @Override
    public void doSetValue (ModelObject object, Boolean value)
    {
        // Calling booleanValue() makes this resolve to the primitive overload below instead of
        // recursing into itself; a null value throws NullPointerException here.
        doSetValue (object, value.booleanValue ());
    }


    /** @see IAttributeDefinition#getType() */
    @Override
    public ValueType getType ()
    {
        return ValueType.BOOL;
    }


    /** @see ObjectClassDefinition#initBoolAttributeValue(ModelObject, int, boolean) */
    public void initValue (ModelObject object, boolean value)
    {
        ObjectClassDefinition definition = object.getDefinition ();
        // Stores without the isSettable assertion, which is why reading and cloning go through
        // this method.
        definition.initBoolAttributeValue (object, getID (), value);
    }


    /** @see ObjectClassDefinition#getBoolAttributeValue(ModelObject, int) */
    public boolean getBoolValue (ModelObject object)
    {
        ObjectClassDefinition definition = object.getDefinition ();
        return definition.getBoolAttributeValue (object, getID ());
    }


    /** @see ObjectClassDefinition#setBoolAttributeValue(ModelObject, int, boolean) */
    public void setBoolValue (ModelObject object, boolean value)
    {
        // The assertion requires a settable attribute before the class definition's setter is
        // reached.
        assert RamonaCoreJavaProject.nick (isSettable ());

        ObjectClassDefinition definition = object.getDefinition ();
        definition.setBoolAttributeValue (object, getID (), value);
    }


    /** @see ObjectClassDefinition#doSetBoolAttributeValue(ModelObject, int, boolean) */
    public void doSetValue (ModelObject object, boolean value)
    {
        ObjectClassDefinition definition = object.getDefinition ();

        // The begin and end calls must stay paired around the store; any code placed between them
        // runs under the same restriction.
        RamonaDebugUtilities.beginDisallowCreateUndoSteps ();
        definition.doSetBoolAttributeValue (object, getID (), value);
        RamonaDebugUtilities.endDisallowCreateUndoSteps ();
    }


    /** @see IAttributeDefinition#addListener(ModelObject, EventListener) */
    @Override
    public void
        addListener (ModelObject object, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Listeners may only be attached to observable attributes, which the assertion checks;
        // removeListener asserts the same.
        assert RamonaCoreJavaProject.nick (isObservable ());

        ObjectClassDefinition definition = object.getDefinition ();

        definition.addBoolAttributeListener (object, getID (), listener);
    }


    /** @see IAttributeDefinition#removeListener(ModelObject, EventListener) */
    @Override
    public void removeListener (ModelObject object, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert RamonaCoreJavaProject.nick (isObservable ());

        ObjectClassDefinition definition = object.getDefinition ();

        definition.removeBoolAttributeListener (object, getID (), listener);
    }


    @Override
    protected void initFromClone (
        ModelObject clonedObject,
        ModelObject objectToClone,
        CloneOptions options,
        ObjectCloner cloneInformation)
    {
        // The primitive value cannot be null, so unlike the array attributes no null check is
        // needed before copying it.
        initValue (clonedObject, /* value = */ getBoolValue (objectToClone));
    }


    @Override
    protected void readIntoObject (
        ObjectInput input,
        ReadOptions options,
        ReadInfo readInfo,
        TypeIdentifier actualType,
        ModelObject object) throws IOException, SerializationException
    {
        // Decoding follows the TypeIdentifier recorded in the stream, then the value is stored
        // through initValue.
        boolean value = actualType.readAsBool (input);
        initValue (object, value);
    }


    @Override
    protected void writeValue (
        ModelObject object,
        WriteOptions options,
        ObjectOutput output,
        WriteInfo writeInfo) throws IOException
    {
        // Reads through getBoolValue so the primitive is written directly with no null case to
        // handle.
        boolean value = getBoolValue (object);

        output.writeBoolean (value);
    }


    /** @see AttributeDefinition#createUndoableChange(String, Object, Object) */
    @Override
    public UndoableBooleanAttributeChange createUndoableChange (
        String attributePath,
        Boolean oldValue,
        Boolean newValue)
    {
        // The boxed old and new values from the caller are passed on unchanged, together with the
        // attribute path.
        return new UndoableBooleanAttributeChange(attributePath, oldValue, newValue);
    }
}

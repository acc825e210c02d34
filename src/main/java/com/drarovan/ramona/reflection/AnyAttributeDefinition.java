/*
 * Describes an attribute whose value may be any object, and forwards every get, set, init and
 * listener call to the owning object's ObjectClassDefinition, keyed by this attribute's ID. Stream
 * reads and clones both store through initValue. The attribute can be read but not written or
 * undone: canWriteValue returns false, writeValue throws UnsupportedOperationException and
 * createUndoableChange throws IllegalStateException. Null is an accepted value.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.IAnyAttributeDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.ramona.undo.UndoableAttributeChange;

import java.io.IOException;

// @brief A definition for an "any" model object attribute.
public final class AnyAttributeDefinition extends PrimitiveAttributeDefinition<Object> implements IAnyAttributeDefinition
{
    // @brief Constructor.
    //
    // See PrimitiveAttributeDefinition::PrimitiveAttributeDefinition for more information.
    public AnyAttributeDefinition (String name, int ID, ClassDefinition<? extends ModelObject> declaringClass,
        int flags)
    {
        // The constructor takes no default parameter, so null is always passed up as the default
        // value.
        super (name, ID, declaringClass, null, flags);
    }

    // @brief Gets the member function object that is used to access the attribute.
    //
    // See AttributeDefinition::getMember() for more information.
    @Override
    public AnyAttribute getMember (ModelObject object)
    {
        // Creates a new AnyAttribute on every call, so two calls give distinct wrapper objects for
        // the same object and attribute.
        return new AnyAttribute (object, this);
    }


    @Override
    public ValueType getType ()
    {
        return ValueType.ANY;
    }


    @Override
    protected void initFromClone (ModelObject clonedObject, ModelObject objectToClone, CloneOptions options,
        ObjectCloner cloneInformation)
    {
        // Copies the source value by reference through initValue, null included, so no null check
        // is needed; initValue is used rather than setValue, so the isSettable assertion in
        // setValue does not apply to cloning.
        initValue (clonedObject, getValue (objectToClone));
    }


    @Override
    protected void readIntoObject (ObjectInput input, ReadOptions options, ReadInfo readInfo,
        TypeIdentifier actualType, ModelObject object) throws IOException, SerializationException
    {
        // The TypeIdentifier found in the stream, not the declared ANY type, chooses how the input
        // is decoded into an object.
        Object value = actualType.readAsObject (input);
        // Stored with initValue, so reading works even for attributes that are not settable.
        initValue (object, value);
    }


    @Override
    public boolean canWriteValue ()
    {
        // Tells writers this attribute has no serialized form, so they must check it before
        // calling writeValue.
        return false;
    }


    @Override
    protected void writeValue (ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
        throws IOException
    {
        // Pairs with canWriteValue returning false; a caller that does not check it gets this
        // exception.
        throw new UnsupportedOperationException ();
    }


    // @brief See ObjectClassDefinition::initAnyAttributeValue().
    public void initValue (ModelObject object, Object value)
    {
        ObjectClassDefinition definition = object.getDefinition ();
        definition.initAnyAttributeValue (object, getID (), value);
    }

    // @brief See ObjectClassDefinition::getAnyAttributeValue().
    @Override
    public Object getValue (ModelObject object)
    {
        ObjectClassDefinition definition = object.getDefinition ();
        return definition.getAnyAttributeValue (object, getID ());
    }

    // @brief See ObjectClassDefinition::setAnyAttributeValue().
    @Override
    public void setValue (ModelObject object, Object value)
    {
        // The assertion requires a settable attribute before the class definition's setter is
        // reached.
        assert RamonaCoreJavaProject.nick (isSettable ());

        ObjectClassDefinition definition = object.getDefinition ();
        definition.setAnyAttributeValue (object, getID (), value);
    }

    // @brief See ObjectClassDefinition::doSetAnyAttributeValue().
    @Override
    public void doSetValue (ModelObject object, Object value)
    {
        ObjectClassDefinition definition = object.getDefinition ();

        // The begin and end calls must stay paired around the store; any code placed between them
        // runs under the same restriction.
        RamonaDebugUtilities.beginDisallowCreateUndoSteps ();
        definition.doSetAnyAttributeValue (object, getID (), value);
        RamonaDebugUtilities.endDisallowCreateUndoSteps ();
    }

    // @brief See ObjectClassDefinition::addAnyAttributeListener().
    @Override
    public void addListener (ModelObject object, EventListener<? super ValueChangedEvent<Object>> listener)
    {
        // Listeners may only be attached to observable attributes, which the assertion checks;
        // removeListener asserts the same.
        assert RamonaCoreJavaProject.nick (isObservable ());

        ObjectClassDefinition definition = object.getDefinition ();

        definition.addAnyAttributeListener (object, getID (), listener);
    }

    // @brief See ObjectClassDefinition::removeAnyAttributeListener().
    @Override
    public void removeListener (ModelObject object, EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert RamonaCoreJavaProject.nick (isObservable ());

        ObjectClassDefinition definition = object.getDefinition ();

        definition.removeAnyAttributeListener (object, getID (), listener);
    }

    // @brief Override of AttributeDefinition::createUndoableChange
    //
    // Any attributes cannot be undoable, so this always throws.
    @Override
    public UndoableAttributeChange createUndoableChange (String attributePath, Object oldValue, Object newValue)
    {
        throw new IllegalStateException ("Any attributes cannot be undoable");
    }


    @Override
    public boolean canBeNull ()
    {
        // Because null is accepted, the non-null check in AttributeDefinition.checkInvariant does
        // not reject an unset any attribute.
        return true;
    }
}

/*
 * Defines the core module's root object class and the skipping logic that every generated class
 * definition inherits. The no-argument constructor uses the core module's object class name and
 * id, while subclasses call the protected constructor and fill in the empty hooks for parent
 * class, invariants and members. The skip methods mirror ObjectInput's read calls for objects,
 * object lists and string-to-object maps and recurse through skipValue. An unwanted value is
 * therefore consumed exactly, and the input ends up positioned after it.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;

import java.io.IOException;
import java.util.List;

/**
 * Class definition of a model object class. Every generated class definition derives from this one.
 * Created with no arguments, it is the core module's root "object" class, which has no parent class,
 * no members and no invariants; the generated subclasses pass their own name and id and add theirs.
 */
public class ObjectClassDefinition<T extends ModelObject> extends ClassDefinition<T>
{
    /**
     * Creates the root object class of the core module.
     */
    public ObjectClassDefinition()
    {
        this(ICoreModuleDefinition.OBJECT_CLASS_NAME, ICoreModuleDefinition.OBJECT_CLASS_ID);
    }

    protected ObjectClassDefinition(final String name,
                                    final int id)
    {
        // Sets only the name and id; the parent class, invariants and members are added later by
        // the separate hooks.
        super(name, id);
    }

    /**
     * Sets the parent class through setParentClass. The root object class has none.
     */
    public void initParentClass()
    {
    }

    /**
     * Adds the invariants of the class through addInvariant. The root object class has none.
     */
    public void addInvariants()
    {
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
    }

    @Override
    public Class<? extends ModelObject> getJavaClass()
    {
        // The root's Java class is ModelObject itself, which is also the bound on T.
        return ModelObject.class;
    }

    @Override
    public boolean isAbstract()
    {
        // Always true for the root class; a generated subclass answers through its own override.
        return true;
    }

    /**
     * Consumes an object whose value is not wanted. Its id, and the ids of the objects inside it, are
     * reserved in readInfo so that later references to other objects still resolve.
     */
    public void skipObject(final ObjectInput input,
                           final ReadOptions options,
                           final ReadInfo readInfo) throws IOException, SerializationException
    {
        // Begin and end calls must pair exactly, or the input is left inside this object.
        input.readObjectBegin();
        // Called before any property is consumed, so that readInfo reserves the ids of objects met
        // while skipping.
        readInfo.startedSkippingObject();
        // Each property's value type is read from the input itself, so skipping needs no class
        // definition for the object being skipped.
        while (!input.isEndOfObject())
        {
            input.readPropertyBegin();
            // The value can be a container or a reference, which is why it goes through skipValue
            // rather than a fixed reader.
            skipValue(input.readPropertyValueType(), input, options, readInfo);
            input.readPropertyEnd();
        }
        input.readObjectEnd();
    }

    public void skipObjectList(final ObjectInput input,
                               final ReadOptions options,
                               final ReadInfo readInfo) throws IOException, SerializationException
    {
        input.readObjectListBegin();
        while (!input.isEndOfObjectList())
        {
            // Each list item carries its own type, which can be an object, a nested list, a map or
            // a reference.
            skipValue(input.readObjectListItemType(), input, options, readInfo);
        }
        input.readObjectListEnd();
    }

    public void skipStringToObjectMap(final ObjectInput input,
                                      final ReadOptions options,
                                      final ReadInfo readInfo) throws IOException, SerializationException
    {
        input.readStringToObjectMapBegin();
        while (!input.isEndOfMap())
        {
            // The key is read and discarded. Map values are always objects, so skipObject is
            // called directly instead of skipValue.
            input.readStringToObjectMapKey();
            skipObject(input, options, readInfo);
        }
        input.readStringToObjectMapEnd();
    }

    private void skipValue(final TypeIdentifier type,
                           final ObjectInput input,
                           final ReadOptions options,
                           final ReadInfo readInfo) throws IOException, SerializationException
    {
        // Containers recurse into the matching skip method, and every other type is handed to
        // consumeValue.
        if (type == TypeIdentifier.OBJECT)
        {
            skipObject(input, options, readInfo);
        }
        else if (type == TypeIdentifier.OBJECT_LIST)
        {
            skipObjectList(input, options, readInfo);
        }
        else if (type == TypeIdentifier.STRING_TO_OBJECT_MAP)
        {
            skipStringToObjectMap(input, options, readInfo);
        }
        else if (type == TypeIdentifier.RELATIVE_REFERENCE)
        {
            // Id 0 means the ancestor object is written inline before the path.
            if (input.readRelativeReferenceBegin() == 0)
            {
                skipObject(input, options, readInfo);
            }
            // The end call is made in both cases, after the inline ancestor when there is one.
            input.readRelativeReferenceEnd();
        }
        else
        {
            // Every remaining type consumes its own encoding from the input.
            type.consumeValue(input);
        }
    }
}

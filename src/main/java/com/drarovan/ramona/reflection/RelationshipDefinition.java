/*
 * Describes a relationship from a declaring model class to a target class, with an ownership kind
 * and a role, and holds the shared logic that concrete subclasses use to clone, read, write and
 * check related items. The target class may be null at construction and is then set in init() to
 * the core module's object class, so init() must run before getToClass() is used. Reading decodes
 * each item by its type identifier into null, an inline object, an external reference, a path
 * relative to an anchor object, or an id already known to ReadInfo. Writing produces the same
 * forms. Strong ownership rules out external references and paths to transients, and requires
 * items read by reference to have no parent yet.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.io.InvalidObjectStateForWritingException;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.RamonaUtilities;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.model_interface.IRelationshipDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.BadObjectReferenceException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.InvalidPathToTransientException;
import com.drarovan.ramona.serial.ObjectAlreadyOwnedBySomeoneElseException;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * ToType bounds every related item, while ValueType is left to subclasses as the value type of the
 * property.
 */
public abstract class RelationshipDefinition<ToType extends IModelObject, ValueType> extends PropertyDefinition<ValueType>
    implements IRelationshipDefinition
{
    /**
     * Not final because init() fills it when the constructor got null; protected, so subclasses
     * can read it without going through getToClass().
     */
    protected ClassDefinition<? extends ToType> mToType;
    private final Ownership mOwnership;
    private final String mRole;
    
    /**
     * Ownership and a non-empty role are checked only by assertions, so with assertions disabled
     * bad values are stored as given; toClassDefinition may be null and is resolved in init().
     */
    public RelationshipDefinition(String name, int id, ClassDefinition<? extends ModelObject> declaringClassDefinition, ClassDefinition<? extends ToType> toClassDefinition, Ownership ownership, String role, int flags)
    {
        super(name, id, declaringClassDefinition, flags);
        assert(ownership != null);
        assert(role != null);
        assert(!role.isEmpty());
        mToType = toClassDefinition;
        mOwnership = ownership;
        mRole = role;
    }

    /**
     * Runs the superclass init before filling a null target class with the core module's object
     * class; the double cast goes through the raw ClassDefinition type so the unchecked conversion
     * compiles.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void init()
    {
        super.init();
        if (mToType == null)
        {
            mToType = (ClassDefinition<? extends ToType>) (ClassDefinition) getModel().getCoreModuleDefinition().getObjectClassDefinition();
        }
    }

    /**
     * Final and asserting non-null, so it must not be called before init() when the constructor
     * received no target class.
     */
    @Override
    public final ClassDefinition<? extends ToType> getToClass()
    {
        assert(mToType != null);
        return mToType;
    }

    @Override
    public String getToClassName()
    {
        return getToClass().getFullName();
    }

    @Override
    public abstract int getMinCount();

    @Override
    public abstract boolean hasMaxCount();

    @Override
    public abstract int getMaxCount();

    @Override
    public Ownership getOwnership()
    {
        return mOwnership;
    }

    public String getRole()
    {
        return mRole;
    }

    /**
     * True when flag bit 0x200 is set on this definition or when the target class itself reports
     * immutability; either one is enough.
     */
    public boolean areReferencedObjectsImmutable()
    {
        return ((mFlags & 0x200) != 0) || getToClass().isImmutable();
    }

    @Override
    public abstract Relationship<ToType, ValueType> getMember(ModelObject parentObject);

    public abstract int getCount(ModelObject object);

    public abstract ToType getItemAt(ModelObject object, int index);
    
    /**
     * Collects into a fresh ArrayList through the subclass's listItems, so an empty relationship
     * yields an empty list rather than null.
     */
    public List<ToType> getItems(ModelObject parentObject, String displayName)
    {
        List<ToType> items = new ArrayList<ToType>();
        listItems(parentObject, items, displayName);
        return items;
    }

    public abstract void listItems(ModelObject parentObject, List<? super ToType> toObjects, String displayName);

    public abstract Stream<? extends ToType> streamItems(ModelObject parentObject, String displayName);

    /**
     * Maps one related item into the clone graph. Null stays null, and an object already cloned in
     * this session is reused. Otherwise strong ownership, or flag bit 0x400, always clones the
     * item. For other items, an item outside every root being cloned is shared with the original.
     * An item inside a root is cloned, or is reached by path through its cloned non-transient
     * ancestor when that ancestor can store such a path.
     */
    protected ToType getClonedItem(ToType objectToClone, ModelObject clonedObject, ModelObject original, CloneOptions cloningOptions, ObjectCloner cloningEnv)
    {
        ToType clonedToObject;
        if (objectToClone == null)
        {
            return null;
        }
        else
        {
            clonedToObject = cloningEnv.getClonedObject(objectToClone);
            if (clonedToObject == null)
            {
                if (getOwnership() != Ownership.STRONG && (mFlags & 0x400) == 0)
                {
                    final ModelObject rootObjectToClone = cloningEnv.getRootObjectToClone(objectToClone);
                    // A null root means the item is not part of what is being cloned, so the else
                    // branch keeps the clone pointing at the original object.
                    if (rootObjectToClone != null)
                    {
                        ModelObject nonTransientAncestor = RamonaUtilities.getNonTransientAncestor(objectToClone.getModelObject(), rootObjectToClone, cloningOptions);
                        // A transient item is rebuilt by cloning its nearest non-transient
                        // ancestor and resolving the same path inside that clone; the true
                        // argument matches the flag that writing takes from
                        // shouldUseIdsInsteadOfNames().
                        if ((nonTransientAncestor != objectToClone) && nonTransientAncestor.canStorePathToTransient(objectToClone.getModelObject()))
                        {
                            ModelObject clonedNonTransientAncestor = doCloneObject(nonTransientAncestor, cloningOptions, cloningEnv);
                            String pathToTransient = nonTransientAncestor.getPathToTransient(objectToClone.getModelObject(), true);
                            try
                            {
                                clonedToObject = (ToType) clonedNonTransientAncestor.resolvePathToTransient(pathToTransient);
                                assert(clonedToObject != null);
                            }
                            catch (InvalidPathToTransientException e)
                            {
                                // A path just taken from the original is expected to resolve in
                                // its clone, so a failure is rethrown as an unchecked
                                // IllegalStateException.
                                throw new IllegalStateException(e);
                            }
                        }
                        else
                        {
                            clonedToObject = doCloneObject(objectToClone, cloningOptions, cloningEnv);
                        }
                    }
                    else
                    {
                        clonedToObject = objectToClone;
                    }
                }
                else
                {
                    clonedToObject = doCloneObject(objectToClone, cloningOptions, cloningEnv);
                }
            }
        }
        return clonedToObject;
    }
    
    /**
     * Returns the existing clone when the object was already cloned in this session, so an object
     * reached twice is cloned once; otherwise it dispatches to the object's own class definition
     * through the raw type.
     */
    private <T extends IModelObject> T doCloneObject(T o, CloneOptions cloningOptions, ObjectCloner cloningEnv)
    {
        T clone = cloningEnv.getClonedObject(o);
        if (clone != null)
        {
            return clone;
        }
        return (T) ((ClassDefinition) o.getDefinition()).cloneObject(o, cloningOptions, cloningEnv);
    }

    /**
     * Decodes one item from the type identifier the caller already read; any
     * SerializationException raised inside is wrapped in CouldNotReadRelationshipItemException
     * naming this relationship.
     */
    protected ToType readItemValue(ObjectInput input, ReadOptions readOptions, ReadInfo readInfo, TypeIdentifier typeIdentifier) throws IOException, CouldNotReadRelationshipItemException
    {
        ToType result;
        try
        {
            if (typeIdentifier == TypeIdentifier.NULL_OBJECT)
            {
                result = null;
            }
            else if (typeIdentifier == TypeIdentifier.OBJECT)
            {
                // An inline object is read through the target class definition and does not go
                // through checkItemReadIsValid.
                result = getToClass().readObject(input, readOptions, readInfo);
            }
            else if (typeIdentifier == TypeIdentifier.EXTERNAL_OBJECT_REFERENCE)
            {
                String externalReference = input.readExternalObjectReference();
                // The read options must resolve the external reference to an object, which then
                // gets the same type and ownership check as any referenced item.
                ModelObject readObject = readOptions.resolveExternalObjectReference(this, externalReference);
                assert(readObject != null);
                checkItemReadIsValid(readObject);
                result = (ToType) readObject;
            }
            else if (typeIdentifier == TypeIdentifier.RELATIVE_REFERENCE)
            {
                // A path to a transient object, relative to an object given by id (or read inline when the id is 0)
                int relativeToObjectId = input.readRelativeReferenceBegin();
                ModelObject relativeToObject;
                // A non-zero id must name an object already registered in ReadInfo, or reading
                // fails with BadObjectReferenceException.
                if (relativeToObjectId != 0)
                {
                    relativeToObject = readInfo.getObjectWithId(relativeToObjectId);
                    if (relativeToObject == null)
                    {
                        throw new BadObjectReferenceException(this, relativeToObjectId);
                    }
                }
                else
                {
                    // The inline anchor is read with the core object class, so it is not limited
                    // to the target class.
                    relativeToObject = getModel().getCoreModuleDefinition().getObjectClassDefinition().readObject(input, readOptions, readInfo);
                    assert(relativeToObject != null);
                }
                // The path comes after the anchor, matching the begin, anchor, end order that
                // writeReferenceToTransient produces.
                String pathToTransient = input.readRelativeReferenceEnd();
                ModelElement result2 = relativeToObject.resolvePathToTransient(pathToTransient);
                // Resolution can give null when the transient does not exist, or a member that is
                // not an object; both are rejected before the type and ownership check.
                if (result2 == null)
                {
                    throw new InvalidPathToTransientException(relativeToObject, pathToTransient, "Transient object has not been created");
                }
                if (!(result2 instanceof ModelObject))
                {
                    throw new InvalidPathToTransientException(relativeToObject, pathToTransient, "Path is to a member of an object not an object.");
                }
                ModelObject readObject = (ModelObject) result2;
                checkItemReadIsValid(readObject);
                result = (ToType) readObject;
            }
            else
            {
                // Any other identifier encodes an object id, which must already be known to
                // ReadInfo.
                int objectId = typeIdentifier.readAsObjectReference(input);
                ModelObject readObject = readInfo.getObjectWithId(objectId);
                if (readObject == null)
                {
                    throw new BadObjectReferenceException(this, objectId);
                }
                checkItemReadIsValid(readObject);
                result = (ToType) readObject;
            }
        }
        catch (SerializationException e)
        {
            throw new CouldNotReadRelationshipItemException(this, e);
        }
        return result;
    }

    /**
     * Rejects an object that is not an instance of the target class and, for strong ownership, one
     * that already has a parent, because this relationship would become a second owner.
     */
    private void checkItemReadIsValid(ModelObject object) throws UnexpectedObjectTypeException, ObjectAlreadyOwnedBySomeoneElseException
    {
        if (!object.isInstanceOf(getToClass()))
        {
            throw new UnexpectedObjectTypeException(getToClass(), object.getDefinition());
        }
        if ((getOwnership() == Ownership.STRONG) && (object.getParent() != null))
        {
            throw new ObjectAlreadyOwnedBySomeoneElseException(object);
        }
    }

    /**
     * Writes null as a null marker. Otherwise, in order of preference, it writes an external
     * reference (non-strong only), a reference to an id already assigned in WriteInfo, or a path
     * relative to the nearest non-transient ancestor inside the root. Failing those, it writes the
     * object inline. For example, a non-strong item under the root with no id yet, whose ancestor
     * can store a path to it, becomes a relative reference.
     */
    protected void writeItemValue(ModelObject parentObject, ToType item, WriteOptions writeOptions, ObjectOutput output, WriteInfo writeInfo) throws IOException
    {
        assert(writeOptions != null);
        assert(output != null);
        assert(writeInfo != null);
        // With a minimum count of zero, the write options must have accepted this item; the check
        // is skipped for required relationships.
        assert((getMinCount() == 0) ? writeOptions.shouldWriteItem(getMember(parentObject), item) : true);
        if (item == null)
        {
            output.writeNullValue();
        }
        else
        {
            ModelObject o = item.getModelObject();
            assert(o != null);
            ModelObject rootObject = writeInfo.getRootObject();
            // Only objects with non-strong relationships are external
            String externalReference = mOwnership == Ownership.STRONG ? null : writeOptions.getExternalReference(o.getModelObject(), rootObject);
            if (externalReference != null)
            {
                assert(externalReference != null);
                output.writeExternalObjectReference(externalReference);
            }
            else
            {
                // -1 means the object has no id in this write yet.
                int objectId = writeInfo.getObjectId(o);
                if (objectId != -1)
                {
                    output.writeObjectReference(objectId);
                }
                else
                {
                    // Strongly owned items and items outside the root are written inline in full;
                    // only non-strong items inside the root may become paths.
                    if (getOwnership() == Ownership.STRONG || !o.hasAncestor(rootObject))
                    {
                        writeObject(o, writeOptions, output, writeInfo);
                    }
                    else // We actually have to potentially store a path to a transient object
                    {
                        ModelObject nonTransientAncestor = RamonaUtilities.getNonTransientAncestor(o, rootObject, writeOptions);
                        assert(nonTransientAncestor != null);
                        assert(writeOptions.getExternalReference(nonTransientAncestor, rootObject) == null);
                        // If the item is its own non-transient ancestor, or that ancestor cannot
                        // store a path to it, the item is written inline instead.
                        if ((nonTransientAncestor != o) && nonTransientAncestor.canStorePathToTransient(o))
                        {
                            writeReferenceToTransient(o, writeOptions, output, writeInfo, rootObject, nonTransientAncestor);
                        }
                        else
                        {
                            writeObject(o, writeOptions, output, writeInfo);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Writes a begin marker, then the anchor as an id reference or inline, then the path, which is
     * the order readItemValue expects; the path uses ids or names as the output prefers.
     */
    private void writeReferenceToTransient(ModelObject o, WriteOptions writeOptions, ObjectOutput output, WriteInfo writeInfo, ModelObject rootObject, ModelObject nonTransientAncestor)
            throws IOException
    {
        assert(o != null);
        assert(writeOptions != null);
        assert(output != null);
        assert(writeInfo != null);
        assert(rootObject != null);
        assert(nonTransientAncestor != o);
        assert(o.hasAncestor(nonTransientAncestor));
        assert(nonTransientAncestor == rootObject || nonTransientAncestor.hasAncestor(rootObject));
        assert(nonTransientAncestor.canStorePathToTransient(o));
        String pathToTransient = nonTransientAncestor.getPathToTransient(o, output.shouldUseIdsInsteadOfNames());
        output.writeRelativeReferenceBegin();
        int objectId = writeInfo.getObjectId(nonTransientAncestor);
        if (objectId != -1)
        {
            // Id 0 marks an inline anchor on the read side, so a registered anchor id must not be
            // 0.
            assert(objectId != 0);
            output.writeObjectReference(objectId);
        }
        else 
        {
            writeObject(nonTransientAncestor, writeOptions, output, writeInfo);
        }
        output.writeRelativeReferenceEnd(pathToTransient);
    }
    
    /**
     * Delegates to the object's class definition and rethrows invalid-state failures with the
     * declaring class and relationship name added to the message, keeping the cause.
     */
    private void writeObject(ModelObject object, WriteOptions writeOptions, ObjectOutput output, WriteInfo writeInfo) throws IOException
    {
        try
        {
            @SuppressWarnings("unchecked")
            ClassDefinition<? extends ModelObject> classDefinition = (ClassDefinition<? extends ModelObject>) object.getDefinition();
            classDefinition.writeObject(object, writeOptions, output, writeInfo);
        }
        catch (InvalidObjectStateForWritingException e)
        {
            throw new InvalidObjectStateForWritingException("Invalid object state writing relationship " + getClassDefinition().getName() + "." + getName() + "\n" + e.getMessage(), e);
        }
    }

    /**
     * The result comes from flag bit 0x20 of this definition.
     */
    public boolean shouldBlockUndo()
    {
        return (mFlags & 0x20) != 0;
    }

    /**
     * Beyond the superclass checks, an empty relationship must not be required. Every item of a
     * strongly owned relationship must have the object as its parent, reached through this very
     * definition. These are assertions, so they take effect only when assertions are enabled.
     */
    @Override
    public void checkInvariant(ModelObject object) throws InvariantFailedException
    {
        super.checkInvariant(object);
        List<ToType> items = getItems(object, null);
        if (items.isEmpty())
        {
            assert(!isRequired());
        }
        else if (getOwnership() == Ownership.STRONG)
        {
            for (IModelObject item : items)
            {
                assert(item.getParent() == object);
                assert(item.getParentRelationship().getDefinition().equals(this));
            }
        }
    }
};

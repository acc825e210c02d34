/*
 * Describes a relationship slot that holds zero or one model object and answers the generic
 * relationship questions (counts, items, default, required) for it. The value is never stored
 * here: every read and write goes to the declaring object's ClassDefinition, keyed by getID().
 * Values arrive by three paths: setValue for ordinary edits, doSetValue with undo-step creation
 * blocked, and initValue, which reading and cloning use and which also attaches strongly owned
 * values to their parent. Reading rejects a null for a non-optional relationship, and writing
 * drops an item only when the relationship is optional, so a written required value always reads
 * back.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ValueType;

import java.io.IOException;
import java.util.List;
import java.util.stream.Stream;

/**
 * Reflection metadata for a relationship that holds at most one item. The value itself is kept by
 * the declaring object and reached through its class definition by this relationship's id. An
 * optional relationship may hold null; a required one must always hold an item.
 */
public class OneToOneRelationshipDefinition<ToType extends IModelObject> extends RelationshipDefinition<ToType, ToType>
{
    /**
     * The optional flag is the only state this class adds to the superclass; it fixes the minimum
     * count, the default and the null check on reading.
     */
    public OneToOneRelationshipDefinition(final String name, final int id, final ClassDefinition<? extends ModelObject> declaringClass,
        final ClassDefinition<? extends ToType> toType, final Ownership ownership, final String role, final boolean isOptional, final int flags)
    {
        super(name, id, declaringClass, toType, ownership, role, flags);
        mIsOptional = isOptional;
    }

    public boolean isOptional()
    {
        return mIsOptional;
    }

    /**
     * The value of the target class's type, built on first use, after init has resolved the target.
     */
    @Override
    public ValueType getType()
    {
        if (mType == null)
        {
            // Cached in mType, so later calls return the same ValueType instance wrapping the
            // target class's type.
            mType = new ValueType(getToClass().getType());
        }
        return mType;
    }

    @Override
    public int getMinCount()
    {
        // An optional relationship allows 0..1 items and a required one exactly 1..1.
        return mIsOptional ? 0 : 1;
    }

    @Override
    public boolean hasMaxCount()
    {
        return true;
    }

    @Override
    public int getMaxCount()
    {
        return 1;
    }

    /**
     * A transient relationship is never read, so only a persistent non-optional one is required.
     */
    @Override
    public boolean isRequired()
    {
        // For example, a non-optional relationship that is not transient gives true; the same
        // relationship marked transient gives false.
        return !mIsOptional && !isTransient();
    }

    /**
     * An optional relationship defaults to holding no item.
     */
    @Override
    public boolean hasADefaultValue()
    {
        return mIsOptional;
    }

    @Override
    public boolean isAtDefaultValue(final ModelObject object)
    {
        // Only optional relationships have a default, so the assertion rejects calls for required
        // ones; the default is the empty slot.
        assert RamonaCoreJavaProject.nick(hasADefaultValue());
        return getValue(object) == null;
    }

    @Override
    public OneToOneRelationship<ToType> getMember(final ModelObject object)
    {
        // A new wrapper binding this definition to the object is made on each call.
        return new OneToOneRelationship<>(object, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ToType getValue(final ModelObject object)
    {
        // The raw ClassDefinition returns the stored value untyped, so it is cast to ToType
        // unchecked.
        final ClassDefinition definition = object.getDefinition();
        return (ToType) definition.getOneToOneRelationshipValue(object, getID());
    }

    @Override
    public int getCount(final ModelObject object)
    {
        // Mirrors getMaxCount: 0 for an empty slot, 1 otherwise.
        return getValue(object) != null ? 1 : 0;
    }

    @Override
    public ToType getItemAt(final ModelObject object, final int index)
    {
        // The only valid index is 0; an empty slot yields null.
        assert RamonaCoreJavaProject.nick(index == 0);
        return getValue(object);
    }

    @Override
    public void listItems(final ModelObject object, final List<? super ToType> items, final String displayName)
    {
        final ToType value = getValue(object);
        // An empty slot adds nothing, so callers get zero or one items.
        if (value != null)
        {
            items.add(value);
        }
    }

    @Override
    public Stream<? extends ToType> streamItems(final ModelObject object, final String displayName)
    {
        final ToType value = getValue(object);
        return value != null ? Stream.of(value) : Stream.empty();
    }

    @Override
    public void setValue(final ModelObject object, final ToType value)
    {
        // Requires a settable relationship; the declaring object's class definition performs the
        // store.
        assert RamonaCoreJavaProject.nick(isSettable());
        final ClassDefinition definition = object.getDefinition();
        definition.setOneToOneRelationshipValue(object, getID(), (ModelObject) value);
    }

    @Override
    public void doSetValue(final ModelObject object, final ToType value)
    {
        final ClassDefinition definition = object.getDefinition();
        // Undo steps may not be created while the value is stored; the begin and end calls must
        // stay paired around the store.
        RamonaDebugUtilities.beginDisallowCreateUndoSteps();
        definition.doSetOneToOneRelationshipValue(object, getID(), (ModelObject) value);
        RamonaDebugUtilities.endDisallowCreateUndoSteps();
    }

    /**
     * Stores the value without notifying anyone, as reading and cloning do. A strongly owned value
     * becomes a child of the object.
     */
    public final void initValue(final ModelObject object, final ToType value)
    {
        // The value is stored before its parent link is set.
        initValueImpl(object, value);
        // Shared or weak ownership leaves the value's parent untouched, and a null value has no
        // parent to set.
        if (value != null && getOwnership() == Ownership.STRONG)
        {
            value.getModelObject().setParentRelationship(this, object);
        }
    }

    /**
     * Subclasses may change how the value is stored; initValue stays final so the parent step
     * always follows.
     */
    protected void initValueImpl(final ModelObject object, final ToType value)
    {
        final ClassDefinition definition = object.getDefinition();
        definition.initOneToOneRelationshipValue(object, getID(), (ModelObject) value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addListener(final ModelObject object, final EventListener<? super ValueChangedEvent<ToType>> listener)
    {
        // Requires an observable relationship; the raw cast hands the typed listener to the
        // definition's per-id listener call.
        assert RamonaCoreJavaProject.nick(isObservable());
        final ClassDefinition definition = object.getDefinition();
        definition.addOneToOneRelationshipListener(object, getID(), (EventListener) listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void removeListener(final ModelObject object, final EventListener<? super ValueChangedEvent<ToType>> listener)
    {
        // Mirrors addListener for the same object and relationship id.
        assert RamonaCoreJavaProject.nick(isObservable());
        final ClassDefinition definition = object.getDefinition();
        definition.removeOneToOneRelationshipListener(object, getID(), (EventListener) listener);
    }

    @Override
    protected void initFromClone(final ModelObject clonedObject, final ModelObject objectToClone, final CloneOptions options,
        final ObjectCloner cloneInformation)
    {
        // Going through initValue means a strongly owned cloned item gets the clone, not the
        // source object, as its parent.
        initValue(clonedObject, getClonedItem(getValue(objectToClone), clonedObject, objectToClone, options, cloneInformation));
    }

    @Override
    protected void readIntoObject(final ObjectInput input, final ReadOptions options, final ReadInfo readInfo,
        final TypeIdentifier actualType, final ModelObject object) throws IOException, SerializationException
    {
        final ToType value = readItemValue(input, options, readInfo, actualType);
        if (value == null && !mIsOptional)
        {
            // A null for a required relationship aborts the read before anything is stored in the
            // object.
            throw new NullValueNotAllowedException(this);
        }
        initValue(object, value);
    }

    /**
     * An item that the options leave out of an optional relationship is written as null.
     */
    @Override
    protected void writeValue(final ModelObject object, final WriteOptions options, final ObjectOutput output,
        final WriteInfo writeInfo) throws IOException
    {
        ToType value = getValue(object);
        // getMinCount() == 0 means optional. For example, with options that exclude the item, an
        // optional slot is written as null and reads back empty, while a required slot still
        // writes its value, since readIntoObject would reject a null for it.
        if (value != null && getMinCount() == 0 && !options.shouldWriteItem(getMember(object), value))
        {
            value = null;
        }
        writeItemValue(object, value, options, output, writeInfo);
    }

    private final boolean mIsOptional;
    /**
     * Built by getType on first call; null until then.
     */
    private ValueType mType;
}

/*
 * Describes one ordered to-many relationship of a model class: its count limits, its list type,
 * and how its items are read, written, cloned and changed. The definition holds no items itself;
 * every access goes through the declaring object's ClassDefinition with this relationship's id,
 * and that ClassDefinition holds the list and its listeners. There are two ways to change the
 * list: the do methods change it item by item, while initValue stores a whole list at once for
 * reading and cloning. Reading enforces the count limits and rejects null items. Writing skips
 * items only when the relationship may be empty.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.CloneOptions;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.ReadInfo;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.ListType;
import com.drarovan.ramona.type.ValueType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Reflection metadata for an ordered relationship to any number of items, between a minimum count
 * and an optional maximum count. The list itself is kept by the declaring object and reached through
 * its class definition by this relationship's id.
 */
public class OneToManyRelationshipDefinition<ToType extends ModelObject> extends RelationshipDefinition<ToType, List<ToType>>
{
    /**
     * @param minCount the fewest items the relationship may hold
     * @param maxCount the most items the relationship may hold, or null for no limit
     */
    public OneToManyRelationshipDefinition(final String name, final int id, final ClassDefinition<? extends ModelObject> declaringClass,
        final ClassDefinition<? extends ToType> toType, final Ownership ownership, final String role, final int minCount,
        final Integer maxCount, final int flags)
    {
        super(name, id, declaringClass, toType, ownership, role, flags);
        // The limits are checked only when assertions are enabled; for example, minimum 2 with
        // maximum 1 fails the second assertion.
        assert RamonaCoreJavaProject.nick(minCount >= 0);
        assert RamonaCoreJavaProject.nick(maxCount == null || maxCount >= minCount);
        mMinCount = minCount;
        mMaxCount = maxCount;
    }

    /**
     * The list of the target class's type, built on first use, after init has resolved the target.
     */
    @Override
    public ValueType getType()
    {
        // Built on first use and cached in mType, so the target class is looked up only once it is
        // needed.
        if (mType == null)
        {
            mType = new ValueType(new ListType(getToClass().getType()));
        }
        return mType;
    }

    @Override
    public int getMinCount()
    {
        return mMinCount;
    }

    @Override
    public boolean hasMaxCount()
    {
        // A null maximum means there is no upper limit.
        return mMaxCount != null;
    }

    @Override
    public int getMaxCount()
    {
        // Unboxing a null maximum would throw, so callers check hasMaxCount first.
        assert RamonaCoreJavaProject.nick(hasMaxCount());
        return mMaxCount;
    }

    /**
     * A transient relationship is never read, so only a persistent one that needs items is required.
     */
    @Override
    public boolean isRequired()
    {
        // For example, a persistent relationship with minimum 1 is required, a transient one with
        // minimum 1 is not, and one with minimum 0 never is.
        return mMinCount > 0 && !isTransient();
    }

    /**
     * A relationship that may be empty defaults to being empty.
     */
    @Override
    public boolean hasADefaultValue()
    {
        return mMinCount == 0;
    }

    @Override
    public boolean isAtDefaultValue(final ModelObject object)
    {
        assert RamonaCoreJavaProject.nick(hasADefaultValue());
        // The default is the empty list, so an object is at its default exactly when it has no
        // items.
        return getCount(object) == 0;
    }

    @Override
    public OneToManyRelationship<ToType> getMember(final ModelObject object)
    {
        // Each call returns a new wrapper that pairs the object with this definition.
        return new OneToManyRelationship<>(object, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ToType> getValue(final ModelObject object)
    {
        // The object's ClassDefinition is raw because it is not typed by this relationship's item
        // type, which makes the cast unchecked.
        final ClassDefinition definition = object.getDefinition();
        return (List<ToType>) definition.getOneToManyRelationshipValue(object, getID());
    }

    @Override
    public int getCount(final ModelObject object)
    {
        final ClassDefinition definition = object.getDefinition();
        return definition.getOneToManyRelationshipCount(object, getID());
    }

    @SuppressWarnings("unchecked")
    @Override
    public ToType getItemAt(final ModelObject object, final int index)
    {
        final ClassDefinition definition = object.getDefinition();
        return (ToType) definition.getOneToManyRelationshipItemAt(object, getID(), index);
    }

    /**
     * Returns -1 if the item is not in the relationship.
     */
    public int indexOf(final ModelObject object, final ModelObject item)
    {
        final ClassDefinition definition = object.getDefinition();
        return definition.getOneToManyRelationshipItemIndex(object, getID(), item);
    }

    @Override
    public void listItems(final ModelObject object, final List<? super ToType> items, final String displayName)
    {
        // displayName is ignored, and every item is added in list order.
        items.addAll(getValue(object));
    }

    @Override
    public Stream<? extends ToType> streamItems(final ModelObject object, final String displayName)
    {
        // displayName is ignored here as well, and the stream follows list order.
        return getValue(object).stream();
    }

    /**
     * The list can't be replaced as a whole: items are added and removed one at a time.
     */
    @Override
    public void setValue(final ModelObject object, final List<ToType> value)
    {
        // Both setters reject every call. Callers use doAddItem, doRemoveItem, doRemoveAllItems or
        // initValue instead.
        throw new UnsupportedOperationException("The " + getName() + " relationship can't be set as a whole");
    }

    @Override
    public void doSetValue(final ModelObject object, final List<ToType> value)
    {
        throw new UnsupportedOperationException("The " + getName() + " relationship can't be set as a whole");
    }

    /**
     * Inserts the item at index, notifying the object's observers and listeners.
     */
    public void doAddItem(final ModelObject object, final ModelObject item, final int index)
    {
        final ClassDefinition definition = object.getDefinition();
        definition.doAddOneToManyRelationshipItem(object, getID(), item, index);
    }

    /**
     * Appends the item at the end of the relationship.
     */
    public void doAddItem(final ModelObject object, final ModelObject item)
    {
        // Appending means inserting at the current count; with 3 items, the new one goes to index
        // 3.
        doAddItem(object, item, getCount(object));
    }

    /**
     * Removes the item found at index. When isDeleting, a strongly owned item is being deleted
     * rather than detached to be inserted elsewhere.
     */
    public void doRemoveItem(final ModelObject object, final ModelObject item, final int index, final boolean isDeleting)
    {
        // The index must hold this very object, compared by identity, so callers look it up first,
        // for example with indexOf.
        assert RamonaCoreJavaProject.nick(getItemAt(object, index) == item);
        final ClassDefinition definition = object.getDefinition();
        definition.doRemoveOneToManyRelationshipItem(object, getID(), item, index, isDeleting);
    }

    public void doRemoveAllItems(final ModelObject object)
    {
        final ClassDefinition definition = object.getDefinition();
        definition.doRemoveAllItems(object, getID());
    }

    /**
     * Stores the list without notifying anyone, as reading and cloning do. Strongly owned items
     * become children of the object.
     */
    public void initValue(final ModelObject object, final List<? extends ToType> items)
    {
        final ClassDefinition definition = object.getDefinition();
        definition.initOneToManyRelationshipValue(object, getID(), items);
        // Only strong ownership makes the items children of the object; with any other ownership
        // their parent links are left alone.
        if (getOwnership() == Ownership.STRONG)
        {
            for (final ToType item : items)
            {
                // Runs after the list is stored, pointing each item's parent link at this
                // relationship and the object.
                item.setParentRelationship(this, object);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addListener(final ModelObject object, final ListChangedListener<? super ToType> listener)
    {
        // Listeners can be added only to an observable relationship, and the same holds for
        // removing them below.
        assert RamonaCoreJavaProject.nick(isObservable());
        final ClassDefinition definition = object.getDefinition();
        // The raw cast drops the item type so the listener fits the class definition's untyped
        // listener methods.
        definition.addOneToManyRelationshipListener(object, getID(), (ListChangedListener) listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void removeListener(final ModelObject object, final ListChangedListener<? super ToType> listener)
    {
        assert RamonaCoreJavaProject.nick(isObservable());
        final ClassDefinition definition = object.getDefinition();
        definition.removeOneToManyRelationshipListener(object, getID(), (ListChangedListener) listener);
    }

    @Override
    protected void initFromClone(final ModelObject clonedObject, final ModelObject objectToClone, final CloneOptions options,
        final ObjectCloner cloneInformation)
    {
        final List<ToType> itemsToClone = getValue(objectToClone);
        // Sized to the source list, so adding the clones never makes it grow.
        final List<ToType> clonedItems = new ArrayList<>(itemsToClone.size());
        for (final ToType item : itemsToClone)
        {
            // getClonedItem supplies each item's counterpart, and the source order is kept.
            clonedItems.add(getClonedItem(item, clonedObject, objectToClone, options, cloneInformation));
        }
        // Stored through initValue, so no listener is notified and strongly owned clones take the
        // cloned object as their parent.
        initValue(clonedObject, clonedItems);
    }

    @Override
    protected void readIntoObject(final ObjectInput input, final ReadOptions options, final ReadInfo readInfo,
        final TypeIdentifier actualType, final ModelObject object) throws IOException, SerializationException
    {
        final List<ToType> items = new ArrayList<>();
        input.readObjectListBegin();
        while (!input.isEndOfObjectList())
        {
            // The stored type of each item decides how readItemValue reads it.
            final ToType item = readItemValue(input, options, readInfo, input.readObjectListItemType());
            // A null item aborts the whole read rather than being skipped.
            if (item == null)
            {
                throw new NullValueNotAllowedException(this);
            }
            items.add(item);
        }
        input.readObjectListEnd();
        // The counts are checked after the whole list is read; with minimum 1 and maximum 3, a
        // list of 0 or 4 items is rejected.
        if (items.size() < mMinCount || (mMaxCount != null && items.size() > mMaxCount))
        {
            throw new InvalidNumberOfObjectsInOneToManyRelationshipException(this, items.size());
        }
        // Nothing is stored unless every item and the count are valid.
        initValue(object, items);
    }

    /**
     * Items that the options leave out of a relationship that may be empty are not written.
     */
    @Override
    protected void writeValue(final ModelObject object, final WriteOptions options, final ObjectOutput output,
        final WriteInfo writeInfo) throws IOException
    {
        // Passed to the options so they can decide for each item whether to write it.
        final OneToManyRelationship<ToType> relationship = getMember(object);
        // A copy, so that objects changing the list while they are written don't disturb the loop
        final List<ToType> items = new ArrayList<>(getValue(object));
        output.writeObjectListBegin();
        for (final ToType item : items)
        {
            // With a minimum above 0, every item is written, so a later read's count check cannot
            // fail on items that were left out. Otherwise the options decide item by item.
            if (mMinCount > 0 || options.shouldWriteItem(relationship, item))
            {
                writeItemValue(object, item, options, output, writeInfo);
            }
        }
        output.writeObjectListEnd();
    }

    private final int mMinCount;
    private final Integer mMaxCount;
    /**
     * Cached by getType and null until its first call.
     */
    private ValueType mType;
}

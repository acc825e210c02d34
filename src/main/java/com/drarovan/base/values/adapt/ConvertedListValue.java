package com.drarovan.base.values.adapt;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class for an observable list of one type, with an underlying list of a different type.
 * This list can only be observed with list change listeners. To convert one kind of list into
 * another, override convertToDestType and convertToSourceType.
 */
public abstract class ConvertedListValue<SourceType, DestType> extends ListChangedListenerList<DestType>
    implements ListValue<DestType> {
    // Create a list value from a given source.
    public ConvertedListValue(final ListValue<? extends SourceType> source) {
        // The listener methods tolerate a null source, but getValue, getCount and getItemAt read
        // it directly.
        mSource = source;
    }

    // ListValue
    @Override
    public List<DestType> getValue() {
        // Builds and converts a new list on every call; nothing is cached.
        final ArrayList<DestType> value = new ArrayList<>(mSource.getCount());
        for (int i = 0; i < mSource.getCount(); i++) {
            value.add(convertToDestType(mSource.getItemAt(i)));
        }
        return value;
    }

    // Convert from the source item type to the dest item type
    public abstract DestType convertToDestType(SourceType item);

    // Convert from the dest item type to the source item type
    public abstract SourceType convertToSourceType(DestType item);

    // Value
    @Override
    public boolean isSettable() {
        return false;
    }

    // Value
    @Override
    public void setValue(final List<DestType> value) {
        // Always throws; isSettable reports false.
        throw new IllegalStateException();
    }

    // Value
    @Override
    public boolean isObservable() {
        return true;
    }

    // Value
    @Override
    public void addListener(final EventListener<? super ValueChangedEvent<List<DestType>>> listener) {
        // Only list change listeners are supported
        throw new IllegalStateException();
    }

    // Value
    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<List<DestType>>> listener) {
        // Only list change listeners are supported
        throw new IllegalStateException();
    }

    // ListValue
    @Override
    public int getCount() {
        // Conversion is one to one, so the count and indices are the source's.
        return mSource.getCount();
    }

    // ListValue
    @Override
    public long getLongCount() {
        return getCount();
    }

    // ListValue
    @Override
    public DestType getItemAt(final int index) {
        // Both the source item and its converted item must be non-null.
        final SourceType sourceItem = mSource.getItemAt(index);
        assert BaseValueModelsProject.nick(sourceItem != null);
        final DestType destItem = convertToDestType(sourceItem);
        assert BaseValueModelsProject.nick(destItem != null);
        return destItem;
    }

    // ListValue
    @Override
    public DestType getItemAt(final long index) {
        return getItemAt((int) index);
    }

    // ListValue
    @Override
    public int getItemIndex(final DestType item) {
        // A null from convertToSourceType means the item has no source counterpart, so it is
        // reported as not found.
        final SourceType sourceItem = convertToSourceType(item);
        if (sourceItem == null) {
            return -1;
        }

        assert BaseValueModelsProject.nick(sourceItem != null);
        // Raw cast, because the wildcard source does not accept SourceType directly.
        return ((ListValue) mSource).getItemIndex(sourceItem);
    }

    // ListValue
    @Override
    public boolean isListObservable() {
        return mSource.isListObservable();
    }

    // ListValue
    @Override
    public void addListChangedListener(final ListChangedListener<? super DestType> listener) {
        // Subscribes to the source once, on the first listener. If the source is not
        // list-observable, listeners here receive no notifications.
        if (!hasListeners()) {
            if (mSource != null && mSource.isListObservable()) {
                mSource.addListChangedListener(mSourceListener);
            }
        }

        addListChangedListener(this, listener);
    }

    // ListValue
    @Override
    public void removeListChangedListener(final ListChangedListener<? super DestType> listener) {
        // Removed first so hasListeners reflects the rest. The last removal unsubscribes from the
        // source.
        removeListChangedListener(this, listener);

        if (!hasListeners()) {
            if (mSource != null && mSource.isListObservable()) {
                mSource.removeListChangedListener(mSourceListener);
            }
        }
    }

    /**
     * Forwards range notifications with the same index and count, since items map one to one.
     * Items are converted only when read.
     */
    private final ListChangedListener<SourceType> mSourceListener = new ListChangedListener<SourceType>() {
        // ListChangedListener
        @Override
        public void addedAsListenerTo(final ListValue<? extends SourceType> source) {
            // Nothing to do
        }

        // ListChangedListener
        @Override
        public void aboutToRemoveAsListenerFrom(final ListValue<? extends SourceType> source) {
            // Nothing to do
        }

        // ListChangedListener
        @Override
        public void insertedItems(final ListValue<? extends SourceType> source, final int insertIndex,
            final int numItems) {
            fireInsertedItems(ConvertedListValue.this, insertIndex, numItems);
        }

        // ListChangedListener
        @Override
        public void aboutToRemoveItems(final ListValue<? extends SourceType> source, final int index,
            final int numItems) {
            fireAboutToRemoveItems(ConvertedListValue.this, index, numItems);
        }

        // ListChangedListener
        @Override
        public void aboutToChangeItems(final ListValue<? extends SourceType> source, final int index,
            final int numItems) {
            fireAboutToChangeItems(ConvertedListValue.this, index, numItems);
        }

        // ListChangedListener
        @Override
        public void changedItems(final ListValue<? extends SourceType> source, final int index, final int numItems) {
            fireChangedItems(ConvertedListValue.this, index, numItems);
        }
    };

    private final ListValue<? extends SourceType> mSource;
}

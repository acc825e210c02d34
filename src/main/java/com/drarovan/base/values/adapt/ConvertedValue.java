package com.drarovan.base.values.adapt;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.ValueChangedListener;

/**
 * Abstract helper class for an observable Value with an underlying Value of a different
 * type. Implements the Value interface, but has a handy underlying Value and
 * listens to it. To convert one type into another, override convertToDestType and
 * convertToSourceType.
 */
public abstract class ConvertedValue<SourceType, DestType> extends ValueChangedEventListenerList<DestType>
    implements Value<DestType> {
    /**
     * The listener methods tolerate a null source, but getValue, setValue, isSettable and
     * isObservable read it directly.
     */
    public ConvertedValue(final Value<SourceType> source) {
        mSource = source;
    }

    // Value
    @Override
    public void addListener(final EventListener<? super ValueChangedEvent<DestType>> listener) {
        // The source is observed only while this value has listeners, subscribing once on the
        // first.
        if (!hasListeners()) {
            if (mSource != null && mSource.isObservable()) {
                mSource.addListener(mSourceListener);
            }
        }

        super.addListener(listener);
    }

    // Value
    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<DestType>> listener) {
        // Removed first so hasListeners reflects the rest. The last removal unsubscribes from the
        // source.
        super.removeListener(listener);

        if (!hasListeners()) {
            if (mSource != null && mSource.isObservable()) {
                mSource.removeListener(mSourceListener);
            }
        }
    }

    // Value
    @Override
    public DestType getValue() {
        return convertToDestType(mSource.getValue());
    }

    // Value
    @Override
    public boolean isSettable() {
        return mSource.isSettable();
    }

    // Value
    @Override
    public void setValue(final DestType value) {
        // Converts back and lets the source apply the value.
        mSource.setValue(convertToSourceType(value));
    }

    // Value
    @Override
    public boolean isObservable() {
        return mSource.isObservable();
    }

    // Convert from the source item type to the dest item type
    public abstract DestType convertToDestType(SourceType item);

    // Convert from the dest item type to the source item type
    public abstract SourceType convertToSourceType(DestType item);

    public Value<SourceType> getSource() {
        return mSource;
    }

    /**
     * Converts both the old and the new source value on every change, so convertToDestType must
     * accept any value the source reports. The casts are unchecked.
     */
    private final EventListener<? super ValueChangedEvent<SourceType>> mSourceListener =
        (ValueChangedListener<Object>) event -> {
            final SourceType newValue = (SourceType) event.getNewValue();
            final SourceType oldValue = (SourceType) event.getOldValue();

            final DestType newDestValue = convertToDestType(newValue);
            final DestType oldDestValue = convertToDestType(oldValue);

            fireValueChanged(ConvertedValue.this, newDestValue, oldDestValue);
        };

    private final Value<SourceType> mSource;
}

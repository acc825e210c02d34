/*
 * Holds a value computed from several argument values and keeps it current while anyone listens.
 * The first listener subscribes one shared argument listener to every non-null observable
 * argument, and removing the last listener unsubscribes it. While subscribed, any argument change
 * recomputes the value and fires a change event only when the result differs. With no listeners
 * attached, mValue keeps the last computed result and is not refreshed.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.computed.ComputedValue;

import java.util.Objects;

public abstract class MultiTermValue<T> extends ValueChangedEventListenerList<T> implements ComputedValue<T> {
    private final Value[] mArgs;

    private T mValue;

    public MultiTermValue(Value ... args) {
        mArgs = args;
        mValue = computeValue();
    }

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<T>> listener)
    {
        // This is checked before super.addListener, so it is true only for the first listener and
        // the arguments are subscribed once.
        if (!hasListeners()) {
            for (Value arg : mArgs) {
                if (arg != null && arg.isObservable()) {
                    arg.addListener(mArgListener);
                }
            }
        }
        super.addListener(listener);
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<T>> listener)
    {
        super.removeListener(listener);
        if (!hasListeners()) {
            for (Value arg : mArgs) {
                if (arg != null && arg.isObservable()) {
                    arg.removeListener(mArgListener);
                }
            }
        }
    }

    @Override
    public final boolean isSettable() {
        return false;
    }

    @Override
    public final boolean isObservable()
    {
        return true;
    }

    @Override
    public T getValue() {
        return mValue;
    }

    @Override
    public final void setValue(T value) {
        throw new IllegalStateException("Can't set the value");
    }

    protected void invalidateValue() {
        updateValue();
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    protected void updateValue() {
        doSetValue(computeValue());
    }

    protected void doSetValue(T newValue) {
        // Equal results, null included, fire nothing, so an argument change that leaves the result
        // the same stays silent.
        if (Objects.equals(mValue, newValue)) {
            return;
        }

        final T oldValue = mValue;

        mValue = newValue;

        fireValueChanged(this, newValue, oldValue);
    }

    private EventListener mArgListener = event -> invalidateValue();
}

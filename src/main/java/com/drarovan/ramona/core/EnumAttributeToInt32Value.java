/*
 * Adapts an EnumAttribute to the Int32Value interface, so an enumerated attribute can be read,
 * written and observed as an integer ID. A read maps the attribute's current EnumValue to its ID,
 * and a write looks up the EnumValueDefinition for an integer and stores that definition's enum
 * value in the attribute. The long, float and double forms all go through the int methods. Minimum
 * and maximum come from the first and last entries of the enum definition's value list. Outside
 * listeners are kept here, and one inner listener is registered on the attribute only while at
 * least one outside listener exists; it turns each enum change into an integer change event.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

import java.util.HashSet;
import java.util.Set;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class EnumAttributeToInt32Value<T extends EnumValue> implements Int32Value
{
    public EnumAttributeToInt32Value(EnumAttribute<T> enumAttribute)
    {
        mEnumAttribute = enumAttribute;
        // The enum definition is looked up once here and reused by every min, max and set call.
        mEnumDefinition = mEnumAttribute.getDefinition().getEnumDefinition();
    }

    // Public Methods

    @Override
    public Integer getMinValue()
    {
        // The minimum is the ID of the first listed definition, which is the smallest ID only when
        // the definitions are listed in ascending ID order.
        assert nick(mEnumDefinition.getValueCount() > 0);

        final EnumValueDefinition<T> valueDefinition = mEnumDefinition.getValueDefinitions().get(0);
        return valueDefinition.getID();
    }

    @Override
    public Integer getMaxValue()
    {
        final int valueCount = mEnumDefinition.getValueCount();
        assert nick(valueCount > 0);
        // The last entry sits at index valueCount - 1; with three values, index 2 is read.
        final EnumValueDefinition<T> valueDefinition = mEnumDefinition.getValueDefinitions().get(valueCount - 1);
        return valueDefinition.getID();
    }

    @Override
    public int getIntegerValue()
    {
        return mEnumAttribute.getValue().getId();
    }

    @Override
    public long getLongValue()
    {
        return getIntegerValue();
    }

    @Override
    public float getFloatValue()
    {
        return getIntegerValue();
    }

    @Override
    public double getDoubleValue()
    {
        return getIntegerValue();
    }

    @Override
    public void setIntegerValue(final int value)
    {
        EnumValueDefinition<T> valueDefinition = mEnumDefinition.getValueDefinition(value);
        mEnumAttribute.setValue(valueDefinition.getEnumValue());
    }

    @Override
    public void setLongValue(final long value)
    {
        // The (int) cast keeps only the low 32 bits, so 4294967297L selects ID 1.
        setIntegerValue((int)value);
    }

    @Override
    public void setFloatValue(final float value)
    {
        // The cast truncates toward zero, so 2.9f selects ID 2 and -2.9f selects ID -2.
        setIntegerValue((int)value);
    }

    @Override
    public void setDoubleValue(final double value)
    {
        setIntegerValue((int)value);
    }

    @Override
    public Integer getValue()
    {
        return getIntegerValue();
    }

    @Override
    public void setValue(final Integer value)
    {
        // Unboxing a null Integer here throws NullPointerException before any lookup.
        setIntegerValue(value);
    }

    @Override
    public boolean isSettable()
    {
        return mEnumAttribute.isSettable();
    }

    @Override
    public boolean isObservable()
    {
        return mEnumAttribute.isObservable();
    }

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        // The first listener creates the set and hooks mEnumListener onto the attribute, so the
        // attribute is observed only while someone listens; because the listeners are held in a
        // set, adding the same listener twice keeps one entry.
        if (mListeners == null) {
            mListeners = new HashSet<>();
            mEnumAttribute.addListener(mEnumListener);
        }
        mListeners.add(listener);
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        // Requires an earlier addListener call; once the last listener is gone, the inner listener
        // is unhooked and the set is dropped, so the next add registers it again.
        assert nick(mListeners != null);
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            mEnumAttribute.removeListener(mEnumListener);
            mListeners = null;
        }
    }

    // Private Members

    private ValueChangedListener<T> mEnumListener = new ValueChangedListener<T>() {
        @Override
        public void eventOccurred(final ValueChangedEvent<? extends T> event) {
            final T oldValue = event.getOldValue();
            final T newValue = event.getNewValue();
            // Each listener gets its own event, with this adapter as source, built from the new
            // and old values' IDs in that argument order.
            for (final EventListener<? super ValueChangedEvent<Integer>> listener : mListeners) {
                listener.eventOccurred(new ValueChangedEvent<>(EnumAttributeToInt32Value.this, newValue.getId(), oldValue.getId()));
            }
        }
    };
    /**
     * Null exactly while mEnumListener is not registered on the attribute, so it also serves as
     * the registration flag.
     */
    private Set<EventListener<? super ValueChangedEvent<Integer>>> mListeners;

    private final EnumAttribute<T> mEnumAttribute;
    private final EnumDefinition<T> mEnumDefinition;
}

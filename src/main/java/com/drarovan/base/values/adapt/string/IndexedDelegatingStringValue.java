/*
 * Reads and writes whichever StringValue in a list an Int32Value index currently selects. While it
 * has listeners it watches the index and the selected value, copying the selected value's string
 * into the inherited SimpleStringValue storage through doSetValue, so listeners see changes from
 * both a new selection and the selected value itself. Without listeners, getValue and setValue
 * look up the selection afresh on each call. The first addListener wires everything up and the
 * last removeListener unwires it in reverse order.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.simple.SimpleStringValue;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.List;

public final class IndexedDelegatingStringValue extends SimpleStringValue implements ValueChangedListener<Integer>
{
    public IndexedDelegatingStringValue(final Int32Value indexValue, final List<StringValue> stringValues)
    {
        // The stored string is "" until a first listener triggers a copy from the selected value.
        super("");

        assert BaseValueModelsProject.nick(indexValue != null);
        assert BaseValueModelsProject.nick(stringValues.size() > 1);

        mIndexValue = indexValue;
        mStringValues = stringValues;
    }

    @Override
    public void addListener(final EventListener<? super ValueChangedEvent<String>> listener)
    {
        // Wiring happens before the superclass registration, so the selected value's string is
        // copied in before this listener is added.
        if (!hasListeners())
        {
            assert BaseValueModelsProject.nick(mCurrentStringValue == null);
            mIndexValue.addListener(this);
            setCurrentStringValue(determineCurrentStringValue());
        }
        super.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<String>> listener)
    {
        super.removeListener(listener);
        // Once the last listener is gone, the selected value is released first and then the index
        // subscription is dropped.
        if (!hasListeners())
        {
            setCurrentStringValue(null);
            mIndexValue.removeListener(this);
        }
    }

    private StringValue determineCurrentStringValue()
    {
        final int index = mIndexValue.getIntegerValue();
        assert BaseValueModelsProject.nick(index >= 0 && index < mStringValues.size());
        // The index goes through MathUtils.pinToRange with bounds 0 and size-1 before the list
        // lookup.
        return mStringValues.get(MathUtils.pinToRange(index, 0, mStringValues.size() - 1));
    }

    private void setCurrentStringValue(final StringValue stringValue)
    {
        assert BaseValueModelsProject.nick(stringValue != null ? mStringValues.contains(stringValue) : true);
        // Compared by identity: an index event that selects the same object causes no rewiring and
        // no copy.
        if (stringValue != mCurrentStringValue)
        {
            if (mCurrentStringValue != null)
            {
                assert BaseValueModelsProject.nick(mCurrentStringValueChangedListener != null);
                mCurrentStringValue.removeListener(mCurrentStringValueChangedListener);
            }
            mCurrentStringValue = stringValue;
            if (mCurrentStringValue != null)
            {
                // The listener is created once and reused for every later selection.
                if (mCurrentStringValueChangedListener == null)
                {
                    mCurrentStringValueChangedListener = new ValueChangedListener<String>()
                    {
                        @Override
                        public void eventOccurred(final ValueChangedEvent<? extends String> event)
                        {
                            doSetValue(event.getNewValue());
                        }
                    };
                }
                mCurrentStringValue.addListener(mCurrentStringValueChangedListener);
                // Copying immediately makes the stored string reflect the new selection even if
                // that value never fires.
                doSetValue(mCurrentStringValue.getValue());
            }
        }
    }

    /**
     * Calls the superclass directly so storing a copy never runs this class's setValue, which
     * would write back into the selected value.
     */
    private void doSetValue(final String value)
    {
        super.setValue(value);
    }

    @Override
    public String getValue()
    {
        if (!hasListeners())
        {
            final StringValue currentStringValue = determineCurrentStringValue();
            return currentStringValue.getValue();
        }
        else
            return super.getValue();
    }

    @Override
    public void setValue(final String value)
    {
        if (!hasListeners())
        {
            final StringValue currentStringValue = determineCurrentStringValue();
            currentStringValue.setValue(value);
            // The local copy is updated too, although getValue without listeners reads the
            // selected value rather than this copy.
            doSetValue(value);
        }
        else
        {
            assert BaseValueModelsProject.nick(mCurrentStringValue != null);
            // The selected value's change event comes back through
            // mCurrentStringValueChangedListener, which updates the stored copy.
            mCurrentStringValue.setValue(value);
        }
    }

    @Override
    public void eventOccurred(final ValueChangedEvent<? extends Integer> event)
    {
        // An index change may select a different value, which moves the listener and copies its
        // string.
        setCurrentStringValue(determineCurrentStringValue());
    }

    private final Int32Value mIndexValue;
    private final List<StringValue> mStringValues;
    private StringValue mCurrentStringValue;
    private ValueChangedListener<String> mCurrentStringValueChangedListener;
}

/*
 * Passes the source string through unless it is empty, in which case a second StringValue's text
 * is used instead. Both sources are watched while this value has listeners, and an event from
 * either one reruns invalidateValue.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;

public class OtherWhenEmptyStringValue extends AdaptedStringValue
{
    public OtherWhenEmptyStringValue(final StringValue source, final StringValue textWhenEmpty)
    {
        super(source);
        mOtherSource = textWhenEmpty;
    }

    @Override
    protected String calculateValue(final String value)
    {
        // Only a zero-length string counts as empty, so " " passes through unchanged.
        if (value.isEmpty())
            return mOtherSource.getValue();
        return value;
    }

    @Override
    protected void onStartListening()
    {
        // Subscribes in the order source then other source, and onStopListening unsubscribes in
        // the reverse order.
        super.onStartListening();
        if (mOtherSource.isObservable())
            mOtherSource.addListener(mOtherSourceListener);
    }

    @Override
    protected void onStopListening()
    {
        if (mOtherSource.isObservable())
            mOtherSource.removeListener(mOtherSourceListener);
        super.onStopListening();
    }

    private final ValueChangedListener<String> mOtherSourceListener = new ValueChangedListener<String>()
    {
        @Override
        public void eventOccurred(final ValueChangedEvent<? extends String> event)
        {
            invalidateValue();
        }
    };

    private StringValue mOtherSource;
}

package com.drarovan.base.values;

public class ValueChangedEventListenerList<T> extends
    EventListenerList<ValueChangedEvent<T>>
{
    /**
     * Fire a value changed event to all added listeners.
     * 
     * @param source
     *            the source value
     * @param newValue
     *            the new value
     * @param oldValue
     *            the old value
     */
    public void fireValueChanged(final Value<T> source, final T newValue, final T oldValue)
    {
        // Always uses the three-argument constructor, so receivers can rely on hasOldValue being
        // true.
        final ValueChangedEvent<T> event = new ValueChangedEvent<T>(source, newValue, oldValue);
        fireEvent(event);
    }
}

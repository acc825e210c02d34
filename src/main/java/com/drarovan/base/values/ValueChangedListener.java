/*
 * Listener for value-change events of ValueType or any subtype of it.
 */
package com.drarovan.base.values;

public interface ValueChangedListener<ValueType> extends
    EventListener<ValueChangedEvent<? extends ValueType>>
{
}

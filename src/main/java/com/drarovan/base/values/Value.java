/*
 * Core value contract: a T that can be read, sometimes set and sometimes observed, with listeners
 * inherited from EventSource. Default methods wrap this value in adapter values, either for
 * equality tests or for mapping to a string or boolean result through a function.
 */
package com.drarovan.base.values;

import com.drarovan.base.values.adapt.BoolFunctionValue;
import com.drarovan.base.values.adapt.StringFunctionValue;
import com.drarovan.base.values.adapt.ValuesAreEqualValue;
import com.drarovan.base.values.adapt.ValuesAreNotEqualValue;

import java.util.function.Function;

public interface Value<T> extends EventSource<ValueChangedEvent<T>>
{
    T getValue();

    /**
     * isSettable tells callers whether setValue may be used; LazilyComputedListValue, for example,
     * returns false here and throws from setValue.
     */
    boolean isSettable();

    void setValue(T newValue);

    boolean isObservable();

    default BooleanValue equalsValue(final T value)
    {
        return new ValuesAreEqualValue<>(this, value);
    }

    default BooleanValue notEqualsValue(final T value)
    {
        return new ValuesAreNotEqualValue<>(this, value);
    }

    default BooleanValue notEmptyValue()
    {
        return new ValuesAreNotEqualValue<>(this, "");
    }

    default BooleanValue isEmptyValue()
    {
        return new ValuesAreEqualValue<>(this, "");
    }
    
    default StringFunctionValue<T> toStringValue(final Function<T,String> f) {
        return new StringFunctionValue<T>(this, f);
    }
    
    default BoolFunctionValue<T> toBoolValue(final Function<T,Boolean> f) {
        return new BoolFunctionValue<>(this, f);
    }
    
}

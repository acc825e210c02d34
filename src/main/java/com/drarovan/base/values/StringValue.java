/*
 * String value with helpers that build derived values. Case changes and other mappings go through
 * TransformedStringValue, the emptiness tests compare with the empty string, and append builds a
 * ConcatenatedStringValue from this value and another string or string value.
 */
package com.drarovan.base.values;

import com.drarovan.base.values.adapt.ValuesAreEqualValue;
import com.drarovan.base.values.adapt.ValuesAreNotEqualValue;
import com.drarovan.base.values.adapt.string.ConcatenatedStringValue;
import com.drarovan.base.values.adapt.string.TransformedStringValue;

import java.util.function.Function;
import java.util.function.Supplier;

public interface StringValue extends Value<String>, Supplier<String>
{
    @Override
    default String get()
    {
        // Implementing Supplier through getValue lets a StringValue be passed wherever a
        // Supplier<String> is expected.
        return getValue();
    }

    default StringValue toUpperCase()
    {
        // String.toUpperCase without arguments uses the default locale.
        return transform(String::toUpperCase);
    }

    default StringValue toLowerCase()
    {
        return transform(String::toLowerCase);
    }

    default BooleanValue isEmpty()
    {
        return new ValuesAreEqualValue<>(this, "");
    }

    default BooleanValue isNotEmpty()
    {
        return new ValuesAreNotEqualValue<>(this, "");
    }

    default StringValue transform(final Function<String, String> function)
    {
        return TransformedStringValue.get(this, function);
    }

    default ConcatenatedStringValue append(final StringValue other)
    {
        return new ConcatenatedStringValue(this, other);
    }

    default ConcatenatedStringValue append(final String other)
    {
        return new ConcatenatedStringValue(this, other);
    }
}

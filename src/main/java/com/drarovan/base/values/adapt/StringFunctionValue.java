/*
 * Narrows FunctionValue to a String result, so a function applied to a source value can be used
 * wherever a StringValue is expected.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;

import java.util.function.Function;

public class StringFunctionValue<SourceType> extends FunctionValue<SourceType, String> implements StringValue
{
    public StringFunctionValue(Value<SourceType> source, Function<SourceType, String> function)
    {
        super(source, function);
    }
}

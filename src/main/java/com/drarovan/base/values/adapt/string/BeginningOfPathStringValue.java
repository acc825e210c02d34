/*
 * Keeps the part of the source string before its last path separator, trimmed.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.StringValue;

public class BeginningOfPathStringValue extends AdaptedStringValue
{
    public BeginningOfPathStringValue(final StringValue source, final char pathSeparator)
    {
        super(source);
        mPathSeparator = pathSeparator;
    }

    @Override
    protected String calculateValue(final String value)
    {
        // For "a/b/c" with '/', lastIndexOf returns 3 and the result is "a/b"; a string without
        // the separator gives "".
        final int pathSeparator = value.lastIndexOf(mPathSeparator);
        if (pathSeparator != -1)
            return value.substring(0, pathSeparator).trim();
        return "";
    }

    private final char mPathSeparator;
}

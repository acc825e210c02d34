/*
 * Keeps the part of the source string after its last path separator, trimmed.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.StringValue;

public class EndOfPathStringValue extends AdaptedStringValue
{
    public EndOfPathStringValue(final StringValue source, final char pathSeparator)
    {
        super(source);
        mPathSeparator = pathSeparator;
    }

    @Override
    protected String calculateValue(final String value)
    {
        // For "a/b/c" with '/', the result is "c"; "a/b/" gives ""; without a separator the whole
        // value is returned untrimmed.
        final int pathSeparator = value.lastIndexOf(mPathSeparator);
        if (pathSeparator != -1)
            return value.substring(pathSeparator + 1).trim();
        return value;
    }

    private final char mPathSeparator;
}

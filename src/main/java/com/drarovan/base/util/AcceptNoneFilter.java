/*
 * Shared singleton filter that rejects every object; obtain it through getInstance, since the
 * constructor is private.
 */
package com.drarovan.base.util;

@SuppressWarnings("unchecked")
public class AcceptNoneFilter<T>
    implements Filter<Object>
{
    private static final AcceptNoneFilter INSTANCE = new AcceptNoneFilter();

    public static final AcceptNoneFilter getInstance()
    {
        return INSTANCE;
    }

    private AcceptNoneFilter()
    {
    }

    public boolean accepts(Object object)
    {
        return false;
    }
}

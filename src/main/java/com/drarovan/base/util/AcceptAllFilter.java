/*
 * Shared singleton filter that accepts every object; obtain it through getInstance, since the
 * constructor is private.
 */
package com.drarovan.base.util;

@SuppressWarnings("unchecked")
public class AcceptAllFilter<T>
    implements Filter<Object>
{
    private static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    public static final AcceptAllFilter getInstance()
    {
        return INSTANCE;
    }

    private AcceptAllFilter()
    {
    }

    public boolean accepts(Object object)
    {
        return true;
    }
}

/*
 * Event that exposes its parameters by index. The defaults describe zero parameters, so subclasses
 * override getParamCount and getParamAt together; getParams copies them into a new list, which is
 * empty by default.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.Event;

import java.util.ArrayList;
import java.util.List;

public abstract class SignalEvent extends Event 
{
    protected SignalEvent(final Object pSource)
	{
    	super(pSource);
	}

	public int getParamCount()
    {
        return 0;
    }
    
    public Object getParamAt(final int pIndex)
    {
        throw new IllegalStateException();
    }
    
    public List<Object> getParams()
    {
        final int paramCount = getParamCount();
        final List<Object> result = new ArrayList<Object>(paramCount);
        
        for ( int i = 0; i < paramCount; ++i )
        {
            result.add(getParamAt(i));
        }
        
        return result;
    }
}

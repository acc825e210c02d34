/*
 * Accepts objects whose runtime class is the stored class or a subtype; a null object throws
 * NullPointerException.
 */
package com.drarovan.base.util;

public class TypeFilter implements Filter<Object>
{
	private final Class<?> mClass;

	public TypeFilter(Class<?> cls)
	{
		mClass = cls;
	}
	
	@Override
	public boolean accepts(Object object)
	{
		return mClass.isAssignableFrom(object.getClass());
	}
}

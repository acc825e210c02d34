/*
 * Abstract base for exceptions about an invalid value in a given element; its only message
 * parameter is that element's start location string.
 */
package com.drarovan.base.json.parser;

public abstract class InvalidValueException extends JSONSemanticException
{
	protected InvalidValueException(JSONElement element)
	{
		super();
		mElement = element;
	}
	
	public JSONElement getElement()
	{
		return mElement;
	}

	@Override
	protected Object[] getMessageParams()
	{
		return new Object[] { mElement.getStartLocationString() };
	}

	protected final JSONElement mElement;

	private static final long serialVersionUID = -7366326206102096593L;
}

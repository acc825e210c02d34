/*
 * Signals a semantic error tied to one element, keeping that element and a reason text for the
 * caller.
 */
package com.drarovan.base.json.parser;

public class InvalidJSONDocumentException extends JSONSemanticException
{
	public InvalidJSONDocumentException(JSONElement element, String reason)
	{
		super();
		mElement = element;
		mReason = reason;
	}

	public InvalidJSONDocumentException(JSONElement element, String reason, Throwable cause)
	{
		super(cause);
		mElement = element;
		mReason = reason;
	}
	
	public JSONElement getElement()
	{
		return mElement;
	}

	public String getReason()
	{
		return mReason;
	}
	
	@Override
	protected Object[] getMessageParams()
	{
		// The element must be non-null; an element not parsed from text reports "<unknown location
		// in file>" as its location.
		return new Object[] { mElement.getStartLocationString(), mReason };
	}

	private final JSONElement mElement;
	private final String mReason;

}

package com.drarovan.ramona.protocol.requests;

/**
 * Subclasses of this class have an attribute named "value". 
 * It is used to modify that attribute on the target.
 */
public abstract class AttributeValueChangeRequestBase extends PropertyValueChangeRequest implements IAttributeValueChangeRequestBase
{
	protected AttributeValueChangeRequestBase()     // noninstantiable
	{
	}
	
	/**
	 * This level has no fields of its own. The step keeps one init call for each class level.
	 */
	protected final void initAttributeValueChangeRequestProperties()     // final
	{
	}
	
	@Override
	abstract public AttributeValueChangeRequest clone();
	
	public AttributeValueChangeRequestClass<? extends AttributeValueChangeRequest> getDefinition()
	{
	    // Concrete subclasses must override this method. Calling it on a type that does not
	    // override it throws.
	    throw new IllegalStateException();
	}
	
}

/*
 * Holds the reflection metadata for BoolArrayValueChangeRequest: its names, its class ID, its
 * parent AttributeValueChangeRequestClass, and the one attribute it adds, value. The shared
 * CLASS_DEFINITION is the object the request's getDefinition returns. doAddMembers appends the
 * value attribute after the inherited members. initBoolArrayAttributeValue and
 * getBoolArrayAttributeValue map VALUE_ATTRIBUTE_ID to the mValue field and pass any other ID to
 * the parent definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * This is a request to set the bool[] list on an instance property.<br><br>
 * 
 * The class definition is used to access Ramona metaprogramming information about the
 * class or one of its instances, as well as the metadata in the parent classes.
 */
@SuppressWarnings("unused")
public class BoolArrayValueChangeRequestClass<T extends BoolArrayValueChangeRequest> extends AttributeValueChangeRequestClass<T>
{
	public static final String CLASS_NAME = "bool_array_value_change_request";
	public static final String FULL_CLASS_NAME = "ramona_protocol.bool_array_value_change_request";
	public static final int CLASS_ID = 69;
	public static final BoolArrayValueChangeRequestClass<BoolArrayValueChangeRequest> CLASS_DEFINITION = new BoolArrayValueChangeRequestClass<BoolArrayValueChangeRequest>();
	
	public static final String VALUE_ATTRIBUTE_NAME = "value";
	/**
	 * The two switch methods below match on this ID to reach mValue.
	 */
	public static final int VALUE_ATTRIBUTE_ID = 59;
	
	private BoolArrayValueChangeRequestClass()
	{
	    super(CLASS_NAME, CLASS_ID);
	}
	
	protected BoolArrayValueChangeRequestClass(String name, int classID)
	{
	    super(name, classID);
	}
	
	public void initParentClass()     // override
	{
		setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION);
	}
	
	protected void doAddMembers(List<MemberDefinition> members)     // override
	{
		super.doAddMembers(members);
		addMember(getValueAttributeDefinition(), members);
	}
	
	public void addInvariants()     // override
	{
		super.addInvariants();
	}
	
	public Class<? extends BoolArrayValueChangeRequest> getJavaClass()     // override
	{
	    return BoolArrayValueChangeRequest.class;
	}
	
	protected BoolArrayValueChangeRequest allocate()
	{
	    // The returned object has a null mValue, since no init method runs.
	    return new BoolArrayValueChangeRequest();
	}
	
	public boolean isAbstract()     // override
	{
	    return false;
	}
	
	public String getCategory()
	{
		return "requests";
	}
	
	public BoolArrayAttributeDefinition getValueAttributeDefinition()
	{
		// Created on the first call and reused after that, so every request of this class shares
		// the same definition.
		if(VALUE_DEFINITION == null)
		{
			VALUE_DEFINITION = new BoolArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 264);
		}
		assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
		return VALUE_DEFINITION;
	}
	private static BoolArrayAttributeDefinition VALUE_DEFINITION = null;
	
	protected void initBoolArrayAttributeValue(T result, int attributeID, boolean[] value)     // override
	{
		assert RamonaProtocolModule.check(result != null);
		assert RamonaProtocolModule.check(attributeID != 0);
		switch(attributeID)
		{
			case VALUE_ATTRIBUTE_ID:
				// Stores the array reference directly, with no copy and no null check on value.
				result.mValue = value;
				break;
			default:
				super.initBoolArrayAttributeValue(result, attributeID, value);
				break;
		}
	}
	
	public boolean[] getBoolArrayAttributeValue(T object, int attributeID)
	{
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(attributeID != 0);
		switch(attributeID)
		{
			case VALUE_ATTRIBUTE_ID:
				return object.getValue();
			default:
				// Attribute IDs that this class does not own are resolved by the parent
				// definition.
				return super.getBoolArrayAttributeValue(object, attributeID);
		}
	}
}

package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Subclasses of this class have an attribute named "value". 
 * It is used to modify that attribute on the target.<br><br>
 * 
 * The class definition is used to access Ramona metaprogramming information about the
 * class or one of its instances, as well as the metadata in the parent classes.
 */
@SuppressWarnings("unused")
public class AttributeValueChangeRequestClass<T extends AttributeValueChangeRequest> extends PropertyValueChangeRequestClass<T>
{
	public static final String CLASS_NAME = "attribute_value_change_request";
	public static final String FULL_CLASS_NAME = "ramona_protocol.attribute_value_change_request";
	public static final int CLASS_ID = 63;
	/**
	 * Unlike the concrete request definitions, this one overrides neither allocate nor isAbstract.
	 */
	public static final AttributeValueChangeRequestClass<AttributeValueChangeRequest> CLASS_DEFINITION = new AttributeValueChangeRequestClass<AttributeValueChangeRequest>();
	
	private AttributeValueChangeRequestClass()
	{
	    super(CLASS_NAME, CLASS_ID);
	}
	
	protected AttributeValueChangeRequestClass(String name, int classID)
	{
	    super(name, classID);
	}
	
	public void initParentClass()     // override
	{
		// Links this definition to the PropertyValueChangeRequest metadata, so lookups reach the
		// parent members.
		setParentClass(PropertyValueChangeRequestClass.CLASS_DEFINITION);
	}
	
	protected void doAddMembers(List<MemberDefinition> members)     // override
	{
		// Adds no members. The "value" attribute and its type come from each typed subclass
		// definition, such as BoolArrayValueChangeRequestClass.
		super.doAddMembers(members);
	}
	
	public void addInvariants()     // override
	{
		super.addInvariants();
	}
	
	public Class<? extends AttributeValueChangeRequest> getJavaClass()     // override
	{
	    return AttributeValueChangeRequest.class;
	}
	
	public String getCategory()
	{
		return "requests";
	}
	
}

/*
 * Holds the reflection metadata for ApplyClientSideChangesRequest: its names, its class ID, its
 * parent definition, and one strong one-to-one relationship that links the request to the Request
 * carrying the client's changes. doAddMembers appends that relationship after the inherited
 * members. The two switch methods read or fill the relationship field by its ID and pass any other
 * ID up to ServerSideRequestClass, so each level handles only its own members.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * This request is used by the client. Instead of sending the server a
 * ServerSideRequest, we instead send the changes that the client wants to apply.<br><br>
 * 
 * The class definition is used to access Ramona metaprogramming information about the
 * class or one of its instances, as well as the metadata in the parent classes.
 */
@SuppressWarnings("unused")
public class ApplyClientSideChangesRequestClass<T extends ApplyClientSideChangesRequest> extends ServerSideRequestClass<T>
{
	public static final String CLASS_NAME = "apply_client_side_changes_request";
	public static final String FULL_CLASS_NAME = "ramona_protocol.apply_client_side_changes_request";
	public static final int CLASS_ID = 111;
	/**
	 * Shared definition that ApplyClientSideChangesRequestBase.getDefinition returns for every
	 * instance.
	 */
	public static final ApplyClientSideChangesRequestClass<ApplyClientSideChangesRequest> CLASS_DEFINITION = new ApplyClientSideChangesRequestClass<ApplyClientSideChangesRequest>();
	
	public static final String CHANGES_TO_APPLY_RELATIONSHIP_NAME = "changes_to_apply";
	/**
	 * The switch statements below compare against this ID, not against the relationship name.
	 */
	public static final int CHANGES_TO_APPLY_RELATIONSHIP_ID = 87;
	
	/**
	 * Private, so CLASS_DEFINITION is the only instance of this exact class; a subclass definition
	 * goes through the protected constructor with its own name and ID.
	 */
	private ApplyClientSideChangesRequestClass()
	{
	    super(CLASS_NAME, CLASS_ID);
	}
	
	protected ApplyClientSideChangesRequestClass(String name, int classID)
	{
	    super(name, classID);
	}
	
	public void initParentClass()     // override
	{
		setParentClass(ServerSideRequestClass.CLASS_DEFINITION);
	}
	
	protected void doAddMembers(List<MemberDefinition> members)     // override
	{
		super.doAddMembers(members);
		// Inherited members are added first, then the changes_to_apply relationship.
		addMember(getChangesToApplyRelationshipDefinition(), members);
	}
	
	public void addInvariants()     // override
	{
		super.addInvariants();
	}
	
	public Class<? extends ApplyClientSideChangesRequest> getJavaClass()     // override
	{
	    return ApplyClientSideChangesRequest.class;
	}
	
	/**
	 * Returns an instance without running initApplyClientSideChangesRequest, so mChangesToApply is
	 * null on the returned object.
	 */
	protected ApplyClientSideChangesRequest allocate()
	{
	    return new ApplyClientSideChangesRequest();
	}
	
	public boolean isAbstract()     // override
	{
	    return false;
	}
	
	public String getCategory()
	{
		return "requests";
	}
	
	public OneToOneRelationshipDefinition<? extends Request> getChangesToApplyRelationshipDefinition()
	{
		// Built on the first call and reused after that; it records this class as the owner,
		// RequestClass as the target type and strong ownership.
		if(CHANGES_TO_APPLY_DEFINITION == null)
		{
			CHANGES_TO_APPLY_DEFINITION = new OneToOneRelationshipDefinition<Request>(CHANGES_TO_APPLY_RELATIONSHIP_NAME, CHANGES_TO_APPLY_RELATIONSHIP_ID, CLASS_DEFINITION, RequestClass.CLASS_DEFINITION, Ownership.STRONG, "changes_to_apply", false, 264);
		}
		assert RamonaProtocolModule.check(CHANGES_TO_APPLY_DEFINITION != null);
		return CHANGES_TO_APPLY_DEFINITION;
	}
	private static OneToOneRelationshipDefinition<? extends Request> CHANGES_TO_APPLY_DEFINITION = null;
	
	protected void initOneToOneRelationshipValue(T result, int relationshipID, ModelObject value)
	{
		assert RamonaProtocolModule.check(result != null);
		assert RamonaProtocolModule.check(relationshipID != 0);
		switch(relationshipID)
		{
			case CHANGES_TO_APPLY_RELATIONSHIP_ID:
				// Assigns the field directly, without the setParentRelationship call that
				// initApplyClientSideChangesRequestProperties makes; a value that is not a Request
				// throws ClassCastException here.
				result.mChangesToApply = (Request)value;
				break;
			default:
				super.initOneToOneRelationshipValue(result, relationshipID, value);
				break;
		}
	}
	
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipID)
	{
		assert RamonaProtocolModule.check(object != null);
		assert RamonaProtocolModule.check(relationshipID != 0);
		switch(relationshipID)
		{
			case CHANGES_TO_APPLY_RELATIONSHIP_ID:
				return object.getChangesToApply();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipID);
		}
	}
}

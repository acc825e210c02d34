/*
 * Describes delete-item change requests reflectively through the single CLASS_DEFINITION, linked
 * under the existing RemoveItemChangeRequestClass definition and mapped to
 * DeleteItemChangeRequest. It declares no members of its own, so doAddMembers and addInvariants
 * only pass through to the parent class.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class DeleteItemChangeRequestClass<T extends DeleteItemChangeRequest> extends RemoveItemChangeRequestClass<T> {
				
	private DeleteItemChangeRequestClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected DeleteItemChangeRequestClass(String name, int classId) {
		super(name, classId);
	}
	
	@Override
	public void initParentClass() {
		setParentClass(RemoveItemChangeRequestClass .CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
	}	

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends DeleteItemChangeRequest> getJavaClass() {
		return DeleteItemChangeRequest.class;
	}

	@Override
	protected DeleteItemChangeRequest allocate() {
		return new DeleteItemChangeRequest();
	}
				
	@Override
	public String getCategory() {
		return "requests";
	}
				
	public static final String CLASS_NAME = "delete_item_change_request";
	public static final String FULL_CLASS_NAME = "ramona_protocol.delete_item_change_request";
	public static final int CLASS_ID = 118;
	public static final DeleteItemChangeRequestClass<DeleteItemChangeRequest> CLASS_DEFINITION = new DeleteItemChangeRequestClass<DeleteItemChangeRequest>();																
}

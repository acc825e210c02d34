/*
 * Holds the reflective class description for composite requests, with the single shared
 * CLASS_DEFINITION as its only instance. That description records the class name and id, links to
 * the existing RequestClass definition as parent, and adds one one-to-many relationship,
 * "requests", whose definition is built on first use. Each generic relationship operation receives
 * a relationship id. It sends REQUESTS_RELATIONSHIP_ID to the matching accessor or do* mutator on
 * the CompositeRequest object and hands any other id to the superclass, so inherited relationships
 * keep working. doAddMembers calls super first and then adds the requests relationship.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

public class CompositeRequestClass<T extends CompositeRequest> extends RequestClass<T> {
				
	/**
	 * Private, so only CLASS_DEFINITION is built with this class's own name and id; subclasses
	 * supply theirs through the protected constructor.
	 */
	private CompositeRequestClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected CompositeRequestClass(String name, int classId) {
		super(name, classId);
	}
	
	@Override
	public void initParentClass() {
		// Points at the already existing RequestClass definition object rather than creating a new
		// parent description.
		setParentClass(RequestClass .CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
			// The definition comes from the lazy getter, so if nothing has called it yet,
			// registering members is what first builds REQUESTS_DEFINITION.
			addMember(getRequestsRelationshipDefinition(), members);
	}	

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends CompositeRequest> getJavaClass() {
		return CompositeRequest.class;
	}

	@Override
	protected CompositeRequest allocate() {
		return new CompositeRequest();
	}
	
	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}
	
	@Override
	public CompositeRequest newInstance() {
		return CompositeRequest.create();
	}
	
	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		return "requests";
	}
				
	public static final String CLASS_NAME = "composite_request";
	public static final String FULL_CLASS_NAME = "ramona_protocol.composite_request";
	public static final int CLASS_ID = 95;
	/**
	 * CLASS_NAME and CLASS_ID are compile-time constants, so the constructor sees their values
	 * even though they are declared above this instance.
	 */
	public static final CompositeRequestClass<CompositeRequest> CLASS_DEFINITION = new CompositeRequestClass<CompositeRequest>();
										
		public static final String REQUESTS_RELATIONSHIP_NAME = "requests";
		public static final int REQUESTS_RELATIONSHIP_ID = 78;
		/**
		 * Null until getRequestsRelationshipDefinition first runs; after that every call returns
		 * this same cached definition.
		 */
		private static OneToManyRelationshipDefinition<? extends ModelObject> REQUESTS_DEFINITION = null;

		/**
		 * Creates the definition once, tying the "requests" name and id to CLASS_DEFINITION with
		 * SHARED ownership and "request" as its item name; the other constructor arguments are
		 * passed as written.
		 */
		public OneToManyRelationshipDefinition<? extends ModelObject> getRequestsRelationshipDefinition() {
			if (REQUESTS_DEFINITION == null) {
				REQUESTS_DEFINITION =
					new OneToManyRelationshipDefinition<>(REQUESTS_RELATIONSHIP_NAME, REQUESTS_RELATIONSHIP_ID, CLASS_DEFINITION, null, Ownership.SHARED, "request", 0, null, 264);
			}
			
			assert RamonaProtocolModule.check(REQUESTS_DEFINITION != null);
			return REQUESTS_DEFINITION;
		}
		
		@Override
		protected void initOneToManyRelationshipValue(final T object, int relationshipId, final List<? extends ModelObject> value) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(relationshipId != 0);
				
			switch (relationshipId) {
				case REQUESTS_RELATIONSHIP_ID:
					object.mRequests = (List<ModelObject>)value;
				break;					
				default:
					super.initOneToManyRelationshipValue(object, relationshipId, value);
				break;
			}			
		}
		
		@Override
		public List<? extends ModelObject> getOneToManyRelationshipValue(final T object, int relationshipId) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(relationshipId != 0);
			
			switch (relationshipId) {
				case REQUESTS_RELATIONSHIP_ID:
					return object.getRequests();
								
				default:
					return super.getOneToManyRelationshipValue(object, relationshipId);
			}
		}
		
		@Override
		public int getOneToManyRelationshipCount(final T object, int relationshipId) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(relationshipId != 0);
			
			switch (relationshipId) {
				case REQUESTS_RELATIONSHIP_ID:
					return object.getRequestCount();
					
				default:
					return super.getOneToManyRelationshipCount(object, relationshipId);
			}
		}

		@Override
		public ModelObject getOneToManyRelationshipItemAt(final T object, int relationshipId, int index) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(relationshipId != 0);
			assert RamonaProtocolModule.check(index >= 0);
			
			switch (relationshipId) {
				case REQUESTS_RELATIONSHIP_ID:
					return object.getRequestAt(index);

				default:
					return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
			}
		}
		
		@Override
		public int getOneToManyRelationshipItemIndex(final T object, int relationshipId, final ModelObject item) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(relationshipId != 0);
			assert RamonaProtocolModule.check(item != null);
			
			switch (relationshipId) {
				case REQUESTS_RELATIONSHIP_ID:
					return object.getRequestIndex(item);

				default:
					return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
			}
		}
		
		@Override
		protected void doAddOneToManyRelationshipItem(final T object, int relationshipId, final ModelObject itemToInsert, int insertIndex) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(relationshipId != 0);
			assert RamonaProtocolModule.check(itemToInsert != null);
			assert RamonaProtocolModule.check(insertIndex >= 0);
			
			switch (relationshipId) {
				case REQUESTS_RELATIONSHIP_ID:
					object.doAddRequest(itemToInsert, insertIndex);
				break;

				default:
					super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
				break;
			}
		}		
		
		@Override
		protected void doRemoveOneToManyRelationshipItem(final T object, int relationshipId, final ModelObject item, int index, boolean isDeleting) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(relationshipId != 0);
			assert RamonaProtocolModule.check(item != null);
			assert RamonaProtocolModule.check(index >= 0);
			
			switch (relationshipId) {
				case REQUESTS_RELATIONSHIP_ID:
					object.doRemoveRequest(item, index);
				break;

				default:
					super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
				break;
			}		
		}
		
		@Override
		protected void doRemoveAllItems(T object, int relationshipId) {
			assert RamonaProtocolModule.check(object != null);
			assert RamonaProtocolModule.check(relationshipId != 0);
			
			switch (relationshipId) {
				case REQUESTS_RELATIONSHIP_ID:
					object.doClearRequests();
				break;

				default:
					super.doRemoveAllItems(object, relationshipId);
				break;			
			}		
		}
}

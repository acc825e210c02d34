/*
 * Describes the abstract one_to_many_relationship_change_request class to the reflection layer. It
 * adds an int32 relationship_id attribute after the members of ObjectChangeRequestClass. Int32
 * reads and writes by attribute id are mapped onto the request's fields. The object id and the
 * relationship id are handled here, and every other id is passed up the parent chain. The
 * relationship_id definition is created on first use and cached in a static field.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class OneToManyRelationshipChangeRequestClass<T extends OneToManyRelationshipChangeRequest> 
        extends ObjectChangeRequestClass<T> {
    
    private OneToManyRelationshipChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected OneToManyRelationshipChangeRequestClass(final String className, final int classID) {
        super(className, classID);
    }
    
    /**
     * Places this definition under ObjectChangeRequestClass.CLASS_DEFINITION.
     */
    public void initParentClass() {
        setParentClass(ObjectChangeRequestClass.CLASS_DEFINITION);
    }
    
    /**
     * Parent members are added first, then relationship_id last.
     */
    protected void doAddMembers(final List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getRelationshipIdAttributeDefinition(), members);
    }
    
    public void addInvariants() {
        super.addInvariants();
    }
    
    /**
     * Reports the abstract OneToManyRelationshipChangeRequest type as the Java class.
     */
    public Class<? extends OneToManyRelationshipChangeRequest> getJavaClass() {
        return OneToManyRelationshipChangeRequest.class;
    }
    
    public String getCategory() {
        return "requests";
    }
    
    /**
     * Built on the first call and then reused. The full int range is allowed, so the definition
     * accepts any relationship id, including negative ones.
     */
    public Int32AttributeDefinition getRelationshipIdAttributeDefinition() {
        if (RELATIONSHIP_ID_DEFINITION == null) {
            RELATIONSHIP_ID_DEFINITION = new Int32AttributeDefinition(RELATIONSHIP_ID_ATTRIBUTE_NAME, 
                    RELATIONSHIP_ID_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert RamonaProtocolModule.check(RELATIONSHIP_ID_DEFINITION != null);
        return RELATIONSHIP_ID_DEFINITION;
    }
    
    /**
     * The object ID and the relationship id are written straight into the fields; any other id goes
     * up to ObjectChangeRequestClass.
     */
    @SuppressWarnings("unchecked")
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        // Example: attributeId 83 with value 5 stores 5 directly in mRelationshipId. The object id
        // is written to mObjectId the same way.
        switch (attributeId) {
            case OBJECT_ID_ATTRIBUTE_ID:
                object.mObjectId = value;
                return;
            case RELATIONSHIP_ID_ATTRIBUTE_ID:
                object.mRelationshipId = value;
                return;
            default:
                super.initInt32AttributeValue(object, attributeId, value);
        }
    }
    
    public int getInt32AttributeValue(final T object, final int attributeId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        // OBJECT_ID_ATTRIBUTE_ID and ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID are separate
        // case labels in one switch, so Java requires them to hold different values. The managed
        // object ID and the request's object id are therefore read by different ids.
        switch (attributeId) {
            // The managed object ID and the object ID are answered here before the parent is
            // consulted.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            case OBJECT_ID_ATTRIBUTE_ID:
                return object.getObjectId();
            case RELATIONSHIP_ID_ATTRIBUTE_ID:
                return object.getRelationshipId();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }   
    
    
    public static final String CLASS_NAME = "one_to_many_relationship_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.one_to_many_relationship_change_request";
    public static final int CLASS_ID = 100;
    /**
     * The shared definition built by the private constructor; it is the owner of the
     * relationship_id definition.
     */
    public static final OneToManyRelationshipChangeRequestClass<OneToManyRelationshipChangeRequest> CLASS_DEFINITION = new OneToManyRelationshipChangeRequestClass<OneToManyRelationshipChangeRequest>();
    
    public static final String RELATIONSHIP_ID_ATTRIBUTE_NAME = "relationship_id";
    /**
     * Matched in both int32 accessors, so an id taken here never reaches ObjectChangeRequestClass.
     */
    public static final int RELATIONSHIP_ID_ATTRIBUTE_ID = 83;
    
    private static Int32AttributeDefinition RELATIONSHIP_ID_DEFINITION = null;

}

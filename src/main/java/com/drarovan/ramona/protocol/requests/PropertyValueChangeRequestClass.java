/*
 * Describes the abstract property_value_change_request class to the reflection layer. It adds an
 * int32 property_id attribute after the members of ObjectChangeRequestClass. Int32 reads and
 * writes by attribute id are mapped onto the request's fields. The object id and the property id
 * are handled here, and every other id goes up the parent chain. The property_id definition is
 * created on first use and cached in a static field.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class PropertyValueChangeRequestClass<T extends PropertyValueChangeRequest>
        extends ObjectChangeRequestClass<T> {

    
    private PropertyValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected PropertyValueChangeRequestClass(final String className, final int classID) {
        super(className, classID);
    }
    
    /**
     * Places this definition under ObjectChangeRequestClass.CLASS_DEFINITION.
     */
    public void initParentClass() {
        setParentClass(ObjectChangeRequestClass.CLASS_DEFINITION);
    }
    
    /**
     * Parent members are added first, then property_id last.
     */
    protected void doAddMembers(final List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getPropertyIdAttributeDefinition(), members);
    }
    
    public void addInvariants() {
        super.addInvariants();
    }
    
    /**
     * Reports the abstract PropertyValueChangeRequest type as the Java class.
     */
    public Class<? extends PropertyValueChangeRequest> getJavaClass() {
        return PropertyValueChangeRequest.class;
    }
    
    public String getCategory() {
        return "requests";
    }
    
    /**
     * Built on the first call and then reused. CLASS_DEFINITION is the owner, and the full int
     * range is allowed.
     */
    public Int32AttributeDefinition getPropertyIdAttributeDefinition() {
        if (PROPERTY_ID_DEFINITION == null) {
            PROPERTY_ID_DEFINITION = new Int32AttributeDefinition(PROPERTY_ID_ATTRIBUTE_NAME, 
                    PROPERTY_ID_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert RamonaProtocolModule.check(PROPERTY_ID_DEFINITION != null);
        return PROPERTY_ID_DEFINITION;
    }
    
    
    /**
     * The object ID and the property id are written straight into the fields; any other id must be
     * known to ObjectChangeRequestClass.
     */
    @SuppressWarnings("unchecked")
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        // Example: attributeId 82 with value 7 stores 7 directly in mPropertyId. The object id
        // goes to mObjectId, and any other id is passed to the parent initializer.
        switch (attributeId) {
            case OBJECT_ID_ATTRIBUTE_ID:
                object.mObjectId = value;
                return;
            case PROPERTY_ID_ATTRIBUTE_ID:
                object.mPropertyId = value;
                return;
            default:
                super.initInt32AttributeValue(object, attributeId, value);
        }
    }
    
    public int getInt32AttributeValue(final T object, final int attributeId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        // OBJECT_ID_ATTRIBUTE_ID and ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID share one
        // switch, so Java requires them to hold different values. Id 82 returns getPropertyId().
        switch (attributeId) {
            // The managed object ID and the object ID are answered here before the parent is
            // consulted.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            case OBJECT_ID_ATTRIBUTE_ID:
                return object.getObjectId();
            case PROPERTY_ID_ATTRIBUTE_ID:
                return object.getPropertyId();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }    
    
    public static final String CLASS_NAME = "property_value_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.property_value_change_request";
    public static final int CLASS_ID = 77;
    
    /**
     * The shared definition built by the private constructor; it is the owner of the property_id
     * definition.
     */
    public static final PropertyValueChangeRequestClass<PropertyValueChangeRequest> CLASS_DEFINITION 
            = new PropertyValueChangeRequestClass<PropertyValueChangeRequest>();
    
    public static final String PROPERTY_ID_ATTRIBUTE_NAME = "property_id";
    /**
     * Matched in both int32 accessors, so an id taken here never reaches ObjectChangeRequestClass.
     */
    public static final int PROPERTY_ID_ATTRIBUTE_ID = 82;
    
    private static Int32AttributeDefinition PROPERTY_ID_DEFINITION = null;
}

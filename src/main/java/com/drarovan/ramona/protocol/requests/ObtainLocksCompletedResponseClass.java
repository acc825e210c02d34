/*
 * Reflection definition of the lock-granted response type, registered under a fixed name and class
 * id with ClientSideRequestClass as parent. It adds one Int32 attribute, obtain_locks_request_id,
 * whose definition is created lazily and shared through a static field. allocate yields an empty
 * instance and isAbstract reports the type as instantiable. initInt32AttributeValue then fills the
 * field by attribute id, and getInt32AttributeValue reads it back.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Generated reflection definition of ObtainLocksCompletedResponse.
 */
public class ObtainLocksCompletedResponseClass<T extends ObtainLocksCompletedResponse> extends ClientSideRequestClass<T> {
    protected ObtainLocksCompletedResponseClass(final String shortName, final int typeId) {
        super(shortName, typeId);
    }

    public void initParentClass() {
        setParentClass(ClientSideRequestClass.CLASS_DEFINITION);
    }

    /**
     * Parent members are added first, so this attribute follows the inherited ones in the list.
     */
    protected void doAddMembers(final List<MemberDefinition> definitions) {
        super.doAddMembers(definitions);
        addMember(getObtainLocksRequestIdAttributeDefinition(), definitions);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    public Class<? extends ObtainLocksCompletedResponse> getJavaClass() {
        return ObtainLocksCompletedResponse.class;
    }

    /**
     * Uses the protected no-argument constructor, so the instance has no request id yet. Its field
     * stays 0 until initInt32AttributeValue sets it.
     */
    protected ObtainLocksCompletedResponse allocate() {
        return new ObtainLocksCompletedResponse();
    }

    public boolean isAbstract() {
        return false;
    }

    public String getCategory() {
        return "requests";
    }

    public static final String CLASS_NAME = "obtain_locks_completed_response";
    public static final String FULL_CLASS_NAME = "ramona_protocol.obtain_locks_completed_response";
    public static final int CLASS_ID = 0x75;

    public static final ObtainLocksCompletedResponseClass<ObtainLocksCompletedResponse> CLASS_DEFINITION =
        new ObtainLocksCompletedResponseClass<ObtainLocksCompletedResponse>();

    private ObtainLocksCompletedResponseClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    public static final String OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_NAME = "obtain_locks_request_id";
    public static final int OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_ID = 0x63;
    private static Int32AttributeDefinition OBTAIN_LOCKS_REQUEST_ID_DEFINITION = null;

    /**
     * The first call builds the definition with bounds Integer.MIN_VALUE and Integer.MAX_VALUE, so
     * any int is accepted. Later calls return the same static object.
     */
    public Int32AttributeDefinition getObtainLocksRequestIdAttributeDefinition() {
        if (OBTAIN_LOCKS_REQUEST_ID_DEFINITION == null) {
            OBTAIN_LOCKS_REQUEST_ID_DEFINITION =
                new Int32AttributeDefinition(
                    OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_NAME,
                    OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    264,
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE);
        }

        assert RamonaProtocolModule.check((OBTAIN_LOCKS_REQUEST_ID_DEFINITION != null));

        return OBTAIN_LOCKS_REQUEST_ID_DEFINITION;
    }

    /**
     * Example: attributeId 0x63 with value 7 sets mObtainLocksRequestId to 7, while any other
     * nonzero id goes to ClientSideRequestClass. Id 0 is rejected only when assertions are
     * enabled.
     */
    protected void initInt32AttributeValue(final T item, final int attributeId, final int value) {
        assert RamonaProtocolModule.check((item != null));
        assert RamonaProtocolModule.check((attributeId != 0));

        switch (attributeId) {
            case OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_ID:
                item.mObtainLocksRequestId = value;
                break;
            default:
                super.initInt32AttributeValue(item, attributeId, value);
        }
    }

    public int getInt32AttributeValue(final T item, final int attributeId) {
        assert RamonaProtocolModule.check((item != null));
        assert RamonaProtocolModule.check((attributeId != 0));

        // Reads either the core object id or this type's request id; all other ids are resolved by
        // the parent definition.
        switch (attributeId) {
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return item.getManagedObjectID();
            case OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_ID:
                return item.getObtainLocksRequestId();
            default:
                return super.getInt32AttributeValue(item, attributeId);
        }
    }
}

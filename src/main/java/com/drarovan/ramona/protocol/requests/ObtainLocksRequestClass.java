/*
 * Describes the obtain_locks_request model class to the reflection layer. It adds an int32 request
 * id attribute and a strongly owned one-to-many list of LockId items after the server-side request
 * members. It also routes generic reads and writes by member id onto the typed fields and
 * accessors of ObtainLocksRequest. Each accessor switches on the numeric id it is given, handles
 * the ids this class declares and passes every other id to ServerSideRequestClass, so inherited
 * members keep their own handling. Both member definitions are created on first use and cached in
 * static fields shared by every instance of this class.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * T lets a subclass of ObtainLocksRequest reuse this dispatch. The private constructor builds the
 * single CLASS_DEFINITION, and the protected one lets a subclass definition pass its own name and
 * id.
 */
public class ObtainLocksRequestClass<T extends ObtainLocksRequest> extends ServerSideRequestClass<T> {

    private ObtainLocksRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ObtainLocksRequestClass(String className, int classID) {
        super(className, classID);
    }

    /**
     * Places this definition under ServerSideRequestClass.CLASS_DEFINITION in the class hierarchy.
     */
    public void initParentClass() {
        setParentClass(ServerSideRequestClass.CLASS_DEFINITION);
    }

    /**
     * Parent members are added first, then the request id and then the locks list, so the member
     * list runs from the most general members to the most specific.
     */
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getObtainLocksRequestIdAttributeDefinition(), members);
        addMember(getLocksToObtainRelationshipDefinition(), members);
    }

    /**
     * Adds no invariants of its own; only those of the parent chain apply.
     */
    public void addInvariants() {
        super.addInvariants();
    }

    public Class<? extends ObtainLocksRequest> getJavaClass() {
        return ObtainLocksRequest.class;
    }

    /**
     * Returns a new ObtainLocksRequest with default field values; isAbstract below reports false
     * for this class.
     */
    protected ObtainLocksRequest allocate() {
        return new ObtainLocksRequest();
    }

    public boolean isAbstract() {
        return false;
    }

    public String getCategory() {
        return "requests";
    }

    /**
     * Builds the definition on the first call and keeps it in a static field, so every later call
     * returns the same object. CLASS_DEFINITION is recorded as the owner, and the allowed range is
     * the full int range, Integer.MIN_VALUE to Integer.MAX_VALUE.
     */
    public Int32AttributeDefinition getObtainLocksRequestIdAttributeDefinition() {
        if (OBTAIN_LOCKS_REQUEST_ID_DEFINITION == null) {
            OBTAIN_LOCKS_REQUEST_ID_DEFINITION = new Int32AttributeDefinition(OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_NAME,
                    OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert RamonaProtocolModule.check(OBTAIN_LOCKS_REQUEST_ID_DEFINITION != null);
        return OBTAIN_LOCKS_REQUEST_ID_DEFINITION;
    }

    /**
     * Uses the same lazy pattern for the locks list. Items belong to LockIdClass and ownership is
     * Ownership.STRONG. The relationship name is passed twice: once as the definition's own name
     * and once later in the argument list.
     */
    public OneToManyRelationshipDefinition<? extends LockId> getLocksToObtainRelationshipDefinition() {
        if (LOCKS_TO_OBTAIN_DEFINITION == null) {
            LOCKS_TO_OBTAIN_DEFINITION = new OneToManyRelationshipDefinition<>(
                    LOCKS_TO_OBTAIN_RELATIONSHIP_NAME, LOCKS_TO_OBTAIN_RELATIONSHIP_ID, CLASS_DEFINITION, LockIdClass.CLASS_DEFINITION,
                    Ownership.STRONG, LOCKS_TO_OBTAIN_RELATIONSHIP_NAME, 1, null, 264);
        }
        assert RamonaProtocolModule.check(LOCKS_TO_OBTAIN_DEFINITION != null);
        return LOCKS_TO_OBTAIN_DEFINITION;
    }

    /**
     * Writes the raw value straight into the field instead of calling a setter. For example,
     * attributeId 100 with value 7 sets mObtainLocksRequestId to 7, while any other id goes to
     * ServerSideRequestClass. The object must be non-null and the id is asserted nonzero.
     */
    @SuppressWarnings("unchecked")
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId) {
            case OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_ID:
                object.mObtainLocksRequestId = value;
                return;
            default:
                super.initInt32AttributeValue(object, attributeId, value);
        }
    }

    /**
     * Reads through the public getters, so id 100 returns getObtainLocksRequestId(). Ids not
     * matched here fall through to the parent.
     */
    public int getInt32AttributeValue(final T object, final int attributeId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId) {
            // The managed object ID is answered here rather than by the parent.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            case OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_ID:
                return object.getObtainLocksRequestId();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

    /**
     * The given list becomes the field itself after an unchecked cast to List<LockId>, so its
     * elements are not type-checked here. Relationship id 89 is the only one this class handles.
     */
    @SuppressWarnings("unchecked")
    protected void initOneToManyRelationshipValue(final T object, final int relationshipId, final List<? extends ModelObject> value) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(relationshipId != 0);
        switch (relationshipId) {
            case LOCKS_TO_OBTAIN_RELATIONSHIP_ID:
                object.mLocksToObtain = (List<LockId>) value;
                return;
            default:
                super.initOneToManyRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * For id 89, returns whatever getLocksToObtain() returns; other relationship ids are answered
     * by the parent.
     */
    public List<? extends ModelObject> getOneToManyRelationshipValue(final T object, final int relationshipId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(relationshipId != 0);
        switch (relationshipId) {
            case LOCKS_TO_OBTAIN_RELATIONSHIP_ID:
                return object.getLocksToObtain();
            default:
                return super.getOneToManyRelationshipValue(object, relationshipId);
        }
    }

    /**
     * For id 89, the size comes from getLocksToObtainCount().
     */
    public int getOneToManyRelationshipCount(final T object, final int relationshipId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(relationshipId != 0);
        switch (relationshipId) {
            case LOCKS_TO_OBTAIN_RELATIONSHIP_ID:
                return object.getLocksToObtainCount();
            default:
                return super.getOneToManyRelationshipCount(object, relationshipId);
        }
    }

    /**
     * The index is asserted to be non-negative. Its upper bound is left to getLocksToObtainAt.
     */
    public ModelObject getOneToManyRelationshipItemAt(final T object, final int relationshipId, final int index) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(relationshipId != 0);
        assert RamonaProtocolModule.check(index >= 0);
        switch (relationshipId) {
            case LOCKS_TO_OBTAIN_RELATIONSHIP_ID:
                return object.getLocksToObtainAt(index);
            default:
                return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
        }
    }

    /**
     * For id 89 the item is cast to LockId, so an item of another type raises ClassCastException
     * here rather than giving a not-found result.
     */
    public int getOneToManyRelationshipItemIndex(final T object, final int relationshipId, final ModelObject item) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(relationshipId != 0);
        assert RamonaProtocolModule.check(item != null);
        switch (relationshipId) {
            case LOCKS_TO_OBTAIN_RELATIONSHIP_ID:
                return object.getLocksToObtainIndex((LockId) item);
            default:
                return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
        }
    }

    /**
     * Inserts at the given position through doAddLocksToObtain. The item must be non-null and
     * insertIndex at least 0.
     */
    protected void doAddOneToManyRelationshipItem(final T object, final int relationshipId, final ModelObject itemToInsert,
            final int insertIndex) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(relationshipId != 0);
        assert RamonaProtocolModule.check(itemToInsert != null);
        assert RamonaProtocolModule.check(insertIndex >= 0);
        switch (relationshipId) {
            case LOCKS_TO_OBTAIN_RELATIONSHIP_ID:
                object.doAddLocksToObtain((LockId) itemToInsert, insertIndex);
                return;
            default:
                super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
        }
    }

    /**
     * Passes the item, its index and isDeleting unchanged to doRemoveLocksToObtain.
     */
    protected void doRemoveOneToManyRelationshipItem(final T object, final int relationshipId, final ModelObject item,
            final int index, final boolean isDeleting) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(relationshipId != 0);
        assert RamonaProtocolModule.check(item != null);
        assert RamonaProtocolModule.check(index >= 0);
        switch (relationshipId) {
            case LOCKS_TO_OBTAIN_RELATIONSHIP_ID:
                object.doRemoveLocksToObtain((LockId) item, index, isDeleting);
                return;
            default:
                super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
        }
    }

    /**
     * Empties the locks list through doClearLocksToObtain; other relationship ids are cleared by
     * the parent.
     */
    protected void doRemoveAllItems(final T object, final int relationshipId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(relationshipId != 0);
        switch (relationshipId) {
            case LOCKS_TO_OBTAIN_RELATIONSHIP_ID:
                object.doClearLocksToObtain();
                return;
            default:
                super.doRemoveAllItems(object, relationshipId);
        }
    }

    /**
     * CLASS_NAME is the short name, and FULL_CLASS_NAME is the same name prefixed with
     * ramona_protocol.
     */
    public static final String CLASS_NAME = "obtain_locks_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.obtain_locks_request";
    public static final int CLASS_ID = 112;
    /**
     * The shared definition built by the private constructor; both member definitions name it as
     * their owner.
     */
    public static final ObtainLocksRequestClass<ObtainLocksRequest> CLASS_DEFINITION = new ObtainLocksRequestClass<ObtainLocksRequest>();

    public static final String OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_NAME = "obtain_locks_request_id";
    /**
     * Matched in both int32 accessors, so an id taken here never reaches the parent chain.
     */
    public static final int OBTAIN_LOCKS_REQUEST_ID_ATTRIBUTE_ID = 100;

    private static Int32AttributeDefinition OBTAIN_LOCKS_REQUEST_ID_DEFINITION = null;

    public static final String LOCKS_TO_OBTAIN_RELATIONSHIP_NAME = "locks_to_obtain";
    /**
     * The relationship id matched by every relationship accessor in this class.
     */
    public static final int LOCKS_TO_OBTAIN_RELATIONSHIP_ID = 89;

    private static OneToManyRelationshipDefinition<? extends LockId> LOCKS_TO_OBTAIN_DEFINITION = null;

}

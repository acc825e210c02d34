/*
 * Describes the enum value change request type for the reflection layer: its names, numeric class
 * id, parent class, member list, and how to allocate instances and read or write their int fields
 * by attribute id. The single shared instance, CLASS_DEFINITION, is what
 * EnumValueChangeRequestBase.getDefinition returns. The enum_value_id attribute definition is
 * built lazily and kept in a static field. The two switch methods map attribute ids onto the
 * fields of EnumValueChangeRequest and hand any unmatched id to the parent class.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class EnumValueChangeRequestClass<T extends EnumValueChangeRequest>
extends AttributeValueChangeRequestClass<T> {

    public static final String CLASS_NAME = "enum_value_change_request" ;
    /**
     * Evaluates to ramona_protocol.enum_value_change_request.
     */
    public static final String FULL_CLASS_NAME = ("ramona_protocol." + CLASS_NAME) ;
    public static final int CLASS_ID =(64) ;

    public static final EnumValueChangeRequestClass<EnumValueChangeRequest> CLASS_DEFINITION =
            new EnumValueChangeRequestClass<>() ;

    private EnumValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID) ;
    }

    /**
     * <b>WARNING: This constructor is only for use by Ramona internal generated code.</b>
     * Only use it to create classes that are subclasses of existing Ramona classes.
     */
    protected EnumValueChangeRequestClass(final String className, final int classID) {
        super(className, classID);
    }

    @Override
    public void initParentClass() {
        setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION) ;
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> definitionOut) {
        // Parent members are added first, so enum_value_id follows the inherited members in the
        // list.
        super.doAddMembers(definitionOut) ;
        addMember(getEnumValueIdAttributeDefinition(), definitionOut) ;
    }
    @Override
    public void addInvariants() {
        super.addInvariants() ;
    }

    @Override
    public boolean isAbstract() {
        return false ;
    }
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.lang.Class<? extends EnumValueChangeRequest> getJavaClass() {
        return EnumValueChangeRequest.class ;
    }
    @Override
    public String getCategory() { return "requests" ; }
    @Override
    protected EnumValueChangeRequest allocate() {
        // Returns a bare instance whose enum value id stays 0 until it is set, for example through
        // initInt32AttributeValue.
        return new EnumValueChangeRequest() ;
    }

    // ==========================================================================
    // Member definition access methods

    public static final String ENUM_VALUE_ID_ATTRIBUTE_NAME = "enum_value_id" ;
    public static final int ENUM_VALUE_ID_ATTRIBUTE_ID =(56) ;
    public Int32AttributeDefinition getEnumValueIdAttributeDefinition(){
        // Built on the first call and cached in the static field, so later callers get the same
        // definition; the last two arguments span the full int range, so any id lies within them.
        if (ENUM_VALUE_ID_DEFINITION == null) {
            ENUM_VALUE_ID_DEFINITION = new Int32AttributeDefinition(
                    ENUM_VALUE_ID_ATTRIBUTE_NAME ,
                    ENUM_VALUE_ID_ATTRIBUTE_ID ,
                    EnumValueChangeRequestClass.CLASS_DEFINITION,
                    null,
                    264, // property flags
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE
                    ) ;
        }
        assert RamonaProtocolModule.check(ENUM_VALUE_ID_DEFINITION != null);
        return ENUM_VALUE_ID_DEFINITION ;
    }

    /**
     * Static initializers run in textual order, so this null assignment runs after
     * CLASS_DEFINITION has been constructed.
     */
    private static Int32AttributeDefinition ENUM_VALUE_ID_DEFINITION = null;

    // ==========================================================================
    // Virtual method implementations to retrieve values/objects from remaining member definitions

    @Override
    protected void initInt32AttributeValue(final T object,
            final int attributeID,
            final int value) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeID != 0);
        // Example: attributeID 56 matches ENUM_VALUE_ID_ATTRIBUTE_ID and stores the value in
        // mEnumValueId; an id not listed leaves the switch and is passed to the parent's handler.
        switch(attributeID) {
        case ENUM_VALUE_ID_ATTRIBUTE_ID:
            object.mEnumValueId = value;
            return ;
        case OBJECT_ID_ATTRIBUTE_ID: // object id
            object.mObjectId = value;
            return ;
        case PROPERTY_ID_ATTRIBUTE_ID: // property id
            object.mPropertyId = value;
            return ;
        default:
            break ;
        }
        super.initInt32AttributeValue(object, attributeID, value);
    }

    @Override
    public int getInt32AttributeValue(final T object,
            final int attributeId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        // Unlike the setter above, this also answers the core module's object id attribute,
        // returning the managed object id; unmatched ids go to the parent.
        switch(attributeId) {
        case ENUM_VALUE_ID_ATTRIBUTE_ID:
            return object.getEnumValueId();
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: // managed object id
            return object.getManagedObjectID();
        case OBJECT_ID_ATTRIBUTE_ID: // object id
            return object.getObjectId();
        case PROPERTY_ID_ATTRIBUTE_ID: // property id
            return object.getPropertyId();
        default:
            return super.getInt32AttributeValue(object,attributeId);
        }
    }

}

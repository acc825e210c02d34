/*
 * Describes the float value change request type for the reflection layer: its names, numeric class
 * id, parent class, member list, and how to allocate instances and read or write the float value
 * by attribute id. CLASS_DEFINITION is the shared instance that
 * FloatValueChangeRequestBase.getDefinition returns. The value attribute definition is created
 * lazily into a static field. Ids that the switch methods do not match are passed to the parent
 * class.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class FloatValueChangeRequestClass<T extends FloatValueChangeRequest>
extends AttributeValueChangeRequestClass<T> {

    public static final String CLASS_NAME = "float_value_change_request" ;
    public static final String FULL_CLASS_NAME = ("ramona_protocol." + CLASS_NAME) ;
    public static final int CLASS_ID =(92) ;

    public static final FloatValueChangeRequestClass<FloatValueChangeRequest> CLASS_DEFINITION = new FloatValueChangeRequestClass<>() ;

    private FloatValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID) ;
    }

    protected FloatValueChangeRequestClass(final String className, final int classID) {
        super(className, classID);
    }

    @Override
    public void initParentClass() {
        setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION) ;
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> definitionOut) {
        super.doAddMembers(definitionOut) ;
        // Inherited members come first in the list, followed by the value attribute.
        addMember(getValueAttributeDefinition(), definitionOut) ;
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
    public java.lang.Class<? extends FloatValueChangeRequest> getJavaClass() {
        return FloatValueChangeRequest.class ;
    }
    @Override
    public String getCategory() { return "requests" ; }
    @Override
    protected FloatValueChangeRequest allocate() {
        // Returns an instance whose value stays 0.0 until it is set, for example through
        // initFloatAttributeValue.
        return new FloatValueChangeRequest() ;
    }

    // ==========================================================================
    // Member definition access methods

    public static final String VALUE_ATTRIBUTE_NAME = "value" ;
    public static final int VALUE_ATTRIBUTE_ID =(77) ;
    public FloatAttributeDefinition getValueAttributeDefinition(){
        // Built on the first call and cached in the static field, so later calls return the same
        // definition.
        if (VALUE_DEFINITION == null) {
            VALUE_DEFINITION = new FloatAttributeDefinition(
                    VALUE_ATTRIBUTE_NAME ,
                    VALUE_ATTRIBUTE_ID ,
                    FloatValueChangeRequestClass.CLASS_DEFINITION,
                    null,
                    264, // property flags
                    null,
                    null
                    ) ;
        }
        assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
        return VALUE_DEFINITION ;
    }

    /**
     * Static initializers run in textual order, so this null assignment runs after
     * CLASS_DEFINITION has been constructed.
     */
    private static FloatAttributeDefinition VALUE_DEFINITION = null;

    // ==========================================================================
    // Virtual method implementations to retrieve values/objects from remaining member definitions

    @Override
    protected void initFloatAttributeValue(final T object,
            final int attributeID,
            final float value) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeID != 0);
        // Only VALUE_ATTRIBUTE_ID (77) is stored here; any other id leaves the switch and is
        // handled by the parent.
        switch(attributeID) {
        case VALUE_ATTRIBUTE_ID:
            object.mValue = value;
            return ;
        default:
            break ;
        }
        super.initFloatAttributeValue(object, attributeID, value);
    }

    @Override
    public float getFloatAttributeValue(final T object,
            final int attributeId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        // Attribute id 77 returns the request's float; other ids are answered by the parent.
        switch(attributeId) {
        case VALUE_ATTRIBUTE_ID:
            return object.getValue();
        default:
            return super.getFloatAttributeValue(object,attributeId);
        }
    }

}

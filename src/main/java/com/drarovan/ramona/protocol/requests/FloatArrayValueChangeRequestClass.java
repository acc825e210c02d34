/*
 * Describes the float array value change request type for the reflection layer: its names, numeric
 * class id, parent class, member list, and how to allocate instances and read or write the value
 * array by attribute id. CLASS_DEFINITION is the shared instance that
 * FloatArrayValueChangeRequestBase.getDefinition returns. The value attribute definition is built
 * lazily into a static field. Ids that the switch methods do not match are handed to the parent
 * class.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class FloatArrayValueChangeRequestClass<T extends FloatArrayValueChangeRequest>
        extends AttributeValueChangeRequestClass<T> {

    public static final String CLASS_NAME = "float_array_value_change_request" ;
    public static final String FULL_CLASS_NAME = ("ramona_protocol." + CLASS_NAME) ;
    public static final int CLASS_ID =(49) ;

    public static final FloatArrayValueChangeRequestClass<FloatArrayValueChangeRequest> CLASS_DEFINITION = new FloatArrayValueChangeRequestClass<>() ;

    private FloatArrayValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID) ;
    }

    /**
     * <b>WARNING: This constructor is only for use by Ramona internal generated code.</b>
     * Only use it to create classes that are subclasses of existing Ramona classes.
     */
    protected FloatArrayValueChangeRequestClass(final String className, final int classID) {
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
    public java.lang.Class<? extends FloatArrayValueChangeRequest> getJavaClass() {
        return FloatArrayValueChangeRequest.class ;
    }
    @Override
    public String getCategory() { return "requests" ; }
    @Override
    protected FloatArrayValueChangeRequest allocate() {
        // Returns an instance whose value is null until it is set, for example through
        // initFloatArrayAttributeValue.
        return new FloatArrayValueChangeRequest() ;
    }

    // ==========================================================================
    // Member definition access methods

    public static final String VALUE_ATTRIBUTE_NAME = "value" ;
    public static final int VALUE_ATTRIBUTE_ID =(47) ;
    public FloatArrayAttributeDefinition getValueAttributeDefinition(){
        // Built on the first call and cached in a static field, so every later call returns the
        // same definition.
        if (VALUE_DEFINITION == null) {
            VALUE_DEFINITION = new FloatArrayAttributeDefinition(
                    VALUE_ATTRIBUTE_NAME ,
                    VALUE_ATTRIBUTE_ID ,
                    FloatArrayValueChangeRequestClass.CLASS_DEFINITION,
                    264 // property flags
                    ) ;
        }
        assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
        return VALUE_DEFINITION ;
    }

    /**
     * Static initializers run in textual order, so this null assignment runs after
     * CLASS_DEFINITION has been constructed.
     */
    private static FloatArrayAttributeDefinition VALUE_DEFINITION = null;

    // ==========================================================================
    // Virtual method implementations to retrieve values/objects from remaining member definitions

    @Override
    protected void initFloatArrayAttributeValue(final T object,
            final int attributeID,
            final float[] value) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeID != 0);
        // Only VALUE_ATTRIBUTE_ID (47) is handled here, and it stores the array reference as
        // given; any other id leaves the switch and goes to the parent.
        switch(attributeID) {
        case VALUE_ATTRIBUTE_ID:
            object.mValue = value;
            return ;
        default:
            break ;
        }
        super.initFloatArrayAttributeValue(object, attributeID, value);
    }

    @Override
    public float[] getFloatArrayAttributeValue(final T object,
            final int attributeId) {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        // Attribute id 47 returns the request's array; other ids are answered by the parent.
        switch(attributeId) {
        case VALUE_ATTRIBUTE_ID:
            return object.getValue();
        default:
            return super.getFloatArrayAttributeValue(object,attributeId);
        }
    }

}

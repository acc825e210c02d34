/*
 * Describes the int32 value change request to the reflection layer: its names, IDs, parent class
 * and the one "value" member it adds. CLASS_DEFINITION is the single shared instance, and the
 * lazily built value definition is added after the parent's members. The two switch methods read
 * and write int attributes by ID. The value and the inherited object and property IDs are served
 * from fields, and every other ID is passed to the parent.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class Int32ValueChangeRequestClass<T extends Int32ValueChangeRequest> extends AttributeValueChangeRequestClass<T> {

    public static final String CLASS_NAME = "int32_value_change_request";

    public static final String FULL_CLASS_NAME = "ramona_protocol.int32_value_change_request";

    public static final int CLASS_ID = 73;

    /**
     * This is built during static initialisation, before the null initialiser of VALUE_DEFINITION
     * below runs, because static fields initialise in textual order. VALUE_DEFINITION is therefore
     * null once class initialisation ends.
     */
    public static final Int32ValueChangeRequestClass<Int32ValueChangeRequest> CLASS_DEFINITION = 
            new Int32ValueChangeRequestClass<>();

    public static final String VALUE_ATTRIBUTE_NAME = "value";

    public static final int VALUE_ATTRIBUTE_ID = 63;

    /**
     * Built on the first call to getValueAttributeDefinition and then shared through this static
     * field.
     */
    private static Int32AttributeDefinition VALUE_DEFINITION = null;

    private Int32ValueChangeRequestClass() {

        super(CLASS_NAME, CLASS_ID);
    }

    protected Int32ValueChangeRequestClass(String className, int classId) {

        super(className, classId);
    }

    @Override
    public void initParentClass() {

        setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> memberDefinitions) {
    
        // The parent's members go in before the value member.
        super.doAddMembers(memberDefinitions);
        
        addMember(getValueAttributeDefinition(), memberDefinitions);
    }

    @Override
    public void addInvariants() {

        super.addInvariants();
    }

    @Override
    public Class<? extends Int32ValueChangeRequest> getJavaClass() {
    
        return Int32ValueChangeRequest.class;
    }

    @Override
    protected Int32ValueChangeRequest allocate() {

        return new Int32ValueChangeRequest();
    }

    @Override
    public boolean isAbstract() {
    
        return false;
    }

    @Override
    public String getCategory() {
    
        return "requests";
    }

    public Int32AttributeDefinition getValueAttributeDefinition() {
    
        // Passes Integer.MIN_VALUE and Integer.MAX_VALUE, the full int range, as the last two
        // arguments, and names CLASS_DEFINITION as owner.
        if (VALUE_DEFINITION == null)
        {
            VALUE_DEFINITION = 
                    new Int32AttributeDefinition(
                            VALUE_ATTRIBUTE_NAME, 
                            VALUE_ATTRIBUTE_ID, 
                            CLASS_DEFINITION, 
                            null, 
                            264,
                            Integer.MIN_VALUE,
                            Integer.MAX_VALUE
                    );
        }

        assert RamonaProtocolModule.check(VALUE_DEFINITION!=null);

        return VALUE_DEFINITION;
    }

    @Override
    protected void initInt32AttributeValue(T object, int id, int value) {
    
        // ID 0 is rejected by assertion. Case labels must be distinct constants, so
        // VALUE_ATTRIBUTE_ID, 63, can't equal either inherited ID without a compile error. For
        // example, id 63 sets mValue, and any ID without a case goes to the parent.
        assert RamonaProtocolModule.check(object!=null);
        assert RamonaProtocolModule.check(id!=0);

        switch (id)
        {
        // The object and property IDs are written straight into inherited fields here instead of
        // going through the superclass.
        case OBJECT_ID_ATTRIBUTE_ID: object.mObjectId = value; break;
        case VALUE_ATTRIBUTE_ID: object.mValue = value; break;
        case PROPERTY_ID_ATTRIBUTE_ID: object.mPropertyId = value; break;
        default: super.initInt32AttributeValue(object, id, value); break;
        }    
    }

    @Override
    public int getInt32AttributeValue(T object, int id) {
    
        // Reads match the writes above for 63 and for the inherited object and property IDs. The
        // ICoreModuleDefinition object ID constant must also differ from these three labels, or
        // the switch will not compile.
        assert RamonaProtocolModule.check(object!=null);
        assert RamonaProtocolModule.check(id!=0);

        switch (id)
        {
        // The managed object ID is readable here but has no case in initInt32AttributeValue, so a
        // write with it goes to the superclass.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: return object.getManagedObjectID();
        case OBJECT_ID_ATTRIBUTE_ID: return object.getObjectId();
        case VALUE_ATTRIBUTE_ID: return object.getValue();
        case PROPERTY_ID_ATTRIBUTE_ID: return object.getPropertyId();
        default: return super.getInt32AttributeValue(object, id);
        }
    }
}

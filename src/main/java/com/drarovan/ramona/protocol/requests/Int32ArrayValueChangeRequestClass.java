/*
 * Describes the int32 array value change request to the reflection layer: its names, IDs, parent
 * class and the one "value" member it adds. CLASS_DEFINITION is the single shared instance. Its
 * members are the parent's list followed by the value definition, which is built lazily. The two
 * switch methods read or write mValue by attribute ID and pass every other ID to the parent.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class Int32ArrayValueChangeRequestClass<T extends Int32ArrayValueChangeRequest> extends AttributeValueChangeRequestClass<T> {

    public static final String CLASS_NAME = "int32_array_value_change_request";

    public static final String FULL_CLASS_NAME = "ramona_protocol.int32_array_value_change_request";

    public static final int CLASS_ID = 57;

    /**
     * This is built during static initialisation, before the null initialiser of VALUE_DEFINITION
     * below runs, because static fields initialise in textual order. VALUE_DEFINITION is therefore
     * null once class initialisation ends.
     */
    public static final Int32ArrayValueChangeRequestClass<Int32ArrayValueChangeRequest> CLASS_DEFINITION = 
            new Int32ArrayValueChangeRequestClass<>();

    public static final String VALUE_ATTRIBUTE_NAME = "value";

    public static final int VALUE_ATTRIBUTE_ID = 51;

    /**
     * Built on the first call to getValueAttributeDefinition and then reused, since the field is
     * static and shared by every definition instance.
     */
    private static Int32ArrayAttributeDefinition VALUE_DEFINITION = null;

    private Int32ArrayValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected Int32ArrayValueChangeRequestClass(String className, int classId) {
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
    public Class<? extends Int32ArrayValueChangeRequest> getJavaClass() {
    
        return Int32ArrayValueChangeRequest.class;
    }

    @Override
    protected Int32ArrayValueChangeRequest allocate() {

        return new Int32ArrayValueChangeRequest();
    }

    @Override
    public boolean isAbstract() {
    
        return false;
    }

    @Override
    public String getCategory() {
    
        return "requests";
    }

    public Int32ArrayAttributeDefinition getValueAttributeDefinition() {
    
        // The new definition names CLASS_DEFINITION as its owner.
        if (VALUE_DEFINITION == null)
        {
            VALUE_DEFINITION = 
                    new Int32ArrayAttributeDefinition(
                            VALUE_ATTRIBUTE_NAME, 
                            VALUE_ATTRIBUTE_ID, 
                            CLASS_DEFINITION, 
                            264
                    );
        }

        assert RamonaProtocolModule.check(VALUE_DEFINITION!=null);

        return VALUE_DEFINITION;
    }

    @Override
    protected void initInt32ArrayAttributeValue(T object, int id, int[] value) {
    
        // ID 0 is rejected by assertion. VALUE_ATTRIBUTE_ID, 51, writes mValue directly, and any
        // other ID is passed to the parent.
        assert RamonaProtocolModule.check(object!=null);
        assert RamonaProtocolModule.check(id!=0);

        switch (id)
        {
        case VALUE_ATTRIBUTE_ID: object.mValue = value; break;
        default: super.initInt32ArrayAttributeValue(object, id, value); break;
        }
    }

    @Override
    public int[] getInt32ArrayAttributeValue(T object, int id) {
    
        // Reads mirror the writes above: ID 51 returns getValue, and other IDs go to the parent.
        assert RamonaProtocolModule.check(object!=null);
        assert RamonaProtocolModule.check(id!=0);

        switch (id)
        {
        case VALUE_ATTRIBUTE_ID: return object.getValue();
        default: return super.getInt32ArrayAttributeValue(object, id);
        }
    }
}

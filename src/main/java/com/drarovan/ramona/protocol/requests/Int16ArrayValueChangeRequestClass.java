/*
 * Describes the int16 array value change request to the reflection layer: its names, IDs, parent
 * class and the one "value" member it adds. CLASS_DEFINITION is the single shared instance. Its
 * members are the parent's list followed by the value definition, which is built lazily. The two
 * switch methods read or write mValue by attribute ID and pass every other ID to the parent.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class Int16ArrayValueChangeRequestClass<T extends Int16ArrayValueChangeRequest> extends AttributeValueChangeRequestClass<T> {

    public static final String CLASS_NAME = "int16_array_value_change_request";

    public static final String FULL_CLASS_NAME = "ramona_protocol.int16_array_value_change_request";

    public static final int CLASS_ID = 61;

    /**
     * This is built during static initialisation, before the null initialiser of VALUE_DEFINITION
     * below runs, because static fields initialise in textual order. VALUE_DEFINITION is therefore
     * null once class initialisation ends.
     */
    public static final Int16ArrayValueChangeRequestClass<Int16ArrayValueChangeRequest> CLASS_DEFINITION = 
            new Int16ArrayValueChangeRequestClass<>();

    public static final String VALUE_ATTRIBUTE_NAME = "value";

    public static final int VALUE_ATTRIBUTE_ID = 54;

    /**
     * Built on the first call to getValueAttributeDefinition and then reused, since the field is
     * static and shared by every definition instance.
     */
    private static Int16ArrayAttributeDefinition VALUE_DEFINITION = null;

    private Int16ArrayValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected Int16ArrayValueChangeRequestClass(String className, int classId) {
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
    public Class<? extends Int16ArrayValueChangeRequest> getJavaClass() {
    
        return Int16ArrayValueChangeRequest.class;
    }

    @Override
    protected Int16ArrayValueChangeRequest allocate() {

        return new Int16ArrayValueChangeRequest();
    }

    @Override
    public boolean isAbstract() {
    
        return false;
    }

    @Override
    public String getCategory() {
    
        return "requests";
    }

    public Int16ArrayAttributeDefinition getValueAttributeDefinition() {
    
        // The new definition names CLASS_DEFINITION as its owner.
        if (VALUE_DEFINITION == null)
        {
            VALUE_DEFINITION = 
                    new Int16ArrayAttributeDefinition(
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
    protected void initInt16ArrayAttributeValue(T object, int id, short[] value) {
    
        // ID 0 is rejected by assertion. VALUE_ATTRIBUTE_ID, 54, writes mValue directly, and any
        // other ID is passed to the parent.
        assert RamonaProtocolModule.check(object!=null);
        assert RamonaProtocolModule.check(id!=0);

        switch (id)
        {
        case VALUE_ATTRIBUTE_ID: object.mValue = value; break;
        default: super.initInt16ArrayAttributeValue(object, id, value); break;
        }
    }

    @Override
    public short[] getInt16ArrayAttributeValue(T object, int id) {
    
        // Reads mirror the writes above: ID 54 returns getValue, and other IDs go to the parent.
        assert RamonaProtocolModule.check(object!=null);
        assert RamonaProtocolModule.check(id!=0);

        switch (id)
        {
        case VALUE_ATTRIBUTE_ID: return object.getValue();
        default: return super.getInt16ArrayAttributeValue(object, id);
        }
    }
}

/*
 * Describes int64-array value-change requests to the reflection layer through one shared
 * definition object, CLASS_DEFINITION. That definition names
 * AttributeValueChangeRequestClass.CLASS_DEFINITION as its parent, lists the parent's members
 * before its own "value" attribute, and creates blank Int64ArrayValueChangeRequest instances
 * through allocate. Reads and writes of int64-array attributes arrive with an attribute id: the id
 * of "value" is served from the request's mValue field, and every other id is passed up to the
 * parent definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class Int64ArrayValueChangeRequestClass<T extends Int64ArrayValueChangeRequest> extends AttributeValueChangeRequestClass<T>
{
    public static final String CLASS_NAME = "int64_array_value_change_request";
    
    public static final String FULL_CLASS_NAME = "ramona_protocol.int64_array_value_change_request";
    
    /**
     * The private constructor hands this id to the parent constructor, and the constant shadows
     * the parent's constant of the same name.
     */
    @SuppressWarnings("hiding")
    public static final int CLASS_ID = 47;
    
    private Int64ArrayValueChangeRequestClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass definition register under its own name and id while reusing this member
     * layout.
     */
    protected Int64ArrayValueChangeRequestClass(String aName, int anId)
    {
        super(aName, anId);
    }
    
    public static final Int64ArrayValueChangeRequestClass<Int64ArrayValueChangeRequest> CLASS_DEFINITION = new Int64ArrayValueChangeRequestClass<>();
    
    @Override
    public void initParentClass()
    {
        setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> aList)
    {
        // The parent is called first, so inherited members are added before "value".
        super.doAddMembers(aList);
        addMember(getValueAttributeDefinition(), aList);
    }
    
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends Int64ArrayValueChangeRequest> getJavaClass()
    {
        return Int64ArrayValueChangeRequest.class;
    }
    
    @Override
    protected Int64ArrayValueChangeRequest allocate()
    {
        return new Int64ArrayValueChangeRequest();
    }
    
    @Override
    public boolean isAbstract()
    {
        return false;
    }
    
    @Override
    public String getCategory()
    {
        return "requests";
    }
    
    public static final String VALUE_ATTRIBUTE_NAME = "value";
    
    @SuppressWarnings("hiding")
    public static final int VALUE_ATTRIBUTE_ID = 45;
    
    /**
     * Built on the first call to getValueAttributeDefinition and reused afterwards. Because the
     * field is static, this definition and any subclass definition share it.
     */
    private static Int64ArrayAttributeDefinition VALUE_DEFINITION = null;
    
    public Int64ArrayAttributeDefinition getValueAttributeDefinition()
    {
        if(VALUE_DEFINITION == null)
        {
            @SuppressWarnings("synthetic-access")
            //@formatter:off
            Int64ArrayAttributeDefinition vD =
                new Int64ArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 264);
            //@formatter:on
            
            VALUE_DEFINITION = vD;
        }

        assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
        return VALUE_DEFINITION;
    }
    
    /**
     * Stores the array reference itself, not a copy. Attribute id 45 sets mValue; any other id
     * goes to the parent, which owns the inherited attributes.
     */
    @Override
    protected void initInt64ArrayAttributeValue(T anObject, int anAttributeId, long[] aValue)
    {
        assert RamonaProtocolModule.check(anObject != null);
        assert RamonaProtocolModule.check(anAttributeId != 0);
        
        switch(anAttributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                anObject.mValue = aValue;
                break;
            default:
                super.initInt64ArrayAttributeValue(anObject, anAttributeId, aValue);
                break;
        }
    }
    
    /**
     * Mirrors initInt64ArrayAttributeValue: id 45 returns getValue(), and any other id is answered
     * by the parent.
     */
    @Override
    public long[] getInt64ArrayAttributeValue(T anObject, int anAttributeId)
    {
        assert RamonaProtocolModule.check(anObject != null);
        assert RamonaProtocolModule.check(anAttributeId != 0);
        
        switch(anAttributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                return anObject.getValue();
            default:
                return super.getInt64ArrayAttributeValue(anObject, anAttributeId);
        }
    }
}

/*
 * Describes 64-bit integer value-change requests to the reflection layer through one shared
 * definition object, CLASS_DEFINITION. Its parent is
 * AttributeValueChangeRequestClass.CLASS_DEFINITION, whose members are listed before the "value"
 * attribute, and allocate supplies blank Int64ValueChangeRequest instances. Int64 attribute reads
 * and writes are routed by attribute id: the "value" id maps to the request's mValue field, and
 * any other id is left to the parent definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class Int64ValueChangeRequestClass<T extends Int64ValueChangeRequest> extends AttributeValueChangeRequestClass<T>
{
    public static final String CLASS_NAME = "int64_value_change_request";
    
    public static final String FULL_CLASS_NAME = "ramona_protocol.int64_value_change_request";
    
    /**
     * The private constructor hands this id to the parent constructor, and the constant shadows
     * the parent's constant of the same name.
     */
    @SuppressWarnings("hiding")
    public static final int CLASS_ID = 43;
    
    private Int64ValueChangeRequestClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * For subclass definitions that reuse this member layout under their own name and id.
     */
    protected Int64ValueChangeRequestClass(String aName, int anId)
    {
        super(aName, anId);
    }
    
    public static final Int64ValueChangeRequestClass<Int64ValueChangeRequest> CLASS_DEFINITION = new Int64ValueChangeRequestClass<>();
    
    @Override
    public void initParentClass()
    {
        setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> aList)
    {
        // The parent goes first, so inherited members come before "value".
        super.doAddMembers(aList);
        addMember(getValueAttributeDefinition(), aList);
    }
    
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends Int64ValueChangeRequest> getJavaClass()
    {
        return Int64ValueChangeRequest.class;
    }
    
    @Override
    protected Int64ValueChangeRequest allocate()
    {
        return new Int64ValueChangeRequest();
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
    public static final int VALUE_ATTRIBUTE_ID = 40;
    
    /**
     * Created on the first call below and then reused. Because the field is static, this
     * definition and any subclass definition share it.
     */
    private static Int64AttributeDefinition VALUE_DEFINITION = null;
    
    public Int64AttributeDefinition getValueAttributeDefinition()
    {
        if(VALUE_DEFINITION == null)
        {
            // The allowed range runs from Long.MIN_VALUE to Long.MAX_VALUE, so any long is
            // accepted as a value.
            @SuppressWarnings("synthetic-access")
            //@formatter:off
            Int64AttributeDefinition vD =
                new Int64AttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Long.MIN_VALUE, Long.MAX_VALUE);
            //@formatter:on
            
            VALUE_DEFINITION = vD;
        }

        assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
        return VALUE_DEFINITION;
    }
    
    /**
     * Id 40 writes mValue directly; any other id, such as that of an inherited attribute, goes to
     * the parent.
     */
    @Override
    protected void initInt64AttributeValue(T anObject, int anAttributeId, long aValue)
    {
        assert RamonaProtocolModule.check(anObject != null);
        assert RamonaProtocolModule.check(anAttributeId != 0);
        
        switch(anAttributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                anObject.mValue = aValue;
                break;
            default:
                super.initInt64AttributeValue(anObject, anAttributeId, aValue);
                break;
        }
    }
    
    /**
     * Same routing as initInt64AttributeValue: id 40 reads getValue(), and other ids are answered
     * by the parent.
     */
    @Override
    public long getInt64AttributeValue(T anObject, int anAttributeId)
    {
        assert RamonaProtocolModule.check(anObject != null);
        assert RamonaProtocolModule.check(anAttributeId != 0);
        
        switch(anAttributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                return anObject.getValue();
            default:
                return super.getInt64AttributeValue(anObject, anAttributeId);
        }
    }
}

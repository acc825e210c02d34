/*
 * Describes ByteArrayProtocolValue to the reflection layer through one shared CLASS_DEFINITION,
 * which is linked under ProtocolValueClass and contributes a single byte-array attribute with ID
 * 62. Generic init and get calls arrive with an attribute ID. ID 62 reads or writes the object's
 * value directly, and every other ID is handed to the superclass. allocate returns a new instance
 * made with the no-argument constructor.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;

/**
 * @see ByteArrayProtocolValue
 */
public class ByteArrayProtocolValueClass<T extends ByteArrayProtocolValue> extends com.drarovan.ramona.protocol.values.ProtocolValueClass<T>
{
    public final static String CLASS_NAME = "byte_array_protocol_value";
    public final static String FULL_CLASS_NAME = "ramona_protocol.byte_array_protocol_value";
    public final static int CLASS_ID = 72;
    /**
     * Built when the class initialises, through the private constructor; the protected constructor
     * lets subclasses register under their own name and ID.
     */
    public final static ByteArrayProtocolValueClass<ByteArrayProtocolValue> CLASS_DEFINITION = new ByteArrayProtocolValueClass<ByteArrayProtocolValue>();
    
    public final static String VALUE_ATTRIBUTE_NAME = "value";
    public final static int VALUE_ATTRIBUTE_ID = 62;
    
    
    private ByteArrayProtocolValueClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ByteArrayProtocolValueClass(String className, int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(com.drarovan.ramona.protocol.values.ProtocolValueClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(java.util.List<com.drarovan.ramona.reflection.MemberDefinition> allMembers)
    {
        // The superclass runs first, so whatever the parent adds lands in allMembers ahead of the
        // value attribute.
        super.doAddMembers(allMembers);
        ByteArrayAttributeDefinition valueAttribute = getValueAttributeDefinition();
        addMember(valueAttribute , allMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends ByteArrayProtocolValue> getJavaClass()
    {
        return ByteArrayProtocolValue.class;
    }

    @Override
    protected ByteArrayProtocolValue allocate()
    { return new ByteArrayProtocolValue(); }

    @Override
    public boolean isAbstract()
    {
        return false; 
    }
    
    @Override
    public String getCategory()
    { return "values"; }

    /**
     * Static, so one definition is shared by this class and every subclass instance; it stays null
     * until getValueAttributeDefinition is first called.
     */
    private static ByteArrayAttributeDefinition VALUE_DEFINITION = null;
    public ByteArrayAttributeDefinition getValueAttributeDefinition()
    { 
        // Created on first use and reused afterwards, always owned by CLASS_DEFINITION even when a
        // subclass instance asks for it.
        if (VALUE_DEFINITION == null)
        { VALUE_DEFINITION = new ByteArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 264); }
        assert RamonaProtocolModule.check(VALUE_DEFINITION != null); 
        return VALUE_DEFINITION;
    }

    @Override
    protected void initByteArrayAttributeValue(T object, int attributeId, byte[] value)
    {
        // These checks run only when Java assertions are enabled; without them a null object fails
        // with NullPointerException on the assignment below, and ID 0 falls through to the
        // superclass.
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            // Any other ID is passed on to the superclass.
            case VALUE_ATTRIBUTE_ID:
                // The array reference is stored as given, so later changes the caller makes to
                // that array show through the object.
                object.mValue = value; 
                break;
            default:
                super.initByteArrayAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public byte[] getByteArrayAttributeValue(T object, int attributeId)
    {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                // Reads through the object's getter rather than the field; any ID other than 62 is
                // answered by the superclass.
                return object.getValue(); 
            default:
                return super.getByteArrayAttributeValue(object, attributeId);
        }
    }

}

/*
 * Describes ByteProtocolValue to the reflection layer through one shared CLASS_DEFINITION, linked
 * under ProtocolValueClass, with a single value attribute of ID 39 declared as a 32-bit integer.
 * Values cross the generic int interface: init narrows the incoming int to a byte before storing
 * it, and the getter widens it back, so the value attribute always reads within -128 to 127. The
 * getter also answers the core object-ID attribute itself; other IDs go to the superclass.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;

/**
 * @see ByteProtocolValue
 */
public class ByteProtocolValueClass<T extends ByteProtocolValue> extends com.drarovan.ramona.protocol.values.ProtocolValueClass<T>
{
    public final static String CLASS_NAME = "byte_protocol_value";
    public final static String FULL_CLASS_NAME = "ramona_protocol.byte_protocol_value";
    public final static int CLASS_ID = 41;
    /**
     * Built when the class initialises and named as owner of the value attribute, whichever
     * instance asks for that definition.
     */
    public final static ByteProtocolValueClass<ByteProtocolValue> CLASS_DEFINITION = new ByteProtocolValueClass<ByteProtocolValue>();
    
    public final static String VALUE_ATTRIBUTE_NAME = "value";
    public final static int VALUE_ATTRIBUTE_ID = 39;
    
    
    private ByteProtocolValueClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ByteProtocolValueClass(String className, int classId)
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
        // The superclass runs first, so inherited members land in allMembers ahead of the value
        // attribute.
        super.doAddMembers(allMembers);
        Int32AttributeDefinition valueAttribute = getValueAttributeDefinition();
        addMember(valueAttribute , allMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends ByteProtocolValue> getJavaClass()
    {
        return ByteProtocolValue.class;
    }

    @Override
    protected ByteProtocolValue allocate()
    { return new ByteProtocolValue(); }

    @Override
    public boolean isAbstract()
    {
        return false; 
    }
    
    @Override
    public String getCategory()
    { return "values"; }

    /**
     * Static and lazily set, so one definition is shared by this class and every subclass
     * instance.
     */
    private static Int32AttributeDefinition VALUE_DEFINITION = null;
    public Int32AttributeDefinition getValueAttributeDefinition()
    { 
        // -128 and 127 are the limits of a Java byte, matching the narrowing to byte done when the
        // value is stored.
        if (VALUE_DEFINITION == null)
        { VALUE_DEFINITION = new Int32AttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, -128, 127); }
        assert RamonaProtocolModule.check(VALUE_DEFINITION != null); 
        return VALUE_DEFINITION;
    }

    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value)
    {
        // Checked only when assertions are enabled; otherwise a null object throws
        // NullPointerException on the assignment, and ID 0 goes to the superclass.
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                // Narrowing keeps the low eight bits: an incoming 255 is stored as -1, and 128 as
                // -128.
                object.mValue = (byte) value; 
                break;
            default:
                super.initInt32AttributeValue(object, attributeId, value);
        }
    }

    @Override
    public int getInt32AttributeValue(T object, int attributeId)
    {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            // The managed object ID is answered here and never reaches the superclass.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID(); 
            case VALUE_ATTRIBUTE_ID:
                // Widened back from the stored byte with its sign, so a stored -1 returns -1, not
                // 255.
                return object.getValue(); 
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

}

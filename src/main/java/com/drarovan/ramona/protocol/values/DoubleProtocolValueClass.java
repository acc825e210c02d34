/*
 * Describes DoubleProtocolValue to the reflection layer through one shared CLASS_DEFINITION,
 * linked under ProtocolValueClass, with a single double attribute of ID 66. Generic init and get
 * calls carry an attribute ID. ID 66 writes the object's field or reads its getter, and any other
 * ID goes to the superclass. allocate returns an instance still holding 0.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;

/**
 * @see DoubleProtocolValue
 */
public class DoubleProtocolValueClass<T extends DoubleProtocolValue> extends com.drarovan.ramona.protocol.values.ProtocolValueClass<T>
{
    public final static String CLASS_NAME = "double_protocol_value";
    public final static String FULL_CLASS_NAME = "ramona_protocol.double_protocol_value";
    public final static int CLASS_ID = 76;
    /**
     * Built when the class initialises and named as owner of the value attribute, whichever
     * instance asks for it.
     */
    public final static DoubleProtocolValueClass<DoubleProtocolValue> CLASS_DEFINITION = new DoubleProtocolValueClass<DoubleProtocolValue>();
    
    public final static String VALUE_ATTRIBUTE_NAME = "value";
    public final static int VALUE_ATTRIBUTE_ID = 66;
    
    
    private DoubleProtocolValueClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected DoubleProtocolValueClass(String className, int classId)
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
        DoubleAttributeDefinition valueAttribute = getValueAttributeDefinition();
        addMember(valueAttribute , allMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends DoubleProtocolValue> getJavaClass()
    {
        return DoubleProtocolValue.class;
    }

    @Override
    protected DoubleProtocolValue allocate()
    { return new DoubleProtocolValue(); }

    @Override
    public boolean isAbstract()
    {
        return false; 
    }
    
    @Override
    public String getCategory()
    { return "values"; }

    /**
     * Static and lazily set, so this class and all subclass instances share one definition.
     */
    private static DoubleAttributeDefinition VALUE_DEFINITION = null;
    public DoubleAttributeDefinition getValueAttributeDefinition()
    { 
        // Where the byte class passes -128 and 127 in the last two positions, this passes null for
        // both.
        if (VALUE_DEFINITION == null)
        { VALUE_DEFINITION = new DoubleAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, null, null); }
        assert RamonaProtocolModule.check(VALUE_DEFINITION != null); 
        return VALUE_DEFINITION;
    }

    @Override
    protected void initDoubleAttributeValue(T object, int attributeId, double value)
    {
        // Checked only when assertions are enabled; otherwise a null object throws
        // NullPointerException below, and ID 0 goes to the superclass.
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            // Any other ID is passed on to the superclass.
            case VALUE_ATTRIBUTE_ID:
                // The double is stored unchanged; for example, 2.5 passed with ID 66 reads back as
                // 2.5 through getDoubleAttributeValue.
                object.mValue = value; 
                break;
            default:
                super.initDoubleAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public double getDoubleAttributeValue(T object, int attributeId)
    {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                return object.getValue(); 
            default:
                return super.getDoubleAttributeValue(object, attributeId);
        }
    }

}

/*
 * Describes DoubleArrayProtocolValue to the reflection layer through one shared CLASS_DEFINITION,
 * linked under ProtocolValueClass, with a single double-array attribute of ID 31. Generic init and
 * get calls carry an attribute ID. ID 31 writes the object's field or reads its getter, and any
 * other ID goes to the superclass. allocate returns an instance whose array is still null.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;

/**
 * @see DoubleArrayProtocolValue
 */
public class DoubleArrayProtocolValueClass<T extends DoubleArrayProtocolValue> extends com.drarovan.ramona.protocol.values.ProtocolValueClass<T>
{
    public final static String CLASS_NAME = "double_array_protocol_value";
    public final static String FULL_CLASS_NAME = "ramona_protocol.double_array_protocol_value";
    public final static int CLASS_ID = 31;
    /**
     * Built when the class initialises and named as owner of the value attribute, whichever
     * instance asks for it.
     */
    public final static DoubleArrayProtocolValueClass<DoubleArrayProtocolValue> CLASS_DEFINITION = new DoubleArrayProtocolValueClass<DoubleArrayProtocolValue>();
    
    public final static String VALUE_ATTRIBUTE_NAME = "value";
    /**
     * This equals CLASS_ID in value.
     */
    public final static int VALUE_ATTRIBUTE_ID = 31;
    
    
    private DoubleArrayProtocolValueClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected DoubleArrayProtocolValueClass(String className, int classId)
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
        DoubleArrayAttributeDefinition valueAttribute = getValueAttributeDefinition();
        addMember(valueAttribute , allMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends DoubleArrayProtocolValue> getJavaClass()
    {
        return DoubleArrayProtocolValue.class;
    }

    @Override
    protected DoubleArrayProtocolValue allocate()
    { return new DoubleArrayProtocolValue(); }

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
    private static DoubleArrayAttributeDefinition VALUE_DEFINITION = null;
    public DoubleArrayAttributeDefinition getValueAttributeDefinition()
    { 
        if (VALUE_DEFINITION == null)
        { VALUE_DEFINITION = new DoubleArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 264); }
        assert RamonaProtocolModule.check(VALUE_DEFINITION != null); 
        return VALUE_DEFINITION;
    }

    @Override
    protected void initDoubleArrayAttributeValue(T object, int attributeId, double[] value)
    {
        // Checked only when assertions are enabled; otherwise a null object throws
        // NullPointerException below, and ID 0 goes to the superclass.
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                // Stores the array reference itself, so the object and the caller share one array.
                object.mValue = value; 
                break;
            default:
                super.initDoubleArrayAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public double[] getDoubleArrayAttributeValue(T object, int attributeId)
    {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                // Returns the same array the object holds, which may be null if the value was
                // never set.
                return object.getValue(); 
            default:
                return super.getDoubleArrayAttributeValue(object, attributeId);
        }
    }

}

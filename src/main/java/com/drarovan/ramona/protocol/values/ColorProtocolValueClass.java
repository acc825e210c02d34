/*
 * Describes ColorProtocolValue to the reflection layer through one shared CLASS_DEFINITION, linked
 * under ProtocolValueClass, with a single Color attribute of ID 42. Generic init and get calls
 * carry an attribute ID. ID 42 writes the object's field or reads its getter, and any other ID is
 * passed to the superclass. allocate returns an instance that still holds the base class's default
 * of Color.TRANSPARENT.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;

/**
 * @see ColorProtocolValue
 */
public class ColorProtocolValueClass<T extends ColorProtocolValue> extends com.drarovan.ramona.protocol.values.ProtocolValueClass<T>
{
    public final static String CLASS_NAME = "color_protocol_value";
    public final static String FULL_CLASS_NAME = "ramona_protocol.color_protocol_value";
    public final static int CLASS_ID = 45;
    /**
     * Built when the class initialises and named as owner of the value attribute, whichever
     * instance asks for it.
     */
    public final static ColorProtocolValueClass<ColorProtocolValue> CLASS_DEFINITION = new ColorProtocolValueClass<ColorProtocolValue>();
    
    public final static String VALUE_ATTRIBUTE_NAME = "value";
    public final static int VALUE_ATTRIBUTE_ID = 42;
    
    
    private ColorProtocolValueClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ColorProtocolValueClass(String className, int classId)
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
        ColorAttributeDefinition valueAttribute = getValueAttributeDefinition();
        addMember(valueAttribute , allMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends ColorProtocolValue> getJavaClass()
    {
        return ColorProtocolValue.class;
    }

    @Override
    protected ColorProtocolValue allocate()
    { return new ColorProtocolValue(); }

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
    private static ColorAttributeDefinition VALUE_DEFINITION = null;
    public ColorAttributeDefinition getValueAttributeDefinition()
    { 
        if (VALUE_DEFINITION == null)
        { VALUE_DEFINITION = new ColorAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264); }
        assert RamonaProtocolModule.check(VALUE_DEFINITION != null); 
        return VALUE_DEFINITION;
    }

    @Override
    protected void initColorAttributeValue(T object, int attributeId, com.drarovan.base.color.Color value)
    {
        // Checked only when assertions are enabled; otherwise a null object throws
        // NullPointerException below, and ID 0 goes to the superclass.
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            // Any other ID is passed on to the superclass.
            case VALUE_ATTRIBUTE_ID:
                // The Color reference is stored without a copy or null check.
                object.mValue = value; 
                break;
            default:
                super.initColorAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public com.drarovan.base.color.Color getColorAttributeValue(T object, int attributeId)
    {
        assert RamonaProtocolModule.check(object != null);
        assert RamonaProtocolModule.check(attributeId != 0);
        switch (attributeId)
        {
            case VALUE_ATTRIBUTE_ID:
                // Returns the object's getter result; ID 42 is the only one answered here.
                return object.getValue(); 
            default:
                return super.getColorAttributeValue(object, attributeId);
        }
    }

}

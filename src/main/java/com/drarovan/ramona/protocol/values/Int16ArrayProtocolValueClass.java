/*
 * Reflective class definition for int16 array values. A single shared instance supplies the class
 * name and id, registers the parent class and members, allocates instances, and reads or writes
 * the value attribute by id. Attribute access switches on the id: the value attribute is handled
 * here and any other id is passed to ProtocolValueClass. The attribute definition is built on
 * first request and then cached in a static field.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class Int16ArrayProtocolValueClass<T extends Int16ArrayProtocolValue> extends ProtocolValueClass<T>
{

public static final String CLASS_NAME = "int16_array_protocol_value";

public static final String FULL_CLASS_NAME = "ramona_protocol.int16_array_protocol_value";

public static final int CLASS_ID = 0x5B;

/**
 * Shared singleton that Int16ArrayProtocolValueBase.getDefinition returns for every instance.
 */
public static final Int16ArrayProtocolValueClass<Int16ArrayProtocolValue> CLASS_DEFINITION = new Int16ArrayProtocolValueClass<>();

public static final String VALUE_ATTRIBUTE_NAME = "value";

public static final int VALUE_ATTRIBUTE_ID = 0x4C;

/**
 * Stays null until getValueAttributeDefinition first runs, which then caches it here.
 */
private static Int16ArrayAttributeDefinition VALUE_DEFINITION = null;

private Int16ArrayProtocolValueClass()
{
super(CLASS_NAME, CLASS_ID);
}

/**
 * Lets subclasses register the definition under a different name and class id.
 */
protected Int16ArrayProtocolValueClass(String name, int classId)
{
super(name, classId);
}

@Override
public void initParentClass()
{
setParentClass(ProtocolValueClass.CLASS_DEFINITION);
}

@Override
protected void doAddMembers(List<MemberDefinition> memberList)
{
super.doAddMembers(memberList);
// The parent's members are added first, so the value attribute comes after them in the list.
addMember(getValueAttributeDefinition(), memberList);
}

@Override
public void addInvariants()
{
super.addInvariants();
}

@Override
public Class<? extends Int16ArrayProtocolValue> getJavaClass()
{
return Int16ArrayProtocolValue.class;
}

@Override
protected Int16ArrayProtocolValue allocate()
{
// Returns an uninitialized instance whose payload stays null until it is set.
return new Int16ArrayProtocolValue();
}

@Override
public boolean isAbstract()
{
return false;
}

@Override
public String getCategory()
{
return "values";
}

public Int16ArrayAttributeDefinition getValueAttributeDefinition()
{
if (VALUE_DEFINITION == null)
VALUE_DEFINITION = new Int16ArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0x108);
assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
return VALUE_DEFINITION;
}

@Override
protected void initInt16ArrayAttributeValue(T object, int attributeId, short[] attributeValue)
{
// These checks run only with assertions enabled; attribute id 0 is rejected.
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
// For example, id 0x4C stores the array directly into the field, and any other id is passed to the
// superclass.
switch(attributeId)
{
case VALUE_ATTRIBUTE_ID:
{
object.mValue = attributeValue;
break;
}
default:
{
super.initInt16ArrayAttributeValue(object, attributeId, attributeValue);
break;
}
}
}

@Override
public short[] getInt16ArrayAttributeValue(T object, int attributeId)
{
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
switch(attributeId)
{
case VALUE_ATTRIBUTE_ID:
{
// Reads through getValue, so an override of getValue in a subclass is honoured.
return object.getValue();
}
default:
{
return super.getInt16ArrayAttributeValue(object, attributeId);
}
}
}

}

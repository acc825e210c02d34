/*
 * Reflective class definition for 16-bit integer values, which exposes the short payload as an int
 * attribute bounded to the short range. A shared singleton registers the parent class and members,
 * allocates instances, and routes attribute reads and writes by id, passing unknown ids to
 * ProtocolValueClass. Reads also answer the managed object id attribute.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class Int16ProtocolValueClass<T extends Int16ProtocolValue> extends ProtocolValueClass<T>
{

public static final String CLASS_NAME = "int16_protocol_value";

public static final String FULL_CLASS_NAME = "ramona_protocol.int16_protocol_value";

public static final int CLASS_ID = 0x60;

/**
 * Shared singleton that Int16ProtocolValueBase.getDefinition returns for every instance.
 */
public static final Int16ProtocolValueClass<Int16ProtocolValue> CLASS_DEFINITION = new Int16ProtocolValueClass<>();

public static final String VALUE_ATTRIBUTE_NAME = "value";

public static final int VALUE_ATTRIBUTE_ID = 0x4F;

/**
 * Stays null until getValueAttributeDefinition first runs, which then caches it here.
 */
private static Int32AttributeDefinition VALUE_DEFINITION = null;

private Int16ProtocolValueClass()
{
super(CLASS_NAME, CLASS_ID);
}

/**
 * Lets subclasses register the definition under a different name and class id.
 */
protected Int16ProtocolValueClass(String name, int classId)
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
public Class<? extends Int16ProtocolValue> getJavaClass()
{
return Int16ProtocolValue.class;
}

@Override
protected Int16ProtocolValue allocate()
{
// Returns an uninitialized instance whose value is 0 until it is set.
return new Int16ProtocolValue();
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

public Int32AttributeDefinition getValueAttributeDefinition()
{
// Built on the first call and cached; the bounds Short.MIN_VALUE and Short.MAX_VALUE give the
// range -32768 to 32767 that a short can hold.
if (VALUE_DEFINITION == null)
VALUE_DEFINITION = new Int32AttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 0x108, Short.MIN_VALUE, Short.MAX_VALUE);
assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
return VALUE_DEFINITION;
}

@Override
protected void initInt32AttributeValue(T object, int attributeId, int attributeValue)
{
// These checks run only with assertions enabled; attribute id 0 is rejected.
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
switch(attributeId)
{
case VALUE_ATTRIBUTE_ID:
{
// Narrows without a range check here, so 32768 would be stored as -32768.
object.mValue = (short) attributeValue;
break;
}
default:
{
super.initInt32AttributeValue(object, attributeId, attributeValue);
break;
}
}
}

@Override
public int getInt32AttributeValue(T object, int attributeId)
{
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
// Case labels must stay distinct; a clash between the two ids would not compile.
switch(attributeId)
{
// managed object id attribute
case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
{
return object.getManagedObjectID();
}
case VALUE_ATTRIBUTE_ID:
{
// getValue widens the stored short back to int, so a stored -5 reads as -5.
return object.getValue();
}
default:
{
// Any other id, such as an attribute declared by a parent class, is resolved by the superclass.
return super.getInt32AttributeValue(object, attributeId);
}
}
}

}

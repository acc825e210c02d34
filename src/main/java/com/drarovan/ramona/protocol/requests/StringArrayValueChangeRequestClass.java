/*
 * Reflection definition of the string-array value request (class id 70). It names the
 * attribute-value request definition as parent and adds one string-array member, value (id 60),
 * after the parent's members. It creates instances and routes string-array reads and writes by
 * attribute id. The shared CLASS_DEFINITION is built through the private constructor when the
 * class loads, and the value definition is created lazily with it as owner. Reads and writes for
 * ids other than 60 go to the parent definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;

import java.util.List;

/**
* Class definition of {@link StringArrayValueChangeRequest}, a change request
* that directly sets the value of a String Array attribute to the value
* specified in the {@link StringArrayValueChangeRequestClass#VALUE_ATTRIBUTE_ID
* value} attribute.
*/
public class StringArrayValueChangeRequestClass<T extends StringArrayValueChangeRequest> extends AttributeValueChangeRequestClass<T> 
{
  final static public String CLASS_NAME = "string_array_value_change_request";

  final static public String FULL_CLASS_NAME = "ramona_protocol.string_array_value_change_request";

  final static public int CLASS_ID = 70;

  /**
   * Shared instance, created once through the private constructor when the class is initialised.
   */
  final static public StringArrayValueChangeRequestClass<StringArrayValueChangeRequest> CLASS_DEFINITION = new StringArrayValueChangeRequestClass<StringArrayValueChangeRequest>();

  final static public String VALUE_ATTRIBUTE_NAME = "value";

  final static public int VALUE_ATTRIBUTE_ID = 60;

  /**
   * Null until getValueAttributeDefinition first runs, then reused by every later call.
   */
  private static StringArrayAttributeDefinition VALUE_DEFINITION;

  /**
   * Lets subclass definitions reuse this layout under their own name and id.
   */
  protected StringArrayValueChangeRequestClass(String className, int classId) 
  {
    super(className, classId);
  }

  private StringArrayValueChangeRequestClass() 
  {
    this(CLASS_NAME, CLASS_ID);
  }

  @Override
  public void initParentClass() 
  {
    setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> out) 
  {
    super.doAddMembers(out);
    // Added after super.doAddMembers, so value follows all inherited members in out.
    addMember(getValueAttributeDefinition(), out);
  }

  @Override
  public void addInvariants() 
  {
    // No invariants of its own; only the parent's apply.
    super.addInvariants();
  }

  @Override
  public Class<? extends StringArrayValueChangeRequest> getJavaClass() 
  {
    return StringArrayValueChangeRequest.class;
  }

  @Override
  protected StringArrayValueChangeRequest allocate() 
  {
    // Returns a bare request whose mValue is still null until initStringArrayAttributeValue or the
    // init methods fill it.
    return new StringArrayValueChangeRequest();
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

  public StringArrayAttributeDefinition getValueAttributeDefinition() 
  {
    if (VALUE_DEFINITION == null) 
    {
      // Created on the first call with CLASS_DEFINITION as owner; later calls return the same
      // object.
      VALUE_DEFINITION = new StringArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 264);
    }
    // Runs only when assertions are enabled.
    assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
    return VALUE_DEFINITION;
  }



  @Override
  protected void initStringArrayAttributeValue(T obj, int attributeId, String[] value) 
  {
    assert RamonaProtocolModule.check(obj != null);
    assert RamonaProtocolModule.check(attributeId != 0);
    switch (attributeId) 
    {
      // Example: id 60 with the array {"a","b"} stores that same array reference in mValue; no
      // copy is made.
      case VALUE_ATTRIBUTE_ID :
        obj.mValue = value;
        break;
      default :
        // Ids other than 60 reach the parent's implementation unchanged.
        super.initStringArrayAttributeValue(obj, attributeId, value);
        break;
    }
  }


  @Override
  public String[] getStringArrayAttributeValue(T obj, int attributeId) 
  {
    assert RamonaProtocolModule.check(obj != null);
    assert RamonaProtocolModule.check(attributeId != 0);
    // Same routing as the init switch: value reads getValue, and any other id is answered by the
    // parent.
    switch (attributeId) 
    {
      case VALUE_ATTRIBUTE_ID :
        return obj.getValue();
      default :
        return super.getStringArrayAttributeValue(obj, attributeId);
    }
  }


}

/*
 * Reflection definition of the string value request (class id 22). Its parent is the
 * attribute-value request definition, and it adds one String member, value (id 21), after the
 * inherited members. It creates instances and routes String reads and writes by attribute id. The
 * shared CLASS_DEFINITION is built through the private constructor when the class loads; the value
 * definition is made on first use with it as owner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/** Class definition of {@link StringValueChangeRequest}, a change request
    * that directly sets the value of a String attribute to the value specified
    * in the {@link StringValueChangeRequestClass#VALUE_ATTRIBUTE_ID
    * value} attribute. */
public class StringValueChangeRequestClass<T extends StringValueChangeRequest> extends AttributeValueChangeRequestClass<T>
{
  final static public String CLASS_NAME =
      "string_value_change_request";

  final static public String FULL_CLASS_NAME =
      "ramona_protocol.string_value_change_request";

  final static public int CLASS_ID = 22;

  /**
   * Shared instance, created once through the private constructor during class initialisation.
   */
  final static public StringValueChangeRequestClass<StringValueChangeRequest> CLASS_DEFINITION =
  new StringValueChangeRequestClass<StringValueChangeRequest>();

  final static public String VALUE_ATTRIBUTE_NAME =
      "value";

  final static public int VALUE_ATTRIBUTE_ID = 21;

  /**
   * Null until getValueAttributeDefinition first runs, then cached.
   */
  private static StringAttributeDefinition VALUE_DEFINITION;

  /**
   * Lets subclass definitions keep this layout under their own name and id.
   */
  protected StringValueChangeRequestClass(
    String className,
    int classId)
  {
    super(className, classId);
  }

  private StringValueChangeRequestClass()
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
    // Parent members first, so value comes last in out.
    super.doAddMembers(out);
    addMember(getValueAttributeDefinition(), out);
  }

  @Override
  public void addInvariants()
  {
    // Adds no invariants beyond the parent's.
    super.addInvariants();
  }

  @Override
  public Class<? extends StringValueChangeRequest> getJavaClass()
  {
    return StringValueChangeRequest.class;
  }

  @Override
  protected StringValueChangeRequest allocate()
  {
    // The new request's mValue starts as the empty string set in its base class, not null.
    return new StringValueChangeRequest();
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

  public StringAttributeDefinition getValueAttributeDefinition()
  {
    if (VALUE_DEFINITION == null)
    {
      // Built once with CLASS_DEFINITION as owner; every later call returns this same object.
      VALUE_DEFINITION = new StringAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 264);
    }
    // Evaluated only when assertions are enabled.
    assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
    return VALUE_DEFINITION;
  }


  @Override
  protected void initStringAttributeValue(T obj, int attributeId, String value)
  {
    assert RamonaProtocolModule.check(obj != null);
    assert RamonaProtocolModule.check(attributeId != 0);
    switch (attributeId)
    {
    // Example: id 21 with "abc" stores "abc" in mValue and does not call the parent.
    case VALUE_ATTRIBUTE_ID:
      obj.mValue = value;
      break;
    default:
      // Any other id reaches the parent's implementation unchanged.
      super.initStringAttributeValue(obj, attributeId, value);
      break;
    }
  }


  @Override
  public String getStringAttributeValue(T obj, int attributeId)
  {
    assert RamonaProtocolModule.check(obj != null);
    assert RamonaProtocolModule.check(attributeId != 0);
    // Same routing as the init switch: value reads getValue, and any other id is answered by the
    // parent.
    switch (attributeId)
    {
    case VALUE_ATTRIBUTE_ID:
      return obj.getValue();
    default:
      return super.getStringAttributeValue(obj, attributeId);
    }
  }


}

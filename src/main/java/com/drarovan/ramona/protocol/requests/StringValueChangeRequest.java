/*
 * A request that sets a String attribute on a model object to the string it carries. create builds
 * one through the protected constructor, fills the ids and the value, runs afterConstruction, and
 * then asserts the invariant. updateValue checks that the target member is a string attribute
 * definition. It writes through doSetValue for a thin client and through setValue otherwise.
 * Unlike the string-array request, this one has an expression form: a StringLiteral holding the
 * value.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

/**
* A change request that directly sets the value of a String attribute
* to the value specified in the {@link StringValueChangeRequestClass#VALUE_ATTRIBUTE_ID
* value} attribute.
*/
public class StringValueChangeRequest extends StringValueChangeRequestBase implements IStringValueChangeRequest
{
  /**
   * Sets the inherited object and attribute ids before the value; the value is stored as passed,
   * with no null check here.
   */
  protected void initStringValueChangeRequest(
    int objectId,
    int attributeId,
    String value
  )
  {
    initAttributeValueChangeRequest(objectId, attributeId);
    initStringValueChangeRequestProperties(value);
  }

  /**
  * This constructor is protected. Use the {@link #create(int, int, String)}
  * static method instead if you are handwriting code.
  */
  protected StringValueChangeRequest()
  {
    super();
  }

  public static StringValueChangeRequest create(
    int objectId,
    int attributeId,
    String value
  )
  {
    StringValueChangeRequest obj = new StringValueChangeRequest();
    obj.initStringValueChangeRequest(objectId, attributeId, value);
    // afterConstruction follows the init call, so it sees every field already set; the invariant
    // assert runs only with assertions enabled.
    obj.afterConstruction();
    assert RamonaClientServerJavaProject.nick(obj.isInvariantValid());
    return obj;
  }

  @Override
  protected void updateValue(
    final ClientOrServer clientOrServer,
    final MemberDefinition memberDef,
    final ModelObject object)
    throws InvalidRequestException
  {
    StringAttributeDefinition attrDef;
    // A member of another kind makes the cast fail. That becomes an InvalidRequestException, with
    // the cast error as its cause.
    try
    {
      attrDef = (StringAttributeDefinition)memberDef;
    }
    catch (ClassCastException cce)
    {
      throw new InvalidRequestException("Incorrect change request type sent for attribute", cce);
    }
    // Thin clients write through doSetValue. Any other caller is asserted not to be a client and
    // goes through setValue.
    if (clientOrServer.isActingAsThinClient())
    {
      attrDef.doSetValue(object, mValue);
    }
    else
    {
      assert RamonaClientServerJavaProject.nick(!clientOrServer.isClient());
      attrDef.setValue(object, mValue);
    }
  }

  @Override
  protected Expression getValueAsExpression(ClientOrServer clientOrServer, Property<?> property)
  {
    // The literal wraps the current mValue, so the expression carries the same string that
    // updateValue would write.
    return new StringLiteral(mValue);
  }
}

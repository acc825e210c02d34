/*
 * A request that sets a string-array attribute on a model object to the array it carries. create
 * builds one through the protected constructor, fills the object id, attribute id and value, calls
 * afterConstruction, and then asserts the invariant. updateValue casts the target member to a
 * string-array attribute definition. It writes mValue through doSetValue when acting as a thin
 * client, or through setValue otherwise. The request has no expression form: getValueAsExpression
 * always throws UnsupportedOperationException.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;

/**
* A change request that directly sets the value of a String Array attribute
* to the value specified in the {@link StringArrayValueChangeRequestClass#VALUE_ATTRIBUTE_ID
* value} attribute.
*/
public class StringArrayValueChangeRequest extends StringArrayValueChangeRequestBase implements IStringArrayValueChangeRequest
{
  /**
  * This constructor is protected. Use the
  * {@link #create(int, int, String[])}
  * static method instead if you are handwriting code.
  */
  protected StringArrayValueChangeRequest()
  {
    super();
  }

  /**
   * Fills the inherited ids first, then the value. The array reference is stored as given, not
   * copied, so later changes to the caller's array show in the request.
   */
  final protected void initStringArrayValueChangeRequest(
    int objectId,
    int attributeId,
    String[] value
  )
  {
    initAttributeValueChangeRequest(objectId, attributeId);
    initStringArrayValueChangeRequestProperties(value);
  }

  public static StringArrayValueChangeRequest create(
    int objectId,
    int attributeId,
    String[] value
  )
  {
    StringArrayValueChangeRequest obj = new StringArrayValueChangeRequest();
    obj.initStringArrayValueChangeRequest(objectId, attributeId, value);
    // afterConstruction runs only once every field is set; the invariant check after it runs only
    // with assertions enabled.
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
    StringArrayAttributeDefinition attrDef;
    // A member of any other kind makes the cast fail. That is reported as an
    // InvalidRequestException, with the cast error kept as its cause.
    try
    {
      attrDef = (StringArrayAttributeDefinition)memberDef;
    }
    catch (ClassCastException cce)
    {
      throw new InvalidRequestException("Incorrect change request type sent for attribute", cce);
    }
    // Thin clients write through doSetValue. Any other caller is asserted not to be a client and
    // writes through setValue.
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
    throw new UnsupportedOperationException();
  }

}

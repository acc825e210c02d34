/*
 * Change request that clears a relationship of an object by pointing it at null. It carries only
 * the inherited object and relationship ids. create fills those ids, calls the empty properties
 * init, then runs afterConstruction and the invariant assert. Its new value is null, and its
 * expression form is a NullValueExpression.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.NullValueExpression;
import com.drarovan.ramona.protocol.ClientOrServer;

public class SetPointerValueToNullChangeRequest extends SetPointerValueToNullChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISetPointerValueToNullChangeRequest
{
   public static SetPointerValueToNullChangeRequest create(int pObjectId, int pRelationshipId)
   {
      SetPointerValueToNullChangeRequest lNewObject = new SetPointerValueToNullChangeRequest();
      lNewObject.initSetPointerValueToNullChangeRequest(pObjectId, pRelationshipId);
      lNewObject.afterConstruction();
      assert RamonaClientServerJavaProject.nick(lNewObject.isInvariantValid());
      return lNewObject;
   }
   
   protected SetPointerValueToNullChangeRequest()
   {
   
   }
   
   protected final void initSetPointerValueToNullChangeRequest(int pObjectId, int pRelationshipId)
   {
      super.initSetPointerValueChangeRequest(pObjectId, pRelationshipId);
      // Has nothing to set, since this request adds no fields beyond the ids.
      initSetPointerValueToNullChangeRequestProperties();
   }
   
   @Override
   protected ModelObject getNewValue(ClientOrServer pClientOrServer)
   {
      // Needs no lookup, so this cannot fail and declares no InvalidRequestException.
      return null;
   }
   
   @Override
   protected Expression getValueAsExpression(ClientOrServer pClientOrServer, Property<?> pProperty)
   {
      // Builds a new expression object on each call.
      return new NullValueExpression();
   }
}

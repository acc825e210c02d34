/*
 * Change request that points a relationship of a source object at an existing target object,
 * identified by id. create sets the inherited source and relationship ids, asserts that the target
 * id is not zero, stores it, then runs afterConstruction and the invariant assert. When the
 * request is applied, getNewValue looks the target up by id on the receiving client or server and
 * rejects the request if it is absent. getValueAsExpression turns the same target into a path
 * expression from the object manager's root object.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.RamonaUtilities;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;

public class SetPointerValueToObjectChangeRequest extends SetPointerValueToObjectChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISetPointerValueToObjectChangeRequest
{
   public static SetPointerValueToObjectChangeRequest create(int pSourceObjectId, int pRelationshipId, int pTargetObjectId)
   {
      SetPointerValueToObjectChangeRequest lNewObject = new SetPointerValueToObjectChangeRequest();
      lNewObject.initSetPointerValueToObjectChangeRequest(pSourceObjectId, pRelationshipId, pTargetObjectId);
      lNewObject.afterConstruction();
      assert RamonaClientServerJavaProject.nick(lNewObject.isInvariantValid());
      return lNewObject;
   }
   
   protected SetPointerValueToObjectChangeRequest()
   {
   
   }
   
   protected final void initSetPointerValueToObjectChangeRequest(int pSourceObjectId, int pRelationshipId, int pTargetObjectId)
   {
      super.initSetPointerValueChangeRequest(pSourceObjectId, pRelationshipId);
      // A zero target id is rejected only when assertions are enabled; with them off it is stored,
      // and the later lookup decides.
      assert RamonaClientServerJavaProject.nick(pTargetObjectId != 0);
      initSetPointerValueToObjectChangeRequestProperties(pTargetObjectId);
   }
   
   @Override
   protected ModelObject getNewValue(ClientOrServer pClientOrServer) throws InvalidRequestException
   {
      final ModelObject lTargetObject = pClientOrServer.getObjectWithId(mToObjectId);
      
      // A missing target makes the request invalid rather than clearing the pointer; for example,
      // an absent id 7 gives "Object with id 7 not found".
      if (lTargetObject == null) throw new InvalidRequestException("Object with id " + mToObjectId + " not found");
      
      return lTargetObject;
   }
   
   @Override
   protected Expression getValueAsExpression(ClientOrServer pClientOrServer, Property<?> pProperty)
   {
      // The target is looked up again here rather than shared with getNewValue, so each method can
      // be called on its own.
      final ModelObject lTargetObject = pClientOrServer.getObjectWithId(mToObjectId);
      
      return RamonaUtilities.getPathAsExpression(lTargetObject, pClientOrServer.getObjectManager().getRootObject(),
         "document");
   }
}

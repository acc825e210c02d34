/*
 * An insert-item change request that names an object already known by id rather than carrying its
 * data. create records the insert fields plus that id. When the request is applied, the object is
 * looked up through the client or server, and an unknown id makes the request invalid.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

public class InsertItemWithIdChangeRequest extends InsertItemWithIdChangeRequestBase implements IInsertItemWithIdChangeRequest {
   
   public static InsertItemWithIdChangeRequest create(final int objectId, final int relationshipId, final int insertIndex, final int objectIdToInsert) {
      InsertItemWithIdChangeRequest _newObj = new InsertItemWithIdChangeRequest();
      // The inherited fields and then the id to insert are set before afterConstruction; the
      // invariant check after it runs only when assertions are enabled.
      _newObj.initInsertItemWithIdChangeRequest(objectId, relationshipId, insertIndex, objectIdToInsert);
      _newObj.afterConstruction();
      assert RamonaClientServerJavaProject.nick(_newObj.isInvariantValid());
      return _newObj;
   }
   
   protected InsertItemWithIdChangeRequest() {
      // use create to construct instances from other classes
   }
   
   protected final void initInsertItemWithIdChangeRequest(final int objectId, final int relationshipId, final int insertIndex, final int objectIdToInsert) {
      // Checked before anything is stored. 0 is the field's declared default, so a nonzero value
      // shows an id was supplied. The check runs only when assertions are enabled.
      assert RamonaClientServerJavaProject.nick(objectIdToInsert != 0);
      super.initInsertItemChangeRequest(objectId, relationshipId, insertIndex);
      initInsertItemWithIdChangeRequestProperties(objectIdToInsert);
      
   }
   
   @Override
   protected ModelObject getObjectToInsert(final ClientOrServer clientOrServer, final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject targetObject) throws InvalidRequestException {
      // The lookup happens when the request is applied, not at construction, so the object needs
      // to exist only by then.
      final ModelObject objectToInsert = clientOrServer.getObjectWithId(mObjectIdToInsert);
      // Example: with id 42 and no such object, the request fails with "No object with id 42 found
      // to insert into 1-many relationship", so this method never returns null.
      if (objectToInsert == null) { throw new InvalidRequestException("No object with id " + mObjectIdToInsert + " found to insert into 1-many relationship") ; };
      return objectToInsert;
   }
   
}

/*
 * Crosses a one-to-one relationship chosen at lookup time by its numeric member ID on whatever
 * object the parent path yields. No class check is made. An object passes if it has a member with
 * this ID and that member is a OneToOneRelationship. prettyPrint writes the parent path, then '$'
 * and the ID in decimal.
 */
package com.drarovan.ramona.path;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;

import java.io.IOException;
import java.io.Writer;

/**
 * A {@link ModelPath} representing the traversal over a one-to-one relationship.
 */
public class OneToOneRelationshipPathByID extends ModelPath {
   public OneToOneRelationshipPathByID(ModelPath path, int relationshipID) {
      mPath = path;
      mRelationshipID = relationshipID;
   }
   
   /** The path to the model object containing the model element traversed */
   public ModelPath getPath() {
      return mPath;
   }
   
   public int getRelationshipID() {
      return mRelationshipID;
   }
   
   @Override
   public OneToOneRelationship<?> lookup(IModelObject fromObject) throws PathLookupException {
      final ModelElement value = mPath.lookup(fromObject);
      if (value == null) throw new PathLookupOnNullObjectException(this);
      assert nick(value != null);
      if (!(value instanceof ModelObject)) throw new MemberAccessOnNonObjectException(this);
      final ModelObject modelObject = (ModelObject)value;
      // This member lookup is the only type test, so objects of unrelated classes can satisfy the
      // path.
      final Member member = modelObject.getMember(mRelationshipID);
      // An absent ID and a member of the wrong kind throw different exceptions, so callers can
      // tell them apart.
      if (member == null) throw new MemberWithIdNotFoundException(modelObject.getType(), mRelationshipID);
      if (!(member instanceof OneToOneRelationship)) throw new ExpectedOneToOneRelationshipException(this);
      return (OneToOneRelationship<?>)member;
   }
   
   @Override
   public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException {
      mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
      output.write('$');
      // For example, ID 7 prints as "$7". Over the root path, which prints nothing, the whole path
      // reads "$7".
      output.write(Integer.toString(mRelationshipID));
   }
   
   private final ModelPath mPath;
   private final int mRelationshipID;
}

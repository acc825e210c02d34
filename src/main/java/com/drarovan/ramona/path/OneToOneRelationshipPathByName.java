/*
 * Crosses a one-to-one relationship found by member name on whatever object the parent path
 * resolves to. No class check is made. lookup fails if the parent result is null or not a
 * ModelObject. It also fails if no member has that name, or if that member is not a
 * OneToOneRelationship. prettyPrint writes the parent path, '$' and the name.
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
public class OneToOneRelationshipPathByName extends ModelPath {
   public OneToOneRelationshipPathByName(ModelPath path, String relationshipName) {
      mPath = path;
      mRelationshipName = relationshipName;
   }
   
   /** The path to the model object containing the model element traversed */
   public ModelPath getPath() {
      return mPath;
   }
   
   public String getRelationshipName() {
      return mRelationshipName;
   }
   
   @Override
   public OneToOneRelationship<?> lookup(IModelObject fromObject) throws PathLookupException {
      final ModelElement value = mPath.lookup(fromObject);
      if (value == null) throw new PathLookupOnNullObjectException(this);
      assert nick(value != null);
      if (!(value instanceof ModelObject)) throw new MemberAccessOnNonObjectException(this);
      final ModelObject modelObject = (ModelObject)value;
      // The name is used exactly as stored, with no validation at construction.
      final Member member = modelObject.getMember(mRelationshipName);
      if (member == null) throw new MemberWithNameNotFoundException(modelObject.getType(), mRelationshipName);
      // The member exists but is some other kind, so a relationship-kind error is raised rather
      // than a not-found error.
      if (!(member instanceof OneToOneRelationship)) throw new ExpectedOneToOneRelationshipException(this);
      return (OneToOneRelationship<?>)member;
   }
   
   @Override
   public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException {
      mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
      output.write('$');
      // A by-name path named "owner" over the root path prints "$owner", because the root
      // contributes no text.
      output.write(mRelationshipName);
   }
   
   private final ModelPath mPath;
   private final String mRelationshipName;
}

/*
 * Resolves one step of a model path across a one-to-one relationship that is given by its
 * definition object. lookup first resolves the wrapped parent path from the starting object. It
 * then checks that the result is a ModelObject of the definition's class and asks the definition
 * for that object's relationship member. prettyPrint writes the parent path, then '$' and the
 * definition's name, so nested paths print from the root outward.
 */
package com.drarovan.ramona.path;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.io.IOException;
import java.io.Writer;

/**
 * A {@link ModelPath} representing the traversal over a one-to-one relationship.
 */
public class OneToOneRelationshipPath extends ModelPath {
   /**
    * Both arguments must be non-null, and this is checked only through assertions.
    */
   public OneToOneRelationshipPath(ModelPath path, OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition) {
      assert nick(path != null);
      assert nick(relationshipDefinition != null);
      mPath = path;
      mRelationshipDefinition = relationshipDefinition;
   }
   
   /** The path to the model object containing the model element traversed */
   public ModelPath getPath() {
      return mPath;
   }
   
   public OneToOneRelationshipDefinition<? extends IModelObject> getRelationshipDefinition() {
      return mRelationshipDefinition;
   }
   
   @Override
   public Relationship<? extends IModelObject, ?> lookup(IModelObject fromObject) throws PathLookupException {
      final ModelElement value = mPath.lookup(fromObject);
      // A null parent result leaves no object to read the member from, so it is reported together
      // with this path.
      if (value == null) throw new PathLookupOnNullObjectException(this);
      assert nick(value != null);
      if (!(value instanceof ModelObject)) throw new MemberAccessOnNonObjectException(this);
      final ModelObject modelObject = (ModelObject)value;
      // The exception records the type from the definition's class definition as expected and the
      // object's own type as actual.
      if (!modelObject.isInstanceOf(mRelationshipDefinition.getClassDefinition()))
         throw new PathLookupOnIncorrectTypeException(this, mRelationshipDefinition.getClassDefinition().getType(), modelObject.getType());
      assert nick(modelObject.isInstanceOf(mRelationshipDefinition.getClassDefinition()));
      return mRelationshipDefinition.getMember(modelObject);
   }
   
   @Override
   public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException {
      mPath.prettyPrint(output, shouldUseIdsInsteadOfNames);
      output.write('$');
      output.write(mRelationshipDefinition.getName());
   }
   
   private final ModelPath mPath;
   private final OneToOneRelationshipDefinition<? extends IModelObject> mRelationshipDefinition;
}

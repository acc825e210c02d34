package com.drarovan.ramona.path;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;

import java.io.Writer;

/**
 * A special {@link ModelPath} representing the path to the root model object of a model.
 * As an implementation detail, this path does not have any visible effect on the object being
 * traversed.
 */
public class RootPath extends ModelPath {
   public static final RootPath getInstance() {
      return INSTANCE;
   }
   
   private RootPath() {
   }
   
   @Override
   public ModelObject lookup(IModelObject fromObject) {
      assert nick(fromObject != null);
      // The start object is returned unchanged. Callers must pass a ModelObject, otherwise the
      // cast throws ClassCastException.
      return (ModelObject)fromObject;
   }
   
   /**
    * Prints nothing, so a child path's text begins directly with '$'.
    */
   @Override
   public void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) {
   }
   
   private static final RootPath INSTANCE = new RootPath();
}

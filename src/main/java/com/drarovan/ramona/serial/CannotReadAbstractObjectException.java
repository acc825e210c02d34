package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;

/**
 * Exception thrown when trying to read a concrete object for an abstract class.
 *
 */
public class CannotReadAbstractObjectException
extends SerializationException
{
   private static final long serialVersionUID = -7211208828550736778L;

   private final ClassDefinition<? extends IModelObject> mClassDefinition;

   /**
    * Constructs a new <code>CannotReadAbstractObjectException</code>.
    *
    * @param classDefinition the class definition of the abstract class that
    *    objects were attempted to be read for
    */
   public CannotReadAbstractObjectException(
      ClassDefinition<? extends IModelObject>   classDefinition)
   {
      // These preconditions are checked only when assertions are enabled. Otherwise a null
      // definition is accepted here and fails later, when the message parameters are built.
      assert RamonaCoreJavaProject.nick(classDefinition != null);
      assert RamonaCoreJavaProject.nick(classDefinition.isAbstract());
      mClassDefinition = classDefinition;
   }

   /**
    * Returns the class definition of the abstract class that objects were
    * attempted to be read for.
    *
    * @return the class definition for the abstract class
    */
   public ClassDefinition<? extends IModelObject> getClassDefinition()
   {
      return mClassDefinition;
   }

   @Override
   protected Object[] getMessageParams()
   {
      // The message takes one parameter: the abstract class's full name.
      return new Object[] { mClassDefinition.getFullName() };
   }
}

package com.drarovan.ramona.serial;

import com.drarovan.ramona.reflection.RelationshipDefinition;

/**
 * Exception thrown when a problem was detected while restoring an object
 * reference, or a list of object references.
 *
 */
public class BadObjectReferenceException extends PropertyException
{
   private static final long serialVersionUID = -2616334992134082650L;

   private final int mObjectId;
   private final String mReason;

   /**
    * Constructs a new <code>BadObjectReferenceException</code>.
    *
    * @param propertyDefinition the relationship
    * @param objectId the ID of the object for which the reference cannot
    *    be restored
    * @param cause (optional) the causal exception
    */
   public BadObjectReferenceException(
      RelationshipDefinition<?,?> propertyDefinition,
      int           objectId,
      Throwable     cause)
   {
      super(propertyDefinition, cause);
      mObjectId   = objectId;
      // Without a cause the reason is an empty string rather than null, so the fourth message
      // parameter is always a string.
      mReason     = cause != null? cause.getLocalizedMessage() : "";
   }

   /**
    * Constructs a new <code>BadObjectReferenceException</code>.
    *
    * @param propertyDefinition the relationship
    * @param objectId the ID of the object for which the reference cannot
    *    be restored
    */
   public BadObjectReferenceException(
      RelationshipDefinition<?,?> propertyDefinition,
      int           objectId)
   {
      // Delegates with no cause, which leaves the reason empty.
      this(propertyDefinition, objectId, null);
   }

   /**
    * Returns the object ID of the object for which the reference cannot be
    * restored.
    *
    * @return the object's ID
    */
   public int getObjectId()
   {
      return mObjectId;
   }

   @Override
   protected Object[] getMessageParams()
   {
      // The order is positional for the message: declaring class name, relationship name, object
      // ID as text, then the reason.
      return new String[] {
         mPropertyDefinition.getDeclaringClass().getName(),
         mPropertyDefinition.getName(),
         String.valueOf(mObjectId),
         mReason
      };
   }
}

package com.drarovan.base.descriptions;

public interface Describable
{
   DescriptionProvider getDescriptionProvider();

   /**
    * Get a {@link Describable} when {@code object} implements {@link Describable} or null
    * @param object To check for describable or not
    * @return {@link Describable} or null
    */
   static Describable get(Object object) {
      // instanceof is false for null, so a null argument returns null.
      if (object instanceof Describable) {
         return (Describable)object;
      }
      return null;
   }
}

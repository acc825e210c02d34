/*
 * Model object carrying a UUID; assignNewUUID sets a fresh random one through setUUID.
 */
package com.drarovan.ramona.core;

import java.util.UUID;

public interface UniquelyIdentifiable extends IModelObject
{
   UUID getUUID();
   
   default void assignNewUUID()
   {
      setUUID(UUID.randomUUID());
   }
   
   void setUUID(UUID pUUID);
}

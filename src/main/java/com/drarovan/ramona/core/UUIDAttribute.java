/*
 * UUID-valued attribute bound to a UUIDAttributeDefinition; the constructor stores the definition
 * without any null check.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.UUID;

public class UUIDAttribute extends Attribute<UUID>
{
   private final UUIDAttributeDefinition mDefinition;

   public UUIDAttribute(final ModelObject pParent, final UUIDAttributeDefinition pDefinition)
   {
      super(pParent);
      
      mDefinition = pDefinition;
   }

   @Override
   public UUIDAttributeDefinition getDefinition()
   {
      return mDefinition;
   }

}

/*
 * String attribute bound to a StringAttributeDefinition, which an assert in the constructor
 * requires to be non-null; only the definition getter is overridden, and everything else comes
 * from Attribute.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.StringValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

public class StringAttribute extends Attribute<String> implements StringValue
{
   private final StringAttributeDefinition mDefinition;
   
   public StringAttribute(final ModelObject pParent, final StringAttributeDefinition pDefinition)
   {
      super(pParent);
      
      assert(RamonaCoreJavaProject.nick(pDefinition != null));
      
      mDefinition = pDefinition;
   }

   @Override
   public StringAttributeDefinition getDefinition()
   {
      return mDefinition;
   }
}

/*
 * String array attribute that holds no value itself: reads and both write paths pass the parent
 * object to the StringArrayAttributeDefinition. setValue and doSetValue call the definition
 * methods of the same names, so any difference between them lies in the definition.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.StringArrayValue;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;

public class StringArrayAttribute extends Attribute<String[]> implements StringArrayValue
{
   private final StringArrayAttributeDefinition mDefinition;
   
   public StringArrayAttribute(final ModelObject pParent, final StringArrayAttributeDefinition pDefinition)
   {
      super(pParent);
      
      assert(RamonaCoreJavaProject.nick(pDefinition != null));
      
      mDefinition = pDefinition;
   }

   @Override
   public String[] getValue()
   {
      return mDefinition.getValue(getParent());
   }
   
   @Override
   public StringArrayAttributeDefinition getDefinition()
   {
      return mDefinition;
   }
 
   @Override
   public void setValue(final String[] pNewValue)
   {
      mDefinition.setValue(getParent(), pNewValue);
   }
   
   @Override
   public void doSetValue(final String[] pNewValue)
   {
      mDefinition.doSetValue(getParent(), pNewValue);
   }
   
}

/*
 * Base for properties that link a parent model object to other model objects of type ToType.
 * Subclasses supply the count and indexed access. Listing goes through the relationship definition
 * with the parent and a display id, and getItems sizes its new list from getCount before filling
 * it.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.RelationshipDefinition;

import java.util.ArrayList;
import java.util.List;

public abstract class Relationship<ToType extends IModelObject, ValueType> extends Property<ValueType>
{
   protected Relationship(final ModelObject pParent)
   {
      super(pParent);
   }
   
   @Override
   public abstract RelationshipDefinition<ToType, ValueType> getDefinition();
   
   public abstract int getCount(); 
   public abstract int getItemIndex(final ToType pItem);
   public abstract ToType getItemAt(final int pIndex);
   
   public List<ToType> getItems(final String pDisplayID)
   {
      final List<ToType> items = new ArrayList<>(getCount());
      listItems(items, pDisplayID);
      
      return items;
   }
   
   public void listItems(final List<? super ToType> pItems, final String pDisplayID)
   {
      getDefinition().listItems(mParent, pItems, pDisplayID);
   }
}

/*
 * A singleton tree whose root is the model instance itself. getChildren returns the shared
 * constant empty list for any object, the root included.
 */
package com.drarovan.base.tree;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.values.constant.ConstantListValue;

/**
 * An empty tree model, that doesn't provide any children.
 */
public class EmptyTreeModel
   implements TreeModel
{
   public static EmptyTreeModel getInstance()
   {
      return INSTANCE;
   }

   private EmptyTreeModel()
   {
   }

   @Override
   public Object getRoot()
   {
      return this;
   }

   @Override
   public ListModel getChildren(Object object)
   {
      return ConstantListValue.EMPTY;
   }

   @Override
   public boolean isLeaf(Object object)
   {
      // Throws for every object, including the root.
      throw new IllegalStateException();
   }

   @Override
   public boolean canContainOnlyLeafs(Object object)
   {
      return false;
   }

   private static final EmptyTreeModel INSTANCE = new EmptyTreeModel();
}

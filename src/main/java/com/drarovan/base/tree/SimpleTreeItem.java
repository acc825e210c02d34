/*
 * Wraps a given children list as a node that is never a leaf. It has no parent and no user object,
 * and because setParent discards its argument, getParent stays null even after the item is added
 * to a parent.
 */
package com.drarovan.base.tree;

import com.drarovan.base.values.ListValue;

/**
 * A simple read-only {@link TreeItem}.
 */
public class SimpleTreeItem<T>
   implements TreeItem<T>
{
   public SimpleTreeItem(ListValue<T> children)
   {
      mChildren = children;
   }

   @Override
   public ListValue<T> getChildren()
   {
      return mChildren;
   }

   @Override
   public boolean isLeaf()
   {
      return false;
   }

   @Override
   public TreeItem<?> getParent()
   {
      return null;
   }

   @Override
   public void setParent(TreeItem<?> newParent)
   {
      // Ignore
   }

   @Override
   public Object getUserObject()
   {
      return null;
   }

   private final ListValue<T> mChildren;
}

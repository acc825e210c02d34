/*
 * A tree node that keeps a mutable children list, an optional parent link and an arbitrary user
 * object. Adding a child that is itself a TreeItem sets that child's parent to this node. Removing
 * such a child clears its parent before it leaves the list.
 */
package com.drarovan.base.tree;

import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleListValue;

public class DefaultMutableTreeItem<T>
   implements MutableTreeItem<T>
{
   public DefaultMutableTreeItem()
   {
      // Leaves the user object null until setUserObject is called.
      this(null);
   }

   public DefaultMutableTreeItem(Object value)
   {
      mUserObject = value;
   }

   @Override
   public ListValue<T> getChildren()
   {
      return mChildren;
   }

   @Override
   public boolean isLeaf()
   {
      // Reports non-leaf even with no children, so a view still asks for its children list.
      return false;
   }

   @Override
   public TreeItem<?> getParent()
   {
      return mParent;
   }

   @Override
   public void add(T object)
   {
      mChildren.add(object);
      if (object instanceof TreeItem)
         ((TreeItem<?>) object).setParent(this);
   }

   @Override
   public void add(T object, int index)
   {
      mChildren.add(index, object);
      if (object instanceof TreeItem)
         ((TreeItem<?>) object).setParent(this);
   }

   @Override
   public void remove(T object)
   {
      // The parent is cleared even when the object was not in the list.
      if (object instanceof TreeItem)
         ((TreeItem<?>) object).setParent(null);
      mChildren.remove(object);
   }

   @Override
   public void setUserObject(Object object)
   {
      mUserObject = object;
   }

   @Override
   public Object getUserObject()
   {
      return mUserObject;
   }

   @Override
   public void setParent(TreeItem<?> newParent)
   {
      mParent = newParent;
   }

   @Override
   public String toString()
   {
      return "{" + DefaultMutableTreeItem.class + "=" + mUserObject + "}";
   }

   /**
    * Shared with callers through getChildren, so any adds made there skip the parent bookkeeping.
    */
   private final SimpleListValue<T> mChildren = new SimpleListValue<>();
   private TreeItem<?> mParent;

   private Object mUserObject;
}

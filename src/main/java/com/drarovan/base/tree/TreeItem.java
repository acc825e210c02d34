/*
 * A node contract made of a children list, a leaf flag, a settable parent link and an attached
 * user object.
 */
package com.drarovan.base.tree;

import com.drarovan.base.values.ListValue;

public interface TreeItem<T>
{
   ListValue<T> getChildren();

   boolean isLeaf();

   TreeItem<?> getParent();

   void setParent(TreeItem<?> parent);

   Object getUserObject();
}

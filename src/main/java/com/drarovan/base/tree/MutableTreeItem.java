/*
 * Adds methods to append or insert a child at an index, remove a child, and replace the user
 * object.
 */
package com.drarovan.base.tree;

public interface MutableTreeItem<T>
   extends TreeItem<T>
{
   void add(T object);

   void add(T object, int index);

   void remove(T object);

   void setUserObject(Object object);

}

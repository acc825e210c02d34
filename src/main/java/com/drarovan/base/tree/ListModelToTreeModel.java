/*
 * Presents a flat list as a two-level tree. The model itself is the root, the wrapped list is the
 * root's only children list, and every other object is a leaf.
 */
package com.drarovan.base.tree;

import com.drarovan.base.list.ListModel;

import static com.drarovan.projects.BaseValueModelsProject.nick;

public class ListModelToTreeModel<ItemType>
   implements TreeModel<Object>
{
   public ListModelToTreeModel(ListModel<? extends ItemType> listModel)
   {
      mListModel = listModel;
   }

   @Override
   public Object getRoot()
   {
      return this;
   }

   @Override
   public ListModel<? extends ItemType> getChildren(Object object)
   {
      // Only the root may be asked, because any other object is a leaf.
      assert nick(object == this);

      return mListModel;
   }

   @Override
   public boolean canContainOnlyLeafs(Object object)
   {
      assert nick(object == this);
      // True because every item of the wrapped list is a leaf.
      return true;
   }

   @Override
   public boolean isLeaf(Object object)
   {
      if (object == this)
         return false;
      return true;
   }

   private final ListModel<? extends ItemType> mListModel;
}

package com.drarovan.base.tree;

import com.drarovan.base.list.ListModel;

/**
 * Common interface for objects that provide hierarchical information about a collection of objects
 * that form a tree.
 * <p>
 * There are no events but the provided data must be constant for a given object.
 */
public interface TreeHierarchy<ItemType>
{
   /**
    * Gets the children of the object.
    * <p>
    * Use {@link #isLeaf(Object)} to determine whether an object is a leaf object.
    *
    * @param object an object in the tree
    * @return children
    */
   ListModel<? extends ItemType> getChildren(ItemType object);

   /**
    * Checks whether the given object is a leaf.
    *
    * @param object an object in the tree
    * @return true if it is a leaf without children
    */
   boolean isLeaf(ItemType object);

   /**
    * @param object the item to check
    * @return <code>true</code> if <code>object</code> can only contain leafs as children
    */
   boolean canContainOnlyLeafs(ItemType object);
}

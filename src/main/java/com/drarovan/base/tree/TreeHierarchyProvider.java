package com.drarovan.base.tree;

/**
 * DefaultTreeModel tries providers in the order they were added and uses the first one that
 * accepts the object.
 */
public interface TreeHierarchyProvider<ItemType>
   extends TreeHierarchy<ItemType>
{
   /**
    * Checks whether the implementation understands and can provide
    * information about the hierarchy of the given object.
    *
    * @param object an object
    * @return true if there is some information available for given object
    */
   boolean canProvideHierarchyFor(Object object);
}

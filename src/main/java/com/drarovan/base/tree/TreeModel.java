package com.drarovan.base.tree;

/**
 * Inter-changeable interface that represents a tree model of some sort.
 * <p>
 * In contrast to the {@link TreeItem} the hierarchy provided by implementations is constant.
 * <p>
 * Mutation events are not provided. If the "tree topology" changes the model should fire an
 * event
 * to ensure that the view / consumer re-invokes on the {@link TreeHierarchy} to get information
 * about hierarchy changes.
 *
 */
public interface TreeModel<ItemType>
   extends TreeHierarchy<ItemType>
{
   /**
    * Starting point for getChildren. Some implementations return the model itself as the root.
    */
   ItemType getRoot();
}

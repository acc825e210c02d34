/*
 * Answers tree questions about arbitrary objects under a fixed root. Each object is checked in
 * order: identity with the root, then whether it is a TreeItem that describes itself, then the
 * first registered hierarchy provider whose canProvideHierarchyFor accepts it. Providers are tried
 * in the order they were registered, so an earlier one wins when several claim the same object.
 * Only the root has a further fallback: a root that is a ListModel serves as its own children
 * list.
 */
package com.drarovan.base.tree;

import com.drarovan.base.list.ListModel;

import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.BaseValueModelsProject.nick;

public class DefaultTreeModel
   implements TreeModel<Object>
{
   public DefaultTreeModel(Object root)
   {
      assert nick(root != null);

      mRoot = root;
   }

   @Override
   public Object getRoot()
   {
      return mRoot;
   }

   @Override
   public ListModel<? extends Object> getChildren(Object object)
   {
      // This is an identity check, so an equal but distinct object takes the normal lookup path.
      if (object == mRoot)
         return getChildrenOfRoot();
      if (object instanceof TreeItem)
         return ((TreeItem<?>) object).getChildren();
      final TreeHierarchyProvider hierarchyProvider = getHierarchyProvider(object);
      assert nick(hierarchyProvider != null);
      // This branch is reached when assertions are off. A null object gives NullPointerException,
      // and an unclaimed object gives IllegalStateException naming its class.
      if (hierarchyProvider == null)
      {
         if (object == null)
            throw new NullPointerException("Null object provided");
         throw new IllegalStateException(
            "No hierarchy provider found for object of type " + object.getClass());
      }
      return hierarchyProvider.getChildren(object);
   }

   protected ListModel<? extends Object> getChildrenOfRoot()
   {
      if (mRoot instanceof TreeItem)
         return ((TreeItem<?>) mRoot).getChildren();
      final TreeHierarchyProvider hierarchyProvider = getHierarchyProvider(mRoot);
      if (hierarchyProvider != null)
         return hierarchyProvider.getChildren(mRoot);
      // Checked only after the providers, so a provider that claims a ListModel root takes
      // precedence.
      if (mRoot instanceof ListModel)
         return (ListModel<?>) mRoot;
      throw new IllegalStateException("Cannot determine the children of the root object " + mRoot);
   }

   @Override
   public boolean canContainOnlyLeafs(Object object)
   {
      assert nick(!isLeaf(object));

      // TreeItem nodes are never reported as holding only leaves.
      if (object instanceof TreeItem)
         return false;

      final TreeHierarchyProvider hierarchyProvider = getHierarchyProvider(object);
      // An object no provider claims answers false instead of failing.
      if (hierarchyProvider == null)
         return false;
      assert nick(hierarchyProvider != null);
      return hierarchyProvider.canContainOnlyLeafs(object);
   }

   @Override
   public boolean isLeaf(Object object)
   {
      // The root is never a leaf, whatever a provider would say about it.
      if (object == mRoot)
         return false;
      if (object instanceof TreeItem)
         return ((TreeItem<?>) object).isLeaf();
      final TreeHierarchyProvider hierarchyProvider = getHierarchyProvider(object);
      assert nick(hierarchyProvider != null);
      return hierarchyProvider.isLeaf(object);
   }

   public void addHierarchyProvider(TreeHierarchyProvider<?> hierarchyProvider)
   {
      assert nick(hierarchyProvider != null);
      assert nick(!mHierarchyProviders.contains(hierarchyProvider));

      mHierarchyProviders.add(hierarchyProvider);
   }

   private TreeHierarchyProvider<?> getHierarchyProvider(Object object)
   {
      // Linear scan that stops at the first provider accepting the object, or returns null.
      for (TreeHierarchyProvider<?> hierarchyProvider : mHierarchyProviders)
         if (hierarchyProvider.canProvideHierarchyFor(object))
            return hierarchyProvider;
      return null;
   }

   private final Object mRoot;
   private final List<TreeHierarchyProvider<?>> mHierarchyProviders = new ArrayList<>(4);
}

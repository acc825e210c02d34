/*
 * Wraps a source tree and exposes each parent's children as a sorted, filtered view. Each view is
 * built on the first request and cached per parent, so later calls return the same view. Root,
 * leaf and leaf-only queries pass straight through to the source. Comparator and filter changes
 * are pushed into every view created so far, so existing views update in place. Subclasses can
 * override shouldSortChildrenOf to return the source list untouched for chosen parents.
 */
package com.drarovan.base.tree;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.FilterClassification;
import com.drarovan.base.util.Filterable;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.adapt.SortedListValue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SortedTreeModel<ItemType>
   implements TreeModel<ItemType>, Filterable<ItemType>
{
   public SortedTreeModel(TreeModel<ItemType> source, Comparator<ItemType> comparator, Filter<ItemType> filter)
   {
      mSource = source;
      mComparator = comparator;
      mFilter = filter;
   }

   public SortedTreeModel(TreeModel<ItemType> source, Comparator<ItemType> comparator)
   {
      this(source, comparator, null);
   }

   public SortedTreeModel(TreeModel<ItemType> source)
   {
      this(source, null, null);
   }

   public Comparator<ItemType> getComparator()
   {
      return mComparator;
   }

   public void setComparator(Comparator<ItemType> comparator)
   {
      // An equal comparator skips the walk over the views.
      if (!Objects.equals(comparator, mComparator))
      {
         mComparator = comparator;
         // The loop works on an array snapshot, so it is not affected if mSortedChildren grows
         // during a setComparator call.
         final SortedListValue[] sortedListValuesArray =
            mSortedChildren.toArray(new SortedListValue[mSortedChildren.size()]);
         for (final SortedListValue<ItemType> sortedListValue : sortedListValuesArray)
            sortedListValue.setComparator(comparator);
      }
   }

   @Override
   public Filter<? super ItemType> getFilter()
   {
      return mFilter;
   }

   @Override
   public void setFilter(Filter<? super ItemType> filter)
   {
      if (!Objects.equals(filter, mFilter))
      {
         // The new filter is classified against the old one before mFilter is replaced. Clearing
         // the filter with null counts as less restrictive. For example, going from a filter to
         // null tells each view it may show more items.
         final FilterClassification classification =
            filter != null ? filter.classifyAgainst(mFilter) : FilterClassification.LESS_RESTRICTIVE;
         mFilter = filter;
         final SortedListValue[] sortedListValuesArray =
            mSortedChildren.toArray(new SortedListValue[mSortedChildren.size()]);
         for (final SortedListValue<ItemType> sortedListValue : sortedListValuesArray)
            sortedListValue.setFilter(filter, classification);
      }
   }

   protected TreeModel<? extends ItemType> getSource()
   {
      return mSource;
   }

   @Override
   public ItemType getRoot()
   {
      return mSource.getRoot();
   }

   @Override
   public ListModel<? extends ItemType> getChildren(ItemType object)
   {
      // Consulted on every call, so a parent left unsorted never gets a cached view.
      if (shouldSortChildrenOf(object))
      {
         SortedListValue<ItemType> sortedListValue = mSortedChildrenMap.get(object);
         if (sortedListValue == null)
         {
            // The source must return a ListValue for sorted parents, or the cast throws
            // ClassCastException.
            final ListValue<? extends ItemType> children = (ListValue<? extends ItemType>) mSource.getChildren(object);
            sortedListValue = new SortedListValue<>(children, mComparator, mFilter);
            // The HashMap keys by equals and hashCode, so equal parents share one view. The list
            // copy lets setComparator and setFilter reach every view.
            mSortedChildrenMap.put(object, sortedListValue);
            mSortedChildren.add(sortedListValue);
         }
         return sortedListValue;
      }
      else
      {
         return mSource.getChildren(object);
      }
   }

   @Override
   public boolean canContainOnlyLeafs(ItemType object)
   {
      return mSource.canContainOnlyLeafs(object);
   }

   protected boolean shouldSortChildrenOf(ItemType parent)
   {
      // By default the children of every parent are sorted.
      return true;
   }

   @Override
   public boolean isLeaf(ItemType object)
   {
      return mSource.isLeaf(object);
   }

   /**
    * Entries are never removed, so each view lives as long as this model.
    */
   private final Map<Object, SortedListValue<ItemType>> mSortedChildrenMap = new HashMap<>();
   private final List<SortedListValue<ItemType>> mSortedChildren = new ArrayList<>();
   private final TreeModel<ItemType> mSource;
   private Comparator<ItemType> mComparator;
   private Filter<? super ItemType> mFilter;
}

/*
 * Filters the sorted view of the first source list down to items that also appear in a second
 * list, or, with invert set, to items that do not. Membership is checked against mList2, a copy of
 * the second list: while this view is registered on the first source the copy is refreshed once
 * and then kept in step by mListener2, otherwise getValue refreshes it before each read. The
 * constructor and each insert or removal reported by the second list install a new filter.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.util.Filter;
import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;

import java.util.ArrayList;
import java.util.List;

public class IntersectedListValue extends SortedListValue
{
   public IntersectedListValue (final ListValue source, final ListValue source2, final boolean invert)
   {
      super(source);
      mSource2 = source2;
      mInvert = invert;
      updateFilter();
   }



   private final ListValue mSource2;
   private List mList2 = new ArrayList();
   private final boolean mInvert;



   private void updateFilter ()
   {
      setFilter(new Filter()
      {
         @Override
         public boolean accepts (Object object)
         {
            // Linear scan with equals: with mList2 [a, b] and invert false, a is kept and c
            // dropped; invert true swaps both results.
            for (final Object o : mList2)
            {
               if (o.equals(object))
                  return !mInvert;
            }
            return mInvert;
         }
      });
   }



   @Override
   protected void aboutToRemoveAsListenerFrom (ListValue source)
   {
      super.aboutToRemoveAsListenerFrom(source);
      mSource2.removeListChangedListener(mListener2);
      mIsObserved = false;
   }



   private void updateCachedList ()
   {
      final int N = mSource2.getCount();
      mList2.clear();
      for (int i = 0; i < N; i++)
         mList2.add(mSource2.getItemAt(i));
   }



   @Override
   protected void addedAsListenerTo (ListValue source)
   {
      super.addedAsListenerTo(source);
      // The copy is taken before subscribing, so later insert and remove callbacks apply to a list
      // that matches the second source.
      updateCachedList();
      mSource2.addListChangedListener(mListener2);
      mIsObserved = true;
   }



   @Override
   public List getValue ()
   {
      if (!mIsObserved)
      {
         updateCachedList();
      }
      return super.getValue();
   }



   private ListChangedListener mListener2 = new AbstractListChangedListener()
   {

      @Override
      protected void insertedItem (ListValue source, Object item, int index)
      {
         mList2.add(index, item);
         updateFilter();
      }



      @Override
      protected void aboutToRemoveItem (ListValue source, Object item, int index)
      {
         // List.remove(Object) drops the first equal element, not necessarily the one at index.
         mList2.remove(item);
         updateFilter();
      }
   };
   private boolean mIsObserved;

}

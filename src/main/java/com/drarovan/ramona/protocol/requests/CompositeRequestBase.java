/*
 * Keeps the ordered list of inner requests for CompositeRequest. The list field stays null until
 * the first add and is set back to null by clear, and every read treats null as empty. Public add,
 * remove and clear check the object-manager thread and forward to the do methods that change the
 * list. The accessors return a count, an index lookup, element access and a read-only view.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.protocol.RamonaProtocolModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CompositeRequestBase extends Request implements ICompositeRequestBase
                 {
   protected CompositeRequestBase()
   {
   }

   protected final void initCompositeRequestProperties()
   {
   }



   @Override
   public CompositeRequest clone()
   {
      return new ObjectCloner().cloneObject((CompositeRequest) this);
   }

   @Override
   public CompositeRequestClass< ? extends CompositeRequest> getDefinition()
   {
      return CompositeRequestClass.CLASS_DEFINITION;
   }

   
   // Props

   @Override
   public List<? extends ModelObject> getRequests()
   {
      assert checkIsObjectManagerThread();
      // The read-only view is backed by mRequests, so later adds show through it, but a view taken
      // before a clear keeps the old contents.
      return mRequests == null ? Collections.emptyList() : Collections.unmodifiableList(mRequests);
   }

   protected OneToManyRelationship<? extends ModelObject> getRequestsRelationship()
   {
      assert checkIsObjectManagerThread();
      return new OneToManyRelationship<>(this, getDefinition().getRequestsRelationshipDefinition());
   }

   @Override
   public int getRequestCount()
   {
      assert checkIsObjectManagerThread();
      return mRequests == null ? 0 : mRequests.size();
   }

   @Override
   public ModelObject getRequestAt(int index)
   {
      // Index bounds are checked only by assertions. With them off, an out-of-range index fails
      // inside List.get, and a never-filled list gives NullPointerException.
      assert RamonaProtocolModule.check(index >= 0);
      assert RamonaProtocolModule.check(index < getRequestCount());
      assert checkIsObjectManagerThread();
      return mRequests.get(index);
   }

   @Override
   public int getRequestIndex(IModelObject request)
   {
      assert RamonaProtocolModule.check(request != null);
      assert RamonaProtocolModule.check(request instanceof ModelObject);
      assert checkIsObjectManagerThread();
      // Matching uses equals; -1 means the request is absent or nothing was ever added.
      return mRequests == null ? -1 : mRequests.indexOf(request);
   }


   public void addRequest(ModelObject request, int index)
   {
      assert checkIsObjectManagerThread();
      doAddRequest(request, index);
   }

   public final void addRequest(ModelObject request )
   {
      assert checkIsObjectManagerThread();
      // Appends by inserting at index getRequestCount(); with three requests the new one goes to
      // index 3.
      addRequest(request, getRequestCount());
   }

   public void clearRequests()
   {
      assert checkIsObjectManagerThread();
      doClearRequests();
   }

   public void removeRequest(ModelObject request )
   {
      assert checkIsObjectManagerThread();
      // The request must be present: its position is looked up with indexOf, and a missing one
      // yields -1, which the assertions in doRemoveRequest reject.
      doRemoveRequest(request, mRequests.indexOf(request));
   }


   public void doAddRequest(ModelObject request, int index )
   {
      // Null is refused even with assertions off, while duplicates and a bad index are caught only
      // by assertions.
      if (request == null)
         throw new IllegalArgumentException();
      assert RamonaProtocolModule.check(mRequests == null || ! mRequests.contains( request));
      assert RamonaProtocolModule.check(index >= 0 &&  index <= getRequestCount());
      assert checkIsObjectManagerThread();
      if (mRequests == null)
         mRequests = new ArrayList<>(10);
      // Later elements shift right; adding c at index 1 to [a, b] gives [a, c, b].
      mRequests.add(index, request);
   }

   protected void doRemoveRequest(ModelObject request, int index) {
      assert RamonaProtocolModule.check(request != null);
      assert RamonaProtocolModule.check(mRequests != null);
      assert RamonaProtocolModule.check(mRequests.contains(request));
      assert RamonaProtocolModule.check(index >= 0 && index < mRequests.size());
      assert RamonaProtocolModule.check(mRequests.get(index).equals(request));
      assert checkIsObjectManagerThread();
      mRequests.remove(index);
   }

   protected void doClearRequests()
   {
      assert checkIsObjectManagerThread();
      // Drops the list rather than emptying it, and only when it holds elements; an allocated but
      // empty list is left in place.
      if (mRequests != null && ! mRequests.isEmpty())
         mRequests = null;
   }

   protected List<ModelObject> mRequests;



   
}

/*
 * An Operation on a parent model object that also acts as an event source. Listener registration
 * and direct firing are delegated to its SignalDefinition, keyed by the parent.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventSource;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.SignalDefinition;

import java.util.Collections;

public class Signal<T> extends Operation implements EventSource<T>
{
   public Signal(final ModelObject pParent, final SignalDefinition<T> pDefinition)
   {
      super(pParent, pDefinition);
   }
   
   @Override
   public SignalDefinition<T> getDefinition()
   {
      return (SignalDefinition<T>)super.getDefinition();
   }

   public boolean canFire()
   {
      return getDefinition().canFire();
   }
   
   /**
    * Goes through the inherited invoke with a parameter list. A SignalEvent argument is unpacked
    * into its own params, and any other value, null included, becomes a one-element list.
    */
   public void fire(final T pArg)
   {
      assert( RamonaCoreJavaProject.nick(canFire()));
      
      if ( pArg instanceof SignalEvent )
      {
         invoke(((SignalEvent)pArg).getParams());
      }
      else
      {
         invoke(Collections.<Object>singletonList(pArg));
      }
   }
   
   //Should only be used when the action is guaranteed to be undoable and won't attempt to modify anything outside of the document.
   public void doFire(final T pArg)
   {
      getDefinition().fire(mParent, pArg);
   }
   
   @Override
   public void addListener(final EventListener<? super T> pListener)
   {
      getDefinition().addListener(mParent, pListener);
   }
   
   @Override
   public void removeListener(final EventListener<? super T> pListener)
   {
      getDefinition().removeListener(mParent, pListener);
   }
}

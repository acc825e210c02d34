/*
 * Base for GradientWidget that holds the isRadial property and its change listeners. Setting the
 * value goes through doSetIsRadial, which acts only on a real change: it stores the value, calls
 * the isRadialChanged hook, then notifies listeners with the new and old values. Listener lists
 * live in one static map shared by all instances. The map is created on first registration, and a
 * widget's entry is removed when its last listener goes or when the widget is disposed.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IGradientWidgetBase;

import java.util.HashMap;

public abstract class GradientWidgetBase extends Widget implements IGradientWidgetBase
{
   protected GradientWidgetBase()
   {
   }
   
   protected final void initGradientWidgetProperties()
   {
      // initialization code for properties can be inserted into this method
   }
   
   @Override
   public void dispose() 
   {
      assert BaseWidgetsModule.check( !hasBeenDisposed() );
      
      // Dropping the entry keeps the shared static map from holding the disposed widget and its
      // listeners.
      if( gIsRadialListenersMap != null )
         gIsRadialListenersMap.remove(this);
      
      super.dispose();
   }
   
   @Override
   public GradientWidget clone()
   {
      return new ObjectCloner().cloneObject( (GradientWidget)this );
   }

   @Override
   public GradientWidgetClass<? extends GradientWidget> getDefinition()
   {
      return GradientWidgetClass.CLASS_DEFINITION;
   }
   
   @Override
   public BoolAttribute getIsRadialAttribute()
   {
      assert checkIsObjectManagerThread();
      
      // A new attribute wrapper is created on every call.
      return new BoolAttribute( this, getDefinition().getIsRadialAttributeDefinition() );
   }
   
   @Override
   public boolean isRadial()
   {
      assert checkIsObjectManagerThread();

      return mIsRadial;
   }
   
   @Override
   public void setIsRadial( boolean pValue )
   {
      assert checkIsObjectManagerThread();

      doSetIsRadial( pValue );
   }
   
   /**
    * Sets isRadial.
    * 
    * With this method setting mIsRadial can be disabled or with performing additional code at doSetIsRadial you can check invalid values for example.
    * 
    * @param pValue The new value of isRadial.
    */
   protected void doSetIsRadial( boolean pValue )
   {
      assert checkIsObjectManagerThread();
      
      // Setting the current value again does nothing: there is no hook call and no event.
      if( pValue != mIsRadial )
      {
         final boolean lOldValue = mIsRadial;
         
         mIsRadial = pValue;
         
         // The hook sees the new value already stored, and runs before any listener is notified.
         isRadialChanged( lOldValue );
         
         if (gIsRadialListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners = gIsRadialListenersMap.get(this);
            if (_listeners != null)
            {
               // The attribute is built only when this widget has listeners.
               BoolAttribute _attribute = getIsRadialAttribute();
               _listeners.fireValueChanged(_attribute, pValue, lOldValue);
            }
         }
      }
   }
   
   /**
    * Called when the value of isRadial has changed.
    * 
    * @param pOldValue The previous value.
    */
   protected void isRadialChanged( boolean pOldValue )
   {
      assert checkIsObjectManagerThread();
      
      // override to add behavior
   }
   
   @Override
   public void addIsRadialListener(EventListener<? super ValueChangedEvent<Boolean>> pListener)
   {
      assert BaseWidgetsModule.check( pListener != null );
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check( !hasBeenDisposed() );
      
      // The map and each widget's list are created lazily, so widgets without listeners have no
      // entry.
      if (gIsRadialListenersMap == null)
         gIsRadialListenersMap = new HashMap<GradientWidgetBase, ValueChangedEventListenerList<Boolean>>();
      ValueChangedEventListenerList<Boolean> _listeners = gIsRadialListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsRadialListenersMap.put(this, _listeners);
      }
      _listeners.addListener(pListener);
   }
   
   @Override
   public void removeIsRadialListener(EventListener<? super ValueChangedEvent<Boolean>> pListener)
   {
      assert checkIsObjectManagerThread();
      // With assertions off, removing when no map exists just returns.
      assert BaseWidgetsModule.check( gIsRadialListenersMap != null );
      
      if (gIsRadialListenersMap != null)
      {
         final ValueChangedEventListenerList<Boolean> _listeners = gIsRadialListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(pListener);

            // An empty list is removed so the map only holds widgets that still have listeners.
            if (_listeners.getListenerCount() == 0)
               gIsRadialListenersMap.remove(this);
         }
      }
   }
   
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }

   /**
    * Whether the gradient is a radial or a linear one. Default is linear.
    */
   protected boolean mIsRadial = false;
   
   /**
    * Static and unsynchronized; the setter and listener methods assert the object manager thread
    * before touching it.
    */
   private static HashMap<GradientWidgetBase,ValueChangedEventListenerList<Boolean>> gIsRadialListenersMap;
}

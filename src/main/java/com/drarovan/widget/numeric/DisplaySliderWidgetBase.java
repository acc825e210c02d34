/*
 * Base for a display slider widget that holds three observable properties: a handle state
 * (ButtonState), a preferred length (int) and a horizontal flag (boolean). Each property follows
 * the same path. The public setter checks the object-manager thread and passes the value to a
 * protected doSet method. That method compares the value with the current one, stores it, calls an
 * overridable change hook, then notifies listeners. Listeners live not on the instance but in one
 * lazily created static HashMap per property, keyed by widget, so dispose must remove this
 * widget's entries.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.numeric.iface.IDisplaySliderWidgetBase;

import java.util.HashMap;

@SuppressWarnings("nls")
public abstract class DisplaySliderWidgetBase extends ModulateableNumericWidget
   implements IDisplaySliderWidgetBase
{
   protected DisplaySliderWidgetBase()
   {
   }

   /**
    * Has no body; the properties get their defaults from their field initializers.
    */
   protected final void initDisplaySliderWidgetProperties()
   {
   }

   @Override
   public void dispose()
   {
      assert NumericWidgetsModule.check(! hasBeenDisposed());
      // Each map stays null until some widget registers a listener of that kind. Removing the
      // entry drops the static map's reference to this widget and its listeners.
      if (gHandleStateListenersMap != null)
      {
         gHandleStateListenersMap.remove(this);
      }
      if (gPreferredLengthListenersMap != null)
      {
         gPreferredLengthListenersMap.remove(this);
      }
      if (gIsHorizontalListenersMap != null)
      {
         gIsHorizontalListenersMap.remove(this);
      }

      // Superclass disposal runs only after the widget's listener entries are gone from all three
      // maps.
      super.dispose();
   }

   @Override
   public DisplaySliderWidget clone()
   {
      // The cast throws ClassCastException unless the runtime object is a DisplaySliderWidget or a
      // subclass of it.
      ObjectCloner objectCloner = new ObjectCloner();
      return objectCloner.cloneObject((DisplaySliderWidget)this);
   }

   @Override
   public DisplaySliderWidgetClass<? extends DisplaySliderWidget> getDefinition()
   {
      return DisplaySliderWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public EnumAttribute<ButtonState> getHandleStateAttribute()
   {
      assert checkIsObjectManagerThread();
      // A new wrapper is built on each call, pairing this widget with the class definition's
      // handle-state attribute. doSetHandleState uses it as the event's attribute.
      return new EnumAttribute<ButtonState>(this,
         ((DisplaySliderWidgetClass<?>)getDefinition()).getHandleStateAttributeDefinition());
   }

   @Override
   public ButtonState getHandleState()
   {
      assert checkIsObjectManagerThread();
      return mHandleState;
   }

   @Override
   public void setHandleState(ButtonState value)
   {
      assert checkIsObjectManagerThread();
      doSetHandleState(value);
   }

   protected void doSetHandleState(ButtonState value)
   {
      assert checkIsObjectManagerThread();
      // Null is rejected only when assertions are on; with them off, the equals call below throws
      // NullPointerException.
      assert (value != null);

      // Comparison uses equals, so setting the current state again runs no hook and fires no
      // event.
      if (! value.equals(mHandleState))
      {
         ButtonState _oldValue = mHandleState;
         mHandleState = value;
         // The hook runs after the new value is stored and before listeners fire, so subclass
         // reactions happen first.
         handleStateChanged(_oldValue);

         if (gHandleStateListenersMap != null)
         {
            ValueChangedEventListenerList<ButtonState> _listeners = gHandleStateListenersMap.get(this);
            if (_listeners != null)
            {
               EnumAttribute<ButtonState> _attribute = getHandleStateAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook; subclasses override it to react to a state change, receiving the previous state.
    */
   protected void handleStateChanged(ButtonState oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addHandleStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener)
   {
      assert NumericWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check(! hasBeenDisposed());

      // The map is created on the first registration by any widget and then shared by all
      // instances.
      if (gHandleStateListenersMap == null)
      {
         gHandleStateListenersMap = new HashMap<DisplaySliderWidgetBase, ValueChangedEventListenerList<ButtonState>>();
      }
      ValueChangedEventListenerList<ButtonState> _listeners = gHandleStateListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<ButtonState>();
         // Each widget gets its own listener list, created on the first add for that widget.
         gHandleStateListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeHandleStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener)
   {
      assert checkIsObjectManagerThread();
      // With assertions on, removing before any widget has ever added a handle-state listener
      // fails here; with them off it is a silent no-op.
      assert NumericWidgetsModule.check(gHandleStateListenersMap != null);
      if (gHandleStateListenersMap != null)
      {
         ValueChangedEventListenerList<ButtonState> _listeners = gHandleStateListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Empty lists are dropped, so the map holds entries only for widgets that still have
            // listeners; a later add creates a fresh list.
            if (_listeners.getListenerCount() == 0)
            {
               gHandleStateListenersMap.remove(this);
            }
         }
      }
   }

   protected ButtonState mHandleState = ButtonState.NORMAL;
   /**
    * Static and shared by all instances. The setters and add/remove methods assert they run on the
    * object-manager thread; dispose does not assert this.
    */
   private static HashMap<DisplaySliderWidgetBase, ValueChangedEventListenerList<ButtonState>> gHandleStateListenersMap;

   @Override
   public Int32Attribute getPreferredLengthAttribute()
   {
      assert checkIsObjectManagerThread();
      return new Int32Attribute(this,
         ((DisplaySliderWidgetClass<?>)getDefinition()).getPreferredLengthAttributeDefinition());
   }

   @Override
   public int getPreferredLength()
   {
      assert checkIsObjectManagerThread();
      return mPreferredLength;
   }

   @Override
   public void setPreferredLength(int value)
   {
      assert checkIsObjectManagerThread();

      // For an int both bounds tests always hold, so any value, for example -5 or 0, reaches
      // doSetPreferredLength unchanged.
      int _validValue = (value >= Integer.MIN_VALUE ? value : Integer.MIN_VALUE);
      _validValue = (_validValue <= Integer.MAX_VALUE ? _validValue : Integer.MAX_VALUE);
      doSetPreferredLength(_validValue);
   }

   protected void doSetPreferredLength(int value)
   {
      assert NumericWidgetsModule.check(value >= Integer.MIN_VALUE);
      assert NumericWidgetsModule.check(value <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();

      // Primitive comparison: setting the same length again is a no-op with no hook call or event.
      if (value != mPreferredLength)
      {
         int _oldValue = mPreferredLength;
         mPreferredLength = value;
         preferredLengthChanged(_oldValue);

         if (gPreferredLengthListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = gPreferredLengthListenersMap.get(this);
            if (_listeners != null)
            {
               Int32Attribute _attribute = getPreferredLengthAttribute();
               // Both ints are boxed to Integer to match the list's type. For example, changing
               // 100 to 250 fires with new value 250 and old value 100.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook called with the previous length after the new one is stored.
    */
   protected void preferredLengthChanged(int oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addPreferredLengthListener(EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert NumericWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check(! hasBeenDisposed());

      if (gPreferredLengthListenersMap == null)
      {
         // Created lazily and shared by every widget, like the handle-state map.
         gPreferredLengthListenersMap = new HashMap<DisplaySliderWidgetBase, ValueChangedEventListenerList<Integer>>();
      }
      ValueChangedEventListenerList<Integer> _listeners = gPreferredLengthListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gPreferredLengthListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removePreferredLengthListener(EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check(gPreferredLengthListenersMap != null);
      if (gPreferredLengthListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = gPreferredLengthListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // The widget's entry is removed once its last preferred-length listener goes, keeping
            // the static map from holding idle widgets.
            if (_listeners.getListenerCount() == 0)
            {
               gPreferredLengthListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * The default length is 100 until a setter changes it.
    */
   protected int mPreferredLength = 100;
   private static HashMap<DisplaySliderWidgetBase, ValueChangedEventListenerList<Integer>> gPreferredLengthListenersMap;

   @Override
   public BoolAttribute getIsHorizontalAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this,
         ((DisplaySliderWidgetClass<?>)getDefinition()).getIsHorizontalAttributeDefinition());
   }

   @Override
   public boolean isHorizontal()
   {
      assert checkIsObjectManagerThread();
      return mIsHorizontal;
   }

   @Override
   public void setIsHorizontal(boolean value)
   {
      assert checkIsObjectManagerThread();
      doSetIsHorizontal(value);
   }

   protected void doSetIsHorizontal(boolean value)
   {
      assert checkIsObjectManagerThread();

      // Setting the current orientation again skips the hook and the event.
      if (value != mIsHorizontal)
      {
         boolean _oldValue = mIsHorizontal;
         mIsHorizontal = value;
         isHorizontalChanged(_oldValue);

         if (gIsHorizontalListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
            if (_listeners != null)
            {
               BoolAttribute _attribute = getIsHorizontalAttribute();
               // The new and old flags are boxed to Boolean, so a switch from horizontal to
               // vertical reports false as the new value and true as the old.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook called with the previous orientation after the new one is stored.
    */
   protected void isHorizontalChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert NumericWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert NumericWidgetsModule.check(! hasBeenDisposed());

      if (gIsHorizontalListenersMap == null)
      {
         // Created lazily on the first horizontal-flag registration by any widget.
         gIsHorizontalListenersMap = new HashMap<DisplaySliderWidgetBase, ValueChangedEventListenerList<Boolean>>();
      }
      ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsHorizontalListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // As with the other remove methods, calling this before any add trips the assertion when
      // assertions are enabled.
      assert NumericWidgetsModule.check(gIsHorizontalListenersMap != null);
      if (gIsHorizontalListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Drops the widget's entry once its last listener is removed.
            if (_listeners.getListenerCount() == 0)
            {
               gIsHorizontalListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * New widgets start horizontal.
    */
   protected boolean mIsHorizontal = true;
   private static HashMap<DisplaySliderWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizontalListenersMap;

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      // Adds no checks of its own; only the superclass invariant is verified.
      super.checkInvariant();
   }
}

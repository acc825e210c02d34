package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.scroller.iface.IScrollerWidgetBase;

import java.util.HashMap;

/**
 * Base class for scroller widgets
 */
public abstract class ScrollerWidgetBase extends Widget implements IScrollerWidgetBase 
{
   /**
    * Property fields start at their declared defaults: both scrollable flags true, both scrollbar
    * modes NEVER, and the other flags false. Subclasses are expected to set the modes through
    * initScrollerWidgetProperties.
    */
   protected ScrollerWidgetBase() {}
   
   /** Called by subclass to initialize mandatory "const" properties. */
   protected final void initScrollerWidgetProperties(ScrollbarMode horizScrollbarMode, ScrollbarMode vertScrollbarMode)
   {
      // These writes go to the fields directly, not through the setters. No change hook runs and
      // no listener is notified, and the NEVER defaults are replaced. Unlike
      // doSetHorizScrollbarMode and doSetVertScrollbarMode, this method does no null check.
      mHorizScrollbarMode = horizScrollbarMode;
      mVertScrollbarMode = vertScrollbarMode;
   }

   /**
    * {@inheritDoc}
    * <p>Also drops all property listeners registered for this widget.
    */
   @Override
   public void dispose()
   {
      /* Refuse double disposal */
      assert ScrollerWidgetsModule.check(!hasBeenDisposed());

      // The listener maps are static and hold each widget as a strong key, so without these
      // removals a disposed widget that had listeners would stay reachable as long as the class is
      // loaded. A map is still null here if no listener of that kind was ever added to any widget.
      if (gIsHorizScrollableListenersMap != null) gIsHorizScrollableListenersMap.remove(this);
      if (gIsVertScrollableListenersMap != null) gIsVertScrollableListenersMap.remove(this);
      if (gVertScrollbarOnLeftListenersMap != null) gVertScrollbarOnLeftListenersMap.remove(this);
      if (gHorizScrollbarOnTopListenersMap != null) gHorizScrollbarOnTopListenersMap.remove(this);
      if (gHorizScrollbarModeListenersMap != null) gHorizScrollbarModeListenersMap.remove(this);
      if (gVertScrollbarModeListenersMap != null) gVertScrollbarModeListenersMap.remove(this);
      if (gShowShadowBelowScrollbarListenersMap != null) gShowShadowBelowScrollbarListenersMap.remove(this);
      
      super.dispose();
   }
   
   /**
    * Concrete subclasses must supply the copy. The return type is narrowed to ScrollerWidget.
    */
   @Override
   public abstract ScrollerWidget clone();
   
   @Override
   public ScrollerWidgetClass<? extends ScrollerWidget> getDefinition()
   {
      // Every get*Attribute() call and every listener notification reaches this method. A concrete
      // subclass must override it, or those calls throw IllegalStateException.
      throw new IllegalStateException();
   }
   
   // Property: IsHorizScrollable
   @Override
   public BoolAttribute getIsHorizScrollableAttribute()
   {
      assert checkIsObjectManagerThread();
      // A new attribute object is returned on every call and is tied to this widget and to the
      // definition from getDefinition().
      return new BoolAttribute(this, getDefinition().getIsHorizScrollableAttributeDefinition());
   }
   @Override
   public boolean isHorizScrollable()
   {
      assert checkIsObjectManagerThread();
      return mIsHorizScrollable;
   }
   /** {@inheritDoc}. */
   @Override
   public void setIsHorizScrollable(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // No validation happens at this level. The value goes straight to the backend setter, which
      // subclasses may override.
      doSetIsHorizScrollable(value);
   }
   
   /**
    * Actually performs the set operation.
    * Assumes validity checks have been done by caller
    * Should be called by JOM and may be overridden by subclasses. User code must neither call nor override this method.
    */
   protected void doSetIsHorizScrollable(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // Ignore redundant set
      if (value == mIsHorizScrollable) return;
      
      // The old value is captured before the write so that both the hook and the event can report
      // it.
      final boolean _oldValue = mIsHorizScrollable;
      mIsHorizScrollable = value;
      // Order matters here. The field is already updated when the hook runs, so the hook sees the
      // new value through isHorizScrollable() and the old one as its argument. Listeners fire only
      // after the hook returns. If the hook throws, the field stays changed and no listener is
      // notified.
      isHorizScrollableChanged(_oldValue);
      
      if (gIsHorizScrollableListenersMap != null)
      {
         final ValueChangedEventListenerList<Boolean> _listeners =
             gIsHorizScrollableListenersMap.get(this);
         if (_listeners != null)
         {
            // The attribute is built only when this widget has listeners, and each notification
            // allocates a new one. It goes through getDefinition(), which throws in this class, so
            // a subclass without an override fails here as soon as a listener is registered.
            final BoolAttribute _attribute = getIsHorizScrollableAttribute();
            _listeners.fireValueChanged(_attribute, value, _oldValue);
         }
      }
   }
   /** Called by doSetIsHorizScrollable. Should be called by JOM only and may be overridden by subclasses. */
   protected void isHorizScrollableChanged(boolean oldValue)
   {
      // The default hook only checks the thread. An overrider gets the previous value and can read
      // the new one from mIsHorizScrollable.
      assert checkIsObjectManagerThread();
   }
   /** {@inheritDoc}. */
   @Override
   public void addIsHorizScrollableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      // A null listener is rejected only when assertions are enabled.
      assert ScrollerWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Adding a listener after dispose would put a new entry into the static map that nothing
      // removes again, because dispose has already run.
      assert ScrollerWidgetsModule.check(!hasBeenDisposed());

      // The map is created by the first add for this property on any widget.
      if (gIsHorizScrollableListenersMap == null)
         gIsHorizScrollableListenersMap = new HashMap<>();
      ValueChangedEventListenerList<Boolean> _listeners =
          gIsHorizScrollableListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         // A list is created only when this widget has no entry. Later adds reuse the same list.
         gIsHorizScrollableListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   /** {@inheritDoc}. */
   @Override
   public void removeIsHorizScrollableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // Calling remove before any listener of this kind was added on any widget trips this assert.
      // With assertions disabled, the call just returns. Removing a listener from a widget that
      // has no entry is a silent no-op.
      assert ScrollerWidgetsModule.check(gIsHorizScrollableListenersMap != null);

      if (gIsHorizScrollableListenersMap == null)
         return;
      final ValueChangedEventListenerList<Boolean> _listeners =
          gIsHorizScrollableListenersMap.get(this);
      if (_listeners != null)
      {
         _listeners.removeListener(listener);
         // An emptied list is dropped, so widgets whose listeners are all gone keep no entry. The
         // next add creates a fresh list.
         if (_listeners.getListenerCount() == 0)
            gIsHorizScrollableListenersMap.remove(this);
      }
   }
   // Property-Backend: IsHorizScrollable
   /** (Property backend) True if the widget can be scrolled horizontally.
    * <p>
    * Note that "scrolling" here refers to the ability to move both the view and the underlying essential content of a widget by either
    * manipulating the widget's scrollbars (which may be invisible) or by automatically scrolling the container when a certain part of it is selected.
    * If the widget is focus-scrollable but not scrollbar-scrollable (because there are no associated scrollbars), this property must be false.
    * </p>
    * <p>
    * For static widgets, this property must not be changed after the class has been loaded.
    * For dynamic widgets, this property must not be changed after the first frame has been processed.
    * </p>
    */
   protected boolean mIsHorizScrollable = true;
   /**
    * This map is shared by all instances and is created on the first add, so a widget without
    * listeners for this property needs no storage for them. A widget has an entry only while it
    * has at least one listener. Once created, the map is never set back to null.
    */
   private static HashMap<ScrollerWidgetBase, ValueChangedEventListenerList<Boolean>>
       gIsHorizScrollableListenersMap;

   // Property: IsVertScrollable
   @Override
   public BoolAttribute getIsVertScrollableAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getIsVertScrollableAttributeDefinition());
   }
   @Override
   public boolean isVertScrollable()
   {
      assert checkIsObjectManagerThread();
      return mIsVertScrollable;
   }
   /** {@inheritDoc}. */
   @Override
   public void setIsVertScrollable(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetIsVertScrollable(value);
   }
   
   /**
    * Actually performs the set operation.
    * Assumes validity checks have been done by caller
    * Should be called by JOM and may be overridden by subclasses. User code must neither call nor override this method.
    */
   protected void doSetIsVertScrollable(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // Ignore redundant set
      if (value == mIsVertScrollable) return;
      
      final boolean _oldValue = mIsVertScrollable;
      mIsVertScrollable = value;
      // The hook runs after the field is written and before listeners fire. A redundant set skips
      // both.
      isVertScrollableChanged(_oldValue);
      
      if (gIsVertScrollableListenersMap != null)
      {
         final ValueChangedEventListenerList<Boolean> _listeners =
             gIsVertScrollableListenersMap.get(this);
         if (_listeners != null)
         {
            final BoolAttribute _attribute = getIsVertScrollableAttribute();
            _listeners.fireValueChanged(_attribute, value, _oldValue);
         }
      }
   }
   /** Called by doSetIsVertScrollable. Should be called by JOM only and may be overridden by subclasses. */
   protected void isVertScrollableChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   /** {@inheritDoc}. */
   @Override
   public void addIsVertScrollableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert ScrollerWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(!hasBeenDisposed());

      // The map is created lazily on the first add by any widget, as for IsHorizScrollable.
      if (gIsVertScrollableListenersMap == null)
         gIsVertScrollableListenersMap = new HashMap<>();
      ValueChangedEventListenerList<Boolean> _listeners =
          gIsVertScrollableListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gIsVertScrollableListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   /** {@inheritDoc}. */
   @Override
   public void removeIsVertScrollableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      // If assertions are disabled, a remove before any add simply returns.
      assert ScrollerWidgetsModule.check(gIsVertScrollableListenersMap != null);

      if (gIsVertScrollableListenersMap == null)
         return;
      final ValueChangedEventListenerList<Boolean> _listeners =
          gIsVertScrollableListenersMap.get(this);
      if (_listeners != null)
      {
         _listeners.removeListener(listener);
         // The entry for this widget is removed once its last listener is gone.
         if (_listeners.getListenerCount() == 0)
            gIsVertScrollableListenersMap.remove(this);
      }
   }
   // Property-Backend: IsVertScrollable
   /** (Property backend) True if the widget can be scrolled vertically.
    * <p>
    * Note that "scrolling" here refers to the ability to move both the view and the underlying essential content of a widget by either
    * manipulating the widget's scrollbars (which may be invisible) or by automatically scrolling the container when a certain part of it is selected.
    * If the widget is focus-scrollable but not scrollbar-scrollable (because there are no associated scrollbars), this property must be false.
    * </p>
    * <p>
    * For static widgets, this property must not be changed after the class has been loaded.
    * For dynamic widgets, this property must not be changed after the first frame has been processed.
    * </p>
    */
   protected boolean mIsVertScrollable = true;
   /**
    * This map is static and keyed by widget. dispose() removes this widget's entry.
    */
   private static HashMap<ScrollerWidgetBase, ValueChangedEventListenerList<Boolean>>
       gIsVertScrollableListenersMap;

   // Property: VertScrollbarOnLeft
   @Override
   public BoolAttribute getVertScrollbarOnLeftAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getVertScrollbarOnLeftAttributeDefinition());
   }
   @Override
   public boolean getVertScrollbarOnLeft()
   {
      assert checkIsObjectManagerThread();
      return mVertScrollbarOnLeft;
   }
   /** {@inheritDoc}. */
   @Override
   public void setVertScrollbarOnLeft(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetVertScrollbarOnLeft(value);
   }
   
   /**
    * Actually performs the set operation.
    * Assumes validity checks have been done by caller
    * Should be called by JOM and may be overridden by subclasses. User code must neither call nor override this method.
    */
   protected void doSetVertScrollbarOnLeft(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // Ignore redundant set
      if (value == mVertScrollbarOnLeft) return;
      
      final boolean _oldValue = mVertScrollbarOnLeft;
      mVertScrollbarOnLeft = value;
      // The hook sees the new value in mVertScrollbarOnLeft and gets the old one as its argument.
      vertScrollbarOnLeftChanged(_oldValue);
      
      if (gVertScrollbarOnLeftListenersMap != null)
      {
         final ValueChangedEventListenerList<Boolean> _listeners =
             gVertScrollbarOnLeftListenersMap.get(this);
         if (_listeners != null)
         {
            final BoolAttribute _attribute = getVertScrollbarOnLeftAttribute();
            _listeners.fireValueChanged(_attribute, value, _oldValue);
         }
      }
   }
   /** Called by doSetVertScrollbarOnLeft. Should be called by JOM only and may be overridden by subclasses. */
   protected void vertScrollbarOnLeftChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   /** {@inheritDoc}. */
   @Override
   public void addVertScrollbarOnLeftListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert ScrollerWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(!hasBeenDisposed());

      if (gVertScrollbarOnLeftListenersMap == null)
         gVertScrollbarOnLeftListenersMap = new HashMap<>();
      ValueChangedEventListenerList<Boolean> _listeners =
          gVertScrollbarOnLeftListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gVertScrollbarOnLeftListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   /** {@inheritDoc}. */
   @Override
   public void removeVertScrollbarOnLeftListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(gVertScrollbarOnLeftListenersMap != null);

      if (gVertScrollbarOnLeftListenersMap == null)
         return;
      final ValueChangedEventListenerList<Boolean> _listeners =
          gVertScrollbarOnLeftListenersMap.get(this);
      if (_listeners != null)
      {
         _listeners.removeListener(listener);
         if (_listeners.getListenerCount() == 0)
            gVertScrollbarOnLeftListenersMap.remove(this);
      }
   }
   // Property-Backend: VertScrollbarOnLeft
   /** (Property backend) true if the vertical scrollbar must be left of the view content, false if right. */
   protected boolean mVertScrollbarOnLeft = false;
   /**
    * This map is shared by all widgets and is created on first add. Entries exist only while
    * listeners remain.
    */
   private static HashMap<ScrollerWidgetBase, ValueChangedEventListenerList<Boolean>>
       gVertScrollbarOnLeftListenersMap;

   // Property: HorizScrollbarOnTop
   @Override
   public BoolAttribute getHorizScrollbarOnTopAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getHorizScrollbarOnTopAttributeDefinition());
   }
   @Override
   public boolean getHorizScrollbarOnTop()
   {
      assert checkIsObjectManagerThread();
      return mHorizScrollbarOnTop;
   }
   /** {@inheritDoc}. */
   @Override
   public void setHorizScrollbarOnTop(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetHorizScrollbarOnTop(value);
   }
   
   /**
    * Actually performs the set operation.
    * Assumes validity checks have been done by caller
    * Should be called by JOM and may be overridden by subclasses. User code must neither call nor override this method.
    */
   protected void doSetHorizScrollbarOnTop(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // Ignore redundant set
      if (value == mHorizScrollbarOnTop) return;
      
      final boolean _oldValue = mHorizScrollbarOnTop;
      mHorizScrollbarOnTop = value;
      // The field is already updated when the hook runs. Listeners fire only after the hook
      // returns.
      horizScrollbarOnTopChanged(_oldValue);
      
      if (gHorizScrollbarOnTopListenersMap != null)
      {
         final ValueChangedEventListenerList<Boolean> _listeners =
             gHorizScrollbarOnTopListenersMap.get(this);
         if (_listeners != null)
         {
            final BoolAttribute _attribute = getHorizScrollbarOnTopAttribute();
            _listeners.fireValueChanged(_attribute, value, _oldValue);
         }
      }
   }
   /** Called by doSetHorizScrollbarOnTop. Should be called by JOM only and may be overridden by subclasses. */
   protected void horizScrollbarOnTopChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   /** {@inheritDoc}. */
   @Override
   public void addHorizScrollbarOnTopListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert ScrollerWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(!hasBeenDisposed());

      if (gHorizScrollbarOnTopListenersMap == null)
         gHorizScrollbarOnTopListenersMap = new HashMap<>();
      ValueChangedEventListenerList<Boolean> _listeners =
          gHorizScrollbarOnTopListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gHorizScrollbarOnTopListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   /** {@inheritDoc}. */
   @Override
   public void removeHorizScrollbarOnTopListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(gHorizScrollbarOnTopListenersMap != null);

      if (gHorizScrollbarOnTopListenersMap == null)
         return;
      final ValueChangedEventListenerList<Boolean> _listeners =
          gHorizScrollbarOnTopListenersMap.get(this);
      if (_listeners != null)
      {
         _listeners.removeListener(listener);
         if (_listeners.getListenerCount() == 0)
            gHorizScrollbarOnTopListenersMap.remove(this);
      }
   }
   // Property-Backend: HorizScrollbarOnTop
   /** (Property backend) True if the horizontal scrollbar must be located at the top of the view content, false if bottom.
    * <p>
    * For static widgets, this property must not be changed after the class has been loaded.
    * For dynamic widgets, this property must not be changed after the first frame has been processed.
    * </p>
    */
   protected boolean mHorizScrollbarOnTop = false;
   /**
    * This is static like the other listener maps, so dispose() must drop this widget's entry.
    */
   private static HashMap<ScrollerWidgetBase, ValueChangedEventListenerList<Boolean>>
       gHorizScrollbarOnTopListenersMap;

   // Property: HorizScrollbarMode
   @Override
   public EnumAttribute<ScrollbarMode> getHorizScrollbarModeAttribute()
   {
      assert checkIsObjectManagerThread();
      return new EnumAttribute<>(this, getDefinition().getHorizScrollbarModeAttributeDefinition());
   }
   @Override
   public ScrollbarMode getHorizScrollbarMode()
   {
      assert checkIsObjectManagerThread();
      return mHorizScrollbarMode;
   }
   /** {@inheritDoc}. */
   @Override
   public void setHorizScrollbarMode(ScrollbarMode value)
   {
      assert checkIsObjectManagerThread();
      
      doSetHorizScrollbarMode(value);
   }
   
   /**
    * Actually performs the set operation.
    * Assumes validity checks have been done by caller
    * Should be called by JOM and may be overridden by subclasses. User code must neither call nor override this method.
    */
   protected void doSetHorizScrollbarMode(ScrollbarMode value)
   {
      assert checkIsObjectManagerThread();
      // With assertions disabled, a null value still fails, as a NullPointerException from the
      // equals call below, before any state changes.
      assert value != null;
      
      // Ignore redundant set
      if (value.equals(mHorizScrollbarMode)) return;
      
      // This follows the same order as doSetIsHorizScrollable: the field is written first, then
      // the hook runs with the old value, then listeners fire. A redundant set returns earlier, so
      // nothing is notified.
      final ScrollbarMode _oldValue = mHorizScrollbarMode;
      mHorizScrollbarMode = value;
      horizScrollbarModeChanged(_oldValue);
      
      if (gHorizScrollbarModeListenersMap != null)
      {
         final ValueChangedEventListenerList<ScrollbarMode> _listeners =
             gHorizScrollbarModeListenersMap.get(this);
         if (_listeners != null)
         {
            final EnumAttribute<ScrollbarMode> _attribute = getHorizScrollbarModeAttribute();
            _listeners.fireValueChanged(_attribute, value, _oldValue);
         }
      }
   }
   /** Called by doSetHorizScrollbarMode. Should be called by JOM only and may be overridden by subclasses. */
   protected void horizScrollbarModeChanged(ScrollbarMode oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   /** {@inheritDoc}. */
   @Override
   public void addHorizScrollbarModeListener(EventListener<? super ValueChangedEvent<ScrollbarMode>> listener)
   {
      assert ScrollerWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(!hasBeenDisposed());

      if (gHorizScrollbarModeListenersMap == null)
         gHorizScrollbarModeListenersMap = new HashMap<>();
      ValueChangedEventListenerList<ScrollbarMode> _listeners =
          gHorizScrollbarModeListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gHorizScrollbarModeListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   /** {@inheritDoc}. */
   @Override
   public void removeHorizScrollbarModeListener(EventListener<? super ValueChangedEvent<ScrollbarMode>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(gHorizScrollbarModeListenersMap != null);

      if (gHorizScrollbarModeListenersMap == null)
         return;
      final ValueChangedEventListenerList<ScrollbarMode> _listeners =
          gHorizScrollbarModeListenersMap.get(this);
      if (_listeners != null)
      {
         _listeners.removeListener(listener);
         if (_listeners.getListenerCount() == 0)
            gHorizScrollbarModeListenersMap.remove(this);
      }
   }
   // Property-Backend: HorizScrollbarMode
   /** (Property backend) Defines whether and how the horizontal scrollbar is displayed.
    * <p>Notes:
    * <ol>
    *  <li>For static widgets, this property mustn't be changed after the class has been loaded.</li>
    *  <li>For dynamic widgets, this property mustn't be changed after the first frame has been processed.</li>
    *  <li>Changing this property doesn't affect the layout. This means that if you change it so that the scrollbar is shown only
    * as needed, there is no guarantee that you'll actually see a scrollbar, unless the layout happens to make the content overflow the view
    * bounds. Any scrollbar you may see is displayed on top of the content and so not moving or resizing the content.</li>
    * </ol>
    */
   protected ScrollbarMode mHorizScrollbarMode = ScrollbarMode.NEVER;
   /**
    * The map is keyed by widget and created on first add. It is emptied per widget by
    * removeHorizScrollbarModeListener and by dispose().
    */
   private static HashMap<ScrollerWidgetBase, ValueChangedEventListenerList<ScrollbarMode>>
       gHorizScrollbarModeListenersMap;

   // Property: VertScrollbarMode
   @Override
   public EnumAttribute<ScrollbarMode> getVertScrollbarModeAttribute()
   {
      assert checkIsObjectManagerThread();
      return new EnumAttribute<>(this, getDefinition().getVertScrollbarModeAttributeDefinition());
   }
   @Override
   public ScrollbarMode getVertScrollbarMode()
   {
      assert checkIsObjectManagerThread();
      return mVertScrollbarMode;
   }
   /** {@inheritDoc}. */
   @Override
   public void setVertScrollbarMode(ScrollbarMode value)
   {
      assert checkIsObjectManagerThread();
      
      doSetVertScrollbarMode(value);
   }
   
   /**
    * Actually performs the set operation.
    * Assumes validity checks have been done by caller
    * Should be called by JOM and may be overridden by subclasses. User code must neither call nor override this method.
    */
   protected void doSetVertScrollbarMode(ScrollbarMode value)
   {
      assert checkIsObjectManagerThread();
      // With assertions disabled, a null value fails at the equals call below, before the field is
      // touched.
      assert value != null;
      
      // Ignore redundant set
      if (value.equals(mVertScrollbarMode)) return;
      
      // The order is field, then hook, then listeners, as for the other properties.
      final ScrollbarMode _oldValue = mVertScrollbarMode;
      mVertScrollbarMode = value;
      vertScrollbarModeChanged(_oldValue);
      
      if (gVertScrollbarModeListenersMap != null)
      {
         final ValueChangedEventListenerList<ScrollbarMode> _listeners =
             gVertScrollbarModeListenersMap.get(this);
         if (_listeners != null)
         {
            final EnumAttribute<ScrollbarMode> _attribute = getVertScrollbarModeAttribute();
            _listeners.fireValueChanged(_attribute, value, _oldValue);
         }
      }
   }
   /** Called by doSetVertScrollbarMode. Should be called by JOM only and may be overridden by subclasses. */
   protected void vertScrollbarModeChanged(ScrollbarMode oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   /** {@inheritDoc}. */
   @Override
   public void addVertScrollbarModeListener(EventListener<? super ValueChangedEvent<ScrollbarMode>> listener)
   {
      assert ScrollerWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(!hasBeenDisposed());

      if (gVertScrollbarModeListenersMap == null)
         gVertScrollbarModeListenersMap = new HashMap<>();
      ValueChangedEventListenerList<ScrollbarMode> _listeners =
          gVertScrollbarModeListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gVertScrollbarModeListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   /** {@inheritDoc}. */
   @Override
   public void removeVertScrollbarModeListener(EventListener<? super ValueChangedEvent<ScrollbarMode>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(gVertScrollbarModeListenersMap != null);

      if (gVertScrollbarModeListenersMap == null)
         return;
      final ValueChangedEventListenerList<ScrollbarMode> _listeners =
          gVertScrollbarModeListenersMap.get(this);
      if (_listeners != null)
      {
         _listeners.removeListener(listener);
         if (_listeners.getListenerCount() == 0)
            gVertScrollbarModeListenersMap.remove(this);
      }
   }
   // Property-Backend: VertScrollbarMode
   /** (Property backend) Defines whether and how the vertical scrollbar is displayed.
    * <p>Notes:
    * <ol>
    *  <li>For static widgets, this property mustn't be changed after the class has been loaded.</li>
    *  <li>For dynamic widgets, this property mustn't be changed after the first frame has been processed.</li>
    *  <li>Changing this property doesn't affect the layout. This means that if you change it so that the scrollbar is shown only
    * as needed, there is no guarantee that you'll actually see a scrollbar, unless the layout happens to make the content overflow the view
    * bounds. Any scrollbar you may see is displayed on top of the content and so not moving or resizing the content.</li>
    * </ol>
    */
   protected ScrollbarMode mVertScrollbarMode = ScrollbarMode.NEVER;
   /**
    * The map is keyed by widget and created on first add. It is emptied per widget by
    * removeVertScrollbarModeListener and by dispose().
    */
   private static HashMap<ScrollerWidgetBase, ValueChangedEventListenerList<ScrollbarMode>>
       gVertScrollbarModeListenersMap;

   // Property: ShowShadowBelowScrollbar
   @Override
   public BoolAttribute getShowShadowBelowScrollbarAttribute()
   {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this,
          getDefinition().getShowShadowBelowScrollbarAttributeDefinition());
   }
   @Override
   public boolean getShowShadowBelowScrollbar()
   {
      assert checkIsObjectManagerThread();
      return mShowShadowBelowScrollbar;
   }
   /** {@inheritDoc}. */
   @Override
   public void setShowShadowBelowScrollbar(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetShowShadowBelowScrollbar(value);
   }
   
   /**
    * Actually performs the set operation.
    * Assumes validity checks have been done by caller
    * Should be called by JOM and may be overridden by subclasses. User code must neither call nor override this method.
    */
   protected void doSetShowShadowBelowScrollbar(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      // Ignore redundant set
      if (value == mShowShadowBelowScrollbar) return;
      
      final boolean _oldValue = mShowShadowBelowScrollbar;
      mShowShadowBelowScrollbar = value;
      // Same order as the other setters: field, then hook, then listeners.
      showShadowBelowScrollbarChanged(_oldValue);
      
      if (gShowShadowBelowScrollbarListenersMap != null)
      {
         final ValueChangedEventListenerList<Boolean> _listeners =
             gShowShadowBelowScrollbarListenersMap.get(this);
         if (_listeners != null)
         {
            final BoolAttribute _attribute = getShowShadowBelowScrollbarAttribute();
            _listeners.fireValueChanged(_attribute, value, _oldValue);
         }
      }
   }
   /** Called by doSetShowShadowBelowScrollbar. Should be called by JOM only and may be overridden by subclasses. */
   protected void showShadowBelowScrollbarChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   /** {@inheritDoc}. */
   @Override
   public void addShowShadowBelowScrollbarListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert ScrollerWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(!hasBeenDisposed());

      if (gShowShadowBelowScrollbarListenersMap == null)
         gShowShadowBelowScrollbarListenersMap = new HashMap<>();
      ValueChangedEventListenerList<Boolean> _listeners =
          gShowShadowBelowScrollbarListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gShowShadowBelowScrollbarListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   /** {@inheritDoc}. */
   @Override
   public void removeShowShadowBelowScrollbarListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ScrollerWidgetsModule.check(gShowShadowBelowScrollbarListenersMap != null);

      if (gShowShadowBelowScrollbarListenersMap == null)
         return;
      final ValueChangedEventListenerList<Boolean> _listeners =
          gShowShadowBelowScrollbarListenersMap.get(this);
      if (_listeners != null)
      {
         _listeners.removeListener(listener);
         if (_listeners.getListenerCount() == 0)
            gShowShadowBelowScrollbarListenersMap.remove(this);
      }
   }
   // Property-Backend: ShowShadowBelowScrollbar
   /** (Property backend) True if there should be a shadow below the scrollbars.
    * This only applies to BOTTOM and RIGHT scrollbars. If a TOP or LEFT scrollbar is hidden (either by specifying
    * NEVER or AS_NEEDED and an unneeded scrollbar), no shadow is displayed.
    * Even if your scrollbar isn't drawn on an empty content with a background color, it may be a good idea to display a shadow.
    */
   protected boolean mShowShadowBelowScrollbar = false;
   /**
    * The map is keyed by widget and created on first add. It is emptied per widget by remove and
    * by dispose().
    */
   private static HashMap<ScrollerWidgetBase, ValueChangedEventListenerList<Boolean>>
       gShowShadowBelowScrollbarListenersMap;

   /** Property validity check.
     * @throws InvariantFailedException 
     */
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      // No scroller-specific checks are added here. Only the base invariant is verified.
      super.checkInvariant();
   }
}

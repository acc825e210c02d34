/*
 * Holds the state of a tiled list widget: an orientation flag plus eight int layout properties
 * (tile width and height, horizontal and vertical gap, minimum, preferred and maximum tiles per
 * row, and the current tiles per row). Each property follows the same path: a public or protected
 * setter forwards to a doSet method, which stores the new value, calls an overridable changed hook
 * and then notifies the listeners registered for that property. Listeners live in one static map
 * per property, shared by all instances and keyed by widget, so that a widget with no listeners
 * carries no list at all. Every method asserts it runs on the object manager thread, and dispose
 * removes this widget's entries from all nine maps before the superclass disposes it.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.ITiledListWidgetBase;

import java.util.HashMap;

/**
 * Abstract base that subclasses build on; it keeps the property values in protected fields so
 * subclasses can read them directly, while changes made through the doSet methods are what trigger
 * hooks and events.
 */
public abstract class TiledListWidgetBase extends AbstractListWidget implements
   ITiledListWidgetBase
{
   /**
    * Lazily created on the first addIsHorizontalListener call by any widget, then kept for the
    * life of the class; it maps a widget to its listener list and is shared across all instances.
    */
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizontalListenersMap;

   /**
    * Does no setup of its own; every property starts from its field initializer.
    */
   protected TiledListWidgetBase()
   {
      super();
   }


   /**
    * Final and empty, so subclasses may call it but cannot replace it; defaults come from the
    * field initializers, not from here.
    */
   protected final void initTiledListWidgetProperties()
   {
   }


   /**
    * Disposes the TiledListWidget and removes the listeners registered for its properties.
    */
   public void dispose()
   {
      // Disposing twice trips this assertion when assertions are on; with them off, the map
      // removals below are harmless repeats.
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));

      // Each map may still be null if no widget ever registered a listener for that property,
      // hence the guard before each of the nine removals; the maps themselves are kept even when
      // left empty.
      if (gIsHorizontalListenersMap != null)
      {
         gIsHorizontalListenersMap.remove(this);
      }
      if (gTileWidthListenersMap != null)
      {
         gTileWidthListenersMap.remove(this);
      }
      if (gTileHeightListenersMap != null)
      {
         gTileHeightListenersMap.remove(this);
      }
      if (gHorizGapListenersMap != null)
      {
         gHorizGapListenersMap.remove(this);
      }
      if (gVertGapListenersMap != null)
      {
         gVertGapListenersMap.remove(this);
      }
      if (gMinTilesPerRowListenersMap != null)
      {
         gMinTilesPerRowListenersMap.remove(this);
      }
      if (gPreferredTilesPerRowListenersMap != null)
      {
         gPreferredTilesPerRowListenersMap.remove(this);
      }
      if (gMaxTilesPerRowListenersMap != null)
      {
         gMaxTilesPerRowListenersMap.remove(this);
      }
      if (gTilesPerRowListenersMap != null)
      {
         gTilesPerRowListenersMap.remove(this);
      }

      // Called last, so this widget's listener entries are gone before the superclass tears down
      // the rest.
      super.dispose();
   }


   /**
    * The cast means this only succeeds when the runtime object is a TiledListWidget; the copy
    * itself is made by ObjectCloner.
    */
   public TiledListWidget clone()
   {
      return new ObjectCloner().cloneObject((TiledListWidget)(this));
   }


   /**
    * Returns the same static class definition for every instance and subclass unless overridden;
    * every attribute getter below reads its attribute definition from this object.
    */
   public TiledListWidgetClass<? extends TiledListWidget> getDefinition()
   {
      return TiledListWidgetClass.CLASS_DEFINITION;
   }


   /**
    * Builds a fresh BoolAttribute on each call, pairing this widget with the orientation attribute
    * definition; doSetIsHorizontal uses it as the event source.
    */
   public BoolAttribute getIsHorizontalAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new BoolAttribute(this, getDefinition()
         .getIsHorizontalAttributeDefinition());
   }


   /**
    * Reads the field directly, so a subclass that writes mIsHorizontal without the setter changes
    * this result without firing any event.
    */
   public boolean isHorizontal()
   {
      assert (checkIsObjectManagerThread());
      return (mIsHorizontal);
   }


   /**
    * Public entry point; unlike the int setters it has no range step and passes the value straight
    * to doSetIsHorizontal.
    */
   public void setIsHorizontal(boolean value)
   {
      assert (checkIsObjectManagerThread());
      doSetIsHorizontal(value);
   }


   protected void doSetIsHorizontal(boolean value)
   {
      assert (checkIsObjectManagerThread());
      // Setting the current value is a no-op: no hook call and no event, so listeners only ever
      // see real changes.
      if (value != mIsHorizontal)
      {
         boolean _oldValue = mIsHorizontal;
         // The field is written before the hook and the listeners run, so both read the new value
         // from isHorizontal() while receiving the old one as an argument.
         mIsHorizontal = value;
         isHorizontalChanged(_oldValue);
         // Null until some widget has added an orientation listener; without this check the get
         // below would throw.
         if (gIsHorizontalListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners = (gIsHorizontalListenersMap
               .get(this));
            if (_listeners != null)
            {
               // The attribute object is only built when this widget actually has listeners, so
               // changes on unwatched widgets allocate nothing.
               BoolAttribute _attribute = getIsHorizontalAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   /**
    * Empty hook run on every real change before listeners fire; subclasses override it to react,
    * for example to re-lay out tiles.
    */
   protected void isHorizontalChanged(boolean oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   /**
    * Registers a listener for orientation changes on this widget only; the assertions require a
    * non-null listener, the object manager thread and an undisposed widget.
    */
   public void addIsHorizontalListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      // First registration by any widget creates the shared map; later calls reuse it.
      if (gIsHorizontalListenersMap == null)
      {
         gIsHorizontalListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Boolean> _listeners = (gIsHorizontalListenersMap
         .get(this));
      // A widget gets its own list on its first listener and the list is stored under this widget
      // as key.
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsHorizontalListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   /**
    * Removing a listener from a widget that has no list, or a listener that was never added to an
    * existing list, changes nothing.
    */
   public void removeIsHorizontalListener(
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert (checkIsObjectManagerThread());
      // Asserts that some widget has registered before, yet the guard below still handles a null
      // map when assertions are off.
      assert (ComplexWidgetsModule.check (gIsHorizontalListenersMap != null));
      if (gIsHorizontalListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = (gIsHorizontalListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // An empty list is dropped from the map, so the map only holds widgets that currently
            // have listeners and doSetIsHorizontal finds no list for the rest.
            if (_listeners.getListenerCount() == 0)
            {
               gIsHorizontalListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Orientation defaults to horizontal.
    */
   protected boolean mIsHorizontal = true;
   /**
    * Shared static map of tile width listeners, created on first registration and pruned on
    * dispose or when a widget's list empties.
    */
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Integer>> gTileWidthListenersMap;


   /**
    * A new Int32Attribute per call, naming this widget and the tile width definition; it serves as
    * the source passed to listeners.
    */
   public Int32Attribute getTileWidthAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new Int32Attribute(this, getDefinition()
         .getTileWidthAttributeDefinition());
   }


   public int getTileWidth()
   {
      assert (checkIsObjectManagerThread());
      return (mTileWidth);
   }


   /**
    * Public setter; any int is accepted and no relation to other properties is checked here.
    */
   public void setTileWidth(int value)
   {
      assert (checkIsObjectManagerThread());
      // The bounds are the full int range, so every value passes through unchanged; for example -7
      // reaches doSetTileWidth as -7.
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetTileWidth(_validValue);
   }


   /**
    * Shared change path for tile width; subclasses may call it directly to skip the public
    * setter's range step.
    */
   protected void doSetTileWidth(int value)
   {
      assert (ComplexWidgetsModule.check (value >= Integer.MIN_VALUE));
      assert (ComplexWidgetsModule.check (value <= Integer.MAX_VALUE));
      assert (checkIsObjectManagerThread());
      // Example: with the default of 100, setTileWidth(120) stores 120, calls
      // tileWidthChanged(100), then fires (attribute, 120, 100); a second setTileWidth(120) does
      // nothing.
      if (value != mTileWidth)
      {
         int _oldValue = mTileWidth;
         mTileWidth = value;
         // The hook runs before listeners, so a subclass reaction to the new width is done before
         // any outside listener hears of it.
         tileWidthChanged(_oldValue);
         if (gTileWidthListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = (gTileWidthListenersMap
               .get(this));
            if (_listeners != null)
            {
               Int32Attribute _attribute = getTileWidthAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   /**
    * Empty by default; override to react to tile width changes, with the new width already in
    * mTileWidth.
    */
   protected void tileWidthChanged(int oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   /**
    * Same registration steps as the orientation listener, against the tile width map.
    */
   public void addTileWidthListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      if (gTileWidthListenersMap == null)
      {
         gTileWidthListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = (gTileWidthListenersMap
         .get(this));
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gTileWidthListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   /**
    * Drops the widget's entry once its last tile width listener is removed.
    */
   public void removeTileWidthListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (gTileWidthListenersMap != null));
      if (gTileWidthListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = (gTileWidthListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gTileWidthListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Tile width defaults to 100.
    */
   protected int mTileWidth = 100;
   /**
    * Static per-widget tile height listener lists, lazily created like the other maps.
    */
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Integer>> gTileHeightListenersMap;


   public Int32Attribute getTileHeightAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new Int32Attribute(this, getDefinition()
         .getTileHeightAttributeDefinition());
   }


   public int getTileHeight()
   {
      assert (checkIsObjectManagerThread());
      return (mTileHeight);
   }


   /**
    * The range step leaves every int unchanged, so the value reaches doSetTileHeight as given.
    */
   public void setTileHeight(int value)
   {
      assert (checkIsObjectManagerThread());
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetTileHeight(_validValue);
   }


   /**
    * Stores the height, calls tileHeightChanged with the previous value and notifies listeners
    * only when the value differs and this widget has a list.
    */
   protected void doSetTileHeight(int value)
   {
      assert (ComplexWidgetsModule.check (value >= Integer.MIN_VALUE));
      assert (ComplexWidgetsModule.check (value <= Integer.MAX_VALUE));
      assert (checkIsObjectManagerThread());
      if (value != mTileHeight)
      {
         int _oldValue = mTileHeight;
         mTileHeight = value;
         tileHeightChanged(_oldValue);
         if (gTileHeightListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = (gTileHeightListenersMap
               .get(this));
            if (_listeners != null)
            {
               Int32Attribute _attribute = getTileHeightAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   protected void tileHeightChanged(int oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   public void addTileHeightListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      if (gTileHeightListenersMap == null)
      {
         gTileHeightListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = (gTileHeightListenersMap
         .get(this));
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gTileHeightListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   public void removeTileHeightListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (gTileHeightListenersMap != null));
      if (gTileHeightListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = (gTileHeightListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gTileHeightListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Tile height defaults to 100.
    */
   protected int mTileHeight = 100;
   /**
    * Static per-widget horizontal gap listener lists.
    */
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Integer>> gHorizGapListenersMap;


   public Int32Attribute getHorizGapAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new Int32Attribute(this, getDefinition()
         .getHorizGapAttributeDefinition());
   }


   public int getHorizGap()
   {
      assert (checkIsObjectManagerThread());
      return (mHorizGap);
   }


   /**
    * Accepts any int, negatives included, and hands it to doSetHorizGap as is.
    */
   public void setHorizGap(int value)
   {
      assert (checkIsObjectManagerThread());
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetHorizGap(_validValue);
   }


   /**
    * Example: from the default 5, setHorizGap(8) stores 8, calls horizGapChanged(5) and fires
    * (attribute, 8, 5) if this widget has listeners.
    */
   protected void doSetHorizGap(int value)
   {
      assert (ComplexWidgetsModule.check (value >= Integer.MIN_VALUE));
      assert (ComplexWidgetsModule.check (value <= Integer.MAX_VALUE));
      assert (checkIsObjectManagerThread());
      if (value != mHorizGap)
      {
         int _oldValue = mHorizGap;
         mHorizGap = value;
         horizGapChanged(_oldValue);
         if (gHorizGapListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = (gHorizGapListenersMap
               .get(this));
            if (_listeners != null)
            {
               Int32Attribute _attribute = getHorizGapAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   protected void horizGapChanged(int oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   public void addHorizGapListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      if (gHorizGapListenersMap == null)
      {
         gHorizGapListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = (gHorizGapListenersMap
         .get(this));
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gHorizGapListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   public void removeHorizGapListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (gHorizGapListenersMap != null));
      if (gHorizGapListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = (gHorizGapListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gHorizGapListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Horizontal gap defaults to 5.
    */
   protected int mHorizGap = 5;
   /**
    * Static per-widget vertical gap listener lists.
    */
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Integer>> gVertGapListenersMap;


   public Int32Attribute getVertGapAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new Int32Attribute(this, getDefinition()
         .getVertGapAttributeDefinition());
   }


   public int getVertGap()
   {
      assert (checkIsObjectManagerThread());
      return (mVertGap);
   }


   /**
    * Same pass-through range step as the other int setters.
    */
   public void setVertGap(int value)
   {
      assert (checkIsObjectManagerThread());
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetVertGap(_validValue);
   }


   /**
    * Change path for the vertical gap: equal values are ignored, otherwise field, hook, then
    * listeners, in that order.
    */
   protected void doSetVertGap(int value)
   {
      assert (ComplexWidgetsModule.check (value >= Integer.MIN_VALUE));
      assert (ComplexWidgetsModule.check (value <= Integer.MAX_VALUE));
      assert (checkIsObjectManagerThread());
      if (value != mVertGap)
      {
         int _oldValue = mVertGap;
         mVertGap = value;
         vertGapChanged(_oldValue);
         if (gVertGapListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = (gVertGapListenersMap
               .get(this));
            if (_listeners != null)
            {
               Int32Attribute _attribute = getVertGapAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   protected void vertGapChanged(int oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   public void addVertGapListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      if (gVertGapListenersMap == null)
      {
         gVertGapListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = (gVertGapListenersMap
         .get(this));
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gVertGapListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   public void removeVertGapListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (gVertGapListenersMap != null));
      if (gVertGapListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = (gVertGapListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gVertGapListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Vertical gap defaults to 5.
    */
   protected int mVertGap = 5;
   /**
    * Static per-widget minimum tiles per row listener lists.
    */
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Integer>> gMinTilesPerRowListenersMap;


   public Int32Attribute getMinTilesPerRowAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new Int32Attribute(this, getDefinition()
         .getMinTilesPerRowAttributeDefinition());
   }


   public int getMinTilesPerRow()
   {
      assert (checkIsObjectManagerThread());
      return (mMinTilesPerRow);
   }


   /**
    * No ordering against the preferred or maximum count is enforced here; setMinTilesPerRow(12)
    * with the default maximum of 10 is stored as 12.
    */
   public void setMinTilesPerRow(int value)
   {
      assert (checkIsObjectManagerThread());
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetMinTilesPerRow(_validValue);
   }


   /**
    * Notifies minimum tiles per row listeners with the new and previous value after
    * minTilesPerRowChanged has run.
    */
   protected void doSetMinTilesPerRow(int value)
   {
      assert (ComplexWidgetsModule.check (value >= Integer.MIN_VALUE));
      assert (ComplexWidgetsModule.check (value <= Integer.MAX_VALUE));
      assert (checkIsObjectManagerThread());
      if (value != mMinTilesPerRow)
      {
         int _oldValue = mMinTilesPerRow;
         mMinTilesPerRow = value;
         minTilesPerRowChanged(_oldValue);
         if (gMinTilesPerRowListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = (gMinTilesPerRowListenersMap
               .get(this));
            if (_listeners != null)
            {
               Int32Attribute _attribute = getMinTilesPerRowAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   protected void minTilesPerRowChanged(int oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   public void addMinTilesPerRowListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      if (gMinTilesPerRowListenersMap == null)
      {
         gMinTilesPerRowListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = (gMinTilesPerRowListenersMap
         .get(this));
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gMinTilesPerRowListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   public void removeMinTilesPerRowListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (gMinTilesPerRowListenersMap != null));
      if (gMinTilesPerRowListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = (gMinTilesPerRowListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gMinTilesPerRowListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Minimum tiles per row defaults to 1.
    */
   protected int mMinTilesPerRow = 1;
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Integer>> gPreferredTilesPerRowListenersMap;


   public Int32Attribute getPreferredTilesPerRowAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new Int32Attribute(this, getDefinition()
         .getPreferredTilesPerRowAttributeDefinition());
   }


   public int getPreferredTilesPerRow()
   {
      assert (checkIsObjectManagerThread());
      return (mPreferredTilesPerRow);
   }


   /**
    * Stores any int, unchecked against the minimum and maximum counts.
    */
   public void setPreferredTilesPerRow(int value)
   {
      assert (checkIsObjectManagerThread());
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetPreferredTilesPerRow(_validValue);
   }


   /**
    * Example: from the default 4, setPreferredTilesPerRow(6) stores 6, calls
    * preferredTilesPerRowChanged(4) and fires (attribute, 6, 4).
    */
   protected void doSetPreferredTilesPerRow(int value)
   {
      assert (ComplexWidgetsModule.check (value >= Integer.MIN_VALUE));
      assert (ComplexWidgetsModule.check (value <= Integer.MAX_VALUE));
      assert (checkIsObjectManagerThread());
      if (value != mPreferredTilesPerRow)
      {
         int _oldValue = mPreferredTilesPerRow;
         mPreferredTilesPerRow = value;
         preferredTilesPerRowChanged(_oldValue);
         if (gPreferredTilesPerRowListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = (gPreferredTilesPerRowListenersMap
               .get(this));
            if (_listeners != null)
            {
               Int32Attribute _attribute = getPreferredTilesPerRowAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   protected void preferredTilesPerRowChanged(int oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   public void addPreferredTilesPerRowListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      if (gPreferredTilesPerRowListenersMap == null)
      {
         gPreferredTilesPerRowListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = (gPreferredTilesPerRowListenersMap
         .get(this));
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gPreferredTilesPerRowListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   public void removePreferredTilesPerRowListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (gPreferredTilesPerRowListenersMap != null));
      if (gPreferredTilesPerRowListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = (gPreferredTilesPerRowListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gPreferredTilesPerRowListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Preferred tiles per row defaults to 4, between the default minimum of 1 and maximum of 10.
    */
   protected int mPreferredTilesPerRow = 4;
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Integer>> gMaxTilesPerRowListenersMap;


   public Int32Attribute getMaxTilesPerRowAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new Int32Attribute(this, getDefinition()
         .getMaxTilesPerRowAttributeDefinition());
   }


   public int getMaxTilesPerRow()
   {
      assert (checkIsObjectManagerThread());
      return (mMaxTilesPerRow);
   }


   /**
    * Accepts any int; the range step passes it on unchanged.
    */
   public void setMaxTilesPerRow(int value)
   {
      assert (checkIsObjectManagerThread());
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetMaxTilesPerRow(_validValue);
   }


   /**
    * Same change path as the other properties, ending in maxTilesPerRow listeners.
    */
   protected void doSetMaxTilesPerRow(int value)
   {
      assert (ComplexWidgetsModule.check (value >= Integer.MIN_VALUE));
      assert (ComplexWidgetsModule.check (value <= Integer.MAX_VALUE));
      assert (checkIsObjectManagerThread());
      if (value != mMaxTilesPerRow)
      {
         int _oldValue = mMaxTilesPerRow;
         mMaxTilesPerRow = value;
         maxTilesPerRowChanged(_oldValue);
         if (gMaxTilesPerRowListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = (gMaxTilesPerRowListenersMap
               .get(this));
            if (_listeners != null)
            {
               Int32Attribute _attribute = getMaxTilesPerRowAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   protected void maxTilesPerRowChanged(int oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   public void addMaxTilesPerRowListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      if (gMaxTilesPerRowListenersMap == null)
      {
         gMaxTilesPerRowListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = (gMaxTilesPerRowListenersMap
         .get(this));
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gMaxTilesPerRowListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   public void removeMaxTilesPerRowListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (gMaxTilesPerRowListenersMap != null));
      if (gMaxTilesPerRowListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = (gMaxTilesPerRowListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gMaxTilesPerRowListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Maximum tiles per row defaults to 10.
    */
   protected int mMaxTilesPerRow = 10;
   private static HashMap<TiledListWidgetBase, ValueChangedEventListenerList<Integer>> gTilesPerRowListenersMap;


   public Int32Attribute getTilesPerRowAttribute()
   {
      assert (checkIsObjectManagerThread());
      return new Int32Attribute(this, getDefinition()
         .getTilesPerRowAttributeDefinition());
   }


   public int getTilesPerRow()
   {
      assert (checkIsObjectManagerThread());
      return (mTilesPerRow);
   }


   /**
    * Protected, unlike the other setters: outside code can read the current tiles per row and
    * listen to it, but only this class and its subclasses can change it.
    */
   protected void setTilesPerRow(int value)
   {
      assert (checkIsObjectManagerThread());
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetTilesPerRow(_validValue);
   }


   /**
    * Listeners registered through addTilesPerRowListener hear of every change made here, even
    * though callers outside the hierarchy cannot set the value.
    */
   protected void doSetTilesPerRow(int value)
   {
      assert (ComplexWidgetsModule.check (value >= Integer.MIN_VALUE));
      assert (ComplexWidgetsModule.check (value <= Integer.MAX_VALUE));
      assert (checkIsObjectManagerThread());
      if (value != mTilesPerRow)
      {
         int _oldValue = mTilesPerRow;
         mTilesPerRow = value;
         tilesPerRowChanged(_oldValue);
         if (gTilesPerRowListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = (gTilesPerRowListenersMap
               .get(this));
            if (_listeners != null)
            {
               Int32Attribute _attribute = getTilesPerRowAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }


   /**
    * Empty hook called with the previous count after mTilesPerRow holds the new one.
    */
   protected void tilesPerRowChanged(int oldValue)
   {
      assert (checkIsObjectManagerThread());
   }


   /**
    * Public registration even though the setter is protected, so outside code can watch the
    * computed value.
    */
   public void addTilesPerRowListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (ComplexWidgetsModule.check (listener != null));
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (!hasBeenDisposed()));
      if (gTilesPerRowListenersMap == null)
      {
         gTilesPerRowListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = (gTilesPerRowListenersMap
         .get(this));
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gTilesPerRowListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }


   /**
    * Removes one tiles per row listener and drops the widget's entry when none remain.
    */
   public void removeTilesPerRowListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert (checkIsObjectManagerThread());
      assert (ComplexWidgetsModule.check (gTilesPerRowListenersMap != null));
      if (gTilesPerRowListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = (gTilesPerRowListenersMap
            .get(this));
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gTilesPerRowListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Current tiles per row starts at 1, the same as the default minimum.
    */
   protected int mTilesPerRow = 1;

   /**
    * Adds no checks of its own, so relations among the tile counts are not verified here; only the
    * superclass invariant is checked.
    */
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }

}

/*
 * Abstract base for a tab panel that adds three observable properties to PanelWidget: the tab bar
 * position, a tab bar alignment kept in the range 0 to 1, and a flag for reserving space for all
 * tabs. Each property takes the same path: the public setter asserts the object manager thread and
 * calls a protected doSet method, which ignores equal values, stores the new one, calls an empty
 * overridable hook with the old value, and then notifies that widget's listeners. Listeners live
 * in three static maps that every instance shares, keyed by widget instance. Each map is created
 * on the first add, and an entry is dropped when its last listener is removed or its widget is
 * disposed.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.PanelWidget;
import com.drarovan.widget.base.RelativePosition;
import com.drarovan.widget.structure.iface.ITabWidgetBase;

import java.util.HashMap;

//######################################################################################################################

public abstract class         TabWidgetBase
                extends       PanelWidget
                implements    ITabWidgetBase
{

  //==================================================================================================================

  /**

   Empty constructor for derived classes.

   */

  protected   TabWidgetBase ()
  {
  }

  //==================================================================================================================

  /**

   Initializes the properties of TabWidget.

   */

  protected final
  void                            initTabWidgetProperties ()
  {
  }

  //==================================================================================================================

  /**

   Disposes this widget.

   */

  @Override
  public
  void                  dispose ()
  {
    // Each map stays null until some widget first adds a listener of that kind, hence the null
    // checks; removing this widget's entries keeps the shared static maps from holding a disposed
    // widget.
    assert StructureWidgetsModule.check(!hasBeenDisposed());
    if (gTabBarPositionListenersMap != null)
      gTabBarPositionListenersMap
        .remove (this);
    if (gTabBarAlignmentListenersMap != null)
      gTabBarAlignmentListenersMap
        .remove (this);
    if (gReserveSpaceForAllTabsListenersMap != null)
      gReserveSpaceForAllTabsListenersMap
        .remove (this);

    // The base disposal runs only after this widget's listener entries are gone from all three
    // maps.
    super.dispose ();
  }

  //==================================================================================================================

  /**

   Creates a clone of this object.

   */

  @Override
  public
  TabWidget             clone ()
  {
    // The cast to TabWidget means cloning an instance that is not a TabWidget throws
    // ClassCastException before the cloner runs.
    return new ObjectCloner()
     .cloneObject
        ((TabWidget) this);
  }

  //==================================================================================================================

  /**

   Gets this class's definition.

   */

  @Override
  public
  TabWidgetClass<? extends TabWidget>
                        getDefinition ()
  {
    // Returns the single static definition, so a subclass reports this definition unless it
    // overrides the method; the attribute getters below read their attribute definitions from it.
    return TabWidgetClass.CLASS_DEFINITION;
  }

  //==================================================================================================================

  /**

   Gets the attribute holding the position of the tabBar.

   */

  @Override
  public
  EnumAttribute<RelativePosition>
                        getTabBarPositionAttribute ()
  {
    assert checkIsObjectManagerThread();
    // A new attribute object is built on every call, binding this widget to the definition's
    // tabBarPosition attribute definition; the doSet method builds one only when there are
    // listeners to notify.
    return new EnumAttribute<RelativePosition> (this,
      getDefinition().getTabBarPositionAttributeDefinition());
  }

  //==================================================================================================================

  /**

   Gets the position of the tabBar.

   */

  @Override
  public
  RelativePosition      getTabBarPosition ()
  {
    assert checkIsObjectManagerThread();
    // Holds RelativePosition.ABOVE until a setter changes it.
    return mTabBarPosition;
  }

  //==================================================================================================================

  /**

   Sets the position of the tabBar.

   */

  @Override
  public
  void                  setTabBarPosition (RelativePosition           value)
  {
    assert checkIsObjectManagerThread();
    // Adds no checks of its own, so overriding doSetTabBarPosition changes the behaviour of this
    // public setter as well.
    doSetTabBarPosition (value);
  }

  //==================================================================================================================

  /**

   Sets the position of the tabBar.

   */

  protected
  void                  doSetTabBarPosition (RelativePosition         value)
  {
    assert checkIsObjectManagerThread();
    // With assertions disabled, a null value reaches value.equals below and throws
    // NullPointerException.
    assert value != null;
    // Setting the current value again does nothing: the hook is not called and no event is fired.
    if (!value.equals (mTabBarPosition))
    {
      RelativePosition _oldValue = mTabBarPosition;
      // The field is written before the hook runs, so the hook reads the new value through the
      // getter and gets the old one only as its argument.
      mTabBarPosition = value;
      tabBarPositionChanged
        (_oldValue);
      // A null map means no widget has ever added a position listener, so there is nobody to
      // notify.
      if (gTabBarPositionListenersMap != null)
      {
        ValueChangedEventListenerList<RelativePosition> _listeners;
        _listeners = gTabBarPositionListenersMap
                       .get (this);
        if (_listeners != null)
        {
          EnumAttribute<RelativePosition> _attribute;
          // The attribute is built only once this widget is known to have listeners, which avoids
          // creating one on every change.
          _attribute =

          getTabBarPositionAttribute ();

          // Listeners receive the attribute, then the new value, then the old value; for example,
          // moving from ABOVE to another position passes that position first and ABOVE second.
          _listeners.fireValueChanged
            (_attribute, value, _oldValue);
        }
      }
    }
  }

  //==================================================================================================================

  /**

   Is called when the position of the tabBar has changed.
   The default implementation is empty.

   */

  protected
  void                  tabBarPositionChanged
                          (RelativePosition _oldValue)
  {
    // Subclasses override this to react to a position change; it runs before any listener is
    // notified.
    assert checkIsObjectManagerThread();
  }

  //==================================================================================================================

  /**

   Adds an event listener for the 'tabBarPosition' event.
   When the 'tabBarPosition' event is fired, all registered listeners are notified.

   */

  @Override
  public
  void                  addTabBarPositionListener
                          (EventListener<? super ValueChangedEvent<RelativePosition>>
                                                        listener)
  {
    // Adding to a disposed widget is asserted against, because dispose has already cleared its map
    // entries and a new entry would stay in the shared map.
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert StructureWidgetsModule.check(!hasBeenDisposed());
    // The shared map is created on the first add by any instance and is kept afterwards, even when
    // it becomes empty.
    if (gTabBarPositionListenersMap == null)
      gTabBarPositionListenersMap =
        new HashMap<TabWidgetBase, ValueChangedEventListenerList<RelativePosition>> ();
    ValueChangedEventListenerList<RelativePosition> _listeners =
      gTabBarPositionListenersMap
        .get (this);
    // The first listener for this widget creates and registers its list; later adds reuse it.
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<RelativePosition>
        ();
      gTabBarPositionListenersMap
        .put (this, _listeners);
    }
    _listeners
      .addListener (listener);
  }

  //==================================================================================================================

  /**

   Removes an event listener for the 'tabBarPosition' event.

   @see addTabBarPositionListener

   */

  @Override
  public
  void                  removeTabBarPositionListener
                          (EventListener<? super ValueChangedEvent<RelativePosition>>
                                                        listener)
  {
    assert checkIsObjectManagerThread();
    // Removing a listener when no widget ever added one trips this assertion; with assertions off,
    // the null check below makes the call do nothing.
    assert StructureWidgetsModule.check(gTabBarPositionListenersMap != null);
    if (gTabBarPositionListenersMap != null)
    {
      ValueChangedEventListenerList<RelativePosition> _listeners =
        gTabBarPositionListenersMap
          .get (this);
      if (_listeners != null)
      {
        _listeners
          .removeListener (listener);
        // Once the last listener is gone the entry is removed, so doSetTabBarPosition finds no
        // list and skips building an attribute, and the next add starts a fresh list.
        if (_listeners
              .getListenerCount() == 0)
          gTabBarPositionListenersMap
            .remove (this);
      }
    }
  }

  /**
   * Protected, so subclasses can read or write it directly, which bypasses the change hook and the
   * listeners.
   */
  protected               RelativePosition      mTabBarPosition =
                            RelativePosition.ABOVE;


  /**
   * Shared by every instance and keyed by widget, so lookups use the widget's equals and hashCode.
   */
  private   static HashMap<TabWidgetBase, ValueChangedEventListenerList<RelativePosition>>
                                                        gTabBarPositionListenersMap;

  //==================================================================================================================

  /**

   Gets the attribute holding the alignment value of the tabBar.

   */

  @Override
  public
  FloatAttribute        getTabBarAlignmentAttribute ()
  {
    assert checkIsObjectManagerThread();
    // A new FloatAttribute is created per call from the definition's tabBarAlignment attribute
    // definition.
    return new FloatAttribute (this,
      getDefinition().getTabBarAlignmentAttributeDefinition());
  }

  //==================================================================================================================

  /**

   Gets the alignment value of the tabBar.

   */

  @Override
  public
  float                 getTabBarAlignment ()
  {
    assert checkIsObjectManagerThread();
    return mTabBarAlignment;
  }

  //==================================================================================================================

  /**

   Sets the alignment value of the tabBar.
   The value is forced to be in the range [0.0 .. 1.0]

   */

  @Override
  public
  void                  setTabBarAlignment (float _value)
  {
    assert checkIsObjectManagerThread();
    float _validValue;
    // Clamping works in two steps, raising the value to at least 0 and then lowering it to at most
    // 1: -0.5 becomes 0.0, 1.7 becomes 1.0, and 0.3 passes unchanged. A NaN passes through both
    // steps, because Math.max and Math.min return NaN when either argument is NaN.
    _validValue = Math.max
                    (_value,
                     0.0f);
    _validValue = Math.min
                    (_validValue,
                     1.0f);
    // Only this public path clamps; callers of the protected doSetTabBarAlignment must supply an
    // in-range value themselves.
    doSetTabBarAlignment
                    (_validValue);
  }

  //==================================================================================================================

  /**

   Sets the alignment value of the tabBar.

   <H3>Parameters</H3>

   <TABLE>
     <TR><TD VALIGN=TOP> value
         <TD>[in]
         <TD>The alignment value. <BR>
             Must be in the range [0.0 .. 1.0].
   </TABLE>

   */

  protected
  void                  doSetTabBarAlignment
                          (float         value)
  {
    // These range assertions restate the precondition that setTabBarAlignment guarantees by
    // clamping.
    assert StructureWidgetsModule.check(value >= 0.0f);
    assert StructureWidgetsModule.check(value <= 1.0f);
    assert checkIsObjectManagerThread();
    // The float comparison is exact, so setting 0.5 when the alignment is already 0.5 fires
    // nothing, while any value that differs even slightly is treated as a change.
    if (value != mTabBarAlignment)
    {
      float _oldValue = mTabBarAlignment;
      mTabBarAlignment = value;
      // The field already holds the new value when the hook runs, as with the position property.
      tabBarAlignmentChanged
        (_oldValue);
      if (gTabBarAlignmentListenersMap != null)
      {
        ValueChangedEventListenerList<Float> _listeners;
        _listeners = gTabBarAlignmentListenersMap
                       .get (this);
        if (_listeners != null)
        {
          FloatAttribute _attribute;
          _attribute =

          getTabBarAlignmentAttribute ();

          // The float values are autoboxed to Float to match the listener list's type parameter.
          _listeners.fireValueChanged
            (_attribute, value, _oldValue);
        }
      }
    }
  }

  //==================================================================================================================

  /**

   Is called when the alignment value of the tabBar has changed.
   The default implementation is empty.

   */

  protected
  void                  tabBarAlignmentChanged
                          (float _oldValue)
  {
    // The default does nothing; subclasses override it to react to an alignment change before
    // listeners are told.
    assert checkIsObjectManagerThread();
  }

  //==================================================================================================================

  /**

   Adds an event listener for the 'tabBarAlignment' event.
   When the 'tabBarAlignment' event is fired, all registered listeners are notified.

   */

  @Override
  public
  void                  addTabBarAlignmentListener
                          (EventListener<? super ValueChangedEvent<Float>>
                                                        listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // The disposed check guards against leaving an entry for a disposed widget in the shared map.
    assert StructureWidgetsModule.check(!hasBeenDisposed());
    // Like the position map, this map is created lazily and never set back to null.
    if (gTabBarAlignmentListenersMap == null)
      gTabBarAlignmentListenersMap =
        new HashMap<TabWidgetBase, ValueChangedEventListenerList<Float>> ();
    ValueChangedEventListenerList<Float> _listeners =
      gTabBarAlignmentListenersMap
        .get (this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<Float>
        ();
      gTabBarAlignmentListenersMap
        .put (this, _listeners);
    }
    _listeners
      .addListener (listener);
  }

  //==================================================================================================================

  /**

   Removes an event listener for the 'tabBarAlignment' event.

   @see addTabBarAlignmentListener

   */

  @Override
  public
  void                  removeTabBarAlignmentListener
                          (EventListener<? super ValueChangedEvent<Float>>
                                                        listener)
  {
    assert checkIsObjectManagerThread();
    // Calling remove before any alignment listener was ever added fails this assertion; without
    // assertions the call has no effect.
    assert StructureWidgetsModule.check(gTabBarAlignmentListenersMap != null);
    if (gTabBarAlignmentListenersMap != null)
    {
      ValueChangedEventListenerList<Float> _listeners =
        gTabBarAlignmentListenersMap
          .get (this);
      if (_listeners != null)
      {
        _listeners
          .removeListener (listener);
        // Dropping the empty list means a later alignment change finds no entry and skips
        // notification.
        if (_listeners
              .getListenerCount() == 0)
          gTabBarAlignmentListenersMap
            .remove (this);
      }
    }
  }

  /**
   * An alignment of 0.0 is the lower end of the clamped range and the starting value.
   */
  protected               float                 mTabBarAlignment = 0.0f;


  /**
   * Holds alignment listener lists per widget, shared across all instances.
   */
  private   static HashMap<TabWidgetBase, ValueChangedEventListenerList<Float>>
                                                        gTabBarAlignmentListenersMap;

  //==================================================================================================================

  /**

   Gets the attribute holding the 'reserveSpaceForAllTabs' property.

   */

  @Override
  public
  BoolAttribute         getReserveSpaceForAllTabsAttribute ()
  {
    assert checkIsObjectManagerThread();
    // A new BoolAttribute is built on each call from the definition's reserveSpaceForAllTabs
    // attribute definition.
    return new BoolAttribute (this,
      getDefinition().getReserveSpaceForAllTabsAttributeDefinition());
  }

  //==================================================================================================================

  /**

   Returns the 'reserveSpaceForAllTabs' property.

   The default value is 'false'.

   */

  @Override
  public
  boolean               getReserveSpaceForAllTabs ()
  {
    assert checkIsObjectManagerThread();
    return mReserveSpaceForAllTabs;
  }

  //==================================================================================================================

  /**

   Sets the 'reserveSpaceForAllTabs' property.

   @see getReserveSpaceForAllTabs

   */

  @Override
  public
  void                  setReserveSpaceForAllTabs
                          (boolean                  _value)
  {
    assert checkIsObjectManagerThread();
    // Delegates directly; a boolean needs no range check or null check.
    doSetReserveSpaceForAllTabs (_value);
  }

  //==================================================================================================================

  /**

   Sets the 'reserveSpaceForAllTabs' property.

   */

  protected
  void                  doSetReserveSpaceForAllTabs
                          (boolean       _value)
  {
    assert checkIsObjectManagerThread();
    // Only an actual flip from false to true or back counts as a change; repeating the current
    // value is ignored.
    if (_value != mReserveSpaceForAllTabs)
    {
      boolean _oldValue = mReserveSpaceForAllTabs;
      mReserveSpaceForAllTabs = _value;
      // The hook runs after the field update and before listeners, receiving the previous flag.
      reserveSpaceForAllTabsChanged
        (_oldValue);
      if (gReserveSpaceForAllTabsListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> _listeners;
        _listeners = gReserveSpaceForAllTabsListenersMap
                       .get (this);
        if (_listeners != null)
        {
          BoolAttribute _attribute;
          _attribute =

          getReserveSpaceForAllTabsAttribute ();

          // The two booleans are autoboxed to Boolean for the listener list, new value first and
          // old value second.
          _listeners.fireValueChanged
            (_attribute, _value, _oldValue);
        }
      }
    }
  }

  //==================================================================================================================

  /**

   Is called when the 'reserveSpaceForAllTabs' property has changed.
   The default implementation is empty.

   */

  protected
  void                  reserveSpaceForAllTabsChanged
                          (boolean oldValue)
  {
    // The empty default lets subclasses react to the flag changing.
    assert checkIsObjectManagerThread();
  }

  //==================================================================================================================

  /**

   Adds an event listener for the 'reserveSpaceForAllTabs' event.
   When the 'reserveSpaceForAllTabs' event is fired, all registered listeners are notified.

   */

  @Override
  public
  void                  addReserveSpaceForAllTabsListener
                          (EventListener<? super ValueChangedEvent<Boolean>>
                                                        listener)
  {
    assert StructureWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Adding to a disposed widget is asserted against, since dispose has already removed its entry
    // from this map.
    assert StructureWidgetsModule.check(!hasBeenDisposed());
    if (gReserveSpaceForAllTabsListenersMap == null)
      gReserveSpaceForAllTabsListenersMap =
        new HashMap<TabWidgetBase, ValueChangedEventListenerList<Boolean>> ();
    ValueChangedEventListenerList<Boolean> _listeners =
      gReserveSpaceForAllTabsListenersMap
        .get (this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<Boolean>
        ();
      gReserveSpaceForAllTabsListenersMap
        .put (this, _listeners);
    }
    _listeners
      .addListener (listener);
  }

  //==================================================================================================================

  /**

   Removes an event listener for the 'reserveSpaceForAllTabs' event.

   @see addReserveSpaceForAllTabsListener

   */

  @Override
  public
  void                  removeReserveSpaceForAllTabsListener
                          (EventListener<? super ValueChangedEvent<Boolean>>
                                                        listener)
  {
    assert checkIsObjectManagerThread();
    // This assertion expects an earlier add by some widget; without assertions a null map just
    // makes the call a no-op.
    assert StructureWidgetsModule.check(gReserveSpaceForAllTabsListenersMap != null);
    if (gReserveSpaceForAllTabsListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> _listeners =
        gReserveSpaceForAllTabsListenersMap
          .get (this);
      if (_listeners != null)
      {
        _listeners
          .removeListener (listener);
        // Removing the empty entry keeps the map from holding widgets that have no listeners left.
        if (_listeners
              .getListenerCount() == 0)
          gReserveSpaceForAllTabsListenersMap
            .remove (this);
      }
    }
  }

  /**
   * Defaults to false; written directly by subclasses, it changes without the hook or events.
   */
  protected               boolean               mReserveSpaceForAllTabs = false;


  private   static HashMap<TabWidgetBase, ValueChangedEventListenerList<Boolean>>
                                                        gReserveSpaceForAllTabsListenersMap;

  //==================================================================================================================

  /**

   Checks this object's invariant.
   This method can be overridden in derived classes to perform class-specific checks.

   */

  @Override
  public
  void                  checkInvariant ()
                          throws InvariantFailedException
  {
    // No checks are added for the three properties; the alignment range is enforced only by the
    // clamping setter and by the assertions in doSetTabBarAlignment.
    super.checkInvariant ();
  }

  //==================================================================================================================

}

//######################################################################################################################

/*
 * Keeps the menu relationship and the highlighted flag of a pull-down menu widget, and reports
 * changes to them. Each public setter goes through a doSet method that compares the new value with
 * the current one, stores it, calls a protected hook that subclasses override, and then fires the
 * listeners registered for this widget. Listener lists live in static maps shared by all instances
 * and keyed by widget; a map is created on the first listener add, and an entry is dropped when
 * its list empties or the widget is disposed. Every accessor asserts that it runs on the object
 * manager thread.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.menu.iface.IMenuWidget;
import com.drarovan.widget.menu.iface.IPullDownMenuWidgetBase;

import java.util.HashMap;

/*!*******************************************************************************************************************
 * \brief A widget with an attached pop up menu, typically linked to a pull down menu button.
 */
public abstract class PullDownMenuWidgetBase
    extends CellWidget
    implements IPullDownMenuWidgetBase
{
  protected PullDownMenuWidgetBase()
  {
  }


  /// \name Deferred initialization/destruction
  //@{
  /*!*****************************************************************************************************************
   *  \brief Initialize the properties of this class.
   */
  protected final void initPullDownMenuWidgetProperties()
  {
  }

  // dispose()
  @Override
  public void dispose()
  {
    // Both static maps hold a strong reference to this widget as a key, so its entries are removed
    // here before the superclass disposal; otherwise the maps would keep a disposed widget and its
    // listeners reachable.
    assert MenuWidgetsModule.check( !hasBeenDisposed() );

    /// Remove all the listeners from this object
    if( gMenuListenersMap != null )
    {
      gMenuListenersMap.remove( this );
    }
    if( gIsHighlightedListenersMap != null )
    {
      gIsHighlightedListenersMap.remove( this );
    }
    super.dispose();
  }


  /*!*****************************************************************************************************************
   *  \brief Create a new PullDownMenuWidget that is an exact clone of this object
   *  \return The newly created PullDownMenuWidget.
   */
  @Override
  public abstract com.drarovan.widget.menu.PullDownMenuWidget clone();
  //@}


  /// \name Dynamic type information
  //@{
  // getDefinition()
  @Override
  public PullDownMenuWidgetClass<? extends com.drarovan.widget.menu.PullDownMenuWidget> getDefinition()
  {
    // The relationship cursor, doSetMenu and getIsHighlightedAttribute all call getDefinition(),
    // so they only work on a subclass that overrides this method.
    throw new IllegalStateException();
  }
  //@}


  /*!*****************************************************************************************************************
   *  \brief Menu.
   *  \return The property value.
   */
  @Override
  public MenuWidget getMenu()
  {
    assert checkIsObjectManagerThread();
    return mMenu;
  }

  /*!*****************************************************************************************************************
   *  \brief Create a cursor to access the menu  property of this object.
   */
  @Override
  public OneToOneRelationship<? extends MenuWidget> getMenuRelationship()
  {
    assert checkIsObjectManagerThread();
    // A new cursor bound to this object is built on every call, so callers should not expect the
    // same instance twice.
    return new OneToOneRelationship<>( this, getDefinition().getMenuRelationshipDefinition() );
  }

  /*!*****************************************************************************************************************
   *  \brief Menu.
   *  \param value The property value.
   */
  @Override
  public void setMenu( IMenuWidget value )
  {
    assert checkIsObjectManagerThread();
    assert MenuWidgetsModule.check( value == null || value instanceof MenuWidget );
    assert checkIsObjectManagerThread();

    // The cast throws ClassCastException for a non-null value that is not a MenuWidget, even when
    // assertions are off.
    doSetMenu( (MenuWidget)value );
  }

    protected void doSetMenu( MenuWidget value )
    {
      assert value == null || value instanceof MenuWidget;
      assert checkIsObjectManagerThread();

      // Ownership is read once, before any change, and used both to adopt the new menu and to
      // release the old one.
      final boolean _isStrong = getDefinition().getMenuRelationshipDefinition().getOwnership() == Ownership.STRONG;
  
      // A change means null to non-null, or a current menu not equal to the new value; null to
      // null and an equal menu both do nothing. For example, with mMenu = A, setMenu(A) fires
      // nothing and setMenu(null) runs the full change path.
      if( ( mMenu == null && value != null ) ||
         ( mMenu != null && !mMenu.equals( value ) ) )
      {
        final MenuWidget _oldValue = mMenu;
    
        // The field is updated before the hook and the listeners run, so getMenu() already returns
        // the new menu inside them.
        mMenu = value;
    
        // Only a strongly owned menu gets this widget as its parent and is reported as an added
        // descendant; a weak link just stores the reference.
        if( value != null && _isStrong )
        {
          value.setParentRelationship( getDefinition().getMenuRelationshipDefinition(),
              this );
      
          descendantAdded( value );
        }
    
        menuChanged( _oldValue );
    
        if( gMenuListenersMap != null )
        {
          final ValueChangedEventListenerList<MenuWidget> _listeners = gMenuListenersMap.get( this );
          if( _listeners != null )
          {
            final OneToOneRelationship<MenuWidget> _relationship = new OneToOneRelationship<>(
                this, getDefinition().getMenuRelationshipDefinition() );
            _listeners.fireValueChanged( _relationship, value, _oldValue );
          }
        }
    
        // The old menu's parent link is cleared last, so during menuChanged and the listener
        // callbacks the old menu is still attached to this widget.
        if( _oldValue != null && _isStrong )
        {
          _oldValue.setParentRelationship( null, null );
        }
      }
    }
  
    /**
     * Called only after a real change, with the previous menu, which may be null; the default does
     * nothing beyond the thread check.
     */
    protected void menuChanged( MenuWidget oldValue )
    {
      assert checkIsObjectManagerThread();
    }

  @Override
  public void addMenuListener( EventListener<? super ValueChangedEvent<IMenuWidget>> listener )
  {
    assert MenuWidgetsModule.check( listener != null );
    assert checkIsObjectManagerThread();
    assert MenuWidgetsModule.check( !hasBeenDisposed() );

    if( gMenuListenersMap == null )
    {
      // The map is static, so one map serves all instances, and each widget maps to its own
      // listener list.
      gMenuListenersMap = new HashMap<PullDownMenuWidgetBase, ValueChangedEventListenerList<MenuWidget>>();
    }
    ValueChangedEventListenerList<MenuWidget> _listeners = gMenuListenersMap.get( this );
    if( _listeners == null )
    {
      _listeners = new ValueChangedEventListenerList<MenuWidget>();
      gMenuListenersMap.put( this, _listeners );
    }
    // The listener is typed on IMenuWidget events but the list holds MenuWidget events, so a raw
    // cast bridges the two without a runtime check.
    _listeners.addListener( (EventListener<ValueChangedEvent<MenuWidget>>)( EventListener ) listener );
  }

  @Override
  public void removeMenuListener( EventListener<? super ValueChangedEvent<IMenuWidget>> listener )
  {
    assert MenuWidgetsModule.check( listener != null );
    assert checkIsObjectManagerThread();
    // The assertion expects a prior add, but the null check below still makes removal a no-op when
    // assertions are disabled.
    assert MenuWidgetsModule.check( gMenuListenersMap != null );

    if( gMenuListenersMap != null )
    {
      final ValueChangedEventListenerList<MenuWidget> _listeners = gMenuListenersMap.get( this );
      if( _listeners != null )
      {
        _listeners.removeListener( (EventListener<ValueChangedEvent<MenuWidget>>)( EventListener ) listener );
        if( _listeners.getListenerCount() == 0 )
        {
          // Removing an empty list keeps the static map from holding this widget, and it lets
          // doSetMenu skip building a relationship when nobody listens.
          gMenuListenersMap.remove( this );
        }
      }
    }
  }

  /*!*****************************************************************************************************************
   * This boolean value indicates if the menu item is in a highlighted state
   */
  @Override
  public BoolAttribute getIsHighlightedAttribute()
  {
    assert checkIsObjectManagerThread();
    // A new attribute wrapper is built on each call; doSetIsHighlighted also builds one each time
    // it fires listeners.
    return new BoolAttribute( this, getDefinition().getIsHighlightedAttributeDefinition() );
  }

  @Override
  public boolean isHighlighted()
  {
    assert checkIsObjectManagerThread();
    return mIsHighlighted;
  }

  @Override
  public void setIsHighlighted( boolean value )
  {
    assert checkIsObjectManagerThread();
    doSetIsHighlighted( value );
  }

  protected void doSetIsHighlighted( boolean value )
  {
    assert checkIsObjectManagerThread();

    // Equal values are ignored: calling setIsHighlighted(true) twice runs the hook and fires
    // listeners only on the first call.
    if( value != mIsHighlighted )
    {
      final boolean _oldValue = mIsHighlighted;
  
      mIsHighlighted = value;
  
      // The hook runs before the listeners; PullDownMenuWidget overrides it to show or hide its
      // menu and repaint, so listeners see the menu already shown or hidden.
      isHighlightedChanged( _oldValue );
  
      if( gIsHighlightedListenersMap != null )
      {
        final ValueChangedEventListenerList<Boolean> _listeners = gIsHighlightedListenersMap.get( this );
        if( _listeners != null )
        {
          final BoolAttribute _attribute = getIsHighlightedAttribute();
          _listeners.fireValueChanged( _attribute, value, _oldValue );
        }
      }
    }
  }
  
    /**
     * The default hook does nothing beyond the thread check; the override should call super to
     * keep that check.
     */
    protected void isHighlightedChanged( boolean oldValue )
    {
      assert checkIsObjectManagerThread();
    }

  @Override
  public void addIsHighlightedListener( EventListener<? super ValueChangedEvent<Boolean>> listener )
  {
    assert MenuWidgetsModule.check( listener != null );
    assert checkIsObjectManagerThread();
    assert MenuWidgetsModule.check( !hasBeenDisposed() );

    // Map this listener to this object
    if( gIsHighlightedListenersMap == null )
    {
      // The map is created on the first listener add, as with the menu map; until then
      // doSetIsHighlighted skips notification entirely.
      gIsHighlightedListenersMap = new HashMap<PullDownMenuWidgetBase, ValueChangedEventListenerList<Boolean>>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = gIsHighlightedListenersMap.get( this );
    if( _listeners == null )
    {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gIsHighlightedListenersMap.put( this, _listeners );
    }
    _listeners.addListener( listener );
  }

  @Override
  public void removeIsHighlightedListener( EventListener<? super ValueChangedEvent<Boolean>> listener )
  {
    assert checkIsObjectManagerThread();
    // The assertion expects a listener map to exist, yet the null check still guards removal when
    // assertions are off; unlike removeMenuListener, a null listener is not asserted against here.
    assert MenuWidgetsModule.check( gIsHighlightedListenersMap != null );

    if( gIsHighlightedListenersMap != null )
    {
      final ValueChangedEventListenerList<Boolean> _listeners = gIsHighlightedListenersMap.get( this );
      if( _listeners != null )
      {
        _listeners.removeListener( listener );
        if( _listeners.getListenerCount() == 0 )
        {
          gIsHighlightedListenersMap.remove( this );
        }
      }
    }
  }


  //region Data members
  /*!*****************************************************************************************************************
   *  \brief Menu.
   */
  protected MenuWidget mMenu;

  /*!*****************************************************************************************************************
   *  \brief Listeners list associated to the Menu property of PullDownMenuWidgetBase.
   */
  private static HashMap<PullDownMenuWidgetBase,
                          ValueChangedEventListenerList<MenuWidget>>
      gMenuListenersMap;

  /*!*****************************************************************************************************************
   *  \brief This boolean value indicates if the menu item is in a highlighted state
   */
  protected boolean mIsHighlighted = false;

  /*!*****************************************************************************************************************
   *  \brief Listeners list associated to the IsHighlighted property of PullDownMenuWidgetBase.
   */
  private static HashMap<PullDownMenuWidgetBase,
                          ValueChangedEventListenerList<Boolean>>
      gIsHighlightedListenersMap;
  //endregion Data members


  /// \name Integrity checking of the object and its children/parents
  //@{
  /// @cond DEBUG

  // checkInvariant()
  @Override
  public void checkInvariant() throws InvariantFailedException
  {
    // No invariant is added at this level; the check only delegates to CellWidget.
    super.checkInvariant();
  }
  /// @endcond
  //@}
}

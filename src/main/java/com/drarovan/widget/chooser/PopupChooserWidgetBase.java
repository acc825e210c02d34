/*
 * Abstract base for a popup chooser widget that holds six observable properties: a boolean, an
 * enum, a string, an int and two references to style objects. Each property follows the same path.
 * A setter asserts the object-manager thread and passes the value to a protected doSet method.
 * That method ignores equal values, stores the new one, calls an overridable hook with the old
 * value, then fires the listeners registered for this instance. Listeners live in static maps
 * keyed by widget, created lazily on the first add and pruned when a list empties, and dispose
 * removes this instance from all six maps. The two reference properties also attach or detach the
 * referenced object's parent when their relationship definition reports strong ownership.
 */
package com.drarovan.widget.chooser;

/**
 * Concrete instances are expected to be PopupChooserWidget, because clone casts this to that type
 * and would throw ClassCastException otherwise.
 */
public abstract class PopupChooserWidgetBase
extends com.drarovan.widget.chooser.ChooserWidget implements com.drarovan.widget.chooser.iface.IPopupChooserWidgetBase
{
	
	protected PopupChooserWidgetBase()
	{
	}
	
	/**
	 * Final and empty, so it sets nothing; every property default comes from the field
	 * initializers in this class.
	 */
	protected final void initPopupChooserWidgetProperties()
	{
	}
	
	/**
	 * Drops this widget's listener lists so the static maps stop referencing a disposed widget,
	 * then lets the superclass finish disposal.
	 */
	@Override
	public void dispose()
	{
		// Disposing twice trips this assertion; with assertions off the removals below are
		// harmless repeats.
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( ! hasBeenDisposed() );
		// Each map is null-checked because a map exists only after some widget has added a
		// listener for that property.
		if ( gIsChooserShownListenersMap != null )
		{
			gIsChooserShownListenersMap.remove( this );
		}
		if ( gButtonStateListenersMap != null )
		{
			gButtonStateListenersMap.remove( this );
		}
		if ( gStyleListenersMap != null )
		{
			gStyleListenersMap.remove( this );
		}
		if ( gShowPopupDescriptionListenersMap != null )
		{
			gShowPopupDescriptionListenersMap.remove( this );
		}
		if ( gIconTextGapListenersMap != null )
		{
			gIconTextGapListenersMap.remove( this );
		}
		if ( gOverriddenButtonColorListenersMap != null )
		{
			gOverriddenButtonColorListenersMap.remove( this );
		}
		// Runs after the map cleanup, so the listener entries are already gone by the time the
		// superclass disposes.
		super.dispose();
	}
	
	/**
	 * Delegates the copy to ObjectCloner; the cast narrows the return type to the concrete widget
	 * class.
	 */
	@Override
	public com.drarovan.widget.chooser.PopupChooserWidget
	clone()
	{
		return new com.drarovan.ramona.core.ObjectCloner().cloneObject( (com.drarovan.widget.chooser.PopupChooserWidget) this );
	}
	
	/**
	 * Every attribute and relationship accessor below reads its definition from this shared class
	 * definition, so overriding it changes which definitions events and ownership checks use.
	 */
	@Override
	public com.drarovan.widget.chooser.PopupChooserWidgetClass<? extends com.drarovan.widget.chooser.PopupChooserWidget>
	getDefinition()
	{
		return com.drarovan.widget.chooser.PopupChooserWidgetClass.CLASS_DEFINITION;
	}
	
	/**
	 * Builds a new wrapper that pairs this widget with the attribute definition on each call; it
	 * is not cached, and doSetIsChooserShown uses it as the event source.
	 */
	@Override
	public com.drarovan.ramona.core.BoolAttribute
	getIsChooserShownAttribute()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.BoolAttribute( this, getDefinition().getIsChooserShownAttributeDefinition() );
	}
	
	@Override
	public boolean
	isChooserShown()
	{
		assert checkIsObjectManagerThread();
		return mIsChooserShown;
	}
	
	/**
	 * Public entry point; all logic is in doSetIsChooserShown so subclasses can override the
	 * change path without bypassing the thread assertion here.
	 */
	@Override
	public void
	setIsChooserShown( boolean value )
	{
		assert checkIsObjectManagerThread();
		doSetIsChooserShown( value );
	}
	
	/**
	 * Assigning an equal value does nothing and fires nothing. Example: shown is false and true is
	 * passed, so the old value false is saved, the field becomes true,
	 * isChooserShownChanged(false) runs, and listeners receive (attribute, true, false). The field
	 * is written before the hook and the listeners run, so both read the new value through
	 * isChooserShown().
	 */
	protected void
	doSetIsChooserShown( boolean value )
	{
		assert checkIsObjectManagerThread();
		if ( value != mIsChooserShown )
		{
			boolean _oldValue = mIsChooserShown;
			mIsChooserShown = value;
			isChooserShownChanged( _oldValue );
			// A widget with no registered listeners skips event construction entirely, so no
			// attribute wrapper is allocated.
			if ( gIsChooserShownListenersMap != null )
			{
				com.drarovan.base.values.ValueChangedEventListenerList< Boolean > _listeners = gIsChooserShownListenersMap.get( this );
				if ( _listeners != null )
				{
					com.drarovan.ramona.core.BoolAttribute _attribute = getIsChooserShownAttribute();
					_listeners.fireValueChanged( _attribute, value, _oldValue );
				}
			}
		}
	}
	
	/**
	 * Empty overridable hook called after the field already holds the new value and before
	 * listeners are notified.
	 */
	protected void
	isChooserShownChanged( boolean oldValue )
	{
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Adding after dispose violates the assertion; with assertions off the new entry would stay in
	 * the static map, since dispose has already run.
	 */
	@Override
	public void
	addIsChooserShownListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< Boolean > > listener )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( ! hasBeenDisposed() );
		// Created lazily, so a program that never observes this property never allocates the map.
		if ( gIsChooserShownListenersMap == null )
		{
			gIsChooserShownListenersMap = new java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< Boolean > >();
		}
		
		com.drarovan.base.values.ValueChangedEventListenerList< Boolean > _listeners = gIsChooserShownListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList< Boolean >();
			gIsChooserShownListenersMap.put( this, _listeners );
		}
		_listeners.addListener( listener );
	}
	
	/**
	 * The assertion requires that some widget has already added a listener for this property; the
	 * null check keeps removal a no-op when assertions are off.
	 */
	@Override
	public void
	removeIsChooserShownListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< Boolean > > listener )
	{
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( gIsChooserShownListenersMap != null );
		if ( gIsChooserShownListenersMap != null )
		{
			com.drarovan.base.values.ValueChangedEventListenerList< Boolean > _listeners = gIsChooserShownListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( listener );
				// An emptied list is removed rather than kept, so the map holds only widgets that
				// still have listeners; the map itself is never reset to null.
				if ( _listeners.getListenerCount() == 0 )
				{
					gIsChooserShownListenersMap.remove( this );
				}
			}
		}
	}
	
	/**
	 * Shared by all instances and keyed by widget through HashMap equals and hashCode; an entry
	 * holds a strong reference to its widget until it is removed or the widget is disposed. The
	 * map is not synchronized, so the thread assertions are what keep access on one thread.
	 */
	private static java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< Boolean > >
	gIsChooserShownListenersMap;
	/**
	 * Starts false, so the first set to true counts as a change and fires.
	 */
	protected boolean mIsChooserShown = false;
	
	/**
	 * Same wrapper pattern as the other attribute accessors, typed for the enum value.
	 */
	@Override
	public com.drarovan.ramona.core.EnumAttribute< com.drarovan.widget.button.ButtonState >
	getButtonStateAttribute()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.EnumAttribute< com.drarovan.widget.button.ButtonState >( this, getDefinition().getButtonStateAttributeDefinition() );
	}
	
	@Override
	public com.drarovan.widget.button.ButtonState
	getButtonState()
	{
		assert checkIsObjectManagerThread();
		return mButtonState;
	}
	
	/**
	 * Unlike the other setters this one is protected, so button state changes only from within the
	 * class hierarchy.
	 */
	protected void
	setButtonState( com.drarovan.widget.button.ButtonState value )
	{
		assert checkIsObjectManagerThread();
		doSetButtonState( value );
	}
	
	/**
	 * A null value throws NullPointerException at the equals call before anything is assigned, so
	 * mButtonState can never become null even with assertions off.
	 */
	protected void
	doSetButtonState( com.drarovan.widget.button.ButtonState value )
	{
		assert checkIsObjectManagerThread();
		assert value != null;
		if ( ! value.equals( mButtonState ) )
		{
			com.drarovan.widget.button.ButtonState _oldValue = mButtonState;
			mButtonState = value;
			buttonStateChanged( _oldValue );
			if ( gButtonStateListenersMap != null )
			{
				com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.button.ButtonState > _listeners = gButtonStateListenersMap.get( this );
				if ( _listeners != null )
				{
					com.drarovan.ramona.core.EnumAttribute< com.drarovan.widget.button.ButtonState > _attribute = getButtonStateAttribute();
					_listeners.fireValueChanged( _attribute, value, _oldValue );
				}
			}
		}
	}
	
	/**
	 * Empty hook; by the time it runs, getButtonState() already returns the new state.
	 */
	protected void
	buttonStateChanged( com.drarovan.widget.button.ButtonState oldValue )
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void
	addButtonStateListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.button.ButtonState > > listener )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( ! hasBeenDisposed() );
		if ( gButtonStateListenersMap == null )
		{
			gButtonStateListenersMap = new java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.button.ButtonState > >();
		}
		
		com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.button.ButtonState > _listeners = gButtonStateListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.button.ButtonState >();
			gButtonStateListenersMap.put( this, _listeners );
		}
		_listeners.addListener( listener );
	}
	
	/**
	 * Mirrors removeIsChooserShownListener: it asserts the map exists and drops this widget's
	 * entry once its list is empty.
	 */
	@Override
	public void
	removeButtonStateListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.button.ButtonState > > listener )
	{
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( gButtonStateListenersMap != null );
		if ( gButtonStateListenersMap != null )
		{
			com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.button.ButtonState > _listeners = gButtonStateListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gButtonStateListenersMap.remove( this );
				}
			}
		}
	}
	
	private static java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.button.ButtonState > >
	gButtonStateListenersMap;
	/**
	 * Non-null from construction on, and doSetButtonState cannot store null.
	 */
	protected com.drarovan.widget.button.ButtonState mButtonState = com.drarovan.widget.button.ButtonState.NORMAL;
	
	/**
	 * Returns null until a style has been assigned, because the field has no initializer.
	 */
	@Override
	public com.drarovan.widget.theme.PopupChooserStyle
	getStyle()
	{
		assert checkIsObjectManagerThread();
		return mStyle;
	}
	
	/**
	 * Builds a new relationship wrapper on each call; doSetStyle constructs an equivalent one
	 * directly when firing events.
	 */
	@Override
	public com.drarovan.ramona.core.OneToOneRelationship< ? extends com.drarovan.widget.theme.PopupChooserStyle >
	getStyleRelationship()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.OneToOneRelationship< com.drarovan.widget.theme.PopupChooserStyle >( this, getDefinition().getStyleRelationshipDefinition() );
	}
	
	/**
	 * Accepts the interface type but casts it to the concrete class; any other implementation
	 * passes only when assertions are off and then fails with ClassCastException at the cast.
	 */
	@Override
	public void
	setStyle( com.drarovan.widget.theme.iface.IPopupChooserStyle value )
	{
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( value == null || value instanceof com.drarovan.widget.theme.PopupChooserStyle );
		assert checkIsObjectManagerThread();
		doSetStyle( (com.drarovan.widget.theme.PopupChooserStyle) value );
	}
	
	/**
	 * The change test treats null on either side: null to null is no change, null to a style or a
	 * style to null is a change, and otherwise equals decides. Example with strong ownership,
	 * going from A to B: the field becomes B, B's parent is set to this widget, descendantAdded(B)
	 * runs, styleChanged(A) runs, listeners get (relationship, B, A), and A's parent is cleared
	 * last.
	 */
	protected void
	doSetStyle( com.drarovan.widget.theme.PopupChooserStyle value )
	{
		assert value == null || value instanceof com.drarovan.widget.theme.PopupChooserStyle;
		assert checkIsObjectManagerThread();
		// Ownership is read from the definition; when it is not STRONG, the referenced styles'
		// parents are left untouched in both directions.
		boolean _isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		if ( ( ( mStyle == null && value != null ) || ( mStyle != null && ! mStyle.equals( value ) ) ) )
		{
			com.drarovan.widget.theme.PopupChooserStyle _oldValue = mStyle;
			mStyle = value;
			// The new style is attached before the hook and listeners run, so they observe it
			// already parented to this widget.
			if ( value != null && _isStrong )
			{
				value.setParentRelationship( getDefinition().getStyleRelationshipDefinition(), this );
				descendantAdded( value );
			}
			styleChanged( _oldValue );
			if ( gStyleListenersMap != null )
			{
				com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.PopupChooserStyle > _listeners = gStyleListenersMap.get( this );
				if ( _listeners != null )
				{
					com.drarovan.ramona.core.OneToOneRelationship< com.drarovan.widget.theme.PopupChooserStyle > _relationship = new com.drarovan.ramona.core.OneToOneRelationship< com.drarovan.widget.theme.PopupChooserStyle >(
						                                                                                                                                                                          this,
						                                                                                                                                                                          getDefinition().getStyleRelationshipDefinition() );
					_listeners.fireValueChanged( _relationship, value, _oldValue );
				}
			}
			// The old style is detached only after listeners have run, so during notification it
			// still reports this widget as its parent.
			if ( _oldValue != null && _isStrong )
			{
				_oldValue.setParentRelationship( null, null );
			}
		}
	}
	
	protected void
	styleChanged( com.drarovan.widget.theme.PopupChooserStyle oldValue )
	{
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * The listener is declared against the interface type but stored in a list typed on the
	 * concrete class through an unchecked cast. That works because doSetStyle only ever fires
	 * PopupChooserStyle values.
	 */
	@Override
	public void
	addStyleListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.theme.iface.IPopupChooserStyle > > listener )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( ! hasBeenDisposed() );
		if ( gStyleListenersMap == null )
		{
			gStyleListenersMap = new java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.PopupChooserStyle > >();
		}
		
		com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.PopupChooserStyle > _listeners = gStyleListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.PopupChooserStyle >();
			gStyleListenersMap.put( this, _listeners );
		}
		// The cast exists only to satisfy generics; after erasure the same listener object is
		// stored.
		_listeners.addListener( (com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.theme.PopupChooserStyle > >) listener );
	}
	
	/**
	 * Applies the same cast as addStyleListener, so the object handed to removeListener is the one
	 * that was added.
	 */
	@Override
	public void
	removeStyleListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.theme.iface.IPopupChooserStyle > > listener )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( gStyleListenersMap != null );
		if ( gStyleListenersMap != null )
		{
			com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.PopupChooserStyle > _listeners = gStyleListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.theme.PopupChooserStyle > >) listener );
				// When the last listener goes, the entry is dropped, so dispose and later lookups
				// find nothing for this widget.
				if ( _listeners.getListenerCount() == 0 )
				{
					gStyleListenersMap.remove( this );
				}
			}
		}
	}
	
	private static java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.PopupChooserStyle > >
	gStyleListenersMap;
	/**
	 * Null means no style is assigned; doSetStyle is the only writer in this class.
	 */
	protected com.drarovan.widget.theme.PopupChooserStyle
	mStyle;
	
	/**
	 * Same wrapper pattern as the other attribute accessors, typed for the string value.
	 */
	@Override
	public com.drarovan.ramona.core.StringAttribute
	getShowPopupDescriptionAttribute()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.StringAttribute( this, getDefinition().getShowPopupDescriptionAttributeDefinition() );
	}
	
	@Override
	public String
	getShowPopupDescription()
	{
		assert checkIsObjectManagerThread();
		return mShowPopupDescription;
	}
	
	@Override
	public void
	setShowPopupDescription( String value )
	{
		assert checkIsObjectManagerThread();
		doSetShowPopupDescription( value );
	}
	
	/**
	 * A null value throws NullPointerException at the equals call before any assignment, and the
	 * field starts non-null, so getShowPopupDescription() never returns null.
	 */
	protected void
	doSetShowPopupDescription( String value )
	{
		assert checkIsObjectManagerThread();
		assert value != null;
		if ( ! value.equals( mShowPopupDescription ) )
		{
			String _oldValue = mShowPopupDescription;
			mShowPopupDescription = value;
			// The hook receives the previous string while the field already holds the new one.
			showPopupDescriptionChanged( _oldValue );
			if ( gShowPopupDescriptionListenersMap != null )
			{
				com.drarovan.base.values.ValueChangedEventListenerList< String > _listeners = gShowPopupDescriptionListenersMap.get( this );
				if ( _listeners != null )
				{
					com.drarovan.ramona.core.StringAttribute _attribute = getShowPopupDescriptionAttribute();
					_listeners.fireValueChanged( _attribute, value, _oldValue );
				}
			}
		}
	}
	
	protected void
	showPopupDescriptionChanged( String oldValue )
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void
	addShowPopupDescriptionListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< String > > listener )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( ! hasBeenDisposed() );
		if ( gShowPopupDescriptionListenersMap == null )
		{
			gShowPopupDescriptionListenersMap = new java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< String > >();
		}
		
		com.drarovan.base.values.ValueChangedEventListenerList< String > _listeners = gShowPopupDescriptionListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList< String >();
			gShowPopupDescriptionListenersMap.put( this, _listeners );
		}
		_listeners.addListener( listener );
	}
	
	/**
	 * Same removal pattern as the other properties: it asserts the map exists and prunes the entry
	 * once the list is empty.
	 */
	@Override
	public void
	removeShowPopupDescriptionListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< String > > listener )
	{
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( gShowPopupDescriptionListenersMap != null );
		if ( gShowPopupDescriptionListenersMap != null )
		{
			com.drarovan.base.values.ValueChangedEventListenerList< String > _listeners = gShowPopupDescriptionListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gShowPopupDescriptionListenersMap.remove( this );
				}
			}
		}
	}
	
	private static java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< String > >
	gShowPopupDescriptionListenersMap;
	protected String mShowPopupDescription = "";
	
	@Override
	public com.drarovan.ramona.core.Int32Attribute
	getIconTextGapAttribute()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.Int32Attribute( this, getDefinition().getIconTextGapAttributeDefinition() );
	}
	
	@Override
	public int
	getIconTextGap()
	{
		assert checkIsObjectManagerThread();
		return mIconTextGap;
	}
	
	/**
	 * The clamp bounds are the full int range, so every int passes through unchanged; for example
	 * -5 stays -5. The same bounds are re-checked by the assertions in doSetIconTextGap.
	 */
	@Override
	public void
	setIconTextGap( int value )
	{
		assert checkIsObjectManagerThread();
		int _validValue = Math.max( value, Integer.MIN_VALUE );
		_validValue = Math.min( _validValue, Integer.MAX_VALUE );
		doSetIconTextGap( _validValue );
	}
	
	/**
	 * Example: the gap is 4 and 8 is passed, so the field becomes 8, iconTextGapChanged(4) runs,
	 * and listeners receive (attribute, 8, 4) boxed as Integer. Passing 4 again changes nothing
	 * and fires nothing.
	 */
	protected void
	doSetIconTextGap( int value )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( value >= ( Integer.MIN_VALUE ) );
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( value <= ( Integer.MAX_VALUE ) );
		assert checkIsObjectManagerThread();
		if ( value != mIconTextGap )
		{
			int _oldValue = mIconTextGap;
			mIconTextGap = value;
			iconTextGapChanged( _oldValue );
			if ( gIconTextGapListenersMap != null )
			{
				com.drarovan.base.values.ValueChangedEventListenerList< Integer > _listeners = gIconTextGapListenersMap.get( this );
				if ( _listeners != null )
				{
					com.drarovan.ramona.core.Int32Attribute _attribute = getIconTextGapAttribute();
					_listeners.fireValueChanged( _attribute, value, _oldValue );
				}
			}
		}
	}
	
	protected void
	iconTextGapChanged( int oldValue )
	{
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Listener lists are keyed by Integer, so the primitive old and new values are autoboxed when
	 * events fire.
	 */
	@Override
	public void
	addIconTextGapListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< Integer > > listener )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( ! hasBeenDisposed() );
		if ( gIconTextGapListenersMap == null )
		{
			gIconTextGapListenersMap = new java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< Integer > >();
		}
		
		com.drarovan.base.values.ValueChangedEventListenerList< Integer > _listeners = gIconTextGapListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList< Integer >();
			gIconTextGapListenersMap.put( this, _listeners );
		}
		_listeners.addListener( listener );
	}
	
	@Override
	public void
	removeIconTextGapListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< Integer > > listener )
	{
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( gIconTextGapListenersMap != null );
		if ( gIconTextGapListenersMap != null )
		{
			com.drarovan.base.values.ValueChangedEventListenerList< Integer > _listeners = gIconTextGapListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gIconTextGapListenersMap.remove( this );
				}
			}
		}
	}
	
	private static java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< Integer > >
	gIconTextGapListenersMap;
	/**
	 * Initial gap of 4; only a set to a different value fires listeners.
	 */
	protected int mIconTextGap = 4;
	
	/**
	 * Null until an override is assigned, since the field has no initializer.
	 */
	@Override
	public com.drarovan.widget.theme.ColorStyle
	getOverriddenButtonColor()
	{
		assert checkIsObjectManagerThread();
		return mOverriddenButtonColor;
	}
	
	@Override
	public com.drarovan.ramona.core.OneToOneRelationship< ? extends com.drarovan.widget.theme.ColorStyle >
	getOverriddenButtonColorRelationship()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.OneToOneRelationship< com.drarovan.widget.theme.ColorStyle >( this, getDefinition().getOverriddenButtonColorRelationshipDefinition() );
	}
	
	/**
	 * Accepts the interface type and casts it to ColorStyle; another implementation fails at that
	 * cast when assertions are off.
	 */
	@Override
	public void
	setOverriddenButtonColor( com.drarovan.widget.theme.iface.IColorStyle value )
	{
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( value == null || value instanceof com.drarovan.widget.theme.ColorStyle );
		assert checkIsObjectManagerThread();
		doSetOverriddenButtonColor( (com.drarovan.widget.theme.ColorStyle) value );
	}
	
	/**
	 * Follows the same order as doSetStyle. Store the value, attach the new color as a child under
	 * strong ownership, call the hook, notify listeners, then detach the old color. Setting null
	 * after a color counts as a change and only detaches the old one.
	 */
	protected void
	doSetOverriddenButtonColor( com.drarovan.widget.theme.ColorStyle value )
	{
		assert value == null || value instanceof com.drarovan.widget.theme.ColorStyle;
		assert checkIsObjectManagerThread();
		// Read from the definition on every call, so the ownership rule follows whatever the
		// definition reports at that moment.
		boolean _isStrong = getDefinition().getOverriddenButtonColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		if ( ( ( mOverriddenButtonColor == null && value != null ) || ( mOverriddenButtonColor != null && ! mOverriddenButtonColor.equals( value ) ) ) )
		{
			com.drarovan.widget.theme.ColorStyle _oldValue = mOverriddenButtonColor;
			mOverriddenButtonColor = value;
			if ( value != null && _isStrong )
			{
				value.setParentRelationship( getDefinition().getOverriddenButtonColorRelationshipDefinition(), this );
				descendantAdded( value );
			}
			overriddenButtonColorChanged( _oldValue );
			if ( gOverriddenButtonColorListenersMap != null )
			{
				com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.ColorStyle > _listeners = gOverriddenButtonColorListenersMap.get( this );
				if ( _listeners != null )
				{
					com.drarovan.ramona.core.OneToOneRelationship< com.drarovan.widget.theme.ColorStyle > _relationship = new com.drarovan.ramona.core.OneToOneRelationship< com.drarovan.widget.theme.ColorStyle >(
						                                                                                                                                                                                  this,
						                                                                                                                                                                                  getDefinition().getOverriddenButtonColorRelationshipDefinition() );
					_listeners.fireValueChanged( _relationship, value, _oldValue );
				}
			}
			// Detaching happens last, so listeners still see the old color parented to this widget
			// while they run.
			if ( _oldValue != null && _isStrong )
			{
				_oldValue.setParentRelationship( null, null );
			}
		}
	}
	
	protected void
	overriddenButtonColorChanged( com.drarovan.widget.theme.ColorStyle oldValue )
	{
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Like addStyleListener, it stores an interface-typed listener in a concrete-typed list
	 * through an unchecked cast; this relies on doSetOverriddenButtonColor firing only ColorStyle
	 * values.
	 */
	@Override
	public void
	addOverriddenButtonColorListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.theme.iface.IColorStyle > > listener )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( ! hasBeenDisposed() );
		if ( gOverriddenButtonColorListenersMap == null )
		{
			gOverriddenButtonColorListenersMap = new java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.ColorStyle > >();
		}
		
		com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.ColorStyle > _listeners = gOverriddenButtonColorListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.ColorStyle >();
			gOverriddenButtonColorListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.theme.ColorStyle > >) listener );
	}
	
	/**
	 * Uses the same cast as the add method, so removeListener is given the same listener object
	 * that was added.
	 */
	@Override
	public void
	removeOverriddenButtonColorListener( com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.theme.iface.IColorStyle > > listener )
	{
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.chooser.ChooserWidgetsModule.check( gOverriddenButtonColorListenersMap != null );
		if ( gOverriddenButtonColorListenersMap != null )
		{
			com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.ColorStyle > _listeners = gOverriddenButtonColorListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent< com.drarovan.widget.theme.ColorStyle > >) listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gOverriddenButtonColorListenersMap.remove( this );
				}
			}
		}
	}
	
	/**
	 * Shared across instances like the other listener maps, and cleared of this widget's entry on
	 * dispose.
	 */
	private static java.util.HashMap< com.drarovan.widget.chooser.PopupChooserWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList< com.drarovan.widget.theme.ColorStyle > >
	gOverriddenButtonColorListenersMap;
	protected com.drarovan.widget.theme.ColorStyle
	mOverriddenButtonColor;
	
	/**
	 * Adds no checks of its own beyond the superclass invariant, so properties such as a null
	 * style or any int gap are not validated here.
	 */
	@Override
	public void
	checkInvariant() throws com.drarovan.ramona.core.InvariantFailedException
	{
		super.checkInvariant();
	}
}

/*
 * Stores the style values of a tab selector as a model object: four colour styles and a
 * close-button style held as one-to-one relationships, plus an underline flag, four margins, a
 * close-button gap and an icon scale held as attributes. Each public setter hands off to a
 * protected doSet method that ignores an unchanged value, announces the change to the model,
 * stores the new value, calls an overridable hook and then notifies the listeners registered for
 * this instance. Listener lists for all instances share one HashMap per property, and an
 * instance's entry is dropped when its last listener is removed or when dispose runs. Getters,
 * setters and listener methods assert that they run on the object-manager thread, and these shared
 * unsynchronized maps depend on that single-thread access.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IPushButtonStyle;
import com.drarovan.widget.theme.iface.ITabSelectorStyleBase;

import java.util.HashMap;

/**
 * Abstract base whose clone casts this to TabSelectorStyle, so clone works only when the runtime
 * object is a TabSelectorStyle. Subclasses can override the protected hooks; each hook runs after
 * its field has been updated and before any listener hears of the change.
 */
public abstract class TabSelectorStyleBase
extends ModelObject
implements ITabSelectorStyleBase {

	/**
	 * Leaves the five relationship fields null and the attributes at their initializer values. The
	 * colour and close-button getters return null until initTabSelectorStyleProperties or a setter
	 * assigns them.
	 */
	protected TabSelectorStyleBase()
	{
	}

	/**
	 * Assigns the five relationship fields directly and does not go through the doSet methods.
	 * Because of that, no aboutToChange notification is sent, no parent link is set,
	 * descendantAdded is not called and no listener event fires. Each argument must be non-null,
	 * but the checks are assertions, so with assertions disabled a null is stored as given.
	 */
	protected final void initTabSelectorStyleProperties(ColorStyle $backgroundColor, ColorStyle $selectedBackgroundColor, ColorStyle $textColor, ColorStyle $selectedTextColor, PushButtonStyle $closeButtonStyle)
	{
		assert ( WidgetThemeModule.check( $backgroundColor != null ) );
		mBackgroundColor = $backgroundColor;
		assert ( WidgetThemeModule.check( $selectedBackgroundColor != null ) );
		mSelectedBackgroundColor = $selectedBackgroundColor;
		assert ( WidgetThemeModule.check( $textColor != null ) );
		mTextColor = $textColor;
		assert ( WidgetThemeModule.check( $selectedTextColor != null ) );
		mSelectedTextColor = $selectedTextColor;
		assert ( WidgetThemeModule.check( $closeButtonStyle != null ) );
		mCloseButtonStyle = $closeButtonStyle;
	}

	/**
	 * Removes this instance's entry from each of the twelve static listener maps, skipping maps
	 * that were never created, and only then calls ModelObject.dispose. Afterwards the shared maps
	 * no longer hold a reference to this object. A second dispose call trips the first assertion
	 * when assertions are enabled.
	 */
	@Override
	public void dispose()
	{
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gBackgroundColorListenersMap != null )
		{
			gBackgroundColorListenersMap.remove( this );
		}
		if ( gSelectedBackgroundColorListenersMap != null )
		{
			gSelectedBackgroundColorListenersMap.remove( this );
		}
		if ( gTextColorListenersMap != null )
		{
			gTextColorListenersMap.remove( this );
		}
		if ( gSelectedTextColorListenersMap != null )
		{
			gSelectedTextColorListenersMap.remove( this );
		}
		if ( gDrawUnderlineListenersMap != null )
		{
			gDrawUnderlineListenersMap.remove( this );
		}
		if ( gLeftMarginListenersMap != null )
		{
			gLeftMarginListenersMap.remove( this );
		}
		if ( gRightMarginListenersMap != null )
		{
			gRightMarginListenersMap.remove( this );
		}
		if ( gTopMarginListenersMap != null )
		{
			gTopMarginListenersMap.remove( this );
		}
		if ( gBottomMarginListenersMap != null )
		{
			gBottomMarginListenersMap.remove( this );
		}
		if ( gCloseButtonGapListenersMap != null )
		{
			gCloseButtonGapListenersMap.remove( this );
		}
		if ( gCloseButtonStyleListenersMap != null )
		{
			gCloseButtonStyleListenersMap.remove( this );
		}
		if ( gIconScaleListenersMap != null )
		{
			gIconScaleListenersMap.remove( this );
		}
		// Runs after the map cleanup. Each add-listener method asserts !hasBeenDisposed, so a
		// registration attempted after this point fails that check.
		super.dispose();
	}

	/**
	 * Hands the whole copy to ObjectCloner. If the runtime type is not TabSelectorStyle, the cast
	 * throws ClassCastException before any copying starts.
	 */
	@Override
	public TabSelectorStyle clone()
	{
		return new ObjectCloner().cloneObject( ( TabSelectorStyle ) this );
	}

	/**
	 * Returns the shared TabSelectorStyleClass.CLASS_DEFINITION whatever the subclass is. The
	 * relationship and attribute definitions used below by the setters, the wrapper getters and
	 * the events are all read from it.
	 */
	@Override
	public TabSelectorStyleClass< ? extends TabSelectorStyle> getDefinition()
	{
		return TabSelectorStyleClass.CLASS_DEFINITION;
	}

	/**
	 * Returns the stored reference as it is; the value is null until initialization or a setter
	 * has supplied one.
	 */
	@Override
	public ColorStyle getBackgroundColor()
	{
		assert ( checkIsObjectManagerThread() );
		return mBackgroundColor;
	}

	/**
	 * Builds a new wrapper on each call that pairs this object with the background-colour
	 * relationship definition. Two calls therefore return distinct objects that describe the same
	 * relationship.
	 */
	@Override
	public OneToOneRelationship< ? extends ColorStyle> getBackgroundColorRelationship()
	{
		assert ( checkIsObjectManagerThread() );
		return new OneToOneRelationship<>( this, getDefinition().getBackgroundColorRelationshipDefinition() );
	}

	/**
	 * Takes the interface type, but only ColorStyle instances can be stored. A different
	 * implementation, or null, fails the instanceof assertion. With assertions disabled, a
	 * different implementation throws ClassCastException at the cast. A null passes the cast and
	 * then throws NullPointerException at the equals call in doSetBackgroundColor.
	 */
	@Override
	public void setBackgroundColor( IColorStyle $value )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( $value instanceof ColorStyle ) );
		assert ( checkIsObjectManagerThread() );
		doSetBackgroundColor( ( ColorStyle ) $value );
	}

	/**
	 * Holds the change order shared by the five relationship setters. Example with strong
	 * ownership and listeners registered, replacing colour A with B:
	 * aboutToChangeOneToOneRelationship is called with B, the field becomes B, B gets this object
	 * as its parent, descendantAdded(B) runs, backgroundColorChanged(A) runs, listeners receive
	 * (relationship, B, A), and only then is A's parent link cleared.
	 */
	protected void doSetBackgroundColor( ColorStyle $value )
	{
		assert ( $value != null );
		assert ( $value instanceof ColorStyle );
		assert ( checkIsObjectManagerThread() );
		// Ownership is read from the definition on every call. Only under STRONG ownership does
		// this object become the parent of the new value and release the old one; under any other
		// ownership the field is swapped and listeners are notified without touching parent links.
		final boolean _isStrong = getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// Compares with equals, not identity. A distinct ColorStyle that equals the current one
		// therefore causes no notification, no parent change and no event.
		if ( !$value.equals( mBackgroundColor ) )
		{
			// Called while mBackgroundColor still holds the old value. Moving this call below the
			// assignment would hand the model an object whose state has already changed.
			aboutToChangeOneToOneRelationship( getDefinition().getBackgroundColorRelationshipDefinition(), this, $value, false );
			final ColorStyle _oldValue = mBackgroundColor;
			mBackgroundColor = $value;
			if ( $value != null && _isStrong )
			{
				// The new value is attached, and reported through descendantAdded, before the hook
				// and the listeners run, so both see it already linked to this object.
				$value.setParentRelationship( getDefinition().getBackgroundColorRelationshipDefinition(), this );
				descendantAdded( $value );
			}
			// The hook receives the replaced value; the field already holds the new one.
			backgroundColorChanged( _oldValue );
			if ( gBackgroundColorListenersMap != null )
			{
				// The lookup is per instance. When this object has no listeners, no relationship
				// wrapper is built and nothing is fired.
				final ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get( this );
				if ( _listeners != null )
				{
					final OneToOneRelationship _relationship = new OneToOneRelationship<>( this, getDefinition().getBackgroundColorRelationshipDefinition() );
					// The event carries the new value first and the old value second, matching the
					// order used by every setter in this class.
					_listeners.fireValueChanged( _relationship, $value, _oldValue );
				}
			}
			// The old value is detached last, after the hook and the listeners have run, so they
			// can still see its link to this object. On a first change after construction without
			// initialization, _oldValue is null and nothing is detached.
			if ( _oldValue != null && _isStrong )
			{
				_oldValue.setParentRelationship( null, null );
			}
		}
	}

	/**
	 * Empty hook called on every effective change, with the replaced colour as its argument. An
	 * override runs after the field update and before any listener is notified.
	 */
	protected void backgroundColorChanged( ColorStyle $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Creates the shared map on first use and this instance's list on its first listener, then
	 * adds the listener. Adding a listener to a disposed object trips the assertion. The raw
	 * EventListener cast lets a listener typed for IColorStyle events sit in a list typed on
	 * ColorStyle values.
	 */
	@Override
	public void addBackgroundColorListener( final EventListener<? super ValueChangedEvent<IColorStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gBackgroundColorListenersMap == null )
		{
			gBackgroundColorListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<ColorStyle>>();
		}
		ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<ColorStyle>();
			gBackgroundColorListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * Asserts that this property's map exists, which holds once any instance has registered a
	 * listener for background colour. With assertions disabled, a missing map or a missing list
	 * for this instance makes the call do nothing.
	 */
	@Override
	public void removeBackgroundColorListener( final EventListener<? super ValueChangedEvent<IColorStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gBackgroundColorListenersMap != null ) );
		if ( gBackgroundColorListenersMap != null )
		{
			final ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				// Dropping the empty list removes this instance's key, so the shared map stops
				// referencing it. The next add for this instance creates a fresh list.
				if ( _listeners.getListenerCount() == 0 )
				{
					gBackgroundColorListenersMap.remove( this );
				}
			}
		}
	}

	// Listener lists are kept per instance in static maps, created on the first added listener.
	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;

	/**
	 * In this class, only initTabSelectorStyleProperties and doSetBackgroundColor write this
	 * field. Because it is protected, subclasses can read it without the thread assertion that
	 * getBackgroundColor performs.
	 */
	protected ColorStyle mBackgroundColor;

	/**
	 * Independent of getBackgroundColor; the two fields can hold different or equal ColorStyle
	 * objects.
	 */
	@Override
	public ColorStyle getSelectedBackgroundColor()
	{
		assert ( checkIsObjectManagerThread() );
		return mSelectedBackgroundColor;
	}

	@Override
	public OneToOneRelationship< ? extends ColorStyle> getSelectedBackgroundColorRelationship()
	{
		assert ( checkIsObjectManagerThread() );
		return new OneToOneRelationship<>( this, getDefinition().getSelectedBackgroundColorRelationshipDefinition() );
	}

	/**
	 * Type handling for null and for foreign IColorStyle implementations is the same as in
	 * setBackgroundColor.
	 */
	@Override
	public void setSelectedBackgroundColor( IColorStyle $value )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( $value instanceof ColorStyle ) );
		assert ( checkIsObjectManagerThread() );
		doSetSelectedBackgroundColor( ( ColorStyle ) $value );
	}

	/**
	 * Same skip, announce, swap, attach, hook, fire, detach order as doSetBackgroundColor, using
	 * the selected-background definition and map. The equality check compares only against
	 * mSelectedBackgroundColor, so storing the same colour as the background still counts as a
	 * change here.
	 */
	protected void doSetSelectedBackgroundColor( ColorStyle $value )
	{
		assert ( $value != null );
		assert ( $value instanceof ColorStyle );
		assert ( checkIsObjectManagerThread() );
		final boolean _isStrong = getDefinition().getSelectedBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
		if ( !$value.equals( mSelectedBackgroundColor ) )
		{
			aboutToChangeOneToOneRelationship( getDefinition().getSelectedBackgroundColorRelationshipDefinition(), this, $value, false );
			final ColorStyle _oldValue = mSelectedBackgroundColor;
			mSelectedBackgroundColor = $value;
			if ( $value != null && _isStrong )
			{
				$value.setParentRelationship( getDefinition().getSelectedBackgroundColorRelationshipDefinition(), this );
				descendantAdded( $value );
			}
			selectedBackgroundColorChanged( _oldValue );
			if ( gSelectedBackgroundColorListenersMap != null )
			{
				final ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedBackgroundColorListenersMap.get( this );
				if ( _listeners != null )
				{
					// The relationship wrapper is built from the selected-background definition.
					// This lets a listener shared between properties tell which relationship
					// changed.
					final OneToOneRelationship _relationship = new OneToOneRelationship<>( this, getDefinition().getSelectedBackgroundColorRelationshipDefinition() );
					_listeners.fireValueChanged( _relationship, $value, _oldValue );
				}
			}
			if ( _oldValue != null && _isStrong )
			{
				_oldValue.setParentRelationship( null, null );
			}
		}
	}

	protected void selectedBackgroundColorChanged( ColorStyle $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Registers into gSelectedBackgroundColorListenersMap only, so the listener hears
	 * selected-background changes and nothing from the plain background colour.
	 */
	@Override
	public void addSelectedBackgroundColorListener( final EventListener<? super ValueChangedEvent<IColorStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gSelectedBackgroundColorListenersMap == null )
		{
			gSelectedBackgroundColorListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<ColorStyle>>();
		}
		ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedBackgroundColorListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<ColorStyle>();
			gSelectedBackgroundColorListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * As with the background-colour version, removing from an instance that never registered
	 * leaves both the map and the list untouched.
	 */
	@Override
	public void removeSelectedBackgroundColorListener( final EventListener<? super ValueChangedEvent<IColorStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gSelectedBackgroundColorListenersMap != null ) );
		if ( gSelectedBackgroundColorListenersMap != null )
		{
			final ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedBackgroundColorListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gSelectedBackgroundColorListenersMap.remove( this );
				}
			}
		}
	}

	/**
	 * Separate from gBackgroundColorListenersMap; an instance can have entries in one map and not
	 * the other.
	 */
	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<ColorStyle>> gSelectedBackgroundColorListenersMap;

	protected ColorStyle mSelectedBackgroundColor;

	/**
	 * Returns the text colour for unselected tabs as stored; null before initialization.
	 */
	@Override
	public ColorStyle getTextColor()
	{
		assert ( checkIsObjectManagerThread() );
		return mTextColor;
	}

	@Override
	public OneToOneRelationship< ? extends ColorStyle> getTextColorRelationship()
	{
		assert ( checkIsObjectManagerThread() );
		return new OneToOneRelationship<>( this, getDefinition().getTextColorRelationshipDefinition() );
	}

	@Override
	public void setTextColor( IColorStyle $value )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( $value instanceof ColorStyle ) );
		assert ( checkIsObjectManagerThread() );
		doSetTextColor( ( ColorStyle ) $value );
	}

	/**
	 * Text colour follows the same order as the other colour setters. Under strong ownership the
	 * previous text colour stays attached until textColorChanged and the listeners have finished.
	 */
	protected void doSetTextColor( ColorStyle $value )
	{
		assert ( $value != null );
		assert ( $value instanceof ColorStyle );
		assert ( checkIsObjectManagerThread() );
		final boolean _isStrong = getDefinition().getTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
		if ( !$value.equals( mTextColor ) )
		{
			aboutToChangeOneToOneRelationship( getDefinition().getTextColorRelationshipDefinition(), this, $value, false );
			final ColorStyle _oldValue = mTextColor;
			mTextColor = $value;
			if ( $value != null && _isStrong )
			{
				$value.setParentRelationship( getDefinition().getTextColorRelationshipDefinition(), this );
				descendantAdded( $value );
			}
			// An override of textColorChanged sees mTextColor already set to the new value, with
			// the old one passed in.
			textColorChanged( _oldValue );
			if ( gTextColorListenersMap != null )
			{
				final ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get( this );
				if ( _listeners != null )
				{
					final OneToOneRelationship _relationship = new OneToOneRelationship<>( this, getDefinition().getTextColorRelationshipDefinition() );
					_listeners.fireValueChanged( _relationship, $value, _oldValue );
				}
			}
			if ( _oldValue != null && _isStrong )
			{
				_oldValue.setParentRelationship( null, null );
			}
		}
	}

	protected void textColorChanged( ColorStyle $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * The first listener for any instance creates gTextColorListenersMap; later instances reuse
	 * the same map with their own lists.
	 */
	@Override
	public void addTextColorListener( final EventListener<? super ValueChangedEvent<IColorStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gTextColorListenersMap == null )
		{
			gTextColorListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<ColorStyle>>();
		}
		ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<ColorStyle>();
			gTextColorListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * The listener is matched and removed by ValueChangedEventListenerList.removeListener; the
	 * list entry for this instance is cleared once its count reaches zero.
	 */
	@Override
	public void removeTextColorListener( final EventListener<? super ValueChangedEvent<IColorStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gTextColorListenersMap != null ) );
		if ( gTextColorListenersMap != null )
		{
			final ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gTextColorListenersMap.remove( this );
				}
			}
		}
	}

	/**
	 * Cleared for this instance by dispose, alongside the other eleven maps.
	 */
	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;

	protected ColorStyle mTextColor;

	@Override
	public ColorStyle getSelectedTextColor()
	{
		assert ( checkIsObjectManagerThread() );
		return mSelectedTextColor;
	}

	@Override
	public OneToOneRelationship< ? extends ColorStyle> getSelectedTextColorRelationship()
	{
		assert ( checkIsObjectManagerThread() );
		return new OneToOneRelationship<>( this, getDefinition().getSelectedTextColorRelationshipDefinition() );
	}

	/**
	 * Passes only ColorStyle values through; any other IColorStyle fails the assertion and, with
	 * assertions disabled, fails at the cast.
	 */
	@Override
	public void setSelectedTextColor( IColorStyle $value )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( $value instanceof ColorStyle ) );
		assert ( checkIsObjectManagerThread() );
		doSetSelectedTextColor( ( ColorStyle ) $value );
	}

	/**
	 * Same relationship sequence, keyed to the selected-text-colour definition. A value equal to
	 * the current selected text colour returns without any side effect.
	 */
	protected void doSetSelectedTextColor( ColorStyle $value )
	{
		assert ( $value != null );
		assert ( $value instanceof ColorStyle );
		assert ( checkIsObjectManagerThread() );
		final boolean _isStrong = getDefinition().getSelectedTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
		if ( !$value.equals( mSelectedTextColor ) )
		{
			aboutToChangeOneToOneRelationship( getDefinition().getSelectedTextColorRelationshipDefinition(), this, $value, false );
			final ColorStyle _oldValue = mSelectedTextColor;
			mSelectedTextColor = $value;
			if ( $value != null && _isStrong )
			{
				$value.setParentRelationship( getDefinition().getSelectedTextColorRelationshipDefinition(), this );
				descendantAdded( $value );
			}
			selectedTextColorChanged( _oldValue );
			if ( gSelectedTextColorListenersMap != null )
			{
				final ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextColorListenersMap.get( this );
				if ( _listeners != null )
				{
					// A fresh relationship wrapper is built for each event, and only when this
					// instance has listeners.
					final OneToOneRelationship _relationship = new OneToOneRelationship<>( this, getDefinition().getSelectedTextColorRelationshipDefinition() );
					_listeners.fireValueChanged( _relationship, $value, _oldValue );
				}
			}
			// Detaching happens after notification, so a listener that inspects the old value's
			// parent still finds this object.
			if ( _oldValue != null && _isStrong )
			{
				_oldValue.setParentRelationship( null, null );
			}
		}
	}

	protected void selectedTextColorChanged( ColorStyle $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Lazily creates both the shared map and this instance's list, then adds the listener.
	 */
	@Override
	public void addSelectedTextColorListener( final EventListener<? super ValueChangedEvent<IColorStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gSelectedTextColorListenersMap == null )
		{
			gSelectedTextColorListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<ColorStyle>>();
		}
		ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextColorListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<ColorStyle>();
			gSelectedTextColorListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * Removing the last listener drops this instance's key; later events for this property skip
	 * the firing step because the lookup returns null.
	 */
	@Override
	public void removeSelectedTextColorListener( final EventListener<? super ValueChangedEvent<IColorStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gSelectedTextColorListenersMap != null ) );
		if ( gSelectedTextColorListenersMap != null )
		{
			final ValueChangedEventListenerList<ColorStyle> _listeners = gSelectedTextColorListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gSelectedTextColorListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<ColorStyle>> gSelectedTextColorListenersMap;

	protected ColorStyle mSelectedTextColor;

	/**
	 * Returns a new BoolAttribute on each call, pairing this object with the draw-underline
	 * definition.
	 */
	@Override
	public BoolAttribute getDrawUnderlineAttribute()
	{
		assert ( checkIsObjectManagerThread() );
		return new BoolAttribute( this, getDefinition().getDrawUnderlineAttributeDefinition() );
	}

	@Override
	public boolean getDrawUnderline()
	{
		assert ( checkIsObjectManagerThread() );
		return mDrawUnderline;
	}

	@Override
	public void setDrawUnderline( boolean $value )
	{
		assert ( checkIsObjectManagerThread() );
		doSetDrawUnderline( $value );
	}

	/**
	 * Attribute setters have no ownership step: they ignore an unchanged value, announce through
	 * aboutToChangeAttributeValue while the old value is still stored, assign, call the hook and
	 * then fire. Example: going from false to true fires (attribute, true, false), and a second
	 * setDrawUnderline(true) does nothing.
	 */
	protected void doSetDrawUnderline( boolean $value )
	{
		assert ( checkIsObjectManagerThread() );
		if ( $value != mDrawUnderline )
		{
			aboutToChangeAttributeValue( getDefinition().getDrawUnderlineAttributeDefinition(), this, $value );
			final boolean _oldValue = mDrawUnderline;
			mDrawUnderline = $value;
			drawUnderlineChanged( _oldValue );
			if ( gDrawUnderlineListenersMap != null )
			{
				final ValueChangedEventListenerList<Boolean> _listeners = gDrawUnderlineListenersMap.get( this );
				if ( _listeners != null )
				{
					// The attribute wrapper is created only when this instance has listeners, once
					// per event.
					final BoolAttribute _attribute = getDrawUnderlineAttribute();
					// The primitive values are boxed to Boolean to match the listener list's type.
					_listeners.fireValueChanged( _attribute, $value, _oldValue );
				}
			}
		}
	}

	protected void drawUnderlineChanged( boolean $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Listeners for underline changes receive Boolean values, boxed from the primitive field.
	 */
	@Override
	public void addDrawUnderlineListener( final EventListener<? super ValueChangedEvent<Boolean>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gDrawUnderlineListenersMap == null )
		{
			gDrawUnderlineListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Boolean>>();
		}
		ValueChangedEventListenerList<Boolean> _listeners = gDrawUnderlineListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gDrawUnderlineListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * With assertions disabled, calling this before any draw-underline listener exists does
	 * nothing.
	 */
	@Override
	public void removeDrawUnderlineListener( final EventListener<? super ValueChangedEvent<Boolean>> $listener )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gDrawUnderlineListenersMap != null ) );
		if ( gDrawUnderlineListenersMap != null )
		{
			final ValueChangedEventListenerList<Boolean> _listeners = gDrawUnderlineListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gDrawUnderlineListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Boolean>> gDrawUnderlineListenersMap;

	/**
	 * Starts false, so a new instance reports no underline until it is set to true.
	 */
	protected boolean mDrawUnderline = false;

	/**
	 * Returns a new Int32Attribute on each call, built from the left-margin definition.
	 */
	@Override
	public Int32Attribute getLeftMarginAttribute()
	{
		assert ( checkIsObjectManagerThread() );
		return new Int32Attribute( this, getDefinition().getLeftMarginAttributeDefinition() );
	}

	@Override
	public int getLeftMargin()
	{
		assert ( checkIsObjectManagerThread() );
		return mLeftMargin;
	}

	/**
	 * The clamp bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, so every int passes through
	 * unchanged. For example, -3 stays -3 and reaches doSetLeftMargin, whose range assertions then
	 * hold.
	 */
	@Override
	public void setLeftMargin( int $value )
	{
		assert ( checkIsObjectManagerThread() );
		int _validValue = Math.max( $value, Integer.MIN_VALUE );
		_validValue = Math.min( _validValue, Integer.MAX_VALUE );
		doSetLeftMargin( _validValue );
	}

	/**
	 * Same attribute sequence as doSetDrawUnderline, using int comparison. Example: a change from
	 * 7 to 12 calls leftMarginChanged(7) and then fires (attribute, 12, 7), with both values boxed
	 * to Integer.
	 */
	protected void doSetLeftMargin( int $value )
	{
		assert ( WidgetThemeModule.check( $value >= Integer.MIN_VALUE ) );
		assert ( WidgetThemeModule.check( $value <= Integer.MAX_VALUE ) );
		assert ( checkIsObjectManagerThread() );
		if ( $value != mLeftMargin )
		{
			aboutToChangeAttributeValue( getDefinition().getLeftMarginAttributeDefinition(), this, $value );
			final int _oldValue = mLeftMargin;
			mLeftMargin = $value;
			leftMarginChanged( _oldValue );
			if ( gLeftMarginListenersMap != null )
			{
				final ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get( this );
				if ( _listeners != null )
				{
					final Int32Attribute _attribute = getLeftMarginAttribute();
					_listeners.fireValueChanged( _attribute, $value, _oldValue );
				}
			}
		}
	}

	/**
	 * Empty hook; an override receives the previous margin after mLeftMargin already holds the new
	 * one.
	 */
	protected void leftMarginChanged( int $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Registers into the left-margin map only; listeners for the other margins are kept in their
	 * own maps.
	 */
	@Override
	public void addLeftMarginListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gLeftMarginListenersMap == null )
		{
			gLeftMarginListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<Integer>();
			gLeftMarginListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * The listener is removed only from this instance's left-margin list.
	 */
	@Override
	public void removeLeftMarginListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gLeftMarginListenersMap != null ) );
		if ( gLeftMarginListenersMap != null )
		{
			final ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gLeftMarginListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>> gLeftMarginListenersMap;

	/**
	 * Starts at 7, like the other three margins, so a first setLeftMargin(7) counts as unchanged
	 * and fires nothing.
	 */
	protected int mLeftMargin = 7;

	@Override
	public Int32Attribute getRightMarginAttribute()
	{
		assert ( checkIsObjectManagerThread() );
		return new Int32Attribute( this, getDefinition().getRightMarginAttributeDefinition() );
	}

	@Override
	public int getRightMargin()
	{
		assert ( checkIsObjectManagerThread() );
		return mRightMargin;
	}

	/**
	 * Uses the same full-range clamp as setLeftMargin, so negative values are stored as given.
	 */
	@Override
	public void setRightMargin( int $value )
	{
		assert ( checkIsObjectManagerThread() );
		int _validValue = Math.max( $value, Integer.MIN_VALUE );
		_validValue = Math.min( _validValue, Integer.MAX_VALUE );
		doSetRightMargin( _validValue );
	}

	/**
	 * Compares against mRightMargin only; the margins change and fire independently of one
	 * another.
	 */
	protected void doSetRightMargin( int $value )
	{
		assert ( WidgetThemeModule.check( $value >= Integer.MIN_VALUE ) );
		assert ( WidgetThemeModule.check( $value <= Integer.MAX_VALUE ) );
		assert ( checkIsObjectManagerThread() );
		if ( $value != mRightMargin )
		{
			aboutToChangeAttributeValue( getDefinition().getRightMarginAttributeDefinition(), this, $value );
			final int _oldValue = mRightMargin;
			mRightMargin = $value;
			rightMarginChanged( _oldValue );
			if ( gRightMarginListenersMap != null )
			{
				final ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get( this );
				if ( _listeners != null )
				{
					final Int32Attribute _attribute = getRightMarginAttribute();
					_listeners.fireValueChanged( _attribute, $value, _oldValue );
				}
			}
		}
	}

	protected void rightMarginChanged( int $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * The first right-margin listener for any instance creates the shared map.
	 */
	@Override
	public void addRightMarginListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gRightMarginListenersMap == null )
		{
			gRightMarginListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<Integer>();
			gRightMarginListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * An empty list is removed from the map so that this instance's key is released.
	 */
	@Override
	public void removeRightMarginListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gRightMarginListenersMap != null ) );
		if ( gRightMarginListenersMap != null )
		{
			final ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gRightMarginListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>> gRightMarginListenersMap;

	/**
	 * Initial value 7, so a setRightMargin(7) on a fresh instance produces no event.
	 */
	protected int mRightMargin = 7;

	@Override
	public Int32Attribute getTopMarginAttribute()
	{
		assert ( checkIsObjectManagerThread() );
		return new Int32Attribute( this, getDefinition().getTopMarginAttributeDefinition() );
	}

	@Override
	public int getTopMargin()
	{
		assert ( checkIsObjectManagerThread() );
		return mTopMargin;
	}

	/**
	 * The full int range passes through the clamp unchanged.
	 */
	@Override
	public void setTopMargin( int $value )
	{
		assert ( checkIsObjectManagerThread() );
		int _validValue = Math.max( $value, Integer.MIN_VALUE );
		_validValue = Math.min( _validValue, Integer.MAX_VALUE );
		doSetTopMargin( _validValue );
	}

	/**
	 * Announces the change through aboutToChangeAttributeValue, then assigns, calls
	 * topMarginChanged and fires with a fresh Int32Attribute when listeners exist.
	 */
	protected void doSetTopMargin( int $value )
	{
		assert ( WidgetThemeModule.check( $value >= Integer.MIN_VALUE ) );
		assert ( WidgetThemeModule.check( $value <= Integer.MAX_VALUE ) );
		assert ( checkIsObjectManagerThread() );
		if ( $value != mTopMargin )
		{
			aboutToChangeAttributeValue( getDefinition().getTopMarginAttributeDefinition(), this, $value );
			final int _oldValue = mTopMargin;
			mTopMargin = $value;
			topMarginChanged( _oldValue );
			if ( gTopMarginListenersMap != null )
			{
				final ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get( this );
				if ( _listeners != null )
				{
					final Int32Attribute _attribute = getTopMarginAttribute();
					_listeners.fireValueChanged( _attribute, $value, _oldValue );
				}
			}
		}
	}

	protected void topMarginChanged( int $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Adding a listener to a disposed instance fails the assertion.
	 */
	@Override
	public void addTopMarginListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gTopMarginListenersMap == null )
		{
			gTopMarginListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<Integer>();
			gTopMarginListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * Removal is limited to this instance's list in gTopMarginListenersMap.
	 */
	@Override
	public void removeTopMarginListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gTopMarginListenersMap != null ) );
		if ( gTopMarginListenersMap != null )
		{
			final ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gTopMarginListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>> gTopMarginListenersMap;

	/**
	 * Initial value 7.
	 */
	protected int mTopMargin = 7;

	@Override
	public Int32Attribute getBottomMarginAttribute()
	{
		assert ( checkIsObjectManagerThread() );
		return new Int32Attribute( this, getDefinition().getBottomMarginAttributeDefinition() );
	}

	@Override
	public int getBottomMargin()
	{
		assert ( checkIsObjectManagerThread() );
		return mBottomMargin;
	}

	/**
	 * Any int is accepted, including negative values, because the clamp bounds are the limits of
	 * int.
	 */
	@Override
	public void setBottomMargin( int $value )
	{
		assert ( checkIsObjectManagerThread() );
		int _validValue = Math.max( $value, Integer.MIN_VALUE );
		_validValue = Math.min( _validValue, Integer.MAX_VALUE );
		doSetBottomMargin( _validValue );
	}

	/**
	 * A value equal to mBottomMargin returns at once, without the aboutToChange call, the hook or
	 * an event.
	 */
	protected void doSetBottomMargin( int $value )
	{
		assert ( WidgetThemeModule.check( $value >= Integer.MIN_VALUE ) );
		assert ( WidgetThemeModule.check( $value <= Integer.MAX_VALUE ) );
		assert ( checkIsObjectManagerThread() );
		if ( $value != mBottomMargin )
		{
			aboutToChangeAttributeValue( getDefinition().getBottomMarginAttributeDefinition(), this, $value );
			final int _oldValue = mBottomMargin;
			mBottomMargin = $value;
			bottomMarginChanged( _oldValue );
			if ( gBottomMarginListenersMap != null )
			{
				final ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get( this );
				if ( _listeners != null )
				{
					final Int32Attribute _attribute = getBottomMarginAttribute();
					_listeners.fireValueChanged( _attribute, $value, _oldValue );
				}
			}
		}
	}

	protected void bottomMarginChanged( int $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Creates the bottom-margin map on the first registration across all instances.
	 */
	@Override
	public void addBottomMarginListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gBottomMarginListenersMap == null )
		{
			gBottomMarginListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<Integer>();
			gBottomMarginListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * A list that becomes empty is dropped from gBottomMarginListenersMap.
	 */
	@Override
	public void removeBottomMarginListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gBottomMarginListenersMap != null ) );
		if ( gBottomMarginListenersMap != null )
		{
			final ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gBottomMarginListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>> gBottomMarginListenersMap;

	/**
	 * Initial value 7.
	 */
	protected int mBottomMargin = 7;

	@Override
	public Int32Attribute getCloseButtonGapAttribute()
	{
		assert ( checkIsObjectManagerThread() );
		return new Int32Attribute( this, getDefinition().getCloseButtonGapAttributeDefinition() );
	}

	@Override
	public int getCloseButtonGap()
	{
		assert ( checkIsObjectManagerThread() );
		return mCloseButtonGap;
	}

	/**
	 * Same pass-through clamp as the margin setters.
	 */
	@Override
	public void setCloseButtonGap( int $value )
	{
		assert ( checkIsObjectManagerThread() );
		int _validValue = Math.max( $value, Integer.MIN_VALUE );
		_validValue = Math.min( _validValue, Integer.MAX_VALUE );
		doSetCloseButtonGap( _validValue );
	}

	/**
	 * Same int attribute sequence. Example: from the default 11 to 0, closeButtonGapChanged(11)
	 * runs and then listeners receive (attribute, 0, 11).
	 */
	protected void doSetCloseButtonGap( int $value )
	{
		assert ( WidgetThemeModule.check( $value >= Integer.MIN_VALUE ) );
		assert ( WidgetThemeModule.check( $value <= Integer.MAX_VALUE ) );
		assert ( checkIsObjectManagerThread() );
		if ( $value != mCloseButtonGap )
		{
			aboutToChangeAttributeValue( getDefinition().getCloseButtonGapAttributeDefinition(), this, $value );
			final int _oldValue = mCloseButtonGap;
			mCloseButtonGap = $value;
			closeButtonGapChanged( _oldValue );
			if ( gCloseButtonGapListenersMap != null )
			{
				final ValueChangedEventListenerList<Integer> _listeners = gCloseButtonGapListenersMap.get( this );
				if ( _listeners != null )
				{
					final Int32Attribute _attribute = getCloseButtonGapAttribute();
					_listeners.fireValueChanged( _attribute, $value, _oldValue );
				}
			}
		}
	}

	protected void closeButtonGapChanged( int $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Close-button-gap listeners are kept in their own map, separate from the margin maps.
	 */
	@Override
	public void addCloseButtonGapListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gCloseButtonGapListenersMap == null )
		{
			gCloseButtonGapListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gCloseButtonGapListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<Integer>();
			gCloseButtonGapListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * With assertions disabled, removal does nothing when no gap listener was ever registered.
	 */
	@Override
	public void removeCloseButtonGapListener( final EventListener<? super ValueChangedEvent<Integer>> $listener )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gCloseButtonGapListenersMap != null ) );
		if ( gCloseButtonGapListenersMap != null )
		{
			final ValueChangedEventListenerList<Integer> _listeners = gCloseButtonGapListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gCloseButtonGapListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Integer>> gCloseButtonGapListenersMap;

	/**
	 * Starts at 11, not at the margins' 7.
	 */
	protected int mCloseButtonGap = 11;

	/**
	 * Returns the stored close-button style; null before initialization.
	 */
	@Override
	public PushButtonStyle getCloseButtonStyle()
	{
		assert ( checkIsObjectManagerThread() );
		return mCloseButtonStyle;
	}

	@Override
	public OneToOneRelationship< ? extends PushButtonStyle> getCloseButtonStyleRelationship()
	{
		assert ( checkIsObjectManagerThread() );
		return new OneToOneRelationship<>( this, getDefinition().getCloseButtonStyleRelationshipDefinition() );
	}

	/**
	 * Accepts only PushButtonStyle instances. Other IPushButtonStyle implementations and null are
	 * handled as in setBackgroundColor, failing the assertion or else at the cast or at the equals
	 * call.
	 */
	@Override
	public void setCloseButtonStyle( IPushButtonStyle $value )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( $value instanceof PushButtonStyle ) );
		assert ( checkIsObjectManagerThread() );
		doSetCloseButtonStyle( ( PushButtonStyle ) $value );
	}

	/**
	 * Same relationship sequence as the colour setters, typed on PushButtonStyle. Under strong
	 * ownership the new style is attached before closeButtonStyleChanged runs, and the previous
	 * style is detached only after the listeners have run.
	 */
	protected void doSetCloseButtonStyle( PushButtonStyle $value )
	{
		assert ( $value != null );
		assert ( $value instanceof PushButtonStyle );
		assert ( checkIsObjectManagerThread() );
		final boolean _isStrong = getDefinition().getCloseButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
		if ( !$value.equals( mCloseButtonStyle ) )
		{
			aboutToChangeOneToOneRelationship( getDefinition().getCloseButtonStyleRelationshipDefinition(), this, $value, false );
			final PushButtonStyle _oldValue = mCloseButtonStyle;
			mCloseButtonStyle = $value;
			if ( $value != null && _isStrong )
			{
				$value.setParentRelationship( getDefinition().getCloseButtonStyleRelationshipDefinition(), this );
				descendantAdded( $value );
			}
			closeButtonStyleChanged( _oldValue );
			if ( gCloseButtonStyleListenersMap != null )
			{
				final ValueChangedEventListenerList<PushButtonStyle> _listeners = gCloseButtonStyleListenersMap.get( this );
				if ( _listeners != null )
				{
					// Listeners receive a relationship built from the close-button-style
					// definition, together with (new style, old style).
					final OneToOneRelationship _relationship = new OneToOneRelationship<>( this, getDefinition().getCloseButtonStyleRelationshipDefinition() );
					_listeners.fireValueChanged( _relationship, $value, _oldValue );
				}
			}
			if ( _oldValue != null && _isStrong )
			{
				_oldValue.setParentRelationship( null, null );
			}
		}
	}

	protected void closeButtonStyleChanged( PushButtonStyle $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Listeners are typed on IPushButtonStyle events, while the stored list uses PushButtonStyle;
	 * the raw cast bridges the two.
	 */
	@Override
	public void addCloseButtonStyleListener( final EventListener<? super ValueChangedEvent<IPushButtonStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gCloseButtonStyleListenersMap == null )
		{
			gCloseButtonStyleListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<PushButtonStyle>>();
		}
		ValueChangedEventListenerList<PushButtonStyle> _listeners = gCloseButtonStyleListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<PushButtonStyle>();
			gCloseButtonStyleListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * Drops this instance's key once its close-button-style list becomes empty.
	 */
	@Override
	public void removeCloseButtonStyleListener( final EventListener<? super ValueChangedEvent<IPushButtonStyle>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gCloseButtonStyleListenersMap != null ) );
		if ( gCloseButtonStyleListenersMap != null )
		{
			final ValueChangedEventListenerList<PushButtonStyle> _listeners = gCloseButtonStyleListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gCloseButtonStyleListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<PushButtonStyle>> gCloseButtonStyleListenersMap;

	/**
	 * In this class, written only by initTabSelectorStyleProperties and doSetCloseButtonStyle.
	 */
	protected PushButtonStyle mCloseButtonStyle;

	/**
	 * Returns a new DoubleAttribute on each call, built from the icon-scale definition.
	 */
	@Override
	public DoubleAttribute getIconScaleAttribute()
	{
		assert ( checkIsObjectManagerThread() );
		return new DoubleAttribute( this, getDefinition().getIconScaleAttributeDefinition() );
	}

	@Override
	public double getIconScale()
	{
		assert ( checkIsObjectManagerThread() );
		return mIconScale;
	}

	/**
	 * No clamp is applied: _validValue is the argument unchanged, so zero, negative values,
	 * infinities and NaN all reach doSetIconScale.
	 */
	@Override
	public void setIconScale( double $value )
	{
		assert ( checkIsObjectManagerThread() );
		double _validValue = $value;
		doSetIconScale( _validValue );
	}

	protected void doSetIconScale( double $value )
	{
		assert ( checkIsObjectManagerThread() );
		// Uses primitive !=. Because 0.0 and -0.0 compare equal, switching between them fires
		// nothing; because NaN never equals itself, setting NaN over NaN goes through the full
		// change sequence each time.
		if ( $value != mIconScale )
		{
			aboutToChangeAttributeValue( getDefinition().getIconScaleAttributeDefinition(), this, $value );
			final double _oldValue = mIconScale;
			mIconScale = $value;
			iconScaleChanged( _oldValue );
			if ( gIconScaleListenersMap != null )
			{
				final ValueChangedEventListenerList<Double> _listeners = gIconScaleListenersMap.get( this );
				if ( _listeners != null )
				{
					final DoubleAttribute _attribute = getIconScaleAttribute();
					// The values are boxed to Double for the event. Example: from 1.0 to 1.5,
					// listeners receive (attribute, 1.5, 1.0).
					_listeners.fireValueChanged( _attribute, $value, _oldValue );
				}
			}
		}
	}

	protected void iconScaleChanged( double $oldValue )
	{
		assert ( checkIsObjectManagerThread() );
	}

	/**
	 * Creates the icon-scale map and this instance's list on first use.
	 */
	@Override
	public void addIconScaleListener( final EventListener<? super ValueChangedEvent<Double>> $listener )
	{
		assert ( WidgetThemeModule.check( $listener != null ) );
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( !hasBeenDisposed() ) );
		if ( gIconScaleListenersMap == null )
		{
			gIconScaleListenersMap = new HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Double>>();
		}
		ValueChangedEventListenerList<Double> _listeners = gIconScaleListenersMap.get( this );
		if ( _listeners == null )
		{
			_listeners = new ValueChangedEventListenerList<Double>();
			gIconScaleListenersMap.put( this, _listeners );
		}
		_listeners.addListener( (EventListener) $listener );
	}

	/**
	 * With assertions disabled, removal does nothing if no icon-scale listener was ever
	 * registered.
	 */
	@Override
	public void removeIconScaleListener( final EventListener<? super ValueChangedEvent<Double>> $listener )
	{
		assert ( checkIsObjectManagerThread() );
		assert ( WidgetThemeModule.check( gIconScaleListenersMap != null ) );
		if ( gIconScaleListenersMap != null )
		{
			final ValueChangedEventListenerList<Double> _listeners = gIconScaleListenersMap.get( this );
			if ( _listeners != null )
			{
				_listeners.removeListener( (EventListener) $listener );
				if ( _listeners.getListenerCount() == 0 )
				{
					gIconScaleListenersMap.remove( this );
				}
			}
		}
	}

	private static HashMap<TabSelectorStyleBase, ValueChangedEventListenerList<Double>> gIconScaleListenersMap;

	/**
	 * Starts at 1.0, so setIconScale(1.0) on a new instance fires nothing.
	 */
	protected double mIconScale = 1.0;
}

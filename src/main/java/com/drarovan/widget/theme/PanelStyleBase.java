/*
 * Holds nine style references that a panel style keeps beyond what AreaStyle provides: two fonts,
 * two colours, two borders, and the tree, push-button and push-toggle-button styles. Each property
 * follows one path. A public setter checks and casts the interface value. A protected doSet method
 * then detects a real change, announces it, stores it, parents a strongly owned value, runs an
 * overridable hook, fires listeners and last detaches the old value. Listeners sit in nine static
 * maps shared by all instances and keyed by the instance; each map is created on first
 * registration, pruned when a list empties and purged in dispose.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IBorderStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;
import com.drarovan.widget.theme.iface.IPanelStyleBase;
import com.drarovan.widget.theme.iface.IPushButtonStyle;
import com.drarovan.widget.theme.iface.IPushToggleButtonStyle;
import com.drarovan.widget.theme.iface.ITreeStyle;

import java.util.HashMap;

/**
 * Base implementation of PanelStyle.
 * 
 */
public abstract class PanelStyleBase
	extends AreaStyle
	implements IPanelStyleBase
{

	// constructor

	/**
	 * Constructor.
	 */
	protected PanelStyleBase()
	{
	}
	
	// members
	
	/**
	 * Initialize panel style properties
	 */
	protected final void initPanelStyleProperties( )
	{
		
	}

	
	// dispose

	@Override
	public void dispose()
	{
		// Disposing twice trips this assertion when assertions are enabled; without them, the
		// removals below simply find nothing to remove.
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// The listener maps are static and hold each registered instance as a key, so without
		// these removals a disposed style and its listeners would stay reachable through the
		// class. Each map may still be null if no listener of that kind was ever added.
		if( gNormalFontListenersMap != null ) {
			gNormalFontListenersMap.remove( this ) ;
		}
		if( gSectionTitleFontListenersMap != null ) {
			gSectionTitleFontListenersMap.remove( this ) ;
		}
		if( gFocusedBackgroundColorListenersMap != null ) {
			gFocusedBackgroundColorListenersMap.remove( this ) ;
		}
		if( gFocusedBorderListenersMap != null ) {
			gFocusedBorderListenersMap.remove( this ) ;
		}
		if( gSubPanelBorderListenersMap != null ) {
			gSubPanelBorderListenersMap.remove( this ) ;
		}
		if( gSubPanelBackgroundColorListenersMap != null ) {
			gSubPanelBackgroundColorListenersMap.remove( this ) ;
		}
		if( gTreeStyleListenersMap != null ) {
			gTreeStyleListenersMap.remove( this ) ;
		}
		if( gPushButtonStyleListenersMap != null ) {
			gPushButtonStyleListenersMap.remove( this ) ;
		}
		if( gPushToggleButtonStyleListenersMap != null ) {
			gPushToggleButtonStyleListenersMap.remove( this ) ;
		}

		super.dispose() ;
	}


	// clone
	
	@Override
	public PanelStyle clone()
	{
		// cloner
		ObjectCloner cloner = new ObjectCloner() ;
		
		// clone object and return the new object
		return cloner.cloneObject( (PanelStyle) this ) ;
	}


	// meta data
	

	@Override
	public PanelStyleClass<? extends PanelStyle> getDefinition()
	{
		// Every instance returns the same shared class definition. Every relationship definition
		// used below, and with it the ownership each doSet method checks, is read from it, so a
		// subclass that overrides this method changes the definitions for all nine properties.
		return PanelStyleClass.CLASS_DEFINITION ;
	}
	
		
	// class NormalFont
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< FontStyle > > gNormalFontListenersMap ;

	/**
	 * Normal font.
	 */
	protected FontStyle mNormalFont ;
	
	/**
	 * Returns the stored font as is; it is null when no normal font is set.
	 */
	@Override
	public FontStyle getNormalFont( )
	{
		assert checkIsObjectManagerThread() ;
		
		return mNormalFont ;
	}
	
	/**
	 * Builds a fresh relationship object on every call, pairing this style with the normal-font
	 * definition, so two calls give distinct objects that describe the same link.
	 */
	@Override
	public OneToOneRelationship< ? extends FontStyle > getNormalFontRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		return new OneToOneRelationship< FontStyle >( this, getDefinition().getNormalFontRelationshipDefinition() ) ;
	}
	
	/**
	 * Accepts the interface type, but only a FontStyle can be stored. With assertions off, any
	 * other implementation fails at the cast below with a ClassCastException, while null passes
	 * through and clears the font.
	 */
	@Override
	public void setNormalFont( IFontStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof FontStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or FontStyle
		FontStyle newValue =
			(FontStyle) value ;
		
		// set the new value
		doSetNormalFont( newValue ) ;
	}
	
	/**
	 * Worked case with current font A. Passing B, where A.equals(B) is false, announces the
	 * change, stores B, parents B if ownership is strong, calls normalFontChanged(A), fires
	 * listeners with (B, A) and finally detaches A. Passing B again finds B.equals(B) true and
	 * does nothing, so no event fires. Passing null counts as a change because equals(null) is
	 * false under the Object contract, and only the detach of A follows.
	 */
	protected void doSetNormalFont( FontStyle value )
	{
		// precondition
		assert value == null || value instanceof FontStyle ;
		assert checkIsObjectManagerThread() ;

		// Ownership is read from the class definition on each call. A strongly owned font is
		// parented to this style while it is set and released when replaced; with any other
		// ownership the parent links of both values are left untouched.
		boolean _isStrong = (getDefinition().getNormalFontRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mNormalFont == null && value != null)
			|| (mNormalFont != null && ! mNormalFont.equals( value )) ) {

			// Runs before the field changes, so anything it triggers that reads getNormalFont
			// still sees the old font.
			aboutToChangeOneToOneRelationship( getDefinition().getNormalFontRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			FontStyle _oldValue = mNormalFont ;

			// set commit value to new value
			mNormalFont = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				// Only a strongly owned, non-null new value gets this style as parent and is
				// reported through descendantAdded. This happens before the hook and listeners, so
				// they see the new font already attached.
				value.setParentRelationship( getDefinition().getNormalFontRelationshipDefinition(), this ) ;
				descendantAdded( value ) ;
			}

			// notify changed
			normalFontChanged(_oldValue) ;
	
			// notify listeners
			if( gNormalFontListenersMap != null )
			{
				ValueChangedEventListenerList< FontStyle > _listeners
					= gNormalFontListenersMap.get( this ) ;
				if( _listeners != null ) {
					// A relationship object is built only when this instance has font listeners.
					// Each listener receives it with the new value first and the old value second.
					OneToOneRelationship _relationship = new OneToOneRelationship< FontStyle >( this, getDefinition().getNormalFontRelationshipDefinition()) ;
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				// The old value is detached last, after the hook and listeners have run, so during
				// notification it still carries its parent link. With weak ownership the old value
				// is left as it is.
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Empty apart from the thread assertion; subclasses override it to react to a new normal font.
	 * It is called with the previous value, which may be null, after mNormalFont and the new
	 * parent link are already updated and before listeners are told.
	 */
	protected void normalFontChanged( FontStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	/**
	 * The first registration for any instance creates the shared map, and the first for this
	 * instance creates its list. Registering on a disposed style trips the assertion, since
	 * dispose has already dropped this instance's entry.
	 */
	@Override
	public void addNormalFontListener( EventListener<? super ValueChangedEvent<IFontStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gNormalFontListenersMap == null ) {
			// Created lazily, so as long as no instance has a normal-font listener, no map exists
			// and doSetNormalFont skips notification entirely.
			gNormalFontListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< FontStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< FontStyle > _listeners = gNormalFontListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< FontStyle >() ;
			gNormalFontListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	/**
	 * Removing from a style whose map was never created trips the assertion below when assertions
	 * are on; with them off, the guard makes the call do nothing.
	 */
	@Override
	public void removeNormalFontListener( EventListener<? super ValueChangedEvent<IFontStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gNormalFontListenersMap != null ) ;

		if( gNormalFontListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< FontStyle > _listeners = gNormalFontListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// Dropping an emptied list removes this instance's key, so a style with no
					// remaining font listeners is no longer held by the static map, and the next
					// add starts a fresh list.
					gNormalFontListenersMap.remove( this ) ;
				}
			}
		}
	}
	
		
	// class SectionTitleFont
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< FontStyle > > gSectionTitleFontListenersMap ;

	/**
	 * font for section titles.
	 */
	protected FontStyle mSectionTitleFont ;
	
	@Override
	public FontStyle getSectionTitleFont( )
	{
		assert checkIsObjectManagerThread() ;
		
		return mSectionTitleFont ;
	}
	
	@Override
	public OneToOneRelationship< ? extends FontStyle > getSectionTitleFontRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		return new OneToOneRelationship< FontStyle >( this, getDefinition().getSectionTitleFontRelationshipDefinition() ) ;
	}
	
	@Override
	public void setSectionTitleFont( IFontStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof FontStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or FontStyle
		FontStyle newValue =
			(FontStyle) value ;
		
		// set the new value
		doSetSectionTitleFont( newValue ) ;
	}
	
	/**
	 * Runs the same sequence for the section title font. A value that is not equal to the current
	 * one is announced, stored and parented if the section-title definition is strong.
	 * sectionTitleFontChanged then receives the old value, this instance's listeners are fired,
	 * and finally the old value is detached.
	 */
	protected void doSetSectionTitleFont( FontStyle value )
	{
		// precondition
		assert value == null || value instanceof FontStyle ;
		assert checkIsObjectManagerThread() ;

		// The section-title definition carries its own ownership, so attaching and detaching are
		// decided per property and can differ from the normal font.
		boolean _isStrong = (getDefinition().getSectionTitleFontRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mSectionTitleFont == null && value != null)
			|| (mSectionTitleFont != null && ! mSectionTitleFont.equals( value )) ) {

			aboutToChangeOneToOneRelationship( getDefinition().getSectionTitleFontRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			FontStyle _oldValue = mSectionTitleFont ;

			// set commit value to new value
			mSectionTitleFont = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				value.setParentRelationship( getDefinition().getSectionTitleFontRelationshipDefinition(), this ) ;
				descendantAdded( value ) ;
			}

			// notify changed
			sectionTitleFontChanged(_oldValue) ;
	
			// notify listeners
			if( gSectionTitleFontListenersMap != null )
			{
				ValueChangedEventListenerList< FontStyle > _listeners
					= gSectionTitleFontListenersMap.get( this ) ;
				if( _listeners != null ) {
					OneToOneRelationship _relationship = new OneToOneRelationship< FontStyle >( this, getDefinition().getSectionTitleFontRelationshipDefinition()) ;
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				// Clearing both arguments removes the old section title font's parent and
				// relationship together; the new font, if any, was attached earlier in this
				// method.
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Override point for the section title font, called with the previous value while
	 * mSectionTitleFont already holds the new one.
	 */
	protected void sectionTitleFontChanged( FontStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	/**
	 * Registers on the section-title map, which is separate from the normal-font map, so a
	 * listener added here hears only section-title changes.
	 */
	@Override
	public void addSectionTitleFontListener( EventListener<? super ValueChangedEvent<IFontStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gSectionTitleFontListenersMap == null ) {
			gSectionTitleFontListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< FontStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< FontStyle > _listeners = gSectionTitleFontListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< FontStyle >() ;
			gSectionTitleFontListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	@Override
	public void removeSectionTitleFontListener( EventListener<? super ValueChangedEvent<IFontStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gSectionTitleFontListenersMap != null ) ;

		if( gSectionTitleFontListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< FontStyle > _listeners = gSectionTitleFontListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// Drops only the section-title entry once it is empty; the other eight maps
					// keep this instance's entries independently until their own lists empty or
					// dispose runs.
					gSectionTitleFontListenersMap.remove( this ) ;
				}
			}
		}
	}
	
		
	// class FocusedBackgroundColor
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< ColorStyle > > gFocusedBackgroundColorListenersMap ;

	/**
	 * Background Color for focused panels
	 */
	protected ColorStyle mFocusedBackgroundColor ;
	
	/**
	 * Returns null when no focused background colour is set.
	 */
	@Override
	public ColorStyle getFocusedBackgroundColor( )
	{
		assert checkIsObjectManagerThread() ;
		
		return mFocusedBackgroundColor ;
	}
	
	@Override
	public OneToOneRelationship< ? extends ColorStyle > getFocusedBackgroundColorRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		return new OneToOneRelationship< ColorStyle >( this, getDefinition().getFocusedBackgroundColorRelationshipDefinition() ) ;
	}
	
	/**
	 * Only a ColorStyle is accepted. Null clears the colour and is announced as a change if a
	 * colour was set.
	 */
	@Override
	public void setFocusedBackgroundColor( IColorStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof ColorStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or ColorStyle
		ColorStyle newValue =
			(ColorStyle) value ;
		
		// set the new value
		doSetFocusedBackgroundColor( newValue ) ;
	}
	
	/**
	 * Change test with current colour C and new value D: the body runs when C is null and D is
	 * not, or when C.equals(D) is false. Null to null skips everything, so clearing an already
	 * cleared colour fires nothing.
	 */
	protected void doSetFocusedBackgroundColor( ColorStyle value )
	{
		// precondition
		assert value == null || value instanceof ColorStyle ;
		assert checkIsObjectManagerThread() ;

		boolean _isStrong = (getDefinition().getFocusedBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mFocusedBackgroundColor == null && value != null)
			|| (mFocusedBackgroundColor != null && ! mFocusedBackgroundColor.equals( value )) ) {

			aboutToChangeOneToOneRelationship( getDefinition().getFocusedBackgroundColorRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			ColorStyle _oldValue = mFocusedBackgroundColor ;

			// set commit value to new value
			mFocusedBackgroundColor = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				value.setParentRelationship( getDefinition().getFocusedBackgroundColorRelationshipDefinition(), this ) ;
				descendantAdded( value ) ;
			}

			// notify changed
			focusedBackgroundColorChanged(_oldValue) ;
	
			// notify listeners
			if( gFocusedBackgroundColorListenersMap != null )
			{
				ValueChangedEventListenerList< ColorStyle > _listeners
					= gFocusedBackgroundColorListenersMap.get( this ) ;
				if( _listeners != null ) {
					OneToOneRelationship _relationship = new OneToOneRelationship< ColorStyle >( this, getDefinition().getFocusedBackgroundColorRelationshipDefinition()) ;
					// Listeners get the focused-background relationship, the new colour and the
					// old colour; the old colour is null when the first colour is set.
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Hook for focused background colour changes; it is reached only after the equality test found
	 * a real change.
	 */
	protected void focusedBackgroundColorChanged( ColorStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	/**
	 * Adds a focused-background listener to this instance's list. The same listener added twice is
	 * handed to addListener twice, and whether it is then held once or twice depends on that list.
	 */
	@Override
	public void addFocusedBackgroundColorListener( EventListener<? super ValueChangedEvent<IColorStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gFocusedBackgroundColorListenersMap == null ) {
			// One map serves every instance; each style's listeners are found by using the style
			// itself as the key.
			gFocusedBackgroundColorListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< ColorStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< ColorStyle > _listeners = gFocusedBackgroundColorListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< ColorStyle >() ;
			gFocusedBackgroundColorListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	@Override
	public void removeFocusedBackgroundColorListener( EventListener<? super ValueChangedEvent<IColorStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gFocusedBackgroundColorListenersMap != null ) ;

		if( gFocusedBackgroundColorListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< ColorStyle > _listeners = gFocusedBackgroundColorListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// Once this style has no focused-background listeners left, its key is
					// removed, so later colour changes skip the notification block for it.
					gFocusedBackgroundColorListenersMap.remove( this ) ;
				}
			}
		}
	}
	
		
	// class FocusedBorder
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< BorderStyle > > gFocusedBorderListenersMap ;

	/**
	 * Border for focused panels
	 */
	protected BorderStyle mFocusedBorder ;
	
	@Override
	public BorderStyle getFocusedBorder( )
	{
		assert checkIsObjectManagerThread() ;
		
		return mFocusedBorder ;
	}
	
	@Override
	public OneToOneRelationship< ? extends BorderStyle > getFocusedBorderRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		return new OneToOneRelationship< BorderStyle >( this, getDefinition().getFocusedBorderRelationshipDefinition() ) ;
	}
	
	@Override
	public void setFocusedBorder( IBorderStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof BorderStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or BorderStyle
		BorderStyle newValue =
			(BorderStyle) value ;
		
		// set the new value
		doSetFocusedBorder( newValue ) ;
	}
	
	/**
	 * Stores a BorderStyle for focused panels through the shared sequence. descendantAdded is
	 * called only on the strong path, so a border held with any other ownership is never reported
	 * as a descendant of this style.
	 */
	protected void doSetFocusedBorder( BorderStyle value )
	{
		// precondition
		assert value == null || value instanceof BorderStyle ;
		assert checkIsObjectManagerThread() ;

		boolean _isStrong = (getDefinition().getFocusedBorderRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mFocusedBorder == null && value != null)
			|| (mFocusedBorder != null && ! mFocusedBorder.equals( value )) ) {

			aboutToChangeOneToOneRelationship( getDefinition().getFocusedBorderRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			BorderStyle _oldValue = mFocusedBorder ;

			// set commit value to new value
			mFocusedBorder = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				value.setParentRelationship( getDefinition().getFocusedBorderRelationshipDefinition(), this ) ;
				descendantAdded( value ) ;
			}

			// notify changed
			focusedBorderChanged(_oldValue) ;
	
			// notify listeners
			if( gFocusedBorderListenersMap != null )
			{
				ValueChangedEventListenerList< BorderStyle > _listeners
					= gFocusedBorderListenersMap.get( this ) ;
				if( _listeners != null ) {
					OneToOneRelationship _relationship = new OneToOneRelationship< BorderStyle >( this, getDefinition().getFocusedBorderRelationshipDefinition()) ;
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				// The replaced border loses its parent only after focusedBorderChanged and the
				// listeners have run, and only under strong ownership.
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Hook for focused border changes, called with the replaced border, which may be null.
	 */
	protected void focusedBorderChanged( BorderStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	/**
	 * Asserts a non-null listener and a style not yet disposed. With assertions disabled, a null
	 * listener is passed on to addListener unchanged.
	 */
	@Override
	public void addFocusedBorderListener( EventListener<? super ValueChangedEvent<IBorderStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gFocusedBorderListenersMap == null ) {
			gFocusedBorderListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< BorderStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< BorderStyle > _listeners = gFocusedBorderListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< BorderStyle >() ;
			gFocusedBorderListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	@Override
	public void removeFocusedBorderListener( EventListener<? super ValueChangedEvent<IBorderStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gFocusedBorderListenersMap != null ) ;

		if( gFocusedBorderListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< BorderStyle > _listeners = gFocusedBorderListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// Removing the last focused-border listener deletes this style's key; the map
					// itself stays allocated for other instances.
					gFocusedBorderListenersMap.remove( this ) ;
				}
			}
		}
	}
	
		
	// class SubPanelBorder
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< BorderStyle > > gSubPanelBorderListenersMap ;

	/**
	 * Border for sub panels.
	 */
	protected BorderStyle mSubPanelBorder ;
	
	@Override
	public BorderStyle getSubPanelBorder( )
	{
		assert checkIsObjectManagerThread() ;
		
		return mSubPanelBorder ;
	}
	
	@Override
	public OneToOneRelationship< ? extends BorderStyle > getSubPanelBorderRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		return new OneToOneRelationship< BorderStyle >( this, getDefinition().getSubPanelBorderRelationshipDefinition() ) ;
	}
	
	@Override
	public void setSubPanelBorder( IBorderStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof BorderStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or BorderStyle
		BorderStyle newValue =
			(BorderStyle) value ;
		
		// set the new value
		doSetSubPanelBorder( newValue ) ;
	}
	
	/**
	 * Keeps the same order as the other properties: announce, store, attach, hook, notify, detach.
	 * Moving the detach before notification would let listeners see the old sub-panel border
	 * already without its parent.
	 */
	protected void doSetSubPanelBorder( BorderStyle value )
	{
		// precondition
		assert value == null || value instanceof BorderStyle ;
		assert checkIsObjectManagerThread() ;

		boolean _isStrong = (getDefinition().getSubPanelBorderRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mSubPanelBorder == null && value != null)
			|| (mSubPanelBorder != null && ! mSubPanelBorder.equals( value )) ) {

			aboutToChangeOneToOneRelationship( getDefinition().getSubPanelBorderRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			BorderStyle _oldValue = mSubPanelBorder ;

			// set commit value to new value
			mSubPanelBorder = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				value.setParentRelationship( getDefinition().getSubPanelBorderRelationshipDefinition(), this ) ;
				descendantAdded( value ) ;
			}

			// notify changed
			subPanelBorderChanged(_oldValue) ;
	
			// notify listeners
			if( gSubPanelBorderListenersMap != null )
			{
				ValueChangedEventListenerList< BorderStyle > _listeners
					= gSubPanelBorderListenersMap.get( this ) ;
				if( _listeners != null ) {
					OneToOneRelationship _relationship = new OneToOneRelationship< BorderStyle >( this, getDefinition().getSubPanelBorderRelationshipDefinition()) ;
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				// Only a non-null old border under strong ownership is detached, so replacing null
				// with a border detaches nothing.
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Subclass hook for sub-panel border changes, called with the old border after mSubPanelBorder
	 * has been updated.
	 */
	protected void subPanelBorderChanged( BorderStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	@Override
	public void addSubPanelBorderListener( EventListener<? super ValueChangedEvent<IBorderStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gSubPanelBorderListenersMap == null ) {
			// The sub-panel border map is created by the first listener registration on any
			// instance and is never reset to null afterwards.
			gSubPanelBorderListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< BorderStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< BorderStyle > _listeners = gSubPanelBorderListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< BorderStyle >() ;
			gSubPanelBorderListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	@Override
	public void removeSubPanelBorderListener( EventListener<? super ValueChangedEvent<IBorderStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gSubPanelBorderListenersMap != null ) ;

		if( gSubPanelBorderListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< BorderStyle > _listeners = gSubPanelBorderListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// An emptied sub-panel border list is removed with its key, so this style
					// leaves the map until a listener is added again.
					gSubPanelBorderListenersMap.remove( this ) ;
				}
			}
		}
	}
	
		
	// class SubPanelBackgroundColor
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< ColorStyle > > gSubPanelBackgroundColorListenersMap ;

	/**
	 * Background color for sub panels.
	 */
	protected ColorStyle mSubPanelBackgroundColor ;
	
	@Override
	public ColorStyle getSubPanelBackgroundColor( )
	{
		assert checkIsObjectManagerThread() ;
		
		return mSubPanelBackgroundColor ;
	}
	
	@Override
	public OneToOneRelationship< ? extends ColorStyle > getSubPanelBackgroundColorRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		return new OneToOneRelationship< ColorStyle >( this, getDefinition().getSubPanelBackgroundColorRelationshipDefinition() ) ;
	}
	
	/**
	 * The interface value must be a ColorStyle or null, and each access is expected on the
	 * object-manager thread.
	 */
	@Override
	public void setSubPanelBackgroundColor( IColorStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof ColorStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or ColorStyle
		ColorStyle newValue =
			(ColorStyle) value ;
		
		// set the new value
		doSetSubPanelBackgroundColor( newValue ) ;
	}
	
	/**
	 * Stores the sub-panel background colour. If the stored colour equals the new one, nothing
	 * happens at all, including the hook, the listeners and any parent change.
	 */
	protected void doSetSubPanelBackgroundColor( ColorStyle value )
	{
		// precondition
		assert value == null || value instanceof ColorStyle ;
		assert checkIsObjectManagerThread() ;

		boolean _isStrong = (getDefinition().getSubPanelBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mSubPanelBackgroundColor == null && value != null)
			|| (mSubPanelBackgroundColor != null && ! mSubPanelBackgroundColor.equals( value )) ) {

			aboutToChangeOneToOneRelationship( getDefinition().getSubPanelBackgroundColorRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			ColorStyle _oldValue = mSubPanelBackgroundColor ;

			// set commit value to new value
			mSubPanelBackgroundColor = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				value.setParentRelationship( getDefinition().getSubPanelBackgroundColorRelationshipDefinition(), this ) ;
				descendantAdded( value ) ;
			}

			// notify changed
			subPanelBackgroundColorChanged(_oldValue) ;
	
			// notify listeners
			if( gSubPanelBackgroundColorListenersMap != null )
			{
				ValueChangedEventListenerList< ColorStyle > _listeners
					= gSubPanelBackgroundColorListenersMap.get( this ) ;
				if( _listeners != null ) {
					OneToOneRelationship _relationship = new OneToOneRelationship< ColorStyle >( this, getDefinition().getSubPanelBackgroundColorRelationshipDefinition()) ;
					// Listeners registered on this instance for the sub-panel background receive
					// the new and old colours with a fresh relationship object.
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Hook for sub-panel background colour changes; its default body only asserts the thread.
	 */
	protected void subPanelBackgroundColorChanged( ColorStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	/**
	 * Registration asserts the style has not been disposed, because entries added afterwards would
	 * no longer be cleared by dispose.
	 */
	@Override
	public void addSubPanelBackgroundColorListener( EventListener<? super ValueChangedEvent<IColorStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gSubPanelBackgroundColorListenersMap == null ) {
			gSubPanelBackgroundColorListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< ColorStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< ColorStyle > _listeners = gSubPanelBackgroundColorListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< ColorStyle >() ;
			gSubPanelBackgroundColorListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	@Override
	public void removeSubPanelBackgroundColorListener( EventListener<? super ValueChangedEvent<IColorStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gSubPanelBackgroundColorListenersMap != null ) ;

		if( gSubPanelBackgroundColorListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< ColorStyle > _listeners = gSubPanelBackgroundColorListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// This style's sub-panel background entry disappears as soon as its list
					// reaches zero listeners.
					gSubPanelBackgroundColorListenersMap.remove( this ) ;
				}
			}
		}
	}
	
		
	// class TreeStyle
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< TreeStyle > > gTreeStyleListenersMap ;

	/**
	 * Style of the tree.
	 */
	protected TreeStyle mTreeStyle ;
	
	@Override
	public TreeStyle getTreeStyle( )
	{
		assert checkIsObjectManagerThread() ;
		
		// Returns the tree style as stored, or null if none is set.
		return mTreeStyle ;
	}
	
	@Override
	public OneToOneRelationship< ? extends TreeStyle > getTreeStyleRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		// Each call returns a new relationship object for the tree-style definition.
		return new OneToOneRelationship< TreeStyle >( this, getDefinition().getTreeStyleRelationshipDefinition() ) ;
	}
	
	@Override
	public void setTreeStyle( ITreeStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof TreeStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or TreeStyle
		TreeStyle newValue =
			(TreeStyle) value ;
		
		// set the new value
		doSetTreeStyle( newValue ) ;
	}
	
	/**
	 * Replaces the tree style when the new value differs by equals. A strongly owned tree style is
	 * reparented to this style before treeStyleChanged and the listeners run.
	 */
	protected void doSetTreeStyle( TreeStyle value )
	{
		// precondition
		assert value == null || value instanceof TreeStyle ;
		assert checkIsObjectManagerThread() ;

		boolean _isStrong = (getDefinition().getTreeStyleRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mTreeStyle == null && value != null)
			|| (mTreeStyle != null && ! mTreeStyle.equals( value )) ) {

			aboutToChangeOneToOneRelationship( getDefinition().getTreeStyleRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			TreeStyle _oldValue = mTreeStyle ;

			// set commit value to new value
			mTreeStyle = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				value.setParentRelationship( getDefinition().getTreeStyleRelationshipDefinition(), this ) ;
				// Reports the new tree style as a descendant only under strong ownership and only
				// when it is non-null.
				descendantAdded( value ) ;
			}

			// notify changed
			treeStyleChanged(_oldValue) ;
	
			// notify listeners
			if( gTreeStyleListenersMap != null )
			{
				ValueChangedEventListenerList< TreeStyle > _listeners
					= gTreeStyleListenersMap.get( this ) ;
				if( _listeners != null ) {
					OneToOneRelationship _relationship = new OneToOneRelationship< TreeStyle >( this, getDefinition().getTreeStyleRelationshipDefinition()) ;
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Hook for tree style changes, receiving the previous tree style, which may be null.
	 */
	protected void treeStyleChanged( TreeStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	@Override
	public void addTreeStyleListener( EventListener<? super ValueChangedEvent<ITreeStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		// Listeners may not be added to a disposed style; the check runs only with assertions
		// enabled.
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gTreeStyleListenersMap == null ) {
			gTreeStyleListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< TreeStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< TreeStyle > _listeners = gTreeStyleListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< TreeStyle >() ;
			gTreeStyleListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	@Override
	public void removeTreeStyleListener( EventListener<? super ValueChangedEvent<ITreeStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gTreeStyleListenersMap != null ) ;

		if( gTreeStyleListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< TreeStyle > _listeners = gTreeStyleListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// Removing the last tree-style listener frees this style's entry in the static
					// map.
					gTreeStyleListenersMap.remove( this ) ;
				}
			}
		}
	}
	
		
	// class PushButtonStyle
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< PushButtonStyle > > gPushButtonStyleListenersMap ;

	/**
	 * Style for PushButtons.
	 */
	protected PushButtonStyle mPushButtonStyle ;
	
	@Override
	public PushButtonStyle getPushButtonStyle( )
	{
		assert checkIsObjectManagerThread() ;
		
		return mPushButtonStyle ;
	}
	
	@Override
	public OneToOneRelationship< ? extends PushButtonStyle > getPushButtonStyleRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		// Pairs this style with the push-button style definition in a new relationship object.
		return new OneToOneRelationship< PushButtonStyle >( this, getDefinition().getPushButtonStyleRelationshipDefinition() ) ;
	}
	
	@Override
	public void setPushButtonStyle( IPushButtonStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof PushButtonStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or PushButtonStyle
		PushButtonStyle newValue =
			(PushButtonStyle) value ;
		
		// set the new value
		doSetPushButtonStyle( newValue ) ;
	}
	
	/**
	 * Applies the shared change sequence to the push-button style. Setting the same object again
	 * does nothing because equals finds it unchanged.
	 */
	protected void doSetPushButtonStyle( PushButtonStyle value )
	{
		// precondition
		assert value == null || value instanceof PushButtonStyle ;
		assert checkIsObjectManagerThread() ;

		boolean _isStrong = (getDefinition().getPushButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mPushButtonStyle == null && value != null)
			|| (mPushButtonStyle != null && ! mPushButtonStyle.equals( value )) ) {

			aboutToChangeOneToOneRelationship( getDefinition().getPushButtonStyleRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			PushButtonStyle _oldValue = mPushButtonStyle ;

			// set commit value to new value
			mPushButtonStyle = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				value.setParentRelationship( getDefinition().getPushButtonStyleRelationshipDefinition(), this ) ;
				// descendantAdded follows setParentRelationship, so the new push-button style is
				// already parented when it is reported.
				descendantAdded( value ) ;
			}

			// notify changed
			pushButtonStyleChanged(_oldValue) ;
	
			// notify listeners
			if( gPushButtonStyleListenersMap != null )
			{
				ValueChangedEventListenerList< PushButtonStyle > _listeners
					= gPushButtonStyleListenersMap.get( this ) ;
				if( _listeners != null ) {
					OneToOneRelationship _relationship = new OneToOneRelationship< PushButtonStyle >( this, getDefinition().getPushButtonStyleRelationshipDefinition()) ;
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Hook for push-button style changes, called before listeners are notified.
	 */
	protected void pushButtonStyleChanged( PushButtonStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	@Override
	public void addPushButtonStyleListener( EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gPushButtonStyleListenersMap == null ) {
			// Created on the first push-button style listener registered on any instance.
			gPushButtonStyleListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< PushButtonStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< PushButtonStyle > _listeners = gPushButtonStyleListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< PushButtonStyle >() ;
			gPushButtonStyleListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	@Override
	public void removePushButtonStyleListener( EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gPushButtonStyleListenersMap != null ) ;

		if( gPushButtonStyleListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< PushButtonStyle > _listeners = gPushButtonStyleListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// Removing the final push-button style listener deletes this instance's key
					// from the shared map.
					gPushButtonStyleListenersMap.remove( this ) ;
				}
			}
		}
	}
	
		
	// class PushToggleButtonStyle
	
	@SuppressWarnings("unused")
	private static HashMap< PanelStyleBase, ValueChangedEventListenerList< PushToggleButtonStyle > > gPushToggleButtonStyleListenersMap ;

	/**
	 * Style for PushToggleButtons.
	 */
	protected PushToggleButtonStyle mPushToggleButtonStyle ;
	
	@Override
	public PushToggleButtonStyle getPushToggleButtonStyle( )
	{
		assert checkIsObjectManagerThread() ;
		
		return mPushToggleButtonStyle ;
	}
	
	@Override
	public OneToOneRelationship< ? extends PushToggleButtonStyle > getPushToggleButtonStyleRelationship( )
	{
		assert checkIsObjectManagerThread() ;
		
		// Returns a new relationship object describing the push-toggle-button style link.
		return new OneToOneRelationship< PushToggleButtonStyle >( this, getDefinition().getPushToggleButtonStyleRelationshipDefinition() ) ;
	}
	
	@Override
	public void setPushToggleButtonStyle( IPushToggleButtonStyle value )
	{
		assert checkIsObjectManagerThread() ;
		
		// precondition
		assert WidgetThemeModule.check( value == null || value instanceof PushToggleButtonStyle ) ;
		
		assert checkIsObjectManagerThread() ;
		
		// cast to null or PushToggleButtonStyle
		PushToggleButtonStyle newValue =
			(PushToggleButtonStyle) value ;
		
		// set the new value
		doSetPushToggleButtonStyle( newValue ) ;
	}
	
	/**
	 * Applies the shared change sequence to the push-toggle-button style. A null value clears it
	 * and detaches the old style under strong ownership.
	 */
	protected void doSetPushToggleButtonStyle( PushToggleButtonStyle value )
	{
		// precondition
		assert value == null || value instanceof PushToggleButtonStyle ;
		assert checkIsObjectManagerThread() ;

		boolean _isStrong = (getDefinition().getPushToggleButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG) ;
		
		// check if value changed
		if( (mPushToggleButtonStyle == null && value != null)
			|| (mPushToggleButtonStyle != null && ! mPushToggleButtonStyle.equals( value )) ) {

			// Announced before mPushToggleButtonStyle changes, so code reached from here still
			// reads the old style.
			aboutToChangeOneToOneRelationship( getDefinition().getPushToggleButtonStyleRelationshipDefinition(), this, value, false ) ;
	
			// remember old value
			PushToggleButtonStyle _oldValue = mPushToggleButtonStyle ;

			// set commit value to new value
			mPushToggleButtonStyle = value ;

			// set new parent relationship and invoke "descendantAdded"
			if( value != null && _isStrong ) {
				value.setParentRelationship( getDefinition().getPushToggleButtonStyleRelationshipDefinition(), this ) ;
				descendantAdded( value ) ;
			}

			// notify changed
			pushToggleButtonStyleChanged(_oldValue) ;
	
			// notify listeners
			if( gPushToggleButtonStyleListenersMap != null )
			{
				ValueChangedEventListenerList< PushToggleButtonStyle > _listeners
					= gPushToggleButtonStyleListenersMap.get( this ) ;
				if( _listeners != null ) {
					OneToOneRelationship _relationship = new OneToOneRelationship< PushToggleButtonStyle >( this, getDefinition().getPushToggleButtonStyleRelationshipDefinition()) ;
					_listeners.fireValueChanged( _relationship, value, _oldValue ) ;
				}
			}

			// reset old parent (if the relationship is strong)
			if( _oldValue != null && _isStrong ) {
				// Detaching the old push-toggle-button style is the final step, after listeners
				// have seen both values.
				_oldValue.setParentRelationship( null, null ) ;
			}

		}
	}
	
	/**
	 * Hook for push-toggle-button style changes; subclasses override it to react to a new style.
	 */
	protected void pushToggleButtonStyleChanged( PushToggleButtonStyle oldValue )
	{
		assert checkIsObjectManagerThread() ;
	}
		
	@Override
	public void addPushToggleButtonStyleListener( EventListener<? super ValueChangedEvent<IPushToggleButtonStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( ! hasBeenDisposed() ) ;
		
		// create list
		if( gPushToggleButtonStyleListenersMap == null ) {
			// Lazily created shared map for push-toggle-button listeners, keyed by style instance.
			gPushToggleButtonStyleListenersMap = new HashMap< PanelStyleBase, ValueChangedEventListenerList< PushToggleButtonStyle > >() ;
		}

		// get list
		ValueChangedEventListenerList< PushToggleButtonStyle > _listeners = gPushToggleButtonStyleListenersMap.get( this ) ;
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList< PushToggleButtonStyle >() ;
			gPushToggleButtonStyleListenersMap.put( this, _listeners ) ;
		}
		
		// add listener
		_listeners.addListener( (EventListener) listener ) ;
	}
	
	@Override
	public void removePushToggleButtonStyleListener( EventListener<? super ValueChangedEvent<IPushToggleButtonStyle>> listener )
	{
		// precondition
		assert WidgetThemeModule.check( listener != null ) ;
		assert checkIsObjectManagerThread() ;
		assert WidgetThemeModule.check( gPushToggleButtonStyleListenersMap != null ) ;

		if( gPushToggleButtonStyleListenersMap != null ) {

			// get list
			ValueChangedEventListenerList< PushToggleButtonStyle > _listeners = gPushToggleButtonStyleListenersMap.get( this ) ;
			if( _listeners != null ) {

				// remove listener from list
				_listeners.removeListener( (EventListener) listener ) ;
				
				// remove list if it becomes empty
				if( _listeners.getListenerCount() == 0 ) {
					// Emptying the last of this style's push-toggle-button listeners removes its
					// entry, leaving the map allocated, possibly empty, for later registrations by
					// any instance.
					gPushToggleButtonStyleListenersMap.remove( this ) ;
				}
			}
		}
	}
	
	
}

package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.ITextFieldStyle;
import com.drarovan.widget.theme.iface.ITextFieldStylesBase;

import java.util.HashMap;
import java.util.List;

/**
 * TextFieldStyles is responsible for holding all of the TextFieldStyle instances.
 */
public abstract class TextFieldStylesBase
	extends Styles
	implements ITextFieldStylesBase
{
	 

	/**
	 * Listener lists are kept in static maps keyed by instance rather than in fields, so an
	 * instance with no listeners carries no list. The maps are plain HashMaps shared by every
	 * instance, and an entry keeps its instance reachable until dispose or the last removal drops
	 * it.
	 */
	private static HashMap<TextFieldStylesBase, ValueChangedEventListenerList<TextFieldStyle>> gPopupStyleListenersMap;
	
	protected TextFieldStyle mPopupStyle;

	private static HashMap<TextFieldStylesBase, ValueChangedEventListenerList<TextFieldStyle>> gBrowserSearchStyleListenersMap;
	
	protected TextFieldStyle mBrowserSearchStyle;

	private static HashMap<TextFieldStylesBase, ValueChangedEventListenerList<TextFieldStyle>> gTransportStyleListenersMap;
	
	protected TextFieldStyle mTransportStyle;

	private static HashMap<TextFieldStylesBase, ValueChangedEventListenerList<TextFieldStyle>> gConsoleInputStyleListenersMap;
	
	protected TextFieldStyle mConsoleInputStyle;

	/**
	 * Constructor, which should not be called directly, except from the {@link TextFieldStylesBase derived class}.
	 */
	protected TextFieldStylesBase()
	{
		 
	}

	/**
	 * Initializer, which can be called from the {@link TextFieldStylesBase derived class} to initialize its property data.
	 */
	protected final void initTextFieldStylesProperties( TextFieldStyle popupStyle,
		TextFieldStyle browserSearchStyle,
		TextFieldStyle transportStyle,
		TextFieldStyle consoleInputStyle )
	{
		// Fields are assigned directly here. Unlike the setters, this sets no parent relationship,
		// does not call descendantAdded, and fires no listeners.
		assert WidgetThemeModule.check( popupStyle != null );
		mPopupStyle = popupStyle;
		assert WidgetThemeModule.check( browserSearchStyle != null );
		mBrowserSearchStyle = browserSearchStyle;
		assert WidgetThemeModule.check( transportStyle != null );
		mTransportStyle = transportStyle;
		assert WidgetThemeModule.check( consoleInputStyle != null );
		mConsoleInputStyle = consoleInputStyle;
	}
	
	/**
	 * Disposes this Object and drops its property listeners.
	 */
	@Override
	public void dispose()
	{

		// Disposing twice is rejected only when assertions are enabled.
		assert WidgetThemeModule.check( !hasBeenDisposed() );
		
		// Each static map drops its entry for this instance so that it no longer holds the
		// disposed object. A map that was never created because no listener was added is skipped.
		if( gPopupStyleListenersMap != null )
			gPopupStyleListenersMap.remove(this);
		if( gBrowserSearchStyleListenersMap != null )
			gBrowserSearchStyleListenersMap.remove(this);
		if( gTransportStyleListenersMap != null )
			gTransportStyleListenersMap.remove(this);
		if( gConsoleInputStyleListenersMap != null )
			gConsoleInputStyleListenersMap.remove(this);

		super.dispose();
	 }
	
	/**
	 * Returns a new TextFieldStyles Object that is a clone of this object.
	 * @return The new clone Object.
	 */
	@Override
	public TextFieldStyles clone()
	{
		// The cast requires the runtime class to be TextFieldStyles or a subclass of it; any other
		// subclass of this base throws ClassCastException here.
		return new ObjectCloner().cloneObject( (TextFieldStyles) this );
	}

	/**
	 * Returns the TextFieldStylesClass&lt;? extends TextFieldStyles&gt; instance associated with this Object.
	 * @return The TextFieldStylesClass&lt;? extends TextFieldStyles&gt; instance.
	 */
    @Override
	public TextFieldStylesClass<? extends TextFieldStyles> getDefinition()
	{
		// Always the shared static definition, whatever the subclass. The relationship definitions
		// used below all come from it.
		return TextFieldStylesClass.CLASS_DEFINITION;
	}

	/**
	 * Returns a List containing all of the TextFieldStyle Objects.
	 * @return The List instance.
	 */
    @Override @SuppressWarnings("unchecked")
	public List<? extends TextFieldStyle> getStyles()
	{
		// The unchecked cast relies on the superclass list holding only TextFieldStyle elements.
		return (List<? extends TextFieldStyle>) super.getStyles();
	}

	/**
	 * Returns the TextFieldStyle Object at the given index.
	 * @param index The given index to the list.
	 * @return A TextFieldStyle Object.
	 */
    @Override
	public TextFieldStyle getStyleAt( int index )
	{
		return (TextFieldStyle) super.getStyleAt(index);
	}

	/**
	 * Gets the mPopupStyle property value.
	 * @return The mPopupStyle property value.
	 */
	@Override
	public TextFieldStyle getPopupStyle()
	{
		assert checkIsObjectManagerThread();

		return mPopupStyle;
	}

	/**
	 * Returns the OneToOneRelationship instance used to track the state of the mPopupStyle property.
	 * @return The OneToOneRelationship&lt;? extends TextFieldStyle&gt; instance.
	 */
    @Override
    public OneToOneRelationship<? extends TextFieldStyle> getPopupStyleRelationship()
    {
     	assert checkIsObjectManagerThread();

       // A new relationship object is built on every call, so callers should not compare the
       // results by identity.
       return new OneToOneRelationship<>( this, getDefinition().getPopupStyleRelationshipDefinition() );
    }

	/**
	 * Sets the mPopupStyle property value.
	 * @param value The new value for the mPopupStyle property.
	 */
	@Override
    public void setPopupStyle( ITextFieldStyle value )
	{
		assert checkIsObjectManagerThread();
		// The instanceof test also fails for null. It runs only when assertions are enabled;
		// without it, a non-TextFieldStyle value throws ClassCastException at the cast below.
		assert WidgetThemeModule.check( value instanceof TextFieldStyle );

		assert checkIsObjectManagerThread();

		doSetPopupStyle((TextFieldStyle) value);
	}

	/**
	 * Does the value change logic for a mPopupStyle property change, can be overridden from derived classes.
	 * @param value The new property value.
	 */
    protected void doSetPopupStyle( TextFieldStyle value )
    {
		assert value != null;
		assert value instanceof TextFieldStyle;
		assert checkIsObjectManagerThread();

		// Ownership decides whether this object becomes the parent of the assigned style. It is
		// read once, so the attach and the detach below use the same answer.
		boolean isStrong = (getDefinition().getPopupStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
		// Uses equals, not identity. An equal but distinct instance is ignored: the field keeps
		// the old object, no parent changes, and no event fires. A null value throws
		// NullPointerException here before any state changes.
		if( !value.equals( mPopupStyle ) )
		{
			// Announced before the field changes, so anything reacting to it still sees the old
			// value in place.
			aboutToChangeOneToOneRelationship( getDefinition().getPopupStyleRelationshipDefinition(), this, value, false );
			TextFieldStyle oldValue = mPopupStyle;
			mPopupStyle = value;
			if( value != null && isStrong )
			{
				// The new value is parented before the changed hook and the listeners run, so both
				// see it already attached.
				value.setParentRelationship( getDefinition().getPopupStyleRelationshipDefinition(), this );
				descendantAdded( value );
			}
			// The subclass hook runs before external listeners, so a subclass can adjust state
			// that listeners then observe.
			popupStyleChanged( oldValue );
			
			if( gPopupStyleListenersMap != null )
			{
				// A null here means nobody has subscribed to this property on this instance, so no
				// event object is built.
				ValueChangedEventListenerList<TextFieldStyle> listeners = gPopupStyleListenersMap.get(this);
				if( listeners != null )
				{
					OneToOneRelationship<TextFieldStyle> relationship = 
						new OneToOneRelationship<TextFieldStyle>( this, getDefinition().getPopupStyleRelationshipDefinition() );
					listeners.fireValueChanged
						( relationship, value, oldValue ); 
				}
			}
			// The old value is detached only after listeners have fired, so during notification it
			// still reports this object as its parent.
			if( oldValue != null && isStrong )
				oldValue.setParentRelationship( null, null );
		}
    }

    /**
	 * Called after the PopupStyle property value has been changed, can be overridden by specialized TextFieldStylesBase classes.
	 */
	protected void popupStyleChanged( TextFieldStyle oldValue )
	{
		// The default does nothing beyond the thread check. Overrides are called after the field
		// and parent links are updated but before listeners fire.
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds a listener to this Object's mPopupStyle property.
	 * @param listener The listener to add.
	 */
	@Override
    public void addPopupStyleListener( EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener )
	{
		assert WidgetThemeModule.check( listener != null );
		assert checkIsObjectManagerThread();
		// Listeners cannot be added after dispose, because dispose has already removed this
		// instance's map entry and a new entry would never be cleared.
		assert WidgetThemeModule.check( !hasBeenDisposed() );
		
		// The map is created lazily on the first listener for any instance. It is never set back
		// to null, even when it becomes empty.
		if( gPopupStyleListenersMap == null )
			gPopupStyleListenersMap = new HashMap<>();
		ValueChangedEventListenerList<TextFieldStyle> listeners = gPopupStyleListenersMap.get(this);
		if( listeners == null )
		{
			listeners = new ValueChangedEventListenerList<TextFieldStyle>();
			gPopupStyleListenersMap.put( this, listeners );
		}
		// The list itself decides how duplicates are handled; nothing is checked here.
		listeners.addListener( (EventListener) listener );
	}
	
	/**
	 * Removes a listener from this Object's mPopupStyle property.
	 * @param listener The listener to remove.
	 */
	@Override
    public void removePopupStyleListener( EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener )
	{
		assert WidgetThemeModule.check( listener != null );
		assert checkIsObjectManagerThread();
		// Asserts that some listener was added at some point. The guard below still makes removal
		// a no-op when assertions are off.
		assert WidgetThemeModule.check( gPopupStyleListenersMap != null );

		if( gPopupStyleListenersMap != null )
		{
			ValueChangedEventListenerList<TextFieldStyle> listeners = gPopupStyleListenersMap.get(this);
			if( listeners != null )
			{
				listeners.removeListener( (EventListener) listener );
				// Removing the emptied list drops the map's reference to this instance and lets
				// doSetPopupStyle skip building events.
				if( listeners.getListenerCount() == 0 )
					gPopupStyleListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Gets the mBrowserSearchStyle property value.
	 * @return The mBrowserSearchStyle property value.
	 */
	@Override
	public TextFieldStyle getBrowserSearchStyle()
	{
		assert checkIsObjectManagerThread();

		return mBrowserSearchStyle;
	}

	/**
	 * Returns the OneToOneRelationship instance used to track the state of the mBrowserSearchStyle property.
	 * @return The OneToOneRelationship&lt;? extends TextFieldStyle&gt; instance.
	 */
    @Override
    public OneToOneRelationship<? extends TextFieldStyle> getBrowserSearchStyleRelationship()
    {
     	assert checkIsObjectManagerThread();

       return new OneToOneRelationship<>( this, getDefinition().getBrowserSearchStyleRelationshipDefinition() );
    }

	/**
	 * Sets the mBrowserSearchStyle property value.
	 * @param value The new value for the mBrowserSearchStyle property.
	 */
	@Override
    public void setBrowserSearchStyle( ITextFieldStyle value )
	{
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( value instanceof TextFieldStyle );

		assert checkIsObjectManagerThread();

		// The same checks and cast as setPopupStyle apply.
		doSetBrowserSearchStyle((TextFieldStyle) value);
	}

	/**
	 * Does the value change logic for a mBrowserSearchStyle property change, can be overridden from derived classes.
	 * @param value The new property value.
	 */
    protected void doSetBrowserSearchStyle( TextFieldStyle value )
    {
		assert value != null;
		assert value instanceof TextFieldStyle;
		assert checkIsObjectManagerThread();

		// The same sequence as doSetPopupStyle: announce, assign, attach the new value, run the
		// hook, fire listeners, then detach the old value.
		boolean isStrong = (getDefinition().getBrowserSearchStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
		// Equal values are ignored, and a null value throws NullPointerException before any
		// change.
		if( !value.equals( mBrowserSearchStyle ) )
		{
			aboutToChangeOneToOneRelationship( getDefinition().getBrowserSearchStyleRelationshipDefinition(), this, value, false );
			TextFieldStyle oldValue = mBrowserSearchStyle;
			mBrowserSearchStyle = value;
			if( value != null && isStrong )
			{
				value.setParentRelationship( getDefinition().getBrowserSearchStyleRelationshipDefinition(), this );
				descendantAdded( value );
			}
			browserSearchStyleChanged( oldValue );
			
			if( gBrowserSearchStyleListenersMap != null )
			{
				ValueChangedEventListenerList<TextFieldStyle> listeners = gBrowserSearchStyleListenersMap.get(this);
				if( listeners != null )
				{
					OneToOneRelationship<TextFieldStyle> relationship = 
						new OneToOneRelationship<TextFieldStyle>( this, getDefinition().getBrowserSearchStyleRelationshipDefinition() );
					listeners.fireValueChanged
						( relationship, value, oldValue ); 
				}
			}
			// The old value stays attached until listeners have fired.
			if( oldValue != null && isStrong )
				oldValue.setParentRelationship( null, null );
		}
    }

    /**
	 * Called after the BrowserSearchStyle property value has been changed, can be overridden by specialized TextFieldStylesBase classes.
	 */
	protected void browserSearchStyleChanged( TextFieldStyle oldValue )
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds a listener to this Object's mBrowserSearchStyle property.
	 * @param listener The listener to add.
	 */
	@Override
    public void addBrowserSearchStyleListener( EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener )
	{
		assert WidgetThemeModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( !hasBeenDisposed() );
		
		// Created lazily. Like the other maps, it is never reset to null.
		if( gBrowserSearchStyleListenersMap == null )
			gBrowserSearchStyleListenersMap = new HashMap<>();
		ValueChangedEventListenerList<TextFieldStyle> listeners = gBrowserSearchStyleListenersMap.get(this);
		if( listeners == null )
		{
			listeners = new ValueChangedEventListenerList<TextFieldStyle>();
			gBrowserSearchStyleListenersMap.put( this, listeners );
		}
		listeners.addListener( (EventListener) listener );
	}
	
	/**
	 * Removes a listener from this Object's mBrowserSearchStyle property.
	 * @param listener The listener to remove.
	 */
	@Override
    public void removeBrowserSearchStyleListener( EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener )
	{
		assert WidgetThemeModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( gBrowserSearchStyleListenersMap != null );

		if( gBrowserSearchStyleListenersMap != null )
		{
			ValueChangedEventListenerList<TextFieldStyle> listeners = gBrowserSearchStyleListenersMap.get(this);
			if( listeners != null )
			{
				listeners.removeListener( (EventListener) listener );
				// An emptied list is removed so that the map stops referencing this instance.
				if( listeners.getListenerCount() == 0 )
					gBrowserSearchStyleListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Gets the mTransportStyle property value.
	 * @return The mTransportStyle property value.
	 */
	@Override
	public TextFieldStyle getTransportStyle()
	{
		assert checkIsObjectManagerThread();

		return mTransportStyle;
	}

	/**
	 * Returns the OneToOneRelationship instance used to track the state of the mTransportStyle property.
	 * @return The OneToOneRelationship&lt;? extends TextFieldStyle&gt; instance.
	 */
    @Override
    public OneToOneRelationship<? extends TextFieldStyle> getTransportStyleRelationship()
    {
     	assert checkIsObjectManagerThread();

       return new OneToOneRelationship<>( this, getDefinition().getTransportStyleRelationshipDefinition() );
    }

	/**
	 * Sets the mTransportStyle property value.
	 * @param value The new value for the mTransportStyle property.
	 */
	@Override
    public void setTransportStyle( ITextFieldStyle value )
	{
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( value instanceof TextFieldStyle );

		assert checkIsObjectManagerThread();

		// The same checks and cast as setPopupStyle apply.
		doSetTransportStyle((TextFieldStyle) value);
	}

	/**
	 * Does the value change logic for a mTransportStyle property change, can be overridden from derived classes.
	 * @param value The new property value.
	 */
    protected void doSetTransportStyle( TextFieldStyle value )
    {
		assert value != null;
		assert value instanceof TextFieldStyle;
		assert checkIsObjectManagerThread();

		// The same sequence as doSetPopupStyle: announce, assign, attach the new value, run the
		// hook, fire listeners, then detach the old value.
		boolean isStrong = (getDefinition().getTransportStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
		// Equal values are ignored, and a null value throws NullPointerException before any
		// change.
		if( !value.equals( mTransportStyle ) )
		{
			aboutToChangeOneToOneRelationship( getDefinition().getTransportStyleRelationshipDefinition(), this, value, false );
			TextFieldStyle oldValue = mTransportStyle;
			mTransportStyle = value;
			if( value != null && isStrong )
			{
				value.setParentRelationship( getDefinition().getTransportStyleRelationshipDefinition(), this );
				descendantAdded( value );
			}
			transportStyleChanged( oldValue );
			
			if( gTransportStyleListenersMap != null )
			{
				ValueChangedEventListenerList<TextFieldStyle> listeners = gTransportStyleListenersMap.get(this);
				if( listeners != null )
				{
					OneToOneRelationship<TextFieldStyle> relationship = 
						new OneToOneRelationship<TextFieldStyle>( this, getDefinition().getTransportStyleRelationshipDefinition() );
					listeners.fireValueChanged
						( relationship, value, oldValue ); 
				}
			}
			// The old value stays attached until listeners have fired.
			if( oldValue != null && isStrong )
				oldValue.setParentRelationship( null, null );
		}
    }

    /**
	 * Called after the TransportStyle property value has been changed, can be overridden by specialized TextFieldStylesBase classes.
	 */
	protected void transportStyleChanged( TextFieldStyle oldValue )
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds a listener to this Object's mTransportStyle property.
	 * @param listener The listener to add.
	 */
	@Override
    public void addTransportStyleListener( EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener )
	{
		assert WidgetThemeModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( !hasBeenDisposed() );
		
		// Created lazily. Like the other maps, it is never reset to null.
		if( gTransportStyleListenersMap == null )
			gTransportStyleListenersMap = new HashMap<>();
		ValueChangedEventListenerList<TextFieldStyle> listeners = gTransportStyleListenersMap.get(this);
		if( listeners == null )
		{
			listeners = new ValueChangedEventListenerList<TextFieldStyle>();
			gTransportStyleListenersMap.put( this, listeners );
		}
		listeners.addListener( (EventListener) listener );
	}
	
	/**
	 * Removes a listener from this Object's mTransportStyle property.
	 * @param listener The listener to remove.
	 */
	@Override
    public void removeTransportStyleListener( EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener )
	{
		assert WidgetThemeModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( gTransportStyleListenersMap != null );

		if( gTransportStyleListenersMap != null )
		{
			ValueChangedEventListenerList<TextFieldStyle> listeners = gTransportStyleListenersMap.get(this);
			if( listeners != null )
			{
				listeners.removeListener( (EventListener) listener );
				// An emptied list is removed so that the map stops referencing this instance.
				if( listeners.getListenerCount() == 0 )
					gTransportStyleListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Gets the mConsoleInputStyle property value.
	 * @return The mConsoleInputStyle property value.
	 */
	@Override
	public TextFieldStyle getConsoleInputStyle()
	{
		assert checkIsObjectManagerThread();

		return mConsoleInputStyle;
	}

	/**
	 * Returns the OneToOneRelationship instance used to track the state of the mConsoleInputStyle property.
	 * @return The OneToOneRelationship&lt;? extends TextFieldStyle&gt; instance.
	 */
    @Override
    public OneToOneRelationship<? extends TextFieldStyle> getConsoleInputStyleRelationship()
    {
     	assert checkIsObjectManagerThread();

       return new OneToOneRelationship<>( this, getDefinition().getConsoleInputStyleRelationshipDefinition() );
    }

	/**
	 * Sets the mConsoleInputStyle property value.
	 * @param value The new value for the mConsoleInputStyle property.
	 */
	@Override
    public void setConsoleInputStyle( ITextFieldStyle value )
	{
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( value instanceof TextFieldStyle );

		assert checkIsObjectManagerThread();

		// The same checks and cast as setPopupStyle apply.
		doSetConsoleInputStyle((TextFieldStyle) value);
	}

	/**
	 * Does the value change logic for a mConsoleInputStyle property change, can be overridden from derived classes.
	 * @param value The new property value.
	 */
    protected void doSetConsoleInputStyle( TextFieldStyle value )
    {
		assert value != null;
		assert value instanceof TextFieldStyle;
		assert checkIsObjectManagerThread();

		// The same sequence as doSetPopupStyle: announce, assign, attach the new value, run the
		// hook, fire listeners, then detach the old value.
		boolean isStrong = (getDefinition().getConsoleInputStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
		// Equal values are ignored, and a null value throws NullPointerException before any
		// change.
		if( !value.equals( mConsoleInputStyle ) )
		{
			aboutToChangeOneToOneRelationship( getDefinition().getConsoleInputStyleRelationshipDefinition(), this, value, false );
			TextFieldStyle oldValue = mConsoleInputStyle;
			mConsoleInputStyle = value;
			if( value != null && isStrong )
			{
				value.setParentRelationship( getDefinition().getConsoleInputStyleRelationshipDefinition(), this );
				descendantAdded( value );
			}
			consoleInputStyleChanged( oldValue );
			
			if( gConsoleInputStyleListenersMap != null )
			{
				ValueChangedEventListenerList<TextFieldStyle> listeners = gConsoleInputStyleListenersMap.get(this);
				if( listeners != null )
				{
					OneToOneRelationship<TextFieldStyle> relationship = 
						new OneToOneRelationship<TextFieldStyle>( this, getDefinition().getConsoleInputStyleRelationshipDefinition() );
					listeners.fireValueChanged
						( relationship, value, oldValue ); 
				}
			}
			// The old value stays attached until listeners have fired.
			if( oldValue != null && isStrong )
				oldValue.setParentRelationship( null, null );
		}
    }

    /**
	 * Called after the ConsoleInputStyle property value has been changed, can be overridden by specialized TextFieldStylesBase classes.
	 */
	protected void consoleInputStyleChanged( TextFieldStyle oldValue )
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds a listener to this Object's mConsoleInputStyle property.
	 * @param listener The listener to add.
	 */
	@Override
    public void addConsoleInputStyleListener( EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener )
	{
		assert WidgetThemeModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( !hasBeenDisposed() );
		
		// Created lazily. Like the other maps, it is never reset to null.
		if( gConsoleInputStyleListenersMap == null )
			gConsoleInputStyleListenersMap = new HashMap<>();
		ValueChangedEventListenerList<TextFieldStyle> listeners = gConsoleInputStyleListenersMap.get(this);
		if( listeners == null )
		{
			listeners = new ValueChangedEventListenerList<TextFieldStyle>();
			gConsoleInputStyleListenersMap.put( this, listeners );
		}
		listeners.addListener( (EventListener) listener );
	}
	
	/**
	 * Removes a listener from this Object's mConsoleInputStyle property.
	 * @param listener The listener to remove.
	 */
	@Override
    public void removeConsoleInputStyleListener( EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener )
	{
		assert WidgetThemeModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check( gConsoleInputStyleListenersMap != null );

		if( gConsoleInputStyleListenersMap != null )
		{
			ValueChangedEventListenerList<TextFieldStyle> listeners = gConsoleInputStyleListenersMap.get(this);
			if( listeners != null )
			{
				listeners.removeListener( (EventListener) listener );
				// An emptied list is removed so that the map stops referencing this instance.
				if( listeners.getListenerCount() == 0 )
					gConsoleInputStyleListenersMap.remove(this);
			}
		}
	}
}

/*
 * Holds the dialog's message string and lets callers observe changes to it. Listeners live in a
 * static map keyed by widget that is created on the first addMessageListener call. An entry is
 * removed when its last listener goes or when the widget is disposed. doSetMessage updates the
 * field, runs the messageChanged hook, then fires the widget's listeners with the new and old
 * values.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.iface.ISimpleMessageDialogWidgetBase;

import java.util.HashMap;

public abstract class SimpleMessageDialogWidgetBase
	extends StandardDialogWidget
	implements ISimpleMessageDialogWidgetBase
{
	/**
	 * Null until the first listener is added anywhere; it holds entries only for widgets that
	 * currently have listeners.
	 */
	private static HashMap<SimpleMessageDialogWidgetBase, ValueChangedEventListenerList<String>> gMessageListenersMap;
	
	protected
	SimpleMessageDialogWidgetBase()
	{
		super();
	}
	
	final protected void
	initSimpleMessageDialogWidgetProperties( String message )
	{
		// Sets the field directly, with no hook and no events, for use during construction.
		mMessage = message;
	}
	
	@Override
	public void
	dispose()
	{
		assert BaseWidgetsModule.check( ! hasBeenDisposed() );
		if ( gMessageListenersMap != null) {
			// Removes this widget's entry so the static map does not keep a disposed widget
			// reachable.
			gMessageListenersMap.remove( this );
		}
		super.dispose();
	}
	
	@Override
	public SimpleMessageDialogWidget
	clone()
	{
		// The cast requires the runtime type to be SimpleMessageDialogWidget, which holds for
		// instances from create or allocate.
		return new ObjectCloner().cloneObject( (SimpleMessageDialogWidget)this );
	}
	
	@Override
	public SimpleMessageDialogWidgetClass<? extends SimpleMessageDialogWidget>
	getDefinition() {
		return SimpleMessageDialogWidgetClass.CLASS_DEFINITION;
	}
	
	@Override
	public StringAttribute
	getMessageAttribute()
	{
		assert checkIsObjectManagerThread();
		// Pairs this widget with the shared message definition; a new wrapper is returned on each
		// call.
		return new StringAttribute
			( this, getDefinition().getMessageAttributeDefinition() );
	}
	
	@Override
	public String
	getMessage()
	{
		assert checkIsObjectManagerThread();
		return mMessage;
	}
		
	@Override
	public void
	setMessage( String value )
	{
		assert checkIsObjectManagerThread();
		doSetMessage( value );
	}
		
	protected void
	doSetMessage( String value )
	{
		assert checkIsObjectManagerThread();
		// Null is not accepted; setting a value equal to the current one is a no-op, so setting
		// "Hi" twice fires once.
		assert value != null;
		if ( ! value.equals( mMessage ) ) {
			String _oldValue = mMessage;
			mMessage = value;
			// The subclass hook runs before external listeners are notified.
			messageChanged( _oldValue );
			if ( gMessageListenersMap != null ) {
				ValueChangedEventListenerList<String> _listeners = gMessageListenersMap.get( this );
				if ( _listeners != null ) {
					StringAttribute _attribute = getMessageAttribute();
					_listeners.fireValueChanged( _attribute, value, _oldValue );
				}
			}
		}
	}
		
	protected void
	messageChanged( String oldValue )
	{
		assert checkIsObjectManagerThread();
	}
		
	@Override
	public void
	addMessageListener( EventListener<? super ValueChangedEvent<String>> listener )
	{
		assert BaseWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check( ! hasBeenDisposed() );
		// The map is created on first use.
		if ( gMessageListenersMap == null) {
			gMessageListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<String> _listeners = gMessageListenersMap.get( this );
		if ( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList<>();
			gMessageListenersMap.put( this, _listeners );
		}
		_listeners.addListener( listener );
	}
	
	@Override
	public void
	removeMessageListener( EventListener<? super ValueChangedEvent<String>> listener )
	{
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check( gMessageListenersMap != null);
		if ( gMessageListenersMap != null) {
			ValueChangedEventListenerList<String> _listeners = gMessageListenersMap.get( this );
			if ( _listeners != null ) {
				_listeners.removeListener( listener );
				// The entry is dropped once its list is empty, keeping the map limited to widgets
				// that have listeners.
				if ( _listeners.getListenerCount() == 0 ) {
					gMessageListenersMap.remove( this );
				}
			}
		}
	}
	
	/**
	 * Empty until initialisation supplies the localised message.
	 */
	protected String mMessage = "";
	
	@Override
	public void
	checkInvariant()
		throws InvariantFailedException
	{
		super.checkInvariant();
	}
}

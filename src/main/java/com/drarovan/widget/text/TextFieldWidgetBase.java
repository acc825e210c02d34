package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.text.event.TextFieldWidgetTextEnteredEvent;
import com.drarovan.widget.text.iface.ITextFieldWidget;
import com.drarovan.widget.text.iface.ITextFieldWidgetBase;
import com.drarovan.widget.theme.TextFieldStyle;

import java.util.HashMap;

/**
 * Base class for objects of class <code>TextFieldWidget</code>.
 */
public abstract class TextFieldWidgetBase extends TextWidget implements ITextFieldWidgetBase {

	protected TextFieldWidgetBase() {
	}

	/**
	 * Initialize the values of the immediate property members of this object.
	 */
	protected final void initTextFieldWidgetProperties() {
	}

	/**
	 * Release all resources, and notify all signal listeners, that this object will not be accessible anymore.
	 * 
	 * @post isInvariantValid()
	 */
	@Override
	public void dispose() {
		// Disposing twice is a precondition failure. The static listener map entry is dropped so
		// it no longer holds a reference to this widget.
		assert TextWidgetsModule.check(!hasBeenDisposed());
		if (gTextToShowWhenEmptyListenersMap != null) {
			gTextToShowWhenEmptyListenersMap.remove(this);
		}
		super.dispose();
	}

	@Override
	public TextFieldWidget clone() {
		return new ObjectCloner().cloneObject((TextFieldWidget)this);
	}

	@Override
	public TextFieldWidgetClass<? extends TextFieldWidget> getDefinition() {
		return TextFieldWidgetClass.CLASS_DEFINITION;
	}

	//
	// style
	//


	@Override
	public TextFieldStyle getStyle() {
		return (TextFieldStyle)super.getStyle();
	}


	//
	// textToShowWhenEmpty
	//

	/**
	 * Returns an attribute object for attribute <code>textToShowWhenEmpty</code>.
	 * 
	 * This attribute allows a string to be automated which is displayed instead of <code>text</code> if <code>text</code> is empty.
	 * 
	 * @return an attribute object
	 * @pre target() != null
	 *  
	 * @post result != null
	 * @post result->target() == target()
	 */
	@Override
	public StringAttribute getTextToShowWhenEmptyAttribute() {
		// Each call builds a new attribute object bound to this widget; nothing is cached.
		assert checkIsObjectManagerThread();
		return new StringAttribute(this, getDefinition().getTextToShowWhenEmptyAttributeDefinition());
	}

	/**
	 * Gets the <code>textToShowWhenEmpty</code> value.
	 * 
	 * This attribute allows a string to be automated which is displayed instead of <code>text</code> if <code>text</code> is empty.
	 * 
	 * @return the <code>textToShowWhenEmpty</code> value
	 * @pre target() != null
	 */
	@Override
	public String getTextToShowWhenEmpty() {
		assert checkIsObjectManagerThread();
		return mTextToShowWhenEmpty;
	}


	/**
	 * Sets the <code>textToShowWhenEmpty</code> value.
	 * 
	 * This attribute allows a string to be automated which is displayed instead of <code>text</code> if <code>text</code> is empty.
	 * 
	 * @param value
	 *            the new <code>textToShowWhenEmpty</code> value
	 * @pre target() != null
	 * @pre value != null
	 *  
	 * @post getTextToShowWhenEmpty() == value
	 */
	@Override
	public void setTextToShowWhenEmpty(final String value) {
		assert checkIsObjectManagerThread();
		doSetTextToShowWhenEmpty(value);
	}


	/**
	 * @see #setTextToShowWhenEmpty(String)
	 */
	protected void doSetTextToShowWhenEmpty(final String value) {
		assert checkIsObjectManagerThread();
		// A null value fails this assertion. With assertions off, it throws at equals instead.
		assert value != null;
		// Setting an equal value is a no-op: neither the hook nor any listener runs.
		if (!value.equals(mTextToShowWhenEmpty)) {
			final String oldValue = mTextToShowWhenEmpty;
			mTextToShowWhenEmpty = value;
			// The subclass hook runs before the value listeners are notified.
			textToShowWhenEmptyChanged(oldValue);
			// The map is shared by all instances and created lazily. A widget with no entry has no
			// listeners, so nothing is fired.
			if (gTextToShowWhenEmptyListenersMap != null) {
				ValueChangedEventListenerList<String> listeners = gTextToShowWhenEmptyListenersMap.get(this);
				if (listeners != null) {
					StringAttribute attribute = getTextToShowWhenEmptyAttribute();
					listeners.fireValueChanged(attribute, value, oldValue);
				}
			}
		}
	}


	/**
	 * Called when the value of property textToShowWhenEmpty changed from the argument old value to the current value.
	 * 
	 * This method can be overridden in sub-classes and can be extended to execute code when the value of this property changes.
	 * 
	 * By default, this method does nothing.
	 * 
	 * @param oldValue
	 *            the value of the property textToShowWhenEmpty before the change
	 * @pre target() != null
	 */
	protected void textToShowWhenEmptyChanged(final String oldValue) {
		assert checkIsObjectManagerThread();
	}


	/**
	 * Adds an event listener that is informed when the value of textToShowWhenEmpty changes.
	 * 
	 * @param listener
	 *            the event listener to add
	 * @pre target() != null
	 * @pre listener != null
	 * @pre not hasBeenDisposed()
	 */
	@Override
	public void addTextToShowWhenEmptyListener(final EventListener<? super ValueChangedEvent<String>> listener) {
		assert TextWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert TextWidgetsModule.check(!hasBeenDisposed());
		// The map is created on the first add by any widget. A per-widget list is created on that
		// widget's first add.
		if (gTextToShowWhenEmptyListenersMap == null) gTextToShowWhenEmptyListenersMap = new HashMap<TextFieldWidgetBase, ValueChangedEventListenerList<String>>();
		ValueChangedEventListenerList<String> listeners = gTextToShowWhenEmptyListenersMap.get(this);

		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<String>();
			gTextToShowWhenEmptyListenersMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}


	/**
	 * Removes a previously added event listener.
	 * 
	 * @param listener
	 *            the event listener to remove
	 * @pre target() != null
	 * @pre gTextToShowWhenEmptyListenersMap != null
	 * 
	 * @see #addTextToShowWhenEmptyListener(EventListener)
	 */
	@Override
	public void removeTextToShowWhenEmptyListener(final EventListener<? super ValueChangedEvent<String>> listener) {
		assert checkIsObjectManagerThread();
		// Removing before any add trips this assertion. With assertions off, it is a silent no-op.
		assert TextWidgetsModule.check(gTextToShowWhenEmptyListenersMap != null);
		if (gTextToShowWhenEmptyListenersMap != null) {
			ValueChangedEventListenerList<String> listeners = gTextToShowWhenEmptyListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// An emptied list is removed, so the map only holds widgets that still have
				// listeners.
				if (listeners.getListenerCount() == 0) {
					gTextToShowWhenEmptyListenersMap.remove(this);
				}
			}
		}
	}


	/**
	 * Starts empty, the same value the attribute definition is given.
	 */
	protected String mTextToShowWhenEmpty = "";
	/**
	 * Keyed by widget instance, so an entry keeps its widget reachable until the last listener is
	 * removed or dispose runs. The HashMap is not synchronised; add and remove assert the object
	 * manager thread.
	 */
	private static HashMap<TextFieldWidgetBase, ValueChangedEventListenerList<String>> gTextToShowWhenEmptyListenersMap;



	//
	// textEntered
	//

	/**
	 * Returns a signal object for operation <code>textEntered</code>.
	 * 
	 * @return a signal object
	 * @pre target() != null
	 *  
	 * @post result != null
	 * @post result->target() == target()
	 */
	@Override
	public Signal<TextFieldWidgetTextEnteredEvent> getTextEnteredSignal() {
		assert checkIsObjectManagerThread();
		// A new signal object is built on every call.
		return new Signal<TextFieldWidgetTextEnteredEvent>(this, getDefinition().getTextEnteredOperationDefinition());
	}


	/**
	 * Notify all listeners of signal <code>textEntered</code> that were added to this object with <code>addTextEnteredListener</code> about occurences of the signal.
	 * 
	 * @param text
	 *            the entered text
	 */
	protected void fireTextEntered(final String text) {
		fireTextEntered(new TextFieldWidgetTextEnteredEvent((ITextFieldWidget)this, text));
	}


	protected void fireTextEntered(final TextFieldWidgetTextEnteredEvent event) {
		// The list is null until the first add. signalFired is called even when there are no
		// direct listeners.
		if (mTextEnteredListeners != null) {
			mTextEnteredListeners.fireEvent(event);
		}
		signalFired(getDefinition().getTextEnteredOperationDefinition(), this, event);
	}


	/**
	 * Adds an event listener that is informed when signal textEntered occurs.
	 * 
	 * 
	 * @param listener
	 *            the event listener to add
	 * @pre target() != null
	 * @pre listener != null
	 */
	@Override
	public void addTextEnteredListener(final EventListener<? super TextFieldWidgetTextEnteredEvent> listener) {
		assert TextWidgetsModule.check(listener != null);
		// The list is created lazily on the first add.
		if (mTextEnteredListeners == null) mTextEnteredListeners = new EventListenerList<TextFieldWidgetTextEnteredEvent>();
		mTextEnteredListeners.addListener(listener);
	}


	/**
	 * Removes a previously added listener from this object.
	 * 
	 * @param listener
	 *            the event listener to remove
	 * @pre target() != null
	 * @pre listener != null
	 * 
	 * @see #addTextEnteredListener(EventListener)
	 */
	@Override
	public void removeTextEnteredListener(final EventListener<? super TextFieldWidgetTextEnteredEvent> listener) {
		assert TextWidgetsModule.check(listener != null);
		// Callers must have called addTextEnteredListener first, because only that creates
		// mTextEnteredListeners.
		mTextEnteredListeners.removeListener(listener);
	}

	protected EventListenerList<TextFieldWidgetTextEnteredEvent> mTextEnteredListeners;


	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}

/*
 * Holds a widget's color and tells per-widget listeners when it changes. setColor sends the write
 * to an automated "color" value when one is bound, and otherwise calls doSetColor. doSetColor
 * stores the new color, calls the colorChanged hook, then fires listeners with a ColorAttribute as
 * sender. Listener lists live in one static map keyed by widget; addColorListener creates it
 * lazily, and entries go away when their list empties or the widget is disposed. Every accessor
 * asserts it runs on the object-manager thread.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.iface.IColorSquareWidgetBase;

import java.util.HashMap;

public abstract class ColorSquareWidgetBase extends Widget implements IColorSquareWidgetBase {
	/**
	 * Shared by all instances and null until the first addColorListener, so every reader checks
	 * for null before use.
	 */
	static private HashMap<ColorSquareWidgetBase, ValueChangedEventListenerList<Color>> gColorListenersMap;

	protected ColorSquareWidgetBase() {
	}

	protected final void initColorSquareWidgetProperties() {
	}

	@Override
	public void dispose() {
		assert(ComplexWidgetsModule.check(! hasBeenDisposed()));
		// Dropping the entry keeps the static map from holding on to a disposed widget and its
		// listeners.
		if( gColorListenersMap != null ) gColorListenersMap.remove( this );
		super.dispose();
	}

	@Override
	public ColorSquareWidget clone() {
		// The cast means cloning succeeds only when this object is a ColorSquareWidget.
		return new ObjectCloner().cloneObject( (ColorSquareWidget)this );
	}

	@Override
	public ColorSquareWidgetClass<? extends ColorSquareWidget> getDefinition() {
		return ColorSquareWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public ColorAttribute getColorAttribute() {
		assert this.checkIsObjectManagerThread();
		// A new wrapper is built on each call, pairing this widget with the class's shared color
		// definition; doSetColor uses it as the event sender.
		return new ColorAttribute( this, this.getDefinition().getColorAttributeDefinition() );
	}

	@Override
	public Color getColor() {
		assert(checkIsObjectManagerThread());
		return mColor;
	}

	@Override
	public void setColor( final Color aValue ) {
		assert checkIsObjectManagerThread();
		// When "color" is automated, the write goes to the bound value instead of the field; if
		// that value is not settable, the call changes nothing.
		final Value<Color> automationObject = (Value<Color>) getAutomatedValue("color");
		if(automationObject != null) {
			if(automationObject.isSettable()) {
				automationObject.setValue( aValue );
			}
		} else {
			this.doSetColor( aValue );
		}
	}

	/**
	 * Stores and notifies only when the new color differs by equals, so setting the same color
	 * twice fires listeners once; null is rejected only by the assertion.
	 */
	protected void doSetColor( final Color aValue ) {
		assert this.checkIsObjectManagerThread();
		assert aValue != null;
		if( ! aValue.equals( mColor ) ) {
		final Color oldValue = mColor;
		mColor = aValue;
		// The hook runs before listeners fire, and mColor already holds the new color when it
		// does.
		colorChanged( oldValue );
		if( gColorListenersMap != null ) {
			final ValueChangedEventListenerList<Color> lListeners = gColorListenersMap.get( this );
			if( lListeners != null ) {
				// The sender is built only when listeners exist, so a change with no listeners
				// allocates nothing.
				final ColorAttribute lSender = getColorAttribute();
				lListeners.fireValueChanged( lSender, aValue, oldValue );
			}
		}
		}
	}

	/**
	 * Subclass hook that gets the previous color while mColor already holds the new one.
	 */
	protected void colorChanged(  final Color aOldValue  ) {
		assert this.checkIsObjectManagerThread();
		/* do nothing */
	}

	@Override
	public void addColorListener( final EventListener<? super ValueChangedEvent<Color>> aListener ) {
		assert(ComplexWidgetsModule.check(aListener != null));
		assert(checkIsObjectManagerThread());
		assert(ComplexWidgetsModule.check(!hasBeenDisposed()));
		// The map is created lazily, so widgets that never get listeners cost no storage.
		if( gColorListenersMap == null )
		gColorListenersMap = new HashMap<ColorSquareWidgetBase, ValueChangedEventListenerList<Color>>();
		ValueChangedEventListenerList<Color> lListeners = gColorListenersMap.get( this );
		if( lListeners == null ) {
			lListeners = new ValueChangedEventListenerList<Color>();
			gColorListenersMap.put( this, lListeners );
		}
		lListeners.addListener( aListener );
	}

	@Override
	public void removeColorListener( final EventListener<? super ValueChangedEvent<Color>> aListener ) {
		assert this.checkIsObjectManagerThread();
		// With assertions off, the null check below turns a call made before any add into a no-op.
		assert(ComplexWidgetsModule.check(gColorListenersMap != null));
		if( gColorListenersMap != null ) {
			final ValueChangedEventListenerList<Color> lListeners = gColorListenersMap.get( this );
			if( lListeners != null ) {
				lListeners.removeListener( aListener );
				// Removing the emptied list keeps empty entries out of the map.
				if( lListeners.getListenerCount() == 0 ) gColorListenersMap.remove( this );
			}
		}
	}

	/**
	 * All-zero components, the same default that ColorSquareWidgetClass passes to the color
	 * attribute definition.
	 */
	protected Color mColor = new Color( 0.0f, 0.0f, 0.0f, 0.000000f );

	@Override
	public void checkInvariant()
	throws InvariantFailedException {
		super.checkInvariant();
	}
}

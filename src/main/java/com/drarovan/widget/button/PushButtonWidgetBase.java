/*
 * Holds a push button's optional style and tells listeners when it changes. doSetStyle only acts
 * when the new style differs by equals. It then stores the style, links it as a child if the
 * relationship owns it strongly, and runs the styleChanged hook. After that it notifies any
 * listeners and finally unlinks the old style. Listeners live in a static map keyed by widget: the
 * map is created on the first addStyleListener, and a widget's entry is dropped when its last
 * listener is removed or the widget is disposed.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.button.iface.IPushButtonWidgetBase;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.iface.IPushButtonStyle;

import java.util.HashMap;

/**
 * The abstract base class of all push button classes.
 */
public abstract class PushButtonWidgetBase extends ButtonWidget implements IPushButtonWidgetBase {

    /**
     * Shared by all push buttons. The map stays null until a listener is first added, so every
     * reader checks for null before use.
     */
    private static HashMap<PushButtonWidgetBase, ValueChangedEventListenerList<PushButtonStyle>> gStyleListenersMap;

    /**
     * Null means no style has been set; PushButtonWidget.getStyle then substitutes the theme
     * default.
     */
    protected PushButtonStyle mStyle;

    protected PushButtonWidgetBase () {
    }

    protected final void initPushButtonWidgetProperties () {

    }

    @Override
    public void dispose () {
        assert ButtonWidgetsModule.check( !hasBeenDisposed() );

        // Removes this widget's listener entry before the superclass disposal, so the static map
        // no longer references the disposed widget.
        if (gStyleListenersMap != null) {
            gStyleListenersMap.remove( this );
        }

        super.dispose();
    }

    /**
     * Creates and returns a copy of this push button widget.
     * 
     * @return A copy of this push button widget.
     */
    @Override
    public PushButtonWidget clone () {
        ObjectCloner theObjectCloner;

        theObjectCloner = new ObjectCloner();

        // The cast to PushButtonWidget means the call succeeds only for instances of that class or
        // its subclasses.
        return theObjectCloner.cloneObject(
                (PushButtonWidget) this );
    }

    @Override
    public PushButtonWidgetClass<? extends PushButtonWidget> getDefinition () {
        return PushButtonWidgetClass.CLASS_DEFINITION;
    }
    @Override
    public PushButtonStyle getStyle () {
        // pre-condition
        assert checkIsObjectManagerThread();

        // Returns the raw field, which can be null; unlike the PushButtonWidget override, there is
        // no default here.
        return mStyle;
    }
    @Override
    public OneToOneRelationship<? extends PushButtonStyle> getStyleRelationship () {
        assert checkIsObjectManagerThread();

        // Builds a new relationship wrapper on each call rather than caching one.
        return new OneToOneRelationship<PushButtonStyle>(
                this,
                getDefinition().getStyleRelationshipDefinition() );
    }
    @Override
    public void setStyle ( IPushButtonStyle value ) {
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check( value == null || value instanceof PushButtonStyle );

        assert checkIsObjectManagerThread();

        doSetStyle( (PushButtonStyle) value );
    }
    protected void doSetStyle ( PushButtonStyle value ) {
        // pre-condition
        assert value == null || value instanceof PushButtonStyle;
        assert checkIsObjectManagerThread();

        PushButtonStyle oldValue;

        boolean isRelationshipStrong;

        isRelationshipStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // The check is equals-based. null to A changes, A to null changes (since A.equals(null) is
        // false), null to null does not, and an equal but distinct style leaves the field as it
        // is.
        if ((mStyle == null && value != null) || (mStyle != null && !mStyle.equals( value ))) {
            oldValue = mStyle;
            mStyle = value;

            // Only a strongly owned style is made a descendant of this widget. A null value skips
            // this, so clearing the style links nothing.
            if (value != null && isRelationshipStrong) {
                value.setParentRelationship(
                        getDefinition().getStyleRelationshipDefinition(),
                        this );
                descendantAdded( value );
            }

            // The subclass hook runs before listeners are notified, so listeners see a widget
            // already reconfigured for the new style.
            styleChanged( oldValue );

            // Fire change event.
            if (PushButtonWidgetBase.gStyleListenersMap != null) {
                ValueChangedEventListenerList<PushButtonStyle> theValueChangedEventListenerList;

                theValueChangedEventListenerList = PushButtonWidgetBase.gStyleListenersMap.get( this );

                if (theValueChangedEventListenerList != null) {
                    OneToOneRelationship<PushButtonStyle> theRelationship;

                    theRelationship = new OneToOneRelationship<PushButtonStyle>(
                            this, getDefinition().getStyleRelationshipDefinition() );

                    theValueChangedEventListenerList.fireValueChanged( theRelationship, value, oldValue );
                }
            }

            // The old style is unlinked only after listeners have been notified, so during the
            // event it is still attached to this widget.
            if (oldValue != null && isRelationshipStrong) {
                oldValue.setParentRelationship(
                        null,
                        null );
            }
        }
    }
    /**
     * Informs this instance that the value of the {@link #getStyle() style} attribute has changed.<br>
     * <br>
     * This method is called only if the style attribute's new value is different from the old one.<br>
     * <br>
     * The method is called immediately after the style attribute has been set to its new value.<br>
     * <br>
     * Subclasses that override this method must start with a call to the
     * super-class' version.
     * 
     * @param oldValue The style's old value.
     */
    protected void styleChanged ( PushButtonStyle oldValue ) {
        // pre-condition
        assert checkIsObjectManagerThread();
    }
    @Override
    public void addStyleListener (
            EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener ) {
        assert ButtonWidgetsModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check( !hasBeenDisposed() );

        if (PushButtonWidgetBase.gStyleListenersMap == null) {
            // Created on demand here, which is why doSetStyle, dispose and removeStyleListener all
            // guard against a null map.
            PushButtonWidgetBase.gStyleListenersMap = new HashMap<PushButtonWidgetBase, ValueChangedEventListenerList<PushButtonStyle>>();
        }

        ValueChangedEventListenerList<PushButtonStyle> theValueChangedEventListenerList;

        theValueChangedEventListenerList = PushButtonWidgetBase.gStyleListenersMap.get( this );

        if (theValueChangedEventListenerList == null) {
            theValueChangedEventListenerList = new ValueChangedEventListenerList<PushButtonStyle>();
            PushButtonWidgetBase.gStyleListenersMap.put( this, theValueChangedEventListenerList );
        }

        // The raw cast lets a listener typed on IPushButtonStyle go into the list typed on
        // PushButtonStyle.
        theValueChangedEventListenerList.addListener( (EventListener) listener );
    }
    @Override
    public void removeStyleListener (
            EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener ) {
        assert ButtonWidgetsModule.check( listener != null );
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check( PushButtonWidgetBase.gStyleListenersMap != null );

        if (PushButtonWidgetBase.gStyleListenersMap != null) {
            ValueChangedEventListenerList<PushButtonStyle> theValueChangedEventListenerList;

            theValueChangedEventListenerList = PushButtonWidgetBase.gStyleListenersMap.get( this );

            // If this widget has no list, the call does nothing.
            if (theValueChangedEventListenerList != null) {
                theValueChangedEventListenerList.removeListener( (EventListener) listener );

                // Dropping the emptied list means doSetStyle later finds no entry and builds no
                // event.
                if (theValueChangedEventListenerList.getListenerCount() == 0) {
                    PushButtonWidgetBase.gStyleListenersMap.remove( this );
                }
            }
        }
    }
    @Override
    public void checkInvariant () throws InvariantFailedException {
        super.checkInvariant();
    }
}

/*
 * Holds the two boolean properties of the meter scale, is_right_side and show_values. Each has a
 * field, and a setter that defers to an automated value when one is registered under the property
 * name. Its doSet method stores the value, calls an overridable changed hook, then notifies
 * listeners, and add and remove methods manage those listeners. Listener lists live in static maps
 * keyed by widget; they are created on first use and cleared for a widget when it is disposed.
 * Every property accessor asserts it runs on the object manager thread.
 */
package com.drarovan.widget.analysis;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.analysis.iface.IAbstractMeterScaleWidgetBase;
import com.drarovan.widget.base.Widget;

import java.util.HashMap;

public abstract class AbstractMeterScaleWidgetBase
    extends Widget
    implements IAbstractMeterScaleWidgetBase
{
    protected AbstractMeterScaleWidgetBase ()
    {
    }

    /**
     * Empty here; initAbstractMeterScaleWidget calls it after initWidget.
     */
    protected final void initAbstractMeterScaleWidgetProperties ()
    {
    }

    @Override
    public void dispose ()
    {
        // Disposing twice fails this assertion. Both shared listener maps drop this widget's
        // entries before the base dispose, so the static maps keep no disposed widget as a key.
        assert AnalysisWidgetsModule.check ( !hasBeenDisposed ( ) );

        if ( gIsRightSideListenersMap != null )
        {
            gIsRightSideListenersMap.remove ( this );
        }

        if ( gShowValuesListenersMap != null )
        {
            gShowValuesListenersMap.remove ( this );
        }

        super.dispose ( );
    }

    @Override
    public abstract AbstractMeterScaleWidget clone ();

    @Override
    public AbstractMeterScaleWidgetClass<? extends AbstractMeterScaleWidget> getDefinition ()
    {
        // This base has no class definition. The attribute getters call getDefinition, so they
        // throw IllegalStateException unless a subclass overrides it.
        throw new IllegalStateException ( );
    }

    /**
     * Defaults to false; in this class only doSetIsRightSide writes it.
     */
    protected boolean mIsRightSide =
        false;

    /**
     * Shared by all instances and null until the first listener is added; each widget maps to its
     * own listener list.
     */
    private static HashMap<AbstractMeterScaleWidgetBase, ValueChangedEventListenerList<Boolean>> gIsRightSideListenersMap =
        null;

    @Override
    public BoolAttribute getIsRightSideAttribute ()
    {
        assert checkIsObjectManagerThread ( );

        // Builds a new BoolAttribute on each call, pairing this widget with the is_right_side
        // definition.
        return new BoolAttribute ( this,
            getDefinition ( ).getIsRightSideAttributeDefinition ( ) );
    }

    @Override
    public boolean isRightSide ()
    {
        assert checkIsObjectManagerThread ( );

        return mIsRightSide;
    }

    @Override
    public void setIsRightSide (
        final boolean value)
    {
        assert checkIsObjectManagerThread ( );

        // An automated value registered as is_right_side takes over the property. The new value
        // goes to it only if it is settable and is otherwise dropped; doSetIsRightSide is not
        // called on this path.
        final Value<Boolean> automatedValue =
            (Value<Boolean>) this.<Boolean> getAutomatedValue ( "is_right_side" );

        if ( automatedValue != null )
        {
            if ( automatedValue.isSettable ( ) )
            {
                automatedValue.setValue ( value );
            }
        }
        else
        {
            doSetIsRightSide ( value );
        }
    }

    protected void doSetIsRightSide (
        final boolean value)
    {
        assert checkIsObjectManagerThread ( );

        // Setting the current value does nothing, so listeners only see real changes.
        if ( value != mIsRightSide )
        {
            final boolean oldValue = mIsRightSide;

            mIsRightSide = value;

            // The hook runs before listeners are notified; the field already holds the new value,
            // and oldValue is passed in.
            isRightSideChanged ( oldValue );

            if ( gIsRightSideListenersMap != null )
            {
                final ValueChangedEventListenerList<Boolean> listeners =
                    gIsRightSideListenersMap.get ( this );

                if ( listeners != null )
                {
                    final BoolAttribute attribute =
                        getIsRightSideAttribute ( );

                    // Listeners receive the attribute, the new value and the old value.
                    listeners.fireValueChanged ( attribute,
                        value,
                        oldValue );
                }
            }
        }
    }

    protected void isRightSideChanged (
        final boolean oldValue)
    {
        assert checkIsObjectManagerThread ( );
    }

    @Override
    public void addIsRightSideListener (
        final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert AnalysisWidgetsModule.check ( listener != null );
        assert checkIsObjectManagerThread ( );
        assert AnalysisWidgetsModule.check ( !hasBeenDisposed ( ) );

        // The map and each list are created lazily, so widgets without listeners add no entries.
        if ( gIsRightSideListenersMap == null )
        {
            gIsRightSideListenersMap =
                new HashMap<AbstractMeterScaleWidgetBase, ValueChangedEventListenerList<Boolean>> ( );
        }

        ValueChangedEventListenerList<Boolean> listeners =
            gIsRightSideListenersMap.get ( this );

        if ( listeners == null )
        {
            listeners = new ValueChangedEventListenerList<Boolean> ( );
            gIsRightSideListenersMap.put ( this,
                listeners );
        }

        listeners.addListener ( listener );
    }

    @Override
    public void removeIsRightSideListener (
        final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread ( );
        // Removing a listener before any was added to any widget fails this assertion; the null
        // check below still guards the call when assertions are off.
        assert AnalysisWidgetsModule.check ( gIsRightSideListenersMap != null );

        if ( gIsRightSideListenersMap != null )
        {
            final ValueChangedEventListenerList<Boolean> listeners =
                gIsRightSideListenersMap.get ( this );

            if ( listeners != null )
            {
                listeners.removeListener ( listener );
                // The entry is dropped once its last listener is removed, so a later add starts a
                // fresh list.
                if ( listeners.getListenerCount ( ) == 0 )
                {
                    gIsRightSideListenersMap.remove ( this );
                }
            }
        }
    }

    /**
     * Defaults to false; AbstractMeterScaleWidget reads it through getShowValues for the width,
     * the tick length and the labels.
     */
    protected boolean mShowValues =
        false;

    private static HashMap<AbstractMeterScaleWidgetBase, ValueChangedEventListenerList<Boolean>> gShowValuesListenersMap =
        null;

    @Override
    public BoolAttribute getShowValuesAttribute ()
    {
        assert checkIsObjectManagerThread ( );

        return new BoolAttribute ( this,
            getDefinition ( ).getShowValuesAttributeDefinition ( ) );
    }

    @Override
    public boolean getShowValues ()
    {
        assert checkIsObjectManagerThread ( );

        return mShowValues;
    }

    @Override
    public void setShowValues (
        final boolean value)
    {
        assert checkIsObjectManagerThread ( );

        // Same routing as setIsRightSide, under the show_values name.
        final Value<Boolean> automatedValue =
            (Value<Boolean>) this.<Boolean> getAutomatedValue ( "show_values" );

        if ( automatedValue != null )
        {
            if ( automatedValue.isSettable ( ) )
            {
                automatedValue.setValue ( value );
            }
        }
        else
        {
            doSetShowValues ( value );
        }
    }

    protected void doSetShowValues (
        final boolean value)
    {
        assert checkIsObjectManagerThread ( );

        if ( value != mShowValues )
        {
            final boolean oldValue = mShowValues;

            mShowValues = value;

            // AbstractMeterScaleWidget overrides this hook to invalidate the layout, which happens
            // before any listener fires.
            showValuesChanged ( oldValue );

            if ( gShowValuesListenersMap != null )
            {
                final ValueChangedEventListenerList<Boolean> listeners =
                    gShowValuesListenersMap.get ( this );

                if ( listeners != null )
                {
                    final BoolAttribute attribute =
                        getShowValuesAttribute ( );

                    listeners.fireValueChanged ( attribute,
                        value,
                        oldValue );
                }
            }
        }
    }

    protected void showValuesChanged (
        final boolean oldValue)
    {
        assert checkIsObjectManagerThread ( );
    }

    @Override
    public void addShowValuesListener (
        final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert AnalysisWidgetsModule.check ( listener != null );
        assert checkIsObjectManagerThread ( );
        assert AnalysisWidgetsModule.check ( !hasBeenDisposed ( ) );

        if ( gShowValuesListenersMap == null )
        {
            gShowValuesListenersMap =
                new HashMap<AbstractMeterScaleWidgetBase, ValueChangedEventListenerList<Boolean>> ( );
        }

        ValueChangedEventListenerList<Boolean> listeners =
            gShowValuesListenersMap.get ( this );

        if ( listeners == null )
        {
            listeners = new ValueChangedEventListenerList<Boolean> ( );
            gShowValuesListenersMap.put ( this,
                listeners );
        }

        listeners.addListener ( listener );
    }

    @Override
    public void removeShowValuesListener (
        final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread ( );
        // Same guard as for is_right_side: the assertion flags a removal before any add, and the
        // null check covers the case where assertions are off.
        assert AnalysisWidgetsModule.check ( gShowValuesListenersMap != null );

        if ( gShowValuesListenersMap != null )
        {
            final ValueChangedEventListenerList<Boolean> listeners =
                gShowValuesListenersMap.get ( this );

            if ( listeners != null )
            {
                listeners.removeListener ( listener );
                if ( listeners.getListenerCount ( ) == 0 )
                {
                    gShowValuesListenersMap.remove ( this );
                }
            }
        }
    }

    @Override
    public void checkInvariant ()
        throws InvariantFailedException
    {
        // Adds no checks beyond the inherited ones.
        super.checkInvariant ( );
    }
}

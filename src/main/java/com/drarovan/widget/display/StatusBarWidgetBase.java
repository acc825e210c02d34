/*
 * Keeps a status bar widget's one-to-one style reference and tells listeners when it changes.
 * setStyle checks the argument type and hands over to doSetStyle, which stores the new style,
 * links it to this widget when the relationship is strongly owned, runs the styleChanged hook,
 * fires listeners and finally unlinks the old style. Listener lists live in one static map shared
 * by every instance and keyed by widget, so addStyleListener, removeStyleListener and dispose must
 * keep that map in step. The relationship metadata comes from StatusBarWidgetClass.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.display.iface.IStatusBarWidgetBase;
import com.drarovan.widget.theme.StatusBarStyle;
import com.drarovan.widget.theme.iface.IStatusBarStyle;

import java.util.HashMap;

/**
  * @hidden
  */
public abstract class StatusBarWidgetBase extends Widget implements IStatusBarWidgetBase
{
    /**
     * Constructor.
     * @nodoc
     */
    protected StatusBarWidgetBase()
    {
    }

    protected final void initStatusBarWidgetProperties()
    {
    }

    public void dispose()
    {
        assert DisplayWidgetsModule.check(!hasBeenDisposed());
        // The static map holds a strong reference to each widget that has listeners; removing the
        // entry here lets a disposed widget be collected and stops its listener list from
        // outliving it.
        if (gStyleListenersMap != null) gStyleListenersMap.remove(this);
        super.dispose();
    }

    /**
      * @nodoc
      */
    @Override
    public StatusBarWidget clone()
    {
        // The cast requires this to be a StatusBarWidget at run time; the copying itself is left
        // to ObjectCloner.
        return new ObjectCloner().cloneObject((StatusBarWidget)this);
    }

    /**
      * @nodoc
      */
    @Override
    public StatusBarWidgetClass<? extends StatusBarWidget> getDefinition()
    {
        return StatusBarWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Holds the current style or null; written by doSetStyle and, without any notification, by
     * StatusBarWidgetClass.initOneToOneRelationshipValue.
     */
    protected StatusBarStyle mStyle;

    @Override
    public StatusBarStyle getStyle()
    {
        assert checkIsObjectManagerThread();
        return mStyle;
    }

    /**
      * @nodoc
      */
    @Override
    public OneToOneRelationship<? extends StatusBarStyle> getStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new wrapper is built on each call, pairing this widget with the shared style
        // definition, so callers get a different object every time.
        return new OneToOneRelationship<>(
            this,
            getDefinition().getStyleRelationshipDefinition()
        );
    }

    /**
      * @nodoc
      */
    @Override
    public void setStyle(IStatusBarStyle value)
    {
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(value == null || value instanceof StatusBarStyle);
        assert checkIsObjectManagerThread();
        doSetStyle((StatusBarStyle)value);
    }

    /**
      * @nodoc
      */
    protected void doSetStyle(StatusBarStyle value)
    {
        assert (value == null || value instanceof StatusBarStyle);
        assert checkIsObjectManagerThread();
        // With the SHARED definition built by StatusBarWidgetClass this is false, so the style is
        // neither given this widget as parent nor detached from it later.
        boolean _isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // A change is null to non-null, or non-null to anything not equal; setting null over null
        // or an equal style does nothing, so neither the hook nor any event runs.
        if (( mStyle == null && value != null)
            ||
            (mStyle != null && !mStyle.equals(value))
        )
        {
            StatusBarStyle _oldValue = mStyle;
            // The field is updated before the hook and listeners run, so getStyle already returns
            // the new value inside them.
            mStyle = value;
            if (value != null && _isStrong)
            {
                value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // Subclasses override styleChanged to react; it receives the old value while mStyle
            // already holds the new one.
            styleChanged(_oldValue);
            if (gStyleListenersMap != null)
            {
                ValueChangedEventListenerList<StatusBarStyle> _listeners = gStyleListenersMap.get(this);
                if (_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(
                        this,
                        getDefinition().getStyleRelationshipDefinition()
                    );
                    // Listeners get the relationship, the new value and the old value, in that
                    // order.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if (_oldValue != null && _isStrong)
            {
                // Detaching the old style comes last, so listeners above still see it in its
                // former parent relationship.
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void styleChanged(StatusBarStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    private static HashMap<StatusBarWidgetBase, ValueChangedEventListenerList<StatusBarStyle>> gStyleListenersMap;

    /**
      * @nodoc
      */
    @Override
    public void addStyleListener(EventListener<? super ValueChangedEvent<IStatusBarStyle>> listener)
    {
        assert DisplayWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(!hasBeenDisposed());
        if (gStyleListenersMap == null)
        {
            // Created lazily on the first style listener of any status bar widget and never reset
            // to null afterwards.
            gStyleListenersMap = new HashMap();
        }
        ValueChangedEventListenerList<StatusBarStyle> _listeners = gStyleListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<StatusBarStyle>();
            gStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener)listener);
    }

    /**
      * @nodoc
      */
    @Override
    public void removeStyleListener(EventListener<? super ValueChangedEvent<IStatusBarStyle>> listener)
    {
        assert DisplayWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DisplayWidgetsModule.check(gStyleListenersMap != null);
        if (gStyleListenersMap != null)
        {
            ValueChangedEventListenerList<StatusBarStyle> _listeners = gStyleListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener)listener);
                // Dropping the empty list limits the map to widgets with at least one listener, so
                // doSetStyle skips building an event for all others.
                if (_listeners.getListenerCount() == 0)
                {
                    gStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
      * @nodoc
      */
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }

}

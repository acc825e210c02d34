/*
 * Holds the top-to-bottom direction flag for vertical labels and its change notification, on top
 * of the truncating label. Listeners live in one static map that holds a list per widget. The map
 * is created on the first add, an entry is dropped when its last listener is removed or the widget
 * is disposed, and doSetTopToBottom fires only when the widget has an entry.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IVerticalTextLabelWidgetBase;

import java.util.HashMap;

public abstract class VerticalTextLabelWidgetBase
    extends TruncatingTextLabelWidget
    implements IVerticalTextLabelWidgetBase
{
    /**
     * Shared by every instance and keyed by widget; it stays null until some widget gets its first
     * listener.
     */
    private static HashMap<VerticalTextLabelWidgetBase, ValueChangedEventListenerList<Boolean>> gTopToBottomListenersMap =
        null;


    protected VerticalTextLabelWidgetBase()
    {
    }


    /**
     * Sets nothing, so mTopToBottom keeps its initial value of false.
     */
    protected final void initVerticalTextLabelWidgetProperties()
    {
    }


    @Override
    public void dispose()
    {
        // Removing the widget's entry first means the static map no longer holds this widget or
        // its listeners after disposal.
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gTopToBottomListenersMap != null)
        {
            gTopToBottomListenersMap.remove(this);
        }

        super.dispose();
    }


    @Override
    public VerticalTextLabelWidget clone()
    {
        // The cast means cloning fails with ClassCastException for any subclass of this base that
        // is not a VerticalTextLabelWidget.
        return new ObjectCloner().cloneObject((VerticalTextLabelWidget) this);
    }


    @SuppressWarnings( {
        "unchecked",
        "raw"
    })
    @Override
    public VerticalTextLabelWidgetClass<? extends VerticalTextLabelWidget> getDefinition()
    {
        return VerticalTextLabelWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public BoolAttribute getTopToBottomAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new BoolAttribute wrapper is built on each call, bound to this widget and the class's
        // top-to-bottom definition.
        return new BoolAttribute(this, getDefinition().getTopToBottomAttributeDefinition());
    }


    @Override
    public boolean getTopToBottom()
    {
        assert checkIsObjectManagerThread();
        return mTopToBottom;
    }


    @Override
    public void setTopToBottom(boolean value)
    {
        assert checkIsObjectManagerThread();
        // The public setter adds no checks of its own and delegates entirely to doSetTopToBottom.
        doSetTopToBottom(value);
    }


    protected void doSetTopToBottom(boolean value)
    {
        assert checkIsObjectManagerThread();

        // Setting the current value again returns with no hook call and no events.
        if (value != mTopToBottom)
        {
            boolean oldValue = mTopToBottom;
            mTopToBottom = value;
            // The field already holds the new value when the hook runs, and the hook receives the
            // old one.
            this.topToBottomChanged(oldValue);

            if (gTopToBottomListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> listeners = gTopToBottomListenersMap.get(this);
                if (listeners != null)
                {
                    // The attribute wrapper is built only when this widget has listeners, and each
                    // listener receives the new value followed by the old one.
                    BoolAttribute attribute = getTopToBottomAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }


    protected void topToBottomChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addTopToBottomListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // One list per widget is created on that widget's first listener, so widgets without
        // listeners add no entry.
        if (gTopToBottomListenersMap == null)
        {
            gTopToBottomListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> listeners = gTopToBottomListenersMap.get(this);
        if (listeners == null)
        {
            listeners = new ValueChangedEventListenerList<Boolean>();
            gTopToBottomListenersMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }


    @Override
    public void removeTopToBottomListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // Expects that a listener has been added to some widget; with assertions off, a missing
        // map simply makes removal do nothing.
        assert BaseWidgetsModule.check(gTopToBottomListenersMap != null);

        if (gTopToBottomListenersMap != null)
        {
            ValueChangedEventListenerList<Boolean> listeners = gTopToBottomListenersMap.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                // Dropping the empty list lets doSetTopToBottom skip building events for this
                // widget.
                if (listeners.getListenerCount() == 0)
                {
                    gTopToBottomListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * False by default, which paints text from the bottom upward; it is protected so the paint
     * code in the subclass can read it.
     */
    protected boolean mTopToBottom = false;



    @Override
    public void checkInvariant()
        throws InvariantFailedException
    {
        // Adds no check beyond the superclass invariant.
        super.checkInvariant();
    }
}

/*
 * Holds the observable state of a chooser widget: the selected choice, the list of choices, the
 * icon/text display mode, whether no choice is allowed, and the label for that empty choice. Every
 * property follows the same path. A public setter calls a doSet method, which compares the old and
 * new values and stores the new one. It then calls a protected change hook and finally notifies
 * listeners, passing an attribute built from the widget's definition. Selected-choice listeners
 * live in an instance field, while the other four properties keep their listeners in static maps
 * keyed by widget. Those maps are created on the first add and their entries are dropped when the
 * last listener goes or on dispose. Every method asserts it runs on the object manager thread.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.chooser.iface.IChooserWidgetBase;

import java.util.HashMap;

public abstract class ChooserWidgetBase
    extends Widget
    implements IChooserWidgetBase
{
    protected ChooserWidgetBase()
    {
    }

    protected final void initChooserWidgetProperties()
    {
    }

    /**
     * Removes this widget's entries from the four static listener maps so those maps stop
     * referencing it, then lets the superclass finish disposal. Selected-choice listeners sit in
     * an instance field and are not cleared here. Calling this twice trips the not-disposed
     * assertion.
     */
    public void dispose()
    {
        assert ChooserWidgetsModule.check(!hasBeenDisposed());
        
        // Each map is created only when the first listener of its kind is added to any widget, so
        // it may still be null.
        if (gChoicesListenersMap != null)
        {
            gChoicesListenersMap.remove(this);
        }
        
        if (gIconTextModeListenersMap != null)
        {
            gIconTextModeListenersMap.remove(this);
        }
        
        if (gAllowNoChoiceListenersMap != null)
        {
            gAllowNoChoiceListenersMap.remove(this);
        }
        
        if (gNoChoiceNameListenersMap != null)
        {
            gNoChoiceNameListenersMap.remove(this);
        }
        
        super.dispose();
    }

    @Override
    public abstract ChooserWidget clone();
    
    /**
     * Always throws here. Each attribute getter below calls this, so a concrete subclass must
     * return a real definition before any change can notify listeners without failing.
     */
    @Override
    public ChooserWidgetClass<? extends ChooserWidget> getDefinition()
    {
        throw new IllegalStateException();
    }

    /**
     * Builds a fresh attribute object on every call, pairing this widget with the definition's
     * descriptor. Nothing is cached.
     */
    @Override
    public AnyAttribute getSelectedChoiceAttribute()
    {
        assert checkIsObjectManagerThread();
        return new AnyAttribute(this, getDefinition().getSelectedChoiceAttributeDefinition());
    }

    @Override
    public Object getSelectedChoice()
    {
        assert checkIsObjectManagerThread();
        return mSelectedChoice;
    }
    
    /**
     * Unlike the other setters, this one first checks for an automated value registered under
     * "selected_choice". If one exists, the write goes to it and the field is not touched here. A
     * non-settable automated value drops the write without any signal.
     */
    @Override
    public void setSelectedChoice(Object value)
    {
        assert checkIsObjectManagerThread();

        final Value _automatedValue = getAutomatedValue("selected_choice");
        if (_automatedValue != null)
        {
            if (_automatedValue.isSettable())
                _automatedValue.setValue(value);
        }
        else
        {
            doSetSelectedChoice(value);
        }
    }
    
    /**
     * Sets the field and notifies observers only when the value really changes. Change is judged
     * by equals and is null-safe: null to null does nothing; null to x and x to null both count as
     * changes; x to an equal but distinct object does nothing.
     */
    protected  void doSetSelectedChoice(Object value)
    {
        assert checkIsObjectManagerThread();
        
        // Trace with the old value "a": a new "a" gives false on both sides, so no event fires. A
        // new null gives "a".equals(null), which is false, so the second clause is true and the
        // change goes through.
        if ((mSelectedChoice == null) && (value != null)
            || (mSelectedChoice != null) && (!mSelectedChoice.equals(value)))
        {
            final Object _oldValue = mSelectedChoice;
            // The field is updated before the hook and the listeners run, so both see the new
            // value through getSelectedChoice while the old value arrives as an argument.
            mSelectedChoice = value;
                
            selectedChoiceChanged(_oldValue);
            // The list stays null until the first listener is added, so a widget with no listeners
            // skips building the attribute, and so never calls getDefinition.
            if (mSelectedChoiceListeners != null)
            {
                final AnyAttribute _attribute = getSelectedChoiceAttribute();
                mSelectedChoiceListeners.fireValueChanged(_attribute, value, _oldValue);
            } 
        }
    }
    
    /**
     * Empty hook for subclasses to override. It runs after the field has changed and before
     * listeners fire.
     */
    protected void selectedChoiceChanged(Object oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Creates the instance's listener list on the first add. The listener must be non-null and the
     * widget not yet disposed.
     */
    @Override
    public void addSelectedChoiceListener(EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert ChooserWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(!hasBeenDisposed());
        
        if (mSelectedChoiceListeners == null)
        {
            mSelectedChoiceListeners = new ValueChangedEventListenerList<>();
        }
        
        mSelectedChoiceListeners.addListener(listener);
    }
    
    /**
     * The assertion expects at least one earlier add. Even when it passes, the list is kept after
     * its last listener is removed, unlike the map-based properties below.
     */
    @Override
    public void removeSelectedChoiceListener(EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(mSelectedChoiceListeners != null);
        
        if (mSelectedChoiceListeners != null)
        {
            mSelectedChoiceListeners.removeListener(listener);
        }
    }

    protected Object mSelectedChoice = null;
    protected ValueChangedEventListenerList<Object> mSelectedChoiceListeners;

    @Override
    public AnyAttribute getChoicesAttribute()
    {
        assert checkIsObjectManagerThread();
        return new AnyAttribute(this, getDefinition().getChoicesAttributeDefinition());
    }

    @Override
    public Object getChoices()
    {
        assert checkIsObjectManagerThread();
        return mChoices;
    }
    
    /**
     * There is no automated-value path for choices, so every call goes straight to doSetChoices.
     */
    @Override
    public void setChoices(Object value)
    {
        assert checkIsObjectManagerThread();
        doSetChoices(value);
    }
    
    /**
     * Uses the same null-safe equals test as doSetSelectedChoice, so replacing the choices with an
     * equal object fires nothing.
     */
    protected  void doSetChoices(Object value)
    {
        assert checkIsObjectManagerThread();
        
        if (mChoices == null && value != null
            || (mChoices != null && !mChoices.equals(value)))
        {
            final Object _oldValue = mChoices;
            mChoices = value;
                
            choicesChanged(_oldValue);
            // Listeners are looked up in the shared static map for this widget. The map may not
            // exist yet, or this widget may have no entry in it.
            if (gChoicesListenersMap != null)
            {
                final ValueChangedEventListenerList<Object> _listeners = gChoicesListenersMap.get(this);
                if (_listeners != null)
                {
                    final AnyAttribute _attribute = getChoicesAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            } 
        }
    }
    
    protected void choicesChanged(Object oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Creates the shared map on the first add from any widget, then creates this widget's list
     * once and stores it. Later adds reuse that list.
     */
    @Override
    public void addChoicesListener(EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert ChooserWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(!hasBeenDisposed());
        
        if (gChoicesListenersMap == null)
        {
            gChoicesListenersMap = new HashMap<ChooserWidgetBase,ValueChangedEventListenerList<Object>>();
        }
        
        ValueChangedEventListenerList<Object> _listeners = gChoicesListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gChoicesListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    /**
     * When the list becomes empty, the widget's entry is removed so the static map no longer holds
     * the widget. Removing a listener from a widget with no entry does nothing.
     */
    @Override
    public void removeChoicesListener(EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(gChoicesListenersMap != null);
        
        if (gChoicesListenersMap != null)
        {
            final ValueChangedEventListenerList<Object> _listeners = gChoicesListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gChoicesListenersMap.remove(this);
                }
            }
        }
    }

    protected Object mChoices = null;
    /**
     * Shared by all chooser widgets and looked up through the widget's equals and hashCode. It has
     * no locking, so it depends on the single object manager thread that every method asserts.
     */
    private static HashMap<ChooserWidgetBase, ValueChangedEventListenerList<Object>> gChoicesListenersMap;

    @Override
    public EnumAttribute<IconTextMode> getIconTextModeAttribute()
    {
        assert checkIsObjectManagerThread();
        return new EnumAttribute<IconTextMode>(this, getDefinition().getIconTextModeAttributeDefinition());
    }

    @Override
    public IconTextMode getIconTextMode()
    {
        assert checkIsObjectManagerThread();
        return mIconTextMode;
    }
    
    @Override
    public void setIconTextMode(IconTextMode value)
    {
        assert checkIsObjectManagerThread();
        doSetIconTextMode(value);
    }
    
    /**
     * The new mode must be non-null. The equals call on it would throw a NullPointerException for
     * null if assertions are off. A fresh widget already holds ICONS_AND_TEXT, so setting that
     * mode fires no event.
     */
    protected  void doSetIconTextMode(IconTextMode value)
    {
        assert checkIsObjectManagerThread();
        assert value != null;
        
        if (!value.equals(mIconTextMode))
        {
            final IconTextMode _oldValue = mIconTextMode;
            mIconTextMode = value;
                
            iconTextModeChanged(_oldValue);
            // This follows the same map lookup as choices. The attribute is built only when this
            // widget has listeners.
            if (gIconTextModeListenersMap != null)
            {
                final ValueChangedEventListenerList<IconTextMode> _listeners = gIconTextModeListenersMap.get(this);
                if (_listeners != null)
                {
                    final EnumAttribute<IconTextMode> _attribute = getIconTextModeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            } 
        }
    }
    
    /**
     * Empty hook for subclasses, called after the mode is stored and before the event fires.
     */
    protected void iconTextModeChanged(IconTextMode oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Follows the same lazy map and per-widget list setup as addChoicesListener.
     */
    @Override
    public void addIconTextModeListener(EventListener<? super ValueChangedEvent<IconTextMode>> listener)
    {
        assert ChooserWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(!hasBeenDisposed());
        
        if (gIconTextModeListenersMap == null)
        {
            gIconTextModeListenersMap = new HashMap<ChooserWidgetBase,ValueChangedEventListenerList<IconTextMode>>();
        }
        
        ValueChangedEventListenerList<IconTextMode> _listeners = gIconTextModeListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gIconTextModeListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    /**
     * Drops this widget's entry once its last icon/text listener is removed.
     */
    @Override
    public void removeIconTextModeListener(EventListener<? super ValueChangedEvent<IconTextMode>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(gIconTextModeListenersMap != null);
        
        if (gIconTextModeListenersMap != null)
        {
            final ValueChangedEventListenerList<IconTextMode> _listeners = gIconTextModeListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIconTextModeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * This is the starting mode, so the first real change must be to a different mode.
     */
    protected IconTextMode mIconTextMode = IconTextMode.ICONS_AND_TEXT;
    private static HashMap<ChooserWidgetBase, ValueChangedEventListenerList<IconTextMode>> gIconTextModeListenersMap;

    @Override
    public BoolAttribute getAllowNoChoiceAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getAllowNoChoiceAttributeDefinition());
    }

    @Override
    public boolean getAllowNoChoice()
    {
        assert checkIsObjectManagerThread();
        return mAllowNoChoice;
    }
    
    @Override
    public void setAllowNoChoice(boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetAllowNoChoice(value);
    }
    
    /**
     * Plain boolean comparison, so only a true-to-false or false-to-true switch gets past it. The
     * values are boxed to Boolean when handed to the listener list.
     */
    protected  void doSetAllowNoChoice(boolean value)
    {
        assert checkIsObjectManagerThread();
        
        if (value != mAllowNoChoice)
        {
            final boolean _oldValue = mAllowNoChoice;
            mAllowNoChoice = value;
                
            allowNoChoiceChanged(_oldValue);
            if (gAllowNoChoiceListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gAllowNoChoiceListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getAllowNoChoiceAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            } 
        }
    }
    
    /**
     * Empty hook for subclasses. It receives the previous flag after the field already holds the
     * new one.
     */
    protected void allowNoChoiceChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Follows the same lazy setup pattern as the other map-based listener properties.
     */
    @Override
    public void addAllowNoChoiceListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ChooserWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(!hasBeenDisposed());
        
        if (gAllowNoChoiceListenersMap == null)
        {
            gAllowNoChoiceListenersMap = new HashMap<ChooserWidgetBase,ValueChangedEventListenerList<Boolean>>();
        }
        
        ValueChangedEventListenerList<Boolean> _listeners = gAllowNoChoiceListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gAllowNoChoiceListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    /**
     * Drops the widget's entry once its count reaches zero.
     */
    @Override
    public void removeAllowNoChoiceListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(gAllowNoChoiceListenersMap != null);
        
        if (gAllowNoChoiceListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gAllowNoChoiceListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gAllowNoChoiceListenersMap.remove(this);
                }
            }
        }
    }

    protected boolean mAllowNoChoice = false;
    private static HashMap<ChooserWidgetBase, ValueChangedEventListenerList<Boolean>> gAllowNoChoiceListenersMap;

    @Override
    public StringAttribute getNoChoiceNameAttribute()
    {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getNoChoiceNameAttributeDefinition());
    }

    @Override
    public String getNoChoiceName()
    {
        assert checkIsObjectManagerThread();
        return mNoChoiceName;
    }
    
    @Override
    public void setNoChoiceName(String value)
    {
        assert checkIsObjectManagerThread();
        doSetNoChoiceName(value);
    }
    
    /**
     * The name must be non-null. The comparison calls equals on the new value, so without
     * assertions a null would throw a NullPointerException there rather than being stored.
     */
    protected  void doSetNoChoiceName(String value)
    {
        assert checkIsObjectManagerThread();
        assert value != null;
        
        if (!value.equals(mNoChoiceName))
        {
            final String _oldValue = mNoChoiceName;
            mNoChoiceName = value;
                
            noChoiceNameChanged(_oldValue);
            // Listeners are found in the static name map. The attribute is built only when this
            // widget has an entry.
            if (gNoChoiceNameListenersMap != null)
            {
                final ValueChangedEventListenerList<String> _listeners = gNoChoiceNameListenersMap.get(this);
                if (_listeners != null)
                {
                    final StringAttribute _attribute = getNoChoiceNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            } 
        }
    }
    
    /**
     * Empty hook for subclasses, called with the previous name after the new one is stored.
     */
    protected void noChoiceNameChanged(String oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    /**
     * Creates the shared name map and this widget's list on demand before adding the non-null
     * listener.
     */
    @Override
    public void addNoChoiceNameListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert ChooserWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(!hasBeenDisposed());
        
        if (gNoChoiceNameListenersMap == null)
        {
            gNoChoiceNameListenersMap = new HashMap<ChooserWidgetBase,ValueChangedEventListenerList<String>>();
        }
        
        ValueChangedEventListenerList<String> _listeners = gNoChoiceNameListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gNoChoiceNameListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    /**
     * Drops the widget's entry from the static map when it holds no more listeners.
     */
    @Override
    public void removeNoChoiceNameListener(EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ChooserWidgetsModule.check(gNoChoiceNameListenersMap != null);
        
        if (gNoChoiceNameListenersMap != null)
        {
            final ValueChangedEventListenerList<String> _listeners = gNoChoiceNameListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gNoChoiceNameListenersMap.remove(this);
                }
            }
        }
    }

    protected String mNoChoiceName = "";
    private static HashMap<ChooserWidgetBase, ValueChangedEventListenerList<String>> gNoChoiceNameListenersMap;
    
    /**
     * Adds no checks of its own beyond those of the superclass.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
}

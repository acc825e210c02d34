/*
 * Holds a toggle action's selected flag and its two menu texts, one for the selected state and one
 * for the unselected state, each with a getter, a setter, a change hook and listener registration.
 * A setter hands off to a do-set method that ignores equal values, stores the new value, calls the
 * protected hook, then fires a ValueChangedEvent with the new and old values to this instance's
 * listeners. Listener lists live in three static maps keyed by instance, built lazily on the first
 * add and shared by all instances. Public accessors assert the object manager thread, and dispose
 * removes this instance from all three maps.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.iface.IToggleActionBase;

import java.util.HashMap;

public abstract class ToggleActionBase extends Action implements IToggleActionBase
{
    protected ToggleActionBase()
    {
        // void
    }

    /**
     * Writes both text fields directly, so unlike the setters it calls no change hook, fires no
     * event and accepts null without any check; being final, subclasses cannot replace it.
     */
    protected final void initToggleActionProperties(
        String unselectedMenuItemText, String selectedMenuItemText)
    {
        mUnselectedMenuItemText = unselectedMenuItemText;
        mSelectedMenuItemText = selectedMenuItemText;
    }

    //*************************************************************************
    // Object
    //*************************************************************************

    @Override
    public void dispose()
    {
        // A second dispose is caught only when assertions are enabled.
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // The maps are static and hold each instance as a key, so an entry left here would keep
        // this instance and its listeners reachable after dispose; a map is still null if no
        // listener of that kind was ever added to any instance.
        if (gIsSelectedListenersMap != null)
        {
            gIsSelectedListenersMap.remove(this);
        }

        if (gUnselectedMenuItemTextListenersMap != null)
        {
            gUnselectedMenuItemTextListenersMap.remove(this);
        }

        if (gSelectedMenuItemTextListenersMap != null)
        {
            gSelectedMenuItemTextListenersMap.remove(this);
        }

        super.dispose();
    }

    //*************************************************************************
    // Clone
    //*************************************************************************

    @Override
    public ToggleAction clone()
    {
        // The cast requires this instance to be a ToggleAction at run time; ObjectCloner makes the
        // copy.
        return new ObjectCloner().cloneObject((ToggleAction) this);
    }

    //*************************************************************************
    // ManagedObject
    //*************************************************************************

    @Override
    public ToggleActionClass<? extends ToggleAction> getDefinition()
    {
        // Instances of subclasses report this same shared definition unless they override the
        // method.
        return ToggleActionClass.CLASS_DEFINITION;
    }

    //*************************************************************************
    // is_selected
    //*************************************************************************

    @Override
    public BoolAttribute getIsSelectedAttribute()
    {
        assert checkIsObjectManagerThread();

        // A new BoolAttribute is built on each call, pairing this instance with the is_selected
        // definition; doSetIsSelected uses it as the source of the change event.
        return new BoolAttribute(this, getDefinition().getIsSelectedAttributeDefinition());
    }

    @Override
    public boolean isSelected()
    {
        assert checkIsObjectManagerThread();

        return mIsSelected;
    }

    @Override
    public void setIsSelected(boolean value)
    {
        assert checkIsObjectManagerThread();

        // When a value is bound to the is_selected attribute the write goes to that value and
        // mIsSelected is not touched here; if the bound value is not settable the write is
        // dropped, so setIsSelected(true) then leaves the field and listeners unchanged.
        Value<Boolean> _automatedValue = (Value<Boolean>) getAutomatedValue(ToggleActionClass.IS_SELECTED_ATTRIBUTE_NAME);

        if (_automatedValue != null)
        {
            if (_automatedValue.isSettable())
            {
                _automatedValue.setValue(value);
            }
        }
        else
        {
            // With no bound value the flag changes through the change-and-notify path directly.
            doSetIsSelected(value);
        }
    }

    protected void doSetIsSelected(boolean value)
    {
        assert checkIsObjectManagerThread();

        // Equal values return at once with no hook and no event, so setting false on a new
        // instance does nothing.
        if (value != mIsSelected)
        {
            boolean _oldValue = mIsSelected;
            mIsSelected = value;
            // The hook runs after the field holds the new value and before listeners hear of it,
            // so an override sees the new state and gets the old one as its argument.
            isSelectedChanged(_oldValue);

            // A null map means no instance has ever added a selection listener.
            if (gIsSelectedListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);

                if (_listeners != null)
                {
                    BoolAttribute _attribute = getIsSelectedAttribute();
                    // Example: a change from false to true fires an event with value true and old
                    // value false.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it only checks the thread.
     */
    protected void isSelectedChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIsSelectedListenersMap == null)
        {
            // The shared map is created on the first selection listener added to any instance.
            gIsSelectedListenersMap = new HashMap<ToggleActionBase, ValueChangedEventListenerList<Boolean>>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);

        // One list per instance, created when this instance gets its first selection listener.
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsSelectedListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // Calling this before any instance ever added a selection listener trips the assert; with
        // assertions off the call does nothing.
        assert BaseWidgetsModule.check(gIsSelectedListenersMap != null);

        if (gIsSelectedListenersMap != null)
        {
            ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                // Empty lists are dropped, so the map keeps only instances that still have
                // listeners and the next add builds a fresh list.
                if (_listeners.getListenerCount() == 0)
                {
                    gIsSelectedListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Protected so ToggleActionClass can write it directly during attribute initialisation, which
     * bypasses the setter and events.
     */
    protected boolean mIsSelected = false;

    /**
     * Entries hold strong references to their instances until removeIsSelectedListener empties the
     * list or dispose runs.
     */
    private static HashMap<ToggleActionBase, ValueChangedEventListenerList<Boolean>> gIsSelectedListenersMap;

    //*************************************************************************
    // unselected_menu_item_text
    //*************************************************************************

    @Override
    public StringAttribute getUnselectedMenuItemTextAttribute()
    {
        assert checkIsObjectManagerThread();

        // A new StringAttribute on each call; doSetUnselectedMenuItemText uses it as the event
        // source.
        return new StringAttribute(this,
            getDefinition().getUnselectedMenuItemTextAttributeDefinition());
    }

    @Override
    public String getUnselectedMenuItemText()
    {
        assert checkIsObjectManagerThread();

        return mUnselectedMenuItemText;
    }

    @Override
    public void setUnselectedMenuItemText(String value)
    {
        assert checkIsObjectManagerThread();

        // Unlike setIsSelected, no automated value is consulted here; the text changes straight
        // away.
        doSetUnselectedMenuItemText(value);
    }

    protected void doSetUnselectedMenuItemText(String value)
    {
        assert checkIsObjectManagerThread();
        // Null is rejected only by this assert; with assertions off, value.equals on the next line
        // throws NullPointerException.
        assert value != null;

        // Comparison is by equals, so a different String object with the same characters changes
        // nothing and fires no event.
        if (!value.equals(mUnselectedMenuItemText))
        {
            String _oldValue = mUnselectedMenuItemText;
            mUnselectedMenuItemText = value;
            // The hook sees the new text already stored and receives the old one.
            unselectedMenuItemTextChanged(_oldValue);

            if (gUnselectedMenuItemTextListenersMap != null)
            {
                ValueChangedEventListenerList<String> _listeners = gUnselectedMenuItemTextListenersMap.get(this);

                if (_listeners != null)
                {
                    StringAttribute _attribute = getUnselectedMenuItemTextAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it only checks the thread.
     */
    protected void unselectedMenuItemTextChanged(String oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addUnselectedMenuItemTextListener(
        EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gUnselectedMenuItemTextListenersMap == null)
        {
            // Created lazily on the first unselected-text listener added to any instance.
            gUnselectedMenuItemTextListenersMap = new HashMap<ToggleActionBase, ValueChangedEventListenerList<String>>();
        }

        ValueChangedEventListenerList<String> _listeners = gUnselectedMenuItemTextListenersMap.get(this);

        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<String>();
            gUnselectedMenuItemTextListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeUnselectedMenuItemTextListener(
        EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        // Calling this before any unselected-text listener was ever added trips the assert;
        // otherwise an absent list makes it a no-op.
        assert BaseWidgetsModule.check(gUnselectedMenuItemTextListenersMap != null);

        if (gUnselectedMenuItemTextListenersMap != null)
        {
            ValueChangedEventListenerList<String> _listeners = gUnselectedMenuItemTextListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                // The instance's entry goes once its last listener is removed.
                if (_listeners.getListenerCount() == 0)
                {
                    gUnselectedMenuItemTextListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Protected so ToggleActionClass can set it during initialisation without hooks or events.
     */
    protected String mUnselectedMenuItemText = "";

    /**
     * A separate map per attribute, so a listener on one text hears nothing of changes to the
     * other.
     */
    private static HashMap<ToggleActionBase, ValueChangedEventListenerList<String>> gUnselectedMenuItemTextListenersMap;

    //*************************************************************************
    // selected_menu_item_text
    //*************************************************************************

    @Override
    public StringAttribute getSelectedMenuItemTextAttribute()
    {
        assert checkIsObjectManagerThread();

        return new StringAttribute(this,
            getDefinition().getSelectedMenuItemTextAttributeDefinition());
    }

    @Override
    public String getSelectedMenuItemText()
    {
        assert checkIsObjectManagerThread();

        return mSelectedMenuItemText;
    }

    @Override
    public void setSelectedMenuItemText(String value)
    {
        assert checkIsObjectManagerThread();

        // Like the unselected text, this setter consults no automated value.
        doSetSelectedMenuItemText(value);
    }

    protected void doSetSelectedMenuItemText(String value)
    {
        assert checkIsObjectManagerThread();
        // Null is rejected only by this assert; with assertions off, value.equals throws
        // NullPointerException.
        assert value != null;

        // Equal text, by equals, leaves the field unchanged and fires nothing.
        if (!value.equals(mSelectedMenuItemText))
        {
            String _oldValue = mSelectedMenuItemText;
            mSelectedMenuItemText = value;
            selectedMenuItemTextChanged(_oldValue);

            if (gSelectedMenuItemTextListenersMap != null)
            {
                ValueChangedEventListenerList<String> _listeners = gSelectedMenuItemTextListenersMap.get(this);

                if (_listeners != null)
                {
                    StringAttribute _attribute = getSelectedMenuItemTextAttribute();
                    // Listeners get the selected-text attribute as source, then the new text and
                    // the old one.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void selectedMenuItemTextChanged(String oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addSelectedMenuItemTextListener(
        EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gSelectedMenuItemTextListenersMap == null)
        {
            // Created lazily on the first selected-text listener added to any instance.
            gSelectedMenuItemTextListenersMap = new HashMap<ToggleActionBase, ValueChangedEventListenerList<String>>();
        }

        ValueChangedEventListenerList<String> _listeners = gSelectedMenuItemTextListenersMap.get(this);

        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<String>();
            gSelectedMenuItemTextListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeSelectedMenuItemTextListener(
        EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        // Calling this before any selected-text listener was ever added trips the assert.
        assert BaseWidgetsModule.check(gSelectedMenuItemTextListenersMap != null);

        if (gSelectedMenuItemTextListenersMap != null)
        {
            ValueChangedEventListenerList<String> _listeners = gSelectedMenuItemTextListenersMap.get(this);

            if (_listeners != null)
            {
                _listeners.removeListener(listener);

                // Empty lists are removed so the map holds only instances with listeners.
                if (_listeners.getListenerCount() == 0)
                {
                    gSelectedMenuItemTextListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Protected so ToggleActionClass can set it during initialisation without hooks or events.
     */
    protected String mSelectedMenuItemText = "";

    /**
     * Entries hold their instances until the last listener is removed or dispose runs.
     */
    private static HashMap<ToggleActionBase, ValueChangedEventListenerList<String>> gSelectedMenuItemTextListenersMap;
}

/*
 * Adds two boolean attributes, selected and mixed, to a menu item widget, and both follow one
 * path. A public setter hands the value to an automated value when one is registered under the
 * attribute name; otherwise it calls the do-setter, which stores the field, runs an overridable
 * hook and notifies listeners. Listeners live not on the instance but in two static maps shared by
 * every instance and keyed by widget. The maps are created on the first add and pruned when a
 * widget's list empties or the widget is disposed. All access is asserted to be on the object
 * manager thread.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.menu.iface.IToggleMenuItemWidgetBase;

import java.util.HashMap;

/**
 * Abstract: subclasses supply clone and, since getDefinition here throws, a definition as well;
 * the attribute getters below depend on that override.
 */
public abstract class ToggleMenuItemWidgetBase extends MenuItemWidget implements IToggleMenuItemWidgetBase {

    protected ToggleMenuItemWidgetBase()
    {
    }

    @Override
    public abstract ToggleMenuItemWidget clone();

    protected final void initToggleMenuItemWidgetProperties()
    {
    }
    
    /**
     * Drops this widget's entries from both static listener maps before the parent disposes it;
     * otherwise the maps would keep the widget and its listeners reachable after disposal.
     */
    @Override
    public void dispose() {
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        if(gIsSelectedListenersMap != null)
            gIsSelectedListenersMap.remove(this);
        if(gIsMixedListenersMap != null)
            gIsMixedListenersMap.remove(this);
        super.dispose();
    }
    
    /**
     * Always throws here, so getIsSelectedAttribute and getIsMixedAttribute only work in
     * subclasses that override this with their class definition.
     */
    @Override
    public ToggleMenuItemWidgetClass<? extends ToggleMenuItemWidget> getDefinition() {
        throw new IllegalStateException();
    }    
    
    

    /**
     * Builds a new attribute handle pairing this widget with the selected definition on every
     * call; nothing is cached.
     */
    @Override
    public BoolAttribute getIsSelectedAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getIsSelectedAttributeDefinition());
    }

    @Override
    public boolean isSelected() {
        assert checkIsObjectManagerThread();

        return mIsSelected;
    }

    /**
     * When an automated value is registered for is_selected, the write goes to it instead and is
     * dropped if that value is not settable; only doSetIsSelected changes the field itself.
     */
    @Override
    public void setIsSelected(boolean value) {
        assert checkIsObjectManagerThread();

        Value _automatedValue = getAutomatedValue(ToggleMenuItemWidgetClass.IS_SELECTED_ATTRIBUTE_NAME);
        if(_automatedValue != null)
        {
            if(_automatedValue.isSettable())
                _automatedValue.setValue(value);
        }
        else {
            doSetIsSelected(value);
        }
    }

    /**
     * Stores and notifies without consulting automation. Setting the current value does nothing,
     * so no hook or event runs; e.g. going from false to true stores true, calls
     * isSelectedChanged(false), then fires with new true and old false.
     */
    protected void doSetIsSelected(boolean value) {
        assert checkIsObjectManagerThread();

        if(value != mIsSelected) {
            boolean _oldValue = mIsSelected;
            // The field is written before the hook and the listeners run, so both read the new
            // state.
            mIsSelected = value;
            isSelectedChanged(_oldValue);

            if(gIsSelectedListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
                if(_listeners != null) {
                    BoolAttribute _attribute = getIsSelectedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    /**
     * Override point called after the field changes and before listeners are notified; it receives
     * the previous value.
     */
    protected void isSelectedChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();

    }

    /**
     * Creates the shared map and this widget's list on first use; asserts the listener is non-null
     * and the widget is not disposed.
     */
    @Override
    public void addIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());

        if(gIsSelectedListenersMap == null)
            gIsSelectedListenersMap = new HashMap<ToggleMenuItemWidgetBase, ValueChangedEventListenerList<Boolean>>();
        ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
        if(_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsSelectedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removing the last listener drops this widget's map entry, so the map holds only widgets that
     * have listeners; for a widget with no entry the call does nothing beyond the assertion that
     * the map exists.
     */
    @Override
    public void removeIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gIsSelectedListenersMap != null);

        if(gIsSelectedListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsSelectedListenersMap.get(this);
            if(_listeners != null) {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                    gIsSelectedListenersMap.remove(this);
            }
        }
    }

	/**
	 * Current selected state; the class definition's initBoolAttributeValue also writes it
	 * directly, bypassing the hook and listeners.
	 */
	protected boolean mIsSelected=false;
	/**
	 * Shared by all instances and keyed by widget; null until the first selected listener is added
	 * to any widget.
	 */
	private static HashMap<ToggleMenuItemWidgetBase, ValueChangedEventListenerList<Boolean>> gIsSelectedListenersMap;




    @Override
    public BoolAttribute getIsMixedAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getIsMixedAttributeDefinition());
    }

    @Override
    public boolean isMixed() {
        assert checkIsObjectManagerThread();

        return mIsMixed;
    }

    /**
     * Same routing as setIsSelected, using the is_mixed attribute name.
     */
    @Override
    public void setIsMixed(boolean value) {
        assert checkIsObjectManagerThread();

        Value _automatedValue = getAutomatedValue(ToggleMenuItemWidgetClass.IS_MIXED_ATTRIBUTE_NAME);
        if(_automatedValue != null)
        {
            if(_automatedValue.isSettable())
                _automatedValue.setValue(value);
        }
        else {
            doSetIsMixed(value);
        }
    }

    /**
     * Mirrors doSetIsSelected: an equal value is ignored; otherwise the field changes,
     * isMixedChanged gets the old value, then this widget's mixed listeners fire.
     */
    protected void doSetIsMixed(boolean value) {
        assert checkIsObjectManagerThread();

        if(value != mIsMixed) {
            boolean _oldValue = mIsMixed;
            mIsMixed = value;
            isMixedChanged(_oldValue);

            if(gIsMixedListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsMixedListenersMap.get(this);
                if(_listeners != null) {
                    BoolAttribute _attribute = getIsMixedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }

    }

    protected void isMixedChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();

    }

    @Override
    public void addIsMixedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());

        if(gIsMixedListenersMap == null)
            gIsMixedListenersMap = new HashMap<ToggleMenuItemWidgetBase, ValueChangedEventListenerList<Boolean>>();
        ValueChangedEventListenerList<Boolean> _listeners = gIsMixedListenersMap.get(this);
        if(_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsMixedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Like removeIsSelectedListener, this prunes the widget's entry once its list is empty.
     */
    @Override
    public void removeIsMixedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gIsMixedListenersMap != null);

        if(gIsMixedListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsMixedListenersMap.get(this);
            if(_listeners != null) {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                    gIsMixedListenersMap.remove(this);
            }
        }
    }

	protected boolean mIsMixed=false;
	/**
	 * Kept apart from the selected map, so a widget can have listeners on one attribute and none
	 * on the other.
	 */
	private static HashMap<ToggleMenuItemWidgetBase, ValueChangedEventListenerList<Boolean>> gIsMixedListenersMap;




    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}

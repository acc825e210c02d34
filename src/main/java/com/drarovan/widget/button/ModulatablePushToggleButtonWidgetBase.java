/*
 * Adds three boolean properties to a push toggle button: a modulated on/off value, a flag allowing
 * that value to be drawn, and a flag saying modulations exist. Each setter ignores an unchanged
 * value; otherwise it stores the new value, calls a protected change hook and then notifies that
 * property's listeners. Listener lists sit in three static maps, one per property, shared by every
 * instance and keyed by the widget. Each map is created on first registration, and its entries are
 * removed when their last listener goes or when the widget is disposed.
 * ModulatablePushToggleButtonWidget reads all three in getButtonStyle and overrides the hooks to
 * reapply its style.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.IModulatablePushToggleButtonWidgetBase;
import com.drarovan.widget.theme.ModulatablePushToggleButtonStyle;

import java.util.HashMap;

public abstract class ModulatablePushToggleButtonWidgetBase extends PushToggleButtonWidget implements IModulatablePushToggleButtonWidgetBase {

    @Override
    public ModulatablePushToggleButtonWidget clone() {
        // ObjectCloner copies the widget; the cast needs this to be a
        // ModulatablePushToggleButtonWidget, otherwise ClassCastException is thrown before any
        // copying.
        return new ObjectCloner().cloneObject((ModulatablePushToggleButtonWidget) this);
    }

    protected ModulatablePushToggleButtonWidgetBase() {}

    /**
     * Empty because all three properties already start false from their field initializers.
     */
    protected final void initModulatablePushToggleButtonWidgetProperties() {}

    @Override
    public void dispose() {
        // With assertions on, a second dispose fails here before any map is touched.
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        // The three maps are cleaned independently, because a widget may have listeners on any
        // subset of the properties; a null map means no widget has registered for that property
        // yet.
        if (gModulatedValueListenersMap != null) {
            gModulatedValueListenersMap.remove(this);
        }
        if (gShouldDrawModulatedValueListenersMap != null) {
            gShouldDrawModulatedValueListenersMap.remove(this);
        }
        if (gHasModulationsListenersMap != null) {
            gHasModulationsListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public ModulatablePushToggleButtonWidgetClass<? extends ModulatablePushToggleButtonWidget> getDefinition() {
        // Every instance, whatever its subclass, reports the same shared definition.
        return ModulatablePushToggleButtonWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public ModulatablePushToggleButtonStyle getStyle() {
        // The cast requires the stored style to be a ModulatablePushToggleButtonStyle, otherwise
        // ClassCastException is thrown; the subclass relies on it to reach getModulatedOnState and
        // getModulatedOffState.
        return (ModulatablePushToggleButtonStyle) super.getStyle();
    }


    @Override
    public BoolAttribute getModulatedValueAttribute() {
        assert checkIsObjectManagerThread();
        // Each call creates a fresh BoolAttribute; doSetModulatedValue creates one only when
        // listeners exist.
        return new BoolAttribute(this, getDefinition().getModulatedValueAttributeDefinition());
    }


    @Override
    public boolean getModulatedValue() {
        assert checkIsObjectManagerThread();
        return mModulatedValue;
    }

    @Override
    public void setModulatedValue(boolean value) {
        assert checkIsObjectManagerThread();
        doSetModulatedValue(value);
    }

    protected void doSetModulatedValue(boolean value) {
        assert checkIsObjectManagerThread();
        // An unchanged value returns at once, with no hook and no event.
        if (value != mModulatedValue) {
            final boolean _oldValue = mModulatedValue;
            mModulatedValue = value;
            // The hook runs before listeners. In ModulatablePushToggleButtonWidget it calls
            // configureFromStyle, so the style is reapplied before any listener hears of the
            // change.
            this.modulatedValueChanged(_oldValue);

            if (gModulatedValueListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gModulatedValueListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = this.getModulatedValueAttribute();
                    // The primitives are boxed to Boolean for the event; changing false to true
                    // fires new true and old false.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void modulatedValueChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gModulatedValueListenersMap == null) {
            gModulatedValueListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gModulatedValueListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gModulatedValueListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any widget has added a modulated-value listener fails this assertion;
        // with assertions off, the null check below makes the call a no-op.
        assert ButtonWidgetsModule.check(gModulatedValueListenersMap != null);
        if (gModulatedValueListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gModulatedValueListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                // Empty lists are removed, so a widget with no listeners has no entry in the map.
                if (_listeners.getListenerCount() == 0) {
                    gModulatedValueListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    /**
     * Modulated on/off value, shown in the style when it differs from the selection state.
     */
    protected boolean mModulatedValue = false;

    /**
     * Created by the first addModulatedValueListener call on any instance, and holds entries only
     * for widgets with at least one listener.
     */
    private static HashMap<ModulatablePushToggleButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gModulatedValueListenersMap;

    @Override
    public BoolAttribute getShouldDrawModulatedValueAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldDrawModulatedValueAttributeDefinition());
    }


    @Override
    public boolean shouldDrawModulatedValue() {
        assert checkIsObjectManagerThread();
        return mShouldDrawModulatedValue;
    }

    @Override
    public void setShouldDrawModulatedValue(boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldDrawModulatedValue(value);
    }

    protected void doSetShouldDrawModulatedValue(boolean value) {
        assert checkIsObjectManagerThread();
        // Follows the same order as the modulated value: compare, store, call the hook, notify.
        if (value != mShouldDrawModulatedValue) {
            final boolean _oldValue = mShouldDrawModulatedValue;
            mShouldDrawModulatedValue = value;
            // ModulatablePushToggleButtonWidget's override reapplies the style on every change of
            // this flag, before listeners run.
            this.shouldDrawModulatedValueChanged(_oldValue);

            if (gShouldDrawModulatedValueListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShouldDrawModulatedValueListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = this.getShouldDrawModulatedValueAttribute();
                    // The attribute is built only when this widget has listeners for the flag.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void shouldDrawModulatedValueChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldDrawModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gShouldDrawModulatedValueListenersMap == null) {
            gShouldDrawModulatedValueListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gShouldDrawModulatedValueListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldDrawModulatedValueListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldDrawModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Fails when no widget has ever registered for this flag; the null check keeps the call a
        // no-op with assertions off.
        assert ButtonWidgetsModule.check(gShouldDrawModulatedValueListenersMap != null);
        if (gShouldDrawModulatedValueListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldDrawModulatedValueListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0) {
                    // The last listener's removal drops this widget's entry.
                    gShouldDrawModulatedValueListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Whether the modulated value may be shown through the button style.
     */
    protected boolean mShouldDrawModulatedValue = false;

    /**
     * Created on the first registration for the flag on any instance, and cleared of a widget when
     * it is disposed.
     */
    private static HashMap<ModulatablePushToggleButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldDrawModulatedValueListenersMap;

    @Override
    public BoolAttribute getHasModulationsAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getHasModulationsAttributeDefinition());
    }


    @Override
    public boolean getHasModulations() {
        assert checkIsObjectManagerThread();
        return mHasModulations;
    }

    @Override
    public void setHasModulations(boolean value) {
        assert checkIsObjectManagerThread();
        doSetHasModulations(value);
    }

    protected void doSetHasModulations(boolean value) {
        assert checkIsObjectManagerThread();
        // An unchanged value does nothing: no hook runs and no listener is told.
        if (value != mHasModulations) {
            final boolean _oldValue = mHasModulations;
            mHasModulations = value;
            // The subclass's override reapplies the style here, before listeners receive the
            // event.
            this.hasModulationsChanged(_oldValue);

            if (gHasModulationsListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gHasModulationsListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = this.getHasModulationsAttribute();
                    // Listeners get boxed new and old values; a change from true to false fires
                    // new false and old true.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void hasModulationsChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addHasModulationsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ButtonWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gHasModulationsListenersMap == null) {
            gHasModulationsListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gHasModulationsListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHasModulationsListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    @Override
    public void removeHasModulationsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Fails when no widget has ever registered for this property; with assertions off, the
        // call becomes a no-op.
        assert ButtonWidgetsModule.check(gHasModulationsListenersMap != null);
        if (gHasModulationsListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gHasModulationsListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0) {
                    // The widget's entry goes when its last has-modulations listener is removed.
                    gHasModulationsListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Without modulations the button uses its normal style.
     */
    protected boolean mHasModulations = false;

    /**
     * Created on first registration for this property on any instance; dispose removes the
     * widget's entry.
     */
    private static HashMap<ModulatablePushToggleButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gHasModulationsListenersMap;
}

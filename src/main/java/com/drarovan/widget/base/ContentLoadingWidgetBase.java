/*
 * Holds six observable properties of a content-loading widget: a location string, an unloaded
 * preferred width and height, a loaded flag, a load-on-attach flag and a reload age threshold. It
 * also declares an abstract reload that subclasses must supply. Each property follows one pattern.
 * A public setter delegates to a protected doSet method, which stores the value only when it
 * differs, calls an overridable changed hook with the old value, and then fires that property's
 * listeners. Listeners live in one static HashMap per property, keyed by widget and created
 * lazily, and dispose drops this widget from all six maps. The property methods assert they run on
 * the object manager thread, and the maps themselves carry no locking.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.iface.IContentLoadingWidgetBase;

import java.util.HashMap;

/**
 * Abstract base: subclasses must implement reload and may override the six changed hooks to react
 * to property changes. Instance state is the six protected fields, and listener state lives
 * outside the instances in the static maps.
 */
public abstract class ContentLoadingWidgetBase
extends Widget
implements
    IContentLoadingWidgetBase
{
    protected ContentLoadingWidgetBase() {
    }

    /**
     * Empty, so calling it changes nothing; every property already gets its starting value from
     * its field initializer.
     */
    protected final void initContentLoadingWidgetProperties() {
    }

    /**
     * Asserts the widget is not already disposed, so a second dispose trips the assertion when
     * assertions are on. It removes this widget's entry from each static map that exists, so the
     * shared maps hold no reference to a disposed widget or its listeners. A map that was never
     * created is skipped rather than allocated. The parent's dispose runs last, after this
     * cleanup.
     */
    @Override
    public void dispose() {
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gLocationListenersMap != null) {
            gLocationListenersMap.remove(this);
        }
        if (gUnloadedPreferredDipWidthListenersMap != null) {
            gUnloadedPreferredDipWidthListenersMap.remove(this);
        }
        if (gUnloadedPreferredDipHeightListenersMap != null) {
            gUnloadedPreferredDipHeightListenersMap.remove(this);
        }
        if (gIsLoadedListenersMap != null) {
            gIsLoadedListenersMap.remove(this);
        }
        if (gShouldLoadContentWhenAttachedToDisplayListenersMap != null) {
            gShouldLoadContentWhenAttachedToDisplayListenersMap.remove(this);
        }
        if (gReloadWhenShowIfContentOlderThanTimeInMsListenersMap != null) {
            gReloadWhenShowIfContentOlderThanTimeInMsListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public ContentLoadingWidget clone() {
        // The cast requires the runtime object to be a ContentLoadingWidget, otherwise it throws
        // ClassCastException before ObjectCloner is reached.
        return new ObjectCloner().cloneObject((ContentLoadingWidget)this);
    }

    /**
     * Returns the single shared class definition, which provides the attribute and operation
     * definitions that the get...Attribute methods and getReloadOperation wrap.
     */
    @Override
    public ContentLoadingWidgetClass<? extends ContentLoadingWidget> getDefinition() {
        return ContentLoadingWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Builds a fresh StringAttribute wrapper on every call, pairing this widget with the location
     * definition. doSetLocation only asks for one when there are listeners to pass it to.
     */
    @Override
    public StringAttribute getLocationAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getLocationAttributeDefinition());
    }

    @Override
    public String getLocation() {
        assert checkIsObjectManagerThread();
        return mLocation;
    }

    /**
     * All checks and effects, including the non-null rule, live in doSetLocation, so a subclass
     * that overrides doSetLocation changes this setter too.
     */
    @Override
    public void setLocation(String value) {
        assert checkIsObjectManagerThread();
        doSetLocation(value);
    }

    /**
     * Precondition: value is non-null. With assertions off, a null still fails with
     * NullPointerException at the equals call. Setting a string equal to the current one, for
     * example "a" over "a", returns without calling the hook or firing an event.
     */
    protected void doSetLocation(String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (!value.equals(mLocation)) {
            // The old value is captured before the overwrite so both the hook and the listeners
            // can see what it was.
            String _oldValue = mLocation;
            mLocation = value;
            // The hook runs after the field is updated and before listeners fire. An override that
            // reads getLocation therefore sees the new value, and it runs ahead of every listener.
            locationChanged(_oldValue);
            // The map stays null until some widget gains its first location listener, and this
            // widget may have no entry even when the map exists, hence both null checks. The
            // attribute wrapper is only built when someone will be notified.
            if (gLocationListenersMap != null) {
                ValueChangedEventListenerList<String> _listeners = gLocationListenersMap.get(this);
                if (_listeners != null) {
                    StringAttribute _attribute = getLocationAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called once per actual change, with the previous value; empty here, so overriding it needs
     * no super call.
     */
    protected void locationChanged(String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Requires a non-null listener and a widget not yet disposed. It creates the shared map on
     * first use and this widget's list on its first listener, then appends. How a listener added
     * twice is handled is left to ValueChangedEventListenerList.
     */
    @Override
    public void addLocationListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gLocationListenersMap == null) {
            gLocationListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<String> _listeners = gLocationListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gLocationListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeLocationListener(
        EventListener<? super ValueChangedEvent<String>> listener)
    {
        // The assertion expects an earlier add, but the following if guards make a call with no
        // map or no list a no-op when assertions are off.
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gLocationListenersMap != null);
        if (gLocationListenersMap != null) {
            ValueChangedEventListenerList<String> _listeners = gLocationListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Once the last listener is gone, the widget's entry is dropped so the map does
                // not keep an empty list. A later add then starts a new list. The map itself is
                // never reset to null.
                if (_listeners.getListenerCount() == 0) {
                    gLocationListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts empty rather than null, matching doSetLocation's non-null rule so the equals check
     * there always has a receiver.
     */
    protected String mLocation = "";
    /**
     * Static, so one map serves every instance. An entry exists only while the widget has at least
     * one location listener and has not been disposed.
     */
    private static HashMap<ContentLoadingWidgetBase,ValueChangedEventListenerList<String>>
        gLocationListenersMap;

    @Override
    public Int32Attribute getUnloadedPreferredDipWidthAttribute() {
        assert checkIsObjectManagerThread();
        // Same per-call wrapper pattern as the location attribute, here over the int width
        // definition.
        return new Int32Attribute(this, getDefinition().getUnloadedPreferredDipWidthAttributeDefinition());
    }

    @Override
    public int getUnloadedPreferredDipWidth() {
        assert checkIsObjectManagerThread();
        return mUnloadedPreferredDipWidth;
    }

    /**
     * Clamps to the full int range before delegating. Every int already lies in that range, so for
     * example 250 or -5 pass through unchanged and the doSet assertions hold for any argument.
     */
    @Override
    public void setUnloadedPreferredDipWidth(int value) {
        assert checkIsObjectManagerThread();
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetUnloadedPreferredDipWidth(_validValue);
    }

    /**
     * Same change-only rule as location: setting 100 on a fresh widget, whose default is 100, does
     * nothing. On a real change the hook sees the old int, and the listeners receive both values
     * boxed as Integer.
     */
    protected void doSetUnloadedPreferredDipWidth(int value) {
        assert BaseWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (value != mUnloadedPreferredDipWidth) {
            int _oldValue = mUnloadedPreferredDipWidth;
            mUnloadedPreferredDipWidth = value;
            // Hook before listeners, as for location, so overrides observe the new width first.
            unloadedPreferredDipWidthChanged(_oldValue);
            if (gUnloadedPreferredDipWidthListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gUnloadedPreferredDipWidthListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getUnloadedPreferredDipWidthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called once per actual change with the previous width; empty here.
     */
    protected void unloadedPreferredDipWidthChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addUnloadedPreferredDipWidthListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        // Same lazy creation as the location listeners, in a separate map, so width listeners
        // never receive location or height events.
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gUnloadedPreferredDipWidthListenersMap == null) {
            gUnloadedPreferredDipWidthListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gUnloadedPreferredDipWidthListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gUnloadedPreferredDipWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeUnloadedPreferredDipWidthListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        // The assertion expects a prior add; the guards below make a stray removal harmless when
        // assertions are off.
        assert BaseWidgetsModule.check(gUnloadedPreferredDipWidthListenersMap != null);
        if (gUnloadedPreferredDipWidthListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gUnloadedPreferredDipWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gUnloadedPreferredDipWidthListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts at 100 and keeps that value until a setter changes it.
     */
    protected int mUnloadedPreferredDipWidth = 100;
    /**
     * One shared map for every widget's width listeners, emptied of this widget on dispose.
     */
    private static HashMap<ContentLoadingWidgetBase,ValueChangedEventListenerList<Integer>>
        gUnloadedPreferredDipWidthListenersMap;

    @Override
    public Int32Attribute getUnloadedPreferredDipHeightAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getUnloadedPreferredDipHeightAttributeDefinition());
    }

    @Override
    public int getUnloadedPreferredDipHeight() {
        assert checkIsObjectManagerThread();
        return mUnloadedPreferredDipHeight;
    }

    /**
     * The clamp leaves every int as it is. For example, Integer.MIN_VALUE stays Integer.MIN_VALUE,
     * so negative heights are also stored.
     */
    @Override
    public void setUnloadedPreferredDipHeight(int value) {
        assert checkIsObjectManagerThread();
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetUnloadedPreferredDipHeight(_validValue);
    }

    /**
     * Writes only on a real change, then calls the hook with the old height, then notifies height
     * listeners if this widget has any.
     */
    protected void doSetUnloadedPreferredDipHeight(int value) {
        assert BaseWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (value != mUnloadedPreferredDipHeight) {
            int _oldValue = mUnloadedPreferredDipHeight;
            mUnloadedPreferredDipHeight = value;
            unloadedPreferredDipHeightChanged(_oldValue);
            if (gUnloadedPreferredDipHeightListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gUnloadedPreferredDipHeightListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getUnloadedPreferredDipHeightAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called once per actual change with the previous height; empty here.
     */
    protected void unloadedPreferredDipHeightChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addUnloadedPreferredDipHeightListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        // Non-null listener and not-disposed widget are required; the height map and this widget's
        // list are created on first need.
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gUnloadedPreferredDipHeightListenersMap == null) {
            gUnloadedPreferredDipHeightListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gUnloadedPreferredDipHeightListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gUnloadedPreferredDipHeightListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeUnloadedPreferredDipHeightListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing from a widget that has no height list does nothing once assertions are off.
        assert BaseWidgetsModule.check(gUnloadedPreferredDipHeightListenersMap != null);
        if (gUnloadedPreferredDipHeightListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gUnloadedPreferredDipHeightListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gUnloadedPreferredDipHeightListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts at 100, the same as the width default.
     */
    protected int mUnloadedPreferredDipHeight = 100;
    private static HashMap<ContentLoadingWidgetBase,ValueChangedEventListenerList<Integer>>
        gUnloadedPreferredDipHeightListenersMap;

    @Override
    public BoolAttribute getIsLoadedAttribute() {
        assert checkIsObjectManagerThread();
        // New BoolAttribute per call, built from the loaded-flag definition.
        return new BoolAttribute(this, getDefinition().getIsLoadedAttributeDefinition());
    }

    @Override
    public boolean isLoaded() {
        assert checkIsObjectManagerThread();
        return mIsLoaded;
    }

    /**
     * Protected, and this class has no public setter for the flag. Only this class and its
     * subclasses change it, while outside code observes it through isLoaded or an isLoaded
     * listener.
     */
    protected void setIsLoaded(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsLoaded(value);
    }

    /**
     * A change from false to true fires one event with new value true and old value false. Setting
     * the current value again fires nothing and skips the hook.
     */
    protected void doSetIsLoaded(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mIsLoaded) {
            boolean _oldValue = mIsLoaded;
            mIsLoaded = value;
            isLoadedChanged(_oldValue);
            if (gIsLoadedListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsLoadedListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsLoadedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called once per actual change of the loaded flag with its previous value; empty here.
     */
    protected void isLoadedChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsLoadedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        // Listeners are stored per widget in the shared loaded-flag map, created on the first add
        // from any widget.
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIsLoadedListenersMap == null) {
            gIsLoadedListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsLoadedListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gIsLoadedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsLoadedListener(
        EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // As with the other properties, the guards keep removal without a prior add a no-op when
        // assertions are off.
        assert BaseWidgetsModule.check(gIsLoadedListenersMap != null);
        if (gIsLoadedListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsLoadedListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsLoadedListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * A new widget reports not loaded until a subclass sets the flag.
     */
    protected boolean mIsLoaded = false;
    private static HashMap<ContentLoadingWidgetBase,ValueChangedEventListenerList<Boolean>>
        gIsLoadedListenersMap;

    @Override
    public BoolAttribute getShouldLoadContentWhenAttachedToDisplayAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldLoadContentWhenAttachedToDisplayAttributeDefinition());
    }

    @Override
    public boolean shouldLoadContentWhenAttachedToDisplay() {
        assert checkIsObjectManagerThread();
        return mShouldLoadContentWhenAttachedToDisplay;
    }

    @Override
    public void setShouldLoadContentWhenAttachedToDisplay(boolean value) {
        assert checkIsObjectManagerThread();
        // Public, unlike the loaded flag's setter; the change-only check, hook and events are in
        // doSetShouldLoadContentWhenAttachedToDisplay.
        doSetShouldLoadContentWhenAttachedToDisplay(value);
    }

    protected void doSetShouldLoadContentWhenAttachedToDisplay(boolean value) {
        assert checkIsObjectManagerThread();
        // Equal values return early, so repeated calls with the same flag notify no one.
        if (value != mShouldLoadContentWhenAttachedToDisplay) {
            boolean _oldValue = mShouldLoadContentWhenAttachedToDisplay;
            mShouldLoadContentWhenAttachedToDisplay = value;
            shouldLoadContentWhenAttachedToDisplayChanged(_oldValue);
            if (gShouldLoadContentWhenAttachedToDisplayListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldLoadContentWhenAttachedToDisplayListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldLoadContentWhenAttachedToDisplayAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called once per actual change with the previous flag; empty here.
     */
    protected void shouldLoadContentWhenAttachedToDisplayChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldLoadContentWhenAttachedToDisplayListener(
        EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Same lazy per-widget list creation as the other properties, in this property's own map.
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gShouldLoadContentWhenAttachedToDisplayListenersMap == null) {
            gShouldLoadContentWhenAttachedToDisplayListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldLoadContentWhenAttachedToDisplayListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldLoadContentWhenAttachedToDisplayListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldLoadContentWhenAttachedToDisplayListener(
        EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // The assertion expects a prior add; the guards below keep a stray removal from throwing
        // when assertions are off.
        assert BaseWidgetsModule.check(gShouldLoadContentWhenAttachedToDisplayListenersMap != null);
        if (gShouldLoadContentWhenAttachedToDisplayListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldLoadContentWhenAttachedToDisplayListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldLoadContentWhenAttachedToDisplayListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to false, so nothing in this class turns it on until the setter is called.
     */
    protected boolean mShouldLoadContentWhenAttachedToDisplay = false;
    private static HashMap<ContentLoadingWidgetBase,ValueChangedEventListenerList<Boolean>>
        gShouldLoadContentWhenAttachedToDisplayListenersMap;

    @Override
    public Int32Attribute getReloadWhenShowIfContentOlderThanTimeInMsAttribute() {
        assert checkIsObjectManagerThread();
        // New Int32Attribute per call, built from the reload-threshold definition.
        return new Int32Attribute(this, getDefinition().getReloadWhenShowIfContentOlderThanTimeInMsAttributeDefinition());
    }

    @Override
    public int getReloadWhenShowIfContentOlderThanTimeInMs() {
        assert checkIsObjectManagerThread();
        return mReloadWhenShowIfContentOlderThanTimeInMs;
    }

    @Override
    public void setReloadWhenShowIfContentOlderThanTimeInMs(int value) {
        assert checkIsObjectManagerThread();
        // Clamping to the full int range leaves each value unchanged, so -1, 0 and large values
        // are all stored exactly as given.
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetReloadWhenShowIfContentOlderThanTimeInMs(_validValue);
    }

    /**
     * Writes only on a real change. For example, going from -1 to 5000 calls the hook with -1,
     * then fires listeners with 5000 and -1.
     */
    protected void doSetReloadWhenShowIfContentOlderThanTimeInMs(int value) {
        assert BaseWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (value != mReloadWhenShowIfContentOlderThanTimeInMs) {
            int _oldValue = mReloadWhenShowIfContentOlderThanTimeInMs;
            mReloadWhenShowIfContentOlderThanTimeInMs = value;
            reloadWhenShowIfContentOlderThanTimeInMsChanged(_oldValue);
            if (gReloadWhenShowIfContentOlderThanTimeInMsListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gReloadWhenShowIfContentOlderThanTimeInMsListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getReloadWhenShowIfContentOlderThanTimeInMsAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Called once per actual change with the previous threshold; empty here.
     */
    protected void reloadWhenShowIfContentOlderThanTimeInMsChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addReloadWhenShowIfContentOlderThanTimeInMsListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        // Non-null listener and not-disposed widget are required; this property's map and list are
        // created on first need.
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gReloadWhenShowIfContentOlderThanTimeInMsListenersMap == null) {
            gReloadWhenShowIfContentOlderThanTimeInMsListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gReloadWhenShowIfContentOlderThanTimeInMsListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gReloadWhenShowIfContentOlderThanTimeInMsListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeReloadWhenShowIfContentOlderThanTimeInMsListener(
        EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing the last listener drops this widget's entry, so dispose finds nothing left to
        // remove for it.
        assert BaseWidgetsModule.check(gReloadWhenShowIfContentOlderThanTimeInMsListenersMap != null);
        if (gReloadWhenShowIfContentOlderThanTimeInMsListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gReloadWhenShowIfContentOlderThanTimeInMsListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gReloadWhenShowIfContentOlderThanTimeInMsListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts at -1, and the setters accept any int, negatives included.
     */
    protected int mReloadWhenShowIfContentOlderThanTimeInMs = -1;
    /**
     * Shared across instances like the other five listener maps and cleared of this widget by
     * dispose.
     */
    private static HashMap<ContentLoadingWidgetBase,ValueChangedEventListenerList<Integer>>
        gReloadWhenShowIfContentOlderThanTimeInMsListenersMap;

    /**
     * Builds a new Operation on every call, pairing this widget with the reload operation
     * definition from the class definition.
     */
    @Override
    public Operation getReloadOperation() {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getReloadOperationDefinition());
    }

    /**
     * Subclasses provide the reload behaviour; this class only exposes it and its Operation
     * wrapper.
     */
    @Override
    public abstract void reload();

    /**
     * Adds no checks beyond the parent's. The rules this class keeps, such as a non-null location,
     * are asserted in the setters instead.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}

/*
 * Holds the five arrow properties (orientation, arrow size in DIPs, the start and end head flags,
 * and the arrow color style) and reports changes to them. Each public setter forwards to a
 * protected doSet method. That method does nothing when the value is unchanged; otherwise it
 * stores the value, calls a protected change hook that subclasses override, and then notifies
 * listeners. Listeners live in static HashMaps keyed by widget instance and created on first use,
 * so a widget without listeners needs no extra storage. A widget's entry is dropped when its last
 * listener is removed or the widget is disposed. Every accessor asserts it runs on the object
 * manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.IArrowWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

/**
 * Displays an arrow.
 */
public abstract class ArrowWidgetBase extends Widget implements IArrowWidgetBase {

    /**
     * Does no setup itself; ArrowWidget.create runs the init methods afterwards.
     */
    protected ArrowWidgetBase() {}

    /**
     * Every property gets its value from its field initializer, so nothing remains to set up here.
     * ArrowWidget.initArrowWidget still calls this after initWidget.
     */
    protected final void initArrowWidgetProperties() {}

    @Override
    public void dispose() {

        // Disposing twice is a contract error under assertions.
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Remove the listeners for the properties' changes
        if (gIsHorizontalListenersMap != null) {
            gIsHorizontalListenersMap.remove(this);
        }
        if (gArrowSizeListenersMap != null) {
            gArrowSizeListenersMap.remove(this);
        }
        if (gShouldHaveArrowAtStartListenersMap != null) {
            gShouldHaveArrowAtStartListenersMap.remove(this);
        }
        if (gShouldHaveArrowAtEndListenersMap != null) {
            gShouldHaveArrowAtEndListenersMap.remove(this);
        }
        if (gArrowColorListenersMap != null) {
            gArrowColorListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public ArrowWidget clone() {
        // Copying is delegated to ObjectCloner. The instance is cast to ArrowWidget to give the
        // result that type.
        return new ObjectCloner().<com.drarovan.widget.base.ArrowWidget>cloneObject((ArrowWidget) this);
    }

    @Override
    public ArrowWidgetClass<? extends ArrowWidget> getDefinition() {
        // Every instance returns the same class definition, which supplies the attribute and
        // relationship definitions used by the handles below.
        return ArrowWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public BoolAttribute getIsHorizontalAttribute() {

        assert checkIsObjectManagerThread();

        // A new attribute handle is built on each call, pairing this widget with the isHorizontal
        // definition. It is what listeners receive as the changed attribute.
        return new BoolAttribute(this, getDefinition().getIsHorizontalAttributeDefinition());
    }

    @Override
    public boolean isHorizontal() {

        assert checkIsObjectManagerThread();

        return mIsHorizontal;
    }

    @Override
    public void setIsHorizontal(boolean value) {

        assert checkIsObjectManagerThread();

        // Every write goes through doSetIsHorizontal, which holds the change detection, the hook
        // call and the notification.
        doSetIsHorizontal(value);
    }

    protected void doSetIsHorizontal(boolean value) {

        assert checkIsObjectManagerThread();

        // Setting the current value is a no-op: the hook is not called and no event fires.
        // Example: on a default widget (true), setIsHorizontal(false) stores false, calls the
        // hook, and fires (attribute, false, true).
        if (value != mIsHorizontal) {
            boolean _oldValue = mIsHorizontal;

            mIsHorizontal = value;

            // The hook runs before the listeners, so ArrowWidget's layout invalidation has already
            // happened when listeners see the new value.
            isHorizontalChanged(_oldValue);
            if (gIsHorizontalListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute handle is only built when this widget actually has listeners.
                    final BoolAttribute _attribute = getIsHorizontalAttribute();
                    _listeners.<ArrowWidgetBase>fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isHorizontalChanged(boolean oldValue) {

        // Empty hook called after the field changes and before listeners; ArrowWidget overrides it
        // to invalidate layout.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Listeners cannot be added to a disposed widget under assertions, which keeps dispose's
        // cleanup final.
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIsHorizontalListenersMap == null) {
            // The map is created lazily, on the first listener added to any instance.
            gIsHorizontalListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
        // Each widget gets its own list the first time one of its listeners is added.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsHorizontalListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert checkIsObjectManagerThread();
        // Removing with no map yet is a contract error under assertions. With assertions off, the
        // null checks make it a no-op, as they do for a widget with no list.
        assert BaseWidgetsModule.check(gIsHorizontalListenersMap != null);

        if (gIsHorizontalListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Dropping the emptied list keeps the map limited to widgets that currently have
                // listeners.
                if (_listeners.getListenerCount() == 0) {
                    gIsHorizontalListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Indicates if the arrow widget should be horizontal.
     */
    protected boolean mIsHorizontal = true;

    /**
     * {@link java.util.HashMap} that maps some instances of {@link com.drarovan.widget.base.ArrowWidgetBase} to the
     * listeners that are interested by changes of their {@code isHorizontal} property. Most of the instances of {@link
     * com.drarovan.widget.base.ArrowWidgetBase} aren't referenced by any entry in this {@link java.util.HashMap}.
     */
    private static HashMap<ArrowWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizontalListenersMap;

    @Override
    public Int32Attribute getArrowSizeAttribute() {

        assert checkIsObjectManagerThread();

        // A fresh handle for the arrowSize definition, passed to listeners as the changed
        // attribute.
        return new Int32Attribute(this, getDefinition().getArrowSizeAttributeDefinition());
    }

    @Override
    public int getArrowSize() {

        assert checkIsObjectManagerThread();

        return mArrowSize;
    }

    @Override
    public void setArrowSize(int value) {

        assert checkIsObjectManagerThread();

        // The clamp bounds are the full int range, so any int passes through unchanged. Zero and
        // negative sizes are stored as given.
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetArrowSize(_validValue);
    }

    protected void doSetArrowSize(int value) {

        // These assertions restate the range that setArrowSize applies.
        assert BaseWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // An unchanged size skips the hook and the events. Example: on a default widget,
        // setArrowSize(10) does nothing, while setArrowSize(16) fires (attribute, 16, 10).
        if (value != mArrowSize) {
            int _oldValue = mArrowSize;

            mArrowSize = value;

            // ArrowWidget's override invalidates layout and repaints before any listener is told.
            arrowSizeChanged(_oldValue);
            if (gArrowSizeListenersMap != null) {
                final ValueChangedEventListenerList<Integer> _listeners = gArrowSizeListenersMap.get(this);
                if (_listeners != null) {
                    final Int32Attribute _attribute = getArrowSizeAttribute();
                    _listeners.<ArrowWidgetBase>fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void arrowSizeChanged(int oldValue) {

        // Empty hook called between storing the new size and notifying listeners.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addArrowSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener) {

        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gArrowSizeListenersMap == null) {
            // Lazily created, like the isHorizontal map, and shared by all instances.
            gArrowSizeListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Integer> _listeners = gArrowSizeListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gArrowSizeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeArrowSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener) {

        assert checkIsObjectManagerThread();
        // Same contract as removeIsHorizontalListener: asserted under assertions, a tolerated
        // no-op otherwise.
        assert BaseWidgetsModule.check(gArrowSizeListenersMap != null);

        if (gArrowSizeListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = gArrowSizeListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // Keeps only widgets with live arrowSize listeners in the map.
                    gArrowSizeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * The arrow's size in DIPs
     */
    protected int mArrowSize = 10;

    /**
     * {@link java.util.HashMap} that maps some instances of {@link com.drarovan.widget.base.ArrowWidgetBase} to the
     * listeners that are interested by changes of their {@code arrowSize} property. Most of the instances of {@link
     * com.drarovan.widget.base.ArrowWidgetBase} aren't referenced by any entry in this {@link java.util.HashMap}.
     */
    private static HashMap<ArrowWidgetBase, ValueChangedEventListenerList<Integer>> gArrowSizeListenersMap;

    @Override
    public BoolAttribute getShouldHaveArrowAtStartAttribute() {

        assert checkIsObjectManagerThread();

        // A fresh handle for the shouldHaveArrowAtStart definition, used as the event's attribute.
        return new BoolAttribute(this, getDefinition().getShouldHaveArrowAtStartAttributeDefinition());
    }

    @Override
    public boolean shouldHaveArrowAtStart() {

        assert checkIsObjectManagerThread();

        return mShouldHaveArrowAtStart;
    }

    @Override
    public void setShouldHaveArrowAtStart(boolean value) {

        assert checkIsObjectManagerThread();

        doSetShouldHaveArrowAtStart(value);
    }

    protected void doSetShouldHaveArrowAtStart(boolean value) {

        assert checkIsObjectManagerThread();

        // The start flag defaults to false, so setShouldHaveArrowAtStart(true) on a new widget is
        // a real change and fires (attribute, true, false).
        if (value != mShouldHaveArrowAtStart) {
            boolean _oldValue = mShouldHaveArrowAtStart;

            mShouldHaveArrowAtStart = value;

            // Runs before listeners are notified, the same order as the other properties.
            shouldHaveArrowAtStartChanged(_oldValue);
            if (gShouldHaveArrowAtStartListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShouldHaveArrowAtStartListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShouldHaveArrowAtStartAttribute();
                    _listeners.<ArrowWidgetBase>fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void shouldHaveArrowAtStartChanged(boolean oldValue) {

        // Empty hook for the start flag, available for subclasses to override.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldHaveArrowAtStartListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gShouldHaveArrowAtStartListenersMap == null) {
            // Created on the first start-flag listener added to any instance.
            gShouldHaveArrowAtStartListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gShouldHaveArrowAtStartListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldHaveArrowAtStartListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldHaveArrowAtStartListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gShouldHaveArrowAtStartListenersMap != null);

        if (gShouldHaveArrowAtStartListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldHaveArrowAtStartListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // Removes the widget's entry once its last start-flag listener is gone.
                    gShouldHaveArrowAtStartListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Indicates if the arrow widget should have an arrow pointing to its first edge.
     */
    protected boolean mShouldHaveArrowAtStart = false;

    /**
     * {@link java.util.HashMap} that maps some instances of {@link com.drarovan.widget.base.ArrowWidgetBase} to the
     * listeners that are interested by changes of their {@code shouldHaveArrowAtStart} property. Most of the instances
     * of {@link com.drarovan.widget.base.ArrowWidgetBase} aren't referenced by any entry in this {@link java.util.HashMap}.
     */
    private static HashMap<ArrowWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldHaveArrowAtStartListenersMap;

    @Override
    public BoolAttribute getShouldHaveArrowAtEndAttribute() {

        assert checkIsObjectManagerThread();

        // A fresh handle for the shouldHaveArrowAtEnd definition, used as the event's attribute.
        return new BoolAttribute(this, getDefinition().getShouldHaveArrowAtEndAttributeDefinition());
    }

    @Override
    public boolean shouldHaveArrowAtEnd() {

        assert checkIsObjectManagerThread();

        return mShouldHaveArrowAtEnd;
    }

    @Override
    public void setShouldHaveArrowAtEnd(boolean value) {

        assert checkIsObjectManagerThread();

        doSetShouldHaveArrowAtEnd(value);
    }

    protected void doSetShouldHaveArrowAtEnd(boolean value) {

        assert checkIsObjectManagerThread();

        // The end flag defaults to true, so setShouldHaveArrowAtEnd(true) on a new widget is a
        // no-op and fires nothing.
        if (value != mShouldHaveArrowAtEnd) {
            boolean _oldValue = mShouldHaveArrowAtEnd;

            mShouldHaveArrowAtEnd = value;

            // Runs before listeners are notified, the same order as the other properties.
            shouldHaveArrowAtEndChanged(_oldValue);
            if (gShouldHaveArrowAtEndListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShouldHaveArrowAtEndListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShouldHaveArrowAtEndAttribute();
                    _listeners.<ArrowWidgetBase>fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void shouldHaveArrowAtEndChanged(boolean oldValue) {

        // Empty hook for the end flag, available for subclasses to override.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldHaveArrowAtEndListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gShouldHaveArrowAtEndListenersMap == null) {
            // Created on the first end-flag listener added to any instance.
            gShouldHaveArrowAtEndListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> _listeners = gShouldHaveArrowAtEndListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gShouldHaveArrowAtEndListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldHaveArrowAtEndListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gShouldHaveArrowAtEndListenersMap != null);

        if (gShouldHaveArrowAtEndListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldHaveArrowAtEndListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // Removes the widget's entry once its last end-flag listener is gone.
                    gShouldHaveArrowAtEndListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Indicates if the arrow widget should have an arrow pointing to its last edge.
     */
    protected boolean mShouldHaveArrowAtEnd = true;

    /**
     * {@link java.util.HashMap} that maps some instances of {@link com.drarovan.widget.base.ArrowWidgetBase} to the
     * listeners that are interested by changes of their {@code shouldHaveArrowAtEnd} property. Most of the instances of
     * {@link com.drarovan.widget.base.ArrowWidgetBase} aren't referenced by any entry in this {@link java.util.HashMap}.
     */
    private static HashMap<ArrowWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldHaveArrowAtEndListenersMap;

    @Override
    public ColorStyle getArrowColor() {

        assert checkIsObjectManagerThread();
        // Returns the stored style, which is null when no color has been set; ArrowWidget then
        // paints in black.
        return mArrowColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getArrowColorRelationship() {

        assert checkIsObjectManagerThread();
        // A new relationship handle on each call, pairing this widget with the arrowColor
        // relationship definition.
        return new OneToOneRelationship<ColorStyle>(this, getDefinition().getArrowColorRelationshipDefinition());
    }

    @Override
    public void setArrowColor(IColorStyle value) {

        assert checkIsObjectManagerThread();
        // The cast below needs the concrete ColorStyle type. With assertions off, any other
        // IColorStyle implementation fails with ClassCastException at the cast instead.
        assert BaseWidgetsModule.check(value == null || value instanceof ColorStyle);

        assert checkIsObjectManagerThread();
        doSetArrowColor((com.drarovan.widget.theme.ColorStyle) value);
    }

    protected void doSetArrowColor(com.drarovan.widget.theme.ColorStyle value) {

        assert value == null || value instanceof com.drarovan.widget.theme.ColorStyle;
        assert checkIsObjectManagerThread();

        // Ownership comes from the relationship definition. Only with STRONG ownership does the
        // widget become the style's parent and release the previous one.
        final boolean _isStrong = (getDefinition().getArrowColorRelationshipDefinition()
                .getOwnership() == Ownership.STRONG);
        // Change is detected with equals, so an equal but distinct style is ignored and null to
        // null is a no-op. Going from a style to null counts as a change, since equals returns
        // false for null under its contract.
        if ((mArrowColor == null && value != null) || (mArrowColor != null && !mArrowColor.equals(value))) {
            ColorStyle _oldValue = mArrowColor;

            mArrowColor = value;

            if (value != null && _isStrong) {
                // The new style is attached to this widget and reported as a descendant before the
                // hook and the listeners run, so both already see it owned.
                value.setParentRelationship(getDefinition().getArrowColorRelationshipDefinition(), this);
                descendantAdded(value);
            }

            arrowColorChanged(_oldValue);
            if (gArrowColorListenersMap != null) {
                final ValueChangedEventListenerList<ColorStyle> _listeners = gArrowColorListenersMap.get(this);
                if (_listeners != null) {
                    // The relationship handle is only built when this widget has arrowColor
                    // listeners.
                    final OneToOneRelationship<ColorStyle> _relationship = new OneToOneRelationship<
                            com.drarovan.widget.theme.ColorStyle>(this,
                            getDefinition().getArrowColorRelationshipDefinition());
                    _listeners.<ArrowWidgetBase>fireValueChanged(_relationship, value, _oldValue);
                }
            }

            // The old style is detached only after the listeners have been notified, so during
            // notification it still has this widget as its parent.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void arrowColorChanged(com.drarovan.widget.theme.ColorStyle oldValue) {

        // Empty hook called after the new style is stored and attached, and before listeners.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addArrowColorListener(EventListener<? super ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {

        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gArrowColorListenersMap == null) {
            // Created on the first arrowColor listener added to any instance.
            gArrowColorListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gArrowColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>();
            gArrowColorListenersMap.put(this, _listeners);
        }
        // The raw cast bridges the listener's IColorStyle event type and the list's ColorStyle
        // element type.
        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeArrowColorListener(EventListener<? super ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {

        // Unlike the other remove methods, a null listener is also rejected under assertions.
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gArrowColorListenersMap != null);

        if (gArrowColorListenersMap != null) {
            final ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gArrowColorListenersMap.get(
                    this);
            if (_listeners != null) {
                // The same raw cast as in addArrowColorListener, so the listener can be matched
                // against the stored entries.
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gArrowColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariant()
            throws InvariantFailedException {

        // Only the inherited checks run; this class adds no invariant of its own.
        super.checkInvariant();
    }

    /**
     * The color type to be used for the arrow.
     */
    protected com.drarovan.widget.theme.ColorStyle mArrowColor;

    /**
     * {@link java.util.HashMap} that maps some instances of {@link com.drarovan.widget.base.ArrowWidgetBase} to the
     * listeners that are interested by changes of their {@code arrowColor} property. Most of the instances of {@link
     * com.drarovan.widget.base.ArrowWidgetBase} aren't referenced by any entry in this {@link java.util.HashMap}.
     */
    private static HashMap<ArrowWidgetBase, ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>> gArrowColorListenersMap;
}

/*
 * Holds the state of a two-pane splitter widget: orientation, two child widgets, two splitter
 * widths, resize and quantization modes, a requested and an actual splitter position, and
 * auto-hide and hidden flags for each pane. Every property follows one path: a public setter,
 * sometimes after normalizing the value or handing it to an automated value, calls a protected
 * doSet method that compares with the stored field, stores the new value, runs an overridable
 * changed hook and then notifies that property's listeners. Property listener lists live in
 * class-wide static maps keyed by widget instance; each map is created on the first add, and an
 * entry is pruned when its list empties or the widget is disposed. The started and finished
 * adjusting events keep their listener lists in instance fields and also report each event through
 * signalFired.
 */
package com.drarovan.widget.splitter;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.splitter.event.SplitterWidgetFinishedAdjustingEvent;
import com.drarovan.widget.splitter.event.SplitterWidgetStartedAdjustingEvent;
import com.drarovan.widget.splitter.iface.ISplitterWidget;
import com.drarovan.widget.splitter.iface.ISplitterWidgetBase;

import java.util.HashMap;

/**
 * Abstract base for the splitter; clone and the adjusting-event helpers cast this to
 * SplitterWidget and ISplitterWidget, so a runtime object of any other subclass would raise
 * ClassCastException on those paths.
 */
public abstract class SplitterWidgetBase extends Widget implements ISplitterWidgetBase {
    /**
     * Does no work; the fields take their declared defaults, and the orientation can then be
     * seeded through initSplitterWidgetProperties.
     */
    protected SplitterWidgetBase() {
    }

    /**
     * Writes the field directly instead of calling doSetIsHorizontal, so isHorizontalChanged is
     * not run either, and the final modifier stops subclasses from changing that. It also skips
     * the thread assertion that the public setter makes.
     */
    protected final void initSplitterWidgetProperties(boolean isHorizontal) {
        mIsHorizontal = isHorizontal; // don't fire listeners or mark dirty
    }

    /**
     * Drops this widget's entry from each of the thirteen static property listener maps before the
     * base class disposes, so those class-wide maps no longer refer to it. The adjusting-event
     * listener lists are instance fields and are left as they are.
     */
    public void dispose() {
        // Disposing twice trips this check when assertions are enabled; with assertions off the
        // method runs again, and each map removal is then a no-op.
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        // A null map means no listener for this property was ever added on any widget, so there is
        // nothing to remove; the same guard repeats for every map below.
        if (gIsHorizontalListenersMap != null) {
            gIsHorizontalListenersMap.remove(this);
        }
        if (gFirstWidgetListenersMap != null) {
            gFirstWidgetListenersMap.remove(this);
        }
        if (gSecondWidgetListenersMap != null) {
            gSecondWidgetListenersMap.remove(this);
        }
        if (gSplitterWidthListenersMap != null) {
            gSplitterWidthListenersMap.remove(this);
        }
        if (gHiddenSplitterWidthListenersMap != null) {
            gHiddenSplitterWidthListenersMap.remove(this);
        }
        if (gResizeModeListenersMap != null) {
            gResizeModeListenersMap.remove(this);
        }
        if (gQuantizationModeListenersMap != null) {
            gQuantizationModeListenersMap.remove(this);
        }
        if (gSplitterPositionListenersMap != null) {
            gSplitterPositionListenersMap.remove(this);
        }
        if (gActualSplitterPositionListenersMap != null) {
            gActualSplitterPositionListenersMap.remove(this);
        }
        if (gIsFirstWidgetAutoHideableListenersMap != null) {
            gIsFirstWidgetAutoHideableListenersMap.remove(this);
        }
        if (gIsSecondWidgetAutoHideableListenersMap != null) {
            gIsSecondWidgetAutoHideableListenersMap.remove(this);
        }
        if (gIsFirstWidgetHiddenListenersMap != null) {
            gIsFirstWidgetHiddenListenersMap.remove(this);
        }
        if (gIsSecondWidgetHiddenListenersMap != null) {
            gIsSecondWidgetHiddenListenersMap.remove(this);
        }
        // The base class disposes last, after all of this class's static state has been released.
        super.dispose();
    }

    /**
     * ObjectCloner produces the copy; the cast means this only works when the runtime object is a
     * SplitterWidget.
     */
    public SplitterWidget clone() {
        return new ObjectCloner().cloneObject((SplitterWidget)this);
    }

    /**
     * Every attribute, relationship and signal accessor below derives its descriptor from this
     * single shared class definition.
     */
    public SplitterWidgetClass<? extends SplitterWidget> getDefinition() {
        return SplitterWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Builds a new attribute wrapper on every call, pairing this widget with the orientation
     * descriptor; callers get a fresh object each time, never a cached one.
     */
    public BoolAttribute getIsHorizontalAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsHorizontalAttributeDefinition());
    }

    /**
     * Returns the stored field directly; the default is false until a setter or
     * initSplitterWidgetProperties changes it.
     */
    public boolean isHorizontal() {
        assert checkIsObjectManagerThread();
        return mIsHorizontal;
    }

    /**
     * Unlike the position and hidden-flag setters, this one never consults an automated value and
     * goes straight to doSetIsHorizontal.
     */
    public void setIsHorizontal(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsHorizontal(value);
    }

    /**
     * Does nothing when the value equals the stored one, so neither the hook nor the listeners run
     * for a repeated value. For example, setting true while already true returns at once, while
     * setting false then notifies with new false and old true.
     */
    protected void doSetIsHorizontal(boolean value) {
    	assert checkIsObjectManagerThread();
        if (value != mIsHorizontal) {
            boolean _oldValue = mIsHorizontal;
            mIsHorizontal = value;
            // The hook runs after the field is updated and before listeners are told, so an
            // override sees the new state in the field and the previous state in oldValue.
            isHorizontalChanged(_oldValue);
            // Both the map and this widget's entry can be absent; the attribute wrapper is only
            // built when at least one listener list exists to receive it.
            if (gIsHorizontalListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsHorizontalAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty extension point called by doSetIsHorizontal after each real change; subclasses
     * override it to react to a new orientation.
     */
    protected void isHorizontalChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * A non-null listener is required and the widget must not be disposed, both asserted. The map
     * is created lazily on the first add for any widget and is never set back to null afterwards.
     */
    public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gIsHorizontalListenersMap == null) {
            gIsHorizontalListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        // Looks up this widget's own list in the shared map, creating and storing it on the first
        // add, so each widget's listeners stay separate.
        ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsHorizontalListenersMap.put(this, _listeners);
        }
        // Adding the same listener twice is handled by ValueChangedEventListenerList, not here.
        _listeners.addListener(listener);
    }

    /**
     * Removes one listener and, once this widget's list reaches zero entries, drops the whole
     * entry from the map, so a later get(this) returning null means no listeners are registered.
     */
    public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Calling remove before any add on any widget trips this assertion when enabled; with
        // assertions off the null check below makes the call a no-op.
        assert SplitterWidgetModule.check(gIsHorizontalListenersMap != null);
        if (gIsHorizontalListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Pruning the empty list keeps doSetIsHorizontal from building an attribute
                // wrapper and firing into an empty list.
                if (_listeners.getListenerCount() == 0) {
                    gIsHorizontalListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shared by all instances and keyed by widget; dispose and the remove method are the only
     * places an entry leaves the map.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizontalListenersMap;
    /**
     * Plain storage for the orientation; read by isHorizontal and changed through
     * doSetIsHorizontal or initSplitterWidgetProperties.
     */
    protected boolean mIsHorizontal = false;
    /**
     * Returns the child held in the first pane, or null when none has been set.
     */
    public Widget getFirstWidget() {
        assert checkIsObjectManagerThread();
        return mFirstWidget;
    }

    /**
     * Each call builds a new relationship wrapper from this widget and the first-widget
     * relationship descriptor.
     */
    public OneToOneRelationship<? extends Widget> getFirstWidgetRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<Widget>(this, getDefinition().getFirstWidgetRelationshipDefinition());
    }

    /**
     * Accepts the interface type but asserts the value is a Widget or null; the cast below would
     * raise ClassCastException for any other IWidget.
     */
    public void setFirstWidget(IWidget value) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(value == null || value instanceof Widget);
        assert checkIsObjectManagerThread();
        doSetFirstWidget((Widget)value);
    }

    /**
     * Replaces the first child and keeps parent links in step: the new child gets this splitter as
     * parent, listeners are notified, and only then is the old child detached.
     */
    protected void doSetFirstWidget(Widget value) {
        assert value == null || value instanceof Widget;
        assert checkIsObjectManagerThread();
        // Counts as a change when going from null to a widget, or when the stored widget is not
        // equal to the new value, which includes clearing it to null. Both null, or an equal
        // widget, leaves everything untouched.
        if (((mFirstWidget == null) && (value != null)) || ((mFirstWidget != null) && !mFirstWidget.equals(value))) {
            Widget _oldValue = mFirstWidget;
            mFirstWidget = value;
            // Clearing the slot with null attaches nothing and reports no added descendant; only
            // the old child, if any, is detached below.
            if (value != null) {
                // The parent link names the first-widget relationship, so the child records which
                // slot of this splitter holds it.
                value.setParentRelationship(getDefinition().getFirstWidgetRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // The hook sees the new child already attached and the old child still holding its
            // parent link.
            firstWidgetChanged(_oldValue);
            if (gFirstWidgetListenersMap != null) {
                ValueChangedEventListenerList<Widget> _listeners = gFirstWidgetListenersMap.get(this);
                if (_listeners != null) {
                    // Listeners receive a fresh relationship wrapper together with the new and old
                    // children.
                    OneToOneRelationship<Widget> _relationship = new OneToOneRelationship<Widget>(this, getDefinition().getFirstWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // Detaching happens after hook and listeners have run, so during notification the
            // replaced child still reports this splitter as its parent.
            if (_oldValue != null) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty extension point invoked once per real change of the first child, with the replaced
     * child or null.
     */
    protected void firstWidgetChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The listener takes events typed on IWidget while the stored list is typed on Widget; the raw
     * cast at the add call bridges that generic mismatch.
     */
    public void addFirstWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gFirstWidgetListenersMap == null) {
            gFirstWidgetListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Widget>>();
        }
        ValueChangedEventListenerList<Widget> _listeners = gFirstWidgetListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Widget>();
            gFirstWidgetListenersMap.put(this, _listeners);
        }
        // Raw cast needed because EventListener of a super of ValueChangedEvent of IWidget is not
        // assignable to the list's Widget-typed parameter.
        _listeners.addListener((EventListener)listener);
    }

    /**
     * Unlike the scalar remove methods, this one also asserts a non-null listener; once the list
     * is empty the entry is pruned from the map.
     */
    public void removeFirstWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gFirstWidgetListenersMap != null);
        if (gFirstWidgetListenersMap != null) {
            ValueChangedEventListenerList<Widget> _listeners = gFirstWidgetListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener)listener);
                if (_listeners.getListenerCount() == 0) {
                    gFirstWidgetListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of first-child listeners, keyed by widget instance and created on the first
     * add.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Widget>> gFirstWidgetListenersMap;
    /**
     * The current first child; changed only through doSetFirstWidget so that parent links stay
     * consistent.
     */
    protected Widget mFirstWidget;
    /**
     * Returns the child in the second pane, or null; doSetSecondWidget mirrors the first-widget
     * logic using the second relationship descriptor.
     */
    public Widget getSecondWidget() {
        assert checkIsObjectManagerThread();
        return mSecondWidget;
    }

    public OneToOneRelationship<? extends Widget> getSecondWidgetRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<Widget>(this, getDefinition().getSecondWidgetRelationshipDefinition());
    }

    public void setSecondWidget(IWidget value) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(value == null || value instanceof Widget);
        assert checkIsObjectManagerThread();
        doSetSecondWidget((Widget)value);
    }

    /**
     * Same order as doSetFirstWidget: attach the new child, run the hook, notify, then detach the
     * old child.
     */
    protected void doSetSecondWidget(Widget value) {
        assert value == null || value instanceof Widget;
        assert checkIsObjectManagerThread();
        // An equal widget or a null-to-null write is not a change; for example, setting the
        // current child again does nothing.
        if (((mSecondWidget == null) && (value != null)) || ((mSecondWidget != null) && !mSecondWidget.equals(value))) {
            Widget _oldValue = mSecondWidget;
            mSecondWidget = value;
            if (value != null) {
                value.setParentRelationship(getDefinition().getSecondWidgetRelationshipDefinition(), this);
                descendantAdded(value);
            }
            secondWidgetChanged(_oldValue);
            if (gSecondWidgetListenersMap != null) {
                ValueChangedEventListenerList<Widget> _listeners = gSecondWidgetListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship<Widget> _relationship = new OneToOneRelationship<Widget>(this, getDefinition().getSecondWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // Detaching last means listeners still see the replaced child linked to this splitter.
            if (_oldValue != null) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void secondWidgetChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addSecondWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gSecondWidgetListenersMap == null) {
            gSecondWidgetListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Widget>>();
        }
        ValueChangedEventListenerList<Widget> _listeners = gSecondWidgetListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Widget>();
            gSecondWidgetListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener)listener);
    }

    public void removeSecondWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gSecondWidgetListenersMap != null);
        if (gSecondWidgetListenersMap != null) {
            ValueChangedEventListenerList<Widget> _listeners = gSecondWidgetListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener)listener);
                if (_listeners.getListenerCount() == 0) {
                    gSecondWidgetListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of second-child listeners, keyed by widget instance.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Widget>> gSecondWidgetListenersMap;
    protected Widget mSecondWidget;
    /**
     * New wrapper per call for the splitter width attribute descriptor.
     */
    public Int32Attribute getSplitterWidthAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getSplitterWidthAttributeDefinition());
    }

    public int getSplitterWidth() {
        assert checkIsObjectManagerThread();
        return mSplitterWidth;
    }

    /**
     * Passes the value through a clamp before storing it; no automated value is consulted for this
     * property.
     */
    public void setSplitterWidth(int value) {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        // The bounds are the full int range, so every value passes unchanged; for example, -5
        // reaches doSetSplitterWidth as -5.
        _validValue = Math.max(_validValue, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetSplitterWidth(_validValue);
    }

    /**
     * Stores the width and notifies only when it differs; for example, setting 10 on a fresh
     * widget does nothing because the default is already 10.
     */
    protected void doSetSplitterWidth(int value) {
        assert SplitterWidgetModule.check(value >= Integer.MIN_VALUE);
        assert SplitterWidgetModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Integer comparison, so any distinct value, including zero or a negative number, counts
        // as a change.
        if (value != mSplitterWidth) {
            int _oldValue = mSplitterWidth;
            mSplitterWidth = value;
            splitterWidthChanged(_oldValue);
            if (gSplitterWidthListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gSplitterWidthListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getSplitterWidthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook called after each real width change with the previous width.
     */
    protected void splitterWidthChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Lazily creates the shared width listener map and this widget's list, then adds the listener.
     */
    public void addSplitterWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gSplitterWidthListenersMap == null) {
            gSplitterWidthListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gSplitterWidthListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gSplitterWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes the listener and prunes this widget's entry once no width listeners remain.
     */
    public void removeSplitterWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gSplitterWidthListenersMap != null);
        if (gSplitterWidthListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gSplitterWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gSplitterWidthListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of splitter-width listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Integer>> gSplitterWidthListenersMap;
    /**
     * Starts at 10 on every new widget.
     */
    protected int mSplitterWidth = 10;
    /**
     * New wrapper per call for the hidden splitter width descriptor.
     */
    public Int32Attribute getHiddenSplitterWidthAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getHiddenSplitterWidthAttributeDefinition());
    }

    public int getHiddenSplitterWidth() {
        assert checkIsObjectManagerThread();
        return mHiddenSplitterWidth;
    }

    /**
     * Same flow as setSplitterWidth: a clamp over the full int range that leaves every value as
     * passed, then doSetHiddenSplitterWidth.
     */
    public void setHiddenSplitterWidth(int value) {
        assert checkIsObjectManagerThread();
        int _validValue = value;
        _validValue = Math.max(_validValue, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetHiddenSplitterWidth(_validValue);
    }

    /**
     * A separate width field, with its own listeners, from the ordinary splitter width; changing
     * one never touches the other.
     */
    protected void doSetHiddenSplitterWidth(int value) {
        assert SplitterWidgetModule.check(value >= Integer.MIN_VALUE);
        assert SplitterWidgetModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (value != mHiddenSplitterWidth) {
            int _oldValue = mHiddenSplitterWidth;
            mHiddenSplitterWidth = value;
            // Hook runs with the previous value before any listener is notified.
            hiddenSplitterWidthChanged(_oldValue);
            if (gHiddenSplitterWidthListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gHiddenSplitterWidthListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getHiddenSplitterWidthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void hiddenSplitterWidthChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addHiddenSplitterWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gHiddenSplitterWidthListenersMap == null) {
            gHiddenSplitterWidthListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Integer>>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gHiddenSplitterWidthListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            gHiddenSplitterWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeHiddenSplitterWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gHiddenSplitterWidthListenersMap != null);
        if (gHiddenSplitterWidthListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gHiddenSplitterWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gHiddenSplitterWidthListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of hidden-width listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Integer>> gHiddenSplitterWidthListenersMap;
    /**
     * Also starts at 10, the same default as the ordinary splitter width.
     */
    protected int mHiddenSplitterWidth = 10;
    /**
     * New wrapper per call for the resize mode descriptor.
     */
    public EnumAttribute<SplitterResizeMode> getResizeModeAttribute() {
        assert checkIsObjectManagerThread();
        return new EnumAttribute<SplitterResizeMode>(this, getDefinition().getResizeModeAttributeDefinition());
    }

    public SplitterResizeMode getResizeMode() {
        assert checkIsObjectManagerThread();
        return mResizeMode;
    }

    /**
     * Forwards directly to doSetResizeMode with no normalization or automated value.
     */
    public void setResizeMode(SplitterResizeMode value) {
        assert checkIsObjectManagerThread();
        doSetResizeMode(value);
    }

    /**
     * Changes the resize mode and notifies only when the new mode is not equal to the stored one.
     */
    protected void doSetResizeMode(SplitterResizeMode value) {
    	assert checkIsObjectManagerThread();
        // Null is not allowed: the comparison below calls equals on the value, so with assertions
        // off a null argument throws NullPointerException there.
        assert value != null;
        // Compared by equals; setting the mode already stored does nothing.
        if (!value.equals(mResizeMode)) {
            SplitterResizeMode _oldValue = mResizeMode;
            mResizeMode = value;
            resizeModeChanged(_oldValue);
            if (gResizeModeListenersMap != null) {
                ValueChangedEventListenerList<SplitterResizeMode> _listeners = gResizeModeListenersMap.get(this);
                if (_listeners != null) {
                    EnumAttribute<SplitterResizeMode> _attribute = getResizeModeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void resizeModeChanged(SplitterResizeMode oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addResizeModeListener(EventListener<? super ValueChangedEvent<SplitterResizeMode>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gResizeModeListenersMap == null) {
            gResizeModeListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<SplitterResizeMode>>();
        }
        ValueChangedEventListenerList<SplitterResizeMode> _listeners = gResizeModeListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<SplitterResizeMode>();
            gResizeModeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeResizeModeListener(EventListener<? super ValueChangedEvent<SplitterResizeMode>> listener) {
    	assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gResizeModeListenersMap != null);
        if (gResizeModeListenersMap != null) {
            ValueChangedEventListenerList<SplitterResizeMode> _listeners = gResizeModeListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gResizeModeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of resize-mode listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<SplitterResizeMode>> gResizeModeListenersMap;
    /**
     * Default mode for every new widget.
     */
    protected SplitterResizeMode mResizeMode = SplitterResizeMode.SPLITTER_SETS_FIRST_SIZE;
    /**
     * New wrapper per call for the quantization mode descriptor.
     */
    public EnumAttribute<SplitterQuantizationMode> getQuantizationModeAttribute() {
        assert checkIsObjectManagerThread();
        return new EnumAttribute<SplitterQuantizationMode>(this, getDefinition().getQuantizationModeAttributeDefinition());
    }

    public SplitterQuantizationMode getQuantizationMode() {
        assert checkIsObjectManagerThread();
        return mQuantizationMode;
    }

    public void setQuantizationMode(SplitterQuantizationMode value) {
        assert checkIsObjectManagerThread();
        doSetQuantizationMode(value);
    }

    /**
     * Same pattern as doSetResizeMode: non-null value, equals comparison, hook, then listeners.
     */
    protected void doSetQuantizationMode(SplitterQuantizationMode value) {
    	assert checkIsObjectManagerThread();
        // equals is called on the value next, so null throws NullPointerException when assertions
        // are disabled.
        assert value != null;
        if (!value.equals(mQuantizationMode)) {
            SplitterQuantizationMode _oldValue = mQuantizationMode;
            mQuantizationMode = value;
            quantizationModeChanged(_oldValue);
            if (gQuantizationModeListenersMap != null) {
                ValueChangedEventListenerList<SplitterQuantizationMode> _listeners = gQuantizationModeListenersMap.get(this);
                if (_listeners != null) {
                    EnumAttribute<SplitterQuantizationMode> _attribute = getQuantizationModeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void quantizationModeChanged(SplitterQuantizationMode oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addQuantizationModeListener(EventListener<? super ValueChangedEvent<SplitterQuantizationMode>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gQuantizationModeListenersMap == null) {
            gQuantizationModeListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<SplitterQuantizationMode>>();
        }
        ValueChangedEventListenerList<SplitterQuantizationMode> _listeners = gQuantizationModeListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<SplitterQuantizationMode>();
            gQuantizationModeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeQuantizationModeListener(EventListener<? super ValueChangedEvent<SplitterQuantizationMode>> listener) {
    	assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gQuantizationModeListenersMap != null);
        if (gQuantizationModeListenersMap != null) {
            ValueChangedEventListenerList<SplitterQuantizationMode> _listeners = gQuantizationModeListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gQuantizationModeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of quantization-mode listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<SplitterQuantizationMode>> gQuantizationModeListenersMap;
    /**
     * Default quantization mode for every new widget.
     */
    protected SplitterQuantizationMode mQuantizationMode = SplitterQuantizationMode.NO_QUANTIZATION;
    /**
     * New wrapper per call for the requested splitter position descriptor.
     */
    public DoubleAttribute getSplitterPositionAttribute() {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getSplitterPositionAttributeDefinition());
    }

    public double getSplitterPosition() {
        assert checkIsObjectManagerThread();
        return mSplitterPosition;
    }

    /**
     * Routes the write through an automated value when one is registered for this property;
     * otherwise it stores the position directly. The double is not clamped.
     */
    public void setSplitterPosition(double value) {
        assert checkIsObjectManagerThread();
        double _validValue = value;
        // The lookup key is the property's name; the result is cast to NumericValue so the double
        // can be written without boxing.
        NumericValue _automatedValue = (NumericValue)getAutomatedValue("splitter_position");
        if (_automatedValue != null) {
            // When the automated value exists but is not settable, the write is dropped and the
            // stored position stays as it was; doSetSplitterPosition is not called directly on
            // that path.
            if (_automatedValue.isSettable()) {
                _automatedValue.setDoubleValue(_validValue);
            }
        } else {
            doSetSplitterPosition(_validValue);
        }
    }

    /**
     * Stores the requested position and notifies when it differs from the stored one.
     */
    protected void doSetSplitterPosition(double value) {
        assert checkIsObjectManagerThread();
        // Primitive double comparison: -0.0 equals 0.0, so switching between them is not a change,
        // while NaN is unequal to everything, so each NaN write counts as a change and notifies.
        if (value != mSplitterPosition) {
            double _oldValue = mSplitterPosition;
            mSplitterPosition = value;
            splitterPositionChanged(_oldValue);
            if (gSplitterPositionListenersMap != null) {
                ValueChangedEventListenerList<Double> _listeners = gSplitterPositionListenersMap.get(this);
                if (_listeners != null) {
                    DoubleAttribute _attribute = getSplitterPositionAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void splitterPositionChanged(double oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addSplitterPositionListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gSplitterPositionListenersMap == null) {
            gSplitterPositionListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners = gSplitterPositionListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Double>();
            gSplitterPositionListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeSplitterPositionListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gSplitterPositionListenersMap != null);
        if (gSplitterPositionListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gSplitterPositionListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gSplitterPositionListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of requested-position listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Double>> gSplitterPositionListenersMap;
    /**
     * Requested position, starting at zero; kept separate from the actual position below.
     */
    protected double mSplitterPosition = 0;
    /**
     * New wrapper per call for the actual splitter position descriptor.
     */
    public Int64Attribute getActualSplitterPositionAttribute() {
        assert checkIsObjectManagerThread();
        return new Int64Attribute(this, getDefinition().getActualSplitterPositionAttributeDefinition());
    }

    public long getActualSplitterPosition() {
        assert checkIsObjectManagerThread();
        return mActualSplitterPosition;
    }

    /**
     * Protected, so only this class and its subclasses can write the actual position; outside code
     * can read it and listen to it.
     */
    protected void setActualSplitterPosition(long value) {
        assert checkIsObjectManagerThread();
        long _validValue = value;
        // The bounds are the full long range, so every value reaches doSetActualSplitterPosition
        // unchanged.
        _validValue = Math.max(_validValue, Long.MIN_VALUE);
        _validValue = Math.min(_validValue, Long.MAX_VALUE);
        doSetActualSplitterPosition(_validValue);
    }

    /**
     * Stores the actual position and notifies only on a real change; for example, writing 0 on a
     * fresh widget does nothing.
     */
    protected void doSetActualSplitterPosition(long value) {
        assert SplitterWidgetModule.check(value >= Long.MIN_VALUE);
        assert SplitterWidgetModule.check(value <= Long.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (value != mActualSplitterPosition) {
            long _oldValue = mActualSplitterPosition;
            mActualSplitterPosition = value;
            actualSplitterPositionChanged(_oldValue);
            if (gActualSplitterPositionListenersMap != null) {
                ValueChangedEventListenerList<Long> _listeners = gActualSplitterPositionListenersMap.get(this);
                if (_listeners != null) {
                    Int64Attribute _attribute = getActualSplitterPositionAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook called after each real change of the actual position.
     */
    protected void actualSplitterPositionChanged(long oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registers a listener for actual-position changes, creating the shared map and this widget's
     * list when needed.
     */
    public void addActualSplitterPositionListener(EventListener<? super ValueChangedEvent<Long>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gActualSplitterPositionListenersMap == null) {
            gActualSplitterPositionListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Long>>();
        }
        ValueChangedEventListenerList<Long> _listeners = gActualSplitterPositionListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Long>();
            gActualSplitterPositionListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeActualSplitterPositionListener(EventListener<? super ValueChangedEvent<Long>> listener) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gActualSplitterPositionListenersMap != null);
        if (gActualSplitterPositionListenersMap != null) {
            ValueChangedEventListenerList<Long> _listeners = gActualSplitterPositionListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gActualSplitterPositionListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of actual-position listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Long>> gActualSplitterPositionListenersMap;
    /**
     * Actual position as a long, starting at zero.
     */
    protected long mActualSplitterPosition = 0;
    /**
     * New wrapper per call for the first pane's auto-hide flag descriptor.
     */
    public BoolAttribute getIsFirstWidgetAutoHideableAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsFirstWidgetAutoHideableAttributeDefinition());
    }

    public boolean isFirstWidgetAutoHideable() {
        assert checkIsObjectManagerThread();
        return mIsFirstWidgetAutoHideable;
    }

    /**
     * Writes straight through to doSetIsFirstWidgetAutoHideable with no automated value check.
     */
    public void setIsFirstWidgetAutoHideable(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsFirstWidgetAutoHideable(value);
    }

    /**
     * Stores the flag, runs the hook, then notifies, all only when the value differs from the
     * stored one.
     */
    protected void doSetIsFirstWidgetAutoHideable(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mIsFirstWidgetAutoHideable) {
            boolean _oldValue = mIsFirstWidgetAutoHideable;
            mIsFirstWidgetAutoHideable = value;
            isFirstWidgetAutoHideableChanged(_oldValue);
            if (gIsFirstWidgetAutoHideableListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsFirstWidgetAutoHideableListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsFirstWidgetAutoHideableAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isFirstWidgetAutoHideableChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIsFirstWidgetAutoHideableListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gIsFirstWidgetAutoHideableListenersMap == null) {
            gIsFirstWidgetAutoHideableListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsFirstWidgetAutoHideableListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsFirstWidgetAutoHideableListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeIsFirstWidgetAutoHideableListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gIsFirstWidgetAutoHideableListenersMap != null);
        if (gIsFirstWidgetAutoHideableListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsFirstWidgetAutoHideableListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsFirstWidgetAutoHideableListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of first-pane auto-hide listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>> gIsFirstWidgetAutoHideableListenersMap;
    /**
     * Auto-hide for the first pane is off by default.
     */
    protected boolean mIsFirstWidgetAutoHideable = false;
    public BoolAttribute getIsSecondWidgetAutoHideableAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsSecondWidgetAutoHideableAttributeDefinition());
    }

    public boolean isSecondWidgetAutoHideable() {
        assert checkIsObjectManagerThread();
        return mIsSecondWidgetAutoHideable;
    }

    /**
     * Writes straight through to doSetIsSecondWidgetAutoHideable.
     */
    public void setIsSecondWidgetAutoHideable(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsSecondWidgetAutoHideable(value);
    }

    /**
     * Same change, hook and notify order as the first-pane flag, on its own field and listener
     * map.
     */
    protected void doSetIsSecondWidgetAutoHideable(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mIsSecondWidgetAutoHideable) {
            boolean _oldValue = mIsSecondWidgetAutoHideable;
            mIsSecondWidgetAutoHideable = value;
            isSecondWidgetAutoHideableChanged(_oldValue);
            if (gIsSecondWidgetAutoHideableListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsSecondWidgetAutoHideableListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsSecondWidgetAutoHideableAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isSecondWidgetAutoHideableChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIsSecondWidgetAutoHideableListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gIsSecondWidgetAutoHideableListenersMap == null) {
            gIsSecondWidgetAutoHideableListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsSecondWidgetAutoHideableListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsSecondWidgetAutoHideableListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeIsSecondWidgetAutoHideableListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gIsSecondWidgetAutoHideableListenersMap != null);
        if (gIsSecondWidgetAutoHideableListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsSecondWidgetAutoHideableListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsSecondWidgetAutoHideableListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of second-pane auto-hide listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>> gIsSecondWidgetAutoHideableListenersMap;
    /**
     * Auto-hide for the second pane is off by default.
     */
    protected boolean mIsSecondWidgetAutoHideable = false;
    /**
     * New wrapper per call for the first pane's hidden-flag descriptor.
     */
    public BoolAttribute getIsFirstWidgetHiddenAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsFirstWidgetHiddenAttributeDefinition());
    }

    public boolean isFirstWidgetHidden() {
        assert checkIsObjectManagerThread();
        return mIsFirstWidgetHidden;
    }

    /**
     * Like setSplitterPosition, this hands the write to an automated value when one is registered,
     * and only otherwise stores the flag directly.
     */
    public void setIsFirstWidgetHidden(boolean value) {
        assert checkIsObjectManagerThread();
        // Looked up as a plain Value, not a NumericValue, since the flag is written with setValue.
        Value _automatedValue = getAutomatedValue("is_first_widget_hidden");
        if (_automatedValue != null) {
            // A registered but non-settable automated value makes this call a no-op.
            if (_automatedValue.isSettable()) {
                _automatedValue.setValue(value);
            }
        } else {
            doSetIsFirstWidgetHidden(value);
        }
    }

    /**
     * Stores the hidden flag and notifies only when it actually flips.
     */
    protected void doSetIsFirstWidgetHidden(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mIsFirstWidgetHidden) {
            boolean _oldValue = mIsFirstWidgetHidden;
            mIsFirstWidgetHidden = value;
            isFirstWidgetHiddenChanged(_oldValue);
            if (gIsFirstWidgetHiddenListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsFirstWidgetHiddenListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsFirstWidgetHiddenAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isFirstWidgetHiddenChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIsFirstWidgetHiddenListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gIsFirstWidgetHiddenListenersMap == null) {
            gIsFirstWidgetHiddenListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsFirstWidgetHiddenListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsFirstWidgetHiddenListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeIsFirstWidgetHiddenListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gIsFirstWidgetHiddenListenersMap != null);
        if (gIsFirstWidgetHiddenListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsFirstWidgetHiddenListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsFirstWidgetHiddenListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of first-pane hidden listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>> gIsFirstWidgetHiddenListenersMap;
    /**
     * The first pane starts visible.
     */
    protected boolean mIsFirstWidgetHidden = false;
    public BoolAttribute getIsSecondWidgetHiddenAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsSecondWidgetHiddenAttributeDefinition());
    }

    public boolean isSecondWidgetHidden() {
        assert checkIsObjectManagerThread();
        return mIsSecondWidgetHidden;
    }

    /**
     * Same routing as setIsFirstWidgetHidden, under its own automated value key.
     */
    public void setIsSecondWidgetHidden(boolean value) {
        assert checkIsObjectManagerThread();
        // Key for the second pane's automated value; when null is returned the flag is written
        // directly below.
        Value _automatedValue = getAutomatedValue("is_second_widget_hidden");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setValue(value);
            }
        } else {
            doSetIsSecondWidgetHidden(value);
        }
    }

    /**
     * Stores the second pane's hidden flag and notifies only on a real change.
     */
    protected void doSetIsSecondWidgetHidden(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mIsSecondWidgetHidden) {
            boolean _oldValue = mIsSecondWidgetHidden;
            mIsSecondWidgetHidden = value;
            isSecondWidgetHiddenChanged(_oldValue);
            if (gIsSecondWidgetHiddenListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsSecondWidgetHiddenListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsSecondWidgetHiddenAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isSecondWidgetHiddenChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIsSecondWidgetHiddenListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert SplitterWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(!hasBeenDisposed());
        if (gIsSecondWidgetHiddenListenersMap == null) {
            gIsSecondWidgetHiddenListenersMap = new HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsSecondWidgetHiddenListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsSecondWidgetHiddenListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeIsSecondWidgetHiddenListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert SplitterWidgetModule.check(gIsSecondWidgetHiddenListenersMap != null);
        if (gIsSecondWidgetHiddenListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsSecondWidgetHiddenListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsSecondWidgetHiddenListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Class-wide map of second-pane hidden listeners keyed by widget.
     */
    private static HashMap<SplitterWidgetBase, ValueChangedEventListenerList<Boolean>> gIsSecondWidgetHiddenListenersMap;
    /**
     * The second pane starts visible.
     */
    protected boolean mIsSecondWidgetHidden = false;
    /**
     * Per-instance listeners for the started-adjusting event, null until the first add; unlike
     * property listeners these are not held in a static map.
     */
    protected com.drarovan.base.values.EventListenerList<SplitterWidgetStartedAdjustingEvent> mStartedAdjustingListeners;
    /**
     * New signal wrapper per call for the started-adjusting operation descriptor.
     */
    public Signal<SplitterWidgetStartedAdjustingEvent> getStartedAdjustingSignal() {
        assert checkIsObjectManagerThread();
        return new Signal<SplitterWidgetStartedAdjustingEvent>(this, getDefinition().getStartedAdjustingOperationDefinition());
    }

    /**
     * Convenience overload that builds the event with this widget as its source.
     */
    protected void fireStartedAdjusting() {
        fireStartedAdjusting(new SplitterWidgetStartedAdjustingEvent((ISplitterWidget)this));
    }

    /**
     * Direct listeners are notified first, then the signal is reported through signalFired.
     */
    protected void fireStartedAdjusting(SplitterWidgetStartedAdjustingEvent _event) {
        // With no listener ever added the list is null, and only the signal report below runs.
        if (mStartedAdjustingListeners != null) {
            mStartedAdjustingListeners.fireEvent(_event);
        }
        // Runs whether or not direct listeners exist, so signal-based observers are reached
        // independently of addStartedAdjustingListener.
        signalFired(getDefinition().getStartedAdjustingOperationDefinition(), this, _event);
    }

    /**
     * Creates the instance list on the first add; unlike property listeners no thread or disposal
     * assertion is made here.
     */
    public void addStartedAdjustingListener(EventListener<? super SplitterWidgetStartedAdjustingEvent> listener) {
        assert SplitterWidgetModule.check(listener != null);
        // The list is created lazily and is never set back to null afterwards.
        if (mStartedAdjustingListeners == null) {
            mStartedAdjustingListeners = new com.drarovan.base.values.EventListenerList<SplitterWidgetStartedAdjustingEvent>();
        }
        mStartedAdjustingListeners.addListener(listener);
    }

    /**
     * Removes a listener from the instance list; the list stays allocated even when it becomes
     * empty.
     */
    public void removeStartedAdjustingListener(EventListener<? super SplitterWidgetStartedAdjustingEvent> listener) {
        assert SplitterWidgetModule.check(listener != null);
        mStartedAdjustingListeners.removeListener(listener);
    }

    /**
     * Per-instance listeners for the finished-adjusting event, null until the first add.
     */
    protected com.drarovan.base.values.EventListenerList<SplitterWidgetFinishedAdjustingEvent> mFinishedAdjustingListeners;
    public Signal<SplitterWidgetFinishedAdjustingEvent> getFinishedAdjustingSignal() {
        assert checkIsObjectManagerThread();
        return new Signal<SplitterWidgetFinishedAdjustingEvent>(this, getDefinition().getFinishedAdjustingOperationDefinition());
    }

    /**
     * Convenience overload that builds the finished event with this widget as its source.
     */
    protected void fireFinishedAdjusting() {
        fireFinishedAdjusting(new SplitterWidgetFinishedAdjustingEvent((ISplitterWidget)this));
    }

    /**
     * Same order as the started event: direct listeners, then the signal report.
     */
    protected void fireFinishedAdjusting(SplitterWidgetFinishedAdjustingEvent _event) {
        if (mFinishedAdjustingListeners != null) {
            mFinishedAdjustingListeners.fireEvent(_event);
        }
        // Reported through signalFired even when no direct listener was registered.
        signalFired(getDefinition().getFinishedAdjustingOperationDefinition(), this, _event);
    }

    /**
     * Lazily creates the finished-adjusting list, then adds the listener.
     */
    public void addFinishedAdjustingListener(EventListener<? super SplitterWidgetFinishedAdjustingEvent> listener) {
        assert SplitterWidgetModule.check(listener != null);
        if (mFinishedAdjustingListeners == null) {
            mFinishedAdjustingListeners = new com.drarovan.base.values.EventListenerList<SplitterWidgetFinishedAdjustingEvent>();
        }
        mFinishedAdjustingListeners.addListener(listener);
    }

    /**
     * Removes a listener from the finished-adjusting list without pruning the list.
     */
    public void removeFinishedAdjustingListener(EventListener<? super SplitterWidgetFinishedAdjustingEvent> listener) {
        assert SplitterWidgetModule.check(listener != null);
        mFinishedAdjustingListeners.removeListener(listener);
    }

    /**
     * Adds no splitter-specific checks; the invariant is exactly the one enforced by the base
     * class.
     */
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}

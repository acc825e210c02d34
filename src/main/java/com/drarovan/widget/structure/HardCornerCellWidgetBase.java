/*
 * Holds four boolean corner-hardness properties for a cell widget, each starting as true, with a
 * getter, a setter, an attribute accessor and change listeners. Listeners are not stored on the
 * widget: each corner has one static map shared by every instance, keyed by widget and created
 * lazily on the first add. A setter stores the new value, calls an overridable hook and then
 * notifies that widget's listeners, but only when the value actually changes. Entries leave a map
 * when their last listener is removed or when the widget is disposed. The assertions require all
 * of this to run on the object manager thread.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.structure.iface.IHardCornerCellWidgetBase;

import java.util.HashMap;

public abstract class HardCornerCellWidgetBase extends CellWidget implements IHardCornerCellWidgetBase {
    protected HardCornerCellWidgetBase() {
    }

    /**
     * Empty because the four flags already get their true defaults from field initializers.
     */
    protected final void initHardCornerCellWidgetProperties() {
    }

    @Override
    public void dispose() {
        // Drops this widget's listener lists from all four shared maps before the parent's
        // dispose, so the static maps keep no disposed widget. The assertion makes a second
        // dispose an error when assertions are on.
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gIsTopLeftCornerHardListenersMap != null) {
            gIsTopLeftCornerHardListenersMap.remove(this);
        }
        if (gIsTopRightCornerHardListenersMap != null) {
            gIsTopRightCornerHardListenersMap.remove(this);
        }
        if (gIsBottomLeftCornerHardListenersMap != null) {
            gIsBottomLeftCornerHardListenersMap.remove(this);
        }
        if (gIsBottomRightCornerHardListenersMap != null) {
            gIsBottomRightCornerHardListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public HardCornerCellWidget clone() {
        // The cast requires the runtime object to be a HardCornerCellWidget; any other subclass of
        // this base would fail here with a ClassCastException.
        return new ObjectCloner().cloneObject((HardCornerCellWidget) this);
    }

    @Override
    public HardCornerCellWidgetClass<? extends HardCornerCellWidget> getDefinition() {
        // Always returns the hard_corner_cell_widget definition, whatever the runtime subclass.
        return HardCornerCellWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public BoolAttribute getIsTopLeftCornerHardAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new BoolAttribute on each call, pairing this widget with the definition's
        // top-left attribute; the setter uses it to name the source of a change event.
        return new BoolAttribute(this, getDefinition().getIsTopLeftCornerHardAttributeDefinition());
    }

    @Override
    public boolean isTopLeftCornerHard() {
        assert checkIsObjectManagerThread();
        return mIsTopLeftCornerHard;
    }

    @Override
    public void setIsTopLeftCornerHard(boolean value) {
        assert checkIsObjectManagerThread();
        // Public entry point; subclasses override the protected doSet method rather than this one.
        doSetIsTopLeftCornerHard(value);
    }

    protected void doSetIsTopLeftCornerHard(boolean value) {
        assert checkIsObjectManagerThread();
        // Setting an equal value does nothing at all. For example, going from true to false stores
        // false, calls the hook with true and fires (attribute, false, true); setting false again
        // then fires nothing.
        if (value != mIsTopLeftCornerHard) {
            final boolean _oldValue = mIsTopLeftCornerHard;
            mIsTopLeftCornerHard = value;
            // The field is already updated when the hook runs, so the hook sees the new value
            // through the getter and the old one as its argument. Listeners are notified only
            // after the hook returns.
            isTopLeftCornerHardChanged(_oldValue);
            if (gIsTopLeftCornerHardListenersMap != null) {
                // No map or no entry for this widget means nobody is listening, so no attribute
                // object is built.
                final ValueChangedEventListenerList<Boolean> _listeners = gIsTopLeftCornerHardListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsTopLeftCornerHardAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses. It runs only on a real change and before listeners are notified.
     */
    protected void isTopLeftCornerHardChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsTopLeftCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        // The map is shared by all instances and made on the first add for any widget.
        if (gIsTopLeftCornerHardListenersMap == null) {
            gIsTopLeftCornerHardListenersMap = new HashMap<>();
        }
        // Each widget gets its own listener list, made on its first add and reused by later adds.
        ValueChangedEventListenerList<Boolean> _listeners = gIsTopLeftCornerHardListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsTopLeftCornerHardListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsTopLeftCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // When assertions are on, removing before any widget has added a top-left listener is
        // flagged. Without assertions the call just does nothing, as it also does when this widget
        // has no list.
        assert StructureWidgetsModule.check(gIsTopLeftCornerHardListenersMap != null);
        if (gIsTopLeftCornerHardListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsTopLeftCornerHardListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // An emptied list is dropped from the map so idle widgets hold no entry. The map
                // itself stays allocated once made.
                if (_listeners.getListenerCount() == 0) {
                    gIsTopLeftCornerHardListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Read directly by HardCornerCellWidget.getChildHardCorners; true by default, so a new cell
     * reports all four corners as hard.
     */
    protected boolean mIsTopLeftCornerHard = true;
    /**
     * Static, so every widget's top-left listeners live in this single map. An entry stays until
     * its last listener is removed or the widget is disposed.
     */
    private static HashMap<HardCornerCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIsTopLeftCornerHardListenersMap;

    @Override
    public BoolAttribute getIsTopRightCornerHardAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsTopRightCornerHardAttributeDefinition());
    }

    @Override
    public boolean isTopRightCornerHard() {
        assert checkIsObjectManagerThread();
        return mIsTopRightCornerHard;
    }

    @Override
    public void setIsTopRightCornerHard(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsTopRightCornerHard(value);
    }

    protected void doSetIsTopRightCornerHard(boolean value) {
        assert checkIsObjectManagerThread();
        // Same change-only rule as top-left: an equal value skips both the hook and the listeners.
        if (value != mIsTopRightCornerHard) {
            final boolean _oldValue = mIsTopRightCornerHard;
            mIsTopRightCornerHard = value;
            isTopRightCornerHardChanged(_oldValue);
            if (gIsTopRightCornerHardListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsTopRightCornerHardListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsTopRightCornerHardAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isTopRightCornerHardChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsTopRightCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gIsTopRightCornerHardListenersMap == null) {
            gIsTopRightCornerHardListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsTopRightCornerHardListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsTopRightCornerHardListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsTopRightCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // As with top-left, a missing map is flagged only when assertions are on and is otherwise
        // ignored.
        assert StructureWidgetsModule.check(gIsTopRightCornerHardListenersMap != null);
        if (gIsTopRightCornerHardListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsTopRightCornerHardListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsTopRightCornerHardListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to true, like the other three corner flags.
     */
    protected boolean mIsTopRightCornerHard = true;
    /**
     * Separate map from the other corners, so a top-right listener never hears changes to other
     * corners.
     */
    private static HashMap<HardCornerCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIsTopRightCornerHardListenersMap;

    @Override
    public BoolAttribute getIsBottomLeftCornerHardAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsBottomLeftCornerHardAttributeDefinition());
    }

    @Override
    public boolean isBottomLeftCornerHard() {
        assert checkIsObjectManagerThread();
        return mIsBottomLeftCornerHard;
    }

    @Override
    public void setIsBottomLeftCornerHard(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsBottomLeftCornerHard(value);
    }

    protected void doSetIsBottomLeftCornerHard(boolean value) {
        assert checkIsObjectManagerThread();
        // Bottom-left follows the same order: store the value, call the hook, then notify
        // listeners.
        if (value != mIsBottomLeftCornerHard) {
            final boolean _oldValue = mIsBottomLeftCornerHard;
            mIsBottomLeftCornerHard = value;
            isBottomLeftCornerHardChanged(_oldValue);
            if (gIsBottomLeftCornerHardListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsBottomLeftCornerHardListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsBottomLeftCornerHardAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isBottomLeftCornerHardChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsBottomLeftCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gIsBottomLeftCornerHardListenersMap == null) {
            gIsBottomLeftCornerHardListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsBottomLeftCornerHardListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsBottomLeftCornerHardListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsBottomLeftCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gIsBottomLeftCornerHardListenersMap != null);
        if (gIsBottomLeftCornerHardListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsBottomLeftCornerHardListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // The empty entry is removed here as well; dispose clears any entry left over.
                if (_listeners.getListenerCount() == 0) {
                    gIsBottomLeftCornerHardListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to true and is read directly by getChildHardCorners.
     */
    protected boolean mIsBottomLeftCornerHard = true;
    private static HashMap<HardCornerCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIsBottomLeftCornerHardListenersMap;

    @Override
    public BoolAttribute getIsBottomRightCornerHardAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsBottomRightCornerHardAttributeDefinition());
    }

    @Override
    public boolean isBottomRightCornerHard() {
        assert checkIsObjectManagerThread();
        return mIsBottomRightCornerHard;
    }

    @Override
    public void setIsBottomRightCornerHard(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsBottomRightCornerHard(value);
    }

    protected void doSetIsBottomRightCornerHard(boolean value) {
        assert checkIsObjectManagerThread();
        // Bottom-right behaves the same way; an unchanged value leaves the listeners silent.
        if (value != mIsBottomRightCornerHard) {
            final boolean _oldValue = mIsBottomRightCornerHard;
            mIsBottomRightCornerHard = value;
            isBottomRightCornerHardChanged(_oldValue);
            if (gIsBottomRightCornerHardListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsBottomRightCornerHardListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsBottomRightCornerHardAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isBottomRightCornerHardChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsBottomRightCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gIsBottomRightCornerHardListenersMap == null) {
            gIsBottomRightCornerHardListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsBottomRightCornerHardListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsBottomRightCornerHardListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsBottomRightCornerHardListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gIsBottomRightCornerHardListenersMap != null);
        if (gIsBottomRightCornerHardListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsBottomRightCornerHardListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsBottomRightCornerHardListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * The last of the four flags, also true by default.
     */
    protected boolean mIsBottomRightCornerHard = true;
    /**
     * Cleared for this widget in dispose along with the other three maps.
     */
    private static HashMap<HardCornerCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIsBottomRightCornerHardListenersMap;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no checks of its own; the four flags take any value, so only the inherited checks
        // apply.
        super.checkInvariant();
    }
}

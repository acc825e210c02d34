/*
 * Provides two observable properties for the popup color button, color and is-mixed. Each has a
 * getter, a setter, a doSet method that changes the field, runs a protected change hook and
 * notifies listeners, and add/remove listener methods. Listener lists are not kept on the
 * instance: they live in static maps keyed by widget, created lazily on the first add. A widget's
 * entry is removed when its list becomes empty or when the widget is disposed. Every accessor
 * asserts it runs on the object-manager thread. setColor defers to an automated value named
 * "color" when one is bound, while setIsMixed always sets the field directly.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.complex.iface.IPopupColorChooserButtonWidgetBase;

import java.util.HashMap;

public abstract class PopupColorChooserButtonWidgetBase extends CellWidget implements
        IPopupColorChooserButtonWidgetBase {

    /**
     * Shared by all instances and null until the first addColorListener; each widget with color
     * listeners has one list here.
     */
    private static HashMap<PopupColorChooserButtonWidgetBase, ValueChangedEventListenerList<Color>> gColorListenersMap;

    protected PopupColorChooserButtonWidgetBase() {
    }

    /**
     * Sets the field without calling colorChanged or notifying listeners; it is used during
     * initialization, for example with GRAY.
     */
    final protected void initPopupColorChooserButtonWidgetProperties(final Color color) {
        mColor = color;
    }

    /**
     * Removes this widget's entries from both static maps first, so the maps do not keep listener
     * lists for a disposed widget; calling dispose twice trips the assertion.
     */
    public void dispose() {
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gColorListenersMap != null) {
            gColorListenersMap.remove(this);
        }
        if (gIsMixedListenersMap != null) {
            gIsMixedListenersMap.remove(this);
        }
        super.dispose();
    }

    public PopupColorChooserButtonWidget clone() {
        return new ObjectCloner().cloneObject((PopupColorChooserButtonWidget)this);
    }

    public PopupColorChooserButtonWidgetClass<? extends PopupColorChooserButtonWidget> getDefinition() {
        return PopupColorChooserButtonWidgetClass.CLASS_DEFINITION;
    }

    /**
     * @bush In this context, returns a value-attribute representation of the
     *       'color' attribute.
     */
    public ColorAttribute getColorAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new attribute wrapper on each call; doSetColor passes one to listeners as the
        // event source.
        return new ColorAttribute(this, getDefinition().getColorAttributeDefinition());
    }

    /**
     * @bush Returns the color of the menu button
     */
    public Color getColor() {
        assert checkIsObjectManagerThread();
        return mColor;
    }

    /**
     * @bush Sets the color of the menu button
     */
    public void setColor(Color value) {
        // If an automated "color" value is bound, the new color goes to it, and nothing happens
        // when that value is not settable. Only when no automated value exists is doSetColor
        // called directly.
        assert checkIsObjectManagerThread();
        final Value _automatedValue = getAutomatedValue("color");
        if (_automatedValue != null) {
            if (_automatedValue.isSettable()) {
                _automatedValue.setValue(value);
            }
        } else {
            doSetColor(value);
        }
    }

    /**
     * value must be non-null. A color equal to the current one is a no-op, so setting GRAY twice
     * fires nothing. Otherwise the field is updated, the colorChanged hook runs, and then
     * listeners receive the attribute with the new and old values.
     */
    protected void doSetColor(Color value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (!(value.equals(mColor))) {
            final Color _oldValue = mColor;
            mColor = value;
            colorChanged(_oldValue);
            if (gColorListenersMap != null) {
                final ValueChangedEventListenerList<Color> _listeners = gColorListenersMap.get(this);
                if (_listeners != null) {
                    final ColorAttribute _attribute = getColorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * An empty hook that subclasses override to react after mColor has already changed, for
     * example by repainting.
     */
    protected void colorChanged(Color oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * @bush Adds a listener, which is notified when the value of 'color'
     *       changes.
     */
    public void addColorListener(final EventListener<? super ValueChangedEvent<Color>> listener) {
        // The listener must be non-null and the widget not yet disposed; the map and this widget's
        // list are created on demand.
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gColorListenersMap == null) {
            gColorListenersMap = new HashMap<PopupColorChooserButtonWidgetBase, ValueChangedEventListenerList<Color>>();
        }
        ValueChangedEventListenerList<Color> _listeners = gColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Color>();
            gColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Expects at least one earlier add, since the map must exist. A listener that is not
     * registered leaves the list unchanged, and an emptied list is removed from the map.
     */
    public void removeColorListener(final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gColorListenersMap != null);
        if (gColorListenersMap != null) {
            final ValueChangedEventListenerList<Color> _listeners = gColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gColorListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Stays TRANSPARENT until initPopupColorChooserButtonWidgetProperties sets the starting color.
     */
    protected Color mColor = Color.TRANSPARENT;

    private static HashMap<PopupColorChooserButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gIsMixedListenersMap;

    /**
     * @bush In this context, returns a value-attribute representation of the
     *       'is-mixed' attribute.
     */
    public BoolAttribute getIsMixedAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsMixedAttributeDefinition());
    }

    /**
     * @bush Returns whether the underlying items have different values
     */
    public boolean isMixed() {
        assert checkIsObjectManagerThread();
        return mIsMixed;
    }

    /**
     * @bush Sets whether the underlying items have different values
     */
    public void setIsMixed(boolean value) {
        // Unlike setColor, no automated value is consulted; the call always goes to doSetIsMixed.
        assert checkIsObjectManagerThread();
        doSetIsMixed(value);
    }

    /**
     * Follows the same pattern as doSetColor: an unchanged value is a no-op, and otherwise the
     * field is set, then isMixedChanged runs, then listeners receive the new and old booleans.
     */
    protected void doSetIsMixed(boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mIsMixed) {
            final boolean _oldValue = mIsMixed;
            mIsMixed = value;
            isMixedChanged(_oldValue);
            if (gIsMixedListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsMixedListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsMixedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void isMixedChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * @bush Adds a listener, which is notified when the value of 'is-mixed'
     *       changes.
     */
    public void addIsMixedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        // Same rules as addColorListener, but using the is-mixed map.
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        if (gIsMixedListenersMap == null) {
            gIsMixedListenersMap = new HashMap<PopupColorChooserButtonWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsMixedListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsMixedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Same rules as removeColorListener, but using the is-mixed map.
     */
    public void removeIsMixedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gIsMixedListenersMap != null);
        if (gIsMixedListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsMixedListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsMixedListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * False by default, so no mixed overlay is painted until setIsMixed(true).
     */
    protected boolean mIsMixed = false;

    /**
     * Adds no checks beyond those of CellWidget.
     */
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}

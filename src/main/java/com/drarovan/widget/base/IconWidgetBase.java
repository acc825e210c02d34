/*
 * Holds an icon widget's name, icon color, frame color, scale and two color-style links, and
 * notifies listeners when any of them changes. Each public setter forwards to a protected doSet
 * method. That method compares the old and new value, stores the new one, calls an overridable
 * changed hook and then fires a value-changed event to this widget's listener list. Listener lists
 * live in static HashMaps shared by every instance and keyed by widget; a widget's entry exists
 * only from its first added listener until its last one is removed or it is disposed. The two
 * color-style setters also attach and detach the style as a child when the relationship is defined
 * with strong ownership.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.IIconWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

/**
 * Abstract base whose clone and getDefinition tie every instance to IconWidget and its class
 * definition, so the attribute and relationship objects created here always use IconWidgetClass
 * definitions.
 */
public abstract class IconWidgetBase extends Widget implements IIconWidgetBase {

    /**
     * One entry per widget that currently has icon-name listeners; the map stays null until the
     * first such listener is added on any widget. It is a plain HashMap with no locking, so it
     * depends on all callers being on the object-manager thread, which is checked only by asserts.
     * Because widgets are keys, an entry keeps its widget reachable until the entry is removed.
     */
    private static HashMap<IconWidgetBase, ValueChangedEventListenerList<String>> gIconNameListenersMap;

    /**
     * Leaves every property at its declared default: empty name, transparent icon and frame
     * colors, scale 1 and no color styles.
     */
    protected IconWidgetBase() {
    }

    // properties
    protected final void initIconWidgetProperties(final Color pIconColor, final Color pIconFrameColor) {
        // Assigns the fields directly instead of going through doSetIconColor, so there is no
        // equality check, no changed hook, no event and no non-null assert; a null passed here is
        // stored as is.
        mIconColor = pIconColor;
        mIconFrameColor = pIconFrameColor;
    }

    /**
     * Removes this widget's entries from all six static listener maps before Widget.dispose runs;
     * otherwise the shared maps would keep holding the disposed widget and its listeners. Each map
     * may still be null if no widget ever registered for that property, which is why every removal
     * is guarded.
     */
    public void dispose() {
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // remove this widget's listener entries
        if (gIconNameListenersMap != null) {
            gIconNameListenersMap.remove(this);
        }
        if (gIconColorStyleListenersMap != null) {
            gIconColorStyleListenersMap.remove(this);
        }
        if (gIconFrameColorStyleListenersMap != null) {
            gIconFrameColorStyleListenersMap.remove(this);
        }
        if (gIconColorListenersMap != null) {
            gIconColorListenersMap.remove(this);
        }
        if (gIconFrameColorListenersMap != null) {
            gIconFrameColorListenersMap.remove(this);
        }
        if (gIconScaleListenersMap != null) {
            gIconScaleListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * ObjectCloner does the copying; the cast succeeds only if the runtime object is an
     * IconWidget.
     */
    public IconWidget clone() {
        return new ObjectCloner().cloneObject((IconWidget) this);
    }

    public IconWidgetClass<? extends IconWidget> getDefinition() {
        return IconWidgetClass.CLASS_DEFINITION;
    }

// icon name

    public StringAttribute getIconNameAttribute() {
        assert checkIsObjectManagerThread();
        // A fresh StringAttribute wrapper pairing this widget with the icon-name definition is
        // built on every call rather than cached.
        return new StringAttribute(this, getDefinition().getIconNameAttributeDefinition());
    }

    public String getIconName() {
        assert checkIsObjectManagerThread();
        return mIconName;
    }

    public void setIconName(String value) {
        assert checkIsObjectManagerThread();
        doSetIconName(value);
    }

    protected void doSetIconName(String value) {
        assert checkIsObjectManagerThread();
        assert value != null;

        // The value must be non-null; with assertions off a null throws NullPointerException on
        // this equals call. Example: the name is "" and "star" is set, so the field becomes
        // "star", the hook receives "", and listeners get new "star" and old "". Setting "star"
        // again changes nothing and fires nothing.
        if (!value.equals(mIconName)) {
            String _oldValue = mIconName;
            mIconName = value;

            // The field already holds the new value and the hook runs before listeners, so any
            // subclass reaction is in place by the time listeners are notified.
            iconNameChanged(_oldValue);

            // fire change event
            if (gIconNameListenersMap != null) {
                ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper is built only when this widget actually has listeners,
                    // so an unobserved change allocates nothing.
                    StringAttribute _attribute = getIconNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty in this class; subclasses override it to react after the field changes. It receives
     * only the old value and reads the new one from the field.
     */
    protected void iconNameChanged(String oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adding to a disposed widget is asserted against, because dispose would already have dropped
     * its map entry and nothing would remove a new one.
     */
    public void addIconNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIconNameListenersMap == null) {
            gIconNameListenersMap = new HashMap<IconWidgetBase, ValueChangedEventListenerList<String>>();
        }
        ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
        // This widget's first icon-name listener creates its list; later adds reuse it.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gIconNameListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeIconNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        // The check asserts that some listener was registered; with assertions off, the null guard
        // below makes removal a no-op.
        assert BaseWidgetsModule.check(gIconNameListenersMap != null);

        if (gIconNameListenersMap != null) {
            ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // An emptied list is dropped so the map only holds widgets that still have
                // listeners, and the next add starts a new list.
                if (_listeners.getListenerCount() == 0) {
                    gIconNameListenersMap.remove(this);
                }
            }
        }
    }

    protected String mIconName = "";

// icon color style

    private static HashMap<IconWidgetBase, ValueChangedEventListenerList<ColorStyle>> gIconColorStyleListenersMap;
    /**
     * Null by default and may be set back to null; when the relationship is strong, a non-null
     * style here has this widget as its parent.
     */
    protected ColorStyle mIconColorStyle;
    private static HashMap<IconWidgetBase, ValueChangedEventListenerList<ColorStyle>> gIconFrameColorStyleListenersMap;
    protected ColorStyle mIconFrameColorStyle;

    public ColorStyle getIconColorStyle() {
        assert checkIsObjectManagerThread();
        return mIconColorStyle;
    }

    public OneToOneRelationship<? extends ColorStyle> getIconColorStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<ColorStyle>(this, getDefinition().getIconColorStyleRelationshipDefinition());
    }

    public void setIconColorStyle(IColorStyle value) {
        assert checkIsObjectManagerThread();
        // Only null or a ColorStyle is accepted; with assertions off, any other IColorStyle fails
        // the cast below with ClassCastException.
        assert BaseWidgetsModule.check(value == null || value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetIconColorStyle((ColorStyle) value);
    }

    protected void doSetIconColorStyle(ColorStyle value) {
        assert value == null || value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // Ownership is read from the relationship definition on every call, and it decides both
        // attaching the new style and detaching the old one.
        boolean _isStrong = getDefinition().getIconColorStyleRelationshipDefinition().getOwnership()
                == Ownership.STRONG;
        // A change is null to non-null, or a non-null old value that does not equal the new one;
        // null to null is no change. Example: old A and new null give A.equals(null) false, so the
        // style is cleared and, if ownership is strong, A is detached.
        if ((mIconColorStyle == null && value != null) || (mIconColorStyle != null && !mIconColorStyle
                .equals(value))) {
            ColorStyle _oldValue = mIconColorStyle;
            mIconColorStyle = value;

            // update ownership if necessary
            if (value != null && _isStrong) {
                // The new style is made a child of this widget and reported through
                // descendantAdded before the hook and the listeners run, so both already see it
                // attached.
                value.setParentRelationship(getDefinition().getIconColorStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }

            iconColorStyleChanged(_oldValue);

            // fire listeners
            if (gIconColorStyleListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners = gIconColorStyleListenersMap.get(this);
                if (_listeners != null) {
                    // Like the attribute wrappers, the relationship object is created only when
                    // there are listeners for this widget.
                    OneToOneRelationship<ColorStyle> _relationship = new OneToOneRelationship<ColorStyle>(
                            this,
                            getDefinition().getIconColorStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            // The old style is detached only after listeners have run, so during notification it
            // still reports this widget as its parent.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void iconColorStyleChanged(ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIconColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIconColorStyleListenersMap == null) {
            gIconColorStyleListenersMap = new HashMap<IconWidgetBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gIconColorStyleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gIconColorStyleListenersMap.put(this, _listeners);
        }
        // The raw cast is needed because the listener is typed for IColorStyle events while the
        // stored list carries ColorStyle events.
        _listeners.addListener((EventListener) listener);
    }

    public void removeIconColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconColorStyleListenersMap != null);

        if (gIconColorStyleListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gIconColorStyleListenersMap.get(this);
            if (_listeners != null) {
                // The same raw cast as in add, so the listener object passed to removeListener is
                // the one that was added.
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconColorStyleListenersMap.remove(this);
                }
            }
        }
    }

    public ColorStyle getIconFrameColorStyle() {
        assert checkIsObjectManagerThread();
        return mIconFrameColorStyle;
    }

    public OneToOneRelationship<? extends ColorStyle> getIconFrameColorStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<ColorStyle>(this,
                getDefinition().getIconFrameColorStyleRelationshipDefinition());
    }

    public void setIconFrameColorStyle(IColorStyle value) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(value == null || value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetIconFrameColorStyle((ColorStyle) value);
    }

    protected void doSetIconFrameColorStyle(ColorStyle value) {
        assert value == null || value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        boolean _isStrong = getDefinition().getIconFrameColorStyleRelationshipDefinition().getOwnership()
                == Ownership.STRONG;
        // Same change test as for the icon color style: null to null is no change, and a non-null
        // old style is replaced whenever it does not equal the new value.
        if ((mIconFrameColorStyle == null && value != null) || (mIconFrameColorStyle != null && !mIconFrameColorStyle
                .equals(value))) {
            ColorStyle _oldValue = mIconFrameColorStyle;
            mIconFrameColorStyle = value;

            // update ownership if necessary
            if (value != null && _isStrong) {
                // Under strong ownership the new frame style becomes a child of this widget before
                // the hook and listeners run.
                value.setParentRelationship(getDefinition().getIconFrameColorStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }

            iconFrameColorStyleChanged(_oldValue);
            // fire listeners
            if (gIconFrameColorStyleListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners = gIconFrameColorStyleListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship<ColorStyle> _relationship = new OneToOneRelationship<ColorStyle>(
                            this,
                            getDefinition().getIconFrameColorStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            // The previous frame style keeps this widget as its parent until every listener has
            // been notified, and is detached only then.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void iconFrameColorStyleChanged(ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIconFrameColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIconFrameColorStyleListenersMap == null) {
            gIconFrameColorStyleListenersMap = new HashMap<IconWidgetBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gIconFrameColorStyleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gIconFrameColorStyleListenersMap.put(this, _listeners);
        }
        // Raw cast bridging IColorStyle-typed listeners to the ColorStyle-typed list, as in the
        // icon color style.
        _listeners.addListener((EventListener) listener);
    }

    public void removeIconFrameColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconFrameColorStyleListenersMap != null);

        if (gIconFrameColorStyleListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gIconFrameColorStyleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconFrameColorStyleListenersMap.remove(this);
                }
            }
        }
    }

// icon color

    private static HashMap<IconWidgetBase, ValueChangedEventListenerList<Color>> gIconColorListenersMap;

    public ColorAttribute getIconColorAttribute() {
        assert checkIsObjectManagerThread();
        return new ColorAttribute(this, getDefinition().getIconColorAttributeDefinition());
    }

    public Color getIconColor() {
        assert checkIsObjectManagerThread();
        return mIconColor;
    }

    public void setIconColor(Color value) {
        assert checkIsObjectManagerThread();
        doSetIconColor(value);
    }

    protected void doSetIconColor(Color value) {
        assert checkIsObjectManagerThread();
        assert value != null;

        // The value must be non-null; with assertions off a null throws NullPointerException here.
        // Equality decides whether anything happens, so setting an equal Color fires no event.
        if (!value.equals(mIconColor)) {
            Color _oldValue = mIconColor;
            mIconColor = value;

            iconColorChanged(_oldValue);

            // fire change event
            if (gIconColorListenersMap != null) {
                ValueChangedEventListenerList<Color> _listeners = gIconColorListenersMap.get(this);
                if (_listeners != null) {
                    // A new ColorAttribute for the icon-color definition is built only when this
                    // widget has listeners.
                    ColorAttribute _attribute = getIconColorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void iconColorChanged(Color oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIconColorListener(EventListener<? super ValueChangedEvent<Color>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIconColorListenersMap == null) {
            gIconColorListenersMap = new HashMap<IconWidgetBase, ValueChangedEventListenerList<Color>>();
        }
        ValueChangedEventListenerList<Color> _listeners = gIconColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Color>();
            gIconColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeIconColorListener(EventListener<? super ValueChangedEvent<Color>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconColorListenersMap != null);

        if (gIconColorListenersMap != null) {
            ValueChangedEventListenerList<Color> _listeners = gIconColorListenersMap.get(this);
            if (_listeners != null) {
                // After the last icon-color listener is removed, the widget's entry is dropped
                // below, so later changes skip event building.
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconColorListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to Color.TRANSPARENT, so doSetIconColor's equals call always has a non-null field
     * to compare against unless initIconWidgetProperties stored a null.
     */
    protected Color mIconColor = Color.TRANSPARENT;

// icon frame color

    private static HashMap<IconWidgetBase, ValueChangedEventListenerList<Color>> gIconFrameColorListenersMap;

    public ColorAttribute getIconFrameColorAttribute() {
        assert checkIsObjectManagerThread();
        return new ColorAttribute(this, getDefinition().getIconFrameColorAttributeDefinition());
    }

    public Color getIconFrameColor() {
        assert checkIsObjectManagerThread();
        return mIconFrameColor;
    }

    public void setIconFrameColor(Color value) {
        assert checkIsObjectManagerThread();
        doSetIconFrameColor(value);
    }

    protected void doSetIconFrameColor(Color value) {
        assert checkIsObjectManagerThread();
        assert value != null;

        // Same rule as the icon color: non-null required, and an equal Color leaves the field, the
        // hook and listeners untouched.
        if (!value.equals(mIconFrameColor)) {
            Color _oldValue = mIconFrameColor;
            mIconFrameColor = value;

            iconFrameColorChanged(_oldValue);

            // fire change event
            if (gIconFrameColorListenersMap != null) {
                ValueChangedEventListenerList<Color> _listeners = gIconFrameColorListenersMap.get(this);
                if (_listeners != null) {
                    // A new ColorAttribute for the frame-color definition is built only when there
                    // are listeners to receive it.
                    ColorAttribute _attribute = getIconFrameColorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void iconFrameColorChanged(Color oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIconFrameColorListener(EventListener<? super ValueChangedEvent<Color>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIconFrameColorListenersMap == null) {
            gIconFrameColorListenersMap = new HashMap<IconWidgetBase, ValueChangedEventListenerList<Color>>();
        }
        ValueChangedEventListenerList<Color> _listeners = gIconFrameColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Color>();
            gIconFrameColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeIconFrameColorListener(EventListener<? super ValueChangedEvent<Color>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconFrameColorListenersMap != null);

        if (gIconFrameColorListenersMap != null) {
            ValueChangedEventListenerList<Color> _listeners = gIconFrameColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconFrameColorListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to Color.TRANSPARENT, the same as the icon color.
     */
    protected Color mIconFrameColor = Color.TRANSPARENT;

// icon scale

    private static HashMap<IconWidgetBase, ValueChangedEventListenerList<Double>> gIconScaleListenersMap;

    public DoubleAttribute getIconScaleAttribute() {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(this, getDefinition().getIconScaleAttributeDefinition());
    }

    public double getIconScale() {
        assert checkIsObjectManagerThread();
        return mIconScale;
    }

    public void setIconScale(double value) {
        assert checkIsObjectManagerThread();
        // The value is forwarded unchanged; no range check is applied, so zero or negative scales
        // are stored as given.
        double _validValue = value;
        doSetIconScale(_validValue);
    }

    protected void doSetIconScale(double value) {
        assert checkIsObjectManagerThread();
        // Primitive comparison: setting 1.0 when the scale is 1.0 fires nothing; 0.0 and -0.0
        // compare equal, so switching between them fires nothing; NaN never equals itself, so
        // setting NaN while already NaN fires the hook and an event each time.
        if (value != mIconScale) {
            double _oldValue = mIconScale;
            mIconScale = value;

            iconScaleChanged(_oldValue);

            // fire change event
            if (gIconScaleListenersMap != null) {
                ValueChangedEventListenerList<Double> _listeners = gIconScaleListenersMap.get(this);
                if (_listeners != null) {
                    DoubleAttribute _attribute = getIconScaleAttribute();
                    // The new and old doubles are autoboxed to Double for the event.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void iconScaleChanged(double oldValue) {
        assert checkIsObjectManagerThread();
    }

    public void addIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gIconScaleListenersMap == null) {
            gIconScaleListenersMap = new HashMap<IconWidgetBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners = gIconScaleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Double>();
            gIconScaleListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    public void removeIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconScaleListenersMap != null);

        if (gIconScaleListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gIconScaleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // Dropping the emptied list keeps the per-widget invariant that an entry
                    // exists only while it has listeners.
                    gIconScaleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 1, the value the first doSetIconScale call compares against.
     */
    protected double mIconScale = 1d;


    /**
     * Adds no checks of its own to those made by Widget.
     */
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}

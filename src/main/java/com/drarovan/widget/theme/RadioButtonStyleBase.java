package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IRadioButtonStyleBase;

import java.util.HashMap;

/**
 * Attributes buttonSize, height and gap, plus the mandatory textColor relationship. Change
 * listeners are kept in static maps keyed by instance rather than in fields, so instances without
 * listeners carry no list.
 */
public abstract class RadioButtonStyleBase extends ToggleButtonStyle implements IRadioButtonStyleBase {

    /**
     * Default constructor.
     */
    protected RadioButtonStyleBase() {
    }

    /**
     * Initialize new RadioButtonStyle attributes and relationships.
     */
    final protected void initRadioButtonStyleProperties(final ColorStyle pTextColor) {
        assert WidgetThemeModule.check(pTextColor != null);
        // This assigns the field directly. No change notice, hook, listener event or parent
        // relationship is produced, unlike doSetTextColor.
        this.mTextColor = pTextColor;
    }

    @Override
    public void dispose() {
        assert WidgetThemeModule.check(!this.hasBeenDisposed());
        // The listener maps are static and keyed by instance, so an entry would keep this style
        // reachable after disposal. Each map may still be null if no listener of that kind was
        // ever added.
        if (RadioButtonStyleBase.gButtonSizeListenersMap != null) {
            RadioButtonStyleBase.gButtonSizeListenersMap.remove(this);
        }
        if (RadioButtonStyleBase.gHeightListenersMap != null) {
            RadioButtonStyleBase.gHeightListenersMap.remove(this);
        }
        if (RadioButtonStyleBase.gGapListenersMap != null) {
            RadioButtonStyleBase.gGapListenersMap.remove(this);
        }
        if (RadioButtonStyleBase.gTextColorListenersMap != null) {
            RadioButtonStyleBase.gTextColorListenersMap.remove(this);
        }
        // Entries are removed before super.dispose runs. A second dispose trips the assertion
        // above.
        super.dispose();
    }

    /**
     * Clone this object.
     *
     * @return the cloned object
     */
    @Override
    public RadioButtonStyle clone() {
        // The cast requires the runtime object to be a RadioButtonStyle. Any other subclass throws
        // ClassCastException.
        return new ObjectCloner().cloneObject((RadioButtonStyle) this);
    }

    /**
     * Meta class representation of this object's class.
     *
     * @return the meta class of this object
     */
    @Override
    public RadioButtonStyleClass<? extends RadioButtonStyle> getDefinition() {
        // Every instance returns the same shared class definition. The attribute and relationship
        // definitions used below all come from it.
        return RadioButtonStyleClass.CLASS_DEFINITION;
    }

    /**
     * Get the attribute buttonSize.
     *
     * @return the corresponding attribute
     */
    @Override
    public Int32Attribute getButtonSizeAttribute() {
        assert this.checkIsObjectManagerThread();
        return new Int32Attribute(this,
                this.getDefinition().getButtonSizeAttributeDefinition());
    }

    /**
     * Get the value of the buttonSize attribute.
     *
     * @return the value
     */
    @Override
    public int getButtonSize() {
        assert this.checkIsObjectManagerThread();
        return this.mButtonSize;
    }

    /**
     * Set the value of the buttonSize attribute.
     *
     * @param pButtonSize the new value
     */
    @Override
    public void setButtonSize(final int pButtonSize) {
        assert this.checkIsObjectManagerThread();
        // > pre-condition checks
        int _validValue = StrictMath.max(pButtonSize, Integer.MIN_VALUE);
        // The bounds are the full int range, so every int passes through unchanged to
        // doSetButtonSize.
        _validValue = StrictMath.min(_validValue, Integer.MAX_VALUE);
        // < pre-condition checks
        this.doSetButtonSize(_validValue);
    }

    /**
     * Try to set the value of the buttonSize attribute.
     *
     * @param pButtonSize the new value
     */
    protected void doSetButtonSize(final int pButtonSize) {
        // > pre-condition checks
        assert WidgetThemeModule.check(pButtonSize >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(pButtonSize <= Integer.MAX_VALUE);
        assert this.checkIsObjectManagerThread();
        // < pre-condition checks
        if (pButtonSize != this.mButtonSize) {
            // The change notice is sent before the field is written, so it still sees the old
            // value in mButtonSize. Writing a value equal to the current one does nothing: no
            // notice, no hook call and no listener events.
            this.aboutToChangeAttributeValue(
                    this.getDefinition().getButtonSizeAttributeDefinition(),
                    this, pButtonSize);
            final int _oldValue = this.mButtonSize;
            this.mButtonSize = pButtonSize;
            // The subclass hook runs before the registered listeners. Listeners therefore observe
            // whatever the hook changed.
            this.buttonSizeChanged(_oldValue);
            if (RadioButtonStyleBase.gButtonSizeListenersMap != null) {
                final ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gButtonSizeListenersMap
                        .get(this);
                if (_listeners != null) {
                    // A new Int32Attribute wrapper is built for every event.
                    // getButtonSizeAttribute also returns a new wrapper on every call.
                    final Int32Attribute _attribute = this.getButtonSizeAttribute();
                    _listeners.fireValueChanged(_attribute, pButtonSize,
                            _oldValue);
                }
            }
        }
    }

    /**
     * Hook method for processing a changed buttonSize attribute value.
     *
     * @param pOldValue the previous value of this attribute
     */
    @SuppressWarnings("unused")
    protected void buttonSizeChanged(final int pOldValue) {
        assert this.checkIsObjectManagerThread();
    }

    /**
     * Add a change listener for the buttonSize attribute.
     *
     * @param pListener the listener
     */
    @Override
    public void addButtonSizeListener(
            final EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert this.checkIsObjectManagerThread();
        // Listeners added after dispose would never be removed, because dispose only clears
        // entries that exist at that time.
        assert WidgetThemeModule.check(!this.hasBeenDisposed());
        if (RadioButtonStyleBase.gButtonSizeListenersMap == null) {
            // The map is created lazily. Styles that never get a listener cost nothing and are
            // never held by it.
            RadioButtonStyleBase.gButtonSizeListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gButtonSizeListenersMap
                .get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            // There is one list per style instance, created on the first listener and shared by
            // later ones.
            RadioButtonStyleBase.gButtonSizeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    /**
     * Remove a change listener for the buttonSize attribute.
     *
     * @param pListener the listener
     */
    @Override
    public void removeButtonSizeListener(
            final EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert this.checkIsObjectManagerThread();
        // Removing a listener when no listener of this kind was ever added fails the assertion.
        // With assertions off it is a no-op.
        assert WidgetThemeModule.check(RadioButtonStyleBase.gButtonSizeListenersMap != null);
        if (RadioButtonStyleBase.gButtonSizeListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gButtonSizeListenersMap
                    .get(this);
            if (_listeners != null) {
                _listeners.removeListener(pListener);
                // The entry is dropped once its list empties, so the static map does not retain
                // this instance. A later add creates a fresh list.
                if (_listeners.getListenerCount() == 0) {
                    RadioButtonStyleBase.gButtonSizeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * default values for attributes
     */
    protected int mButtonSize = 13;
    /**
     * listener-list for modifications of the corresponding attribute
     */
    private static HashMap<RadioButtonStyleBase, ValueChangedEventListenerList<Integer>> gButtonSizeListenersMap;

    /**
     * Get the attribute height.
     *
     * @return the corresponding attribute
     */
    @Override
    public Int32Attribute getHeightAttribute() {
        assert this.checkIsObjectManagerThread();
        return new Int32Attribute(this,
                this.getDefinition().getHeightAttributeDefinition());
    }

    /**
     * Get the value of the height attribute.
     *
     * @return the value
     */
    @Override
    public int getHeight() {
        assert this.checkIsObjectManagerThread();
        return this.mHeight;
    }

    /**
     * Set the value of the height attribute.
     *
     * @param pHeight the new value
     */
    @Override
    public void setHeight(final int pHeight) {
        assert this.checkIsObjectManagerThread();
        // > pre-condition checks
        int _validValue = StrictMath.max(pHeight, Integer.MIN_VALUE);
        _validValue = StrictMath.min(_validValue, Integer.MAX_VALUE);
        // < pre-condition checks
        this.doSetHeight(_validValue);
    }

    /**
     * Try to set the value of the height attribute.
     *
     * @param pHeight the new value
     */
    protected void doSetHeight(final int pHeight) {
        // > pre-condition checks
        assert WidgetThemeModule.check(pHeight >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(pHeight <= Integer.MAX_VALUE);
        assert this.checkIsObjectManagerThread();
        // < pre-condition checks
        if (pHeight != this.mHeight) {
            this.aboutToChangeAttributeValue(
                    this.getDefinition().getHeightAttributeDefinition(), this,
                    pHeight);
            final int _oldValue = this.mHeight;
            this.mHeight = pHeight;
            // This uses the same order as for buttonSize: notice, field write, hook, then
            // listeners. Setting the current value does nothing.
            this.heightChanged(_oldValue);
            if (RadioButtonStyleBase.gHeightListenersMap != null) {
                final ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gHeightListenersMap
                        .get(this);
                if (_listeners != null) {
                    final Int32Attribute _attribute = this.getHeightAttribute();
                    _listeners.fireValueChanged(_attribute, pHeight,
                            _oldValue);
                }
            }
        }
    }

    /**
     * Hook method for processing a changed height attribute value.
     *
     * @param pOldValue the previous value of this attribute
     */
    @SuppressWarnings("unused")
    protected void heightChanged(final int pOldValue) {
        assert this.checkIsObjectManagerThread();
    }

    /**
     * Add a change listener for the height attribute.
     *
     * @param pListener the listener
     */
    @Override
    public void addHeightListener(
            final EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert this.checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!this.hasBeenDisposed());
        if (RadioButtonStyleBase.gHeightListenersMap == null) {
            RadioButtonStyleBase.gHeightListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gHeightListenersMap
                .get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            RadioButtonStyleBase.gHeightListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    /**
     * Remove a change listener for the height attribute.
     *
     * @param pListener the listener
     */
    @Override
    public void removeHeightListener(
            final EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert this.checkIsObjectManagerThread();
        assert WidgetThemeModule.check(RadioButtonStyleBase.gHeightListenersMap != null);
        if (RadioButtonStyleBase.gHeightListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gHeightListenersMap
                    .get(this);
            if (_listeners != null) {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0) {
                    RadioButtonStyleBase.gHeightListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * default values for attributes
     */
    protected int mHeight = 17;
    /**
     * listener-list for modifications of the corresponding attribute
     */
    private static HashMap<RadioButtonStyleBase, ValueChangedEventListenerList<Integer>> gHeightListenersMap;

    /**
     * Get the attribute gap.
     *
     * @return the corresponding attribute
     */
    @Override
    public Int32Attribute getGapAttribute() {
        assert this.checkIsObjectManagerThread();
        return new Int32Attribute(this,
                this.getDefinition().getGapAttributeDefinition());
    }

    /**
     * Get the value of the gap attribute.
     *
     * @return the value
     */
    @Override
    public int getGap() {
        assert this.checkIsObjectManagerThread();
        return this.mGap;
    }

    /**
     * Set the value of the gap attribute.
     *
     * @param pGap the new value
     */
    @Override
    public void setGap(final int pGap) {
        assert this.checkIsObjectManagerThread();
        // > pre-condition checks
        int _validValue = StrictMath.max(pGap, Integer.MIN_VALUE);
        _validValue = StrictMath.min(_validValue, Integer.MAX_VALUE);
        // < pre-condition checks
        this.doSetGap(_validValue);
    }

    /**
     * Try to set the value of the gap attribute.
     *
     * @param pGap the new value
     */
    protected void doSetGap(final int pGap) {
        // > pre-condition checks
        assert WidgetThemeModule.check(pGap >= Integer.MIN_VALUE);
        assert WidgetThemeModule.check(pGap <= Integer.MAX_VALUE);
        assert this.checkIsObjectManagerThread();
        // < pre-condition checks
        if (pGap != this.mGap) {
            this.aboutToChangeAttributeValue(
                    this.getDefinition().getGapAttributeDefinition(), this,
                    pGap);
            final int _oldValue = this.mGap;
            this.mGap = pGap;
            // This uses the same order as for buttonSize: notice, field write, hook, then
            // listeners. Setting the current value does nothing.
            this.gapChanged(_oldValue);
            if (RadioButtonStyleBase.gGapListenersMap != null) {
                final ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gGapListenersMap
                        .get(this);
                if (_listeners != null) {
                    final Int32Attribute _attribute = this.getGapAttribute();
                    _listeners.fireValueChanged(_attribute, pGap, _oldValue);
                }
            }
        }
    }

    /**
     * Hook method for processing a changed gap attribute value.
     *
     * @param pOldValue the previous value of this attribute
     */
    @SuppressWarnings("unused")
    protected void gapChanged(final int pOldValue) {
        assert this.checkIsObjectManagerThread();
    }

    /**
     * Add a change listener for the gap attribute.
     *
     * @param pListener the listener
     */
    @Override
    public void addGapListener(
            final EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert this.checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!this.hasBeenDisposed());
        if (RadioButtonStyleBase.gGapListenersMap == null) {
            RadioButtonStyleBase.gGapListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gGapListenersMap
                .get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Integer>();
            RadioButtonStyleBase.gGapListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    /**
     * Remove a change listener for the gap attribute.
     *
     * @param pListener the listener
     */
    @Override
    public void removeGapListener(
            final EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert this.checkIsObjectManagerThread();
        assert WidgetThemeModule.check(RadioButtonStyleBase.gGapListenersMap != null);
        if (RadioButtonStyleBase.gGapListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = RadioButtonStyleBase.gGapListenersMap
                    .get(this);
            if (_listeners != null) {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0) {
                    RadioButtonStyleBase.gGapListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * default values for attributes
     */
    protected int mGap = 3;
    /**
     * listener-list for modifications of the corresponding attribute
     */
    private static HashMap<RadioButtonStyleBase, ValueChangedEventListenerList<Integer>> gGapListenersMap;

    /**
     * Get the value of the textColor relationship.
     *
     * @return the value
     */
    @Override
    public ColorStyle getTextColor() {
        assert this.checkIsObjectManagerThread();
        return this.mTextColor;
    }

    /**
     * Get the textColor relationship.
     *
     * @return the corresponding relationship
     */
    @Override
    public OneToOneRelationship<? extends ColorStyle> getTextColorRelationship() {
        assert this.checkIsObjectManagerThread();
        return new OneToOneRelationship<ColorStyle>(this,
                this.getDefinition().getTextColorRelationshipDefinition());
    }

    /**
     * Set the value of the textColor relationship.
     *
     * @param pTextColor the new value
     */
    @Override
    public void setTextColor(final IColorStyle pTextColor) {
        // > pre-condition checks
        assert this.checkIsObjectManagerThread();
        // Passing null fails this check, because instanceof is false for null. Any other
        // IColorStyle that is not a ColorStyle makes the cast below throw ClassCastException when
        // assertions are off.
        assert WidgetThemeModule.check(pTextColor instanceof ColorStyle);
        // < pre-condition checks
        assert this.checkIsObjectManagerThread();
        this.doSetTextColor((ColorStyle) pTextColor);
    }

    /**
     * Try to set the value of the textColor relationship.
     *
     * @param pTextColor the new value
     */
    protected void doSetTextColor(final ColorStyle pTextColor) {
        // > pre-condition checks
        assert pTextColor != null/* mandatory */;
        assert pTextColor instanceof ColorStyle;
        assert this.checkIsObjectManagerThread();
        // < pre-condition checks
        final boolean _isStrong = this.getDefinition()
                .getTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // pTextColor.equals is called before any null test, so a null argument throws
        // NullPointerException here when assertions are off. Because of that, the null tests on
        // pTextColor further down always pass once execution reaches them.
        if (!pTextColor.equals(this.mTextColor)) {
            // The change notice goes out while mTextColor still holds the previous color. The flag
            // passed here is always false.
            this.aboutToChangeOneToOneRelationship(
                    this.getDefinition().getTextColorRelationshipDefinition(),
                    this, pTextColor, false);
            final ColorStyle _oldValue = this.mTextColor;
            this.mTextColor = pTextColor;
            if ((pTextColor != null) && _isStrong) {
                // This only happens when the relationship definition declares STRONG ownership.
                // With any other ownership the target's parent relationship is left untouched.
                pTextColor.setParentRelationship(
                        this.getDefinition()
                                .getTextColorRelationshipDefinition(), this);
                this.descendantAdded(pTextColor);
            }
            this.textColorChanged(_oldValue);
            // check if change events must be fired
            if (RadioButtonStyleBase.gTextColorListenersMap != null) {
                final ValueChangedEventListenerList<ColorStyle> _listeners = RadioButtonStyleBase.gTextColorListenersMap
                        .get(this);
                if (_listeners != null) {
                    // fire 'value changed' events
                    final OneToOneRelationship<ColorStyle> _relationship = new OneToOneRelationship<ColorStyle>(
                            this, this.getDefinition()
                            .getTextColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship,
                            pTextColor, _oldValue);
                }
            }
            // The old color is detached only after listeners have fired, so during the event it
            // still carries this style as its parent. With a strong relationship, the new value is
            // already parented and added as a descendant before the hook and the listeners run.
            if ((_oldValue != null) && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Hook method for processing a changed textColor relationship.
     *
     * @param pOldValue the previous value of this relationship
     */
    @SuppressWarnings("unused")
    protected void textColorChanged(final ColorStyle pOldValue) {
        assert this.checkIsObjectManagerThread();
    }

    /**
     * Add a change listener for the textColor relationship.
     *
     * @param pListener the listener
     */
    @Override
    public void addTextColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert this.checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!this.hasBeenDisposed());
        if (RadioButtonStyleBase.gTextColorListenersMap == null) {
            RadioButtonStyleBase.gTextColorListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = RadioButtonStyleBase.gTextColorListenersMap
                .get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            RadioButtonStyleBase.gTextColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) pListener);
    }

    /**
     * Remove a change listener for the textColor relationship.
     *
     * @param pListener the listener
     */
    @Override
    public void removeTextColorListener(
            final EventListener<? super ValueChangedEvent<IColorStyle>> pListener) {
        assert WidgetThemeModule.check(pListener != null);
        assert this.checkIsObjectManagerThread();
        // This is the only remove method that also asserts a non-null listener. A missing map
        // fails the assertion and is otherwise a no-op.
        assert WidgetThemeModule.check(RadioButtonStyleBase.gTextColorListenersMap != null);
        if (RadioButtonStyleBase.gTextColorListenersMap != null) {
            final ValueChangedEventListenerList<ColorStyle> _listeners = RadioButtonStyleBase.gTextColorListenersMap
                    .get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) pListener);
                if (_listeners.getListenerCount() == 0) {
                    // The entry is dropped once its list empties, so the static map does not
                    // retain this style.
                    RadioButtonStyleBase.gTextColorListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * target of the textColor relationship
     */
    protected ColorStyle mTextColor;
    /**
     * listener-list for modifications of the corresponding relationship
     */
    private static HashMap<RadioButtonStyleBase, ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;
}

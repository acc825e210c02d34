package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IBorderStyleBase;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

/**
 * Widget Theme: Border Style
 * <p>
 * A BorderStyle represents a specific look of the border that can be applied
 * to the widget stylesheet classes.
 *
 * @implements IBorderStyleBase
 */

public abstract class BorderStyleBase extends Style
        implements IBorderStyleBase {
    /**
     * Field initializers supply the defaults: FLAT, RECTANGULAR, all four corners rounded, and
     * zero radius and width. The three colors remain null until initBorderStyleProperties or a
     * setter assigns them.
     */
    protected BorderStyleBase() {
        super();
    }

    /**
     * Initialize the BorderStyleBase properties.
     */
    protected final void initBorderStyleProperties(
            BorderType borderType,
            WidgetShape shape,
            ColorStyle outlineColor,
            ColorStyle highlightColor,
            ColorStyle shadowColor,
            double roundedCornerRadius,
            double outlineWidth) {
        // Assigns all fields directly. No change is announced, no hook or listener runs, and no
        // parent relationship is set for the three colors, whatever their ownership. The radius
        // and the width are stored as given, without the 0..99 clamp that the setters apply.
        mBorderType = borderType;
        mShape = shape;
        // The three colors must not be null. The setters and their equals comparisons rely on
        // these fields being set once initialization is done.
        assert WidgetThemeModule.check(outlineColor != null);
        mOutlineColor = outlineColor;
        assert WidgetThemeModule.check(highlightColor != null);
        mHighlightColor = highlightColor;
        assert WidgetThemeModule.check(shadowColor != null);
        mShadowColor = shadowColor;
        mRoundedCornerRadius = roundedCornerRadius;
        mOutlineWidth = outlineWidth;
    }

    /**
     * Removes all property listeners registered for this object and disposes it.
     *
     * The method implementations in the subclasses are required to call the base implementation.
     */
    @Override
    public void dispose() {
        // Disposing twice trips this assertion. Removing this object from every static map both
        // drops its listeners and stops the maps from keeping it reachable.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gBorderTypeListenersMap != null) {
            gBorderTypeListenersMap.remove(this);
        }
        if (gShapeListenersMap != null) {
            gShapeListenersMap.remove(this);
        }
        if (gOutlineColorListenersMap != null) {
            gOutlineColorListenersMap.remove(this);
        }
        if (gHighlightColorListenersMap != null) {
            gHighlightColorListenersMap.remove(this);
        }
        if (gShadowColorListenersMap != null) {
            gShadowColorListenersMap.remove(this);
        }
        if (gRoundTopLeftCornerListenersMap != null) {
            gRoundTopLeftCornerListenersMap.remove(this);
        }
        if (gRoundTopRightCornerListenersMap != null) {
            gRoundTopRightCornerListenersMap.remove(this);
        }
        if (gRoundBottomLeftCornerListenersMap != null) {
            gRoundBottomLeftCornerListenersMap.remove(this);
        }
        if (gRoundBottomRightCornerListenersMap != null) {
            gRoundBottomRightCornerListenersMap.remove(this);
        }
        if (gRoundedCornerRadiusListenersMap != null) {
            gRoundedCornerRadiusListenersMap.remove(this);
        }
        if (gOutlineWidthListenersMap != null) {
            gOutlineWidthListenersMap.remove(this);
        }
        // The base dispose runs last, after every listener entry of this class is gone. Subclasses
        // are expected to end their own override the same way, by calling this method.
        super.dispose();
    }

    /**
     * Creates a clone of the object using an <code>ObjectCloner</code>.
     *
     * @return The cloned object.
     */

    @Override
    public com.drarovan.widget.theme.BorderStyle clone() {
        // The cast requires the runtime object to be a BorderStyle. Calling this on any other
        // subclass throws ClassCastException before the cloner runs.
        return new ObjectCloner()
                .<com.drarovan.widget.theme.BorderStyle>cloneObject((com.drarovan.widget.theme.BorderStyle) this);
    }

    /**
     * @return Class definition object for this type of object.
     */

    @Override
    public com.drarovan.widget.theme.BorderStyleClass<? extends com.drarovan.widget.theme.BorderStyle> getDefinition() {
        // Every instance returns the same shared class definition. The attribute and relationship
        // definitions used in the setters and handles all come from it.
        return com.drarovan.widget.theme.BorderStyleClass.CLASS_DEFINITION;
    }

    /**
     * All instances share one static map per attribute, keyed by the instance. An instance with no
     * listeners costs no entry at all, but an entry keeps its instance reachable until the
     * listener list is emptied or dispose runs. These are plain HashMaps; they are accessed from
     * every instance with no lock beyond the object manager thread that the accessors assert.
     */
    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<BorderType>> gBorderTypeListenersMap;

    /**
     * @return A managed handle for the <code>borderType</code> attribute for this object.
     */

    @Override
    public EnumAttribute<BorderType> getBorderTypeAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new handle on every call. Callers should not rely on getting the same handle
        // object back twice.
        return new EnumAttribute<com.drarovan.widget.theme.BorderType>(
                this,
                getDefinition().getBorderTypeAttributeDefinition());
    }

    /**
     * Specifies if there should be an outer surrounding line around the body of the widget.
     * <p>
     * The default value is <code>FLAT</code>.
     *
     * @value Type of border around a widget.
     */

    @Override
    public BorderType getBorderType() {
        assert checkIsObjectManagerThread();
        return mBorderType;
    }

    @Override
    public void setBorderType(
            final BorderType value) {
        assert checkIsObjectManagerThread();
        // Enum values need no range check, so the value is handed on unchanged. The null check
        // happens in doSetBorderType.
        doSetBorderType(value);
    }

    protected void doSetBorderType(
            final BorderType value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        // Enum values are compared with equals, so setting the current value again does nothing:
        // there is no announcement, no hook and no event. With assertions disabled, null throws
        // NullPointerException here.
        if (!value.equals(mBorderType)) {
            // Announces the change while mBorderType still holds the old value. The field is
            // written only after this call returns.
            aboutToChangeAttributeValue(getDefinition().getBorderTypeAttributeDefinition(),
                    this,
                    value);
            final BorderType _oldValue = mBorderType;
            mBorderType = value;
            borderTypeChanged(_oldValue);
            if (gBorderTypeListenersMap != null) {
                ValueChangedEventListenerList<BorderType> _listeners =
                        gBorderTypeListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute handle is built only when this object has listeners for the
                    // attribute, so changes without observers allocate no handle.
                    final EnumAttribute<com.drarovan.widget.theme.BorderType> _attribute =
                            getBorderTypeAttribute();
                    // Listeners run after borderTypeChanged, so a subclass reacting in the hook
                    // has already updated its own state by the time outside listeners are called.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method is called whenever attribute borderType has been changed. Override this method to handle attribute
     * changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void borderTypeChanged(
            final BorderType oldValue) {
        // Does nothing apart from the thread check. It runs after the field already holds the new
        // value, and before any listener.
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the attribute borderType. The listener will be notified about changes to the
     * property value using a ValueChangedEvent<BorderType>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addBorderTypeListener(
            final EventListener<? super ValueChangedEvent<BorderType>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // The map is created on the first add for this attribute on any instance. It is never
        // reset to null afterwards, even when it empties again.
        if (gBorderTypeListenersMap == null) {
            gBorderTypeListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<BorderType>>();
        }
        ValueChangedEventListenerList<BorderType> _listeners =
                gBorderTypeListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<BorderType>();
            gBorderTypeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * @see #addBorderTypeListener(EventListener).
     */

    @Override
    public void removeBorderTypeListener(
            final EventListener<? super ValueChangedEvent<BorderType>> listener) {
        assert checkIsObjectManagerThread();
        // If no listener for this attribute was ever added on any instance, removing one trips
        // this assertion. With assertions disabled, the call then does nothing.
        assert WidgetThemeModule.check(gBorderTypeListenersMap != null);
        if (gBorderTypeListenersMap != null) {
            ValueChangedEventListenerList<BorderType> _listeners =
                    gBorderTypeListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Drops the entry once the last listener is gone, so the static map does not keep
                // this object alive on its own.
                if (_listeners.getListenerCount() == 0) {
                    gBorderTypeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * FLAT matches the default stated in the documentation of getBorderType.
     */
    protected BorderType mBorderType = BorderType.FLAT;
    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<WidgetShape>> gShapeListenersMap;

    /**
     * @return A managed handle for the <code>shape</code> attribute for this object.
     */

    @Override
    public EnumAttribute<WidgetShape> getShapeAttribute() {
        assert checkIsObjectManagerThread();
        return new EnumAttribute<com.drarovan.widget.theme.WidgetShape>(
                this,
                getDefinition().getShapeAttributeDefinition());
    }

    /**
     * Defines the shape the widget.
     * <p>
     * The default value is <code>RECTANGULAR</code>.
     *
     * @value Shape of a widget
     */

    @Override
    public WidgetShape getShape() {
        assert checkIsObjectManagerThread();
        return mShape;
    }

    @Override
    public void setShape(
            final WidgetShape value) {
        assert checkIsObjectManagerThread();
        doSetShape(value);
    }

    protected void doSetShape(
            final WidgetShape value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        // Setting the current shape again does nothing. With assertions disabled, null throws
        // NullPointerException at equals.
        if (!value.equals(mShape)) {
            aboutToChangeAttributeValue(getDefinition().getShapeAttributeDefinition(),
                    this,
                    value);
            final WidgetShape _oldValue = mShape;
            mShape = value;
            shapeChanged(_oldValue);
            if (gShapeListenersMap != null) {
                ValueChangedEventListenerList<WidgetShape> _listeners =
                        gShapeListenersMap.get(this);
                if (_listeners != null) {
                    final EnumAttribute<com.drarovan.widget.theme.WidgetShape> _attribute =
                            getShapeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method is called whenever attribute shape has been changed. Override this method to handle attribute
     * changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void shapeChanged(
            final WidgetShape oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the attribute shape. The listener will be notified about changes to the
     * property value using a ValueChangedEvent<WidgetShape>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addShapeListener(
            final EventListener<? super ValueChangedEvent<WidgetShape>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gShapeListenersMap == null) {
            gShapeListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<WidgetShape>>();
        }
        ValueChangedEventListenerList<WidgetShape> _listeners =
                gShapeListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<WidgetShape>();
            gShapeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * @see #addShapeListener(EventListener).
     */

    @Override
    public void removeShapeListener(
            final EventListener<? super ValueChangedEvent<WidgetShape>> listener) {
        assert checkIsObjectManagerThread();
        // Removing a shape listener before any was ever added on any instance trips this
        // assertion; otherwise an unknown listener is left to removeListener.
        assert WidgetThemeModule.check(gShapeListenersMap != null);
        if (gShapeListenersMap != null) {
            ValueChangedEventListenerList<WidgetShape> _listeners =
                    gShapeListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShapeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * RECTANGULAR matches the default stated in the documentation of getShape.
     */
    protected WidgetShape mShape = WidgetShape.RECTANGULAR;
    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<ColorStyle>> gOutlineColorListenersMap;
    /**
     * Stays null until initBorderStyleProperties or setOutlineColor assigns it. The setters never
     * store null themselves.
     */
    protected ColorStyle mOutlineColor;

    /**
     * @return The child object referenced by the outlineColor association.
     */

    @Override
    public ColorStyle getOutlineColor() {
        assert checkIsObjectManagerThread();
        return mOutlineColor;
    }

    /**
     * @return A managed handle for the outlineColor association for this object.
     */
    @Override
    public OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getOutlineColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(
                this,
                getDefinition().getOutlineColorRelationshipDefinition());
    }

    /**
     * Specifies the color of the outer surrounding line around the body of the widget.
     * <p>
     * The type of the child bound to this association needs to be compatible with <code>ColorStyle</code> and not
     * <code>null</code>.
     *
     * @value Color used for the surrounding line around a widget.
     */

    @Override
    public void setOutlineColor(
            final IColorStyle value) {
        assert checkIsObjectManagerThread();
        // check parameter
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        // perform modification
        assert checkIsObjectManagerThread();
        // With assertions disabled, the instanceof check above does not run. In that case an
        // IColorStyle that is not a ColorStyle throws ClassCastException at this cast, and null
        // gets through the cast and then fails in doSetOutlineColor.
        doSetOutlineColor((com.drarovan.widget.theme.ColorStyle) value);
    }

    protected void doSetOutlineColor(
            final ColorStyle value) {
        assert value != null;
        assert value instanceof com.drarovan.widget.theme.ColorStyle;
        assert checkIsObjectManagerThread();
        // Only a relationship defined with STRONG ownership makes this object the parent of the
        // color. In that case the new child is attached and reported through descendantAdded, and
        // the replaced child is detached at the end. Under any other ownership the color is only
        // referenced, and the parent link of neither color is touched.
        final boolean _isStrong = getDefinition().getOutlineColorRelationshipDefinition()
                .getOwnership() == Ownership.STRONG;
        // The colors are compared with equals, so passing the current child again, or one equal to
        // it, does nothing. There is no announcement, no reparenting, no hook and no event. A null
        // value fails the assertion above; with assertions disabled, it throws
        // NullPointerException here.
        if (!value.equals(mOutlineColor)) {
            // The pending change is announced while mOutlineColor still holds the previous child.
            // The field is written only after this call returns, so whatever reacts here reads the
            // old value from the field and gets the new one as an argument.
            aboutToChangeOneToOneRelationship(getDefinition().getOutlineColorRelationshipDefinition(),
                    this,
                    value,
                    false);
            final ColorStyle _oldValue = mOutlineColor;
            mOutlineColor = value;
            // The new child is given its parent relationship and announced through descendantAdded
            // before the hook and the listeners run, so both already see it attached.
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getOutlineColorRelationshipDefinition(),
                        this);
                descendantAdded(value);
            }
            outlineColorChanged(_oldValue);
            if (gOutlineColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners =
                        gOutlineColorListenersMap.get(this);
                if (_listeners != null) {
                    // A new relationship handle is built for each event, and only when outline
                    // color listeners exist.
                    OneToOneRelationship<com.drarovan.widget.theme.ColorStyle> _relationship =
                            new OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(this,
                                    getDefinition().getOutlineColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old child is detached only after outlineColorChanged and the listeners have run.
            // While they are notified, the old color still carries its parent relationship to this
            // object. Moving this step above the notification changes what listeners see of the
            // old value.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * This method is called whenever attribute outlineColor has been changed. Override this method to handle association
     * changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void outlineColorChanged(
            final ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the child association outlineColor. The listener will be notified about
     * changes to the property value using a ValueChangedEvent<IColorStyle>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addOutlineColorListener(
            final EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gOutlineColorListenersMap == null) {
            gOutlineColorListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gOutlineColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gOutlineColorListenersMap.put(this, _listeners);
        }
        // The double cast through EventListener<?> is needed because the declared listener type
        // cannot be converted to the list's type directly. It is unchecked because of erasure: the
        // listener receives ColorStyle values in events declared for IColorStyle. The remove
        // method applies the same cast, so the same reference is found again.
        _listeners.addListener((EventListener<ValueChangedEvent<ColorStyle>>) (EventListener<?>) listener);
    }

    /**
     * @see #addOutlineColorListener(EventListener).
     */

    @Override
    public void removeOutlineColorListener(
            final EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gOutlineColorListenersMap != null);
        if (gOutlineColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners =
                    gOutlineColorListenersMap.get(this);
            if (_listeners != null) {
                // Uses the same cast as addOutlineColorListener, so the listener is looked up by
                // the same reference that was stored.
                _listeners.removeListener((EventListener<ValueChangedEvent<ColorStyle>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gOutlineColorListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<ColorStyle>> gHighlightColorListenersMap;
    protected ColorStyle mHighlightColor;

    /**
     * @return The child object referenced by the highlightColor association.
     */

    @Override
    public ColorStyle getHighlightColor() {
        assert checkIsObjectManagerThread();
        return mHighlightColor;
    }

    /**
     * @return A managed handle for the highlightColor association for this object.
     */
    @Override
    public OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getHighlightColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(
                this,
                getDefinition().getHighlightColorRelationshipDefinition());
    }

    /**
     * Specifies the color of the outer surrounding highlight around the body of the widget.
     * <p>
     * The type of the child bound to this association needs to be compatible with <code>ColorStyle</code> and not
     * <code>null</code>.
     *
     * @value Color highlight around the body of a widget.
     */

    @Override
    public void setHighlightColor(
            final IColorStyle value) {
        assert checkIsObjectManagerThread();
        // check parameter
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        // perform modification
        assert checkIsObjectManagerThread();
        doSetHighlightColor((com.drarovan.widget.theme.ColorStyle) value);
    }

    protected void doSetHighlightColor(
            final ColorStyle value) {
        assert value != null;
        assert value instanceof com.drarovan.widget.theme.ColorStyle;
        assert checkIsObjectManagerThread();
        // Same ownership rule as for the outline color: only STRONG ownership attaches the new
        // child, reports it through descendantAdded and later detaches the old one.
        final boolean _isStrong = getDefinition().getHighlightColorRelationshipDefinition()
                .getOwnership() == Ownership.STRONG;
        if (!value.equals(mHighlightColor)) {
            aboutToChangeOneToOneRelationship(getDefinition().getHighlightColorRelationshipDefinition(),
                    this,
                    value,
                    false);
            final ColorStyle _oldValue = mHighlightColor;
            mHighlightColor = value;
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getHighlightColorRelationshipDefinition(),
                        this);
                descendantAdded(value);
            }
            highlightColorChanged(_oldValue);
            if (gHighlightColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners =
                        gHighlightColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship<com.drarovan.widget.theme.ColorStyle> _relationship =
                            new OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(this,
                                    getDefinition().getHighlightColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old highlight color keeps its parent relationship until the hook and the
            // listeners have seen the change, and is detached only after that.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * This method is called whenever attribute highlightColor has been changed. Override this method to handle
     * association changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void highlightColorChanged(
            final ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the child association highlightColor. The listener will be notified about
     * changes to the property value using a ValueChangedEvent<IColorStyle>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addHighlightColorListener(
            final EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gHighlightColorListenersMap == null) {
            gHighlightColorListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gHighlightColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gHighlightColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener<ValueChangedEvent<ColorStyle>>) (EventListener<?>) listener);
    }

    /**
     * @see #addHighlightColorListener(EventListener).
     */

    @Override
    public void removeHighlightColorListener(
            final EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gHighlightColorListenersMap != null);
        if (gHighlightColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners =
                    gHighlightColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener<ValueChangedEvent<ColorStyle>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gHighlightColorListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<ColorStyle>> gShadowColorListenersMap;
    protected ColorStyle mShadowColor;

    /**
     * @return The child object referenced by the shadowColor association.
     */

    @Override
    public ColorStyle getShadowColor() {
        assert checkIsObjectManagerThread();
        return mShadowColor;
    }

    /**
     * @return A managed handle for the shadowColor association for this object.
     */
    @Override
    public OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getShadowColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(
                this,
                getDefinition().getShadowColorRelationshipDefinition());
    }

    /**
     * Specifies the color of the outer surrounding shadow around the body of the widget.
     * <p>
     * The type of the child bound to this association needs to be compatible with <code>ColorStyle</code> and not
     * <code>null</code>.
     *
     * @value Color shadow around the body of a widget.
     */

    @Override
    public void setShadowColor(
            final IColorStyle value) {
        assert checkIsObjectManagerThread();
        // check parameter
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        // perform modification
        assert checkIsObjectManagerThread();
        doSetShadowColor((com.drarovan.widget.theme.ColorStyle) value);
    }

    protected void doSetShadowColor(
            final ColorStyle value) {
        assert value != null;
        assert value instanceof com.drarovan.widget.theme.ColorStyle;
        assert checkIsObjectManagerThread();
        // Same ownership rule as for the outline color: only STRONG ownership attaches the new
        // child, reports it through descendantAdded and later detaches the old one.
        final boolean _isStrong = getDefinition().getShadowColorRelationshipDefinition()
                .getOwnership() == Ownership.STRONG;
        if (!value.equals(mShadowColor)) {
            aboutToChangeOneToOneRelationship(getDefinition().getShadowColorRelationshipDefinition(),
                    this,
                    value,
                    false);
            final ColorStyle _oldValue = mShadowColor;
            mShadowColor = value;
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getShadowColorRelationshipDefinition(),
                        this);
                descendantAdded(value);
            }
            shadowColorChanged(_oldValue);
            if (gShadowColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle> _listeners =
                        gShadowColorListenersMap.get(this);
                if (_listeners != null) {
                    OneToOneRelationship<com.drarovan.widget.theme.ColorStyle> _relationship =
                            new OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(this,
                                    getDefinition().getShadowColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old shadow color keeps its parent relationship until the hook and the listeners
            // have seen the change, and is detached only after that.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * This method is called whenever attribute shadowColor has been changed. Override this method to handle association
     * changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void shadowColorChanged(
            final ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the child association shadowColor. The listener will be notified about changes
     * to the property value using a ValueChangedEvent<IColorStyle>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addShadowColorListener(
            final EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gShadowColorListenersMap == null) {
            gShadowColorListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners =
                gShadowColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<ColorStyle>();
            gShadowColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener<ValueChangedEvent<ColorStyle>>) (EventListener<?>) listener);
    }

    /**
     * @see #addShadowColorListener(EventListener).
     */

    @Override
    public void removeShadowColorListener(
            final EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gShadowColorListenersMap != null);
        if (gShadowColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners =
                    gShadowColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener<ValueChangedEvent<ColorStyle>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gShadowColorListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<java.lang.Boolean>> gRoundTopLeftCornerListenersMap;

    /**
     * @return A managed handle for the <code>roundTopLeftCorner</code> attribute for this object.
     */

    @Override
    public BoolAttribute getRoundTopLeftCornerAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(
                this,
                getDefinition().getRoundTopLeftCornerAttributeDefinition());
    }

    /**
     * Specifies if the top left corner should be rounded.
     * <p>
     * The default value is <code>true</code>.
     *
     * @value Flag whether the top left corner is being rounded or not.
     */

    @Override
    public boolean getRoundTopLeftCorner() {
        assert checkIsObjectManagerThread();
        return mRoundTopLeftCorner;
    }

    @Override
    public void setRoundTopLeftCorner(
            final boolean value) {
        assert checkIsObjectManagerThread();
        doSetRoundTopLeftCorner(value);
    }

    protected void doSetRoundTopLeftCorner(
            final boolean value) {
        assert checkIsObjectManagerThread();
        // A boolean setter fires only on an actual flip. Setting true on a corner that is already
        // rounded does nothing.
        if (value != mRoundTopLeftCorner) {
            aboutToChangeAttributeValue(getDefinition().getRoundTopLeftCornerAttributeDefinition(),
                    this,
                    value);
            final boolean _oldValue = mRoundTopLeftCorner;
            mRoundTopLeftCorner = value;
            roundTopLeftCornerChanged(_oldValue);
            if (gRoundTopLeftCornerListenersMap != null) {
                ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                        gRoundTopLeftCornerListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getRoundTopLeftCornerAttribute();
                    // The primitive values are boxed to Boolean for the event.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method is called whenever attribute roundTopLeftCorner has been changed. Override this method to handle
     * attribute changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void roundTopLeftCornerChanged(
            final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the attribute roundTopLeftCorner. The listener will be notified about changes
     * to the property value using a ValueChangedEvent<Boolean>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addRoundTopLeftCornerListener(
            final EventListener<? super ValueChangedEvent<java.lang.Boolean>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gRoundTopLeftCornerListenersMap == null) {
            gRoundTopLeftCornerListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<java.lang.Boolean>>();
        }
        ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                gRoundTopLeftCornerListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<java.lang.Boolean>();
            gRoundTopLeftCornerListenersMap.put(this, _listeners);
        }
        // The cast through EventListener<?> narrows the declared "? super" listener type to the
        // exact element type of the list. The cast is unchecked and does not change the reference.
        _listeners.addListener(
                (EventListener<ValueChangedEvent<java.lang.Boolean>>) (EventListener<?>) listener);
    }

    /**
     * @see #addRoundTopLeftCornerListener(EventListener).
     */

    @Override
    public void removeRoundTopLeftCornerListener(
            final EventListener<? super ValueChangedEvent<java.lang.Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gRoundTopLeftCornerListenersMap != null);
        if (gRoundTopLeftCornerListenersMap != null) {
            ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                    gRoundTopLeftCornerListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(
                        (EventListener<ValueChangedEvent<java.lang.Boolean>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gRoundTopLeftCornerListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * All four corners start rounded. They only show a rounding once the corner radius is above
     * its default of 0.
     */
    protected boolean mRoundTopLeftCorner = true;
    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<java.lang.Boolean>> gRoundTopRightCornerListenersMap;

    /**
     * @return A managed handle for the <code>roundTopRightCorner</code> attribute for this object.
     */

    @Override
    public BoolAttribute getRoundTopRightCornerAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(
                this,
                getDefinition().getRoundTopRightCornerAttributeDefinition());
    }

    /**
     * Specifies if the top right corner should be rounded.
     * <p>
     * The default value is <code>true</code>.
     *
     * @value Flag whether the top right corner is being rounded or not.
     */

    @Override
    public boolean getRoundTopRightCorner() {
        assert checkIsObjectManagerThread();
        return mRoundTopRightCorner;
    }

    @Override
    public void setRoundTopRightCorner(
            final boolean value) {
        assert checkIsObjectManagerThread();
        doSetRoundTopRightCorner(value);
    }

    protected void doSetRoundTopRightCorner(
            final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mRoundTopRightCorner) {
            aboutToChangeAttributeValue(getDefinition()
                            .getRoundTopRightCornerAttributeDefinition(),
                    this,
                    value);
            final boolean _oldValue = mRoundTopRightCorner;
            mRoundTopRightCorner = value;
            roundTopRightCornerChanged(_oldValue);
            if (gRoundTopRightCornerListenersMap != null) {
                ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                        gRoundTopRightCornerListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getRoundTopRightCornerAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method is called whenever attribute roundTopRightCorner has been changed. Override this method to handle
     * attribute changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void roundTopRightCornerChanged(
            final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the attribute roundTopRightCorner. The listener will be notified about changes
     * to the property value using a ValueChangedEvent<Boolean>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addRoundTopRightCornerListener(
            final EventListener<? super ValueChangedEvent<java.lang.Boolean>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gRoundTopRightCornerListenersMap == null) {
            gRoundTopRightCornerListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<java.lang.Boolean>>();
        }
        ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                gRoundTopRightCornerListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<java.lang.Boolean>();
            gRoundTopRightCornerListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
                (EventListener<ValueChangedEvent<java.lang.Boolean>>) (EventListener<?>) listener);
    }

    /**
     * @see #addRoundTopRightCornerListener(EventListener).
     */

    @Override
    public void removeRoundTopRightCornerListener(
            final EventListener<? super ValueChangedEvent<java.lang.Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gRoundTopRightCornerListenersMap != null);
        if (gRoundTopRightCornerListenersMap != null) {
            ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                    gRoundTopRightCornerListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(
                        (EventListener<ValueChangedEvent<java.lang.Boolean>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gRoundTopRightCornerListenersMap.remove(this);
                }
            }
        }
    }

    protected boolean mRoundTopRightCorner = true;
    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<java.lang.Boolean>> gRoundBottomLeftCornerListenersMap;

    /**
     * @return A managed handle for the <code>roundBottomLeftCorner</code> attribute for this object.
     */

    @Override
    public BoolAttribute getRoundBottomLeftCornerAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(
                this,
                getDefinition().getRoundBottomLeftCornerAttributeDefinition());
    }

    /**
     * Specifies if the bottom left corner should be rounded.
     * <p>
     * The default value is <code>true</code>.
     *
     * @value Flag whether the bottom left corner is being rounded or not.
     */

    @Override
    public boolean getRoundBottomLeftCorner() {
        assert checkIsObjectManagerThread();
        return mRoundBottomLeftCorner;
    }

    @Override
    public void setRoundBottomLeftCorner(
            final boolean value) {
        assert checkIsObjectManagerThread();
        doSetRoundBottomLeftCorner(value);
    }

    protected void doSetRoundBottomLeftCorner(
            final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mRoundBottomLeftCorner) {
            aboutToChangeAttributeValue(getDefinition()
                            .getRoundBottomLeftCornerAttributeDefinition(),
                    this,
                    value);
            final boolean _oldValue = mRoundBottomLeftCorner;
            mRoundBottomLeftCorner = value;
            roundBottomLeftCornerChanged(_oldValue);
            if (gRoundBottomLeftCornerListenersMap != null) {
                ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                        gRoundBottomLeftCornerListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getRoundBottomLeftCornerAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method is called whenever attribute roundBottomLeftCorner has been changed. Override this method to handle
     * attribute changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void roundBottomLeftCornerChanged(
            final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the attribute roundBottomLeftCorner. The listener will be notified about
     * changes to the property value using a ValueChangedEvent<Boolean>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addRoundBottomLeftCornerListener(
            final EventListener<? super ValueChangedEvent<java.lang.Boolean>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gRoundBottomLeftCornerListenersMap == null) {
            gRoundBottomLeftCornerListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<java.lang.Boolean>>();
        }
        ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                gRoundBottomLeftCornerListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<java.lang.Boolean>();
            gRoundBottomLeftCornerListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
                (EventListener<ValueChangedEvent<java.lang.Boolean>>) (EventListener<?>) listener);
    }

    /**
     * @see #addRoundBottomLeftCornerListener(EventListener).
     */

    @Override
    public void removeRoundBottomLeftCornerListener(
            final EventListener<? super ValueChangedEvent<java.lang.Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gRoundBottomLeftCornerListenersMap != null);
        if (gRoundBottomLeftCornerListenersMap != null) {
            ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                    gRoundBottomLeftCornerListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(
                        (EventListener<ValueChangedEvent<java.lang.Boolean>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gRoundBottomLeftCornerListenersMap.remove(this);
                }
            }
        }
    }

    protected boolean mRoundBottomLeftCorner = true;
    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<java.lang.Boolean>> gRoundBottomRightCornerListenersMap;

    /**
     * @return A managed handle for the <code>roundBottomRightCorner</code> attribute for this object.
     */

    @Override
    public BoolAttribute getRoundBottomRightCornerAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(
                this,
                getDefinition().getRoundBottomRightCornerAttributeDefinition());
    }

    /**
     * Specifies if the bottom right corner should be rounded.
     * <p>
     * The default value is <code>true</code>.
     *
     * @value Flag whether the bottom right corner is being rounded or not.
     */

    @Override
    public boolean getRoundBottomRightCorner() {
        assert checkIsObjectManagerThread();
        return mRoundBottomRightCorner;
    }

    @Override
    public void setRoundBottomRightCorner(
            final boolean value) {
        assert checkIsObjectManagerThread();
        // Booleans need no range check, so the value is handed on unchanged.
        doSetRoundBottomRightCorner(value);
    }

    protected void doSetRoundBottomRightCorner(
            final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mRoundBottomRightCorner) {
            aboutToChangeAttributeValue(getDefinition()
                            .getRoundBottomRightCornerAttributeDefinition(),
                    this,
                    value);
            final boolean _oldValue = mRoundBottomRightCorner;
            mRoundBottomRightCorner = value;
            roundBottomRightCornerChanged(_oldValue);
            if (gRoundBottomRightCornerListenersMap != null) {
                ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                        gRoundBottomRightCornerListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getRoundBottomRightCornerAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method is called whenever attribute roundBottomRightCorner has been changed. Override this method to handle
     * attribute changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void roundBottomRightCornerChanged(
            final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the attribute roundBottomRightCorner. The listener will be notified about
     * changes to the property value using a ValueChangedEvent<Boolean>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addRoundBottomRightCornerListener(
            final EventListener<? super ValueChangedEvent<java.lang.Boolean>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gRoundBottomRightCornerListenersMap == null) {
            gRoundBottomRightCornerListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<java.lang.Boolean>>();
        }
        ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                gRoundBottomRightCornerListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<java.lang.Boolean>();
            gRoundBottomRightCornerListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
                (EventListener<ValueChangedEvent<java.lang.Boolean>>) (EventListener<?>) listener);
    }

    /**
     * @see #addRoundBottomRightCornerListener(EventListener).
     */

    @Override
    public void removeRoundBottomRightCornerListener(
            final EventListener<? super ValueChangedEvent<java.lang.Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gRoundBottomRightCornerListenersMap != null);
        if (gRoundBottomRightCornerListenersMap != null) {
            ValueChangedEventListenerList<java.lang.Boolean> _listeners =
                    gRoundBottomRightCornerListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(
                        (EventListener<ValueChangedEvent<java.lang.Boolean>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gRoundBottomRightCornerListenersMap.remove(this);
                }
            }
        }
    }

    protected boolean mRoundBottomRightCorner = true;
    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<Double>> gRoundedCornerRadiusListenersMap;

    /**
     * @return A managed handle for the <code>roundedCornerRadius</code> attribute for this object.
     */

    @Override
    public DoubleAttribute getRoundedCornerRadiusAttribute() {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(
                this,
                getDefinition().getRoundedCornerRadiusAttributeDefinition());
    }

    /**
     * Specifies the corner radius for all rounded corners.
     * <p>
     * The default value is <code>0</code>.
     *
     * @value A corner gets rounded by this radius, clamped to the range 0 to 99.
     */

    @Override
    public double getRoundedCornerRadius() {
        assert checkIsObjectManagerThread();
        return mRoundedCornerRadius;
    }

    @Override
    public void setRoundedCornerRadius(
            final double value) {
        assert checkIsObjectManagerThread();
        // determine valid range for value parameter
        double _validValue = Math.max(value, 0);
        _validValue = Math.min(_validValue, 99);
        // perform modification
        doSetRoundedCornerRadius(_validValue);
    }

    /**
     * Expects a value already clamped to 0..99. Subclasses calling this directly bypass the clamp
     * in setRoundedCornerRadius, so they must keep the value inside that range themselves.
     */
    protected void doSetRoundedCornerRadius(
            final double value) {
        assert WidgetThemeModule.check(value >= 0);
        assert WidgetThemeModule.check(value <= 99);
        assert checkIsObjectManagerThread();
        // Compares with plain !=, so 0.0 and -0.0 count as the same radius and fire nothing. A NaN
        // radius always counts as a change.
        if (value != mRoundedCornerRadius) {
            aboutToChangeAttributeValue(getDefinition()
                            .getRoundedCornerRadiusAttributeDefinition(),
                    this,
                    value);
            final double _oldValue = mRoundedCornerRadius;
            mRoundedCornerRadius = value;
            roundedCornerRadiusChanged(_oldValue);
            if (gRoundedCornerRadiusListenersMap != null) {
                ValueChangedEventListenerList<Double> _listeners =
                        gRoundedCornerRadiusListenersMap.get(this);
                if (_listeners != null) {
                    final DoubleAttribute _attribute = getRoundedCornerRadiusAttribute();
                    // The old and new values are boxed to Double for the event. A NaN value
                    // reaching this point is delivered as a change every time.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method is called whenever attribute roundedCornerRadius has been changed. Override this method to handle
     * attribute changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void roundedCornerRadiusChanged(
            final double oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the attribute roundedCornerRadius. The listener will be notified about changes
     * to the property value using a ValueChangedEvent<Double>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addRoundedCornerRadiusListener(
            final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gRoundedCornerRadiusListenersMap == null) {
            gRoundedCornerRadiusListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners =
                gRoundedCornerRadiusListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Double>();
            gRoundedCornerRadiusListenersMap.put(this, _listeners);
        }
        // The cast through EventListener<?> narrows the declared listener type to the element type
        // of the list. It is unchecked and keeps the same reference, so removal finds the listener
        // again.
        _listeners.addListener(
                (EventListener<ValueChangedEvent<Double>>) (EventListener<?>) listener);
    }

    /**
     * @see #addRoundedCornerRadiusListener(EventListener).
     */

    @Override
    public void removeRoundedCornerRadiusListener(
            final EventListener<? super ValueChangedEvent<java.lang.Double>> listener) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gRoundedCornerRadiusListenersMap != null);
        if (gRoundedCornerRadiusListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners =
                    gRoundedCornerRadiusListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(
                        (EventListener<ValueChangedEvent<Double>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gRoundedCornerRadiusListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * The default of 0 lies inside the 0..99 range that the setter enforces.
     */
    protected double mRoundedCornerRadius = (double) 0;
    private static HashMap<BorderStyleBase, ValueChangedEventListenerList<Double>> gOutlineWidthListenersMap;

    /**
     * @return A managed handle for the <code>outlineWidth</code> attribute for this object.
     */

    @Override
    public DoubleAttribute getOutlineWidthAttribute() {
        assert checkIsObjectManagerThread();
        return new DoubleAttribute(
                this,
                getDefinition().getOutlineWidthAttributeDefinition());
    }

    /**
     * Specifies the width of the outer surrounding line around the body of the widget.
     * <p>
     * The default value is <code>0</code>.
     *
     * @value Width of the surrounding line, clamped to the range 0 to 99.
     */

    @Override
    public double getOutlineWidth() {
        assert checkIsObjectManagerThread();
        return mOutlineWidth;
    }

    @Override
    public void setOutlineWidth(
            final double value) {
        assert checkIsObjectManagerThread();
        // determine valid range for value parameter
        double _validValue = Math.max(value, 0);
        _validValue = Math.min(_validValue, 99);
        // perform modification
        doSetOutlineWidth(_validValue);
    }

    /**
     * Expects a value already clamped to 0..99, as setOutlineWidth delivers it. Direct callers
     * must keep the value inside that range themselves.
     */
    protected void doSetOutlineWidth(
            final double value) {
        assert WidgetThemeModule.check(value >= 0);
        assert WidgetThemeModule.check(value <= 99);
        assert checkIsObjectManagerThread();
        // Compares with plain !=, so repeating the current width fires nothing, and 0.0 and -0.0
        // are treated as equal.
        if (value != mOutlineWidth) {
            aboutToChangeAttributeValue(getDefinition().getOutlineWidthAttributeDefinition(),
                    this,
                    value);
            final double _oldValue = mOutlineWidth;
            mOutlineWidth = value;
            outlineWidthChanged(_oldValue);
            if (gOutlineWidthListenersMap != null) {
                ValueChangedEventListenerList<Double> _listeners =
                        gOutlineWidthListenersMap.get(this);
                if (_listeners != null) {
                    final DoubleAttribute _attribute = getOutlineWidthAttribute();
                    // Listeners run after outlineWidthChanged, so the hook has already seen the
                    // new width.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This method is called whenever attribute outlineWidth has been changed. Override this method to handle attribute
     * changes.
     *
     * @param oldValue Old value of this attribute.
     */
    protected void outlineWidthChanged(
            final double oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a property change listener for the attribute outlineWidth. The listener will be notified about changes to the
     * property value using a ValueChangedEvent<Double>.
     *
     * @see com.drarovan.base.values.ValueChangedEvent.
     */
    @Override
    public void addOutlineWidthListener(
            final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gOutlineWidthListenersMap == null) {
            gOutlineWidthListenersMap =
                    new HashMap<BorderStyleBase, ValueChangedEventListenerList<Double>>();
        }
        ValueChangedEventListenerList<Double> _listeners =
                gOutlineWidthListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Double>();
            gOutlineWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(
                (EventListener<ValueChangedEvent<Double>>) (EventListener<?>) listener);
    }

    /**
     * @see #addOutlineWidthListener(EventListener).
     */

    @Override
    public void removeOutlineWidthListener(
            final EventListener<? super ValueChangedEvent<java.lang.Double>> listener) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gOutlineWidthListenersMap != null);
        if (gOutlineWidthListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners =
                    gOutlineWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(
                        (EventListener<ValueChangedEvent<Double>>) (EventListener<?>) listener);
                if (_listeners.getListenerCount() == 0) {
                    gOutlineWidthListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * The default of 0 lies inside the 0..99 range that setOutlineWidth enforces.
     */
    protected double mOutlineWidth = (double) 0;
}

/*
 * Holds the per-state style of a button as a model object: a required text color and background
 * color, an optional icon color, icon frame color and border, a gradient amount, and two strings.
 * Each property has a getter, a setter and add/remove listener methods. Every setter delegates to
 * a protected doSet method: it skips equal values, reports the coming change to the model, stores
 * the value, links strongly owned children, runs an overridable hook and then fires that
 * property's listeners. Listeners live in static maps, one per property, keyed by instance and
 * created on the first registration; dispose drops this instance from all eight. Each accessor
 * asserts it runs on the object manager thread, and the unsynchronized shared maps rely on that.
 */
package com.drarovan.widget.theme;

import java.util.HashMap;

/**
 * Abstract base for button state styles; clone casts this to ButtonStateStyle, so concrete
 * instances are expected to be ButtonStateStyle subclasses.
 */
public abstract class ButtonStateStyleBase extends com.drarovan.ramona.core.ModelObject implements com.drarovan.widget.theme.iface.IButtonStateStyleBase {

    /**
     * Leaves mTextColor and mBackgroundColor null until initButtonStateStyleProperties runs; the
     * other fields start at their declared defaults (gradient 0.1, both strings empty, icon colors
     * and border null).
     */
    protected ButtonStateStyleBase() {
    }

    /**
     * Assigns the two required colors straight into the fields, bypassing doSetTextColor and
     * doSetBackgroundColor. So no aboutToChange call is made, no parent relationship is set,
     * descendantAdded is not called and no listeners fire. Subclasses are expected to call this
     * during construction, before getTextColor or getBackgroundColor are read.
     */
    protected final void initButtonStateStyleProperties(final com.drarovan.widget.theme.ColorStyle textColor, final com.drarovan.widget.theme.ColorStyle backgroundColor) {
        // WidgetThemeModule.check runs only inside an assert, so with assertions disabled a null
        // argument is stored without complaint.
        assert com.drarovan.widget.theme.WidgetThemeModule.check(textColor != null);
        mTextColor = textColor;
        assert com.drarovan.widget.theme.WidgetThemeModule.check(backgroundColor != null);
        mBackgroundColor = backgroundColor;
    }

    @Override
    public void dispose() {
        // Asserts the object is live, then removes this instance's entry from each of the eight
        // static listener maps. This drops every listener registered on it and stops the static
        // maps from keeping a reference to the disposed object.
        assert com.drarovan.widget.theme.WidgetThemeModule.check(!hasBeenDisposed());
        // Each map stays null until some instance registers its first listener for that property,
        // so every removal is guarded.
        if (gTextColorListenersMap != null) {
            gTextColorListenersMap.remove(this);
        }
        if (gBackgroundColorListenersMap != null) {
            gBackgroundColorListenersMap.remove(this);
        }
        if (gGradientAmountListenersMap != null) {
            gGradientAmountListenersMap.remove(this);
        }
        if (gIconColorListenersMap != null) {
            gIconColorListenersMap.remove(this);
        }
        if (gIconFrameColorListenersMap != null) {
            gIconFrameColorListenersMap.remove(this);
        }
        if (gBorderListenersMap != null) {
            gBorderListenersMap.remove(this);
        }
        if (gTextListenersMap != null) {
            gTextListenersMap.remove(this);
        }
        if (gIconNameListenersMap != null) {
            gIconNameListenersMap.remove(this);
        }
        // Listener entries are cleared before the superclass dispose runs, so no property listener
        // remains attached while the model object tears down.
        super.dispose();
    }
    
    @Override
    public ButtonStateStyle clone() {
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((ButtonStateStyle) this);
    }
    
    @Override
    public ButtonStateStyleClass<? extends ButtonStateStyle> getDefinition() {
        return ButtonStateStyleClass.CLASS_DEFINITION;
    }

    @Override
    public com.drarovan.widget.theme.ColorStyle getTextColor() {
        assert checkIsObjectManagerThread();
        return mTextColor;
    }

    @Override
    public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getTextColorRelationship() {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.OneToOneRelationship<ColorStyle>(this, getDefinition().getTextColorRelationshipDefinition());
    }

    @Override
    public void setTextColor(final com.drarovan.widget.theme.iface.IColorStyle value) {
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(value instanceof com.drarovan.widget.theme.ColorStyle);
        assert checkIsObjectManagerThread();
        doSetTextColor((ColorStyle)value);
    }

    /**
     * Performs the change in a fixed order: compare, announce to the model, store, adopt the new
     * child, run the hook, fire listeners, and only then detach the old child. The order means
     * listeners still see the old value with its parent link intact.
     */
    protected void doSetTextColor(final com.drarovan.widget.theme.ColorStyle value) {
        assert value != null;
        assert value instanceof com.drarovan.widget.theme.ColorStyle;
        assert checkIsObjectManagerThread();
        // Ownership is read from the relationship definition on every call. Only STRONG ownership
        // makes this object the parent of the assigned ColorStyle.
        final boolean _isStrong = (getDefinition().getTextColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
        // Compares with equals, not identity. Assigning a distinct ColorStyle that equals the
        // current one changes nothing and fires no event. Because value must be non-null here, a
        // null argument with assertions off would throw NullPointerException on this call.
        if (! value.equals(mTextColor)) {
            // Called while mTextColor still holds the old value, so the model layer can record the
            // state from before the change.
            aboutToChangeOneToOneRelationship(getDefinition().getTextColorRelationshipDefinition(), this, value, false);
            final com.drarovan.widget.theme.ColorStyle _oldValue = mTextColor;
            mTextColor = value;
            if ((value != null) && _isStrong) {
                // Makes this object the parent of the new color through the text color
                // relationship, then reports the new descendant so the owning hierarchy learns of
                // it.
                value.setParentRelationship(getDefinition().getTextColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // The hook runs after the field is updated and before listeners fire, so an override
            // sees the new value in mTextColor and receives the old one as its argument.
            textColorChanged(_oldValue);
            if (gTextColorListenersMap != null) {
                // Looks up only this instance's list; other instances' listeners in the same
                // static map are not notified.
                com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners =                           gTextColorListenersMap.get(this);
                if (_listeners != null) {
                    // A new relationship object serves as the event source, paired with the new
                    // value and the old value.
                    com.drarovan.ramona.core.OneToOneRelationship _relationship =
                        new com.drarovan.ramona.core.OneToOneRelationship<ColorStyle>(this, getDefinition().getTextColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old child loses its parent only after listeners have run; under weak ownership
            // the old value's parent link is never touched here.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Will be called after the {@link #mTextColor} member variable has been updated
     * with the new value.
     *
     * By default the change notification will be fired by the caller directly,
     * immediately after calling this interface-method. You can overwrite this method
     * to perform actions in response to the event yourself.
     *
     * @param oldValue old object of TextColor
     */
    protected void textColorChanged(final com.drarovan.widget.theme.ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTextColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(! hasBeenDisposed());
        if (gTextColorListenersMap == null) {
            gTextColorListenersMap = new HashMap<ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>();
            gTextColorListenersMap.put(this, _listeners);
        }
        // The raw cast bridges the listener's IColorStyle event type to the list's ColorStyle type
        // parameter.
        _listeners.addListener((com.drarovan.base.values.EventListener) listener);
    }

    @Override
    public void removeTextColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(gTextColorListenersMap != null);
        if (gTextColorListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gTextColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.widget.theme.ColorStyle getBackgroundColor() {
        assert checkIsObjectManagerThread();
        return mBackgroundColor;
    }

    @Override
    public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getBackgroundColorRelationship() {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.OneToOneRelationship<ColorStyle>(this, getDefinition().getBackgroundColorRelationshipDefinition());
    }

    @Override
    public void setBackgroundColor(final com.drarovan.widget.theme.iface.IColorStyle value) {
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(value instanceof com.drarovan.widget.theme.ColorStyle);
        assert checkIsObjectManagerThread();
        doSetBackgroundColor((ColorStyle)value);
    }

    /**
     * Follows the same order as doSetTextColor, using the background color relationship definition
     * and backgroundColorChanged. An equal value is ignored, and the old child is detached only
     * after listeners have run, and only under STRONG ownership.
     */
    protected void doSetBackgroundColor(final com.drarovan.widget.theme.ColorStyle value) {
        assert value != null;
        assert value instanceof com.drarovan.widget.theme.ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean _isStrong = (getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
        if (! value.equals(mBackgroundColor)) {
            // Reported to the model while mBackgroundColor still holds the old value.
            aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this, value, false);
            final com.drarovan.widget.theme.ColorStyle _oldValue = mBackgroundColor;
            mBackgroundColor = value;
            if ((value != null) && _isStrong) {
                value.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // The hook sees the new field value before any listener runs.
            backgroundColorChanged(_oldValue);
            if (gBackgroundColorListenersMap != null) {
                com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners =                           gBackgroundColorListenersMap.get(this);
                if (_listeners != null) {
                    com.drarovan.ramona.core.OneToOneRelationship _relationship =
                        new com.drarovan.ramona.core.OneToOneRelationship<ColorStyle>(this, getDefinition().getBackgroundColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // Detaching last keeps the old color's parent link valid while listeners inspect it.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Will be called after the {@link #mBackgroundColor} member variable has been updated
     * with the new value.
     *
     * By default the change notification will be fired by the caller directly,
     * immediately after calling this interface-method. You can overwrite this method
     * to perform actions in response to the event yourself.
     *
     * @param oldValue old object of BackgroundColor
     */
    protected void backgroundColorChanged(final com.drarovan.widget.theme.ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addBackgroundColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(! hasBeenDisposed());
        if (gBackgroundColorListenersMap == null) {
            gBackgroundColorListenersMap = new HashMap<ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>();
            gBackgroundColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((com.drarovan.base.values.EventListener) listener);
    }

    /**
     * Drops this instance's map entry when its last listener is removed; an unknown listener or
     * instance leaves the map unchanged.
     */
    @Override
    public void removeBackgroundColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(gBackgroundColorListenersMap != null);
        if (gBackgroundColorListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gBackgroundColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.DoubleAttribute getGradientAmountAttribute() {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.DoubleAttribute(this, getDefinition().getGradientAmountAttributeDefinition());
    }

    @Override
    public double getGradientAmount() {
        assert checkIsObjectManagerThread();
        return mGradientAmount;
    }

    @Override
    public void setGradientAmount(final double value) {
        assert checkIsObjectManagerThread();
        double _validValue = value;
        doSetGradientAmount(_validValue);
    }
    
    /**
     * Same order as the relationship setters, minus the ownership steps. For example, with the
     * default 0.1, calling it with 0.25 reports 0.25 to the model, stores it, calls
     * gradientAmountChanged(0.1) and fires (attribute, 0.25, 0.1). Calling it again with 0.25 does
     * nothing.
     */
    protected void doSetGradientAmount(final double value) {
        assert checkIsObjectManagerThread();
        // Primitive comparison: NaN is never equal to itself, so each assignment of NaN passes
        // this test and fires again, while 0.0 and -0.0 compare equal and count as no change.
        if (value != mGradientAmount) {
            aboutToChangeAttributeValue(getDefinition().getGradientAmountAttributeDefinition(), this, value);
            final double _oldValue = mGradientAmount;
            mGradientAmount = value;
            gradientAmountChanged(_oldValue);
            if (gGradientAmountListenersMap != null) {
                // Values are boxed to Double when fired, matching the list's type parameter.
                com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners =                   gGradientAmountListenersMap.get(this);
                if (_listeners != null) {
                    com.drarovan.ramona.core.DoubleAttribute _attribute =                   getGradientAmountAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Will be called after the {@link #mGradientAmount} member variable has been updated
     * with the new value.
     *
     * @param oldValue old object of GradientAmount
     */
    protected void gradientAmountChanged(final double oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addGradientAmountListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Double>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(! hasBeenDisposed());
        if (gGradientAmountListenersMap == null) {
            gGradientAmountListenersMap = new HashMap<ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Double>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners = gGradientAmountListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Double>();
            gGradientAmountListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeGradientAmountListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Double>> listener) {
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(gGradientAmountListenersMap != null);
        if (gGradientAmountListenersMap != null) {
            com.drarovan.base.values.ValueChangedEventListenerList<Double> _listeners =               gGradientAmountListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gGradientAmountListenersMap.remove(this);
                }
            }
        }
    }
    
    @Override
    public com.drarovan.widget.theme.ColorStyle getIconColor() {
        assert checkIsObjectManagerThread();
        return mIconColor;
    }

    @Override
    public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getIconColorRelationship() {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.OneToOneRelationship<ColorStyle>(this, getDefinition().getIconColorRelationshipDefinition());
    }

    @Override
    public void setIconColor(final com.drarovan.widget.theme.iface.IColorStyle value) {
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check((value == null) ||(value instanceof com.drarovan.widget.theme.ColorStyle));
        assert checkIsObjectManagerThread();
        doSetIconColor((ColorStyle)value);
    }

    /**
     * Same steps as doSetTextColor, but null is a legal old or new value. A null new value skips
     * the adoption step, and a null old value skips the detach step.
     */
    protected void doSetIconColor(final com.drarovan.widget.theme.ColorStyle value) {
        assert (value == null) || (value instanceof com.drarovan.widget.theme.ColorStyle);
        assert checkIsObjectManagerThread();
        final boolean _isStrong = (getDefinition().getIconColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
        // Change test that tolerates nulls. null to A passes the first clause. A to null passes
        // the second, assuming A.equals(null) is false. A to B passes when they are not equal.
        // null to null and A to an equal A are skipped.
        if ( ((mIconColor == null) && (value != null)) || ((mIconColor != null) && !mIconColor.equals(value)) ) {
            aboutToChangeOneToOneRelationship(getDefinition().getIconColorRelationshipDefinition(), this, value, false);
            final com.drarovan.widget.theme.ColorStyle _oldValue = mIconColor;
            mIconColor = value;
            if ((value != null) && _isStrong) {
                // Only a non-null new value under STRONG ownership gets this object as parent and
                // is reported as a descendant.
                value.setParentRelationship(getDefinition().getIconColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // Clearing the color to null still runs the hook and fires listeners, with new value
            // null and the previous color as old value.
            iconColorChanged(_oldValue);
            if (gIconColorListenersMap != null) {
                com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners =                           gIconColorListenersMap.get(this);
                if (_listeners != null) {
                    com.drarovan.ramona.core.OneToOneRelationship _relationship =
                        new com.drarovan.ramona.core.OneToOneRelationship<ColorStyle>(this, getDefinition().getIconColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // When the previous color was null there is nothing to detach.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Will be called after the {@link #mIconColor} member variable has been updated
     * with the new value.
     *
     * By default the change notification will be fired by the caller directly,
     * immediately after calling this interface-method. You can overwrite this method
     * to perform actions in response to the event yourself.
     *
     * @param oldValue old object of IconColor
     */
    protected void iconColorChanged(final com.drarovan.widget.theme.ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIconColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(! hasBeenDisposed());
        if (gIconColorListenersMap == null) {
            gIconColorListenersMap = new HashMap<ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners = gIconColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>();
            gIconColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((com.drarovan.base.values.EventListener) listener);
    }

    @Override
    public void removeIconColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(gIconColorListenersMap != null);
        if (gIconColorListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners = gIconColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.widget.theme.ColorStyle getIconFrameColor() {
        assert checkIsObjectManagerThread();
        return mIconFrameColor;
    }

    @Override
    public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getIconFrameColorRelationship() {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.OneToOneRelationship<ColorStyle>(this, getDefinition().getIconFrameColorRelationshipDefinition());
    }

    @Override
    public void setIconFrameColor(final com.drarovan.widget.theme.iface.IColorStyle value) {
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check((value == null) ||(value instanceof com.drarovan.widget.theme.ColorStyle));
        assert checkIsObjectManagerThread();
        doSetIconFrameColor((ColorStyle)value);
    }

    /**
     * Mirrors doSetIconColor with the icon frame color definition and hook. Null to null and equal
     * values cause no event, while changing to or from null does.
     */
    protected void doSetIconFrameColor(final com.drarovan.widget.theme.ColorStyle value) {
        assert (value == null) || (value instanceof com.drarovan.widget.theme.ColorStyle);
        assert checkIsObjectManagerThread();
        final boolean _isStrong = (getDefinition().getIconFrameColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
        if ( ((mIconFrameColor == null) && (value != null)) || ((mIconFrameColor != null) && !mIconFrameColor.equals(value)) ) {
            // Announced before the field changes so the model sees the pre-change state.
            aboutToChangeOneToOneRelationship(getDefinition().getIconFrameColorRelationshipDefinition(), this, value, false);
            final com.drarovan.widget.theme.ColorStyle _oldValue = mIconFrameColor;
            mIconFrameColor = value;
            if ((value != null) && _isStrong) {
                value.setParentRelationship(getDefinition().getIconFrameColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            iconFrameColorChanged(_oldValue);
            if (gIconFrameColorListenersMap != null) {
                com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners =                           gIconFrameColorListenersMap.get(this);
                if (_listeners != null) {
                    com.drarovan.ramona.core.OneToOneRelationship _relationship =
                        new com.drarovan.ramona.core.OneToOneRelationship<ColorStyle>(this, getDefinition().getIconFrameColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // Detached after listeners, and only for a non-null old value under STRONG ownership.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Will be called after the {@link #mIconFrameColor} member variable has been updated
     * with the new value.
     *
     * By default the change notification will be fired by the caller directly,
     * immediately after calling this interface-method. You can overwrite this method
     * to perform actions in response to the event yourself.
     *
     * @param oldValue old object of IconFrameColor
     */
    protected void iconFrameColorChanged(final com.drarovan.widget.theme.ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIconFrameColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(! hasBeenDisposed());
        if (gIconFrameColorListenersMap == null) {
            gIconFrameColorListenersMap = new HashMap<ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners = gIconFrameColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>();
            gIconFrameColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((com.drarovan.base.values.EventListener) listener);
    }

    @Override
    public void removeIconFrameColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(gIconFrameColorListenersMap != null);
        if (gIconFrameColorListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> _listeners = gIconFrameColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconFrameColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.widget.theme.BorderStyle getBorder() {
        assert checkIsObjectManagerThread();
        return mBorder;
    }

    @Override
    public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.BorderStyle> getBorderRelationship() {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.OneToOneRelationship<BorderStyle>(this, getDefinition().getBorderRelationshipDefinition());
    }

    @Override
    public void setBorder(final com.drarovan.widget.theme.iface.IBorderStyle value) {
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check((value == null) ||(value instanceof com.drarovan.widget.theme.BorderStyle));
        assert checkIsObjectManagerThread();
        doSetBorder((BorderStyle)value);
    }

    /**
     * Same sequence as the optional color setters, applied to a BorderStyle child: null-tolerant
     * change test, model notice, store, adopt under STRONG ownership, hook, listeners, then detach
     * of the old border.
     */
    protected void doSetBorder(final com.drarovan.widget.theme.BorderStyle value) {
        assert (value == null) || (value instanceof com.drarovan.widget.theme.BorderStyle);
        assert checkIsObjectManagerThread();
        final boolean _isStrong = (getDefinition().getBorderRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
        // For example, replacing border A with null fires (relationship, null, A) and, under
        // STRONG ownership, clears A's parent link afterwards.
        if ( ((mBorder == null) && (value != null)) || ((mBorder != null) && !mBorder.equals(value)) ) {
            aboutToChangeOneToOneRelationship(getDefinition().getBorderRelationshipDefinition(), this, value, false);
            final com.drarovan.widget.theme.BorderStyle _oldValue = mBorder;
            mBorder = value;
            if ((value != null) && _isStrong) {
                value.setParentRelationship(getDefinition().getBorderRelationshipDefinition(), this);
                descendantAdded(value);
            }
            borderChanged(_oldValue);
            if (gBorderListenersMap != null) {
                com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle> _listeners =                           gBorderListenersMap.get(this);
                if (_listeners != null) {
                    com.drarovan.ramona.core.OneToOneRelationship _relationship =
                        new com.drarovan.ramona.core.OneToOneRelationship<BorderStyle>(this, getDefinition().getBorderRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Will be called after the {@link #mBorder} member variable has been updated
     * with the new value.
     *
     * By default the change notification will be fired by the caller directly,
     * immediately after calling this interface-method. You can overwrite this method
     * to perform actions in response to the event yourself.
     *
     * @param oldValue old object of Border
     */
    protected void borderChanged(final com.drarovan.widget.theme.BorderStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addBorderListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IBorderStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(! hasBeenDisposed());
        if (gBorderListenersMap == null) {
            gBorderListenersMap = new HashMap<ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle> _listeners = gBorderListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle>();
            gBorderListenersMap.put(this, _listeners);
        }
        _listeners.addListener((com.drarovan.base.values.EventListener) listener);
    }

    @Override
    public void removeBorderListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IBorderStyle>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(gBorderListenersMap != null);
        if (gBorderListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle> _listeners = gBorderListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gBorderListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.StringAttribute getTextAttribute() {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.StringAttribute(this, getDefinition().getTextAttributeDefinition());
    }

    @Override
    public String getText() {
        assert checkIsObjectManagerThread();
        return mText;
    }

    @Override
    public void setText(final String value) {
        assert checkIsObjectManagerThread();
        doSetText(value);
    }
    
    /**
     * Compares with String.equals, so assigning an equal string is ignored. A null argument with
     * assertions off throws NullPointerException at the comparison.
     */
    protected void doSetText(final String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        if (! value.equals(mText)) {
            // Reported while mText still holds the old string.
            aboutToChangeAttributeValue(getDefinition().getTextAttributeDefinition(), this, value);
            final String _oldValue = mText;
            mText = value;
            // The hook runs before listeners, so it sees the new text already stored.
            textChanged(_oldValue);
            if (gTextListenersMap != null) {
                com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners =                   gTextListenersMap.get(this);
                if (_listeners != null) {
                    // The event carries a new attribute wrapper, the new string and the old
                    // string.
                    com.drarovan.ramona.core.StringAttribute _attribute =                   getTextAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Will be called after the {@link #mText} member variable has been updated
     * with the new value.
     *
     * By default the change notification will be fired by the caller directly,
     * immediately after calling this interface-method. You can overwrite this method
     * to perform actions in response to the event yourself.
     *
     * @param oldValue old object of Text
     */
    protected void textChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addTextListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(! hasBeenDisposed());
        if (gTextListenersMap == null) {
            gTextListenersMap = new HashMap<ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<String>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<String>();
            gTextListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeTextListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(gTextListenersMap != null);
        if (gTextListenersMap != null) {
            com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners =               gTextListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gTextListenersMap.remove(this);
                }
            }
        }
    }
    
    @Override
    public com.drarovan.ramona.core.StringAttribute getIconNameAttribute() {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.StringAttribute(this, getDefinition().getIconNameAttributeDefinition());
    }

    @Override
    public String getIconName() {
        assert checkIsObjectManagerThread();
        return mIconName;
    }

    @Override
    public void setIconName(final String value) {
        assert checkIsObjectManagerThread();
        doSetIconName(value);
    }
    
    /**
     * Same flow as doSetText: an equal string is ignored, otherwise the model is notified, the
     * field is stored, iconNameChanged runs and listeners receive (attribute, new, old).
     */
    protected void doSetIconName(final String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        // For example, changing "" to "save" fires with new "save" and old "". Setting "save"
        // again fires nothing.
        if (! value.equals(mIconName)) {
            aboutToChangeAttributeValue(getDefinition().getIconNameAttributeDefinition(), this, value);
            final String _oldValue = mIconName;
            mIconName = value;
            iconNameChanged(_oldValue);
            if (gIconNameListenersMap != null) {
                com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners =                   gIconNameListenersMap.get(this);
                if (_listeners != null) {
                    com.drarovan.ramona.core.StringAttribute _attribute =                   getIconNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Will be called after the {@link #mIconName} member variable has been updated
     * with the new value.
     *
     * By default the change notification will be fired by the caller directly,
     * immediately after calling this interface-method. You can overwrite this method
     * to perform actions in response to the event yourself.
     *
     * @param oldValue old object of IconName
     */
    protected void iconNameChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconNameListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
        assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(! hasBeenDisposed());
        if (gIconNameListenersMap == null) {
            gIconNameListenersMap = new HashMap<ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<String>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new com.drarovan.base.values.ValueChangedEventListenerList<String>();
            gIconNameListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeIconNameListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert com.drarovan.widget.theme.WidgetThemeModule.check(gIconNameListenersMap != null);
        if (gIconNameListenersMap != null) {
            com.drarovan.base.values.ValueChangedEventListenerList<String> _listeners =               gIconNameListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconNameListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Required; set by initButtonStateStyleProperties or doSetTextColor. Protected, so subclasses
     * can read it without the thread assertion.
     */
    protected com.drarovan.widget.theme.ColorStyle mTextColor;
    /**
     * Shared by all instances and keyed by instance. An instance appears as a key only while it
     * has at least one text color listener, or until it is disposed.
     */
    private static java.util.HashMap<com.drarovan.widget.theme.ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;
    protected com.drarovan.widget.theme.ColorStyle mBackgroundColor;
    private static java.util.HashMap<com.drarovan.widget.theme.ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;
    /**
     * Default gradient amount; the first setGradientAmount call with a different double fires an
     * event whose old value is 0.1.
     */
    protected double mGradientAmount = 0.1;
    private static java.util.HashMap<com.drarovan.widget.theme.ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Double>> gGradientAmountListenersMap;
    /**
     * Optional; null means no icon color.
     */
    protected com.drarovan.widget.theme.ColorStyle mIconColor;
    private static java.util.HashMap<com.drarovan.widget.theme.ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>> gIconColorListenersMap;
    protected com.drarovan.widget.theme.ColorStyle mIconFrameColor;
    private static java.util.HashMap<com.drarovan.widget.theme.ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>> gIconFrameColorListenersMap;
    /**
     * Optional; null means no border.
     */
    protected com.drarovan.widget.theme.BorderStyle mBorder;
    private static java.util.HashMap<com.drarovan.widget.theme.ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle>> gBorderListenersMap;
    /**
     * Starts as the empty string, so a first setText("") fires no event.
     */
    protected String mText = "";
    private static java.util.HashMap<com.drarovan.widget.theme.ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<String>> gTextListenersMap;
    /**
     * Starts as the empty string, matching mText's non-null rule.
     */
    protected String mIconName = "";
    private static java.util.HashMap<com.drarovan.widget.theme.ButtonStateStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<String>> gIconNameListenersMap;
}

/*
 * Supplies the default-text-color relationship of a color-style collection on top of the generic
 * Styles behaviour. A change goes through doSetDefaultTextColor, which announces it to the model,
 * stores the new value, calls the defaultTextColorChanged hook and then notifies listeners.
 * Listeners are not stored per instance but in one static map keyed by the instance, created on
 * first registration; an instance's entry is dropped when its last listener is removed or when it
 * is disposed. All accessors assert they run on the object-manager thread, which is the only guard
 * on the shared map.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IColorStylesBase;

import java.util.HashMap;
import java.util.List;

/**
 * Base class for {@link com.drarovan.widget.theme.ColorStyles}
 */
public abstract class ColorStylesBase extends Styles implements IColorStylesBase {
    /**
     * Current default text color; read directly by getDefaultTextColor and written either through
     * doSetDefaultTextColor or, bypassing notification, by
     * ColorStylesClass.initOneToOneRelationshipValue.
     */
    protected ColorStyle mDefaultTextColor;

    protected ColorStylesBase() {

    }

    protected final void initColorStylesProperties() {

    }

    @Override
    public void dispose() {
        // Removing the map entry here keeps the static map from holding a disposed instance and
        // its listener list.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gDefaultTextColorListenersMap != null) {
            gDefaultTextColorListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public ColorStyles clone() {
        // The cast assumes the runtime object is a ColorStyles, the concrete subclass.
        return new ObjectCloner().cloneObject((ColorStyles) this);
    }

    @Override
    public ColorStylesClass<? extends ColorStyles> getDefinition() {
        return ColorStylesClass.CLASS_DEFINITION;
    }

    @Override
    public List<? extends ColorStyle> getStyles() {
        // Unchecked narrowing; it holds because the styles relationship definition in
        // ColorStylesClass declares ColorStyle elements.
        return (List<? extends ColorStyle>) super.getStyles();
    }

    @Override
    public ColorStyle getStyleAt(int index) {
        return (ColorStyle) super.getStyleAt(index);
    }

    @Override
    public ColorStyle getDefaultTextColor() {
        assert checkIsObjectManagerThread();
        return mDefaultTextColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getDefaultTextColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<ColorStyle>(this,
                getDefinition().getDefaultTextColorRelationshipDefinition());
    }

    @Override
    public void setDefaultTextColor(IColorStyle value) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        // The public setter only checks the argument type; all change handling lives in
        // doSetDefaultTextColor.
        doSetDefaultTextColor((ColorStyle) value);
    }

    protected void doSetDefaultTextColor(ColorStyle value) {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // Ownership comes from the relationship definition, which ColorStylesClass declares
        // SHARED, so with that definition both parent-linking branches below are skipped.
        boolean isStrong = getDefinition().getDefaultTextColorRelationshipDefinition().getOwnership() ==
                Ownership.STRONG;
        // Setting the value already held is a no-op: no announcement, hook call or listener event.
        if (!value.equals(mDefaultTextColor)) {
            // The model is told before the field changes, so it can still see the old value.
            aboutToChangeOneToOneRelationship(getDefinition().getDefaultTextColorRelationshipDefinition(), this, value, false);
            ColorStyle oldValue = mDefaultTextColor;
            mDefaultTextColor = value;
            if (value != null && isStrong) {
                value.setParentRelationship(getDefinition().getDefaultTextColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            defaultTextColorChanged(oldValue);
            if (gDefaultTextColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle>
                        listeners =
                        gDefaultTextColorListenersMap.get(this);
                if (listeners != null) {
                    OneToOneRelationship<ColorStyle> relationship = new OneToOneRelationship<ColorStyle>(this,
                            getDefinition().getDefaultTextColorRelationshipDefinition());
                    // Listeners receive a fresh relationship handle plus new and old values, after
                    // the field and hook are updated.
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }
            // Under strong ownership the old value keeps its parent link until listeners have run,
            // so they can still inspect it.
            if (oldValue != null && isStrong) {
                // Detach the previous value only after listeners have been notified
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the field changes and before listeners are notified.
     */
    protected void defaultTextColorChanged(ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Static and lazily created, so instances without listeners cost no storage; it is never set
     * back to null once created.
     */
    private static HashMap<ColorStylesBase, ValueChangedEventListenerList<ColorStyle>>
            gDefaultTextColorListenersMap;

    @Override
    public void addDefaultTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gDefaultTextColorListenersMap == null) {
            gDefaultTextColorListenersMap = new HashMap<ColorStylesBase, ValueChangedEventListenerList<ColorStyle>>();
        }
        ValueChangedEventListenerList<ColorStyle> listeners = gDefaultTextColorListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<ColorStyle>();
            gDefaultTextColorListenersMap.put(this, listeners);
        }
        // The double cast through Object bridges the IColorStyle event type of the interface and
        // the ColorStyle type of the stored list.
        listeners.addListener((EventListener<ValueChangedEvent<ColorStyle>>) (Object) listener);
    }

    @Override
    public void removeDefaultTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gDefaultTextColorListenersMap != null);
        if (gDefaultTextColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle>
                    listeners =
                    gDefaultTextColorListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener((EventListener<ValueChangedEvent<ColorStyle>>) (Object) listener);
                // Dropping an empty list keeps the map holding only instances that still have
                // listeners.
                if (listeners.getListenerCount() == 0) {
                    gDefaultTextColorListenersMap.remove(this);
                }
            }
        }
    }

}

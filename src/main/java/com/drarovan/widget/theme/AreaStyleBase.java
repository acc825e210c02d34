/*
 * Holds the background colour, text colour, border and margins of an area style and keeps them in
 * step with the model's relationship machinery. Each public setter checks its argument and passes
 * it to a doSet method. That method announces the change, swaps the field, adopts or releases the
 * child under strong ownership, calls an overridable hook and fires listeners. Listeners live in
 * static maps shared by every instance and keyed by the style object; a map is made on the first
 * add and pruned on removal or disposal. Margins have no setter here; createChildren creates them,
 * and afterRead does too if reading left them empty.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IAreaStyleBase;
import com.drarovan.widget.theme.iface.IBorderStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.io.IOException;
import java.util.HashMap;

/**
 * Styling attributes to control the area such as background, borders and margins
 */
public abstract class AreaStyleBase extends Style implements IAreaStyleBase
{
    /**
     * Shared by all instances: maps each style to the listeners of its background colour, and
     * stays null until the first addBackgroundColorListener call.
     */
    private static HashMap<AreaStyleBase, ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;
    /**
     * Current background colour, or null; written by doSetBackgroundColor, or directly by
     * AreaStyleClass when it initialises relationship values.
     */
    protected ColorStyle mBackgroundColor;
    private static HashMap<AreaStyleBase, ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;
    protected ColorStyle mTextColor;
    private static HashMap<AreaStyleBase, ValueChangedEventListenerList<BorderStyle>> gBorderListenersMap;
    protected BorderStyle mBorder;
    /**
     * Created by createChildren or afterRead with this style as parent; AreaStyleClass can also
     * assign it directly.
     */
    protected Margins mMargins;

    protected AreaStyleBase()
    {
    }

    protected final void initAreaStyleProperties()
    {
    }

    protected void createChildren()
    {
        super.createChildren();
        // The subclass factory makes the margins, and they are attached under the margins
        // relationship, so a style built this way always starts with a margins child.
        mMargins = createMargins();
        mMargins.setParentRelationship(getDefinition().getMarginsRelationshipDefinition(), this);
    }

    /**
     * Subclasses supply the concrete margins object; it is called from createChildren, and from
     * afterRead when reading yields none.
     */
    protected abstract Margins createMargins();

    public void afterRead(ReadOptions options) throws IOException, SerializationException
    {
        super.afterRead(options);

        // Reading may leave margins unset; building one here keeps getMargins non-null after a
        // read, just as after createChildren.
        if (mMargins == null)
        {
            mMargins = createMargins();
            mMargins.setParentRelationship(getDefinition().getMarginsRelationshipDefinition(), this);
        }
    }

    public void dispose()
    {
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // The listener maps are static, so without removing this style's entries they would keep
        // the disposed style and its listeners reachable; each map is still null if nobody ever
        // listened.
        if (gBackgroundColorListenersMap != null)
        {
            gBackgroundColorListenersMap.remove(this);
        }

        if (gTextColorListenersMap != null)
        {
            gTextColorListenersMap.remove(this);
        }

        if (gBorderListenersMap != null)
        {
            gBorderListenersMap.remove(this);
        }

        super.dispose();
    }

    public AreaStyle clone()
    {
        // The cast needs the runtime object to be an AreaStyle, otherwise it throws
        // ClassCastException; the cloner builds the copy.
        return new ObjectCloner().cloneObject((AreaStyle) this);
    }

    public AreaStyleClass<? extends AreaStyle> getDefinition()
    {
        return AreaStyleClass.CLASS_DEFINITION;
    }

    public ColorStyle getBackgroundColor()
    {
        assert checkIsObjectManagerThread();

        return mBackgroundColor;
    }

    public OneToOneRelationship<? extends ColorStyle> getBackgroundColorRelationship()
    {
        assert checkIsObjectManagerThread();

        // Each call builds a new handle pairing this style with the background-colour definition;
        // nothing is cached.
        return new OneToOneRelationship<ColorStyle>(this, getDefinition().getBackgroundColorRelationshipDefinition());
    }

    public void setBackgroundColor(IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value == null || value instanceof ColorStyle);
        assert checkIsObjectManagerThread();

        // The public setter only checks the thread and the type; all change handling is in
        // doSetBackgroundColor, which AreaStyleClass also calls directly.
        doSetBackgroundColor((ColorStyle) value);
    }

    protected void doSetBackgroundColor(ColorStyle value)
    {
        assert value == null || value instanceof ColorStyle;
        assert checkIsObjectManagerThread();

        // With the definitions built in AreaStyleClass the background colour is SHARED, so
        // isStrong is false and no parent links are touched.
        boolean isStrong = getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // Runs only on a real change: null to null, or an old value equal to the new one, does
        // nothing and fires no events. Example: old colour A and new value null gives
        // A.equals(null) false, so the change proceeds.
        if (mBackgroundColor == null && value != null || mBackgroundColor != null && (!mBackgroundColor.equals(value) || isStrong && (!mBackgroundColor.equals(value))))
        {
            // Announced before the field changes, so the framework still sees the old value in
            // place.
            aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this, value, false);

            ColorStyle oldValue = mBackgroundColor;
            mBackgroundColor = value;

            // Under strong ownership the new colour becomes this style's child and is reported as
            // a descendant before anyone is notified.
            if (value != null && isStrong)
            {
                value.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);

                descendantAdded(value);
            }

            // The subclass hook runs before external listeners, with the field already holding the
            // new value.
            backgroundColorChanged(oldValue);

            if (gBackgroundColorListenersMap != null)
            {
                ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);

                if (listeners != null)
                {
                    // A fresh relationship handle names the source of the event; listeners get the
                    // new value first, then the old one.
                    OneToOneRelationship relationship = new OneToOneRelationship<ColorStyle>(this, getDefinition().getBackgroundColorRelationshipDefinition());
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }

            // The old child is detached last, so the hook and listeners still see it with its
            // parent link intact.
            if (oldValue != null && isStrong)
            {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty hook for subclasses; when it runs the field already holds the new value, and oldValue
     * may be null.
     */
    protected void backgroundColorChanged(ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    public void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        // The map and the per-style list are made lazily, so a style with no listeners takes no
        // entry.
        if (gBackgroundColorListenersMap == null)
        {
            gBackgroundColorListenersMap = new HashMap<AreaStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        }

        ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);

        if (listeners == null)
        {
            listeners = new ValueChangedEventListenerList<ColorStyle>();
            gBackgroundColorListenersMap.put(this, listeners);
        }

        // The raw cast lets a listener typed on IColorStyle go into a list typed on ColorStyle.
        listeners.addListener((EventListener) listener);
    }

    public void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removal assumes an earlier add; with assertions off, a missing map or list is simply
        // ignored.
        assert WidgetThemeModule.check(gBackgroundColorListenersMap != null);

        if (gBackgroundColorListenersMap != null)
        {
            ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);

            if (listeners != null)
            {
                listeners.removeListener((EventListener) listener);

                // Dropping the empty list removes this style from the static map, so the map no
                // longer keeps it reachable.
                if (listeners.getListenerCount() == 0)
                {
                    gBackgroundColorListenersMap.remove(this);
                }
            }
        }
    }

    public ColorStyle getTextColor()
    {
        assert checkIsObjectManagerThread();

        return mTextColor;
    }

    public OneToOneRelationship<? extends ColorStyle> getTextColorRelationship()
    {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<ColorStyle>(this, getDefinition().getTextColorRelationshipDefinition());
    }

    public void setTextColor(IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value == null || value instanceof ColorStyle);
        assert checkIsObjectManagerThread();

        doSetTextColor((ColorStyle) value);
    }

    /**
     * Same order as doSetBackgroundColor: announce, swap, adopt under strong ownership, hook,
     * listeners, then detach the old value.
     */
    protected void doSetTextColor(ColorStyle value)
    {
        assert value == null || value instanceof ColorStyle;
        assert checkIsObjectManagerThread();

        boolean isStrong = getDefinition().getTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // An unchanged value, or null replaced by null, returns without any notification.
        if (mTextColor == null && value != null || mTextColor != null && (!mTextColor.equals(value) || isStrong && (!mTextColor.equals(value))))
        {
            aboutToChangeOneToOneRelationship(getDefinition().getTextColorRelationshipDefinition(), this, value, false);

            ColorStyle oldValue = mTextColor;
            mTextColor = value;

            if (value != null && isStrong)
            {
                value.setParentRelationship(getDefinition().getTextColorRelationshipDefinition(), this);

                descendantAdded(value);
            }

            textColorChanged(oldValue);

            if (gTextColorListenersMap != null)
            {
                ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);

                if (listeners != null)
                {
                    OneToOneRelationship relationship = new OneToOneRelationship<ColorStyle>(this, getDefinition().getTextColorRelationshipDefinition());
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }

            // Detaching after the listeners lets them still inspect the previous text colour as a
            // child.
            if (oldValue != null && isStrong)
            {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void textColorChanged(ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gTextColorListenersMap == null)
        {
            // Created on the first text-colour listener and shared by every area style.
            gTextColorListenersMap = new HashMap<AreaStyleBase, ValueChangedEventListenerList<ColorStyle>>();
        }

        ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);

        if (listeners == null)
        {
            listeners = new ValueChangedEventListenerList<ColorStyle>();
            gTextColorListenersMap.put(this, listeners);
        }

        listeners.addListener((EventListener) listener);
    }

    public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gTextColorListenersMap != null);

        if (gTextColorListenersMap != null)
        {
            ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);

            if (listeners != null)
            {
                listeners.removeListener((EventListener) listener);

                // The last removal drops this style's entry from the shared text-colour map.
                if (listeners.getListenerCount() == 0)
                {
                    gTextColorListenersMap.remove(this);
                }
            }
        }
    }

    public BorderStyle getBorder()
    {
        assert checkIsObjectManagerThread();

        return mBorder;
    }

    public OneToOneRelationship<? extends BorderStyle> getBorderRelationship()
    {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<BorderStyle>(this, getDefinition().getBorderRelationshipDefinition());
    }

    public void setBorder(IBorderStyle value)
    {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value == null || value instanceof BorderStyle);
        assert checkIsObjectManagerThread();

        doSetBorder((BorderStyle) value);
    }

    /**
     * Uses the colour setters' order; with AreaStyleClass's definitions the border is SHARED, so
     * no parent link is set or cleared.
     */
    protected void doSetBorder(BorderStyle value)
    {
        assert value == null || value instanceof BorderStyle;
        assert checkIsObjectManagerThread();

        boolean isStrong = getDefinition().getBorderRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // Equal or null-to-null borders skip the whole sequence, so no announcement or event
        // happens.
        if (mBorder == null && value != null || mBorder != null && (!mBorder.equals(value) || isStrong && (!mBorder.equals(value))))
        {
            aboutToChangeOneToOneRelationship(getDefinition().getBorderRelationshipDefinition(), this, value, false);

            BorderStyle oldValue = mBorder;
            mBorder = value;

            if (value != null && isStrong)
            {
                value.setParentRelationship(getDefinition().getBorderRelationshipDefinition(), this);

                descendantAdded(value);
            }

            borderChanged(oldValue);

            if (gBorderListenersMap != null)
            {
                ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);

                if (listeners != null)
                {
                    // The event carries a new border relationship handle, plus the new and old
                    // border values.
                    OneToOneRelationship relationship = new OneToOneRelationship<BorderStyle>(this, getDefinition().getBorderRelationshipDefinition());
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }

            if (oldValue != null && isStrong)
            {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void borderChanged(BorderStyle oldValue)
    {
        assert checkIsObjectManagerThread();

    }

    public void addBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gBorderListenersMap == null)
        {
            gBorderListenersMap = new HashMap<AreaStyleBase, ValueChangedEventListenerList<BorderStyle>>();
        }

        ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);

        if (listeners == null)
        {
            listeners = new ValueChangedEventListenerList<BorderStyle>();
            gBorderListenersMap.put(this, listeners);
        }

        // The raw cast lets a listener typed on IBorderStyle go into the BorderStyle-typed list.
        listeners.addListener((EventListener) listener);
    }

    public void removeBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener)
    {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gBorderListenersMap != null);

        if (gBorderListenersMap != null)
        {
            ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);

            if (listeners != null)
            {
                listeners.removeListener((EventListener) listener);

                // Once no border listeners remain, this style's entry leaves the static map.
                if (listeners.getListenerCount() == 0)
                {
                    gBorderListenersMap.remove(this);
                }
            }
        }
    }

    public Margins getMargins()
    {
        // Set only by createChildren, afterRead or AreaStyleClass; this class has no setter for
        // it.
        return mMargins;
    }

    public OneToOneRelationship<? extends Margins> getMarginsRelationship()
    {
        assert checkIsObjectManagerThread();

        // Each call returns a new handle for the margins relationship.
        return new OneToOneRelationship<Margins>(this, getDefinition().getMarginsRelationshipDefinition());
    }
}

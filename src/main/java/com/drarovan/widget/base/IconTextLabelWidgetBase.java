/*
 * Adds six observable properties to a truncating text label: icon name, icon color, icon frame
 * color, icon position, icon alignment and gap. Each property follows the same path: the public
 * setter asserts the object-manager thread and calls a protected doSet method. That method
 * compares the new value with the stored one, stores it, calls an overridable changed hook with
 * the old value, and then passes both values to the listener list registered for this widget.
 * Listener lists live in six static maps keyed by widget instance, so all instances share them.
 * The maps are created lazily, pruned when a list empties, and cleared of this widget on dispose.
 * The two color properties are relationships whose ownership setting decides whether this widget
 * becomes the parent of the style it holds.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.IIconTextLabelWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * Abstract: concrete instances must also be IconTextLabelWidget, because clone casts this to that
 * type.
 */
public abstract class IconTextLabelWidgetBase extends TruncatingTextLabelWidget implements IIconTextLabelWidgetBase
{
    protected IconTextLabelWidgetBase()
    {
        super();
    }
    
    /**
     * Does nothing; the property defaults come from the field initializers further down.
     */
    protected final void initIconTextLabelWidgetProperties()
    {
    }
    
    @Override
    public void dispose()
    {
        // With assertions on, disposing twice fails here before any map is touched.
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // Each static map keeps an entry for every widget that has listeners, so removing this key
        // drops this widget's list and stops the shared map from holding a reference to a disposed
        // widget. The null checks cover maps that were never created because no listener of that
        // kind was ever added.
        if (gIconNameListenersMap != null)
        {
            gIconNameListenersMap.remove(this);
        }
        if (gIconColorListenersMap != null)
        {
            gIconColorListenersMap.remove(this);
        }
        if (gIconFrameColorListenersMap != null)
        {
            gIconFrameColorListenersMap.remove(this);
        }
        if (gIconPositionListenersMap != null)
        {
            gIconPositionListenersMap.remove(this);
        }
        if (gIconAlignmentListenersMap != null)
        {
            gIconAlignmentListenersMap.remove(this);
        }
        if (gGapListenersMap != null)
        {
            gGapListenersMap.remove(this);
        }
        // Superclass disposal runs only after this level's listener entries are gone.
        super.dispose();
    }
    
    @Override
    public @NotNull IconTextLabelWidget clone()
    {
        // Copying is delegated to ObjectCloner; the cast throws ClassCastException for any
        // subclass that is not an IconTextLabelWidget.
        return new ObjectCloner().cloneObject((IconTextLabelWidget) this);
    }
    
    @Override
    public @NotNull IconTextLabelWidgetClass<? extends IconTextLabelWidget> getDefinition()
    {
        // Always returns the same static definition, which supplies every attribute and
        // relationship definition used below, including the ownership that decides whether colors
        // are parented.
        return IconTextLabelWidgetClass.CLASS_DEFINITION;
    }
    
    @Override
    public @NotNull StringAttribute getIconNameAttribute()
    {
        assert checkIsObjectManagerThread();
        // Builds a new wrapper on every call, pairing this widget with the icon-name attribute
        // definition.
        return new StringAttribute(this, getDefinition().getIconNameAttributeDefinition());
    }
    
    @Override
    public @NotNull String getIconName()
    {
        assert checkIsObjectManagerThread();
        return mIconName;
    }
    
    @Override
    public void setIconName(@NotNull String value)
    {
        assert checkIsObjectManagerThread();
        // No validation happens at this level; subclasses that override doSetIconName change how
        // every public set is stored.
        doSetIconName(value);
    }
    
    protected void doSetIconName(@NotNull String value)
    {
        assert checkIsObjectManagerThread();
        // Null is rejected only by assertion; with assertions off, value.equals below throws
        // NullPointerException.
        assert value != null;
        // An equal string causes no change, no hook and no event. For example, setting "" on a new
        // widget does nothing, because the field starts as "".
        if (!value.equals(mIconName))
        {
            final String _oldValue = mIconName;
            // The field is updated before the hook and listeners run, so both read the new name
            // through getIconName.
            mIconName = value;
            iconNameChanged(_oldValue);
            // Stays null until some widget adds an icon-name listener, so a setter call before
            // that fires nothing.
            if (gIconNameListenersMap != null)
            {
                final ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
                if (_listeners != null)
                {
                    // The attribute wrapper is built only when this widget has listeners, so
                    // unobserved changes allocate nothing.
                    final StringAttribute _attribute = getIconNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * Empty hook for subclasses. It runs after the field changes and before listeners are
     * notified, and it receives the old name.
     */
    protected void iconNameChanged(@Nullable String oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconNameListener(@NotNull EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // With assertions on, listeners cannot be added to a disposed widget, whose map entries
        // dispose has already removed.
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIconNameListenersMap == null)
        {
            // Created on first use and shared by every instance; the key is the widget itself.
            gIconNameListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
        // The first listener for this widget creates its list.
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gIconNameListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeIconNameListener(@NotNull EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing when no map exists fails this assertion. With assertions off the call returns
        // silently, as it also does when this widget has no list.
        assert BaseWidgetsModule.check(gIconNameListenersMap != null);
        if (gIconNameListenersMap != null)
        {
            final ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // An empty list is dropped, so the map holds only widgets that have at least one
                // listener.
                if (_listeners.getListenerCount() == 0)
                {
                    gIconNameListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * The default icon name is the empty string.
     */
    protected @NotNull String mIconName = "";
    /**
     * Static, so one map serves every instance; it is read and written only from methods that
     * assert the object-manager thread.
     */
    private static HashMap<IconTextLabelWidgetBase, ValueChangedEventListenerList<String>> gIconNameListenersMap;
    
    @Override
    public @Nullable ColorStyle getIconColor()
    {
        assert checkIsObjectManagerThread();
        return mIconColor;
    }
    
    @Override
    public @NotNull OneToOneRelationship<? extends ColorStyle> getIconColorRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getIconColorRelationshipDefinition());
    }
    
    @Override
    public void setIconColor(@Nullable IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        // Only ColorStyle values pass; with assertions off, any other IColorStyle makes the cast
        // below throw ClassCastException.
        assert BaseWidgetsModule.check(value == null || value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetIconColor((ColorStyle) value);
    }
    
    protected void doSetIconColor(@Nullable ColorStyle value)
    {
        assert value == null || value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // Ownership is read from the definition on each call. When it is STRONG, this widget
        // becomes the parent of the style it holds.
        final boolean _isStrong =
            getDefinition().getIconColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Null-aware change test. Null to a style, a style to null, or a style to an unequal style
        // counts as a change. Null to null, or a style to an equal one, does nothing.
        if (mIconColor == null && value != null || mIconColor != null && !mIconColor.equals(value))
        {
            final ColorStyle _oldValue = mIconColor;
            mIconColor = value;
            // A new strongly owned style is linked to this widget and reported through
            // descendantAdded before the hook and listeners run, so they see it already parented.
            if (value != null && _isStrong)
            {
                value.setParentRelationship(getDefinition().getIconColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            iconColorChanged(_oldValue);
            if (gIconColorListenersMap != null)
            {
                final ValueChangedEventListenerList<ColorStyle> _listeners = gIconColorListenersMap.get(this);
                if (_listeners != null)
                {
                    // A raw relationship is built for the event, matching what
                    // getIconColorRelationship returns for this widget.
                    final OneToOneRelationship _relationship =
                        new OneToOneRelationship<>(this, getDefinition().getIconColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old style is unlinked only after the listeners ran, so they still see it
            // attached to this widget. A null old value, or non-strong ownership, skips this step.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * Empty hook for subclasses; it receives the previous style, which may be null.
     */
    protected void iconColorChanged(@Nullable ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconColorListener(@NotNull EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // With assertions on, listeners cannot be added to a disposed widget.
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIconColorListenersMap == null)
        {
            gIconColorListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gIconColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gIconColorListenersMap.put(this, _listeners);
        }
        // The raw cast is needed because the list is typed on ColorStyle while the listener is
        // declared for IColorStyle events, so generics cannot check the match.
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeIconColorListener(@NotNull EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // A missing map fails this assertion; with assertions off, removal is silently skipped.
        assert BaseWidgetsModule.check(gIconColorListenersMap != null);
        if (gIconColorListenersMap != null)
        {
            final ValueChangedEventListenerList<ColorStyle> _listeners = gIconColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) listener);
                // The empty list is dropped so that the map does not keep this widget.
                if (_listeners.getListenerCount() == 0)
                {
                    gIconColorListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Starts null, meaning no icon color is set.
     */
    protected @Nullable ColorStyle mIconColor;
    /**
     * Static and shared by every instance, like the other listener maps.
     */
    private static HashMap<IconTextLabelWidgetBase, ValueChangedEventListenerList<ColorStyle>> gIconColorListenersMap;
    
    @Override
    public @Nullable ColorStyle getIconFrameColor()
    {
        assert checkIsObjectManagerThread();
        return mIconFrameColor;
    }
    
    @Override
    public @NotNull OneToOneRelationship<? extends ColorStyle> getIconFrameColorRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getIconFrameColorRelationshipDefinition());
    }
    
    @Override
    public void setIconFrameColor(@Nullable IColorStyle value)
    {
        assert checkIsObjectManagerThread();
        // Same restriction as setIconColor: only ColorStyle instances are accepted.
        assert BaseWidgetsModule.check(value == null || value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetIconFrameColor((ColorStyle) value);
    }
    
    protected void doSetIconFrameColor(@Nullable ColorStyle value)
    {
        assert value == null || value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // Strong ownership makes this widget the parent of the frame style, as with the icon
        // color.
        final boolean _isStrong =
            getDefinition().getIconFrameColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Same null-aware change test as the icon color: a change to or from null, or to an
        // unequal style, counts.
        if (mIconFrameColor == null && value != null || mIconFrameColor != null && !mIconFrameColor.equals(value))
        {
            final ColorStyle _oldValue = mIconFrameColor;
            mIconFrameColor = value;
            // The new frame style is parented and reported before the hook and listeners observe
            // it.
            if (value != null && _isStrong)
            {
                value.setParentRelationship(getDefinition().getIconFrameColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            iconFrameColorChanged(_oldValue);
            if (gIconFrameColorListenersMap != null)
            {
                final ValueChangedEventListenerList<ColorStyle> _listeners = gIconFrameColorListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getIconFrameColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old frame style is detached after notification, so listeners still see its link.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    protected void iconFrameColorChanged(@Nullable ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconFrameColorListener(@NotNull EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIconFrameColorListenersMap == null)
        {
            gIconFrameColorListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ColorStyle> _listeners = gIconFrameColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gIconFrameColorListenersMap.put(this, _listeners);
        }
        // Raw cast, for the same type mismatch as addIconColorListener.
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void
        removeIconFrameColorListener(@NotNull EventListener<? super ValueChangedEvent<IColorStyle>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconFrameColorListenersMap != null);
        if (gIconFrameColorListenersMap != null)
        {
            final ValueChangedEventListenerList<ColorStyle> _listeners = gIconFrameColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIconFrameColorListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Starts null, meaning no frame color is set.
     */
    protected @Nullable ColorStyle mIconFrameColor;
    private static HashMap<IconTextLabelWidgetBase, ValueChangedEventListenerList<ColorStyle>>
        gIconFrameColorListenersMap;
    
    @Override
    public @NotNull EnumAttribute<RelativePosition> getIconPositionAttribute()
    {
        assert checkIsObjectManagerThread();
        return new EnumAttribute<>(this, getDefinition().getIconPositionAttributeDefinition());
    }
    
    @Override
    public @NotNull RelativePosition getIconPosition()
    {
        assert checkIsObjectManagerThread();
        return mIconPosition;
    }
    
    @Override
    public void setIconPosition(@NotNull RelativePosition value)
    {
        assert checkIsObjectManagerThread();
        doSetIconPosition(value);
    }
    
    protected void doSetIconPosition(@NotNull RelativePosition value)
    {
        assert checkIsObjectManagerThread();
        // Null is rejected only by assertion; with assertions off, value.equals throws
        // NullPointerException.
        assert value != null;
        // Enum constants equal only themselves, so setting the current position again changes
        // nothing and fires nothing.
        if (!value.equals(mIconPosition))
        {
            final RelativePosition _oldValue = mIconPosition;
            mIconPosition = value;
            // The hook and listeners run only on a real change, after the field holds the new
            // position.
            iconPositionChanged(_oldValue);
            if (gIconPositionListenersMap != null)
            {
                final ValueChangedEventListenerList<RelativePosition> _listeners = gIconPositionListenersMap.get(this);
                if (_listeners != null)
                {
                    final EnumAttribute<RelativePosition> _attribute = getIconPositionAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    protected void iconPositionChanged(@Nullable RelativePosition oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconPositionListener(@NotNull EventListener<? super ValueChangedEvent<RelativePosition>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIconPositionListenersMap == null)
        {
            gIconPositionListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<RelativePosition> _listeners = gIconPositionListenersMap.get(this);
        if (_listeners == null)
        {
            // The first position listener for this widget creates its list.
            _listeners = new ValueChangedEventListenerList<>();
            gIconPositionListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeIconPositionListener(@NotNull EventListener<? super ValueChangedEvent<RelativePosition>> listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconPositionListenersMap != null);
        if (gIconPositionListenersMap != null)
        {
            final ValueChangedEventListenerList<RelativePosition> _listeners = gIconPositionListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // The list is removed once its last listener is gone.
                if (_listeners.getListenerCount() == 0)
                {
                    gIconPositionListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Icons default to LEFT.
     */
    protected @NotNull RelativePosition mIconPosition = RelativePosition.LEFT;
    private static HashMap<IconTextLabelWidgetBase, ValueChangedEventListenerList<RelativePosition>>
        gIconPositionListenersMap;
    
    @Override
    public @NotNull FloatAttribute getIconAlignmentAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getIconAlignmentAttributeDefinition());
    }
    
    @Override
    public float getIconAlignment()
    {
        assert checkIsObjectManagerThread();
        return mIconAlignment;
    }
    
    @Override
    public void setIconAlignment(float value)
    {
        assert checkIsObjectManagerThread();
        // No range is applied; the value passes through as given.
        final float _validValue = value;
        doSetIconAlignment(_validValue);
    }
    
    protected void doSetIconAlignment(float value)
    {
        assert checkIsObjectManagerThread();
        // Primitive float comparison. NaN never equals itself, so setting NaN fires the hook and
        // listeners on every call. 0.0f and -0.0f compare equal, so switching between them counts
        // as no change.
        if (value != mIconAlignment)
        {
            final float _oldValue = mIconAlignment;
            mIconAlignment = value;
            iconAlignmentChanged(_oldValue);
            if (gIconAlignmentListenersMap != null)
            {
                final ValueChangedEventListenerList<Float> _listeners = gIconAlignmentListenersMap.get(this);
                if (_listeners != null)
                {
                    final FloatAttribute _attribute = getIconAlignmentAttribute();
                    // Both floats are autoboxed to Float for the Float-typed listener list.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * Empty hook for subclasses; it receives the previous alignment as a primitive.
     */
    protected void iconAlignmentChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconAlignmentListener(@NotNull EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gIconAlignmentListenersMap == null)
        {
            gIconAlignmentListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Float> _listeners = gIconAlignmentListenersMap.get(this);
        if (_listeners == null)
        {
            // The first alignment listener for this widget creates its list.
            _listeners = new ValueChangedEventListenerList<>();
            gIconAlignmentListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeIconAlignmentListener(@NotNull EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gIconAlignmentListenersMap != null);
        if (gIconAlignmentListenersMap != null)
        {
            final ValueChangedEventListenerList<Float> _listeners = gIconAlignmentListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // The list is removed once its last listener is gone.
                if (_listeners.getListenerCount() == 0)
                {
                    gIconAlignmentListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Defaults to 0.5f.
     */
    protected float mIconAlignment = 0.5f;
    private static HashMap<IconTextLabelWidgetBase, ValueChangedEventListenerList<Float>> gIconAlignmentListenersMap;
    
    @Override
    public @NotNull Int32Attribute getGapAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getGapAttributeDefinition());
    }
    
    @Override
    public int getGap()
    {
        assert checkIsObjectManagerThread();
        return mGap;
    }
    
    @Override
    public void setGap(int value)
    {
        assert checkIsObjectManagerThread();
        int _validValue;
        // Clamps to the full int range, so every int passes through unchanged; for example, -5
        // stays -5.
        _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetGap(_validValue);
    }
    
    protected void doSetGap(int value)
    {
        // These bounds hold for any int value.
        assert BaseWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Plain int comparison: setting the current gap, such as 2 on a new widget, fires nothing.
        if (value != mGap)
        {
            final int _oldValue = mGap;
            mGap = value;
            gapChanged(_oldValue);
            if (gGapListenersMap != null)
            {
                final ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
                if (_listeners != null)
                {
                    final Int32Attribute _attribute = getGapAttribute();
                    // Both ints are autoboxed to Integer for the listener list.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    protected void gapChanged(int oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addGapListener(@NotNull EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gGapListenersMap == null)
        {
            gGapListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
        if (_listeners == null)
        {
            // The first gap listener for this widget creates its list.
            _listeners = new ValueChangedEventListenerList<>();
            gGapListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeGapListener(@NotNull EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gGapListenersMap != null);
        if (gGapListenersMap != null)
        {
            final ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    // The list is removed once its last listener is gone.
                    gGapListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * The gap defaults to 2.
     */
    protected int mGap = 2;
    private static HashMap<IconTextLabelWidgetBase, ValueChangedEventListenerList<Integer>> gGapListenersMap;
    
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Adds no checks of its own; only the superclass invariant is verified.
        super.checkInvariant();
    }
}

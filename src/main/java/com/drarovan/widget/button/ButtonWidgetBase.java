/*
 * Abstract base for button widgets that keeps the button's model state (text and icon strings,
 * style and action references, a state enum, two flags and a click description) and announces
 * every change to it. Each property follows one path: a setter delegates to a protected doSet
 * method, which compares the old and new values, stores the new one, calls an overridable changed
 * hook and then fires the listeners registered for this widget. Those per-property listener lists
 * live in static maps shared by all buttons and keyed by the widget. The maps are created lazily
 * on the first add, and this widget's entries are dropped in dispose. When a style or action
 * relationship has STRONG ownership, the new object is parented to this widget and the replaced
 * one is detached. A click action child is created in createChildren, and again for clones and
 * read objects in beforeClone and beforeRead; clicks are reported through a per-instance listener
 * list and the model's signal mechanism.
 */
package com.drarovan.widget.button;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IAction;
import com.drarovan.widget.button.event.ButtonWidgetClickedEvent;
import com.drarovan.widget.button.iface.IButtonWidget;
import com.drarovan.widget.button.iface.IButtonWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;

import java.io.IOException;
import java.util.HashMap;

/**
 * Implements the IButtonWidgetBase contract over plain fields. Subclasses supply
 * createClickAction, clone and click. The members that read a definition work only where
 * getDefinition is overridden, because the version here throws.
 */
public abstract class ButtonWidgetBase extends Widget implements IButtonWidgetBase
{
    /**
     * Does no work itself. Every field takes its starting value from its initializer, and the
     * click action is added later by createChildren, beforeClone or beforeRead.
     */
    protected ButtonWidgetBase()
    {
    }

    /**
     * Empty and final, so subclasses can call it but cannot extend it; it changes no state.
     */
    protected final void initButtonWidgetProperties()
    {
    }

    @Override
    protected void createChildren()
    {
        // The superclass children are set up first, and only then is the click action created for
        // this widget.
        super.createChildren();
        mClickAction = createClickAction();
        // Attaches the new action under the click-action relationship definition with this widget
        // as parent. This needs getDefinition to return a real definition; the base version here
        // would throw IllegalStateException.
        mClickAction.setParentRelationship(getDefinition().getClickActionRelationshipDefinition(), this);
    }

    /**
     * Factory for the per-instance click action, called from createChildren, beforeClone and
     * beforeRead. The result must not be null, because setParentRelationship is called on it right
     * away.
     */
    protected abstract Action createClickAction();

    @Override
    public void beforeClone(final ModelObject pObjectToClone)
    {
        // A clone gets its own freshly created click action instead of sharing the source's one.
        super.beforeClone(pObjectToClone);
        // The assertion states that mClickAction is still unset when cloning begins, so the action
        // created below is the first for this object.
        assert ButtonWidgetsModule.check(mClickAction == null);
        mClickAction = createClickAction();
        mClickAction.setParentRelationship(getDefinition().getClickActionRelationshipDefinition(), this);
    }

    @Override
    public void beforeRead(final ReadOptions pOptions) throws IOException, SerializationException
    {
        // Before serialized state is read in, a fresh click action is created and parented,
        // exactly as in beforeClone.
        super.beforeRead(pOptions);
        // As in beforeClone, the assertion expects no click action to exist yet on the object
        // being read.
        assert ButtonWidgetsModule.check(mClickAction == null);
        mClickAction = createClickAction();
        mClickAction.setParentRelationship(getDefinition().getClickActionRelationshipDefinition(), this);
    }

    @Override
    public void dispose()
    {
        // Removes this widget's entry from every static listener map before the superclass
        // disposes, so the shared maps stop holding this widget and its listener lists. A map that
        // was never created is skipped. The per-instance clicked listener list is not touched
        // here.
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gTextListenersMap != null)
        {
            gTextListenersMap.remove(this);
        }
        if (gIconNameListenersMap != null)
        {
            gIconNameListenersMap.remove(this);
        }
        if (gIconColorStyleListenersMap != null)
        {
            gIconColorStyleListenersMap.remove(this);
        }
        if (gIconFrameColorStyleListenersMap != null)
        {
            gIconFrameColorStyleListenersMap.remove(this);
        }
        if (gTextColorStyleListenersMap != null)
        {
            gTextColorStyleListenersMap.remove(this);
        }
        if (gFontStyleListenersMap != null)
        {
            gFontStyleListenersMap.remove(this);
        }
        if (gButtonStateListenersMap != null)
        {
            gButtonStateListenersMap.remove(this);
        }
        if (gActionListenersMap != null)
        {
            gActionListenersMap.remove(this);
        }
        if (gCanBeClickedWhenDisabledListenersMap != null)
        {
            gCanBeClickedWhenDisabledListenersMap.remove(this);
        }
        if (gShouldPerformClickOnDragAndHoverListenersMap != null)
        {
            gShouldPerformClickOnDragAndHoverListenersMap.remove(this);
        }
        if (gClickDescriptionListenersMap != null)
        {
            gClickDescriptionListenersMap.remove(this);
        }
        if (gOverriddenOnColorListenersMap != null)
        {
            gOverriddenOnColorListenersMap.remove(this);
        }
        // The superclass dispose runs last, after every map entry for this widget is gone.
        super.dispose();
    }

    /**
     * Narrows the return type so that clones are ButtonWidget instances; each concrete subclass
     * must provide it.
     */
    @Override
    public abstract ButtonWidget clone();

    @Override
    public ButtonWidgetClass<? extends ButtonWidget> getDefinition()
    {
        throw new IllegalStateException();
    }

    @Override
    public StringAttribute getTextAttribute()
    {
        assert checkIsObjectManagerThread();
        // Builds a new handle on each call that pairs this widget with the text attribute
        // definition; the value itself comes from mText through getText.
        return new StringAttribute(this, getDefinition().getTextAttributeDefinition());
    }

    @Override
    public String getText()
    {
        assert checkIsObjectManagerThread();
        return mText;
    }

    @Override
    public void setText(String pValue)
    {
        assert checkIsObjectManagerThread();
        // The public setter adds only the thread assertion; subclasses can override doSetText or
        // the textChanged hook to change how updates land.
        doSetText(pValue);
    }

    /**
     * Stores a new text and announces it. Null is asserted against, and an equal string is a
     * no-op, so no hook or listener runs when "OK" is set while mText is already "OK". For "" to
     * "OK": mText becomes "OK", textChanged("") runs, and the listeners then receive new "OK" and
     * old "".
     */
    protected void doSetText(String pValue)
    {
        assert checkIsObjectManagerThread();
        assert pValue != null;
        if (!pValue.equals(mText))
        {
            final String _oldValue = mText;
            mText = pValue;
            // The subclass hook runs before the listeners fire, so listeners see any state the
            // hook derives from the new text.
            textChanged(_oldValue);
            // The map exists only once some button has registered a text listener, and only this
            // widget's list is fired. The attribute handle is built only when there is someone to
            // notify.
            if (gTextListenersMap != null)
            {
                ValueChangedEventListenerList<java.lang.String> _listeners = gTextListenersMap.get(this);
                if (_listeners != null)
                {
                    final StringAttribute _attribute = getTextAttribute();
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    /**
     * Override point, called with the previous text after mText already holds the new one; the
     * default body only asserts the thread.
     */
    protected void textChanged(final String pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTextListener(final EventListener<? super ValueChangedEvent<String>> pListener)
    {
        // The assertions require a non-null listener, the object-manager thread and a widget not
        // yet disposed. The shared map and this widget's list are each created on first use, so a
        // property nobody watches costs no storage.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gTextListenersMap == null)
        {
            gTextListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<java.lang.String> _listeners = gTextListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gTextListenersMap.put(this, _listeners);
        }
        // Whether the same listener may be added twice is left to ValueChangedEventListenerList;
        // nothing here checks for it.
        _listeners.addListener(pListener);
    }

    @Override
    public void removeTextListener(final EventListener<? super ValueChangedEvent<String>> pListener)
    {
        // If the map was never created, the assertion trips; with assertions off, the call quietly
        // does nothing.
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gTextListenersMap != null);
        if (gTextListenersMap != null)
        {
            final ValueChangedEventListenerList<java.lang.String> _listeners = gTextListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(pListener);
                // When this widget's list becomes empty, its map entry is removed so later fires
                // skip this widget; the map itself is kept even when it is empty.
                if (_listeners.getListenerCount() == 0)
                {
                    gTextListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts as the empty string rather than null, matching the non-null assertion in doSetText. A
     * subclass that assigns the field directly bypasses the hook and the listeners.
     */
    protected String mText = "";
    /**
     * Static and keyed by widget, so one map serves every button. Entries are added by
     * addTextListener and removed when a list empties or the widget is disposed. Lookups depend on
     * the widget's equals and hashCode.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<String>> gTextListenersMap;

    @Override
    public StringAttribute getIconNameAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the icon name attribute on each call; getIconName supplies the value.
        return new StringAttribute(this, getDefinition().getIconNameAttributeDefinition());
    }

    @Override
    public String getIconName()
    {
        assert checkIsObjectManagerThread();
        return mIconName;
    }

    @Override
    public void setIconName(String pValue)
    {
        assert checkIsObjectManagerThread();
        doSetIconName(pValue);
    }

    /**
     * Follows the same compare, store, hook and notify sequence as doSetText. Changing "" to
     * "save" calls iconNameChanged("") and then fires with new "save" and old "". The name is
     * stored as given and is not checked against anything here.
     */
    protected void doSetIconName(String pValue)
    {
        assert checkIsObjectManagerThread();
        assert pValue != null;
        if (!pValue.equals(mIconName))
        {
            final String _oldValue = mIconName;
            mIconName = pValue;
            iconNameChanged(_oldValue);
            if (gIconNameListenersMap != null)
            {
                ValueChangedEventListenerList<java.lang.String> _listeners = gIconNameListenersMap.get(this);
                if (_listeners != null)
                {
                    final StringAttribute _attribute = getIconNameAttribute();
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous icon name after mIconName already holds the new one.
     */
    protected void iconNameChanged(final String pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIconNameListener(final EventListener<? super ValueChangedEvent<String>> pListener)
    {
        // Creates the shared map and this widget's list on first use; adding is only asserted
        // legal before dispose.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gIconNameListenersMap == null)
        {
            gIconNameListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<java.lang.String> _listeners = gIconNameListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gIconNameListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    @Override
    public void removeIconNameListener(final EventListener<? super ValueChangedEvent<String>> pListener)
    {
        // Drops this widget's map entry once its last icon-name listener goes.
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gIconNameListenersMap != null);
        if (gIconNameListenersMap != null)
        {
            final ValueChangedEventListenerList<java.lang.String> _listeners = gIconNameListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIconNameListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Empty by default; doSetIconName's assertion keeps null out.
     */
    protected String mIconName = "";
    /**
     * Shared by all buttons and keyed by widget, like the text listener map.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<String>> gIconNameListenersMap;

    @Override
    public ColorStyle getIconColorStyle()
    {
        assert checkIsObjectManagerThread();
        // Null until a style is set; no default style is assigned in this class.
        return mIconColorStyle;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getIconColorStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the icon color style relationship on each call; ownership is read from
        // the same definition by doSetIconColorStyle.
        return new OneToOneRelationship<>(this, getDefinition().getIconColorStyleRelationshipDefinition());
    }

    @Override
    public void setIconColorStyle(final IColorStyle pValue)
    {
        assert checkIsObjectManagerThread();
        // Accepts the interface type, but only a ColorStyle or null gets through. The assertion
        // checks this, and the cast below throws ClassCastException for any other IColorStyle.
        assert ButtonWidgetsModule.check(pValue == null || pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetIconColorStyle((ColorStyle) pValue);
    }

    protected void doSetIconColorStyle(ColorStyle pValue)
    {
        assert pValue == null || pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        // Ownership is read from the relationship definition on each call, before anything
        // changes, so it decides both the parenting of the new value and the detaching of the old
        // one.
        final boolean _isStrong = getDefinition().getIconColorStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Null-aware change test: null to S changes; S to null changes, because S.equals(null) is
        // false; S to an equal style does nothing; null to null does nothing.
        if ((mIconColorStyle == null && pValue != null) || (mIconColorStyle != null && !mIconColorStyle.equals(pValue)))
        {
            final ColorStyle _oldValue = mIconColorStyle;
            mIconColorStyle = pValue;
            // With STRONG ownership, the new style becomes a child of this widget and
            // descendantAdded is announced before the hook and listeners run, so they see it
            // already attached. A null new value is never parented.
            if (pValue != null && _isStrong)
            {
                pValue.setParentRelationship(getDefinition().getIconColorStyleRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            iconColorStyleChanged(_oldValue);
            if (gIconColorStyleListenersMap != null)
            {
                ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gIconColorStyleListenersMap.get(this);
                if (_listeners != null)
                {
                    // A new relationship handle is built for the event and passed as the source,
                    // just as the attribute handle is for the string properties.
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getIconColorStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            // The old style is detached only after the listeners have been told, so during
            // notification it still has this widget as parent. With non-STRONG ownership, neither
            // style's parent is touched.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Called with the replaced style, possibly null, after the new one is stored and, under STRONG
     * ownership, attached.
     */
    protected void iconColorStyleChanged(final ColorStyle pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIconColorStyleListener(final EventListener<? super ValueChangedEvent<IColorStyle>> pListener)
    {
        // The listener takes events about IColorStyle while the list is typed on ColorStyle, so
        // the raw EventListener cast below is what lets it be stored.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gIconColorStyleListenersMap == null)
        {
            gIconColorStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gIconColorStyleListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gIconColorStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) pListener);
    }

    @Override
    public void removeIconColorStyleListener(final EventListener<? super ValueChangedEvent<IColorStyle>> pListener)
    {
        // The same raw cast is used so that removal matches the listener stored by
        // addIconColorStyleListener.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gIconColorStyleListenersMap != null);
        if (gIconColorStyleListenersMap != null)
        {
            final ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gIconColorStyleListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIconColorStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Null until set; under STRONG ownership the object held here is a child of this widget.
     */
    protected ColorStyle mIconColorStyle;
    /**
     * Shared across buttons and keyed by widget; the list is typed on ColorStyle, hence the raw
     * casts in add and remove.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<ColorStyle>> gIconColorStyleListenersMap;

    @Override
    public ColorStyle getIconFrameColorStyle()
    {
        assert checkIsObjectManagerThread();
        return mIconFrameColorStyle;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getIconFrameColorStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the icon-frame relationship; doSetIconFrameColorStyle reads its
        // ownership from the same definition.
        return new OneToOneRelationship<>(this, getDefinition().getIconFrameColorStyleRelationshipDefinition());
    }

    @Override
    public void setIconFrameColorStyle(final IColorStyle pValue)
    {
        assert checkIsObjectManagerThread();
        // Only ColorStyle or null is accepted; any other IColorStyle fails the cast.
        assert ButtonWidgetsModule.check(pValue == null || pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetIconFrameColorStyle((ColorStyle) pValue);
    }

    /**
     * The same ownership-aware replacement as doSetIconColorStyle, applied to the icon-frame
     * relationship. Replacing A by B under STRONG ownership parents B, runs
     * iconFrameColorStyleChanged(A), notifies with new B and old A, and only then clears A's
     * parent.
     */
    protected void doSetIconFrameColorStyle(ColorStyle pValue)
    {
        assert pValue == null || pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean _isStrong = getDefinition().getIconFrameColorStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if ((mIconFrameColorStyle == null && pValue != null) || (mIconFrameColorStyle != null && !mIconFrameColorStyle.equals(pValue)))
        {
            final ColorStyle _oldValue = mIconFrameColorStyle;
            mIconFrameColorStyle = pValue;
            if (pValue != null && _isStrong)
            {
                pValue.setParentRelationship(getDefinition().getIconFrameColorStyleRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            iconFrameColorStyleChanged(_oldValue);
            if (gIconFrameColorStyleListenersMap != null)
            {
                ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gIconFrameColorStyleListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getIconFrameColorStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            // Detaching last keeps the old style attached while listeners still inspect it.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Receives the replaced frame style; under STRONG ownership it is still parented to this
     * widget at this point.
     */
    protected void iconFrameColorStyleChanged(final ColorStyle pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIconFrameColorStyleListener(final EventListener<? super ValueChangedEvent<IColorStyle>> pListener)
    {
        // The raw cast bridges the IColorStyle-typed listener and the ColorStyle-typed list.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gIconFrameColorStyleListenersMap == null)
        {
            gIconFrameColorStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gIconFrameColorStyleListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gIconFrameColorStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) pListener);
    }

    @Override
    public void removeIconFrameColorStyleListener(final EventListener<? super ValueChangedEvent<IColorStyle>> pListener)
    {
        // The listener is removed with the same raw cast, and the map entry goes once the list
        // empties.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gIconFrameColorStyleListenersMap != null);
        if (gIconFrameColorStyleListenersMap != null)
        {
            final ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gIconFrameColorStyleListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIconFrameColorStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Null until set; a STRONG relationship makes the held style a child of this widget.
     */
    protected ColorStyle mIconFrameColorStyle;
    /**
     * One shared map for all buttons, keyed by widget and cleared for it in dispose.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<ColorStyle>> gIconFrameColorStyleListenersMap;

    @Override
    public ColorStyle getTextColorStyle()
    {
        assert checkIsObjectManagerThread();
        return mTextColorStyle;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getTextColorStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the text color style relationship on each call.
        return new OneToOneRelationship<>(this, getDefinition().getTextColorStyleRelationshipDefinition());
    }

    @Override
    public void setTextColorStyle(final IColorStyle pValue)
    {
        assert checkIsObjectManagerThread();
        // Any IColorStyle that is not a ColorStyle fails both the assertion and the cast.
        assert ButtonWidgetsModule.check(pValue == null || pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetTextColorStyle((ColorStyle) pValue);
    }

    /**
     * Setting null while style S is held counts as a change. mTextColorStyle becomes null, nothing
     * is parented for the null value, the hook and listeners get old S, and S is detached if
     * ownership is STRONG.
     */
    protected void doSetTextColorStyle(ColorStyle pValue)
    {
        assert pValue == null || pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean _isStrong = getDefinition().getTextColorStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if ((mTextColorStyle == null && pValue != null) || (mTextColorStyle != null && !mTextColorStyle.equals(pValue)))
        {
            final ColorStyle _oldValue = mTextColorStyle;
            mTextColorStyle = pValue;
            if (pValue != null && _isStrong)
            {
                pValue.setParentRelationship(getDefinition().getTextColorStyleRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            textColorStyleChanged(_oldValue);
            if (gTextColorStyleListenersMap != null)
            {
                ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gTextColorStyleListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getTextColorStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            // The old style loses its parent only after the hook and listeners have finished.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Receives the replaced text color style, which may be null on the first assignment.
     */
    protected void textColorStyleChanged(final ColorStyle pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTextColorStyleListener(final EventListener<? super ValueChangedEvent<IColorStyle>> pListener)
    {
        // Lazily creates the shared map and this widget's list; the raw cast stores the
        // interface-typed listener in the ColorStyle list.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gTextColorStyleListenersMap == null)
        {
            gTextColorStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gTextColorStyleListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gTextColorStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) pListener);
    }

    @Override
    public void removeTextColorStyleListener(final EventListener<? super ValueChangedEvent<IColorStyle>> pListener)
    {
        // Removal uses the matching raw cast and prunes the map entry once the list is empty.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gTextColorStyleListenersMap != null);
        if (gTextColorStyleListenersMap != null)
        {
            final ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gTextColorStyleListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gTextColorStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Null until set; under STRONG ownership the held style is owned by this widget.
     */
    protected ColorStyle mTextColorStyle;
    /**
     * Shared by all buttons, keyed by widget and cleared for it in dispose.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<ColorStyle>> gTextColorStyleListenersMap;

    @Override
    public FontStyle getFontStyle()
    {
        assert checkIsObjectManagerThread();
        return mFontStyle;
    }

    @Override
    public OneToOneRelationship<? extends FontStyle> getFontStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle on the font style relationship; its definition also supplies the ownership
        // that doSetFontStyle checks.
        return new OneToOneRelationship<>(this, getDefinition().getFontStyleRelationshipDefinition());
    }

    @Override
    public void setFontStyle(final IFontStyle pValue)
    {
        assert checkIsObjectManagerThread();
        // Only FontStyle instances or null are accepted; any other IFontStyle fails the cast.
        assert ButtonWidgetsModule.check(pValue == null || pValue instanceof FontStyle);
        assert checkIsObjectManagerThread();
        doSetFontStyle((FontStyle) pValue);
    }

    /**
     * The same sequence applied to the font style. Setting an object equal to the one already
     * held, including that object itself, is a no-op, so no re-parenting or event happens.
     */
    protected void doSetFontStyle(FontStyle pValue)
    {
        assert pValue == null || pValue instanceof FontStyle;
        assert checkIsObjectManagerThread();
        final boolean _isStrong = getDefinition().getFontStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if ((mFontStyle == null && pValue != null) || (mFontStyle != null && !mFontStyle.equals(pValue)))
        {
            final FontStyle _oldValue = mFontStyle;
            mFontStyle = pValue;
            if (pValue != null && _isStrong)
            {
                pValue.setParentRelationship(getDefinition().getFontStyleRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            fontStyleChanged(_oldValue);
            if (gFontStyleListenersMap != null)
            {
                ValueChangedEventListenerList<com.drarovan.widget.theme.FontStyle> _listeners = gFontStyleListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getFontStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            // Under STRONG ownership, the replaced font style is detached after notification.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Receives the replaced font style after the new one is stored.
     */
    protected void fontStyleChanged(final FontStyle pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addFontStyleListener(final EventListener<? super ValueChangedEvent<IFontStyle>> pListener)
    {
        // The raw cast lets an IFontStyle-typed listener sit in the FontStyle-typed list.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gFontStyleListenersMap == null)
        {
            gFontStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<com.drarovan.widget.theme.FontStyle> _listeners = gFontStyleListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gFontStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) pListener);
    }

    @Override
    public void removeFontStyleListener(final EventListener<? super ValueChangedEvent<IFontStyle>> pListener)
    {
        // Removes with the same raw cast; an emptied list takes its map entry with it.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gFontStyleListenersMap != null);
        if (gFontStyleListenersMap != null)
        {
            final ValueChangedEventListenerList<com.drarovan.widget.theme.FontStyle> _listeners = gFontStyleListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gFontStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Null until set; a STRONG relationship makes the held font style a child of this widget.
     */
    protected FontStyle mFontStyle;
    /**
     * Shared across buttons and keyed by widget, like the other listener maps.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<FontStyle>> gFontStyleListenersMap;

    @Override
    public EnumAttribute<ButtonState> getButtonStateAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the button state attribute on each call.
        return new EnumAttribute<>(this, getDefinition().getButtonStateAttributeDefinition());
    }

    @Override
    public ButtonState getButtonState()
    {
        assert checkIsObjectManagerThread();
        return mButtonState;
    }

    /**
     * Protected, so only this class and its subclasses change the state; outside code can read and
     * observe it but has no setter here.
     */
    protected void setButtonState(ButtonState pValue)
    {
        assert checkIsObjectManagerThread();
        doSetButtonState(pValue);
    }

    /**
     * Enum values compare by equals, which for an enum is identity. NORMAL to NORMAL does nothing,
     * while NORMAL to another constant runs buttonStateChanged(NORMAL) and then fires with that
     * old value. Null is asserted against.
     */
    protected void doSetButtonState(ButtonState pValue)
    {
        assert checkIsObjectManagerThread();
        assert pValue != null;
        if (!pValue.equals(mButtonState))
        {
            final ButtonState _oldValue = mButtonState;
            mButtonState = pValue;
            buttonStateChanged(_oldValue);
            if (gButtonStateListenersMap != null)
            {
                ValueChangedEventListenerList<ButtonState> _listeners = gButtonStateListenersMap.get(this);
                if (_listeners != null)
                {
                    final EnumAttribute<ButtonState> _attribute = getButtonStateAttribute();
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous state after mButtonState already holds the new one.
     */
    protected void buttonStateChanged(final ButtonState pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addButtonStateListener(final EventListener<? super ValueChangedEvent<ButtonState>> pListener)
    {
        // Creates the shared map and this widget's list on first use; registration is asserted
        // only on live widgets.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gButtonStateListenersMap == null)
        {
            gButtonStateListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ButtonState> _listeners = gButtonStateListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gButtonStateListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    @Override
    public void removeButtonStateListener(final EventListener<? super ValueChangedEvent<ButtonState>> pListener)
    {
        // Drops this widget's entry once its last state listener is removed.
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gButtonStateListenersMap != null);
        if (gButtonStateListenersMap != null)
        {
            final ValueChangedEventListenerList<ButtonState> _listeners = gButtonStateListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gButtonStateListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Every button starts in NORMAL, so the first real change fires with NORMAL as the old value.
     */
    protected ButtonState mButtonState = ButtonState.NORMAL;
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<ButtonState>> gButtonStateListenersMap;

    @Override
    public Action getAction()
    {
        assert checkIsObjectManagerThread();
        return mAction;
    }

    @Override
    public OneToOneRelationship<? extends Action> getActionRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the assigned-action relationship, separate from the click-action
        // relationship.
        return new OneToOneRelationship<>(this, getDefinition().getActionRelationshipDefinition());
    }

    @Override
    public void setAction(final IAction pValue)
    {
        assert checkIsObjectManagerThread();
        // Only an Action or null passes the assertion and the cast.
        assert ButtonWidgetsModule.check(pValue == null || pValue instanceof Action);
        assert checkIsObjectManagerThread();
        doSetAction((Action) pValue);
    }

    /**
     * Assigning an action follows the same ownership rules as the style references. Whether it
     * becomes a child depends only on the relationship definition's ownership, which is read on
     * each call.
     */
    protected void doSetAction(Action pValue)
    {
        assert pValue == null || pValue instanceof Action;
        assert checkIsObjectManagerThread();
        final boolean _isStrong = getDefinition().getActionRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if ((mAction == null && pValue != null) || (mAction != null && !mAction.equals(pValue)))
        {
            final Action _oldValue = mAction;
            mAction = pValue;
            if (pValue != null && _isStrong)
            {
                pValue.setParentRelationship(getDefinition().getActionRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            actionChanged(_oldValue);
            if (gActionListenersMap != null)
            {
                ValueChangedEventListenerList<com.drarovan.widget.base.Action> _listeners = gActionListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getActionRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            // Under STRONG ownership, the previous action is detached only after listeners have
            // seen the change.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Receives the previously assigned action, possibly null, after mAction already holds the new
     * one.
     */
    protected void actionChanged(final Action pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addActionListener(final EventListener<? super ValueChangedEvent<IAction>> pListener)
    {
        // The raw cast stores the IAction-typed listener in the Action-typed list.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gActionListenersMap == null)
        {
            gActionListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<com.drarovan.widget.base.Action> _listeners = gActionListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gActionListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) pListener);
    }

    @Override
    public void removeActionListener(final EventListener<? super ValueChangedEvent<IAction>> pListener)
    {
        // Removes with the matching raw cast and prunes the map entry once the list empties.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gActionListenersMap != null);
        if (gActionListenersMap != null)
        {
            final ValueChangedEventListenerList<com.drarovan.widget.base.Action> _listeners = gActionListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gActionListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * The assigned action, separate from mClickAction; changing it never touches the click action.
     */
    protected Action mAction;
    /**
     * Created by createClickAction during createChildren, beforeClone or beforeRead and parented
     * under the click-action relationship; no setter in this class replaces it.
     */
    protected Action mClickAction;
    /**
     * Shared across buttons and keyed by widget.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<Action>> gActionListenersMap;

    /**
     * Returns whatever the creation hooks stored, which is null before any of them has run.
     */
    @Override
    public Action getClickAction()
    {
        // we don't assert checkIsObjectManagerThread()
        return mClickAction;
    }

    @Override
    public OneToOneRelationship<? extends Action> getClickActionRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the click-action relationship, whose definition is also used when the
        // click action is parented.
        return new OneToOneRelationship<>(this, getDefinition().getClickActionRelationshipDefinition());
    }

    @Override
    public BoolAttribute getCanBeClickedWhenDisabledAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the attribute that mirrors mCanBeClickedWhenDisabled.
        return new BoolAttribute(this, getDefinition().getCanBeClickedWhenDisabledAttributeDefinition());
    }

    @Override
    public boolean canBeClickedWhenDisabled()
    {
        assert checkIsObjectManagerThread();
        return mCanBeClickedWhenDisabled;
    }

    @Override
    public void setCanBeClickedWhenDisabled(boolean pValue)
    {
        assert checkIsObjectManagerThread();
        doSetCanBeClickedWhenDisabled(pValue);
    }

    /**
     * Booleans compare with !=, so only a real flip runs the hook and listeners. False to true
     * calls canBeClickedWhenDisabledChanged(false) and fires with new true and old false.
     */
    protected void doSetCanBeClickedWhenDisabled(boolean pValue)
    {
        assert checkIsObjectManagerThread();
        if (pValue != mCanBeClickedWhenDisabled)
        {
            final boolean _oldValue = mCanBeClickedWhenDisabled;
            mCanBeClickedWhenDisabled = pValue;
            canBeClickedWhenDisabledChanged(_oldValue);
            if (gCanBeClickedWhenDisabledListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gCanBeClickedWhenDisabledListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getCanBeClickedWhenDisabledAttribute();
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous flag value, which is always the opposite of the current one.
     */
    protected void canBeClickedWhenDisabledChanged(final boolean pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addCanBeClickedWhenDisabledListener(final EventListener<? super ValueChangedEvent<Boolean>> pListener)
    {
        // Lazily creates the map and this widget's list; registration is asserted to happen before
        // dispose.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gCanBeClickedWhenDisabledListenersMap == null)
        {
            gCanBeClickedWhenDisabledListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gCanBeClickedWhenDisabledListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gCanBeClickedWhenDisabledListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    @Override
    public void removeCanBeClickedWhenDisabledListener(final EventListener<? super ValueChangedEvent<Boolean>> pListener)
    {
        // This widget's entry goes once its list is empty; with assertions off, a missing map is
        // ignored.
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gCanBeClickedWhenDisabledListenersMap != null);
        if (gCanBeClickedWhenDisabledListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gCanBeClickedWhenDisabledListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gCanBeClickedWhenDisabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * False by default. This class only stores the flag; nothing here reads it to decide whether a
     * click happens.
     */
    protected boolean mCanBeClickedWhenDisabled = false;
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gCanBeClickedWhenDisabledListenersMap;

    @Override
    public BoolAttribute getShouldPerformClickOnDragAndHoverAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the attribute backed by mShouldPerformClickOnDragAndHover.
        return new BoolAttribute(this, getDefinition().getShouldPerformClickOnDragAndHoverAttributeDefinition());
    }

    @Override
    public boolean shouldPerformClickOnDragAndHover()
    {
        assert checkIsObjectManagerThread();
        return mShouldPerformClickOnDragAndHover;
    }

    @Override
    public void setShouldPerformClickOnDragAndHover(boolean pValue)
    {
        assert checkIsObjectManagerThread();
        doSetShouldPerformClickOnDragAndHover(pValue);
    }

    /**
     * Same flip-only rule as the other flag: repeating the current value does nothing, and true to
     * false calls the hook with true and fires new false, old true.
     */
    protected void doSetShouldPerformClickOnDragAndHover(boolean pValue)
    {
        assert checkIsObjectManagerThread();
        if (pValue != mShouldPerformClickOnDragAndHover)
        {
            final boolean _oldValue = mShouldPerformClickOnDragAndHover;
            mShouldPerformClickOnDragAndHover = pValue;
            shouldPerformClickOnDragAndHoverChanged(_oldValue);
            if (gShouldPerformClickOnDragAndHoverListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldPerformClickOnDragAndHoverListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getShouldPerformClickOnDragAndHoverAttribute();
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous value, always the opposite of the stored one.
     */
    protected void shouldPerformClickOnDragAndHoverChanged(final boolean pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldPerformClickOnDragAndHoverListener(final EventListener<? super ValueChangedEvent<Boolean>> pListener)
    {
        // Creates the shared map and this widget's list on first use.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gShouldPerformClickOnDragAndHoverListenersMap == null)
        {
            gShouldPerformClickOnDragAndHoverListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gShouldPerformClickOnDragAndHoverListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldPerformClickOnDragAndHoverListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    @Override
    public void removeShouldPerformClickOnDragAndHoverListener(final EventListener<? super ValueChangedEvent<Boolean>> pListener)
    {
        // Prunes this widget's map entry once its last listener is removed.
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gShouldPerformClickOnDragAndHoverListenersMap != null);
        if (gShouldPerformClickOnDragAndHoverListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldPerformClickOnDragAndHoverListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gShouldPerformClickOnDragAndHoverListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * False by default; no code in this class acts on it.
     */
    protected boolean mShouldPerformClickOnDragAndHover = false;
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldPerformClickOnDragAndHoverListenersMap;

    @Override
    public StringAttribute getClickDescriptionAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the click description attribute on each call.
        return new StringAttribute(this, getDefinition().getClickDescriptionAttributeDefinition());
    }

    @Override
    public String getClickDescription()
    {
        assert checkIsObjectManagerThread();
        return mClickDescription;
    }

    @Override
    public void setClickDescription(String pValue)
    {
        assert checkIsObjectManagerThread();
        doSetClickDescription(pValue);
    }

    /**
     * Same as doSetText: non-null is asserted, equal strings are ignored, and "" to "Opens file"
     * calls clickDescriptionChanged("") and then fires with the new and old strings.
     */
    protected void doSetClickDescription(String pValue)
    {
        assert checkIsObjectManagerThread();
        assert pValue != null;
        if (!pValue.equals(mClickDescription))
        {
            final String _oldValue = mClickDescription;
            mClickDescription = pValue;
            clickDescriptionChanged(_oldValue);
            if (gClickDescriptionListenersMap != null)
            {
                ValueChangedEventListenerList<java.lang.String> _listeners = gClickDescriptionListenersMap.get(this);
                if (_listeners != null)
                {
                    final StringAttribute _attribute = getClickDescriptionAttribute();
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous description after the new one is stored.
     */
    protected void clickDescriptionChanged(final String pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addClickDescriptionListener(final EventListener<? super ValueChangedEvent<String>> pListener)
    {
        // Lazily creates the shared map and this widget's list; registration is asserted only
        // before dispose.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gClickDescriptionListenersMap == null)
        {
            gClickDescriptionListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<java.lang.String> _listeners = gClickDescriptionListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gClickDescriptionListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    @Override
    public void removeClickDescriptionListener(final EventListener<? super ValueChangedEvent<String>> pListener)
    {
        // Drops this widget's entry once the list empties; with assertions off, a never-created
        // map is ignored.
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gClickDescriptionListenersMap != null);
        if (gClickDescriptionListenersMap != null)
        {
            final ValueChangedEventListenerList<java.lang.String> _listeners = gClickDescriptionListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gClickDescriptionListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Empty by default rather than null, in line with the setter's assertion.
     */
    protected String mClickDescription = "";
    /**
     * Shared across buttons, keyed by widget and cleared for it in dispose.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<String>> gClickDescriptionListenersMap;

    @Override
    public ColorStyle getOverriddenOnColor()
    {
        assert checkIsObjectManagerThread();
        // Null until a style is set.
        return mOverriddenOnColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getOverriddenOnColorRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new handle for the overridden-on-color relationship, whose ownership governs parenting
        // in doSetOverriddenOnColor.
        return new OneToOneRelationship<>(this, getDefinition().getOverriddenOnColorRelationshipDefinition());
    }

    @Override
    public void setOverriddenOnColor(final IColorStyle pValue)
    {
        assert checkIsObjectManagerThread();
        // Only a ColorStyle or null is accepted; any other IColorStyle fails the cast.
        assert ButtonWidgetsModule.check(pValue == null || pValue instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetOverriddenOnColor((ColorStyle) pValue);
    }

    /**
     * Under non-STRONG ownership, setting S where nothing was set just stores S and notifies with
     * old null, and S keeps whatever parent it already had. Under STRONG ownership, S is parented
     * to this widget first.
     */
    protected void doSetOverriddenOnColor(ColorStyle pValue)
    {
        assert pValue == null || pValue instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean _isStrong = getDefinition().getOverriddenOnColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if ((mOverriddenOnColor == null && pValue != null) || (mOverriddenOnColor != null && !mOverriddenOnColor.equals(pValue)))
        {
            final ColorStyle _oldValue = mOverriddenOnColor;
            mOverriddenOnColor = pValue;
            if (pValue != null && _isStrong)
            {
                pValue.setParentRelationship(getDefinition().getOverriddenOnColorRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            overriddenOnColorChanged(_oldValue);
            if (gOverriddenOnColorListenersMap != null)
            {
                ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gOverriddenOnColorListenersMap.get(this);
                if (_listeners != null)
                {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getOverriddenOnColorRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            // The replaced style is detached only after notification, and only when this widget
            // owned it.
            if (_oldValue != null && _isStrong)
            {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Receives the replaced style, possibly null.
     */
    protected void overriddenOnColorChanged(final ColorStyle pOldValue)
    {
        // default implementation does nothing
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addOverriddenOnColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> pListener)
    {
        // The raw cast stores the IColorStyle-typed listener in the ColorStyle-typed list.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(!hasBeenDisposed());
        if (gOverriddenOnColorListenersMap == null)
        {
            gOverriddenOnColorListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gOverriddenOnColorListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gOverriddenOnColorListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) pListener);
    }

    @Override
    public void removeOverriddenOnColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> pListener)
    {
        // Uses the matching raw cast and removes the map entry when no listener remains.
        assert ButtonWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert ButtonWidgetsModule.check(gOverriddenOnColorListenersMap != null);
        if (gOverriddenOnColorListenersMap != null)
        {
            final ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners = gOverriddenOnColorListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener((EventListener) pListener);
                if (_listeners.getListenerCount() == 0)
                {
                    gOverriddenOnColorListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Null until set; under STRONG ownership it is a child of this widget.
     */
    protected ColorStyle mOverriddenOnColor;
    /**
     * Shared by all buttons and keyed by widget.
     */
    private static HashMap<ButtonWidgetBase, ValueChangedEventListenerList<ColorStyle>> gOverriddenOnColorListenersMap;

    @Override
    public Operation getClickOperation()
    {
        assert checkIsObjectManagerThread();
        // A new operation handle on the click operation definition on each call; the click
        // behaviour itself lives in the subclass's click().
        return new Operation(this, getDefinition().getClickOperationDefinition());
    }

    /**
     * Subclasses define what clicking does; the fireClicked helpers below announce a click.
     */
    @Override
    public abstract void click();

    @Override
    public Signal<com.drarovan.widget.button.event.ButtonWidgetClickedEvent> getClickedSignal()
    {
        assert checkIsObjectManagerThread();
        // A handle for the clicked signal, built from the same definition that fireClicked passes
        // to signalFired.
        return new Signal<>(this, getDefinition().getClickedOperationDefinition());
    }

    protected void fireClicked()
    {
        // The event is built from this widget cast to IButtonWidget, so the concrete widget must
        // implement that interface or this throws ClassCastException.
        fireClicked(new ButtonWidgetClickedEvent((IButtonWidget) this));
    }

    protected void fireClicked(ButtonWidgetClickedEvent pEvent)
    {
        // Direct listeners are called first and the signal is reported second; with no listeners,
        // only the signal path runs. Unlike property changes, this path makes no thread assertion.
        if (mClickedListeners != null)
        {
            mClickedListeners.fireEvent(pEvent);
        }
        // signalFired gets the clicked definition, this widget as source and the same event the
        // listeners received.
        signalFired(getDefinition().getClickedOperationDefinition(), this, pEvent);
    }

    @Override
    public void addClickedListener(final EventListener<? super com.drarovan.widget.button.event.ButtonWidgetClickedEvent> pListener)
    {
        // Clicked listeners live in a per-instance list rather than a static map, and dispose
        // leaves that list untouched. This method asserts neither the thread nor that the widget
        // is live.
        assert ButtonWidgetsModule.check(pListener != null);
        if (mClickedListeners == null)
        {
            mClickedListeners = new EventListenerList<>();
        }
        mClickedListeners.addListener(pListener);
    }

    @Override
    public void removeClickedListener(final EventListener<? super com.drarovan.widget.button.event.ButtonWidgetClickedEvent> pListener)
    {
        assert ButtonWidgetsModule.check(pListener != null);
        // Does nothing when no listener was ever added; the list is kept even after its last
        // listener is gone.
        if (mClickedListeners != null)
        {
            mClickedListeners.removeListener(pListener);
        }
    }

    /**
     * Null until the first addClickedListener call; fireClicked checks for that.
     */
    protected EventListenerList<com.drarovan.widget.button.event.ButtonWidgetClickedEvent> mClickedListeners;

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Adds no button-specific checks; only the superclass invariant is enforced.
        super.checkInvariant();
    }

}

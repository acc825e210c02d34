/*
 * Base for a cell widget bound to a keyboard shortcut. It holds the shortcut plus a font style and
 * a text color as one-to-one relationships described by KeyboardShortcutWidgetClass. Both style
 * setters follow one path: the public setter asserts thread and type, then the protected doSet
 * method compares, stores, optionally parents the new value, runs a change hook, fires listeners
 * and detaches the old value. Listener lists live in static maps keyed by widget instance, created
 * lazily and dropped when empty or on dispose. The shortcut is stored by
 * initKeyboardShortcutWidgetProperties, connected in afterConstruction, disconnected in dispose,
 * and exposed to descendants' evaluation contexts as the variable keyboard_shortcut.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.IKeyboardShortcutWidgetBase;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcut;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;

import java.util.HashMap;

public abstract class KeyboardShortcutWidgetBase extends CellWidget
    implements IKeyboardShortcutWidgetBase
{
    @Override
    public KeyboardShortcut getKeyboardShortcut()
    {
        return mKeyboardShortcut;
    }

    @Override
    public OneToOneRelationship<? extends KeyboardShortcut> getKeyboardShortcutRelationship()
    {
        assert checkIsObjectManagerThread();
        // Builds a new relationship handle on every call, pairing this widget with the
        // definition's keyboard shortcut relationship, so two calls never return the same object.
        return new OneToOneRelationship<>(
            this,
            getDefinition().getKeyboardShortcutRelationshipDefinition()
        );
    }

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
        return new OneToOneRelationship<>(
            this,
            getDefinition().getFontStyleRelationshipDefinition()
        );
    }

    @Override
    public void setFontStyle(IFontStyle fontStyle)
    {
        assert checkIsObjectManagerThread();

        // Only null or a concrete FontStyle is accepted, because doSetFontStyle takes the concrete
        // class and the cast below throws ClassCastException for anything else.
        assert BaseWidgetsModule.check(fontStyle == null ||
            fontStyle instanceof FontStyle);

        assert checkIsObjectManagerThread();

        doSetFontStyle((FontStyle) fontStyle);
    }

    /**
     * Core of the setter, also reached directly from
     * KeyboardShortcutWidgetClass.doSetOneToOneRelationshipValue. The field is updated before the
     * hook and listeners run, so both see the new value, and the old value is detached only after
     * them.
     */
    protected void doSetFontStyle(FontStyle fontStyle)
    {
        assert fontStyle == null ||
            fontStyle instanceof FontStyle;


        assert checkIsObjectManagerThread();

        // Ownership is read from the relationship definition; the one KeyboardShortcutWidgetClass
        // builds is SHARED, so with it the parenting and detaching branches below are skipped.
        boolean _isStrong =
            getDefinition().getFontStyleRelationshipDefinition().getOwnership() ==
              Ownership.STRONG;

        // Change test by equals, not identity: null to A fires, A to null fires, A to an equal B
        // does nothing, null to null does nothing.
        if ((mFontStyle == null && fontStyle != null) || (mFontStyle != null && !mFontStyle.equals(fontStyle))) {
            FontStyle _oldValue = mFontStyle;

            mFontStyle = fontStyle;

            // Under strong ownership the new style becomes this widget's child in the object tree
            // before anyone is notified.
            if (fontStyle != null && _isStrong) {
                fontStyle.setParentRelationship(getDefinition().getFontStyleRelationshipDefinition(), this);

                descendantAdded(fontStyle);
            } // if

            // Subclass hook, called with the previous value before listeners run.
            fontStyleChanged(_oldValue);

            // The map is static and stays null until some widget registers a font style listener,
            // so with no listeners no relationship handle is built here.
            if (gFontStyleListenersMap != null) {
                ValueChangedEventListenerList<FontStyle>
                    _listeners = gFontStyleListenersMap.get(this);

                if (_listeners != null) {
                    OneToOneRelationship
                        _relationship = new OneToOneRelationship<>(
                            this, getDefinition().getFontStyleRelationshipDefinition()
                        );

                    // Listeners get the new value first and the old value second, along with a
                    // handle naming this widget's font style relationship.
                    _listeners.fireValueChanged(_relationship, fontStyle, _oldValue);
                } // if
            } // if

            // The old value keeps its parent link until the hook and listeners are done, and is
            // only then cut loose from this widget.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            } // if
        } // if
    }

    /**
     * Empty hook for subclasses; oldValue is null when no style was set before.
     */
    protected void fontStyleChanged(FontStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>>
        listener)
    {
        assert BaseWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // One static map serves every instance; entries are keyed by widget, giving each widget
        // its own list.
        if (gFontStyleListenersMap == null) {
            gFontStyleListenersMap = new HashMap<>();
        } // if

        ValueChangedEventListenerList<FontStyle> _listeners =
            gFontStyleListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();

            gFontStyleListenersMap.put(this, _listeners);
        } // if

        // Raw cast because the list is typed on FontStyle while the listener is typed on the
        // IFontStyle event.
        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeFontStyleListener(EventListener<? super ValueChangedEvent
        <IFontStyle>> listener)
    {
        assert BaseWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        // Removing before any add is asserted against; with assertions off, the guard below turns
        // it into a no-op.
        assert BaseWidgetsModule.check(gFontStyleListenersMap != null);

        if (gFontStyleListenersMap != null) {
            ValueChangedEventListenerList<FontStyle>
                _listeners = gFontStyleListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);

                // Dropping an empty list stops the static map from holding widgets that no longer
                // have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gFontStyleListenersMap.remove(this);
                } // if
            } // if
        } // if
    }

    @Override
    public ColorStyle getTextColor()
    {
        assert checkIsObjectManagerThread();
        return mTextColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getTextColorRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(
            this,
            getDefinition().getTextColorRelationshipDefinition()
        );
    }

    /**
     * Same contract as setFontStyle, applied to the text color relationship.
     */
    @Override
    public void setTextColor(IColorStyle textColor)
    {
        assert checkIsObjectManagerThread();

        assert BaseWidgetsModule.check(textColor == null ||
            textColor instanceof ColorStyle);

        assert checkIsObjectManagerThread();

        doSetTextColor((ColorStyle) textColor);
    }

    /**
     * Same sequence as doSetFontStyle: compare, store, parent if strong, call the hook, notify
     * listeners, detach the old value.
     */
    protected void doSetTextColor(ColorStyle textColor)
    {
        assert textColor == null ||
            textColor instanceof ColorStyle;


        assert checkIsObjectManagerThread();

        boolean _isStrong =
            getDefinition().getTextColorRelationshipDefinition().getOwnership() ==
              Ownership.STRONG;

        if ((mTextColor == null && textColor != null) || (mTextColor != null && !mTextColor.equals(textColor))) {
            ColorStyle _oldValue = mTextColor;

            mTextColor = textColor;

            if (textColor != null && _isStrong) {
                textColor.setParentRelationship(getDefinition().getTextColorRelationshipDefinition(), this);

                descendantAdded(textColor);
            } // if

            textColorChanged(_oldValue);

            if (gTextColorListenersMap != null) {
                ValueChangedEventListenerList<ColorStyle>
                    _listeners = gTextColorListenersMap.get(this);

                if (_listeners != null) {
                    OneToOneRelationship
                        _relationship = new OneToOneRelationship<>(
                            this, getDefinition().getTextColorRelationshipDefinition()
                        );

                    _listeners.fireValueChanged(_relationship, textColor, _oldValue);
                } // if
            } // if

            // Detaching last keeps the old color attached while textColorChanged and the listeners
            // run.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            } // if
        } // if
    }

    protected void textColorChanged(ColorStyle oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>>
        listener)
    {
        assert BaseWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Lazily created static map, shared by all instances and keyed by widget.
        if (gTextColorListenersMap == null) {
            gTextColorListenersMap = new HashMap<>();
        } // if

        ValueChangedEventListenerList<ColorStyle> _listeners =
            gTextColorListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();

            gTextColorListenersMap.put(this, _listeners);
        } // if

        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>>
        listener)
    {
        assert BaseWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        // Asserts that some text color listener was added earlier; with assertions off, the guard
        // below turns removal into a no-op.
        assert BaseWidgetsModule.check(gTextColorListenersMap != null);

        if (gTextColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle>
                _listeners = gTextColorListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);

                if (_listeners.getListenerCount() == 0) {
                    gTextColorListenersMap.remove(this);
                } // if
            } // if
        } // if
    }

    @Override
    public boolean providesVariables() {
        // Always true, so every instance gives its descendants their own evaluation context.
        return true;
    }

    /**
     * Valid only while attached to a display. The context is built on first use and cached until
     * aboutToDetatchFromDisplay clears it, so a re-attached widget builds a fresh one.
     */
    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        assert isAttachedToADisplay();

        assert providesVariables();

        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        } // if

        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay() {
        assert providesVariables();

        super.aboutToDetatchFromDisplay();

        // Cleared after the superclass detach runs, so the next attach starts from a newly built
        // context.
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables(EvaluationContext context) {
        super.addVariables(context);

        // Registers the relationship handle, not the current shortcut value, after the inherited
        // variables have been added.
        context.addLocalVariable(
            "keyboard_shortcut",
            getKeyboardShortcutRelationship());
    }

    /**
     * The shortcut is not passed here; it arrives later through
     * initKeyboardShortcutWidgetProperties.
     */
    protected KeyboardShortcutWidgetBase()
    {
    }

    @Override
    public KeyboardShortcutWidget clone()
    {
        // The cast requires the runtime object to be a KeyboardShortcutWidget; any other subclass
        // throws ClassCastException before cloning starts.
        return new ObjectCloner().cloneObject((KeyboardShortcutWidget) this);
    }

    @Override
    public KeyboardShortcutWidgetClass<? extends KeyboardShortcutWidget> getDefinition()
    {
        return KeyboardShortcutWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Property<?> getDataModelProperty()
    {
        // The keyboard shortcut relationship serves as this widget's data model property.
        return getKeyboardShortcutRelationship();
    }

    /**
     * Hook run from afterConstruction when a shortcut is present; the base does nothing beyond
     * asserting non-null.
     */
    protected void connectToKeyboardShortcut(KeyboardShortcut keyboardShortcut)
    {
        assert keyboardShortcut != null;
    }

    /**
     * Counterpart hook run from dispose while the field still holds the shortcut.
     */
    protected void disconnectFromKeyboardShortcut(KeyboardShortcut keyboardShortcut)
    {
        assert keyboardShortcut != null;
    }

    /**
     * Stores the shortcut directly, with no listeners or parenting; it has to run before
     * afterConstruction, or the shortcut is never connected.
     */
    protected final void initKeyboardShortcutWidgetProperties(KeyboardShortcut keyboardShortcut)
    {
        assert BaseWidgetsModule.check(keyboardShortcut != null);

        mKeyboardShortcut = keyboardShortcut;
    }

    @Override
    public void afterConstruction()
    {
        super.afterConstruction();

        if (mKeyboardShortcut != null) {
            connectToKeyboardShortcut(mKeyboardShortcut);
        } // if
    }

    @Override
    public void dispose()
    {
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // The shortcut is disconnected first and cleared after, so the hook still receives it.
        if (mKeyboardShortcut != null) {
            disconnectFromKeyboardShortcut(mKeyboardShortcut);

            mKeyboardShortcut = null;
        } // if

        // This widget's listener lists are removed from the static maps before the superclass
        // disposal runs.
        if (gFontStyleListenersMap != null) {
            gFontStyleListenersMap.remove(this);
        } // if
        if (gTextColorListenersMap != null) {
            gTextColorListenersMap.remove(this);
        } // if

        super.dispose();
    }

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();

        // A shown widget needs a shortcut; a hidden one may have none.
        assert BaseWidgetsModule.check(
            isShown() ? getKeyboardShortcut() != null : true
        );
    }

    /**
     * Set by initKeyboardShortcutWidgetProperties or by the class definition's
     * initOneToOneRelationshipValue, and cleared on dispose.
     */
    protected KeyboardShortcut mKeyboardShortcut;
    /**
     * Static and shared across all instances; null until the first font style listener is added on
     * any widget.
     */
    private static HashMap<KeyboardShortcutWidgetBase, ValueChangedEventListenerList<FontStyle>> gFontStyleListenersMap;
    protected FontStyle mFontStyle;
    private static HashMap<KeyboardShortcutWidgetBase, ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;
    protected ColorStyle mTextColor;
    /**
     * Cache for getEvaluationContextForDescendants; null before first use and after detaching.
     */
    private EvaluationContext mEvaluationContextForDescendants;
}

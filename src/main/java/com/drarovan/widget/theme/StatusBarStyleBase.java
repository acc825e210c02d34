/*
 * Holds a status bar style's four one-to-one references (font style, text color, background color
 * and progress bar style), each with a getter, a relationship handle, a setter, a change hook and
 * listener registration. Every setter runs the same steps: skip an equal value, announce the
 * change to the model, store it, adopt the new value as a child under STRONG ownership, call the
 * hook, notify listeners, then detach the old value. Listeners for each reference live in one
 * static map keyed by instance, created on first add and trimmed as lists empty. dispose drops
 * this instance's entries. Asserts expect every access on the object manager thread, and the maps
 * have no locking.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;
import com.drarovan.widget.theme.iface.IProgressBarStyle;
import com.drarovan.widget.theme.iface.IStatusBarStyleBase;

import java.util.HashMap;

/**
 * Concrete subclasses construct the object and must call initStatusBarStyleProperties, since the
 * getters return the fields directly and they are null until then.
 */
public abstract class StatusBarStyleBase extends ModelObject implements IStatusBarStyleBase {

    protected StatusBarStyleBase() {
        super();
    }

    /**
     * Assigns the four fields directly, bypassing the do-setters: no equality check, no parent
     * link or descendantAdded, no hook and no listener events. Each argument must be non-null, as
     * the asserts check.
     */
    protected final void initStatusBarStyleProperties(FontStyle fontStyler, ColorStyle textColor, ColorStyle backgroundColor, ProgressBarStyle progressColor) {
        assert WidgetThemeModule.check(fontStyler != null);
        mFontStyle = fontStyler;
        assert WidgetThemeModule.check(textColor != null);
        mTextColor = textColor;
        assert WidgetThemeModule.check(backgroundColor != null);
        mBackgroundColor = backgroundColor;
        assert WidgetThemeModule.check(progressColor != null);
        mProgressBarStyle = progressColor;
    }

    @Override
    public void dispose() {
        // A second dispose trips this assertion.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // The static maps hold this instance as a key. Removing its entries here stops them from
        // keeping a disposed style reachable. The maps themselves stay allocated even when
        // emptied.
        if (null != gFontStyleListenersMap) {
            gFontStyleListenersMap.remove(this);
        }
        if (null != gTextColorListenersMap) {
            gTextColorListenersMap.remove(this);
        }
        if (null != gBackgroundColorListenersMap) {
            gBackgroundColorListenersMap.remove(this);
        }
        if (null != gProgressBarStyleListenersMap) {
            gProgressBarStyleListenersMap.remove(this);
        }
        // The superclass is disposed only after this object's listener entries are gone.
        super.dispose();
    }

    @Override
    public StatusBarStyle clone() {
        // The cast needs the runtime object to be a StatusBarStyle; any other subclass gets a
        // ClassCastException here.
        ObjectCloner objectCloner = new ObjectCloner();
        return objectCloner.cloneObject((StatusBarStyle) this);
    }

    @Override
    public StatusBarStyleClass<? extends StatusBarStyle> getDefinition() {
        // Every instance returns the same shared definition, and its relationship definitions
        // decide the ownership that each do-setter reads.
        return StatusBarStyleClass.CLASS_DEFINITION;
    }

    @Override
    public FontStyle getFontStyle() {
        assert checkIsObjectManagerThread();
        return mFontStyle;
    }

    @Override
    public OneToOneRelationship<? extends FontStyle> getFontStyleRelationship() {
        assert checkIsObjectManagerThread();
        // Builds a new handle on each call, pairing this object with the font style relationship
        // definition.
        return new OneToOneRelationship<>(this, getDefinition().getFontStyleRelationshipDefinition());
    }

    protected FontStyle mFontStyle;

    @Override
    public void setFontStyle(IFontStyle value) {
        assert checkIsObjectManagerThread();
        // Only FontStyle values are accepted. A null value fails this check. With assertions off,
        // another IFontStyle type fails at the cast below with ClassCastException.
        assert WidgetThemeModule.check(value instanceof FontStyle);
        assert checkIsObjectManagerThread();
        doSetFontStyle((FontStyle) value);
    }

    protected void doSetFontStyle(FontStyle value) {
        assert value != null;
        assert value instanceof FontStyle;
        assert checkIsObjectManagerThread();
        // Read before the comparison. STRONG means this style becomes the parent of the referenced
        // FontStyle.
        final boolean isStrong = (getDefinition().getFontStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
        // An equal value ends the call with no model notice, hook or event. For example, setting
        // the current FontStyle again fires nothing.
        if (!value.equals(mFontStyle)) {
            // Called before any field changes, so the model layer sees the old state when it is
            // told about the coming change.
            aboutToChangeOneToOneRelationship(getDefinition().getFontStyleRelationshipDefinition(), this, value, false);
            FontStyle oldValue = mFontStyle;
            mFontStyle = value;
            if (null != value && isStrong) {
                // The new value gets its parent link and descendantAdded before the hook and
                // listeners run, so both see it already attached.
                value.setParentRelationship(getDefinition().getFontStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // The hook runs after the field holds the new value and before any listener hears of
            // it.
            fontStyleChanged(oldValue);
            // The map is null until some instance has added a font style listener, and an instance
            // without listeners has no entry.
            if (null != gFontStyleListenersMap) {
                final ValueChangedEventListenerList<FontStyle> listeners = gFontStyleListenersMap.get(this);
                if (null != listeners) {
                    final OneToOneRelationship relationship =
                            new OneToOneRelationship<>(this, getDefinition().getFontStyleRelationshipDefinition());
                    // Listeners receive a fresh relationship handle as the source, with the new
                    // value first and the old value second.
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }
            // The old value is detached last, after notification. Under strong ownership,
            // listeners therefore still see both old and new values linked to this object.
            if (null != oldValue && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty default apart from the thread check. Subclasses override it to react after the field
     * changes; oldValue is the previous reference.
     */
    protected void fontStyleChanged(FontStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Static and shared by all instances, keyed by instance. It is created lazily and never reset
     * to null, and it relies on the object manager thread because HashMap is unsynchronized.
     */
    private static HashMap<StatusBarStyleBase, ValueChangedEventListenerList<FontStyle>> gFontStyleListenersMap;

    @Override
    public void addFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (null == gFontStyleListenersMap) {
            gFontStyleListenersMap = new HashMap<>();
        }
        // Each instance gets its own list on first registration, so listeners on one style never
        // hear another style's changes.
        ValueChangedEventListenerList<FontStyle> listeners = gFontStyleListenersMap.get(this);
        if (null == listeners) {
            listeners = new ValueChangedEventListenerList<>();
            gFontStyleListenersMap.put(this, listeners);
        }
        // The raw cast bridges the list, typed on FontStyle, and the listener, typed on events of
        // IFontStyle.
        listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing before any listener was ever added trips this assertion. With assertions off,
        // the call does nothing.
        assert WidgetThemeModule.check(null != gFontStyleListenersMap);
        if (null != gFontStyleListenersMap) {
            final ValueChangedEventListenerList<FontStyle> listeners = gFontStyleListenersMap.get(this);
            if (null != listeners) {
                listeners.removeListener((EventListener) listener);
                // For example, with two listeners added, the first removal leaves a count of one
                // and keeps the entry. The second leaves zero and deletes it, so the map holds
                // only instances with live listeners.
                if (listeners.getListenerCount() == 0) {
                    gFontStyleListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public ColorStyle getTextColor() {
        assert checkIsObjectManagerThread();
        return mTextColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getTextColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getTextColorRelationshipDefinition());
    }

    /**
     * Null until initStatusBarStyleProperties runs; after that, changed only through
     * doSetTextColor.
     */
    protected ColorStyle mTextColor;

    @Override
    public void setTextColor(IColorStyle value) {
        assert checkIsObjectManagerThread();
        // Only ColorStyle values pass. A null value fails this check.
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetTextColor((ColorStyle) value);
    }

    /**
     * Same steps as doSetFontStyle, but it uses the text color relationship definition,
     * textColorChanged and gTextColorListenersMap.
     */
    protected void doSetTextColor(ColorStyle value) {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean isStrong = (getDefinition().getTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG);
        // An equal ColorStyle leaves everything untouched and fires no event.
        if (!value.equals(mTextColor)) {
            aboutToChangeOneToOneRelationship(getDefinition().getTextColorRelationshipDefinition(), this, value, false);
            ColorStyle oldValue = mTextColor;
            mTextColor = value;
            if (null != value && isStrong) {
                value.setParentRelationship(getDefinition().getTextColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            textColorChanged(oldValue);
            if (null != gTextColorListenersMap) {
                final ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);
                if (null != listeners) {
                    final OneToOneRelationship relationship =
                            new OneToOneRelationship<>(this, getDefinition().getTextColorRelationshipDefinition());
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }
            // Under strong ownership, the replaced text color loses its parent link only after
            // listeners have run.
            if (null != oldValue && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Default does nothing but check the thread. An override sees mTextColor already holding the
     * new value.
     */
    protected void textColorChanged(ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Kept apart from the background color map even though both hold ColorStyle, so a text color
     * change never reaches background listeners.
     */
    private static HashMap<StatusBarStyleBase, ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;

    @Override
    public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (null == gTextColorListenersMap) {
            gTextColorListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);
        if (null == listeners) {
            listeners = new ValueChangedEventListenerList<>();
            gTextColorListenersMap.put(this, listeners);
        }
        // Adding the same listener object twice is handled by ValueChangedEventListenerList, not
        // here.
        listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Calling this before any text color listener was added anywhere trips this assertion.
        assert WidgetThemeModule.check(null != gTextColorListenersMap);
        if (null != gTextColorListenersMap) {
            final ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);
            if (null != listeners) {
                listeners.removeListener((EventListener) listener);
                // The entry is dropped once its list is empty, matching what dispose would remove
                // later.
                if (listeners.getListenerCount() == 0) {
                    gTextColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public ColorStyle getBackgroundColor() {
        assert checkIsObjectManagerThread();
        return mBackgroundColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getBackgroundColorRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getBackgroundColorRelationshipDefinition());
    }

    /**
     * Set by initStatusBarStyleProperties and replaced through doSetBackgroundColor.
     */
    protected ColorStyle mBackgroundColor;

    @Override
    public void setBackgroundColor(IColorStyle value) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof ColorStyle);
        assert checkIsObjectManagerThread();
        doSetBackgroundColor((ColorStyle) value);
    }

    /**
     * Mirrors doSetTextColor with the background color relationship definition, its own hook and
     * gBackgroundColorListenersMap.
     */
    protected void doSetBackgroundColor(ColorStyle value) {
        assert value != null;
        assert value instanceof ColorStyle;
        assert checkIsObjectManagerThread();
        final boolean isStrong = (getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG);
        if (!value.equals(mBackgroundColor)) {
            // The model is told before the field changes, so it can still read the previous
            // background color.
            aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this, value, false);
            ColorStyle oldValue = mBackgroundColor;
            mBackgroundColor = value;
            if (null != value && isStrong) {
                value.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);
                descendantAdded(value);
            }
            backgroundColorChanged(oldValue);
            if (null != gBackgroundColorListenersMap) {
                final ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
                if (null != listeners) {
                    final OneToOneRelationship relationship =
                            new OneToOneRelationship<>(this, getDefinition().getBackgroundColorRelationshipDefinition());
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }
            // The old background color is detached after listeners run, and only when the
            // relationship is STRONG.
            if (null != oldValue && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void backgroundColorChanged(ColorStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Its per-instance lists stay separate from those of the other three references, so each
     * reference notifies only its own listeners.
     */
    private static HashMap<StatusBarStyleBase, ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;

    @Override
    public void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Registering on a disposed style trips this assertion, since dispose has already cleared
        // its entry.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (null == gBackgroundColorListenersMap) {
            gBackgroundColorListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
        if (null == listeners) {
            listeners = new ValueChangedEventListenerList<>();
            gBackgroundColorListenersMap.put(this, listeners);
        }
        listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing with no background color listener ever added trips this assertion; with
        // assertions off, it returns without effect.
        assert WidgetThemeModule.check(null != gBackgroundColorListenersMap);
        if (null != gBackgroundColorListenersMap) {
            final ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
            if (null != listeners) {
                listeners.removeListener((EventListener) listener);
                if (listeners.getListenerCount() == 0) {
                    gBackgroundColorListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public ProgressBarStyle getProgressBarStyle() {
        assert checkIsObjectManagerThread();
        return mProgressBarStyle;
    }

    @Override
    public OneToOneRelationship<? extends ProgressBarStyle> getProgressBarStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getProgressBarStyleRelationshipDefinition());
    }

    /**
     * Set by initStatusBarStyleProperties and replaced only through doSetProgressBarStyle.
     */
    protected ProgressBarStyle mProgressBarStyle;

    @Override
    public void setProgressBarStyle(IProgressBarStyle value) {
        assert checkIsObjectManagerThread();
        // Only ProgressBarStyle values pass; null or another IProgressBarStyle fails here.
        assert WidgetThemeModule.check(value instanceof ProgressBarStyle);
        assert checkIsObjectManagerThread();
        doSetProgressBarStyle((ProgressBarStyle) value);
    }

    /**
     * Same steps as the other do-setters, with the progress bar style relationship definition,
     * progressBarStyleChanged and gProgressBarStyleListenersMap.
     */
    protected void doSetProgressBarStyle(ProgressBarStyle value) {
        assert value != null;
        assert value instanceof ProgressBarStyle;
        assert checkIsObjectManagerThread();
        final boolean isStrong = (getDefinition().getProgressBarStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);
        if (!value.equals(mProgressBarStyle)) {
            aboutToChangeOneToOneRelationship(getDefinition().getProgressBarStyleRelationshipDefinition(), this, value, false);
            ProgressBarStyle oldValue = mProgressBarStyle;
            mProgressBarStyle = value;
            // Under STRONG ownership, the new progress bar style is parented and reported through
            // descendantAdded before the hook runs.
            if (null != value && isStrong) {
                value.setParentRelationship(getDefinition().getProgressBarStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            progressBarStyleChanged(oldValue);
            if (null != gProgressBarStyleListenersMap) {
                final ValueChangedEventListenerList<ProgressBarStyle> listeners = gProgressBarStyleListenersMap.get(this);
                if (null != listeners) {
                    final OneToOneRelationship relationship =
                            new OneToOneRelationship<>(this, getDefinition().getProgressBarStyleRelationshipDefinition());
                    // Listeners receive the new and old references. The old one has not yet been
                    // detached.
                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }
            // Detaching last keeps the old value linked to this object throughout notification.
            if (null != oldValue && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty default hook called after mProgressBarStyle changes and before listeners fire.
     */
    protected void progressBarStyleChanged(ProgressBarStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Created on the first progress bar listener added to any instance, and emptied per instance
     * by removal or dispose.
     */
    private static HashMap<StatusBarStyleBase, ValueChangedEventListenerList<ProgressBarStyle>> gProgressBarStyleListenersMap;

    @Override
    public void addProgressBarStyleListener(EventListener<? super ValueChangedEvent<IProgressBarStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (null == gProgressBarStyleListenersMap) {
            gProgressBarStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ProgressBarStyle> listeners = gProgressBarStyleListenersMap.get(this);
        if (null == listeners) {
            listeners = new ValueChangedEventListenerList<>();
            gProgressBarStyleListenersMap.put(this, listeners);
        }
        listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeProgressBarStyleListener(EventListener<? super ValueChangedEvent<IProgressBarStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing with no progress bar listener ever added trips this assertion.
        assert WidgetThemeModule.check(null != gProgressBarStyleListenersMap);
        if (null != gProgressBarStyleListenersMap) {
            final ValueChangedEventListenerList<ProgressBarStyle> listeners = gProgressBarStyleListenersMap.get(this);
            if (null != listeners) {
                listeners.removeListener((EventListener) listener);
                // Once a list reaches zero listeners its entry goes, and a later add builds a
                // fresh list.
                if (listeners.getListenerCount() == 0) {
                    gProgressBarStyleListenersMap.remove(this);
                }
            }
        }
    }
}

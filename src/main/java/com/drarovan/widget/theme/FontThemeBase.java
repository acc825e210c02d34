/*
 * Holds a font theme's default font style and the listeners on it. setDefaultFontStyle passes into
 * doSetDefaultFontStyle, which announces the change, swaps the field, reparents styles when the
 * relationship is strong, calls the defaultFontStyleChanged hook and then fires the listeners.
 * Listeners live in one static map keyed by theme, not in the instance; the map is created on the
 * first registration, and a theme's entry is dropped when its list empties or the theme is
 * disposed. Subclasses supply getFontByName.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IFontStyle;
import com.drarovan.widget.theme.iface.IFontThemeBase;

import java.util.HashMap;
import java.util.List;

public abstract class FontThemeBase extends Styles implements IFontThemeBase {

    /**
     * Shared by all themes and created lazily; a theme has an entry only while it has
     * default-style listeners. Lookups use the themes' equals and hashCode.
     */
    private static HashMap<FontThemeBase, ValueChangedEventListenerList<FontStyle>> gDefaultFontStyleListenersMap;
    protected FontStyle mDefaultFontStyle;

    protected FontThemeBase() {
    }

    /**
     * Sets the field directly, with no change notification, no reparenting and no listener call;
     * the style must not be null.
     */
    protected final void initFontThemeProperties(final FontStyle defaultFontStyle) {
        assert WidgetThemeModule.check(defaultFontStyle != null);
        mDefaultFontStyle = defaultFontStyle;
    }

    @Override
    public void dispose() {
        // The map entry is removed before super.dispose so that the static map no longer holds the
        // disposed theme.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gDefaultFontStyleListenersMap != null)
            gDefaultFontStyleListenersMap.remove(this);
        super.dispose();
    }

    @Override
    public FontTheme clone() {
        // Casts this to FontTheme, so this works only on FontTheme instances; any other subclass
        // would throw ClassCastException.
        return new ObjectCloner().cloneObject((FontTheme) this);
    }

    @Override
    public FontThemeClass<? extends FontTheme> getDefinition() {
        return FontThemeClass.CLASS_DEFINITION;
    }

    @Override
    public List<? extends FontStyle> getStyles() {
        // Unchecked cast of the inherited list; it is correct only while every style added to this
        // theme is a FontStyle.
        return (List<? extends FontStyle>) super.getStyles();
    }

    @Override
    public FontStyle getStyleAt(final int index) {
        return (FontStyle) super.getStyleAt(index);
    }

    @Override
    public FontStyle getDefaultFontStyle() {
        assert checkIsObjectManagerThread();
        return mDefaultFontStyle;
    }

    @Override
    public OneToOneRelationship<? extends FontStyle> getDefaultFontStyleRelationship() {
        assert checkIsObjectManagerThread();
        // Builds a new relationship object on every call rather than caching one.
        return new OneToOneRelationship<FontStyle>(this, getDefinition().getDefaultFontStyleRelationshipDefinition());
    }

    @Override
    public void setDefaultFontStyle(final IFontStyle value) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof FontStyle);
        assert checkIsObjectManagerThread();
        doSetDefaultFontStyle((FontStyle) value);
    }

    protected void doSetDefaultFontStyle(final FontStyle value) {
        assert value != null;
        assert value instanceof FontStyle;
        assert checkIsObjectManagerThread();
        // Ownership is read once; STRONG makes the theme take on the new style as a child and
        // release the old one.
        final boolean _isStrong = getDefinition().getDefaultFontStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

        // Setting a style equal to the current one does nothing: no announcement, no hook call and
        // no listener call.
        if (!value.equals(mDefaultFontStyle)) {
            // Announced before the field changes, so the announcement is made while the old value
            // is still in place.
            aboutToChangeOneToOneRelationship(getDefinition().getDefaultFontStyleRelationshipDefinition(), this, value, false);

            final FontStyle _oldValue = mDefaultFontStyle;
            mDefaultFontStyle = value;

            // The new style is attached and registered as a descendant before listeners run; the
            // old one is detached only after they have run, so during the callbacks both still
            // point to this theme.
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getDefaultFontStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }

            defaultFontStyleChanged(_oldValue);

            if (gDefaultFontStyleListenersMap != null) {
                final ValueChangedEventListenerList<FontStyle> _listeners = gDefaultFontStyleListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<FontStyle>(this, getDefinition().getDefaultFontStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }

            if (_oldValue != null && _isStrong)
                _oldValue.setParentRelationship(null, null);
        }
    }

    /**
     * Empty hook for subclasses; it runs after the field changes and before listeners are
     * notified.
     */
    protected void defaultFontStyleChanged(final FontStyle oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addDefaultFontStyleListener(final EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if (gDefaultFontStyleListenersMap == null)
            gDefaultFontStyleListenersMap = new HashMap<FontThemeBase, ValueChangedEventListenerList<FontStyle>>();
        // Gets this theme's list, creating and storing it on first use.
        ValueChangedEventListenerList<FontStyle> _listeners = gDefaultFontStyleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<FontStyle>();
            gDefaultFontStyleListenersMap.put(this, _listeners);
        }
        // Raw cast, because the list is typed on FontStyle while the listener accepts events on
        // IFontStyle.
        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeDefaultFontStyleListener(final EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Removing a listener before any has ever been added fails this assertion; with assertions
        // off, the null check below makes it a no-op.
        assert WidgetThemeModule.check(gDefaultFontStyleListenersMap != null);
        if (gDefaultFontStyleListenersMap != null) {
            final ValueChangedEventListenerList<FontStyle> _listeners = gDefaultFontStyleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                // The empty list is dropped so that the static map does not keep this theme as a
                // key.
                if (_listeners.getListenerCount() == 0)
                    gDefaultFontStyleListenersMap.remove(this);
            }
        }
    }

    @Override
    public Operation getGetFontByNameOperation() {
        assert checkIsObjectManagerThread();
        // Wraps the getFontByName operation definition for this theme in a new Operation on each
        // call.
        return new Operation(this, getDefinition().getGetFontByNameOperationDefinition());
    }

    @Override
    public abstract FontStyle getFontByName(String fontName);
}

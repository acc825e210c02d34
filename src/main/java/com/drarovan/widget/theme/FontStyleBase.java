/*
 * Holds a style's font name and size and notifies listeners when either changes. A change flows
 * from the public setter into doSet, which returns early when the value is unchanged. Otherwise
 * doSet announces the change through aboutToChangeAttributeValue, stores the value, runs the
 * overridable changed hook, then fires listeners with the new and old values. Listeners live in
 * class-wide static maps keyed by instance. A map is created on the first add, and an instance's
 * entry is removed when its last listener leaves or the instance is disposed. The accessors assert
 * they run on the object manager thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.theme.iface.IFontStyleBase;

import java.util.HashMap;

public abstract class FontStyleBase extends Style implements IFontStyleBase {
    protected FontStyleBase() {
        super();
    }

    protected final void initFontStyleProperties(final String fontName, final float fontSize) {
        mFontName = fontName;
        mFontSize = fontSize;
    }

    /**
     * Removing the map entries matters because the static maps would otherwise keep a disposed
     * style and its listeners reachable.
     */
    public void dispose() {
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gFontNameListenersMap != null) {
            gFontNameListenersMap.remove(this);
        }
        if (gFontSizeListenersMap != null) {
            gFontSizeListenersMap.remove(this);
        }

        super.dispose();
    }

    /**
     * Because of the cast, clone works only on instances that are a FontStyle.
     */
    public FontStyle clone() {
        return new ObjectCloner().cloneObject((FontStyle) this);
    }

    public FontStyleClass<? extends FontStyle> getDefinition() {
        return FontStyleClass.CLASS_DEFINITION;
    }

    /*
     * Attribute fontName
     */

    public StringAttribute getFontNameAttribute() {
        assert checkIsObjectManagerThread();

        return new StringAttribute(this, getDefinition().getFontNameAttributeDefinition());
    }

    public String getFontName() {
        assert checkIsObjectManagerThread();

        return mFontName;
    }

    public void setFontName(final String value) {
        assert checkIsObjectManagerThread();

        doSetFontName(value);
    }

    /**
     * The hook runs before listeners fire, so a subclass can update dependent state, such as
     * FontStyle's resolved font set, before listeners see it. Null is excluded only by assertion;
     * with assertions off, a null value throws NullPointerException at equals.
     */
    protected void doSetFontName(final String value) {
        assert checkIsObjectManagerThread();
        assert (value != null);

        if (!value.equals(mFontName)) {
            aboutToChangeAttributeValue(getDefinition().getFontNameAttributeDefinition(), this, value);

            final String _oldValue = mFontName;
            mFontName = value;
            fontNameChanged(_oldValue);

            if (gFontNameListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gFontNameListenersMap.get(this);

                if (_listeners != null) {
                    // A fresh attribute wrapper is built for each notification.
                    final StringAttribute _attribute = getFontNameAttribute();

                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void fontNameChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }

    protected String mFontName = "";

    /**
     * Creates the map and this instance's list on demand, so an instance with no listeners takes
     * no map entry.
     */
    public void addFontNameListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gFontNameListenersMap == null) {
            gFontNameListenersMap = new java.util.HashMap<FontStyleBase, ValueChangedEventListenerList<String>>();
        }

        ValueChangedEventListenerList<String> _listeners = gFontNameListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gFontNameListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * The assertion expects some listener to have been added first. With assertions off, removal
     * from an absent map or list does nothing. An emptied list is dropped, so the map holds only
     * instances that still have listeners.
     */
    public void removeFontNameListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gFontNameListenersMap != null);

        if (gFontNameListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners = gFontNameListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0) {
                    gFontNameListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shared by every instance and keyed by the instance itself, so its entry must be removed
     * before the style stops being referenced from here.
     */
    private static java.util.HashMap<FontStyleBase, ValueChangedEventListenerList<String>> gFontNameListenersMap;    /*
     * Attribute fontSize
     */

    public FloatAttribute getFontSizeAttribute() {
        assert checkIsObjectManagerThread();

        return new FloatAttribute(this, getDefinition().getFontSizeAttributeDefinition());
    }

    public float getFontSize() {
        assert checkIsObjectManagerThread();

        return mFontSize;
    }

    public void setFontSize(final float value) {
        assert checkIsObjectManagerThread();

        float _validValue = value;

        doSetFontSize(_validValue);
    }

    protected void doSetFontSize(final float value) {
        assert checkIsObjectManagerThread();

        // Plain float comparison is used. NaN never equals itself, so setting NaN counts as a
        // change every time. 0.0 and -0.0 compare equal, so switching between them is ignored and
        // not stored.
        if (value != mFontSize) {
            aboutToChangeAttributeValue(getDefinition().getFontSizeAttributeDefinition(), this, value);

            final float _oldValue = mFontSize;
            mFontSize = value;
            fontSizeChanged(_oldValue);

            if (gFontSizeListenersMap != null) {
                final ValueChangedEventListenerList<Float> _listeners = gFontSizeListenersMap.get(this);

                if (_listeners != null) {
                    final FloatAttribute _attribute = getFontSizeAttribute();

                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void fontSizeChanged(final float oldValue) {
        assert checkIsObjectManagerThread();
    }

    protected float mFontSize = 0;

    /**
     * Same on-demand creation of map and list as for the font name, in a separate map typed for
     * Float values.
     */
    public void addFontSizeListener(final EventListener<? super ValueChangedEvent<Float>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());

        if (gFontSizeListenersMap == null) {
            gFontSizeListenersMap = new java.util.HashMap<FontStyleBase, ValueChangedEventListenerList<Float>>();
        }

        ValueChangedEventListenerList<Float> _listeners = gFontSizeListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Float>();
            gFontSizeListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    public void removeFontSizeListener(final EventListener<? super ValueChangedEvent<Float>> listener) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gFontSizeListenersMap != null);

        if (gFontSizeListenersMap != null) {
            final ValueChangedEventListenerList<Float> _listeners = gFontSizeListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0) {
                    gFontSizeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Counterpart of the font name map for size listeners; dispose clears an instance's entry from
     * it.
     */
    private static java.util.HashMap<FontStyleBase, ValueChangedEventListenerList<Float>> gFontSizeListenersMap;
}

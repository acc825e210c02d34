/*
 * Holds the four style references of a dialog styles object (the main panel close button style and
 * the default, message and help dialog styles) and turns each assignment into a tracked
 * relationship change. Each reference follows the same path: a public setter checks the type, then
 * a protected doSet method announces the change, stores the new value, parents it when the
 * relationship is strong, runs a protected hook for subclasses, fires that reference's
 * value-changed listeners and finally detaches the old value. Listeners live in four static maps
 * shared by every instance, keyed by the owning object and created on the first registration.
 * dispose drops this object's entries from all four maps before the superclass disposes it.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IDialogStyle;
import com.drarovan.widget.theme.iface.IDialogStylesBase;
import com.drarovan.widget.theme.iface.IPushButtonStyle;

import java.util.HashMap;
import java.util.List;

public abstract class DialogStylesBase extends Styles implements IDialogStylesBase {

    protected DialogStylesBase() {
    }

    /**
     * Stores the first close button style directly, bypassing doSetMainPanelCloseButtonStyle, so
     * there is no about-to-change notice, no parent link, no hook call and no listener event.
     * Later changes should go through the setter.
     */
    protected final void initDialogStylesProperties(PushButtonStyle mainPanelCloseButtonStyle) {
        assert WidgetThemeModule.check(mainPanelCloseButtonStyle != null);
        mMainPanelCloseButtonStyle = mainPanelCloseButtonStyle;
    }

    @Override
    public void dispose() {
        // Disposing twice is caught here only when assertions are enabled.
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // The static maps are shared by all instances, so this object's listener lists must be
        // dropped here. Otherwise the map would keep both the object and its listeners reachable
        // after disposal. Each map may still be null if no listener of that kind was ever added.
        if(gMainPanelCloseButtonStyleListenersMap != null) {
            gMainPanelCloseButtonStyleListenersMap.remove(this);
        }
        if(gDefaultDialogStyleListenersMap != null) {
            gDefaultDialogStyleListenersMap.remove(this);
        }
        if(gMessageDialogStyleListenersMap != null) {
            gMessageDialogStyleListenersMap.remove(this);
        }
        if(gHelpDialogStyleListenersMap != null) {
            gHelpDialogStyleListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public DialogStyles clone() {
        return new ObjectCloner().cloneObject((DialogStyles) this);
    }

    @Override
    public DialogStylesClass<? extends DialogStyles> getDefinition() {
        return DialogStylesClass.CLASS_DEFINITION;
    }

    @Override
    public java.util.List<? extends DialogStyle> getStyles() {
        return(List<? extends DialogStyle>) super.getStyles();
    }

    @Override
    public DialogStyle getStyleAt(int index) {
        // A style of another type at this index would throw ClassCastException here.
        return(DialogStyle) super.getStyleAt(index);
    }

    @Override
    public PushButtonStyle getMainPanelCloseButtonStyle() {
        assert checkIsObjectManagerThread();
        return mMainPanelCloseButtonStyle;
    }

    @Override
    public OneToOneRelationship<? extends PushButtonStyle> getMainPanelCloseButtonStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship < PushButtonStyle > (this, getDefinition().getMainPanelCloseButtonStyleRelationshipDefinition());
    }


    @Override
    public void setMainPanelCloseButtonStyle(IPushButtonStyle value) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof PushButtonStyle);
        assert checkIsObjectManagerThread();
        doSetMainPanelCloseButtonStyle((PushButtonStyle) value);
    }

    /**
     * Order matters: the change is announced before the field changes, the new value is parented
     * before the hook and listeners run, and the old value is detached only after listeners fire,
     * so they still see it attached. A value equal to the current one changes nothing and fires no
     * event.
     */
    protected void doSetMainPanelCloseButtonStyle(PushButtonStyle value) {
        assert value != null;
        assert value instanceof PushButtonStyle;
        assert checkIsObjectManagerThread();
        // Only a STRONG relationship makes this object the parent of the stored style; any other
        // ownership leaves parent links alone.
        final boolean _isStrong = getDefinition().getMainPanelCloseButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // With assertions off, a null value throws NullPointerException here because equals is
        // called on it. When the field is still null, a non-null value compares unequal under the
        // usual equals contract and is stored.
        if(!value.equals(mMainPanelCloseButtonStyle)) {
            // Called while the field still holds the old value.
            aboutToChangeOneToOneRelationship(getDefinition().getMainPanelCloseButtonStyleRelationshipDefinition(), this, value, false);
            final PushButtonStyle _oldValue = mMainPanelCloseButtonStyle;
            mMainPanelCloseButtonStyle = value;
            if(value != null && _isStrong) {
                // Links the new style back to this object through the relationship definition,
                // then reports it as a new descendant.
                value.setParentRelationship(getDefinition().getMainPanelCloseButtonStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // Subclass hook; it runs after the field holds the new value and before any listener
            // is told.
            mainPanelCloseButtonStyleChanged(_oldValue);
            if(gMainPanelCloseButtonStyleListenersMap != null) {
                // Only listeners registered on this very object fire; other instances keep
                // separate lists in the same static map.
                final ValueChangedEventListenerList<PushButtonStyle> _listeners = gMainPanelCloseButtonStyleListenersMap.get(this);
                if(_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship < PushButtonStyle > (this, getDefinition().getMainPanelCloseButtonStyleRelationshipDefinition());
                    // Passes the new value first, then the old one, together with a fresh
                    // relationship handle.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // Example: replacing style A with B on a strong relationship leaves A with no parent
            // and B parented to this object. On a non-strong relationship neither link is touched.
            if(_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty by default and called with the replaced value, which is null if the field had never
     * been set.
     */
    protected void mainPanelCloseButtonStyleChanged(PushButtonStyle oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addMainPanelCloseButtonStyleListener(EventListener <? super ValueChangedEvent <IPushButtonStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gMainPanelCloseButtonStyleListenersMap == null) {
            gMainPanelCloseButtonStyleListenersMap = new HashMap <DialogStylesBase, ValueChangedEventListenerList<PushButtonStyle>>();
        }
        ValueChangedEventListenerList<PushButtonStyle> _listeners = gMainPanelCloseButtonStyleListenersMap.get(this);
        if(_listeners == null) {
            _listeners = new ValueChangedEventListenerList<PushButtonStyle> ();
            gMainPanelCloseButtonStyleListenersMap.put(this, _listeners);
        }
        // The raw cast is needed because the list is typed on PushButtonStyle while callers pass
        // listeners typed on IPushButtonStyle.
        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeMainPanelCloseButtonStyleListener(EventListener <? super ValueChangedEvent <IPushButtonStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gMainPanelCloseButtonStyleListenersMap != null);
        if(gMainPanelCloseButtonStyleListenersMap != null) {
            final ValueChangedEventListenerList<PushButtonStyle> _listeners = gMainPanelCloseButtonStyleListenersMap.get(this);
            if(_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                if(_listeners.getListenerCount() == 0) {
                    gMainPanelCloseButtonStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shared by every instance and keyed by the owning object; created in
     * addMainPanelCloseButtonStyleListener and never reset to null.
     */
    private static HashMap <DialogStylesBase, ValueChangedEventListenerList<PushButtonStyle>> gMainPanelCloseButtonStyleListenersMap;
    /**
     * Written by initDialogStylesProperties or doSetMainPanelCloseButtonStyle; a subclass writing
     * it directly skips events and parenting.
     */
    protected PushButtonStyle mMainPanelCloseButtonStyle;

    @Override
    public DialogStyle getDefaultDialogStyle() {
        assert checkIsObjectManagerThread();
        return mDefaultDialogStyle;
    }

    @Override
    public OneToOneRelationship<? extends DialogStyle> getDefaultDialogStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship < DialogStyle > (this, getDefinition().getDefaultDialogStyleRelationshipDefinition());
    }


    @Override
    public void setDefaultDialogStyle(IDialogStyle value) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof DialogStyle);
        assert checkIsObjectManagerThread();
        doSetDefaultDialogStyle((DialogStyle) value);
    }

    /**
     * Same sequence as the close button setter, against the default dialog style definition:
     * announce, store, parent if strong, hook, listeners, then detach the old style.
     */
    protected void doSetDefaultDialogStyle(DialogStyle value) {
        assert value != null;
        assert value instanceof DialogStyle;
        assert checkIsObjectManagerThread();
        final boolean _isStrong = getDefinition().getDefaultDialogStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Example: setting the same DialogStyle instance twice fires listeners only the first
        // time, since the second call sees an equal value and returns.
        if(!value.equals(mDefaultDialogStyle)) {
            aboutToChangeOneToOneRelationship(getDefinition().getDefaultDialogStyleRelationshipDefinition(), this, value, false);
            final DialogStyle _oldValue = mDefaultDialogStyle;
            mDefaultDialogStyle = value;
            if(value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getDefaultDialogStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            defaultDialogStyleChanged(_oldValue);
            if(gDefaultDialogStyleListenersMap != null) {
                final ValueChangedEventListenerList<DialogStyle> _listeners = gDefaultDialogStyleListenersMap.get(this);
                if(_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship < DialogStyle > (this, getDefinition().getDefaultDialogStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // Detaching comes last so defaultDialogStyleChanged and the listeners can still
            // inspect the old style's parent link.
            if(_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Override to react to a new default style; oldValue is null if none had been set before.
     */
    protected void defaultDialogStyleChanged(DialogStyle oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addDefaultDialogStyleListener(EventListener <? super ValueChangedEvent <IDialogStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        // The map is created only in this method, which is why dispose and the remove method must
        // handle a null map.
        if(gDefaultDialogStyleListenersMap == null) {
            gDefaultDialogStyleListenersMap = new HashMap <DialogStylesBase, ValueChangedEventListenerList<DialogStyle>>();
        }
        ValueChangedEventListenerList<DialogStyle> _listeners = gDefaultDialogStyleListenersMap.get(this);
        if(_listeners == null) {
            _listeners = new ValueChangedEventListenerList<DialogStyle> ();
            gDefaultDialogStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeDefaultDialogStyleListener(EventListener <? super ValueChangedEvent <IDialogStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gDefaultDialogStyleListenersMap != null);
        if(gDefaultDialogStyleListenersMap != null) {
            final ValueChangedEventListenerList<DialogStyle> _listeners = gDefaultDialogStyleListenersMap.get(this);
            if(_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                if(_listeners.getListenerCount() == 0) {
                    gDefaultDialogStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * A map separate from the message and help maps although typed the same; using the wrong one
     * would fire the wrong listeners.
     */
    private static HashMap <DialogStylesBase, ValueChangedEventListenerList<DialogStyle>> gDefaultDialogStyleListenersMap;
    protected DialogStyle mDefaultDialogStyle;

    @Override
    public DialogStyle getMessageDialogStyle() {
        assert checkIsObjectManagerThread();
        return mMessageDialogStyle;
    }

    @Override
    public OneToOneRelationship<? extends DialogStyle> getMessageDialogStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship < DialogStyle > (this, getDefinition().getMessageDialogStyleRelationshipDefinition());
    }


    @Override
    public void setMessageDialogStyle(IDialogStyle value) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof DialogStyle);
        assert checkIsObjectManagerThread();
        doSetMessageDialogStyle((DialogStyle) value);
    }

    protected void doSetMessageDialogStyle(DialogStyle value) {
        assert value != null;
        assert value instanceof DialogStyle;
        assert checkIsObjectManagerThread();
        // Ownership is read again on every call from the message relationship definition rather
        // than cached.
        final boolean _isStrong = getDefinition().getMessageDialogStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if(!value.equals(mMessageDialogStyle)) {
            aboutToChangeOneToOneRelationship(getDefinition().getMessageDialogStyleRelationshipDefinition(), this, value, false);
            final DialogStyle _oldValue = mMessageDialogStyle;
            mMessageDialogStyle = value;
            if(value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getMessageDialogStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            messageDialogStyleChanged(_oldValue);
            if(gMessageDialogStyleListenersMap != null) {
                final ValueChangedEventListenerList<DialogStyle> _listeners = gMessageDialogStyleListenersMap.get(this);
                if(_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship < DialogStyle > (this, getDefinition().getMessageDialogStyleRelationshipDefinition());
                    // Listeners registered on other instances stay silent, even though they share
                    // gMessageDialogStyleListenersMap.
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            if(_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void messageDialogStyleChanged(DialogStyle oldValue) {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addMessageDialogStyleListener(EventListener <? super ValueChangedEvent <IDialogStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gMessageDialogStyleListenersMap == null) {
            gMessageDialogStyleListenersMap = new HashMap <DialogStylesBase, ValueChangedEventListenerList<DialogStyle>>();
        }
        ValueChangedEventListenerList<DialogStyle> _listeners = gMessageDialogStyleListenersMap.get(this);
        if(_listeners == null) {
            _listeners = new ValueChangedEventListenerList<DialogStyle> ();
            gMessageDialogStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeMessageDialogStyleListener(EventListener <? super ValueChangedEvent <IDialogStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gMessageDialogStyleListenersMap != null);
        if(gMessageDialogStyleListenersMap != null) {
            final ValueChangedEventListenerList<DialogStyle> _listeners = gMessageDialogStyleListenersMap.get(this);
            if(_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                // Example: after two adds and two removes on this object the count reaches zero
                // and the entry is removed; a later add then creates a new list.
                if(_listeners.getListenerCount() == 0) {
                    gMessageDialogStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shared across instances like the other three maps and cleared for this object only by
     * dispose or by removing its last listener.
     */
    private static HashMap <DialogStylesBase, ValueChangedEventListenerList<DialogStyle>> gMessageDialogStyleListenersMap;
    protected DialogStyle mMessageDialogStyle;

    @Override
    public DialogStyle getHelpDialogStyle() {
        assert checkIsObjectManagerThread();
        return mHelpDialogStyle;
    }

    @Override
    public OneToOneRelationship<? extends DialogStyle> getHelpDialogStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship < DialogStyle > (this, getDefinition().getHelpDialogStyleRelationshipDefinition());
    }


    @Override
    public void setHelpDialogStyle(IDialogStyle value) {
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(value instanceof DialogStyle);
        assert checkIsObjectManagerThread();
        doSetHelpDialogStyle((DialogStyle) value);
    }

    /**
     * Mirrors the other three doSet methods, using the help dialog style definition for ownership,
     * parenting and the relationship handle.
     */
    protected void doSetHelpDialogStyle(DialogStyle value) {
        assert value != null;
        assert value instanceof DialogStyle;
        assert checkIsObjectManagerThread();
        final boolean _isStrong = getDefinition().getHelpDialogStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        if(!value.equals(mHelpDialogStyle)) {
            aboutToChangeOneToOneRelationship(getDefinition().getHelpDialogStyleRelationshipDefinition(), this, value, false);
            final DialogStyle _oldValue = mHelpDialogStyle;
            mHelpDialogStyle = value;
            if(value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getHelpDialogStyleRelationshipDefinition(), this);
                descendantAdded(value);
            }
            helpDialogStyleChanged(_oldValue);
            if(gHelpDialogStyleListenersMap != null) {
                final ValueChangedEventListenerList<DialogStyle> _listeners = gHelpDialogStyleListenersMap.get(this);
                if(_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship < DialogStyle > (this, getDefinition().getHelpDialogStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // On a strong relationship the replaced help style loses its parent only after
            // helpDialogStyleChanged and the listeners have run.
            if(_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void helpDialogStyleChanged(DialogStyle oldValue) {
        assert checkIsObjectManagerThread();
    }


    /**
     * Registration asserts this object is not disposed, since dispose is what removes the entry
     * from the shared map.
     */
    @Override
    public void addHelpDialogStyleListener(EventListener <? super ValueChangedEvent <IDialogStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(!hasBeenDisposed());
        if(gHelpDialogStyleListenersMap == null) {
            gHelpDialogStyleListenersMap = new HashMap <DialogStylesBase, ValueChangedEventListenerList<DialogStyle>>();
        }
        ValueChangedEventListenerList<DialogStyle> _listeners = gHelpDialogStyleListenersMap.get(this);
        if(_listeners == null) {
            _listeners = new ValueChangedEventListenerList<DialogStyle> ();
            gHelpDialogStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) listener);
    }

    /**
     * The map-null assertion fires only with assertions enabled; otherwise the null check below
     * makes the call a no-op.
     */
    @Override
    public void removeHelpDialogStyleListener(EventListener <? super ValueChangedEvent <IDialogStyle>> listener) {
        assert WidgetThemeModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert WidgetThemeModule.check(gHelpDialogStyleListenersMap != null);
        if(gHelpDialogStyleListenersMap != null) {
            final ValueChangedEventListenerList<DialogStyle> _listeners = gHelpDialogStyleListenersMap.get(this);
            if(_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                if(_listeners.getListenerCount() == 0) {
                    gHelpDialogStyleListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Holds the help style listener lists for every instance; entries are removed by dispose or
     * when a list empties.
     */
    private static HashMap <DialogStylesBase, ValueChangedEventListenerList<DialogStyle>> gHelpDialogStyleListenersMap;
    /**
     * Stays null until the first doSetHelpDialogStyle call, as initDialogStylesProperties sets
     * only the close button style.
     */
    protected DialogStyle mHelpDialogStyle;


}

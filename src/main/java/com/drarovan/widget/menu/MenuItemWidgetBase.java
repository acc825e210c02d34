/*
 * Holds a menu item's observable state: text, description, highlight flag, icon name, icon and
 * frame colours, layout type, an action and a keyboard shortcut. Each property follows one path:
 * the public setter calls a protected doSet method, which compares the new value with the stored
 * one, stores it, runs an overridable Changed hook, then fires a ValueChangedEvent. Those
 * listeners live in one static map per property, keyed by widget and shared by every instance;
 * maps are created lazily and entries are dropped when their last listener goes or the widget is
 * disposed. Action and shortcut are one-to-one relationships whose ownership decides whether the
 * target is reparented. Invocation is abstract, and fireInvoked notifies listeners and the
 * framework's signal.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.base.iface.IAction;
import com.drarovan.widget.menu.event.MenuItemWidgetInvokedEvent;
import com.drarovan.widget.menu.iface.IMenuItemWidget;
import com.drarovan.widget.menu.iface.IMenuItemWidgetBase;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcut;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcut;

import java.util.HashMap;

/**
 * Subclasses must implement clone and invoke, and must override getDefinition: every attribute,
 * relationship, operation and signal getter here, and the action and shortcut setters, call it,
 * and the base version throws.
 */
public abstract class MenuItemWidgetBase extends CellWidget implements IMenuItemWidgetBase {
    
    /**
     * Until initMenuItemWidgetProperties or the setters run, fields keep their declared defaults:
     * empty strings, not highlighted, transparent colours, NORMAL layout, and no action or
     * shortcut.
     */
    protected MenuItemWidgetBase() {}
    
    /**
     * initMenuItemWidgetProperties sets the MenuItemWidget properties including attribute values,
     * it does NOT cause events to fire (unlike the setter methods).
     *
     * @param iconColor define the iconColor attribute's value
     * @param iconFrameColor define the iconFrameColor attribute's value
     * @param layoutType define the layoutType attribute's value
     */
    protected final void initMenuItemWidgetProperties(
            final Color iconColor,
            final Color iconFrameColor,
            final MenuItemLayoutType layoutType) {
        // These assignments skip the equality test, the Changed hooks and listener notification.
        // No null check is made, so a null passed here is stored as is.
        mIconColor = iconColor;
        mIconFrameColor = iconFrameColor;
        mLayoutType = layoutType;
    }
    
    @Override
    public void dispose() {
        // Disposing twice fails this assertion; it only guards when assertions are enabled.
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        // Clearing the action first sends it through doSetAction while listeners are still
        // registered. So action listeners hear the change to null, disconnectFromAction runs, and
        // under strong ownership the old action's parent link is cleared.
        setAction(null);

        // The static maps outlive any one widget, so each entry for this widget is removed here or
        // the map would keep it reachable. The null checks are needed because a map exists only
        // once some widget has added a listener of that kind.
        if (gTextListenersMap != null) {
            gTextListenersMap.remove(this);
        }
        if (gDescriptionListenersMap != null) {
            gDescriptionListenersMap.remove(this);
        }
        if (gIsHighlightedListenersMap != null) {
            gIsHighlightedListenersMap.remove(this);
        }
        if (gIconNameListenersMap != null) {
            gIconNameListenersMap.remove(this);
        }
        if (gActionListenersMap != null) {
            gActionListenersMap.remove(this);
        }
        if (gIconColorListenersMap != null) {
            gIconColorListenersMap.remove(this);
        }
        if (gIconFrameColorListenersMap != null) {
            gIconFrameColorListenersMap.remove(this);
        }
        if (gKeyboardShortcutListenersMap != null) {
            gKeyboardShortcutListenersMap.remove(this);
        }
        if (gLayoutTypeListenersMap != null) {
            gLayoutTypeListenersMap.remove(this);
        }
        // The superclass is disposed last, after this widget has let go of its action and listener
        // entries.
        super.dispose();
    }
    
    @Override
    public abstract MenuItemWidget clone();
    
    @Override
    public MenuItemWidgetClass<? extends MenuItemWidget> getDefinition() {
        // This throws on any call that is not overridden. That makes a concrete subclass's
        // override a precondition for every getter and setter below that needs attribute or
        // relationship definitions.
        throw new IllegalStateException();
    }
    
    @Override
    public StringAttribute getTextAttribute() {
        assert checkIsObjectManagerThread();
        // A new StringAttribute wrapper is built on every call, so callers should not compare
        // these by identity.
        return new StringAttribute(this, getDefinition().getTextAttributeDefinition());
    }
    
    @Override
    public String getText() {
        assert checkIsObjectManagerThread();
        return mText;
    }
    
    @Override
    public void setText(final String value) {
        assert checkIsObjectManagerThread();
        // The work is split into doSetText so a subclass can override the change logic while the
        // public entry point keeps the thread assertion.
        doSetText(value);
    }
    
    protected void doSetText(final String value) {
        assert checkIsObjectManagerThread();
        // Null is refused only by this assertion. With assertions disabled, value.equals below
        // throws NullPointerException.
        assert value != null;
        
        // Setting an equal value does nothing. For example, if mText is "Open", setText("Open")
        // runs no hook and fires no event. setText("Save") stores "Save", calls
        // textChanged("Open"), then tells listeners new "Save", old "Open".
        if (!value.equals(mText)) {
            final String _oldValue = mText;
            mText = value;
            // The hook runs after the field is updated and before listeners are told. A subclass
            // therefore sees the new value in mText and gets the old one as its argument.
            textChanged(_oldValue);
            // The map is null until the first text listener is added on any widget, and this
            // widget may still have no entry.
            if (gTextListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper, and with it the getDefinition call, is built only
                    // when there is someone to notify.
                    final StringAttribute _attribute = getTextAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * Empty extension point, called only after an actual change.
     */
    protected void textChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addTextListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        
        // The shared map is created on the first text listener added by any instance. It is a
        // plain HashMap, and every accessor asserts it runs on the object manager thread.
        if (gTextListenersMap == null) {
            gTextListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<String>>();
        }
        
        // Each widget gets its own list, created on demand. Adding the same widget again reuses
        // its list.
        ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gTextListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeTextListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any text listener was ever added fails this assertion. With assertions
        // off, the null check below makes it a no-op.
        assert MenuWidgetsModule.check(gTextListenersMap != null);
        
        if (gTextListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // An emptied list is dropped from the map, so a widget with no text listeners
                // keeps no entry in the static map.
                if (_listeners.getListenerCount() == 0) {
                    gTextListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Defaults to empty, not null, which keeps the equals comparison in doSetText valid before any
     * set.
     */
    protected String mText = "";
    /**
     * Static, so it holds the text listeners of all menu items, one list per widget.
     */
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<String>> gTextListenersMap;
    
    @Override
    public StringAttribute getDescriptionAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getDescriptionAttributeDefinition());
    }
    
    @Override
    public String getDescription() {
        assert checkIsObjectManagerThread();
        return mDescription;
    }
    
    @Override
    public void setDescription(final String value) {
        assert checkIsObjectManagerThread();
        doSetDescription(value);
    }
    
    /**
     * Same steps as doSetText: assert non-null, skip equal values, store, run descriptionChanged,
     * then notify only this widget's description listeners.
     */
    protected void doSetDescription(final String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        
        if (!value.equals(mDescription)) {
            final String _oldValue = mDescription;
            mDescription = value;
            descriptionChanged(_oldValue);
            // Description listeners live in a separate map, so text listeners are never told about
            // description changes and vice versa.
            if (gDescriptionListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gDescriptionListenersMap.get(this);
                if (_listeners != null) {
                    final StringAttribute _attribute = getDescriptionAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    protected void descriptionChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addDescriptionListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        
        // Created lazily on the first description listener of any widget, like the text map.
        if (gDescriptionListenersMap == null) {
            gDescriptionListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<String>>();
        }
        
        ValueChangedEventListenerList<String> _listeners = gDescriptionListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gDescriptionListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeDescriptionListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gDescriptionListenersMap != null);
        
        if (gDescriptionListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners = gDescriptionListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Emptied lists are dropped so the map keeps no entry for this widget.
                if (_listeners.getListenerCount() == 0) {
                    gDescriptionListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Empty by default, like mText.
     */
    protected String mDescription = "";
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<String>> gDescriptionListenersMap;
    
    @Override
    public BoolAttribute getIsHighlightedAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsHighlightedAttributeDefinition());
    }
    
    @Override
    public boolean isHighlighted() {
        assert checkIsObjectManagerThread();
        return mIsHighlighted;
    }
    
    @Override
    public void setIsHighlighted(final boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsHighlighted(value);
    }
    
    /**
     * A primitive boolean cannot be null, so this setter has no null assertion and compares with
     * !=.
     */
    protected void doSetIsHighlighted(final boolean value) {
        assert checkIsObjectManagerThread();
        // Only real flips notify. Setting true while already true does nothing; false to true
        // calls isHighlightedChanged(false) and then fires with new true, old false.
        if (value != mIsHighlighted) {
            final boolean _oldValue = mIsHighlighted;
            mIsHighlighted = value;
            isHighlightedChanged(_oldValue);
            if (gIsHighlightedListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsHighlightedListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsHighlightedAttribute();
                    // Both booleans are autoboxed to Boolean to match the list's type parameter.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    protected void isHighlightedChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIsHighlightedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        
        // Created lazily and shared across instances, holding Boolean-typed lists.
        if (gIsHighlightedListenersMap == null) {
            gIsHighlightedListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        
        ValueChangedEventListenerList<Boolean> _listeners = gIsHighlightedListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsHighlightedListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeIsHighlightedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gIsHighlightedListenersMap != null);
        
        if (gIsHighlightedListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsHighlightedListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsHighlightedListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Items start not highlighted.
     */
    protected boolean mIsHighlighted = false;
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHighlightedListenersMap;
    
    @Override
    public StringAttribute getIconNameAttribute() {
        assert checkIsObjectManagerThread();
        return new StringAttribute(this, getDefinition().getIconNameAttributeDefinition());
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
     * Same steps as doSetText, applied to the icon name.
     */
    protected void doSetIconName(final String value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        
        // An equal name is ignored. Changing "" to "open" calls iconNameChanged("") and fires new
        // "open", old "".
        if (!value.equals(mIconName)) {
            final String _oldValue = mIconName;
            mIconName = value;
            iconNameChanged(_oldValue);
            if (gIconNameListenersMap != null) {
                final ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
                if (_listeners != null) {
                    final StringAttribute _attribute = getIconNameAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    protected void iconNameChanged(final String oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconNameListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        
        if (gIconNameListenersMap == null) {
            gIconNameListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<String>>();
        }
        
        ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<String>();
            gIconNameListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeIconNameListener(final EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gIconNameListenersMap != null);
        
        if (gIconNameListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners = gIconNameListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconNameListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * The empty default means no icon name has been set.
     */
    protected String mIconName = "";
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<String>> gIconNameListenersMap;
    
    /**
     * Empty hook. doSetAction calls it only with a non-null action, after that action has been
     * stored and, under strong ownership, parented.
     */
    protected void connectToAction(final Action action) {
        assert action != null;
    }
    
    /**
     * Empty hook. doSetAction calls it with the outgoing action before mAction is replaced.
     */
    protected void disconnectFromAction(final Action action) {
        assert action != null;
    }
    
    @Override
    public Action getAction() {
        assert checkIsObjectManagerThread();
        return mAction;
    }
    
    @Override
    public OneToOneRelationship<? extends Action> getActionRelationship() {
        assert checkIsObjectManagerThread();
        // A fresh relationship wrapper is built on each call from the definition's action
        // relationship.
        return new OneToOneRelationship<Action>(this, getDefinition().getActionRelationshipDefinition());
    }
    
    @Override
    public void setAction(final IAction value) {
        assert checkIsObjectManagerThread();
        // The parameter is typed as the interface, but only null or an Action is accepted. With
        // assertions off, any other IAction makes the cast below throw ClassCastException.
        assert MenuWidgetsModule.check(value == null || value instanceof Action);
        
        assert checkIsObjectManagerThread();
        doSetAction((Action)value);
    }
    
    protected void doSetAction(final Action value) {
        assert value == null || value instanceof Action;
        assert checkIsObjectManagerThread();
        
        // Ownership is read once, up front. It decides both whether the new action is parented to
        // this widget and whether the old one is released at the end.
        final boolean _isStrong = getDefinition().getActionRelationshipDefinition().getOwnership() == Ownership.STRONG;        
        // A change is null to non-null, or non-null to anything unequal, which includes null
        // because equals(null) is false. Null to null and an equal action are ignored. For
        // example, A to null disconnects A, stores null, runs actionChanged(A), fires new null,
        // old A, then clears A's parent if strong.
        if (mAction == null && value != null || mAction != null && !mAction.equals(value)) {
            final Action _oldValue = mAction;

            if (_oldValue != null) {
                // The old action is disconnected before mAction changes, so the hook still sees
                // mAction as that old action.
                disconnectFromAction(_oldValue);
            }

            mAction = value;
            // Under strong ownership the new action records this widget and the relationship
            // definition as its parent, and descendantAdded reports it to this widget's tree.
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getActionRelationshipDefinition(), this);
                descendantAdded(value);
            }

            if (value != null) {
                // Connection happens for any non-null action, whatever the ownership.
                connectToAction(value);
            }
            
            // The hook and listeners run while the old action still holds its parent link, since
            // that link is cleared only after notification.
            actionChanged(_oldValue);
            if (gActionListenersMap != null) {
                final ValueChangedEventListenerList<Action> _listeners = gActionListenersMap.get(this);
                if (_listeners != null) {
                    // A new relationship wrapper is built here rather than an attribute, because
                    // the action is a relationship.
                    final OneToOneRelationship _relationship = new OneToOneRelationship<Action>(this, getDefinition().getActionRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            
            // The old action is released only if this widget owned it strongly. Weakly held
            // actions keep whatever parent they had.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    protected void actionChanged(final Action oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addActionListener(final EventListener<? super ValueChangedEvent<IAction>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        if (gActionListenersMap == null) {
            gActionListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<Action>>();
        }
        
        ValueChangedEventListenerList<Action> _listeners = gActionListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Action>();
            gActionListenersMap.put(this, _listeners);
        }
        
        // The listener is typed on IAction but the list on Action, so a raw cast is used to store
        // it; events carry Action values, which are IActions.
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeActionListener(final EventListener<? super ValueChangedEvent<IAction>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gActionListenersMap != null);
        
        if (gActionListenersMap != null) {
            final ValueChangedEventListenerList<Action> _listeners = gActionListenersMap.get(this);
            if (_listeners != null) {
                // The same raw cast as in addActionListener, so the identical listener object can
                // be found and removed.
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gActionListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Null means no action. It is set only through doSetAction so that ownership and the connect
     * hooks stay in step.
     */
    protected Action mAction;
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<Action>> gActionListenersMap;
    
    @Override
    public ColorAttribute getIconColorAttribute() {
        assert checkIsObjectManagerThread();
        return new ColorAttribute(this, getDefinition().getIconColorAttributeDefinition());
    }
    
    @Override
    public Color getIconColor() {
        assert checkIsObjectManagerThread();
        return mIconColor;
    }
    
    @Override
    public void setIconColor(final Color value) {
        assert checkIsObjectManagerThread();
        doSetIconColor(value);
    }
    
    /**
     * Same steps as doSetText, using Color.equals to detect a change.
     */
    protected void doSetIconColor(final Color value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        
        // An equal colour is ignored. A new colour is stored, then iconColorChanged receives the
        // previous colour before listeners are told.
        if (!value.equals(mIconColor)) {
            final Color _oldValue = mIconColor;
            mIconColor = value;
            iconColorChanged(_oldValue);
            if (gIconColorListenersMap != null) {
                final ValueChangedEventListenerList<Color> _listeners = gIconColorListenersMap.get(this);
                if (_listeners != null) {
                    final ColorAttribute _attribute = getIconColorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    protected void iconColorChanged(final Color oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconColorListener(final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        
        // Created lazily on the first icon colour listener added by any widget.
        if (gIconColorListenersMap == null) {
            gIconColorListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<Color>>();
        }
        
        ValueChangedEventListenerList<Color> _listeners = gIconColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Color>();
            gIconColorListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeIconColorListener(final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gIconColorListenersMap != null);
        
        if (gIconColorListenersMap != null) {
            final ValueChangedEventListenerList<Color> _listeners = gIconColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconColorListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Transparent until set, either here or by initMenuItemWidgetProperties.
     */
    protected Color mIconColor = Color.TRANSPARENT;
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<Color>> gIconColorListenersMap;
    
    @Override
    public ColorAttribute getIconFrameColorAttribute() {
        assert checkIsObjectManagerThread();
        return new ColorAttribute(this, getDefinition().getIconFrameColorAttributeDefinition());
    }
    
    @Override
    public Color getIconFrameColor() {
        assert checkIsObjectManagerThread();
        return mIconFrameColor;
    }
    
    @Override
    public void setIconFrameColor(final Color value) {
        assert checkIsObjectManagerThread();
        doSetIconFrameColor(value);
    }
    
    /**
     * Same steps as doSetIconColor, for the frame colour.
     */
    protected void doSetIconFrameColor(final Color value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        
        // Equal frame colours are ignored. Otherwise the value is stored, iconFrameColorChanged
        // gets the old colour, and then listeners are notified.
        if (!value.equals(mIconFrameColor)) {
            final Color _oldValue = mIconFrameColor;
            mIconFrameColor = value;
            iconFrameColorChanged(_oldValue);
            if (gIconFrameColorListenersMap != null) {
                final ValueChangedEventListenerList<Color> _listeners = gIconFrameColorListenersMap.get(this);
                if (_listeners != null) {
                    final ColorAttribute _attribute = getIconFrameColorAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    protected void iconFrameColorChanged(final Color oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addIconFrameColorListener(final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        
        if (gIconFrameColorListenersMap == null) {
            gIconFrameColorListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<Color>>();
        }
        
        ValueChangedEventListenerList<Color> _listeners = gIconFrameColorListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Color>();
            gIconFrameColorListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeIconFrameColorListener(final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gIconFrameColorListenersMap != null);
        
        if (gIconFrameColorListenersMap != null) {
            final ValueChangedEventListenerList<Color> _listeners = gIconFrameColorListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gIconFrameColorListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Transparent until set.
     */
    protected Color mIconFrameColor = Color.TRANSPARENT;
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<Color>> gIconFrameColorListenersMap;
    
    @Override
    public KeyboardShortcut getKeyboardShortcut() {
        assert checkIsObjectManagerThread();
        return mKeyboardShortcut;
    }
    
    @Override
    public OneToOneRelationship<? extends KeyboardShortcut> getKeyboardShortcutRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<KeyboardShortcut>(this,
                getDefinition().getKeyboardShortcutRelationshipDefinition());
    }
    
    @Override
    public void setKeyboardShortcut(final IKeyboardShortcut value) {
        assert checkIsObjectManagerThread();
        // As with setAction, only null or a KeyboardShortcut is accepted. Any other implementation
        // fails the cast below when assertions are off.
        assert MenuWidgetsModule.check(value == null || value instanceof KeyboardShortcut);
        
        assert checkIsObjectManagerThread();
        doSetKeyboardShortcut((KeyboardShortcut)value);
    }
    
    protected void doSetKeyboardShortcut(final KeyboardShortcut value) {
        assert value == null || value instanceof KeyboardShortcut;
        assert checkIsObjectManagerThread();
        
        // The ownership of the shortcut relationship decides parenting and release, just as for
        // the action.
        final boolean _isStrong = getDefinition().getKeyboardShortcutRelationshipDefinition().getOwnership() == Ownership.STRONG;        
        // Same change test as for the action: null to null and equal shortcuts are ignored, while
        // replacing with null counts as a change.
        if (mKeyboardShortcut == null && value != null || mKeyboardShortcut != null && !mKeyboardShortcut.equals(value)) {
            final KeyboardShortcut _oldValue = mKeyboardShortcut;

            // Unlike the action, there are no connect or disconnect hooks. The new value is stored
            // at once.
            mKeyboardShortcut = value;
            if (value != null && _isStrong) {
                // Under strong ownership the shortcut is parented to this widget and reported
                // through descendantAdded.
                value.setParentRelationship(getDefinition().getKeyboardShortcutRelationshipDefinition(), this);
                descendantAdded(value);
            }
            
            keyboardShortcutChanged(_oldValue);
            if (gKeyboardShortcutListenersMap != null) {
                final ValueChangedEventListenerList<KeyboardShortcut> _listeners = gKeyboardShortcutListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<KeyboardShortcut>(this, getDefinition().getKeyboardShortcutRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            
            // The old shortcut's parent link is cleared last, after the hook and listeners have
            // run, and only for strong ownership.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    protected void keyboardShortcutChanged(final KeyboardShortcut oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addKeyboardShortcutListener(final EventListener<? super ValueChangedEvent<IKeyboardShortcut>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        if (gKeyboardShortcutListenersMap == null) {
            gKeyboardShortcutListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<KeyboardShortcut>>();
        }
        
        ValueChangedEventListenerList<KeyboardShortcut> _listeners = gKeyboardShortcutListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<KeyboardShortcut>();
            gKeyboardShortcutListenersMap.put(this, _listeners);
        }
        
        // A raw cast bridges the IKeyboardShortcut-typed listener and the KeyboardShortcut-typed
        // list.
        _listeners.addListener((EventListener) listener);
    }
    
    @Override
    public void removeKeyboardShortcutListener(
            final EventListener<? super ValueChangedEvent<IKeyboardShortcut>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gKeyboardShortcutListenersMap != null);
        
        if (gKeyboardShortcutListenersMap != null) {
            final ValueChangedEventListenerList<KeyboardShortcut> _listeners = gKeyboardShortcutListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) listener);
                if (_listeners.getListenerCount() == 0) {
                    gKeyboardShortcutListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Null means no shortcut. It should change only through doSetKeyboardShortcut so that
     * ownership stays consistent.
     */
    protected KeyboardShortcut mKeyboardShortcut;
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<KeyboardShortcut>> gKeyboardShortcutListenersMap;
    
    @Override
    public EnumAttribute<MenuItemLayoutType> getLayoutTypeAttribute() {
        assert checkIsObjectManagerThread();
        return new EnumAttribute<MenuItemLayoutType>(this, getDefinition().getLayoutTypeAttributeDefinition());
    }
    
    @Override
    public MenuItemLayoutType getLayoutType() {
        assert checkIsObjectManagerThread();
        return mLayoutType;
    }
    
    @Override
    public void setLayoutType(final MenuItemLayoutType value) {
        assert checkIsObjectManagerThread();
        doSetLayoutType(value);
    }
    
    /**
     * Same steps as doSetText, for the enum layout type.
     */
    protected void doSetLayoutType(final MenuItemLayoutType value) {
        assert checkIsObjectManagerThread();
        assert value != null;
        
        // An equal layout is ignored. NORMAL to another constant calls layoutTypeChanged(NORMAL)
        // and then notifies listeners.
        if (!value.equals(mLayoutType)) {
            final MenuItemLayoutType _oldValue = mLayoutType;
            mLayoutType = value;
            layoutTypeChanged(_oldValue);
            if (gLayoutTypeListenersMap != null) {
                final ValueChangedEventListenerList<MenuItemLayoutType> _listeners = gLayoutTypeListenersMap.get(this);
                if (_listeners != null) {
                    final EnumAttribute<MenuItemLayoutType> _attribute = getLayoutTypeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    protected void layoutTypeChanged(final MenuItemLayoutType oldValue) {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addLayoutTypeListener(final EventListener<? super ValueChangedEvent<MenuItemLayoutType>> listener) {
        assert MenuWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(!hasBeenDisposed());
        
        if (gLayoutTypeListenersMap == null) {
            gLayoutTypeListenersMap = new HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<MenuItemLayoutType>>();
        }
        
        ValueChangedEventListenerList<MenuItemLayoutType> _listeners = gLayoutTypeListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<MenuItemLayoutType>();
            gLayoutTypeListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeLayoutTypeListener(
            final EventListener<? super ValueChangedEvent<MenuItemLayoutType>> listener) {
        assert checkIsObjectManagerThread();
        assert MenuWidgetsModule.check(gLayoutTypeListenersMap != null);
        
        if (gLayoutTypeListenersMap != null) {
            final ValueChangedEventListenerList<MenuItemLayoutType> _listeners = gLayoutTypeListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gLayoutTypeListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * NORMAL until set, here or by initMenuItemWidgetProperties.
     */
    protected MenuItemLayoutType mLayoutType = MenuItemLayoutType.NORMAL;
    private static HashMap<MenuItemWidgetBase, ValueChangedEventListenerList<MenuItemLayoutType>> gLayoutTypeListenersMap;
    
    /**
     * Unlike the property maps, invoked listeners are kept per instance, and the list is created
     * by the first addInvokedListener.
     */
    protected EventListenerList<MenuItemWidgetInvokedEvent> mInvokedListeners;
    
    @Override
    public Operation getInvokeOperation() {
        assert checkIsObjectManagerThread();
        // A new Operation wrapper is built on each call from the definition's invoke operation.
        return new Operation(this, getDefinition().getInvokeOperationDefinition());
    }
    
    /**
     * Subclasses decide what invoking does. fireInvoked is the notification path they can call.
     */
    @Override
    public abstract void invoke();
    
    @Override
    public Signal<MenuItemWidgetInvokedEvent> getInvokedSignal() {
        assert checkIsObjectManagerThread();
        // The signal wrapper uses the same invoked definition that fireInvoked passes to
        // signalFired.
        return new Signal<MenuItemWidgetInvokedEvent>(this, getDefinition().getInvokedOperationDefinition());
    }
    
    
    protected void fireInvoked() {
        // This widget is cast to IMenuItemWidget to build the event, so a subclass that does not
        // implement that interface gets ClassCastException here.
        fireInvoked(new MenuItemWidgetInvokedEvent((IMenuItemWidget)this));
    }
    
    protected void fireInvoked(MenuItemWidgetInvokedEvent _event) {
        // Direct listeners are notified first, and only if any were added; then the framework
        // signal is always raised with the same event.
        if (mInvokedListeners != null) {
            mInvokedListeners.fireEvent(_event);
        }
        signalFired(getDefinition().getInvokedOperationDefinition(), this, _event);
    }
    
    @Override
    public void addInvokedListener(final EventListener<? super MenuItemWidgetInvokedEvent> listener) {
        assert MenuWidgetsModule.check(listener != null);
        // The list is created on first use and then kept for the widget's lifetime.
        if (mInvokedListeners == null) {
            mInvokedListeners = new EventListenerList<MenuItemWidgetInvokedEvent>();
        }
        mInvokedListeners.addListener(listener);
    }
    
    @Override
    public void removeInvokedListener(final EventListener<? super MenuItemWidgetInvokedEvent> listener) {
        assert MenuWidgetsModule.check(listener != null);
        mInvokedListeners.removeListener(listener);
    }
    
    /**
     * Cache for the context handed to descendants. It is built on first request and cleared when
     * detaching from a display.
     */
    private EvaluationContext mEvaluationContextForDescendants;
    
    @Override
    public boolean providesVariables() {
        return true;
    }
    
    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        // A context may be requested only while attached. The cache is filled lazily by
        // createEvaluationContextForDescendants and reused until detach.
        assert isAttachedToADisplay();
        assert providesVariables();
        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }
        return mEvaluationContextForDescendants;
    }
    
    @Override
    protected void aboutToDetatchFromDisplay() {
        assert providesVariables();
        super.aboutToDetatchFromDisplay();
        // The cache is cleared after the superclass's detach work, so a later attach builds a
        // fresh context rather than reusing one from the old display.
        mEvaluationContextForDescendants = null;
    }
    
    @Override
    protected void addVariables(final EvaluationContext context) {
        // Variables from the superclass are added first, then this widget's own.
        super.addVariables(context);
        // Any context passed here gains a local variable named action, bound to a new relationship
        // wrapper for this widget's action.
        context.addLocalVariable("action", getActionRelationship());
    }
    
    @Override
    public void checkInvariant() throws InvariantFailedException {
        // No checks beyond the superclass's are added at this level.
        super.checkInvariant();
    }
}

/*
 * Holds a viewport widget's observable properties: two scrollability flags, a pan flag, two shadow
 * flags, minimum viewport width and height, and horizontal and vertical scrollbar models. It also
 * exposes handles for three zoom operations that subclasses implement. Each property follows one
 * path: a public setter asserts the thread and delegates to a protected doSet method. That method
 * ignores an unchanged value; otherwise it stores the new value, calls an overridable change hook,
 * then fires this widget's listeners with a freshly built attribute or relationship as the source.
 * Listeners live in nine lazily created static maps keyed by widget, so dispose must clear this
 * widget's entries.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.SingleChildWidget;
import com.drarovan.widget.scroller.iface.IScrollbarModel;
import com.drarovan.widget.scroller.iface.IViewportWidgetBase;

import java.util.HashMap;

/**
 * Abstract base that concrete viewport widgets extend; a subclass must supply zoomIn, zoomOut and
 * zoomToFit. Because clone casts this to ViewportWidget, cloning works only when the runtime
 * object is a ViewportWidget.
 */
public abstract class ViewportWidgetBase extends SingleChildWidget
        implements IViewportWidgetBase {
    //<editor-fold defaultstate="collapsed" desc="Constructors">

    protected ViewportWidgetBase() {
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Destruction">

    @Override
    public void dispose() {
        // Disposing twice fails this assertion when assertions are enabled; with them off the
        // removals below change nothing on a repeat call, since removing an absent key leaves a
        // HashMap as it was.
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        // The static maps hold strong references to their widget keys, so this widget's entry is
        // removed from each one; otherwise a disposed widget with listeners would stay reachable
        // through the class. A null map means no widget ever registered that kind of listener, so
        // there is nothing to remove.
        if (gIsHorizScrollableListenersMap != null) {
            gIsHorizScrollableListenersMap.remove(this);
        }
        if (gIsVertScrollableListenersMap != null) {
            gIsVertScrollableListenersMap.remove(this);
        }
        // The two scrollbar model maps are cleared the same way; their lists are typed on
        // ScrollbarModel rather than Boolean or Integer.
        if (gHorizScrollbarModelListenersMap != null) {
            gHorizScrollbarModelListenersMap.remove(this);
        }
        if (gVertScrollbarModelListenersMap != null) {
            gVertScrollbarModelListenersMap.remove(this);
        }
        if (gCanPanWithoutModifiersListenersMap != null) {
            gCanPanWithoutModifiersListenersMap.remove(this);
        }
        if (gShouldShowShadowsListenersMap != null) {
            gShouldShowShadowsListenersMap.remove(this);
        }
        if (gShouldShowShadowUnderScrollbarListenersMap != null) {
            gShouldShowShadowUnderScrollbarListenersMap.remove(this);
        }
        if (gMinimumViewportWidthListenersMap != null) {
            gMinimumViewportWidthListenersMap.remove(this);
        }
        if (gMinimumViewportHeightListenersMap != null) {
            gMinimumViewportHeightListenersMap.remove(this);
        }
        // The parent's teardown runs last, after every listener entry for this widget is gone, so
        // any doSet call reached during that teardown finds no listener list for this widget and
        // fires nothing.
        super.dispose();
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Cloning">

    @Override
    public ViewportWidget clone() {
        // ObjectCloner does the copying. The cast throws ClassCastException unless this object is
        // a ViewportWidget, and the covariant return type spares callers a cast.
        return new ObjectCloner().cloneObject((ViewportWidget)this);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Properties">

    @Override
    public ViewportWidgetClass<? extends ViewportWidget> getDefinition() {
        // Returns the one shared class definition. Every attribute, relationship and operation
        // handle in this class is built from the definitions it exposes, so an override here
        // changes what all of them describe.
        return ViewportWidgetClass.CLASS_DEFINITION;
    }

    //<editor-fold defaultstate="collapsed" desc="IsHorizScrollable">

    @Override
    public BoolAttribute getIsHorizScrollableAttribute() {
        // Each call builds a new BoolAttribute that pairs this widget with the class's attribute
        // definition. The same kind of object becomes the event source when the flag changes.
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this,
                getDefinition().getIsHorizScrollableAttributeDefinition());
    }

    @Override
    public boolean isHorizScrollable() {
        assert checkIsObjectManagerThread();
        // Returns the stored flag, which starts as true.
        return mIsHorizScrollable;
    }

    @Override
    public void setIsHorizScrollable(boolean value) {
        assert checkIsObjectManagerThread();
        // The public setter only asserts the thread and delegates, so a subclass that overrides
        // doSetIsHorizScrollable changes the behaviour seen by every caller.
        doSetIsHorizScrollable(value);
    }

    /** property setter implementation */
    protected void doSetIsHorizScrollable(boolean value) {
        assert checkIsObjectManagerThread();
        // Setting the current value again does nothing: there is no hook call and no event, so
        // listeners see only real transitions such as true to false.
        if (value != mIsHorizScrollable) {
            boolean _oldValue = mIsHorizScrollable;
            // The field is written before the hook and listeners run, so both read the new value
            // through isHorizScrollable while _oldValue carries the previous one.
            mIsHorizScrollable = value;
            isHorizScrollableChanged(_oldValue);
            // The map exists only after some widget registered a listener for this flag, and this
            // widget has an entry only while it has at least one listener, so both lookups must
            // tolerate null.
            if (gIsHorizScrollableListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsHorizScrollableListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute is built only when someone is listening, so a change with no
                    // listeners allocates nothing.
                    BoolAttribute _attribute = getIsHorizScrollableAttribute();
                    // The event carries the new value first, then the old one. With the default of
                    // true, the first setIsHorizScrollable(false) fires (attribute, false, true).
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses. It is called after the field changes and before listeners fire;
     * the parameter is the previous value and the field already holds the current one.
     */
    protected void isHorizScrollableChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsHorizScrollableListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        // The assertions require a non-null listener and a widget not yet disposed, because
        // dispose is the step that clears this widget's entry from the shared map.
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        // Lazy creation: the map is shared by every ViewportWidgetBase, so the first registration
        // on any widget creates it, and no code here sets it back to null.
        if (gIsHorizScrollableListenersMap == null) {
            gIsHorizScrollableListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners =
                gIsHorizScrollableListenersMap.get(this);
        // Each widget gets its own listener list, created on its first registration and stored
        // with this widget as the key.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gIsHorizScrollableListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsHorizScrollableListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // This assertion checks only that the shared map exists, which any widget's registration
        // satisfies. It does not prove that this widget has listeners; the null checks below make
        // the call do nothing when it has none.
        assert ScrollerWidgetsModule.check(gIsHorizScrollableListenersMap != null);
        if (gIsHorizScrollableListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                    gIsHorizScrollableListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Dropping the entry once the list is empty stops the map from holding this widget
                // as a key, and lets the fire path skip building an attribute.
                if (_listeners.getListenerCount() == 0) {
                    gIsHorizScrollableListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to true, so a new viewport scrolls horizontally until told otherwise.
     */
    protected boolean mIsHorizScrollable = true;
    /**
     * Shared by all instances and keyed by widget rather than stored per object, so widgets
     * without listeners carry no list. It is an unsynchronized HashMap and depends on the single
     * object-manager thread that the assertions check for.
     */
    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<Boolean>>
            gIsHorizScrollableListenersMap;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="IsVertScrollable">

    @Override
    public BoolAttribute getIsVertScrollableAttribute() {
        assert checkIsObjectManagerThread();
        // A fresh attribute handle for the vertical flag, built the same way as the horizontal
        // one.
        return new BoolAttribute(this,
                getDefinition().getIsVertScrollableAttributeDefinition());
    }

    @Override
    public boolean isVertScrollable() {
        assert checkIsObjectManagerThread();
        return mIsVertScrollable;
    }

    @Override
    public void setIsVertScrollable(boolean value) {
        assert checkIsObjectManagerThread();
        doSetIsVertScrollable(value);
    }

    /** property setter implementation */
    protected void doSetIsVertScrollable(boolean value) {
        assert checkIsObjectManagerThread();
        // Same order as the horizontal flag: skip equal values, store, call the hook, then notify
        // only if this widget has listeners. For example, false followed by false fires once.
        if (value != mIsVertScrollable) {
            boolean _oldValue = mIsVertScrollable;
            mIsVertScrollable = value;
            isVertScrollableChanged(_oldValue);
            if (gIsVertScrollableListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIsVertScrollableListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getIsVertScrollableAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook; it receives the previous vertical flag after the field has changed.
     */
    protected void isVertScrollableChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsVertScrollableListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gIsVertScrollableListenersMap == null) {
            gIsVertScrollableListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners =
                gIsVertScrollableListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gIsVertScrollableListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsVertScrollableListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // As with the horizontal flag, this assertion only proves that some widget registered a
        // vertical listener, not this one.
        assert ScrollerWidgetsModule.check(gIsVertScrollableListenersMap != null);
        if (gIsVertScrollableListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                    gIsVertScrollableListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // Removing the emptied list keeps a widget without vertical listeners out of
                    // the shared map.
                    gIsVertScrollableListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to true, like the horizontal flag.
     */
    protected boolean mIsVertScrollable = true;
    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<Boolean>>
            gIsVertScrollableListenersMap;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="HorizScrollbarModel">

    @Override
    public ScrollbarModel getHorizScrollbarModel() {
        assert checkIsObjectManagerThread();
        // Returns null until initViewportWidgetProperties or a setter assigns a model.
        return mHorizScrollbarModel;
    }

    @Override
    public OneToOneRelationship<? extends ScrollbarModel>
    getHorizScrollbarModelRelationship() {
        assert checkIsObjectManagerThread();
        // Each call creates a relationship handle for this widget and the horizontal model
        // definition. doSetHorizScrollbarModel builds its own handle for events instead of calling
        // this method.
        return new OneToOneRelationship<>(this,
                getDefinition().getHorizScrollbarModelRelationshipDefinition());
    }

    @Override
    public void setHorizScrollbarModel(IScrollbarModel value) {
        assert checkIsObjectManagerThread();
        // The interface parameter must be a concrete ScrollbarModel, because
        // doSetHorizScrollbarModel calls its parent-relationship methods; a null value also fails
        // this instanceof check.
        assert ScrollerWidgetsModule.check(value instanceof ScrollbarModel);
        assert checkIsObjectManagerThread();
        doSetHorizScrollbarModel((ScrollbarModel)value);
    }

    /** property setter implementation */
    protected void doSetHorizScrollbarModel(ScrollbarModel value) {
        // Precondition: value is non-null, because value.equals is called on it below.
        assert value != null;
        assert value instanceof ScrollbarModel;
        assert checkIsObjectManagerThread();
        // Ownership comes from the relationship definition. Only under STRONG ownership does this
        // widget become the model's parent and release the previous model; otherwise only the
        // reference is swapped.
        boolean _isStrong = getDefinition().getHorizScrollbarModelRelationshipDefinition()
                                   .getOwnership() == Ownership.STRONG;
        // The comparison uses the model's equals, so a model equal to the current one counts as no
        // change: nothing is stored, reparented or fired.
        if (!value.equals(mHorizScrollbarModel)) {
            ScrollbarModel _oldValue = mHorizScrollbarModel;
            mHorizScrollbarModel = value;
            // The new model is parented and reported through descendantAdded before the hook and
            // listeners run, so they observe it already attached to this widget.
            if (value != null && _isStrong) {
                value.setParentRelationship(
                        getDefinition().getHorizScrollbarModelRelationshipDefinition(),
                        this);
                descendantAdded(value);
            }
            // The hook runs after ownership of the new model is set up but before any listener is
            // told.
            horizScrollbarModelChanged(_oldValue);
            if (gHorizScrollbarModelListenersMap != null) {
                ValueChangedEventListenerList<ScrollbarModel> _listeners =
                        gHorizScrollbarModelListenersMap.get(this);
                if (_listeners != null) {
                    // The relationship handle is the event source and is built only when this
                    // widget has horizontal model listeners.
                    OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this,
                                    getDefinition().getHorizScrollbarModelRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // The old model is detached only after listeners are notified, so they run before its
            // parent link is cleared. A null old value, as before any assignment, skips the
            // detach.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty hook. Overriders receive the replaced model, which may be null; a strongly owned new
     * model is already parented, and the old one is not yet detached.
     */
    protected void horizScrollbarModelChanged(ScrollbarModel oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addHorizScrollbarModelListener(
            EventListener<? super ValueChangedEvent<IScrollbarModel>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        // Created on the first horizontal model registration by any widget.
        if (gHorizScrollbarModelListenersMap == null) {
            gHorizScrollbarModelListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ScrollbarModel> _listeners =
                gHorizScrollbarModelListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHorizScrollbarModelListenersMap.put(this, _listeners);
        }
        // The raw cast is needed because the list is typed on ScrollbarModel events while the
        // listener takes IScrollbarModel events, a pairing the generic signatures cannot express.
        // The compiler does not check it.
        _listeners.addListener((EventListener)listener);
    }

    @Override
    public void removeHorizScrollbarModelListener(
            EventListener<? super ValueChangedEvent<IScrollbarModel>> listener) {
        // Unlike the boolean and integer removers, this one also asserts that the listener is
        // non-null.
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(gHorizScrollbarModelListenersMap != null);
        if (gHorizScrollbarModelListenersMap != null) {
            ValueChangedEventListenerList<ScrollbarModel> _listeners =
                    gHorizScrollbarModelListenersMap.get(this);
            if (_listeners != null) {
                // Removal uses the same raw cast as registration.
                _listeners.removeListener((EventListener)listener);
                if (_listeners.getListenerCount() == 0) {
                    gHorizScrollbarModelListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Kept separate from the vertical model's map, so each axis notifies only its own listeners.
     */
    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<ScrollbarModel>>
            gHorizScrollbarModelListenersMap;
    /**
     * Holds the current horizontal model. initViewportWidgetProperties sets it without ownership
     * or notification; doSetHorizScrollbarModel sets it with both.
     */
    protected ScrollbarModel mHorizScrollbarModel;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="VertScrollbarModel">

    @Override
    public ScrollbarModel getVertScrollbarModel() {
        assert checkIsObjectManagerThread();
        // Returns null until a vertical model is assigned.
        return mVertScrollbarModel;
    }

    @Override
    public OneToOneRelationship<? extends ScrollbarModel>
    getVertScrollbarModelRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
                getDefinition().getVertScrollbarModelRelationshipDefinition());
    }

    @Override
    public void setVertScrollbarModel(IScrollbarModel value) {
        assert checkIsObjectManagerThread();
        // As with the horizontal model, null and any IScrollbarModel that is not a ScrollbarModel
        // fail this check.
        assert ScrollerWidgetsModule.check(value instanceof ScrollbarModel);
        assert checkIsObjectManagerThread();
        doSetVertScrollbarModel((ScrollbarModel)value);
    }

    /** property setter implementation */
    protected void doSetVertScrollbarModel(ScrollbarModel value) {
        assert value != null;
        assert value instanceof ScrollbarModel;
        assert checkIsObjectManagerThread();
        // Ownership is read from the vertical relationship definition, independent of the
        // horizontal one, so the two axes may own their models differently.
        boolean _isStrong = getDefinition().getVertScrollbarModelRelationshipDefinition()
                                   .getOwnership() == Ownership.STRONG;
        // An equal model is treated as unchanged, exactly as for the horizontal axis.
        if (!value.equals(mVertScrollbarModel)) {
            ScrollbarModel _oldValue = mVertScrollbarModel;
            mVertScrollbarModel = value;
            // A strongly owned new model is parented and reported as a descendant before the hook
            // and listeners run.
            if (value != null && _isStrong) {
                value.setParentRelationship(
                        getDefinition().getVertScrollbarModelRelationshipDefinition(),
                        this);
                descendantAdded(value);
            }
            vertScrollbarModelChanged(_oldValue);
            if (gVertScrollbarModelListenersMap != null) {
                ValueChangedEventListenerList<ScrollbarModel> _listeners =
                        gVertScrollbarModelListenersMap.get(this);
                if (_listeners != null) {
                    // Listeners receive a vertical relationship handle as the event source, with
                    // the new model first and the old one second.
                    OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this,
                                    getDefinition().getVertScrollbarModelRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }
            // Detaching the old model comes last, after notification, as on the horizontal axis.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void vertScrollbarModelChanged(ScrollbarModel oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addVertScrollbarModelListener(
            EventListener<? super ValueChangedEvent<IScrollbarModel>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gVertScrollbarModelListenersMap == null) {
            gVertScrollbarModelListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<ScrollbarModel> _listeners =
                gVertScrollbarModelListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gVertScrollbarModelListenersMap.put(this, _listeners);
        }
        // The same unchecked raw cast as for horizontal listeners bridges the IScrollbarModel
        // event type.
        _listeners.addListener((EventListener)listener);
    }

    @Override
    public void removeVertScrollbarModelListener(
            EventListener<? super ValueChangedEvent<IScrollbarModel>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(gVertScrollbarModelListenersMap != null);
        if (gVertScrollbarModelListenersMap != null) {
            ValueChangedEventListenerList<ScrollbarModel> _listeners =
                    gVertScrollbarModelListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener)listener);
                if (_listeners.getListenerCount() == 0) {
                    gVertScrollbarModelListenersMap.remove(this);
                }
            }
        }
    }

    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<ScrollbarModel>>
            gVertScrollbarModelListenersMap;
    /**
     * Current vertical model; null until assigned.
     */
    protected ScrollbarModel mVertScrollbarModel;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="CanPanWithoutModifiers">

    @Override
    public BoolAttribute getCanPanWithoutModifiersAttribute() {
        assert checkIsObjectManagerThread();
        // Attribute handle for the pan flag, rebuilt on each call.
        return new BoolAttribute(this,
                getDefinition().getCanPanWithoutModifiersAttributeDefinition());
    }

    @Override
    public boolean canPanWithoutModifiers() {
        assert checkIsObjectManagerThread();
        return mCanPanWithoutModifiers;
    }

    @Override
    public void setCanPanWithoutModifiers(boolean value) {
        assert checkIsObjectManagerThread();
        doSetCanPanWithoutModifiers(value);
    }

    /** property setter implementation */
    protected void doSetCanPanWithoutModifiers(boolean value) {
        assert checkIsObjectManagerThread();
        // A change is applied and announced only when the flag actually flips; for example, the
        // first setCanPanWithoutModifiers(true) fires (attribute, true, false).
        if (value != mCanPanWithoutModifiers) {
            boolean _oldValue = mCanPanWithoutModifiers;
            mCanPanWithoutModifiers = value;
            canPanWithoutModifiersChanged(_oldValue);
            if (gCanPanWithoutModifiersListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gCanPanWithoutModifiersListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getCanPanWithoutModifiersAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook that receives the previous pan flag after the field is updated.
     */
    protected void canPanWithoutModifiersChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addCanPanWithoutModifiersListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gCanPanWithoutModifiersListenersMap == null) {
            gCanPanWithoutModifiersListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners =
                gCanPanWithoutModifiersListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gCanPanWithoutModifiersListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeCanPanWithoutModifiersListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // This only asserts that the shared map exists; a widget that never registered a pan
        // listener simply has no list, and nothing happens.
        assert ScrollerWidgetsModule.check(gCanPanWithoutModifiersListenersMap != null);
        if (gCanPanWithoutModifiersListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                    gCanPanWithoutModifiersListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gCanPanWithoutModifiersListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to false, the only boolean here besides the under-scrollbar shadow flag that starts
     * off.
     */
    protected boolean mCanPanWithoutModifiers = false;
    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<Boolean>>
            gCanPanWithoutModifiersListenersMap;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ShouldShowShadows">

    @Override
    public BoolAttribute getShouldShowShadowsAttribute() {
        assert checkIsObjectManagerThread();
        // Attribute handle for the shadow flag, rebuilt on each call.
        return new BoolAttribute(this,
                getDefinition().getShouldShowShadowsAttributeDefinition());
    }

    @Override
    public boolean shouldShowShadows() {
        assert checkIsObjectManagerThread();
        return mShouldShowShadows;
    }

    @Override
    public void setShouldShowShadows(boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldShowShadows(value);
    }

    /** property setter implementation */
    protected void doSetShouldShowShadows(boolean value) {
        assert checkIsObjectManagerThread();
        // Skip on equal values, then store, call the hook and notify; for example,
        // setShouldShowShadows(false) on a new widget fires (attribute, false, true).
        if (value != mShouldShowShadows) {
            boolean _oldValue = mShouldShowShadows;
            mShouldShowShadows = value;
            shouldShowShadowsChanged(_oldValue);
            if (gShouldShowShadowsListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldShowShadowsListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldShowShadowsAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook that receives the previous shadow flag.
     */
    protected void shouldShowShadowsChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldShowShadowsListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gShouldShowShadowsListenersMap == null) {
            gShouldShowShadowsListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners =
                gShouldShowShadowsListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldShowShadowsListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldShowShadowsListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(gShouldShowShadowsListenersMap != null);
        if (gShouldShowShadowsListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                    gShouldShowShadowsListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    // The entry is dropped when the last shadow listener goes, so the key does not
                    // linger in the map.
                    gShouldShowShadowsListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to true.
     */
    protected boolean mShouldShowShadows = true;
    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<Boolean>>
            gShouldShowShadowsListenersMap;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ShouldShowShadowUnderScrollbar">

    @Override
    public BoolAttribute getShouldShowShadowUnderScrollbarAttribute() {
        assert checkIsObjectManagerThread();
        // Attribute handle for the under-scrollbar shadow flag, rebuilt on each call.
        return new BoolAttribute(this,
                getDefinition().getShouldShowShadowUnderScrollbarAttributeDefinition());
    }

    @Override
    public boolean shouldShowShadowUnderScrollbar() {
        assert checkIsObjectManagerThread();
        return mShouldShowShadowUnderScrollbar;
    }

    @Override
    public void setShouldShowShadowUnderScrollbar(boolean value) {
        assert checkIsObjectManagerThread();
        doSetShouldShowShadowUnderScrollbar(value);
    }

    /** property setter implementation */
    protected void doSetShouldShowShadowUnderScrollbar(boolean value) {
        assert checkIsObjectManagerThread();
        // Independent of shouldShowShadows: this setter neither reads nor changes the other shadow
        // flag.
        if (value != mShouldShowShadowUnderScrollbar) {
            boolean _oldValue = mShouldShowShadowUnderScrollbar;
            mShouldShowShadowUnderScrollbar = value;
            shouldShowShadowUnderScrollbarChanged(_oldValue);
            if (gShouldShowShadowUnderScrollbarListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gShouldShowShadowUnderScrollbarListenersMap.get(this);
                if (_listeners != null) {
                    BoolAttribute _attribute = getShouldShowShadowUnderScrollbarAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook that receives the previous under-scrollbar flag.
     */
    protected void shouldShowShadowUnderScrollbarChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldShowShadowUnderScrollbarListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gShouldShowShadowUnderScrollbarListenersMap == null) {
            gShouldShowShadowUnderScrollbarListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners =
                gShouldShowShadowUnderScrollbarListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldShowShadowUnderScrollbarListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeShouldShowShadowUnderScrollbarListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(gShouldShowShadowUnderScrollbarListenersMap != null);
        if (gShouldShowShadowUnderScrollbarListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                    gShouldShowShadowUnderScrollbarListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gShouldShowShadowUnderScrollbarListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to false.
     */
    protected boolean mShouldShowShadowUnderScrollbar = false;
    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<Boolean>>
            gShouldShowShadowUnderScrollbarListenersMap;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="MinimumViewportWidth">

    @Override
    public Int32Attribute getMinimumViewportWidthAttribute() {
        assert checkIsObjectManagerThread();
        // An Int32Attribute handle; events for this property carry boxed Integer values.
        return new Int32Attribute(this,
                getDefinition().getMinimumViewportWidthAttributeDefinition());
    }

    @Override
    public int getMinimumViewportWidth() {
        assert checkIsObjectManagerThread();
        return mMinimumViewportWidth;
    }

    @Override
    public void setMinimumViewportWidth(int value) {
        assert checkIsObjectManagerThread();
        // The clamp bounds are the int extremes, so every int, for example -5 or 0, reaches
        // doSetMinimumViewportWidth unchanged; negative widths are not rejected here.
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetMinimumViewportWidth(_validValue);
    }

    /** property setter implementation */
    protected void doSetMinimumViewportWidth(int value) {
        // These range assertions hold for every int value.
        assert ScrollerWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert ScrollerWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Values are compared as primitives, so setting 120 twice fires once. The first change
        // from the default 0 to 120 fires (attribute, 120, 0).
        if (value != mMinimumViewportWidth) {
            int _oldValue = mMinimumViewportWidth;
            mMinimumViewportWidth = value;
            minimumViewportWidthChanged(_oldValue);
            if (gMinimumViewportWidthListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gMinimumViewportWidthListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getMinimumViewportWidthAttribute();
                    // Both value and _oldValue are autoboxed to Integer for the event.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook that receives the previous minimum width.
     */
    protected void minimumViewportWidthChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addMinimumViewportWidthListener(
            EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gMinimumViewportWidthListenersMap == null) {
            gMinimumViewportWidthListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners =
                gMinimumViewportWidthListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gMinimumViewportWidthListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeMinimumViewportWidthListener(
            EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(gMinimumViewportWidthListenersMap != null);
        if (gMinimumViewportWidthListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners =
                    gMinimumViewportWidthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gMinimumViewportWidthListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.
     */
    protected int mMinimumViewportWidth = 0;
    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<Integer>>
            gMinimumViewportWidthListenersMap;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="MinimumViewportHeight">

    @Override
    public Int32Attribute getMinimumViewportHeightAttribute() {
        assert checkIsObjectManagerThread();
        // Int32Attribute handle for the minimum height, rebuilt on each call.
        return new Int32Attribute(this,
                getDefinition().getMinimumViewportHeightAttributeDefinition());
    }

    @Override
    public int getMinimumViewportHeight() {
        assert checkIsObjectManagerThread();
        return mMinimumViewportHeight;
    }

    @Override
    public void setMinimumViewportHeight(int value) {
        assert checkIsObjectManagerThread();
        // As with the width, the int extremes leave every input unchanged, so for example 300
        // reaches the doSet method as 300.
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        doSetMinimumViewportHeight(_validValue);
    }

    /** property setter implementation */
    protected void doSetMinimumViewportHeight(int value) {
        assert ScrollerWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert ScrollerWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Only a different height is stored and announced; for example, going from 0 to 300 fires
        // (attribute, 300, 0) and a repeated 300 fires nothing.
        if (value != mMinimumViewportHeight) {
            int _oldValue = mMinimumViewportHeight;
            mMinimumViewportHeight = value;
            minimumViewportHeightChanged(_oldValue);
            if (gMinimumViewportHeightListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gMinimumViewportHeightListenersMap.get(this);
                if (_listeners != null) {
                    Int32Attribute _attribute = getMinimumViewportHeightAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook that receives the previous minimum height.
     */
    protected void minimumViewportHeightChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addMinimumViewportHeightListener(
            EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert ScrollerWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(!hasBeenDisposed());
        if (gMinimumViewportHeightListenersMap == null) {
            gMinimumViewportHeightListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> _listeners =
                gMinimumViewportHeightListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gMinimumViewportHeightListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void removeMinimumViewportHeightListener(
            EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert ScrollerWidgetsModule.check(gMinimumViewportHeightListenersMap != null);
        if (gMinimumViewportHeightListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners =
                    gMinimumViewportHeightListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0) {
                    gMinimumViewportHeightListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.
     */
    protected int mMinimumViewportHeight = 0;
    private static HashMap<ViewportWidgetBase, ValueChangedEventListenerList<Integer>>
            gMinimumViewportHeightListenersMap;

    //</editor-fold>

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Helpers">

    protected final void initViewportWidgetProperties(
            ScrollbarModel horizScrollbarModel,
            ScrollbarModel vertScrollbarModel) {
        // Writes both model fields directly and bypasses the doSet methods, so there is no parent
        // relationship, no descendantAdded call, no change hook and no listener event, whatever
        // the ownership. Both models must be non-null, and the method is final, so subclasses
        // cannot alter this path.
        assert ScrollerWidgetsModule.check(horizScrollbarModel != null);
        mHorizScrollbarModel = horizScrollbarModel;
        assert ScrollerWidgetsModule.check(vertScrollbarModel != null);
        mVertScrollbarModel = vertScrollbarModel;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Operations">

    @Override
    public Operation getZoomInOperation() {
        // Each call wraps the zoom-in operation definition with this widget in a new Operation
        // handle; the action itself is zoomIn, which each subclass implements.
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getZoomInOperationDefinition());
    }

    /**
     * Abstract: a concrete viewport decides what zooming in does, and this class keeps no zoom
     * state of its own.
     */
    @Override
    public abstract void zoomIn();

    @Override
    public Operation getZoomOutOperation() {
        // A fresh Operation handle for zooming out, paired with the subclass's zoomOut.
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getZoomOutOperationDefinition());
    }

    @Override
    public abstract void zoomOut();

    @Override
    public Operation getZoomToFitOperation() {
        // A fresh Operation handle for zoom-to-fit, paired with the subclass's zoomToFit.
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getZoomToFitOperationDefinition());
    }

    /**
     * Abstract; the subclass decides how content is fitted to the viewport.
     */
    @Override
    public abstract void zoomToFit();

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Invariants">

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no checks of its own, so this widget's invariants are whatever the parent widget
        // verifies; overriders should keep this super call.
        super.checkInvariant();
    }

    //</editor-fold>
}

/*
 * Holds the shared state and change logic of a border layout container with two gap sizes and five
 * child slots: top, bottom, left, right and center. Each gap setter clamps its input to the 16-bit
 * range before an inner doSet method stores it, runs an overridable hook and then notifies
 * listeners. Each slot setter sets the new child's parent link, calls descendantAdded, runs a hook
 * and notifies listeners, and only then detaches the previous child. Listeners live in class-wide
 * static maps keyed by the widget instance, so dispose must remove this instance from each map.
 * Every accessor asserts that it runs on the object manager thread.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.structure.iface.IBorderLayoutWidgetBase;

import java.util.HashMap;

/**
 * Abstract base; clone and getDefinition assume the concrete object is a BorderLayoutWidget with
 * the BorderLayoutWidgetClass definition.
 */
public abstract class BorderLayoutWidgetBase extends ContainerWidget implements IBorderLayoutWidgetBase {
    // Constructor
    protected BorderLayoutWidgetBase() {
    }

    /**
     * Sets no properties: both gaps start from their field initialisers and the five slots start
     * as null.
     */
    protected final void initBorderLayoutWidgetProperties() {
    }

    // Lifecycle management

    @Override
    public void dispose() {
        // Wrapped in assert, so the double-dispose check only runs when assertions are enabled.
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Deregister all listeners
        if (gVerticalGapListenersMap != null) {
            // The listener maps are static, so without these removals each map would keep this
            // disposed widget and its listeners reachable for as long as the class is loaded.
            gVerticalGapListenersMap.remove(this);
        }
        if (gHorizontalGapListenersMap != null) {
            gHorizontalGapListenersMap.remove(this);
        }
        if (gTopWidgetListenersMap != null) {
            gTopWidgetListenersMap.remove(this);
        }
        if (gBottomWidgetListenersMap != null) {
            gBottomWidgetListenersMap.remove(this);
        }
        if (gLeftWidgetListenersMap != null) {
            gLeftWidgetListenersMap.remove(this);
        }
        if (gRightWidgetListenersMap != null) {
            gRightWidgetListenersMap.remove(this);
        }
        if (gCenterWidgetListenersMap != null) {
            gCenterWidgetListenersMap.remove(this);
        }
        // The superclass dispose runs last, after this widget's listener entries are already gone.
        super.dispose();
    }

    @Override
    public BorderLayoutWidget clone() {
        // Copying is delegated to ObjectCloner; the cast throws ClassCastException for any
        // subclass that is not a BorderLayoutWidget.
        return new ObjectCloner().cloneObject((BorderLayoutWidget) this);
    }

    /**
     * Returns the single shared class definition, which supplies the attribute and relationship
     * definitions used by every getXxxAttribute and getXxxRelationship call below.
     */
    @Override
    public BorderLayoutWidgetClass<? extends BorderLayoutWidget> getDefinition() {
        return BorderLayoutWidgetClass.CLASS_DEFINITION;
    }

    // Property verticalGap

    protected short mVerticalGap = 2; // The property's value

    /**
     * Shared by every instance and created lazily by the first addVerticalGapListener call; no
     * shown code sets it back to null, so once created it stays for all instances.
     */
    private static HashMap<BorderLayoutWidgetBase, ValueChangedEventListenerList<Integer>>
            gVerticalGapListenersMap;

    @Override
    public Int32Attribute getVerticalGapAttribute() {
        assert checkIsObjectManagerThread();

        // Builds a new Int32Attribute wrapper on each call, pairing this widget with the vertical
        // gap definition; doSetVerticalGap uses it as the event source.
        return new Int32Attribute(this, getDefinition().getVerticalGapAttributeDefinition());
    }

    @Override
    public int getVerticalGap() {
        assert checkIsObjectManagerThread();
        return mVerticalGap;
    }

    /**
     * Clamps instead of rejecting out-of-range input. For example 40000 becomes max(40000, -32768)
     * = 40000, then min(40000, 32767) = 32767; -50000 becomes -32768; 12 passes through unchanged.
     */
    @Override
    public void setVerticalGap(int pValue) {
        assert checkIsObjectManagerThread();
        // Ensure value is within the valid range

        int _validValue = Math.max(pValue, -32768); // -32768
        // After both steps the value fits a short, which is what lets doSetVerticalGap store it in
        // mVerticalGap without loss.
        _validValue = Math.min(_validValue, 32767); // 32767

        doSetVerticalGap(_validValue);
    }

    /**
     * Callers must pass a value already in short range; only setVerticalGap clamps, and the
     * asserts here are the only range check.
     */
    protected void doSetVerticalGap(int pValue) {
        assert StructureWidgetsModule.check(pValue >= -32768); // -32768
        assert StructureWidgetsModule.check(pValue <= 32767); // 32767
        assert checkIsObjectManagerThread();

        // Set the the new value and store the old one
        if (pValue != this.mVerticalGap) {
            // The old value is captured before the assignment so both the hook and the listeners
            // receive it.
            final int _oldValue = this.mVerticalGap;
            // The narrowing cast leaves the value unchanged because it lies within -32768 to
            // 32767.
            this.mVerticalGap = (short) pValue;

            // The hook runs after the field is updated and before listeners are notified, so an
            // override sees the new value through getVerticalGap and the old one as its argument.
            verticalGapChanged(_oldValue);

            // Notify listeners (if any)
            if (gVerticalGapListenersMap != null) {
                // A widget with no registered listeners has no map entry, so the lookup returns
                // null and no event is built.
                final ValueChangedEventListenerList<Integer> _listeners = gVerticalGapListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute wrapper is created only when there is someone to notify.
                    final Int32Attribute _attribute = getVerticalGapAttribute();
                    // pValue equals the freshly stored mVerticalGap here; it is autoboxed to
                    // Integer together with the old value.
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    /**
     * Empty extension point for subclasses; it is only called when the stored value actually
     * changes.
     */
    protected void verticalGapChanged(int pOldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Listeners may only be added before dispose, since dispose removes this widget's entry and a
     * later add would create a new one.
     */
    @Override
    public void addVerticalGapListener(EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Initialize the listeners map if it doesn't yet exist
        if (gVerticalGapListenersMap == null) {
            // Lazy creation means widgets whose gaps are never observed cost no map at all.
            gVerticalGapListenersMap = new HashMap<>();
        }

        // Get or create the listener list for this object from the listeners map
        ValueChangedEventListenerList<Integer> _listeners = gVerticalGapListenersMap.get(this);
        // The list is created on the first add for this widget and reused by later adds.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gVerticalGapListenersMap.put(this, _listeners);
        }

        // Add the listener
        _listeners.addListener(pListener);
    }

    /**
     * Removing from a widget that never had a listener finds no list and does nothing when
     * assertions are off.
     */
    @Override
    public void removeVerticalGapListener(EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert checkIsObjectManagerThread();
        // Asserts that some listener was added at least once on any instance of this class, since
        // the map is shared.
        assert StructureWidgetsModule.check(gVerticalGapListenersMap != null);

        if (gVerticalGapListenersMap != null) {

            final ValueChangedEventListenerList<Integer> _listeners = gVerticalGapListenersMap.get(this);
            if (_listeners != null) {

                // Remove the listener
                _listeners.removeListener(pListener);

                // If there are no more listeners, remove it from the listeners map
                if (_listeners.getListenerCount() == 0) {
                    // Dropping the emptied list keeps the static map from holding on to this
                    // widget after its last listener is gone.
                    gVerticalGapListenersMap.remove(this);
                }
            }
        }
    }

    // Property horizontalGap

    protected short mHorizontalGap = 2; // The property's value

    /**
     * Same lazily created, class-wide layout as the vertical gap map, keyed by widget instance.
     */
    private static HashMap<BorderLayoutWidgetBase, ValueChangedEventListenerList<Integer>>
            gHorizontalGapListenersMap;

    @Override
    public Int32Attribute getHorizontalGapAttribute() {
        assert checkIsObjectManagerThread();

        // Returns a new wrapper per call, tied to the horizontal gap definition.
        return new Int32Attribute(this, getDefinition().getHorizontalGapAttributeDefinition());
    }

    @Override
    public int getHorizontalGap() {
        assert checkIsObjectManagerThread();
        return mHorizontalGap;
    }

    /**
     * Clamps exactly like setVerticalGap: 70000 is stored as 32767, -40000 as -32768.
     */
    @Override
    public void setHorizontalGap(int pValue) {
        assert checkIsObjectManagerThread();
        // Ensure value is within the valid range

        int _validValue = Math.max(pValue, -32768); // -32768
        _validValue = Math.min(_validValue, 32767); // 32767

        doSetHorizontalGap(_validValue);
    }

    /**
     * Only setHorizontalGap clamps; direct callers must keep pValue within short range themselves.
     */
    protected void doSetHorizontalGap(int pValue) {
        assert StructureWidgetsModule.check(pValue >= -32768); // -32768
        assert StructureWidgetsModule.check(pValue <= 32767); // 32767
        assert checkIsObjectManagerThread();

        // Set the the new value and store the old one
        if (pValue != this.mHorizontalGap) {
            // Captured before the assignment so both the hook and the listeners get the previous
            // value.
            final int _oldValue = this.mHorizontalGap;
            this.mHorizontalGap = (short) pValue;

            // Like the vertical gap, the hook runs before any listener is notified.
            horizontalGapChanged(_oldValue);

            // Notify listeners (if any)
            if (gHorizontalGapListenersMap != null) {
                final ValueChangedEventListenerList<Integer> _listeners = gHorizontalGapListenersMap.get(this);
                if (_listeners != null) {
                    final Int32Attribute _attribute = getHorizontalGapAttribute();
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    /**
     * Empty extension point, reached only on a real change of the horizontal gap.
     */
    protected void horizontalGapChanged(int pOldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Same get-or-create steps as addVerticalGapListener, using the horizontal gap map.
     */
    @Override
    public void addHorizontalGapListener(EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Initialize the listeners map if it doesn't yet exist
        if (gHorizontalGapListenersMap == null) {
            gHorizontalGapListenersMap = new HashMap<>();
        }

        // Get or create the listener list for this object from the listeners map
        ValueChangedEventListenerList<Integer> _listeners = gHorizontalGapListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gHorizontalGapListenersMap.put(this, _listeners);
        }

        // Add the listener
        _listeners.addListener(pListener);
    }

    /**
     * Unlike the widget-slot removers, this one does not assert that pListener is non-null.
     */
    @Override
    public void removeHorizontalGapListener(EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gHorizontalGapListenersMap != null);

        if (gHorizontalGapListenersMap != null) {

            final ValueChangedEventListenerList<Integer> _listeners = gHorizontalGapListenersMap.get(this);
            if (_listeners != null) {

                // Remove the listener
                _listeners.removeListener(pListener);

                // If there are no more listeners, remove it from the listeners map
                if (_listeners.getListenerCount() == 0) {
                    // The empty list is dropped so the shared map no longer refers to this widget.
                    gHorizontalGapListenersMap.remove(this);
                }
            }
        }
    }

    // Property topWidget

    protected Widget mTopWidget; // Holds the relationship's value

    /**
     * Holds listener lists typed on Widget, although the add and remove methods accept listeners
     * on IWidget events; raw casts bridge the two.
     */
    private static HashMap<BorderLayoutWidgetBase, ValueChangedEventListenerList<Widget>> gTopWidgetListenersMap;

    @Override
    public Widget getTopWidget() {
        assert checkIsObjectManagerThread();
        // Returns null when the top slot is empty, which is its initial state.
        return mTopWidget;
    }

    @Override
    public OneToOneRelationship<? extends Widget> getTopWidgetRelationship() {
        assert checkIsObjectManagerThread();

        // Creates a new relationship wrapper on each call; the same definition is passed to the
        // child's setParentRelationship.
        return new OneToOneRelationship<>(this, getDefinition().getTopWidgetRelationshipDefinition());
    }

    @Override
    public void setTopWidget(IWidget pValue) {
        assert checkIsObjectManagerThread();
        // The checked precondition is that pValue is a Widget or null; with assertions off,
        // another IWidget implementation fails at the cast below with ClassCastException.
        assert StructureWidgetsModule.check(pValue == null || pValue instanceof Widget);
        assert checkIsObjectManagerThread();

        // Accepts the interface type but stores the concrete Widget.
        doSetTopWidget((Widget) pValue);
    }

    /**
     * Keeps both ends of the one-to-one link in step: this widget's field and the child's parent
     * relationship.
     */
    protected void doSetTopWidget(Widget pValue) {
        assert pValue == null || pValue instanceof Widget;
        assert checkIsObjectManagerThread();

        // Change test: current A and new A gives no change; null and null gives none; A and null
        // counts as a change because, under the usual equals contract, A.equals(null) is false;
        // null and B is a change.
        if ((mTopWidget == null && pValue != null) || (mTopWidget != null && !mTopWidget.equals(pValue))) {

            // Set the relationship's new value and keep the old one
            final Widget _oldValue = mTopWidget;
            // The field is updated before the child is told about its parent, so code reached from
            // setParentRelationship already sees the new top widget.
            mTopWidget = pValue;

            // Clearing the slot with null skips the parent link and descendantAdded; only the old
            // child is detached below.
            if (pValue != null) {
                // Set the other end's value

                pValue.setParentRelationship(getDefinition().getTopWidgetRelationshipDefinition(), this);

                // Called only for a non-null child, and only after its parent relationship names
                // this widget.
                descendantAdded(pValue);
            }

            // The hook receives the previous widget, which may be null; at this point the old
            // child's parent link has not yet been cleared.
            topWidgetChanged(_oldValue);

            // Notify listeners (if any)
            if (gTopWidgetListenersMap != null) {
                // Get the listeners list for the correct direction
                final ValueChangedEventListenerList<Widget> _listeners = gTopWidgetListenersMap.get(this);
                if (_listeners != null) {
                    // A raw OneToOneRelationship is built here so it can be passed as the event
                    // source alongside the Widget values.
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                            getDefinition().getTopWidgetRelationshipDefinition());
                    // Listeners get the new and old widgets while the old one still reports this
                    // widget as its parent.
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }

            // Detaching comes last, after the hook and listeners; it is skipped when the slot was
            // empty before.
            if (_oldValue != null) {
                // Remove old parent relationship
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty extension point, called only when the top slot actually changes.
     */
    protected void topWidgetChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * The raw cast below lets a listener typed on IWidget events be stored in a list typed on
     * Widget; the compiler cannot check this, so the cast is unchecked.
     */
    @Override
    public void addTopWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Initialize the listeners map if it doesn't yet exist
        if (gTopWidgetListenersMap == null) {
            // Created lazily, shared by all instances and keyed by this widget, as with the gap
            // maps.
            gTopWidgetListenersMap = new HashMap<>();
        }

        // Get or create the listener list for this object from the listeners map
        ValueChangedEventListenerList<Widget> _listeners = gTopWidgetListenersMap.get(this);
        // The first listener for this widget creates its list; later ones reuse it.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gTopWidgetListenersMap.put(this, _listeners);
        }

        // Add the listener
        _listeners.addListener((EventListener) pListener);
    }

    /**
     * The same raw cast as in addTopWidgetListener is needed so removal can match the stored
     * listener.
     */
    @Override
    public void removeTopWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        // Fails when assertions are on and no instance has ever registered a top widget listener.
        assert StructureWidgetsModule.check(gTopWidgetListenersMap != null);

        if (gTopWidgetListenersMap != null) {

            final ValueChangedEventListenerList<Widget> _listeners = gTopWidgetListenersMap.get(this);
            if (_listeners != null) {

                // Remove the listener
                _listeners.removeListener((EventListener) pListener);

                // If there are no more listeners, remove it from the listeners map
                if (_listeners.getListenerCount() == 0) {
                    // Removing the emptied list means a later notification finds no entry and
                    // builds no relationship object.
                    gTopWidgetListenersMap.remove(this);
                }
            }
        }
    }

    // Property bottomWidget

    protected Widget mBottomWidget; // Holds the relationship's value

    /**
     * Shared across instances like the other slot maps; dispose removes this widget's entry.
     */
    private static HashMap<BorderLayoutWidgetBase, ValueChangedEventListenerList<Widget>> gBottomWidgetListenersMap;

    @Override
    public Widget getBottomWidget() {
        assert checkIsObjectManagerThread();
        return mBottomWidget;
    }

    @Override
    public OneToOneRelationship<? extends Widget> getBottomWidgetRelationship() {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<>(this, getDefinition().getBottomWidgetRelationshipDefinition());
    }

    /**
     * Same precondition as setTopWidget: pValue must be a Widget or null, otherwise the cast
     * throws.
     */
    @Override
    public void setBottomWidget(IWidget pValue) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(pValue == null || pValue instanceof Widget);
        assert checkIsObjectManagerThread();

        doSetBottomWidget((Widget) pValue);
    }

    /**
     * Same ordering as doSetTopWidget, using the bottom relationship definition for the child's
     * parent link and for the event source.
     */
    protected void doSetBottomWidget(Widget pValue) {
        assert pValue == null || pValue instanceof Widget;
        assert checkIsObjectManagerThread();

        // Setting the same bottom widget again, or null over null, returns without calling the
        // hook or listeners.
        if ((mBottomWidget == null && pValue != null) || (mBottomWidget != null && !mBottomWidget.equals(pValue))) {

            // Set the relationship's new value and keep the old one
            final Widget _oldValue = mBottomWidget;
            mBottomWidget = pValue;

            if (pValue != null) {
                // Set the other end's value

                pValue.setParentRelationship(getDefinition().getBottomWidgetRelationshipDefinition(), this);

                // Only a non-null new child is reported through descendantAdded.
                descendantAdded(pValue);
            }

            // The hook sees the new widget in mBottomWidget and the old one as its argument.
            bottomWidgetChanged(_oldValue);

            // Notify listeners (if any)
            if (gBottomWidgetListenersMap != null) {
                // Get the listeners list for the correct direction
                final ValueChangedEventListenerList<Widget> _listeners = gBottomWidgetListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                            getDefinition().getBottomWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }

            // The old bottom child loses its parent link only after all notifications have run.
            if (_oldValue != null) {
                // Remove old parent relationship
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty extension point for subclasses, reached only on a real change.
     */
    protected void bottomWidgetChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adding requires a widget that has not been disposed, since dispose removes the map entry.
     */
    @Override
    public void addBottomWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Initialize the listeners map if it doesn't yet exist
        if (gBottomWidgetListenersMap == null) {
            gBottomWidgetListenersMap = new HashMap<>();
        }

        // Get or create the listener list for this object from the listeners map
        ValueChangedEventListenerList<Widget> _listeners = gBottomWidgetListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gBottomWidgetListenersMap.put(this, _listeners);
        }

        // Add the listener
        _listeners.addListener((EventListener) pListener);
    }

    /**
     * When assertions are off and no list exists for this widget, the call does nothing.
     */
    @Override
    public void removeBottomWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gBottomWidgetListenersMap != null);

        if (gBottomWidgetListenersMap != null) {

            final ValueChangedEventListenerList<Widget> _listeners = gBottomWidgetListenersMap.get(this);
            if (_listeners != null) {

                // Remove the listener
                _listeners.removeListener((EventListener) pListener);

                // If there are no more listeners, remove it from the listeners map
                if (_listeners.getListenerCount() == 0) {
                    gBottomWidgetListenersMap.remove(this);
                }
            }
        }
    }

    // Property leftWidget

    protected Widget mLeftWidget; // Holds the relationship's value

    /**
     * Class-wide, lazily created map from widget to its left slot listeners.
     */
    private static HashMap<BorderLayoutWidgetBase, ValueChangedEventListenerList<Widget>> gLeftWidgetListenersMap;

    @Override
    public Widget getLeftWidget() {
        assert checkIsObjectManagerThread();
        return mLeftWidget;
    }

    @Override
    public OneToOneRelationship<? extends Widget> getLeftWidgetRelationship() {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<>(this, getDefinition().getLeftWidgetRelationshipDefinition());
    }

    /**
     * Same precondition as the other slot setters: pValue must be a Widget or null, otherwise the
     * cast throws.
     */
    @Override
    public void setLeftWidget(IWidget pValue) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(pValue == null || pValue instanceof Widget);
        assert checkIsObjectManagerThread();

        doSetLeftWidget((Widget) pValue);
    }

    /**
     * Same ordering as the other slot setters: store, link the new child, descendantAdded, hook,
     * listeners, then detach the old child.
     */
    protected void doSetLeftWidget(Widget pValue) {
        assert pValue == null || pValue instanceof Widget;
        assert checkIsObjectManagerThread();

        // Replacing one left widget with a different one follows the change path even when both
        // are non-null, as long as equals reports them different.
        if ((mLeftWidget == null && pValue != null) || (mLeftWidget != null && !mLeftWidget.equals(pValue))) {

            // Set the relationship's new value and keep the old one
            final Widget _oldValue = mLeftWidget;
            mLeftWidget = pValue;

            if (pValue != null) {
                // Set the other end's value

                pValue.setParentRelationship(getDefinition().getLeftWidgetRelationshipDefinition(), this);

                descendantAdded(pValue);
            }

            // Runs after the new child is linked, so an override can inspect it through
            // getLeftWidget.
            leftWidgetChanged(_oldValue);

            // Notify listeners (if any)
            if (gLeftWidgetListenersMap != null) {
                // Get the listeners list for the correct direction
                final ValueChangedEventListenerList<Widget> _listeners = gLeftWidgetListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                            getDefinition().getLeftWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }

            // Skipped when the left slot was empty before this change.
            if (_oldValue != null) {
                // Remove old parent relationship
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty extension point, called once for each real change of the left slot.
     */
    protected void leftWidgetChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Same get-or-create registration as the other slots, using the left widget map.
     */
    @Override
    public void addLeftWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Initialize the listeners map if it doesn't yet exist
        if (gLeftWidgetListenersMap == null) {
            gLeftWidgetListenersMap = new HashMap<>();
        }

        // Get or create the listener list for this object from the listeners map
        ValueChangedEventListenerList<Widget> _listeners = gLeftWidgetListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gLeftWidgetListenersMap.put(this, _listeners);
        }

        // Add the listener
        _listeners.addListener((EventListener) pListener);
    }

    /**
     * Removal leaves other widgets' left listeners untouched because the list is looked up by this
     * instance.
     */
    @Override
    public void removeLeftWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gLeftWidgetListenersMap != null);

        if (gLeftWidgetListenersMap != null) {

            final ValueChangedEventListenerList<Widget> _listeners = gLeftWidgetListenersMap.get(this);
            if (_listeners != null) {

                // Remove the listener
                _listeners.removeListener((EventListener) pListener);

                // If there are no more listeners, remove it from the listeners map
                if (_listeners.getListenerCount() == 0) {
                    // Once this widget has no left listeners, it no longer appears in the shared
                    // map.
                    gLeftWidgetListenersMap.remove(this);
                }
            }
        }
    }

    // Property rightWidget

    protected Widget mRightWidget; // Holds the relationship's value

    /**
     * Class-wide map from each widget to its right slot listeners, created on first use.
     */
    private static HashMap<BorderLayoutWidgetBase, ValueChangedEventListenerList<Widget>> gRightWidgetListenersMap;

    @Override
    public Widget getRightWidget() {
        assert checkIsObjectManagerThread();
        return mRightWidget;
    }

    @Override
    public OneToOneRelationship<? extends Widget> getRightWidgetRelationship() {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<>(this, getDefinition().getRightWidgetRelationshipDefinition());
    }

    /**
     * Same precondition as the other slot setters; a non-Widget IWidget fails at the cast when
     * assertions are off.
     */
    @Override
    public void setRightWidget(IWidget pValue) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(pValue == null || pValue instanceof Widget);
        assert checkIsObjectManagerThread();

        doSetRightWidget((Widget) pValue);
    }

    /**
     * Uses the right relationship definition for both the child's parent link and the event
     * source.
     */
    protected void doSetRightWidget(Widget pValue) {
        assert pValue == null || pValue instanceof Widget;
        assert checkIsObjectManagerThread();

        // No events and no hook call when the right slot already holds an equal widget or both
        // values are null.
        if ((mRightWidget == null && pValue != null) || (mRightWidget != null && !mRightWidget.equals(pValue))) {

            // Set the relationship's new value and keep the old one
            final Widget _oldValue = mRightWidget;
            mRightWidget = pValue;

            if (pValue != null) {
                // Set the other end's value

                pValue.setParentRelationship(getDefinition().getRightWidgetRelationshipDefinition(), this);

                // Reached only when a non-null widget is placed in the right slot.
                descendantAdded(pValue);
            }

            rightWidgetChanged(_oldValue);

            // Notify listeners (if any)
            if (gRightWidgetListenersMap != null) {
                // Get the listeners list for the correct direction
                final ValueChangedEventListenerList<Widget> _listeners = gRightWidgetListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                            getDefinition().getRightWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }

            // The old right child is detached last, after the hook and listeners have seen it.
            if (_oldValue != null) {
                // Remove old parent relationship
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty extension point, reached only on a real change of the right slot.
     */
    protected void rightWidgetChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registration needs a non-null listener and a widget that has not been disposed.
     */
    @Override
    public void addRightWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Initialize the listeners map if it doesn't yet exist
        if (gRightWidgetListenersMap == null) {
            gRightWidgetListenersMap = new HashMap<>();
        }

        // Get or create the listener list for this object from the listeners map
        ValueChangedEventListenerList<Widget> _listeners = gRightWidgetListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gRightWidgetListenersMap.put(this, _listeners);
        }

        // Add the listener
        _listeners.addListener((EventListener) pListener);
    }

    /**
     * Same lookup and cleanup as the other slot removers, using the right widget map.
     */
    @Override
    public void removeRightWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gRightWidgetListenersMap != null);

        if (gRightWidgetListenersMap != null) {

            final ValueChangedEventListenerList<Widget> _listeners = gRightWidgetListenersMap.get(this);
            if (_listeners != null) {

                // Remove the listener
                _listeners.removeListener((EventListener) pListener);

                // If there are no more listeners, remove it from the listeners map
                if (_listeners.getListenerCount() == 0) {
                    gRightWidgetListenersMap.remove(this);
                }
            }
        }
    }

    // Property centerWidget

    protected Widget mCenterWidget; // Holds the relationship's value

    /**
     * Class-wide map from each widget to its center slot listeners, lazily created; dispose
     * removes this widget's entry.
     */
    private static HashMap<BorderLayoutWidgetBase, ValueChangedEventListenerList<Widget>> gCenterWidgetListenersMap;

    @Override
    public Widget getCenterWidget() {
        assert checkIsObjectManagerThread();
        return mCenterWidget;
    }

    @Override
    public OneToOneRelationship<? extends Widget> getCenterWidgetRelationship() {
        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<>(this, getDefinition().getCenterWidgetRelationshipDefinition());
    }

    /**
     * Same precondition as the other slot setters; the cast to Widget throws for any other
     * IWidget.
     */
    @Override
    public void setCenterWidget(IWidget pValue) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(pValue == null || pValue instanceof Widget);
        assert checkIsObjectManagerThread();

        doSetCenterWidget((Widget) pValue);
    }

    /**
     * The center slot follows the same sequence as the other four, with its own relationship
     * definition.
     */
    protected void doSetCenterWidget(Widget pValue) {
        assert pValue == null || pValue instanceof Widget;
        assert checkIsObjectManagerThread();

        // Change test as in doSetTopWidget: equal or both-null values return at once.
        if ((mCenterWidget == null && pValue != null) || (mCenterWidget != null && !mCenterWidget.equals(pValue))) {

            // Set the relationship's new value and keep the old one
            final Widget _oldValue = mCenterWidget;
            mCenterWidget = pValue;

            if (pValue != null) {
                // Set the other end's value

                pValue.setParentRelationship(getDefinition().getCenterWidgetRelationshipDefinition(), this);

                // The new center child is reported only after its parent relationship is set to
                // this widget.
                descendantAdded(pValue);
            }

            centerWidgetChanged(_oldValue);

            // Notify listeners (if any)
            if (gCenterWidgetListenersMap != null) {
                // Get the listeners list for the correct direction
                final ValueChangedEventListenerList<Widget> _listeners = gCenterWidgetListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                            getDefinition().getCenterWidgetRelationshipDefinition());
                    // The event carries a new relationship wrapper as source, with the new and old
                    // widgets either of which may be null.
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }

            // Clearing the old child's parent relationship comes after listeners, so they still
            // see the old link.
            if (_oldValue != null) {
                // Remove old parent relationship
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Empty extension point, called with the previous center widget.
     */
    protected void centerWidgetChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Listeners are keyed by this widget instance, so each border layout keeps its own center
     * listener list.
     */
    @Override
    public void addCenterWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Initialize the listeners map if it doesn't yet exist
        if (gCenterWidgetListenersMap == null) {
            gCenterWidgetListenersMap = new HashMap<>();
        }

        // Get or create the listener list for this object from the listeners map
        ValueChangedEventListenerList<Widget> _listeners = gCenterWidgetListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gCenterWidgetListenersMap.put(this, _listeners);
        }

        // Add the listener
        _listeners.addListener((EventListener) pListener);
    }

    /**
     * Removing a listener that was never added leaves the list unchanged; the list is dropped only
     * if it ends up empty.
     */
    @Override
    public void removeCenterWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gCenterWidgetListenersMap != null);

        if (gCenterWidgetListenersMap != null) {

            final ValueChangedEventListenerList<Widget> _listeners = gCenterWidgetListenersMap.get(this);
            if (_listeners != null) {

                // Remove the listener
                _listeners.removeListener((EventListener) pListener);

                // If there are no more listeners, remove it from the listeners map
                if (_listeners.getListenerCount() == 0) {
                    // After this removal, a later addCenterWidgetListener on this widget creates a
                    // new list.
                    gCenterWidgetListenersMap.remove(this);
                }
            }
        }
    }

    // Invariants

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Call checkInvariant() from ancestor class
        super.checkInvariant();
    }
}

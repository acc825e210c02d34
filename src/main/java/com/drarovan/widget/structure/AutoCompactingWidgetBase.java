/*
 * Keeps two properties for a widget, an is-horizontal flag and an active-child reference, and
 * tells listeners when either one changes. Each public setter calls its doSet method. The doSet
 * method skips equal values, stores the new value, calls an overridable change hook and then fires
 * listeners with the new and old values. Listener lists live in two static maps that every
 * instance shares, keyed by widget. A map is created on the first add to any instance, and an
 * entry leaves it when its last listener is removed or the widget is disposed. The getters,
 * setters and listener methods assert that they run on the object-manager thread.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.structure.iface.IAutoCompactingWidgetBase;

import java.util.HashMap;

public abstract class AutoCompactingWidgetBase
                 extends Widget
                 implements IAutoCompactingWidgetBase {

    protected AutoCompactingWidgetBase() {
        super();
    }

    protected final void initAutoCompactingWidgetProperties() {
    }

    /**
     * Removes this widget's entries from both static listener maps before the superclass disposal
     * runs. The maps hold each widget as a strong key, so without this step a disposed widget and
     * its listener lists would stay reachable from static state.
     */
    @Override
    public void dispose() {

        assert StructureWidgetsModule.check(!hasBeenDisposed());

        if (gIsHorizontalListenersMap != null) {
            gIsHorizontalListenersMap.remove(this);
        }

        if (gActiveChildListenersMap != null) {
            gActiveChildListenersMap.remove(this);
        }

        super.dispose();
    }

    /**
     * Clones through ObjectCloner after casting this to AutoCompactingWidget, so the call throws
     * ClassCastException on any other runtime subclass.
     */
    @Override
    public AutoCompactingWidget clone() {
        ObjectCloner cloner = new ObjectCloner();
        return cloner.cloneObject((AutoCompactingWidget) this);
    }

    @Override
    public AutoCompactingWidgetClass<? extends AutoCompactingWidget> getDefinition() {
        return AutoCompactingWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Builds a new BoolAttribute on every call, binding this widget to the is_horizontal
     * definition.
     */
    @Override
    public BoolAttribute getIsHorizontalAttribute() {

        assert checkIsObjectManagerThread();

        return new BoolAttribute(
                this,
                getDefinition().getIsHorizontalAttributeDefinition());
    }

    @Override
    public boolean isHorizontal() {

        assert checkIsObjectManagerThread();
        return mIsHorizontal;
    }

    @Override
    public void setIsHorizontal(boolean value) {

        assert checkIsObjectManagerThread();

        doSetIsHorizontal(value);
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it stores the value, calls
     * isHorizontalChanged with the old value and only then fires listeners, so they see the field
     * and any hook effects already applied. Example: going from true to false calls the hook with
     * true and fires (false, true).
     */
    protected void doSetIsHorizontal(boolean value) {

        assert checkIsObjectManagerThread();

        if (value != mIsHorizontal) {
            boolean oldValue = mIsHorizontal;
            mIsHorizontal = value;
            isHorizontalChanged(oldValue);

            // Listeners are looked up only when the map exists and holds a list for this widget.
            // When neither holds, no attribute object is built.
            if (gIsHorizontalListenersMap != null) {
                ValueChangedEventListenerList<Boolean> listeners =
                        gIsHorizontalListenersMap.get(this);

                if (listeners != null) {
                    BoolAttribute attribute = getIsHorizontalAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses. It runs after mIsHorizontal has changed and before any listener is
     * notified; the base version only checks the thread.
     */
    protected void isHorizontalChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert StructureWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();

        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // The shared map is created on the first listener added to any instance, and each widget's
        // list is created when that widget gets its first listener.
        if (gIsHorizontalListenersMap == null) {
            gIsHorizontalListenersMap = new HashMap<AutoCompactingWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }

        ValueChangedEventListenerList<Boolean> listeners =
                gIsHorizontalListenersMap.get(this);

        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Boolean>();
            gIsHorizontalListenersMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    @Override
    public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert checkIsObjectManagerThread();

        // With assertions enabled, this fails when no listener was ever added to any instance.
        // With assertions off, the null check below makes the call a no-op.
        assert StructureWidgetsModule.check(gIsHorizontalListenersMap != null);

        if (gIsHorizontalListenersMap != null) {
            ValueChangedEventListenerList<Boolean> listeners =
                    gIsHorizontalListenersMap.get(this);

            if (listeners != null) {
                listeners.removeListener(listener);

                // Drops a list once it is empty, so widgets without listeners leave no entry in
                // the shared map.
                if (listeners.getListenerCount() == 0) {
                    gIsHorizontalListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shared by all instances and keyed by widget. Entries are added by addIsHorizontalListener
     * and removed when emptied or on dispose.
     */
    private static HashMap<AutoCompactingWidgetBase, ValueChangedEventListenerList<Boolean>>
    gIsHorizontalListenersMap;

    /**
     * Defaults to true. AutoCompactingWidgetClass.initBoolAttributeValue writes this field
     * directly, which bypasses the hook and the listeners.
     */
    protected boolean mIsHorizontal = true;

    @Override
    public Widget getActiveChild() {

        assert checkIsObjectManagerThread();
        return mActiveChild;
    }

    @Override
    public OneToOneRelationship<? extends Widget> getActiveChildRelationship() {

        assert checkIsObjectManagerThread();

        return new OneToOneRelationship<>(
                this,
                getDefinition().getActiveChildRelationshipDefinition());
    }

    /**
     * Takes the interface type but requires a Widget or null, because the cast below throws
     * ClassCastException for any other IWidget.
     */
    protected void setActiveChild(IWidget value) {

        assert checkIsObjectManagerThread();

        assert StructureWidgetsModule.check(value == null || value instanceof Widget);

        assert checkIsObjectManagerThread();

        doSetActiveChild((Widget) value);
    }

    /**
     * A change is detected with equals, and null to null counts as no change. The steps run in
     * order: store the field, link the new child when ownership is STRONG, call
     * activeChildChanged, fire listeners with (new, old), and only then unlink the old child.
     * Because of that order, the hook and the listeners still see the old child attached.
     */
    protected void doSetActiveChild(Widget value) {

        assert (value == null || value instanceof Widget);
        assert checkIsObjectManagerThread();

        // For the SHARED ownership given in AutoCompactingWidgetClass's definition, this is false,
        // so both the parent linking and descendantAdded are skipped.
        final boolean isStrong =
                getDefinition().getActiveChildRelationshipDefinition().getOwnership() == Ownership.STRONG;

        if ((mActiveChild == null && value != null)
            || (mActiveChild != null && !mActiveChild.equals(value))) {

            Widget oldValue = mActiveChild;
            mActiveChild = value;

            if (value != null && isStrong) {
                value.setParentRelationship(
                        getDefinition().getActiveChildRelationshipDefinition(),
                        this);

                descendantAdded(value);
            }

            activeChildChanged(oldValue);

            if (gActiveChildListenersMap != null) {

                ValueChangedEventListenerList<Widget> listeners =
                        gActiveChildListenersMap.get(this);

                if (listeners != null) {
                    OneToOneRelationship relationship =
                            new OneToOneRelationship<>(
                                    this,
                                    getDefinition()
                                            .getActiveChildRelationshipDefinition());

                    listeners.fireValueChanged(relationship, value, oldValue);
                }
            }

            if (oldValue != null && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void activeChildChanged(Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addActiveChildListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {

        assert StructureWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        if (gActiveChildListenersMap == null) {
            gActiveChildListenersMap =
                    new HashMap<AutoCompactingWidgetBase, ValueChangedEventListenerList<Widget>>();
        }

        ValueChangedEventListenerList<Widget> listeners =
                gActiveChildListenersMap.get(this);

        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<Widget>();
            gActiveChildListenersMap.put(this, listeners);
        }

        // The raw cast passes a listener typed for IWidget events into a list typed for Widget
        // values.
        listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeActiveChildListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {

        assert StructureWidgetsModule.check(listener != null);

        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gActiveChildListenersMap != null);

        if (gActiveChildListenersMap != null) {
            ValueChangedEventListenerList<Widget> listeners =
                    gActiveChildListenersMap.get(this);

            if (listeners != null) {
                listeners.removeListener((EventListener) listener);

                if (listeners.getListenerCount() == 0) {
                    gActiveChildListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Works the same way as the is-horizontal map, but holds active-child listeners.
     */
    private static HashMap<AutoCompactingWidgetBase, ValueChangedEventListenerList<Widget>>
    gActiveChildListenersMap;

    protected Widget mActiveChild;

    /**
     * Adds no checks beyond the superclass invariant.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}

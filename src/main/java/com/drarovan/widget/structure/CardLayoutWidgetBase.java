package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.structure.iface.ICardLayoutWidgetBase;

/**
 * @see CardLayoutWidget
 */
public abstract class CardLayoutWidgetBase extends ContainerWidget implements ICardLayoutWidgetBase {
    /**
     * The list of listeners of the attribute activeChildIndex, 
     * or null if there are currently no such listeners.
     */
    protected ValueChangedEventListenerList<Integer> mActiveChildIndexListeners;

    /**
     * Constructor for subclasses.
     */
    protected CardLayoutWidgetBase() {}

    /**
     * Sets properties with default values not equal to their primitive default values.
     */
    protected final void initCardLayoutWidgetProperties() {}

    /**
     * The cast lets the cloner return the concrete CardLayoutWidget type.
     */
    @Override
    public CardLayoutWidget clone() {
        // clone object as a CardLayoutWidget to allow referencing the concrete class.
        return new ObjectCloner().cloneObject((CardLayoutWidget) this);
    }

    @Override
    public CardLayoutWidgetClass<? extends CardLayoutWidget> getDefinition() {
        return CardLayoutWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Returns a reference object for the attribute activeChildIndex.
     */
    @Override
    public Int32Attribute getActiveChildIndexAttribute() {
        assert checkIsObjectManagerThread();
        // Each call returns a new reference object, not a cached one.
        return new Int32Attribute(this, getDefinition().getActiveChildIndexAttributeDefinition());
    }

    /**
     * Returns the value of the attribute activeChildIndex.
     */
    @Override
    public int getActiveChildIndex() {
        assert checkIsObjectManagerThread();
        return mActiveChildIndex;
    }

    /**
     * Sets the value of the attribute activeChildIndex.
     */
    @Override
    public void setActiveChildIndex(int value) {
        assert checkIsObjectManagerThread();
        int _validValue = Math.max(value, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);
        this.doSetActiveChildIndex(_validValue);
    }

    /**
     * Sets the value of the attribute activeChildIndex.
     */
    protected void doSetActiveChildIndex(int value) {
        assert StructureWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert StructureWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        // Only real changes are stored. The change hook runs before the listeners, so subclasses
        // update first.
        if (value != mActiveChildIndex) {
            int _oldValue = mActiveChildIndex;
            mActiveChildIndex = value;
            this.activeChildIndexChanged(_oldValue);
            if (mActiveChildIndexListeners != null) {
                // The attribute reference is created only when listeners exist.
                Int32Attribute _attribute = this.getActiveChildIndexAttribute();
                mActiveChildIndexListeners.fireValueChanged(_attribute, value, _oldValue);
            }
        }
    }

    /**
     * Is called within {@linkplain #doSetActiveChildIndex(int)} if
     * the value of the attribute activeChildIndex has been changed.
     */
    protected void activeChildIndexChanged(@SuppressWarnings("unused") int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registers a listener with the attribute activeChildIndex.
     */
    @Override
    public void addActiveChildIndexListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        // The listener list is created lazily on first registration and stays null until then.
        if (mActiveChildIndexListeners == null) {
            mActiveChildIndexListeners = new ValueChangedEventListenerList<>();
        }
        mActiveChildIndexListeners.addListener(listener);
    }

    /**
     * Deregisters a listener from the attribute activeChildIndex.
     */
    @Override
    public void removeActiveChildIndexListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(mActiveChildIndexListeners != null);
        // The assertion reports removal without prior registration, but the null check still
        // guards when assertions are disabled.
        if (mActiveChildIndexListeners != null) {
            mActiveChildIndexListeners.removeListener(listener);
        }
    }

    protected int mActiveChildIndex = -1;

    /**
     * The list of listeners of the relationship activeChild, 
     * or null if there are currently no such listeners.
     */
    protected ValueChangedEventListenerList<Widget> mActiveChildListeners;

    /**
     * The current value of the relationship activeChild or null.
     */
    protected Widget mActiveChild;

    /**
     * Returns the value of the relationship activeChild or null.
     */
    @Override
    public Widget getActiveChild() {
        assert checkIsObjectManagerThread();
        return mActiveChild;
    }

    /**
     * Returns a reference object for the relationship activeChild.
     */
    @Override
    public OneToOneRelationship<? extends Widget> getActiveChildRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getActiveChildRelationshipDefinition());
    }

    /**
     * Sets the value of the relationship activeChild.
     */
    @Override
    public void setActiveChild(IWidget value) {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(value == null || value instanceof Widget);
        assert checkIsObjectManagerThread();
        this.doSetActiveChild((Widget) value);
    }

    /**
     * Sets the value of the relationship activeChild.
     */
    protected void doSetActiveChild(Widget value) {
        assert value == null || value instanceof Widget;
        assert checkIsObjectManagerThread();
        // Parent links are maintained only when the relationship is declared with strong
        // ownership.
        boolean _isStrong = getDefinition().getActiveChildRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Change detection uses equals, not identity. Null to null and equal values are ignored.
        if (mActiveChild == null && value != null || mActiveChild != null && !mActiveChild.equals(value)) {
            Widget _oldValue = mActiveChild;
            mActiveChild = value;
            // The new child is attached as a descendant before the hook and listeners run, so they
            // see it already parented.
            if (value != null && _isStrong) {
                value.setParentRelationship(getDefinition().getActiveChildRelationshipDefinition(), this);
                this.descendantAdded(value);
            }
            this.activeChildChanged(_oldValue);
            if (mActiveChildListeners != null) {
                OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                        getDefinition().getActiveChildRelationshipDefinition());
                mActiveChildListeners.fireValueChanged(_relationship, value, _oldValue);
            }
            // The old child's parent link is cleared only after listeners have fired, so they
            // still see it attached.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    /**
     * Is called within {@linkplain #doSetActiveChild(Widget)} if
     * the value of the relationship activeChild has been changed.
     */
    protected void activeChildChanged(@SuppressWarnings("unused") Widget oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registers a listener with the relationship activeChild.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void addActiveChildListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (mActiveChildListeners == null) {
            mActiveChildListeners = new ValueChangedEventListenerList<>();
        }
        // The double cast through Object bridges the interface's IWidget events to the list typed
        // on Widget events. This is unchecked.
        mActiveChildListeners.addListener((EventListener<? super ValueChangedEvent<Widget>>) (Object) listener);
    }

    /**
     * Deregisters a listener from the relationship activeChild.
     */
    @Override
    public void removeActiveChildListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // The assertion reports removal without prior registration, but the null check below still
        // guards when assertions are disabled.
        assert StructureWidgetsModule.check(mActiveChildListeners != null);
        if (mActiveChildListeners != null) {
            mActiveChildListeners.removeListener((EventListener) listener);
        }
    }

    /**
     * Returns a reference object for the operation showNextCard.
     */
    @Override
    public Operation getShowNextCardOperation() {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getShowNextCardOperationDefinition());
    }

    /**
     * Executes the operation showNextCard.
     */
    @Override
    public abstract void showNextCard();

    /**
     * Returns a reference object for the operation showPreviousCard.
     */
    @Override
    public Operation getShowPreviousCardOperation() {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getShowPreviousCardOperationDefinition());
    }

    /**
     * Executes the operation showPreviousCard.
     */
    @Override
    public abstract void showPreviousCard();

    /**
     * Returns a reference object for the operation showFirstCard.
     */
    @Override
    public Operation getShowFirstCardOperation() {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getShowFirstCardOperationDefinition());
    }

    /**
     * Executes the operation showFirstCard.
     */
    @Override
    public abstract void showFirstCard();

    /**
     * Returns a reference object for the operation showLastCard.
     */
    @Override
    public Operation getShowLastCardOperation() {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getShowLastCardOperationDefinition());
    }

    /**
     * Executes the operation showLastCard.
     */
    @Override
    public abstract void showLastCard();

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}

package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IBorderedCellWidgetBase;

import java.util.HashMap;

/**
 * Base for a cell widget with four int margins and an ignore-border-margins flag. Each property
 * has the same rules: reads and writes go through the object manager thread, a setter only acts
 * when the value changes, and listeners live in a static map shared by all instances and keyed by
 * instance.
 */
public abstract class BorderedCellWidgetBase extends ExpandableCellWidget implements IBorderedCellWidgetBase {
    protected BorderedCellWidgetBase() {
    }

    protected final void initBorderedCellWidgetProperties() {
    }

    @Override
    public void dispose() {
        // A second dispose trips this check. In any case the entries below are already gone by
        // then.
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        //
        // Delete all event listener maps.
        //
        if (gLeftMarginListenersMap != null) {
            // Without this, the static map would keep the disposed widget and its listeners alive
            // and would still hold them for any later lookup on this key.
            gLeftMarginListenersMap.remove(this);
        }
        if (gRightMarginListenersMap != null) {
            gRightMarginListenersMap.remove(this);
        }
        if (gTopMarginListenersMap != null) {
            gTopMarginListenersMap.remove(this);
        }
        if (gBottomMarginListenersMap != null) {
            gBottomMarginListenersMap.remove(this);
        }
        // The flag map holds Boolean lists, unlike the Integer lists of the four margin maps. It
        // is cleared the same way.
        if (gIgnoreBorderMarginsListenersMap != null) {
            gIgnoreBorderMarginsListenersMap.remove(this);
        }

        // The entries are removed before the superclass dispose, so no listener entry outlives the
        // instance.
        super.dispose();
    }

    @Override
    public BorderedCellWidget clone() {
        // The cast throws ClassCastException if the runtime object is not a BorderedCellWidget.
        // Every concrete subclass must therefore also be one.
        return new ObjectCloner().cloneObject((BorderedCellWidget) this);
    }

    @Override
    public BorderedCellWidgetClass<? extends BorderedCellWidget> getDefinition() {
        return BorderedCellWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Determines the left margin of the instance.
     **/
    @Override
    public Int32Attribute getLeftMarginAttribute() {
        assert checkIsObjectManagerThread();
        // This returns a new wrapper on each call, bound to this instance and the left margin
        // definition. Callers should not rely on getting the same object back.
        return new Int32Attribute(this, getDefinition().getLeftMarginAttributeDefinition());
    }

    /**
     * Determines the left margin of the instance.
     **/
    @Override
    public int getLeftMargin() {
        assert checkIsObjectManagerThread();
        return mLeftMargin;
    }

    /**
     * Determines the left margin of the instance.
     **/
    @Override
    public void setLeftMargin(int value) {
        assert checkIsObjectManagerThread();

        int _validValue = value;

        // Validate value range.
        _validValue = Math.max(_validValue, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        doSetLeftMargin(_validValue);
    }

    /**
     * The order here matters. The field is stored first, then the subclass hook runs, then the
     * listeners fire. Both the hook and the listeners therefore read the new value through the
     * getter, and they get the old value only as an argument. If the hook throws, the field is
     * already updated and no event is sent. Setting the current value does nothing: there is no
     * hook call and no event.
     */
    protected void doSetLeftMargin(int aValue) {
        assert BaseWidgetsModule.check(aValue >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(aValue <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // Update attribute and fire 'changed' event if the new value differs from the old value.
        if (aValue != mLeftMargin) {
            //
            // Update the value
            //
            int _oldValue = mLeftMargin;
            mLeftMargin = aValue;

            //
            // Notify subclass.
            //
            leftMarginChanged(_oldValue);

            //
            // Fire value changed event.
            //
            if (gLeftMarginListenersMap != null) {
                // A missing map or a missing entry means nobody is listening, so the attribute
                // wrapper is only built when there is someone to notify.
                ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
                if (_listeners != null) {
                    // Create attribute instance need for event.
                    Int32Attribute _attribute = getLeftMarginAttribute();

                    // Fire event.
                    _listeners.fireValueChanged(_attribute, aValue, _oldValue);
                }
            }
        }
    }

    /**
     * This function is called after the methode 'setLeftMargin'
     * has updated the left margin. Derived classes may override this function.
     **/
    protected void leftMarginChanged(int oldLeftMargin) {
        // This default hook does nothing. Overrides run before any listener is told of the change.
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Adding after dispose would create a map entry that nothing ever removes again.
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Get listener map from global data.
        if (gLeftMarginListenersMap == null) {
            // The map is created on first use, so instances that never get listeners cost nothing
            // here.
            gLeftMarginListenersMap = new HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Integer>>();
        }


        // Get listener list from map.
        ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
        // There is one list per instance. The first listener for this widget creates it.
        if (_listeners == null) {
            // Create new listener list.
            _listeners = new ValueChangedEventListenerList<Integer>();

            // Put listener list into map.
            gLeftMarginListenersMap.put(this, _listeners);
        }

        // Add listener to list.
        _listeners.addListener(listener);
    }

    @Override
    public void removeLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();

        // Grab listener map from global data.
        assert BaseWidgetsModule.check(gLeftMarginListenersMap != null);
        // The assertion only checks that some instance has added a listener for this property at
        // some point, because the map is shared. Without assertions, a remove before any add is a
        // no-op.
        if (gLeftMarginListenersMap != null) {

            // Find listener list inside map.
            ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap.get(this);
            if (_listeners != null) {
                // If this widget has no list, the call is a no-op. What happens with a listener
                // that was never added depends on ValueChangedEventListenerList.
                _listeners.removeListener(listener);

                // Empty lists are dropped, so the map only holds widgets that still have
                // listeners, and the next add starts a fresh list.
                if (_listeners.getListenerCount() == 0) {
                    // Listener list is empty => delete listener list from the map.
                    gLeftMarginListenersMap.remove(this);

                }
            }
        }
    }

    /**
     * Static and shared by every instance, keyed by the widget itself. It is created on the first
     * add and never set back to null. An entry keeps its widget reachable until dispose or the
     * last remove drops it. The plain HashMap has no locking, so every access must stay on the
     * object manager thread, as the assertions require.
     */
    private static HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Integer>> gLeftMarginListenersMap;
    /**
     * Every margin starts at 0. The setters only fire when the value differs from this.
     */
    protected int mLeftMargin = 0; // Default value

    /**
     * Determines the right margin of the instance.
     **/
    @Override
    public Int32Attribute getRightMarginAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getRightMarginAttributeDefinition());
    }

    /**
     * Determines the right margin of the instance.
     **/
    @Override
    public int getRightMargin() {
        assert checkIsObjectManagerThread();
        return mRightMargin;
    }

    /**
     * Determines the right margin of the instance.
     **/
    @Override
    public void setRightMargin(int value) {
        assert checkIsObjectManagerThread();

        int _validValue = value;

        // Validate value range.
        _validValue = Math.max(_validValue, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        doSetRightMargin(_validValue);
    }

    /**
     * This follows the same rules as doSetLeftMargin. The field changes first, then
     * rightMarginChanged runs, then the listeners fire, and an unchanged value does nothing.
     */
    protected void doSetRightMargin(int aValue) {
        assert BaseWidgetsModule.check(aValue >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(aValue <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // Update attribute and fire 'changed' event if the new value differs from the old value.
        if (aValue != mRightMargin) {
            //
            // Update the value
            //
            int _oldValue = mRightMargin;
            mRightMargin = aValue;

            //
            // Notify subclass.
            //
            rightMarginChanged(_oldValue);

            //
            // Fire value changed event.
            //
            if (gRightMarginListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
                if (_listeners != null) {
                    // Create attribute instance need for event.
                    Int32Attribute _attribute = getRightMarginAttribute();

                    // Fire event.
                    _listeners.fireValueChanged(_attribute, aValue, _oldValue);
                }
            }
        }
    }

    /**
     * This function is called after the methode 'setRightMargin'
     * has updated the right margin. Derived classes may override this function.
     **/
    protected void rightMarginChanged(int oldRightMargin) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Get listener map from global data.
        if (gRightMarginListenersMap == null) {
            // This map is separate from the left margin map. Listeners for one margin never see
            // changes to another.
            gRightMarginListenersMap = new HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Integer>>();
        }


        // Get listener list from map.
        ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
        if (_listeners == null) {
            // Create new listener list.
            _listeners = new ValueChangedEventListenerList<Integer>();

            // Put listener list into map.
            gRightMarginListenersMap.put(this, _listeners);
        }

        // Add listener to list.
        _listeners.addListener(listener);
    }

    @Override
    public void removeRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();

        // Grab listener map from global data.
        assert BaseWidgetsModule.check(gRightMarginListenersMap != null);
        if (gRightMarginListenersMap != null) {

            // Find listener list inside map.
            ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0) {
                    // Listener list is empty => delete listener list from the map.
                    gRightMarginListenersMap.remove(this);

                }
            }
        }
    }

    private static HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Integer>> gRightMarginListenersMap;
    protected int mRightMargin = 0; // Default value

    /**
     * Determines the top margin of the instance.
     **/
    @Override
    public Int32Attribute getTopMarginAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getTopMarginAttributeDefinition());
    }

    /**
     * Determines the top margin of the instance.
     **/
    @Override
    public int getTopMargin() {
        assert checkIsObjectManagerThread();
        return mTopMargin;
    }

    /**
     * Determines the top margin of the instance.
     **/
    @Override
    public void setTopMargin(int value) {
        assert checkIsObjectManagerThread();

        int _validValue = value;

        // Validate value range.
        _validValue = Math.max(_validValue, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        doSetTopMargin(_validValue);
    }

    /**
     * This follows the same rules as doSetLeftMargin. The field changes first, then
     * topMarginChanged runs, then the listeners fire, and an unchanged value does nothing.
     */
    protected void doSetTopMargin(int aValue) {
        assert BaseWidgetsModule.check(aValue >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(aValue <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // Update attribute and fire 'changed' event if the new value differs from the old value.
        if (aValue != mTopMargin) {
            //
            // Update the value
            //
            int _oldValue = mTopMargin;
            mTopMargin = aValue;

            //
            // Notify subclass.
            //
            topMarginChanged(_oldValue);

            //
            // Fire value changed event.
            //
            if (gTopMarginListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get(this);
                if (_listeners != null) {
                    // Create attribute instance need for event.
                    Int32Attribute _attribute = getTopMarginAttribute();

                    // Fire event.
                    _listeners.fireValueChanged(_attribute, aValue, _oldValue);
                }
            }
        }
    }

    /**
     * This function is called after the methode 'setTopMargin'
     * has updated the top margin. Derived classes may override this function.
     **/
    protected void topMarginChanged(int oldTopMargin) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTopMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Get listener map from global data.
        if (gTopMarginListenersMap == null) {
            gTopMarginListenersMap = new HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Integer>>();
        }


        // Get listener list from map.
        ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get(this);
        if (_listeners == null) {
            // Create new listener list.
            _listeners = new ValueChangedEventListenerList<Integer>();

            // Put listener list into map.
            gTopMarginListenersMap.put(this, _listeners);
        }

        // Add listener to list.
        _listeners.addListener(listener);
    }

    @Override
    public void removeTopMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();

        // Grab listener map from global data.
        assert BaseWidgetsModule.check(gTopMarginListenersMap != null);
        if (gTopMarginListenersMap != null) {

            // Find listener list inside map.
            ValueChangedEventListenerList<Integer> _listeners = gTopMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0) {
                    // Listener list is empty => delete listener list from the map.
                    gTopMarginListenersMap.remove(this);

                }
            }
        }
    }

    private static HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Integer>> gTopMarginListenersMap;
    protected int mTopMargin = 0; // Default value

    /**
     * Determines the bottom margin of the instance.
     **/
    @Override
    public Int32Attribute getBottomMarginAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getBottomMarginAttributeDefinition());
    }

    /**
     * Determines the bottom margin of the instance.
     **/
    @Override
    public int getBottomMargin() {
        assert checkIsObjectManagerThread();
        return mBottomMargin;
    }

    /**
     * Determines the bottom margin of the instance.
     **/
    @Override
    public void setBottomMargin(int value) {
        assert checkIsObjectManagerThread();

        int _validValue = value;

        // Validate value range.
        _validValue = Math.max(_validValue, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        doSetBottomMargin(_validValue);
    }

    /**
     * This follows the same rules as doSetLeftMargin. The field changes first, then
     * bottomMarginChanged runs, then the listeners fire, and an unchanged value does nothing.
     */
    protected void doSetBottomMargin(int aValue) {
        assert BaseWidgetsModule.check(aValue >= Integer.MIN_VALUE);
        assert BaseWidgetsModule.check(aValue <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // Update attribute and fire 'changed' event if the new value differs from the old value.
        if (aValue != mBottomMargin) {
            //
            // Update the value
            //
            int _oldValue = mBottomMargin;
            mBottomMargin = aValue;

            //
            // Notify subclass.
            //
            bottomMarginChanged(_oldValue);

            //
            // Fire value changed event.
            //
            if (gBottomMarginListenersMap != null) {
                ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get(this);
                if (_listeners != null) {
                    // Create attribute instance need for event.
                    Int32Attribute _attribute = getBottomMarginAttribute();

                    // Fire event.
                    _listeners.fireValueChanged(_attribute, aValue, _oldValue);
                }
            }
        }
    }

    /**
     * This function is called after the methode 'setBottomMargin'
     * has updated the bottom margin. Derived classes may override this function.
     **/
    protected void bottomMarginChanged(int oldBottomMargin) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addBottomMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Get listener map from global data.
        if (gBottomMarginListenersMap == null) {
            gBottomMarginListenersMap = new HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Integer>>();
        }


        // Get listener list from map.
        ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get(this);
        if (_listeners == null) {
            // Create new listener list.
            _listeners = new ValueChangedEventListenerList<Integer>();

            // Put listener list into map.
            gBottomMarginListenersMap.put(this, _listeners);
        }

        // Add listener to list.
        _listeners.addListener(listener);
    }

    @Override
    public void removeBottomMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert checkIsObjectManagerThread();

        // Grab listener map from global data.
        assert BaseWidgetsModule.check(gBottomMarginListenersMap != null);
        if (gBottomMarginListenersMap != null) {

            // Find listener list inside map.
            ValueChangedEventListenerList<Integer> _listeners = gBottomMarginListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0) {
                    // Listener list is empty => delete listener list from the map.
                    gBottomMarginListenersMap.remove(this);

                }
            }
        }
    }

    private static HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Integer>> gBottomMarginListenersMap;
    protected int mBottomMargin = 0; // Default value

    /**
     * Specifies whether the border margins of the instance are ignored.
     **/
    @Override
    public BoolAttribute getIgnoreBorderMarginsAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIgnoreBorderMarginsAttributeDefinition());
    }

    /**
     * Specifies whether the border margins of the instance are ignored.
     **/
    @Override
    public boolean getIgnoreBorderMargins() {
        assert checkIsObjectManagerThread();
        return mIgnoreBorderMargins;
    }

    /**
     * Specifies whether the border margins of the instance are ignored.
     **/
    @Override
    public void setIgnoreBorderMargins(boolean value) {
        assert checkIsObjectManagerThread();

        boolean _validValue = value;

        // A boolean has no range to check, so the value goes straight through.
        doSetIgnoreBorderMargins(_validValue);
    }

    /**
     * Only a real flip fires anything. For example, with the default true, calling
     * setIgnoreBorderMargins(true) leaves the hook and the listeners untouched, and the first
     * event comes only from a change to false.
     */
    protected void doSetIgnoreBorderMargins(boolean aValue) {
        assert checkIsObjectManagerThread();

        // Update attribute and fire 'changed' event if the new value differs from the old value.
        if (aValue != mIgnoreBorderMargins) {
            //
            // Update the value
            //
            boolean _oldValue = mIgnoreBorderMargins;
            mIgnoreBorderMargins = aValue;

            //
            // Notify subclass.
            //
            ignoreBorderMarginsChanged(_oldValue);

            //
            // Fire value changed event.
            //
            if (gIgnoreBorderMarginsListenersMap != null) {
                ValueChangedEventListenerList<Boolean> _listeners = gIgnoreBorderMarginsListenersMap.get(this);
                if (_listeners != null) {
                    // Create attribute instance need for event.
                    BoolAttribute _attribute = getIgnoreBorderMarginsAttribute();

                    // Fire event.
                    _listeners.fireValueChanged(_attribute, aValue, _oldValue);
                }
            }
        }
    }

    /**
     * This function is called after the methode 'setIgnoreBorderMargins'
     * has updated the ignoreBorderMargins status. Derived classes may override
     * this function.
     **/
    protected void ignoreBorderMarginsChanged(boolean oldIgnoreBorderMargins) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIgnoreBorderMarginsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Get listener map from global data.
        if (gIgnoreBorderMarginsListenersMap == null) {
            gIgnoreBorderMarginsListenersMap = new HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }


        // Get listener list from map.
        ValueChangedEventListenerList<Boolean> _listeners = gIgnoreBorderMarginsListenersMap.get(this);
        if (_listeners == null) {
            // Create new listener list.
            _listeners = new ValueChangedEventListenerList<Boolean>();

            // Put listener list into map.
            gIgnoreBorderMarginsListenersMap.put(this, _listeners);
        }

        // Add listener to list.
        _listeners.addListener(listener);
    }

    @Override
    public void removeIgnoreBorderMarginsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();

        // Grab listener map from global data.
        assert BaseWidgetsModule.check(gIgnoreBorderMarginsListenersMap != null);
        if (gIgnoreBorderMarginsListenersMap != null) {

            // Find listener list inside map.
            ValueChangedEventListenerList<Boolean> _listeners = gIgnoreBorderMarginsListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0) {
                    // Listener list is empty => delete listener list from the map.
                    gIgnoreBorderMarginsListenersMap.remove(this);

                }
            }
        }
    }

    private static HashMap<BorderedCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIgnoreBorderMarginsListenersMap;
    /**
     * Unlike the margins, this starts as true. A new instance therefore ignores its border margins
     * until this flag is cleared.
     */
    protected boolean mIgnoreBorderMargins = true; // Default value

    /**
     * This class adds no checks of its own. The margins may hold any int, including negative
     * values, and only the superclass invariants apply.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}

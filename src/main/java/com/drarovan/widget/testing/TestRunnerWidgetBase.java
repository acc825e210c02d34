package com.drarovan.widget.testing;

import com.drarovan.base.test.client.TestOrTestNode;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.testing.iface.ITestRunnerWidgetBase;

import java.util.HashMap;

/**
 * Widget base class for displaying and running a test suite.
 */
public abstract class TestRunnerWidgetBase extends CellWidget implements ITestRunnerWidgetBase {

    protected TestRunnerWidgetBase() {
        super();
    }


    protected final void initTestRunnerWidgetProperties() {

    }


    @Override
    public void dispose() {
        // A widget may be disposed only once. Its entries leave the three static listener maps
        // first. Those maps are keyed by the widget, so otherwise they would keep it and its
        // listeners reachable after disposal.
        assert TestingWidgetsModule.check(!hasBeenDisposed());

        // Each map stays null until a listener of its kind is first added on any widget, hence the
        // null checks.
        if (gIsTestRunningListenersMap != null)
            gIsTestRunningListenersMap.remove(this);

        if (gShouldAutoSelectFinishedTestsListenersMap != null)
            gShouldAutoSelectFinishedTestsListenersMap.remove(this);

        if (gSelectedTestListenersMap != null)
            gSelectedTestListenersMap.remove(this);

        // The parent is disposed only after this widget's listener entries are gone.
        super.dispose();
    }


    @Override
    public TestRunnerWidget clone() {
        // The cast requires the run-time object to be a TestRunnerWidget. Any other subclass of
        // this base makes it throw ClassCastException.
        return new ObjectCloner().cloneObject((TestRunnerWidget) this);
    }


    /**
     * Get the run-time class of the object; that is the TestRunnerWidget subclass that
     * inherited from this class and instantiated the object.
     */
    @Override
    public TestRunnerWidgetClass<? extends TestRunnerWidget> getDefinition() {
        // This always returns the shared TestRunnerWidgetClass definition, whatever the run-time
        // subclass. A subclass with a definition of its own has to override this.
        return TestRunnerWidgetClass.CLASS_DEFINITION;
    }


    /**
     *  Auto-generated attribute 'is_test_running':
     */
    @Override
    public BoolAttribute getIsTestRunningAttribute() {
        assert checkIsObjectManagerThread();

        // A new attribute handle is built on every call, pairing this widget with the shared
        // attribute definition.
        return new BoolAttribute(this, getDefinition().getIsTestRunningAttributeDefinition());
    }


    /**
     *  Auto-generated attribute 'is_test_running':
     *  <p>
     *  The attribute whether the test runner is running the test
     */
    @Override
    public boolean isTestRunning() {
        assert checkIsObjectManagerThread();

        return this.mIsTestRunning;
    }


    /**
     *  Auto-generated attribute 'is_test_running':
     *  <p>
     *  The attribute whether the test runner is running the test
     */
    @Override
    public void setIsTestRunning(boolean value) {
        assert checkIsObjectManagerThread();

        doSetIsTestRunning(value);
    }


    /**
     *  Does the actual change of the attribute value value without doing entry/exit
     *  checks. Only to be called from within setIsTestRunning().
     */
    protected void doSetIsTestRunning(boolean value) {
        assert checkIsObjectManagerThread();

        // Setting the current value again does nothing: neither the hook nor any listener is
        // called.
        if (value != mIsTestRunning) {
            final boolean _oldValue = this.mIsTestRunning;

            this.mIsTestRunning = value;

            // The field is already updated and the hook runs before the listeners, so both see the
            // new value.
            isTestRunningChanged(_oldValue);

            if (gIsTestRunningListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsTestRunningListenersMap.get(this);

                if (_listeners != null) {
                    // The attribute handle is only built when this widget has listeners to receive
                    // it.
                    final BoolAttribute _attribute = getIsTestRunningAttribute();

                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     *  DO NOT call this method directly. The method is meant to be overloaded as a hook for any
     *  derived classes. You can overload it in order to get to know when the attribute 'is_test_running'
     *  has changed. The method is called AFTER the attribute value has changed so in here you can
     *  just query the attribute value as usual.
     *  <p>
     *  @param oldValue  The old value before the attribute changed. This is only for information and can
     *                   generally be ignored as you should find out the new value using the attribute
     *                   directly if you need it.
     */
    protected void isTestRunningChanged(boolean oldValue) {
        // The default hook only checks the thread, so overrides do not need to call it.
        assert checkIsObjectManagerThread();
    }

    /**
     *  Register a value changed event listener that gets called whenever the attribute value has changed.
     *  The attribute 'is_test_running' will inform you about any changes via an event
     *  ValueChangedEvent<Boolean> in this case.
     *  <p>
     *  NOTE: Keep in mind that, as it is typical for observer mechanism in general, you need to make
     *  sure that you remove any event listener that refers to some outer context if that object is no
     *  longer needed.
     */
    @Override
    public void addIsTestRunningListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert TestingWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(!hasBeenDisposed());

        // One map serves all instances and is created lazily. It is a plain HashMap, so every
        // access relies on staying on the object-manager thread, which the assertions check only
        // when enabled.
        if (gIsTestRunningListenersMap == null)
            gIsTestRunningListenersMap = new HashMap<TestRunnerWidgetBase,ValueChangedEventListenerList<Boolean>>();

        ValueChangedEventListenerList<Boolean> _listeners = gIsTestRunningListenersMap.get(this);

        // Each widget gets its own listener list, created together with its first listener.
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();

            gIsTestRunningListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }


    /**
     *  Deregister a value change event listener that was previously added.
     */
    @Override
    public void removeIsTestRunningListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any listener of this kind was ever added trips this assertion. With
        // assertions disabled the call then does nothing.
        assert TestingWidgetsModule.check(gIsTestRunningListenersMap != null);

        if (gIsTestRunningListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsTestRunningListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener(listener);

                // An empty list is dropped so the static map no longer holds this widget once its
                // last listener is gone.
                if (_listeners.getListenerCount() == 0)
                    gIsTestRunningListenersMap.remove(this);
            }
        }
    }

    /**
     *  The member value for the attribute 'is_test_running'.
     */
    protected boolean mIsTestRunning = false;

    /**
     *  The static map that contains all event listeners for is_test_running attribute.
     */
    private static HashMap<TestRunnerWidgetBase, ValueChangedEventListenerList<Boolean>> gIsTestRunningListenersMap;

    //  Auto-generated boolean attribute 'shouldAutoSelectFinishedTests':

    /**
     *  Auto-generated attribute 'should_auto_select_finished_tests':
     */
    @Override
    public BoolAttribute getShouldAutoSelectFinishedTestsAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition().getShouldAutoSelectFinishedTestsAttributeDefinition());
    }


    /**
     *  Auto-generated attribute 'should_auto_select_finished_tests':
     *  <p>
     *  The attribute whether the test runner enables auto selection of tests
     */
    @Override
    public boolean shouldAutoSelectFinishedTests() {
        assert checkIsObjectManagerThread();

        return this.mShouldAutoSelectFinishedTests;
    }


    /**
     *  Auto-generated attribute 'should_auto_select_finished_tests':
     *  <p>
     *  The attribute whether the test runner enables auto selection of tests
     */
    @Override
    public void setShouldAutoSelectFinishedTests(boolean value) {
        assert checkIsObjectManagerThread();

        doSetShouldAutoSelectFinishedTests(value);
    }


    /**
     *  Does the actual change of the attribute value value without doing entry/exit
     *  checks. Only to be called from within setShouldAutoSelectFinishedTests().
     */
    protected void doSetShouldAutoSelectFinishedTests(boolean value) {
        assert checkIsObjectManagerThread();

        // This follows the same rules as for is_test_running: an unchanged value is ignored, and
        // the hook runs before the listeners.
        if (value != mShouldAutoSelectFinishedTests) {
            final boolean _oldValue = this.mShouldAutoSelectFinishedTests;

            this.mShouldAutoSelectFinishedTests = value;

            shouldAutoSelectFinishedTestsChanged(_oldValue);

            if (gShouldAutoSelectFinishedTestsListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShouldAutoSelectFinishedTestsListenersMap.get(this);

                if (_listeners != null) {
                    final BoolAttribute _attribute = getShouldAutoSelectFinishedTestsAttribute();

                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     *  DO NOT call this method directly. The method is meant to be overloaded as a hook for any
     *  derived classes. You can overload it in order to get to know when the attribute 'should_auto_select_finished_tests'
     *  has changed. The method is called AFTER the attribute value has changed so in here you can
     *  just query the attribute value as usual.
     *  <p>
     *  @param oldValue  The old value before the attribute changed. This is only for information and can
     *                   generally be ignored as you should find out the new value using the attribute
     *                   directly if you need it.
     */
    protected void shouldAutoSelectFinishedTestsChanged(boolean oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     *  Register a value changed event listener that gets called whenever the attribute value has changed.
     *  The attribute 'should_auto_select_finished_tests' will inform you about any changes via an event
     *  ValueChangedEvent<Boolean> in this case.
     *  <p>
     *  NOTE: Keep in mind that, as it is typical for observer mechanism in general, you need to make
     *  sure that you remove any event listener that refers to some outer context if that object is no
     *  longer needed.
     */
    @Override
    public void addShouldAutoSelectFinishedTestsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert TestingWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(!hasBeenDisposed());

        if (gShouldAutoSelectFinishedTestsListenersMap == null)
            gShouldAutoSelectFinishedTestsListenersMap = new HashMap<TestRunnerWidgetBase,ValueChangedEventListenerList<Boolean>>();

        ValueChangedEventListenerList<Boolean> _listeners = gShouldAutoSelectFinishedTestsListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();

            gShouldAutoSelectFinishedTestsListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }


    /**
     *  Deregister a value change event listener that was previously added.
     */
    @Override
    public void removeShouldAutoSelectFinishedTestsListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(gShouldAutoSelectFinishedTestsListenersMap != null);

        if (gShouldAutoSelectFinishedTestsListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldAutoSelectFinishedTestsListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0)
                    gShouldAutoSelectFinishedTestsListenersMap.remove(this);
            }
        }
    }

    /**
     *  The member value for the attribute 'should_auto_select_finished_tests'.
     */
    protected boolean mShouldAutoSelectFinishedTests = true;

    /**
     *  The static map that contains all event listeners for should_auto_select_finished_tests attribute.
     */
    private static HashMap<TestRunnerWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldAutoSelectFinishedTestsListenersMap;

    //  Auto-generated Any attribute 'selectedTest':

    /**
     *  Auto-generated attribute 'selected_test':
     */
    @Override
    public AnyAttribute getSelectedTestAttribute() {
        assert checkIsObjectManagerThread();

        return new AnyAttribute(this, getDefinition().getSelectedTestAttributeDefinition());
    }


    /**
     *  Auto-generated attribute 'selected_test':
     *  <p>
     *  The test node selected by the runner
     */
    @Override
    public TestOrTestNode getSelectedTest() {
        assert checkIsObjectManagerThread();

        return this.mSelectedTest;
    }


    /**
     *  Auto-generated attribute 'selected_test':
     *  <p>
     *  The test node selected by the runner
     */
    @Override
    public void setSelectedTest(TestOrTestNode value) {
        assert checkIsObjectManagerThread();

        doSetSelectedTest(value);
    }


    /**
     *  Does the actual change of the attribute value value without doing entry/exit
     *  checks. Only to be called from within setSelectedTest().
     */
    protected void doSetSelectedTest(TestOrTestNode value) {
        assert checkIsObjectManagerThread();

        // This is a null-aware inequality. Null to null changes nothing. A value equal by equals()
        // to the current one is neither stored nor reported, even if it is a different object.
        // Going from a test to null does count as a change.
        if ((this.mSelectedTest == null && value != null) || (this.mSelectedTest != null && !this.mSelectedTest.equals(value))) {
            final TestOrTestNode _oldValue = this.mSelectedTest;

            this.mSelectedTest = value;

            selectedTestChanged(_oldValue);

            if (gSelectedTestListenersMap != null) {
                // The list is typed Object because selected_test is an Any attribute. Listeners
                // receive the new and old TestOrTestNode as plain objects.
                final ValueChangedEventListenerList<Object> _listeners = gSelectedTestListenersMap.get(this);

                if (_listeners != null) {
                    final AnyAttribute _attribute = getSelectedTestAttribute();

                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     *  DO NOT call this method directly. The method is meant to be overloaded as a hook for any
     *  derived classes. You can overload it in order to get to know when the attribute 'selected_test'
     *  has changed. The method is called AFTER the attribute value has changed so in here you can
     *  just query the attribute value as usual.
     *  <p>
     *  @param oldValue  The old value before the attribute changed. This is only for information and can
     *                   generally be ignored as you should find out the new value using the attribute
     *                   directly if you need it.
     */
    protected void selectedTestChanged(TestOrTestNode oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     *  Register a value changed event listener that gets called whenever the attribute value has changed.
     *  The attribute 'selected_test' will inform you about any changes via an event
     *  ValueChangedEvent<Object> in this case.
     *  <p>
     *  NOTE: Keep in mind that, as it is typical for observer mechanism in general, you need to make
     *  sure that you remove any event listener that refers to some outer context if that object is no
     *  longer needed.
     */
    @Override
    public void addSelectedTestListener(EventListener<? super ValueChangedEvent<Object>> listener) {
        assert TestingWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(!hasBeenDisposed());

        if (gSelectedTestListenersMap == null)
            gSelectedTestListenersMap = new HashMap<TestRunnerWidgetBase,ValueChangedEventListenerList<Object>>();

        ValueChangedEventListenerList<Object> _listeners = gSelectedTestListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Object>();

            gSelectedTestListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }


    /**
     *  Deregister a value change event listener that was previously added.
     */
    @Override
    public void removeSelectedTestListener(EventListener<? super ValueChangedEvent<Object>> listener) {
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(gSelectedTestListenersMap != null);

        if (gSelectedTestListenersMap != null) {
            final ValueChangedEventListenerList<Object> _listeners = gSelectedTestListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener(listener);

                if (_listeners.getListenerCount() == 0)
                    gSelectedTestListenersMap.remove(this);
            }
        }
    }

    /**
     *  The member value for the attribute 'selected_test'.
     */
    protected TestOrTestNode mSelectedTest = null;

    /**
     *  The static map that contains all event listeners for selected_test attribute.
     */
    private static HashMap<TestRunnerWidgetBase, ValueChangedEventListenerList<Object>> gSelectedTestListenersMap;


    @Override
    public void checkInvariant() throws InvariantFailedException {
        // This class adds no invariants beyond those the parent checks.
        super.checkInvariant();
    }

}

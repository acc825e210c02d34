package com.drarovan.widget.testing;

import com.drarovan.base.test.client.TestOrTestNode;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 *  Metadata class for 'TestRunnerWidgetClass' subclass of CellWidget.
 */
public class TestRunnerWidgetClass<T extends TestRunnerWidget> extends CellWidgetClass<T>  {

    /**
     *  The name of the TestRunnerWidget subclass.
     */
    public static final String CLASS_NAME = "test_runner_widget";

    /**
     *  The fully qualified name of the TestRunnerWidget subclass.
     */
    public static final String FULL_CLASS_NAME = "testing_widgets.test_runner_widget";

    /**
     *  The globally unique identifier for the TestRunnerWidget subclass.
     */
    public static final int CLASS_ID = 2410;

    /**
     *  The single definition of the 'TestRunnerWidgetClass' subclass for use as
     *  run-time class identifier. For polymorphic access use the static CLASS_DEFINITION of the topmost
     *  class in the inheritance hierarchy, e.g. for Frame widget access Widget.CLASS_DEFINITION.
     */
    public static final TestRunnerWidgetClass<TestRunnerWidget> CLASS_DEFINITION = new TestRunnerWidgetClass<TestRunnerWidget>();


    /**
     *  The name of the attribute 'is_test_running'.
     */
    public static final String IS_TEST_RUNNING_ATTRIBUTE_NAME = "is_test_running";

    /**
     *  The globally unique identifier for the attribute 'is_test_running'.
     */
    public static final int IS_TEST_RUNNING_ATTRIBUTE_ID = 8492;

    /**
     *  The static instance of attribute definition accessed from within getIsTestRunningAttributeDefinition().
     */
    private static BoolAttributeDefinition IS_TEST_RUNNING_DEFINITION = null;

    /**
     *  The name of the attribute 'should_auto_select_finished_tests'.
     */
    public static final String SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_NAME = "should_auto_select_finished_tests";

    /**
     *  The globally unique identifier for the attribute 'should_auto_select_finished_tests'.
     */
    public static final int SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_ID = 9665;

    /**
     *  The static instance of attribute definition accessed from within getShouldAutoSelectFinishedTestsAttributeDefinition().
     */
    private static BoolAttributeDefinition SHOULD_AUTO_SELECT_FINISHED_TESTS_DEFINITION = null;

    /**
     *  The name of the attribute 'selected_test'.
     */
    public static final String SELECTED_TEST_ATTRIBUTE_NAME = "selected_test";

    /**
     *  The globally unique identifier for the attribute 'selected_test'.
     */
    public static final int SELECTED_TEST_ATTRIBUTE_ID = 9860;

    /**
     *  The static instance of attribute definition accessed from within getSelectedTestAttributeDefinition().
     */
    private static AnyAttributeDefinition SELECTED_TEST_DEFINITION = null;

    /**
     *  Private constructor invoked for initializing the singleton instance of this metadata class.
     */
    private TestRunnerWidgetClass() {
        // This is used only for the single CLASS_DEFINITION instance.
        super(CLASS_NAME, CLASS_ID);
    }


    /**
     * This is for definitions of subclasses, which supply their own name and id.
     */
    protected TestRunnerWidgetClass(String className, int classId) {
        super(className, classId);
    }


    @Override
    public void initParentClass() {
        // CellWidgetClass is the parent definition, matching CellWidget as the widget's
        // superclass.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }


    /**
     *  Perform the initialization of all attributes for this subclass.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Inherited members are added before this class's three attributes, so the list runs from
        // parent to child.
        super.doAddMembers(members);

        addMember(getIsTestRunningAttributeDefinition(), members);
        addMember(getShouldAutoSelectFinishedTestsAttributeDefinition(), members);
        addMember(getSelectedTestAttributeDefinition(), members);
    }

    /**
     *  If you overload add_invariants() then make sure you *ALWAYS* call the super classes's
     *  add_invariants() method to install all attribute invariants or they will not be
     *  obeyed during check_invariant(). Furthermore, make sure you also invoke add_invariants()
     *  if you derive directly from this class in order to also get your own class dependent
     *  invariants checked.
     */
    @Override
    public void addInvariants() {
        // No invariants are added here. The super call keeps the inherited ones in force.
        super.addInvariants();
    }

    /**
     *  Return the internal Java class for TestRunnerWidgetClass objects that will be
     *  instantiated directly by calling the widget allocate() method.
     */
    @Override
    public Class<? extends TestRunnerWidget> getJavaClass() {
        // This is always TestRunnerWidget, also for a subclass definition that does not override
        // it.
        return TestRunnerWidget.class;
    }

    /**
     *  Allocate a new concrete subclass of TestRunnerWidgetBase.
     */
    @Override
    protected TestRunnerWidget allocate() {
        // Field defaults apply here: false, true and null. Restored values are set through the
        // init...AttributeValue methods.
        return new TestRunnerWidget();
    }


    /*
     *  Definitions for all static attributes of the class:
     */

    /**
     *  Auto-generated definition for attribute 'is_test_running':
     *  <p>
     *  The attribute whether the test runner is running the test
     */
    public BoolAttributeDefinition getIsTestRunningAttributeDefinition() {
        // Allocate static attribute definition if not yet existing:
        if (IS_TEST_RUNNING_DEFINITION == null)
            IS_TEST_RUNNING_DEFINITION = new BoolAttributeDefinition(
                   IS_TEST_RUNNING_ATTRIBUTE_NAME,
                   IS_TEST_RUNNING_ATTRIBUTE_ID,
                   CLASS_DEFINITION,
                   false /* the default value*/,
                   394 /* the exit-group*/);

        // The definition is created on first request and shared by all instances. The check and
        // assignment above take no lock. The default of false passed in must agree with the
        // initial value of mIsTestRunning in TestRunnerWidgetBase.
        assert TestingWidgetsModule.check(IS_TEST_RUNNING_DEFINITION != null);

        return IS_TEST_RUNNING_DEFINITION;
    }

    /**
     *  Auto-generated definition for attribute 'should_auto_select_finished_tests':
     *  <p>
     *  The attribute whether the test runner enables auto selection of tests
     */
    public BoolAttributeDefinition getShouldAutoSelectFinishedTestsAttributeDefinition() {
        // Allocate static attribute definition if not yet existing:
        if (SHOULD_AUTO_SELECT_FINISHED_TESTS_DEFINITION == null)
            SHOULD_AUTO_SELECT_FINISHED_TESTS_DEFINITION = new BoolAttributeDefinition(
                   SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_NAME,
                   SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_ID,
                   CLASS_DEFINITION,
                   true /* the default value*/,
                   394 /* the exit-group*/);

        // The default of true here must agree with the initial value of
        // mShouldAutoSelectFinishedTests.
        assert TestingWidgetsModule.check(SHOULD_AUTO_SELECT_FINISHED_TESTS_DEFINITION != null);

        return SHOULD_AUTO_SELECT_FINISHED_TESTS_DEFINITION;
    }

    /**
     *  Auto-generated definition for attribute 'selected_test':
     *  <p>
     *  The test node selected by the runner
     */
    public AnyAttributeDefinition getSelectedTestAttributeDefinition() {
        // Allocate static attribute definition if not yet existing:
        if (SELECTED_TEST_DEFINITION == null)
            SELECTED_TEST_DEFINITION = new AnyAttributeDefinition(
                   SELECTED_TEST_ATTRIBUTE_NAME,
                   SELECTED_TEST_ATTRIBUTE_ID,
                   CLASS_DEFINITION,
                   394 /* the exit-group*/);

        // This Any definition takes no default, and the widget field starts as null. All three
        // attributes use the same exit-group number.
        assert TestingWidgetsModule.check(SELECTED_TEST_DEFINITION != null);

        return SELECTED_TEST_DEFINITION;
    }

    /*
     *  Operations for setting the initial value that is used in allocation
     *  of a new object (for use in deserialize() during restore of a stage):
     */

    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        assert TestingWidgetsModule.check(object != null);
        // An attribute id of 0 is rejected here and in every accessor below.
        assert TestingWidgetsModule.check(attributeId != 0);

        // Fields are written directly, with no equality check, no change hook and no listeners, as
        // fits setting state during deserialize.
        switch (attributeId) {

            case IS_TEST_RUNNING_ATTRIBUTE_ID: {
                object.mIsTestRunning = value;

                break;
            }

            case SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_ID: {
                object.mShouldAutoSelectFinishedTests = value;

                break;
            }

            default:
                // Ids not declared here, including inherited ones, go up to the parent definition.
                super.initBoolAttributeValue(object, attributeId, value);
        }
    }

    /*
     *  Operations for getting/setting attribute values in objects of the
     *  TestRunnerWidget class, its super-classes and all subclasses:
     *  <p>
     *  NOTE: These accessors must only be called from 'friend' classes like
     *         the TestRunnerWidget class. As a programmer of TestRunnerWidget you
     *         should dammed well know everything that can be called from
     *         a friend... even though it is not recommended.
     */

    /**
     *  Return the value of 'boolean' typed attribute with identifier 'attributeId'
     *  for the TestRunnerWidget object 'object' of this class.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        // The visible, shown and enabled flags are answered here through the widget's getters. Any
        // other id not listed goes to the parent.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                return object.isVisible();
            }

            case IS_SHOWN_ATTRIBUTE_ID: {
                return object.isShown();
            }

            case IS_ENABLED_ATTRIBUTE_ID: {
                return object.isEnabled();
            }

            case IS_TEST_RUNNING_ATTRIBUTE_ID: {
                return object.isTestRunning();
            }

            case SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_ID: {
                return object.shouldAutoSelectFinishedTests();
            }

            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    /**
     *  Set the value of an attribute with the unique identifier 'attributeId' of type 'boolean'
     *  in the object 'object' with the value 'value'.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        // This routes through the public setters. Of the visible, shown and enabled flags, only
        // visible and enabled have a case, so setting shown falls through to the parent.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.setIsVisible(value);

                break;
            }

            case IS_ENABLED_ATTRIBUTE_ID: {
                object.setIsEnabled(value);

                break;
            }

            case IS_TEST_RUNNING_ATTRIBUTE_ID: {
                object.setIsTestRunning(value);

                break;
            }

            case SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_ID: {
                object.setShouldAutoSelectFinishedTests(value);

                break;
            }

            default:
                super.setBoolAttributeValue(object, attributeId, value);
        }
    }

    /**
     *  Do the actual value change on  attribute with the unique attribute identifier 'attributeId'
     *  in the object 'object' to the new given value 'value' of type 'boolean'.
     *  <p>
     *  This method does not call any exit-group methods or before event handlers.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        // The doSet methods are called directly. is_visible and is_enabled have no case here and
        // go to the parent.
        switch (attributeId) {

            case IS_TEST_RUNNING_ATTRIBUTE_ID: {
                object.doSetIsTestRunning(value);

                break;
            }

            case SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_ID: {
                object.doSetShouldAutoSelectFinishedTests(value);

                break;
            }

            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
        }
    }

    /**
     *  Add a listener with identifier 'attributeId' of type 'boolean' to the object 'object'
     *  which will be notified whenever the state attribute has changed to a new value.
     */
    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        // Listener registration covers the visible, shown and enabled flags as well as this class's
        // two flags.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.addIsVisibleListener(listener);

                break;
            }

            case IS_SHOWN_ATTRIBUTE_ID: {
                object.addIsShownListener(listener);

                break;
            }

            case IS_ENABLED_ATTRIBUTE_ID: {
                object.addIsEnabledListener(listener);

                break;
            }

            case IS_TEST_RUNNING_ATTRIBUTE_ID: {
                object.addIsTestRunningListener(listener);

                break;
            }

            case SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_ID: {
                object.addShouldAutoSelectFinishedTestsListener(listener);

                break;
            }

            default:
                super.addBoolAttributeListener(object, attributeId, listener);
        }
    }

    /**
     *  Remove a listener with identifier 'attributeId' of type 'boolean' to the object 'object'.
     */
    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        // This mirrors addBoolAttributeListener case for case, so a listener can be removed under
        // every id it can be added under.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.removeIsVisibleListener(listener);

                break;
            }

            case IS_SHOWN_ATTRIBUTE_ID: {
                object.removeIsShownListener(listener);

                break;
            }

            case IS_ENABLED_ATTRIBUTE_ID: {
                object.removeIsEnabledListener(listener);

                break;
            }

            case IS_TEST_RUNNING_ATTRIBUTE_ID: {
                object.removeIsTestRunningListener(listener);

                break;
            }

            case SHOULD_AUTO_SELECT_FINISHED_TESTS_ATTRIBUTE_ID: {
                object.removeShouldAutoSelectFinishedTestsListener(listener);

                break;
            }

            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
        }
    }

    /*
     *  Operations for setting the initial value that is used in allocation
     *  of a new object (for use in deserialize() during restore of a stage):
     */

    @Override
    protected void initAnyAttributeValue(T object, int attributeId, Object value) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        switch (attributeId) {

            case SELECTED_TEST_ATTRIBUTE_ID: {
                // The cast lets null through but throws ClassCastException for a value that is not
                // a TestOrTestNode. The field is set with no hook or listener call.
                object.mSelectedTest = (TestOrTestNode) value;

                break;
            }

            default:
                super.initAnyAttributeValue(object, attributeId, value);
        }
    }

    /*
     *  Operations for getting/setting attribute values in objects of the
     *  TestRunnerWidget class, its super-classes and all subclasses:
     *  <p>
     *  NOTE: These accessors must only be called from 'friend' classes like
     *         the TestRunnerWidget class. As a programmer of TestRunnerWidget you
     *         should dammed well know everything that can be called from
     *         a friend... even though it is not recommended.
     */

    /**
     *  Return the value of 'Any' typed attribute with identifier 'attributeId'
     *  for the TestRunnerWidget object 'object' of this class.
     */
    @Override
    public Object getAnyAttributeValue(T object, int attributeId) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case SELECTED_TEST_ATTRIBUTE_ID: {
                return object.getSelectedTest();
            }

            default:
                return super.getAnyAttributeValue(object, attributeId);
        }
    }

    /**
     *  Set the value of an attribute with the unique identifier 'attributeId' of type 'Any'
     *  in the object 'object' with the value 'value'.
     */
    @Override
    public void setAnyAttributeValue(T object, int attributeId, Object value) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case SELECTED_TEST_ATTRIBUTE_ID: {
                // The same cast rule applies here. The change then goes through setSelectedTest
                // with its thread check and notifications.
                object.setSelectedTest((TestOrTestNode) value);

                break;
            }

            default:
                super.setAnyAttributeValue(object, attributeId, value);
        }
    }

    /**
     *  Do the actual value change on  attribute with the unique attribute identifier 'attributeId'
     *  in the object 'object' to the new given value 'value' of type 'Object'.
     *  <p>
     *  This method does not call any exit-group methods or before event handlers.
     */
    @Override
    public void doSetAnyAttributeValue(T object, int attributeId, Object value) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        switch (attributeId) {

            case SELECTED_TEST_ATTRIBUTE_ID: {
                // This bypasses setSelectedTest but still applies its change rule, hook and
                // listeners.
                object.doSetSelectedTest((TestOrTestNode) value);

                break;
            }

            default:
                super.doSetAnyAttributeValue(object, attributeId, value);
        }
    }

    /**
     *  Add a listener with identifier 'attributeId' of type 'Any' to the object 'object'
     *  which will be notified whenever the state attribute has changed to a new value.
     */
    @Override
    public void addAnyAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Object>> listener) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case SELECTED_TEST_ATTRIBUTE_ID: {
                // Only selected_test is an Any attribute in this class. Other ids go to the
                // parent.
                object.addSelectedTestListener(listener);

                break;
            }

            default:
                super.addAnyAttributeListener(object, attributeId, listener);
        }
    }

    /**
     *  Remove a listener with identifier 'attributeId' of type 'Any' to the object 'object'.
     */
    @Override
    public void removeAnyAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Object>> listener) {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case SELECTED_TEST_ATTRIBUTE_ID: {
                object.removeSelectedTestListener(listener);

                break;
            }

            default:
                super.removeAnyAttributeListener(object, attributeId, listener);
        }
    }

}

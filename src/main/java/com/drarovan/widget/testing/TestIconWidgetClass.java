/*
 * Describes the test icon widget type to the reflection model: its name and numeric id, its parent
 * class, the three boolean attributes it adds, and how to make instances. The singleton
 * CLASS_DEFINITION is what TestIconWidgetBase.getDefinition returns, and each attribute definition
 * is built on first request and then reused. Generic code reaches a widget's flags through the
 * id-keyed switch methods. These send known attribute ids to the widget's fields, getters, setters
 * or listener methods and pass every other id up to CellWidgetClass.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class TestIconWidgetClass<T extends TestIconWidget> extends CellWidgetClass<T> 
{
    public static final String CLASS_NAME = "test_icon_widget";
    /**
     * Evaluates to "testing_widgets.test_icon_widget".
     */
    public static final String FULL_CLASS_NAME = "testing_widgets." + CLASS_NAME;
    public static final int CLASS_ID = 2409;
    /**
     * Built during static initialization through the private constructor, and used as the owner of
     * every attribute definition below.
     */
    public static final TestIconWidgetClass<TestIconWidget> CLASS_DEFINITION = new TestIconWidgetClass<>();
    
    public static final String HAS_BEEN_RUN_ATTRIBUTE_NAME = "has_been_run";
    public static final int HAS_BEEN_RUN_ATTRIBUTE_ID = 8489;
    /**
     * Null until getHasBeenRunAttributeDefinition first runs; the passed and running definitions
     * follow the same lazy pattern.
     */
    private static BoolAttributeDefinition HAS_BEEN_RUN_DEFINITION = null;
    public static final String PASSED_ATTRIBUTE_NAME = "passed";
    public static final int PASSED_ATTRIBUTE_ID = 8490;
    private static BoolAttributeDefinition PASSED_DEFINITION = null;
    public static final String RUNNING_ATTRIBUTE_NAME = "running";
    public static final int RUNNING_ATTRIBUTE_ID = 8491;
    private static BoolAttributeDefinition RUNNING_DEFINITION = null;
    
    /**
     * Used only to build CLASS_DEFINITION; subclass definitions go through the protected
     * constructor with their own name and id.
     */
    private TestIconWidgetClass() 
    {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected TestIconWidgetClass(String unqualifiedClassName, int classId) 
    {
        super(unqualifiedClassName, classId);
    }
    
    @Override
    public void initParentClass() 
    {
        // Places this type under the cell widget class definition as its parent class.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) 
    {
        // Superclass members are added first, then the three flags in the order has_been_run,
        // passed, running.
        super.doAddMembers(members);
        addMember(getHasBeenRunAttributeDefinition(), members);
        addMember(getPassedAttributeDefinition(), members);
        addMember(getRunningAttributeDefinition(), members);
    }    
    
    @Override
    public void addInvariants() 
    {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends TestIconWidget> getJavaClass() 
    {
        return TestIconWidget.class;
    }
    
    @Override
    protected TestIconWidget allocate() 
    {
        // allocate uses the constructor directly while newInstance goes through
        // TestIconWidget.create; both yield a TestIconWidget, so a subclass definition inherits
        // that unless it overrides them.
        return new TestIconWidget();
    }
    
    @Override
    public boolean hasDefaultConstructor() 
    {
        return true;
    }
    
    @Override
    public TestIconWidget newInstance() 
    {
        return TestIconWidget.create();
    }
    public BoolAttributeDefinition getHasBeenRunAttributeDefinition() 
    {
        // The definition is created on the first call and cached in the static field, so later
        // calls return the same instance. Its owner is CLASS_DEFINITION even when the call is made
        // on a subclass definition.
        if (HAS_BEEN_RUN_DEFINITION == null)
        {
            HAS_BEEN_RUN_DEFINITION = new BoolAttributeDefinition(HAS_BEEN_RUN_ATTRIBUTE_NAME, HAS_BEEN_RUN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);            
        }
        assert TestingWidgetsModule.check(HAS_BEEN_RUN_DEFINITION != null);
        return HAS_BEEN_RUN_DEFINITION;
    }
    
    public BoolAttributeDefinition getPassedAttributeDefinition() 
    {
        if (PASSED_DEFINITION == null)
        {
            PASSED_DEFINITION = new BoolAttributeDefinition(PASSED_ATTRIBUTE_NAME, PASSED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);            
        }
        assert TestingWidgetsModule.check(PASSED_DEFINITION != null);
        return PASSED_DEFINITION;
    }
    
    public BoolAttributeDefinition getRunningAttributeDefinition() 
    {
        if (RUNNING_DEFINITION == null)
        {
            RUNNING_DEFINITION = new BoolAttributeDefinition(RUNNING_ATTRIBUTE_NAME, RUNNING_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);            
        }
        assert TestingWidgetsModule.check(RUNNING_DEFINITION != null);
        return RUNNING_DEFINITION;
    }
    
    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value)  
    {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);
        // Writes the widget's fields directly, so unlike setBoolAttributeValue no change hook runs
        // and no listener is notified. Id 0 fails the assertion, and ids other than the three
        // flags go to the superclass.
        switch (attributeId)
        {
            case HAS_BEEN_RUN_ATTRIBUTE_ID:
                object.mHasBeenRun = value;
                break;
            case PASSED_ATTRIBUTE_ID:
                object.mPassed = value;
                break;
            case RUNNING_ATTRIBUTE_ID:
                object.mRunning = value;
                break;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
        }    
    }
    
    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId)  
    {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);
        // Besides the three own flags, the visible, shown and enabled ids are answered here
        // through the widget's own accessors; any other id falls through to the superclass.
        switch (attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case HAS_BEEN_RUN_ATTRIBUTE_ID:
                return object.getHasBeenRun();
            case PASSED_ATTRIBUTE_ID:
                return object.getPassed();
            case RUNNING_ATTRIBUTE_ID:
                return object.getRunning();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }    
    }
    
    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value)  
    {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);
        // Goes through the public setters, which assert the object manager thread and fire
        // listeners only when the value actually changes.
        switch (attributeId)
        {
            // The shown flag has no case here, so setting it goes to the superclass.
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case HAS_BEEN_RUN_ATTRIBUTE_ID:
                object.setHasBeenRun(value);
                break;
            case PASSED_ATTRIBUTE_ID:
                object.setPassed(value);
                break;
            case RUNNING_ATTRIBUTE_ID:
                object.setRunning(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
        }    
    }
    
    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value)  
    {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);
        // Calls the protected doSet methods directly and handles only the three own flags, so
        // visible, shown and enabled ids are left to the superclass.
        switch (attributeId)
        {
            case HAS_BEEN_RUN_ATTRIBUTE_ID:
                object.doSetHasBeenRun(value);
                break;
            case PASSED_ATTRIBUTE_ID:
                object.doSetPassed(value);
                break;
            case RUNNING_ATTRIBUTE_ID:
                object.doSetRunning(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
        }    
    }
    
    @Override
    public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener)  
    {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);
        // Each id goes to the matching add method. For the three own flags, that records the
        // listener in TestIconWidgetBase's static per-widget maps.
        switch (attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            case HAS_BEEN_RUN_ATTRIBUTE_ID:
                object.addHasBeenRunListener(listener);
                break;
            case PASSED_ATTRIBUTE_ID:
                object.addPassedListener(listener);
                break;
            case RUNNING_ATTRIBUTE_ID:
                object.addRunningListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
        }
    }
    
    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener)  
    {
        assert TestingWidgetsModule.check(object != null);
        assert TestingWidgetsModule.check(attributeId != 0);
        // For the own flags, removing a widget's last listener for that flag also drops its entry
        // from the matching static map.
        switch (attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            case HAS_BEEN_RUN_ATTRIBUTE_ID:
                object.removeHasBeenRunListener(listener);
                break;
            case PASSED_ATTRIBUTE_ID:
                object.removePassedListener(listener);
                break;
            case RUNNING_ATTRIBUTE_ID:
                object.removeRunningListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
        }
    }
}

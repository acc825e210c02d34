/*
 * Reflection definition for the on/off LED widget: one shared CLASS_DEFINITION names the type,
 * links it to the LED parent definition, lists the "is_on" boolean attribute and builds instances.
 * Generic boolean access by numeric ID is routed through switch statements to the widget's own
 * accessors, and unknown IDs are handed to the superclass. setBoolAttributeValue goes through the
 * public setter, doSetBoolAttributeValue calls doSetIsOn, and initBoolAttributeValue writes the
 * field directly with no change notification.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
* bool_led_widget
*/
public class BoolLedWidgetClass<T extends BoolLedWidget> extends LedWidgetClass<T>
{
    // Static members.

    public static final String CLASS_NAME = "bool_led_widget";

    public static final String FULL_CLASS_NAME = "display_widgets.bool_led_widget";

    public static final int CLASS_ID = 2259;

    /**
     * The single definition returned by every on/off LED's getDefinition(), built through the
     * private constructor with this class's own name and ID.
     */
    public static final BoolLedWidgetClass<BoolLedWidget> CLASS_DEFINITION =
        new BoolLedWidgetClass<>();

    public static final String IS_ON_ATTRIBUTE_NAME = "is_on";

    public static final int IS_ON_ATTRIBUTE_ID = 8199;

    private BoolLedWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected BoolLedWidgetClass(final String className, final int classId)
    {
        // Lets subclass definitions register under their own name and ID.
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(LedWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members come first in the list, then is_on is appended.
        super.doAddMembers(members);

        addMember(getIsOnAttributeDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class< ? extends BoolLedWidget> getJavaClass()
    {
        return BoolLedWidget.class;
    }

    @Override
    protected BoolLedWidget allocate()
    {
        // Returns a bare object: unlike newInstance(), it skips initBoolLedWidget() and
        // afterConstruction().
        return new BoolLedWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    @Override
    public BoolLedWidget newInstance()
    {
        // Goes through create(), so the result is fully initialized and, with assertions enabled,
        // invariant-checked.
        return BoolLedWidget.create();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }

    // Attribute definitions.

    private static BoolAttributeDefinition IS_ON_DEFINITION = null;

    /**
    * Getter for the definition of the "Is On" attribute of "bool_led_widget".
    * @return the definition of the "Is On" attribute of "bool_led_widget".
    */
    public BoolAttributeDefinition getIsOnAttributeDefinition()
    {
        // Built on the first call and then reused by every caller, since the field is static; its
        // owning definition is the shared CLASS_DEFINITION.
        if (IS_ON_DEFINITION == null)
        {
            IS_ON_DEFINITION =
                new BoolAttributeDefinition(IS_ON_ATTRIBUTE_NAME, IS_ON_ATTRIBUTE_ID,
                    CLASS_DEFINITION, false, 394);
        }

        assert DisplayWidgetsModule.check(IS_ON_DEFINITION != null);

        return IS_ON_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int id, final boolean value)
    {
        assert DisplayWidgetsModule.check(object != null);
        // Zero is rejected as an attribute ID; these checks run only when Java assertions are
        // enabled.
        assert DisplayWidgetsModule.check(id != 0);

        switch (id)
        {
        case IS_ON_ATTRIBUTE_ID:
            // Writes the field directly, so isOnChanged, the repaint and is_on listeners are all
            // skipped; initializing an off LED to true leaves its listeners unaware of the change.
            object.mIsOn = value;
            break;

        default:
            super.initBoolAttributeValue(object, id, value);
        }
    }

    // Boolean attribute getter/setter/listener.

    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
        // The visible, shown and enabled flags go to their inherited accessors; any other
        // unknown ID goes to the parent definition.
        case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();

        case IS_SHOWN_ATTRIBUTE_ID:
            return object.isShown();

        case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();

        case IS_ON_ATTRIBUTE_ID:
            return object.isOn();

        default:
            return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
        // The shown flag has no case here, so setting it falls through to the parent definition.
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;

        case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;

        case IS_ON_ATTRIBUTE_ID:
            // Goes through the public setter, so a real change triggers isOnChanged, a repaint and
            // any is_on listeners, while setting the current value does nothing.
            object.setIsOn(value);
            break;

        default:
            super.setBoolAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId)
        {
        case IS_ON_ATTRIBUTE_ID:
            // Only is_on is handled here; every other ID, including visible and enabled, goes to
            // the superclass.
            object.doSetIsOn(value);
            break;

        default:
            super.doSetBoolAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public void addBoolAttributeListener(final T object, final int attributeId,
        final EventListener< ? super ValueChangedEvent<Boolean>> listener)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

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

        case IS_ON_ATTRIBUTE_ID:
            // Registering lazily creates the static listener map and this widget's own list.
            object.addIsOnListener(listener);
            break;

        default:
            super.addBoolAttributeListener(object, attributeId, listener);
        }
    }

    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId,
        final EventListener< ? super ValueChangedEvent<Boolean>> listener)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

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

        case IS_ON_ATTRIBUTE_ID:
            // When the last listener is removed, the widget's entry is dropped from the shared
            // map.
            object.removeIsOnListener(listener);
            break;

        default:
            super.removeBoolAttributeListener(object, attributeId, listener);
        }
    }
}

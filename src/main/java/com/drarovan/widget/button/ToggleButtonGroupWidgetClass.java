/*
 * Describes the toggle button group widget to the reflection layer and gives generic, id-keyed
 * access to its constraints attribute. The shared definition names the type, sets the cell widget
 * definition as parent, registers the constraints attribute among its members and creates
 * instances. Each enum accessor switches on the attribute id. The constraints id is routed to the
 * widget's own field or typed methods, and any other id goes to the superclass.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class ToggleButtonGroupWidgetClass<T extends ToggleButtonGroupWidget> extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "toggle_button_group_widget";
    public static final String FULL_CLASS_NAME = "button_widgets.toggle_button_group_widget";
    public static final int CLASS_ID = 2265;
    /** The one and only instance for this class definition. */
    public static final ToggleButtonGroupWidgetClass<ToggleButtonGroupWidget> CLASS_DEFINITION = new ToggleButtonGroupWidgetClass<ToggleButtonGroupWidget>();
    private ToggleButtonGroupWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    protected ToggleButtonGroupWidgetClass(final String name, final int anId) {
        super(name, anId);
    }
    @Override
    public void initParentClass() {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }
    @SuppressWarnings("unchecked") 
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        // Appended after the inherited members, so the constraints attribute follows them in the
        // list.
        addMember(getConstraintsAttributeDefinition(), members);
    }
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    @SuppressWarnings("unchecked") 
    @Override
    public Class<? extends ToggleButtonGroupWidget> getJavaClass() {
        return ToggleButtonGroupWidget.class;
    }
    @SuppressWarnings("unchecked") 
    @Override
    protected ToggleButtonGroupWidget allocate() {
        // Only the default constructor runs here. The orientation and the layout box stay unset,
        // and the constraints stay NONE, until something sets them.
        return new ToggleButtonGroupWidget();
    }
    /** Returns the attribute definition for the "constraints" property. */
    public EnumAttributeDefinition<ToggleButtonGroupConstraints> getConstraintsAttributeDefinition() {
        // Built on first request and then kept in a static field shared by every instance of this
        // definition class, so later calls return the same object.
        if (CONSTRAINTS_DEFINITION == null) {
            // Ties the attribute's name and id to this class definition and to the constraints
            // enum definition.
            CONSTRAINTS_DEFINITION = new EnumAttributeDefinition<ToggleButtonGroupConstraints>(
                CONSTRAINTS_ATTRIBUTE_NAME,
                CONSTRAINTS_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                ToggleButtonGroupConstraintsDefinition.ENUM_DEFINITION,
                null,
                394);
        }
        assert ButtonWidgetsModule.check(CONSTRAINTS_DEFINITION != null);
        return CONSTRAINTS_DEFINITION;
    }
    public static final String CONSTRAINTS_ATTRIBUTE_NAME = "constraints";
    public static final int CONSTRAINTS_ATTRIBUTE_ID = 8205;
    private static EnumAttributeDefinition<ToggleButtonGroupConstraints> CONSTRAINTS_DEFINITION = null;
    /**
     * Stores the value straight into the field. This skips the equality check, the
     * constraintsChanged hook and the listener notification that doSetConstraints performs. The
     * value must be a ToggleButtonGroupConstraints, or the cast fails.
     */
    @SuppressWarnings("unchecked") 
    @Override
    protected void initEnumAttributeValue(final T object, final int attributeID, final EnumValue theValue) {
        assert ButtonWidgetsModule.check(object != null);
        // Each accessor rejects attribute id zero by assertion.
        assert ButtonWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            case CONSTRAINTS_ATTRIBUTE_ID:
                object.mConstraints = (ToggleButtonGroupConstraints) theValue;
                break;
            default:
                super.initEnumAttributeValue(object, attributeID, theValue);
                break;
        }
    }
    @SuppressWarnings("unchecked") 
    @Override
    public EnumValue getEnumAttributeValue(final T object, final int attributeID) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            // The focus state is answered here from the widget's getter instead of being passed to
            // the superclass.
            case FOCUS_STATE_ATTRIBUTE_ID:
                return object.getFocusState();
            case CONSTRAINTS_ATTRIBUTE_ID:
                return object.getConstraints();
            default:
                return super.getEnumAttributeValue(object, attributeID);
        }
    }
    /**
     * Goes through setConstraints, which asserts the object manager thread and then delegates to
     * doSetConstraints. An equal value causes no notification.
     */
    @SuppressWarnings("unchecked") 
    @Override
    public void setEnumAttributeValue(final T object, final int attributeID, final EnumValue theValue) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            case CONSTRAINTS_ATTRIBUTE_ID:
                object.setConstraints((ToggleButtonGroupConstraints) theValue);
                break;
            default:
                super.setEnumAttributeValue(object, attributeID, theValue);
                break;
        }
    }
    /**
     * Calls doSetConstraints directly. It stores a differing value, calls constraintsChanged and
     * then fires the attribute's listeners, if any are registered.
     */
    @SuppressWarnings("unchecked") 
    @Override
    public void doSetEnumAttributeValue(final T object, final int attributeID, final EnumValue theValue) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            case CONSTRAINTS_ATTRIBUTE_ID:
                object.doSetConstraints((ToggleButtonGroupConstraints) theValue);
                break;
            default:
                super.doSetEnumAttributeValue(object, attributeID, theValue);
                break;
        }
    }
    /**
     * A listener for the constraints id goes into the widget's entry of a static map shared by all
     * group widgets; the map is created on first use.
     */
    @SuppressWarnings("unchecked") 
    @Override
    public void addEnumAttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent> theListener) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            case CONSTRAINTS_ATTRIBUTE_ID:
                object.addConstraintsListener(theListener);
                break;
            default:
                super.addEnumAttributeListener(object, attributeID, theListener);
                break;
        }
    }
    /**
     * Removing the last constraints listener drops the widget's entry from that static map.
     */
    @SuppressWarnings("unchecked") 
    @Override
    public void removeEnumAttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent> theListener) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            case CONSTRAINTS_ATTRIBUTE_ID:
                object.removeConstraintsListener(theListener);
                break;
            default:
                super.removeEnumAttributeListener(object, attributeID, theListener);
                break;
        }
    }
}

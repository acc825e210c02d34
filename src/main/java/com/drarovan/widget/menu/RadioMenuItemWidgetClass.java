package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * The radio menu item widget
 * A radio menu item widget represents a single choice within a MenuWidget. It is only allowed
 * to be inside a RadioMenuWidget and shall not be used at any other place. Different to a
 * plain MenuItemWidget, the RadioMenuItemWidget is by nature toggleable. Note that only one
 * single such RadioMenuItemWidget is able to be selected within each RadioMenuWidget.<br/>
 */
public class RadioMenuItemWidgetClass<T extends RadioMenuItemWidget> extends ToggleMenuItemWidgetClass<T> {
    public static final String CLASS_NAME = "radio_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.radio_menu_item_widget";
    public static final int CLASS_ID = 2301;
    /**
     * Shared definition instance that describes RadioMenuItemWidget to the model layer.
     */
    public static final RadioMenuItemWidgetClass<RadioMenuItemWidget> CLASS_DEFINITION = new RadioMenuItemWidgetClass<>();


    private RadioMenuItemWidgetClass() {
        super(CLASS_NAME, CLASS_ID);

    }

    protected RadioMenuItemWidgetClass(String className, int classId) {
        super(className, classId);

    }

    public void initParentClass() {
        setParentClass(ToggleMenuItemWidgetClass.CLASS_DEFINITION);

    }

    /**
     * Adds no members of its own; only the inherited ones are registered.
     */
    protected void doAddMembers(List<MemberDefinition> memberList) {
        super.doAddMembers(memberList);
    }

    public void addInvariants() {
        super.addInvariants();

    }

    public Class<? extends RadioMenuItemWidget> getJavaClass() {
        return RadioMenuItemWidget.class;

    }

    /**
     * Returns a bare instance. Unlike create(), it does not call initRadioMenuItemWidget or
     * afterConstruction.
     */
    protected RadioMenuItemWidget allocate() {
        return new RadioMenuItemWidget();
    }

    /**
     * Concrete, unlike PullDownMenuWidgetClass, so this definition can produce instances through
     * allocate.
     */
    public boolean isAbstract() {
        return false;

    }

}

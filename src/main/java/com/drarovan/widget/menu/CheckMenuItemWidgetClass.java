/*
 * Describes CheckMenuItemWidget for the reflection layer. A single CLASS_DEFINITION instance
 * carries the fixed name and id and names ToggleMenuItemWidgetClass's definition as its parent. It
 * adds no members or invariants beyond what the parent supplies, and allocate builds concrete
 * instances.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class CheckMenuItemWidgetClass<T extends CheckMenuItemWidget> extends ToggleMenuItemWidgetClass<T> {

    public static final String CLASS_NAME = "check_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.check_menu_item_widget";

    public static final int CLASS_ID = 2299;
    public static final CheckMenuItemWidgetClass<CheckMenuItemWidget> CLASS_DEFINITION =
        new CheckMenuItemWidgetClass<CheckMenuItemWidget>();

    private CheckMenuItemWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition register under its own name and id instead of CLASS_NAME and
     * CLASS_ID.
     */
    protected CheckMenuItemWidgetClass(String pName, int pClassId) {
        super(pName, pClassId);
    }

    @Override
    public void initParentClass() {
        setParentClass(ToggleMenuItemWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> pMemberList) {
        super.doAddMembers(pMemberList);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends CheckMenuItemWidget> getJavaClass() {
        return CheckMenuItemWidget.class;
    }

    @Override
    protected CheckMenuItemWidget allocate() {
        // Uses the bare constructor; because isAbstract returns false, this type can be
        // instantiated.
        return new CheckMenuItemWidget();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }
}

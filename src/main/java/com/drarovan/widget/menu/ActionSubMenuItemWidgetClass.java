/*
 * Reflective class definition for ActionSubMenuItemWidget, with a name, an ID, the submenu item
 * definition as parent, a Java class and an allocator. It adds no members or invariants beyond the
 * parent's.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ActionSubMenuItemWidgetClass<T extends ActionSubMenuItemWidget> extends SubMenuItemWidgetClass<T> {
    public static final String CLASS_NAME = "action_sub_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.action_sub_menu_item_widget";
    public static final int CLASS_ID = 2304;
    /**
     * Created once when the class loads; the protected constructor lets subclass definitions pass
     * their own name and ID.
     */
    public static final ActionSubMenuItemWidgetClass<ActionSubMenuItemWidget> CLASS_DEFINITION = new ActionSubMenuItemWidgetClass<>();

    @Override
    public void initParentClass() {
        setParentClass(SubMenuItemWidgetClass.CLASS_DEFINITION);
    }

    /*** Private constructor. ***/
    private ActionSubMenuItemWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /*** Begin subclass instantiability. ***/
    protected ActionSubMenuItemWidgetClass(
        final String name,
        final int classID) {
        super(name, classID);
    }

    /*** End subclass instantiability. ***/
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // No members of its own, so the member list equals the parent's.
        super.doAddMembers(members);
    }


    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends ActionSubMenuItemWidget> getJavaClass() {
        return ActionSubMenuItemWidget.class;
    }


    @Override
    protected ActionSubMenuItemWidget allocate() {
        // Returns a bare instance without running the init chain or afterConstruction.
        return new ActionSubMenuItemWidget();
    }
}

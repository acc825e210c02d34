/*
 * Reflection class definition for MenuPanelWidget: registers the name "menu_panel_widget" with id
 * 2306, names MenuWidgetClass's definition as its parent, and allocates plain MenuPanelWidget
 * instances. Its member and invariant hooks only defer to the parent, so it adds no members or
 * invariants of its own.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class MenuPanelWidgetClass<T extends MenuPanelWidget> extends MenuWidgetClass<T> {
    // -----------------------------------------
    // CONSTANTS

    public static final String CLASS_NAME = "menu_panel_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_panel_widget";
    public static final int CLASS_ID = 2306;
    public static final MenuPanelWidgetClass<MenuPanelWidget> CLASS_DEFINITION = new MenuPanelWidgetClass<MenuPanelWidget>();

    // -----------------------------------------
    // CONSTRUCTION

    private MenuPanelWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclass definitions register under their own name and id.
     */
    protected MenuPanelWidgetClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(MenuWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends MenuPanelWidget> getJavaClass() {
        return MenuPanelWidget.class;
    }

    @Override
    protected MenuPanelWidget allocate() {
        // Uses the bare constructor only; initMenuPanelWidget and afterConstruction, which
        // create() runs, are not called here.
        return new MenuPanelWidget();
    }
}

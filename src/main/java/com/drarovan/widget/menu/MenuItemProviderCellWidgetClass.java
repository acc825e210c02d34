/*
 * Describes MenuItemProviderCellWidget to the reflection layer by name and id, with
 * CellWidgetClass as its parent, and allocates instances with the bare constructor. Unlike
 * MenuBarWidgetClass it overrides neither hasDefaultConstructor nor newInstance, so it inherits
 * both.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class MenuItemProviderCellWidgetClass<T extends MenuItemProviderCellWidget> extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "menu_item_provider_cell_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_item_provider_cell_widget";
    public static final int CLASS_ID = 2309;
    public static final MenuItemProviderCellWidgetClass<MenuItemProviderCellWidget> CLASS_DEFINITION = new MenuItemProviderCellWidgetClass<>();

    private MenuItemProviderCellWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected MenuItemProviderCellWidgetClass(String className, int classID) {
        super(className, classID);
    }

    @Override
    public void initParentClass() {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends MenuItemProviderCellWidget> getJavaClass() {
        return MenuItemProviderCellWidget.class;
    }

    @Override
    protected MenuItemProviderCellWidget allocate() {
        // The bare constructor leaves the provider null until initMenuItemProviderCellWidget or
        // setMenuItemProvider sets it.
        return new MenuItemProviderCellWidget();
    }
}

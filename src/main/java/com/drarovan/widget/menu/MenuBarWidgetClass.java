/*
 * Describes MenuBarWidget to the reflection layer under a name and numeric id, with
 * CellWidgetClass as its parent, and creates instances of it. allocate only calls the constructor,
 * leaving the menu box unbuilt, while newInstance goes through MenuBarWidget.create, which builds
 * it. Members and invariants are inherited unchanged.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class MenuBarWidgetClass<T extends MenuBarWidget> extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "menu_bar_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_bar_widget";
    public static final int CLASS_ID = 2291;
    /**
     * The single shared definition that MenuBarWidgetBase.getDefinition returns. The private
     * constructor fixes its name and id.
     */
    public static final MenuBarWidgetClass<MenuBarWidget> CLASS_DEFINITION = new MenuBarWidgetClass<>();

    private MenuBarWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclasses register under their own name and id.
     */
    protected MenuBarWidgetClass(String className, int classID) {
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
    public Class<? extends MenuBarWidget> getJavaClass() {
        return MenuBarWidget.class;
    }

    @Override
    protected MenuBarWidget allocate() {
        return new MenuBarWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public MenuBarWidget newInstance() {
        return MenuBarWidget.create();
    }
}

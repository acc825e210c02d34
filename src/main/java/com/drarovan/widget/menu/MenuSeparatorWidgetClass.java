/*
 * Registers the plain separator with the reflection layer under its name and id, with WidgetClass
 * as parent and no members beyond inherited ones. CLASS_DEFINITION is the single shared instance
 * that getDefinition returns. allocate yields a bare object, while newInstance yields a fully
 * initialized one through create().
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * Reflection definition of 'MenuSeparatorWidget'. An instance of this class
 * is returned by 'getDefinition()' of every 'MenuSeparatorWidget'. A
 * statically-accessible instance is provided by
 * 'MenuSeparatorWidgetClass.CLASS_DEFINITION'
 */
public class MenuSeparatorWidgetClass<T extends MenuSeparatorWidget>
                                            extends WidgetClass<T> {
    public static final String CLASS_NAME = "menu_separator_widget";
    public static final String FULL_CLASS_NAME =
        "menu_widgets.menu_separator_widget";

    /********************
     * Construction *
     ********************/

    public static final int CLASS_ID = 2290;

    /**
     * The singleton; the private constructor below is used only to build it.
     */
    public static final MenuSeparatorWidgetClass<MenuSeparatorWidget>
        CLASS_DEFINITION = new MenuSeparatorWidgetClass<>();

    private MenuSeparatorWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclass definitions register under their own name and id.
     */
    protected MenuSeparatorWidgetClass(String name, int id) {
        super(name, id);
    }

    /********************
     * State *
     ********************/

    @Override
    public void initParentClass() {
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Contributes no members of its own, only the parent's.
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends MenuSeparatorWidget> getJavaClass() {
        return MenuSeparatorWidget.class;
    }

    /********************
     * Query *
     ********************/

    @Override
    protected MenuSeparatorWidget allocate() {
        // Runs only the constructor; callers that need a ready widget use newInstance.
        return new MenuSeparatorWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public MenuSeparatorWidget newInstance() {
        return MenuSeparatorWidget.create();
    }

    @Override
    public boolean isAbstract() {
        // Marks the type as instantiable, consistent with hasDefaultConstructor returning true.
        return false;
    }

}

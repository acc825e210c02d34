/*
 * Describes LabelMenuItemWidget for the reflection layer. There is one CLASS_DEFINITION instance
 * under a fixed name and id, with MenuItemWidgetClass's definition as its parent and no members or
 * invariants added beyond the parent's.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class LabelMenuItemWidgetClass<T extends LabelMenuItemWidget> extends MenuItemWidgetClass<T> {

    public static final String CLASS_NAME = "label_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.label_menu_item_widget";

    public static final int CLASS_ID = 2302;
    public static final LabelMenuItemWidgetClass<LabelMenuItemWidget> CLASS_DEFINITION =
        new LabelMenuItemWidgetClass<LabelMenuItemWidget>();

    private LabelMenuItemWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition register under its own name and id.
     */
    protected LabelMenuItemWidgetClass(String pName, int pClassId) {
        super(pName, pClassId);
    }

    @Override
    public void initParentClass() {
        setParentClass(MenuItemWidgetClass.CLASS_DEFINITION);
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
    public Class<? extends LabelMenuItemWidget> getJavaClass() {
        return LabelMenuItemWidget.class;
    }

    @Override
    protected LabelMenuItemWidget allocate() {
        // Uses the bare constructor, so none of create()'s init steps run here, nor
        // afterConstruction or the invariant assertion.
        return new LabelMenuItemWidget();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }
}

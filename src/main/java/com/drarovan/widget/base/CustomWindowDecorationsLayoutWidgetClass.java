/*
 * Describes the decorations layout widget to the reflection system, giving its name, full name,
 * id, parent definition WidgetClass, Java class and allocation. The private constructor builds the
 * single shared CLASS_DEFINITION that getDefinition returns. The protected constructor lets
 * subclass definitions pass their own name and id, and member and invariant registration add
 * nothing beyond WidgetClass.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class CustomWindowDecorationsLayoutWidgetClass<T extends CustomWindowDecorationsLayoutWidget> extends WidgetClass<T> {

    public static final String CLASS_NAME = "custom_window_decorations_layout_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.custom_window_decorations_layout_widget";
    public static final int CLASS_ID = 2104;

    /**
     * Shared definition instance, returned by
     * CustomWindowDecorationsLayoutWidgetBase.getDefinition for every widget of this type.
     */
    public static final CustomWindowDecorationsLayoutWidgetClass<CustomWindowDecorationsLayoutWidget> CLASS_DEFINITION = new CustomWindowDecorationsLayoutWidgetClass<CustomWindowDecorationsLayoutWidget>();


    private CustomWindowDecorationsLayoutWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }


    /**
     * For subclass definitions that supply their own name and id while keeping this class's
     * overrides.
     */
    protected CustomWindowDecorationsLayoutWidgetClass(final String className, final int classId) {
        super(className, classId);
    }


    @Override
    public void initParentClass() {
        this.setParentClass(WidgetClass.CLASS_DEFINITION);
    }


    @Override
    protected void doAddMembers(final List<MemberDefinition> memberList) {
        super.doAddMembers(memberList);
    }


    @Override
    public void addInvariants() {
        super.addInvariants();
    }


    @Override
    public Class<? extends CustomWindowDecorationsLayoutWidget> getJavaClass() {
        return CustomWindowDecorationsLayoutWidget.class;
    }


    /**
     * Returns an instance from the bare constructor, with no children, no init call and no
     * afterConstruction, unlike CustomWindowDecorationsLayoutWidget.create, which needs a title
     * and contents.
     */
    @Override
    protected CustomWindowDecorationsLayoutWidget allocate() {
        return new CustomWindowDecorationsLayoutWidget();
    }


    /**
     * Marks the widget as a concrete type that can be instantiated.
     */
    @Override
    public boolean isAbstract() {
        return false;
    }
}

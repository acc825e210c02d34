/*
 * Describes the drag area widget to the reflection system, giving its name, full name, id, parent
 * definition CellWidgetClass and Java class. It creates instances in two ways: allocate gives a
 * bare object, while newInstance gives a fully constructed one through the public factory. The
 * private constructor builds the shared CLASS_DEFINITION, and the protected one serves subclass
 * definitions.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class CustomWindowDragAreaWidgetClass<T extends CustomWindowDragAreaWidget> extends CellWidgetClass<T> {

    public static final String CLASS_NAME = "custom_window_drag_area_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.custom_window_drag_area_widget";
    public static final int CLASS_ID = 2113;

    /**
     * Shared definition instance, returned by CustomWindowDragAreaWidgetBase.getDefinition.
     */
    public static final CustomWindowDragAreaWidgetClass<CustomWindowDragAreaWidget> CLASS_DEFINITION = new CustomWindowDragAreaWidgetClass<CustomWindowDragAreaWidget>();


    private CustomWindowDragAreaWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }


    protected CustomWindowDragAreaWidgetClass(final String className, final int classId) {
        super(className, classId);
    }


    @Override
    public void initParentClass() {
        this.setParentClass(CellWidgetClass.CLASS_DEFINITION);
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
    public Class<? extends CustomWindowDragAreaWidget> getJavaClass() {
        return CustomWindowDragAreaWidget.class;
    }


    /**
     * Returns an instance from the bare constructor, with no cell init and no afterConstruction.
     */
    @Override
    protected CustomWindowDragAreaWidget allocate() {
        return new CustomWindowDragAreaWidget();
    }


    /**
     * True because CustomWindowDragAreaWidget.create takes no arguments, which newInstance relies
     * on.
     */
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }


    /**
     * Unlike allocate, this runs the full create path, so the result has been initialized and its
     * invariant asserted.
     */
    @Override
    public CustomWindowDragAreaWidget newInstance() {
        return CustomWindowDragAreaWidget.create();
    }
}

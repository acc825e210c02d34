/*
 * Describes the drop area widget to the reflection system, giving its name, full name, id, parent
 * definition CellWidgetClass and Java class. It creates instances in two ways: allocate gives a
 * bare object, while newInstance gives one built through the no-argument factory. The private
 * constructor builds the shared CLASS_DEFINITION, and the protected one serves subclass
 * definitions.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class DataSourceDropAreaWidgetClass<T extends DataSourceDropAreaWidget> extends CellWidgetClass<T> {

    public static final String CLASS_NAME = "data_source_drop_area_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.data_source_drop_area_widget";
    public static final int CLASS_ID = 3968;

    /**
     * Shared definition instance, returned by DataSourceDropAreaWidgetBase.getDefinition.
     */
    public static final DataSourceDropAreaWidgetClass<DataSourceDropAreaWidget> CLASS_DEFINITION = new DataSourceDropAreaWidgetClass<DataSourceDropAreaWidget>();


    private DataSourceDropAreaWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }


    protected DataSourceDropAreaWidgetClass(final String className, final int classId) {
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
    public Class<? extends DataSourceDropAreaWidget> getJavaClass() {
        return DataSourceDropAreaWidget.class;
    }


    /**
     * Returns an instance from the bare constructor, with no cell init and no afterConstruction.
     */
    @Override
    protected DataSourceDropAreaWidget allocate() {
        return new DataSourceDropAreaWidget();
    }


    /**
     * True because DataSourceDropAreaWidget.create has a no-argument form, which newInstance uses.
     */
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }


    /**
     * Produces a fully constructed widget with no contents, no drop target and the FRAME renderer.
     */
    @Override
    public DataSourceDropAreaWidget newInstance() {
        return DataSourceDropAreaWidget.create();
    }
}

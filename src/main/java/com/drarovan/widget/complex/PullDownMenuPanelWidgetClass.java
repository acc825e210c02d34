/*
 * Describes the pull-down menu panel widget type to the reflection layer. One shared definition
 * carries the type's short name, its name under "complex_widgets" and its numeric id, and names
 * the bordered cell widget definition as its parent. It can hand out a bare instance or a fully
 * built one. It adds no members or invariants beyond the calls to the parent definition.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.BorderedCellWidgetClass;

import java.util.List;

public class PullDownMenuPanelWidgetClass<T extends PullDownMenuPanelWidget> extends BorderedCellWidgetClass<T> {

    public static final String CLASS_NAME = "pull_down_menu_panel_widget";

    public static final String FULL_CLASS_NAME = "complex_widgets" + "." + CLASS_NAME;

    public static final int CLASS_ID = 2331;
    public static final PullDownMenuPanelWidgetClass<PullDownMenuPanelWidget> CLASS_DEFINITION = new PullDownMenuPanelWidgetClass<PullDownMenuPanelWidget>();

    private PullDownMenuPanelWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
   
    protected PullDownMenuPanelWidgetClass(String className, int classId) {
        super(className, classId);
    }
     
    @Override
    public void initParentClass() {
        setParentClass(BorderedCellWidgetClass.CLASS_DEFINITION);
    }



	@Override
    protected void doAddMembers(List<MemberDefinition> container) {
        super.doAddMembers(container);

    }

    @Override
    public void addInvariants() {
        super.addInvariants();

    }

    @Override
    public Class<? extends PullDownMenuPanelWidget> getJavaClass() {
        return PullDownMenuPanelWidget.class;
    }
    
	@Override
    protected PullDownMenuPanelWidget allocate() {
        return new PullDownMenuPanelWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }
    
    @Override
    public PullDownMenuPanelWidget newInstance() {
        return PullDownMenuPanelWidget.create();
    }

}

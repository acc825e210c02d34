/*
 * Describes the switchable pull-down menu widget type to the reflection layer. One shared
 * definition carries the type's short name, its name under "complex_widgets" and its numeric id,
 * and names the cell widget definition as its parent. It either allocates a bare instance or
 * builds one through the widget's create(). It registers no members or invariants beyond the calls
 * to the parent definition.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class SwitchablePullDownMenuWidgetClass<T extends SwitchablePullDownMenuWidget> extends CellWidgetClass<T> {

    public static final String CLASS_NAME = "switchable_pull_down_menu_widget";

    public static final String FULL_CLASS_NAME = "complex_widgets" + "." + CLASS_NAME;

    public static final int CLASS_ID = 2327;
    public static final SwitchablePullDownMenuWidgetClass<SwitchablePullDownMenuWidget> CLASS_DEFINITION = new SwitchablePullDownMenuWidgetClass<SwitchablePullDownMenuWidget>();

    private SwitchablePullDownMenuWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
   
    protected SwitchablePullDownMenuWidgetClass(String className, int classId) {
        super(className, classId);
    }
     
    @Override
    public void initParentClass() {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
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
    public Class<? extends SwitchablePullDownMenuWidget> getJavaClass() {
        return SwitchablePullDownMenuWidget.class;
    }
    
	@Override
    protected SwitchablePullDownMenuWidget allocate() {
        // The instance returned here has no toggle button, popup button or box yet, since those
        // are created only by initSwitchablePullDownMenuWidget, which create() runs for
        // newInstance.
        return new SwitchablePullDownMenuWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }
    
    @Override
    public SwitchablePullDownMenuWidget newInstance() {
        return SwitchablePullDownMenuWidget.create();
    }

}

/*
 * Describes the saturation-brightness picker widget type to the reflection layer. One shared
 * definition carries the type's short name, its name under "complex_widgets" and its numeric id,
 * and names the color editor widget definition as its parent. It either allocates a bare instance
 * or builds one through the widget's create(). It registers no members or invariants beyond the
 * calls to the parent definition.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SaturationBrightnessPickerWidgetClass<T extends SaturationBrightnessPickerWidget> extends ColorEditorWidgetClass<T> {

    public static final String CLASS_NAME = "saturation_brightness_picker_widget";

    public static final String FULL_CLASS_NAME = "complex_widgets" + "." + CLASS_NAME;

    public static final int CLASS_ID = 2324;
    public static final SaturationBrightnessPickerWidgetClass<SaturationBrightnessPickerWidget> CLASS_DEFINITION = new SaturationBrightnessPickerWidgetClass<SaturationBrightnessPickerWidget>();

    private SaturationBrightnessPickerWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
   
    protected SaturationBrightnessPickerWidgetClass(String className, int classId) {
        super(className, classId);
    }
     
    @Override
    public void initParentClass() {
        setParentClass(ColorEditorWidgetClass.CLASS_DEFINITION);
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
    public Class<? extends SaturationBrightnessPickerWidget> getJavaClass() {
        return SaturationBrightnessPickerWidget.class;
    }
    
	@Override
    protected SaturationBrightnessPickerWidget allocate() {
        // Returns an instance whose color editor initialisation has not run; newInstance goes
        // through create(), which runs the init chain and afterConstruction.
        return new SaturationBrightnessPickerWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }
    
    @Override
    public SaturationBrightnessPickerWidget newInstance() {
        return SaturationBrightnessPickerWidget.create();
    }

}

/*
 * Registers alpha picker widgets with the reflection layer under ColorEditorWidgetClass, adding no
 * members or invariants of its own. It supplies two construction paths: allocate only calls the
 * constructor, while newInstance goes through create and so runs full initialization and
 * afterConstruction.
 */
package com.drarovan.widget.complex;

import java.util.List;

public class AlphaPickerWidgetClass<T extends AlphaPickerWidget> extends ColorEditorWidgetClass<T>
{
    public final static String CLASS_NAME = "alpha_picker_widget";
    public final static String FULL_CLASS_NAME = "complex_widgets.alpha_picker_widget";
    public final static int CLASS_ID = 2330;

    public final static AlphaPickerWidgetClass<AlphaPickerWidget> CLASS_DEFINITION =
        new AlphaPickerWidgetClass<AlphaPickerWidget>();

    private AlphaPickerWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected AlphaPickerWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(ColorEditorWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<com.drarovan.ramona.reflection.MemberDefinition> members)
    {
        // Call super
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants()
    {
        // Call super
        super.addInvariants();
    }

    @Override
    public Class<? extends AlphaPickerWidget> getJavaClass()
    {
        return AlphaPickerWidget.class;
    }

    /**
     * This returns a widget whose init methods have not run, unlike newInstance.
     */
    @Override
    protected AlphaPickerWidget allocate()
    {
        return new AlphaPickerWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        // This reports true because newInstance can build a fully initialized widget with no
        // arguments through create.
        return true;
    }

    @Override
    public AlphaPickerWidget newInstance()
    {
        return AlphaPickerWidget.create();
    }
}

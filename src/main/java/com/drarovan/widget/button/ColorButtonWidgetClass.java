/*
 * Class definition for ColorButtonWidget with its name, full name and id, ButtonWidgetClass as its
 * parent, and no members or invariants of its own.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * A button that displays a color swatch.<br>
 */
public class ColorButtonWidgetClass<T extends ColorButtonWidget> extends ButtonWidgetClass<T> {
    public static final String CLASS_NAME = "color_button_widget";
    public static final String FULL_CLASS_NAME = "button_widgets.color_button_widget";
    public static final int CLASS_ID = 2264;

    public static final ColorButtonWidgetClass<ColorButtonWidget> CLASS_DEFINITION;

    private ColorButtonWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ColorButtonWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    static {
        // The single shared definition is created once during static initialization.
        CLASS_DEFINITION = new ColorButtonWidgetClass<ColorButtonWidget>();
    }

    @Override
    public void initParentClass()
    {
        setParentClass(ButtonWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> theMembers)
    {
        super.doAddMembers(theMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends ColorButtonWidget> getJavaClass()
    {
        return ColorButtonWidget.class;
    }

    @Override
    protected ColorButtonWidget allocate()
    {
        // Returns an uninitialized object without running initColorButtonWidget or
        // afterConstruction; newInstance uses create() instead.
        return new ColorButtonWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    @Override
    public ColorButtonWidget newInstance()
    {
        return ColorButtonWidget.create();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }


}

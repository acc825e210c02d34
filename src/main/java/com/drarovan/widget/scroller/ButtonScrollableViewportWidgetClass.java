/*
 * Describes ButtonScrollableViewportWidget to the reflection layer: its short and full names,
 * numeric id, parent descriptor and how to allocate an instance. CLASS_DEFINITION is the shared
 * descriptor that the widget's getDefinition returns. The protected constructor lets subclass
 * descriptors pass their own name and id.
 */
package com.drarovan.widget.scroller;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Functionality for scrollable viewport widget.
 *
 */
public class ButtonScrollableViewportWidgetClass<T extends ButtonScrollableViewportWidget>
extends ViewportWidgetClass<T>
{
    public static final String CLASS_NAME = "button_scrollable_viewport_widget";
    public static final String FULL_CLASS_NAME = "scroller_widgets.button_scrollable_viewport_widget";
    public static final int CLASS_ID = 2341;

    public static final ButtonScrollableViewportWidgetClass<ButtonScrollableViewportWidget> CLASS_DEFINITION =
            new ButtonScrollableViewportWidgetClass<ButtonScrollableViewportWidget>();

    private ButtonScrollableViewportWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }


    protected ButtonScrollableViewportWidgetClass(String className, int classId)
    {
        super(className, classId);
    }


    public void initParentClass()
    {
        setParentClass(ViewportWidgetClass.CLASS_DEFINITION);
    }


    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);

    }


    public void addInvariants()
    {
        super.addInvariants();

    }


    public Class<? extends ButtonScrollableViewportWidget> getJavaClass()
    {
        return ButtonScrollableViewportWidget.class;
    }


    /**
     * Returns an instance built by the empty constructor, without the
     * initButtonScrollableViewportWidget and afterConstruction calls that create makes.
     */
    protected ButtonScrollableViewportWidget allocate()
    {
        return new ButtonScrollableViewportWidget();
    }

}

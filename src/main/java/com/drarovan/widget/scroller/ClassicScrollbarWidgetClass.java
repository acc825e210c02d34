/*
 * Reflection descriptor for ClassicScrollbarWidget, with ScrollbarWidgetClass as parent.
 * CLASS_DEFINITION is the shared instance that the widget's getDefinition returns. doAddMembers
 * and addInvariants add nothing beyond the parent's.
 */
package com.drarovan.widget.scroller;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Functionality for scrollbar widgets.
 *
 */
public class ClassicScrollbarWidgetClass<T extends ClassicScrollbarWidget>
extends ScrollbarWidgetClass<T>
{
    public static final String CLASS_NAME = "classic_scrollbar_widget";
    public static final String FULL_CLASS_NAME = "scroller_widgets.classic_scrollbar_widget";
    public static final int CLASS_ID = 2342;

    public static final ClassicScrollbarWidgetClass<ClassicScrollbarWidget> CLASS_DEFINITION =
            new ClassicScrollbarWidgetClass<ClassicScrollbarWidget>();

    private ClassicScrollbarWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }


    protected ClassicScrollbarWidgetClass(String className, int classId)
    {
        super(className, classId);
    }


    public void initParentClass()
    {
        setParentClass(ScrollbarWidgetClass.CLASS_DEFINITION);
    }


    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);

    }


    public void addInvariants()
    {
        super.addInvariants();

    }


    public Class<? extends ClassicScrollbarWidget> getJavaClass()
    {
        return ClassicScrollbarWidget.class;
    }


    /**
     * Allocates through the empty constructor only; the orientation and buttons are set up by
     * initClassicScrollbarWidget, which create calls and this method does not.
     */
    protected ClassicScrollbarWidget allocate()
    {
        return new ClassicScrollbarWidget();
    }


    /**
     * Reports the described class as concrete rather than abstract.
     */
    public boolean isAbstract()
    {
        return false;
    }

}

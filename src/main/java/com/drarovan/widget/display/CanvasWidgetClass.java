/*
 * Reflection definition for the canvas widget: one shared instance records the type's name and ID,
 * links it to the base widget definition and constructs instances, adding no members or invariants
 * beyond what the superclass adds.
 */
package com.drarovan.widget.display;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
* canvas_widget
*/
public class CanvasWidgetClass<T extends CanvasWidget> extends WidgetClass<T>
{
    // Static members.

    public static final String CLASS_NAME = "canvas_widget";

    public static final String FULL_CLASS_NAME = "display_widgets.canvas_widget";

    public static final int CLASS_ID = 4947;

    public static final CanvasWidgetClass<CanvasWidget> CLASS_DEFINITION =
        new CanvasWidgetClass<>();

    private CanvasWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclass definitions reuse this one under their own name and ID.
     */
    protected CanvasWidgetClass(final String className, final int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class< ? extends CanvasWidget> getJavaClass()
    {
        return CanvasWidget.class;
    }

    @Override
    protected CanvasWidget allocate()
    {
        // Returns an uninitialized object, whereas newInstance() goes through create() and runs
        // the full initialization.
        return new CanvasWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    @Override
    public CanvasWidget newInstance()
    {
        return CanvasWidget.create();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }
}

/*
 * Reflection definition for the abstract LED widget: one shared instance with its own name and ID,
 * linked to the base widget definition. It defines no allocate() or newInstance() of its own, and
 * adds no members or invariants beyond what its superclass adds.
 */
package com.drarovan.widget.display;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
* led_widget
*/
public class LedWidgetClass<T extends LedWidget> extends WidgetClass<T>
{
    // Static members.

    public static final String CLASS_NAME = "led_widget";

    public static final String FULL_CLASS_NAME = "display_widgets.led_widget";

    public static final int CLASS_ID = 2254;

    public static final LedWidgetClass<LedWidget> CLASS_DEFINITION = new LedWidgetClass<>();

    private LedWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets LED subclass definitions, such as the on/off LED's, reuse this one under their own name
     * and ID.
     */
    protected LedWidgetClass(final String className, final int classId)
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
    public Class< ? extends LedWidget> getJavaClass()
    {
        return LedWidget.class;
    }
}

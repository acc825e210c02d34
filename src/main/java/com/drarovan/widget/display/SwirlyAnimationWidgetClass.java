/*
 * Describes the swirly animation widget type to the reflection layer: its names, id, parent
 * descriptor and how instances are made. It adds no members or invariants beyond those of
 * SimpleAnimationWidgetClass, and CLASS_DEFINITION is the single descriptor made with this type's
 * own name and id.
 */
package com.drarovan.widget.display;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SwirlyAnimationWidgetClass<T extends SwirlyAnimationWidget> extends SimpleAnimationWidgetClass<T>
{
    /**
      * @nodoc
      */
    public static final String CLASS_NAME = "swirly_animation_widget";

    /**
      * @nodoc
      */
    public static final String FULL_CLASS_NAME = "display_widgets.swirly_animation_widget";

    /**
      * @nodoc
      */
    public static final int CLASS_ID = 2256;

    /**
      * @nodoc
      */
    public static final SwirlyAnimationWidgetClass<SwirlyAnimationWidget> CLASS_DEFINITION = new SwirlyAnimationWidgetClass<>();

    /**
     * Private, so CLASS_DEFINITION is the only instance built with this type's own name and id.
     */
    private SwirlyAnimationWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
      * @nodoc
      */
    @Override
    public void initParentClass()
    {
        // Places this type under simple animation widgets in the descriptor hierarchy.
        setParentClass(SimpleAnimationWidgetClass.CLASS_DEFINITION);
    }

    /**
      * @nodoc
      */
    protected SwirlyAnimationWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    /**
      * @nodoc
      */
    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
    }

    /**
      * @nodoc
      */
    public void addInvariants()
    {
        super.addInvariants();
    }

    /**
      * @nodoc
      */
    public Class<? extends SwirlyAnimationWidget> getJavaClass()
    {
        return SwirlyAnimationWidget.class;
    }

    /**
      * @nodoc
      */
    protected SwirlyAnimationWidget allocate()
    {
        // Returns a constructor-only widget; newInstance instead goes through
        // SwirlyAnimationWidget.create, which also runs initialisation and afterConstruction.
        return new SwirlyAnimationWidget();
    }

    /**
      * @nodoc
      */
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    /**
      * @nodoc
      */
    public SwirlyAnimationWidget newInstance()
    {
        return SwirlyAnimationWidget.create();
    }

    /**
      * @nodoc
      */
    public boolean isAbstract()
    {
        return false;
    }

}

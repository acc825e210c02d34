/*
 * Reflection class definition for automatable objects. It registers one shared instance, places it
 * under the core module's object class, and adds neither members nor invariants beyond the
 * inherited ones. Its parent comes from the model at run time, so initParentClass depends on
 * getModel() being able to answer.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public class AutomatableClass<T extends Automatable> extends ObjectClassDefinition<T>
{
    public final static String CLASS_NAME = "automatable";
    public final static String FULL_CLASS_NAME = "base_widgets.automatable";
    public final static int CLASS_ID = 2094;

    /**
     * The shared instance for Automatable. Subclass definitions use the protected constructor with
     * their own name and ID.
     */
    public final static AutomatableClass<Automatable> CLASS_DEFINITION = new AutomatableClass<Automatable>();

    private AutomatableClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected AutomatableClass(String name, int id)
    {
        super(name, id);
    }

    @Override
    public void initParentClass()
    {
        // Unlike WidgetClass-based definitions, the parent here is looked up through the model's
        // core module. This can only run once the definition has a model to ask.
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }


    @Override
    public Class<? extends Automatable> getJavaClass()
    {
        // Reports Automatable.class whatever T is, unless a subclass overrides it.
        return Automatable.class;
    }

}

/*
 * Reflection class definition for MultiNumberFieldWidget: it registers the class names and id,
 * sets NumberFieldWidgetClass as the parent, adds no members or invariants of its own, and creates
 * instances either bare or fully initialised.
 */
package com.drarovan.widget.numeric;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class describing the MultiNumberFieldWidget.
 */
public class MultiNumberFieldWidgetClass<T extends MultiNumberFieldWidget> extends NumberFieldWidgetClass<T>
{
    protected MultiNumberFieldWidgetClass(java.lang.String className, int classId)
    {
        super(className, classId);
    }

    public static final String CLASS_NAME = "multi_number_field_widget";
    public static final String FULL_CLASS_NAME = "numeric_widgets.multi_number_field_widget";

    /**
     * Integer unique id of the {@link MultiNumberFieldWidgetClass}
     */
    public static final int CLASS_ID = 2284;

    /**
     * ClassDefinition instance for {@link MultiNumberFieldWidgetClass}.
     */
    public static final MultiNumberFieldWidgetClass<MultiNumberFieldWidget> CLASS_DEFINITION = new MultiNumberFieldWidgetClass<>();

    /**
     * Private, so CLASS_DEFINITION is the only instance built this way; subclasses use the
     * protected constructor.
     */
    private MultiNumberFieldWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(NumberFieldWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> memberDefinitions)
    {
        super.doAddMembers(memberDefinitions);

    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();

    }

    @Override
    public Class<? extends MultiNumberFieldWidget> getJavaClass()
    {
        return MultiNumberFieldWidget.class;
    }

    /**
     * Allocates an instance of MultiNumberFieldWidget
     */
    @Override
    protected MultiNumberFieldWidget allocate()
    {
        // Returns the object straight from the constructor, without the init chain or
        // afterConstruction that newInstance runs through create.
        return new MultiNumberFieldWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }


    @Override
    public MultiNumberFieldWidget newInstance()
    {
        // Goes through create, so the returned widget is initialised and its invariant has been
        // asserted.
        return MultiNumberFieldWidget.create();
    }

}

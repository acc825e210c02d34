package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 *
 * <p><h1>Description</h1>This type represents the Object type {@link InvisibleTopLevelWidget}.
 * It is described as follows:
 * <pre>
 *
 * class_type invisible_top_level_widget inherits top_level_widget
 * {
 * }
 *
 * </pre></p>
 *
 */
@SuppressWarnings("ALL")
public class InvisibleTopLevelWidgetClass<T extends InvisibleTopLevelWidget> extends TopLevelWidgetClass<T>
{
    /**
     * Name of the class.
     */
    public static final String CLASS_NAME = "invisible_top_level_widget";

    /**
     * Fully qualified name. Includes the name of the package, which is: base_widgets.
     */
    public static final String FULL_CLASS_NAME = "base_widgets.invisible_top_level_widget";

    /**
     * Class id.
     */
    public static final int CLASS_ID = 3427;

    /**
     * Class constructor.
     */
    private InvisibleTopLevelWidgetClass()
    {
        // Private, so CLASS_DEFINITION is the only instance of this exact definition, registered
        // under CLASS_NAME and CLASS_ID.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Class constructor with parameter.
     */
    protected InvisibleTopLevelWidgetClass(final String name, final int id)
    {
        // For subclass definitions, which must supply their own name and id.
        super(name, id);
    }

    /**
     * Initializes parent class.
     */
    @Override
    public void initParentClass()
    {
        // Links this definition to the parent definition so inherited members and invariants are
        // found through it.
        setParentClass(TopLevelWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Overrides {@link TopLevelWidgetClass#doAddMembers}.
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
        // Declares no members of its own; the list holds only inherited ones.
        super.doAddMembers(members);

    }

    /**
     * Overrides {@link TopLevelWidgetClass#addInvariants}.
     */
    @Override
    public void addInvariants()
    {
        super.addInvariants();

    }

    /**
     * Overrides {@link TopLevelWidgetClass#getJavaClass}.
     */
    @Override
    public Class<? extends InvisibleTopLevelWidget> getJavaClass()
    {
        return InvisibleTopLevelWidget.class;
    }

    /**
     * The singleton instance of this class.
     */
    public static final InvisibleTopLevelWidgetClass<InvisibleTopLevelWidget> CLASS_DEFINITION
            = new InvisibleTopLevelWidgetClass<>();

    /**
     * Overrides {@link TopLevelWidgetClass#allocate}.
     */
    @Override
    protected InvisibleTopLevelWidget allocate()
    {
        // Returns a bare instance with no init or afterConstruction run, unlike newInstance.
        return new InvisibleTopLevelWidget();
    }

    /**
     * Overrides {@link TopLevelWidgetClass#hasDefaultConstructor()}.
     */
    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    /**
     * Overrides {@link TopLevelWidgetClass#newInstance()}. Instantiates object.
     *
     * @return Instance
     */
    @Override
    public InvisibleTopLevelWidget newInstance()
    {
        // Goes through create, so init, afterConstruction and the invariant assertion all run.
        return InvisibleTopLevelWidget.create();
    }

    /**
     * Overrides {@link TopLevelWidgetClass#isAbstract()}.
     */
    @Override
    public boolean isAbstract()
    {
        return false;
    }

}

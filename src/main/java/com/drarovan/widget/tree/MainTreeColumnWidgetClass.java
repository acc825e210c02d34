/*
 * Reflection class definition for the main tree column. It is a singleton with a fixed name and
 * id, has the tree column class as its parent, adds no members or invariants of its own and
 * allocates plain MainTreeColumnWidget instances.
 */
package com.drarovan.widget.tree;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class MainTreeColumnWidgetClass<T extends MainTreeColumnWidget> extends TreeColumnWidgetClass<T>
{
    public static final String CLASS_NAME = "main_tree_column_widget";
    public static final String FULL_CLASS_NAME = "tree_widget.main_tree_column_widget";
    public static final int CLASS_ID = 2359;
    public static final MainTreeColumnWidgetClass<MainTreeColumnWidget> CLASS_DEFINITION = new MainTreeColumnWidgetClass();

    private MainTreeColumnWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclasses register under their own name and id while reusing this parent chain.
     */
    protected MainTreeColumnWidgetClass(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(TreeColumnWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> classMembers)
    {
        super.doAddMembers(classMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends MainTreeColumnWidget> getJavaClass()
    {
        return MainTreeColumnWidget.class;
    }

    @Override
    protected MainTreeColumnWidget allocate()
    {
        // Allocates without running init, so the new column has no tree column bound until it is
        // initialised.
        return new MainTreeColumnWidget();
    }
}

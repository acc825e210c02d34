/*
 * Reflection class definition for the main tree cell. It is a singleton with a fixed name and id,
 * has the tree cell class as its parent, adds no members or invariants of its own and allocates
 * plain MainTreeCellWidget instances.
 */
package com.drarovan.widget.tree;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class MainTreeCellWidgetClass<T extends MainTreeCellWidget> extends TreeCellWidgetClass<T>
{
    public static final String CLASS_NAME = "main_tree_cell_widget";
    public static final String FULL_CLASS_NAME = "tree_widget.main_tree_cell_widget";
    public static final int CLASS_ID = 2361;
    public static final MainTreeCellWidgetClass<MainTreeCellWidget> CLASS_DEFINITION = new MainTreeCellWidgetClass();

    private MainTreeCellWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclasses register under their own name and id while reusing this parent chain.
     */
    protected MainTreeCellWidgetClass(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(TreeCellWidgetClass.CLASS_DEFINITION);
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
    public Class<? extends MainTreeCellWidget> getJavaClass()
    {
        return MainTreeCellWidget.class;
    }

    @Override
    protected MainTreeCellWidget allocate()
    {
        // Allocates without running init, so the new cell has no contents, path or tree widget
        // until it is initialised.
        return new MainTreeCellWidget();
    }
}

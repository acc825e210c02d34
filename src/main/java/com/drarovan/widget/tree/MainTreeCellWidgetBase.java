/*
 * Base layer of the main tree cell that adds no properties or invariants of its own. It returns
 * the main cell class definition and clones through the object cloner.
 */
package com.drarovan.widget.tree;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.tree.iface.IMainTreeCellWidgetBase;

public abstract class MainTreeCellWidgetBase extends TreeCellWidget implements IMainTreeCellWidgetBase
{
    protected MainTreeCellWidgetBase()
    {
    }

    protected final void initMainTreeCellWidgetProperties()
    {
    }

    @Override
    public MainTreeCellWidget clone()
    {
        // Cloning casts to the concrete cell type, so it expects every instance to be a
        // MainTreeCellWidget.
        return new ObjectCloner().cloneObject((MainTreeCellWidget) this);
    }

    @Override
    public MainTreeCellWidgetClass<? extends MainTreeCellWidget> getDefinition()
    {
        return MainTreeCellWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
}

/*
 * Base layer of the main tree column that adds no properties or invariants of its own. It returns
 * the main column class definition and clones through the object cloner.
 */
package com.drarovan.widget.tree;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.tree.iface.IMainTreeColumnWidgetBase;

public abstract class MainTreeColumnWidgetBase extends TreeColumnWidget implements IMainTreeColumnWidgetBase
{
    protected MainTreeColumnWidgetBase()
    {
    }

    protected final void initMainTreeColumnWidgetProperties()
    {
    }

    @Override
    public MainTreeColumnWidget clone()
    {
        // Cloning casts to the concrete column type, so it expects every instance to be a
        // MainTreeColumnWidget.
        return new ObjectCloner().cloneObject((MainTreeColumnWidget) this);
    }

    @Override
    public MainTreeColumnWidgetClass<? extends MainTreeColumnWidget> getDefinition()
    {
        return MainTreeColumnWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
}

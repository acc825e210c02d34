package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.ICellWidgetBase;

@SuppressWarnings({"unchecked", "unused"})

/**
 * Auto-generated class for CellWidget.<br>
 * <hr>
 */
public abstract class CellWidgetBase extends SingleChildWidget implements ICellWidgetBase {

    /**
     * The internal constructor.<p>
     *
     * <em>You must always call {@link #initCellWidgetProperties} after this constructor.</em>
     */
    protected CellWidgetBase()
    {
        super();
    }

    /**
     * Call this method at the end of the constructor.
     */
    protected final void initCellWidgetProperties()
    {
    }

    /**
     * Copies the object tree.
     */
    @Override
    public CellWidget clone()
    {
        // The cast needs this object to be a CellWidget. ObjectCloner copies the whole object
        // tree, not just this widget.
        return new ObjectCloner().cloneObject((CellWidget)this);
    }

    /**
     * Returns the class definition of this class.
     */
    @Override
    public CellWidgetClass<? extends CellWidget> getDefinition()
    {
        // Returns the shared static definition, the same object for every instance.
        return CellWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Checks the object's invariants. Throws an exception, if the invariant fails.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }


}

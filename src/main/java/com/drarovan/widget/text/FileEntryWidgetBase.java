/*
 * Base of the file entry widget that supplies cloning, the lookup of its class definition and the
 * invariant check hook, which for now only runs the cell widget's checks.
 */
package com.drarovan.widget.text;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.text.iface.IFileEntryWidgetBase;

public abstract class FileEntryWidgetBase extends CellWidget implements IFileEntryWidgetBase
{
    protected FileEntryWidgetBase() {
        // nothing
    }


    protected final void initFileEntryWidgetProperties() {
        // nothing yet
    }



    @Override
    public FileEntryWidget clone() {
        // The cast fails with ClassCastException for any concrete subclass that is not a
        // FileEntryWidget.
        return new ObjectCloner().cloneObject((FileEntryWidget)this);
    }


    @Override
    public FileEntryWidgetClass<? extends FileEntryWidget> getDefinition() {
        // Every instance, subclass or not, reports this one shared definition.
        return FileEntryWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // nothing yet
    }
}

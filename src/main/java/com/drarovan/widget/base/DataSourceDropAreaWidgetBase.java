/*
 * Supplies the generated plumbing for the drop area widget, building on CellWidget: its class
 * definition, cloning through ObjectCloner, an empty property-init hook and an invariant check
 * that defers to the parent.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IDataSourceDropAreaWidgetBase;

public abstract class DataSourceDropAreaWidgetBase extends CellWidget implements IDataSourceDropAreaWidgetBase {


    /**
     * Casts this to the concrete DataSourceDropAreaWidget before cloning, so every instance must
     * be of that subclass.
     */
    @Override
    public DataSourceDropAreaWidget clone() {
        return new ObjectCloner().cloneObject((DataSourceDropAreaWidget) this);
    }


    protected DataSourceDropAreaWidgetBase() {}


    /**
     * Called at the end of initDataSourceDropAreaWidget; it has no properties to initialize.
     */
    protected final void initDataSourceDropAreaWidgetProperties() {
    }


    @Override
    public DataSourceDropAreaWidgetClass<? extends DataSourceDropAreaWidget> getDefinition() {
        return DataSourceDropAreaWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}

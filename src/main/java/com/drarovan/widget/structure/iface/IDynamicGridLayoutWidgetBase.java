/*
 * Adds an observable, untyped data model to the grid layout contract. Unlike the dynamic box and
 * flow contracts, it does not redeclare the child list.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDynamicGridLayoutWidgetBase extends IGridLayoutWidget
{
    @Override
    ObjectClassDefinition<? extends IDynamicGridLayoutWidget> getDefinition ();

    Object getDataModel ();

    void setDataModel (Object value);

    AnyAttribute getDataModelAttribute ();

    void addDataModelListener (EventListener<? super ValueChangedEvent<Object>> listener);

    void removeDataModelListener (EventListener<? super ValueChangedEvent<Object>> listener);

}

/*
 * Adds an observable, untyped data model to the flow layout contract, held in an AnyAttribute with
 * a getter, a setter and a listener pair.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

import java.util.List;

public interface IDynamicFlowLayoutWidgetBase extends IFlowLayoutWidget
{
    @Override
    ObjectClassDefinition<? extends IDynamicFlowLayoutWidget> getDefinition ();

    /**
     * The child list is redeclared with a read-only wildcard element type.
     */
    @Override
    List<? extends IWidget> getChildWidgets ();

    Object getDataModel ();

    void setDataModel (Object value);

    AnyAttribute getDataModelAttribute ();

    void addDataModelListener (EventListener<? super ValueChangedEvent<Object>> listener);

    void removeDataModelListener (EventListener<? super ValueChangedEvent<Object>> listener);

}

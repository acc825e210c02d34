/*
 * Exposes the inspector's data_model attribute, typed only as Object, through a getter, a setter,
 * the AnyAttribute handle and change listeners. It also narrows getDefinition to the inspector's
 * own definition type.
 */
package com.drarovan.widget.debug.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IEvaluationContextInspectorWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends IEvaluationContextInspectorWidget> getDefinition();

    Object getDataModel();

    void setDataModel(Object value);

    AnyAttribute getDataModelAttribute();

    void addDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener);

    void removeDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener);
}

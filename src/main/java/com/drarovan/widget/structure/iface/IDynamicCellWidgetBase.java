/*
 * Cell widget contract holding an untyped data model in an AnyAttribute, together with a separate
 * one-to-one widget slot. Each has its own setter and listener pair, so changes to one are
 * reported separately from changes to the other.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.base.iface.IWidget;

public interface IDynamicCellWidgetBase extends ICellWidget
{
    @Override
    ObjectClassDefinition<? extends IDynamicCellWidget> getDefinition ();

    Object getDataModel ();

    void setDataModel (Object value);

    AnyAttribute getDataModelAttribute ();

    void addDataModelListener (EventListener<? super ValueChangedEvent<Object>> listener);

    void removeDataModelListener (EventListener<? super ValueChangedEvent<Object>> listener);

    /**
     * This slot is a relationship to a widget, independent of the data model attribute, and it can
     * be set on its own.
     */
    IWidget getNullDataModelWidget ();

    OneToOneRelationship<? extends IWidget> getNullDataModelWidgetRelationship ();

    void setNullDataModelWidget (IWidget value);

    void addNullDataModelWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    void removeNullDataModelWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

}

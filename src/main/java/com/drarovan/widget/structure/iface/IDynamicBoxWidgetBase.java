/*
 * Adds an observable data model to the box contract. The model is typed Object and held in an
 * AnyAttribute, so any value may be set and listeners receive ValueChangedEvent of Object.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

import java.util.List;

public interface IDynamicBoxWidgetBase extends IBoxWidget
{
    @Override
    ObjectClassDefinition<? extends IDynamicBoxWidget> getDefinition ();

    /**
     * The child list is redeclared again at this level, with the same read-only wildcard type.
     */
    @Override
    List<? extends IWidget> getChildWidgets ();

    Object getDataModel ();

    void setDataModel (Object value);

    AnyAttribute getDataModelAttribute ();

    void addDataModelListener (EventListener<? super ValueChangedEvent<Object>> listener);

    void removeDataModelListener (EventListener<? super ValueChangedEvent<Object>> listener);

}

/*
 * Gives typed access to the document debugger widget's root_object relationship through a getter,
 * a setter, the relationship object itself and change listeners. It builds on the cell widget
 * interface and narrows getDefinition to a definition of IDocumentDebuggerWidget.
 */
package com.drarovan.widget.debug.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IDocumentDebuggerWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends IDocumentDebuggerWidget> getDefinition();

    IModelObject getRootObject();

    OneToOneRelationship<? extends IModelObject> getRootObjectRelationship();

    void setRootObject(IModelObject value);


    void addRootObjectListener(
        EventListener<? super ValueChangedEvent<IModelObject>> listener);

    void removeRootObjectListener(
        EventListener<? super ValueChangedEvent<IModelObject>> listener);
}

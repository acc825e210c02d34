package com.drarovan.widget.tree.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.structure.iface.IContainerWidget;

/**
 * A TreeColumnWidget is the visual representation for
 * a tree column and its cells in the TreeWidget.
 * All the general model information is then stored in
 * the associated ITreeColumn object.
 * 
 * @see ITreeColumn
 */
public interface ITreeColumnWidgetBase extends IContainerWidget {

    /** Returns the definition of this class. */
    @Override
    public ObjectClassDefinition<? extends ITreeColumnWidget> getDefinition();


    /** Returns the target of the relation stored in the attribute. */
    public ITreeColumn getTreeColumn();

    /** Returns the internal relationship object for this relation. */
    public OneToOneRelationship<? extends ITreeColumn> getTreeColumnRelationship();

    /** Sets the target of the relation stored in the attribute to the given value. */
    public void setTreeColumn(ITreeColumn object);

    /** Adds a listener for change events on this relation. */
    public void addTreeColumnListener(EventListener<? super ValueChangedEvent<ITreeColumn>> listener);

    /** Removes a listener for change events on this relation. */
    public void removeTreeColumnListener(EventListener<? super ValueChangedEvent<ITreeColumn>> listener);

}

/*
 * Extends the box contract with a read-only, ordered list of widgets to hide. The list is offered
 * whole, as a one-to-many relationship, and by count, position and index lookup.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

import java.util.List;

public interface IAutoHideBoxWidgetBase extends IBoxWidget
{
    @Override
    ObjectClassDefinition<? extends IAutoHideBoxWidget> getDefinition ();

    List<? extends IWidget> getWidgetsToHide ();

    OneToManyRelationship<? extends IWidget> getWidgetsToHideRelationship ();

    int getWidgetsToHideCount ();

    IWidget getWidgetsToHideAt (int index);

    int getWidgetsToHideIndex (IWidget element);

}

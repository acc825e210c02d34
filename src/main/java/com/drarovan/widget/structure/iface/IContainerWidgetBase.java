/*
 * Base contract shared by the layout containers here. It exposes a typed child list and one
 * observable flag for whether invisible children keep their space.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

import java.util.List;

public interface IContainerWidgetBase extends IWidget
{
    @Override
    ObjectClassDefinition<? extends IContainerWidget> getDefinition ();

    /**
     * Redeclared so the child list belongs to the container contract. The wildcard element type
     * lets callers read IWidget values but not add them through this list.
     */
    @Override
    List<? extends IWidget> getChildWidgets ();

    /**
     * The flag is a BoolAttribute with the usual getter, setter and listener pair.
     */
    boolean shouldReserveSpaceForInvisibleWidgets ();

    void setShouldReserveSpaceForInvisibleWidgets (boolean value);

    BoolAttribute getShouldReserveSpaceForInvisibleWidgetsAttribute ();

    void addShouldReserveSpaceForInvisibleWidgetsListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldReserveSpaceForInvisibleWidgetsListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

}

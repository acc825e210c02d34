package com.drarovan.widget.structure.iface;

import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.base.iface.ISingleChildWidget;

/**
 * A single-child widget that links to a destination widget elsewhere in the widget tree.
 */
public interface IWormholeWidgetBase extends ISingleChildWidget {

    /**
     * Narrowed so that reflection yields a definition typed for IWormholeWidget.
     */
    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends IWormholeWidget> getDefinition();

    /**
     * The place in the widget tree this wormhole links to.
     */
    ICellWidget getDestinationWidget();

    /**
     * The destination must be an ICellWidget; a plain IWidget cannot be linked.
     */
    com.drarovan.ramona.core.OneToOneRelationship<? extends ICellWidget> getDestinationWidgetRelationship();

    /**
     * The place in the widget tree this wormhole links to.
     */
    void setDestinationWidget(ICellWidget destinationWidget);

    void addDestinationWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ICellWidget>> listener);

    void removeDestinationWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ICellWidget>> listener);

}

package com.drarovan.widget.structure.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Adds no attributes of its own. It only narrows getDefinition to IGridFlowLayoutWidget.
 */
public interface IGridFlowLayoutWidgetBase extends IFlowLayoutWidget {
   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends IGridFlowLayoutWidget> getDefinition();
}

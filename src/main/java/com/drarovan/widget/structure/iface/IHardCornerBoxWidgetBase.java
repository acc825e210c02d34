package com.drarovan.widget.structure.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Extends IBoxWidget and only narrows getDefinition. It does not extend IHardCornerCellWidget, so
 * the per-corner flags declared there are not part of this type.
 */
public interface IHardCornerBoxWidgetBase extends IBoxWidget {
   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends IHardCornerBoxWidget> getDefinition();
}

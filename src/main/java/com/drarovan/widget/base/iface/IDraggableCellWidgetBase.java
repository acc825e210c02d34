package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * A cell wrapping another widget.
 * Cell widgets allow nested widgets to decide a bit about how they should be laid out/drawn.
 * 
 */
public interface IDraggableCellWidgetBase extends com.drarovan.widget.base.iface.ICellWidget {
  /**
   * Adds no members to ICellWidget; only the definition type is narrowed.
   */
  @Override
	public ObjectClassDefinition<? extends IDraggableCellWidget> getDefinition();
}

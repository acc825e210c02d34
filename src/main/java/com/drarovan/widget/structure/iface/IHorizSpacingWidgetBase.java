package com.drarovan.widget.structure.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Adds no attributes to ISpacingWidget. MinLength, MaxLength and IsUseful are the inherited ones,
 * and only getDefinition is narrowed.
 */
public interface IHorizSpacingWidgetBase extends ISpacingWidget {
   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends IHorizSpacingWidget> getDefinition();
}

/*
 * Empty extension of IHorizSpacingWidgetBase with no members of its own.
 */
package com.drarovan.widget.structure.iface;

public interface IHorizSpacingWidget extends IHorizSpacingWidgetBase {
}

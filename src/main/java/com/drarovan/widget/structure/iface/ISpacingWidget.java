/*
 * Empty extension of ISpacingWidgetBase with no members of its own.
 */
package com.drarovan.widget.structure.iface;

public interface ISpacingWidget extends ISpacingWidgetBase {
}

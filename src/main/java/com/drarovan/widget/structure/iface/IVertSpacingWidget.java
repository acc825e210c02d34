/*
 * Adds nothing to IVertSpacingWidgetBase, which narrows its definition type to this one.
 */
package com.drarovan.widget.structure.iface;

public interface IVertSpacingWidget extends IVertSpacingWidgetBase {
}

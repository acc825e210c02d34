/*
 * Adds nothing to ITabContentWidgetBase, which narrows its definition type to this one.
 */
package com.drarovan.widget.structure.iface;

public interface ITabContentWidget extends ITabContentWidgetBase {
}

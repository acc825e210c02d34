/*
 * Adds nothing to ITabWidgetBase, which narrows its definition type to this one.
 */
package com.drarovan.widget.structure.iface;

public interface ITabWidget extends ITabWidgetBase {

}

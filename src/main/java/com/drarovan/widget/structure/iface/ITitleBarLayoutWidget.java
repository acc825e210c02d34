/*
 * Adds nothing to ITitleBarLayoutWidgetBase, which narrows its definition type to this one.
 */
package com.drarovan.widget.structure.iface;

public interface ITitleBarLayoutWidget extends ITitleBarLayoutWidgetBase {

}

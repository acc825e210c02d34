/*
 * Empty extension of ISlidingDrawerWidgetBase with no members of its own.
 */
package com.drarovan.widget.structure.iface;

public interface ISlidingDrawerWidget extends ISlidingDrawerWidgetBase {
}

/*
 * Adds nothing to IWormholeWidgetBase, which narrows its definition type to this one.
 */
package com.drarovan.widget.structure.iface;

public interface IWormholeWidget extends IWormholeWidgetBase {
}

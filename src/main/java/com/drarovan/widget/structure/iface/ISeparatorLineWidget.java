package com.drarovan.widget.structure.iface;

/**
 * A widget that renders itself as a line of choosable width.
 */
public interface ISeparatorLineWidget extends ISeparatorLineWidgetBase {
}

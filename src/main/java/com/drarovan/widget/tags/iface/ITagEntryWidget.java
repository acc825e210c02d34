/*
 * Tag entry widget type, adding nothing to its base interface.
 */
package com.drarovan.widget.tags.iface;

public interface ITagEntryWidget extends ITagEntryWidgetBase {
}

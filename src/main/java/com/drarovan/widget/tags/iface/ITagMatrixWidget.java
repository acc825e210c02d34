/*
 * Tag matrix widget type, adding nothing to its base interface.
 */
package com.drarovan.widget.tags.iface;

public interface ITagMatrixWidget extends ITagMatrixWidgetBase {
}

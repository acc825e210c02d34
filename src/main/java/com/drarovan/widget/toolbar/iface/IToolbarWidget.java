/*
 * Toolbar interface that adds no members beyond its base interface.
 */
package com.drarovan.widget.toolbar.iface;

public interface IToolbarWidget extends IToolbarWidgetBase
{
}

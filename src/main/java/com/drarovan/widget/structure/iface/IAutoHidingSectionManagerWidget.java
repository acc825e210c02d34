/*
 * Empty interface naming the section-manager type; all of its members come from
 * IAutoHidingSectionManagerWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IAutoHidingSectionManagerWidget extends IAutoHidingSectionManagerWidgetBase
{
}

/*
 * Adds no members of its own to IPullDownMenuPanelWidgetBase and serves as the named public type.
 */
package com.drarovan.widget.complex.iface;

public interface IPullDownMenuPanelWidget
   extends IPullDownMenuPanelWidgetBase
{
}

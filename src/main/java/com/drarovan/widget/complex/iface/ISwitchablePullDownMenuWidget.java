/*
 * Adds no members of its own to ISwitchablePullDownMenuWidgetBase and serves as the named public
 * type.
 */
package com.drarovan.widget.complex.iface;

public interface ISwitchablePullDownMenuWidget
   extends ISwitchablePullDownMenuWidgetBase
{
}

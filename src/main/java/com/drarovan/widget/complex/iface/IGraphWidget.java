/*
 * Adds nothing to IGraphWidgetBase, which holds axis bounds, the 'dipMargin' integer and 'yGain'.
 */
package com.drarovan.widget.complex.iface;

public interface IGraphWidget
   extends IGraphWidgetBase
{
}

/*
 * Empty interface naming the border layout type; all of its members come from
 * IBorderLayoutWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IBorderLayoutWidget extends IBorderLayoutWidgetBase
{
}

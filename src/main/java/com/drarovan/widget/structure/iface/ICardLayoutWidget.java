/*
 * Empty interface naming the card layout type; all of its members come from ICardLayoutWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface ICardLayoutWidget extends ICardLayoutWidgetBase
{
}

/*
 * Public type for accordion sections; all of its members come from IAccordionSectionWidgetBase.
 */
package com.drarovan.widget.accordion.iface;

public interface IAccordionSectionWidget
    extends IAccordionSectionWidgetBase
{
}

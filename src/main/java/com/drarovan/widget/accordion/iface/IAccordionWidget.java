/*
 * Public type for accordion widgets; every member is inherited from IAccordionWidgetBase.
 */
package com.drarovan.widget.accordion.iface;

public interface IAccordionWidget
    extends IAccordionWidgetBase
{
}

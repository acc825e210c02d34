/*
 * Accordion styles collection type, with every member inherited from its base.
 */
package com.drarovan.widget.theme.iface;

public interface IAccordionStyles extends IAccordionStylesBase {
}

/*
 * Empty interface naming the auto-compacting widget type; all of its members come from
 * IAutoCompactingWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IAutoCompactingWidget extends IAutoCompactingWidgetBase
{
}

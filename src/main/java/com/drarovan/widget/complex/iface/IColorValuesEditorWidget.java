/*
 * Adds no members of its own to IColorValuesEditorWidgetBase and serves as the named public type.
 */
package com.drarovan.widget.complex.iface;

public interface IColorValuesEditorWidget
   extends IColorValuesEditorWidgetBase
{
}

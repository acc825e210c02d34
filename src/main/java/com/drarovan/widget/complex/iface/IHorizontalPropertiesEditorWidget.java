/*
 * Adds no members of its own to IHorizontalPropertiesEditorWidgetBase and serves as the named
 * public type.
 */
package com.drarovan.widget.complex.iface;

public interface IHorizontalPropertiesEditorWidget
   extends IHorizontalPropertiesEditorWidgetBase
{
}

/*
 * Adds nothing to IPropertiesEditorWidgetBase, whose only attribute is the untyped 'dataModel'
 * object.
 */
package com.drarovan.widget.complex.iface;

public interface IPropertiesEditorWidget
   extends IPropertiesEditorWidgetBase
{
}

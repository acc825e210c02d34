/*
 * Adds nothing to IInlineChooserWidgetBase; its definition accessor is typed against this
 * interface.
 */
package com.drarovan.widget.chooser.iface;

public interface IInlineChooserWidget extends IInlineChooserWidgetBase
{

}

/*
 * Empty subtype of IInlineChooserStyleBase, named by its definition and by style lists.
 */
package com.drarovan.widget.theme.iface;

public interface IInlineChooserStyle extends IInlineChooserStyleBase
{
}

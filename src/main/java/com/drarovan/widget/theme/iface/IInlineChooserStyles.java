/*
 * Empty subtype of IInlineChooserStylesBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface IInlineChooserStyles extends IInlineChooserStylesBase
{
}

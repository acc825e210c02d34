/*
 * Empty interface; every member is declared in its base interface.
 */
package com.drarovan.widget.theme.iface;

public interface ITagEntryStyle extends ITagEntryStyleBase
{
}

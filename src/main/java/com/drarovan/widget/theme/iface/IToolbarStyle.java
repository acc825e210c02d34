/*
 * Declares no members; all come from IToolbarStyleBase and its parents.
 */
package com.drarovan.widget.theme.iface;

public interface IToolbarStyle extends IToolbarStyleBase {
}

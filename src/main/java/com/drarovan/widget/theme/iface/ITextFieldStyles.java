/*
 * Declares no members; all come from ITextFieldStylesBase and its parents.
 */
package com.drarovan.widget.theme.iface;

public interface ITextFieldStyles extends ITextFieldStylesBase {
}

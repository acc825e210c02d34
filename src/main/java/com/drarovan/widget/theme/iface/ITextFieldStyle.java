/*
 * Declares no members; all come from ITextFieldStyleBase and its parents.
 */
package com.drarovan.widget.theme.iface;

public interface ITextFieldStyle extends ITextFieldStyleBase {
}

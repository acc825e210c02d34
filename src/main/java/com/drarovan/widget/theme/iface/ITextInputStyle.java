/*
 * Declares no members; all come from ITextInputStyleBase and its parents.
 */
package com.drarovan.widget.theme.iface;

public interface ITextInputStyle extends ITextInputStyleBase {
}

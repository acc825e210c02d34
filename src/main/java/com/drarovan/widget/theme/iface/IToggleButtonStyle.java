/*
 * Declares no members; all come from IToggleButtonStyleBase and its parents.
 */
package com.drarovan.widget.theme.iface;

public interface IToggleButtonStyle extends IToggleButtonStyleBase {
}

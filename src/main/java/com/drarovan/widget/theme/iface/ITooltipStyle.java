/*
 * Declares no members; all come from ITooltipStyleBase and its parents.
 */
package com.drarovan.widget.theme.iface;

public interface ITooltipStyle extends ITooltipStyleBase {
}

/*
 * Declares no members of its own; everything comes from IPushButtonStyleBase.
 */
package com.drarovan.widget.theme.iface;

public interface IPushButtonStyle extends IPushButtonStyleBase
{
}

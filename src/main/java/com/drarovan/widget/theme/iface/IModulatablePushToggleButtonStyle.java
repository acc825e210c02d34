/*
 * Empty subtype adding no members to IModulatablePushToggleButtonStyleBase.
 */
package com.drarovan.widget.theme.iface;

public interface IModulatablePushToggleButtonStyle extends IModulatablePushToggleButtonStyleBase
{
}

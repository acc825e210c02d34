/*
 * Button state style type that inherits every member from IButtonStateStyleBase.
 */
package com.drarovan.widget.theme.iface;

public interface IButtonStateStyle extends IButtonStateStyleBase {
}

/*
 * Declares no members of its own; everything comes from INumberFieldStyleBase.
 */
package com.drarovan.widget.theme.iface;

public interface INumberFieldStyle extends INumberFieldStyleBase
{
}

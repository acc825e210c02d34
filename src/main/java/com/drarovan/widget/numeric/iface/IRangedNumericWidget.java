/*
 * Empty interface; the modulateable and function display bases extend this name.
 */
package com.drarovan.widget.numeric.iface;

public interface IRangedNumericWidget extends IRangedNumericWidgetBase
{
}

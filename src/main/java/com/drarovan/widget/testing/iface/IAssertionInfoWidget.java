/*
 * Empty interface that adds nothing to its base interface and inherits all of its members.
 */
package com.drarovan.widget.testing.iface;

public interface IAssertionInfoWidget extends IAssertionInfoWidgetBase
{
}

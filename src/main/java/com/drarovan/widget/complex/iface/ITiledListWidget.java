/*
 * Adds no members of its own to ITiledListWidgetBase and serves as the named public type.
 */
package com.drarovan.widget.complex.iface;

public interface ITiledListWidget
   extends ITiledListWidgetBase
{
}

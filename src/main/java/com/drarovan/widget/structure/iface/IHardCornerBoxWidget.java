/*
 * Empty extension of IHardCornerBoxWidgetBase that declares no members itself.
 */
package com.drarovan.widget.structure.iface;

public interface IHardCornerBoxWidget extends IHardCornerBoxWidgetBase {
}

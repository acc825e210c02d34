package com.drarovan.widget.structure.iface;

/**
 * A cell widget which optionally has hard corners.
 */
public interface IHardCornerCellWidget extends IHardCornerCellWidgetBase {
}

/*
 * Concrete renamable cell type; its members come from IRenamableCellWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IRenamableCellWidget extends IRenamableCellWidgetBase {}

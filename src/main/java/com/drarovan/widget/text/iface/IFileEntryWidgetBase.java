/*
 * Narrows getDefinition to file entry widget definitions; it extends ICellWidget rather than
 * ITextWidget.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IFileEntryWidgetBase extends ICellWidget {
   ObjectClassDefinition<? extends IFileEntryWidget> getDefinition();
}

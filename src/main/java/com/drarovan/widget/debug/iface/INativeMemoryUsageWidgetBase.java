/*
 * Adds no members; it only narrows getDefinition to the native memory usage widget's definition
 * type.
 */
package com.drarovan.widget.debug.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface INativeMemoryUsageWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends INativeMemoryUsageWidget> getDefinition();
}

/*
 * Cell widget contract for the tag matrix; it only narrows the reflection definition to one that
 * describes tag matrix widgets.
 */
package com.drarovan.widget.tags.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface ITagMatrixWidgetBase extends ICellWidget {
    /**
     * Returns reflection information about the class.
     */
    @Override
    ObjectClassDefinition<? extends ITagMatrixWidget> getDefinition();
}

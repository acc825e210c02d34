/*
 * Base for tree cells: an IWidget whose getDefinition is narrowed to definitions of some
 * ITreeCellWidget subtype.
 */
package com.drarovan.widget.tree.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface ITreeCellWidgetBase extends IWidget {

    /** Returns the definition of this class. */
    @Override
    public ObjectClassDefinition<? extends ITreeCellWidget> getDefinition();

}

package com.drarovan.widget.tree.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Narrows getDefinition to definitions of IMainTreeCellWidget rather than just ITreeCellWidget.
 */
public interface IMainTreeCellWidgetBase extends ITreeCellWidget {

    /** Returns the definition of this class. */
    @Override
    public ObjectClassDefinition<? extends IMainTreeCellWidget> getDefinition();
}

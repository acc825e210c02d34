package com.drarovan.widget.tree.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Narrows getDefinition to definitions of IMainTreeColumnWidget rather than just
 * ITreeColumnWidget.
 */
public interface IMainTreeColumnWidgetBase extends ITreeColumnWidget {

    /** Returns the definition of this class. */
    @Override
    public ObjectClassDefinition<? extends IMainTreeColumnWidget> getDefinition();
}

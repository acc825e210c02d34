/*
 * Base for column headers: an IWidget whose getDefinition is narrowed to definitions of some
 * ITreeColumnHeaderWidget subtype.
 */
package com.drarovan.widget.tree.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface ITreeColumnHeaderWidgetBase extends IWidget {

    /** Returns the definition of this class. */
    @Override
    public ObjectClassDefinition<? extends ITreeColumnHeaderWidget> getDefinition();

}

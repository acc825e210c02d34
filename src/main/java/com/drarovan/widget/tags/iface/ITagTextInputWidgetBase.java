/*
 * Single-line text input contract for tags; it only narrows the reflection definition to one that
 * describes tag text input widgets.
 */
package com.drarovan.widget.tags.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.text.iface.ISingleLineTextInputWidget;

public interface ITagTextInputWidgetBase extends ISingleLineTextInputWidget {
    /**
     * Returns reflection information about the class.
     */
    @Override
    ObjectClassDefinition<? extends ITagTextInputWidget> getDefinition();
}

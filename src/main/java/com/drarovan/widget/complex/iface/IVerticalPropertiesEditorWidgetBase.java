/*
 * Declares the base of the vertical properties editor widget, adding only a getDefinition narrowed
 * to IVerticalPropertiesEditorWidget.
 */
package com.drarovan.widget.complex.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

// Ramona Base Interface Class for IVerticalPropertiesEditorWidget
public interface IVerticalPropertiesEditorWidgetBase extends IPropertiesEditorWidget {
    @Override
    ObjectClassDefinition<? extends IVerticalPropertiesEditorWidget> getDefinition();
    
}

/*
 * Base for the color style editor widget: it narrows the inherited style to ColorStyle and ties
 * instances to ColorStyleEditorWidgetClass for cloning and reflection.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme_editor.iface.IColorStyleEditorWidgetBase;

public abstract class ColorStyleEditorWidgetBase
extends StyleEditorWidget
 implements IColorStyleEditorWidgetBase
{
    
    
    
    
    protected ColorStyleEditorWidgetBase() {
    
    }
    
    protected final void initColorStyleEditorWidgetProperties() {
        
    }
    
    @Override
    public ColorStyleEditorWidget clone() {
        return new ObjectCloner().cloneObject((ColorStyleEditorWidget)this);
    }
    
    @Override
    public ColorStyleEditorWidgetClass<? extends ColorStyleEditorWidget> getDefinition() {
        return ColorStyleEditorWidgetClass.CLASS_DEFINITION;
    }
    
    @Override
    public ColorStyle getStyle() {
        // Narrows the stored style to ColorStyle; the class definition's style relationship
        // targets ColorStyleClass, and a style of any other type fails this cast.
        return (ColorStyle)super.getStyle();
    }
    
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        
    }
    
}

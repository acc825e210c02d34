package com.drarovan.widget.theme_editor.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

/**
 * @name ColorStyleEditorWidgetBase
 * @parent StyleEditorWidget
 */
public interface IColorStyleEditorWidgetBase extends IStyleEditorWidget
{

    /**
     * @category Class
     */
    @Override
    ObjectClassDefinition<? extends IColorStyleEditorWidget> getDefinition();

    /**
     * Get Attribute style
     * @category Style
     * @return inherited object style
     */
    @Override
    IColorStyle getStyle();

}

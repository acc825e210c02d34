package com.drarovan.widget.theme_editor.iface;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IWidgetTheme;

/**
 * @name WidgetThemeEditorWidgetBase
 * @parent CellWidget
 */
public interface IWidgetThemeEditorWidgetBase extends ICellWidget
{

    /**
     * @category Class
     */
    @Override
    ObjectClassDefinition<? extends IWidgetThemeEditorWidget> getDefinition();

    /**
     * Get Attribute widget_theme_to_edit
     * @category WidgetThemeToEdit
     * @return object widget_theme_to_edit 
     */
    IWidgetTheme getWidgetThemeToEdit();

    /**
     * Get Relationship widget_theme_to_edit
     * @category WidgetThemeToEdit
     * @return object widget_theme_to_edit 
     */
    OneToOneRelationship<? extends IWidgetTheme> getWidgetThemeToEditRelationship();

}

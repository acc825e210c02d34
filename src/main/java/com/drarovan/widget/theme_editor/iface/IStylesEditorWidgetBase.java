package com.drarovan.widget.theme_editor.iface;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IStyles;

/**
 * @name StylesEditorWidgetBase
 * @parent CellWidget
 */
public interface IStylesEditorWidgetBase extends ICellWidget
{

    /**
     * @category Class
     */
    @Override
    ObjectClassDefinition<? extends IStylesEditorWidget> getDefinition();

    /**
     * Get Attribute styles_to_edit
     * @category StylesToEdit
     * @return object styles_to_edit 
     */
    IStyles getStylesToEdit();

    /**
     * Get Relationship styles_to_edit
     * @category StylesToEdit
     * @return object styles_to_edit 
     */
    OneToOneRelationship<? extends IStyles> getStylesToEditRelationship();

}

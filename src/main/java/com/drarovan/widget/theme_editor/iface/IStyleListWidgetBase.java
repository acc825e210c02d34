package com.drarovan.widget.theme_editor.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IStyle;
import com.drarovan.widget.theme.iface.IStyles;

/**
 * @name StyleListWidgetBase
 * @parent CellWidget
 */
public interface IStyleListWidgetBase extends ICellWidget
{

    /**
     * @category Class
     */
    @Override
    ObjectClassDefinition<? extends IStyleListWidget> getDefinition();

    /**
     * Get Attribute selected_style
     * @category SelectedStyle
     * @return object selected_style 
     */
    IStyle getSelectedStyle();

    /**
     * Get Relationship selected_style
     * @category SelectedStyle
     * @return object selected_style 
     */
    OneToOneRelationship<? extends IStyle> getSelectedStyleRelationship();

    /**
     * Set Attribute selected_style
     * @category SelectedStyle
     * @param value - The object_selected_style to set
     */
    void setSelectedStyle(IStyle value);

    /**
     * Add a listener for the selected_style of this object.
     * Whenever the selected_style value changes
     * all listeners will be notified.
     * @category SelectedStyle
     * @param listener The EventListener to add.
     */
    void addSelectedStyleListener(EventListener<? super ValueChangedEvent<IStyle>> listener);

    /**
     * Remove a listener from this objects selected_style.
     * The listener won't get any further notifications.
     * @category SelectedStyle
     * @param listener The EventListener to remove.
     */
    void removeSelectedStyleListener(EventListener<? super ValueChangedEvent<IStyle>> listener);

    /**
     * Get Attribute theme_to_edit
     * @category ThemeToEdit
     * @return object theme_to_edit 
     */
    IStyles getThemeToEdit();

    /**
     * Get Relationship theme_to_edit
     * @category ThemeToEdit
     * @return object theme_to_edit 
     */
    OneToOneRelationship<? extends IStyles> getThemeToEditRelationship();

}

package com.drarovan.widget.theme_editor.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IStyle;

/**
 * @name StyleEditorWidgetBase
 * @parent CellWidget
 */
public interface IStyleEditorWidgetBase extends ICellWidget
{

    /**
     * @category Class
     */
    @Override
    ObjectClassDefinition<? extends IStyleEditorWidget> getDefinition();

    /**
     * Get Attribute style
     * @category Style
     * @return object style 
     */
    IStyle getStyle();

    /**
     * Get Relationship style
     * @category Style
     * @return object style 
     */
    OneToOneRelationship<? extends IStyle> getStyleRelationship();

    /**
     * Set Attribute style
     * @category Style
     * @param value - The object_style to set
     */
    void setStyle(IStyle value);

    /**
     * Add a listener for the style of this object.
     * Whenever the style value changes
     * all listeners will be notified.
     * @category Style
     * @param listener The EventListener to add.
     */
    void addStyleListener(EventListener<? super ValueChangedEvent<IStyle>> listener);

    /**
     * Remove a listener from this objects style.
     * The listener won't get any further notifications.
     * @category Style
     * @param listener The EventListener to remove.
     */
    void removeStyleListener(EventListener<? super ValueChangedEvent<IStyle>> listener);

}

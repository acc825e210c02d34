package com.drarovan.widget.theme_editor.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IColorStyle;

/**
 * Editor widget bound to one color style. The color_style can be read as a value or as a
 * relationship, and changed through setColorStyle. Listeners are notified on every change of it
 * until they are removed.
 */
public interface IAbsoluteColorStyleEditorBase extends ICellWidget
{

    /**
     * @category Class
     */
    @Override
    ObjectClassDefinition<? extends IAbsoluteColorStyleEditor> getDefinition();

    /**
     * Get Attribute color_style
     * @category ColorStyle
     * @return object color_style 
     */
    IColorStyle getColorStyle();

    /**
     * Get Relationship color_style
     * @category ColorStyle
     * @return object color_style 
     */
    OneToOneRelationship<? extends IColorStyle> getColorStyleRelationship();

    /**
     * Set Attribute color_style
     * @category ColorStyle
     * @param value - The object_color_style to set
     */
    void setColorStyle(IColorStyle value);

    /**
     * Add a listener for the color_style of this object.
     * Whenever the color_style value changes
     * all listeners will be notified.
     * @category ColorStyle
     * @param listener The EventListener to add.
     */
    void addColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * Remove a listener from this objects color_style.
     * The listener won't get any further notifications.
     * @category ColorStyle
     * @param listener The EventListener to remove.
     */
    void removeColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

}

/*
 * Declares a button widget that carries a button style held through a one-to-one relationship,
 * with a getter and a setter, and with listeners that receive value-changed events for that style.
 */
package com.drarovan.widget.toolbar.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.button.iface.IButtonWidget;
import com.drarovan.widget.theme.iface.IButtonStyle;

public interface IToolbarButtonWidgetBase extends IButtonWidget
{
    /**
     * Narrows the class definition to one that describes toolbar button widgets.
     */
    ObjectClassDefinition<? extends IToolbarButtonWidget> getDefinition();

    /**
     * The button styles of this toolbar button.
     */
    public IButtonStyle getStyle();
    public OneToOneRelationship<? extends IButtonStyle> getStyleRelationship();
    public void setStyle(IButtonStyle style);
    public void addStyleListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener);
    public void removeStyleListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener);
}

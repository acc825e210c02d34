/*
 * Declares a cell widget that carries a toolbar style held through a one-to-one relationship, with
 * a getter and a setter, and with listeners that receive value-changed events for that style.
 */
package com.drarovan.widget.toolbar.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IToolbarStyle;

public interface IToolbarWidgetBase extends ICellWidget
{
    /**
     * Narrows the class definition to one that describes toolbar widgets.
     */
    ObjectClassDefinition<? extends IToolbarWidget> getDefinition();

    /**
     * The styles of this toolbar
     */
    public IToolbarStyle getStyle();
    public OneToOneRelationship<? extends IToolbarStyle> getStyleRelationship();
    public void setStyle(IToolbarStyle style);
    public void addStyleListener(EventListener<? super ValueChangedEvent<IToolbarStyle>> listener);
    public void removeStyleListener(EventListener<? super ValueChangedEvent<IToolbarStyle>> listener);
}

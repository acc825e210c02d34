/*
 * Cell contract with two properties: a click description string and a mouse-over flag. Each has a
 * getter, a setter, an attribute for model access, and add and remove listeners for
 * ValueChangedEvent.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IClickableCellWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends IClickableCellWidget> getDefinition();

    String getClickDescription();

    void setClickDescription(final String p0);

    StringAttribute getClickDescriptionAttribute();

    void addClickDescriptionListener(final EventListener<? super ValueChangedEvent<String>> p0);

    void removeClickDescriptionListener(final EventListener<? super ValueChangedEvent<String>> p0);

    /**
     * Unlike isLoaded in IContentLoadingWidgetBase, this flag has a public setter, so callers
     * outside the widget can change it.
     */
    boolean isMouseover();

    void setIsMouseover(final boolean p0);

    BoolAttribute getIsMouseoverAttribute();

    void addIsMouseoverListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeIsMouseoverListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);
}

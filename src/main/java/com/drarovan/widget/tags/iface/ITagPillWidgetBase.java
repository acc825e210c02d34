/*
 * Cell widget contract for a single tag pill. Its only state of its own is a selected flag. The
 * flag can be read, written, fetched as a BoolAttribute and observed through value-change
 * listeners that receive a Boolean event.
 */
package com.drarovan.widget.tags.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface ITagPillWidgetBase extends ICellWidget {
    /**
     * Returns reflection information about the class.
     */
    @Override
    ObjectClassDefinition<? extends ITagPillWidget> getDefinition();

    /**
     * True if the tag is selected
     */
    boolean isSelected();

    void setIsSelected(boolean value);

    BoolAttribute getIsSelectedAttribute();

    void addIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}

/*
 * Model object for a list of background tasks, holding a separator color reference and an integer
 * separator width. The color is a one-to-one relationship to a color style and the width is a
 * 32-bit attribute. Each has a setter plus add and remove listener methods.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IBackgroundTaskListStyleBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IBackgroundTaskListStyle> getDefinition();
    IColorStyle getSeparatorColor();
    OneToOneRelationship<? extends IColorStyle> getSeparatorColorRelationship();
    void setSeparatorColor(IColorStyle value);
    void addSeparatorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeSeparatorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    /**
     * Width listeners receive boxed Integer values from ValueChangedEvent.
     */
    int getSeparatorWidth();
    void setSeparatorWidth(int value);
    Int32Attribute getSeparatorWidthAttribute();
    void addSeparatorWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    void removeSeparatorWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}

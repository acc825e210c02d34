/*
 * Widget contract for an arrow. It has a horizontal flag, an integer arrow size, and separate
 * flags for an arrow at the start and at the end, so none, either or both ends can carry one. The
 * four value properties share one pattern: a getter, a setter, a Bool or Int32 attribute for model
 * access, and add and remove listeners receiving ValueChangedEvent. The arrow colour differs
 * because it is a one-to-one relationship to an IColorStyle model object, not a value attribute.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface IArrowWidgetBase extends IWidget {
    @Override
    ObjectClassDefinition<? extends IArrowWidget> getDefinition();

    boolean isHorizontal();

    void setIsHorizontal(final boolean p0);

    BoolAttribute getIsHorizontalAttribute();

    void addIsHorizontalListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeIsHorizontalListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    /**
     * The size is a 32-bit int and is exposed as an Int32Attribute; this contract states no unit
     * or range for it.
     */
    int getArrowSize();

    void setArrowSize(final int p0);

    Int32Attribute getArrowSizeAttribute();

    void addArrowSizeListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    void removeArrowSizeListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    boolean shouldHaveArrowAtStart();

    void setShouldHaveArrowAtStart(final boolean p0);

    BoolAttribute getShouldHaveArrowAtStartAttribute();

    void addShouldHaveArrowAtStartListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeShouldHaveArrowAtStartListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    boolean shouldHaveArrowAtEnd();

    void setShouldHaveArrowAtEnd(final boolean p0);

    BoolAttribute getShouldHaveArrowAtEndAttribute();

    void addShouldHaveArrowAtEndListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeShouldHaveArrowAtEndListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    /**
     * There is no attribute accessor here. The colour is reached through
     * getArrowColorRelationship, and setArrowColor replaces the related IColorStyle object.
     */
    IColorStyle getArrowColor();

    OneToOneRelationship<? extends IColorStyle> getArrowColorRelationship();

    void setArrowColor(final IColorStyle p0);

    void addArrowColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> p0);

    void removeArrowColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> p0);
}

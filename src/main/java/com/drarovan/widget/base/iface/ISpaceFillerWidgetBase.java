/*
 * Declares a bordered cell with two boolean settings, one for whether horizontal expansion is
 * useful and one for vertical. Each is a BoolAttribute with a getter, a setter and a listener
 * pair.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISpaceFillerWidgetBase extends IBorderedCellWidget {
    @Override
    ObjectClassDefinition<? extends ISpaceFillerWidget>
    getDefinition();

    /**
     * Each axis has its own attribute and listener pair, so callers watch the two axes one at a
     * time.
     */
    boolean isHorizExpansionUseful();

    void setIsHorizExpansionUseful(final boolean isHorizExpansionUseful);

    BoolAttribute getIsHorizExpansionUsefulAttribute();

    void addIsHorizExpansionUsefulListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeIsHorizExpansionUsefulListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    boolean isVertExpansionUseful();

    void setIsVertExpansionUseful(final boolean isVertExpansionUseful);

    BoolAttribute getIsVertExpansionUsefulAttribute();

    void addIsVertExpansionUsefulListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeIsVertExpansionUsefulListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);
}

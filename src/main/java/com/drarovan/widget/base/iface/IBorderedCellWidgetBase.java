/*
 * Expandable cell contract with four independent integer margins, one per side, plus a boolean
 * that ignores border margins. Every property follows the same pattern: a getter, a setter, an
 * Int32 or Bool attribute for model access, and add and remove listeners that receive
 * ValueChangedEvent of the property's type. This contract does not state how the margins combine
 * with the flag.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IBorderedCellWidgetBase extends IExpandableCellWidget {
    @Override
    ObjectClassDefinition<? extends IBorderedCellWidget> getDefinition();

    /**
     * The margins are 32-bit ints exposed as Int32Attribute; this contract states no unit or lower
     * bound.
     */
    int getLeftMargin();

    void setLeftMargin(final int p0);

    Int32Attribute getLeftMarginAttribute();

    void addLeftMarginListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    void removeLeftMarginListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    int getRightMargin();

    void setRightMargin(final int p0);

    Int32Attribute getRightMarginAttribute();

    void addRightMarginListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    void removeRightMarginListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    int getTopMargin();

    void setTopMargin(final int p0);

    Int32Attribute getTopMarginAttribute();

    void addTopMarginListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    void removeTopMarginListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    int getBottomMargin();

    void setBottomMargin(final int p0);

    Int32Attribute getBottomMarginAttribute();

    void addBottomMarginListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    void removeBottomMarginListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    /**
     * This boolean getter uses a get prefix rather than the is prefix the other boolean properties
     * use, so code generated from names must allow for both forms.
     */
    boolean getIgnoreBorderMargins();

    void setIgnoreBorderMargins(final boolean p0);

    BoolAttribute getIgnoreBorderMarginsAttribute();

    void addIgnoreBorderMarginsListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeIgnoreBorderMarginsListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);
}

/*
 * Declares a widget with two observable properties, a hide flag and an integer hide order. Each
 * has a getter, a setter, an attribute object, and an add/remove listener pair that receives
 * ValueChangedEvent values.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IAutoHidingSectionWidgetBase extends IWidget
{
    @Override
    ObjectClassDefinition<? extends IAutoHidingSectionWidget> getDefinition ();

    boolean shouldHide ();

    void setShouldHide (boolean value);

    BoolAttribute getShouldHideAttribute ();

    void addShouldHideListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldHideListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * Hide order is a plain int, and this contract declares no range, default or uniqueness rule
     * for it.
     */
    int getHideOrder ();

    void setHideOrder (int value);

    Int32Attribute getHideOrderAttribute ();

    void addHideOrderListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeHideOrderListener (EventListener<? super ValueChangedEvent<Integer>> listener);

}

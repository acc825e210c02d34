/*
 * Container contract for a five-region layout with two integer gaps and five widget slots: top,
 * bottom, left, right and center. Each gap has a getter, a setter, an Int32Attribute and a
 * listener pair. Each slot has a getter, a OneToOneRelationship, a setter and a listener pair that
 * carries ValueChangedEvent of IWidget. The contract declares no rule that links the gaps to the
 * slots, and no rule that stops one widget from being placed in two slots.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IBorderLayoutWidgetBase extends IContainerWidget
{
    @Override
    ObjectClassDefinition<? extends IBorderLayoutWidget> getDefinition ();

    /**
     * The vertical gap is an int with no declared range, so the contract itself does not rule out
     * zero or negative values.
     */
    int getVerticalGap ();

    void setVerticalGap (int value);

    Int32Attribute getVerticalGapAttribute ();

    void addVerticalGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeVerticalGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * The horizontal gap mirrors the vertical gap method for method and is a separate
     * Int32Attribute, so changing one does not fire listeners of the other.
     */
    int getHorizontalGap ();

    void setHorizontalGap (int value);

    Int32Attribute getHorizontalGapAttribute ();

    void addHorizontalGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeHorizontalGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * Each region is a one-to-one relationship, so it holds at most one widget rather than a list.
     */
    IWidget getTopWidget ();

    OneToOneRelationship<? extends IWidget> getTopWidgetRelationship ();

    void setTopWidget (IWidget value);

    /**
     * The listener parameter is EventListener of ? super ValueChangedEvent<IWidget>, so a single
     * listener typed for a wider event, such as ValueChangedEvent<?>, can be registered on several
     * slots.
     */
    void addTopWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    void removeTopWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    IWidget getBottomWidget ();

    OneToOneRelationship<? extends IWidget> getBottomWidgetRelationship ();

    void setBottomWidget (IWidget value);

    void addBottomWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    void removeBottomWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    IWidget getLeftWidget ();

    OneToOneRelationship<? extends IWidget> getLeftWidgetRelationship ();

    void setLeftWidget (IWidget value);

    void addLeftWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    void removeLeftWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    IWidget getRightWidget ();

    OneToOneRelationship<? extends IWidget> getRightWidgetRelationship ();

    void setRightWidget (IWidget value);

    void addRightWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    void removeRightWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    /**
     * The center slot has the same five methods as the four edge slots, and nothing in the
     * signatures sets it apart.
     */
    IWidget getCenterWidget ();

    OneToOneRelationship<? extends IWidget> getCenterWidgetRelationship ();

    void setCenterWidget (IWidget value);

    void addCenterWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    void removeCenterWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

}

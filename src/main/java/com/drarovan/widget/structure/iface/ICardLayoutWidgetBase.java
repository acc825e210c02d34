/*
 * Container contract that shows one child at a time. The active child is exposed both as an
 * integer index and as a widget relationship, and each form has its own setter and listeners. Four
 * navigation commands are each offered as a direct call and as an Operation object.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface ICardLayoutWidgetBase extends IContainerWidget
{
    @Override
    ObjectClassDefinition<? extends ICardLayoutWidget> getDefinition ();

    /**
     * The active index is an Int32Attribute with no declared range, and the contract does not say
     * how it is kept in step with the active child.
     */
    int getActiveChildIndex ();

    void setActiveChildIndex (int value);

    Int32Attribute getActiveChildIndexAttribute ();

    void addActiveChildIndexListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeActiveChildIndexListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * The widget form of the active child uses a one-to-one relationship, separate from the index
     * attribute, and listeners registered here see IWidget values rather than integers.
     */
    IWidget getActiveChild ();

    OneToOneRelationship<? extends IWidget> getActiveChildRelationship ();

    void setActiveChild (IWidget value);

    void addActiveChildListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    void removeActiveChildListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    /**
     * Each navigation method is paired with a getter that returns the same command as an
     * Operation, so it can be bound or invoked generically.
     */
    void showNextCard ();

    Operation getShowNextCardOperation ();

    void showPreviousCard ();

    Operation getShowPreviousCardOperation ();

    void showFirstCard ();

    Operation getShowFirstCardOperation ();

    void showLastCard ();

    Operation getShowLastCardOperation ();

}

/*
 * Declares an auto-compacting widget with two observable members: an orientation flag and an
 * active child. The flag has a getter, a setter, a BoolAttribute and a listener pair. The child
 * has a getter, a OneToOneRelationship and a listener pair, and listeners receive
 * ValueChangedEvent notifications.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IAutoCompactingWidgetBase extends IWidget
{
    /**
     * Narrows the inherited definition so callers get a definition of an IAutoCompactingWidget
     * subtype without casting.
     */
    @Override
    ObjectClassDefinition<? extends IAutoCompactingWidget> getDefinition ();

    boolean isHorizontal ();

    void setIsHorizontal (boolean value);

    BoolAttribute getIsHorizontalAttribute ();

    void addIsHorizontalListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsHorizontalListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * No setter is declared for the active child, so through this interface callers can read and
     * observe it but cannot assign it.
     */
    IWidget getActiveChild ();

    OneToOneRelationship<? extends IWidget> getActiveChildRelationship ();

    void addActiveChildListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    void removeActiveChildListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

}

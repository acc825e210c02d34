/*
 * Defines the scroll state behind a scrollbar: a position and a center position that callers may
 * set, plus total length, visible length and three can-scroll flags that this interface exposes
 * only for reading. Through this interface the lengths change only via updateLengths, which takes
 * the visible length before the total length, the same order ScrollbarModelLengthsChangedEvent
 * stores them. That event and ScrollbarModelUserInteractedWithScrollbarEvent are published through
 * two signals. Each property pairs a typed getter with its attribute object and add/remove methods
 * for value-changed listeners.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IAutomatable;
import com.drarovan.widget.scroller.event.ScrollbarModelLengthsChangedEvent;
import com.drarovan.widget.scroller.event.ScrollbarModelUserInteractedWithScrollbarEvent;

public interface IScrollbarModelBase extends IAutomatable
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IScrollbarModel> getDefinition();


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (Position)">

    long getPosition();

    /**
     * Position and CenterPosition are the only settable properties here; they are separate
     * properties, each with its own attribute and listeners.
     */
    void setPosition(long value);

    Int64Attribute getPositionAttribute();

    void addPositionListener(EventListener<? super ValueChangedEvent<Long>> listener);

    void removePositionListener(EventListener<? super ValueChangedEvent<Long>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (CenterPosition)">

    long getCenterPosition();

    void setCenterPosition(long value);

    Int64Attribute getCenterPositionAttribute();

    void addCenterPositionListener(EventListener<? super ValueChangedEvent<Long>> listener);

    void removeCenterPositionListener(EventListener<? super ValueChangedEvent<Long>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (TotalLength)">

    long getTotalLength();

    /**
     * No setter is declared for TotalLength; through this interface it changes only via
     * updateLengths.
     */
    Int64Attribute getTotalLengthAttribute();

    void addTotalLengthListener(EventListener<? super ValueChangedEvent<Long>> listener);

    void removeTotalLengthListener(EventListener<? super ValueChangedEvent<Long>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (VisibleLength)">

    long getVisibleLength();

    /**
     * Like TotalLength, VisibleLength has no setter here and is supplied as the first argument of
     * updateLengths.
     */
    Int64Attribute getVisibleLengthAttribute();

    void addVisibleLengthListener(EventListener<? super ValueChangedEvent<Long>> listener);

    void removeVisibleLengthListener(EventListener<? super ValueChangedEvent<Long>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (CanScroll)">

    boolean canScroll();

    /**
     * CanScroll and the two direction flags below have no setter; callers can only read them
     * through the getter, the attribute or a listener.
     */
    BoolAttribute getCanScrollAttribute();

    void addCanScrollListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeCanScrollListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (CanScrollUpOrLeft)">

    boolean canScrollUpOrLeft();

    BoolAttribute getCanScrollUpOrLeftAttribute();

    void addCanScrollUpOrLeftListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeCanScrollUpOrLeftListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (CanScrollDownOrRight)">

    boolean canScrollDownOrRight();

    BoolAttribute getCanScrollDownOrRightAttribute();

    void addCanScrollDownOrRightListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeCanScrollDownOrRightListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Operations">

    void updateLengths(long visibleLength,
                       long totalLength);

    /**
     * Operation object for updateLengths, whose arguments are visible length first and total
     * length second, matching parameters 0 and 1 of the lengths-changed event.
     */
    Operation getUpdateLengthsOperation();

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Signals">

    Signal<ScrollbarModelUserInteractedWithScrollbarEvent> getUserInteractedWithScrollbarSignal();

    /**
     * Listeners added here receive ScrollbarModelUserInteractedWithScrollbarEvent, whose source is
     * the model.
     */
    void addUserInteractedWithScrollbarListener(EventListener<? super ScrollbarModelUserInteractedWithScrollbarEvent> listener);

    void removeUserInteractedWithScrollbarListener(EventListener<? super ScrollbarModelUserInteractedWithScrollbarEvent> listener);

    /**
     * Signal for ScrollbarModelLengthsChangedEvent, which holds both lengths in one event, unlike
     * the TotalLength and VisibleLength listeners, which each receive a single
     * ValueChangedEvent<Long>.
     */
    Signal<ScrollbarModelLengthsChangedEvent> getLengthsChangedSignal();

    void addLengthsChangedListener(EventListener<? super ScrollbarModelLengthsChangedEvent> listener);

    void removeLengthsChangedListener(EventListener<? super ScrollbarModelLengthsChangedEvent> listener);

    // </editor-fold>

}

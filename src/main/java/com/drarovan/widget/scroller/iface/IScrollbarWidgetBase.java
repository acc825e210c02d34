/*
 * Describes a scrollbar widget bound to one IScrollbarModel through a one-to-one relationship,
 * which setScrollbarModel can replace and model listeners can watch. Beside the model the widget
 * holds AutoHide and HandlePosition, both settable, and IsUserAdjusting and IsHorizontal, which
 * have no setter here and so are read-only to callers of this interface. Each property offers a
 * getter, its attribute or relationship, and add/remove methods for listeners of
 * ValueChangedEvent. getDefinition is narrowed to IScrollbarWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IScrollbarWidgetBase extends IWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IScrollbarWidget> getDefinition();


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (ScrollbarModel)">

    IScrollbarModel getScrollbarModel();

    /**
     * Relationship object behind getScrollbarModel; a change of model reaches listeners as
     * ValueChangedEvent<IScrollbarModel>.
     */
    OneToOneRelationship<? extends IScrollbarModel> getScrollbarModelRelationship();

    void setScrollbarModel(IScrollbarModel value);

    void addScrollbarModelListener(EventListener<? super ValueChangedEvent<IScrollbarModel>> listener);

    void removeScrollbarModelListener(EventListener<? super ValueChangedEvent<IScrollbarModel>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (AutoHide)">

    boolean getAutoHide();

    void setAutoHide(boolean value);

    BoolAttribute getAutoHideAttribute();

    void addAutoHideListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeAutoHideListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (HandlePosition)">

    long getHandlePosition();

    /**
     * HandlePosition is a long like the model's Position, but it is a separate property of the
     * widget with its own attribute.
     */
    void setHandlePosition(long value);

    Int64Attribute getHandlePositionAttribute();

    void addHandlePositionListener(EventListener<? super ValueChangedEvent<Long>> listener);

    void removeHandlePositionListener(EventListener<? super ValueChangedEvent<Long>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (IsUserAdjusting)">

    boolean isUserAdjusting();

    /**
     * No setter is declared for IsUserAdjusting, so callers of this interface can only observe it.
     */
    BoolAttribute getIsUserAdjustingAttribute();

    void addIsUserAdjustingListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsUserAdjustingListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (IsHorizontal)">

    boolean isHorizontal();

    /**
     * IsHorizontal also has no setter here.
     */
    BoolAttribute getIsHorizontalAttribute();

    void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

}

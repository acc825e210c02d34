/*
 * Defines the settings of a scroller widget as seven properties, all settable. For each axis they
 * cover whether it scrolls, which side its scrollbar sits on and its ScrollbarMode, plus one flag
 * for a shadow below the scrollbar. The boolean properties are backed by BoolAttribute and the two
 * modes by EnumAttribute<ScrollbarMode>. Each property also offers add/remove methods for
 * listeners of ValueChangedEvent of its value type. getDefinition is narrowed to IScrollerWidget,
 * and the classic and modern scroller interfaces build on this one.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.scroller.ScrollbarMode;

public interface IScrollerWidgetBase extends IWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IScrollerWidget> getDefinition();


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (IsHorizScrollable)">

    boolean isHorizScrollable();

    /**
     * The viewport interface declares a flag with the same name, but it is a separate property
     * there, with its own attribute.
     */
    void setIsHorizScrollable(boolean value);

    BoolAttribute getIsHorizScrollableAttribute();

    void addIsHorizScrollableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsHorizScrollableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (IsVertScrollable)">

    boolean isVertScrollable();

    void setIsVertScrollable(boolean value);

    BoolAttribute getIsVertScrollableAttribute();

    void addIsVertScrollableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsVertScrollableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (VertScrollbarOnLeft)">

    boolean getVertScrollbarOnLeft();

    /**
     * Placement of the vertical scrollbar is a single boolean rather than an enum, and the
     * horizontal placement below works the same way.
     */
    void setVertScrollbarOnLeft(boolean value);

    BoolAttribute getVertScrollbarOnLeftAttribute();

    void addVertScrollbarOnLeftListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeVertScrollbarOnLeftListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (HorizScrollbarOnTop)">

    boolean getHorizScrollbarOnTop();

    void setHorizScrollbarOnTop(boolean value);

    BoolAttribute getHorizScrollbarOnTopAttribute();

    void addHorizScrollbarOnTopListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeHorizScrollbarOnTopListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (HorizScrollbarMode)">

    ScrollbarMode getHorizScrollbarMode();

    /**
     * The horizontal and vertical modes are independent values of the same ScrollbarMode enum,
     * each with its own attribute and listeners.
     */
    void setHorizScrollbarMode(ScrollbarMode value);

    EnumAttribute<ScrollbarMode> getHorizScrollbarModeAttribute();

    void addHorizScrollbarModeListener(EventListener<? super ValueChangedEvent<ScrollbarMode>> listener);

    void removeHorizScrollbarModeListener(EventListener<? super ValueChangedEvent<ScrollbarMode>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (VertScrollbarMode)">

    ScrollbarMode getVertScrollbarMode();

    void setVertScrollbarMode(ScrollbarMode value);

    EnumAttribute<ScrollbarMode> getVertScrollbarModeAttribute();

    void addVertScrollbarModeListener(EventListener<? super ValueChangedEvent<ScrollbarMode>> listener);

    void removeVertScrollbarModeListener(EventListener<? super ValueChangedEvent<ScrollbarMode>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (ShowShadowBelowScrollbar)">

    boolean getShowShadowBelowScrollbar();

    /**
     * Shadow flag of the scroller itself; the viewport interface declares its own
     * ShouldShowShadows and ShouldShowShadowUnderScrollbar flags separately.
     */
    void setShowShadowBelowScrollbar(boolean value);

    BoolAttribute getShowShadowBelowScrollbarAttribute();

    void addShowShadowBelowScrollbarListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShowShadowBelowScrollbarListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

}

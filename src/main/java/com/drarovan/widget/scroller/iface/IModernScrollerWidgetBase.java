/*
 * Adds to the scroller contract two flags, one per axis, telling whether the horizontal or the
 * vertical scrollbar is shown as an overlay. Each flag follows the same pattern: a getter, a
 * setter, the backing BoolAttribute, and add/remove methods for listeners that receive a
 * ValueChangedEvent<Boolean>. getDefinition is narrowed to IModernScrollerWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IModernScrollerWidgetBase extends IScrollerWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IModernScrollerWidget> getDefinition();


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (ShouldShowHorizScrollbarAsOverlay)">

    boolean shouldShowHorizScrollbarAsOverlay();

    void setShouldShowHorizScrollbarAsOverlay(boolean value);

    /**
     * Attribute object for the horizontal overlay flag read and written by the getter and setter
     * above.
     */
    BoolAttribute getShouldShowHorizScrollbarAsOverlayAttribute();

    void addShouldShowHorizScrollbarAsOverlayListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldShowHorizScrollbarAsOverlayListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (ShouldShowVertScrollbarAsOverlay)">

    boolean shouldShowVertScrollbarAsOverlay();

    /**
     * Vertical counterpart of the horizontal overlay flag, with its own attribute and its own
     * listeners.
     */
    void setShouldShowVertScrollbarAsOverlay(boolean value);

    BoolAttribute getShouldShowVertScrollbarAsOverlayAttribute();

    void addShouldShowVertScrollbarAsOverlayListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldShowVertScrollbarAsOverlayListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

}

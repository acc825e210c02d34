/*
 * Describes a viewport as a single-child widget with per-axis scrollability flags, each axis
 * holding its own IScrollbarModel through a one-to-one relationship. Besides these it holds flags
 * for panning without modifiers, for shadows and for a shadow under the scrollbar, and a minimum
 * width and height as 32-bit ints. Every property has a getter, a setter, its attribute or
 * relationship, and add/remove methods for ValueChangedEvent listeners. Three zoom actions, in,
 * out and to fit, are each offered both as a direct call and as an Operation object. getDefinition
 * is narrowed to IViewportWidget.
 */
package com.drarovan.widget.scroller.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ISingleChildWidget;

public interface IViewportWidgetBase extends ISingleChildWidget
{
    // <editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    ObjectClassDefinition<? extends IViewportWidget> getDefinition();


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (IsHorizScrollable)">

    boolean isHorizScrollable();

    /**
     * Same flag name as on the scroller interface, declared here as the viewport's own property.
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

    // <editor-fold defaultstate="collapsed" desc="Properties (HorizScrollbarModel)">

    IScrollbarModel getHorizScrollbarModel();

    /**
     * Relationship behind the horizontal model; the vertical model has its own relationship below,
     * so the two axes can hold different models.
     */
    OneToOneRelationship<? extends IScrollbarModel> getHorizScrollbarModelRelationship();

    void setHorizScrollbarModel(IScrollbarModel value);

    void addHorizScrollbarModelListener(EventListener<? super ValueChangedEvent<IScrollbarModel>> listener);

    void removeHorizScrollbarModelListener(EventListener<? super ValueChangedEvent<IScrollbarModel>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (VertScrollbarModel)">

    IScrollbarModel getVertScrollbarModel();

    OneToOneRelationship<? extends IScrollbarModel> getVertScrollbarModelRelationship();

    /**
     * Setting a new vertical model is reported to listeners as ValueChangedEvent<IScrollbarModel>.
     */
    void setVertScrollbarModel(IScrollbarModel value);

    void addVertScrollbarModelListener(EventListener<? super ValueChangedEvent<IScrollbarModel>> listener);

    void removeVertScrollbarModelListener(EventListener<? super ValueChangedEvent<IScrollbarModel>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (CanPanWithoutModifiers)">

    boolean canPanWithoutModifiers();

    void setCanPanWithoutModifiers(boolean value);

    BoolAttribute getCanPanWithoutModifiersAttribute();

    void addCanPanWithoutModifiersListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeCanPanWithoutModifiersListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (ShouldShowShadows)">

    boolean shouldShowShadows();

    /**
     * ShouldShowShadows and ShouldShowShadowUnderScrollbar are separate flags, each with its own
     * attribute and listeners.
     */
    void setShouldShowShadows(boolean value);

    BoolAttribute getShouldShowShadowsAttribute();

    void addShouldShowShadowsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldShowShadowsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (ShouldShowShadowUnderScrollbar)">

    boolean shouldShowShadowUnderScrollbar();

    void setShouldShowShadowUnderScrollbar(boolean value);

    BoolAttribute getShouldShowShadowUnderScrollbarAttribute();

    void addShouldShowShadowUnderScrollbarListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldShowShadowUnderScrollbarListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (MinimumViewportWidth)">

    int getMinimumViewportWidth();

    /**
     * Minimum sizes are int, unlike the long positions and lengths of IScrollbarModel.
     */
    void setMinimumViewportWidth(int value);

    Int32Attribute getMinimumViewportWidthAttribute();

    void addMinimumViewportWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeMinimumViewportWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties (MinimumViewportHeight)">

    int getMinimumViewportHeight();

    void setMinimumViewportHeight(int value);

    Int32Attribute getMinimumViewportHeightAttribute();

    void addMinimumViewportHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeMinimumViewportHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Operations">

    void zoomIn();

    /**
     * Operation object for zoomIn; zoomOut and zoomToFit below follow the same pairing of a direct
     * method and an Operation getter.
     */
    Operation getZoomInOperation();

    void zoomOut();

    Operation getZoomOutOperation();

    void zoomToFit();

    Operation getZoomToFitOperation();

    // </editor-fold>

}

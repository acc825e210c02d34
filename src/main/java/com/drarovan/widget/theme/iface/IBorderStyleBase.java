/*
 * Style for a widget border, combining two enum choices (border type and shape), three color
 * references (outline, highlight, shadow), four per-corner rounding flags, and two double measures
 * for corner radius and outline width. Every property has the same five members: a getter, a
 * setter, a typed attribute or relationship handle, and add and remove listener methods. Enum
 * properties use EnumAttribute, flags use BoolAttribute, measures use DoubleAttribute, and colors
 * use OneToOneRelationship.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.BorderType;
import com.drarovan.widget.theme.WidgetShape;

public interface IBorderStyleBase extends IStyle {
    @Override
    ObjectClassDefinition<? extends IBorderStyle> getDefinition();
    /**
     * BorderType and WidgetShape are separate properties, each with its own EnumAttribute and its
     * own listener methods.
     */
    BorderType getBorderType();
    void setBorderType(BorderType value);
    EnumAttribute<BorderType> getBorderTypeAttribute();
    /**
     * Registration takes EventListener<? super ValueChangedEvent<BorderType>>, so a listener
     * written for a wider event type, such as one accepting any Object, is also accepted.
     */
    void addBorderTypeListener(EventListener<? super ValueChangedEvent<BorderType>> listener);
    void removeBorderTypeListener(EventListener<? super ValueChangedEvent<BorderType>> listener);
    WidgetShape getShape();
    void setShape(WidgetShape value);
    EnumAttribute<WidgetShape> getShapeAttribute();
    void addShapeListener(EventListener<? super ValueChangedEvent<WidgetShape>> listener);
    void removeShapeListener(EventListener<? super ValueChangedEvent<WidgetShape>> listener);
    /**
     * Outline, highlight and shadow each refer to their own IColorStyle. Each relationship handle
     * uses an upper-bounded wildcard, so values read through it are typed at least as IColorStyle.
     */
    IColorStyle getOutlineColor();
    OneToOneRelationship<? extends IColorStyle> getOutlineColorRelationship();
    void setOutlineColor(IColorStyle value);
    void addOutlineColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeOutlineColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    IColorStyle getHighlightColor();
    OneToOneRelationship<? extends IColorStyle> getHighlightColorRelationship();
    void setHighlightColor(IColorStyle value);
    void addHighlightColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeHighlightColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    IColorStyle getShadowColor();
    OneToOneRelationship<? extends IColorStyle> getShadowColorRelationship();
    void setShadowColor(IColorStyle value);
    void addShadowColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeShadowColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    /**
     * Rounding is flagged per corner with four separate booleans, so any subset of corners can be
     * marked; for example, top-left and top-right true with both bottom flags false.
     */
    boolean getRoundTopLeftCorner();
    void setRoundTopLeftCorner(boolean value);
    BoolAttribute getRoundTopLeftCornerAttribute();
    void addRoundTopLeftCornerListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeRoundTopLeftCornerListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    boolean getRoundTopRightCorner();
    void setRoundTopRightCorner(boolean value);
    BoolAttribute getRoundTopRightCornerAttribute();
    void addRoundTopRightCornerListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeRoundTopRightCornerListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    boolean getRoundBottomLeftCorner();
    void setRoundBottomLeftCorner(boolean value);
    BoolAttribute getRoundBottomLeftCornerAttribute();
    void addRoundBottomLeftCornerListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeRoundBottomLeftCornerListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    boolean getRoundBottomRightCorner();
    void setRoundBottomRightCorner(boolean value);
    BoolAttribute getRoundBottomRightCornerAttribute();
    void addRoundBottomRightCornerListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeRoundBottomRightCornerListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    /**
     * Radius and outline width are doubles whose listeners receive boxed Double values; no range
     * is declared here, so any limits, such as non-negative values, are left to implementations.
     */
    double getRoundedCornerRadius();
    void setRoundedCornerRadius(double value);
    DoubleAttribute getRoundedCornerRadiusAttribute();
    void addRoundedCornerRadiusListener(EventListener<? super ValueChangedEvent<Double>> listener);
    void removeRoundedCornerRadiusListener(EventListener<? super ValueChangedEvent<Double>> listener);
    double getOutlineWidth();
    void setOutlineWidth(double value);
    DoubleAttribute getOutlineWidthAttribute();
    void addOutlineWidthListener(EventListener<? super ValueChangedEvent<Double>> listener);
    void removeOutlineWidthListener(EventListener<? super ValueChangedEvent<Double>> listener);
}

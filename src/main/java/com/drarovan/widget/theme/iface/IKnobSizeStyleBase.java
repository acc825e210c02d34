/*
 * Holds knob geometry as a style. Inner radius, arc radius, arc width and center area radius are
 * doubles. Knob width, knob height, text distance and the automation indicator's X offset, Y
 * offset and size are ints. Each property has five members: a getter, a setter, an attribute
 * object (a DoubleAttribute or Int32Attribute to match the primitive type), and add/remove methods
 * for listeners that receive a ValueChangedEvent carrying the boxed value.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IKnobSizeStyleBase extends IStyle
{
    /**
     * Narrowed so the class definition describes IKnobSizeStyle objects.
     */
    ObjectClassDefinition< ? extends IKnobSizeStyle> getDefinition();
    
    /**
     * The three radii and the arc width are doubles, unlike the int sizes further down, so their
     * listeners get ValueChangedEvent<Double>.
     */
    double getInnerRadius();
    
    void setInnerRadius(final double innerRadius);
    
    /**
     * Returns the inner radius as a DoubleAttribute object rather than as a plain double.
     */
    DoubleAttribute getInnerRadiusAttribute();
    
    /**
     * The bound ? super ValueChangedEvent<Double> also accepts listeners typed for any supertype
     * of that event.
     */
    void addInnerRadiusListener(final EventListener<? super ValueChangedEvent<Double>> listener);
    
    void removeInnerRadiusListener(final EventListener<? super ValueChangedEvent<Double>> listener);
    
    /**
     * Arc radius is paired with the arc width below; both follow the same five-member double
     * pattern.
     */
    double getArcRadius();
    
    void setArcRadius(final double arcRadius);
    
    DoubleAttribute getArcRadiusAttribute();
    
    void addArcRadiusListener(final EventListener<? super ValueChangedEvent<Double>> listener);
    
    void removeArcRadiusListener(final EventListener<? super ValueChangedEvent<Double>> listener);
    
    double getArcWidth();
    
    void setArcWidth(final double arcWidth);
    
    DoubleAttribute getArcWidthAttribute();
    
    void addArcWidthListener(final EventListener<? super ValueChangedEvent<Double>> listener);
    
    void removeArcWidthListener(final EventListener<? super ValueChangedEvent<Double>> listener);
    
    /**
     * Center area radius is a fourth double, kept separate from the inner radius and the arc
     * radius.
     */
    double getCenterAreaRadius();
    
    void setCenterAreaRadius(final double centerAreaRadius);
    
    DoubleAttribute getCenterAreaRadiusAttribute();
    
    void addCenterAreaRadiusListener(final EventListener<? super ValueChangedEvent<Double>> listener);
    
    void removeCenterAreaRadiusListener(final EventListener<? super ValueChangedEvent<Double>> listener);
    
    /**
     * Knob width and knob height are ints held in Int32Attribute objects, so their listeners get
     * ValueChangedEvent<Integer>.
     */
    int getKnobWidth();
    
    void setKnobWidth(final int knobWidth);
    
    Int32Attribute getKnobWidthAttribute();
    
    void addKnobWidthListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeKnobWidthListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    int getKnobHeight();
    
    void setKnobHeight(final int knobHeight);
    
    Int32Attribute getKnobHeightAttribute();
    
    void addKnobHeightListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeKnobHeightListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    /**
     * Text distance is an int; its setter parameter is named distance rather than textDistance.
     */
    int getTextDistance();
    
    void setTextDistance(final int distance);
    
    Int32Attribute getTextDistanceAttribute();
    
    void addTextDistanceListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeTextDistanceListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    /**
     * The automation indicator's X and Y offsets from center are separate int properties, each
     * with its own attribute and listener methods; both setters name their parameter pixels.
     */
    int getAutomationIndicatorDistanceFromCenterX();
    
    void setAutomationIndicatorDistanceFromCenterX(final int pixels);
    
    Int32Attribute getAutomationIndicatorDistanceFromCenterXAttribute();
    
    void addAutomationIndicatorDistanceFromCenterXListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeAutomationIndicatorDistanceFromCenterXListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    int getAutomationIndicatorDistanceFromCenterY();
    
    void setAutomationIndicatorDistanceFromCenterY(final int pixels);
    
    Int32Attribute getAutomationIndicatorDistanceFromCenterYAttribute();
    
    void addAutomationIndicatorDistanceFromCenterYListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeAutomationIndicatorDistanceFromCenterYListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    /**
     * The automation indicator's size is an int, independent of the two offsets above.
     */
    int getAutomationIndicatorSize();
    
    void setAutomationIndicatorSize(final int automationIndicatorSize);
    
    Int32Attribute getAutomationIndicatorSizeAttribute();
    
    void addAutomationIndicatorSizeListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeAutomationIndicatorSizeListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
}

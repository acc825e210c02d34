/*
 * Progress bar style on top of IStyle: four colour references and four numeric values, split into
 * a plain group and a group prefixed IsWaiting. The colours are IColorStyle links reached through
 * OneToOneRelationship. The three IsWaiting measurements are doubles behind DoubleAttribute, and
 * the height is an int behind Int32Attribute. Every property has a getter, a setter, its attribute
 * or relationship accessor, and add and remove methods for ValueChangedEvent listeners.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IProgressBarStyleBase extends IStyle
{
    ObjectClassDefinition<? extends IProgressBarStyle> getDefinition ();

    /**
     * BarColor and BackgroundColor are the two colour slots without the IsWaiting prefix.
     */
    IColorStyle getBarColor ();

    OneToOneRelationship<? extends IColorStyle> getBarColorRelationship ();

    void setBarColor (IColorStyle value);

    void addBarColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);

    void removeBarColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);


    IColorStyle getBackgroundColor ();

    OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship ();

    void setBackgroundColor (IColorStyle value);

    void addBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);

    void removeBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);


    /**
     * The IsWaiting group has its own background and line colours, separate from BackgroundColor,
     * so each group can be given different IColorStyle objects.
     */
    IColorStyle getIsWaitingBackgroundColor ();

    OneToOneRelationship<? extends IColorStyle> getIsWaitingBackgroundColorRelationship ();

    void setIsWaitingBackgroundColor (IColorStyle value);

    void addIsWaitingBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);

    void removeIsWaitingBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);


    IColorStyle getIsWaitingLineColor ();

    OneToOneRelationship<? extends IColorStyle> getIsWaitingLineColorRelationship ();

    void setIsWaitingLineColor (IColorStyle value);

    void addIsWaitingLineColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);

    void removeIsWaitingLineColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);


    /**
     * Line separation, animation speed and line width are doubles. The interface sets no range or
     * unit on them, so zero or negative values are not ruled out at this level.
     */
    double getIsWaitingLineSeparation ();

    void setIsWaitingLineSeparation (double value);

    DoubleAttribute getIsWaitingLineSeparationAttribute ();

    void addIsWaitingLineSeparationListener (EventListener<? super ValueChangedEvent<Double>> eventListener);

    void removeIsWaitingLineSeparationListener (EventListener<? super ValueChangedEvent<Double>> eventListener);


    /**
     * Listeners for the double-valued properties receive a ValueChangedEvent of boxed Double.
     */
    double getIsWaitingAnimationSpeed ();

    void setIsWaitingAnimationSpeed (double value);

    DoubleAttribute getIsWaitingAnimationSpeedAttribute ();

    void addIsWaitingAnimationSpeedListener (EventListener<? super ValueChangedEvent<Double>> eventListener);

    void removeIsWaitingAnimationSpeedListener (EventListener<? super ValueChangedEvent<Double>> eventListener);


    double getIsWaitingLineWidth ();

    void setIsWaitingLineWidth (double value);

    DoubleAttribute getIsWaitingLineWidthAttribute ();

    void addIsWaitingLineWidthListener (EventListener<? super ValueChangedEvent<Double>> eventListener);

    void removeIsWaitingLineWidthListener (EventListener<? super ValueChangedEvent<Double>> eventListener);


    /**
     * Height is the only int among the numeric properties here, and its events carry a boxed
     * Integer.
     */
    int getHeight ();

    void setHeight (int value);

    Int32Attribute getHeightAttribute ();

    void addHeightListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);

    void removeHeightListener (EventListener<? super ValueChangedEvent<Integer>> eventListener);

}

/*
 * Container contract for a single-axis box layout with seven observable settings. Six are plain
 * attributes: orientation, gap, default weight, default secondary-axis alignment, secondary-axis
 * expansion and same-length. The seventh, gap color, is a relationship to an IColorStyle. Every
 * setting has a getter, a setter and an add/remove listener pair, and each also exposes its
 * attribute or relationship object so it can be reached generically.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface IBoxWidgetBase extends IContainerWidget
{
    @Override
    ObjectClassDefinition<? extends IBoxWidget> getDefinition ();

    /**
     * Orientation is a BoolAttribute, so there are exactly two states, and listeners receive
     * ValueChangedEvent of Boolean.
     */
    boolean isHorizontal ();

    void setIsHorizontal (boolean value);

    BoolAttribute getIsHorizontalAttribute ();

    void addIsHorizontalListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsHorizontalListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The gap is an int held in an Int32Attribute, and no range is declared here.
     */
    int getGap ();

    void setGap (int value);

    Int32Attribute getGapAttribute ();

    void addGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * The default weight is a float held in a FloatAttribute, and this contract sets no bounds or
     * default value for it.
     */
    float getDefaultWeight ();

    void setDefaultWeight (float value);

    FloatAttribute getDefaultWeightAttribute ();

    void addDefaultWeightListener (EventListener<? super ValueChangedEvent<Float>> listener);

    void removeDefaultWeightListener (EventListener<? super ValueChangedEvent<Float>> listener);

    /**
     * The default secondary-axis alignment is also a float with no declared range.
     */
    float getDefaultSecondaryAxisAlignment ();

    void setDefaultSecondaryAxisAlignment (float value);

    FloatAttribute getDefaultSecondaryAxisAlignmentAttribute ();

    void addDefaultSecondaryAxisAlignmentListener (EventListener<? super ValueChangedEvent<Float>> listener);

    void removeDefaultSecondaryAxisAlignmentListener (EventListener<? super ValueChangedEvent<Float>> listener);

    /**
     * This boolean getter uses the get prefix rather than is or should, so code that looks up
     * accessors by name cannot assume one prefix across this interface.
     */
    boolean getSecondaryAxisExpandsToMaximum ();

    void setSecondaryAxisExpandsToMaximum (boolean value);

    BoolAttribute getSecondaryAxisExpandsToMaximumAttribute ();

    void addSecondaryAxisExpandsToMaximumListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeSecondaryAxisExpandsToMaximumListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * Same-length is an independent BoolAttribute, and no rule is declared that links it to the
     * default weight.
     */
    boolean shouldKeepSameLength ();

    void setShouldKeepSameLength (boolean value);

    BoolAttribute getShouldKeepSameLengthAttribute ();

    void addShouldKeepSameLengthListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldKeepSameLengthListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * Hard inner corners is another independent flag with its own attribute and listener pair.
     */
    boolean getInnerChildrenHaveHardCorners ();

    void setInnerChildrenHaveHardCorners (boolean value);

    BoolAttribute getInnerChildrenHaveHardCornersAttribute ();

    void addInnerChildrenHaveHardCornersListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeInnerChildrenHaveHardCornersListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The gap color refers to an IColorStyle object through a one-to-one relationship rather than
     * storing a raw color value, so listeners receive ValueChangedEvent of IColorStyle.
     */
    IColorStyle getGapColor ();

    OneToOneRelationship<? extends IColorStyle> getGapColorRelationship ();

    void setGapColor (IColorStyle value);

    void addGapColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    void removeGapColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

}

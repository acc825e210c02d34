/*
 * Describes how a tab selector is drawn: four color references for normal and selected backgrounds
 * and text, an underline flag, four margins, a close button gap and style, and an icon scale.
 * Color and button properties are references with relationship accessors, while the flag, margins,
 * gap and scale are primitives backed by Bool, Int32 and Double attributes. Every property has a
 * getter, a setter and add and remove methods for change listeners.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ITabSelectorStyleBase extends IModelObject
{
    @Override
    public ObjectClassDefinition<? extends ITabSelectorStyle> getDefinition ();


    /**
     * The normal background color; the selected variant below is a separate reference, so the two
     * states can be changed independently.
     */
    public IColorStyle getBackgroundColor ();

    public OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship ();

    public void setBackgroundColor (final IColorStyle backgroundColor);

    public void addBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);


    public IColorStyle getSelectedBackgroundColor ();

    public OneToOneRelationship<? extends IColorStyle> getSelectedBackgroundColorRelationship ();

    public void setSelectedBackgroundColor (final IColorStyle selectedBackgroundColor);

    public void addSelectedBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeSelectedBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);


    /**
     * Text colors also come in a normal and a selected variant, mirroring the background pair.
     */
    public IColorStyle getTextColor ();

    public OneToOneRelationship<? extends IColorStyle> getTextColorRelationship ();

    public void setTextColor (final IColorStyle textColor);

    public void addTextColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeTextColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);


    /**
     * The selected text color pairs with the selected background color above, each held as its own
     * reference.
     */
    public IColorStyle getSelectedTextColor ();

    public OneToOneRelationship<? extends IColorStyle> getSelectedTextColorRelationship ();

    public void setSelectedTextColor (final IColorStyle selectedTextColor);

    public void addSelectedTextColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeSelectedTextColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);


    /**
     * Listeners receive boxed Boolean values even though the getter and setter use the primitive
     * boolean.
     */
    public boolean getDrawUnderline ();

    public void setDrawUnderline (final boolean drawUnderline);

    public BoolAttribute getDrawUnderlineAttribute ();

    public void addDrawUnderlineListener (EventListener<? super ValueChangedEvent<Boolean>> listener);

    public void removeDrawUnderlineListener (EventListener<? super ValueChangedEvent<Boolean>> listener);


    /**
     * The four margins are independent int properties with no shared setter, so changing all of
     * them takes four separate setter calls.
     */
    public int getLeftMargin ();

    public void setLeftMargin (final int leftMargin);

    public Int32Attribute getLeftMarginAttribute ();

    public void addLeftMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeLeftMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    public int getRightMargin ();

    public void setRightMargin (final int rightMargin);

    public Int32Attribute getRightMarginAttribute ();

    public void addRightMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeRightMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    public int getTopMargin ();

    public void setTopMargin (final int topMargin);

    public Int32Attribute getTopMarginAttribute ();

    public void addTopMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeTopMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    public int getBottomMargin ();

    public void setBottomMargin (final int bottomMargin);

    public Int32Attribute getBottomMarginAttribute ();

    public void addBottomMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeBottomMarginListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * A spacing value held separately from the four margins and set on its own.
     */
    public int getCloseButtonGap ();

    public void setCloseButtonGap (final int closeButtonGap);

    /**
     * Exposes the attribute object behind the gap for code that works with attributes rather than
     * raw ints.
     */
    public Int32Attribute getCloseButtonGapAttribute ();

    public void addCloseButtonGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeCloseButtonGapListener (EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * Close buttons use the push button style type, the same type other styles in this package use
     * for delete and scroll buttons.
     */
    public IPushButtonStyle getCloseButtonStyle ();

    public OneToOneRelationship<? extends IPushButtonStyle> getCloseButtonStyleRelationship ();

    public void setCloseButtonStyle (final IPushButtonStyle closeButtonStyle);

    public void addCloseButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

    public void removeCloseButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);


    /**
     * The only floating-point property, backed by a DoubleAttribute, so fractional values such as
     * 0.75 can be stored where the margins hold only whole numbers.
     */
    public double getIconScale ();

    public void setIconScale (final double iconScale);

    public DoubleAttribute getIconScaleAttribute ();

    /**
     * Listeners get boxed Double values in their events.
     */
    public void addIconScaleListener (EventListener<? super ValueChangedEvent<Double>> listener);

    public void removeIconScaleListener (EventListener<? super ValueChangedEvent<Double>> listener);

}

/*
 * Describes how a menu is drawn: background color, font, border, four margins, separator color,
 * thickness and height, item height, and the styles for selected and unselected items.
 * Object-valued properties (IColorStyle, IFontStyle, IBorderStyle, IButtonStateStyle) are
 * references, each exposed through a getter, a setter, a OneToOneRelationship and listener
 * add/remove methods. Int properties use an Int32Attribute instead of a relationship.
 * IInlineChooserStyleBase refers to this type for its menu.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMenuStyleBase extends IModelObject
{
    /**
     * Narrowed so the class definition describes IMenuStyle objects.
     */
    ObjectClassDefinition< ? extends IMenuStyle> getDefinition();
    
    /**
     * The background is a reference to an IColorStyle object; its relationship getter exposes that
     * link.
     */
    IColorStyle getBackgroundColor();
    
    OneToOneRelationship< ? extends IColorStyle> getBackgroundColorRelationship();
    
    void setBackgroundColor(final IColorStyle backgroundColor);
    
    void addBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    /**
     * The font style is a reference to an IFontStyle object; its listeners receive
     * ValueChangedEvent<IFontStyle>.
     */
    IFontStyle getFontStyle();
    
    OneToOneRelationship< ? extends IFontStyle> getFontStyleRelationship();
    
    void setFontStyle(final IFontStyle fontStyle);
    
    void addFontStyleListener(final EventListener<? super ValueChangedEvent<IFontStyle>> listener);
    
    void removeFontStyleListener(final EventListener<? super ValueChangedEvent<IFontStyle>> listener);
    
    /**
     * The border is an IBorderStyle reference, set and observed in the same way as the color
     * properties.
     */
    IBorderStyle getBorder();
    
    OneToOneRelationship< ? extends IBorderStyle> getBorderRelationship();
    
    void setBorder(final IBorderStyle border);
    
    void addBorderListener(final EventListener<? super ValueChangedEvent<IBorderStyle>> listener);
    
    void removeBorderListener(final EventListener<? super ValueChangedEvent<IBorderStyle>> listener);
    
    /**
     * The margins are four separate int properties on the menu itself, not a reference to an
     * IMargins object; each has its own Int32Attribute and listener methods.
     */
    int getLeftMargin();
    
    void setLeftMargin(final int leftMargin);
    
    Int32Attribute getLeftMarginAttribute();
    
    void addLeftMarginListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeLeftMarginListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    int getRightMargin();
    
    void setRightMargin(final int rightMargin);
    
    Int32Attribute getRightMarginAttribute();
    
    void addRightMarginListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeRightMarginListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    int getTopMargin();
    
    void setTopMargin(final int topMargin);
    
    Int32Attribute getTopMarginAttribute();
    
    void addTopMarginListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeTopMarginListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    int getBottomMargin();
    
    void setBottomMargin(final int bottomMargin);
    
    Int32Attribute getBottomMarginAttribute();
    
    void addBottomMarginListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeBottomMarginListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    /**
     * The separator color is an IColorStyle reference like the background; the separator thickness
     * and height below are ints.
     */
    IColorStyle getSeparatorColor();
    
    OneToOneRelationship< ? extends IColorStyle> getSeparatorColorRelationship();
    
    void setSeparatorColor(final IColorStyle separatorColor);
    
    void addSeparatorColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeSeparatorColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    /**
     * Separator thickness and separator height are two distinct int properties, each with its own
     * attribute and listener methods.
     */
    int getSeparatorThickness();
    
    void setSeparatorThickness(final int separatorThickness);
    
    Int32Attribute getSeparatorThicknessAttribute();
    
    void addSeparatorThicknessListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeSeparatorThicknessListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    int getSeparatorHeight();
    
    void setSeparatorHeight(final int separatorHeight);
    
    Int32Attribute getSeparatorHeightAttribute();
    
    void addSeparatorHeightListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeSeparatorHeightListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    /**
     * Item height is an int, separate from the separator height above.
     */
    int getItemHeight();
    
    void setItemHeight(final int itemHeight);
    
    Int32Attribute getItemHeightAttribute();
    
    void addItemHeightListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    void removeItemHeightListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    /**
     * Selected and unselected menu items each get an IButtonStateStyle reference, so both states
     * are styled by the same type.
     */
    IButtonStateStyle getSelectedMenuItemStyle();
    
    OneToOneRelationship< ? extends IButtonStateStyle> getSelectedMenuItemStyleRelationship();
    
    void setSelectedMenuItemStyle(final IButtonStateStyle selectedMenuItemStyle);
    
    /**
     * The listener event type is ValueChangedEvent<IButtonStateStyle>, which carries whole style
     * objects rather than individual colors.
     */
    void addSelectedMenuItemStyleListener(final EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
    
    void removeSelectedMenuItemStyleListener(final EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
    
    IButtonStateStyle getUnselectedMenuItemStyle();
    
    OneToOneRelationship< ? extends IButtonStateStyle> getUnselectedMenuItemStyleRelationship();
    
    void setUnselectedMenuItemStyle(final IButtonStateStyle unselectedMenuItemStyle);
    
    void addUnselectedMenuItemStyleListener(final EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
    
    void removeUnselectedMenuItemStyleListener(final EventListener<? super ValueChangedEvent<IButtonStateStyle>> listener);
    
}

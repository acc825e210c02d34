/*
 * Describes a tree style's properties as observable model values: two booleans, four ints and nine
 * colours, where each colour is a reference to an IColorStyle object rather than a raw value.
 * Every property has the same five methods: a getter, a setter, an accessor for its underlying
 * attribute or one-to-one relationship object, and a pair of methods that add and remove change
 * listeners. Listeners receive a ValueChangedEvent typed by the property's value, with primitives
 * boxed to Boolean or Integer. The interface only declares this contract and supplies no default
 * methods.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;

/**
 * Extends IStyle, so a tree style can be passed wherever the shared style contract is expected;
 * the methods below add the tree properties on top of it.
 */
public interface ITreeStyleBase extends com.drarovan.widget.theme.iface.IStyle {
    /**
     * Overrides the inherited getDefinition with a return type bound to ITreeStyle. Java accepts
     * this only when it is a subtype of the inherited return type, so callers holding this
     * interface get the tree-specific definition without a cast.
     */
    @Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends com.drarovan.widget.theme.iface.ITreeStyle> getDefinition();

    /**
     * Boolean getters use a should prefix instead of get or is. The matching attribute accessor
     * returns a BoolAttribute, and the setter takes a primitive boolean, so null cannot be passed
     * in.
     */
    public boolean shouldHaveExpandButton();

    public void setShouldHaveExpandButton(boolean value);

    public BoolAttribute getShouldHaveExpandButtonAttribute();

    /**
     * The ? super bound accepts a listener typed for ValueChangedEvent<Boolean> or for any
     * supertype of it, so one general listener can subscribe to several properties.
     */
    public void addShouldHaveExpandButtonListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    public void removeShouldHaveExpandButtonListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * A colour is exposed through a OneToOneRelationship rather than an attribute. The setter
     * takes an IColorStyle reference, so several colour slots can point at the same colour style
     * object.
     */
    public com.drarovan.widget.theme.iface.IColorStyle getBackgroundColor();

    /**
     * The ? extends bound means a relationship over any IColorStyle subtype satisfies this
     * signature.
     */
    public OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship();

    public void setBackgroundColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * The selected background is its own slot. Nothing here ties it to the plain background or to
     * the standby-selected background below, so each of the three is read and set separately.
     */
    public com.drarovan.widget.theme.iface.IColorStyle getSelectedBackgroundColor();

    public OneToOneRelationship<? extends IColorStyle> getSelectedBackgroundColorRelationship();

    public void setSelectedBackgroundColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addSelectedBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeSelectedBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public com.drarovan.widget.theme.iface.IColorStyle getStandbySelectedBackgroundColor();

    public OneToOneRelationship<? extends IColorStyle> getStandbySelectedBackgroundColorRelationship();

    public void setStandbySelectedBackgroundColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addStandbySelectedBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeStandbySelectedBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public com.drarovan.widget.theme.iface.IColorStyle getTextColor();

    public OneToOneRelationship<? extends IColorStyle> getTextColorRelationship();

    public void setTextColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public com.drarovan.widget.theme.iface.IColorStyle getSelectedTextColor();

    public OneToOneRelationship<? extends IColorStyle> getSelectedTextColorRelationship();

    public void setSelectedTextColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addSelectedTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeSelectedTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * The cursor frame and cursor standby frame colours are likewise independent slots, each with
     * its own relationship and listener list.
     */
    public com.drarovan.widget.theme.iface.IColorStyle getCursorFrameColor();

    public OneToOneRelationship<? extends IColorStyle> getCursorFrameColorRelationship();

    public void setCursorFrameColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addCursorFrameColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeCursorFrameColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public com.drarovan.widget.theme.iface.IColorStyle getCursorStandbyFrameColor();

    public OneToOneRelationship<? extends IColorStyle> getCursorStandbyFrameColorRelationship();

    public void setCursorStandbyFrameColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addCursorStandbyFrameColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeCursorStandbyFrameColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public com.drarovan.widget.theme.iface.IColorStyle getSeparatorColor();

    public OneToOneRelationship<? extends IColorStyle> getSeparatorColorRelationship();

    public void setSeparatorColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addSeparatorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeSeparatorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public com.drarovan.widget.theme.iface.IColorStyle getDropIndicatorColor();

    public OneToOneRelationship<? extends IColorStyle> getDropIndicatorColorRelationship();

    public void setDropIndicatorColor(com.drarovan.widget.theme.iface.IColorStyle value);

    public void addDropIndicatorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeDropIndicatorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * Int properties return a primitive int, expose an Int32Attribute and deliver changes boxed as
     * ValueChangedEvent<Integer>. The signature sets no range, so zero and negative values can be
     * expressed.
     */
    public int getChildIndentation();

    public void setChildIndentation(int value);

    public Int32Attribute getChildIndentationAttribute();

    public void addChildIndentationListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeChildIndentationListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * The second boolean property has the same shape as shouldHaveExpandButton, with its own
     * BoolAttribute and listeners.
     */
    public boolean shouldHighlightCursor();

    public void setShouldHighlightCursor(boolean value);

    public BoolAttribute getShouldHighlightCursorAttribute();

    public void addShouldHighlightCursorListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    public void removeShouldHighlightCursorListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * Row height is declared independently of the margins and the child indentation; no relation
     * between these ints is expressed here.
     */
    public int getRowHeight();

    public void setRowHeight(int value);

    public Int32Attribute getRowHeightAttribute();

    public void addRowHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeRowHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * Left and right margins are separate properties, so they can hold different values and each
     * has its own attribute and listeners.
     */
    public int getLeftMargin();

    public void setLeftMargin(int value);

    public Int32Attribute getLeftMarginAttribute();

    public void addLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * The last property, shaped exactly like the left margin above.
     */
    public int getRightMargin();

    public void setRightMargin(int value);

    public Int32Attribute getRightMarginAttribute();

    public void addRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    public void removeRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}

/*
 * Chooser variant with six extra properties: whether the chooser is shown, a button state, a popup
 * style, a show-popup description string, an icon-text gap and an overridden button color. The
 * properties follow the same getter, setter, attribute or relationship, and add and remove
 * listener pattern as the base chooser, and the stepper chooser inherits all of them.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IPopupChooserStyle;

public interface IPopupChooserWidgetBase extends IChooserWidget
{
    ObjectClassDefinition<? extends IPopupChooserWidget> getDefinition();

    /**
     * Unlike the button state below, the shown flag can be set from outside, and its changes can
     * be observed through the listener pair.
     */
    boolean isChooserShown();
    void setIsChooserShown(boolean chooserShown);
    BoolAttribute getIsChooserShownAttribute();
    void addIsChooserShownListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeIsChooserShownListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The button state has no setter here, so through this interface it can only be read,
     * observed, or reached through its attribute object.
     */
    ButtonState getButtonState();
    EnumAttribute<ButtonState> getButtonStateAttribute();
    void addButtonStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);
    void removeButtonStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

    IPopupChooserStyle getStyle();
    OneToOneRelationship<? extends IPopupChooserStyle> getStyleRelationship();
    void setStyle(IPopupChooserStyle style);
    void addStyleListener(EventListener<? super ValueChangedEvent<IPopupChooserStyle>> listener);
    void removeStyleListener(EventListener<? super ValueChangedEvent<IPopupChooserStyle>> listener);

    String getShowPopupDescription();
    void setShowPopupDescription(String showPopupDescription);
    StringAttribute getShowPopupDescriptionAttribute();
    void addShowPopupDescriptionListener(EventListener<? super ValueChangedEvent<String>> listener);
    void removeShowPopupDescriptionListener(EventListener<? super ValueChangedEvent<String>> listener);

    /**
     * The gap is a primitive int backed by Int32Attribute; listeners receive boxed Integer values.
     */
    int getIconTextGap();
    void setIconTextGap(int iconTextGap);
    Int32Attribute getIconTextGapAttribute();
    void addIconTextGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    void removeIconTextGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * This color is separate from the overridden on color of the button choosers and has its own
     * relationship and listeners.
     */
    IColorStyle getOverriddenButtonColor();
    OneToOneRelationship<? extends IColorStyle> getOverriddenButtonColorRelationship();
    void setOverriddenButtonColor(IColorStyle color);
    void addOverriddenButtonColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeOverriddenButtonColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
}

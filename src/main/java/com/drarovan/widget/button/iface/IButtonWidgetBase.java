/*
 * Contract for a button widget: a set of observable properties plus a click operation and a
 * clicked signal. Each property has a getter and a handle to its StringAttribute, BoolAttribute,
 * EnumAttribute or OneToOneRelationship. Most properties also have a setter and add/remove methods
 * for listeners that receive a ValueChangedEvent of the property's type. The style and action
 * properties are relationships to other objects, not plain values. The property, operation and
 * signal names all have matching entries in ButtonWidgetsIdentifiers.ButtonWidgetIds.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IAction;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.button.event.ButtonWidgetClickedEvent;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;

public interface IButtonWidgetBase extends IWidget {
   /**
    * Narrowed to definitions of IButtonWidget types; subinterfaces narrow it again for their own
    * types.
    */
   @Override
   ObjectClassDefinition<? extends IButtonWidget> getDefinition();

   String getText();

   void setText(String text);

   StringAttribute getTextAttribute();

   /**
    * The ? super bound lets one listener typed for a wider event, such as EventListener<Object>,
    * be registered on several properties with different value types.
    */
   void addTextListener(EventListener<? super ValueChangedEvent<String>> listener);

   void removeTextListener(EventListener<? super ValueChangedEvent<String>> listener);

   String getIconName();

   void setIconName(String iconName);

   StringAttribute getIconNameAttribute();

   void addIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

   void removeIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

   /**
    * For relationship-backed properties the plain getter returns the related style, and the
    * Relationship method returns the link itself.
    */
   IColorStyle getIconColorStyle();

   OneToOneRelationship<? extends IColorStyle> getIconColorStyleRelationship();

   void setIconColorStyle(IColorStyle iconColorStyle);

   void addIconColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

   void removeIconColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

   IColorStyle getIconFrameColorStyle();

   OneToOneRelationship<? extends IColorStyle> getIconFrameColorStyleRelationship();

   void setIconFrameColorStyle(IColorStyle iconFrameColorStyle);

   void addIconFrameColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

   void removeIconFrameColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

   IColorStyle getTextColorStyle();

   OneToOneRelationship<? extends IColorStyle> getTextColorStyleRelationship();

   void setTextColorStyle(IColorStyle textColorStyle);

   void addTextColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

   void removeTextColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

   IFontStyle getFontStyle();

   OneToOneRelationship<? extends IFontStyle> getFontStyleRelationship();

   void setFontStyle(IFontStyle fontStyle);

   void addFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);

   void removeFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);

   /**
    * button_state has a getter, an EnumAttribute handle and listeners, but no setter, so callers
    * cannot assign it through this interface.
    */
   ButtonState getButtonState();

   EnumAttribute<ButtonState> getButtonStateAttribute();

   void addButtonStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

   void removeButtonStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

   IAction getAction();

   OneToOneRelationship<? extends IAction> getActionRelationship();

   void setAction(IAction action);

   void addActionListener(EventListener<? super ValueChangedEvent<IAction>> listener);

   void removeActionListener(EventListener<? super ValueChangedEvent<IAction>> listener);

   /**
    * click_action is an IAction relationship separate from action, and here it can only be read:
    * there is no setter and no listener pair.
    */
   IAction getClickAction();

   OneToOneRelationship<? extends IAction> getClickActionRelationship();

   /**
    * The two boolean properties use predicate-style getters, and their listeners receive events of
    * boxed Boolean.
    */
   boolean canBeClickedWhenDisabled();

   void setCanBeClickedWhenDisabled(boolean canBeClickedWhenDisabled);

   BoolAttribute getCanBeClickedWhenDisabledAttribute();

   void addCanBeClickedWhenDisabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   void removeCanBeClickedWhenDisabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   boolean shouldPerformClickOnDragAndHover();

   void setShouldPerformClickOnDragAndHover(boolean shouldPerformClickOnDragAndHover);

   BoolAttribute getShouldPerformClickOnDragAndHoverAttribute();

   void addShouldPerformClickOnDragAndHoverListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   void removeShouldPerformClickOnDragAndHoverListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   String getClickDescription();

   void setClickDescription(String clickDescription);

   StringAttribute getClickDescriptionAttribute();

   void addClickDescriptionListener(EventListener<? super ValueChangedEvent<String>> listener);

   void removeClickDescriptionListener(EventListener<? super ValueChangedEvent<String>> listener);

   /**
    * overridden_on_color is an IColorStyle relationship, handled the same way as the icon and text
    * color styles.
    */
   IColorStyle getOverriddenOnColor();

   OneToOneRelationship<? extends IColorStyle> getOverriddenOnColorRelationship();

   void setOverriddenOnColor(IColorStyle overriddenOnColor);

   void addOverriddenOnColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

   void removeOverriddenOnColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

   /**
    * click and getClickOperation both refer to the click member, which is separate from the
    * clicked signal below.
    */
   void click();

   Operation getClickOperation();

   Signal<ButtonWidgetClickedEvent> getClickedSignal();

   /**
    * Listeners receive a ButtonWidgetClickedEvent, whose constructor takes the button as its
    * target.
    */
   void addClickedListener(EventListener<? super ButtonWidgetClickedEvent> listener);

   void removeClickedListener(EventListener<? super ButtonWidgetClickedEvent> listener);
}

/*
 * Displays an InteractionDescriptions set as a row of widgets, beside a hover-info area made of a
 * bold upper-case label and a description. create() builds the widget.
 * setInteractionDescriptions() rebuilds the row only when the new set differs by equals. A change
 * of the hover label shows or hides the hover area.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.base.iface.IInteractionDescriptionsWidget;
import com.drarovan.widget.scroller.ViewportWidget;
import com.drarovan.widget.structure.BoxWidget;

import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public class InteractionDescriptionsWidget extends InteractionDescriptionsWidgetBase implements
   IInteractionDescriptionsWidget {
   /**
    * Construction runs init, then afterConstruction, then the invariant check, in that order.
    */
   public static @Nullable InteractionDescriptionsWidget create() {
      InteractionDescriptionsWidget object = new InteractionDescriptionsWidget();
      object.initInteractionDescriptionsWidget();
      object.afterConstruction();
      assert BaseWidgetsModule.check(object.isInvariantValid());
      return object;
   }

   protected InteractionDescriptionsWidget() {

   }

   protected final void initInteractionDescriptionsWidget() {
      // The base widget is set up before any child is created or the color theme is queried.
      super.initWidget();
      initInteractionDescriptionsWidgetProperties();

      mHoverInfoLabelWidget = TextLabelWidget.create();
      mHoverInfoLabelWidget.setFontStyle("Bold Smaller");
      mHoverInfoLabelWidget.setTextColorStyle(getColorTheme().getMediumLightTextColor());

      // The description label is built from the description attribute rather than from fixed text,
      // so no handler in this class copies the description into it.
      mHoverInfoDescriptionWidget = TextLabelWidget.create(getCurrentHoverInfoDescriptionAttribute());
      mHoverInfoDescriptionWidget.setTextColorStyle(getColorTheme().getSubtleLightTextColor());

      mDescriptionsBox = BoxWidget.createHorizontal(20);
      mDescriptionsBox.setDefaultSecondaryAxisAlignment(0.5f);

      mHoverInfoBox = BoxWidget.wrapInHorizontalBox(7, mHoverInfoLabelWidget, mHoverInfoDescriptionWidget);
      mHoverInfoBox.setDefaultSecondaryAxisAlignment(0.5f);
      // Stays hidden until a non-empty hover label arrives through currentHoverInfoLabelChanged.
      mHoverInfoBox.setIsVisible(false);

      final BoxWidget hbox = BoxWidget.wrapInHorizontalBox(20, mHoverInfoBox, mDescriptionsBox);
      hbox.setDefaultSecondaryAxisAlignment(0.5f);

      setChildWidget(ViewportWidget.create(hbox));
   }

   public @Nullable InteractionDescriptions getInteractionDescriptions() {
      return mInteractionDescriptions;
   }

   public void setInteractionDescriptions(@Nullable final InteractionDescriptions interactionDescriptions) {
      // An equal set leaves both the stored reference and the row untouched. Null clears the row
      // and leaves it empty.
      if (!Objects.equals(mInteractionDescriptions, interactionDescriptions)) {
         mInteractionDescriptions = interactionDescriptions;
         mDescriptionsBox.clearChildWidgets();
         if (interactionDescriptions != null) {
            interactionDescriptions.createWidgets(mDescriptionsBox);
         }
      }
   }

   private @Nullable InteractionDescriptions mInteractionDescriptions;
   private           BoxWidget mDescriptionsBox;
   private           BoxWidget mHoverInfoBox;
   private           TextLabelWidget mHoverInfoLabelWidget;
   private           TextLabelWidget mHoverInfoDescriptionWidget;

   @Override
   protected void currentHoverInfoLabelChanged(final String oldValue) {
      super.currentHoverInfoLabelChanged(oldValue);

      // Runs after the field has changed and before listeners fire. An empty label hides the whole
      // hover area, description included.
      mHoverInfoLabelWidget.setText(mCurrentHoverInfoLabel.toUpperCase());
      mHoverInfoBox.setIsVisible(!mCurrentHoverInfoLabel.isEmpty());
   }
}

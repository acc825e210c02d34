/*
 * Shows a chooser's choices as a horizontal or vertical row of toggle buttons inside one
 * DynamicBoxWidget child. That box gets getChoices as its data model and builds each button
 * through the subclass's createButton. Changes to the choices, selection, orientation, style,
 * icon-text mode and display attachment are passed on to the box or its buttons. Several of these
 * rebuild the buttons by resetting the box's data model. Size and layout come straight from the
 * box, which fills this widget.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.values.ListValue;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.ColorStyleProvider;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ToggleButtonWidget;
import com.drarovan.widget.chooser.iface.IAbstractButtonGroupChooserWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.theme.ButtonGroupChooserStyle;

public abstract class AbstractButtonGroupChooserWidget extends AbstractButtonGroupChooserWidgetBase implements IAbstractButtonGroupChooserWidget
{
   private DynamicBoxWidget mBoxWidget;
   
   protected AbstractButtonGroupChooserWidget()
   {
   }
   
   /**
    * Must run before anything that touches mBoxWidget, which stays null until this method creates
    * it.
    */
   protected final void initAbstractButtonGroupChooserWidget(boolean isHorizontal)
   {
      super.initChooserWidget();
      
      initAbstractButtonGroupChooserWidgetProperties();
      
      // Set on the field directly before the box exists. isHorizontalChanged dereferences
      // mBoxWidget, so it could not run yet.
      mIsHorizontal = isHorizontal;
      
      mBoxWidget = DynamicBoxWidget.create(Orientation.get(mIsHorizontal));
      // The factory is set before the box is added and before any data model is given, so the box
      // builds its children through createButton. configureFromStyle and the loops below cast each
      // child to ToggleButtonWidget.
      mBoxWidget.setWidgetFactory(this::createButton);
      addChildWidget(mBoxWidget);
      
      configureFromStyle(getStyle());
   }
   
   @Override
   protected void updateLabelsAndIcons()
   {
      super.updateLabelsAndIcons();
      recreateButtons();
   }
   
   @Override
   protected void attachedToDisplay(ApplicationDisplay display)
   {
      super.attachedToDisplay(display);
      // Refreshes labels and icons once a display is attached; through updateLabelsAndIcons this
      // also rebuilds the buttons.
      updateLabelsAndIcons();
   }
   
   public void setStyle(String styleName)
   {
      setStyle(getWidgetTheme().getButtonGroupChooserStyles().getStyleWithName(styleName));
   }
   
   @Override
   protected void styleChanged(ButtonGroupChooserStyle oldValue)
   {
      super.styleChanged(oldValue);
      // Buttons are rebuilt before configureFromStyle, so the new buttons receive the new style's
      // button style.
      recreateButtons();
      configureFromStyle(getStyle());
   }
   
   protected void configureFromStyle(ButtonGroupChooserStyle style)
   {
      mBoxWidget.setShouldKeepSameLength(style.shouldTryToKeepButtonsSameLength());
      mBoxWidget.setInnerChildrenHaveHardCorners(style.shouldInnerButtonsHaveHardCorners());
      mBoxWidget.setGap(style.getGap());
      
      for (Widget w : mBoxWidget.getChildWidgets())
      {
         ToggleButtonWidget button = (ToggleButtonWidget)w;
         button.setStyle(style.getButtonStyle());
      }
   }
   
   @Override
   public ButtonGroupChooserStyle getStyle()
   {
      // With no style set, falls back to the theme's style of that name. configureFromStyle,
      // shouldShowLabels and shouldShowIcons all read the style through this method.
      return mStyle != null ? mStyle : getWidgetTheme().getButtonGroupChooserStyles().getStyleWithName("Default Button Group Chooser");
   }
   
   protected abstract ToggleButtonWidget createButton(Object dataItem);
   
   @Override
   protected void doSetIconTextMode(IconTextMode value)
   {
      super.doSetIconTextMode(value);
      recreateButtons();
   }
   
   @Override
   protected void recreateButtons()
   {
      final ListValue<?> dataModel = mBoxWidget.getDataModel();
      // Clearing the data model and then restoring the same list is how this class makes the box
      // rebuild its buttons; the list itself is left unchanged.
      mBoxWidget.setDataModel(null);
      mBoxWidget.setDataModel(dataModel);
   }
   
   @Override
   protected void isHorizontalChanged(boolean oldValue)
   {
      super.isHorizontalChanged(oldValue);
      mBoxWidget.setIsHorizontal(mIsHorizontal);
   }
   
   @Override
   protected void choicesChanged(Object oldValue)
   {
      super.choicesChanged(oldValue);
      mBoxWidget.setDataModel(getChoices());
      
   }

   @Override
   protected void selectedChoiceChanged(Object oldValue)
   {
      super.selectedChoiceChanged(oldValue);
      
      // Both lookups are null-checked, because an item may have no button in the box.
      final ToggleButtonWidget oldSelectedButton = (ToggleButtonWidget)mBoxWidget.getWidgetForDataModelItem(oldValue);
      if (oldSelectedButton != null)
      {
         oldSelectedButton.setIsSelected(false);
         oldSelectedButton.setIconColorStyle(null);
      }
      
      if (mSelectedChoice != null)
      {
         final ToggleButtonWidget newSelectedButton = (ToggleButtonWidget)mBoxWidget.getWidgetForDataModelItem(mSelectedChoice);
         if (newSelectedButton != null)
         {
            newSelectedButton.setIsSelected(true);
            
            final ColorStyleProvider iconColorProvider = getIconColorProvider();
            final ColorStyleProvider colorProvider = getColorProvider();
            // The icon color prefers iconColorProvider and falls back to colorProvider, while the
            // text color comes only from colorProvider. For example, with only a colorProvider
            // set, both icon and text take its color for the selected choice; with only an
            // iconColorProvider, the text color is left as it was.
            if (iconColorProvider != null)
            {
               newSelectedButton.setIconColorStyle(iconColorProvider.getColor(mSelectedChoice));
            }
            else if (colorProvider != null)
            {
               newSelectedButton.setIconColorStyle(colorProvider.getColor(mSelectedChoice));
            }
            
            if (colorProvider != null)
            {
               newSelectedButton.setTextColorStyle(colorProvider.getColor(mSelectedChoice));
            }
         }
      }
   }
   
   @Override
   protected void selectChoiceOnDragAndHoverChanged(boolean oldValue)
   {
      super.selectChoiceOnDragAndHoverChanged(oldValue);
      
      // Applies the new flag to the buttons the box holds at this moment.
      for (Widget w : mBoxWidget.getChildWidgets())
      {
         ToggleButtonWidget button = (ToggleButtonWidget)w;
         button.setShouldPerformClickOnDragAndHover(mSelectChoiceOnDragAndHover);
      }
   }

   @Override
   protected boolean shouldShowLabels()
   {
      return getStyle().getShowLabel();
   }
   
   @Override
   protected boolean shouldShowIcons()
   {
      return getStyle().getShowIcon();
   }

   @Override
   protected LongSize calculatePreferredSize()
   {
      return mBoxWidget.getPreferredSize();
   }

   @Override
   protected LongSize calculateMinimumSize()
   {
      return mBoxWidget.getMinimumSize();
   }
   
   @Override
   protected LongSize calculateMaximumSize()
   {
      return mBoxWidget.getMaximumSize();
   }
   
   public DynamicBoxWidget getBoxWidget()
   {
      return mBoxWidget;
   }

   @Override
   protected void layoutChildren()
   {
      // The box fills this widget's whole area from its origin, matching the preferred, minimum
      // and maximum sizes taken from the box above.
      mBoxWidget.setSize(getWidth(), getHeight());
      mBoxWidget.setPosition(0, 0);
   }
}

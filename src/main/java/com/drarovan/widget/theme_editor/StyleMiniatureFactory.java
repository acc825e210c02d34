/*
 * Builds small preview widgets for theme styles. A static block registers, in one shared
 * ConfigurableWidgetFactory, a builder for each style type; each builder creates a fresh widget,
 * applies the given style to it and fixes its size. Registration runs when the class is
 * initialised, so the builders are already in FACTORY by the time FACTORY is first read from
 * outside. Each call makes a new widget, so previews share no widget instances.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.chooser.ButtonGroupChooserWidget;
import com.drarovan.widget.factory.ConfigurableWidgetFactory;
import com.drarovan.widget.numeric.NumberFieldWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.ButtonGroupChooserStyle;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.NumberFieldStyle;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.PushToggleButtonStyle;

public class StyleMiniatureFactory {
   
   /**
    * Filled only by the static block below, which registers each builder under the class of the
    * style it accepts.
    */
   public final static ConfigurableWidgetFactory FACTORY = new ConfigurableWidgetFactory();
   
   static { 
      // A colour is shown as an expandable cell whose background is the colour style itself, with
      // its width set to the medium button height.
      FACTORY.register(ColorStyle.class, (ColorStyle colorStyle)->{
         final ExpandableCellWidget colorWidget = ExpandableCellWidget.create();
         colorWidget.setIsHorizExpandable(true);
         colorWidget.setIsVertExpandable(true);
         colorWidget.setBackgroundColor(colorStyle);
         colorWidget.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
         return colorWidget;
      });
      
      FACTORY.register(PushButtonStyle.class, (PushButtonStyle style)->{
         final PushButtonWidget buttonWidget = PushButtonWidget.create();
         buttonWidget.setStyle(style);
         buttonWidget.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
         return buttonWidget;
      });
      
      // Two toggle buttons with the same style are placed side by side, the second one selected,
      // so both states of the style are visible at once.
      FACTORY.register(PushToggleButtonStyle.class, (PushToggleButtonStyle style)->{
         final PushToggleButtonWidget buttonWidget = PushToggleButtonWidget.create();
         buttonWidget.setStyle(style);
         buttonWidget.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
         PushToggleButtonWidget selectedButtonWidget = PushToggleButtonWidget.create();
         selectedButtonWidget.setStyle(style);
         selectedButtonWidget.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
         selectedButtonWidget.setIsSelected(true);
         return BoxWidget.wrapInHorizontalBox(1,buttonWidget,selectedButtonWidget);
      });
      
      // Two placeholder choices are enough to show the group; the bound value starts at the first
      // choice, so one button appears chosen.
      FACTORY.register(ButtonGroupChooserStyle.class, (ButtonGroupChooserStyle style)->{
         final String[] choices = {"A","B"};
         final ButtonGroupChooserWidget buttonWidget = ButtonGroupChooserWidget.create(new SimpleObjectValue<String>(choices[0]), choices);
         buttonWidget.setStyle(style);
         buttonWidget.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
         return buttonWidget;
      });
      
      // The minimum, maximum and integer mode are set before the value, so 5 already lies inside
      // the 0 to 99 range when it is assigned.
      FACTORY.register(NumberFieldStyle.class, (NumberFieldStyle style)->{
         final NumberFieldWidget numberFieldWidget = NumberFieldWidget.create();
         numberFieldWidget.setMinValue(0);
         numberFieldWidget.setMaxValue(99);
         numberFieldWidget.setIsIntegerValue(true);
         numberFieldWidget.setValue(5);
         numberFieldWidget.setStyle(style);
         numberFieldWidget.setWidthResizePolicy(CommonLengths.CELL);
         return numberFieldWidget;
      });

      // The font is shown on a centred text label wrapped in a cell that expands both ways, sized
      // to cell width and medium button height.
      FACTORY.register(FontStyle.class, (FontStyle style)->{
         final TextLabelWidget labelWidget = TextLabelWidget.createLight("Shiiet");
         labelWidget.setFontStyle(style);
         labelWidget.setAlignment(CornerEdgeOrCenter.CENTER);
         final ExpandableCellWidget cell = ExpandableCellWidget.create(labelWidget,true,true);
         cell.setWidthResizePolicy(CommonLengths.CELL);
         cell.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
         return cell;
      });
      
      // The label gives the border something to surround. The background comes from the cell's own
      // colour theme, and the border style is applied last, after sizing.
      FACTORY.register(BorderStyle.class, (BorderStyle style)->{
         final TextLabelWidget labelWidget = TextLabelWidget.createLight("S");
         labelWidget.setAlignment(CornerEdgeOrCenter.LEFT);
         final BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(labelWidget,3);
         borderedCellWidget.setBackgroundColor(borderedCellWidget.getColorTheme().getPanelBodyColor());
         borderedCellWidget.setIsHorizExpandable(true);
         borderedCellWidget.setIsVertExpandable(true);
         borderedCellWidget.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
         borderedCellWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
         borderedCellWidget.setBorderStyle(style);
         return borderedCellWidget;
      });
      
   }
}

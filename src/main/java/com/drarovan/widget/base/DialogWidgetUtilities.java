/*
 * Static helpers that assemble common dialog content: a labelled vertical box, an evenly spaced
 * horizontal row, and text or checkbox inputs bound to value objects. Each helper creates new
 * widgets on every call and returns them without keeping any state.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.widget.button.CheckboxWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.TextEditorWidget;
import com.drarovan.widget.text.TextFieldWidget;

public class DialogWidgetUtilities {
    
    public static Widget wrapWithLabel(Widget widgetToWrap) {
        // The widget itself is used as the object the label describes.
        return wrapWithLabel(widgetToWrap, widgetToWrap);
    }
    
    /**
     * Places the widget in a vertical box below a localized label that describes the given object.
     */
    public static Widget wrapWithLabel(Widget widgetToWrap, Object describable) {
        final TextLabelWidget labelWidget = TextLabelWidget.createLocalized(describable);
        // The label colour comes from the label's own colour theme, using its medium-light text
        // colour.
        labelWidget.setTextColorStyle(labelWidget.getColorTheme().getMediumLightTextColor());
        
        final BoxWidget box = BoxWidget.createVertical();
        // Leaves a gap of 3 between the two children; the label is added first, so it sits above
        // the wrapped widget.
        box.setGap(3);
        box.addChildWidget(labelWidget);
        box.addChildWidget(widgetToWrap);
        return box;
    }
    
    public static BoxWidget createEvenSpacedHBox(Widget... widgets) {
        final BoxWidget box = BoxWidget.createHorizontal();
        box.setGap(3);
        // Children are kept at the same length; with no widgets passed the method returns an empty
        // box.
        box.setShouldKeepSameLength(true);
        for (Widget widget : widgets) {
            box.addChildWidget(widget);
        }
        return box;
    }
    
    public static TextFieldWidget createTextFieldWidget(StringValue valueToConnectTo) {
        final TextFieldWidget textWidget = TextFieldWidget.create();
        // Binds the field's text attribute to the given value through Automatable, gives it the
        // medium button height and turns on updating text on the fly.
        Automatable.automate(textWidget.getTextAttribute(), valueToConnectTo);
        textWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        textWidget.setShouldUpdateTextOnTheFly(true);
        return textWidget;
    }
    
    public static TextEditorWidget createTextEditorWidget(StringValue valueToConnectTo) {
        final TextEditorWidget textWidget = TextEditorWidget.create();
        Automatable.automate(textWidget.getTextAttribute(), valueToConnectTo);
        // Same binding as the text field, but without a height policy.
        textWidget.setShouldUpdateTextOnTheFly(true);
        return textWidget;
    }
    
    public static CheckboxWidget createCheckBoxWidget(BooleanValue valueToConnectTo, String text, String tooltip) {
        final CheckboxWidget checkboxWidget = CheckboxWidget.create(text, valueToConnectTo);
        // A null tooltip leaves the checkbox's tooltip text unset.
        if (tooltip != null)
            checkboxWidget.setTooltipText(tooltip);
        return checkboxWidget;
    }
}

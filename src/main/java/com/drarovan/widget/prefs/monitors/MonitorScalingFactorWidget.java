/*
 * Builds the editor row for one MonitorScalingFactor. A minus button, a percentage field bound to
 * scaling_factor and a plus button share one box, placed beside a toggle bound to
 * should_use_automatic_scaling_factor. The buttons' enabled state follows the model's can-decrease
 * and can-increase flags, and their clicks call the model's decrease and increase methods. The
 * whole box is disabled while automatic scaling is on. Instances come from create, which runs
 * initialization before afterConstruction.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.adapt.BooleanNotValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.numeric.NumberFieldWidget;
import com.drarovan.widget.numeric.ValueTextProvider;
import com.drarovan.widget.prefs.iface.monitors.IMonitorScalingFactorWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;

public class MonitorScalingFactorWidget extends MonitorScalingFactorWidgetBase implements IMonitorScalingFactorWidget {
    public static MonitorScalingFactorWidget create(MonitorScalingFactor monitorScalingFactor) {
        MonitorScalingFactorWidget monitorScalingFactorWidget = new MonitorScalingFactorWidget();
        // Initialization must finish before afterConstruction runs. The invariant check after it
        // is evaluated only when assertions are enabled.
        monitorScalingFactorWidget.initMonitorScalingFactorWidget(monitorScalingFactor);
        monitorScalingFactorWidget.afterConstruction();
        assert GuiToolkitCoreProject.nick(monitorScalingFactorWidget.isInvariantValid());
        return monitorScalingFactorWidget;
    }

    protected MonitorScalingFactorWidget() {
    }

    protected final void initMonitorScalingFactorWidget(MonitorScalingFactor monitorScalingFactor) {
        // Cell setup comes first, then the model-bound properties. Only after that are the child
        // widgets built and attached through setChildWidget.
        super.initCellWidget();
        this.initMonitorScalingFactorWidgetProperties(monitorScalingFactor);

        BoxWidget zoomBox = HardCornerBoxWidget.createHorizontal();

        PushToggleButtonWidget decreaseScaleButton = PushToggleButtonWidget.create("-");
        // The same length policy is used for width and height, so the button is as wide as it is
        // tall.
        decreaseScaleButton.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        decreaseScaleButton.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        // Enabled tracks the model's can-decrease flag, so the button is disabled whenever the
        // model reports it cannot decrease.
        automate(decreaseScaleButton.getIsEnabledAttribute(), monitorScalingFactor.getCanDecreaseScalingFactorAttribute());
        decreaseScaleButton.setClickedRunnable(monitorScalingFactor::decreaseScalingFactor);
        zoomBox.addChildWidget(decreaseScaleButton);

        NumberFieldWidget scaleFactorField = NumberFieldWidget.create(monitorScalingFactor.getScalingFactorAttribute());
        // Through the percent provider below, the range 0.25 to 4.00 is shown as 25% to 400%.
        scaleFactorField.setMinValue(0.25);
        scaleFactorField.setMaxValue(4.00);
        scaleFactorField.setValueTextProvider(SCALE_FACTOR_PERCENT_VALUE_TEXT_PROVIDER);
        scaleFactorField.setShouldShowBar(false);
        scaleFactorField.setCanAdjustValueWithMouse(false);
        scaleFactorField.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        zoomBox.addChildWidget(scaleFactorField);

        PushToggleButtonWidget increaseScaleButton = PushToggleButtonWidget.create("+");
        increaseScaleButton.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        increaseScaleButton.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        automate(increaseScaleButton.getIsEnabledAttribute(), monitorScalingFactor.getCanIncreaseScalingFactorAttribute());
        increaseScaleButton.setClickedRunnable(monitorScalingFactor::increaseScalingFactor);
        zoomBox.addChildWidget(increaseScaleButton);

        BoolAttribute automaticScalingAttribute = monitorScalingFactor.getShouldUseAutomaticScalingFactorAttribute();
        // BooleanNotValue inverts the flag. While automatic scaling is true, the whole box is
        // disabled, including both buttons and the field.
        automate(zoomBox.getIsEnabledAttribute(), new BooleanNotValue(automaticScalingAttribute));

        PushToggleButtonWidget autoScaleButton = PushToggleButtonWidget.createLocalized(automaticScalingAttribute);
        autoScaleButton.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        autoScaleButton.setWidthResizePolicy(new FixedLengthPolicy(81));

        this.setChildWidget(BoxWidget.wrapInHorizontalBox(7, zoomBox, autoScaleButton));
    }

    /**
     * Shows factors as whole percentages and parses percent text back into factors. Example: 1.254
     * times 100 gives 125.4, which rounds to 125 and displays as "125%".
     */
    private static final ValueTextProvider SCALE_FACTOR_PERCENT_VALUE_TEXT_PROVIDER = new ValueTextProvider() {
        @Override
        public String getValueText(double value, boolean shouldLimitLength, boolean shouldIncludeTrivialUnitLabel) {
            // The length-limit and unit-label flags are ignored, so every value gets the same
            // percent text.
            return getDecoratedText(value);
        }

        @Override
        public double getValueFromText(String text, double oldValue) throws ParseException {
            // Text from the first '%' onward is dropped, so "150%" and "150" both parse to 150 and
            // return 1.5. oldValue is not used.
            int percentIndex = text.indexOf('%');
            if (percentIndex >= 0) {
                text = text.substring(0, percentIndex);
            }
            int percent = StringUtilities.parseInt(text);

            return ((double) percent) / 100.0;
        }

        @Override
        public String getDecoratedText(double value) {
            return ((int) Math.round(value * 100.0)) + "%";
        }
    };
}

/*
 * Builds a chooser that shows every choice as a radio button in one group, so picking a button
 * selects that choice. The factory methods first run create() for construction and initialisation,
 * then set the choice list and automate the selected-choice attribute from a given value. The enum
 * variant takes its choices from the enum definition's values. For each choice, createButton turns
 * the choice label and the icon, tooltip and label providers into the text, icon, tooltip and
 * click description of one RadioButtonWidget.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.layout.policy.PreferredToMaximumLengthPolicy;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.widget.base.IconProvider;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.button.RadioButtonWidget;
import com.drarovan.widget.button.ToggleButtonWidget;
import com.drarovan.widget.chooser.iface.IRadioButtonGroupChooserWidget;

public class RadioButtonGroupChooserWidget extends RadioButtonGroupChooserWidgetBase
                                           implements IRadioButtonGroupChooserWidget {

    /**
     * Runs the init chain and afterConstruction before returning; the invariant check sits inside
     * an assert, so it is evaluated only when assertions are enabled.
     */
    public static RadioButtonGroupChooserWidget create() {
        final RadioButtonGroupChooserWidget object = new RadioButtonGroupChooserWidget();
        object.initRadioButtonGroupChooserWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static <T> RadioButtonGroupChooserWidget create(final Value<? extends T> selectedValue,
                                                           final ListValue<? extends T> choices) {
        final RadioButtonGroupChooserWidget widget = create();
        widget.setChoices(choices);
        automate(widget.getSelectedChoiceAttribute(), selectedValue);
        return widget;
    }

    /**
     * Same steps as the list overload, but the choices come from a plain array.
     */
    public static <T> RadioButtonGroupChooserWidget create(final Value<? extends T> selectedValue, final T[] choices) {
        final RadioButtonGroupChooserWidget widget = create();
        widget.setChoices(choices);
        automate(widget.getSelectedChoiceAttribute(), selectedValue);
        return widget;
    }

    /**
     * The attribute serves as the selected value, and its enum definition's values become the
     * constant choice list. Each choice is then described by the widget's own localized
     * description of that value.
     */
    public static RadioButtonGroupChooserWidget create(final EnumAttribute<?> attribute) {
        final RadioButtonGroupChooserWidget radioButtonGroupChooserWidget = create(attribute,
                new ConstantListValue(attribute.getDefinition().getEnumDefinition().getValues()));
        radioButtonGroupChooserWidget
                .setChoiceDescriptionProvider(value -> radioButtonGroupChooserWidget.getLocalizedDescription(value));


        return radioButtonGroupChooserWidget;

    }

    protected RadioButtonGroupChooserWidget() {
    }

    protected final void initRadioButtonGroupChooserWidget() {
        super.initAbstractButtonGroupChooserWidget(false);
        initRadioButtonGroupChooserWidgetProperties();
    }

    @Override
    protected ToggleButtonWidget createButton(final Object choice) {
        final RadioButtonWidget button = RadioButtonWidget.create(this, choice);
        button.setHeightResizePolicy(PreferredToMaximumLengthPolicy.getInstance());
        button.setShouldPerformClickOnDragAndHover(mSelectChoiceOnDragAndHover);
        // ICONS_ONLY suppresses the text and TEXT_ONLY suppresses the icon; any other mode gets
        // both. The icon is also set only when an icon provider is present.
        if (mIconTextMode != IconTextMode.ICONS_ONLY) {
            button.setText(getChoiceLabel(choice).getValue());
        }
        if (mIconTextMode != IconTextMode.TEXT_ONLY) {
            final IconProvider<Object> iconProvider = (IconProvider<Object>) getIconProvider();
            if (iconProvider != null) {
                button.setIconName(iconProvider.getIconName(choice).getValue());
            }
        }
        // A tooltip is set only when the provider returns a non-null, non-empty string.
        if (getTooltipProvider() != null) {
            final String tooltip = getTooltipProvider().getTooltip(choice);
            if (tooltip != null && !tooltip.isEmpty()) {
                button.setTooltipText(tooltip);
            }
        }
        // The click description comes from the label provider, not from getChoiceLabel. A label of
        // "Red" gives "Select Red", and a null or empty label leaves the description unset.
        final LabelProvider<Object> labelProvider = (LabelProvider<Object>) getLabelProvider();
        if (labelProvider != null) {
            StringValue label = labelProvider.getLabel(choice);
            if (label != null && label.getValue() != null && !label.getValue().isEmpty()) {
                button.setClickDescription("Select " + label.getValue());
            }
        }

        return button;
    }

    @Override
    protected DescriptionField getChoiceLabelField() {
        return DescriptionField.BUTTON_TEXT;
    }

}

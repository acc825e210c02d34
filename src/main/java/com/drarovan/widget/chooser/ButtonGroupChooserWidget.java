package com.drarovan.widget.chooser;

import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.button.ToggleButtonWidget;
import com.drarovan.widget.chooser.iface.IButtonGroupChooserWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Objects;

/**
 * A chooser widget that constructs a ButtonWidget for each choice of the list of available choices.
 * The number of choices is always equal to the number of buttons as they are directly mapped to
 * each other.
 */
public class ButtonGroupChooserWidget extends ButtonGroupChooserWidgetBase implements IButtonGroupChooserWidget
{
   /**
    * Creates a button group chooser widget instance
    * @param isHorizontal true if the group is to be shown horizontally.
    */
    public static ButtonGroupChooserWidget create(boolean isHorizontal)
    {
        // Construction happens in three steps: allocate, initialize the group's orientation, then
        // run afterConstruction. The invariant check only runs when assertions are enabled.
        ButtonGroupChooserWidget object = new ButtonGroupChooserWidget();
        object.initButtonGroupChooserWidget(isHorizontal);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
   /**
    * Generic factory function to create a button group from the specified arguments.
    * Updates to selectedValue are automatically propagated to the Ui and the other way round.
    *
    * @param selectedValue the value holding the currently selected choice
    * @param choices the choices to display. Any object can be used. You can plug in a LabelProvider to
    *        customize the label and icon being shown for the choice.
    */
    public static <T> ButtonGroupChooserWidget create(Value<? extends T> selectedValue, T[] choices)
    {
        // The group is always horizontal. Choices are set before the selection attribute is bound
        // to selectedValue.
        ButtonGroupChooserWidget widget = create(true);
        widget.setChoices(choices);
        automate(widget.getSelectedChoiceAttribute(), selectedValue);
        return widget;
    }
   /**
    * Generic factory function to create a button group from the specified arguments.
    * Updates to selectedValue are automatically propagated to the Ui and the other way round.
    *
    * @param selectedValue the value holding the currently selected choice
    * @param choices a list of choices as ListValue
    * @param toggleOffValue the value used as toggle off value of the group
    */
    public static <T> ButtonGroupChooserWidget create(Value<? extends T> selectedValue, ListValue<? extends T> choices, T toggleOffValue)
    {
        ButtonGroupChooserWidget widget = create(true);
        // The toggle-off value is set before the choices and before the binding, so it is in place
        // when the buttons are built.
        widget.setToggleOffValue(toggleOffValue);
        widget.setChoices(choices);
        automate(widget.getSelectedChoiceAttribute(), selectedValue);
        return widget;
    }
   /**
    * Generic factory function to create a button group from the specified arguments.
    * Updates to selectedValue are automatically propagated to the Ui and the other way round.
    *
    * @param selectedValue the value holding the currently selected choice
    * @param choices a list of choices as ListValue
    */
    public static <T> ButtonGroupChooserWidget create(Value<? extends T> selectedValue, ListValue<? extends T> choices)
    {
        // A null toggle-off value means the group has none.
        return create(selectedValue, choices, null);
    }
   /**
    * Generic factory function to create a button group from the specified arguments.
    * Updates to attribute are automatically propagated to the Ui and the other way round.
    *
    * @param attribute a BooleanAttribute used for the selection between false and true
    */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T> ButtonGroupChooserWidget create(BooleanValue attribute)
    {
        // The button order follows the array, so false comes first and true second.
        final Boolean[] values = new Boolean[] { Boolean.FALSE, Boolean.TRUE };
        return create(attribute, new ConstantListValue(values));
    }
   /**
    * Generic factory function to create a button group from the specified arguments.
    * Updates to attribute are automatically propagated to the Ui and the other way round.
    *
    * @param attribute a BooleanAttribute used for the selection between true and false
    */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T> ButtonGroupChooserWidget createReversed(BooleanValue attribute)
    {
        // This is the reverse order of create(BooleanValue), with true first and false second.
        final Boolean[] values = new Boolean[] { Boolean.TRUE, Boolean.FALSE };
        return create(attribute, new ConstantListValue(values));
    }
   /**
    * Generic factory function to create a button group from the specified arguments.
    * Updates to attribute are automatically propagated to the Ui and the other way round.
    *
    * @param attribute an EnumAttribute to be shown
    */
    public static <T extends EnumValue> ButtonGroupChooserWidget create(EnumAttribute<T> attribute)
    {
        // The cast selects the overload that takes a toggle-off value. Passing null means every
        // enum value gets a button.
        return create(attribute, (T) null);
    }

   /**
    * Generic factory function to create a button group from the specified arguments.
    * Updates to attribute are automatically propagated to the Ui and the other way round.
    *
    * @param attribute an EnumAttribute to be shown
    * @param toggleOffValue the value used as toggle off value of the group; it is not shown as a button.
    */
    public static <T extends EnumValue> ButtonGroupChooserWidget create(EnumAttribute<T> attribute, T toggleOffValue)
    {
        final T[] allValues = attribute.getDefinition().getEnumDefinition().getValues();
        return create(attribute, Arrays.asList(allValues), toggleOffValue);
    }

   /**
    * Generic factory function to create a button group from the specified arguments.
    * Updates to attribute are automatically propagated to the Ui and the other way round.
    *
    * @param attribute an EnumAttribute to be shown
    */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T extends EnumValue> ButtonGroupChooserWidget create(EnumAttribute<T> attribute, Collection<T> choices, T toggleOffValue)
    {
        Collection<T> actualChoices = choices;
        // The toggle-off value is removed from a copy, so the caller's collection is never
        // modified. For example, choices {A, B, C} with toggle-off B give buttons A and C. Only
        // one occurrence is removed.
        if (toggleOffValue != null && choices.contains(toggleOffValue)) {
            actualChoices = new ArrayList<>(choices);
            actualChoices.remove(toggleOffValue);
        }
        final ButtonGroupChooserWidget buttonGroupChooserWidget = create(attribute, new ConstantListValue<>(actualChoices), toggleOffValue);
        // Choice descriptions come from this widget's localized description of each value.
        buttonGroupChooserWidget.setChoiceDescriptionProvider((value) -> buttonGroupChooserWidget.getLocalizedDescription(value));
        return buttonGroupChooserWidget;
    }

    protected void initButtonGroupChooserWidget(boolean isHorizontal)
    {
        initAbstractButtonGroupChooserWidget(isHorizontal);
        initButtonGroupChooserWidgetProperties();
    }

    @Override
    public EnumSet<Corner> getHardCorners()
    {
        // When no hard corners have been set, this falls back to the inherited corners.
        return mHardCorners != null ? mHardCorners : super.getHardCorners();
    }

    public void setHardCorners(EnumSet<Corner> hardCorners)
    {
        // Null is rejected only when assertions are enabled. A repaint happens only when the set
        // differs from the current one.
        assert GuiToolkitCoreProject.nick(hardCorners != null);
        if (!Objects.equals(hardCorners, mHardCorners)) {
            mHardCorners = hardCorners;
            repaint();
        }
    }

    @Override
    public EnumSet<Corner> getChildHardCorners(Widget childWidget)
    {
        // Children use the hard corners of the whole button group
        return getHardCorners();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    protected ToggleButtonWidget createButton(Object choice)
    {
        // The factory must return a PushToggleButtonWidget. Any other widget type fails this cast
        // with a ClassCastException.
        final   PushToggleButtonWidget      button = (PushToggleButtonWidget) getButtonWidgetFactory().createWidget(choice);
        button.setStyle(getStyle().getButtonStyle());
        // The length policy applies along the group's axis: width when horizontal, height when
        // vertical. The opposite policy applies to the other axis. A null policy leaves the
        // button's own policy in place.
        if (isHorizontal()) {
            if (mLengthResizePolicy != null) {
                button.setWidthResizePolicy(mLengthResizePolicy);
            }
            if (mOppositeResizePolicy != null) {
                button.setHeightResizePolicy(mOppositeResizePolicy);
            }
        } else {
            if (mLengthResizePolicy != null) {
                button.setHeightResizePolicy(mLengthResizePolicy);
            }
            if (mOppositeResizePolicy != null) {
                button.setWidthResizePolicy(mOppositeResizePolicy);
            }
        }

        // Per-choice configuration runs first. The drag-and-hover click flag is applied after it.
        configureButton(button, choice);
        button.setShouldPerformClickOnDragAndHover(mSelectChoiceOnDragAndHover);
        return button;
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy()
    {
        // A horizontal group stretches from minimum to maximum width and keeps its preferred
        // height. The recommended height policy below mirrors this.
        return isHorizontal() ? MinimumToMaximumLengthPolicy.getInstance() : PreferredLengthPolicy.getInstance();
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy()
    {
        return isHorizontal() ? PreferredLengthPolicy.getInstance() : MinimumToMaximumLengthPolicy.getInstance();
    }

    /**
     * These policies are read only in createButton, so buttons that already exist keep the
     * policies they were created with.
     */
    public void setLengthResizePolicy(ResizePolicy lengthResizePolicy)
    {
        mLengthResizePolicy = lengthResizePolicy;
    }

    public void setOppositeResizePolicy(ResizePolicy resizePolicy)
    {
        mOppositeResizePolicy = resizePolicy;
    }

    @Override
    protected DescriptionField getChoiceLabelField()
    {
        // Button labels are read from the BUTTON_CHOOSER_TEXT description field.
        return DescriptionField.BUTTON_CHOOSER_TEXT;
    }

   private EnumSet<Corner> mHardCorners = null;
   private ResizePolicy mLengthResizePolicy;
   private ResizePolicy mOppositeResizePolicy;
}

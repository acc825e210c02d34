/*
 * Builds a chooser that shows the current choice between a previous and a next arrow button.
 * createSelectedChoiceWidget wraps the inherited selected-choice widget in a horizontal title bar
 * whose side buttons call selectPreviousChoice and selectNextChoice. Each selection change passes
 * through doSetSelectedChoice, which recomputes the two shared flags mHasPrevChoice and
 * mHasNextChoice. The arrows' isEnabled attributes are automated from those flags.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.chooser.iface.IStepperChooserWidget;
import com.drarovan.widget.structure.TitleBarLayoutWidget;

public class StepperChooserWidget extends StepperChooserWidgetBase
                                  implements IStepperChooserWidget {

    /**
     * The invariant assertion is evaluated only when assertions are enabled.
     */
    public static StepperChooserWidget create() {
        final StepperChooserWidget object = new StepperChooserWidget();
        object.initStepperChooserWidget();
        object.afterConstruction();
        assert ChooserWidgetsModule.check(object.isInvariantValid());
        return object;
    }

    /**
     * Choices and selection come from initWithEnumAttribute rather than from explicit arguments.
     */
    public static StepperChooserWidget create(final EnumAttribute<?> attribute) {
        final StepperChooserWidget widget = create();
        widget.initWithEnumAttribute(attribute);
        return widget;
    }

    public static <T> StepperChooserWidget create(final Value<? extends T> selectedValue,
                                                  final ListValue<? extends T> choices) {
        final StepperChooserWidget widget = create();
        widget.setChoices(choices);
        widget.automateProperty(widget.getSelectedChoiceAttribute(), selectedValue);
        return widget;
    }

    protected StepperChooserWidget() {
    }

    /**
     * The "Stepper" style is applied only after both the parent init and the property init have
     * run.
     */
    protected final void initStepperChooserWidget() {
        super.initPopupChooserWidget();
        initStepperChooserWidgetProperties();
        setStyle("Stepper");
    }

    @Override
    protected Widget createSelectedChoiceWidget() {
        // The inherited choice display is centred and becomes the title inside an expandable cell,
        // placed between the two arrows.
        final Widget selectedChoiceWidget = super.createSelectedChoiceWidget();
        selectedChoiceWidget.setAlignment(CornerEdgeOrCenter.CENTER);

        final TitleBarLayoutWidget layoutWidget = TitleBarLayoutWidget.createHorizontal();
        final PushButtonWidget prevButton = PushButtonWidget.create(this::selectPreviousChoice);
        final PushButtonWidget nextButton = PushButtonWidget.create(this::selectNextChoice);
        prevButton.setIconName("stepper_arrow_left.svg");
        nextButton.setIconName("stepper_arrow_right.svg");
        automate(prevButton.getIsEnabledAttribute(), mHasPrevChoice);
        automate(nextButton.getIsEnabledAttribute(), mHasNextChoice);

        prevButton.setStyle("Hover Icon button");
        nextButton.setStyle("Hover Icon button");

        // Both arrow widths use the standard button height length.
        prevButton.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_STANDARD);
        nextButton.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_STANDARD);

        layoutWidget.setTitleWidget(ExpandableCellWidget.create(selectedChoiceWidget, true, false));
        layoutWidget.setLeftOrTopControlsWidget(prevButton);
        layoutWidget.setRightOrBottomControlsWidget(nextButton);
        return layoutWidget;
    }

    @Override
    protected void layoutChildren() {
        getStyle();
        final long width = getWidth();
        final long height = getHeight();
        mSelectedChoiceWidget.setHeight(height);
        mSelectedChoiceWidget.setWidth(width);
        mSelectedChoiceWidget.setPosition(0, 0);
    }

    @Override
    protected void doSetSelectedChoice(Object value) {
        super.doSetSelectedChoice(value);
        updateHasPrevNext();
    }

    /**
     * A null list or fewer than two choices sets both flags false. Otherwise prev is false only at
     * index 0, and next is false only at the last index. With three choices, index 0 gives prev
     * false and next true, index 1 makes both true, and index 2 gives prev true and next false.
     */
    private void updateHasPrevNext() {
        final ListValue<Object> choices = getChoices();
        if(choices == null || choices.getCount() <= 1) {
            mHasPrevChoice.setToFalse();
            mHasNextChoice.setToFalse();
        } else {
            mHasPrevChoice.setBoolValue(choices.getItemIndex(mSelectedChoice) != 0);
            mHasNextChoice.setBoolValue(choices.getItemIndex(mSelectedChoice) != choices.getCount()-1);
        }
    }

    /**
     * Both flags start false and change only through updateHasPrevNext.
     */
    protected SimpleBooleanValue mHasPrevChoice = new SimpleBooleanValue(false);
    protected SimpleBooleanValue mHasNextChoice = new SimpleBooleanValue(false);
}

/*
 * Adds toggle behaviour on top of the selected, mixed and style state kept in
 * ToggleButtonWidgetBase. A click flips the selection only when the button has no click runnable,
 * action or clicked listeners. Each selection change restyles the button and passes the new value
 * to an optional consumer. The drawn style is picked per state from the assigned style, or from
 * the subclass default when none is set. An optional multi-edit controller brackets every click,
 * and a simulator target lets test input set the selection on the GUI thread.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.adapt.string.ChoiceStringValue;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.iface.IToggleButtonWidget;
import com.drarovan.widget.debug.SimulatedUserInputShape;
import com.drarovan.widget.debug.UserInputSimulatorTarget;
import com.drarovan.widget.theme.ButtonStyle;
import com.drarovan.widget.theme.ToggleButtonStyle;

import java.util.function.Consumer;

/**
 * A button that has a toggleable (two-state) on/off "selected" property and a visual style that differs according to the selection state.
 */
@SuppressWarnings("javadoc")
public abstract class ToggleButtonWidget extends ToggleButtonWidgetBase implements IToggleButtonWidget
{
    /**
     * Constructor
     */
    protected ToggleButtonWidget()
    {
    }

    protected final void initToggleButtonWidget(final Widget contentWidget, final ButtonContentConfigurer contentWidgetConfigurer)
    {
        // Base button setup runs first, then the toggle-specific properties are initialised.
        initButtonWidget(contentWidget, contentWidgetConfigurer);
        initToggleButtonWidgetProperties();
    }

    protected final void initToggleButtonWidget()
    {
        initToggleButtonWidget(createDefaultContentWidget(), DEFAULT_CONTENT_CONFIGURER);
    }

    @Override
    public ButtonStyle getButtonStyle()
    {
        // getStyle() here never returns the raw null field: it falls back to getDefaultStyle(), so
        // an unstyled button still gets a state style.
        return isSelected() ? getStyle().getSelectedState() : getStyle().getUnselectedState();
    }

    @Override
    protected void isSelectedChanged(final boolean oldValue)
    {
        super.isSelectedChanged(oldValue);
        // This runs from doSetIsSelected after mIsSelected has been updated and before the
        // selected listeners fire, so restyling and the consumer both see the new value.
        configureFromButtonStateStyle(getCurrentStateStyle());
        if (mValueConsumer != null) {
            mValueConsumer.accept(isSelected());
        }
    }

    @Override
    public StringValue getHoverInfoDescription()
    {
        final BoolAttribute isSelectedAttribute = getIsSelectedAttribute();
        // The description is bound to the live selected attribute, with "Off" and "On" as its two
        // choices, rather than being a fixed string.
        return new ChoiceStringValue(isSelectedAttribute, "Off", "On");
    }

    @Override
    public ToggleButtonStyle getStyle()
    {
        // An assigned style wins; a null field means the subclass default is used.
        return mStyle == null ? getDefaultStyle() : mStyle;
    }

    @Override
    protected void styleChanged(final ToggleButtonStyle oldValue)
    {
        super.styleChanged(oldValue);
        // A new style can change both state styles, so the layout is recomputed.
        invalidateLayout();
    }

    public abstract ToggleButtonStyle getDefaultStyle();

    /* Click action
     * =========================================*/

    @Override
    public void click()
    {
        // The controller brackets the whole click: beforeChanges, then update with the resulting
        // selection, then afterChanges.
        if (mMultiButtonEditController != null) {
            mMultiButtonEditController.beforeChanges();
        }

        // The selection is toggled only for a bare button. With a runnable, an action or any
        // clicked listener attached, super.click() alone handles the click and the selection stays
        // as it is unless those handlers change it.
        if (getClickedRunnable() == null && getAction() == null && (mClickedListeners == null
                || !mClickedListeners.hasListeners())) {
            setIsSelected(!isSelected());
        }

        super.click();

        // update is called after super.click(), so it also reflects any selection change made by
        // the click handlers.
        if (mMultiButtonEditController != null) {
            mMultiButtonEditController.update(isSelected());
        }

        if (mMultiButtonEditController != null) {
            mMultiButtonEditController.afterChanges();
        }

    }

    @Override
    protected void doDragAndHoverClick()
    {
        // A drag or hover click only switches a button on; a button that is already selected is
        // left unchanged rather than flipped off.
        if (!isSelected())
            click();
    }

    @Override
    protected String getImplicitClickDescriptionFromTooltip()
    {
        final String tooltipText = getTooltipText();
        // An empty tooltip falls back to the generic "Toggle" description.
        if (!tooltipText.isEmpty())
            return tooltipText;
        return "Toggle";
    }

    /**
     * Called from isSelectedChanged with each new selection; null means no consumer is notified.
     */
    protected Consumer<Boolean> mValueConsumer;

    public void setValueConsumer(final Consumer<Boolean> valueConsumer)
    {
        mValueConsumer = valueConsumer;
    }

    @Override
    public Object getTarget()
    {
        // The simulator target is the automated value bound to the selected attribute.
        return getAutomatedValue(getIsSelectedAttribute());
    }

    /* multi-editing
     * ===================== */

    private MultiButtonEditController mMultiButtonEditController;

    public void setMultiButtonEditController(final MultiButtonEditController multiButtonEditController)
    {
        mMultiButtonEditController = multiButtonEditController;
    }

    /* user input simulation
     * =====================================================*/

    @Override
    public void visitAllUserInputSimulatorTargets(final Consumer<UserInputSimulatorTarget> visitor)
    {
        super.visitAllUserInputSimulatorTargets(visitor);

        final UserInputSimulatorTarget target = new UserInputSimulatorTarget() {

            @Override
            public void simulateUserInput(final double normalizedValue, final long systemNanoTime,
                    final SimulatedUserInputShape shape)
            {
                // post event on GUI thread
                GUIApplication.getInstance().asyncExec(
                        () -> ToggleButtonWidget.this.setIsSelected(normalizedValue >= 0.5));
            }

            @Override
            public String getUserInputSimulatorMethodName()
            {
                return "Simulate toggle on GUI Event Thread";
            }

            @Override
            public ToggleButtonWidget getSimulatedUserInputTargetObject()
            {
                return ToggleButtonWidget.this;
            }

            @Override
            public double getNormalizedValueToSimulate(final double noramalizedValue)
            {
                // Uses the same 0.5 threshold as simulateUserInput, so the reported value matches
                // what gets set; for example 0.7 reports 1.0 and 0.2 reports 0.0.
                return noramalizedValue >= 0.5 ? 1.0 : 0.0;
            }
        };
        visitor.accept(target);
    }
}

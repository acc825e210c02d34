/*
 * Shows the selected entry of a choice list as one icon-and-text label and lets the user change it
 * by dragging vertically with the mouse or by touch, by next/previous item actions, or by
 * double-clicking back to a default. The factory methods run initInlineChooserWidget, then install
 * the choices and bind the selected-choice property to a value. Whenever the selection changes
 * while the widget is attached to a display, and again on attachment, updateLabelsAndIcons copies
 * the choice's label, icon and colours into the child label. Size calculation and layout are taken
 * entirely from that child label.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.ColorStyleProvider;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconTextLabelWidget;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.InteractionDescriptions;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.StandardItemSelectionActionTypes;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.chooser.iface.IInlineChooserWidget;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.InlineChooserStyle;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.List;

public class InlineChooserWidget extends InlineChooserWidgetBase implements IInlineChooserWidget {

    /**
     * Only child; it renders the selected choice, and every preferred, minimum and maximum size of
     * this widget is read from it.
     */
    private IconTextLabelWidget mTextWidget;
    /**
     * Choice that a double click restores. It is null after initialisation, and while it is null
     * the double click falls back to the superclass behaviour.
     */
    private EnumValue mDefaultChoice;

    protected InlineChooserWidget() {
    }

    /**
     * Initialisation runs before afterConstruction, and the invariant is checked only when
     * assertions are enabled.
     */
    public static InlineChooserWidget create() {
        final InlineChooserWidget object = new InlineChooserWidget();
        object.initInlineChooserWidget();
        object.afterConstruction();
        assert ChooserWidgetsModule.check(object.isInvariantValid());
        return object;
    }

    /**
     * The attribute serves as the selected value, and the choices are every value of its enum
     * definition. Descriptions come from localisation, and the attribute definition's default
     * value becomes the double-click default.
     */
    public static InlineChooserWidget create(final EnumAttribute<?> attribute) {
        final InlineChooserWidget inlineChooserWidget = create(attribute,
            new ConstantListValue<>(attribute.getDefinition().getEnumDefinition().getValues()));
        inlineChooserWidget.setChoiceDescriptionProvider((value) -> inlineChooserWidget.getLocalizedDescription(value));
        inlineChooserWidget.setDefaultChoice(attribute.getDefinition().getDefaultValue().getEnumValue());
        return inlineChooserWidget;
    }

    /**
     * Choices are installed before the selected-choice property is automated from selectedValue,
     * so the widget follows that value afterwards.
     */
    public static <T> InlineChooserWidget create(final Value<? extends T> selectedValue,
        final ListValue<? extends T> choices) {
        final InlineChooserWidget inlineChooserWidget = InlineChooserWidget.create();
        inlineChooserWidget.setChoices(choices);
        inlineChooserWidget.automateProperty(inlineChooserWidget.getSelectedChoiceAttribute(), selectedValue);
        return inlineChooserWidget;
    }

    /**
     * Same as the list variant, but the choices come from a fixed array.
     */
    public static <T> InlineChooserWidget create(final Value<? extends T> selectedValue, final T[] choices) {
        final InlineChooserWidget inlineChooserWidget = InlineChooserWidget.create();
        inlineChooserWidget.setChoices(choices);
        inlineChooserWidget.automateProperty(inlineChooserWidget.getSelectedChoiceAttribute(), selectedValue);
        return inlineChooserWidget;
    }

    /**
     * The label truncates on the right and keeps at least 3 visible characters. The next/previous
     * item actions are registered here, once per instance.
     */
    protected final void initInlineChooserWidget() {
        super.initChooserWidget();
        initInlineChooserWidgetProperties();
        mTextWidget = IconTextLabelWidget.create();
        mTextWidget.setTextTruncationMode(TextTruncationMode.RIGHT);
        mTextWidget.setMinVisibleChars(3);
        addChildWidget(mTextWidget);
        mDefaultChoice = null;
        createActions();
    }

    public void setDefaultChoice(final EnumValue defaultChoice) {
        mDefaultChoice = defaultChoice;
    }

    /**
     * Returns null when no default has been set.
     */
    public Object getDefaultChoice() {
        return mDefaultChoice;
    }

    /**
     * Looks the style up by name among the theme's inline chooser styles.
     */
    public void setStyle(final String styleName) {
        setStyle(getWidgetTheme().getInlineChooserStyles().getStyleWithName(styleName));
    }

    @Override
    public InlineChooserStyle getStyle() {
        // Falls back to the theme's first inline chooser style, so callers get a style even before
        // one is assigned.
        return mStyle != null ? mStyle : getWidgetTheme().getInlineChooserStyles().getStyleAt(0);
    }

    @Override
    protected void styleChanged(final InlineChooserStyle oldValue) {
        super.styleChanged(oldValue);
        // Uses getStyle() rather than the new field value, so clearing the style reconfigures the
        // label from the theme's fallback style.
        configureFromStyle(getStyle());
    }

    /**
     * Only the normal-state text and icon colours are applied. Colour providers applied later in
     * updateLabelsAndIcons can override them per choice.
     */
    protected void configureFromStyle(final InlineChooserStyle style) {
        mTextWidget.setFontStyle(style.getTextStyle());
        final ButtonStateStyle stateStyle = style.getNormalState();
        mTextWidget.setTextColorStyle(stateStyle.getTextColor());
        mTextWidget.setIconColor(stateStyle.getEffectiveIconColor());
        repaint();
    }

    @Override
    protected void attachedToDisplay(final ApplicationDisplay display) {
        super.attachedToDisplay(display);
        // Catches up on selection changes made while detached, because selectedChoiceChanged skips
        // the refresh until the widget is attached.
        updateLabelsAndIcons();
    }

    @Override
    protected void selectedChoiceChanged(final Object oldChoice) {
        super.selectedChoiceChanged(oldChoice);
        if (isAttachedToADisplay()) {
            updateLabelsAndIcons();
        }
    }

    @Override
    protected void updateLabelsAndIcons() {
        super.updateLabelsAndIcons();
        // The tooltip takes a one-off snapshot of the label, while the label text itself may stay
        // bound.
        setTooltipText(getChoiceLabel(getSelectedChoice()).getValue());
        // Drops any binding left from a previous choice, so an observable label of the old choice
        // cannot keep overwriting the text.
        if (mTextWidget.isPropertyAutomated(mTextWidget.getTextAttribute())) {
            mTextWidget.removePropertyAutomation(mTextWidget.getTextAttribute());
        }
        final Object choice = getSelectedChoice();
        final ColorStyleProvider iconColorProvider = getIconColorProvider();
        final ColorStyleProvider colorProvider = getColorProvider();
        // ICONS_ONLY skips the text and TEXT_ONLY skips the icon. Any other mode sets both.
        if (getIconTextMode() != IconTextMode.ICONS_ONLY) {
            final StringValue label = getChoiceLabel(choice);
            // An observable label is bound so that later label changes show up; any other label is
            // copied once.
            if (label.isObservable()) {
                automate(mTextWidget.getTextAttribute(), label);
            } else {
                mTextWidget.setText(label.getValue());
            }
            if (colorProvider != null) {
                mTextWidget.setTextColorStyle(colorProvider.getColor(choice));
            }
        }
        if (getIconTextMode() != IconTextMode.TEXT_ONLY) {
            final String choiceIcon = getChoiceIcon(choice);
            mTextWidget.setIconName(choiceIcon);
            // An icon colour provider takes precedence over the general colour provider. With
            // neither, the icon keeps the colour set by configureFromStyle.
            if (iconColorProvider != null) {
                mTextWidget.setIconColor(iconColorProvider.getColor(choice));
            } else if (colorProvider != null) {
                mTextWidget.setIconColor(colorProvider.getColor(choice));
            }
        }
    }

    private void createActions() {
        addAction(StandardItemSelectionActionTypes.SELECT_NEXT_ITEM, this::selectNextChoice);
        addAction(StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM, this::selectPreviousChoice);
    }

    @Override
    protected DoubleClickAction getDoubleClickAction(final double x, final double y, final Modifiers modifiers,
        final InputDevice inputDevice) {
        // Offers "set to default" only when a default choice exists.
        if (mDefaultChoice != null) {
            return new DoubleClickAction(GUIApplication.i18n("mouse.set_to_default.desc"),
                e -> setSelectedChoice(mDefaultChoice));
        }
        return super.getDoubleClickAction(x, y, modifiers, inputDevice);
    }

    @Override
    public void listShortcutContexts(final List<ShortcutContext> contexts) {
        // Adds the vertical item list context ahead of the contexts from the superclass.
        contexts.add(StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
        super.listShortcutContexts(contexts);
    }

    @Override
    public StringValue getHoverInfoDescription() {
        return getChoiceLabel(getSelectedChoice());
    }

    @Override
    protected LongSize calculatePreferredSize() {
        return mTextWidget.getPreferredSize();
    }

    @Override
    protected LongSize calculateMinimumSize() {
        return mTextWidget.getMinimumSize();
    }

    @Override
    protected LongSize calculateMaximumSize() {
        return mTextWidget.getMaximumSize();
    }

    @Override
    protected void layoutChildren() {
        // Places the child at the origin at its own preferred size, independent of this widget's
        // current bounds.
        mTextWidget.setHeight(mTextWidget.getPreferredHeight());
        mTextWidget.setWidth(mTextWidget.getPreferredWidth());
        mTextWidget.setPosition(0, 0);
    }

    /**
     * Linear scan with equals. For choices [A, B, C] and selection B it returns 1; a selection
     * that is not in the list gives -1.
     */
    private int getSelectedChoiceIndex() {
        final Object selection = getSelectedChoice();
        final ListValue<Object> choices = getChoices();
        int index = 0;
        for (final Object choice : choices.getValue()) {
            if (choice.equals(selection)) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    private int getNumChoices() {
        return getChoices().getCount();
    }

    private Object getChoiceByIndex(final int index) {
        return getChoices().getItemAt(index);
    }

    /**
     * 0.1 index per DIP means ten DIPs of vertical movement move the selection by one choice.
     */
    private double getAdjustmentStepSize() {
        return 0.1;
    }

    @Override
    protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y,
        final Modifiers modifiers, final int priorClickCount) {
        // Only a plain selection-button press starts value dragging; presses with modifiers or
        // other buttons get the superclass interaction.
        if (button == MouseButton.SELECTION && modifiers.equals(Modifiers.NONE)) {
            return new MouseInteraction() {
                // Start index and list size are captured once, when the press creates the
                // interaction.
                private final int mStartIndex = getSelectedChoiceIndex();
                private final int mLastSelectionIndex = getNumChoices() - 1;
                private double mDeltaSum = 0;
                private int mCurrentIndex = mStartIndex;

                @Override
                public void mouseMoved(final MouseMovedEvent event) {
                    // A negative Y delta raises the index. With start index 2 and 5 choices, a
                    // total delta of -25 DIP gives a sum of 2.5, and (int)4.5 selects index 4.
                    final double deltaSum = -event.getDIPDeltaY() * getAdjustmentStepSize();
                    final double tDeltaSum = mDeltaSum + deltaSum;
                    // A move is discarded whole if start plus sum would leave [-1, last + 1). The
                    // sum therefore cannot build up far past either end, and reversing direction
                    // takes effect at once. With last 4 and start 4, a sum of 0.9 is kept, but
                    // adding 0.2 more (5.1) is rejected.
                    if (tDeltaSum + mStartIndex < mLastSelectionIndex + 1 && tDeltaSum + mStartIndex >= -1) {
                        mDeltaSum = tDeltaSum;
                    }
                    // The cast truncates toward zero, for example -0.9 becomes 0, and pinToRange
                    // then clamps the result to a valid index.
                    final int newIndex = MathUtils
                        .pinToRange((int)(mStartIndex + mDeltaSum), 0, mLastSelectionIndex);
                    // Only a change of the integer index selects a choice and refreshes the label.
                    // Sub-step movement just accumulates.
                    if (newIndex != mCurrentIndex) {
                        mCurrentIndex = newIndex;
                        setSelectedChoice(getChoiceByIndex(mCurrentIndex));
                        updateLabelsAndIcons();
                    }
                    super.mouseMoved(event);
                }

                @Override
                public MouseCursorStyle getMouseDragCursorStyle(final double x, final double y,
                    final Modifiers modifiers) {
                    // The cursor is hidden for the duration of the drag.
                    return SystemMouseCursorStyle.INVISIBLE;
                }

                @Override
                public boolean wantsMouseMoveEvents() {
                    return true;
                }

                @Override
                protected boolean wantsToAdjustMouseMoveSpeed() {
                    return true;
                }

                @Override
                protected double calculateMouseMoveDeltaX(final MouseMovedEvent event) {
                    // Horizontal movement is ignored.
                    return 0;
                }

                @Override
                protected double calculateMouseMoveDeltaY(final MouseMovedEvent event) {
                    return calculateMouseMoveDelta(event);
                }

                // Shift and the menu button each scale the movement by 0.1, and the factors
                // multiply, so holding both gives 0.01.
                private double calculateMouseMoveDelta(final MouseMovedEvent event) {
                    double delta;
                    delta = event.getDeltaY();
                    double scale = 1.0;
                    if (event.getModifiers().isShiftPressed()) {
                        scale *= 0.1;
                    }
                    if (event.getMouseButtons().isPressed(MouseButton.MENU)) {
                        scale *= 0.1;
                    }
                    return delta * scale;
                }

                @Override
                public MouseCursorStyle getMouseCursorStyle(final double x, final double y, final Modifiers modifiers) {
                    return GUIApplication.ADJUST_VALUE_VERTICAL_CURSOR;
                }

                @Override
                public String getDragDescription(final double x, final double y, final Modifiers modifiers) {
                    return GUIApplication.i18n("mouse.adjust_value.desc");
                }

                @Override
                public void collectDragModifierToggles(final InteractionDescriptions descriptions) {
                    // Only Shift is advertised as the fine-adjust toggle, although the menu button
                    // also slows movement.
                    descriptions.addDragInteractionToggle(GUIApplication.i18n("mouse.fine_adjust.desc"), Modifiers.SHIFT);
                }
            };
        }
        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }

    @Override
    public TouchInteraction getTouchInteraction(final double x, final double y, final Modifiers modifiers,
        final DoubleRectangle contactArea, final int priorClickCount) {
        // Applies the same index arithmetic as the mouse drag, but with no button or modifier
        // check, and it records whether the value changed.
        return new TouchInteraction(this) {
            private final int mStartIndex = getSelectedChoiceIndex();
            private final int mLastSelectionIndex = getNumChoices() - 1;
            private double mDeltaSum = 0;
            private int mCurrentIndex = mStartIndex;
            // Drives both the release result and isCommitted.
            private boolean mHasChangedValue = false;

            // Nothing to do on press, since the start index was already captured when the
            // interaction was created.
            @Override
            public void touchPressed(final PointerPressedEvent event) {
            }

            @Override
            public void touchUpdate(final PointerUpdateEvent event) {
                final double deltaSum = -event.getDIPDeltaY() * getAdjustmentStepSize();
                final double tDeltaSum = mDeltaSum + deltaSum;
                if (tDeltaSum + mStartIndex < mLastSelectionIndex + 1 && tDeltaSum + mStartIndex >= -1) {
                    mDeltaSum = tDeltaSum;
                }
                final int newIndex = MathUtils.pinToRange((int)(mStartIndex + mDeltaSum), 0, mLastSelectionIndex);
                if (newIndex != mCurrentIndex) {
                    mCurrentIndex = newIndex;
                    mHasChangedValue = true;
                    setSelectedChoice(getChoiceByIndex(mCurrentIndex));
                    updateLabelsAndIcons();
                }
            }

            @Override
            public InteractionResult touchReleased(final PointerReleasedEvent event) {
                // Reports an action if the index changed at any point, even when the touch ended
                // back on the starting choice.
                return mHasChangedValue ? InteractionResult.HAD_ACTION : InteractionResult.HAD_NO_ACTION;
            }

            @Override
            public boolean isCommitted() {
                return mHasChangedValue;
            }
        };
    }

    @Override
    protected DescriptionField getChoiceLabelField() {
        // Choice labels are read from the button-text description field.
        return DescriptionField.BUTTON_TEXT;
    }
}

/*
 * Shows the selected choice as a button-like label, with an optional arrow icon, and on press or
 * touch opens a MenuWidget beneath itself that lists the choices. The static factories construct,
 * run initPopupChooserWidget, then bind the choices and the selected value. Opening goes through
 * setIsChooserShown to showPopupChooser, which builds the menu and registers
 * mPopupMenuShownListener; that listener clears mPopupMenuWidget, resets the button state and
 * updates the shown flag when the menu closes. Style and button-state changes both re-run
 * configureFromStyle, and the size and layout methods read the arrow's visibility, so the arrow
 * changes the geometry.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.descriptions.DescribableHints;
import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.FixedPixelLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.ColorStyleProvider;
import com.drarovan.widget.base.IconTextLabelWidget;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.MenuItem;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.PopupPositioner;
import com.drarovan.widget.base.RelativePosition;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.StandardItemSelectionActionTypes;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.chooser.iface.IPopupChooserWidget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.menu.MenuItemProvider;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.PopupChooserStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.List;
import java.util.function.Function;

/**
 * Choice storage, selection and label or icon lookups are inherited; this class adds the visual
 * button, the popup menu and the input handling on top of them.
 */
public class PopupChooserWidget extends PopupChooserWidgetBase implements IPopupChooserWidget
{
    /**
     * The protected constructor does nothing, so all setup happens in initPopupChooserWidget, and
     * that must run before afterConstruction.
     */
    public static PopupChooserWidget create()
    {
        final PopupChooserWidget object = new PopupChooserWidget();
        object.initPopupChooserWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Installs the choices list first, then automates the selected-choice attribute from
     * selectedValue so that the widget follows that value.
     */
    public static <T> PopupChooserWidget create(final Value<? extends T> selectedValue, final ListValue<? extends T> choices)
    {
        final PopupChooserWidget widget = create();
        widget.setChoices(choices);
        widget.automateProperty(widget.getSelectedChoiceAttribute(), selectedValue);
        return widget;
    }

    /**
     * Same as the list overload, but the choices come from an array.
     */
    public static <T> PopupChooserWidget create(final Value<? extends T> selectedValue, final T[] choices)
    {
        final PopupChooserWidget widget = create();
        widget.setChoices(choices);
        widget.automateProperty(widget.getSelectedChoiceAttribute(), selectedValue);
        return widget;
    }

    public static PopupChooserWidget create(final EnumAttribute<?> attribute)
    {
        final PopupChooserWidget popupChooserWidget = create();
        popupChooserWidget.initWithEnumAttribute(attribute);
        return popupChooserWidget;
    }

    /**
     * The choices become a constant list of the enum definition's values, the selection follows
     * the attribute, and each choice is described by its localized description.
     */
    public void initWithEnumAttribute(final EnumAttribute<?> attribute)
    {
        setChoices(new ConstantListValue<>(attribute.getDefinition().getEnumDefinition().getValues()));
        automateProperty(getSelectedChoiceAttribute(), attribute);
        setChoiceDescriptionProvider(value -> getLocalizedDescription(value));
    }

    /**
     * The order matters: configureFromStyle dereferences both mTextWidget and mPopupIconWidget, so
     * both children must exist before it runs. The arrow starts hidden, and configureFromStyle
     * then sets its visibility from the style's show-dropdown-icon flag.
     */
    protected void initPopupChooserWidget()
    {
        mDefaultWhereHint = DescribableHints.getDefaultWhereHint();

        initChooserWidget();
        initPopupChooserWidgetProperties();

        mSelectedChoiceWidget = createSelectedChoiceWidget();
        addChildWidget(mSelectedChoiceWidget);

        mPopupIconWidget = IconWidget.create(getPopupIconName());
        mPopupIconWidget.setIsVisible(false);
        addChildWidget(mPopupIconWidget);

        configureFromStyle(getStyle());
        createActions();
    }

    /**
     * Binds the standard next and previous item actions to the inherited selection steps, so
     * keyboard shortcuts can move the choice without opening the menu.
     */
    private void createActions()
    {
        addAction(StandardItemSelectionActionTypes.SELECT_NEXT_ITEM, this::selectNextChoice);
        addAction(StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM, this::selectPreviousChoice);
    }

    @Override
    public void listShortcutContexts(final List<ShortcutContext> contexts)
    {
        // Adds the vertical item list context before the inherited contexts, which makes the next
        // and previous actions reachable.
        contexts.add(StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
        super.listShortcutContexts(contexts);
    }

    /**
     * Overridable hook. The default implementation also stores the label in mTextWidget, and
     * configureFromStyle, updateLabelsAndIcons and calculateMinimumSize all use that field without
     * a null check. An override must therefore still set it. Text is cut from the right but keeps
     * at least 3 characters.
     */
    protected Widget createSelectedChoiceWidget()
    {
        mTextWidget = IconTextLabelWidget.create();
        mTextWidget.setTextTruncationMode(TextTruncationMode.RIGHT);
        mTextWidget.setMinVisibleChars(3);
        mTextWidget.setGap(getIconTextGap());
        return mTextWidget;
    }

    @Override
    protected void iconTextGapChanged(final int oldValue)
    {
        super.iconTextGapChanged(oldValue);
        // The guard covers gap changes that arrive during initChooserWidget or property setup,
        // before createSelectedChoiceWidget has created the label.
        if (mTextWidget != null)
        {
            mTextWidget.setGap(mIconTextGap);
        }
    }

    @Override
    protected void iconTextModeChanged(final IconTextMode oldValue)
    {
        super.iconTextModeChanged(oldValue);
        // Clears both parts because updateLabelsAndIcons sets text only when the mode is not
        // ICONS_ONLY and sets an icon only when it is not TEXT_ONLY. Without this, switching to
        // ICONS_ONLY would leave the old text in place.
        if (mTextWidget != null)
        {
            mTextWidget.setIconName("");
            mTextWidget.setText("");
        }

        // While detached, the refresh is deferred to attachedToDisplay.
        if (isAttachedToADisplay())
        {
            updateLabelsAndIcons();
        }
    }

    @Override
    public StringValue getHoverInfoDescription()
    {
        // Takes a one-off snapshot of the current label, so the hover text does not follow later
        // label changes.
        return ConstantStringValue.get(getChoiceLabel(getSelectedChoice()).getValue());
    }

    /**
     * Overridable resource name for the arrow icon.
     */
    protected String getPopupIconName()
    {
        return "popup_arrow.svg";
    }

    public boolean shouldUseColorProviderInMenu()
    {
        return mShouldUseColorProviderInMenu;
    }

    public void setShouldUseColorProviderInMenu(final boolean shouldUseColorProviderInMenu)
    {
        mShouldUseColorProviderInMenu = shouldUseColorProviderInMenu;
    }

    public boolean shouldUseIconsInMenu()
    {
        return mShouldUseIconsInMenu;
    }

    protected PopupChooserWidget()
    {
    }

    public void showDescriptions()
    {
        // Replaces the description provider so that each menu item shows the localized menu-item
        // description of its choice.
        setChoiceDescriptionProvider(choice -> getLocalizedMenuItemDescription(choice));
    }

    @Override
    public void setIsChooserShown(final boolean value)
    {
        // Requires an attached, shown widget. The early return below only matters when assertions
        // are off.
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        assert GuiToolkitCoreProject.nick(isShown());

        if (value && !isShown())
        {
            return;
        }

        // Repeated requests for the current state do nothing. A show request can still leave the
        // chooser closed if the menu does not open, which is why the closing assert checks only
        // the false case.
        if (value == mIsChooserShown)
        {
            // already in that state
        }
        else if (value)
        {
            showPopupChooser();
        }
        else
        {
            hidePopupChooser();
        }
        assert GuiToolkitCoreProject.nick(!value ? !mIsChooserShown : true);
    }


    public MenuItemProvider getPopupMenuItemProvider()
    {
        return mPopupMenuItemProvider;
    }

    /**
     * When set, the provider adds the menu rows instead of the choice list. The optional no-choice
     * row is still added first.
     */
    public void setPopupMenuItemProvider(final MenuItemProvider popupMenuItemProvider)
    {
        mPopupMenuItemProvider = popupMenuItemProvider;
    }

    protected MenuWidget createPopupChooserMenu()
    {
        final MenuWidget menu = MenuWidget.create(this);
        addPopupChooserItems(menu);
        // With the arrow visible, the menu is at least as wide as the space up to 3 pixels left of
        // the arrow. For example, an arrow at x=120 gives 117, and x below 3 gives 0. Without the
        // arrow, the menu is at least the whole widget width.
        final long minWidth = mPopupIconWidget.isVisible() ? Math.max(0, mPopupIconWidget.getX() - 3) : getWidth();
        menu.setWidthResizePolicy(new FixedPixelLengthPolicy(minWidth, PreferredToMaximumLengthPolicy.getInstance()));
        return menu;
    }

    protected void addPopupChooserItems(final MenuWidget popupChooserMenu)
    {
        // Reset on every rebuild, so the field only refers to a row of the most recently built
        // menu, or is null when no row matched the selection.
        mSelectedItemWidget = null;

        // The no-choice row comes first and is marked selected when nothing is chosen.
        if (getAllowNoChoice())
        {
            final Widget itemWidget = createPopupChooserItemWidget(null);
            popupChooserMenu.addMenuItem(itemWidget);
            if (mSelectedChoice == null)
            {
                mSelectedItemWidget = itemWidget;
                popupChooserMenu.setSelectedMenuItem((MenuItem) itemWidget);
            }
        }

        if (mPopupMenuItemProvider != null)
        {
            mPopupMenuItemProvider.addMenuItems(popupChooserMenu);
        }
        else
        {
            final ListValue<Object> choicesListValue = getChoices();

            if (choicesListValue != null)
            {
                Object previousChoice = null;
                final List<Object> choices = choicesListValue.getValue();

                assert GuiToolkitCoreProject.nick(choices != null);

                if (choices != null)
                {
                    for (final Object choice : choices)
                    {
                        // previousChoice starts as null, so a separator can only appear between
                        // two choices, never before the first one.
                        if (previousChoice != null)
                        {
                            if (shouldHaveSeparatorBetweenChoices(previousChoice, choice))
                            {
                                popupChooserMenu.addSeparator();
                            }
                        }

                        final Widget itemWidget = createPopupChooserItemWidget(choice);

                        assert GuiToolkitCoreProject.nick(itemWidget instanceof MenuItem);

                        popupChooserMenu.addMenuItem(itemWidget);
                        // The selected row is found by equals against mSelectedChoice. If several
                        // choices are equal, the last matching row wins.
                        if (choice.equals(mSelectedChoice))
                        {
                            mSelectedItemWidget = itemWidget;
                            popupChooserMenu.setSelectedMenuItem((MenuItem) itemWidget);
                        }
                        previousChoice = choice;
                    }
                }
            }
        }
    }

    /**
     * Default is no grouping. Subclasses return true to put a separator between two adjacent
     * choices.
     */
    protected boolean shouldHaveSeparatorBetweenChoices(final Object previousChoice, final Object choice)
    {
        return false;
    }

    public Widget createPopupChooserItemWidget(final Object choice)
    {
        final PopupChooserItemWidget popupChooserItemWidget = PopupChooserItemWidget.create(this, choice);

        // Description precedence: a provider is queried lazily each time the supplier runs.
        // Otherwise the localized DESCRIPTION text is read once here and captured. A null result
        // leaves the item without a description.
        final Function<Object, String> descriptionProvider = getChoiceDescriptionProvider();
        if (descriptionProvider != null)
        {
            popupChooserItemWidget.setDescription(() -> descriptionProvider.apply(choice));
        }
        else
        {
            final String description = getLocalizedText(choice, DescriptionField.DESCRIPTION);
            if (description != null)
            {
                popupChooserItemWidget.setDescription(() -> description);
            }
        }

        return popupChooserItemWidget;
    }

    private void showPopupChooser()
    {
        assert GuiToolkitCoreProject.nick(mPopupMenuWidget == null);
        assert GuiToolkitCoreProject.nick(!mIsChooserShown);
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        assert GuiToolkitCoreProject.nick(isShown());

        // A fresh menu is built for every opening, so choice changes since the last opening are
        // picked up. The column line limit is applied to each new menu.
        mPopupMenuWidget = createPopupChooserMenu();
        mPopupMenuWidget.setColumnLineLimit(mColumnLineLimit);

        // The listener is registered before showPopupMenu so that it receives the shown
        // notification, which sets the chooser-shown flag through doSetIsChooserShown.
        mPopupMenuWidget.addIsPopupMenuShownListener(mPopupMenuShownListener);
        mPopupMenuWidget.showPopupMenu(getPopupPositioner(), true);

        assert GuiToolkitCoreProject.nick(isChooserShown() == mPopupMenuWidget.isShown());
        assert GuiToolkitCoreProject.nick(!isChooserShown() ? mPopupMenuWidget.hasBeenDisposed() : true);
        assert GuiToolkitCoreProject.nick(!isChooserShown() ? mPopupMenuWidget.getWidth() == 0 || mPopupMenuWidget.getHeight() == 0 : true);

        // isChooserShown now reflects whether the menu actually opened. If it did not, the
        // reference is dropped so that a later show passes the null assert.
        if (isChooserShown())
        {
            setButtonState(ButtonState.PRESSED);
        }
        else
        {
            mPopupMenuWidget = null;
        }
    }

    protected PopupPositioner getPopupPositioner()
    {
        // Aligns the menu with the widget's start edge and places it after the widget. Subclasses
        // can return another positioner.
        return new WidgetRelativePopupPositioner(this, PopupAlignment.START_ALIGNED, PopupAlignment.AFTER);
    }

    private void hidePopupChooser()
    {
        assert GuiToolkitCoreProject.nick(mPopupMenuWidget != null);
        assert GuiToolkitCoreProject.nick(mIsChooserShown);

        // The button resets first. hidePopupMenu is expected to fire the listener synchronously,
        // which clears mPopupMenuWidget and the shown flag, as the asserts below require.
        setButtonState(ButtonState.NORMAL);
        mPopupMenuWidget.hidePopupMenu();

        assert GuiToolkitCoreProject.nick(mPopupMenuWidget == null);
        assert GuiToolkitCoreProject.nick(!mIsChooserShown);
    }

    /**
     * Keeps the chooser state in step with the menu however the menu closes, whether by selection,
     * an outside click or hidePopupChooser.
     */
    private final ValueChangedListener<Boolean> mPopupMenuShownListener = new ValueChangedListener<Boolean>()
    {
        @Override
        public void eventOccurred(final ValueChangedEvent<? extends Boolean> event)
        {
            final boolean isShown = event.getNewValue();

            // On close the listener detaches itself and clears the reference before
            // doSetIsChooserShown runs, so the next showPopupChooser sees a null menu.
            if (!isShown)
            {
                mPopupMenuWidget.removeIsPopupMenuShownListener(this);
                mPopupMenuWidget = null;
                setButtonState(ButtonState.NORMAL);
            }

            doSetIsChooserShown(isShown);
        }
    };


    @Override
    protected void selectedChoiceChanged(final Object oldChoice)
    {
        super.selectedChoiceChanged(oldChoice);
        // Only refreshes while attached. attachedToDisplay covers changes made earlier.
        if (isAttachedToADisplay())
        {
            updateLabelsAndIcons();
        }
    }

    /**
     * Separate hooks let menu rows and the button label a choice differently. Both default to
     * getChoiceLabel.
     */
    protected StringValue getChoiceLabelForItem(final Object choice)
    {
        return getChoiceLabel(choice);
    }

    protected StringValue getChoiceLabelForButton(final Object choice)
    {
        return getChoiceLabel(choice);
    }

    @Override
    protected void updateLabelsAndIcons()
    {
        super.updateLabelsAndIcons();

        // An existing automation is removed first so that the new label can be bound. The text is
        // bound to the live StringValue, not copied.
        if (mTextWidget.isPropertyAutomated(mTextWidget.getTextAttribute()))
        {
            mTextWidget.removePropertyAutomation(mTextWidget.getTextAttribute());
        }

        final Object choice = getSelectedChoice();
        final ColorStyleProvider iconColorProvider = getIconColorProvider();
        final ColorStyleProvider colorProvider = getColorProvider();

        if (getIconTextMode() != IconTextMode.ICONS_ONLY)
        {
            final StringValue label = getChoiceLabelForButton(choice);
            automate(mTextWidget.getTextAttribute(), label);
            if (colorProvider != null)
            {
                mTextWidget.setTextColorStyle(colorProvider.getColor(choice));
            }
        }

        // Icon color precedence: the icon color provider, then the general color provider,
        // otherwise the style color set by configureFromButtonStateStyle stays.
        if (getIconTextMode() != IconTextMode.TEXT_ONLY)
        {
            final String choiceIcon = getChoiceIcon(choice);
            mTextWidget.setIconName(choiceIcon);
            if (iconColorProvider != null)
            {
                mTextWidget.setIconColor(iconColorProvider.getColor(choice));
            }
            else
            {
                if (colorProvider != null)
                {
                    mTextWidget.setIconColor(colorProvider.getColor(choice));
                }
            }
        }
        // The arrow takes the provider color of the current choice, replacing the half-opaque
        // style color.
        if (colorProvider != null && mPopupIconWidget != null)
        {
            mPopupIconWidget.setIconColorStyle(colorProvider.getColor(choice));
        }

    }

    @Override
    protected void attachedToDisplay(final ApplicationDisplay display)
    {
        super.attachedToDisplay(display);
        // The change hooks skip label updates while detached, so labels and icons are computed
        // here once a display is available.
        updateLabelsAndIcons();
    }

    @Override
    protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y,
                                                         final Modifiers modifiers, final int priorClickCount)
    {
        // Only the selection button, with exactly mShowPopupModifiers held, opens the popup on an
        // enabled widget. With the default NONE, a shift-click falls through to the inherited
        // handling.
        if (button == MouseButton.SELECTION)
        {
            if (modifiers.equals(mShowPopupModifiers))
            {
                if (isEnabled())
                {
                    return createShowPopupHandler();
                }
            }
        }

        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }

    @Override
    public TouchInteraction getTouchInteraction(final double x, final double y, final Modifiers modifiers, final DoubleRectangle contactArea, final int priorClickCount)
    {
        // A touch handler that opens the menu is given only while the widget is enabled and the
        // chooser is closed. Otherwise the inherited handling applies.
        if (isEnabled())
        {
            if (!isChooserShown())
            {
                return new TouchInteraction(this)
                {
                    // mWasShown makes opening happen at most once per touch. mWasCancelled stops a
                    // cancelled touch from opening the menu on a later update or release.
                    private boolean mWasShown;
                    private boolean mWasCancelled;

                    @Override
                    public void touchPressed(final PointerPressedEvent event)
                    {
                    }

                    @Override
                    public void touchUpdate(final PointerUpdateEvent event)
                    {
                        // Opens early on a long or moving press. For example, a finger held still
                        // for 250 ms opens the menu, while a quick tap opens it only at release.
                        if (event.getTimeSincePressInMilliseconds() > 200 || event.getDistanceMovedSincePressedInPixels() > dipToPixel(25))
                        {
                            showIfNotShown();
                        }
                    }

                    private void showIfNotShown()
                    {
                        if (!mWasShown && !mWasCancelled)
                        {
                            mWasShown = true;
                            setIsChooserShown(true);
                        }
                    }

                    @Override
                    public InteractionResult touchReleased(final PointerReleasedEvent event)
                    {
                        // Release opens the menu if no update already did, and always reports an
                        // action.
                        showIfNotShown();

                        return InteractionResult.HAD_ACTION;
                    }

                    @Override
                    public void cancel()
                    {
                        super.cancel();
                        mWasCancelled = true;
                    }

                    // The touch counts as committed once the menu has been opened.
                    @Override
                    public boolean isCommitted()
                    {
                        return mWasShown;
                    }
                };
            }
        }
        return super.getTouchInteraction(x, y, modifiers, contactArea, priorClickCount);
    }

    protected MouseInteraction createShowPopupHandler()
    {
        return new ShowPopupHandler();
    }

    /**
     * Opens on press rather than release, then stops the interaction because the menu takes over
     * the pointer.
     */
    protected class ShowPopupHandler extends MouseInteraction
    {
        @Override
        public void mouseButtonPressed(final MouseButtonPressedEvent event)
        {
            setIsChooserShown(true);
            stop();
        }

        @Override
        public String getClickDescription(final double x, final double y, final Modifiers modifiers)
        {
            // An empty show-popup description yields null, meaning no click description.
            if (!getShowPopupDescription().isEmpty())
            {
                return getShowPopupDescription();
            }
            return null;
        }
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy()
    {
        // The recommended height policy is the preferred height.
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    public LongSize calculateMaximumSize()
    {
        // The width has no upper bound.
        return LongSize.max();
    }

    @Override
    public LongSize calculateMinimumSize()
    {
        final Border border = getCurrentBorder();
        final PopupChooserStyle style = getStyle();
        // Minimum width is ceil(label minimum + left and right margins + arrow width if visible).
        // For example, 30 + 8 + 8 + 16 gives 62. The border's minimum at the ancestors' scaling
        // factor then acts as a floor.
        int width = (int) Math.ceil(mTextWidget.getMinimumWidth() + style.getLeftMargin() + style.getRightMargin() + (mPopupIconWidget.isVisible() ? mPopupIconWidget.getPreferredWidth() : 0));

        final int scalingFactor = getLayoutScalingFactorFromAncestors();
        width = Math.max(border.getMinimumWidth(scalingFactor), width);

        // The height comes from the style minimum alone, not from the label.
        return new LongSize(width, style.getMinimumHeight());
    }

    @Override
    public LongSize calculatePreferredSize()
    {
        final PopupChooserStyle style = getStyle();
        // Preferred width is the selected-choice widget's preferred width plus the margins and the
        // visible arrow, never below the minimum width.
        long width = mSelectedChoiceWidget.getPreferredWidth() + style.getLeftMargin() + style.getRightMargin() + (mPopupIconWidget.isVisible() ? mPopupIconWidget.getPreferredWidth() : 0);

        width = Math.max(getMinimumWidth(), width);

        // Preferred height is the label height plus the top and bottom margins, raised to the
        // style's preferred height. For example, 20 + 4 + 4 = 28 becomes 32 if the style asks for
        // 32.
        long height = mSelectedChoiceWidget.getPreferredHeight() + style.getTopMargin() + style.getBottomMargin();

        height = Math.max(style.getPreferredHeight(), height);

        return new LongSize(width, height);
    }

    @Override
    protected void layoutChildren()
    {
        final PopupChooserStyle style = getStyle();
        // Margins are converted from dip to pixels here before positioning.
        final long leftMargin = dipToPixel(style.getLeftMargin());
        final long rightMargin = dipToPixel(style.getRightMargin());
        final long width = getWidth();
        final long height = getHeight();

        mPopupIconWidget.setSize(mPopupIconWidget.getPreferredSize());

        // The arrow's left edge sits inside the right margin. For example, width 200, arrow 16 and
        // right margin 8 give 176. With the arrow hidden, this value is just the right margin
        // edge.
        final long dropdownIconPosition = width - (mPopupIconWidget.isVisible() ? mPopupIconWidget.getWidth() : 0) - rightMargin;

        mSelectedChoiceWidget.setHeight(mSelectedChoiceWidget.getPreferredHeight());
        // The label gets the space from the left margin to that edge, pinned between its minimum
        // and preferred widths. With 168 pixels free and a preferred width of 100, the label gets
        // 100.
        mSelectedChoiceWidget.setWidth(MathUtils.pinToRange(dropdownIconPosition - leftMargin, mSelectedChoiceWidget.getMinimumWidth(), mSelectedChoiceWidget.getPreferredWidth()));

        // Both children are centered vertically, with integer division rounding down.
        mSelectedChoiceWidget.setPosition(leftMargin, (height - mSelectedChoiceWidget.getHeight()) / 2);
        if (mPopupIconWidget.isVisible())
        {
            mPopupIconWidget.setPosition(dropdownIconPosition, (height - mPopupIconWidget.getHeight()) / 2);
        }
    }

    public void setStyle(final String styleName)
    {
        // Looks the style up by name in the theme's popup-chooser styles.
        setStyle(getWidgetTheme().getPopupChooserStyles().getStyleWithName(styleName));
    }

    public void setIconPosition(final RelativePosition relativePosition)
    {
        mTextWidget.setIconPosition(relativePosition);
    }

    @Override
    public PopupChooserStyle getStyle()
    {
        // Falls back to the theme's first popup-chooser style when none is set.
        return mStyle != null ? mStyle : getWidgetTheme().getPopupChooserStyles().getStyleAt(0);
    }

    public ButtonStateStyle getCurrentStateStyle()
    {
        // Keyed by mButtonState, so the pressed style applies while the menu is open.
        return getStyle().getState(mButtonState);
    }

    private Border getCurrentBorder()
    {
        // The current state's border with hard corners applied. It is used for the minimum width
        // and the widget shape.
        return getCurrentStateStyle().getBorder().getBorder(getHardCorners());
    }

    @Override
    public ShapeType getWidgetShape()
    {
        final Border border = getCurrentBorder();

        return border.getShapeType();
    }

    @Override
    protected void paintWidget(final GraphicsOutput g)
    {
        final ButtonStateStyle stateStyle = getCurrentStateStyle();
        // An overridden color, resolved against this widget, replaces the state style's color.
        if (mOverriddenButtonColor != null)
        {
            stateStyle.paintButtonShape(g, this, 0, 0, getWidth(), getHeight(), getHardCorners(), mOverriddenButtonColor.getColor(this));
        }
        else
        {
            stateStyle.paintButtonShape(g, this, 0, 0, getWidth(), getHeight(), getHardCorners());
        }
    }


    @Override
    protected void overriddenButtonColorChanged(final ColorStyle oldValue)
    {
        super.overriddenButtonColorChanged(oldValue);
        repaint();
    }

    @Override
    public boolean isOpaque()
    {
        // Otherwise the widget is opaque only when the state's background color is opaque and the
        // border stays rectangular with the current hard corners.
        if (super.isOpaque())
        {
            return true;
        }

        final ButtonStateStyle stateStyle = getCurrentStateStyle();
        final boolean isBackgroundOpaque = stateStyle.getBackgroundColor().getColor(this).isOpaque();
        if (!isBackgroundOpaque)
        {
            return false;
        }

        final Border border = stateStyle.getBorder().getBorder();
        return border.hasRectangularShape(getHardCorners());
    }

    @Override
    protected void styleChanged(final PopupChooserStyle oldValue)
    {
        // Restyles the label and arrow from the newly effective style.
        super.styleChanged(oldValue);

        configureFromStyle(getStyle());
    }

    @Override
    protected void buttonStateChanged(final ButtonState oldValue)
    {
        super.buttonStateChanged(oldValue);

        // The per-state style decides the colors, so a state change such as NORMAL to PRESSED
        // re-applies the style.
        configureFromStyle(getStyle());
    }

    protected void configureFromStyle(final PopupChooserStyle style)
    {
        mTextWidget.setFontStyle(style.getTextStyle());

        final ButtonStateStyle stateStyle = style.getState(mButtonState);
        configureFromButtonStateStyle(stateStyle);

        // This visibility flag drives the arrow terms in the size and layout methods, so a style
        // change can resize the widget.
        mPopupIconWidget.setIsVisible(style.getShowDropdownIcon());

        repaint();
    }

    protected void configureFromButtonStateStyle(final ButtonStateStyle stateStyle)
    {
        // Style colors apply only when no provider is set. Otherwise they would overwrite the
        // per-choice colors from updateLabelsAndIcons. The arrow is drawn at half opacity in this
        // case.
        if (getColorProvider() == null)
        {
            mTextWidget.setTextColorStyle(stateStyle.getTextColor());
            mPopupIconWidget.setIconColorStyle(stateStyle.getTextColor());
            mPopupIconWidget.setOpacity(0.5);
        }
        if (getIconColorProvider() == null)
        {
            mTextWidget.setIconColor(stateStyle.getEffectiveIconColor());
        }
    }

    public void setMinVisibleChars(final int value)
    {
        // Overrides the default of 3 set in createSelectedChoiceWidget.
        mTextWidget.setMinVisibleChars(value);
    }

    /**
     * Non-null only while a menu built by showPopupChooser is open.
     */
    private MenuWidget mPopupMenuWidget;
    /**
     * The child returned by createSelectedChoiceWidget, used for preferred size and layout.
     */
    protected Widget mSelectedChoiceWidget;
    protected IconTextLabelWidget mTextWidget;
    protected IconWidget mPopupIconWidget;
    protected Widget mSelectedItemWidget;
    /**
     * Passed to each newly built menu; 0 until set.
     */
    private int mColumnLineLimit;
    private String mDefaultWhereHint;

    private boolean mShouldUseColorProviderInMenu;

    private MenuItemProvider mPopupMenuItemProvider;
    /**
     * The modifiers that must accompany a selection click to open the popup.
     */
    private Modifiers mShowPopupModifiers = Modifiers.NONE;

    /**
     * Takes effect on the next opening, since showPopupChooser reads it when building the menu.
     */
    public void setColumnLineLimit(final int lineItemLimit)
    {
        mColumnLineLimit = lineItemLimit;
    }

    @Override
    protected DescriptionField getChoiceLabelField()
    {
        // Choice labels come from the menu-item text field of each choice's description.
        return DescriptionField.MENU_ITEM_TEXT;
    }

    public void setShowPopupModifiers(final Modifiers showPopupModifiers)
    {
        mShowPopupModifiers = showPopupModifiers;
    }

    public void setOverriddenButtonColor(final ColorStyle overriddenButtonColor)
    {
        // Assigns the field directly and repaints, so the next paintWidget uses the new color.
        mOverriddenButtonColor = overriddenButtonColor;
        repaint();
    }

    private boolean mShouldUseIconsInMenu = true;

    public void setShouldUseIconsInMenu(boolean shouldUseIconsInMenu)
    {
        mShouldUseIconsInMenu = shouldUseIconsInMenu;
    }

}

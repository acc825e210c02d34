package com.drarovan.widget.button;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.MinimumToPreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.ramona.core.Operation;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ColorStyleReplacer;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.GroupedLocalizationKeysVisitor;
import com.drarovan.widget.base.IconResourcePathProvider;
import com.drarovan.widget.base.IconTextLabelWidget;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.RelativePosition;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.iface.IButtonWidget;
import com.drarovan.widget.debug.UserInputSimulatorTarget;
import com.drarovan.widget.debug.UserInputSimulatorTargetable;
import com.drarovan.widget.dnd.DragAndHoverLocation;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.ButtonStyle;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

/**
 * A widget that can be clicked. The content of the button is configured via a
 * {@link ButtonContentConfigurer}. Common content types for buttons are: text, icon, text and icon.
 */
public abstract class ButtonWidget extends ButtonWidgetBase
                                   implements IButtonWidget, ColorStyleReplacer,
                                              UserInputSimulatorTargetable {
  /** An {@link ActionType} that refers to a button click. */
  public static final ActionType CLICK_BUTTON_ACTION_TYPE = new ActionType("Click button");
  
  public static final ButtonContentConfigurer<IconTextLabelWidget> DEFAULT_CONTENT_CONFIGURER =
      new DefaultContentConfigurer();
  public static final ButtonContentConfigurer<IconTextLabelWidget> NO_ICON_COLOR_CONTENT_CONFIGURER =
      new NoIconColorContentConfigurer();

  public static class DefaultContentConfigurer implements ButtonContentConfigurer<IconTextLabelWidget> {
    public void setIconColor(IconTextLabelWidget contentWidget, ColorStyle color) {
      contentWidget.setIconColor(color);
    }

    public void setIconFrameColor(IconTextLabelWidget contentWidget, ColorStyle color) {
      contentWidget.setIconFrameColor(color);
    }

    public void setTextColor(IconTextLabelWidget contentWidget, ColorStyle color) {
      contentWidget.setTextColorStyle(color);
    }

    public void setIconName(IconTextLabelWidget contentWidget, String iconName) {
      // An empty name leaves the current icon as it is, so neither an empty state icon name nor an
      // empty button icon name removes a shown icon.
      if (!iconName.isEmpty()) {
        contentWidget.setIconName(iconName);
      }
    }

    public void setIconScale(IconTextLabelWidget contentWidget, double scale) {
      contentWidget.setIconScaleUnlessAutomated(scale);
    }

    public void setTextStyle(IconTextLabelWidget contentWidget, FontStyle fontStyle) {
      contentWidget.setFontStyle(fontStyle);
    }

    public void setText(IconTextLabelWidget contentWidget, String text) {
      contentWidget.setText(text);
    }
    
    @Override
    public void setTextTruncationMode(IconTextLabelWidget contentWidget,
                                      TextTruncationMode textTruncationMode,
                                      boolean shouldShowTooltipForTruncatedText) {
      contentWidget.setTextTruncationMode(textTruncationMode);
      contentWidget.setShouldShowTooltipForTruncatedText(shouldShowTooltipForTruncatedText);
    }
  };
  
  /**
   * Icon and frame colors are never pushed to the content, so the content widget keeps the colors
   * it has.
   */
  private static final class NoIconColorContentConfigurer extends DefaultContentConfigurer {
    @Override
    public void setIconColor(IconTextLabelWidget contentWidget, ColorStyle color) {
      // nothing to do
    }
  
    @Override
    public void setIconFrameColor(IconTextLabelWidget contentWidget, ColorStyle color) {
      // nothing to do
    }
  }

  public static IconTextLabelWidget createDefaultContentWidget() {
    return createDefaultContentWidget(RelativePosition.LEFT, 3);
  }
  
  public static IconTextLabelWidget createDefaultContentWidget(RelativePosition iconPos, int gap) {
    IconTextLabelWidget contentWidget = IconTextLabelWidget.create();
    contentWidget.setIconPosition(iconPos);
    contentWidget.setGap(gap);
    contentWidget.setHorizAlignment(0.49f);
    contentWidget.setVertAlignment(0.49f);
    contentWidget.setWidthResizePolicy(MinimumToPreferredLengthPolicy.getInstance());
    contentWidget.setTextTruncationMode(TextTruncationMode.RIGHT);
    return contentWidget;
  }

  protected ButtonWidget() {
  }

  protected void initButtonWidget(Widget contentWidget, ButtonContentConfigurer contentConfigurer) {
    assert nick(contentWidget != null);
    assert nick(contentConfigurer != null);
    initWidget();
    initButtonWidgetProperties();
    mContentWidget = contentWidget;
    mContentConfigurer = contentConfigurer;
    addChildWidget(mContentWidget);
    // Configuration starts from the normal state whatever mButtonState is. It must come after the
    // content widget and configurer are assigned, because it writes through both.
    configureFromButtonStateStyle(getButtonStyle().getNormalState());
  }

  @Override
  public void afterConstruction() {
    super.afterConstruction();
    // The click action is registered only after construction has completed.
    addAction(mClickAction);
  }

  @Override
  public boolean canBeFocused() {
    // Buttons never take keyboard focus.
    return false;
  }

  /**
   * Sets the horizontal alignment of the button's content layer.
   */
  public void setContentHorizAlignment(float alignment) {
    mContentWidget.setHorizAlignment(alignment);
  }
  
  protected void initButtonWidget() {
    initButtonWidget(createDefaultContentWidget(), DEFAULT_CONTENT_CONFIGURER);
  }

  protected Widget createContentWidget() {
    return IconTextLabelWidget.create();
  }

  protected Widget getContentWidget() {
    return mContentWidget;
  }

  /**
   * Returns the {@link ButtonContentConfigurer} that is used for the content widget which is
   * returned from {@link #getContentWidget()}.
   */
  public ButtonContentConfigurer getContentConfigurer() {
    return mContentConfigurer;
  }

  @Override
  public abstract LongSize calculateMaximumSize();

  @Override
  public abstract LongSize calculateMinimumSize();

  @Override
  public abstract LongSize calculatePreferredSize();

  @Override
  protected abstract void layoutChildren();

  protected void iconNameChanged(String oldValue) {
    super.iconNameChanged(oldValue);
    // An empty icon name maps to an empty path, which the configurer ignores.
    String iconResourcePath = getIconResourcePath(mIconName);
    mContentConfigurer.setIconName(mContentWidget, iconResourcePath);
  }

  public IconResourcePathProvider getIconResourcePathProvider() {
    return mIconResourcePathProvider;
  }

  public void setIconResourcePathProvider(IconResourcePathProvider iconResourcePathProvider) {
    mIconResourcePathProvider = iconResourcePathProvider;
  }

  /**
   * Returns the resource path that is used to load the icon with the given name.
   * <p>
   * An empty icon name yields an empty path. If an
   * {@link #setIconResourcePathProvider(IconResourcePathProvider) icon resource path provider} is
   * configured, it determines the path; otherwise the icon name itself is used as the path.
   */
  protected String getIconResourcePath(String iconName) {
    // The empty check comes before the provider, so the provider is never asked for an empty name.
    if (iconName.isEmpty()) {
      return "";
    }
    if (mIconResourcePathProvider != null) {
      return mIconResourcePathProvider.getIconResourcePath(iconName);
    } else {
      return iconName;
    }
  }

  @Override
  protected void textChanged(String value) {
    super.textChanged(value);
    mContentConfigurer.setText(mContentWidget, mText);
  }

  @Override
  protected void iconColorStyleChanged(ColorStyle oldValue) {
    super.iconColorStyleChanged(oldValue);
    configureFromStyle();
  }

  @Override
  protected void buttonStateChanged(ButtonState oldValue) {
    super.buttonStateChanged(oldValue);
    configureFromStyle();
  }

  @Override
  protected void fontStyleChanged(FontStyle oldValue) {
    super.fontStyleChanged(oldValue);
    configureFromStyle();
  }

  @Override
  protected void textColorStyleChanged(ColorStyle oldValue) {
    super.textColorStyleChanged(oldValue);
    configureFromStyle();
  }

  @Override
  protected void overriddenOnColorChanged(ColorStyle oldValue) {
    super.overriddenOnColorChanged(oldValue);
    configureFromStyle();
  }
  
  /**
   * Called after every style-related property change. It reapplies the whole state style for the
   * current button state and then repaints.
   */
  protected void configureFromStyle() {
    ButtonStyle buttonStyle = getButtonStyle();

    // Apply the scaling factor
    mContentConfigurer.setIconScale(mContentWidget, buttonStyle.getIconScale() * mIconScale);

    ButtonStateStyle stateStyle = buttonStyle.getState(mButtonState);
    configureFromButtonStateStyle(stateStyle);
    repaint();
  }

  public void setIconScale(double scale) {
    mIconScale = scale;
    configureFromStyle();
  }

  protected ColorStyle transformColor(ColorStyle colorStyle) {
    // Colors are matched by identity against the theme's on and subtle-on instances. An equal but
    // distinct ColorStyle is not replaced.
    if (mOverriddenOnColor != null) {
      if (colorStyle == getColorTheme().getOnColor()) {
        return mOverriddenOnColor;
      }
      if (colorStyle == getColorTheme().getSubtleOnColor()) {
        return mOverriddenOnColor;
      }
    }
    return colorStyle;
  }

  protected void configureFromButtonStateStyle(ButtonStateStyle stateStyle) {
    // Colors set explicitly on the button take precedence over the state style. Every color passes
    // through transformColor, so an overridden on-color replaces the theme's on-colors.
    if (mTextColorStyle != null) {
      mContentConfigurer.setTextColor(mContentWidget, transformColor(mTextColorStyle));
    } else {
      mContentConfigurer.setTextColor(mContentWidget, transformColor(stateStyle.getTextColor()));
    }
    if (mIconColorStyle != null) {
      mContentConfigurer.setIconColor(mContentWidget, transformColor(mIconColorStyle));
    } else {
      mContentConfigurer.setIconColor(mContentWidget,
                                      transformColor(stateStyle.getEffectiveIconColor()));
    }
    if (mIconFrameColorStyle != null) {
      mContentConfigurer.setIconFrameColor(mContentWidget, transformColor(mIconFrameColorStyle));
    } else {
      mContentConfigurer.setIconFrameColor(mContentWidget,
                                           transformColor(stateStyle
                                                              .getEffectiveIconFrameColor(getWidgetTheme())));
    }
    mContentConfigurer.setIconName(mContentWidget, stateStyle.getIconName());
    // Without an explicit font or a style text style, the content widget keeps the font it already
    // has.
    if (mFontStyle != null) {
      mContentConfigurer.setTextStyle(mContentWidget, mFontStyle);
    } else if (stateStyle.getButtonStyle().getTextStyle() != null) {
      mContentConfigurer.setTextStyle(mContentWidget, stateStyle.getButtonStyle().getTextStyle());
    }

    String text = stateStyle.getText();
    // An empty state text leaves the text set through textChanged in place. A state style can
    // replace the label, but it cannot blank it.
    if (!text.isEmpty()) {
      mContentConfigurer.setText(mContentWidget, text);
    }
  }

  @Override
  public boolean isOpaque() {
    return false;
  }

  /**
   * Returns the {@link Runnable} that is called when the button is clicked or <code>null</code> if
   * no {@link Runnable} was configured with {@link #setClickedRunnable(Runnable)}.
   */
  public Runnable getClickedRunnable() {
    // The field is typed Object, so a non-null value that is not a Runnable yields null here. The
    // description code in DefaultClickTarget still treats such a value as present.
    if (mClickedRunnable instanceof Runnable) {
      return (Runnable)mClickedRunnable;
    }
    return null;
  }

  /**
   * Configures the given {@link Runnable} as the one that is invoked when the button is clicked.
   */
  public void setClickedRunnable(Runnable runnable) {
    // A non-null runnable may only be set while none is configured, so a second non-null call
    // trips this assertion. Passing null is always allowed and clears the runnable, after which a
    // new one can be set.
    assert nick(runnable != null ? mClickedRunnable == null : true);
    mClickedRunnable = runnable;
  }

  /**
   * Clicks this button. This runs the clicked {@link Runnable} if one is configured, invokes the
   * configured {@link Action} if it is enabled and then fires the clicked event.
   *
   * @see #doDragAndHoverClick()
   */
  public void click() {
    // If we have a Runnable, run that
    Runnable clickedRunnable = getClickedRunnable();
    if (clickedRunnable != null) {
      clickedRunnable.run();
    }

    // Invoke the configured Action if one is configured.
    if (mAction != null && mAction.isEnabled()) {
      invokeAction(mAction);
    }

    // Fire an event
    fireClicked();
  }

  protected void doDragAndHoverClick() {
    click();
  }

  /**
   * Binds the button's enabled attribute to the action's, dropping the binding from the previous
   * action first. With a null action the attribute is left unbound.
   */
  public void actionChanged(Action oldValue) {
    if (oldValue != null) {
      removePropertyAutomation(getIsEnabledAttribute());
    }
    if (mAction != null) {
      automateProperty(getIsEnabledAttribute(), mAction.getIsEnabledAttribute());
    }
  }

  protected abstract ButtonStyle getButtonStyle();

  /**
   * Returns the {@link ButtonStateStyle} that represents the current
   * {@link #getButtonState() button state}.
   */
  public ButtonStateStyle getCurrentStateStyle() {
    return getButtonStyle().getState(mButtonState);
  }

  public ResizePolicy getRecommendedHeightResizePolicy() {
    return PreferredLengthPolicy.getInstance();
  }

  public ResizePolicy getRecommendedWidthResizePolicy() {
    return PreferredToMaximumLengthPolicy.getInstance();
  }

  public void mouseEntered(MouseEnteredEvent event) {
    super.mouseEntered(event);
    // Hover feedback is shown only when the button is enabled. Exiting always returns to NORMAL,
    // whatever the enabled state.
    if (isEnabled()) {
      setButtonState(ButtonState.MOUSEOVER);
    }
  }

  public void mouseExited(MouseExitedEvent event) {
    super.mouseExited(event);
    setButtonState(ButtonState.NORMAL);
  }

  public boolean wantsMouseEnterExitEvents() {
    return true;
  }

  protected MouseInteraction determineMouseInteraction(com.drarovan.windowing_system.event.MouseButton mouseButton,
                                                       double x,
                                                       double y,
                                                       Modifiers keyboardModifiers,
                                                       int priorClickCount) {
    // A disabled button gets a click interaction only when canBeClickedWhenDisabled allows it.
    // Otherwise the superclass decides.
    if (isEnabled() || canBeClickedWhenDisabled()) {
      ButtonClickTarget clickTarget = getClickTarget(mouseButton, keyboardModifiers);
      if (clickTarget != null) {
        return new ClickInteraction(clickTarget);
      }
    }
    return super.determineMouseInteraction(mouseButton, x, y, keyboardModifiers, priorClickCount);
  }

  /**
   * Returns the {@link ButtonClickTarget} which is invoked by the button when the given combination of mouse button
   * and modifiers is used to interact with the button. May return <code>null</code> if no click target is configured
   * for the given mouse button/modifiers combination.
   */
  public ButtonClickTarget getClickTarget(com.drarovan.windowing_system.event.MouseButton mouseButton, Modifiers keyboardModifiers) {
    ButtonClickTarget clickTarget = getRegisteredClickTarget(mouseButton, keyboardModifiers);
    if (clickTarget != null) {
      return clickTarget;
    } else if (mouseButton == com.drarovan.windowing_system.event.MouseButton.SELECTION) {
      // With no registered target, the selection button falls back to a fresh DefaultClickTarget.
      // Any other button yields null, which leaves the interaction to the superclass.
      return new DefaultClickTarget();
    } else {
      return null;
    }
  }

  /**
   * The default button click target.
   */
  private class DefaultClickTarget implements ButtonClickTarget, Describable {
    public void released(boolean wasReleasedInsideButton) {
      // When clicking on release, the click happens only if the pointer was still inside the
      // button. Exactly one of released() and pressed() clicks, depending on
      // mShouldPerformClickOnPressed.
      if (!mShouldPerformClickOnPressed && wasReleasedInsideButton) {
        click();
      }
    }

    public void pressed() {
      if (mShouldPerformClickOnPressed) {
        click();
      }
    }
    
    public String getClickDescription() {
      // Descriptions are chosen in this order: the explicit click description, then the action's
      // menu text, then the runnable's localized description if non-empty, then the first tooltip
      // line. The result may be null when the tooltip is empty.
      if (!mClickDescription.isEmpty()) {
        return mClickDescription;
      }
      Action action = getAction();
      if (action != null) {
        return action.getMenuItemText();
      } else if (mClickedRunnable != null) {
        String clickDescription = getLocalizedClickDescription(mClickedRunnable, false);
        if (!clickDescription.isEmpty()) {
          return clickDescription;
        }
      }
      return getImplicitClickDescriptionFromTooltip();
    }
  
    public DescriptionProvider getDescriptionProvider() {
      if (mClickedRunnable != null) {
        return DescriptionProvider.get(mClickedRunnable, false);
      } else {
        return null;
      }
    }
  
    public ButtonWidget getButtonWidget() {
      return ButtonWidget.this;
    }

    @Override
    public boolean equals(Object obj) {
      // Instances are created per call, so equality means "targets of the same button widget". The
      // class check comes first, which makes the cast below safe.
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      } else if (obj == this) {
        return true;
      } else {
        DefaultClickTarget other = (DefaultClickTarget)obj;
        return getButtonWidget() == other.getButtonWidget();
      }
    }
  }

  /**
   * Returns the click target that should be activated when given combination of mouse button and modifiers are used to
   * interact with the button. This method returns <code>null</code> if there is no registered target.
   */
  private ButtonClickTarget getRegisteredClickTarget(MouseButton button, Modifiers modifiers) {
    if (mClickTargets == null) {
      return null;
    }
    for (ClickTargetInfo targetInfo : mClickTargets) {
      // The mouse button is compared by identity and the modifiers by equals. Two distinct but
      // equal Modifiers objects therefore select the same target.
      if (targetInfo.mMouseButton == button && Objects.equals(modifiers, targetInfo.mModifiers)) {
        return targetInfo.mTarget;
      }
    }
    return null;
  }

  protected Action createClickAction() {
    Action action = Action.create(CLICK_BUTTON_ACTION_TYPE, getClickOperation());
    action.setIsEnabled(isEnabled());
    return action;
  }

  protected void isEnabledChanged(boolean oldValue) {
    super.isEnabledChanged(oldValue);
    // Keeps the click action's enabled flag in step with the button, matching the initial value
    // set in createClickAction.
    mClickAction.setIsEnabled(mIsEnabled);
  }

  public DragAndHoverLocation getDragAndHoverLocation(double x,
                                                      double y,
                                                      ClipboardContents dragData) {
    if (shouldPerformClickOnDragAndHover()) {
      return new ClickDragAndHoverLocation();
    } else {
      return super.getDragAndHoverLocation(x, y, dragData);
    }
  }

  private class ClickInteraction extends MouseInteraction {
    protected ClickInteraction(final ButtonClickTarget clickTarget) {
      assert nick(clickTarget != null);
      mClickTarget = clickTarget;
    }

    public void mouseButtonPressed(MouseButtonPressedEvent event) {
      // Only the first press of an interaction counts. Pressing more mouse buttons while one is
      // held does not press or click again.
      if (mIsFirstPress) {
        mIsFirstPress = false;
        setButtonState(ButtonState.PRESSED);
        // While the click target runs, isAllowedToInvokeActionDuringInteraction returns true.
        // Actions invoked at any other time during the interaction are not permitted.
        mIsPerformingClick = true;
        mClickTarget.pressed();
        mIsPerformingClick = false;
      }
    }

    public String getClickDescription(double x, double y, Modifiers modifiers) {
      return mClickTarget.getClickDescription();
    }

    public void mouseButtonReleased(MouseButtonReleasedEvent event) {
      // The target is released only once all mouse buttons are up. "Inside" means the state is
      // still PRESSED, which the enter/exit handlers below toggle while the interaction lasts.
      if (!event.getMouseButtons().areAnyButtonsPressed()) {
        mIsPerformingClick = true;
        mClickTarget.released(getButtonState() == ButtonState.PRESSED);
        mIsPerformingClick = false;
      }
      super.mouseButtonReleased(event);
    }

    /**
     * Entering and leaving during a drag switch between PRESSED and NORMAL. That state later tells
     * the click target whether the release happened inside the button.
     */
    public void mouseEntered() {
      setButtonState(ButtonState.PRESSED);
    }

    public void mouseExited() {
      setButtonState(ButtonState.NORMAL);
    }

    public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers) {
      return getClickMouseCursorStyle(modifiers);
    }

    public boolean wantsMouseEnterExitEvents() {
      return true;
    }

    @Override
    protected void interactionStopped() {
      super.interactionStopped();
      // Resets the visual state however the interaction ends, so the button cannot stay drawn as
      // pressed.
      setButtonState(ButtonState.NORMAL);
    }
  
    public boolean isAllowedToInvokeActionDuringInteraction(Action action) {
      return mIsPerformingClick;
    }

    private boolean mIsFirstPress = true;
    private boolean mIsPerformingClick;
    private final ButtonClickTarget mClickTarget;
  }
  
  /**
   * Returns an (implicit) click description that was not deliberately configured via the click description attribute.
   * This description is instead derived from the tool tip text. If the tooltip text is empty, then this method returns
   * <code>null</code>.
   */
  protected String getImplicitClickDescriptionFromTooltip() {
    String tooltipText = getTooltipText();
    if (!tooltipText.isEmpty()) {
      // Only the first line is used. For example, the tooltip "Play\nShortcut: Space" gives
      // "Play".
      return tooltipText.lines().findFirst().orElse(null);
    } else {
      return null;
    }
  }

  @Override
  public TouchInteraction getTouchInteraction(double x,
                                              double y,
                                              Modifiers modifiers,
                                              DoubleRectangle contactArea,
                                              int priorClickCount) {
    if (isEnabled() || canBeClickedWhenDisabled()) {
      // Use the click target of the selection mouse button for touch input. Without a click target the touch
      // interaction is left to the superclass.
      ButtonClickTarget clickTarget = getClickTarget(com.drarovan.windowing_system.event.MouseButton.SELECTION, modifiers);
      if (clickTarget != null) {
        return new TouchHandler(clickTarget);
      }
    }
    return super.getTouchInteraction(x, y, modifiers, contactArea, priorClickCount);
  }

  public MouseCursorStyle getClickMouseCursorStyle(Modifiers modifiers) {
    return null;
  }

  private class TouchHandler extends TouchInteraction {
    public TouchHandler(final ButtonClickTarget clickTarget) {
      super(ButtonWidget.this);
      mClickTarget = clickTarget;
    }

    public void touchPressed(PointerPressedEvent event) {
      // The target is told about the press at touch-down, so a click-on-press target fires
      // immediately.
      setButtonState(ButtonState.PRESSED);
      mIsPerformingClick = true;
      mClickTarget.pressed();
      mIsPerformingClick = false;
    }

    public void touchUpdate(PointerUpdateEvent event) {
      // The contact area is in widget-local coordinates. The button shows PRESSED only while the
      // contact overlaps its 0,0,width,height bounds, which later decides "released inside".
      boolean intersects = event.getContactArea().intersects(0.0,
                                                             0.0,
                                                             getWidth(),
                                                             getHeight());
      setButtonState(intersects ? ButtonState.PRESSED : ButtonState.NORMAL);
    }

    public void cancel() {
      mWasCancelled = true;
      setButtonState(ButtonState.NORMAL);
    }

    public InteractionResult touchReleased(PointerReleasedEvent event) {
      InteractionResult result = InteractionResult.HAD_NO_ACTION;
      // A cancelled touch never notifies the click target and reports HAD_NO_ACTION. The state is
      // reset to NORMAL in both cases.
      if (!mWasCancelled) {
        mIsPerformingClick = true;
        mClickTarget.released(getButtonState() == ButtonState.PRESSED);
        mIsPerformingClick = false;
        result = InteractionResult.HAD_ACTION;
      }
      setButtonState(ButtonState.NORMAL);
      return result;
    }

    public boolean shouldSuppressDoubleClick() {
      return true;
    }

    /**
     * When clicking on press, the click already happened at touch-down, so the interaction counts
     * as committed.
     */
    public boolean isCommitted() {
      return shouldPerformClickOnPressed();
    }

    private void click() {
      assert nick(!mIsPerformingClick);
      mIsPerformingClick = true;
      ButtonWidget.this.click();
      mIsPerformingClick = false;
    }

    public boolean isAllowedToInvokeActionDuringInteraction(Action action) {
      return mIsPerformingClick;
    }

    private final ButtonClickTarget mClickTarget;
    private boolean mWasCancelled;
    private boolean mIsPerformingClick;
  }

  protected class ClickDragAndHoverLocation implements DragAndHoverLocation {
    public Widget getWidget() {
      return ButtonWidget.this;
    }

    public int getDragAndHoverDelay() {
      return -1;
    }

    public void dragAndHovered(double x, double y) {
      doDragAndHoverClick();
    }
  }

  /**
   * Sets whether this button should show its tooltip ({@link #getTooltipText()}) without any hover delay.
   * <p>
   * By default, this is <code>false</code>.
   */
  public void setShouldHaveNoTooltipDelay(boolean shouldHaveNoTooltipDelay) {
    mShouldHaveNoTooltipDelay = shouldHaveNoTooltipDelay;
  }

  /**
   * Returns how long the mouse pointer has to hover over the button before the tooltip text is displayed.
   */
  public int getHoverTooltipDelay() {
    // Zero makes the tooltip appear without any hover delay. Otherwise the inherited delay
    // applies.
    if (mShouldHaveNoTooltipDelay) {
      return 0;
    } else {
      return super.getHoverTooltipDelay();
    }
  }

  /**
   * Indicates whether this button should perform its click action when the mouse button is pressed (instead of when the
   * button is released).
   */
  public boolean shouldPerformClickOnPressed() {
    return mShouldPerformClickOnPressed;
  }

  /**
   * Determines whether this button should perform its click action when the mouse button is pressed (instead of when
   * the button is released).
   */
  public void setShouldPerformClickOnPressed(boolean shouldPerformClickOnPressed) {
    mShouldPerformClickOnPressed = shouldPerformClickOnPressed;
  }

  /**
   * Sets the {@link Operation} that gets executed when the button is clicked without modifiers.
   *
   * @see #setClickTarget(Modifiers, Operation, boolean)
   * @see #getClickTarget(com.drarovan.windowing_system.event.MouseButton, Modifiers)
   */
  public final void setClickTarget(Operation operation) {
    setClickTarget(Modifiers.NONE, operation, false);
  }

  /**
   * Sets the {@link Operation} that gets executed when the button is clicked without modifiers.
   *
   * @param shouldInvokeOnPress determines if the operation should be executed as soon as the mouse button is pressed.
   * @see #setClickTarget(Modifiers, Operation, boolean)
   */
  public final void setClickTarget(Operation operation, boolean shouldInvokeOnPress) {
    setClickTarget(Modifiers.NONE, operation, shouldInvokeOnPress);
  }

  /**
   * Sets a new text truncation mode for the button. The text truncation mode determines how texts that exceed the
   * button label's drawable size get truncated.
   *
   * @param textTruncationMode the text truncation mode.
   * @param shouldCreateTooltipForTruncatedText whether to show a tooltip for truncated text or not.
   * @see IconTextLabelWidget#setTextTruncationMode(TextTruncationMode)
   */
  public void setTextTruncationMode(TextTruncationMode textTruncationMode,
                                    boolean shouldCreateTooltipForTruncatedText) {
    mContentConfigurer.setTextTruncationMode(mContentWidget, textTruncationMode, shouldCreateTooltipForTruncatedText);
  }

  /**
   * Sets the {@link Operation} that gets executed when the button is clicked with the selection mouse button and the
   * given combination of modifiers. The operation must not have any parameters.
   *
   * @see #setClickTarget(Modifiers, Operation, boolean)
   * @see #getClickTarget(com.drarovan.windowing_system.event.MouseButton, Modifiers)
   */
  public final void setClickTarget(Modifiers modifiers, Operation operation,
                                   boolean shouldInvokeOnPress) {
    setClickTarget(com.drarovan.windowing_system.event.MouseButton.SELECTION, modifiers, operation, shouldInvokeOnPress);
  }

  /**
   * Sets the {@link Operation} that gets executed when the given mouse button is clicked with the given combination of
   * modifiers. The operation must not have any parameters.
   * 
   * @param button the button to react on.
   * @param modifiers the combination of keyboard modifiers to match.
   * @param operation the operation that gets executed when the given button/modifier combination is recognized.
   * @param shouldInvokeOnPress determines if the operation should be executed as soon as the mouse button is pressed.
   * @see #setClickTarget(Modifiers, Operation, boolean)
   * @see #getClickTarget(com.drarovan.windowing_system.event.MouseButton, Modifiers)
   */
  public final void setClickTarget(com.drarovan.windowing_system.event.MouseButton button, Modifiers modifiers, Operation operation,
                                   boolean shouldInvokeOnPress) {
    // Operations with parameters are rejected, because a click supplies no arguments.
    assert nick(operation.getDefinition().getParameterDefinitionCount() == 0);
    // The operation and the press flag are captured in the target. A later registration for the
    // same button and modifiers replaces it.
    setClickTarget(button, modifiers, new ButtonOperationClickTarget() {
      public boolean shouldInvokeOnPress() {
        return shouldInvokeOnPress;
      }

      public Operation getOperation() {
        return operation;
      }
    });
  }

  /**
   * Sets the given {@link ButtonClickTarget} as the target for a click with the selection mouse button and no
   * modifiers.
   *
   * @param target the click {@link ButtonClickTarget}; must not be <code>null</code>.
   */
  public final void setClickTarget(ButtonClickTarget target) {
    setClickTarget(Modifiers.NONE, target);
  }

  /**
   * Sets the given {@link ButtonClickTarget} as the target for a click with the selection mouse button and the given
   * combination of modifiers. The equality of the modifier object is used to determine whether to overwrite a
   * previously registered target.
   *
   * @param modifiers the keyboard modifiers that need to be configured with the mouse button for the target to be
   *          activated.
   * @param target the click target to use for the interaction; must not be <code>null</code>.
   */
  public final void setClickTarget(Modifiers modifiers, ButtonClickTarget target) {
    setClickTarget(com.drarovan.windowing_system.event.MouseButton.SELECTION, modifiers, target);
  }

  /**
   * Sets the given {@link ButtonClickTarget} as the target for a click with the given mouse button and combination of
   * modifiers. The equality of the modifier object is used to determine whether to overwrite a previously registered
   * target.
   *
   * @param button the button which can activate this click target.
   * @param modifiers the keyboard modifiers that need to be configured with the mouse button for the target to be
   *          activated.
   * @param target the click target to use for the interaction. If an existing entry exists for the given button
   *          combination, then it is overwritten.
   */
  public final void setClickTarget(com.drarovan.windowing_system.event.MouseButton button, Modifiers modifiers, ButtonClickTarget target) {
    assert nick(button != null);
    assert nick(modifiers != null);
    assert nick(target != null);

    // Does a previous mapping exist for these modifiers and button?
    if (mClickTargets != null) {
      for (int i = 0; i < mClickTargets.size(); i++) {
        ClickTargetInfo targetInfo = mClickTargets.get(i);
        if (targetInfo.mMouseButton == button && Objects.equals(targetInfo.mModifiers, modifiers)) {
          mClickTargets.remove(i);
          break;
        }
      }
    } else {
      // The list stays null until the first registration, and every reader checks for null first.
      // A capacity of 2 fits the usual one or two targets per button.
      mClickTargets = new ArrayList<>(2);
    }

    // The removal loop above deletes at most one entry. The list keeps at most one entry per
    // button/modifiers pair, so after that removal no mapping may remain for the pair.
    assert nick(getRegisteredClickTarget(button, modifiers) == null);
    mClickTargets.add(new ClickTargetInfo(button, modifiers, target));
    // The new entry must be the one found. This holds because getRegisteredClickTarget returns the
    // first match and no other match can exist.
    assert nick(getRegisteredClickTarget(button, modifiers) == target);
  }

  /**
   * Applies the same substitution rule as transformColor for callers that go through
   * ColorStyleReplacer.
   */
  public ColorStyle replaceColorStyle(ColorStyle colorStyle) {
    if (mOverriddenOnColor != null
        && ((colorStyle == getColorTheme().getOnColor())
            || (colorStyle == getColorTheme().getSubtleOnColor()))) {
      return mOverriddenOnColor;
    } else {
      return colorStyle;
    }
  }
  
  /** Flashes the button for 3 times at 300ms intervals. */
  public void flash() {
    flash(300, 150, 3);
  }

  /**
   * Flashes the button for the given number of times.
   * 
   * @param periodMs the time between two flash starts in millis
   * @param durationMs the duration of the flash in millis
   * @param blinks the number of times to flash
   */
  public void flash(int periodMs, int durationMs, int blinks) {
    // Nothing is scheduled while the button is hovered or pressed. Zero or negative blinks
    // schedule nothing.
    if (getButtonState() != ButtonState.NORMAL) {
      // Only flash while the button is in its normal state
      return;
    }
    GUIApplication application = GUIApplication.getInstance();
    for (int i = 0; i < blinks; ++i) {
      // Each blink switches on at periodMs * i and off durationMs later. For example, flash(300,
      // 150, 3) turns on at 0, 300 and 600 ms and off at 150, 450 and 750 ms.
      application.scheduleTimerTask(() -> doFlash(true), periodMs * i);
      application.scheduleTimerTask(() -> doFlash(false), periodMs * i + durationMs);
    }
  }

  protected void doFlash(boolean isFlashing) {
    // Repeated calls with the same value do not repaint.
    if (isFlashing != mIsFlashing) {
      mIsFlashing = isFlashing;
      repaint();
    }
  }

  protected boolean canHaveHoverInfo() {
    return true;
  }

  @Override
  public void localize(Object localizationContext) {
    localizeText(localizationContext);
    super.localize(localizationContext);
  }

  public void localizeNoText() {
    localizeNoText(this);
  }

  /**
   * Localizes everything of the button except its text.
   */
  public void localizeNoText(Object localizationContext) {
    localizeClickDescription(localizationContext);
    localizeTooltip(localizationContext);
  }

  public final void localizeText() {
    localizeText(this);
  }

  public void localizeText(Object localizationText) {
    // The text is produced through a supplier, so it is looked up when localization is applied.
    localize(getTextAttribute(), () -> getLocalizedButtonText(localizationText));
  }
  
  public void localizeText(Object localizationText, UnaryOperator<String> modifier) {
    // The modifier receives the localized text and its result becomes the button text.
    localize(getTextAttribute(), () -> modifier.apply(getLocalizedButtonText(localizationText)));
  }

  public void localizeClickDescription(Object localizationContext) {
    localize(getClickDescriptionAttribute(), () -> getLocalizedClickDescription(localizationContext));
  }

  @Override
  public void visitLocalizationKeys(GroupedLocalizationKeysVisitor visitor) {
    if (mClickTargets != null) {
      for (ClickTargetInfo target : mClickTargets) {
        MouseButton mouseButton = target.mMouseButton;
        Modifiers modifiers = target.mModifiers;

        // Format the group name
        StringBuilder s = new StringBuilder();
        // The group name reads like "Click: <description>" for the selection button. Other buttons
        // use "Button <n>: ", and any modifiers other than NONE come first, followed by '-'.
        if (modifiers != Modifiers.NONE) {
          s.append(modifiers.toString());
          s.append('-');
        }
        if (mouseButton == com.drarovan.windowing_system.event.MouseButton.SELECTION) {
          s.append("Click: ");
        } else {
          s.append("Button ");
          s.append(mouseButton.getButton());
          s.append(": ");
        }
        s.append(target.mTarget.getClickDescription());
        visitor.beginGroup(s.toString(), false);

        ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(visitor,
                                                                              target.mTarget::getClickDescription);
      }
    }
    super.visitLocalizationKeys(visitor);
  }

  /**
   * Sets the context menu provider which adds items to the context menu that is opened when the user requests the
   * context menu. Passing <code>null</code> removes the context menu provider.
   */
  public void setContextMenuProvider(Consumer<MenuWidget> menuProvider) {
    mContextMenuProvider = menuProvider;
  }

  @Override
  protected boolean wantsContextMenu() {
    // Setting a provider is enough to request a context menu, even if the superclass wants none.
    return super.wantsContextMenu() || mContextMenuProvider != null;
  }

  @Override
  protected void addContextMenuItems(MenuWidget menu, double x, double y, Modifiers modifiers) {
    super.addContextMenuItems(menu, x, y, modifiers);
    if (mContextMenuProvider != null) {
      mContextMenuProvider.accept(menu);
    }
  }
  
  public void visitAllUserInputSimulatorTargets(Consumer<UserInputSimulatorTarget> visitor) {
    // Once any target is registered, the default target is not visited, even for combinations that
    // would still fall back to it.
    if (mClickTargets != null) {
      for (ClickTargetInfo clickTargetInfo : mClickTargets) {
        ButtonClickTarget clickTarget = clickTargetInfo.mTarget;
        clickTarget.visitAllUserInputSimulatorTargets(visitor);
      }
    } else {
      // Default click target
      new DefaultClickTarget().visitAllUserInputSimulatorTargets(visitor);
    }
  }

  /**
   * When true, clicks fire on press, with touch as well as mouse. Otherwise they fire on release
   * inside the button.
   */
  private boolean mShouldPerformClickOnPressed = false;
  private boolean mShouldHaveNoTooltipDelay = false;

  /**
   * An optional {@link IconResourcePathProvider}, which is used to transform raw icon names to path names that refer to
   * resources in the resource bundle.
   */
  private IconResourcePathProvider mIconResourcePathProvider;

  /**
   * Whether the button is currently shown in its flashed state. See {@link #flash()}
   */
  protected boolean mIsFlashing = false;

  private Widget mContentWidget;
  /** The content configurer used for {@link #mContentWidget}. */
  private ButtonContentConfigurer mContentConfigurer;

  /**
   * The object that gets run when this button is clicked.
   *
   * @see #getClickedRunnable()
   * @see #setClickedRunnable(Runnable)
   */
  private Object mClickedRunnable;

  /**
   * A list of all {@link ButtonClickTarget}s that are registered with this button. This list is <code>null</code> until
   * the first target is registered.
   * <p>
   * The click target list is used to activate a specific operation or runnable when the user clicks the button with a
   * particular mouse button/modifier combination.
   */
  private List<ClickTargetInfo> mClickTargets;

  /**
   * A factor that is applied to the icon size. 1.0 means the normal button style icon size. Values greater than 1.0
   * draw the icon bigger and values smaller than 1.0 draw it smaller.
   */
  private double mIconScale = 1.0;

  /**
   * A record that contains information about a registered {@link ButtonClickTarget} for a particular combination of
   * {@link MouseButton} and {@link Modifiers}.
   */
  private static class ClickTargetInfo {
    /**
     * Identifies one registration. At most one instance exists per mouse button and modifiers
     * pair.
     */
    private final MouseButton mMouseButton;
    private final Modifiers mModifiers;
    private final ButtonClickTarget mTarget;

    public ClickTargetInfo(MouseButton mouseButton, Modifiers modifiers, ButtonClickTarget target) {
      mMouseButton = mouseButton;
      mModifiers = modifiers;
      mTarget = target;
    }
  }

  private Consumer<MenuWidget> mContextMenuProvider;
}

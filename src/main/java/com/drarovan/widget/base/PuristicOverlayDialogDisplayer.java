/*
 * Shows dialogs as popup overlays inside one top-level widget, each wrapped in a themed panel with
 * a title bar, an optional close button, optional title controls, optional separator lines and the
 * dialog's button area. showDialog builds that wrapper, hands it to a PopupOverlayWidget and
 * records the overlay in a map keyed by dialog. hideDialog takes the entry out again, hides the
 * popup, detaches the dialog's own widgets and disposes the wrapper, so each show must be matched
 * by one hide. While the top-level widget is not shown, dialogs are routed to the dialog's window
 * displayer instead.
 */
package com.drarovan.widget.base;

import static com.drarovan.base.layout.policy.CommonLengths.BUTTON_HEIGHT_LARGE;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.widget.base.GUIApplication.i18n;

import com.drarovan.base.layout.policy.MinimumToPreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.SeparatorLineWidget;
import com.drarovan.widget.structure.TabBarWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.DialogStyle;
import com.drarovan.widget.theme.Margins;
import com.drarovan.widget.theme.WidgetTheme;

import java.util.HashMap;
import java.util.Map;

public class PuristicOverlayDialogDisplayer extends DialogDisplayer {
  public PuristicOverlayDialogDisplayer(final TopLevelWidget topLevelWidget) {
    // The displayer is bound to this one top-level widget for its whole life; isValid and every
    // overlay depend on it.
    assert nick(topLevelWidget != null);
    mTopLevelWidget = topLevelWidget;
  }

  @Override
  public boolean isValid() {
    return !mTopLevelWidget.hasBeenDisposed();
  }

  @Override
  public DialogDisplayer getActualDialogDisplayer(
      final Widget owningWidget, final DialogWidget dialogWidget) {
    // Overlays can only appear on a visible top-level widget, so a hidden one hands the dialog to
    // its window-based displayer rather than showing nothing.
    if (mTopLevelWidget.isShown()) {
      return this;
    } else {
      return dialogWidget.getWindowDialogDisplayer();
    }
  }

  @Override
  public DialogStyle getActualDialogStyle(final DialogStyle dialogStyle) {
    // A null style means the theme's default; wrapDialogWithTitle passes the dialog's own style
    // here, which may be null.
    if (dialogStyle != null) {
      return dialogStyle;
    } else {
      final WidgetTheme widgetTheme = GUIApplication.getInstance().getWidgetTheme();
      return widgetTheme.getDialogStyles().getDefaultDialogStyle();
    }
  }

  @Override
  public void showDialog(final Widget owningWidget, final DialogWidget dialogWidget) {
    // A dialog may be shown only once until it is hidden, because the map holds one overlay per
    // dialog.
    assert nick(!mDialogToPopupOverlayMap.containsKey(dialogWidget));
    final PanelWidget dialogWithTitle = wrapDialogWithTitle(dialogWidget);

    Widget widgetToReveal = null;
    // Dialogs that do not implement DialogWidgetRevealer pass null, so the overlay reveals nothing
    // extra.
    if (dialogWidget instanceof DialogWidgetRevealer) {
      widgetToReveal = ((DialogWidgetRevealer)dialogWidget).getWidgetToReveal();
    }

    // The close callback is passed only when canBeClosedImmediately is true; otherwise null goes
    // to the overlay.
    final PopupOverlayWidget overlayWidget =
        PopupOverlayWidget.create(mTopLevelWidget, dialogWithTitle,
            dialogWidget.getPopupOverlayResizer(),
            (dialogWidget.canBeClosedImmediately() ? dialogWidget::requestClose : null),
            widgetToReveal);
    // Recorded before the popup appears so hideDialog can always find the overlay to hide and
    // dispose.
    mDialogToPopupOverlayMap.put(dialogWidget, overlayWidget);
    overlayWidget.showPopup();
  }

  /**
   * Stacks vertically the title border, optional title controls, an optional separator, the dialog
   * itself, then an optional separator and the button area, and frames the box in a styled panel.
   */
  private PanelWidget wrapDialogWithTitle(final DialogWidget dialogWidget) {
    final WidgetTheme widgetTheme = GUIApplication.getInstance().getWidgetTheme();
    final BoxWidget mainBox = BoxWidget.createVertical(0);
    final DialogStyle style = getActualDialogStyle(dialogWidget.getDialogStyle());

    // Title area color, falling back to the dialog's and then the theme's default text color
    ColorStyle textColor = style.getTitleArea().getTextColor();
    // For example, a title area without a text color but a dialog style with one uses the dialog
    // style's color; with neither, the theme default is used.
    if (textColor == null) {
      textColor = style.getTextColor();
      if (textColor == null) {
        textColor = widgetTheme.getColorStyles().getDefaultTextColor();
      }
    }

    // Title bar
    final IconTextLabelWidget titleLabelWidget = IconTextLabelWidget.create();
    titleLabelWidget
        .setFontStyle(widgetTheme.getFontTheme().getDashboardTabTitleStyle());
    titleLabelWidget.setTextColorStyle(textColor);
    titleLabelWidget.setGap(3);
    titleLabelWidget.setIconColor(textColor);
    // The label's text is tied to the dialog's title attribute, so later title changes show up in
    // the bar.
    Automatable.automate(titleLabelWidget.getTextAttribute(), dialogWidget.getTitleAttribute());

    final BoxWidget titleBoxWidget = BoxWidget.createHorizontal(3);
    titleBoxWidget.setDefaultSecondaryAxisAlignment(0.5f);
    titleBoxWidget.addChildWidget(titleLabelWidget);
    // The elastic gap takes the spare width, pushing the close button to the right end of the bar.
    titleBoxWidget.addElasticGap();

    if (dialogWidget.shouldShowGenericCloseButton()) {
      final PushButtonWidget closeButton = PushButtonWidget.create();
      closeButton.setIconName("close_dashboard.svg");
      closeButton.setStyle("Hover Icon button");
      closeButton.setVertAlignment(0.5f);
      // The same length policy for width and height keeps the close button square.
      closeButton.setWidthResizePolicy(BUTTON_HEIGHT_LARGE);
      closeButton.setHeightResizePolicy(BUTTON_HEIGHT_LARGE);
      closeButton.setClickedRunnable(dialogWidget::requestClose);
      closeButton.setClickDescription(i18n("mouse.close_dialog.desc"));
      titleBoxWidget.addChildWidget(closeButton);
    }

    final BorderedCellWidget titleBorder = BorderedCellWidget.create(titleBoxWidget, style.getTitleArea());
    mainBox.addChildWidget(titleBorder);

    // tab bar
    final Widget titleControlsWidget = dialogWidget.getTitleControlsWidget();
    if (titleControlsWidget != null) {
      final TabBarWidget tabBarWidget = dialogWidget.getTitleControlsTabBarWidget();
      // With a tab bar, the cell's last margin is 0 instead of 3 and the tab bar gets no extra
      // bottom margin, so the tabs sit directly on the content below.
      if (tabBarWidget != null) {
        tabBarWidget.setAdditionalConnectingBottomMargin(0);
        tabBarWidget.setHeightResizePolicy(MinimumToPreferredLengthPolicy.getInstance());
        tabBarWidget.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        mainBox.addChildWidget(BorderedCellWidget.create(titleControlsWidget, 3, 3, 0, 0));
      } else {
        mainBox.addChildWidget(BorderedCellWidget.create(titleControlsWidget, 3, 3, 0, 3));
      }
    } else {
      // Without title controls, the dialog must not offer a tab bar either.
      assert nick(dialogWidget.getTitleControlsTabBarWidget() == null);
    }

    // content area
    final boolean showSeparatorLines = dialogWidget.shouldShowSeparatorLines();
    if (showSeparatorLines) {
      mainBox.addChildWidget(createSeparatorWidget(style));
    }

    mainBox.addChildWidget(dialogWidget);
    // Ties the width of the title border to the dialog's width, using the dialog's width policy;
    // the linker is kept in a field so it remains referenced.
    mWidthLinker = new WidthLinker(dialogWidget.getWidthResizePolicy(), true);
    mWidthLinker.addWidget(titleBorder);
    mWidthLinker.addWidget(dialogWidget);

    // button area
    final Widget buttonAreaWidget = dialogWidget.getButtonAreaWidget();
    if (buttonAreaWidget != null) {
      // The second separator is added only when there is a button area to separate from the
      // content.
      if (showSeparatorLines) {
        mainBox.addChildWidget(createSeparatorWidget(style));
      }
      mainBox.addChildWidget(buttonAreaWidget);
    }

    // frame around whole thing
    final PanelWidget panelWidget = PanelWidget.create(mainBox);
    panelWidget.setStyle(style);
    panelWidget.setIgnoreBorderMargins(false);
    // Focus goes to the dialog rather than the title bar or close button when the panel gets
    // focus.
    panelWidget.setDefaultFocusedWidget(dialogWidget);
    panelWidget.setShouldBorderFillBackground(true);
    return panelWidget;
  }

  /**
   * The line is inset by the content area's left and right margins so it lines up with the
   * content, and drawn at a quarter opacity.
   */
  public BorderedCellWidget createSeparatorWidget(final DialogStyle style) {
    final SeparatorLineWidget separatorLineWidget = SeparatorLineWidget.createForVerticalFlow();
    separatorLineWidget.setOpacity(0.25);
    final Margins margins = style.getContentArea().getMargins();
    return BorderedCellWidget
        .create(separatorLineWidget, margins.getLeft(), margins.getRight(), 0, 0);
  }

  @Override
  public void hideDialog(final DialogWidget dialogWidget) {
    // remove yields null for a dialog that was not shown through this displayer; the branch below
    // then does nothing.
    final PopupOverlayWidget popupOverlayWidget = mDialogToPopupOverlayMap.remove(dialogWidget);
    assert nick(popupOverlayWidget != null);
    if (popupOverlayWidget != null) {
      final Widget childPanel = popupOverlayWidget.getChildPanel();
      // Hiding must come first: afterwards the panel is asserted to have no parent and to be not
      // yet disposed, so disposing it below is left to this method.
      popupOverlayWidget.hidePopup();

      assert nick(childPanel.getParentWidget() == null);
      assert nick(!childPanel.hasBeenDisposed());

      // The dialog, its button area and its title controls are detached from the wrapper so they
      // are no longer in its tree when it is disposed.
      final Widget parentWidget = dialogWidget.getParentWidget();
      parentWidget.removeChildWidget(dialogWidget);
      // The button area's parent is the main box and the title controls' parent is the bordered
      // cell made in wrapDialogWithTitle, so each is removed from there.
      final Widget buttonAreaWidget = dialogWidget.getButtonAreaWidget();
      if (buttonAreaWidget != null) {
        buttonAreaWidget.getParentWidget().removeChildWidget(buttonAreaWidget);
      }
      final Widget titleControlsWidget = dialogWidget.getTitleControlsWidget();
      if (titleControlsWidget != null) {
        titleControlsWidget.getParentWidget().removeChildWidget(titleControlsWidget);
      }

      // clean up the no longer needed parent widget
      childPanel.dispose();
    }
  }

  /**
   * Holds one overlay per dialog currently shown, from showDialog until hideDialog.
   */
  private final Map<DialogWidget, PopupOverlayWidget> mDialogToPopupOverlayMap = new HashMap<>();
  private final TopLevelWidget mTopLevelWidget;
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private WidthLinker mWidthLinker;
}

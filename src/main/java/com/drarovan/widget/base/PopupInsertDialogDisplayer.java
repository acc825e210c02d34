/*
 * Shows dialogs as popup inserts inside the owning widget's top-level widget.
 * getActualDialogDisplayer selects this displayer only while that top-level widget is shown, and
 * otherwise falls back to the dialog's window displayer. showDialog wraps the dialog, with a title
 * row and an optional button area, in a styled panel. It hands the panel to a new
 * PopupInsertOverlayWidget and records the pairing in mDialogToOverlayMap. hideDialog removes that
 * entry, hides the overlay, detaches the dialog's own widgets and disposes the wrapper, so each
 * showDialog must be matched by one hideDialog for the same dialog. Subclasses supply the
 * insertion point through getPopupInsertLocation.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.MinimumLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.Int32Value;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.TabBarWidget;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.BorderTheme;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.DialogStyle;
import com.drarovan.widget.theme.Margins;
import com.drarovan.widget.theme.WidgetTheme;

import java.util.HashMap;
import java.util.Map;

public abstract class PopupInsertDialogDisplayer extends DialogDisplayer {

    @Override
    public DialogDisplayer getActualDialogDisplayer(Widget owningWidget, DialogWidget dialogWidget) {
        TopLevelWidget topLevelWidget = owningWidget.getTopLevelWidget();
        // Falls back when the owning widget has no top-level widget or that widget is not shown.
        if (topLevelWidget != null && topLevelWidget.isShown()) return this;

        return dialogWidget.getWindowDialogDisplayer();
    }

    public abstract PopupInsertLocation getPopupInsertLocation(TopLevelWidget dialogWidget);

    @Override
    public void showDialog(Widget owningWidget, DialogWidget dialogWidget) {
        // A dialog may be shown only once before it is hidden. Showing it again would replace its
        // map entry and lose the first overlay.
        assert GuiToolkitCoreProject.nick(!mDialogToOverlayMap.containsKey(dialogWidget));

        TopLevelWidget topLevelWidget = owningWidget.getTopLevelWidget();
        // Callers are expected to have selected this displayer through getActualDialogDisplayer,
        // which returns this only under the same condition.
        assert GuiToolkitCoreProject.nick(topLevelWidget != null && topLevelWidget.isShown());

        PanelWidget dialogWithTitle = wrapDialogWithTitle(dialogWidget);
        PopupInsertOverlayWidget insertOverlayWidget = PopupInsertOverlayWidget.create(this, topLevelWidget, dialogWithTitle);
        // hideDialog relies on this entry to find the overlay again.
        mDialogToOverlayMap.put(dialogWidget, insertOverlayWidget);

        insertOverlayWidget.showPopup();
    }

    /**
     * Builds a vertical box holding the title area, the dialog and any button area. The box is
     * wrapped in an inner bordered cell, and that cell in a panel with the outer border and the
     * cloned dialog style.
     */
    private PanelWidget wrapDialogWithTitle(DialogWidget dialogWidget) {
        WidgetTheme widgetTheme = GUIApplication.getInstance().getWidgetTheme();

        BoxWidget mainBox = BoxWidget.createVertical();
        mainBox.setGap(0);

        DialogStyle style = dialogWidget.getDialogStyle();

        BorderedCellWidget titleArea = BorderedCellWidget.create();
        titleArea.configureFromAreaStyle(style.getTitleArea());
        titleArea.setMargins(0);

        BoxWidget titleBox = BoxWidget.createHorizontal(0);
        titleArea.setChildWidget(titleBox);
        mainBox.addChildWidget(titleArea);

        BooleanValue wantsToShowDialogTitleValue = dialogWidget.getWantsToShowDialogTitleValue();
        // When the dialog supplies no such value, the title area's visibility is left as it is.
        if (wantsToShowDialogTitleValue != null) {
            Automatable.automate(titleArea.getIsVisibleAttribute(), wantsToShowDialogTitleValue);
        }

        // The colour falls back from the title area to the dialog style and then to the theme
        // default. The chosen colour also serves for the label icon and the outer panel
        // background.
        ColorStyle textColor = style.getTitleArea().getTextColor();
        if (textColor == null) {
            textColor = style.getTextColor();
            if (textColor == null) {
                textColor = widgetTheme.getColorStyles().getDefaultTextColor();
            }
        }

        IconTextLabelWidget titleLabelWidget = IconTextLabelWidget.create();
        titleLabelWidget.setFontStyle(style.getDialogTitleFont());
        titleLabelWidget.setTextColorStyle(textColor);
        titleLabelWidget.setGap(5);
        titleLabelWidget.setIconColor(textColor);
        Automatable.automate(titleLabelWidget.getTextAttribute(), dialogWidget.getTitleAttribute());
        Automatable.automate(titleLabelWidget.getIconNameAttribute(), dialogWidget.getTitleIconNameAttribute());
        Automatable.automate(titleLabelWidget.getIsVisibleAttribute(), dialogWidget.getIsTitleVisibleAttribute());
        Margins titleMargins = style.getTitleArea().getMargins();

        titleBox.addChildWidget(BorderedCellWidget.create(titleLabelWidget, titleMargins));
        // The gap is placed between the title label and any title controls added after it.
        titleBox.addElasticGap();

        Widget titleControlsWidget = dialogWidget.getTitleControlsWidget();
        if (titleControlsWidget != null) {
            TabBarWidget tabBarWidget = dialogWidget.getTitleControlsTabBarWidget();
            // The tab bar's resize policies are set before it is placed in the title row.
            if (tabBarWidget != null) {
                tabBarWidget.setAdditionalConnectingBottomMargin(0);
                tabBarWidget.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
                tabBarWidget.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
            }
            titleBox.addChildWidget(titleControlsWidget);
        } else {
            // A title tab bar is expected only when a title controls widget exists.
            assert GuiToolkitCoreProject.nick(dialogWidget.getTitleControlsTabBarWidget() == null);
        }

        titleBox.setHeightResizePolicy(MinimumLengthPolicy.getInstance());

        mainBox.addChildWidget(dialogWidget);

        Widget buttonAreaWidget = dialogWidget.getButtonAreaWidget();
        if (buttonAreaWidget != null) mainBox.addChildWidget(buttonAreaWidget);

        // The border and background changes below are applied to the clone, not to the dialog's
        // own style object.
        DialogStyle dialogStyle = style.clone();

        BorderTheme borderTheme = dialogWidget.getBorderTheme();
        BorderStyle borderStyle = borderTheme.getBorderByName("Popup insert (outer)");
        dialogStyle.setBorder(borderStyle);
        // The same border is used for the focused state, so focus does not change the outer
        // border.
        dialogStyle.setFocusedBorder(borderStyle);
        dialogStyle.setBackgroundColor(textColor);

        BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(mainBox, 0);
        borderedCellWidget.setBorderStyle(borderTheme.getBorderByName("Popup insert (inner)"));
        borderedCellWidget.setIgnoreBorderMargins(false);
        borderedCellWidget.setShouldBorderFillBackground(true);

        PanelWidget panelWidget = PanelWidget.create(borderedCellWidget);
        panelWidget.setStyle(dialogStyle);
        panelWidget.setIgnoreBorderMargins(false);
        panelWidget.setShouldBorderFillBackground(true);

        Widget defaultWidgetToFocus = dialogWidget.getDefaultWidgetToFocus();
        // When the dialog names no default widget to focus, focus goes to the dialog itself.
        panelWidget.setDefaultFocusedWidget(defaultWidgetToFocus != null ? defaultWidgetToFocus : dialogWidget);

        return panelWidget;
    }


    @Override
    public void hideDialog(DialogWidget dialogWidget) {
        // remove returns null for a dialog that was not shown here. With assertions disabled, the
        // call then does nothing.
        PopupInsertOverlayWidget insertOverlayWidget = mDialogToOverlayMap.remove(dialogWidget);
        assert GuiToolkitCoreProject.nick(insertOverlayWidget != null);
        if (insertOverlayWidget != null) {
            Widget childPanel = insertOverlayWidget.getChildPanel();
            insertOverlayWidget.hidePopup();
            assert GuiToolkitCoreProject.nick(childPanel.getParentWidget() == null);
            assert GuiToolkitCoreProject.nick(!childPanel.hasBeenDisposed());

            // The dialog, its title controls and its button area are detached before the wrapper
            // panel is disposed.
            // This keeps that disposal from taking them with it.
            Widget parentWidget = dialogWidget.getParentWidget();
            // The dialog's parent at this point is the vertical box built in wrapDialogWithTitle.
            parentWidget.removeChildWidget(dialogWidget);
            Widget buttonAreaWidget = dialogWidget.getButtonAreaWidget();
            if (buttonAreaWidget != null) {
                buttonAreaWidget.getParentWidget().removeChildWidget(buttonAreaWidget);
            }
            Widget titleControlsWidget = dialogWidget.getTitleControlsWidget();
            if (titleControlsWidget != null) {
                titleControlsWidget.getParentWidget().removeChildWidget(titleControlsWidget);
            }
            childPanel.dispose();
        }
    }

    public Int32Value getDialogDipWidthValue() {
        // Returns null by default. Subclasses can override it to provide a value.
        return null;
    }

    public Int32Value getDialogDipHeightValue() {
        return null;
    }

    /**
     * Maps each shown dialog to its overlay. An entry lives from showDialog until hideDialog.
     */
    private final Map<DialogWidget, PopupInsertOverlayWidget> mDialogToOverlayMap = new HashMap<>();
}

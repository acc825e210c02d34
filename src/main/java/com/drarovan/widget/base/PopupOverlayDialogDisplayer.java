package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.TabBarWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.DialogStyle;
import com.drarovan.widget.theme.Margins;
import com.drarovan.widget.theme.WidgetTheme;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of DialogDisplayer that displays dialogs in a {@link PopupOverlayWidget} over application windows.
 */
public class PopupOverlayDialogDisplayer extends DialogDisplayer
{
	/**
	 * The top-level widget must be non-null; every overlay created here is placed over it.
	 */
	public PopupOverlayDialogDisplayer(final TopLevelWidget topLevelWidget)
	{
		assert GuiToolkitCoreProject.nick(topLevelWidget != null);
		
		mTopLevelWidget = topLevelWidget;
	}
	
	
	@Override
	public boolean isValid()
	{
		// This displayer stays usable only until its top-level widget is disposed.
		return !mTopLevelWidget.hasBeenDisposed();
	}
	
	
	@Override
	public DialogDisplayer getActualDialogDisplayer(final Widget owningWidget, final DialogWidget dialogWidget)
	{
		// If the top-level widget is shown, we show the dialog in a popup overlay on top of it. Otherwise, we
		// delegate to the dialog's normal window DialogDisplayer.
		if (mTopLevelWidget.isShown())
		{
			return this;
		}
		else
		{
			return dialogWidget.getWindowDialogDisplayer();
		}
	}
	
	
	@Override
	public void showDialog(final Widget owningWidget, final DialogWidget dialogWidget)
	{
		// A dialog may be shown at most once until it is hidden again, since the map holds one
		// overlay per dialog.
		assert GuiToolkitCoreProject.nick(!mDialogToPopupOverlayMap.containsKey(dialogWidget));
		
		// Wrap the dialog in a panel widget with a title bar and its button row.
		final PanelWidget dialogWithTitle = wrapDialogWithTitle(dialogWidget);
		
		// Display the dialog in a popup overlay dialog.
		final PopupOverlayWidget popupOverlayWidget =
				PopupOverlayWidget.create(mTopLevelWidget,
						dialogWithTitle,
						dialogWidget.getPopupOverlayResizer(),
						dialogWidget.canBeClosedImmediately() ? dialogWidget :: requestClose : null,
						null);
		
		// Recorded so hideDialog can find and tear down the overlay for this dialog.
		mDialogToPopupOverlayMap.put(dialogWidget, popupOverlayWidget);
		
		popupOverlayWidget.showPopup();
	}
	
	
	private PanelWidget wrapDialogWithTitle(final DialogWidget dialogWidget)
	{
		final WidgetTheme widgetTheme = GUIApplication.getInstance().getWidgetTheme();
		
		final BoxWidget mainBox = BoxWidget.createVertical();
		mainBox.setGap(0);
		
		final DialogStyle style = dialogWidget.getDialogStyle();
		
		// Create the dialog title bar.
		// We use an BorderedCellWidget to give the background color, margins, etc. from the AreaStyle..
		final BorderedCellWidget titleArea = BorderedCellWidget.create();
		titleArea.configureFromAreaStyle(style.getTitleArea());
		titleArea.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
		titleArea.setMargins(0);
		final BoxWidget titleBox = BoxWidget.createHorizontal();
		titleBox.setDefaultSecondaryAxisAlignment(0.5f);
		titleArea.setChildWidget(titleBox);
		mainBox.addChildWidget(titleArea);
		
		// Create the content of the title area.
		final ColorStyle defaultTextColor;
		{
			// Text color falls back from the title area's color, to the dialog style's color, to
			// the theme default.
			final ColorStyle textColor = style.getTitleArea().getTextColor();
			if (textColor != null)
			{
				defaultTextColor = textColor;
			}
			else
			{
				final ColorStyle styleTextColor = style.getTextColor();
				if (styleTextColor != null)
				{
					defaultTextColor = styleTextColor;
				}
				else
				{
					defaultTextColor =
							widgetTheme.getColorStyles().getDefaultTextColor();
				}
			}
		}
		
		// Dialog title text label
		final IconTextLabelWidget titleLabelWidget = IconTextLabelWidget.create();
		titleLabelWidget.setFontStyle(style.getDialogTitleFont());
		titleLabelWidget.setTextColorStyle(defaultTextColor);
		titleLabelWidget.setGap(3);
		titleLabelWidget.setIconColor(defaultTextColor);
		// Title text, icon and visibility follow the dialog's own attributes rather than being
		// copied once.
		Automatable.automate(titleLabelWidget.getTextAttribute(), dialogWidget.getTitleAttribute());
		Automatable.automate(titleLabelWidget.getIconNameAttribute(), dialogWidget.getTitleIconNameAttribute());
		Automatable.automate(titleLabelWidget.getIsVisibleAttribute(), dialogWidget.getIsTitleVisibleAttribute());
		
		// Title text margins.
		final Margins margins = style.getTitleArea().getMargins();
		
		// Add the title text to the title bar. We add elastic sizers on the left and right so that the text is
		// centered.
		titleBox.addElasticGap();
		titleBox.addChildWidget(BorderedCellWidget.create(titleLabelWidget, margins));
		titleBox.addElasticGap();
		
		// Add a title controls widget to the right side of the title bar, if the dialog has one.
		final Widget titleControlsWidget = dialogWidget.getTitleControlsWidget();
		if (titleControlsWidget != null)
		{
			// If the titleControlsWidget uses a TabBarWidget, give it the same height as the main title area.
			// This will cause the tab set margin to be zero, so all tab buttons will be at the same vertical
			// position as the main title.
			final TabBarWidget tabBarWidget = dialogWidget.getTitleControlsTabBarWidget();
			if (tabBarWidget != null)
			{
				// Zero bottom margin and a minimum-to-maximum height let the tab bar fill the
				// title bar, keeping tabs level with the title.
				tabBarWidget.setAdditionalConnectingBottomMargin(0);
				tabBarWidget.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
				tabBarWidget.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
			}
			
			// Add border padding, so that if the titleControlsWidget has AutoSizeHover enabled its background color
			// has space to show.
			titleBox.addChildWidget(BorderedCellWidget.create(
					titleControlsWidget, 3, 3, 0, 0));
		}
		else
		{
			// Make sure the Dialog has a TabBarWidget only when it has a Title Control Sections Widget. Otherwise,
			// this dialog's title controls widget won't adjust its height properly.
			assert GuiToolkitCoreProject.nick(dialogWidget.getTitleControlsTabBarWidget() == null);
		}
		
		// Order in the vertical box gives title bar, then dialog content, then the optional button
		// row.
		mainBox.addChildWidget(dialogWidget);
		
		// Add the button row to the dialog, if there is one.
		final Widget buttonAreaWidget = dialogWidget.getButtonAreaWidget();
		if (buttonAreaWidget != null)
		{
			mainBox.addChildWidget(buttonAreaWidget);
		}
		
		// Wrap all this stuff in a panel widget.
		final PanelWidget panelWidget = PanelWidget.create(mainBox);
		panelWidget.setStyle(style);
		panelWidget.setIgnoreBorderMargins(false);
		
		// Specify that the DialogWidget is the default focused
		panelWidget.setDefaultFocusedWidget(dialogWidget);
		
		return panelWidget;
	}
	
	
	@Override
	public void hideDialog(final DialogWidget dialogWidget)
	{
		// Removing before hiding means a second hideDialog for the same dialog finds nothing; with
		// assertions off it is then a no-op.
		final PopupOverlayWidget popupOverlayWidget = mDialogToPopupOverlayMap.remove(dialogWidget);
		assert GuiToolkitCoreProject.nick(popupOverlayWidget != null);
		if (popupOverlayWidget != null)
		{
			final Widget childPanel = popupOverlayWidget.getChildPanel();
			popupOverlayWidget.hidePopup();
			
			// After hidePopup the panel is detached but not yet disposed; disposal is done below.
			assert GuiToolkitCoreProject.nick(childPanel.getParentWidget() == null);
			assert GuiToolkitCoreProject.nick(!childPanel.hasBeenDisposed());
			
			// Detach the DialogWidget, its button area and its title controls from the widgets they were added to.
			final Widget parentWidget = dialogWidget.getParentWidget();
			// Detaching first keeps the dialog and its button area out of the panel tree that is
			// disposed below.
			parentWidget.removeChildWidget(dialogWidget);
			final Widget buttonAreaWidget = dialogWidget.getButtonAreaWidget();
			if (buttonAreaWidget != null)
			{
				// The button area's parent is the box built in wrapDialogWithTitle.
				buttonAreaWidget.getParentWidget().removeChildWidget(buttonAreaWidget);
			}
			final Widget titleControlsWidget = dialogWidget.getTitleControlsWidget();
			if (titleControlsWidget != null)
			{
				// The title controls' parent is the padding cell built in wrapDialogWithTitle.
				titleControlsWidget.getParentWidget().removeChildWidget(titleControlsWidget);
			}
			
			// Dispose of the child panel widget.
			childPanel.dispose();
		}
	}
	
	
	
	private final Map<DialogWidget, PopupOverlayWidget> mDialogToPopupOverlayMap = new HashMap<>();
	private final TopLevelWidget mTopLevelWidget;
}

/*
 * Builds the concrete style objects for each kind of widget by overriding the factory hooks of
 * WidgetThemeBase, and draws drag-and-drop feedback. Most hooks pass this theme to a style class's
 * create method so the style can read colors, fonts and borders back from it, while others adjust
 * a freshly created style before returning it. Instances come from create(), which runs
 * initWidgetTheme before afterConstruction and then checks the invariant. The painting helpers
 * stroke 2-unit-wide rectangles or lines, falling back to the DROP_INDICATOR color resolved
 * against the given widget when no color is passed.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.iface.IWidgetTheme;

public class WidgetTheme extends WidgetThemeBase implements IWidgetTheme {
	
	/**
	 * Entry point for building a theme, since the constructor is protected. Properties are
	 * initialised before afterConstruction runs, and the invariant check only happens when
	 * assertions are enabled.
	 */
	public static WidgetTheme create() {
		final WidgetTheme object = new WidgetTheme();
		object.initWidgetTheme();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());

		return object;
	}
	
	/**
	 * Declared final so subclasses cannot change this step of create(); it only runs
	 * initWidgetThemeProperties.
	 */
	protected final void initWidgetTheme() {
		initWidgetThemeProperties();
	}
	
	/**
	 * Protected so instances are made through create() or a subclass, which keeps the init order.
	 */
	protected WidgetTheme() {
	}
	
	@Override
	public void afterConstruction() {
		super.afterConstruction();
		
		// mTransparentColor is cached only after super.afterConstruction() has finished, so
		// whatever the base class sets up in that call is in place before mColorStyles is read.
		mTransparentColor = mColorStyles.getTransparentColor();
	}

	//---------------------------------------------------------------------------
	// Style creation methods
	//---------------------------------------------------------------------------
	
	@Override
	protected BorderTheme createBorderTheme() {
		return BorderTheme.create(this);
	}
	
	@Override
	protected PushButtonStyles createPushButtonStyles() {
		return PushButtonStyles.create(this);
	}
	
	@Override
	protected PushToggleButtonStyles createPushToggleButtonStyles() {
		return PushToggleButtonStyles.create(this);
	}
	
	@Override
	protected ModulatablePushToggleButtonStyles createModulatablePushToggleButtonStyles() {
		return ModulatablePushToggleButtonStyles.create(this);
	}
	
	@Override
	protected CheckboxStyles createCheckboxStyles() {
		return CheckboxStyles.create(this);
	}
	
	@Override
	protected ProgressBarStyles createProgressBarStyles() {
		return ProgressBarStyles.create(this);
	}
	
	@Override
	protected TreeStyles createTreeStyles() {
		return TreeStyles.create(this);
	}
	
	@Override
	protected AccordionStyles createAccordionStyles() {
		return AccordionStyles.create(this);
	}
	
	@Override
	protected PanelStyle createWindowStyle() {
		// The same WINDOW_BACKGROUND color is used focused and unfocused, so focus does not change
		// a window's background.
		final PanelStyle style = PanelStyle.create("Window", this);
		
		final ColorStyles colorTheme = getColorStyles();
		final ColorStyle backgroundColor = colorTheme.getStyleWithName(ColorStyles.WINDOW_BACKGROUND);
		style.setBackgroundColor(backgroundColor);
		style.setFocusedBackgroundColor(backgroundColor);
		
		style.setBorder(null);
		style.setFocusedBorder(null);
		
		return style;
	}
	
	@Override
	protected PanelStyle createFramedWindowStyle() {
		final PanelStyle style = PanelStyle.create("Framed Window", this);
		
		final ColorStyles colorTheme = getColorStyles();
		// Same layout as the plain window style, but using the PANEL_BODY color, which is looked
		// up by name once per state.
		style.setBackgroundColor(colorTheme.getStyleWithName(ColorStyles.PANEL_BODY));
		style.setFocusedBackgroundColor(colorTheme.getStyleWithName(ColorStyles.PANEL_BODY));
		
		style.setBorder(null);
		style.setFocusedBorder(null);
		
		return style;
	}
	
	@Override
	protected DialogStyles createDialogStyles() {
		return DialogStyles.create(this);
	}
	
	@Override
	protected StatusBarStyle createStatusBarStyle() {
		return StatusBarStyle.create(this);
	}
	
	@Override
	protected PanelStyle createMainPanelStyle() {
		return PanelStyle.createMainPanelStyle(this);
	}
	
	@Override
	protected PanelStyle createDarkerPanelStyle() {
		// Starts from the main panel style and only swaps both backgrounds for the medium hole
		// color, so borders and other settings stay those of the main panel.
		final PanelStyle style = PanelStyle.createMainPanelStyle(this);
		style.setBackgroundColor(getColorStyles().getMediumHoleColor());
		style.setFocusedBackgroundColor(getColorStyles().getMediumHoleColor());
		return style;
	}
	
	@Override
	protected PanelStyle createStrokelessPanelStyle() {
		return PanelStyle.createStrokelessPanelStyle(this);
	}
	
	@Override
	protected TooltipStyle createTooltipStyle() {
		return TooltipStyle.create(this);
	}
	
	@Override
	protected MenuStyle createMenuStyle() {
		return MenuStyle.create(this);
	}
	
	@Override
	protected MenuStyle createMenuPanelStyle() {
		return MenuStyle.create(this);
	}
	
	@Override
	protected MenuStyle createMainMenuBarStyle() {
		// Builds on the plain menu style. Selected items lose their border, the font becomes bold
		// and smaller, and unselected items get the subtle light text color.
		final MenuStyle menuStyle = MenuStyle.create(this);
		final ColorStyles colorStyles = getColorStyles();
		
		final ButtonStateStyle selectedStyle = menuStyle.getSelectedMenuItemStyle();
		selectedStyle.setBorder(null);
		
		menuStyle.setFontStyle(getFontTheme().getBoldSmallerFontStyle());
		menuStyle.getUnselectedMenuItemStyle().setTextColor(colorStyles.getSubtleLightTextColor());
		return menuStyle;
	}
	
	@Override
	protected ButtonStyle createSwitchButtonStyle() {
		return ButtonStyle.create("Switch", this);
	}
	
	@Override
	protected CheckboxStyle createCheckboxStyle() {
		// Light text here, while the bright-context variant below differs only by using dark text.
		return CheckboxStyle.create("", this, getColorStyles().getLightTextColor());
	}
	
	@Override
	protected CheckboxStyle createCheckboxInBrightContextStyle() {
		return CheckboxStyle.create("", this, getColorStyles().getDarkTextColor());
	}
	
	@Override
	protected RadioButtonStyle createRadioButtonStyle() {
		return RadioButtonStyle.create("", this, getColorStyles().getLightTextColor());
	}
	
	@Override
	protected PushToggleIndicatorButtonStyle createPushToggleIndicatorButtonStyle() {
		return PushToggleIndicatorButtonStyle.create("", this);
	}
	
	@Override
	protected IconToggleButtonStyle createIconToggleButtonStyle() {
		return IconToggleButtonStyle.create("", this);
	}
	
	@Override
	protected ButtonStyle createColorButtonStyle() {
		return ButtonStyle.create("color", this);
	}
	
	@Override
	protected ToolbarStyle createToolbarStyle() {
		return ToolbarStyle.createToolbarStyle(this);
	}
	
	@Override
	protected ScrollbarStyle createClassicScrollbarStyle() {
		return ScrollbarStyle.create(this);
	}
	
	@Override
	protected ScrollbarStyle createModernScrollbarStyle() {
		// The border and inactive color are set for all states before the mouseover state is
		// replaced, so the clone inherits both. Cloning, rather than sharing the normal state,
		// lets only the mouseover background change to the active color without altering the
		// normal state.
		final ScrollbarStyle scrollbarStyle = ScrollbarStyle.create(this);
		final ButtonStyle handleStyle = scrollbarStyle.getHandleStyle();
		handleStyle.setBorderInAllStates(getBorderTheme().getRectangularBorder());
		
		handleStyle.setBackgroundColorInAllStates(getColorStyles().getModernScrollbarHandleInactiveColor());
		
		//make a different mouse over style
		handleStyle.setMouseoverState(handleStyle.getNormalState().clone());
		handleStyle.getMouseoverState().setBackgroundColor(getColorStyles().getModernScrollbarHandleActiveColor());
		return scrollbarStyle;
	}
	
	@Override
	protected ScrollbarStyle createModernDarkScrollbarStyle() {
		// Same steps as the modern scrollbar style, but with the dark inactive and active handle
		// colors.
		final ScrollbarStyle scrollbarStyle = ScrollbarStyle.create(this);
		final ButtonStyle handleStyle = scrollbarStyle.getHandleStyle();
		handleStyle.setBorderInAllStates(getBorderTheme().getRectangularBorder());
		
		handleStyle.setBackgroundColorInAllStates(getColorStyles().getModernDarkScrollbarHandleInactiveColor());
		
		//make a different mouse over style
		handleStyle.setMouseoverState(handleStyle.getNormalState().clone());
		handleStyle.getMouseoverState().setBackgroundColor(getColorStyles().getModernDarkScrollbarHandleActiveColor());
		return scrollbarStyle;
	}
	
	@Override
	protected KnobStyles createKnobStyles() {
		return KnobStyles.create(this);
	}
	
	@Override
	protected KnobSizeStyles createKnobSizeStyles() {
		return KnobSizeStyles.create(this);
	}
	
	@Override
	protected LedStyle createLedStyle() {
		return LedStyle.create(this);
	}
	
	@Override
	protected MeterStyle createMeterStyle() {
		return MeterStyle.create(this);
	}
	
	@Override
	protected SliderStyle createSliderStyle() {
		return SliderStyle.create(this);
	}
	
	@Override
	protected TextFieldStyles createTextFieldStyles() {
		return TextFieldStyles.create(this);
	}
	
	@Override
	protected TagEntryStyles createTagEntryStyles() {
		return TagEntryStyles.create(this);
	}
	
	@Override
	protected TextEditorStyles createTextEditorStyles() {
		return TextEditorStyles.create(this);
	}
	
	@Override
	protected TextInputStyle createConsoleInputStyle() {
		
		TextInputStyle textInputStyle = TextInputStyle.create("Console", this);
		
		// Console input differs from a default text input only by its transparent border.
		textInputStyle.setBorder(getBorderTheme().getTransparentBorder());
		
		return textInputStyle;
	}
	
	@Override
	protected NumberFieldStyles createNumberFieldStyles() {
		return NumberFieldStyles.create(this);
	}
	
	@Override
	protected PopupChooserStyles createPopupChooserStyles() {
		return PopupChooserStyles.create(this);
	}
	
	@Override
	protected InlineChooserStyles createInlineChooserStyles() {
		return InlineChooserStyles.create(this);
	}
	
	@Override
	protected ButtonGroupChooserStyles createButtonGroupChooserStyles() {
		return ButtonGroupChooserStyles.create(this);
	}
	
	@Override
	protected TabSelectorStyle createTabSelectorStyle() {
		return TabSelectorStyle.create(this);
	}
	
	@Override
	protected TabSelectorStyle createUnderlineTabSelectorStyle() {
		// Both backgrounds are transparent, selected text uses the on color, side margins are 3
		// and the close button gap is 0. Only this variant turns the underline on.
		final TabSelectorStyle style = TabSelectorStyle.create(this);
		final ColorStyles colorStyles = getColorStyles();
		
		style.setBackgroundColor(colorStyles.getTransparentColor());
		style.setSelectedBackgroundColor(colorStyles.getTransparentColor());
		style.setTextColor(colorStyles.getMediumLightTextColor());
		style.setSelectedTextColor(colorStyles.getOnColor());
		
		style.setLeftMargin(3);
		style.setRightMargin(3);
		style.setCloseButtonGap(0);
		style.setDrawUnderline(true);
		return style;
	}
	
	@Override
	protected TabSelectorStyle createWithinPanelTabSelectorStyle() {
		// Like the underline style, except the selected tab gets the pressed view button
		// background and the underline flag is left unset.
		final TabSelectorStyle style = TabSelectorStyle.create(this);
		final ColorStyles colorStyles = getColorStyles();
		
		style.setBackgroundColor(colorStyles.getTransparentColor());
		style.setSelectedBackgroundColor(colorStyles.getPressedViewButtonBackgroundColor());
		style.setTextColor(colorStyles.getMediumLightTextColor());
		style.setSelectedTextColor(colorStyles.getOnColor());
		
		style.setLeftMargin(3);
		style.setRightMargin(3);
		style.setCloseButtonGap(0);
		return style;
	}
	
	@Override
	protected TabSelectorStyle createPreferencesTabSelectorStyle() {
		// All four margins and the close gap are zeroed, and icons are drawn at twice their scale.
		// Selection is shown only by switching from subtle light to light text.
		final TabSelectorStyle style = TabSelectorStyle.create(this);
		style.setBackgroundColor(getColorStyles().getTransparentColor());
		style.setSelectedBackgroundColor(getColorStyles().getTransparentColor());
		style.setTextColor(getColorStyles().getSubtleLightTextColor());
		style.setSelectedTextColor(getColorStyles().getLightTextColor());
		style.setTopMargin(0);
		style.setLeftMargin(0);
		style.setRightMargin(0);
		style.setBottomMargin(0);
		style.setCloseButtonGap(0);
		style.setIconScale(2.0);
		return style;
	}
	
	@Override
	protected TabSelectorStyle createPopupInsertTabSelectorStyle() {
		// Only the selected background is changed, to the popup insert inner stroke color;
		// everything else keeps the defaults of TabSelectorStyle.create.
		final TabSelectorStyle style = TabSelectorStyle.create(this);
		
		final ColorStyle selectedBackgroundColor = getColorStyles().getPopupInsertInnerStrokeColor();
		style.setSelectedBackgroundColor(selectedBackgroundColor);
		
		return style;
	}
	
	@Override
	protected ColorStyles createColorStyles() {
		// The text editor's color styles are added to the same ColorStyles object, so they can be
		// looked up by name like the built-in ones.
		final ColorStyles colorStyles = ColorStyles.create();
		
		TextEditorStyles.addColorStyles(colorStyles);
		return colorStyles;
	}
	
	@Override
	protected FontTheme createFontTheme() {
		return FontTheme.create();
	}
	
	@Override
	protected FoldButtonStyle createFoldButtonStyle() {
		return FoldButtonStyle.createFoldButtonStyle(this);
	}
	
	@Override
	protected ActivityIndicatorStyle createActivityIndicatorStyle() {
		return ActivityIndicatorStyle.create(this);
	}
	
	@Override
	protected ActivityIndicatorStyle createBigActivityIndicatorStyle() {
		final ActivityIndicatorStyle activityIndicatorStyle = ActivityIndicatorStyle.create(this);
		// The big indicator differs from the default only in its size of 25.
		activityIndicatorStyle.setSize(25);
		return activityIndicatorStyle;
	}
	
	@Override
	protected BackgroundTasksIndicatorStyle createBackgroundTasksIndicatorStyle() {
		return BackgroundTasksIndicatorStyle.create(this);
	}
	
	@Override
	protected BackgroundTaskListStyle createBackgroundTaskListStyle() {
		return BackgroundTaskListStyle.create(this);
	}
	
	@Override
	protected BackgroundTaskStyle createBackgroundTaskStyle() {
		return BackgroundTaskStyle.create(this);
	}
	
	@Override
	protected PopupColorChooserButtonStyle createPopupColorChooserStyle() {
		return PopupColorChooserButtonStyle.create(this);
	}
	
	@Override
	protected ShortcutMappingsEditorStyle createShortcutMappingsEditorStyle() {
		return ShortcutMappingsEditorStyle.create(this);
	}
	
	//---------------------------------------------------------------------------
	// > Drawing some status indicators
	//---------------------------------------------------------------------------
	
	public void paintDropOntoIndicator(final Widget widget,
			GraphicsOutput g, LongRectangle rectangle, Color optionalColor) {
		// A non-null optionalColor takes precedence. Otherwise the DROP_INDICATOR style is
		// resolved for this widget, so its color can depend on the widget.
		Color c = optionalColor;
		if (optionalColor == null) {
			final ColorStyle colorStyle = getColorStyles().getStyleWithName(ColorStyles.DROP_INDICATOR);
			c = colorStyle.getColor(widget);
		}
		g.setColor(c);
		g.setLineWidth(2.0);
		
		// The path is inset by 1 on every side, half the line width, and the width and height
		// shrink by 2. For x=10, y=20, w=100, h=40 the path is drawn at 11,21 with size 98x38.
		g.rectangle(rectangle.getDoubleX() + 1.0, rectangle.getDoubleY() + 1.0, 
				rectangle.getWidth() - 2L, rectangle.getHeight() - 2L);
			
		g.stroke();
	}
		
	public void paintRoundedDropOntoIndicator(final Widget widget, 
			GraphicsOutput g, LongRectangle rectangle, double radius, Color optionalColor) {
		Color c = optionalColor;
		if (optionalColor == null) {
			final ColorStyle colorStyle = getColorStyles().getStyleWithName(ColorStyles.DROP_INDICATOR);
			c = colorStyle.getColor(widget);
		}
		g.setColor(c);
		g.setLineWidth(2.0);
		
		// Same inset as the square indicator. The radius is given in DIPs, scaled to pixels and
		// reduced by 1 for the inset: radius 4 at 2 pixels per DIP gives 7.
		g.roundedRectangle(rectangle.getDoubleX() + 1.0, rectangle.getDoubleY() + 1.0, 
				rectangle.getWidth() - 2L, rectangle.getHeight() - 2L, 
				radius * g.getPixelsPerDIP() - 1.0);
			
		g.stroke();
	}
	
	public void paintInsertionPointIndicator(final Widget widget,
			GraphicsOutput g, Orientation orientation, long oppositePos, 
			long startPos, long endPos, Color optinalColor) {

		// A vertical orientation draws a horizontal line, with oppositePos used as its y.
		// Otherwise a vertical line is drawn, with oppositePos used as its x, and startPos and
		// endPos bound the line along it.
		if (orientation.isVertical()) {
			paintHorizInsertionPointIndicator(widget, g, oppositePos, startPos, endPos, optinalColor);
		} else {
			paintVertInsertionPointIndicator(widget, g, oppositePos, startPos, endPos, optinalColor);
		}
	}
	
	public void paintHorizInsertionPointIndicator(final Widget widget,
			GraphicsOutput g, long y, long startX, long endX, Color optinalColor) {
		Color c = optinalColor;
		if (optinalColor == null) {
			final ColorStyle colorStyle = getColorStyles().getStyleWithName(ColorStyles.DROP_INDICATOR);
			c = colorStyle.getColor(widget);
		}
		g.setColor(c);
		g.setLineWidth(2.0);
		
		// The line sits 1 below y, half the line width. For y=50 it runs from (startX,51) to
		// (endX,51).
		g.moveTo(startX, y + 1L);
		g.lineTo(endX, y + 1L);
			
		g.stroke();
	}
	
	public void paintVertInsertionPointIndicator(final Widget widget,
			GraphicsOutput g, long x, long startY, long endY, Color optinalColor) {
		
		Color c = optinalColor;
		if (optinalColor == null) {
			final ColorStyle colorStyle = getColorStyles().getStyleWithName(ColorStyles.DROP_INDICATOR);
			c = colorStyle.getColor(widget);
		}
		g.setColor(c);
		g.setLineWidth(2.0);
		
		// The line sits 1 to the right of x. For x=30 it runs from (31,startY) to (31,endY).
		g.moveTo(x + 1L, startY);
		g.lineTo(x + 1L, endY);
			
		g.stroke();
	}
	
}

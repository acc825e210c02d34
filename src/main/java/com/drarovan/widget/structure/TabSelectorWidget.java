/*
 * A tab-bar entry that wraps a caller-supplied selector widget and a close button in a horizontal
 * box, and makes a bordered cell holding that box its only child. Selection, closeable and style
 * changes reach it through the base-class hooks and re-apply text color, background and
 * close-button visibility. Clicks and touch taps on an unselected entry, and drag-hovers on any
 * entry, select it through the nearest TabBarWidget ancestor. Closing finds the matching Tab by
 * this entry's position in that tab bar's selector list. When no style is set, the theme's tab
 * selector style is used.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.TouchTappable;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.dnd.DragAndHoverLocation;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.structure.iface.ITabSelectorWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TabSelectorStyle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * A tab-selector in a tab bar, wrapping a selector widget and an optional close button.
 * 
 * @see TabSelectorWidgetBase for details.
 */
public class TabSelectorWidget extends TabSelectorWidgetBase implements ITabSelectorWidget, DragAndHoverLocation {
	/**
	 * Creates and initializes an {@link TabSelectorWidget} object.
	 * 
	 * @return A new {@link TabSelectorWidget} object.
	 */
	public static TabSelectorWidget create(final Widget selector) {
		TabSelectorWidget object = new TabSelectorWidget();
		// Init must run before afterConstruction so the child tree and fields already exist when
		// construction completes.
		object.initTabSelectorWidget(selector);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	/**
	 * The order matters: configureFromStyle runs last because it dereferences both mContentWrapper
	 * and mCloseButton, which are only assigned here.
	 */
	protected final void initTabSelectorWidget(final Widget selector) {
		// Call parent widget's init-Function.
		initCellWidget();

		// Call appropriate init-function of parent tools-class.
		initTabSelectorWidgetProperties();

		final BoxWidget box = BoxWidget.createHorizontal();
		box.addChildWidget(selector);

		// The box takes the selector's own alignment, so the selector decides where the
		// selector-plus-button group sits inside the cell.
		box.setHorizAlignment(selector.getHorizAlignment());
		box.setVertAlignment(selector.getVertAlignment());

		mContentWrapper = BorderedCellWidget.create();
		mContentWrapper.setChildWidget(box);

		mCloseButton = createCloseButton();
		mCloseButton.setVertAlignment(0.5F);
		mCloseButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
		mCloseButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
		mCloseButton.setClickedRunnable(getCloseTabOperation());
		// mCloseable starts false in the base class, so the button starts hidden until
		// setCloseable(true) triggers closeableChanged.
		mCloseButton.setIsVisible(mCloseable);
		box.addChildWidget(mCloseButton);

		setChildWidget(mContentWrapper);

		configureFromStyle(getStyle());
	}
	
	protected TabSelectorWidget() {
	}

	@Override
	public Widget getWidget() {
		return this;
	}

	@Override
	public DragAndHoverLocation getDragAndHoverLocation(final double x, final double y, final ClipboardContents dragData) {
		return this;
	}

	@Override
	public int getDragAndHoverDelay() {
		return -1;
	}

	@Override
	public void dragAndHovered(final double x, final double y) {
		// Hovering a drag over a tab selects it, whether or not it is already selected.
		selectTab();
	}

	public void selectTab() {
		// Requires this selector to sit under a TabBarWidget; the tab bar owns which selector is
		// selected.
		getAncestorWidgetOfType(TabBarWidget.class).setSelectedTabSelector(this);
	}

	@Override
	protected void isSelectedChanged(final boolean oldValue) {
		super.isSelectedChanged(oldValue);
		// Re-applies the style so the text color and background switch between the selected and
		// normal variants.
		configureFromStyle(getStyle());
	}

	protected void updateBackgroundColor(final TabSelectorStyle style) {
		getContentWrapper().setBackgroundColor(mIsSelected ? style.getSelectedBackgroundColor() : style.getBackgroundColor());
	}

	@Override
	protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers, int priorClickCount) {
		// An already selected tab offers no mouse interaction, so clicking it does nothing here.
		if (isSelected()) {
			return null;
		}

		return new TabSelectorHandler();
	}

	private class TabSelectorHandler extends MouseInteraction implements TouchTappable {
		protected TabSelectorHandler() {
		}

		@Override
		public String getClickDescription(final double x, final double y, final Modifiers modifiers) {
			final String tooltipText = TabSelectorWidget.this.getTooltipText();
			// A non-empty tooltip wins; an empty one falls back to the generic localized "select
			// tab" description.
			if (!tooltipText.isEmpty()) {
				return tooltipText;
			}
			return GUIApplication.i18n("mouse.select_tab.desc");
		}

		@Override
		public boolean shouldUpdateFocus() {
			return true;
		}

		@Override
		public void mouseButtonPressed(MouseButtonPressedEvent event) {
			TabSelectorWidget.this.selectTab();
		}

		@Override
		public void touchTapped(PointerReleasedEvent touchReleasedEvent) {
			TabSelectorWidget.this.selectTab();
		}
	}

	public Tab getTab() {
		TabBarWidget tabBar = getAncestorWidgetOfType(TabBarWidget.class);
		// Relies on the tab bar keeping mTabSelectors in the same order as the tabs in its content
		// area, so the position here also indexes the Tab.
		final int index = tabBar.mTabSelectors.indexOf(this);
		return tabBar.mTabContentArea.getTabAt(index);
	}

	@Override
	public void closeTab() {
		getTab().requestClose();
	}

	@Override
	protected void closeableChanged(boolean oldValue) {
		super.closeableChanged(oldValue);
		mCloseButton.setIsVisible(mCloseable);
	}

	@SuppressWarnings("static-method")
	protected PushButtonWidget createCloseButton() {
		PushButtonWidget button = PushButtonWidget.create();
		button.setIconName("close.svg");
		return button;
	}

	@Override
	public TabSelectorStyle getStyle() {
		// A null mStyle means "follow the theme", so a theme change takes effect without a style
		// being set on this widget.
		return mStyle == null ? getWidgetTheme().getTabSelectorStyle() : mStyle;
	}

	@Override
	protected void styleChanged(final TabSelectorStyle oldValue) {
		super.styleChanged(oldValue);
		configureFromStyle(getStyle());
	}

	protected void configureFromStyle(final TabSelectorStyle style) {
		// Recolors every text, text-input and icon widget inside the wrapper, including the
		// caller's selector content.
		updateTextColor(mContentWrapper, isSelected() ? style.getSelectedTextColor() : style.getTextColor());

		mCloseButton.setStyle(style.getCloseButtonStyle());
		updateBackgroundColor(style);
	}

	public void setAdditionalConnectingBottomMargin(final int additionalConnectingBottomMargin) {
		mContentWrapper.setBottomMargin(additionalConnectingBottomMargin);
	}

	private static void updateTextColor(final Widget widget, final ColorStyle textColor) {
		// Leaf types get the color directly and their children are not visited; any other widget
		// is only a container, and the method recurses into each of its children.
		if (widget instanceof TextLabelWidget) {
			((TextLabelWidget) widget).setTextColorStyle(textColor);
		} else if (widget instanceof MultiLineTextInputWidget) {
			((MultiLineTextInputWidget) widget).setTextColorStyle(textColor);
		} else if (widget instanceof IconWidget) {
			((IconWidget) widget).setIconColorStyle(textColor);
		} else {
			for (final Widget child : widget.getChildWidgets()) {
				updateTextColor(child, textColor);
			}
		}
	}

	@Override
	protected boolean wantsToPaintForeground() {
		// Foreground painting is only requested when the style asks for an underline;
		// paintForeground then draws it only while selected.
		return getStyle().getDrawUnderline();
	}

	@Override
	protected void paintForeground(final GraphicsOutput g) {
		super.paintForeground(g);

		if (getStyle().getDrawUnderline() && isSelected()) {
			g.setColor(getStyle().getSelectedTextColor().getColor(this));
			// The bar is 2 device-independent pixels thick; at a scale where that maps to 4
			// pixels, it spans y = height-4 to height across the full width, flush with the bottom
			// edge.
			final long w = g.dipToPixel(2L);
			g.rectangle(0L, getHeight() - w, getWidth(), w);
			g.fill();
		}
	}

	public BorderedCellWidget getContentWrapper() {
		return mContentWrapper;
	}

	/**
	 * The only child of this cell; background color, bottom margin and text colors are applied to
	 * it rather than to this widget.
	 */
	private BorderedCellWidget mContentWrapper;
	private PushButtonWidget mCloseButton;
}

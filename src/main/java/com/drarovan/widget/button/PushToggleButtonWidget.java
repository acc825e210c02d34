/*
 * Makes a push-style toggle button that is drawn and sized from a PushToggleButtonStyle. That
 * style holds a PushButtonStyle for the selected state and another for the unselected state. The
 * factories follow one order: construct, init, afterConstruction, then an invariant check when
 * assertions are on. The other create variants build on the default one and then bind, label or
 * localize the result. Painting, shape and opacity follow the current state style's border and
 * background. Selection and mixed-selection changes reconfigure the widget or repaint it so the
 * picture stays current.
 */
package com.drarovan.widget.button;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.graphics.ShapeType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.button.iface.IPushToggleButtonWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.PushToggleButtonStyle;
import com.drarovan.widget.theme.ToggleButtonStyle;

public class PushToggleButtonWidget extends PushToggleButtonWidgetBase implements IPushToggleButtonWidget {

	/**
	 * Init must finish before afterConstruction, and the invariant is checked only after both
	 * steps.
	 */
	public static PushToggleButtonWidget create(Widget contentWidget, ButtonContentConfigurer contentConfigurer) {
		final PushToggleButtonWidget object = new PushToggleButtonWidget();
		object.initPushToggleButtonWidget(contentWidget, contentConfigurer);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}
	
	public static PushToggleButtonWidget create() {
		return create(createDefaultContentWidget(), DEFAULT_CONTENT_CONFIGURER);
	}	
	
	/**
	 * Binds the isSelected attribute to the given value through automateProperty, so selection
	 * follows that value.
	 */
	public static PushToggleButtonWidget create(BooleanValue value) {
		final PushToggleButtonWidget widget = create();
		widget.automateProperty(widget.getIsSelectedAttribute(), value);
		return widget;
	}
	
	public static PushToggleButtonWidget create(String label) {
		final PushToggleButtonWidget buttonWidget = create();
		buttonWidget.setText(label);
		return buttonWidget;
	}
	
	public static PushToggleButtonWidget createLocalized(String key) {
		final PushToggleButtonWidget buttonWidget = create();
		buttonWidget.localizeWithKey(key);
		return buttonWidget;
	}
	
	/**
	 * Builds the bound button first, then localizes it using the same value.
	 */
	public static PushToggleButtonWidget createLocalized(BooleanValue value) {
		final PushToggleButtonWidget buttonWidget = create(value);
		buttonWidget.localize(value);
		return buttonWidget;
	}
	
	
	protected final void initPushToggleButtonWidget(Widget contentWidget, ButtonContentConfigurer contentConfigurer) {
		initToggleButtonWidget(contentWidget, contentConfigurer);
		initPushToggleButtonWidgetProperties();
	}

	protected final void initPushToggleButtonWidget() {
		initPushToggleButtonWidget(createDefaultContentWidget(), DEFAULT_CONTENT_CONFIGURER);
	}
	
	protected PushToggleButtonWidget() {
	}
	
	/**
	 * Looks up the style named "Default" in the theme's push toggle button styles.
	 */
	public PushToggleButtonStyle getDefaultStyle() {
		return getWidgetTheme().getPushToggleButtonStyles().getStyleWithName("Default");
	};
	
	protected void isSelectedChanged(boolean oldValue) {
		super.isSelectedChanged(oldValue);
		repaint();
	}
	
	/**
	 * A mixed selection uses the selected state's style, the same as a full selection.
	 */
	public PushButtonStyle getButtonStyle() {
		if (isSelected() || isSelectionMixed()) {
			return getStyle().getSelectedState();
		} else {
			return getStyle().getUnselectedState();
		}
	}
	
	public void setStyle(String styleName) {
		setStyle(getWidgetTheme().getPushToggleButtonStyles().getStyleWithName(styleName));
	}
	
	/**
	 * Reconfigures the widget after every style change, so the visuals match the new style's
	 * settings.
	 */
	@Override
	protected void doSetStyle(ToggleButtonStyle value) {
		super.doSetStyle(value);
		configureFromStyle();
	}
	
	public LongSize calculateMaximumSize() {
		return LongSize.max();
	}
	
	/**
	 * Takes the largest border minimum over the normal, mouseover and pressed states of both the
	 * unselected and selected styles. For example, border minimum widths of 10 and 14 give a width
	 * of 14, so the button never shrinks below any of its states.
	 */
	public LongSize calculateMinimumSize() {
		final PushToggleButtonStyle style = getStyle();
		final LongSize minSize = new LongSize();
		increaseMinSize(style.getUnselectedState(), minSize);
		increaseMinSize(style.getSelectedState(), minSize);
		return minSize;
	}
	
	private void increaseMinSize(PushButtonStyle style, LongSize minSize) {
		increaseMinSize(style.getNormalState(), minSize);
		// Mouseover is optional in a style and is skipped when absent, while normal and pressed
		// are used without a null check.
		if (style.getMouseoverState() != null) {
			increaseMinSize(style.getMouseoverState(), minSize);
		}
		increaseMinSize(style.getPressedState(), minSize);
	}
	
	/**
	 * A state with no border leaves minSize unchanged; otherwise the minimum is measured at the
	 * layout scaling factor taken from the ancestors.
	 */
	private void increaseMinSize(ButtonStateStyle state, LongSize minSize) {
		final BorderStyle borderStyle = state.getBorder();
		if (borderStyle != null) {
			final Border border = borderStyle.getBorder();
			final int scalingFactor = getLayoutScalingFactorFromAncestors();
			minSize.setWidth(Math.max(border.getMinimumWidth(scalingFactor), minSize.getWidth()));
			minSize.setHeight(Math.max(border.getMinimumHeight(scalingFactor), minSize.getHeight()));
		}
	}

	/**
	 * Width is the content's preferred width plus the left and right margins in pixels, rounded up
	 * and raised to the minimum width. For example, 80 + 8 + 8 = 96, and a minimum of 100 gives
	 * 100. Height is the style's preferred height, also raised to its minimum.
	 */
	public LongSize calculatePreferredSize() {
		final PushButtonStyle style = getButtonStyle();
		long width = (long) Math.ceil(getContentWidget().getPreferredWidth() + dipToPixel(style.getLeftMargin())
		        + dipToPixel(style.getRightMargin()));
		width = Math.max(getMinimumWidth(), width);
		long height = dipToPixel(style.getPreferredHeight());
		height = Math.max(getMinimumHeight(), height);
		return new LongSize(width, height);
	}
	
	protected void layoutChildren() {
		final Widget contentWidget = getContentWidget();
		// Always lays out with the unselected state's margins, so margins set only in the selected
		// style don't move the content.
		final PushButtonStyle buttonStyle = getStyle().getUnselectedState();
		WidgetLayoutUtilities.layout(contentWidget, dipToPixel(buttonStyle.getLeftMargin()),
		        dipToPixel(buttonStyle.getRightMargin()), 0, 0);
	}
	
	private Border getCurrentBorder() {
		final BorderStyle border = getCurrentStateStyle().getBorder();
		return border != null ? border.getBorder() : null;
	}
	
	/**
	 * Takes the shape of the current state's border, and falls back to the inherited shape when
	 * that state has no border.
	 */
	public ShapeType getWidgetShape() {
		final Border border = getCurrentBorder();
		if (border != null) {
			return border.getShapeType();
		}
		return super.getWidgetShape();
	}
	
	@Override
	protected void paintWidget(GraphicsOutput g) {
		final ButtonStateStyle stateStyle = getCurrentStateStyle();
		stateStyle.paintButtonShape(g, this, 0, 0, getWidth(), getHeight(), getHardCorners());
		// While flashing, a translucent white fill is drawn over the button shape.
		if (mIsFlashing) {
			getWidgetShape().fill(g, Color.WHITE.alphaBlend(0.2f), 0, 0, getWidth(), getHeight(), getHardCorners());
			g.fill();
		}
		
		if (isSelectionMixed()) {
			paintMixedSelectionOverlay(g);
		}
	}
	
	/**
	 * Draws the overlay inset by one dip on each side, in a colour derived from the current
	 * background, with a stroke parameter of four dips.
	 */
	protected void paintMixedSelectionOverlay(GraphicsOutput g) {
		final Color c = getCurrentStateStyle().getBackgroundColor().getColor(this).transform(0, -0.2f, -0.3f);
		final long lw = g.dipToPixel(1);
		GraphicsUtilities.paintVerbotenOverlay(g, lw, lw, lw, getWidth() - 2 * lw, getHeight() - 2 * lw, c,
		        Color.TRANSPARENT, (int) g.dipToPixel(4));
	}

	protected void isSelectionMixedChanged(boolean oldValue) {
		super.isSelectionMixedChanged(oldValue);
		configureFromButtonStateStyle(getCurrentStateStyle());
		repaint();
	}
	
	/**
	 * Opaque when the parent says so, or when the background colour is opaque and the border is
	 * either absent or rectangular. A shaped border can leave corners unpainted, so it reports the
	 * widget as not opaque.
	 */
	public boolean isOpaque() {
		if (super.isOpaque()) {
			return true;
		}
		final ButtonStateStyle stateStyle = getCurrentStateStyle();
		if (!stateStyle.getBackgroundColor().getColor(this).isOpaque()) {
			return false;
		}
		final BorderStyle styleBorder = stateStyle.getBorder();
		if (styleBorder == null) {
			return true;
		}
		final Border border = styleBorder.getBorder();
		return border.hasRectangularShape();
		
	}

}

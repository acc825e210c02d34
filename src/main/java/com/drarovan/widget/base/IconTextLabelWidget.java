/*
 * Label that draws truncating text plus an optional icon child placed left, right, above or below
 * it. Change hooks push icon settings to the child and invalidate layout or repaint.
 * calculatePreferredSize adds the icon to the text's size, then layoutChildren places the icon and
 * updateTextOffset shifts the text past it. An empty icon name hides the icon, and the sizing
 * steps check that visibility.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.values.StringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IIconTextLabelWidget;
import com.drarovan.widget.theme.ColorStyle;

public class IconTextLabelWidget extends IconTextLabelWidgetBase implements IIconTextLabelWidget {

	public static IconTextLabelWidget create() {
		IconTextLabelWidget object = new IconTextLabelWidget();
		object.initIconTextLabelWidget();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	public static IconTextLabelWidget create(final String text, final String iconName) {
		IconTextLabelWidget widget = IconTextLabelWidget.create();
		widget.setText(text);
		widget.setIconName(iconName);
		return widget;
	}

	/**
	 * Unlike the String overload, the text goes through automate on its attribute instead of
	 * setText.
	 */
	public static IconTextLabelWidget create(final StringValue text, final String iconName) {
		IconTextLabelWidget widget = IconTextLabelWidget.create();
		automate(widget.getTextAttribute(), text);
		widget.setIconName(iconName);
		return widget;
	}

	public static IconTextLabelWidget create(final StringValue text, final StringValue iconName) {
		IconTextLabelWidget widget = IconTextLabelWidget.create();
		automate(widget.getTextAttribute(), text);
		automate(widget.getIconNameAttribute(), iconName);
		return widget;
	}

	private IconWidget mIconWidget;

	protected IconTextLabelWidget() {
	}

	protected final void initIconTextLabelWidget() {
		super.initTruncatingTextLabelWidget();
		initIconTextLabelWidgetProperties();

		mIconWidget = IconWidget.create();
		addChildWidget(mIconWidget);
	}

	/**
	 * Visibility follows the name, so an empty name hides the icon; layout is invalidated because
	 * preferred size and text offset depend on that visibility.
	 */
	@Override
	protected void iconNameChanged(final String oldValue) {
		super.iconNameChanged(oldValue);
		mIconWidget.setIconName(mIconName);
		mIconWidget.setIsVisible(!mIconName.isEmpty());
		invalidateLayout();
		repaint();
	}

	@Override
	protected void iconPositionChanged(final RelativePosition oldValue) {
		super.iconPositionChanged(oldValue);
		invalidateLayout();
		repaint();
	}

	@Override
	protected void iconColorChanged(final ColorStyle oldValue) {
		super.iconColorChanged(oldValue);
		mIconWidget.setIconColorStyle(mIconColor);
		repaint();
	}

	@Override
	protected void iconFrameColorChanged(final ColorStyle oldValue) {
		super.iconFrameColorChanged(oldValue);
		mIconWidget.setIconFrameColorStyle(mIconFrameColor);
		repaint();
	}

	@Override
	protected void gapChanged(final int oldValue) {
		super.gapChanged(oldValue);
		invalidateLayout();
		repaint();
	}

	@Override
	protected LongSize calculatePreferredSize() {
		// The size from super covers the text alone and is adjusted in place. With text 100x20,
		// icon 16x16 and a gap of 6 pixels, LEFT or RIGHT gives 122x20 and ABOVE or BELOW gives
		// 100x42; with empty text, LEFT gives width 16 and ABOVE adds no gap.
		final LongSize size = super.calculatePreferredSize();
		if (mIconWidget.isVisible()) {
			if (mIconPosition == RelativePosition.LEFT || mIconPosition == RelativePosition.RIGHT) {
				final long preferredIconWidth = mIconWidget.getPreferredWidth();
				if (!mText.isEmpty()) {
					// The gap counts only when the icon has width; the max keeps the width at
					// least 1.
					size.setWidth(Math.max(1, size.getWidth() + preferredIconWidth
							+ (preferredIconWidth > 0 ? dipToPixel(mGap) : 0)));
				} else {
					size.setWidth(Math.max(1, preferredIconWidth));
				}
				size.setHeight(Math.max(size.getHeight(), mIconWidget.getPreferredHeight()));
			} else {
				size.setWidth(Math.max(size.getWidth(), mIconWidget.getPreferredWidth()));
				size.setHeight(size.getHeight() + mIconWidget.getPreferredHeight());
				if (!mText.isEmpty()) {
					size.setHeight(size.getHeight() + dipToPixel(mGap));
				}
			}
		}
		return size;
	}

	@Override
	protected void layoutChildren() {
		// The icon is given its preferred size, and alignment spreads the free space: width 200,
		// icon 16 and alignment 0.5 give x = round(184 * 0.5) = 92.
		if (mIconWidget.isVisible()) {
			mIconWidget.setSize(mIconWidget.getPreferredSize());
			long iconX = 0;
			long iconY = 0;
			if (mIconPosition == RelativePosition.ABOVE || mIconPosition == RelativePosition.BELOW) {
				iconX = Math.round((getWidth() - mIconWidget.getWidth()) * mIconAlignment);
				if (mIconPosition == RelativePosition.ABOVE) {
					iconY = 0;
				} else {
					iconY = getHeight() - mIconWidget.getHeight();
				}
			} else {
				if (mIconPosition == RelativePosition.LEFT) {
					iconX = 0;
				} else {
					iconX = getWidth() - mIconWidget.getWidth();
				}
				iconY = Math.round((getHeight() - mIconWidget.getHeight()) * mIconAlignment);
			}
			mIconWidget.setPosition(iconX, iconY);
		}
		// Runs after the icon is sized, since the offsets read its width and height.
		updateTextOffset();
	}

	/**
	 * Centres the text vertically: height 40 and text height 20 give 10; taller text clamps to 0.
	 */
	protected float calculateTextOffsetTop() {
		final LongSize textPreferredSize = super.calculatePreferredSize();
		return Math.max(0, (getHeight() - textPreferredSize.getHeight()) * 0.5f);
	}

	protected void updateTextOffset() {
		final float oldTextOffsetTop = mTextOffsetTop;
		final float oldTextOffsetLeft = mTextOffsetLeft;
		// Offsets stay zero when there is no icon name or the icon has no width yet. RIGHT and
		// BELOW leave the text at the origin, since the icon sits at the far edge.
		if (!getIconName().isEmpty() && mIconWidget.getWidth() > 0) {
			if (getIconPosition() == RelativePosition.LEFT) {
				mTextOffsetTop = calculateTextOffsetTop();
				mTextOffsetLeft = mIconWidget.getWidth() + dipToPixel(mGap);
			} else if (getIconPosition() == RelativePosition.RIGHT) {
				mTextOffsetTop = calculateTextOffsetTop();
				mTextOffsetLeft = 0;
			} else if (getIconPosition() == RelativePosition.ABOVE) {
				mTextOffsetTop = mIconWidget.getHeight() + dipToPixel(mGap);
				mTextOffsetLeft = 0;
			} else if (getIconPosition() == RelativePosition.BELOW) {
				mTextOffsetLeft = 0;
				mTextOffsetTop = 0;
			}
		} else {
			mTextOffsetTop = 0;
			mTextOffsetLeft = 0;
		}
		// Repaints only when an offset actually changed.
		if (mTextOffsetLeft != oldTextOffsetLeft || mTextOffsetTop != oldTextOffsetTop) {
			repaint();
		}
	}

	/**
	 * Leaves the scale alone when the icon's scale attribute is automated, so a bound value is not
	 * overwritten.
	 */
	public void setIconScaleUnlessAutomated(final double iconScale) {
		if (!mIconWidget.isPropertyAutomated(mIconWidget.getIconScaleAttribute())) {
			mIconWidget.setIconScale(iconScale);
		}
	}

	public IconWidget getIconWidget() {
		return mIconWidget;
	}

}

package com.drarovan.widget.policy;

import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizeHintProvider;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;

/**
 * Gives a length that is a fixed proportion of the widget's current width. Minimum, maximum and
 * preferred lengths are all this one value, so the layout cannot stretch or shrink it. The value
 * is then pinned to the range policy's own minimum and maximum.
 */
public class ProportionOfWidgetWidthPolicy implements ResizePolicy {
	/**
	 * Create a new proportion of widget width resize policy with a given proportion, working on a given widget,
	 * respecting minimum length and maximum length defined by the given range resize policy.
	 *
	 * @param proportion The proportion.
	 * @param widget The widget to work on.
	 * @param rangePolicy The policy to use for the minimum and maximum length.
	 */
	public ProportionOfWidgetWidthPolicy(double proportion, Widget widget, ResizePolicy rangePolicy) {
		assert GuiToolkitCoreProject.nick(proportion >= 0.0);
		assert GuiToolkitCoreProject.nick(rangePolicy != null);
		mProportion = proportion;
		mWidget = widget;
		mRangePolicy = rangePolicy;
	}

	/**
	 * Create a new proportion of widget width resize policy with a given proportion, working on a given widget, taking
	 * minimum length and maximum length from {@link MinimumToMaximumLengthPolicy}.
	 */
	public ProportionOfWidgetWidthPolicy(double proportion, Widget widget) {
		this(proportion, widget, MinimumToMaximumLengthPolicy.getInstance());
	}

	/**
	 * The proportion is stored unchanged.
	 */
	public double getProportion() {
		return mProportion;
	}

	public ResizePolicy getRangePolicy() {
		return mRangePolicy;
	}

	@Override
	public long getMaximumLength(ResizeHintProvider resizeHintProvider) {
		return getLength(resizeHintProvider);
	}

	@Override
	public long getMinimumLength(ResizeHintProvider resizeHintProvider) {
		return getLength(resizeHintProvider);
	}

	@Override
	public long getPreferredLength(ResizeHintProvider resizeHintProvider) {
		return getLength(resizeHintProvider);
	}

	/**
	 * Example: proportion 0.25 and width 203 give 50.75. The cast truncates this to 50, which is
	 * then pinned between the range policy's minimum and maximum. The width is read on every call,
	 * so the result follows the widget as it resizes.
	 */
	private long getLength(ResizeHintProvider resizeHintProvider) {
		long length = (long) (mProportion * mWidget.getWidth());
		return MathUtils.pinToRange(
			length,
			mRangePolicy.getMinimumLength(resizeHintProvider),
			mRangePolicy.getMaximumLength(resizeHintProvider)
		);
	}

	private final double mProportion;
	private final Widget mWidget;
	private final ResizePolicy mRangePolicy;
}

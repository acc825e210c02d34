package com.drarovan.widget.text;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.text.iface.ITextViewportWidget;

/**
 * Used to wrap a text input for scrolling. It is assumed to be placed inside a
 * {@link TextWidget} object. That text widget is used in the {@link #calculateMinimumSize()},
 * {@link #calculatePreferredSize()}, and {@link #calculateMaximumSize()} methods.
 */
public class TextViewportWidget extends TextViewportWidgetBase implements ITextViewportWidget {
	/**
	 * Creates a new text view port widget.
	 * 
	 * @return the newly created text view port widget.
	 */
	public static TextViewportWidget create() {
		final TextViewportWidget object = new TextViewportWidget();
		// The viewport is initialised before afterConstruction runs, the same order as
		// TextFieldWidget.create.
		object.initTextViewportWidget();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected TextViewportWidget() {
	}

	protected final void initTextViewportWidget() {
		super.initViewportWidget();
		initTextViewportWidgetProperties();
	}

	/**
	 * Sizes derive from the char widths, so any change to them invalidates the layout.
	 */
	@Override
	protected void minCharWidthChanged(final int oldValue) {
		super.minCharWidthChanged(oldValue);
		invalidateLayout();
	}

	@Override
	protected void preferredCharWidthChanged(final int oldValue) {
		super.preferredCharWidthChanged(oldValue);
		invalidateLayout();
	}

	@Override
	protected void maxCharWidthChanged(final int oldValue) {
		super.maxCharWidthChanged(oldValue);
		invalidateLayout();
	}

	@Override
	protected LongSize calculateMinimumSize() {
		// The minimum width is never below the inherited minimum, and is widened to fit
		// mMinCharWidth chars.
		final LongSize result = super.calculateMinimumSize();

		final TextInputWidget textInputWidget = getTextWidget().getTextInputWidget();
		result.setWidth(Math.max(textInputWidget.getWidthForChars(mMinCharWidth), result.getWidth()));
		return result;
	}

	@Override
	protected LongSize calculatePreferredSize() {
		final LongSize result = super.calculatePreferredSize();

		final TextInputWidget textInputWidget = getTextWidget().getTextInputWidget();
		// A preferred width of 0 chars means fit the current text. The result is then pinned to
		// the min and max widths; for example, 300 pinned to 100..200 gives 200.
		final long widthForChars = mPreferredCharWidth == 0 ? textInputWidget.getWidthForText(textInputWidget.getCurrentText()) : textInputWidget.getWidthForChars(mPreferredCharWidth);

		final long textExtent = widthForChars;
		result.setWidth(MathUtils.pinToRange(textExtent, getMinimumWidth(), getMaximumWidth()));
		return result;
	}

	@Override
	protected LongSize calculateMaximumSize() {
		final LongSize result = super.calculateMaximumSize();

		final TextInputWidget textInputWidget = getTextWidget().getTextInputWidget();
		// A max width of 0 chars means unbounded. Unlike the minimum, this replaces the inherited
		// width rather than being combined with it.
		final long widthForChars = mMaxCharWidth == 0 ? Long.MAX_VALUE : textInputWidget.getWidthForChars(mMaxCharWidth);
		result.setWidth(widthForChars);
		return result;
	}

	/**
	 * Returns the text widget that encloses this text view port widget.
	 * 
	 * @return the text widget
	 */
	@SuppressWarnings("unchecked")
	public TextWidget getTextWidget() {
		// All three size calculations call this, so the viewport must sit inside a TextWidget
		// before layout.
		return getAncestorWidgetOfType(TextWidget.class);
	}
}

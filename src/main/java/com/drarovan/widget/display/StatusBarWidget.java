/*
 * Status bar that shows one message widget at a time inside an expandable content cell filling the
 * whole bar. Messages are kept on a stack. Adding pushes the new widget and shows it. Removing
 * takes a widget out from any position, then shows the one on top, or nothing once the stack is
 * empty. A positive duration schedules removal through the application timer, and sizes come
 * straight from the content cell.
 */
package com.drarovan.widget.display;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.display.iface.IStatusBarWidget;
import com.drarovan.widget.theme.StatusBarStyle;

import java.util.Stack;

public class StatusBarWidget extends StatusBarWidgetBase implements IStatusBarWidget {
	/**
	 * Runs initStatusBarWidget, then afterConstruction, then asserts the invariant.
	 */
	public static StatusBarWidget create() {
		final StatusBarWidget object = new StatusBarWidget();
		object.initStatusBarWidget();
		object.afterConstruction();
		assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
		
		return object;
	}
	
	protected StatusBarWidget() {
	}
	
	protected final void initStatusBarWidget() {
		super.initWidget();
		initStatusBarWidgetProperties();
		mContentWidget = ExpandableCellWidget.create();
		mContentWidget.setIsHorizExpandable(true);
		mContentWidget.setIsVertExpandable(true);
		addChildWidget(mContentWidget);
	}
	
	@Override
	public void dispose() {
		for(final Widget widget : mStatusMessageWidgets) {
			// The widget currently shown in the content cell is skipped; this loop disposes only
			// the stacked widgets that are not shown.
			if(widget != mContentWidget.getChildWidget()) {
				widget.dispose();
			}
		}
		mStatusMessageWidgets.clear();
		super.dispose();
	}
	
	@Override
	public StatusBarStyle getStyle() {
		// A null mStyle falls back to the theme's status bar style.
		return mStyle == null ? getWidgetTheme().getStatusBarStyle() : mStyle;
	}
	
	@Override
	protected LongSize calculatePreferredSize() {
		return mContentWidget.getPreferredSize();
	}
	
	@Override
	protected LongSize calculateMinimumSize() {
		return mContentWidget.getMinimumSize();
	}
	
	@Override
	protected LongSize calculateMaximumSize() {
		return mContentWidget.getMaximumSize();
	}
	
	@Override
	protected void layoutChildren() {
		mContentWidget.setBounds(0, 0, getWidth(), getHeight());
	}
	
	public void addStatusMessageWidget(final Widget widget, final long duration) {
		assert (GuiToolkitCoreProject.nick(widget != null));
		assert (GuiToolkitCoreProject.nick(!mStatusMessageWidgets.contains(widget)));
		
		mStatusMessageWidgets.push(widget);
		widget.setVertAlignment(0.5f);
		mContentWidget.setChildWidget(widget);
		if(duration > 0) {
			// The membership check is needed because the widget may already have been removed by
			// hand, and removeStatusMessageWidget asserts that it is present.
			GUIApplication.getInstance().scheduleTimerTask(() -> {
				if(mStatusMessageWidgets.contains(widget)) {
					removeStatusMessageWidget(widget);
				}
			}, duration);
		}
	}
	
	public void addStatusMessageWidget(final Widget widget) {
		addStatusMessageWidget(widget, 0);
	}
	
	public Widget addStatusMessageWidget(final String text, final long duration) {
		final Widget messageWidget = createMessageWidget(text);
		addStatusMessageWidget(messageWidget, duration);
		return messageWidget;
	}
	
	public Widget addStatusMessageWidget(final String text) {
		return addStatusMessageWidget(text, 0);
	}
	
	public Widget createMessageWidget(final String text) {
		final TruncatingTextLabelWidget message = TruncatingTextLabelWidget.create(text);
		final StatusBarStyle style = getStyle();
		message.setFontStyle(style.getFontStyle());
		message.setTextColorStyle(style.getTextColor());
		message.setTextTruncationMode(TextTruncationMode.RIGHT);
		message.setVertAlignment(0.5f);
		return message;
	}
	
	public void removeStatusMessageWidget(final Widget widget) {
		assert (GuiToolkitCoreProject.nick(widget != null));
		assert (GuiToolkitCoreProject.nick(mStatusMessageWidgets.contains(widget)));
		// Removes the widget from any position, not only the top. For example, with A, B and C
		// pushed, removing B leaves C shown.
		mStatusMessageWidgets.remove(widget);
		if(mStatusMessageWidgets.isEmpty()) {
			mContentWidget.setChildWidget(null);
		} else {
			mContentWidget.setChildWidget(mStatusMessageWidgets.peek());
		}
		// Disposal comes after the widget has been unlinked from the stack and the content cell.
		widget.dispose();
	}
	
	private final Stack<Widget> mStatusMessageWidgets = new Stack<>();
	private ExpandableCellWidget mContentWidget;
}

/*
 * Lays out an editor as a vertical box, built in afterConstruction, with the toolbar at the top
 * and the content widget below it. Both setters pull the current child out of the box, let the
 * base class settle the new value, then put the result back. For that reason they must not run
 * before afterConstruction creates the box.
 */
package com.drarovan.widget.complex;

import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.iface.IEditor;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.toolbar.ToolbarWidget;

public abstract class Editor extends EditorBase implements IEditor {
	protected Editor() {
	}

	protected final void initEditor() {
		initCellWidget();
		initEditorProperties();
	}

	// Stacks the toolbar above the content widget.
	private BoxWidget mLayoutContainer;

	@Override
	public void afterConstruction() {
		super.afterConstruction();
		mLayoutContainer = BoxWidget.createVertical();
		mLayoutContainer.setGap(1);
		setChildWidget(mLayoutContainer);
	}

	@Override
	protected void doSetToolbar(ToolbarWidget value) {
		if (mToolbar != null) {
			mLayoutContainer.removeChildWidget(mToolbar);
		}
		super.doSetToolbar(value);
		if (mToolbar != null) {
			// Index 0 keeps the toolbar above a content widget added earlier. Re-setting the same
			// toolbar also puts it back at the top.
			mLayoutContainer.addChildWidget(mToolbar, 0);
		}
	}

	@Override
	protected void doSetContentWidget(Widget value) {
		if (mContentWidget != null) {
			mLayoutContainer.removeChildWidget(mContentWidget);
		}
		super.doSetContentWidget(value);
		if (mContentWidget != null) {
			mLayoutContainer.addChildWidget(mContentWidget);
		}
	}
}

/*
 * Wraps a normal widget and an optional minimized widget, showing one and parking the other just
 * below its own area according to its hide state. On attaching to a display it registers with the
 * nearest ancestor AutoHidingSectionManagerWidget, and it unregisters before detaching. The
 * manager drives it through setShouldHide and the begin and end resize-hint calls. Its size hints
 * follow whichever widget is active, except during a manager query, when the minimum comes from
 * the minimized widget and the other hints from the normal widget.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IAutoHidingSectionWidget;

import java.util.EnumSet;

public class AutoHidingSectionWidget extends AutoHidingSectionWidgetBase implements IAutoHidingSectionWidget {
	public static AutoHidingSectionWidget create() {
		AutoHidingSectionWidget object = new AutoHidingSectionWidget();
		
		object.initAutoHidingSectionWidget();
		object.afterConstruction();
		
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		return object;
	}
	
	public static AutoHidingSectionWidget create(Widget normalWidget) {
		return create(0, normalWidget, null);
	}
	
	public static AutoHidingSectionWidget create(int hideOrder, Widget normalWidget) {
		return create(hideOrder, normalWidget, null);
	}
	
	public static AutoHidingSectionWidget create(Widget normalWidget, Widget minimizedWidget) {
		return create(0, normalWidget, minimizedWidget);
	}
	
	/**
	 * Overloads without a hide order pass 0, which does not switch the manager to explicit
	 * ordering.
	 */
	public static AutoHidingSectionWidget create(int hideOrder, Widget normalWidget, Widget minimizedWidget) {
		AutoHidingSectionWidget widget = create();
		widget.setHideOrder(hideOrder);
		widget.setNormalWidget(normalWidget);
		widget.setMinimizedWidget(minimizedWidget);
		return widget;
	}
	

	protected AutoHidingSectionWidget() {}

	protected final void initAutoHidingSectionWidget() {
		super.initWidget();
		
		initAutoHidingSectionWidgetProperties();
	}


	@Override
	protected LongSize calculateMinimumSize() {
		// During a manager minimum query the section counts as minimized: it reports the minimized
		// widget's minimum, or an empty size when there is none.
		if (mManagerResizeHintCurrentlyBeingCalculated == ResizeHintType.MINIMUM_LENGTH) {
			if (mMinimizedWidget != null) {
				return mMinimizedWidget.getEffectiveMinimumSize();
			}
			
			return new LongSize();
		}
		
		return calculateSizeHint(ResizeHintType.MINIMUM_LENGTH);
	}

	@Override
	protected LongSize calculatePreferredSize() {
		return calculateSizeHint(ResizeHintType.PREFERRED_LENGTH);
	}

	@Override
	protected LongSize calculateMaximumSize() {
		return calculateSizeHint(ResizeHintType.MAXIMUM_LENGTH);
	}

	@Override
	protected LongSize calculateUsefulMaximumSize() {
		return calculateSizeHint(ResizeHintType.USEFUL_MAXIMUM_LENGTH);
	}


	private LongSize calculateSizeHint(ResizeHintType hintType) {
		// The normal widget is used outside a manager minimum query when the section is shown, or
		// during any other manager query whatever the hide state; otherwise the minimized widget
		// is used. Example: hidden with no manager query gives the minimized widget, hidden during
		// a preferred query gives the normal one.
		if (mManagerResizeHintCurrentlyBeingCalculated != ResizeHintType.MINIMUM_LENGTH
		  && (!mShouldHide || mManagerResizeHintCurrentlyBeingCalculated != null)) {
			if (mNormalWidget == null) {
				return new LongSize();
			}
			
			return mNormalWidget.getEffectiveSize(hintType);
		}
		else {
			if (mMinimizedWidget == null) {
				return new LongSize();
			}
			
			return mMinimizedWidget.getEffectiveSize(hintType);
		}
	}


	@Override
	protected void layoutChildren() {
		// Only the active widget is laid out; the inactive one is moved outside rather than
		// removed, so both stay children.
		if (mShouldHide) {
			if (mMinimizedWidget != null && shouldLayout(mMinimizedWidget)) {
				WidgetLayoutUtilities.layout(mMinimizedWidget);
			}
			
			hideByMovingOutside(mNormalWidget);
		}
		else {
			if (mNormalWidget != null && shouldLayout(mNormalWidget)) {
				WidgetLayoutUtilities.layout(mNormalWidget);
			}
			
			hideByMovingOutside(mMinimizedWidget);
		}
	}
	
	
	public void hideByMovingOutside(Widget widget) {
		if (widget == null) {
			return;
		}
		
		// Widgets the layout should not touch are left where they are.
		if (!shouldLayout(widget)) {
			return;
		}
		
		// The section's own size is clamped into the widget's range. Example: a 100 by 30 section
		// and a widget minimum height of 40 give 100 by 40.
		final long newWidth = MathUtils.pinToRange
			(getWidth(), widget.getEffectiveMinimumWidth(), widget.getEffectiveMaximumWidth());
	
		final long newHeight = MathUtils.pinToRange
			(getHeight(), widget.getEffectiveMinimumHeight(), widget.getEffectiveMaximumHeight());
		
		// y equals the section's height, so the widget sits directly below the visible area.
		widget.setBounds(0, getHeight(), newWidth, newHeight);
	}


	@Override
	protected void hideOrderChanged(int oldValue) {
		super.hideOrderChanged(oldValue);
		
		// A new hide order changes how the manager sorts sections, so layout is invalidated.
		invalidateLayout();
	}
	
	
	@Override
	protected void shouldHideChanged(boolean oldValue) {
		super.shouldHideChanged(oldValue);
		
		invalidateLayout();
	}


	@Override
	protected void attachedToDisplay(ApplicationDisplay display) {
		super.attachedToDisplay(display);
		
		// The section must not already hold a manager; only the nearest ancestor manager is used,
		// and without one the section is never registered.
		assert GuiToolkitCoreProject.nick(mManagerWidget == null);
		
		mManagerWidget = getAncestorWidgetOfType(AutoHidingSectionManagerWidget.class);
		
		if (mManagerWidget != null) {
			assert GuiToolkitCoreProject.nick(mManagerWidget != null);
			mManagerWidget.addSection(this);
		}
	}
	

	@Override
	protected void aboutToDetatchFromDisplay() {
		// Unregisters before the base detach runs, while the manager is still an ancestor, as
		// removeSection asserts.
		if (mManagerWidget != null) {
			assert GuiToolkitCoreProject.nick(mManagerWidget != null);
			mManagerWidget.removeSection(this);
			mManagerWidget = null;
		}
		
		super.aboutToDetatchFromDisplay();
	}
	
	
	/**
	 * Must be paired with endManagerResizeHintCalculation around one manager size query; each
	 * switch invalidates layout because the reported hints change.
	 */
	protected void beginManagerResizeHintCalculation(ResizeHintType hintType) {
		assert GuiToolkitCoreProject.nick(mManagerResizeHintCurrentlyBeingCalculated == null);
		assert GuiToolkitCoreProject.nick(hintType != null);
		
		mManagerResizeHintCurrentlyBeingCalculated = hintType;
		
		invalidateLayout();
	}
	
	
	protected void endManagerResizeHintCalculation() {
		assert GuiToolkitCoreProject.nick(mManagerResizeHintCurrentlyBeingCalculated != null);
		
		mManagerResizeHintCurrentlyBeingCalculated = null;
		
		invalidateLayout();
	}


	@Override
	public EnumSet<Corner> getChildHardCorners(Widget childWidget) {
		final Widget parentWidget = getParentWidget();
		
		if (parentWidget != null) {
			return parentWidget.getChildHardCorners(this);
		}
		else {
			return super.getChildHardCorners(childWidget);
		}
	}


	public Widget getNormalWidget() {
		return mNormalWidget;
	}
	
	public void setNormalWidget(Widget normalWidget) {
		// Passing the current widget does nothing; otherwise the old child is removed before the
		// new one is added, and null only clears it.
		if (normalWidget == mNormalWidget) {
			return;
		}
		
		if (mNormalWidget != null) {
			removeChildWidget(mNormalWidget);
		}
		
		mNormalWidget = normalWidget;
		
		if (mNormalWidget != null) {
			addChildWidget(mNormalWidget);
		}
	}
	
	public Widget getMinimizedWidget() {
		return mMinimizedWidget;
	}

	public void setMinimizedWidget(Widget minimizedWidget) {
		if (minimizedWidget == mMinimizedWidget) {
			return;
		}
		
		if (mMinimizedWidget != null) {
			removeChildWidget(mMinimizedWidget);
		}
		
		mMinimizedWidget = minimizedWidget;
		
		if (mMinimizedWidget != null) {
			addChildWidget(mMinimizedWidget);
		}
	}
	
	
	private Widget mNormalWidget, mMinimizedWidget;
	private AutoHidingSectionManagerWidget mManagerWidget;
	private ResizeHintType mManagerResizeHintCurrentlyBeingCalculated;
}

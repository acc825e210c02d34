/*
 * Shrinks one child layout along a single axis by collapsing registered sections when the given
 * length is too small. Sections register through addSection and removeSection. Any other layout
 * invalidation marks the hidden set stale. setBounds then rebuilds the hidden set: it orders the
 * visible sections and hides one more at a time until the child's minimum length fits. Size hints
 * are read from the child while every section is switched into a manager query mode, so the
 * minimum reflects every section minimized. Two busy flags keep the invalidations these steps
 * cause from feeding back into the update.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IAutoHidingSectionManagerWidget;
import com.drarovan.widget.util.WidgetUtilities;

import it.unimi.dsi.fastutil.ints.IntArraySet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.ArrayList;
import java.util.List;

public class AutoHidingSectionManagerWidget extends AutoHidingSectionManagerWidgetBase implements IAutoHidingSectionManagerWidget {
	/**
	 * init sets up the single child slot and the orientation before afterConstruction runs; the
	 * invariant check runs only when assertions are enabled.
	 */
	public static AutoHidingSectionManagerWidget create(Orientation orientation) {
		AutoHidingSectionManagerWidget object = new AutoHidingSectionManagerWidget();
		
		object.initAutoHidingSectionManagerWidget(orientation);
		object.afterConstruction();
		
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		return object;
	}
	
	public static AutoHidingSectionManagerWidget createHorizontal(Widget child) {
		AutoHidingSectionManagerWidget widget = create(Orientation.HORIZONTAL);
		widget.setChildWidget(child);
		return widget;
	}
	
	public static AutoHidingSectionManagerWidget createVertical(Widget child) {
		AutoHidingSectionManagerWidget widget = create(Orientation.VERTICAL);
		widget.setChildWidget(child);
		return widget;
	}
	
	protected AutoHidingSectionManagerWidget() {}
	
	protected final void initAutoHidingSectionManagerWidget(Orientation orientation) {
		super.initSingleChildWidget();
		
		initAutoHidingSectionManagerWidgetProperties(orientation.isHorizontal());
	}
	
	public Orientation getOrientation() {
		return Orientation.get(mIsHorizontal);
	}
	

	@Override
	public void setBounds(long x, long y, long width, long height) {
		// The length along the manager's axis is taken before and after the bounds change, so a
		// resize across the other axis alone does not trigger a recompute.
		final Orientation orientation = getOrientation();
		final long oldLength = getLength(orientation);
		super.setBounds(x, y, width, height);
		final long newLength = getLength(orientation);
		
		// Nothing to do without a child, or when no invalidation is pending and the axis length is
		// unchanged.
		if (mChildWidget == null || (!mNeedsToUpdateHiddenSections && newLength == oldLength)) {
			return;
		}
		
		mNeedsToUpdateHiddenSections = false;
		// While set, doInvalidateLayout drops the invalidations that each setShouldHide causes
		// instead of scheduling another update.
		mIsUpdatingHiddenSections = true;
		
		// make list with visible sections
		
		final List<AutoHidingSectionWidget> sectionsWeCanHide = new ArrayList<>(mSections.size());
		
		// Only sections visible inside this widget are candidates, and each starts unhidden so the
		// search begins from the full layout; sections not visible keep whatever state they had.
		for (AutoHidingSectionWidget section : mSections) {
			if (WidgetUtilities.isVisibleInside(section, this)) {
				section.setShouldHide(false);
				sectionsWeCanHide.add(section);
			}
		}
		
		// sort sections
		
		if (mIsHideOrderExplicit) {
			// Descending hide order puts the smallest values last, and hideSections hides from the
			// end, so lower hide orders collapse first.
			sectionsWeCanHide.sort((o1, o2) -> Integer.compare(o2.getHideOrder(), o1.getHideOrder()));
		}
		else {
			// The child is laid out at its preferred size so section positions are meaningful for
			// the position tie-break below.
			mChildWidget.setSize(mChildWidget.getEffectivePreferredSize());
			mChildWidget.layout();
			
			sectionsWeCanHide.sort((o1, o2) -> {
				int result = Integer.compare(o2.getHideOrder(), o1.getHideOrder());
				
				if (result != 0) {
					return result;
				}
				
				// Ties are broken by position in manager coordinates, first along the axis and
				// then across it. With equal orders, the section furthest along the axis ends up
				// last and is hidden first.
				LongPoint pos1 = WidgetUtilities.convertPosition(o1, new LongPoint(), this);
				LongPoint pos2 = WidgetUtilities.convertPosition(o2, new LongPoint(), this);
				
				long coord1 = pos1.getCoord(orientation);
				long coord2 = pos2.getCoord(orientation);
				
				result = Long.compare(coord1, coord2);
				
				if (result != 0) {
					return result;
				}
				
				result = Long.compare(pos1.getCoord(orientation.getOpposite()), pos2.getCoord(orientation.getOpposite()));
				
				return result;
			});
		}

		// hide sections if needed and possible
		
		int hiddenSectionCount = 0;

		// Each pass hides one more section and re-queries the child's minimum length, stopping
		// when it fits or every candidate is hidden. Example: with 4 candidates and a minimum that
		// fits only once two are gone, the passes hide index 3, then indices 2 and 3.
		while (hiddenSectionCount < sectionsWeCanHide.size() && newLength < mChildWidget.getEffectiveMinimumLength(orientation)) {
			++hiddenSectionCount;

			hideSections(sectionsWeCanHide, hiddenSectionCount);
		}
		
		// finish
		
		mIsUpdatingHiddenSections = false;
	}
	
	private static boolean isHidingOrderExplicit(List<AutoHidingSectionWidget> sections) {
		IntSet allHideOrders = new IntArraySet();
		
		for (AutoHidingSectionWidget section : sections) {
			int hideOrder = section.getHideOrder();
			
			if (allHideOrders.contains(hideOrder)) {
				return false;
			}
		}
		
		return true;
	}
	
	
	private void hideSections(List<AutoHidingSectionWidget> sectionsWeCanHide, int count) {
		// Entries past this index are hidden. Example: size 5 and count 2 give lastVisibleIndex 2,
		// so indices 3 and 4 hide and 0 to 2 are set visible.
		final int lastVisibleIndex = sectionsWeCanHide.size() - count - 1;
		
		for (int i = 0; i < sectionsWeCanHide.size(); ++i) {
			AutoHidingSectionWidget section = sectionsWeCanHide.get(i);
			
			section.setShouldHide(i > lastVisibleIndex);
		}
	}


	@Override
	protected LongSize calculateMinimumSize() {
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


	@Override
	protected void layoutChildren() {
		final Widget child = getChildWidget();
		
		if (child != null && shouldLayout(child)) {
			WidgetLayoutUtilities.layout(child);
		}
	}


	private LongSize calculateSizeHint(ResizeHintType hintType) {
		// Not reentrant: the section mode switches below expect one query at a time.
		assert GuiToolkitCoreProject.nick(!mIsCalculatingSizeHint);
		
		// Without a child no section can be registered, so an empty size is returned.
		if (mChildWidget == null) {
			assert GuiToolkitCoreProject.nick(mSections.isEmpty());
			return new LongSize();
		}
		
		// Begin and end on each section invalidate layout, so a child layout that was valid before
		// the query is marked valid again afterwards.
		boolean wasChildLayoutValid = mChildWidget.isLayoutValid();
		
		// While this is set, doInvalidateLayout ignores invalidations, so the mode switches do not
		// mark the hidden set stale.
		mIsCalculatingSizeHint = true;
		
		// In this mode a section reports its minimized widget for the minimum hint and its normal
		// widget for the other hints, whatever its hide state.
		for (AutoHidingSectionWidget section : mSections) {
			section.beginManagerResizeHintCalculation(hintType);
		}
		
		LongSize size = mChildWidget.getEffectiveSize(hintType);
		
		for (AutoHidingSectionWidget section : mSections) {
			section.endManagerResizeHintCalculation();
		}
		
		if (wasChildLayoutValid && !mChildWidget.isLayoutValid()) {
			mChildWidget.markLayoutAsValidRecursively();
		}
		
		mIsCalculatingSizeHint = false;
		
		return size;
	}

	
	@Override
	protected void doInvalidateLayout() {
		// Invalidations from switching sections during a size-hint query are dropped; none should
		// arrive while hidden sections are being updated.
		if (mIsCalculatingSizeHint) {
			assert GuiToolkitCoreProject.nick(!mIsUpdatingHiddenSections,
				"auto hiding section widget invalidate layout while calculating size hint");
			return;
		}
		
		// Invalidations from setShouldHide inside setBounds are dropped so they do not re-arm the
		// update flag.
		if (mIsUpdatingHiddenSections) {
			return;
		}
		
		// Any other invalidation makes the next setBounds recompute the hidden sections, even when
		// the length is unchanged.
		mNeedsToUpdateHiddenSections = true;
		
		super.doInvalidateLayout();
	}


	protected void addSection(AutoHidingSectionWidget section) {
		assert GuiToolkitCoreProject.nick(section != null);
		assert GuiToolkitCoreProject.nick(section.hasAncestorWidget(this));
		assert GuiToolkitCoreProject.nick(!mSections.contains(section));
		assert GuiToolkitCoreProject.nick(!mIsCalculatingSizeHint);
		
		mSections.add(section);
		
		// Once any section with a non-zero hide order is added, this flag stays set and sorting
		// uses hide order alone.
		if (section.getHideOrder() != 0) {
			mIsHideOrderExplicit = true;
		}
		
		assert GuiToolkitCoreProject.nick(section.getHideOrder() != 0 ? isHidingOrderExplicit(mSections) : true);
		
		// Invalidating marks the hidden set stale so the next setBounds takes the new section into
		// account.
		invalidateLayout();
	}
	
	protected void removeSection(AutoHidingSectionWidget section) {
		assert GuiToolkitCoreProject.nick(section != null);
		assert GuiToolkitCoreProject.nick(section.hasAncestorWidget(this));
		assert GuiToolkitCoreProject.nick(mSections.contains(section));
		assert GuiToolkitCoreProject.nick(!mIsCalculatingSizeHint);
		
		mSections.remove(section);
		
		invalidateLayout();
	}
	
	
	/**
	 * Starts true so the first setBounds with a child computes the hidden set even if the length
	 * has not changed.
	 */
	private boolean mNeedsToUpdateHiddenSections = true;
	private boolean mIsHideOrderExplicit;
	private boolean mIsUpdatingHiddenSections;
	private boolean mIsCalculatingSizeHint;
	/**
	 * Sections register as they attach under this manager and are kept in registration order.
	 */
	private final List<AutoHidingSectionWidget> mSections = new ArrayList<>(5);
}

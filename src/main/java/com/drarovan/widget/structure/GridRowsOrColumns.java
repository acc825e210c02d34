/*
 * Splits a grid widget's extent along one axis into rows or columns and places the grid's children
 * into them. Instances can be linked as master and slaves: a slave forwards queries, size hints
 * and layout to its master. The master gathers the children of its own grid and of every slave
 * recursively, so all linked grids share the same row or column lengths. On demand the master
 * builds RowOrColumn entries keyed by grid position, takes each entry's size hints from its resize
 * policy, and widens entries under widgets that span several positions. The result is cached until
 * the layout is invalidated; laying out for a length positions the entries in index order with a
 * pixel gap, then places each widget across its entry or spanned range.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.LayoutItem;
import com.drarovan.base.layout.LayoutUtilities;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetGroupLengthHintProvider;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IGridRowsOrColumns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Cached state: a null mRowsOrColumns or mSpanningWidgetInfos means stale, and an
 * mValidLayoutLength of -1 means not laid out since the last invalidation.
 */
public class GridRowsOrColumns extends GridRowsOrColumnsBase implements IGridRowsOrColumns {

	/////////////////////////////////////////////////////////////////////////////////
	// Nested Types
	/////////////////////////////////////////////////////////////////////////////////

	public static final class RowOrColumn extends LayoutItem implements Comparable<RowOrColumn> {
		/**
		 * The weight comes from the owning axis's weight for this index; the index fixes the sort
		 * order used by compareTo.
		 */
		public RowOrColumn(int rowOrColumnIndex, float weight) {
			this.setWeight(weight);
			(this).mRowOrColumnIndex = rowOrColumnIndex;
		}

		/**
		 * Orders by grid index so layoutMaster can sort the entries, which a HashMap returns in no
		 * set order.
		 */
		public int compareTo(RowOrColumn o) {
			return Integer.compare((this).mRowOrColumnIndex, o.mRowOrColumnIndex);
		}

		public int getRowOrColumnIndex() {
			return (this).mRowOrColumnIndex;
		}

		public List<Widget> getWidgets() {
			return Collections.unmodifiableList(mWidgets);
		}

		/**
		 * The policy turns a hint provider over this entry's widgets into minimum, maximum and
		 * preferred lengths; the useful maximum comes straight from the provider. This runs before
		 * ensureMinLength, which only raises what it sets.
		 */
		private void calculateSizeHints(ResizePolicy resizePolicy, Orientation orientation) {
			WidgetGroupLengthHintProvider hintProvider = new WidgetGroupLengthHintProvider(mWidgets, orientation, false);
			this.setMinLength(resizePolicy.getMinimumLength(hintProvider));
			this.setMaxLength(resizePolicy.getMaximumLength(hintProvider));
			(this).mPreferredLength = resizePolicy.getPreferredLength(hintProvider);
			(this).mUsefulMaximumLength = hintProvider.getUsefulMaximumLength();
		}

		/**
		 * Each widget gets the whole extent from position to position plus length, so layoutInLine
		 * must already have set both.
		 */
		private void layout(Orientation orientation) {
			long startCoord = this.getPosition();
			long endCoord = startCoord + this.getLength();

			for (Widget widget : mWidgets) {
				WidgetLayoutUtilities.layout(widget, startCoord, endCoord, orientation);
			}
		}

		/**
		 * Raises the minimum and lifts max, preferred and useful maximum to at least it, so none
		 * falls below the minimum; an equal or smaller value changes nothing. E.g. min 20 and
		 * preferred 15 with ensureMinLength(25) give min 25 and preferred 25.
		 */
		private void ensureMinLength(int minLength) {
			if (minLength > this.getMinLength()) {
				this.setMinLength(minLength);
				this.setMaxLength(Math.max(this.getMaxLength(), minLength));
				(this).mPreferredLength = Math.max((this).mPreferredLength, (long) minLength);
				(this).mUsefulMaximumLength = Math.max((this).mUsefulMaximumLength, (long) minLength);
			}
		}

		public long getPreferredLength() {
			return (this).mPreferredLength;
		}

		public long getUsefulMaximumLength() {
			return (this).mUsefulMaximumLength;
		}

		/**
		 * A widget joins at most one entry; the assertions catch null or a second add.
		 */
		private void addWidget(Widget widget) {
			assert GuiToolkitCoreProject.nick(widget != null);
			assert GuiToolkitCoreProject.nick(!mWidgets.contains(widget));
			mWidgets.add(widget);
		}

		private final int mRowOrColumnIndex;
		private final List<Widget> mWidgets = new ArrayList();
		/**
		 * Preferred and useful-maximum lengths are cached per rebuild; min and max go through the
		 * inherited setters.
		 */
		private long mPreferredLength;
		private long mUsefulMaximumLength;
	}

	/**
	 * Holds a widget spanning more than one existing entry, with its indices already trimmed
	 * inward, so both ends are in the map and end > start.
	 */
	private static final class SpanningWidgetInfo {
		public SpanningWidgetInfo(Widget widget, int startIndex, int endIndex) {
			assert GuiToolkitCoreProject.nick(widget != null);
			assert GuiToolkitCoreProject.nick(endIndex > startIndex);
			(this).mWidget = widget;
			(this).mStartIndex = startIndex;
			(this).mEndIndex = endIndex;
		}

		private final Widget mWidget;
		private final int mStartIndex;
		private final int mEndIndex;
	}

	/////////////////////////////////////////////////////////////////////////////////
	// Public Static Interface
	/////////////////////////////////////////////////////////////////////////////////

	public static GridRowsOrColumns create(GridLayoutWidget gridLayoutWidget) {
		// Initialisation, afterConstruction and the invariant check run in this order before the
		// object is returned.
		final GridRowsOrColumns object = new GridRowsOrColumns();
		object.initGridRowsOrColumns(gridLayoutWidget);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	/////////////////////////////////////////////////////////////////////////////////
	// Public Interface
	/////////////////////////////////////////////////////////////////////////////////

	public Collection<RowOrColumn> getRowsOrColumns() {
		// A slave never builds entries of its own; it returns the master's.
		if (mMaster != null) {
			return mMaster.getRowsOrColumns();
		}

		updateRowsOrColumns();
		assert GuiToolkitCoreProject.nick(mRowsOrColumns != null);
		// Only layoutMaster sets mValidLayoutLength, so this requires a layout pass since the last
		// invalidation.
		assert GuiToolkitCoreProject.nick(mValidLayoutLength != -1);
		return Collections.unmodifiableCollection(mRowsOrColumns.values());
	}

	public RowOrColumn getRowOrColumn(int index) {
		if (mMaster != null) {
			return mMaster.getRowOrColumn(index);
		}

		updateRowsOrColumns();
		assert GuiToolkitCoreProject.nick(mRowsOrColumns != null);
		assert GuiToolkitCoreProject.nick(mValidLayoutLength != -1);
		// Yields null for an index with no widgets, since entries are created only where a widget
		// lands.
		return mRowsOrColumns.get(index);
	}

	/**
	 * A slave forwards upward, so the call reaches the root master, which clears its caches,
	 * notifies its grid and then walks the slave tree.
	 */
	void invalidateLayout() {
		if (mMaster == null) {
			// Only a master should invalidate layout.
			mValidLayoutLength = -1;
			mRowsOrColumns = null;
			mSpanningWidgetInfos = null;
			mContainerGrid.gridInvalidated();

			invalidateSlaveLayouts();
		} else {
			mMaster.invalidateLayout();
		}
	}

	/**
	 * Drops the cached entries and layout length without notifying any grid or slave, unlike
	 * invalidateLayout.
	 */
	public void markLayoutAsInvalid() {
		mValidLayoutLength = -1;
		mRowsOrColumns = null;
		mSpanningWidgetInfos = null;
	}

	/**
	 * Notifies each grid in this subtree; slaves' own caches stay, since slaves delegate every
	 * query to the master.
	 */
	private void invalidateSlaveLayouts() {
		mContainerGrid.gridInvalidated();

		if (mSlaves != null) {
			for (GridRowsOrColumns slave : mSlaves) {
				slave.invalidateSlaveLayouts();
			}
		}
	}

	/**
	 * The master's grid children come first, then each slave's, depth-first, so one list covers
	 * every linked grid.
	 */
	private List<Widget> getChildrenToLayout() {
		assert GuiToolkitCoreProject.nick(mMaster == null);
		List<Widget> children = new ArrayList();
		this.addChildrenToLayout(children);
		return children;
	}

	private void addChildrenToLayout(List<Widget> children) {
		children.addAll(mContainerGrid.getChildrenToLayout());

		if (mSlaves != null) {
			for (GridRowsOrColumns slave : mSlaves) {
				slave.addChildrenToLayout(children);
			}
		}
	}

	protected long calculateSizeHint(ResizeHintType hintType) {
		long sizeHint;

		// Slaves report the master's hint so every linked grid asks for the same length.
		if (mMaster == null) {
			sizeHint = this.calculateMasterSizeHint(hintType);
		} else {
			sizeHint = mMaster.calculateSizeHint(hintType);
		}

		return sizeHint;
	}

	/**
	 * Sums the chosen hint over all entries and adds one gap between each pair of entries with a
	 * positive length; zero-length entries add no gap. E.g. lengths 10, 0 and 20 with a 4-pixel
	 * gap give 30 + 1 × 4 = 34.
	 */
	private long calculateMasterSizeHint(ResizeHintType hintType) {
		assert GuiToolkitCoreProject.nick(mMaster == null);
		this.updateRowsOrColumns();
		long sumLengths = 0L;
		int numRowsOrColumnsWithALength = 0;

		for (RowOrColumn rowOrColumn : mRowsOrColumns.values()) {
			long length = 0L;
			switch (hintType) {
				case MINIMUM_LENGTH:
					length = rowOrColumn.getMinLength();
					break;

				case MAXIMUM_LENGTH:
					length = rowOrColumn.getMaxLength();
					break;

				case PREFERRED_LENGTH:
					length = rowOrColumn.getPreferredLength();
					break;

				case USEFUL_MAXIMUM_LENGTH:
					length = rowOrColumn.getUsefulMaximumLength();
					break;

				default:
					assert GuiToolkitCoreProject.nick(false);
			}

			sumLengths = MathUtils.addNoOverflow(sumLengths, length);
			if (length > 0L) {
				++numRowsOrColumnsWithALength;
			}
		}

		if (numRowsOrColumnsWithALength > 1) {
			sumLengths = MathUtils.addNoOverflow(sumLengths, ((numRowsOrColumnsWithALength - 1) * this.getPixelGap()));
		}

		return sumLengths;
	}

	/**
	 * Rebuilds only when the map is null, in four passes: single-span widgets create and fill
	 * entries; spanning widgets are trimmed to existing entries; each entry computes its hints;
	 * spanned entries are widened to fit. Spanning widgets wait for the first pass so trimming
	 * sees every entry single-span widgets create.
	 */
	private void updateRowsOrColumns() {
		assert GuiToolkitCoreProject.nick(mMaster == null);
		if (mRowsOrColumns != null) {
			// RowsOrColumns are already updated.
		} else {
			assert GuiToolkitCoreProject.nick(mRowsOrColumns == null);
			assert GuiToolkitCoreProject.nick(mSpanningWidgetInfos == null);
			mRowsOrColumns = new HashMap();
			List<Widget> widgetsToLayout = this.getChildrenToLayout();
			Orientation orientation = this.getOrientation();
			boolean hasSpanningWidgets = false;
			Iterator<Widget> widgetIterator = widgetsToLayout.iterator();

			while (widgetIterator.hasNext()) {
				Widget widget = widgetIterator.next();
				assert GuiToolkitCoreProject.nick(widget != null);
				int gridPosition = GridLayoutSettings.getGridPosition(widget, orientation);
				int span = GridLayoutSettings.getGridSpan(widget, orientation);
				assert GuiToolkitCoreProject.nick(span >= 1);
				if (span == 1) {
					RowOrColumn rowOrColumn = mRowsOrColumns.get(gridPosition);
					if (rowOrColumn == null) {
						rowOrColumn = new RowOrColumn(gridPosition, this.getWeight(gridPosition));
						mRowsOrColumns.put(gridPosition, rowOrColumn);
					}

					rowOrColumn.addWidget(widget);
				} else {
					hasSpanningWidgets = true;
				}
			}

			if (hasSpanningWidgets) {
				widgetIterator = widgetsToLayout.iterator();

				while (widgetIterator.hasNext()) {
					Widget widget = widgetIterator.next();
					assert GuiToolkitCoreProject.nick(widget != null);
					int span = GridLayoutSettings.getGridSpan(widget, orientation);
					if (span > 1) {
						int start = GridLayoutSettings.getGridPosition(widget, orientation);
						// The end is inclusive: position 2 with span 3 covers 2 to 4.
						int end = start + span - 1;

						// Both ends move inward to entries that exist. E.g. 2 to 4 with only entry
						// 2 present trims to 2 to 2.
						while (end > start && mRowsOrColumns.get(end) == null) {
							--end;
						}

						while (start < end && mRowsOrColumns.get(start) == null) {
							++start;
						}

						// A span that collapses to one position joins that entry as if
						// single-span, creating the entry if no position in the range had one.
						if (start == end) {
							RowOrColumn rowOrColumn = mRowsOrColumns.get(start);
							if (rowOrColumn == null) {
								rowOrColumn = new RowOrColumn(start, this.getWeight(start));
								mRowsOrColumns.put(start, rowOrColumn);
							}

							rowOrColumn.addWidget(widget);
						} else {
							assert GuiToolkitCoreProject.nick(mRowsOrColumns.get(start) != null);
							assert GuiToolkitCoreProject.nick(mRowsOrColumns.get(end) != null);
							if (mSpanningWidgetInfos == null) {
								mSpanningWidgetInfos = new ArrayList();
							}

							mSpanningWidgetInfos.add(new SpanningWidgetInfo(widget, start, end));
						}
					}
				}
			}

			// Hints are computed after every widget is assigned and before the spanning pass,
			// which only raises minimums.
			for (RowOrColumn rowOrColumn : mRowsOrColumns.values()) {
				ResizePolicy resizePolicy = this.getResizePolicy(rowOrColumn.getRowOrColumnIndex());
				rowOrColumn.calculateSizeHints(resizePolicy, orientation);
			}

			if (mSpanningWidgetInfos != null) {
				for (SpanningWidgetInfo info : mSpanningWidgetInfos) {
					Widget widget = info.mWidget;
					int startIndex = info.mStartIndex;
					int endIndex = info.mEndIndex;
					int minLength = (int) widget.getEffectiveMinimumLength(orientation);
					int sumMinLengths = 0;
					int numRowsOrColsSpanned = 0;
					float sumWeights = 0.0F;

					for (int index = startIndex; index <= endIndex; ++index) {
						RowOrColumn rowOrColumn = mRowsOrColumns.get(index);
						if (rowOrColumn != null) {
							sumMinLengths += rowOrColumn.getMinLength();
							sumWeights += rowOrColumn.getWeight();
							++numRowsOrColsSpanned;
						} else {
							assert GuiToolkitCoreProject.nick(index != startIndex);

							assert GuiToolkitCoreProject.nick(index != endIndex);
						}
					}

					// Gaps between the spanned entries count toward the room those entries already
					// give; only existing entries are counted.
					sumMinLengths += this.getPixelGap() * (long) (numRowsOrColsSpanned - 1);
					if (minLength > sumMinLengths) {
						// Each entry gets its weight's share of what remains, then its actual
						// minimum is subtracted, so an entry already above its share leaves less
						// for later ones. E.g. minLength 100, weights 1 and 3, minimums 20 and 30,
						// gap 5: 55 < 100; the first gets 1/4 × 100 = 25, leaving 75 and weight 3;
						// the second gets 3/3 × 75 = 75.
						int spaceToDistribute = minLength;

						for (int index = startIndex; index <= endIndex; ++index) {
							RowOrColumn rowOrColumn = mRowsOrColumns.get(index);
							if (rowOrColumn != null) {
								float weight = rowOrColumn.getWeight();
								int newLength = (int) (weight / sumWeights * (float) spaceToDistribute);
								rowOrColumn.ensureMinLength(newLength);
								spaceToDistribute -= rowOrColumn.getMinLength();
								sumWeights -= weight;
							}
						}
					}
				}
			}
		}
	}

	private long getPixelGap() {
		// The gap is stored in dips and converted to pixels through the grid widget.
		return mGridLayoutWidget.dipToPixel(mGap);
	}

	/**
	 * Slaves forward to the master, so a layout pass from any linked grid positions the shared
	 * entries.
	 */
	void layout(int length) {
		if (mMaster == null) {
			this.layoutMaster(length);
		} else {
			mMaster.layout(length);
		}
	}

	/**
	 * Requires length > 0. Nothing is redone when already laid out for this same length; otherwise
	 * the method rebuilds if needed, fits the sorted entries into 0 to length with the gap, then
	 * places widgets.
	 */
	void layoutMaster(int length) {
		assert GuiToolkitCoreProject.nick(mMaster == null);
		assert GuiToolkitCoreProject.nick(length > 0);
		if (mValidLayoutLength == length) {
			assert GuiToolkitCoreProject.nick(mRowsOrColumns != null);
		} else {
			mValidLayoutLength = length;
			Orientation orientation = this.getOrientation();
			this.updateRowsOrColumns();
			// A copy is sorted because the map's values come in no set order and layoutInLine
			// needs index order.
			List<RowOrColumn> rowsOrColumns = new ArrayList(mRowsOrColumns.values());
			Collections.sort(rowsOrColumns);
			LayoutUtilities.layoutInLine(rowsOrColumns, 0L, (long) length, (int) this.getPixelGap(), 0.0);

			for (RowOrColumn rowOrColumn : rowsOrColumns) {
				rowOrColumn.layout(orientation);
			}

			// A spanning widget stretches from its start entry's position to the far edge of its
			// end entry, covering the gaps and any positions in between without entries.
			if (mSpanningWidgetInfos != null) {
				for (SpanningWidgetInfo info : mSpanningWidgetInfos) {
					Widget widget = info.mWidget;
					int startIndex = info.mStartIndex;
					int endIndex = info.mEndIndex;
					assert GuiToolkitCoreProject.nick(endIndex > startIndex);
					long startCoord = mRowsOrColumns.get(startIndex).getPosition();
					RowOrColumn endRowOrCol = mRowsOrColumns.get(endIndex);
					long endCoord = endRowOrCol.getPosition() + endRowOrCol.getLength();
					WidgetLayoutUtilities.layout(widget, startCoord, endCoord, orientation);
				}
			}

		}
	}

	/**
	 * The axis follows from which field of the container grid holds this instance: columns run
	 * horizontally, rows vertically.
	 */
	private Orientation getOrientation() {
		assert GuiToolkitCoreProject.nick(mContainerGrid != null);
		assert GuiToolkitCoreProject.nick(mContainerGrid.mColumns == this || mContainerGrid.mRows == this);
		return mContainerGrid.mColumns == this ? Orientation.HORIZONTAL : Orientation.VERTICAL;
	}

	@Override
	public void doAddSlave(GridRowsOrColumns slave, int index) {
		super.doAddSlave(slave, index);

		// A slave reads policies and weights from its master, so it may hold none of its own, and
		// it must share the master's axis.
		assert GuiToolkitCoreProject.nick(slave.mResizePolicies == null || slave.mResizePolicies.isEmpty());

		assert GuiToolkitCoreProject.nick(slave.mWeights == null || slave.mWeights.isEmpty());

		assert GuiToolkitCoreProject.nick(slave.getOrientation() == this.getOrientation());

		// Invalidating makes the master rebuild with the slave's children included.
		slave.mMaster = this;
		mContainerGrid.invalidateLayout();
	}

	@Override
	protected void doRemoveSlave(GridRowsOrColumns slave, int index) {
		super.doRemoveSlave(slave, index);
		// Once unlinked, the former slave uses its own caches, policies and weights again.
		slave.mMaster = null;
		mContainerGrid.invalidateLayout();
	}

	/**
	 * Indices without a set policy fall back to MinimumToMaximumLengthPolicy; slaves always read
	 * the master's.
	 */
	public ResizePolicy getResizePolicy(int index) {
		if (mMaster != null) {
			return mMaster.getResizePolicy(index);
		} else {
			if (mResizePolicies != null) {
				ResizePolicy resizePolicy = mResizePolicies.get(index);
				if (resizePolicy != null) {
					return resizePolicy;
				}
			}

			return MinimumToMaximumLengthPolicy.getInstance();
		}
	}

	/**
	 * Only the master stores policies; invalidating makes entries recompute their hints.
	 */
	public void setResizePolicy(int index, ResizePolicy resizePolicy) {
		assert GuiToolkitCoreProject.nick(resizePolicy != null);
		assert GuiToolkitCoreProject.nick(mMaster == null, "Set column or row resize policy on the master instead");

		if (mResizePolicies == null) {
			mResizePolicies = new HashMap();
		}

		mResizePolicies.put(index, resizePolicy);
		mContainerGrid.invalidateLayout();
	}

	/**
	 * Unset indices default to 1.0, so they share spanning growth equally.
	 */
	public float getWeight(int index) {
		if (mMaster != null) {
			return mMaster.getWeight(index);
		} else {
			if (mWeights != null) {
				Float weight = mWeights.get(index);
				if (weight != null) {
					assert GuiToolkitCoreProject.nick(weight >= 0.0F);
					return weight;
				}
			}

			return 1.0F;
		}
	}

	/**
	 * Weights must be non-negative and set on the master; storing one invalidates the layout.
	 */
	public void setWeight(int index, float weight) {
		assert GuiToolkitCoreProject.nick(weight >= 0.0F);
		assert GuiToolkitCoreProject.nick(mMaster == null, "Set column or row weight on the master instead");

		if (mWeights == null) {
			mWeights = new HashMap();
		}

		mWeights.put(index, weight);
		mContainerGrid.invalidateLayout();
	}

	protected GridRowsOrColumns() {
	}

	protected final void initGridRowsOrColumns(GridLayoutWidget gridLayoutWidget) {
		this.initGridRowsOrColumnsProperties();
		// The grid widget stored here is used for the dip-to-pixel gap conversion.
		mGridLayoutWidget = gridLayoutWidget;
	}

	/////////////////////////////////////////////////////////////////////////////////
	// Private Data Interface
	/////////////////////////////////////////////////////////////////////////////////

	protected GridRowsOrColumns mMaster;
	/**
	 * Holds the length last passed to layoutMaster, or -1 when no layout has run since the last
	 * invalidation.
	 */
	private int mValidLayoutLength = -1;
	protected GridLayoutWidget mContainerGrid;
	private Map<Integer, ResizePolicy> mResizePolicies;
	private Map<Integer, Float> mWeights;
	/**
	 * Keyed by grid position, with entries only where widgets land; null until updateRowsOrColumns
	 * rebuilds it.
	 */
	private Map<Integer, RowOrColumn> mRowsOrColumns;
	/**
	 * Stays null when no widget spans more than one existing entry.
	 */
	private List<SpanningWidgetInfo> mSpanningWidgetInfos;
	private GridLayoutWidget mGridLayoutWidget;
}

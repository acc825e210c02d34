/*
 * Lays out list items as a grid of equal-size tiles in lanes of mTilesPerRow tiles and maps
 * between item indices, tile coordinates and pixel positions. When mIsHorizontal is true, lanes
 * run left to right and stack downward; otherwise they run top to bottom and stack rightward.
 * Changes to bounds, tile size, gaps or orientation recompute the tiles per lane, which sets row
 * count, preferred size and visible-item range. Keyboard lane actions move the selection cursor by
 * whole lanes through the data model, then ask the selection to select or extend. The cursor
 * reveal is deferred until animations finish, and a counter marks that it is pending.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.complex.iface.ITiledListWidget;
import com.drarovan.widget.effects.Animation;
import com.drarovan.widget.selection.ListSelection;
import com.drarovan.widget.selection.MultiLaneSelectionActionTypes;

import java.util.List;

public class TiledListWidget extends TiledListWidgetBase
    implements ITiledListWidget {
  /**
   * Builds the widget in a fixed order: widget and properties are set up first, then
   * afterConstruction runs, and the invariant is asserted only after both.
   */
  public static TiledListWidget create() {
    TiledListWidget object = new TiledListWidget();
    object.initTiledListWidget();
    object.afterConstruction();
    assert ComplexWidgetsModule.check(object.isInvariantValid());
    return object;
  }

  /**
   * Counts makeCursorVisible calls whose deferred reveal has not yet run; tilesPerRowChanged reads
   * it to repeat the reveal after a relayout.
   */
  private int mIsMakingCursorVisibleLevel;

  protected TiledListWidget() {}

  protected final void initTiledListWidget() {
    // The base list setup runs before the properties are initialised and before any actions are
    // registered on the widget.
    super.initAbstractListWidget();
    initTiledListWidgetProperties();

    // Each multi-lane action type maps to a row method here, so a "lane" in the action names means
    // one run of mTilesPerRow tiles in either orientation.
    addAction(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_FIRST_LANE, this::selectItemInFirstRow);
    addAction(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_LAST_LANE, this::selectItemInLastRow);
    addAction(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_NEXT_LANE, this::selectItemInNextRow);
    addAction(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_PREVIOUS_LANE,
        this::selectItemInPreviousRow);
    addAction(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_FIRST_LANE,
        this::moveCursorToFirstRow);
    addAction(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_LAST_LANE,
        this::moveCursorToLastRow);
    addAction(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_LANE,
        this::moveCursorToNextRow);
    addAction(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_LANE,
        this::moveCursorToPreviousRow);
    addAction(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_FIRST_LANE,
        this::extendSelectionRangeToFirstRow);
    addAction(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_LAST_LANE,
        this::extendSelectionRangeToLastRow);
    addAction(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_LANE,
        this::extendSelectionRangeToNextRow);
    addAction(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_LANE,
        this::extendSelectionRangeToPreviousRow);
  }

  @Override
  public Orientation getListItemOrientation() {
    return Orientation.get(mIsHorizontal);
  }

  @Override
  protected void isHorizontalChanged(boolean oldValue) {
    super.isHorizontalChanged(oldValue);
    // Visible items are invalidated before the tiles per lane are recomputed, because the lane
    // axis swaps between width and height.
    invalidateVisibleItems();
    updateTilesPerRow();
    invalidateLayout();
  }

  private void selectItemInFirstRow() {
    // Moves first, then collapses the selection to the item under the new cursor; if there is no
    // model, cursor or selection, the move does nothing and the cursor stays put.
    moveCursorToFirstRow();
    ListSelection selection = getSelection();
    if (selection != null) {
      selection.selectSingleItemAtCursor();
    }
  }

  private void selectItemInLastRow() {
    moveCursorToLastRow();
    ListSelection selection = getSelection();
    if (selection != null) {
      selection.selectSingleItemAtCursor();
    }
  }

  private void selectItemInNextRow() {
    moveCursorToNextRow();
    ListSelection selection = getSelection();
    if (selection != null) {
      selection.selectSingleItemAtCursor();
    }
  }

  private void selectItemInPreviousRow() {
    moveCursorToPreviousRow();
    ListSelection selection = getSelection();
    if (selection != null) {
      selection.selectSingleItemAtCursor();
    }
  }

  private void moveCursorToFirstRow() {
    moveCursorToRow(0);
  }

  private void moveCursorToLastRow() {
    // For 10 items at 4 per lane, getRowCount is 3, so this targets lane 2.
    moveCursorToRow(getRowCount() - 1);
  }

  private void moveCursorToNextRow() {
    moveCursorByRows(1);
  }

  private void moveCursorToPreviousRow() {
    moveCursorByRows(-1);
  }

  private void extendSelectionRangeToFirstRow() {
    extendSelectionToRow(0);
  }

  private void extendSelectionRangeToLastRow() {
    extendSelectionToRow(getRowCount() - 1);
  }

  private void extendSelectionRangeToNextRow() {
    extendSelectionByRows(1);
  }

  private void extendSelectionByRows(int rows) {
    moveCursorByRows(rows);
    ListSelection selection = getSelection();
    if (selection != null) {
      // Selects from the selection anchor to the cursor as it stands after the move.
      selection.selectItemsBetweenAnchorAndCursor(false);
    }
  }

  private void extendSelectionToRow(int row) {
    moveCursorToRow(row);
    ListSelection selection = getSelection();
    if (selection != null) {
      selection.selectItemsBetweenAnchorAndCursor(false);
    }
  }

  /**
   * Adds whole lanes to the cursor's index and clamps the result to the item range. Example: 4 per
   * lane, cursor at index 5, rows 1 gives 9; with only 8 items it is pinned to 7.
   */
  private void moveCursorByRows(int rows) {
    ListValue dataModel = getDataModel();
    if (dataModel == null) {
      return;
    }
    ListSelection selection = getSelection();
    if (selection == null) {
      return;
    }
    Object cursor = selection.getItemAtCursor();
    if (cursor == null) {
      return;
    }
    int cursorIndex = dataModel.getItemIndex(cursor);
    assert GuiToolkitCoreProject.nick(cursorIndex >= 0);
    // Guards release builds, where the assertion above does not run, against a cursor item that
    // the model cannot find.
    if (cursorIndex < 0) {
      return;
    }
    int newIndex =
        MathUtils.pinToRange(cursorIndex + mTilesPerRow * rows, 0, dataModel.getCount() - 1);
    Object newCursor = dataModel.getItemAt(newIndex);
    selection.moveCursorTo(newCursor);
    makeCursorVisible();
  }

  private void moveCursorToRow(int row) {
    ListValue dataModel = getDataModel();
    if (dataModel == null) {
      return;
    }
    ListSelection selection = getSelection();
    if (selection == null) {
      return;
    }
    Object cursor = selection.getItemAtCursor();
    if (cursor == null) {
      return;
    }
    int cursorIndex = getItemIndex(cursor);
    assert GuiToolkitCoreProject.nick(cursorIndex >= 0);
    if (cursorIndex < 0) {
      return;
    }
    // Keeps the cursor's position inside its lane and swaps only the lane number. Example:
    // horizontal, 4 per lane, cursor at 6 gives column 2, so lane 0 yields index 2.
    int cursorPositionInLane = mIsHorizontal ? getColumnForIndex(cursorIndex) : getRowForIndex(cursorIndex);
    // A short last lane can make the target index run past the end. With 10 items, lane 2 and
    // column 2 give 10, which is pinned to 9.
    int newIndex = MathUtils.pinToRange(
        mIsHorizontal
            ? getItemIndexForTile(cursorPositionInLane, row)
            : getItemIndexForTile(row, cursorPositionInLane),
        0, dataModel.getCount() - 1);
    Object newCursor = dataModel.getItemAt(newIndex);
    selection.moveCursorTo(newCursor);
    makeCursorVisible();
  }

  public void extendSelectionRangeToPreviousRow() {
    extendSelectionByRows(-1);
  }

  @Override
  public void listShortcutContexts(List<ShortcutContext> contexts) {
    // The context added depends on orientation and is placed ahead of the ones the superclass
    // adds.
    contexts.add(mIsHorizontal ? MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
        : MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION);
    super.listShortcutContexts(contexts);
  }

  @Override
  public Object getItemAt(double x, double y) {
    // Pixel coordinates map to a tile; getItemForTile returns null when that tile holds no item.
    int column = getColumnForX(x);
    int row = getRowForY(y);
    return getItemForTile(column, row);
  }

  public int getColumnForX(double x) {
    // Tile and gap sizes are truncated to whole pixels. Example: tile 100 and gap 10 put x = 225
    // in column 2, because a point in a gap counts as part of the tile before it.
    int tileWidth = (int) dipToPixel(mTileWidth);
    int horizGap = (int) dipToPixel(mHorizGap);
    int column = (int) (x / (tileWidth + horizGap));
    assert GuiToolkitCoreProject.nick(column >= 0);
    if (mIsHorizontal) {
      // Only in horizontal layout is the column bounded by the lane length; in vertical layout
      // columns are lanes and are unbounded.
      return MathUtils.pinToRange(column, 0, mTilesPerRow - 1);
    } else {
      return column;
    }
  }

  private int getRowForY(double y) {
    int tileHeight = (int) dipToPixel(mTileHeight);
    int vertGap = (int) dipToPixel(mVertGap);
    int rowHeight = tileHeight + vertGap;
    int row = (int) (y / rowHeight);
    // Mirrors getColumnForX: rows are clamped to the lane length only when lanes run vertically.
    if (!mIsHorizontal) {
      return MathUtils.pinToRange(row, 0, mTilesPerRow - 1);
    } else {
      return row;
    }
  }

  public int getItemIndexForTile(final int column, final int row) {
    assert GuiToolkitCoreProject.nick(column >= 0);
    assert GuiToolkitCoreProject.nick(row >= 0);
    if (mIsHorizontal) {
      assert GuiToolkitCoreProject.nick(column >= 0 && column < mTilesPerRow);
      // Computed in long so a large row times mTilesPerRow cannot wrap, then capped at
      // Integer.MAX_VALUE. Example: row 2, column 1, 4 per lane gives 9.
      long index = (long) row * mTilesPerRow + column;
      assert GuiToolkitCoreProject.nick(index >= 0);
      return (int) Math.min(index, Integer.MAX_VALUE);
    } else {
      assert GuiToolkitCoreProject.nick(row >= 0 && row < mTilesPerRow);
      // Vertical lanes are columns. Example: column 2, row 1, 4 per lane gives 9, the same index
      // as the horizontal example with the axes swapped.
      long index = (long) column * mTilesPerRow + row;
      assert GuiToolkitCoreProject.nick(index >= 0);
      return (int) Math.min(index, Integer.MAX_VALUE);
    }
  }

  public Object getItemForTile(final int column, final int row) {
    int itemCount = getItemCount();
    int index = getItemIndexForTile(column, row);
    // Tiles past the last item, as in a partly filled final lane, return null here.
    if (index >= 0 && index < itemCount) {
      return mDataModel.getItemAt(index);
    } else {
      return null;
    }
  }

  public int getColumnForIndex(final int index) {
    // This and getRowForIndex invert getItemIndexForTile. Example: index 9 with 4 per lane is
    // column 1, row 2 horizontally and column 2, row 1 vertically.
    return mIsHorizontal ? (index % mTilesPerRow) : index / mTilesPerRow;
  }

  public int getRowForIndex(final int index) {
    return mIsHorizontal ? index / mTilesPerRow : (index % mTilesPerRow);
  }

  @Override
  public LongRectangle getItemIndexBounds(int itemIndex) {
    assert GuiToolkitCoreProject.nick(itemIndex >= 0);
    if (itemIndex < 0) {
      return null;
    }

    int column = getColumnForIndex(itemIndex);
    int row = getRowForIndex(itemIndex);
    long tileWidth = dipToPixel(mTileWidth);
    long tileHeight = dipToPixel(mTileHeight);
    long horizGap = dipToPixel(mHorizGap);
    long vertGap = dipToPixel(mVertGap);
    // Example: column 1, row 2, tile 100 by 50, gaps 10 and 5 give x = 110 and y = 110; the gap
    // after a tile is not part of its bounds.
    long x = column * (tileWidth + horizGap);
    long y = row * (tileHeight + vertGap);
    return new LongRectangle(x, y, tileWidth, tileHeight);
  }

  @Override
  public void setBounds(long x, long y, long width, long height) {
    // Only a change in length along the lane axis can change the tiles per lane, so the cross-axis
    // length is ignored.
    long oldLength = mIsHorizontal ? getWidth() : getHeight();
    super.setBounds(x, y, width, height);
    long newLength = mIsHorizontal ? getWidth() : getHeight();
    if (newLength != oldLength) {
      updateTilesPerRow();
    }
  }

  private void updateTilesPerRow() {
    setTilesPerRow(calculateTilesPerRow());
  }

  @Override
  protected void tilesPerRowChanged(int oldValue) {
    super.tilesPerRowChanged(oldValue);
    invalidateVisibleItems();

    // The reveal is repeated if one is still pending or the cursor was visible, so a reflow does
    // not lose the cursor from view.
    if (mIsMakingCursorVisibleLevel > 0 || isCursorInVisibleItems()) {
      makeCursorVisible();
    }
  }

  @Override
  protected void tileWidthChanged(int oldValue) {
    super.tileWidthChanged(oldValue);
    updateTilesPerRow();
    invalidateLayout();
  }

  @Override
  protected void tileHeightChanged(int oldValue) {
    super.tileHeightChanged(oldValue);
    invalidateVisibleItems();
    updateTilesPerRow();
    invalidateLayout();
  }

  @Override
  protected void horizGapChanged(int oldValue) {
    super.horizGapChanged(oldValue);
    updateTilesPerRow();
    invalidateLayout();
  }

  @Override
  protected void vertGapChanged(int oldValue) {
    super.vertGapChanged(oldValue);
    invalidateVisibleItems();
    updateTilesPerRow();
    invalidateLayout();
  }

  @Override
  protected void minTilesPerRowChanged(int oldValue) {
    // This and the other two tile-count hooks only invalidate layout; calculateTilesPerRow reads
    // the min and max limits the next time it runs.
    super.minTilesPerRowChanged(oldValue);
    invalidateLayout();
  }

  @Override
  protected void preferredTilesPerRowChanged(int oldValue) {
    super.preferredTilesPerRowChanged(oldValue);
    invalidateLayout();
  }

  @Override
  protected void maxTilesPerRowChanged(int oldValue) {
    super.maxTilesPerRowChanged(oldValue);
    invalidateLayout();
  }

  // Largest tile count (within min/max) whose tiles plus gaps still fit the available length.
  private int calculateTilesPerRow() {
    // Starts from how many tiles fit with no gaps, pinned to the min and max limits, then steps
    // down until tiles and gaps fit. Example: length 500, tile 100, gap 10 starts at 5; 5 tiles
    // need 540, so 4 tiles at 430 are returned.
    long length = mIsHorizontal ? getWidth() : getHeight();
    int tileLength =
        (int) dipToPixel(mIsHorizontal ? (long) getTileWidth() : (long) getTileHeight());
    int gapLength = (int) dipToPixel(mIsHorizontal ? (long) mHorizGap : (long) mVertGap);
    int tilesPerRowNoGap = (int)
        MathUtils.pinToRange(length / tileLength, mMinTilesPerRow, mMaxTilesPerRow);
    for (; tilesPerRowNoGap != 0; --tilesPerRowNoGap) {
      int numGaps = tilesPerRowNoGap - 1;
      int widthForTiles = (tilesPerRowNoGap * tileLength) + (numGaps * gapLength);
      if (widthForTiles <= length) {
        return tilesPerRowNoGap;
      }
    }
    // Reached only when even one tile is longer than the available length, or when the pinned
    // starting count is 0; the result is never below 1.
    return 1;
  }

  private int getTileLengthInPixels(Orientation orientation) {
    return (int) dipToPixel(orientation.isHorizontal() ? (long) getTileWidth()
        : (long) getTileHeight());
  }

  private int getGapLengthInPixels(Orientation orientation) {
    return (int) dipToPixel(orientation.isHorizontal() ? (long) mHorizGap : (long) mVertGap);
  }

  private long calculateLengthForTileCount(int tileCount, Orientation orientation) {
    int tileLength = getTileLengthInPixels(orientation);
    int gapLength = getGapLengthInPixels(orientation);
    return calculateLengthForTileCount(tileCount, tileLength, gapLength);
  }

  private static long calculateLengthForTileCount(int tileCount, int tileLength, int gapLength) {
    assert GuiToolkitCoreProject.nick(tileCount >= 0);
    if (tileCount == 0) {
      return 0;
    }
    // n tiles have n - 1 gaps between them. Example: 3 tiles of 100 with gap 10 give 320; zero
    // tiles give 0 rather than minus one gap.
    return (long) tileCount * tileLength + (tileCount - 1) * gapLength;
  }

  @Override
  protected LongSize calculateMinimumSize() {
    final Orientation orientation = getListItemOrientation();
    LongSize size = LongSize.zero();
    // The lane axis takes its length from mMinTilesPerRow; the cross axis reuses the preferred
    // length, so only the lane length differs from the preferred size.
    final long minRowLength = calculateLengthForTileCount(mMinTilesPerRow, orientation);
    size.setLength(orientation, minRowLength);
    size.setLength(orientation.getOpposite(), getPreferredLength(orientation.getOpposite()));
    return size;
  }

  @Override
  protected LongSize calculatePreferredSize() {
    final int rowCount = getRowCount();
    final Orientation orientation = getListItemOrientation();
    LongSize size = LongSize.zero();
    final long preferedRowLength = calculateLengthForTileCount(mPreferredTilesPerRow, orientation);
    // Stacks one lane per row on the cross axis and is kept at least 1 pixel, so an empty list
    // still has a nonzero preferred size.
    final long preferredOpositeLength =
        Math.max(calculateLengthForTileCount(rowCount, orientation.getOpposite()), 1);
    size.setLength(orientation, preferedRowLength);
    size.setLength(orientation.getOpposite(), preferredOpositeLength);
    return size;
  }

  @Override
  protected LongSize calculateMaximumSize() {
    final Orientation orientation = getListItemOrientation();
    LongSize size = LongSize.zero();
    final long minRowLength = calculateLengthForTileCount(mMaxTilesPerRow, orientation);
    size.setLength(orientation, minRowLength);
    size.setLength(orientation.getOpposite(), getPreferredLength(orientation.getOpposite()));
    return size;
  }

  @Override
  protected int calculateRowCount() {
    int itemCount = getItemCount();
    // Rounds up, so a partly filled last lane still counts. Example: 10 items at 4 per lane gives
    // 2 rows plus 1.
    int rowCount = itemCount / mTilesPerRow;
    if ((itemCount % mTilesPerRow) != 0) {
      ++rowCount;
    }
    return rowCount;
  }

  @Override
  protected int getFirstVisibleItemIndex(LongRectangle visibleArea) {
    if (mIsHorizontal) {
      // Lanes stack along the cross axis, so only the visible area's near edge there matters; the
      // first tile of that lane is the first visible item.
      int startRow = getRowForY(visibleArea.getY());
      return getItemIndexForTile(0, startRow);
    } else {
      int startColumn = getColumnForX(visibleArea.getX());
      return getItemIndexForTile(startColumn, 0);
    }
  }

  @Override
  protected int getLastVisibleItemIndex(LongRectangle visibleArea) {
    if (mIsHorizontal) {
      int startRow = getRowForY(visibleArea.getY2());
      // Returns the last tile slot of the lane under the far edge; this index is not checked
      // against the item count here.
      return getItemIndexForTile(mTilesPerRow - 1, startRow);
    } else {
      int startColumn = getColumnForX(visibleArea.getX2());
      return getItemIndexForTile(startColumn, mTilesPerRow - 1);
    }
  }

  @Override
  public void makeCursorVisible() {
    // The counter goes up now and comes down only after the deferred reveal has run, so it stays
    // positive while the reveal is still waiting on animations.
    ++mIsMakingCursorVisibleLevel;
    Animation.runAfterAnimationsFinished(
        () -> super.makeCursorVisible(),
        () -> --mIsMakingCursorVisibleLevel
    );
  }
}

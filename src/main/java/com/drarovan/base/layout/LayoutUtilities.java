package com.drarovan.base.layout;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseLayoutProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LayoutUtilities {
    /**
     * Lays out a line of LayoutItems.
     *
     * <p>
     * <b> Axis orientation</b><br>
     * Items are laid out in the direction of increasing position (i.e. take the x axis pointing to the right, and the y
     * axis pointing down, and consider the items to be laid out along the x axis pointing to the right.)
     * </p>
     *
     * <p>
     * <b>Alignment:</b> When there is extra space at the end of the line, the items can be moved aligned toward either
     * end or anywhere in the middle.
     * </p>
     *
     * <p>
     * <b>Multiple lines:</b> If you want to lay out a multi-line column or row, call this function once for each line,
     * providing items and bounds calculated for that line.
     * </p>
     *
     * <p>
     * <b>Weight:</b> the space is distributed to each item proportionally according to the weight of the item.
     * </p>
     *
     * @param items      items to lay out.
     * @param startCoord left or top bounds.
     * @param endCoord   right or bottom bounds.
     * @param gap        gap between items.
     * @param alignment  alignment. 0 = left or top, 1 = right or bottom, 0.5 = center.
     */
    public static void layoutInLine(Collection<? extends LayoutItem> items, long startCoord, long endCoord, int gap, double alignment) {
        // The first pass covers all items; a zero length there can trigger a second pass without
        // those items.
        boolean someItemMayHaveZeroLength = calculateLengths(items, startCoord, endCoord, gap);
        // With no gap, zero-length items take no space, so a second pass would change nothing.
        if (someItemMayHaveZeroLength && gap != 0) {
            // Items with zero length should be laid out with no gap, so recompute the lengths
            // using only the items that have a length.
            List<LayoutItem> itemsToLayout = new ArrayList<>();
            for (LayoutItem item : items) {
                if (item.getLength() > 0) {
                    itemsToLayout.add(item);
                }
            }
            // Only repeat when some item actually ended at zero. Excluded items keep their zero
            // length from the first pass.
            if (itemsToLayout.size() < items.size()) {
                calculateLengths(itemsToLayout, startCoord, endCoord, gap);
            }
        }
        calculatePositions(items, startCoord, endCoord, gap, alignment);
    }

    /**
     * Assigns lengths to items according to their weight, min, and max length. This assigns lengths to every item. Does
     * not assign positions.
     * <p>
     * The difficult part here is that, as it distributes space among items, some items will stop growing or shrinking
     * because they are at their min or max length. That changes the total weight that can grow or shrink, so we
     * distribute the remaining space among the remaining items. This requires multiple passes.
     *
     * @return true if some item received length zero.
     */
    private static boolean calculateLengths(Collection<? extends LayoutItem> items, long startCoord, long endCoord, int gap) {
        boolean setAnItemLengthToZero = false;
        float sumWeights = 0f;
        int numGaps = 0;
        LayoutItem prevItem = null;
        List<LayoutItem> itemsToResize = new ArrayList<>();
        for (LayoutItem item : items) {
            assert BaseLayoutProject.nick(item.getMinLength() <= item.getMaxLength());
            sumWeights += item.getWeight();
            itemsToResize.add(item);
            if (prevItem != null && item.needsGapBefore(prevItem)) {
                numGaps++;
            }
            prevItem = item;
        }
        // Gaps come off the range first: range 100, four items and gap 5 leave 85. Too many gaps
        // clamp this to 0 rather than a negative value.
        long totalSpaceAvailable = (endCoord - startCoord);
        totalSpaceAvailable -= numGaps * gap;
        totalSpaceAvailable = Math.max(totalSpaceAvailable, 0);
        long spaceAvailable = totalSpaceAvailable;

        // Now add or remove length from each item until the lengths add up to spaceAvailable.
        // Various things may eliminate items from consideration. If items get eliminated, we
        // recompute how much to expand or contract each item.
        while (itemsToResize.size() > 0) {
            // Subtracting the fixed lengths of eliminated items can drive this negative when their
            // minimums exceed the space.
            spaceAvailable = Math.max(0, spaceAvailable);
            // Assign a length to each item.
            long sumLengths = 0;
            for (LayoutItem item : itemsToResize) {
                float proportion;
                if (sumWeights > 0f) {
                    proportion = item.getWeight() / sumWeights;
                } else {
                    // If all of the weights are zero, distribute the space evenly.
                    proportion = 1f / itemsToResize.size();
                }
                // Truncation can leave the sum short: 10 over three equal weights gives 3 each,
                // sum 9. The leftover is handed out after elimination.
                long newLength = (long) (proportion * spaceAvailable);
                newLength = MathUtils.pinToRange(newLength, item.getMinLength(), item.getMaxLength());
                item.setLength(newLength);
                if (newLength == 0) setAnItemLengthToZero = true;
                sumLengths = MathUtils.addNoOverflow(sumLengths, newLength);
            }
            if (sumLengths == spaceAvailable) {
                // We found a solution. Done.
                break;
            }

            // Items may be at their min or max size. Remove those items
            // from consideration and see if that gets us a solution.
            boolean eliminatedAnItem = false;
            boolean needToMakeLarger = sumLengths < spaceAvailable;
            for (Iterator<LayoutItem> i = itemsToResize.iterator(); i.hasNext(); /**/) {
                LayoutItem item = i.next();
                long limitingLength = needToMakeLarger ? item.getMaxLength() : item.getMinLength();
                long currentLength = item.getLength();
                // An item already at the limit in the needed direction cannot help. Its length
                // becomes fixed, and its space and weight leave the pool.
                if (currentLength == limitingLength) {
                    i.remove();
                    spaceAvailable -= currentLength;
                    sumWeights -= item.getWeight();
                    eliminatedAnItem = true;
                }
            }
            // Recompute proportions over the smaller pool. The loop ends when the sum matches or
            // every item has been eliminated.
            if (eliminatedAnItem) {
                // We removed items from consideration. See if we have a solution now.
                continue;
            }

            // All the items we haven't eliminated yet are neither at their min nor at their max.
            // Distribute the remaining `extraSpace` evenly among them, limited by each item's max.
            long extraSpace = spaceAvailable - sumLengths;
            assert BaseLayoutProject.nick(extraSpace > 0);

            // Each item takes an equal share of what is left among itself and the items after it,
            // so truncation loss moves to later items: 5 over three items gives 1, 2, 2.
            for (int i = 0; i < itemsToResize.size(); i++) {
                LayoutItem item = itemsToResize.get(i);
                long newLength = (long) (item.getLength() + 1 / (float) (itemsToResize.size() - i) * extraSpace);
                assert BaseLayoutProject.nick(newLength >= item.getLength());
                newLength = Math.min(item.getMaxLength(), newLength);
                if (newLength != item.getLength()) {
                    extraSpace = extraSpace - (newLength - item.getLength());
                    item.setLength(newLength);
                }
            }
            break;
        }
        return setAnItemLengthToZero;
    }

    /**
     * Assigns positions to items according to their length and the bounds and alignment. Does the right thing if there
     * is not enough space, or if lengths do not add up to the range.
     */
    public static void calculatePositions(Collection<? extends LayoutItem> items, long startCoord, long endCoord, int gap, double alignment) {
        // Assign positions to items.
        // First, add up the lengths to see how much extra space there is.
        long totalSpaceAvailable = (endCoord - startCoord);
        long sumLengths = 0;
        long newPosition = 0;
        if (alignment != 0.0) {
            // This is only necessary when not aligned toward `startCoord` (alignment != 0).
            LayoutItem prevSizedItem = null;
            for (LayoutItem item : items) {
                sumLengths = MathUtils.addNoOverflow(sumLengths, item.getLength());
                if (item.getLength() > 0) {
                    if (prevSizedItem != null && item.needsGapBefore(prevSizedItem)) {
                        sumLengths = MathUtils.addNoOverflow(sumLengths, gap);
                    }
                    prevSizedItem = item;
                }
            }
            // Alignment scales only the unused space: range 100, lengths totalling 60 and
            // alignment 0.5 start at startCoord + 20. An overfull line starts at startCoord.
            newPosition = Math.round(startCoord + Math.max(0, totalSpaceAvailable - sumLengths) * alignment);
        } else {
            newPosition = startCoord;
        }
        LayoutItem prevItem = null;
        for (LayoutItem item : items) {
            // Zero-length items sit at the current position without a gap and never become
            // prevItem, so no gap appears on their account.
            if (item.getLength() > 0) {
                if (prevItem != null && item.needsGapBefore(prevItem)) {
                    newPosition += gap;
                }
                item.setPosition(newPosition);
                newPosition += item.getLength();
                prevItem = item;
            } else {
                item.setPosition(newPosition);
            }
        }
    }
}

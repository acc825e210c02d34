/*
 * Lays out the children that should be laid out in consecutive lines along the widget's
 * orientation, wrapping to a new line when the next child's minimum length plus the child gap
 * would pass the widget's own main-axis length, or when the line item limit is reached. The split
 * into lines is cached in mWidgetLines and dropped whenever children are added, removed, shown or
 * hidden, or the main-axis length changes; updateLines rebuilds it lazily before layout and before
 * other-axis size calculation. layoutChildren first places whole lines across the other axis, then
 * places the widgets of each line along the main axis. Size hints combine per-line sums on the
 * main axis with per-line maxima summed over lines on the other axis.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.LayoutItem;
import com.drarovan.base.layout.LayoutUtilities;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IFlowLayoutWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * This is {@link FlowLayoutWidget} -<br>
 * Layouts the child widgets side by side horizontally or vertically in one line. When the
 * available space is exhausted, opens a new line. Useful for e.g. layouting a number of keywords,
 * each of which has a variable length.
 * 
 *
 */
public class FlowLayoutWidget extends FlowLayoutWidgetBase implements IFlowLayoutWidget, WidgetGapDeterminer
{
    /**
     * Cached split of the laid-out children into lines, each inner list in child order; null means
     * stale and is rebuilt by updateLines().
     */
    protected List<List<Widget>> mWidgetLines;

    // construction

    public static FlowLayoutWidget create(Orientation orientation) {
        // Construction order matters: the object is allocated empty, then initialised with its
        // orientation, then afterConstruction runs, and only then is the invariant checked.
        final FlowLayoutWidget object = new FlowLayoutWidget();
        object.initFlowLayoutWidget(orientation);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static FlowLayoutWidget createHorizontal() {
        return create(Orientation.HORIZONTAL);
    }

    /**
     * The orientation-less factory gives a horizontal flow.
     */
    public static FlowLayoutWidget create() {
        return createHorizontal();
    }

    public static FlowLayoutWidget createVertical() {
        return create(Orientation.VERTICAL);
    }

    /**
     * Constructor for deserialization.
     */
    
    protected FlowLayoutWidget() {
        super();
    }
    
    /**
     * Initialize the part of this class introduced by this class.
     * 
     * Note: Only this method is to be overridden, and only to call the init method of the parent
     * class.
     */
    
    protected final void initFlowLayoutWidget(Orientation orientation) {
        // The container part is initialised before this class's own properties; the orientation is
        // kept only as the mIsHorizontal flag, which getOrientation() reads back.
        initContainerWidget();
        initFlowLayoutWidgetProperties();
        
        mIsHorizontal = orientation.isHorizontal();
    }

    /**
     * A gap is wanted only between two real widgets: if either neighbour is itself a gap widget,
     * no child gap is added between them.
     */
    @Override
    public boolean needsGapBetweenWidgets(final Widget child1, final Widget child2) {
        assert GuiToolkitCoreProject.nick(child1 != null);
        assert GuiToolkitCoreProject.nick(child2 != null);
        return !child1.isGap() && !child2.isGap();
    }

    @Override
    protected void layoutChildren() {
        Orientation orientation = getOrientation();
        final Orientation otherOrientation = orientation.getOpposite();

        // Must run first so that mWidgetLines is non-null and matches the current children and
        // main-axis length.
        updateLines();

        // length of lines, and lengths of elements within the lines on the other orientation

        final List<LayoutItem> layoutItemOtherLines = new ArrayList<LayoutItem>();

        final int childGapInPixels = (int) dipToPixel(getChildGap());
        final int lineGapInPixels = (int) dipToPixel(getLineGap());

        // Builds one LayoutItem per line whose minimum is the largest child minimum and whose
        // maximum is the largest child maximum on the other axis; a stored 0 counts as unset, so
        // the first widget's values are taken as they are. Example: other-axis minimums 10 and 24
        // give a line minimum of 24.
        for (List<Widget> line : mWidgetLines) {
            final LayoutItem layoutItem = new LayoutItem();
            for (Widget widget : line) {
                long minLength = layoutItem.getMinLength();
                long maxLength = layoutItem.getMaxLength();
                long widgetMinLength = widget.getEffectiveMinimumLength(otherOrientation);
                long widgetMaxLength = widget.getEffectiveMaximumLength(otherOrientation);
                minLength = (minLength == 0) ? widgetMinLength : Math.max(widgetMinLength, minLength);
                maxLength = (maxLength == 0) ? widgetMaxLength : Math.max(widgetMaxLength, maxLength);
                layoutItem.setMinLength(Math.round(minLength));
                layoutItem.setMaxLength(Math.round(maxLength));
            }
            layoutItemOtherLines.add(layoutItem);
        }
        // Distributes the lines over the widget's full other-axis length with the line gap and
        // alignment, writing each line's position and length back into its LayoutItem for the loop
        // below.
        LayoutUtilities.layoutInLine(layoutItemOtherLines, 0, getLength(otherOrientation), lineGapInPixels,
            mAlignment);

        // set bounds of elements

        for (int i = 0; i < mWidgetLines.size(); i++) {

            // set length on main orientation, with proper alignment and gap

            final List<Widget> line = mWidgetLines.get(i);
            
            // Each line is laid out independently on the main axis over the widget's full
            // main-axis length, so lines are aligned separately.
            WidgetLayoutUtilities.layoutInLine(line, this, 0, getLength(orientation), childGapInPixels, mAlignment, orientation);

            // set length on other orientation

            final LayoutItem layoutOtherOrientation = layoutItemOtherLines.get(i);
            // Passes the slot computed for this line on the other axis, from its position to
            // position plus length, to the widgets of the line.
            WidgetLayoutUtilities.layout(line, layoutOtherOrientation.getPosition(),
                layoutOtherOrientation.getPosition() + layoutOtherOrientation.getLength(),
                otherOrientation);
        }
    }

    /**
     * Only a change of the main-axis length can move wrap points, so only then are the lines
     * dropped; a horizontal flow that merely gets taller keeps its lines.
     */
    @Override
    public void setBounds(final long x, final long y, final long width, final long height) {
        final long oldLength = getLength(getOrientation());
        super.setBounds(x, y, width, height);
        final long newLength = getLength(getOrientation());
        if (newLength != oldLength) {
            mWidgetLines = null;
            invalidateLayout();
        }
    }

    /**
     * Hiding or removing a descendant changes which children shouldLayout accepts, so the cached
     * lines are dropped.
     */
    @Override
    protected void aboutToHideOrRemoveDescendantWidget(final Widget descendant) {
        super.aboutToHideOrRemoveDescendantWidget(descendant);
        mWidgetLines = null;
        invalidateLayout();
    }

    /**
     * A newly shown descendant may now be laid out, so the lines must be recomputed.
     */
    @Override
    protected void descendantWidgetShown(final Widget descendant) {
        super.descendantWidgetShown(descendant);
        mWidgetLines = null;
        invalidateLayout();
    }

    /**
     * Does nothing while a cached split exists; callers rely on mWidgetLines being non-null
     * afterwards.
     */
    protected void updateLines() {
        if (mWidgetLines != null)
            return;

        // Only children accepted by shouldLayout take part in wrapping, in their child order.
        final List<Widget> widgets = new ArrayList<Widget>(getChildWidgetCount());
        for (Widget child : getChildWidgets()) {
            if (shouldLayout(child))
                widgets.add(child);
        }
        final List<List<Widget>> newWidgetLines = updateLines(widgets);
        boolean changed = false;
        if (mWidgetLines == null || newWidgetLines.size() != mWidgetLines.size()) {
            changed = true;
        }
        else {
            for (int i = 0; i < newWidgetLines.size(); i++) {
                final List<Widget> newLine = newWidgetLines.get(i);
                final List<Widget> oldLine = mWidgetLines.get(i);
                if (newLine.size() != oldLine.size())
                    changed = true;
                else {
                    for (int j = 0; j < newLine.size(); j++) {
                        if (newLine.get(j) != oldLine.get(j))
                            changed = true;
                    }
                }
            }
        }
        mWidgetLines = newWidgetLines;
        if (changed)
            invalidateLayout();
    }

    /**
     * A new child can change every later wrap point, so the cached lines are dropped.
     */
    @Override
    public void doAddChildWidget(final Widget childWidget, final int index) {
        super.doAddChildWidget(childWidget, index);
        mWidgetLines = null;
        invalidateLayout();
    }

    /**
     * Same as for adding: removing a child shifts every later wrap point.
     */
    @Override
    protected void doRemoveChildWidget(final Widget childWidget, final int index) {
        super.doRemoveChildWidget(childWidget, index);
        mWidgetLines = null;
        invalidateLayout();
    }

    /**
     * Greedy wrapping. Starts with one empty line, so an empty list yields a single empty line
     * rather than none. Example with main length 100 and a gap of 8 pixels: minimum lengths 40,
     * 40, 30 give 40, then 40+8+40=88 on the same line, then 88+8+30=126>100 so 30 starts line
     * two.
     */
    protected List<List<Widget>> updateLines(List<Widget> widgets) {
        final List<List<Widget>> newWidgetLines = new ArrayList<List<Widget>>();
        int lineIndex = 0;
        long lineLength = 0;
        int itemsOnThisLine = 0;

        newWidgetLines.add(new ArrayList<Widget>());

        final long childGapInPixels = dipToPixel(mChildGap);

        for (Widget child : widgets) {
            long childLength = child.getEffectiveMinimumLength(getOrientation());
            // The gap is counted for every pair here, whether or not either child is a gap widget.
            boolean exceededLength = (lineLength + childGapInPixels + childLength > getLength(getOrientation()));
            // A line item limit of 0 or less means no count limit.
            boolean exceededCountLimit = (getLineItemLimit() > 0) ? itemsOnThisLine >= getLineItemLimit() : false;
            // A line is only broken when it already has content, so a child longer than the whole
            // widget still gets a line of its own instead of an empty line before it.
            if (lineLength > 0 && (exceededLength || exceededCountLimit)) {
                newWidgetLines.add(new ArrayList<Widget>());
                lineIndex++;
                lineLength = 0;
                itemsOnThisLine = 0;
            }
            newWidgetLines.get(lineIndex).add(child);
            // The gap is added only between items, not before the first item of a line.
            lineLength += (lineLength > 0 ? childGapInPixels : 0) + childLength;
            itemsOnThisLine++;
        }
        return newWidgetLines;
    }
    /**
     * Returns the largest current length of the line's widgets in the given orientation as an int;
     * an empty line gives 0.
     */
    protected int getWidgetLineOtherLength(final List<Widget> widgetLine, final Orientation orientation) {
        int length = 0;
        for (Widget widget : widgetLine) {
            length = Math.round(Math.max(length, widget.getLength(orientation)));
        }
        return length;
    }

    /**
     * Main axis: longest line under maximum-length hints; other axis: summed line lengths plus
     * line gaps.
     */
    @Override
    protected LongSize calculateMaximumSize() {
        long mainAxisLength = calculateMainAxisLength(ResizeHintType.MAXIMUM_LENGTH, false);
        long otherAxisLength = calculateOtherAxisLength(ResizeHintType.MAXIMUM_LENGTH, false);
        return getOrientation().createLongSize(mainAxisLength, otherAxisLength);
    }

    /**
     * The minimum main-axis length is only the widest single laid-out child, since wrapping can
     * put each child on its own line; with no child list it is 0.
     */
    @Override
    protected LongSize calculateMinimumSize() {
        long mainAxisLength = 0;
        if (mChildWidgets != null) {
            for (Widget widget : mChildWidgets) {
                if (shouldLayout(widget))
                    mainAxisLength = Math.max(mainAxisLength, widget.getEffectiveMinimumLength(getOrientation()));
            }
        }
        long otherAxisLength = calculateOtherAxisLength(ResizeHintType.MINIMUM_LENGTH, false);
        return getOrientation().createLongSize(mainAxisLength, otherAxisLength);
    }

    /**
     * Same scheme as the maximum size, using preferred-length hints.
     */
    @Override
    protected LongSize calculatePreferredSize() {
        long mainAxisLength = calculateMainAxisLength(ResizeHintType.PREFERRED_LENGTH, false);
        long otherAxisLength = calculateOtherAxisLength(ResizeHintType.PREFERRED_LENGTH, false);
        return getOrientation().createLongSize(mainAxisLength, otherAxisLength);
    }

    /**
     * Splits into lines only by the item limit, not by the available length, and returns the
     * longest line including gaps. With tryKeepSameLength each child uses the largest hint of all
     * children pinned to its own min and max; every call shown here passes false. Example:
     * preferred 30 and 50, no limit, gap 8 pixels gives 30, then 30+50+8=88.
     */
    protected long calculateMainAxisLength(ResizeHintType hintType, boolean tryKeepSameLength) {
        long maxSumMainAxisLength = 0;
        long sumMainAxisLength = 0;
        Widget previousChild = null;
        int numGaps = 0;
        int itemsThisLine = 0;
        long maxLengthHint = 0;

        final Orientation orientation = getOrientation();
       
        if(tryKeepSameLength) {
            for (int childIndex = 0; childIndex < getChildWidgetCount(); childIndex++) {
                Widget child = getChildWidgetAt(childIndex);
                if (shouldLayout(child)) {
                    long length = child.getEffectiveLength(hintType, orientation);
                    maxLengthHint = Math.max(maxLengthHint, length);
                } 
            }
        }

        for (int childIndex = 0; childIndex < getChildWidgetCount(); childIndex++) {
            Widget child = getChildWidgetAt(childIndex);
            if (!shouldLayout(child)) continue;
            
            if (tryKeepSameLength) {
                long childMinLength = child.getEffectiveMinimumLength(orientation);
                long childMaxLength = child.getEffectiveMaximumLength(orientation);
                long childLength = MathUtils.pinToRange(maxLengthHint, childMinLength, childMaxLength);
                sumMainAxisLength = MathUtils.addNoOverflow(sumMainAxisLength, childLength);
            }
            else {
                long childLength = child.getEffectiveLength(hintType, orientation);
                sumMainAxisLength = MathUtils.addNoOverflow(sumMainAxisLength, childLength);
            }
            itemsThisLine++;

            if (previousChild != null) {
                if (needsGapBetweenChildWidgets(previousChild, child)) {
                    numGaps++;
                }
            }
            // Taken after each child; since the running sum only grows within a line, the maximum
            // equals the longest full line.
            maxSumMainAxisLength = Math.max(maxSumMainAxisLength,
                MathUtils.addNoOverflow(sumMainAxisLength, numGaps * dipToPixel(mChildGap)));
            previousChild = child;

            // Once the item limit is reached, the counters restart for a new line; clearing
            // previousChild keeps a gap from being counted across lines.
            if (getLineItemLimit() != 0 && itemsThisLine >= getLineItemLimit()) {
                itemsThisLine = 0;
                sumMainAxisLength = 0;
                numGaps = 0;
                previousChild = null;
            }
        }
        return maxSumMainAxisLength;
    }

    /**
     * Sums, over the cached lines, the largest other-axis hint in each line, then adds the line
     * gaps; with tryKeepSameLength each widget uses its line's largest hint pinned to its own min
     * and max.
     */
    protected long calculateOtherAxisLength(final ResizeHintType hintType, boolean tryKeepSameLength) {
        final Orientation otherOrientation = getOrientation().getOpposite();

        // if not valid length (yet), calculate preferred size with free space

        if (getLength(getOrientation()) == 0) {
            // With no main-axis length yet no lines can be computed, so everything is treated as
            // one line and the largest child hint is returned.
            long maxOtherAxisLength = 0;
            if (mChildWidgets != null) {
                for (Widget widget : mChildWidgets) {
                    if (shouldLayout(widget))
                        maxOtherAxisLength = Math.max(maxOtherAxisLength,
                            widget.getEffectiveLength(hintType, otherOrientation));

                }
            }
            return maxOtherAxisLength;
        }

        // we already have a size, so we know the lines which we can use for hints for other-axis
        // length

        updateLines();

        // One hint per line, filled only when tryKeepSameLength is set.
        final long[] maxOtherLengthHints = new long[mWidgetLines.size()];
        
        if(tryKeepSameLength) {
           
            int lineIndex = 0;
            for (List<Widget> widgetLine : mWidgetLines) {
                long maxOtherLengthHint = 0;
                for (Widget widget : widgetLine) {
                    long otherLength = widget.getEffectiveLength(hintType, otherOrientation);
                    maxOtherLengthHint = Math.max(maxOtherLengthHint, otherLength);
                }
                maxOtherLengthHints[lineIndex++] = maxOtherLengthHint;
            }
        }
        long sumOtherAxisLength = 0;

        int lineIndex = 0;
        for (List<Widget> widgetLine : mWidgetLines) {
            long maxOtherLength = 0;
            for (Widget widget : widgetLine) {
                long childOtherLength;
                if(tryKeepSameLength) {
                    long childMinOtherLength = widget.getEffectiveMinimumLength(otherOrientation);
                    long childMaxOtherLength = widget.getEffectiveMaximumLength(otherOrientation);
                    childOtherLength = MathUtils.pinToRange(maxOtherLengthHints[lineIndex], childMinOtherLength, childMaxOtherLength);
                } else {
                    childOtherLength = widget.getEffectiveLength(hintType, otherOrientation);
                }
                maxOtherLength = Math.max(maxOtherLength, childOtherLength);
            }
            sumOtherAxisLength = MathUtils.addNoOverflow(sumOtherAxisLength, maxOtherLength);
            lineIndex++;
        }

        // Adds one line gap fewer than the number of lines; an empty child list still has one
        // empty line, so no gap. Example: lines of 20 and 30 with a 4 pixel gap give 54.
        sumOtherAxisLength = MathUtils.addNoOverflow(sumOtherAxisLength, (mWidgetLines.size() - 1) * dipToPixel(mLineGap));
        return sumOtherAxisLength;
    }

    protected boolean needsGapBetweenChildWidgets(final Widget child1, final Widget child2) {
        assert GuiToolkitCoreProject.nick(child1 != null);
        assert GuiToolkitCoreProject.nick(child2 != null);
        return !child1.isGap() && !child2.isGap();
    }

    /**
     * The line gap affects only placement across lines, not where lines wrap, so the layout is
     * invalidated but the cached lines are kept.
     */
    @Override
    protected void lineGapChanged(final int oldValue) {
        super.lineGapChanged(oldValue);
        invalidateLayout();
    }

    /**
     * Rebuilds the orientation from the stored flag set in initFlowLayoutWidget.
     */
    public Orientation getOrientation() {
        return Orientation.get(this.mIsHorizontal);
    }
}

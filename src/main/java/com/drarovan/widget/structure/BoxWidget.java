/*
 * Arranges child widgets one after another along a horizontal or vertical main axis, with a
 * configurable gap between neighbours. On the cross axis, each child is laid out over the box's
 * full length. The size hints are built by summing child lengths plus gaps along the main axis and
 * combining child lengths on the cross axis. Hit testing and painting both use a binary search
 * over children, which are assumed to be sorted along the main axis, to find the visible, laid-out
 * child under a position. Painting draws only children that meet the clip, and can fill the gaps
 * between them with a gap colour. Property-change hooks invalidate the layout or repaint, so later
 * passes pick up the new values.
 */
package com.drarovan.widget.structure;

import static com.drarovan.base.util.MathUtils.addNoOverflow;
import static com.drarovan.base.util.MathUtils.pinToRange;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.scaling.DipScalingPolicy;
import com.drarovan.widget.structure.iface.IBoxWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.RandomAccess;
import java.util.function.BiConsumer;

public class BoxWidget extends BoxWidgetBase implements IBoxWidget, WidgetGapDeterminer {


    /** Creates an empty BoxWidget with the given orientation. */
    public static BoxWidget create(Orientation orientation) {
        // Box properties and orientation are initialized before afterConstruction runs; the
        // invariant is then checked when assertions are enabled.
        BoxWidget w = new BoxWidget();
        w.initBoxWidget(orientation);
        w.afterConstruction();
        assert nick(w.isInvariantValid());
        return w;
    }

    /** Creates an empty horizontal BoxWidget. */
    public static BoxWidget createHorizontal() {
        return create(Orientation.HORIZONTAL);
    }

    /** Creates an empty horizontal BoxWidget with the given gap. */
    public static BoxWidget createHorizontal(int gap) {
        // The gap is applied after create returns, so the box already exists in its initialized
        // state when setGap runs.
        BoxWidget w = create(Orientation.HORIZONTAL);
        w.setGap(gap);
        return w;
    }

    /** Creates an empty horizontal BoxWidget. */
    public static BoxWidget create() {
        // The no-argument factory defaults to a horizontal box.
        return createHorizontal();
    }

    /** Creates an empty vertical BoxWidget. */
    public static BoxWidget createVertical() {
        return create(Orientation.VERTICAL);
    }

    /** Creates an empty vertical BoxWidget with the given gap. */
    public static BoxWidget createVertical(int gap) {
        BoxWidget w = create(Orientation.VERTICAL);
        w.setGap(gap);
        return w;
    }

    public static BoxWidget wrapInHorizontalBox(int gap, Widget... widgets) {
        return wrapInBox(Orientation.HORIZONTAL, gap, widgets);
    }

    public static BoxWidget wrapInVerticalBox(int gap, Widget... widgets) {
        return wrapInBox(Orientation.VERTICAL, gap, widgets);
    }

    /**
     * Children are added in argument order, after the gap is set; an empty varargs array gives an
     * empty box.
     */
    public static BoxWidget wrapInBox(Orientation orientation, int gap, Widget... widgets) {
        BoxWidget box = BoxWidget.create(orientation);
        box.setGap(gap);
        for (Widget w : widgets) {
            box.addChildWidget(w);
        }
        return box;
    }


    /**
     * Optional policy for turning the dip gap into pixels; when null, getPixelGap falls back to
     * dipToPixel. It is set by setGap(int, DipScalingPolicy) or setGapDipScalingPolicy.
     */
    private DipScalingPolicy mGapDipScalingPolicy;


    protected BoxWidget() {
        // nothing to do
    }


    /**
     * The orientation flag is assigned directly rather than through setOrientation, so
     * isHorizontalChanged is not invoked during initialization.
     */
    protected final void initBoxWidget(Orientation orientation) {
        initContainerWidget();
        initBoxWidgetProperties();
        mIsHorizontal = orientation.isHorizontal();
    }


    /** Adds a child widget and sets the weight (see {@link BoxLayoutSettings#setWeight(Widget, float)}) for the
     * child
     * widget. */
    public void addChildWidgetWithWeight(Widget widget, float weight) {
        // The weight is stored on the widget before it is added, so the box sees it from the
        // moment the child joins.
        BoxLayoutSettings.setWeight(widget, weight);
        addChildWidget(widget);
    }


    @Override
    protected void gapChanged(int oldValue) {
        // Each of these change hooks calls the superclass first and then invalidates the layout,
        // so the next layout and size-hint pass uses the new value.
        super.gapChanged(oldValue);
        invalidateLayout();
    }


    @Override
    protected void defaultSecondaryAxisAlignmentChanged(float oldValue) {
        super.defaultSecondaryAxisAlignmentChanged(oldValue);
        invalidateLayout();
    }


    @Override
    protected void secondaryAxisExpandsToMaximumChanged(boolean oldValue) {
        super.secondaryAxisExpandsToMaximumChanged(oldValue);
        invalidateLayout();
    }


    @Override
    public float getDefaultHorizAlignmentForChildWidgets() {
        // The secondary-axis alignment is the alignment across the main axis. A vertical box takes
        // its horizontal default from it, while a horizontal box keeps the superclass value.
        return isHorizontal() ? super.getDefaultHorizAlignmentForChildWidgets() : getDefaultSecondaryAxisAlignment();
    }


    @Override
    public float getDefaultVertAlignmentForChildWidgets() {
        // Mirror of the method above: a horizontal box takes its vertical default from the
        // secondary-axis alignment.
        return isHorizontal() ? getDefaultSecondaryAxisAlignment() : super.getDefaultVertAlignmentForChildWidgets();
    }


    @Override
    protected void layoutChildren() {
        Orientation orientation = getOrientation();
        // Only children accepted by shouldLayout take part; the same filtered list is used for
        // both axes, so skipped children keep their previous bounds.
        List<Widget> childWidgets = new ArrayList<>(getChildWidgetCount());
        for (Widget w : getChildWidgets()) {
            if (shouldLayout(w)) {
                childWidgets.add(w);
            }
        }
        // Main-axis pass: children are placed in a line from 0 to the box's length, separated by
        // the pixel gap truncated to int.
        WidgetLayoutUtilities
                .layoutInLine(childWidgets, this, 0, getLength(orientation), (int) getPixelGap(), 0, orientation);

        // If the main-axis pass invalidated the layout again, the cross-axis pass is skipped,
        // because a new layout pass will follow.
        if (wasLayoutInvalidated()) {
            return;
        }

        Orientation otherOrientation = orientation.getOpposite();
        // Cross-axis pass: every laid-out child is given the box's full length along the opposite
        // orientation.
        WidgetLayoutUtilities.layout(childWidgets, 0, getLength(otherOrientation), otherOrientation);
    }


    public long getPixelGap() {
        // The custom policy also receives the scaling factor taken from ancestors; without a
        // policy the widget's own dipToPixel conversion is used.
        if (mGapDipScalingPolicy != null) {
            return mGapDipScalingPolicy.dipToPixels(getGap(), getLayoutScalingFactorFromAncestors());
        } else {
            return dipToPixel(getGap());
        }
    }


    @Override
    protected LongSize calculateMaximumSize() {
        // Maximum hints ignore shouldKeepSameLength and pass the box's secondary-axis setting
        // through.
        return calculateSizeHint(ResizeHintType.MAXIMUM_LENGTH, false, getSecondaryAxisExpandsToMaximum());
    }


    @Override
    protected LongSize calculateUsefulMaximumSize() {
        return calculateSizeHint(ResizeHintType.USEFUL_MAXIMUM_LENGTH, false, getSecondaryAxisExpandsToMaximum());
    }


    @Override
    protected LongSize calculateMinimumSize() {
        // Minimum hints always combine cross-axis lengths by taking the largest, so the box is
        // never narrower than its widest child minimum.
        return calculateSizeHint(ResizeHintType.MINIMUM_LENGTH, shouldKeepSameLength(), true);
    }


    @Override
    protected LongSize calculatePreferredSize() {
        return calculateSizeHint(ResizeHintType.PREFERRED_LENGTH, shouldKeepSameLength(),
                getSecondaryAxisExpandsToMaximum());
    }


    /**
     * Main axis: child lengths plus one gap per qualifying neighbour pair. Cross axis: either the
     * largest child length or the smallest positive one, depending on
     * secondaryAxisExpandsToMaximum. The gap count uses the same pixel gap that layoutChildren
     * uses.
     */
    private LongSize calculateSizeHint(
            ResizeHintType hintType, boolean tryKeepSameLength, boolean secondaryAxisExpandsToMaximum) {
        long maxLengthHint = 0L;
        final Orientation orientation = getOrientation();
        // When children should share one length, the largest hint among laid-out children becomes
        // the common target. For example, hints of 30 and 50 give a target of 50.
        if (tryKeepSameLength) {
            for (int i = 0; i < getChildWidgetCount(); i++) {
                Widget widget = getChildWidgetAt(i);
                if (!shouldLayout(widget)) {
                    continue;
                }

                long length = widget.getEffectiveLength(hintType, orientation);
                maxLengthHint = Math.max(maxLengthHint, length);
            }
        }

        long sumMainAxisLength = 0L;
        long maxOtherAxisLength = 0L;
        Widget previousWidget = null;
        int numGaps = 0;
        for (int i = 0; i < getChildWidgetCount(); i++) {
            Widget widget = getChildWidgetAt(i);
            if (!shouldIncludeChildInSizeHint(widget, hintType)) {
                continue;
            }

            // Calculate main axis length
            long childLength;
            if (tryKeepSameLength) {
                final long childMinLength = widget.getEffectiveMinimumLength(orientation);
                final long childMaxLength = widget.getEffectiveMaximumLength(orientation);
                // The common target is clamped into each child's own range. With a target of 50, a
                // child allowing 10..100 takes 50 and a child capped at 40 takes 40, for a sum of
                // 90.
                childLength = pinToRange(maxLengthHint, childMinLength, childMaxLength);
                sumMainAxisLength = addNoOverflow(sumMainAxisLength, childLength);
            } else {
                childLength = getEffectiveChildLength(widget, hintType, orientation);
                sumMainAxisLength = addNoOverflow(sumMainAxisLength, childLength);
            }

            // Calculate other axis length
            long otherLength = getEffectiveChildLength(widget, hintType, orientation.getOpposite());
            if (secondaryAxisExpandsToMaximum) {
                maxOtherAxisLength = Math.max(maxOtherAxisLength, otherLength);
            } else if (maxOtherAxisLength == 0L) {
                maxOtherAxisLength = otherLength;
            } else if (otherLength > 0L) {
                maxOtherAxisLength = Math.min(maxOtherAxisLength, otherLength);
            }

            // Only children with a positive main length count as neighbours, so a zero-length
            // child between two others doesn't block or add a gap. The previous widget is tracked
            // to count gaps between consecutive pairs.
            if (childLength > 0) {
                if (previousWidget != null && needsGapBetweenWidgets(previousWidget, widget)) {
                    numGaps++;
                }
                previousWidget = widget;
            }
        }

        // Constraint other axis to minimum other axis length
        if (!secondaryAxisExpandsToMaximum) {
            // A cross length taken as a minimum across children is raised to at least the box's
            // own minimum length on that axis.
            maxOtherAxisLength = Math.max(getMinimumLength(orientation.getOpposite()), maxOtherAxisLength);
        }

        // Add gap length
        sumMainAxisLength = addNoOverflow(sumMainAxisLength, numGaps * getPixelGap());

        return orientation.createLongSize(sumMainAxisLength, maxOtherAxisLength);
    }


    /**
     * Hook for subclasses to leave children out of a given hint. By default, exactly the laid-out
     * children are included. The keep-same-length target above still scans all laid-out children.
     */
    protected boolean shouldIncludeChildInSizeHint(Widget widget, ResizeHintType resizeHintType) {
        return shouldLayout(widget);
    }


    /**
     * Hook for subclasses to substitute a child's length per hint type and axis; it is used for
     * the summed main length and for the cross length.
     */
    protected long getEffectiveChildLength(Widget widget, ResizeHintType resizeHintType, Orientation orientation) {
        return widget.getEffectiveLength(resizeHintType, orientation);
    }


    @Override
    public boolean needsGapBetweenWidgets(Widget firstWidget, Widget secondWidget) {
        assert nick(firstWidget != null);
        assert nick(secondWidget != null);

        // A spacing widget already occupies space, so no extra gap is inserted next to one. Both
        // widgets must be non-null.
        return !firstWidget.isGap() && !secondWidget.isGap();
    }


    public final SpacingWidget addGap(long size) {
        assert nick(size >= 0);
        // A fixed gap is an elastic gap whose minimum and maximum are equal.
        return addElasticGap(size, size);
    }


    public final SpacingWidget addGapAtBeginning(long size) {
        assert nick(size >= 0);
        return addElasticGapAtBeginning(size, size);
    }


    public SpacingWidget addElasticGap(long minSize, long maxSize) {
        SpacingWidget w = createElasticGap(minSize, maxSize);
        addChildWidget(w);
        return w;
    }


    public SpacingWidget addElasticGapAtBeginning(long minSize, long maxSize) {
        SpacingWidget w = createElasticGap(minSize, maxSize);
        // Index 0 places the spacing widget before all existing children.
        addChildWidget(w, 0);
        return w;
    }


    public SpacingWidget createElasticGap(long minSize, long maxSize) {
        // The spacing widget class is chosen to match the current orientation, and its weight is
        // set to 0 before it is returned. The widget is not added to the box here.
        SpacingWidget w =
                getOrientation().isHorizontal() ? HorizSpacingWidget.create(minSize, maxSize) : VertSpacingWidget
                        .create(minSize, maxSize);
        BoxLayoutSettings.setWeight(w, 0);
        return w;
    }


    public SpacingWidget createElasticGap(long minSize) {
        // Long.MAX_VALUE as the maximum leaves the gap without an upper bound.
        return createElasticGap(minSize, Long.MAX_VALUE);
    }


    public final SpacingWidget addElasticGap(long minSize) {
        return addElasticGap(minSize, Long.MAX_VALUE);
    }


    public final SpacingWidget addElasticGap() {
        return addElasticGap(0);
    }


    public SpacingWidget addUsefulElasticGap(long minSize, long maxSize) {
        // Built like createElasticGap, but the widget is also marked useful before it is added.
        SpacingWidget w =
                getOrientation().isHorizontal() ? HorizSpacingWidget.create(minSize, maxSize) : VertSpacingWidget
                        .create(minSize, maxSize);
        w.setIsUseful(true);
        BoxLayoutSettings.setWeight(w, 0);
        addChildWidget(w);
        return w;
    }


    public final SpacingWidget addUsefulElasticGap(long minSize) {
        return addUsefulElasticGap(minSize, Long.MAX_VALUE);
    }


    public final SpacingWidget addUsefulElasticGap() {
        return addUsefulElasticGap(0);
    }


    public Orientation getOrientation() {
        // The orientation is derived from the single mIsHorizontal flag, which every
        // orientation-dependent method reads.
        return Orientation.get(mIsHorizontal);
    }


    public void setOrientation(Orientation orientation) {
        setIsHorizontal(orientation.isHorizontal());
    }


    @Override
    public int getChildWidgetIndexAt(double x, double y, int maxIndex) {
        // Find the widget along main axis.
        double mainAxisPos = mIsHorizontal ? x : y;

        // The binary search yields the only candidate, the child whose main-axis span contains the
        // position. That child must also accept the point in its own coordinates. Unlike the
        // search itself, a miss here returns plain -1 rather than an encoded insertion point.
        int index = getChildWidgetIndexAtMainAxisPos(mainAxisPos, 0, maxIndex);
        if (index >= 0) {
            Widget w = mChildWidgets.get(index);
            assert nick(w.isVisible());
            assert nick(w.getPosition(getOrientation()) <= mainAxisPos
                    && w.getPosition(getOrientation()) + w.getLength(getOrientation()) >= mainAxisPos);
            double widgetX = x - w.getX();
            double widgetY = y - w.getY();
            // The point is shifted into the child's coordinate space, and both the bounds test and
            // the child's own shape test must pass.
            if (w.isInBounds(widgetX, widgetY) && w.isInsideWidget(widgetX, widgetY)) {
                return index;
            }
        }

        return -1;
    }


    public final int getChildWidgetIndexAtMainAxisPos(double mainAxisPos) {
        // A null child list yields -1; an empty list is handled by the three-argument overload.
        if (mChildWidgets == null) {
            return -1;
        }

        return getChildWidgetIndexAtMainAxisPos(mainAxisPos, 0, mChildWidgets.size() - 1);
    }


    protected boolean isVisibleAndLaidOut(Widget widget) {
        // Defines which children the search treats as present: hidden children and children not
        // laid out are stepped over.
        return widget.isVisible() && shouldLayout(widget);
    }


    /**
     * The search returns the index of the visible, laid-out child whose closed span [position,
     * position + length] contains mainAxisPos. Otherwise it returns -(insertionPoint + 1), so a
     * non-negative result always means a hit. Children in [lowerBound, upperBound] must be sorted
     * along the main axis.
     */
    public int getChildWidgetIndexAtMainAxisPos(double mainAxisPos, int lowerBound, int upperBound) {
        if (mChildWidgets == null || mChildWidgets.size() == 0) {
            return -1;
        }

        assert nick(mChildWidgets instanceof RandomAccess);
        assert nick(lowerBound >= 0);
        assert nick(upperBound < mChildWidgets.size());
        assert nick(mainAxisPos >= 0.);
        assert nick(mainAxisPos <= getLength(getOrientation()));

        // Assume that widgets are sorted along main axis.
        final Orientation orientation = getOrientation();

        // Check boundaries.
        int l = lowerBound;
        Widget w = mChildWidgets.get(l);
        // Advance l to the first visible laid-out child. If none exists up to upperBound, the
        // position is encoded as an insertion after the range.
        while (!isVisibleAndLaidOut(w)) {
            l++;
            if (l > upperBound) {
                return -(l + 1);
            }
            w = mChildWidgets.get(l);
        }

        // The position lies before the first candidate, so the insertion point is l.
        if (w.getPosition(orientation) > mainAxisPos) {
            return -(l + 1);
        }

        int u = upperBound;
        w = mChildWidgets.get(u);
        // This scan stops at a visible child at or after l, because the earlier scan found one at
        // l.
        while (!isVisibleAndLaidOut(w)) {
            u--;
            w = mChildWidgets.get(u);
        }

        // The position lies past the end of the last candidate, so the insertion point is u + 1
        // and the encoded result is -(u + 2).
        if (MathUtils.addNoOverflow(w.getPosition(orientation), w.getLength(orientation)) < mainAxisPos) {
            return -(u + 1 + 1);
        }

        // Main part.
        assert nick(l <= u);
        search:
        while (l <= u) {
            // The unsigned shift halves the sum without overflowing int. Each later move of l or u
            // lands on a visible laid-out child.
            int i = (l + u) >>> 1;
            w = mChildWidgets.get(i);
            // An invisible midpoint can't be compared. The search looks forward for the next
            // visible child; if that child starts before the position, l moves to it. Otherwise it
            // looks backward from the midpoint for a visible child whose end reaches past the
            // position.
            if (!isVisibleAndLaidOut(w)) { // Find widget that is inside [l, u] and laid out
                assert nick(l < u);
                for (int n = i + 1; n <= u; n++) {
                    w = mChildWidgets.get(n);
                    if (isVisibleAndLaidOut(w)) {
                        if (w.getPosition(orientation) < mainAxisPos) {
                            l = n;
                            continue search;
                        } else {
                            for (n = i - 1; n >= l; n--) {
                                w = mChildWidgets.get(n);
                                if (isVisibleAndLaidOut(w)) {
                                    if (w.getPosition(orientation) + w.getLength(orientation) > mainAxisPos) {
                                        u = n;
                                        continue search;
                                    } else {
                                        // The position falls in the space after child n and before
                                        // the next visible child, so the insertion point is n + 1.
                                        return -(n + 1 + 1);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when no visible laid-out child was found after the midpoint up to
                // u.
                throw new IllegalStateException();
            } else {
                assert nick(isVisibleAndLaidOut(w));
                float pos = w.getPosition(orientation);
                // A visible midpoint is compared by its start and end. Example with children at
                // [0,10] and [12,20] and position 11: the midpoint 0 ends at 10 < 11, so l becomes
                // 1. Child 1 then starts at 12 > 11 with l == u, so the result is -2, meaning
                // insertion point 1.
                if (pos > mainAxisPos) {
                    if (l == u) {
                        return -(i + 1);
                    } else {
                        u = i - 1;
                        w = mChildWidgets.get(u);
                        while (!isVisibleAndLaidOut(w)) {
                            u--;
                            w = mChildWidgets.get(u);
                        }
                    }
                } else {
                    pos += w.getLength(orientation);
                    if (pos < mainAxisPos) {
                        if (l == u) {
                            return -(l + 1 + 1);
                        } else {
                            l = i + 1;
                            w = mChildWidgets.get(l);
                            while (!isVisibleAndLaidOut(w)) {
                                l++;
                                w = mChildWidgets.get(l);
                            }
                        }
                    } else {
                        // The start is at or before the position and the end at or after it, so
                        // the child contains the position, endpoints included.
                        return i;
                    }
                }
            }
        }

        return -(l + 1);
    }


    public Widget getChildWidgetAtMainAxisPos(double mainAxisPos) {
        // Converts a search miss to null and a hit to the child itself.
        int i = getChildWidgetIndexAtMainAxisPos(mainAxisPos);
        if (i >= 0) {
            Widget w = mChildWidgets.get(i);
            assert nick(w.isVisible());
            assert nick(w.getPosition(getOrientation()) <= mainAxisPos
                    && w.getPosition(getOrientation()) + w.getLength(getOrientation()) >= mainAxisPos);
            return w;
        } else {
            return null;
        }
    }


    @Override
    protected void gapColorChanged(ColorStyle oldValue) {
        super.gapColorChanged(oldValue);
        // A gap colour change affects only painting, so this hook repaints without invalidating
        // the layout.
        repaint();
    }


    @Override
    protected boolean wantsToPaintWidget() {
        // Returns true regardless of state; paintWidget below adds gap painting after the
        // superclass painting.
        return true;
    }


    @Override
    protected void paintWidget(GraphicsOutput g) {
        super.paintWidget(g);
        paintGaps(g);
    }


    private void paintGaps(GraphicsOutput g) {
        // Gaps are painted only when a colour style is set, at least two children exist, and the
        // resolved colour is not transparent.
        if (mGapColor != null && getChildWidgetCount() > 1) {
            Color gapColor = mGapColor.getColor(this);
            if (!gapColor.isTransparent()) { // Make sure we don't paint any gaps if its colors is transparent
                paintGaps(g, gapColor);
            }
        }
    }


    private void paintGaps(GraphicsOutput g, Color gapColor) {
        final Orientation orientation = getOrientation();
        LongRectangle clipBounds = g.getLongClipBounds();
        // An empty clip returns before the colour is set.
        if (clipBounds.isEmpty()) { // will not paint outside clip
            return;
        }
        g.setColor(gapColor);

        final long a0 = clipBounds.getPosition(orientation);
        final long a1 = a0 + clipBounds.getLength(orientation);
        final double length = getLength(orientation);
        // Narrow down the range of widgets whose gaps we need to paint.
        int si = 0, ei;
        if (a0 == 0) {
            si = 0;
        } else {
            // A miss at the clip start maps insertion point p to p - 1, the child before the clip.
            // This lets the gap ending inside the clip be drawn from that child's edge. For
            // example, -3 gives p = 2 and si = 1.
            si = getChildWidgetIndexAtMainAxisPos(a0);
            if (si < 0) {
                si = (-si) - 1 - 1;
            }
        }
        if (a1 >= length) {
            ei = getChildWidgetCount() - 1;
        } else {
            // A miss at the clip end maps insertion point p to p - 1, the last child starting
            // before the clip end; an insertion point of 0 stays 0.
            ei = getChildWidgetIndexAtMainAxisPos(a1);
            if (ei < 0) {
                ei = -ei - 1;
                if (ei > 0) {
                    ei = ei - 1;
                }
            }
        }
        assert nick(si >= 0 && si < mChildWidgets.size());
        assert nick(ei >= si && ei < mChildWidgets.size());

        // Paint gap between widgets
        Widget c0 = getChildWidgetAt(si);
        Widget c1;
        long start, end, gap;
        if (orientation.isVertical()) {
            long x = clipBounds.getX();
            long w = clipBounds.getWidth();
            // Gaps are drawn between each pair c0 and c1. A spacing widget in the middle of the
            // range is skipped, so c0 stays on the child before it and the fill spans across it. A
            // spacing widget that is the last child in the range is used as c1.
            for (int i = si + 1; i <= ei; i++) {
                c1 = getChildWidgetAt(i);
                if (c1.isGap() && i != ei) {
                    continue;
                }
                // A spacing widget's own area is filled: the fill starts at its near edge when it
                // is c0, and ends at its far edge when it is c1. Only positive spans are filled,
                // across the clip's full cross-axis extent.
                start = c0.isGap() ? c0.getY() : c0.getY2();
                end = c1.isGap() ? c1.getY2() : c1.getY();
                gap = end - start;
                if (gap > 0) {
                    g.rectangle(x, start, w, gap);
                    g.fill();
                }
                c0 = c1;
            }
        } else {
            long y = clipBounds.getY();
            long h = clipBounds.getHeight();
            for (int i = si + 1; i <= ei; i++) {
                c1 = getChildWidgetAt(i);
                if (c1.isGap() && i != ei) {
                    continue;
                }
                // Horizontal counterpart. For example, c0 ending at x = 40 and c1 starting at x =
                // 48 fill a rectangle 8 wide at x = 40, as tall as the clip.
                start = c0.isGap() ? c0.getX() : c0.getX2();
                end = c1.isGap() ? c1.getX2() : c1.getX();
                gap = end - start;
                if (gap > 0) {
                    g.rectangle(start, y, gap, h);
                    g.fill();
                }
                c0 = c1;
            }
        }
    }


    @Override
    public void fillAreasWhereBackgroundShinesThrough(LongRectangle cb, BiConsumer<Widget, LongRectangle> painter) {
        super.fillAreasWhereBackgroundShinesThrough(cb, painter);
    }


    @Override
    protected void paintChildren(GraphicsOutput g) {
        assert nick(mChildWidgets != null);

        // An empty box is expected to have zero size, and nothing is painted.
        if (mChildWidgets.isEmpty()) {
            assert nick(getWidth() == 0);
            assert nick(getHeight() == 0);
            return;
        }

        final Orientation orientation = getOrientation();
        final LongRectangle clip = g.getLongClipBounds();

        // Bounds of clip [p0, p1]
        final double p0 = clip.getPosition(orientation);
        final double p1 = clip.getPosition(orientation) + clip.getLength(orientation); // up to rounding errors
        final long length = getLength(orientation);

        // Narrow down the range of widgets we need to paint.
        int si = 0, ei; // start and end index
        if (p0 == 0) {
            si = 0;
        } else {
            // Unlike gap painting, a miss at the clip start maps to the insertion point itself,
            // the first child starting after p0, since the preceding child ends before the clip.
            si = getChildWidgetIndexAtMainAxisPos(p0);
            if (si < 0) {
                si = (-si) - 1;
            }
        }
        if (p1 >= length) {
            ei = mChildWidgets.size() - 1;
        } else {
            // A miss at the clip end maps to the child before the insertion point, so children
            // starting beyond p1 are not painted.
            ei = getChildWidgetIndexAtMainAxisPos(p1);
            if (ei < 0) {
                ei = -ei - 1;
                if (ei > 0) {
                    ei = ei - 1;
                }
            }
        }
        assert nick(si < mChildWidgets.size());
        assert nick(ei < mChildWidgets.size());

        // Paint widgets between si..ei
        Widget widget;
        // Every child in the range is passed to paintChild together with the clip, including
        // children the search would skip.
        for (int i = si; i <= ei; i++) {
            widget = mChildWidgets.get(i);
            paintChild(g, widget, clip);
        }
    }


    @Override
    public EnumSet<Corner> getChildHardCorners(Widget childWidget) {
        // When inner children should have hard corners, the first and last children that are
        // visible with positive width and height are found. Every other child gets all four
        // corners hard. The outermost children keep the box's corners on the outer side and get
        // hard corners on the side facing a neighbour.
        EnumSet<Corner> corners = getHardCorners();
        if (mInnerChildrenHaveHardCorners) {
            Widget firstVisibleWidget = null;
            Widget lastVisibleWidget = null;
            for (Widget w : getChildWidgets()) {
                if (w.isVisible() && w.getWidth() > 0 && w.getHeight() > 0) {
                    if (firstVisibleWidget == null) {
                        firstVisibleWidget = w;
                    }
                    lastVisibleWidget = w;
                }
            }

            // A single such child receives the box's own corner set unchanged.
            if (childWidget == firstVisibleWidget && childWidget == lastVisibleWidget) {
                return corners;
            } else if (childWidget == firstVisibleWidget) {
                if (isHorizontal()) {
                    // Corners are added to a copy, leaving the set from getHardCorners as it was.
                    // For example, in a horizontal box with hard corners {TOP_LEFT}, the first of
                    // three children gets {TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT}.
                    corners = corners.clone();
                    corners.add(Corner.BOTTOM_RIGHT);
                    corners.add(Corner.TOP_RIGHT);
                } else {
                    corners = corners.clone();
                    corners.add(Corner.BOTTOM_RIGHT);
                    corners.add(Corner.BOTTOM_LEFT);
                }
            } else if (childWidget == lastVisibleWidget) {
                if (isHorizontal()) {
                    corners = corners.clone();
                    corners.add(Corner.BOTTOM_LEFT);
                    corners.add(Corner.TOP_LEFT);
                } else {
                    corners = corners.clone();
                    corners.add(Corner.TOP_RIGHT);
                    corners.add(Corner.TOP_LEFT);
                }
            } else {
                // Inner children, and any child that is hidden or has zero size, get all four
                // corners.
                corners = EnumSet.allOf(Corner.class);
            }

            return corners;
        } else {
            return super.getChildHardCorners(childWidget);
        }
    }


    @Override
    protected void shouldKeepSameLengthChanged(boolean oldValue) {
        super.shouldKeepSameLengthChanged(oldValue);
        invalidateLayout();
    }


    public void setGap(int gap, DipScalingPolicy gapDipScalingPolicy) {
        // The gap goes through super.setGap before the policy is stored; this method makes no
        // invalidateLayout call of its own.
        super.setGap(gap);
        mGapDipScalingPolicy = gapDipScalingPolicy;
    }


    public void setGapDipScalingPolicy(DipScalingPolicy gapDipScalingPolicy) {
        // A new policy, or null to fall back to dipToPixel, can change the pixel gap, so the
        // layout is invalidated.
        mGapDipScalingPolicy = gapDipScalingPolicy;
        invalidateLayout();
    }


    @Override
    protected void isHorizontalChanged(boolean oldValue) {
        super.isHorizontalChanged(oldValue);
        // Orientation drives both layout axes and the size hints, so a change invalidates the
        // layout.
        invalidateLayout();
    }
}

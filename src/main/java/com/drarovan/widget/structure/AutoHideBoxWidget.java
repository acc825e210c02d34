/*
 * Lays out children in a line, and drops from view those hideable children that no longer fit
 * along the main axis. Whenever new bounds arrive, updateHiddenWidgets first works out which
 * hideable children must be hidden for the new main-axis length, and records them in
 * mHiddenWidgets. layoutChildren then places those children just past the widget's end and lines
 * up the rest with the pixel gap. isVisibleAndLaidOut reports hidden children as not visible. The
 * minimum size counts only children that are never hidden, so shrinking the widget hides hideable
 * children instead of being refused.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IAutoHideBoxWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class AutoHideBoxWidget
                 extends AutoHideBoxWidgetBase
                 implements IAutoHideBoxWidget {

    /**
     * Initializes the box with the given orientation, then calls afterConstruction. With
     * assertions enabled, it also checks the invariant before returning the object.
     */
    public static AutoHideBoxWidget create(Orientation orientation) {
        final AutoHideBoxWidget object = new AutoHideBoxWidget();
        object.initAutoHideBoxWidget(orientation);
        object.afterConstruction();


        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    public static AutoHideBoxWidget createHorizontal() {
        return create(Orientation.HORIZONTAL);
    }

    /**
     * Returns a horizontal box.
     */
    public static AutoHideBoxWidget create() {
        return createHorizontal();
    }

    public static AutoHideBoxWidget createVertical() {
        return create(Orientation.VERTICAL);
    }

    protected AutoHideBoxWidget() {
        super();

    }

    protected final void initAutoHideBoxWidget(Orientation orientation) {
        initBoxWidget(orientation);
        initAutoHideBoxWidgetProperties();
    }

    @Override
    protected LongSize calculateMinimumSize() {

        // Sums the main-axis minimum lengths of children that are not hideable, with a gap between
        // counted children, and takes the largest cross-axis minimum. For example, counted
        // children of 30 and 20 with a gap of 5 give a length of 55. A gap is added only once the
        // length is non-zero, so a leading child of zero length brings no gap.
        final Orientation orientation = getOrientation();

        long length = 0;
        long opposite = 0;

        for (Widget childWidget : getChildWidgets()) {
            if (!getWidgetsToHide().contains(childWidget)) {
                length +=
                        ((length != 0) ? getPixelGap() : 0)
                        + childWidget.getEffectiveMinimumLength(orientation);

                opposite = Math.max(opposite, childWidget.getEffectiveMinimumLength(orientation.getOpposite()));
            }
        }

        return orientation.createLongSize(length, opposite);
    }

    @Override
    protected void layoutChildren() {

        // Layout box widgets in the dimension of the layout direction.

        final Orientation orientation = getOrientation();

        final List<Widget> toLayout =
                new ArrayList<>(getChildWidgetCount());

        // One past this widget's main-axis length, so each hidden child starts outside the
        // widget's visible span.
        long offscreen = getLength(orientation) + 1;

        for (Widget child : getChildWidgets()) {

            if (shouldLayout(child)) {

                if (!mHiddenWidgets.contains(child)) {
                    toLayout.add(child);
                } else {
                    // Hidden widgets are placed just beyond the end of this widget.
                    WidgetLayoutUtilities.layout(
                            child,
                            offscreen, offscreen + child.getLength(orientation), orientation);

                    // Hidden children keep their own size on both axes, and their cross-axis
                    // position starts at 0.
                    WidgetLayoutUtilities.layout(
                            child,
                            0, child.getLength(orientation.getOpposite()), orientation.getOpposite());
                }
            }
        }

        WidgetLayoutUtilities.layoutInLine(
                toLayout,
                this,
                0,
                getLength(orientation),
                (int) getPixelGap(),
                0,
                orientation);

        // If the in-line pass invalidated the layout, this pass stops here and the cross-axis
        // layout is skipped.
        if (wasLayoutInvalidated()) {
            return;
        }

        // Layout the widgets in the other direction.
        final Orientation other = orientation.getOpposite();

        WidgetLayoutUtilities.layout(toLayout, 0, getLength(other), other);
    }

    @Override
    public void setBounds(long x, long y, long w, long h) {
        // Recomputes the hidden set from the new main-axis size before the bounds are applied,
        // using w when horizontal and h otherwise.
        updateHiddenWidgets(getOrientation().isHorizontal()
                ? (float) w
                : h);

        super.setBounds(x, y, w, h);
    }

    private void updateHiddenWidgets(float mainAxisLengthLimit) {

        // Calculate the actual size
        long length = 0;
        final Orientation orientation = getOrientation();

        if (mChildWidgets == null) {
            return;
        }

        for (final Widget childWidget : mChildWidgets) {
            if ((mWidgetsToHide == null) || !mWidgetsToHide.contains(childWidget)) {
                length += (length != 0 ? getPixelGap() : 0) + childWidget.getEffectiveMinimumLength(orientation);
            }
        }

        // Starts with every hideable widget hidden, then reveals them from the end of the list
        // while they fit. For example, with a limit of 100, a gap of 5, fixed widgets totalling 55
        // and hideables [A=15, B=25]: B brings the total to 85 and is shown, then A brings it to
        // 105, which is over the limit. The walk stops at the first widget that does not fit, so
        // that widget and all earlier ones stay hidden.
        mHiddenWidgets.clear();

        if (mWidgetsToHide != null) {
            mHiddenWidgets.addAll(mWidgetsToHide);

            // Show hideable widgets from the end of the list as long as they fit.
            final ListIterator<Widget> iter = mWidgetsToHide.listIterator(mWidgetsToHide.size());

            while (iter.hasPrevious()) {
                final Widget widget = iter.previous();

                final long add = (length != 0 ? getPixelGap() : 0) + widget.getEffectiveMinimumLength(orientation);
                length += add;

                if (!(length <= mainAxisLengthLimit)) {
                    break;
                }

                mHiddenWidgets.remove(widget);
            }
        }
    }

    @Override
    protected boolean isVisibleAndLaidOut(Widget child) {
        // Hidden children report not visible, whatever the superclass would return.
        if (mHiddenWidgets.contains(child)) {
            return false;
        }

        return super.isVisibleAndLaidOut(child);
    }

    private final List<Widget> mHiddenWidgets =
            new ArrayList<>();

}

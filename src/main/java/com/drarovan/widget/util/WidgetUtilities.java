/*
 * Static helpers for a tree of widgets. They translate coordinates and rectangles between any two
 * widgets under the same root by going through each widget's position in the root. They find
 * common ancestors and the nearest neighbour in a direction, and search the tree by type, by
 * filter or by a hit point. The hit-point searches recurse from the last-indexed child down to the
 * first, shift the point into each child's coordinates, and pass a private sentinel up the
 * recursion so a parent stops trying lower siblings once a solid layer was hit. The public entry
 * points turn that sentinel into null, and the file ends with visitor-driven tree walks and
 * helpers that chain widgets into a focus order.
 */
package com.drarovan.widget.util;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Point;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.simple.SimpleDoubleValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Property;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Holds only static methods and one private sentinel, so no state survives between calls; the
 * contact-area search shares a running best score only within one top-level call.
 */
public final class WidgetUtilities {
    /**
     * Creates a widget for a given object and factory, connects the object to the widget's data model property and returns
     * it. If a widget cannot be created given the object, this method does nothing and returns null.
     */
    public static Widget createAndConnectWidget(final Object dataModel, final WidgetFactory factory) {
        // The factory may return null for an object it cannot handle; that null is passed straight
        // back to the caller.
        final Widget widget = factory.createWidget(dataModel);
        if (widget != null) {
            // A widget may have no data model property at all, in which case it is returned
            // without being connected.
            final Property dataModelProperty = widget.getDataModelProperty();
            if (dataModelProperty != null) {
                // If the property was already connected to an object, leave it alone.
                if (dataModelProperty.getValue() == null && widget.getAutomatedValue(dataModelProperty) == null) {
                    dataModelProperty.setValue(dataModel);
                }
            }
        }

        return widget;
    }

    /**
     * Both widgets' positions are taken relative to the shared root, so the point is lifted into
     * root space and then lowered into the target's space. Example: fromWidget at root x 10,
     * toWidget at root x 4, x 3 gives 10 + 3 - 4 = 9. The asserts only run with assertions
     * enabled; without them, widgets under different roots give a meaningless result instead of an
     * error.
     */
    public static long convertX(final Widget fromWidget, final long x, final Widget toWidget) {
        assert GuiToolkitCoreProject.nick(fromWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget.getRootWidget() == fromWidget.getRootWidget());
        final LongPoint fromPosition = fromWidget.getPositionInRoot();
        final LongPoint toPosition = toWidget.getPositionInRoot();
        return fromPosition.getX() + x - toPosition.getX();
    }

    /**
     * Same arithmetic as the long overload, but the long root positions are widened to double so
     * fractional input keeps its fraction.
     */
    public static double convertX(final Widget fromWidget, final double x, final Widget toWidget) {
        assert GuiToolkitCoreProject.nick(fromWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget.getRootWidget() == fromWidget.getRootWidget());
        final LongPoint fromPosition = fromWidget.getPositionInRoot();
        final LongPoint toPosition = toWidget.getPositionInRoot();
        return fromPosition.getX() + x - toPosition.getX();
    }

    /**
     * Vertical counterpart of the double convertX: from-widget root y plus y minus to-widget root
     * y.
     */
    public static double convertY(final Widget fromWidget, final double y, final Widget toWidget) {
        assert GuiToolkitCoreProject.nick(fromWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget.getRootWidget() == fromWidget.getRootWidget());
        final LongPoint fromPosition = fromWidget.getPositionInRoot();
        final LongPoint toPosition = toWidget.getPositionInRoot();
        return fromPosition.getY() + y - toPosition.getY();
    }

    /**
     * Vertical counterpart of the long convertX, with the same same-root precondition.
     */
    public static long convertY(final Widget fromWidget, final long y, final Widget toWidget) {
        assert GuiToolkitCoreProject.nick(fromWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget.getRootWidget() == fromWidget.getRootWidget());
        final LongPoint fromPosition = fromWidget.getPositionInRoot();
        final LongPoint toPosition = toWidget.getPositionInRoot();
        return fromPosition.getY() + y - toPosition.getY();
    }

    /**
     * Dispatches on the axis: a horizontal orientation converts as an x value, any other as a y
     * value.
     */
    public static long convertCoord(final Widget fromWidget, final long coord, final Widget toWidget, final Orientation orientation) {
        return orientation.isHorizontal()
            ? convertX(fromWidget, coord, toWidget)
            : convertY(fromWidget, coord, toWidget);
    }

    /**
     * Double version of the axis dispatch above; overload resolution picks the double convertX and
     * convertY here.
     */
    public static double convertCoord(final Widget fromWidget, final double coord, final Widget toWidget, final Orientation orientation) {
        return orientation.isHorizontal()
            ? convertX(fromWidget, coord, toWidget)
            : convertY(fromWidget, coord, toWidget);
    }

    /**
     * Converts one coordinate along the given axis by reading that axis directly from the root
     * positions with getCoord, instead of branching between convertX and convertY. The neighbour
     * searches use it for their edges.
     */
    public static double convertPosition(final Widget fromWidget, final double coord, final Widget toWidget, final Orientation orientation) {
        assert GuiToolkitCoreProject.nick(fromWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget.getRootWidget() == fromWidget.getRootWidget());
        final LongPoint fromPosition = fromWidget.getPositionInRoot();
        final LongPoint toPosition = toWidget.getPositionInRoot();
        return fromPosition.getCoord(orientation) + coord - toPosition.getCoord(orientation);
    }

    /**
     * Translates a double point in one step, so both root positions are read once rather than
     * twice as two separate convertX and convertY calls would.
     */
    public static DoublePoint convertPosition(final Widget fromWidget, final double x, final double y, final Widget toWidget) {
        assert GuiToolkitCoreProject.nick(fromWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget.getRootWidget() == fromWidget.getRootWidget());
        final LongPoint fromPosition = fromWidget.getPositionInRoot();
        final LongPoint toPosition = toWidget.getPositionInRoot();
        return new DoublePoint(fromPosition.getX() + x - toPosition.getX(), fromPosition.getY() + y - toPosition.getY());
    }

    /**
     * Long version of the two-axis translation; stays in integer arithmetic, so no rounding
     * occurs.
     */
    public static LongPoint convertPosition(final Widget fromWidget, final long x, final long y, final Widget toWidget) {
        assert GuiToolkitCoreProject.nick(fromWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget != null);
        assert GuiToolkitCoreProject.nick(toWidget.getRootWidget() == fromWidget.getRootWidget());
        final LongPoint fromPosition = fromWidget.getPositionInRoot();
        final LongPoint toPosition = toWidget.getPositionInRoot();
        return new LongPoint(fromPosition.getX() + x - toPosition.getX(), fromPosition.getY() + y - toPosition.getY());
    }

    /**
     * Accepts any Point by reading its double coordinates, so the result is always a DoublePoint
     * even for integer points.
     */
    public static DoublePoint convertPosition(final Widget fromWidget, final Point position, final Widget toWidget) {
        return convertPosition(fromWidget, position.getDoubleX(), position.getDoubleY(), toWidget);
    }

    public static LongPoint convertPosition(final Widget fromWidget, final LongPoint position, final Widget toWidget) {
        return convertPosition(fromWidget, position.getX(), position.getY(), toWidget);
    }

    /**
     * Only the corner moves: width and height are copied unchanged, since conversion between
     * widgets is a pure translation with no scaling.
     */
    public static LongRectangle convertRectangle(final Widget fromWidget, final LongRectangle rectangle, final Widget toWidget) {
        final LongPoint position = convertPosition(fromWidget, rectangle.getPosition(), toWidget);
        return new LongRectangle(position.getX(), position.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * Double counterpart: the position goes through the Point overload and the size is kept as is.
     */
    public static DoubleRectangle convertRectangle(final Widget fromWidget, final DoubleRectangle rectangle, final Widget toWidget) {
        final DoublePoint position = convertPosition(fromWidget, rectangle.getPosition(), toWidget);
        return new DoubleRectangle(position.getX(), position.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    public static LongRectangle convertBounds(final Widget fromWidget, final Widget toWidget) {
        // Builds fromWidget's own bounds in its local space, origin at 0,0 with its width and
        // height, and expresses them in toWidget's space.
        return convertRectangle(fromWidget, new LongRectangle(0, 0, fromWidget.getWidth(), fromWidget.getHeight()), toWidget);
    }

    /**
     * Same as convertBounds but for the area getVisibleArea reports, assumed to be in fromWidget's
     * local coordinates.
     */
    public static LongRectangle convertVisibleArea(final Widget fromWidget, final Widget toWidget) {
        return convertRectangle(fromWidget, fromWidget.getVisibleArea(), toWidget);
    }

    /**
     * Walks up from widget1's parent, never widget1 itself, and returns the first ancestor that
     * widget2 also has. notAboveWidget caps the climb: it is tested as a candidate before the loop
     * stops on it, so it can itself be the answer. Returns null when the root is passed or the cap
     * is reached without a match.
     */
    public static Widget getCommonAncestor(final Widget widget1, final Widget widget2, final Widget notAboveWidget) {
        assert GuiToolkitCoreProject.nick(widget1 != null);
        assert GuiToolkitCoreProject.nick(widget2 != null);

        Widget commonAncestor = null;
        // Each step asks widget2 whether the current widget is among its ancestors, so the cost
        // grows with the product of both depths.
        for (Widget currentWidget = widget1.getParentWidget(); currentWidget != null; currentWidget = currentWidget.getParentWidget()) {
            if (widget2.hasAncestorWidget(currentWidget)) {
                commonAncestor = currentWidget;
                break;
            }

            // Placed after the match test so the cap widget is still accepted as the common
            // ancestor before the climb ends.
            if (currentWidget == notAboveWidget) {
                break;
            }
        }

        // Post-conditions checked only with assertions on: a found widget is above both inputs,
        // and not above the cap when one was given.
        assert GuiToolkitCoreProject.nick(commonAncestor != null ? widget1.hasAncestorWidget(commonAncestor) : true);
        assert GuiToolkitCoreProject.nick(commonAncestor != null ? widget2.hasAncestorWidget(commonAncestor) : true);
        assert GuiToolkitCoreProject.nick(commonAncestor != null && notAboveWidget != null
            ? (commonAncestor == notAboveWidget || commonAncestor.hasAncestorWidget(notAboveWidget)) : true);

        return commonAncestor;
    }

    public static Widget getCommonAncestor(final Widget widget1, final Widget widget2) {
        // Without a cap the climb can reach the root, returning null only if the two widgets share
        // no ancestor.
        return getCommonAncestor(widget1, widget2, null);
    }

    /**
     * Horizontal "before" is left, so this picks among candidates that end at or before the
     * widget's left edge.
     */
    public static <T extends Widget> T getWidgetToLeft(final Widget widget, final List<T> possibleWidgets, final Widget commonAncestor) {
        return getWidgetBefore(widget, possibleWidgets, commonAncestor, Orientation.HORIZONTAL);
    }

    /**
     * Horizontal "after" is right: candidates must start at or after the widget's right edge.
     */
    public static <T extends Widget> T getWidgetToRight(final Widget widget, final List<T> possibleWidgets, final Widget commonAncestor) {
        return getWidgetAfter(widget, possibleWidgets, commonAncestor, Orientation.HORIZONTAL);
    }

    /**
     * Vertical "before" is above, so candidates must end at or before the widget's top edge.
     */
    public static <T extends Widget> T getWidgetAbove(final Widget widget, final List<T> possibleWidgets, final Widget commonAncestor) {
        return getWidgetBefore(widget, possibleWidgets, commonAncestor, Orientation.VERTICAL);
    }

    /**
     * Vertical "after" is below: candidates must start at or after the widget's bottom edge.
     */
    public static <T extends Widget> T getWidgetBelow(final Widget widget, final List<T> possibleWidgets, final Widget commonAncestor) {
        return getWidgetAfter(widget, possibleWidgets, commonAncestor, Orientation.VERTICAL);
    }

    /**
     * Finds the candidate lying entirely before the widget along the orientation, preferring those
     * that share the most extent on the other axis. All edges are converted into commonAncestor's
     * space so widgets in different subtrees can be compared. The widget itself may appear in the
     * list and is skipped. Returns null when no candidate lies wholly before it.
     */
    public static <T extends Widget> T getWidgetBefore(final Widget widget, final List<T> possibleWidgets, final Widget commonAncestor, final Orientation orientation) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(possibleWidgets != null);
        assert GuiToolkitCoreProject.nick(commonAncestor != null);
        assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(commonAncestor));
        assert GuiToolkitCoreProject.nick(orientation != null);

        if (possibleWidgets.isEmpty()) {
            return null;
        }

        // The other axis is the one along which overlap is measured, for example vertical when
        // looking left.
        final Orientation otherOrientation = orientation.getOpposite();

        T widgetBefore = null;
        // maxOverlap and maxX2 start at 0, but the first qualifying candidate is always taken
        // through the null check, so these starting values only matter from the second candidate
        // on.
        double maxOverlap = 0;
        double maxX2 = 0;
        // Leading edge of the widget along the search axis and its span on the other axis, all in
        // common-ancestor coordinates.
        final double x = convertPosition(widget, 0, commonAncestor, orientation);
        final double y = convertPosition(widget, 0, commonAncestor, otherOrientation);
        final double y2 = convertPosition(widget, widget.getLength(otherOrientation), commonAncestor, otherOrientation);

        for (final T possibleWidget : possibleWidgets) {
            assert GuiToolkitCoreProject.nick(possibleWidget != null);
            assert GuiToolkitCoreProject.nick(possibleWidget.hasAncestorWidget(commonAncestor));

            if (possibleWidget == widget) {
                continue;
            }

            // The candidate's trailing edge; it qualifies only if that edge is at or before the
            // widget's leading edge, so touching edges count.
            final double possibleWidgetX2 = convertPosition(possibleWidget, possibleWidget.getLength(orientation), commonAncestor, orientation);
            if (possibleWidgetX2 <= x) {
                final double possibleWidgetY = convertPosition(possibleWidget, 0, commonAncestor, otherOrientation);
                final double possibleWidgetY2 = convertPosition(possibleWidget, possibleWidget.getLength(otherOrientation), commonAncestor, otherOrientation);

                // Overlap of the two spans on the other axis: min of the ends minus max of the
                // starts, which is negative when the spans are apart. Example: widget y 0..50,
                // candidate y 40..80 gives 50 - 40 = 10.
                final double overlapStart = Math.max(y, possibleWidgetY);
                final double overlapEnd   = Math.min(y2, possibleWidgetY2);
                final double overlap = overlapEnd - overlapStart;

                // A candidate replaces the current pick if it overlaps more, or if it ends closer
                // to the widget while still overlapping. Example: with the widget's left at 100, a
                // pick ending at 40 with overlap 50 is replaced by a later one ending at 90 with
                // overlap 10, and maxOverlap then becomes 10.
                if (widgetBefore == null || overlap > maxOverlap || (possibleWidgetX2 > maxX2 && overlap > 0)) {
                    widgetBefore = possibleWidget;
                    maxOverlap = overlap;
                    maxX2 = possibleWidgetX2;
                }
            }
        }

        return widgetBefore;
    }

    /**
     * Mirror of getWidgetBefore: candidates must start at or after the widget's trailing edge, and
     * among them the one with the largest cross-axis overlap, or the nearest one with positive
     * overlap, wins.
     */
    public static <T extends Widget> T getWidgetAfter(final Widget widget, final List<T> possibleWidgets, final Widget commonAncestor, final Orientation orientation) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(possibleWidgets != null);
        assert GuiToolkitCoreProject.nick(commonAncestor != null);
        assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(commonAncestor));
        assert GuiToolkitCoreProject.nick(orientation != null);

        if (possibleWidgets.isEmpty()) {
            return null;
        }

        final Orientation otherOrientation = orientation.getOpposite();

        T widgetAfter = null;
        // maxOverlap starts at -1 and minX at a very large value so nearly any first candidate
        // beats them, though the null check already forces the first pick.
        double maxOverlap = -1;
        double minX = Float.MAX_VALUE;
        // The widget's trailing edge along the search axis, compared against each candidate's
        // leading edge.
        final double x2 = convertPosition(widget, widget.getLength(orientation), commonAncestor, orientation);
        final double y = convertPosition(widget, 0, commonAncestor, otherOrientation);
        final double y2 = convertPosition(widget, widget.getLength(otherOrientation), commonAncestor, otherOrientation);

        for (final T possibleWidget : possibleWidgets) {
            assert GuiToolkitCoreProject.nick(possibleWidget != null);
            assert GuiToolkitCoreProject.nick(possibleWidget.hasAncestorWidget(commonAncestor));

            if (possibleWidget == widget) {
                continue;
            }

            // The candidate's leading edge; equality with the widget's trailing edge still
            // qualifies.
            final double possibleWidgetX = convertPosition(possibleWidget, 0, commonAncestor, orientation);
            if (possibleWidgetX >= x2) {
                final double possibleWidgetY = convertPosition(possibleWidget, 0, commonAncestor, otherOrientation);
                final double possibleWidgetY2 = convertPosition(possibleWidget, possibleWidget.getLength(otherOrientation), commonAncestor, otherOrientation);

                final double overlapStart = Math.max(y, possibleWidgetY);
                final double overlapEnd   = Math.min(y2, possibleWidgetY2);
                final double overlap = overlapEnd - overlapStart;

                // Same rule as in getWidgetBefore, with "closer" meaning a smaller leading edge.
                if (widgetAfter == null || overlap > maxOverlap || (possibleWidgetX < minX && overlap > 0)) {
                    widgetAfter = possibleWidget;
                    maxOverlap = overlap;
                    minX = possibleWidgetX;
                }
            }
        }

        return widgetAfter;
    }

    /**
     * Checks the visibility of the widget and each parent up to, but not including,
     * ancestorWidget. The ancestor's own visibility is never tested, and if widget is the ancestor
     * the loop does not run and the result is true.
     */
    public static boolean isVisibleInside(final Widget widget, final Widget ancestorWidget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(ancestorWidget != null);
        assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(ancestorWidget));

        // Relies on the asserted ancestry: the loop has no null check, so an ancestorWidget that
        // is not really above the widget would walk past the root.
        for (Widget currentWidget = widget; currentWidget != ancestorWidget; currentWidget = currentWidget.getParentWidget()) {
            if (!currentWidget.isVisible()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Depth-first search that returns the first widget whose class is the type or a subtype. The
     * starting widget is tested even if hidden, only visible children are entered, and the search
     * does not look below a match, so the result is the first match in child-list order.
     */
    public static <T> T findOutermostVisibleWidgetOfType(final Widget widget, final Class<T> type) {
        if (type.isAssignableFrom(widget.getClass())) {
            // The cast is unchecked but backed by the isAssignableFrom test just above.
            return (T)widget;
        }

        for (final Widget child : widget.getChildWidgets()) {
            if (child.isVisible()) {
                T result = findOutermostVisibleWidgetOfType(child, type);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Collects into a new ArrayList; see the list method for which widgets are included.
     */
    public static <T> List<T> getOutermostVisibleWidgetsOfType(final Widget widget, final Class<T> type) {
        final ArrayList<T> widgets = new ArrayList<T>();
        listOutermostVisibleWidgetsOfType(widget, type, widgets);
        return widgets;
    }

    /**
     * Appends the widget when its class matches and then still descends into every visible child.
     * So matches nested inside other matches are listed too, parents before their children. The
     * starting widget is checked regardless of its own visibility.
     */
    public static <T> void listOutermostVisibleWidgetsOfType(final Widget widget, final Class<T> type, final List<? super T> widgets) {
        if (type.isAssignableFrom(widget.getClass())) {
            widgets.add((T)widget);
        }

        for (final Widget child : widget.getChildWidgets()) {
            if (child.isVisible()) {
                listOutermostVisibleWidgetsOfType(child, type, widgets);
            }
        }
    }

    /**
     * Like getOutermostVisibleWidgetsOfType but only enters children that are visible and have a
     * non-empty visible area.
     */
    public static <T> List<T> getOutermostDisplayedWidgetsOfType(final Widget widget, final Class<T> type) {
        final ArrayList<T> widgets = new ArrayList<T>();
        listOutermostDisplayedWidgetsOfType(widget, type, widgets);
        return widgets;
    }

    /**
     * Same walk as the visible variant, with an extra pruning test: a child whose visible area is
     * empty is skipped together with its whole subtree.
     */
    public static <T> void listOutermostDisplayedWidgetsOfType(final Widget widget, final Class<T> type, final List<? super T> widgets) {
        if (type.isAssignableFrom(widget.getClass())) {
            widgets.add((T)widget);
        }

        for (final Widget child : widget.getChildWidgets()) {
            if (child.isVisible() && !child.getVisibleArea().isEmpty()) {
                listOutermostDisplayedWidgetsOfType(child, type, widgets);
            }
        }
    }

    /**
     * Passing null for the descent filter lets the search enter every widget.
     */
    public static Widget findDeepestWidgetMatching(final Widget widget, final Filter<Widget> filter) {
        return findDeepestWidgetMatching(widget, filter, null);
    }

    /**
     * The impl never returns the solid-layer sentinel, so the cast here only sees a Widget or
     * null.
     */
    public static Widget findDeepestWidgetMatching(final Widget widget, final Filter<Widget> filter, final Filter<Widget> shouldGoInsideWidgetFilter) {
        final Object result = findDeepestWidgetMatchingImpl(widget, filter, shouldGoInsideWidgetFilter);
        return (Widget)result;
    }

    /**
     * Post-order search: children are searched before the widget itself, so a matching descendant
     * wins over a matching ancestor. When the descent filter rejects the widget its children are
     * skipped, but the widget itself is still tested against filter.
     */
    private static Object findDeepestWidgetMatchingImpl(final Widget widget, final Filter<Widget> filter, final Filter<Widget> shouldGoInsideWidgetFilter) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(filter != null);

        if (shouldGoInsideWidgetFilter == null || shouldGoInsideWidgetFilter.accepts(widget)) {
            // Process child widgets from top to bottom.
            for (int i = widget.getChildWidgetCount() - 1; i >= 0; i--) {
                // Children are searched by index from last to first; hidden children are skipped
                // without ending the loop.
                final Widget childWidget = widget.getChildWidgetAt(i);
                if (childWidget.isVisible()) {
                    Object result = findDeepestWidgetMatchingImpl(childWidget, filter, shouldGoInsideWidgetFilter);
                    if (result != null) {
                        return result;
                    }

                    // Break out as soon as we hit a solid layer.
                    if (childWidget.isSolidLayer()) {
                        break;
                    }
                }
            }
        }

        // Tested after the children, so the widget is returned only when nothing below it matched.
        return filter.accepts(widget) ? widget : null;
    }

    public static Widget findDeepestWidgetAtPosition(final Widget widget, final double x, final double y) {
        // With no filter every widget is accepted, so this returns the deepest widget under the
        // point, or the starting widget itself when no child is hit.
        return findDeepestWidgetAtPositionMatching(widget, x, y, null, null);
    }

    public static Widget findDeepestWidgetAtPositionMatching(final Widget widget, final double x, final double y, final Filter<Widget> filter) {
        return findDeepestWidgetAtPositionMatching(widget, x, y, filter, null);
    }

    /**
     * The impl may return the sentinel; it is mapped to null here so callers only ever see a
     * Widget or null.
     */
    public static Widget findDeepestWidgetAtPositionMatching(final Widget widget, final double x, final double y, final Filter<Widget> filter, final Filter<Widget> shouldGoInsideWidgetFilter) {
        final Object result = findDeepestWidgetAtPositionMatchingImpl(widget, x, y, filter, shouldGoInsideWidgetFilter);
        if (result == FOUND_SOLID_LAYER) {
            return null;
        }
        return (Widget)result;
    }
    
    /**
     * Post-order hit test: (x, y) is in this widget's coordinates and is shifted into each child's
     * coordinates before recursing. A null filter accepts every widget. The starting widget itself
     * is never tested for containing the point.
     */
    private static Object findDeepestWidgetAtPositionMatchingImpl(final Widget widget, final double x, final double y, final Filter<Widget> filter, final Filter<Widget> shouldGoInsideWidgetFilter) {
        assert GuiToolkitCoreProject.nick(widget != null);

        // Process child widgets from top to bottom.
        boolean foundSolidLayer = false;

        if (shouldGoInsideWidgetFilter == null || shouldGoInsideWidgetFilter.accepts(widget)) {
            // The for loop's decrement runs after the body, so the next lookup starts one below
            // the child just tried.
            for (int index = widget.getChildWidgetCount() - 1; index >= 0; index--) {
                // The loop counter is replaced with the index getChildWidgetIndexAt reports for
                // the point; a negative value means no further child is hit.
                index = widget.getChildWidgetIndexAt(x, y, index);
                if (index < 0) {
                    break;
                }

                final Widget childWidget = widget.getChildWidgetAt(index);
                // The search relies on getChildWidgetIndexAt reporting only visible children.
                assert GuiToolkitCoreProject.nick(childWidget.isVisible());

                // Subtracting the child's X and Y moves the point from this widget's coordinates
                // into the child's. Example: point (30, 20) and a child at (10, 5) give (20, 15).
                final Object deepestValue = findDeepestWidgetAtPositionMatchingImpl(childWidget, x - childWidget.getX(), y - childWidget.getY(), filter, shouldGoInsideWidgetFilter);
                // A solid layer deeper in the child with no match still blocks lower siblings
                // here, so the loop ends but this widget may still be returned.
                if (deepestValue == FOUND_SOLID_LAYER) {
                    foundSolidLayer = true;
                    break;
                }
                
                if (deepestValue != null) {
                    return deepestValue;
                }
                
                // Break out as soon as we hit a solid layer.
                if (childWidget.isSolidLayer()) {
                    foundSolidLayer = true;
                    break;
                }
            }
        }

        // When this widget is rejected, the sentinel is passed up if a solid layer was hit, so
        // ancestors also stop trying lower siblings.
        if (filter != null && !filter.accepts(widget)) {
            return foundSolidLayer ? FOUND_SOLID_LAYER : null;
        }
        
        return widget;
    }

    /**
     * Shorthand with no hierarchy retriever and no descent filter.
     */
    public static <T> T findDeepestValueFromWidgetAtPosition(final Widget widget, final double x, final double y,
        final WidgetValueRetriever<? extends T> widgetValueRetriever) {
        return findDeepestValueFromWidgetAtPosition(widget, x, y, widgetValueRetriever, null, null);
    }

    /**
     * Shorthand with no descent filter.
     */
    public static <T> T findDeepestValueFromWidgetAtPosition(final Widget widget, final double x, final double y,
            final WidgetValueRetriever<? extends T> widgetValueRetriever, final WidgetValueRetriever<? extends T> widgetHierarchyValueRetriever) {
        return findDeepestValueFromWidgetAtPosition(widget, x, y, widgetValueRetriever, widgetHierarchyValueRetriever, null);
    }

    /**
     * The sentinel is mapped to null; any other non-null result is cast unchecked to T.
     */
    @SuppressWarnings("unchecked")
    public static <T> T findDeepestValueFromWidgetAtPosition(final Widget widget, final double x, final double y,
            final WidgetValueRetriever<? extends T> widgetValueRetriever, final WidgetValueRetriever<? extends T> widgetHierarchyValueRetriever, final Filter<Widget> shouldGoInsideWidgetFilter) {
        Object value = findDeepestValueFromWidgetAtPositionImpl(widget, x, y, widgetValueRetriever, widgetHierarchyValueRetriever, shouldGoInsideWidgetFilter);
        if (value == FOUND_SOLID_LAYER) {
            return null;
        } else {
            return (T)value;
        }
    }

    /**
     * The hierarchy retriever is asked first on the way down, so an outer widget's value overrides
     * everything below it. The value retriever is asked on the way back up, so the deepest widget
     * with a value wins. Both receive the point in the current widget's coordinates.
     */
    private static Object findDeepestValueFromWidgetAtPositionImpl(final Widget widget, final double x, final double y,
        final WidgetValueRetriever<?> widgetValueRetriever, final WidgetValueRetriever<?> widgetHierarchyValueRetriever, final Filter<Widget> shouldGoInsideWidgetFilter) {
        
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(widgetValueRetriever != null);

        if (widgetHierarchyValueRetriever != null) {
            Object value = widgetHierarchyValueRetriever.getValueFromWidget(widget, x, y);
            if (value != null) {
                return value;
            }
        }

        // Process child widgets from top to bottom.
        boolean foundSolidLayer = false;

        // Same child loop as the widget hit test: topmost hit child first, point translated into
        // child coordinates, stopping at a solid layer.
        if (shouldGoInsideWidgetFilter == null || shouldGoInsideWidgetFilter.accepts(widget)) {
            for (int index = widget.getChildWidgetCount() - 1; index >= 0; index--) {
                index = widget.getChildWidgetIndexAt(x, y, index);
                if (index < 0) {
                    break;
                }

                final Widget childWidget = widget.getChildWidgetAt(index);
                assert GuiToolkitCoreProject.nick(childWidget.isVisible());

                final Object deepestValue =
                    findDeepestValueFromWidgetAtPositionImpl(childWidget, x - childWidget.getX(), y - childWidget.getY(),
                    widgetValueRetriever, widgetHierarchyValueRetriever, shouldGoInsideWidgetFilter);
                // A blocked subtree without a value stops this loop; this widget's own retriever
                // is still consulted below.
                if (deepestValue == FOUND_SOLID_LAYER) {
                    foundSolidLayer = true;
                    break;
                }
                
                if (deepestValue != null) {
                    return deepestValue;
                }
                
                // Break out as soon as we hit a solid layer.
                if (childWidget.isSolidLayer()) {
                    foundSolidLayer = true;
                    break;
                }
            }
        }

        // Only reached when no child produced a value; a non-null value here overrides any
        // solid-layer signal.
        Object value = widgetValueRetriever.getValueFromWidget(widget, x, y);
        if (value != null) {
            return value;
        }
    
        return foundSolidLayer ? FOUND_SOLID_LAYER : null;
    }

    /**
     * Variant for hits made with an area, such as a contact rectangle, rather than a point. The
     * largest score so far is shared through one mutable holder across the whole recursion. The
     * clip rectangle starts as the root's full bounds in its own coordinates.
     */
    public static <T> T findDeepestValueFromWidgetAtPositionAndContactArea(final Widget widget, final double x, final double y,
        final DoubleRectangle contactArea, final WidgetContactAreaValueRetriever<? extends T> widgetValueRetriever, final WidgetContactAreaValueRetriever<? extends T> widgetHierarchyValueRetriever, final Filter<Widget> shouldGoInsideWidgetFilter) {
        // Starting at 0 means only a strictly positive score can be accepted, since the check
        // below requires a score above 0.
        final SimpleDoubleValue largestIntersection = new SimpleDoubleValue(0.0);
        final LongRectangle clipRect = new LongRectangle(0, 0, widget.getWidth(), widget.getHeight());
        Object value = findDeepestValueFromWidgetAtPositionAndContactAreaImpl(widget, clipRect, x, y,
            contactArea, largestIntersection, widgetValueRetriever, widgetHierarchyValueRetriever, shouldGoInsideWidgetFilter);

        if (value == FOUND_SOLID_LAYER) {
            return null;
        } else {
            return (T)value;
        }
    }
    
    /**
     * Scores how well a target rectangle matches the contact: Double.MAX_VALUE when the point lies
     * inside it, otherwise overlap ratio minus a small distance penalty, or 0 when the ratio is
     * under one half. The ratio divides the intersection area by the largest intersection the two
     * sizes allow. Example: 10x10 contact, 20x20 target, intersection 6x10 = 60, max 10*10 = 100,
     * ratio 0.6; at distance 4 the score is 0.6 - 0.04 = 0.56.
     */
    private static double computeContactAreaHitScore(final DoubleRectangle hitTargetArea, final double x, final double y,
        final DoubleRectangle contactArea) {
        if (hitTargetArea.containsPoint(x, y)) {
            // An exact hit returns the largest double, which the recursion treats as a result no
            // other widget can beat.
            return Double.MAX_VALUE;
        }
        
        final double area = contactArea.getIntersection(hitTargetArea).getArea();
        final double maxArea
            = Math.min(contactArea.getWidth(), hitTargetArea.getWidth())
            * Math.min(contactArea.getHeight(), hitTargetArea.getHeight());
        
        // A target or contact with zero width or height would make this a division by zero; the
        // assert states that this must not happen.
        assert GuiToolkitCoreProject.nick(maxArea > 0);
        final double overlapAmount = area / maxArea;
        
        final double distance = hitTargetArea.distanceFromPoint(x, y);
        // The point is known to be outside the target here, so the distance must be positive.
        assert GuiToolkitCoreProject.nick(distance > 0);
        
        // Threshold below which a local "hit area" will always be declared a
        // miss, regardless of how close to the point is it outside this area.
        // Adjust if necessary.
        final double MIN_THRESHOLD = 0.5;
        
        // Penalization for points outside the local "hit area".
        // Adjust if necessary.
        final double DISTANCE_PENALTY = 0.01;
        
        // Below half overlap the target is a miss no matter how close it is, for example a ratio
        // of 0.4 scores 0.
        if (overlapAmount < MIN_THRESHOLD) {
            return 0;
        }
        
        return Math.max(0, overlapAmount - distance * DISTANCE_PENALTY);
    }

    /**
     * Area-based search over all visible children whose bounds meet the contact area, from last to
     * first. Every child is recursed into rather than only the one under the point, and the best
     * child result so far is kept. A child's value is accepted only if its score at least matches
     * the shared best, so a later kept result is never worse than an earlier one. An exact hit
     * returns at once.
     */
    @SuppressWarnings("unchecked")
    private static Object findDeepestValueFromWidgetAtPositionAndContactAreaImpl(final Widget widget, final LongRectangle clipRect,
        final double x, final double y, final DoubleRectangle contactArea, final SimpleDoubleValue largestIntersection,
        final WidgetContactAreaValueRetriever<?> widgetValueRetriever, final WidgetContactAreaValueRetriever<?> widgetHierarchyValueRetriever, final Filter<Widget> shouldGoInsideWidgetFilter) {
        
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(widgetValueRetriever != null);
        // Precondition: the point lies inside the contact area, in this widget's coordinates.
        assert GuiToolkitCoreProject.nick(contactArea.containsPoint(x, y));

        // As in the point search, an outer widget's hierarchy value takes priority over anything
        // deeper.
        if (widgetHierarchyValueRetriever != null) {
            Object value = widgetHierarchyValueRetriever.getValueFromWidget(widget, x, y, contactArea);
            if (value != null) {
                return value;
            }
        }

        // Process child widgets from top to bottom.
        boolean foundSolidLayer = false;
        
        // Once an exact hit has set the best score to the maximum, no other subtree can do better,
        // so children are not searched at all.
        if (largestIntersection.getValue() < Double.MAX_VALUE) {
            if (shouldGoInsideWidgetFilter == null || shouldGoInsideWidgetFilter.accepts(widget)) {
                Object childWidgetWithLargestIntersection = null;
                for (int index = widget.getChildWidgetCount() - 1; index >= 0; index--) {
                    final Widget childWidget = widget.getChildWidgetAt(index);
                    // Child bounds are compared in this widget's coordinates; only visible
                    // children touching the contact area are entered.
                    if (childWidget.isVisible() && contactArea.intersects(childWidget.getBounds())) {
                        // The child's clip is this widget's clip cut down to the child's bounds,
                        // then moved into the child's coordinates, so each level only scores the
                        // part its ancestors leave showing.
                        final LongRectangle childClipRect = convertRectangle(widget, clipRect.getIntersection(childWidget.getBounds()), childWidget);
                        // The contact area and point are translated with the same offset as the
                        // clip, keeping all three in the child's coordinates.
                        final DoubleRectangle childContactArea = convertRectangle(widget, contactArea, childWidget);
                        final double childX = convertX(widget, x, childWidget);
                        final double childY = convertY(widget, y, childWidget);
                        
                        final Object deepestValue =
                            findDeepestValueFromWidgetAtPositionAndContactAreaImpl(childWidget, childClipRect, childX, childY,
                            childContactArea, largestIntersection, widgetValueRetriever, widgetHierarchyValueRetriever, shouldGoInsideWidgetFilter);
    
                        if (deepestValue != null && deepestValue != FOUND_SOLID_LAYER) {
                            if (largestIntersection.getValue() == Double.MAX_VALUE) {
                                // Returning immediately at this point, since this widget is guaranteed to be the nearest
                                // we can find, given that it achieves the maximum possible contact area:
                                return deepestValue;
                            } else {
                                // Each accepted child value replaces the previous one, since it
                                // had to meet or beat the shared best score to be returned.
                                childWidgetWithLargestIntersection = deepestValue;
                            }
                        }
                        
                        if (deepestValue == FOUND_SOLID_LAYER) {
                            foundSolidLayer = true;
                            break;
                        }
                        
                        // Break out as soon as we hit a solid layer.
                        if (childWidget.isSolidLayer()) {
                            foundSolidLayer = true;
                            break;
                        }
                    }
                }
                
                // A child value is preferred over scoring this widget, so deeper widgets win
                // whenever any of them produced a value.
                if (childWidgetWithLargestIntersection != null && childWidgetWithLargestIntersection != FOUND_SOLID_LAYER) {
                    return childWidgetWithLargestIntersection;
                }
            }
        }

        // This widget is scored on its clipped area, not its full bounds, so parts hidden by
        // ancestors do not count.
        final double intersectionArea =
            computeContactAreaHitScore(clipRect.asDoubleRectangle(), x, y, contactArea);
        
        // A tie with the best score so far is accepted. The score is only recorded once the
        // retriever yields a value, so a widget with no value leaves the best unchanged.
        if (intersectionArea > 0 && intersectionArea >= largestIntersection.getValue()) {
            final Object value = widgetValueRetriever.getValueFromWidget(widget, x, y, contactArea);
            if (value != null) {
                largestIntersection.setValue(intersectionArea);
                return value;
            }
        }
        
        return foundSolidLayer ? FOUND_SOLID_LAYER : null;
    }

    /**
     * Shorthand without a descent filter; here the filter is required, unlike in
     * findDeepestWidgetAtPositionMatching.
     */
    public static Widget findDeepestWidgetAt(final Widget widget, final double x, final double y, final Filter<Widget> filter) {
        return findDeepestWidgetAt(widget, x, y, filter, null);
    }

    /**
     * The sentinel from the impl is turned into null before the cast.
     */
    public static Widget findDeepestWidgetAt(final Widget widget, final double x, final double y, final Filter<Widget> filter, final Filter<Widget> shouldGoInsideWidgetFilter) {
        final Object result = findDeepestWidgetAtImpl(widget, x, y, filter, shouldGoInsideWidgetFilter);
        return result == FOUND_SOLID_LAYER ? null : (Widget)result;
    }

    /**
     * Same post-order hit test as findDeepestWidgetAtPositionMatchingImpl but with a mandatory
     * filter. The deepest accepted widget under the point is returned; otherwise this widget if
     * accepted, otherwise the solid-layer sentinel or null.
     */
    private static Object findDeepestWidgetAtImpl(final Widget widget, final double x, final double y, final Filter<Widget> filter, final Filter<Widget> shouldGoInsideWidgetFilter) {
        assert GuiToolkitCoreProject.nick(filter != null);

        // Process child widgets from top to bottom.
        boolean foundSolidLayer = false;

        if (shouldGoInsideWidgetFilter == null || shouldGoInsideWidgetFilter.accepts(widget)) {
            for (int index = widget.getChildWidgetCount() - 1; index >= 0; index--) {
                // The counter is replaced with the hit child's index, and the loop's decrement
                // then resumes below it; a negative index ends the search.
                index = widget.getChildWidgetIndexAt(x, y, index);
                if (index < 0) {
                    break;
                }

                final Widget childWidget = widget.getChildWidgetAt(index);
                assert GuiToolkitCoreProject.nick(childWidget.isVisible());

                // Point translated into the child's coordinates by subtracting its offset within
                // this widget.
                final Object deepestWidget = findDeepestWidgetAtImpl(childWidget, x - childWidget.getX(), y - childWidget.getY(), filter, shouldGoInsideWidgetFilter);
                if (deepestWidget == FOUND_SOLID_LAYER) {
                    foundSolidLayer = true;
                    break;
                }

                if (deepestWidget != null) {
                    return deepestWidget;
                }

                // Break out as soon as we hit a solid layer.
                if (childWidget.isSolidLayer()) {
                    foundSolidLayer = true;
                    break;
                }
            }
        }

        // Checked after the children, so an accepted widget is returned even when a solid layer
        // stopped the loop.
        if (filter.accepts(widget)) {
            return widget;
        }

        return foundSolidLayer ? FOUND_SOLID_LAYER : null;
    }

    /**
     * Shorthand without a descent filter.
     */
    public static Widget findOutermostWidgetAt(final Widget widget, final double x, final double y, final Filter<Widget> filter) {
        return findOutermostWidgetAt(widget, x, y, filter, null);
    }

    /**
     * The sentinel is mapped to null here as in the other hit searches.
     */
    public static Widget findOutermostWidgetAt(final Widget widget, final double x, final double y, final Filter<Widget> filter, final Filter<Widget> shouldGoInsideWidgetFilter) {
        final Object result = findOutermostWidgetAtImpl(widget, x, y, filter, shouldGoInsideWidgetFilter);
        return result == FOUND_SOLID_LAYER ? null : (Widget)result;
    }

    /**
     * Pre-order counterpart of findDeepestWidgetAtImpl: the widget is tested before its children,
     * so the first accepted widget on the way down is returned. The starting widget is accepted
     * without any check that it contains the point.
     */
    private static Object findOutermostWidgetAtImpl(final Widget widget, final double x, final double y, final Filter<Widget> filter, final Filter<Widget> shouldGoInsideWidgetFilter) {
        assert GuiToolkitCoreProject.nick(filter != null);

        if (filter.accepts(widget)) {
            return widget;
        }

        // Process child widgets from top to bottom.
        boolean foundSolidLayer = false;

        // Only reached when this widget was rejected; its children under the point are then
        // searched topmost first.
        if (shouldGoInsideWidgetFilter == null || shouldGoInsideWidgetFilter.accepts(widget)) {
            for (int index = widget.getChildWidgetCount() - 1; index >= 0; index--) {
                index = widget.getChildWidgetIndexAt(x, y, index);
                if (index < 0) {
                    break;
                }

                final Widget childWidget = widget.getChildWidgetAt(index);
                assert GuiToolkitCoreProject.nick(childWidget.isVisible());

                // Despite the local name, this holds the outermost accepted widget within the
                // child, or the sentinel, or null.
                final Object deepestWidget = findOutermostWidgetAtImpl(childWidget, x - childWidget.getX(), y - childWidget.getY(), filter, shouldGoInsideWidgetFilter);
                if (deepestWidget == FOUND_SOLID_LAYER) {
                    foundSolidLayer = true;
                    break;
                }

                if (deepestWidget != null) {
                    return deepestWidget;
                }

                // Break out as soon as we hit a solid layer.
                if (childWidget.isSolidLayer()) {
                    foundSolidLayer = true;
                    break;
                }
            }
        }

        // A rejected widget can only report whether a solid layer blocked the search below it.
        return foundSolidLayer ? FOUND_SOLID_LAYER : null;
    }

    /**
     * Builds a filter that accepts widgets whose class is the type or a subtype and runs the
     * deepest-at search with it. The final cast is backed by that filter.
     */
    public static <T> T findDeepestWidgetOfTypeAt(final Widget widget, final double x, final double y, final Class<T> type) {
        final Filter<Widget> filter = new Filter<Widget>() {
            @Override
            public boolean accepts(final Widget widget) {
                return type.isAssignableFrom(widget.getClass());
            }
        };
        return (T)findDeepestWidgetAt(widget, x, y, filter);
    }

    /**
     * Visits the root first if it matches the type, then lets the descendant walk decide whether
     * to go below it. The two walk methods recurse into each other, giving a pre-order traversal.
     */
    public static <T> void walkWidgetTreeForType(final Widget root, final Class<T> type, final WidgetVisitor<? super T> visitor) {
        if (type.isAssignableFrom(root.getClass())) {
            visitor.visitWidget((T)root);
        }

        walkDescendantWidgetTreeForType(root, type, visitor);
    }

    /**
     * The descent decision is made by the visitor for each widget, whether or not it matched, so a
     * visitor can prune any subtree.
     */
    public static <T> void walkDescendantWidgetTreeForType(final Widget root, final Class<T> type, final WidgetVisitor<? super T> visitor) {
        if (visitor.shouldDescendInto(root)) {
            for (final Widget child : root.getChildWidgets()) {
                walkWidgetTreeForType(child, type, visitor);
            }
        }
    }

    /**
     * Consumer-based walk over the descendants only: the root itself is never passed to the
     * consumer, and every subtree is entered.
     */
    public static <T> void walkDescendantWidgetTreeForType(final Widget root, final Class<T> type, final Consumer<T> consumer) {
        // A visitor that forwards each match to the consumer and always agrees to descend.
        final WidgetVisitor<? super T> visitor = new WidgetVisitor<T>() {
            @Override
            public void visitWidget(final T widget) {
                consumer.accept(widget);
            }

            @Override
            public boolean shouldDescendInto(final Widget widget) {
                return true;
            }
        };
        if (visitor.shouldDescendInto(root)) {
            for (final Widget child : root.getChildWidgets()) {
                walkWidgetTreeForType(child, type, visitor);
            }
        }
    }

    /**
     * Walks descendants but stops at each match: matching widgets are passed to the consumer and
     * not entered, so matches inside matches are never reached. Unless visitHiddenWidgets is set,
     * hidden widgets are neither passed on nor entered. The recursion goes through
     * walkWidgetTreeForType.
     */
    public static <T extends Widget> void walkDescendantWidgetTreeForTypeNonRecursive(final Widget root, final Class<T> type, final Consumer<T> consumer, final boolean visitHiddenWidgets) {
        final WidgetVisitor<? super T> visitor = new WidgetVisitor<T>() {
            @Override
            public void visitWidget(final T widget) {
                if (visitHiddenWidgets || widget.isVisible()) {
                    consumer.accept(widget);
                }
            }

            @Override
            public boolean shouldDescendInto(final Widget widget) {
                // Applied to the root too, so a root that matches the type, or a hidden root when
                // hidden widgets are excluded, yields no visits at all.
                return (visitHiddenWidgets || widget.isVisible()) && !type.isAssignableFrom(widget.getClass());
            }
        };
        if (visitor.shouldDescendInto(root)) {
            for (final Widget child : root.getChildWidgets()) {
                walkWidgetTreeForType(child, type, visitor);
            }
        }
    }

    /**
     * Sets up focus traversal order for the given widgets, in the exact order that they are iterated.
     * Each widget gets the next one in the list as its next field; the last one gets none.
     *
     * @param widgets the widgets to set up the traversal order on.
     */
    public static void setupFocusTraversal(final Widget... widgets) {
        // The varargs array is wrapped as a list in the given order and linked without a loop.
        setupFocusTraversal(Arrays.asList(widgets), false);
    }

    /**
     * Sets up focus traversal order for the given widgets, in the exact order that they are iterated.
     * Each widget gets the next one in the list as its next field, and the last one gets the first.
     *
     * @param widgets the widgets to set up the traversal order on.
     */
    public static void setupFocusTraversalLoop(final Widget... widgets) {
        // Same order, but the last widget is linked back to the first.
        setupFocusTraversal(Arrays.asList(widgets), true);
    }

    /**
     * Sets up focus traversal order for the given widgets, in the exact order that they are iterated.
     * Each widget gets the next one in the iteration as its next field.
     *
     * @param widgets the widgets to set up the traversal order on.
     * @param loop whether the traversal should loop, from last to the first.
     */
    public static void setupFocusTraversal(final Iterable<? extends Widget> widgets, final boolean loop) {
        // first and previous remain null for an empty input, and then nothing is linked.
        Widget first = null;
        Widget previous = null;
        for (final Widget current : widgets) {
            if (first == null) {
                first = current;
            }

            if (previous != null) {
                // Each widget's next field is set to its successor; a widget listed twice keeps
                // the successor of its last occurrence.
                previous.setNextField(current);
            }

            previous = current;
        }

        if (loop) {
            // With one widget, first and previous are the same, so no self-link is made; with
            // none, both are null and the test also fails.
            if (first != previous) {
                previous.setNextField(first);
            }
        }
    }

    /**
     * Unique object compared only by identity. The hit searches return it to say a solid layer was
     * hit without a result; every public method turns it into null.
     */
    private static final Object FOUND_SOLID_LAYER = new Object();
}

package com.drarovan.base.layout.annotated_diagram;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntRectangle;
import com.drarovan.projects.BaseLayoutProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out annotations for areas of a diagram.
 *
 * Each annotated area is assigned to the left or the right half of the diagram, depending on which half it overlaps
 * more. Annotations for the left half are placed in the left margin, those for the right half in the right margin.
 *
 * In each margin, annotations are sorted from top to bottom by their annotated areas (ties broken horizontally,
 * toward the diagram's outer edge first), centered horizontally in the margin and spread vertically over the height.
 */
public class AnnotatedDiagram {
    /**
     * Creates a layout for annotated diagram.
     *
     * @param width        width of diagram.
     * @param height       height of the diagram
     * @param leftMargin   space available in the left margin
     * @param rightMargin  space available in the right margin
     * @param topMargin    space above the top of the diagram area
     * @param bottomMargin space below the bottom of the diagram area
     * @param gap          space between annotations
     */
    public AnnotatedDiagram(int width, int height, int leftMargin, int rightMargin, int topMargin, int bottomMargin, int gap) {
        mWidth = width;
        mHeight = height;
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        mTopMargin = topMargin;
        mBottomMargin = bottomMargin;
        mGap = gap;

        // The diagram area is the full size minus the margins; annotated areas must lie inside it.
        mDiagramArea = new IntRectangle(mLeftMargin, mTopMargin, mWidth - mLeftMargin - mRightMargin, mHeight - mTopMargin - mBottomMargin);
        // The halves are doubles so an odd width splits exactly: width 101 gives two halves of
        // 50.5.
        mLeftDiagramArea = new DoubleRectangle(mLeftMargin, mTopMargin, mDiagramArea.getWidth() / 2.0, mDiagramArea.getHeight());
        mRightDiagramArea = new DoubleRectangle(mLeftMargin + mDiagramArea.getWidth() / 2.0, mTopMargin, mDiagramArea.getWidth() / 2.0, mDiagramArea.getHeight());
    }

    public void addAnnotation(int width, int height, IntRectangle areaToAnnotate, Object annotationObject) {
        Annotation annotation = new Annotation(width, height, areaToAnnotate);
        assert BaseLayoutProject.nick(getDiagramArea().contains(annotation.getAreaToAnnotate()));
        // Keyed by annotationObject, so adding the same object again replaces its earlier
        // annotation.
        mAnnotations.put(annotationObject, annotation);
    }

    /**
     * Lays out all the annotations in the diagram. After calling this, call getAnnotationBounds to get the bounding
     * boxes of the annotations.
     */
    public void layout() {
        List<Annotation> leftAnnotations = new ArrayList<>();
        List<Annotation> rightAnnotations = new ArrayList<>();

        for (Annotation annotation : mAnnotations.values()) {
            DoubleRectangle areaToAnnotate = annotation.getAreaToAnnotate().asDoubleRectangle();
            DoubleRectangle leftIntersection = areaToAnnotate.getIntersection(mLeftDiagramArea);
            DoubleRectangle rightIntersection = areaToAnnotate.getIntersection(mRightDiagramArea);
            boolean isLeft;
            // An area that misses the left half goes right. Equal overlap also goes right because
            // the area comparison is strict.
            if (!leftIntersection.isEmpty()) {
                if (!rightIntersection.isEmpty()) {
                    double leftArea = leftIntersection.getWidth() * leftIntersection.getHeight();
                    double rightArea = rightIntersection.getWidth() * rightIntersection.getHeight();
                    isLeft = leftArea > rightArea;
                } else {
                    isLeft = true;
                }
            } else {
                isLeft = false;
            }
            if (isLeft) {
                leftAnnotations.add(annotation);
            } else {
                rightAnnotations.add(annotation);
            }
        }

        Collections.sort(leftAnnotations, TOP_TO_BOTTOM_LEFT_TO_RIGHT);
        Collections.sort(rightAnnotations, TOP_TO_BOTTOM_RIGHT_TO_LEFT);

        // Left annotations keep a gap from both sides of the left margin. Ones too wide pin to x =
        // mGap and spill toward the diagram.
        centerHorizontally(leftAnnotations, mGap, mLeftMargin - 2 * mGap, true);
        // The vertical spread uses the whole height, not only the diagram area, starting a gap
        // below the top.
        spreadVertically(leftAnnotations, mGap, mHeight - 2 * mGap);
        // The right margin range starts a gap past the diagram's right edge. Annotations too wide
        // are right-aligned within it and spill toward the diagram.
        centerHorizontally(rightAnnotations, mDiagramArea.getX2() + mGap, mRightMargin - 2 * mGap, false);
        spreadVertically(rightAnnotations, mGap, mHeight - 2 * mGap);
    }

    // Centers `annotations` horizontally as much as possible within the range x..x+width.
    private void centerHorizontally(List<Annotation> annotations, int x, int width, boolean leftAlignIfCantCenter) {
        for (Annotation annotation : annotations) {
            if (annotation.mWidth > width) {
                if (leftAlignIfCantCenter) {
                    annotation.mX = x;
                } else {
                    annotation.mX = x + width - annotation.mWidth;
                }
            } else {
                annotation.mX = x + Math.max((width - annotation.mWidth) / 2, 0);
            }
        }
    }

    private void spreadVertically(List<Annotation> annotations, int y, int height) {
        if (annotations.isEmpty()) {
            return;
        }
        int totalHeight = 0;
        for (Annotation annotation : annotations) {
            totalHeight += annotation.mHeight;
        }
        int numGaps = annotations.size() - 1;
        // Leftover height is split evenly between annotations but never below mGap. For example,
        // height 100 with three annotations totalling 70 gives gaps of 15. If they do not fit, the
        // column runs past the bottom.
        int gap = numGaps == 0 ? mGap : Math.max(mGap, (height - totalHeight) / numGaps);

        int annotationY = y;
        for (Annotation annotation : annotations) {
            annotation.mY = annotationY;
            annotationY += annotation.mHeight + gap;
        }
    }

    // Comparators to compare annotations in a reasonable ordering.

    private final Comparator<Annotation> TOP_TO_BOTTOM_LEFT_TO_RIGHT = (a1, a2) -> {
        // An area counts as above only if it ends before the other begins, or, when the areas
        // intersect, if its top is higher. Otherwise the order falls to the horizontal tests, then
        // to the left edges.
        if (a1.isAbove(a2)) return -1;
        if (a1.isBelow(a2)) return 1;
        if (a1.isLeftOf(a2)) return -1;
        if (a1.isRightOf(a2)) return 1;
        return Integer.compare(a1.mAreaToAnnotate.getX(), a2.mAreaToAnnotate.getX());
    };

    /**
     * This matches the left comparator with the horizontal order reversed, so on ties the
     * rightmost areas come first in the right margin.
     */
    private final Comparator<Annotation> TOP_TO_BOTTOM_RIGHT_TO_LEFT = (a1, a2) -> {
        if (a1.isAbove(a2)) return -1;
        if (a1.isBelow(a2)) return 1;
        if (a1.isLeftOf(a2)) return 1;
        if (a1.isRightOf(a2)) return -1;
        return Integer.compare(a2.mAreaToAnnotate.getX(), a1.mAreaToAnnotate.getX());
    };

    /**
     * mX and mY stay zero until layout() assigns them; size and annotated area are fixed at
     * construction.
     */
    private class Annotation {
        public Annotation(final int width, final int height, final IntRectangle areaToAnnotate) {
            mWidth = width;
            mHeight = height;
            mAreaToAnnotate = areaToAnnotate;
        }

        public int getX() {
            return mX;
        }

        public int getY() {
            return mY;
        }

        public IntRectangle getAreaToAnnotate() {
            return mAreaToAnnotate;
        }

        /**
         * Intersecting areas are ordered by left edge; separate areas only when one ends at or
         * before the other's start. isAbove and isBelow follow the same rule vertically.
         */
        public boolean isLeftOf(Annotation other) {
            if (mAreaToAnnotate.intersects(other.mAreaToAnnotate)) {
                return mAreaToAnnotate.getX() < other.mAreaToAnnotate.getX();
            }
            return mAreaToAnnotate.getX2() <= other.mAreaToAnnotate.getX();
        }

        public boolean isRightOf(Annotation other) {
            if (mAreaToAnnotate.intersects(other.mAreaToAnnotate)) {
                return mAreaToAnnotate.getX() > other.mAreaToAnnotate.getX();
            }
            return mAreaToAnnotate.getX() >= other.mAreaToAnnotate.getX2();
        }

        public boolean isAbove(Annotation other) {
            if (mAreaToAnnotate.intersects(other.mAreaToAnnotate)) {
                return mAreaToAnnotate.getY() < other.mAreaToAnnotate.getY();
            }
            return mAreaToAnnotate.getY2() <= other.mAreaToAnnotate.getY();
        }

        public boolean isBelow(Annotation other) {
            if (mAreaToAnnotate.intersects(other.mAreaToAnnotate)) {
                return mAreaToAnnotate.getY() > other.mAreaToAnnotate.getY();
            }
            return mAreaToAnnotate.getY() >= other.mAreaToAnnotate.getY2();
        }

        private int mX;
        private int mY;
        private final int mWidth;
        private final int mHeight;
        private final IntRectangle mAreaToAnnotate;
    }

    /// Returns the bounds of the annotation as computed by layout().
    public IntRectangle getAnnotationBounds(Object annotationObject) {
        // An object never passed to addAnnotation gives null from the map, so this throws
        // NullPointerException.
        Annotation annotation = mAnnotations.get(annotationObject);
        return new IntRectangle(annotation.mX, annotation.mY, annotation.mWidth, annotation.mHeight);
    }

    private IntRectangle getDiagramArea() {
        return mDiagramArea;
    }

    private final int mWidth;
    private final int mHeight;
    private final int mLeftMargin;
    private final int mRightMargin;
    private final int mTopMargin;
    private final int mBottomMargin;
    private final int mGap;

    private final Map<Object, Annotation> mAnnotations = new HashMap<>();
    private final IntRectangle mDiagramArea;
    private final DoubleRectangle mLeftDiagramArea;
    private final DoubleRectangle mRightDiagramArea;
}

/*
 * Lays out up to three child widgets along one axis of a container, horizontally or vertically:
 * leading controls, a title and trailing controls. The three doSet overrides keep the container's
 * child list in step with the slots. The size-hint methods sum the parts along the main axis and
 * take the largest on the cross axis, and layoutChildren splits the current length between the
 * parts. Changes to orientation or to the centering flag invalidate the layout so that it is
 * recomputed. Instances come from the static create methods, which initialize the widget and call
 * afterConstruction before returning it.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.ITitleBarLayoutWidget;

/**
 * A title bar that lays out a title between left/top and right/bottom controls, horizontally or vertically. The title,
 * the left/top and the right/bottom controls can each be replaced or removed (set to null). If
 * shouldTitleAlwaysBeCentered is set, both sides reserve the same space so that the title stays centered.
 */
public class TitleBarLayoutWidget extends TitleBarLayoutWidgetBase implements ITitleBarLayoutWidget {
    
    public static TitleBarLayoutWidget create() {
        // Defaults to a horizontal bar.
        return createHorizontal();
    }
    
    public static TitleBarLayoutWidget create(final Orientation orientation_) {
        // Construction order is fixed: initialize, then afterConstruction, then the invariant
        // check; the protected constructor alone does no setup.
        final TitleBarLayoutWidget object = new TitleBarLayoutWidget();
        object.initTitleBarLayoutWidget(orientation_);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    public static TitleBarLayoutWidget createHorizontal() {
        return create(Orientation.HORIZONTAL);
    }
    
    public static TitleBarLayoutWidget createHorizontal(final Widget leftControls_, final Widget title_,
        final Widget rightControls_)
    {
        final TitleBarLayoutWidget widget = create(Orientation.HORIZONTAL);
        // A null argument leaves that slot empty instead of calling the setter with null.
        if (leftControls_ != null)
            widget.setLeftOrTopControlsWidget(leftControls_);
        if (title_ != null)
            widget.setTitleWidget(title_);
        if (rightControls_ != null)
            widget.setRightOrBottomControlsWidget(rightControls_);
        return widget;
    }
    
    public static TitleBarLayoutWidget createVertical() {
        return create(Orientation.VERTICAL);
    }
    
    public static TitleBarLayoutWidget createVertical(final Widget topControls_, final Widget title_,
        final Widget bottomControls_)
    {
        final TitleBarLayoutWidget widget = create(Orientation.VERTICAL);
        if (topControls_ != null)
            widget.setLeftOrTopControlsWidget(topControls_);
        if (title_ != null)
            widget.setTitleWidget(title_);
        if (bottomControls_ != null)
            widget.setRightOrBottomControlsWidget(bottomControls_);
        return widget;
    }
    
    protected TitleBarLayoutWidget() {
    }
    
    /**
     * Initialize a TitleBarLayoutWidget.
     * 
     * @param orientation_	the orientation along which the controls and the title are laid out.
     */
    protected final void initTitleBarLayoutWidget(final Orientation orientation_) {
        // The container is initialized before the title bar properties, and the orientation is
        // written to the field afterwards rather than through the change hook, so
        // isHorizontalChanged and its invalidateLayout do not run here.
        super.initContainerWidget();
        initTitleBarLayoutWidgetProperties();
        mIsHorizontal = orientation_.isHorizontal();
    }
    
    @Override
    protected void doSetLeftOrTopControlsWidget(final Widget value_) {
        // Identity comparison: setting the widget already in the slot does nothing. Otherwise the
        // old child is removed before the slot changes and the new one is added afterwards, so
        // passing null only removes.
        if (value_ != mLeftOrTopControlsWidget) {
            if (mLeftOrTopControlsWidget != null)
                removeChildWidget(mLeftOrTopControlsWidget);
            super.doSetLeftOrTopControlsWidget(value_);
            if (mLeftOrTopControlsWidget != null)
                addChildWidget(mLeftOrTopControlsWidget);
        }
    }
    
    @Override
    protected void doSetTitleWidget(final Widget value_) {
        if (value_ != mTitleWidget) {
            if (mTitleWidget != null)
                removeChildWidget(mTitleWidget);
            super.doSetTitleWidget(value_);
            if (mTitleWidget != null)
                addChildWidget(mTitleWidget);
        }
    }
    
    @Override
    protected void doSetRightOrBottomControlsWidget(final Widget value_) {
        if (value_ != mRightOrBottomControlsWidget) {
            if (mRightOrBottomControlsWidget != null)
                removeChildWidget(mRightOrBottomControlsWidget);
            super.doSetRightOrBottomControlsWidget(value_);
            if (mRightOrBottomControlsWidget != null)
                addChildWidget(mRightOrBottomControlsWidget);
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
    protected void isHorizontalChanged(final boolean oldValue_) {
        super.isHorizontalChanged(oldValue_);
        invalidateLayout();
    }
    
    @Override
    protected void shouldTitleAlwaysBeCenteredChanged(final boolean oldValue_) {
        super.shouldTitleAlwaysBeCenteredChanged(oldValue_);
        invalidateLayout();
    }
    
    private LongSize calculateSizeHint(final ResizeHintType hint_) {
        // width and height are the lengths along and across the bar's orientation; createLongSize
        // at the end turns them back into a size for that orientation.
        long width = 0;
        long height = 0;
        
        final Orientation orientation = Orientation.get(mIsHorizontal);
        // A part counts only if it is present and shouldLayout accepts it; the title is tested the
        // same way further down.
        final boolean hasLeft = mLeftOrTopControlsWidget != null && shouldLayout(mLeftOrTopControlsWidget);
        final boolean hasRight = mRightOrBottomControlsWidget != null && shouldLayout(mRightOrBottomControlsWidget);
        
        if (mShouldTitleAlwaysBeCentered) {
            // Use the larger left/right side, so that both sides get the same space.
            long sides = 0;
            // Example: left 30, title 100, right 50 gives 50 + 50 + 100 = 200 in this branch,
            // against 30 + 100 + 50 = 180 in the other; in both branches the cross length is the
            // largest of the three.
            if (hasLeft) {
                sides = mLeftOrTopControlsWidget.getEffectiveLength(hint_, orientation);
                height = mLeftOrTopControlsWidget.getEffectiveLength(hint_, orientation.getOpposite());
            }
            if (hasRight) {
                sides = Math.max(sides, mRightOrBottomControlsWidget.getEffectiveLength(hint_, orientation));
                height = Math.max(height, mRightOrBottomControlsWidget.getEffectiveLength(hint_, orientation
                    .getOpposite()));
            }
            // the larger side is reserved once for each side
            width = sides;
            width = MathUtils.addNoOverflow(width, sides);
            if (mTitleWidget != null && shouldLayout(mTitleWidget)) {
                width = MathUtils.addNoOverflow(width, mTitleWidget.getEffectiveLength(hint_, orientation));
                height = Math.max(height, mTitleWidget.getEffectiveLength(hint_, orientation.getOpposite()));
            }
            
        } else {
            if (hasLeft) {
                width = mLeftOrTopControlsWidget.getEffectiveLength(hint_, orientation);
                height = mLeftOrTopControlsWidget.getEffectiveLength(hint_, orientation.getOpposite());
            }
            if (mTitleWidget != null && shouldLayout(mTitleWidget)) {
                width = MathUtils.addNoOverflow(width, mTitleWidget.getEffectiveLength(hint_, orientation));
                height = Math.max(height, mTitleWidget.getEffectiveLength(hint_, orientation.getOpposite()));
            }
            if (hasRight) {
                width = MathUtils.addNoOverflow(width, mRightOrBottomControlsWidget.getEffectiveLength(hint_,
                    orientation));
                height = Math.max(height, mRightOrBottomControlsWidget.getEffectiveLength(hint_, orientation
                    .getOpposite()));
            }
        }
        // For an expandable bar only the maximum hint becomes unbounded, and only along the main
        // axis; the cross length keeps its computed value.
        if (mIsExpandable && hint_ == ResizeHintType.MAXIMUM_LENGTH)
            width = Long.MAX_VALUE;
        
        return orientation.createLongSize(width, height);
    }
    
    /**
     * Every part starts at its minimum size. Remaining space first grows the title up to its preferred size, then goes
     * to the controls: if the title is not always centered and only one side can still grow towards its maximum, that
     * side gets it, otherwise the smaller side is grown.
     */   
    @Override
    protected void layoutChildren() {
        final Orientation orientation = Orientation.get(mIsHorizontal);
        // horizOrVertLocation is this widget's length along the bar and sideOrVertOtherLocation
        // its length across it.
        final long horizOrVertLocation = getLength(orientation);
        final long sideOrVertOtherLocation = getLength(orientation.getOpposite());
    
        final boolean hasLeft = mLeftOrTopControlsWidget != null && shouldLayout(mLeftOrTopControlsWidget);
        final boolean hasRight = mRightOrBottomControlsWidget != null && shouldLayout(mRightOrBottomControlsWidget);
        final boolean hasCenter = mTitleWidget != null && shouldLayout(mTitleWidget);

        final long minCenterLength = hasCenter ? mTitleWidget.getEffectiveMinimumLength(orientation) : 0;
        final long maxCenterLength = hasCenter ? mTitleWidget.getEffectiveMaximumLength(orientation) : 0;
        final long preferredCenterLength = hasCenter ? mTitleWidget.getEffectivePreferredLength(orientation) : 0;
        final long minLeftLength = hasLeft ? mLeftOrTopControlsWidget.getEffectiveMinimumLength(orientation) : 0;
        final long minRightLength = hasRight ? mRightOrBottomControlsWidget.getEffectiveMinimumLength(orientation) : 0;
        final long maxLeftLength = hasLeft ? mLeftOrTopControlsWidget.getEffectiveMaximumLength(orientation) : 0;
        final long maxRightLength = hasRight ? mRightOrBottomControlsWidget.getEffectiveMaximumLength(orientation) : 0;

        long rightLength = minRightLength;
        long leftLength = minLeftLength;
        long centerLength = minCenterLength;

        // If the minimums add up to more than the available length this is negative, the loop is
        // skipped and each part keeps its minimum.
        long spaceToDistribute = horizOrVertLocation - minRightLength - minCenterLength - minLeftLength;

        // hand out the remaining space one unit at a time
        while (spaceToDistribute > 0) {
            if (centerLength < preferredCenterLength) {
                centerLength++;
            } else if ( !mShouldTitleAlwaysBeCentered && maxLeftLength > leftLength && maxRightLength == rightLength) {
                leftLength++;
            } else if ( !mShouldTitleAlwaysBeCentered && maxLeftLength == leftLength && maxRightLength > rightLength) {
                rightLength++;
            } else if (leftLength < rightLength) {
                leftLength++;
            } else {
                rightLength++;
            }
            spaceToDistribute--;
        }

        if (hasLeft) {
            // Each part gets its main-axis span from the lengths above and the whole cross length;
            // the final argument is 0.0, 0.5 or 1.0 for the leading part, title and trailing part,
            // and 0.5 across.
            WidgetLayoutUtilities.layout(mLeftOrTopControlsWidget, 0, leftLength, orientation, 0.0f);
            WidgetLayoutUtilities.layout(mLeftOrTopControlsWidget, 0, sideOrVertOtherLocation, orientation.getOpposite(), 0.5f);
        }
        if (hasCenter) {
            // The title's span is whatever lies between the two sides, which equals centerLength
            // because the three lengths sum to the total whenever the loop ran.
            WidgetLayoutUtilities.layout(mTitleWidget, leftLength, horizOrVertLocation - rightLength, orientation, 0.5f);
            WidgetLayoutUtilities.layout(mTitleWidget, 0, sideOrVertOtherLocation, orientation.getOpposite(), 0.5f);
        }
        if (hasRight) {
            // The trailing part is anchored at the far end, spanning from the total minus
            // rightLength to the total.
            WidgetLayoutUtilities.layout(mRightOrBottomControlsWidget, horizOrVertLocation - rightLength,
                horizOrVertLocation,
                orientation, 1.0f);
            WidgetLayoutUtilities.layout(mRightOrBottomControlsWidget, 0, sideOrVertOtherLocation,
                orientation.getOpposite(), 0.5f);
        }
    }  
}

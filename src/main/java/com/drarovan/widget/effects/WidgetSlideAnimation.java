/*
 * Slides a widget in or out across one of its edges, clipping it so that only part of it is drawn
 * while it is displaced. animationStarted runs once and records the widget's final coordinate in
 * the animation owner widget. It also builds a straight-line curve between a full-size offset and
 * zero, with the direction chosen by the subclass through isSlideIn. Each updateAnimation call
 * then samples that curve at the elapsed time, moves the animation state by the rounded offset and
 * shrinks the clip area by the same amount.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.geom.CurveFunction;
import com.drarovan.base.geom.DoubleLine;
import com.drarovan.base.geom.Edge;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.AnimationState;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.util.WidgetUtilities;

public abstract class WidgetSlideAnimation extends WidgetAnimation
{
    /**
     * Requires a non-null edge, checked only when assertions are enabled; the duration goes to
     * WidgetAnimation unchanged.
     */
    public WidgetSlideAnimation(Widget dmWidget, Edge slideEdge, double duration)
    {
        super(dmWidget, duration);

        assert GuiToolkitCoreProject.nick(slideEdge != null);

        mEdge = slideEdge;
    }

    /**
     * Uses a default duration of 0.5, in whatever unit WidgetAnimation uses.
     */
    public WidgetSlideAnimation(Widget widget, Edge slideEdge)
    {
        this(widget, slideEdge, 0.5);
    }

    @Override
    protected void animationStarted()
    {
        super.animationStarted();

        final Widget widget = getWidget();
        final Widget animationOwnerWidget = getAnimationState().getAnimationManager().getAnimationOwnerWidget();

        // Example for LEFT with width 100: the widget's local x 0 is converted into owner
        // coordinates as the end position, and the offset is -100, one full width beyond the left
        // edge.
        final long moveDistance;
        if(mEdge == Edge.LEFT)
        {
            mEndPosInAncestor = WidgetUtilities.convertX(widget, 0L, animationOwnerWidget);
            moveDistance = -widget.getWidth();
        }
        else if(mEdge == Edge.RIGHT)
        {
            mEndPosInAncestor = WidgetUtilities.convertX(widget, 0L, animationOwnerWidget);
            moveDistance = widget.getWidth();
        }
        else if(mEdge == Edge.TOP)
        {
            mEndPosInAncestor = WidgetUtilities.convertY(widget, 0L, animationOwnerWidget);
            moveDistance = -widget.getHeight();
        }
        else if(mEdge == Edge.BOTTOM)
        {
            mEndPosInAncestor = WidgetUtilities.convertY(widget, 0L, animationOwnerWidget);
            moveDistance = widget.getHeight();
        }
        else
            throw new IllegalStateException("Unknown edge " + mEdge);

        // Slide in goes from the full offset at time 0 to 0 at the duration; slide out goes the
        // other way, from 0 to the full offset.
        if(isSlideIn())
            mCurveFunction = new DoubleLine(0.0, moveDistance, getDuration(), 0.0);
        else
            mCurveFunction = new DoubleLine(0.0, 0, getDuration(), moveDistance);
    }

    @Override
    protected void updateAnimation(double elapsed, double animationTime)
    {
        final AnimationState state = getAnimationState();

        // The curve value is rounded to whole pixels; for example, -49.6 becomes -50.
        final long slideDistance = Math.round(mCurveFunction.getY(elapsed));
        if(mEdge == Edge.LEFT || mEdge == Edge.RIGHT)
        {
            state.updateX(mEndPosInAncestor + slideDistance);

            // Example: with width 100 and an offset of -30, x becomes end-30 and the clip is (30,
            // 0, 70, height), hiding the 30 pixels that lie beyond the offset.
            if(mEdge == Edge.LEFT)
            {
                assert GuiToolkitCoreProject.nick(slideDistance <= 0);
                state.updateClipArea(-slideDistance, 0, getWidget().getWidth() + slideDistance, getWidget().getHeight());
            }
            else
            {
                // RIGHT uses a non-negative offset, so the clip keeps the left part of the widget
                // and trims its width from the right.
                assert GuiToolkitCoreProject.nick(slideDistance >= 0);
                state.updateClipArea(0, 0, getWidget().getWidth() - slideDistance, getWidget().getHeight());
            }
        }
        else
        {
            // TOP and BOTTOM mirror the horizontal cases on the y axis, using the height.
            state.updateY(mEndPosInAncestor + slideDistance);

            if(mEdge == Edge.TOP)
            {
                assert GuiToolkitCoreProject.nick(slideDistance <= 0);
                state.updateClipArea(0, -slideDistance, getWidget().getWidth(), getWidget().getHeight() + slideDistance);
            }
            else
            {
                assert GuiToolkitCoreProject.nick(slideDistance >= 0);
                state.updateClipArea(0, 0, getWidget().getWidth(), getWidget().getHeight() - slideDistance);
            }
        }
    }

    /**
     * Read only in animationStarted, to choose which end of the curve holds the offset.
     */
    public abstract boolean isSlideIn();

    /**
     * Returns null until the animation has started.
     */
    protected CurveFunction getCurveFunction()
    {
        return mCurveFunction;
    }

    protected long getEndPosInAncestor()
    {
        return mEndPosInAncestor;
    }

    private final Edge mEdge;
    private CurveFunction mCurveFunction;
    /**
     * Coordinate along the slide axis, in animation owner widget space, where the widget rests
     * when the offset is 0.
     */
    private long mEndPosInAncestor;
}

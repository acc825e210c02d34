/*
 * Draws a horizontal bar that fills a fraction of its width by progress, or scrolls diagonal
 * stripes while waiting. The property setters and change hooks come from ProgressBarWidgetBase;
 * the overrides here repaint on change and drive a repeating timer task. The timer should run only
 * while the widget is both waiting and shown: widgetShown and isWaitingChanged start it, and
 * aboutToHideWidget or clearing the flag cancel it. Each tick advances a stripe offset, wraps it
 * at the style's line separation and repaints. Heights come from the style.
 */
package com.drarovan.widget.display;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.display.iface.IProgressBarWidget;
import com.drarovan.widget.theme.ProgressBarStyle;

import java.util.TimerTask;

public class ProgressBarWidget extends ProgressBarWidgetBase implements IProgressBarWidget {

    /**
     * Callers use this instead of the protected constructor so that the steps run in order:
     * construct, initProgressBarWidget, then afterConstruction.
     */
    public static ProgressBarWidget create ()
    {
        ProgressBarWidget object = new ProgressBarWidget();
        object.initProgressBarWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected ProgressBarWidget ()
    {}

    protected final void initProgressBarWidget ()
    {
        super.initWidget();
        initProgressBarWidgetProperties();
    }

    @Override
    protected void progressChanged(double oldValue) {
        super.progressChanged(oldValue);

        repaint();
    }

    @Override
    public ProgressBarStyle getStyle () {
        // When no style has been set, falls back to the theme's progress bar style named Default.
        return mStyle == null
            ? getWidgetTheme().getProgressBarStyles().getStyleWithName("Default")
            : mStyle;
    }

    @Override
    protected LongSize calculateMaximumSize() {
        return LongSize.max();
    }

    @Override
    protected LongSize calculateMinimumSize() {
        // Width may shrink to 10 and grow without limit, but height is fixed by the style in every
        // size.
        return new LongSize(10, getStyle().getHeight());
    }

    @Override
    protected LongSize calculatePreferredSize() {
        return new LongSize(200, getStyle().getHeight());
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy ()
    {
        // Asks the layout to keep the preferred height, which is the style's height.
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    protected void widgetShown() {
        super.widgetShown();

        if (mIsWaiting) {
            startIsWaitingTimerTask();
        }
    }

    @Override
    protected void aboutToHideWidget() {
        // The task is cancelled and cleared before hiding because startIsWaitingTimerTask asserts
        // the field is null at the next show.
        stopIsWaitingTimerTask();
        super.aboutToHideWidget();
    }

    @Override
    protected void isWaitingChanged(boolean oldValue) {
        super.isWaitingChanged(oldValue);

        if (mIsWaiting) {
            // While the widget is hidden, starting the timer is left to widgetShown.
            if (isShown()) {
                startIsWaitingTimerTask();
            }
        } else {
            stopIsWaitingTimerTask();
        }

        repaint();
    }

    private void startIsWaitingTimerTask() {
        assert GuiToolkitCoreProject.nick(mIsWaitingTimerTask == null);
        assert GuiToolkitCoreProject.nick(isShown());
        assert GuiToolkitCoreProject.nick(mIsWaiting);
        // Runs updateIsWaitingAnimation repeatedly with the arguments 0 and 15. The returned task
        // is kept so it can be cancelled later.
        mIsWaitingTimerTask = GUIApplication.getInstance().scheduleTimerTask(
            this::updateIsWaitingAnimation,
            0,
            15);
    }

    private void stopIsWaitingTimerTask() {
        if (mIsWaitingTimerTask != null) {
            mIsWaitingTimerTask.cancel();
            mIsWaitingTimerTask = null;
        }
    }

    private void updateIsWaitingAnimation() {
        ProgressBarStyle s = getStyle();

        mIsWaitingAnimationOffset += s.getIsWaitingAnimationSpeed();

        // Wrapping keeps the offset in the range from zero up to the separation. Stripes repeat
        // every separation, so the reset is not visible. For example, with speed 2 and separation
        // 10 the offset runs 0, 2, 4, 6, 8, then reaches 10 and resets to 0.
        if (mIsWaitingAnimationOffset >= s.getIsWaitingLineSeparation()) {
            mIsWaitingAnimationOffset = 0;
        }

        repaint();
    }

    @Override
    protected void paintWidget(GraphicsOutput g) {
        super.paintWidget(g);

        if (mIsWaiting) {
            paintIsWaitingAnimation(g);
        } else {
            paintProgressBar(g);
        }
    }

    private void paintIsWaitingAnimation(GraphicsOutput g) {
        ProgressBarStyle s = getStyle();

        g.setColor(s.getIsWaitingBackgroundColor().getColor(this));
        g.rectangle(0, 0, getWidth(), getHeight());
        g.fill();

        g.setColor(s.getIsWaitingLineColor().getColor(this));
        // The style gives the width in DIPs; it is scaled to device pixels.
        g.setLineWidth(s.getIsWaitingLineWidth() * g.getPixelsPerDIP());

        final double lineSeparation = s.getIsWaitingLineSeparation();

        // x is each stripe's top end, and its bottom end lies one height to the left, so the
        // stripes slant at 45 degrees. Looping past width plus one separation keeps the right edge
        // covered as the offset moves.
        for (double x = mIsWaitingAnimationOffset;
            x < getWidth() + lineSeparation;
            x += lineSeparation) {
            g.moveTo(x - getHeight(), getHeight());
            g.lineTo(x, 0);
            g.stroke();
        }
    }

    private void paintProgressBar(GraphicsOutput g) {
        ProgressBarStyle s = getStyle();

        final long width = getWidth();
        final long height = getHeight();
        final double barLength = (double) width * mProgress;

        // Rounding the bar up means the background starts at the first whole pixel after the bar.
        // For example, with width 200 and progress 0.333, the bar is 66.6 wide and the background
        // is 133 wide, starting at 67.
        final long backgroundWidth = Math.min(width, width - (long) Math.ceil(barLength));

        if (backgroundWidth > 0) {
            g.setColor(s.getBackgroundColor().getColor(this));
            g.rectangle(width - backgroundWidth, 0, backgroundWidth, height);
            g.fill();
        }

        if (barLength > 0) {
            g.setColor(s.getBarColor().getColor(this));
            // The bar keeps its fractional length, so it can end partway through a pixel.
            g.rectangle(0, 0, barLength, height);
            g.fill();
        }
    }

    /**
     * Non-null only while a waiting timer is scheduled.
     */
    private TimerTask mIsWaitingTimerTask;
    private double mIsWaitingAnimationOffset;
}

package com.drarovan.widget.base;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

/**
 * Default implementation of ScrollBehavior
 * Scroll pos 0 corresponds to: Content pos 0, pixel pos 0
 * Scroll pos totalLength - visibleLength corresponds to: Content pos 1, pixel pos totalLength (End of content aligned with end of viewport)
 *
 * Generally supports a free scroll model, where scroll pos is between 0 and totalLength - visibleLength
 * Discrete scroll steps have a fixed DIP size (see getStepSize), pages have the same length as the viewport (see getPositionAfterScrollByPages)
 */
public class DefaultScrollBehavior implements ScrollBehavior
{
    /**
     * One shared instance serves every caller that needs no overrides; the constructor stays
     * protected so subclasses can still be created.
     */
    private static final DefaultScrollBehavior INSTANCE = new DefaultScrollBehavior();

    public static DefaultScrollBehavior getInstance()
    {
        return INSTANCE;
    }

    protected DefaultScrollBehavior()
    {
    }

    @Override
    public double convertContentPosToPixelPos(double contentPosition, double totalLength)
    {
        assert GuiToolkitCoreProject.nick(totalLength > 0);
        // Content positions are fractions of totalLength, with 0 at the start and 1 at the end.
        // For example, 0.25 with totalLength 2000 gives pixel 500.
        return contentPosition * totalLength;
    }

    @Override
    public double convertPixelPosToContentPos(double pixelPosition, double totalLength)
    {
        assert GuiToolkitCoreProject.nick(totalLength > 0);
        // The positive-length assertion guards this division.
        return pixelPosition / totalLength;
    }

    /*
     * Default implementations
     */

    @Override
    public long getPageAutoScrollInterval()
    {
        return 250;
    }

    @Override
    public long getAutoScrollDelay()
    {
        return 0;
    }

    @Override
    public long getInitialScrollPosition(long visibleLength)
    {
        return 0;
    }

    @Override
    public long getValidScrollPosition(long pos, long visibleLength, long totalLength)
    {
        // Valid positions are 0 to totalLength - visibleLength. If the content is shorter than the
        // viewport, the range collapses to 0. For example, total 1000 and visible 300 allow
        // 0..700, so 800 becomes 700.
        return MathUtils.pinToRange(pos, 0, Math.max(0, totalLength - visibleLength));
    }

    @Override
    public long getPositionAfterScrollBySteps(long currentPos, long visibleLength, long totalLength, double steps, double pixelsPerDIP)
    {
        // Steps may be fractional or negative. The target is rounded to a whole pixel and then
        // clamped. For example, pixelsPerDIP 2 gives a 48 px step, so 1.5 steps from 100 reach
        // 172.
        return getValidScrollPosition(Math.round(currentPos + steps * getStepSize(pixelsPerDIP)), visibleLength, totalLength);
    }

    @Override
    public long getPositionAfterScrollByMouseWheelSteps(long position, long visibleLength, long totalLength, int mouseWheelSteps, boolean isFine, double pixelsPerDIP)
    {
        // A coarse wheel notch moves 3 steps and a fine one moves 1.
        final double actualSteps = mouseWheelSteps * getStepsForMouseWheelSteps(isFine);
        return getPositionAfterScrollBySteps(position, visibleLength, totalLength, actualSteps, pixelsPerDIP);
    }

    public double getStepsForMouseWheelSteps(boolean isFine)
    {
        return isFine ? 1 : 3;
    }

    @Override
    public long getPositionAfterScrollByPages(long position, long visibleLength, long totalLength, int pages)
    {
        // A page is exactly one viewport length. For example, visible 300 and -2 pages from 500
        // gives -100, which clamps to 0.
        return getValidScrollPosition(position + pages * visibleLength, visibleLength, totalLength); // Jump a page at a time
    }

    @Override
    public long getPositionAfterSizeChange(long position, long visibleLength, long totalLength, long oldVisibleLength, long oldTotalLength)
    {
        // The old lengths are ignored. The position is only re-clamped, so shrinking content
        // cannot leave it past the end.
        return getValidScrollPosition(position, visibleLength, totalLength); // Keep same scroll position
    }

    /**
     * The default step size used when scrolling by steps
     * @return The step size in pixels (a fixed DIP size scaled by pixelsPerDIP)
     */
    public int getStepSize(double pixelsPerDIP)
    {
        // The cast truncates, so pixelsPerDIP 1.25 gives 30 px rather than 30.0 rounded up.
        return (int) (24 * pixelsPerDIP);
    }

    @Override
    public double getInternalAutoScrollMarginLength()
    {
        return 20;
    }

    @Override
    public double getExternalAutoScrollMarginLength()
    {
        return 100;
    }

    @Override
    public double getDefaultAutoScrollSpeed()
    {
        return 500;
    }

    @Override
    public double getAutoScrollAcceleration(double currentSpeed, double desiredSpeed, double maxAccelerationLimit)
    {
        // The speeds must differ. Equal speeds would fall into the deceleration branch, which
        // requires a negative limit.
        assert GuiToolkitCoreProject.nick(currentSpeed != desiredSpeed);
        double acceleration;
        if (desiredSpeed > currentSpeed)
        {
            assert GuiToolkitCoreProject.nick(maxAccelerationLimit > 0);
            // Have the acceleration reaches the speed after a short time (to be snappy)...
            final double timeToGetToDesiredSpeed = 0.2f;
            acceleration = (desiredSpeed - currentSpeed) / timeToGetToDesiredSpeed;
            // Use a reasonable range of accelerations (min is fixed so that we still accelerate away from the start, max is well below the max acceleration allowed)
            // Note: If maxAccelerationLimit is not as high as the minimum acceleration, it is allowed to override it!
            final double minAcceleration = Math.min(500, maxAccelerationLimit);
            final double numSecondsToDoubleSpeed = 0.3f;
            // The upper bound grows with current speed, from 500 up to maxAccelerationLimit.
            // Starting from speed 0 toward 500, the raw value is 2500, but min and max are both
            // 500, so 500 is used.
            final double maxAcceleration = Math.min(Math.max(minAcceleration, currentSpeed / numSecondsToDoubleSpeed), maxAccelerationLimit);
            acceleration = MathUtils.pinToRange(acceleration, minAcceleration, maxAcceleration);
            assert GuiToolkitCoreProject.nick(acceleration > 0);
        }
        else
        {
            // A negative limit signals slowing down.
            assert GuiToolkitCoreProject.nick(maxAccelerationLimit < 0);
            // Use negative acceleration to go to paused much quicker (by having a fixed deceleration time, which will be the effective one in most cases due to using min acceleration)
            final float timeToDecelerate = 0.12f;
            // The magnitude is at least 500, or speed/0.12 if that is larger, and never beyond the
            // limit. For example, speed 600 gives -5000, which limit -2000 reduces to -2000.
            acceleration = Math.max(maxAccelerationLimit, -Math.max(500, currentSpeed / timeToDecelerate));
            assert GuiToolkitCoreProject.nick(acceleration < 0);
        }
        return acceleration;
    }

    @Override
    public double getAutoScrollSpeed(double distance, double margin, long visibleLength, long totalLength)
    {
        // This custom function starts with zero acceleration, but then accelerates more and more until it reaches
        // larger than default acceleration at the end of the margin. All is done in a bit of a smoother way than
        // linear.
        final double power = 2.5; // 2.0 would give simple acceleration ...
        final double maxAutoScrollSpeed = getMaxAutoScrollSpeed(visibleLength, totalLength);
        final double minAutoScrollSpeed = getMinAutoScrollSpeed();
        // The curve runs from min speed at distance 0 to max speed at distance == margin. With
        // defaults (250 to 4000), half the margin gives about 913.
        return ((maxAutoScrollSpeed - minAutoScrollSpeed) / Math.pow(margin, power) * Math.pow(distance, power)) + minAutoScrollSpeed;
    }

    public double getMaxAutoScrollSpeed(long visibleLength, long totalLength)
    {
        // We allow faster scrolling, but it is limited to some sensible levels in relation to the content and viewport sizes
        final float maxTimeToReachEnd = 3;
        // This is the speed that crosses the whole scroll range in 3 s, but at least 8× the
        // default (4000). For example, total 30000 and visible 1000 give about 9667.
        return Math.max((totalLength - visibleLength) / maxTimeToReachEnd, getDefaultAutoScrollSpeed() * 8);
    }

    public double getMinAutoScrollSpeed()
    {
        // With the default speed of 500, this is 250.
        return getDefaultAutoScrollSpeed() / 2;
    }

    @Override
    public boolean shouldAutoScrollWithDragData(ClipboardContents dragData)
    {
        return true;
    }

    @Override
    public double getContentStartPos()
    {
        return 0;
    }

    @Override
    public double getContentEndPos()
    {
        return 1;
    }

    @Override
    public void scrollPositionChanged(long position)
    {
        // Default: Do nothing
    }
}

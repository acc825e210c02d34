/*
 * Base class for timed animations driven by a per-frame paint hook. start installs the hook and
 * paints an initial frame at time 0. Each frame callback turns elapsed nanoseconds into seconds,
 * clamped to the duration, and calls updateAnimation. When the duration is reached, the animation
 * stops itself as completed. A static list of helpers lets code collect every animation started
 * during a callback and run a runnable once all of them have finished. All of this state is
 * touched on the event dispatch thread.
 */
package com.drarovan.widget.effects;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.FramePaintContext;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.InstalledPaintHook;

import java.util.ArrayList;
import java.util.List;

public abstract class Animation {

    public static void runAfterAnimationsFinished(Runnable codeThatCanStartAnimations, Runnable runnable)
    {
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        // While registered, the helper is told about every animation started inside the callback.
        // Nested calls stack their helpers, so each enclosing helper waits too.
        final RunAfterAnimationsFinishedHelper helper = new RunAfterAnimationsFinishedHelper(runnable);
        ANIMATIONS_FINISHED_HELPERS.add(helper);

        codeThatCanStartAnimations.run();
        ANIMATIONS_FINISHED_HELPERS.remove(helper);
        // The runnable runs at once if no animation was started. Otherwise it runs when the last
        // collected animation finishes.
        helper.endAddAnimations();
    }

    protected Animation(double duration)
    {
        assert GuiToolkitCoreProject.nick(duration > 0);
        mDuration = duration;
    }

    public double getDuration()
    {
        return mDuration;
    }

    public void setDuration(double duration)
    {
        assert GuiToolkitCoreProject.nick(duration > 0);
        assert GuiToolkitCoreProject.nick(!isRunning());

        mDuration = duration;
    }

    public void start()
    {
        assert GuiToolkitCoreProject.nick(!isRunning());
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());

        // The start time is taken from the last frame paint, so the first frame's elapsed time is
        // measured on the frame clock. A value of 0 falls back to the current nanoTime.
        mAnimationStartSystemNanoTime = GUIApplication.getInstance().getLastFramePaintSystemNanoTime();
        if (mAnimationStartSystemNanoTime == 0) {
            mAnimationStartSystemNanoTime = System.nanoTime();
        }
        mLastTime = 0;

        assert GuiToolkitCoreProject.nick(mAnimationHook == null);
        // Runs before the hook is installed, so isRunning is still false inside animationStarted.
        animationStarted();
        mAnimationHook =
            InstalledPaintHook.installAnimationHook(this::updateAnimationTimerCallback);
        for (final RunAfterAnimationsFinishedHelper helper : ANIMATIONS_FINISHED_HELPERS) {
            helper.addAnimationToWaitFor(this);
        }

        assert GuiToolkitCoreProject.nick(isRunning());

        // Paints the starting value immediately instead of waiting for the next frame.
        updateAnimation(0, 0);
    }

    public void stop()
    {
        stop(false);
    }

    public void stop(boolean completed)
    {
        // Only a running animation uninstalls its hook and reports animationFinished. A second
        // stop does nothing.
        if (mAnimationHook != null) {
            mAnimationHook.uninstall();
            mAnimationHook = null;

            animationFinished(completed);
        }

        assert GuiToolkitCoreProject.nick(!isRunning());
    }

    /**
     * Returns true if the animation is currently running and false if not.
     *
     */
    public boolean isRunning()
    {
        return mAnimationHook != null;
    }

    protected void animationStarted()
    {
    }

    protected void animationFinished(boolean completed)
    {
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        if (mAnimationFinishedRunnables != null) {
            // A copy, because a wait helper's runnable removes itself while the runnables run.
            for (Runnable runnable : new ArrayList<>(mAnimationFinishedRunnables)) {
                runnable.run();
            }
        }

    }

    private void updateAnimationTimerCallback(FramePaintContext context)
    {
        // For example, start at 1,000,000,000 ns and frame at 1,150,000,000 ns gives 0.15 s. With
        // a duration of 0.2 the value is kept, and a later 0.25 s is clamped to 0.2.
        double time = (context.getSystemNanoTime() - mAnimationStartSystemNanoTime) / 1_000_000_000.0;
        time = MathUtils.pinToRange(time, 0, mDuration);

        if (isRunning()) {
            assert GuiToolkitCoreProject.nick(time >= 0 && time <= mDuration);

            double deltaTime = time - mLastTime;
            assert GuiToolkitCoreProject.nick(deltaTime >= 0);

            updateAnimation(time, deltaTime);

            // Reaching the clamped end stops the animation as completed, so the final update
            // always receives time equal to mDuration.
            if (time >= mDuration) {
                stop(true);
            }
        }

        // Updated even when not running, so the next delta is taken from this frame.
        mLastTime = time;
    }

    protected abstract void updateAnimation(double time, double deltaTime);

    public void addAnimationFinishedRunnable(Runnable animationFinishedRunnable)
    {
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        // Runnables can only be added to a running animation. The list is kept across runs, so one
        // that does not remove itself runs again on later finishes.
        assert GuiToolkitCoreProject.nick(isRunning());

        if (mAnimationFinishedRunnables == null) {
            mAnimationFinishedRunnables = new ArrayList<>(2);
        }

        assert GuiToolkitCoreProject.nick(!mAnimationFinishedRunnables.contains(animationFinishedRunnable));
        mAnimationFinishedRunnables.add(animationFinishedRunnable);
    }

    /**
     * Time of the previous update in seconds, reset to 0 by start.
     */
    private double mLastTime;
    private double mDuration;

    private InstalledPaintHook mAnimationHook;
    private long mAnimationStartSystemNanoTime;
    private static class RunAfterAnimationsFinishedHelper {

        public RunAfterAnimationsFinishedHelper(Runnable runnableToRun)
        {
            mRunnableToRun = runnableToRun;
        }

        public void addAnimationToWaitFor(final Animation animation)
        {
            assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
            assert GuiToolkitCoreProject.nick(animation.isRunning());

            if (mAnimationsToWaitFor == null) {
                mAnimationsToWaitFor = new ArrayList<>(2);
            }

            assert GuiToolkitCoreProject.nick(!mAnimationsToWaitFor.contains(animation));
            mAnimationsToWaitFor.add(animation);
            // Waits for this run only: the runnable removes itself, so a restart of the animation
            // does not finish the wait again.
            animation.addAnimationFinishedRunnable(new Runnable() {
                @Override
                public void run()
                {
                    animation.mAnimationFinishedRunnables.remove(this);
                    RunAfterAnimationsFinishedHelper.this.animationFinished(animation);
                }
            });
        }

        /**
         * Called after the collecting callback returns. It only runs the runnable if nothing was
         * collected, and otherwise leaves it to animationFinished.
         */
        private void endAddAnimations()
        {
            if (mAnimationsToWaitFor == null) {
                mRunnableToRun.run();
            }
        }

        private void animationFinished(Animation animation)
        {
            assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
            assert GuiToolkitCoreProject.nick(mAnimationsToWaitFor.contains(animation));

            mAnimationsToWaitFor.remove(animation);
            // The runnable runs once, when the last awaited animation has been removed.
            if (mAnimationsToWaitFor.isEmpty()) {
                mRunnableToRun.run();
            }
        }

        private List<Animation> mAnimationsToWaitFor;
        private final Runnable mRunnableToRun;
    }

    /**
     * Helpers currently collecting started animations. Entries exist only for the duration of a
     * runAfterAnimationsFinished call.
     */
    private static final List<RunAfterAnimationsFinishedHelper> ANIMATIONS_FINISHED_HELPERS =
        new ArrayList<>(3);
    private List<Runnable> mAnimationFinishedRunnables;

}

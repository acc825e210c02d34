/*
 * Runs a background thread that sends a generated input value to a list of targets at a fixed
 * interval. Other threads never change the settings or the target list directly. Each setter
 * queues a runnable and releases a semaphore permit. The loop runs the queued runnables on this
 * thread after each emitted event, or after it wakes when there are no targets. Each event's time
 * comes from a start time and an event count, and its value from the shape, amplitude and bit
 * resolution. Each target then gets a begin call, value calls and finally an end call.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"unused", "ConstantConditions"})
class UserInputSimulatorThread extends Thread {
    // Copies the simulator's settings and targets before start(), so the new thread sees them;
    // after that they change only through queued runnables run on this thread.
    UserInputSimulatorThread(UserInputSimulator simulator) {
        super("User input simulator");

        mFrequency = simulator.mFrequency;
        mAmplitude = simulator.mAmplitude;
        mShape = simulator.mShape;
        mTimeInSecBetweenEvents = simulator.mTimeInSecBetweenEvents;
        mShouldTimestampEvents = simulator.shouldTimestampSimulatedEvents();
        mInputResolutionBitCount = simulator.getInputResolutionBitCount();

        for (UserInputSimulatorTarget target : simulator.mTargets) {
            mTargetStates.add(new SimulatorTargetState(target));
        }

        start();
    }

    // Queues the stop flag so that it is written on the worker thread, then joins. With targets
    // present the flag is checked only after the next event fires, so this can wait up to one
    // event interval. An interrupt during join returns without waiting.
    void shutdown() {
        asyncExec(() -> mShouldStop = true);

        try {
            join();
        } catch (InterruptedException ignored) {
            // ignored
        }
    }

    // Resetting the count makes the loop take a new start time, so the next event time and the
    // waveform phase are measured from now with the new frequency rather than from the old start.
    void setFrequency(double value) {
        asyncExec(() -> {
            mFrequency = value;
            mSimulatedEventCount = 0;
        });
    }

    void setAmlitude(double value) {
        asyncExec(() -> mAmplitude = value);
    }

    void setShape(SimulatedUserInputShape shape) {
        asyncExec(() -> mShape = shape);
    }

    // Resets the count for the same reason: the next event time is count times this interval, so
    // keeping the old count would place it relative to the old start.
    void setTimeInSecBetweenEvents(double value) {
        asyncExec(() -> {
            mTimeInSecBetweenEvents = value;
            mSimulatedEventCount = 0;
        });
    }

    public void setShouldTimestampEvents(boolean value) {
        asyncExec(() -> mShouldTimestampEvents = value);
    }

    public void setInputResolutionBitCount(int inputResolutionBitCount) {
        asyncExec(() -> mInputResolutionBitCount = inputResolutionBitCount);
    }

    // Adding the same target twice gives it two states, and each state is driven and tracked on
    // its own.
    void addTarget(UserInputSimulatorTarget target) {
        asyncExec(() -> {
            mTargetStates.add(new SimulatorTargetState(target));
        });
    }

    // Runs synchronously, so the target has had its end call and is gone from the list before this
    // returns. Matching is by identity and only the first matching state is removed. Queued
    // runnables run only after an event, so the caller can block for up to one interval.
    void removeTarget(UserInputSimulatorTarget target) {
        exec(() -> {
            SimulatorTargetState targetState = mTargetStates.stream().filter(t -> t.mTarget == target).findFirst().orElse(null);
            assert GuiToolkitCoreProject.nick(targetState != null);
            if(targetState != null) {
                if(targetState.mIsAdjusting) {
                    targetState.mTarget.endSimulatingUserInput(System.nanoTime());
                }
                mTargetStates.remove(targetState);
            }
        });
    }

    // Each queued runnable adds one permit, which wakes the loop's semaphore wait. The list lock
    // is needed because callers add from their own threads while the loop drains the list.
    private void asyncExec(Runnable runnable) {
        synchronized (mRunnables) {
            mRunnables.add(runnable);
        }
        mSemaphore.release();
    }

    // The finally block counts the latch down even if the runnable throws, so the caller is never
    // left waiting. An interrupt of the caller returns early and the runnable still runs later.
    private void exec(Runnable runnable) {
        CountDownLatch latch = new CountDownLatch(1);

        asyncExec(() -> {
            try {
                runnable.run();
            } finally {
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException ignored) {
            // ignored
        }
    }

    @Override
    public void run() {
        // Zero means no start time yet. A fresh start is taken whenever the count has been reset
        // to zero.
        long startNanoTime = 0;

        while (!mShouldStop) {
            if(mSimulatedEventCount == 0 || startNanoTime == 0) {
                startNanoTime = System.nanoTime();
                mSimulatedEventCount = 0;
            }

            try {
                if (!mTargetStates.isEmpty()) {

                    long nextSimulatedEventTime;
                    long nanoTimeUntilNextEvent;
                    boolean needsToWait;
                    // Wait until the next event is due; an acquired permit just restarts the wait.
                    do {
                        if (startNanoTime == 0) {
                            startNanoTime = System.nanoTime();
                            mSimulatedEventCount = 0;
                        }

                        // Each time is start plus count times the interval, not the previous event
                        // plus one interval, so a late wakeup does not delay later events. For
                        // example, count 4 with 0.5 s between events gives start + 2,000,000,000
                        // ns.
                        nextSimulatedEventTime = startNanoTime + (long) Math.ceil(mSimulatedEventCount * mTimeInSecBetweenEvents * 1e9);
                        nanoTimeUntilNextEvent = nextSimulatedEventTime - System.nanoTime();
                        // A permit taken by tryAcquire means a runnable was queued; the loop
                        // recomputes and waits again, and the runnable runs after the event. If a
                        // timed wait ends early, the nanoTime check repeats it.
                        needsToWait = nanoTimeUntilNextEvent > 0;
                    } while (
                            (needsToWait && mSemaphore.tryAcquire(nanoTimeUntilNextEvent, TimeUnit.NANOSECONDS)) ||
                                    System.nanoTime() < nextSimulatedEventTime
                    );

                    // Incremented after nextSimulatedEventTime is fixed, so timeInSec below still
                    // uses the time of the count before the increment.
                    ++mSimulatedEventCount;

                    double timeInSec = (nextSimulatedEventTime - startNanoTime) / 1e9;
                    // The shape value is scaled, snapped to the bit resolution and clamped to
                    // 0..1. For example, 0.5 at 8 bits gives round(127.5) = 128, and 128/255 is
                    // about 0.502.
                    double value = MathUtils.pinToRange(
                            quantizeToInputResolution(
                                    calculateValueForShape(mShape, timeInSec, mFrequency) * mAmplitude,
                                    mInputResolutionBitCount),
                            0.0, 1.0);

                    // Targets receive zero in place of a timestamp when timestamping is off.
                    long simulatedEventTime = mShouldTimestampEvents ? nextSimulatedEventTime : 0;

                    for (SimulatorTargetState targetState : mTargetStates) {
                        UserInputSimulatorTarget target = targetState.mTarget;
                        double actualValue = target.getNormalizedValueToSimulate(value);

                        // The first event a target sees opens its adjusting phase; later events
                        // only send values.
                        if (!targetState.mIsAdjusting) {
                            target.beginSimulatingUserInput(simulatedEventTime);
                            targetState.mIsAdjusting = true;
                        }

                        // Unchanged values are not resent, so a flat line or square wave produces
                        // a call only when the value steps.
                        if (targetState.mLastSimulatedValue != actualValue) {
                            target.simulateUserInput(actualValue, simulatedEventTime, mShape);
                            targetState.mLastSimulatedValue = actualValue;
                        }
                    }
                } else {
                    // With no targets there is nothing to time, so the thread sleeps until a
                    // queued runnable releases a permit.
                    mSemaphore.acquire();
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread at once.
                return;
            }

            // Runs queued commands in the order they were added. Holding the lock keeps callers
            // from adding to the list while it is iterated and cleared.
            synchronized (mRunnables) {
                for (Runnable event : mRunnables) {
                    event.run();
                }
                mRunnables.clear();
            }
        }

        long endTime = System.nanoTime();

        // Targets still in the adjusting state are taken out of it when the simulation stops.
        for (SimulatorTargetState target : mTargetStates) {
            if(target.mIsAdjusting) {
                target.mTarget.endSimulatingUserInput(endTime);
            }
        }
    }

    // Every branch returns a value in 0..1 for the current time. Sine maps sin into that range; at
    // 1 Hz and 0.25 s, sin(pi/2) = 1 gives 1.
    private static double calculateValueForShape(SimulatedUserInputShape shape, double timeInSec, double frequency) {
        if (shape == SimulatedUserInputShape.SINE) {
            double x = timeInSec * Math.PI * 2 * frequency;
            return (Math.sin(x) + 1) / 2;
        } else if (shape == SimulatedUserInputShape.TRIANGLE) {
            // xInCycle runs from 0 to 2 over each cycle, rising then falling. At 2 Hz and 0.375 s,
            // the cycle time is 0.5 and xInCycle = 1.5, which returns 0.5.
            double cycleTime = 1.0 / frequency;
            double x = timeInSec / cycleTime;
            double cycleNumber = Math.floor(x);
            double xInCycle =  (2 * (timeInSec - cycleNumber * cycleTime)) / cycleTime;
            assert GuiToolkitCoreProject.nick(xInCycle >= 0 && xInCycle <= 2);
            if (xInCycle <= 1) {
                return xInCycle;
            } else {
                assert GuiToolkitCoreProject.nick(xInCycle > 1 && xInCycle <= 2);
                return 1 - (xInCycle - 1);
            }
        } else if (shape == SimulatedUserInputShape.SAWTOOTH) {
            // xInCycle is the fraction of the current cycle elapsed, so the value climbs from 0 to
            // 1 and then restarts.
            double cycleTime = 1.0 / frequency;
            double x = timeInSec / cycleTime;
            double cycleNumber = Math.floor(x);
            double xInCycle =  (timeInSec - cycleNumber * cycleTime) / cycleTime;
            assert GuiToolkitCoreProject.nick(xInCycle >= 0 && xInCycle <= 2);
            if (xInCycle <= 1) {
                return xInCycle;
            } else {
                return 0;
            }
        } else if (shape == SimulatedUserInputShape.SQUARE) {
            // High for the first half of each cycle, where xInCycle is at most 1, and low for the
            // second half.
            double cycleTime = 1.0 / frequency;
            double x = timeInSec / cycleTime;
            double cycleNumber = Math.floor(x);
            double xInCycle =  (2 * (timeInSec - cycleNumber * cycleTime)) / cycleTime;
            assert GuiToolkitCoreProject.nick(xInCycle >= 0 && xInCycle <= 2);
            if (xInCycle <= 1) {
                return 1;
            } else {
                return 0;
            }
        } else if (shape == SimulatedUserInputShape.FLATLINE) {
            return 0.5;
        } else if (shape == SimulatedUserInputShape.RANDOM) {
            return Math.random();
        } else {
            assert GuiToolkitCoreProject.nick("Unknown shape");
            return 0;
        }
    }

    // maxValue is 2^numBits − 1, so 1 bit leaves only 0 and 1 and 8 bits gives steps of 1/255.
    private static double quantizeToInputResolution(double value, int numBits) {
        assert GuiToolkitCoreProject.nick(value >= 0.0);
        long maxValue = (1L << numBits) - 1;
        assert GuiToolkitCoreProject.nick(maxValue > 0L);
        return (double) Math.round(value * maxValue) / (double) maxValue;
    }

    // Per-target bookkeeping. mIsAdjusting records a begin call that has not yet been matched by
    // an end call.
    private static class SimulatorTargetState {
        private final UserInputSimulatorTarget mTarget;
        private boolean mIsAdjusting;

        private SimulatorTargetState(UserInputSimulatorTarget target) {
            mTarget = target;
        }

        /**
         * Starts at -1, so the first event is forwarded unless the target maps the value to
         * exactly -1.
         */
        private double mLastSimulatedValue = -1;
    }

    // Starts with no permits, so acquire blocks until a runnable is queued.
    private final Semaphore mSemaphore = new Semaphore(0);

    private final List<Runnable> mRunnables = new ArrayList<>();

    private boolean mShouldStop;

    private double mFrequency;
    private double mAmplitude;
    private SimulatedUserInputShape mShape;
    private double mTimeInSecBetweenEvents;
    // Number of events emitted since startNanoTime. Zero tells the loop to take a new start time.
    private long mSimulatedEventCount;
    private boolean mShouldTimestampEvents;
    private int mInputResolutionBitCount;

    private final List<SimulatorTargetState> mTargetStates = new ArrayList<>();
}

/*
 * Drives paint events from its own thread at a fixed rate. It sleeps until the next boundary of a
 * frame grid anchored at a start time, then calls tryPostPaintEvent with the time the frame is
 * expected to be seen. Call start before stop or restart. An interrupt either ends the loop when
 * stop set the flag, or re-anchors the grid at the current time.
 */
package com.drarovan.windowing_system;

import com.drarovan.projects.WindowingSystemCoreProject;

public class SimplePaintEventScheduler extends PaintEventScheduler {

	public SimplePaintEventScheduler(Display pDisplay, double pFramesPerSecond) {
		super(pDisplay);

		assert WindowingSystemCoreProject.nick(pFramesPerSecond >= Screen.MIN_SUPPORTED_REFRESH_RATE
				&& pFramesPerSecond <= Screen.MAX_SUPPORTED_REFRESH_RATE);
		mRefreshRate = pFramesPerSecond;
		// One second divided by the rate, in nanoseconds; 60 Hz gives about 16,666,667 ns.
		mRefreshIntervalNanos = calculateRefreshInterval(pFramesPerSecond);
	}

	public double getRefreshRate() {
		return mRefreshRate;
	}

	public void start() {
		assert WindowingSystemCoreProject.nick(mThread == null);
		if (mThread != null)
			return;

		mShouldStop = false;
		mThread = new Thread(this::run, "Paint scheduler " + mRefreshRate + " Hz");
		mThread.start();
	}

	public void stop() {
		assert WindowingSystemCoreProject.nick(mThread != null);
		if (mThread == null)
			return;

		// stop joins the scheduler thread, which would wait on itself forever if called from
		// there.
		assert WindowingSystemCoreProject.nick(Thread.currentThread() != mThread);

		mShouldStop = true;
		mThread.interrupt();

		try {
			mThread.join();
		} catch (InterruptedException pE) {
			// Do nothing
		}
		mThread = null;
	}

	public void restart() {
		// An interrupt without the stop flag makes run() re-anchor the frame grid at the current
		// time.
		assert WindowingSystemCoreProject.nick(mThread != null);
		if (mThread != null) {
			mThread.interrupt();
		}
	}

	private static double calculateRefreshInterval(double pFramesPerSecond) {
		assert WindowingSystemCoreProject.nick(pFramesPerSecond >= 20 && pFramesPerSecond <= 120);
		return 1.0 / pFramesPerSecond * 1000_000_000;
	}

	private void run() {
		mStartTimeNanos = System.nanoTime();

		while (!mShouldStop) {
			long currentTime = System.nanoTime();
			double elapsedNanos = currentTime - mStartTimeNanos;
			// Frame times are computed from the start time rather than by adding sleeps, so delays
			// do not accumulate. At 60 Hz with 40 ms elapsed, 2.4 rounds up to frame 3, so it
			// sleeps until 50 ms.
			long frameNumber = (long) Math.ceil(elapsedNanos / mRefreshIntervalNanos);
			long nextFrameStartTime = Math
					.round(mStartTimeNanos + mRefreshIntervalNanos * frameNumber);
			long totalNanoWaitTime = Math.max(0, nextFrameStartTime - currentTime);
			long milliWait = totalNanoWaitTime / 1_000_000;
			// Thread.sleep takes whole milliseconds plus a nanosecond remainder below one million,
			// so 10,500,000 ns becomes 10 ms and 500,000 ns.
			int nanoWait = (int) (totalNanoWaitTime - 1_000_000 * milliWait);
			try {
				Thread.sleep(milliWait, nanoWait);
			} catch (InterruptedException pE) {
				// restart
				if (mShouldStop)
					return;

				// After a restart the frame counts from 0 at the new start, so the post that
				// follows expects visibility one interval later.
				mStartTimeNanos = System.nanoTime();
				frameNumber = 0;
			}

			long systemNanoTimeWhenExpectedToBeSeen = Math
					.round(mStartTimeNanos + mRefreshIntervalNanos * (frameNumber + 1));

			tryPostPaintEvent(systemNanoTimeWhenExpectedToBeSeen);
		}
	}

	private long mStartTimeNanos;
	private final double mRefreshIntervalNanos;
	private final double mRefreshRate;
	private boolean mShouldStop;

	private Thread mThread;
}

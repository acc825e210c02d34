/*
 * Holds the settings for one monitor. It may be linked to a live windowing-system Screen: mScreen
 * is null when no screen is attached, and isConnected reports that. create copies the screen's
 * position, size, pixel density and primary flag, then works out the largest scaling factor that
 * still fits a minimum window size. The mouse and touch scaling factors are created from the
 * screen's suggested values and capped by that maximum, and changes to the mouse factor are passed
 * back to the screen. A nesting counter lets callers force touch mode on and later restore the
 * previous state.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.geom.DIP;
import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.prefs.iface.monitors.IMonitorConfiguration;
import com.drarovan.windowing_system.Screen;

import java.io.IOException;

public class MonitorConfiguration extends MonitorConfigurationBase implements IMonitorConfiguration {

    /**
     * Minimum window size in pixels, used by initMaxScalingFactor to bound how far the monitor may
     * be scaled.
     */
    private static final int MIN_WINDOW_WIDTH_TO_FIT_ON_MONITOR = 743;

    private static final int MIN_WINDOW_HEIGHT_TO_FIT_ON_MONITOR = 600;

    private Screen mScreen;

    /**
     * Nesting depth of beginForceTouchMode calls that have not yet been ended; zero means touch
     * mode is not forced.
     */
    private int mForceTouchModeLevel;

    private boolean mTurnedOnTouchModeWhenBeginningForceTouchMode;

    /**
     * The steps run in order: the fields are initialized, then afterConstruction runs, then the
     * invariant is checked with assertions enabled.
     */
    public static MonitorConfiguration create(Screen screen,
            int screenIndex) {
        MonitorConfiguration object =
                new MonitorConfiguration();
        object.initMonitorConfiguration(screen, screenIndex);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected MonitorConfiguration() {}

    protected final void initMonitorConfiguration(Screen screen,
            int screenIndex) {
        mScreen = screen;
        initMonitorConfigurationProperties(screenIndex, screen.getX(),
                screen.getY(), screen.getWidthInPixels(),
                screen.getHeightInPixels(), screen.getPhysicalPixelsPerInch(),
                1.0);
        setIsPrimary(screen.isPrimary());
        initMaxScalingFactor();
        initMonitorName();
    }

    /**
     * The maximum scaling factor is recomputed from the stored pixel size before the superclass
     * hook runs. The scaling factors then rebuild their transient data against that value.
     */
    public void afterRead(ReadOptions options) throws IOException,
            SerializationException {
        initMaxScalingFactor();
        super.afterRead(options);

        mMouseScalingFactor.initTransientDataAfterRead(mMaxScalingFactor);
        mTouchScalingFactor.initTransientDataAfterRead(mMaxScalingFactor);
    }

    /**
     * After the whole document has been read, the name is reset from the screen index, replacing
     * whatever name was read.
     */
    public void afterDocumentRead(ReadOptions options) throws IOException,
            SerializationException {
        super.afterDocumentRead(options);
        initMonitorName();
    }

    /**
     * With no screen attached, 1.0 is used as the suggested factor. The assert requires
     * initMaxScalingFactor to have run first.
     */
    protected MonitorScalingFactor createMouseScalingFactor() {
        assert GuiToolkitCoreProject.nick(mMaxScalingFactor != 0.0);

        return MonitorScalingFactor.create(
                mScreen != null ? mScreen.getSuggestedScaleFactor() : 1.0,
                mMaxScalingFactor);
    }

    protected MonitorScalingFactor createTouchScalingFactor() {
        assert GuiToolkitCoreProject.nick(mMaxScalingFactor != 0.0);

        return MonitorScalingFactor
                .create(mScreen != null ? mScreen.getSuggestedTouchScaleFactor()
                        : 1.0,
                        mMaxScalingFactor);
    }

    private void initMonitorName() {
        // The index is zero-based, so index 0 gives the name Display 1.
        mMonitorName = "Display " + (mScreenIndex + 1);
    }

    /**
     * Each axis divides the pixel size by the minimum window size and quantizes the result. If the
     * quantized value makes the minimum window overflow, it drops by 0.25 once, and it is floored
     * at 1.0. The smaller axis wins, capped at 4.0. Example for 1920x1080: 1920/743 is about 2.58;
     * if that quantized to 2.75, then 2.75*743=2043 is more than 1920, so X becomes 2.5. 1080/600
     * is 1.8; if that quantized to 1.75, then 1.75*600=1050 fits, so Y stays 1.75. The result is
     * 1.75.
     */
    private void initMaxScalingFactor() {
        double maxScalingFactorX = DIP.quantizeScalingFactor(
                mWidthInPixels / (double) MIN_WINDOW_WIDTH_TO_FIT_ON_MONITOR);

        if (maxScalingFactorX * MIN_WINDOW_WIDTH_TO_FIT_ON_MONITOR > mWidthInPixels) {
            maxScalingFactorX -= 0.25;
        }

        maxScalingFactorX = Math.max(1.0, maxScalingFactorX);

        double maxScalingFactorY = DIP.quantizeScalingFactor(
                mHeightInPixels / (double) MIN_WINDOW_HEIGHT_TO_FIT_ON_MONITOR);

        if (maxScalingFactorY * MIN_WINDOW_HEIGHT_TO_FIT_ON_MONITOR > mHeightInPixels) {
            maxScalingFactorY -= 0.25;
        }

        maxScalingFactorY = Math.max(1.0, maxScalingFactorY);

        mMaxScalingFactor = Math.min(maxScalingFactorX, maxScalingFactorY);
        mMaxScalingFactor = Math.min(mMaxScalingFactor, 4.0);
    }

    public MonitorPreferences getMonitorPreferences() {
        return (MonitorPreferences) getParent();
    }

    /**
     * Returns -1 when the configuration has no parent MonitorPreferences.
     */
    public int getConnectedMonitorIndex() {
        MonitorPreferences monitorPreferences = getMonitorPreferences();

        if (monitorPreferences == null) {
            return -1;
        }

        return monitorPreferences.getConnectedMonitorConfigurationIndex(this);
    }

    public Screen getScreen() {
        return mScreen;
    }

    /**
     * When switching between two non-null screens, the asserts require the same pixel size,
     * because width and height are not updated here. Setting null keeps the last position and
     * primary flag. A non-null screen also receives the current mouse scaling factor.
     */
    protected void setScreen(Screen screen) {
        if (screen != mScreen) {
            assert GuiToolkitCoreProject.nick(mScreen == null || screen == null
                    || mScreen.getWidthInPixels() == screen
                            .getWidthInPixels());
            assert GuiToolkitCoreProject.nick(mScreen == null || screen == null
                    || mScreen.getHeightInPixels() == screen
                            .getHeightInPixels());
            mScreen = screen;

            if (mScreen != null) {
                setX(screen.getX());
                setY(screen.getY());
                setIsPrimary(screen.isPrimary());
                mMouseScalingFactor
                        .setSuggestedScalingFactor(
                                screen.getSuggestedScaleFactor());
                mTouchScalingFactor
                        .setSuggestedScalingFactor(
                                screen.getSuggestedTouchScaleFactor());
                mScreen.setApplicationScaleFactor(
                        mMouseScalingFactor.getScalingFactor());
            }
        }
    }

    /**
     * Built from the stored fields rather than the live screen, so it still works when no screen
     * is attached.
     */
    public IntRectangle getPixelBounds() {
        return new IntRectangle(mX, mY, mWidthInPixels,
                mHeightInPixels);
    }

    /**
     * Requests are ignored while touch mode is forced.
     */
    public void setIsInTouchMode(boolean value) {
        if (mForceTouchModeLevel == 0) {
            super.setIsInTouchMode(value);
        }
    }

    public void beginForceTouchMode() {
        assert GuiToolkitCoreProject.nick(mForceTouchModeLevel >= 0);
        mForceTouchModeLevel++;

        // Only the outermost call decides whether touch mode is restored at the end
        if (mForceTouchModeLevel == 1) {
            if (!mIsInTouchMode) {
                doSetIsInTouchMode(true);
                mTurnedOnTouchModeWhenBeginningForceTouchMode = true;
            } else {
                mTurnedOnTouchModeWhenBeginningForceTouchMode = false;
            }
        }
    }

    /**
     * Touch mode is turned off only when the outermost end is reached, and only if the matching
     * begin turned it on.
     */
    public void endForceTouchMode() {
        assert GuiToolkitCoreProject.nick(mForceTouchModeLevel > 0);
        mForceTouchModeLevel--;

        if (mForceTouchModeLevel == 0 && mTurnedOnTouchModeWhenBeginningForceTouchMode) {
            doSetIsInTouchMode(false);
        }
    }

    /**
     * With assertions disabled, a configuration that has no parent returns null.
     */
    public ApplicationDisplay getDisplay() {
        MonitorPreferences monitorPreferences = getMonitorPreferences();
        assert GuiToolkitCoreProject.nick(monitorPreferences != null);

        if (monitorPreferences == null) {
            return null;
        } else {
            return monitorPreferences.getDisplay();
        }
    }

    public boolean isConnected() {
        return mScreen != null;
    }

    /**
     * Only the mouse factor is sent to the screen; touch factor changes and disconnected monitors
     * are ignored here.
     */
    void scalingFactorChanged(MonitorScalingFactor monitorScalingFactor) {
        if (monitorScalingFactor == mMouseScalingFactor && mScreen != null) {
            mScreen.setApplicationScaleFactor(monitorScalingFactor
                    .getScalingFactor());
        }
    }
}

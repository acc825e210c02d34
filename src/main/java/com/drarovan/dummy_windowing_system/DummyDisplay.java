/*
 * Implements a Display with no native side. It keeps its state in fields and answers capability
 * queries with fixed values, and it hands paint events to a DummyPaintThread, which executes their
 * render commands. The constructor registers a single screen. The first request for a screen's
 * paint scheduler starts a shared SimplePaintEventScheduler at the refresh rate, and close stops
 * that scheduler and quits the paint thread. Creating windows, file dialogs and text input
 * sessions returns the dummy classes of this package, and most native hooks do nothing.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.cairo.freetype.CairoFreeTypeFontSystem;
import com.drarovan.graphics.render_commands.DoNothingRenderCommandExecutor;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.graphics.render_commands.RenderCommandGraphicsSystem;
import com.drarovan.graphics.render_commands.RenderCommandServer;
import com.drarovan.windowing_system.CustomMouseCursorStyle;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.SimplePaintEventScheduler;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowingSystem;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.PaintEvent;

/**
 * A display with one 1920x1080 screen at 60 Hz and no native side. Its paint thread executes render
 * commands with a DoNothingRenderCommandExecutor whose target is the Cairo graphics system with
 * FreeType fonts, so fonts load and text measures as on a real display while nothing is drawn.
 */
class DummyDisplay extends Display {

    DummyDisplay(String location, EventQueue eventQueue, DisplayableApplication application) {
        super(application);
        mLocation = location;
        mEventQueue = eventQueue;
        // The single screen at 0,0 is added between a begin and an end of screen editing.
        beginScreenEditing();
        addScreen(true, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, REFRESH_RATE);
        endScreenEditing();
    }

    @Override
    public WindowingSystem getWindowingSystem() {
        // Every dummy display reports the same windowing system instance.
        return DummyWindowingSystem.getInstance();
    }

    @Override
    public RenderCommandGraphicsSystem getGraphicsSystem() {
        return mGraphicsSystem;
    }

    @Override
    public String getLocation() {
        return mLocation;
    }

    @Override
    public boolean isLocal() {
        return true;
    }

    /**
     * There is no native event thread: everything runs on the application's event thread.
     */
    @Override
    public boolean isNativeEventThread() {
        return false;
    }

    @Override
    protected PaintEventScheduler createPaintEventSchedulerForScreen(Screen screen) {
        // All screens share one scheduler, which is created and started on the first request.
        if (mPaintEventScheduler == null) {
            mPaintEventScheduler = new SimplePaintEventScheduler(this, REFRESH_RATE);
            mPaintEventScheduler.start();
        }
        return mPaintEventScheduler;
    }

    @Override
    public void close() {
        // The scheduler is still null if no screen ever asked for it.
        if (mPaintEventScheduler != null) {
            mPaintEventScheduler.stop();
        }
        // The paint thread always exists, because it is created and started while the fields are
        // initialised.
        mPaintThread.quit();
    }

    @Override
    public boolean updatesSizeForWindowsWhenTheyMoveToDifferentScreens() {
        return false;
    }

    @Override
    public boolean updatesScalingFactorForWindowsWhenTheyMoveToDifferentScreens() {
        return false;
    }

    /**
     * There are no native events or output to batch or flush, so these hooks do nothing.
     */
    @Override
    public void beginEventProcessing() {
    }

    @Override
    public void endEventProcessing() {
    }

    @Override
    public void flush() {
    }

    @Override
    public EventQueue getEventQueue() {
        return mEventQueue;
    }

    @Override
    public void beginProcessingPaintEvent(PaintEvent paintEvent) {
        // The paint thread sees every paint event the display processes, after the base class has
        // handled its part, both at the start and at the end.
        super.beginProcessingPaintEvent(paintEvent);
        mPaintThread.beginProcessingPaintEvent(paintEvent);
    }

    @Override
    public void endProcessingPaintEvent(PaintEvent paintEvent) {
        super.endProcessingPaintEvent(paintEvent);
        mPaintThread.endProcessingPaintEvent(paintEvent);
    }

    @Override
    public TitledWindowHandle createTitledWindow(TitledWindowHandle owner, int x, int y, int width, int height,
            boolean hideTaskbarIcon) {
        // The owner is cast, so it must be a DummyTitledWindowHandle or null; hideTaskbarIcon is
        // ignored.
        return new DummyTitledWindowHandle(this, (DummyTitledWindowHandle) owner, x, y, width, height);
    }

    @Override
    public PopupWindowHandle createPopupWindow(int x, int y, int width, int height) {
        return new DummyPopupWindowHandle(this, x, y, width, height);
    }

    @Override
    public boolean isMouseCursorDisconnectedFromMouseMoves() {
        // The flag is only stored; no cursor is moved either way.
        return mIsMouseCursorDisconnectedFromMouseMoves;
    }

    @Override
    public void setIsMouseCursorDisconnectedFromMouseMoves(boolean disconnected) {
        mIsMouseCursorDisconnectedFromMouseMoves = disconnected;
    }

    /**
     * Custom cursors and drag-and-drop cursors are accepted and dropped.
     */
    @Override
    public void registerMouseCursorStyle(CustomMouseCursorStyle style, VFSFile file) {
    }

    @Override
    public void setDragAndDropCursors(MouseCursorStyle dragNotAllowedCursor, MouseCursorStyle copyCursor,
            MouseCursorStyle moveCursor, MouseCursorStyle linkCursor) {
    }

    @Override
    public double getDoubleClickTimeInMS() {
        // A fixed 500 ms double-click interval.
        return 500.0;
    }

    @Override
    public OSType getOSType() {
        // Reports Linux, so code that depends on the OS takes its Linux branch.
        return OSType.LINUX;
    }

    @Override
    public FileDialog createFileDialog() {
        return new DummyFileDialog(this);
    }

    @Override
    protected void textInputSessionStarted(TextInputSession textInputSession) {
    }

    @Override
    protected void textInputSessionFinished(TextInputSession textInputSession) {
    }

    @Override
    protected TextInputSession createTextInputSession(TextInputTarget textInputTarget) {
        return new DummyTextInputSession(textInputTarget);
    }

    /**
     * The application's own clipboard is the only one.
     */
    @Override
    protected void copyClipboardContentsToNativeClipboard(ClipboardContents clipboardContents) {
    }

    @Override
    public boolean isPerformingDragAndDrop() {
        return false;
    }

    @Override
    public void dragAndDropClipboardContentsUpdated() {
    }

    @Override
    public GraphicsBackendLoader[] getGraphicsBackendLoaders() {
        // The headless loader is the only graphics backend offered.
        return mGraphicsBackendLoaders;
    }

    /**
     * Size and refresh rate of the single screen; REFRESH_RATE also sets the pace of the paint
     * scheduler.
     */
    private static final int SCREEN_WIDTH = 1920;
    private static final int SCREEN_HEIGHT = 1080;
    private static final double REFRESH_RATE = 60.0;

    private final String mLocation;
    private final EventQueue mEventQueue;
    /**
     * Null until a screen asks for a scheduler.
     */
    private SimplePaintEventScheduler mPaintEventScheduler;
    private boolean mIsMouseCursorDisconnectedFromMouseMoves;

    /**
     * Declared before the paint thread, whose constructor creates the executor from these loaders.
     */
    private final GraphicsBackendLoader[] mGraphicsBackendLoaders = {
        new GraphicsBackendLoader("headless", "Headless (no drawing)") {
            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public RenderCommandServer createRenderCommandServer() {
                // Each call creates a new executor.
                return new DoNothingRenderCommandExecutor(CairoFreeTypeFontSystem.getGraphicsSystem());
            }
        }
    };
    private final DummyPaintThread mPaintThread = new DummyPaintThread(this);
    /**
     * This field must come after mPaintThread, because it reads the graphics system from that
     * thread.
     */
    private final RenderCommandGraphicsSystem mGraphicsSystem = mPaintThread.getGraphicsSystem();
}

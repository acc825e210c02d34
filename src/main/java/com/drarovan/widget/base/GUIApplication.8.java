package com.drarovan.widget.base;

import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.background_task.BackgroundTaskProgressIndicatingParallelAsyncTaskHandler;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.ClassLoaderFileSystem;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.LayeredFileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.cpp_framework.PathProvider;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.event.DefaultRunnableEvent;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.RunnableEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a graphical application, that is one having a gui.
 */
public abstract class GUIApplication extends Application
        implements BackgroundTaskManager, EventProcessor, DelayScheduler,
        FileNotificationEventThread,
        DisplayableApplication, DownloadManager, LocalizationProvider {
    private final List<TopLevelWidget> mTopLevelWidgets = new ArrayList<>();
    private final List<Widget> mWidgetsToLayout = new ArrayList<>();
    private final Map<TopLevelWindowHandle, TopLevelWidget> mTopLevelWidgetsMap = new HashMap<>();
    private       WidgetTheme                               mWidgetTheme;
    private       boolean                                   mIsPainting;
    private       boolean                                   mIsShuttingDown;
    /**
     * This is the expected-to-be-seen time of the last frame, not the time painting started.
     */
    private       long                                      mLastPaintSystemNanoTime;
    private final DurationMonitor                           mPaintPerformanceMonitor    = new DurationMonitor("Painting",
            "Application Paint");
    private       int                                       mPreventChangesToLayoutLevel;
    private final ApplicationPaintHookHandler               mAboutToPaintHookHandler    = new ApplicationPaintHookHandler();
    private final AnimationHookHandler                      mAnimationHookHandler       = new AnimationHookHandler();
    private       boolean                                   mIsCallingInit;
    private       FileSystem                                mResourcesFileSystem;
    private       FileSystem                                mFontsFileSystem;
    private       FileSystem                                mIconsFileSystem;
    private       FileSystem                                mImagesFileSystem;
    private       FileSystem                                mColorPalettesFileSystem;
    private       FileSystem                                mLocalizationFileSystem;
    private       FileSystem                                mCursorsFileSystem;
    private       FileSystem                                mDocumentationFileSystem;

    /**
     * Both flags are only kept on macOS. Their accessors assert this.
     */
    private       boolean                       mIsApplicationHidden           = false;
    private       boolean                       mIsApplicationActive           = false;
    private final ParallelAsyncTaskHandler      mParallelAsyncTaskHandler      = new BackgroundTaskProgressIndicatingParallelAsyncTaskHandler(
            this);

    protected WidgetTheme createWidgetTheme() {
        return WidgetTheme.create();
    }

    /**
     * Runs on the event thread when it is dequeued, so mShouldQuit is set there, in order with the
     * other events.
     */
    private final class QuitEvent extends RunnableEvent {
        @Override
        public void run() {
            mShouldQuit = true;
        }
    }

    public final void showErrorMessage(final Widget widget, final String messageKey,
            final Object[] messageArgs, final Runnable runnable) {
        // Callable from any thread. Off the event dispatch thread the dialog is queued with
        // asyncExec, so this call returns before it is shown.
        if (isEventDispatchThread()) {
            showErrorMessageOnEventDispatchThread(widget, messageKey, messageArgs, runnable);
        } else {
            asyncExec(() -> showErrorMessageOnEventDispatchThread(widget, messageKey, messageArgs, runnable));
        }
    }

    public final void showErrorMessage(final Widget widget, final String messageKey,
            final Object[] messageArgs) {
        showErrorMessage(widget, messageKey, messageArgs, null);
    }

    public final void showErrorMessage(final Widget widget, final String messageKey,
            final Runnable runnable) {
        showErrorMessage(widget, messageKey, null, runnable);
    }

    public final void showErrorMessage(final Widget widget, final String messageKey) {
        showErrorMessage(widget, messageKey, null, null);
    }

    public final void showErrorMessage(final String messageKey,
            final Object[] messageArgs, final Runnable runnable) {
        showErrorMessage(null, messageKey, messageArgs, runnable);
    }

    public final void showErrorMessage(final String messageKey,
            final Object[] messageArgs) {
        showErrorMessage(null, messageKey, messageArgs, null);
    }

    public final void showErrorMessage(final String messageKey) {
        // The cast makes the call select the messageArgs overload.
        showErrorMessage(messageKey, (Object[]) null);
    }

    protected void showErrorMessageOnEventDispatchThread(final Widget widget,
            final String messageKey, final Object[] messageArgs, final Runnable runnable) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        SimpleMessageDialogWidget.showOk(widget, messageKey, messageArgs, runnable);
    }

    public final void quit() {
        // While init is running, always post the quit event directly and skip any doQuit()
        // override.
        if (mIsCallingInit) {
            postQuitEvent();
        } else {
            doQuit();
        }
    }

    /**
     * Override point for quitting outside init. By default it only posts the quit event.
     */
    protected void doQuit() {
        postQuitEvent();
    }

    protected final void postQuitEvent() {
        // Synchronized so that concurrent callers post at most one QuitEvent. Once mIsShuttingDown
        // is set it never goes back to false, and later calls do nothing.
        synchronized (this) {
            if (!mIsShuttingDown) {
                mIsShuttingDown = true;
                getEventQueue().postEvent(new QuitEvent());
            }
        }
    }

    @Override
    public boolean isShuttingDown() {
        return mIsShuttingDown;
    }

    protected void shutdown() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isShuttingDown());

        // Iterate over a copy, because a widget's shutdown may call removeTopLevelWidget and
        // change mTopLevelWidgets while it is being walked.
        final List<TopLevelWidget> topLevelWidgets = new ArrayList<>(mTopLevelWidgets);
        for (final TopLevelWidget widget : topLevelWidgets) {
            widget.shutdown();
        }

        // Displays are closed only after every top-level widget has been shut down.
        for (final ApplicationDisplay display : getDisplays()) {
            display.close();
        }
    }

    public boolean isApplicationHidden() {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        return mIsApplicationHidden;
    }

    void setIsApplicationHidden(final boolean value) {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // The hidden and reshown hooks fire only on an actual change, never for a repeated value.
        if (value != mIsApplicationHidden) {
            mIsApplicationHidden = value;
            if (mIsApplicationHidden) {
                applicationHidden();
            } else {
                applicationReshown();
            }
        }
    }

    protected void applicationHidden() {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
    }

    protected void applicationReshown() {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
    }

    public boolean isApplicationActive() {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return mIsApplicationActive;
    }

    void setIsApplicationActive(final boolean value) {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // The activated and deactivated hooks fire only on an actual change.
        if (value != mIsApplicationActive) {
            mIsApplicationActive = value;
            if (mIsApplicationActive) {
                applicationActivated();
            } else {
                applicationDeactivated();
            }
        }
    }

    protected void applicationActivated() {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
    }

    protected void applicationDeactivated() {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
    }

    @Override
    public void asyncExec(final Runnable runnable) {
        assert GuiToolkitCoreProject.nick(runnable != null);
        getEventQueue().postEvent(new DefaultRunnableEvent(runnable));
    }

    /**
     * Queued ahead of events that are already waiting, unlike asyncExec which appends.
     */
    @Override
    public void runAsNextEvent(final Runnable runnable) {
        assert GuiToolkitCoreProject.nick(runnable != null);
        getEventQueue().postAsNextEvent(new DefaultRunnableEvent(runnable));
    }

    @Override
    public ParallelAsyncTaskHandler getParallelAsyncTaskHandler() {
        return mParallelAsyncTaskHandler;
    }

    public void addTopLevelWidget(final TopLevelWidget widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(widget.getWindowHandle() != null);
        assert GuiToolkitCoreProject.nick(!mTopLevelWidgets.contains(widget));

        // The list and the map are kept in step. The map is keyed by the handle at the time of
        // adding, so the handle must not change while the widget is registered, or removal would
        // leave a stale entry.
        mTopLevelWidgets.add(widget);
        mTopLevelWidgetsMap.put(widget.getWindowHandle(), widget);
    }

    public void removeTopLevelWidget(final TopLevelWidget widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(mTopLevelWidgets.contains(widget));
        assert GuiToolkitCoreProject.nick(widget.getWindowHandle() != null);

        mTopLevelWidgets.remove(widget);
        mTopLevelWidgetsMap.remove(widget.getWindowHandle());
    }

    protected void addWidgetHierarchyToLayout(final Widget widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(!widget.isLayoutValid());
        assert GuiToolkitCoreProject.nick(widget.getDisplay() != null);
        assert GuiToolkitCoreProject.nick(widget.isLayoutRoot());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        // Each layout root is queued at most once, even if it is invalidated several times.
        if (!mWidgetsToLayout.contains(widget)) {
            mWidgetsToLayout.add(widget);
        }
    }

    public boolean isAllowedToChangeLayout() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // Zero means no prevent section is open.
        return mPreventChangesToLayoutLevel == 0;
    }

    /**
     * Sections nest, and each begin must be paired with exactly one endPreventChangesToLayout().
     */
    public void beginPreventChangesToLayout() {
        assert GuiToolkitCoreProject.nick(mPreventChangesToLayoutLevel >= 0);
        ++mPreventChangesToLayoutLevel;
    }

    public void endPreventChangesToLayout() {
        assert GuiToolkitCoreProject.nick(mPreventChangesToLayoutLevel > 0);
        --mPreventChangesToLayoutLevel;
    }

    public boolean isPainting() {
        return mIsPainting;
    }

    public long getLastFramePaintSystemNanoTime() {
        return mLastPaintSystemNanoTime;
    }

    protected void paint(final PaintEvent paintEvent) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(paintEvent != null);
        mPaintPerformanceMonitor.begin();

        // Never let the frame time lie in the past. If the event expects to be seen at t=100 but
        // nanoTime() is already 120, 120 is used, so animation hooks are not driven with a time
        // that has already passed.
        final long systemNanoTimeWhenExpectedToBeSeen = Math.max(System.nanoTime(),
                paintEvent.getSystemNanoTimeWhenExpectedToBeSeen());
        mLastPaintSystemNanoTime = systemNanoTimeWhenExpectedToBeSeen;
        // The state must be valid before the hooks run, because they read widget state and may
        // change it.
        ensureValidStateForEvent();

        prepareNextFrameForPainting(systemNanoTimeWhenExpectedToBeSeen);

        // The about-to-paint hooks may also change widgets, so validate again before the top-level
        // widgets prepare their frames.
        ensureValidStateForEvent();

        // All windows are prepared before any is painted, so painting happens only once the hook
        // and preparation changes have settled, and it runs entirely inside the layout lock set by
        // startedPainting().
        List<TopLevelWidget> topLevelWidgetsToPaint = new ArrayList<>(mTopLevelWidgets.size());
        // The size is read on every pass, so widgets added to mTopLevelWidgets during preparation
        // are still visited in this frame.
        for (int i = 0; i < mTopLevelWidgets.size(); i++) {
            TopLevelWidget topLevelWidget = mTopLevelWidgets.get(i);

            TopLevelWindowHandle windowHandle = topLevelWidget.mWindowHandle;
            // Widgets without a window handle are skipped, as are windows this event does not
            // cover.
            if (windowHandle != null && paintEvent.shouldPaintWindow(windowHandle)) {
                topLevelWidget.prepareNextFrameForPainting(systemNanoTimeWhenExpectedToBeSeen);
                if (topLevelWidget.needsToPaint()) {
                    topLevelWidgetsToPaint.add(topLevelWidget);
                }
            }
        }

        // The first paint of a new window must cover exactly that one window.
        assert GuiToolkitCoreProject.nick(
                paintEvent.isInitialWindowPaint() ? topLevelWidgetsToPaint.size() == 1 : true);

        // From here until stoppedPainting() the layout lock level is raised, so
        // isAllowedToChangeLayout() returns false for everything painted below.
        startedPainting();

        for (int i = 0, size = topLevelWidgetsToPaint.size(); i < size; i++) {
            final TopLevelWidget topLevelWidget = topLevelWidgetsToPaint.get(i);
            topLevelWidget.paint(paintEvent);
        }

        // The monitor stops before the layout lock is released, so the measured duration covers
        // only preparation and painting.
        mPaintPerformanceMonitor.end();
        stoppedPainting();
    }

    void startedPainting() {
        assert GuiToolkitCoreProject.nick(!mIsPainting);
        beginPreventChangesToLayout();
        mIsPainting = true;
    }

    void stoppedPainting() {
        assert GuiToolkitCoreProject.nick(mIsPainting);
        mIsPainting = false;
        endPreventChangesToLayout();
    }

    private void callAnimationHooks(final long systemNanoTime) {
        assert GuiToolkitCoreProject.volker(mAnimationHookHandler != null);
        mAnimationHookHandler.callHooks(systemNanoTime);
    }

    void callAboutToPaintHooks(final long systemNanoTime) {
        assert GuiToolkitCoreProject.volker(mAboutToPaintHookHandler != null);
        mAboutToPaintHookHandler.callHooks(systemNanoTime);
    }

    final AnimationHookHandler getAnimationHookHandler() {
        return mAnimationHookHandler;
    }

    final ApplicationPaintHookHandler getAboutToPaintHookHandler() {
        return mAboutToPaintHookHandler;
    }

    /**
     * Both sets of hooks get the same frame time.
     */
    protected void prepareNextFrameForPainting(final long systemNanoTime) {
        callAnimationHooks(systemNanoTime);
        // the animation hooks may result in changes to widgets or
        // their properties -- need to ensure valid again in between
        ensureValidStateForEvent();
        callAboutToPaintHooks(systemNanoTime);
    }

    public WidgetTheme getWidgetTheme() {
        return mWidgetTheme;
    }

    public final FileSystem getResourcesFileSystem() {
        assert GuiToolkitCoreProject.nick(mResourcesFileSystem != null);
        return mResourcesFileSystem;
    }

    public final FileSystem getFontsFileSystem() {
        assert GuiToolkitCoreProject.nick(mFontsFileSystem != null);
        return mFontsFileSystem;
    }

    public final FileSystem getIconsFileSystem() {
        assert GuiToolkitCoreProject.nick(mIconsFileSystem != null);
        return mIconsFileSystem;
    }

    public final FileSystem getImagesFileSystem() {
        assert GuiToolkitCoreProject.nick(mImagesFileSystem != null);
        return mImagesFileSystem;
    }

    public final FileSystem getColorPalettesFileSystem() {
        assert GuiToolkitCoreProject.claes(mColorPalettesFileSystem != null);
        return mColorPalettesFileSystem;
    }

    public final FileSystem getLocalizationFileSystem() {
        assert GuiToolkitCoreProject.nick(mLocalizationFileSystem != null);
        return mLocalizationFileSystem;
    }

    public final FileSystem getCursorsFileSystem() {
        assert GuiToolkitCoreProject.nick(mCursorsFileSystem != null);
        return mCursorsFileSystem;
    }

    public FileSystem getDocumentationFileSystem() {
        assert GuiToolkitCoreProject.nick(mDocumentationFileSystem != null);
        return mDocumentationFileSystem;
    }

    protected FileSystem createResourcesFileSystem() {

        final File[] resourceLocations = getResourceLocations();
        // Layers follow the order returned by getResourceLocations(), and the class path, when
        // enabled, comes last. With no locations, resources come from the class path alone.
        if (resourceLocations.length > 0) {
            final List<FileSystem> fileSystems = new ArrayList<>(resourceLocations.length);
            for (final File resourcesLocation : resourceLocations) {
                fileSystems.add(
                        VFSFile.get(resourcesLocation).createFileSystemForDirectoryContents());
            }

            if (shouldAddClassPathToResourceLocations()) {
                // get resource files from jar
                fileSystems.add(new ClassLoaderFileSystem(getClass().getClassLoader()));
            }
            return LayeredFileSystem.create(fileSystems);
        } else {
            return new ClassLoaderFileSystem(getClass().getClassLoader());
        }
    }

    protected File[] getResourceLocations() {
        return PathProvider.getInstance().getResourcesLocations();
    }

    protected boolean shouldAddClassPathToResourceLocations() {
        return false;
    }

    protected FileSystem createFontsFileSystem() {
        return createResourceTypeFileSystem("fonts");
    }

    protected FileSystem createIconsFileSystem() {
        return createResourceTypeFileSystem("icons");
    }

    protected FileSystem createImagesFileSystem() {
        return createResourceTypeFileSystem("images");
    }

    protected FileSystem createColorPalettesFileSystem() {
        return createResourceTypeFileSystem("color-palettes");
    }

    protected FileSystem createLocalizationFileSystem() {
        // The shipped localization directory is always the base layer. The staging layer is added
        // only when localization files can be edited.
        FileSystem fileSystem = VFSFile.get(PathProvider.getInstance().getLocalizationDir())
                .createFileSystemForDirectoryContents();

        if (canEditLocalizationFiles()) {
            final FileSystem editedLocalizationFileSystem = createResourceTypeFileSystem("localization-staging");
            fileSystem = LayeredFileSystem.create(fileSystem, editedLocalizationFileSystem);

            if (PathProvider.getInstance().isForInstaller()) {
                // if this is a direct installer:
                //
                // set localization file system to overriding dir in
                // the user home directory

                final VFSFile userEditedLocalizationDir =
                        VFSFile.getUserHomeDir().descend(getName() + "/Localization");
                // For an installer build, a per-user directory, e.g. "<home>/<name>/Localization",
                // is put on top, and the shipped and staging layers beneath it are read-only.
                fileSystem = LayeredFileSystem.create(userEditedLocalizationDir.createFileSystemForDirectoryContents(),
                        fileSystem.createReadOnly());
            }
        }

        return fileSystem;
    }

    protected FileSystem createCursorsFileSystem() {
        return createResourceTypeFileSystem("cursors");
    }

    protected FileSystem createDocumentationFileSystem() {
        return VFSFile.get(PathProvider.getInstance().getDocumentationDirectory())
                .createFileSystemForDirectoryContents();
    }

    /**
     * A system property named after the type plus "Path", e.g. "fontsPath" for "fonts", replaces
     * the default subdirectory. Without it, the resources file system must already be set, as the
     * getter asserts.
     */
    protected FileSystem createResourceTypeFileSystem(final String resourceTypeName) {
        assert GuiToolkitCoreProject.nick(resourceTypeName != null);
        assert GuiToolkitCoreProject.nick(!resourceTypeName.isEmpty());

        final String resourceTypePaths = System.getProperty(resourceTypeName + "Path");
        if (resourceTypePaths != null) {
            return createLayeredFileSystem(resourceTypePaths);
        } else {
            return getResourcesFileSystem().createSubFileSystem(
                    FilePath.parse(resourceTypeName));
        }
    }

    protected FileSystem createLayeredFileSystem(final String paths) {
        assert GuiToolkitCoreProject.nick(paths != null);
        final List<FileSystem> fileSystems = new ArrayList<>(5);
        // Locations are separated by ';', so "a;b" gives two layers in that order. An empty string
        // gives a layered file system with no layers.
        if (!paths.isEmpty()) {
            final String[] locations = StringUtilities.separateString(paths, ";");
            for (final String location : locations) {
                final VFSFile vfsLocation = VFSFile.get(location);
                assert GuiToolkitCoreProject.nick(vfsLocation != null);
                fileSystems.add(vfsLocation.createFileSystemForDirectoryContents());
            }
        }
        return LayeredFileSystem.create(fileSystems);
    }
}

package com.drarovan.widget.base;

import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.CouldNotDeleteFileException;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.localization.LocaleChangedListener;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.localization.LocalizationUtilities;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.RamonaUtilities;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionValueUpdater;
import com.drarovan.ramona.expression.parser.ExpressionParserException;
import com.drarovan.ramona.expression.scanner.ExpressionScannerException;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.widget.menu.MenuWidgetsModule;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.shortcuts.ShortcutKind;
import com.drarovan.widget.text.TextWidgetsModule;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowingSystem;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.InputEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.RunnableEvent;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongStack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class GUIApplication extends Application
    implements BackgroundTaskManager,
    EventProcessor,
    DelayScheduler,
    FileNotificationEventThread,
    DisplayableApplication,
    DownloadManager,
    LocalizationProvider {

    private static GUIApplication INSTANCE;

    private final Set<File> mFilesToDeleteOnNextApplicationStart = new HashSet<File>();
    private java.util.List<Locale> mSupportedLocales;
    private ApplicationEventQueue mEventQueue;
    private boolean mShouldQuit;
    private final Map<Display, ApplicationDisplay> mApplicationDisplayMap = new HashMap<Display, ApplicationDisplay>();
    private final List<ApplicationDisplay> mDisplays = new ArrayList<ApplicationDisplay>();
    private final List<TopLevelWidget> mTopLevelWidgets = new ArrayList<TopLevelWidget>();
    private final Map<TopLevelWindowHandle, TopLevelWidget> mTopLevelWidgetsMap =
        new HashMap<TopLevelWindowHandle, TopLevelWidget>();
    private final Deque<Event> mCurrentEventStack = new ArrayDeque<Event>();
    private boolean mIsShuttingDown;
    private final Map<ActionCategory, List<ActionType>> mActionCategoryToActionTypesMap =
        new HashMap<ActionCategory, List<ActionType>>(20);
    private final List<ActionType> mActionTypes = new ArrayList<ActionType>(100);
    private final ExpressionValueUpdater mExpressionValueUpdater = new ExpressionValueUpdater();
    private LocalizationProvider mLocalizationProvider;
    private final LocaleValue mLocaleValue = new LocaleValue(Locale.ENGLISH, Locale.getDefault());
    private final DurationMonitor mWaitingMonitor = new DurationMonitor("GUI", "Waiting For Event");
    private final List<ShortcutKind> mShortcutKinds = new ArrayList<ShortcutKind>(2);
    private final LongStack mCurrentEventSystemNanoTimeStack = new LongArrayList();
    private final DurationMonitor mUserInputLatencyPerformanceMonitor = new DurationMonitor("GUI", "User input latency");
    private String mOverriddenGraphicsBackendLoaderName;
    private SimpleObjectValue<GraphicsBackendLoader> mOverriddenGraphicsBackendLoaderValue;

    public void setLocale(Locale locale) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        // Equality is tested on the resolved supported locale. A request that resolves to the
        // current locale changes nothing and writes nothing.
        Locale supportedLocale = LocalizationUtilities.getBestLocale(locale, mSupportedLocales);

        if (Objects.equals(supportedLocale, mLocaleValue.getValue())) {
            return;
        }

        GuiToolkitCoreProject.LOG.info("Changing locale to " + supportedLocale);

        // The resource provider gets the locale as requested, while the stored value gets the
        // resolved one.
        ResourceFilesLocalizationProvider.localeChanged(locale);
        mLocaleValue.doSetValue(supportedLocale);

        // Runs after the value is updated, so each action type reads the new locale.
        for (ActionType actionType : mActionTypes) {
            actionType.localeChanged();
        }

        // Names have changed, so each category list is sorted again to keep it in name order.
        for (java.util.List<ActionType> actionTypesInCategory : mActionCategoryToActionTypesMap.values()) {
            Collections.sort(actionTypesInCategory, ActionTypeOrActionTypeArray.NAME_COMPARATOR);
        }

        // A failed write is only logged. The new locale still applies for this run, but it will
        // not be remembered.
        try {
            FileUtilities.writeText(LocalizationUtilities.getLanguageTag(supportedLocale),
                                    getLocaleFile(),
                                    StandardCharsets.UTF_8,
                                    LineEndingStyle.UNIX);
        } catch (IOException ex) {
            GuiToolkitCoreProject.LOG.error("Could not remember chosen locale", ex);
        }

        // Runs last, so listeners see updated action types and sorted categories.
        localeChanged();
    }

    protected void localeChanged() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        final Locale locale = getLocale();
        // Every LocaleChangedListener under each manager's root object is notified, however deep
        // it sits.
        for (GUIObjectManager objectManager : getObjectManagers()) {
            ModelObject rootObject = objectManager.getRootObject();
            //noinspection LambdaUnfriendlyMethodOverload
            RamonaUtilities.streamDescendantsOfType(rootObject, LocaleChangedListener.class, (String) null).forEach(
                localeChangedListener -> localeChangedListener.localeChanged(locale));
        }
    }

    @Override
    public String getLocalizedText(String key, boolean needsToBePresent, Object... params) {
        return getLocalizationProvider().getLocalizedText(key, needsToBePresent, params);
    }

    public final java.util.List<Locale> getAllSupportedLocales() {
        assert GuiToolkitCoreProject.nick(mSupportedLocales != null);
        // English must always be among the supported locales.
        assert GuiToolkitCoreProject.nick(mSupportedLocales.contains(Locale.ENGLISH));
        return mSupportedLocales;
    }

    private java.util.List<Locale> findAllSupportedLocales() {
        // Called only once, before the locale list is set.
        assert GuiToolkitCoreProject.nick(mSupportedLocales == null);

        java.util.List<String> localizationFileNames = new ArrayList<>();
        listLocalizationFileNames(localizationFileNames);
        FileSystem localizationFileSystem = getLocalizationFileSystem();
        java.util.List<Locale> locales = LocalizationUtilities.findAllSupportedLocales(localizationFileSystem,
                                                                                       localizationFileNames);
        // Sorted by display name in the default locale, ignoring case, so the list order depends
        // on the JVM's default locale.
        Collections.sort(locales, new Comparator<Locale>() {
            @Override
            public int compare(Locale o1, Locale o2) {
                return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
            }
        });
        return locales;
    }

    public LocalizationProvider getLocalizationProvider() {
        assert GuiToolkitCoreProject.nick(mLocalizationProvider != null);
        return mLocalizationProvider;
    }

    private LocalizationProvider createLocalizationProvider(Locale locale) {
        java.util.List<String> fileNames = getLocalizationFileNames();
        return new ResourceFilesLocalizationProvider(getName(), locale, getLocalizationFileSystem(), fileNames);
    }

    public final java.util.List<String> getLocalizationFileNames() {
        java.util.List<String> fileNames = new ArrayList<>(3);
        listLocalizationFileNames(fileNames);
        return fileNames;
    }

    /**
     * The application's own file, if any, is listed before the shared "GUIApplication" file.
     */
    protected void listLocalizationFileNames(java.util.List<String> localizationFileNames) {
        String applicationLocalizationFileName = getApplicationLocalizationFileName();
        if (applicationLocalizationFileName != null) {
            localizationFileNames.add(applicationLocalizationFileName);
        }
        localizationFileNames.add("GUIApplication");
    }

    protected String getApplicationLocalizationFileName() {
        return getName();
    }

    protected void registerWidgetModules(Model model) {
        GuiPreferencesModule.register(model);
        BaseWidgetsModule.register(model);
        TextWidgetsModule.register(model);
        MenuWidgetsModule.register(model);
    }

    public final ApplicationEventQueue getEventQueue() {
        return mEventQueue;
    }

    public final Event getCurrentEvent() {
        return mCurrentEventStack.isEmpty() ? null : mCurrentEventStack.peek();
    }

    public final Modifiers getCurrentEventModifiers() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        Event event = getCurrentEvent();
        if (event instanceof InputEvent) {
            InputEvent inputEvent = (InputEvent)event;
            return inputEvent.getModifiers();
        }

        return Modifiers.NONE;
    }

    public final long getCurrentEventSystemNanoTime() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        // The top of the stack belongs to the innermost event being processed.
        if (!mCurrentEventSystemNanoTimeStack.isEmpty()) {
            long time = mCurrentEventSystemNanoTimeStack.peekLong(0);
            assert GuiToolkitCoreProject.nick(
                DebugUtilities.hasTimingBeenAffectedByDebugging() || System.nanoTime() >= time);
            return time;
        }

        assert GuiToolkitCoreProject.nickTrivial(
            "Expected the current event to provide a timestamp. Suggestion: implement EventWithTime.");
        // Falls back to the current time when no event pushed a timestamp.
        return System.nanoTime();
    }

    /**
     * Must be paired with endProcessingEventWithSystemNanoTime for the same event. The difference
     * from now is recorded as input latency, for example 1,000,000 ns when the event was stamped 1
     * ms earlier.
     */
    public final void beginProcessingEventWithSystemNanoTime(long nanoTime) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(nanoTime != 0);
        assert GuiToolkitCoreProject.nick(getCurrentEvent() != null);
        assert GuiToolkitCoreProject.nick(
            DebugUtilities.hasTimingBeenAffectedByDebugging() || System.nanoTime() >= nanoTime);

        mCurrentEventSystemNanoTimeStack.push(nanoTime);

        if (mUserInputLatencyPerformanceMonitor.isEnabled()) {
            mUserInputLatencyPerformanceMonitor.addNanoTime(System.nanoTime() - nanoTime);
        }
    }

    public final void endProcessingEventWithSystemNanoTime() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(getCurrentEvent() != null);
        assert GuiToolkitCoreProject.nick(!mCurrentEventSystemNanoTimeStack.isEmpty());

        mCurrentEventSystemNanoTimeStack.popLong();
    }

    @Override
    public final boolean isEventDispatchThread() {
        return mEventQueue.isEventDispatchThread();
    }

    public final boolean isProcessingEvent() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return !mCurrentEventStack.isEmpty();
    }

    public final ApplicationDisplay getApplicationDisplay(Display display) {
        return mApplicationDisplayMap.get(display);
    }

    public final java.util.List<ApplicationDisplay> getDisplays() {
        return Collections.unmodifiableList(mDisplays);
    }

    public final java.util.List<TopLevelWidget> getTopLevelWidgets() {
        return Collections.unmodifiableList(mTopLevelWidgets);
    }

    /**
     * Returns null when no top-level widget is registered for the handle.
     */
    public final TopLevelWidget getTopLevelWidget(TopLevelWindowHandle windowHandle) {
        assert GuiToolkitCoreProject.nick(windowHandle != null);
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return mTopLevelWidgetsMap.get(windowHandle);
    }

    public ApplicationDisplay getDefaultDisplay() {
        // The default display is opened lazily on first use. If it cannot be opened, the process
        // exits, so this never returns without a display.
        if (mDisplays.isEmpty()) {
            try {
                Display defaultDisplay = WindowingSystem.getDefault().openDisplay(
                    "", getId(), getName(), mEventQueue, this);
                openDisplay(defaultDisplay);
            } catch (CouldNotOpenDisplayException ex) {
                GuiToolkitCoreProject.LOG.error(ex);
                System.exit(1);
            }
        }
        return mDisplays.get(0);
    }

    /**
     * Both arguments must be non-null.
     */
    public Value<?> getExpressionValue(Expression expression, EvaluationContext context) {
        assert GuiToolkitCoreProject.nick(expression != null);
        assert GuiToolkitCoreProject.nick(context != null);
        return mExpressionValueUpdater.getObservableExpressionValue(expression, context);
    }

    public Value<?> getExpressionValue(String expressionAsString, EvaluationContext context)
        throws ExpressionSemanticException, ExpressionScannerException, ExpressionParserException {
        return mExpressionValueUpdater.getObservableExpressionValue(expressionAsString, context);
    }

    public File getUserSettingsDirectory() {
        // macOS keeps settings under Library/Application Support, and other systems use a hidden
        // folder in the home directory. For the name "My App", this gives "~/.MyApp" on non-Mac
        // systems.
        if (MiscUtilities.isMac()) {
            return new File(System.getProperty("user.home"),
                            "Library/Application Support/" + getUserSettingsDirectoryName());
        } else {
            return new File(System.getProperty("user.home"), "." + getUserSettingsDirectoryName());
        }
    }

    protected String getUserSettingsDirectoryName() {
        // Spaces are removed, so "My App" becomes "MyApp".
        return getName().replace(" ", "");
    }

    public File getCacheDirectory() {
        return new File(getUserSettingsDirectory(), "cache");
    }

    @Override
    public String getOverriddenGraphicsBackendName() {
        // The empty name from a missing or unreadable file is non-null, so the file is read at
        // most once.
        if (mOverriddenGraphicsBackendLoaderName == null) {
            mOverriddenGraphicsBackendLoaderName = loadOverriddenGraphicsBackendFile();
        }
        assert GuiToolkitCoreProject.nick(mOverriddenGraphicsBackendLoaderName != null);
        return mOverriddenGraphicsBackendLoaderName;
    }

    private String loadOverriddenGraphicsBackendFile() {
        File file = getGraphicsBackendFile();
        try {
            String name = TextDecodingUtilities.readText(file, StandardCharsets.UTF_8, LineEndingStyle.UNIX).trim();
            if (!name.isEmpty()) {
                GuiToolkitCoreProject.LOG.info("Using graphics backend \"" + name + "\" specified in " + file.getPath());
            }
            return name;
        } catch (FileNotFoundException ex) {
            // No overridden backend has been stored.
        } catch (IOException ex) {
            GuiToolkitCoreProject.LOG.error("Error reading graphics backend name from file " + file.getPath(), ex);
        }
        return "";
    }

    public Value<GraphicsBackendLoader> getOverriddenGraphicsBackendLoaderValue() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mOverriddenGraphicsBackendLoaderValue == null) {
            mOverriddenGraphicsBackendLoaderValue =
                new SimpleObjectValue<GraphicsBackendLoader>(
                    getDefaultDisplay().getDisplay().getGraphicsBackendLoader()) {
                    @Override
                    public void setValue(GraphicsBackendLoader value) {
                        assert GuiToolkitCoreProject.nick(value != null);
                        // The override is persisted before the value changes, so observers fire
                        // only after the file is written.
                        GUIApplication.this.setOverriddenGraphicsBackendName(value != null ? value.getName() : "");
                        super.setValue(value);
                    }
                };
        }

        return mOverriddenGraphicsBackendLoaderValue;
    }

    private void setOverriddenGraphicsBackendName(String name) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(name != null);

        if (Objects.equals(name, mOverriddenGraphicsBackendLoaderName)) {
            return;
        }

        // The cache is updated before any file work, so it holds the new name even if writing
        // fails.
        mOverriddenGraphicsBackendLoaderName = name;

        File file = getGraphicsBackendFile();

        // A blank name, or the recommended backend, means no override. The file is deleted so the
        // default applies at the next start, and no restart notice is raised on this path.
        if (name == null
            || name.isBlank()
            || name.equals(getDefaultDisplay().getDisplay().getRecommendedGraphicsBackendLoader().getName())) {
            file.delete();
            return;
        }

        try {
            file.getParentFile().mkdirs();
            FileUtilities.writeText(name, file, StandardCharsets.UTF_8, LineEndingStyle.UNIX);
        } catch (IOException ex) {
            GuiToolkitCoreProject.LOG.error("Error setting overridden graphics backend name to " + name, ex);
        }

        // A restart notice is raised only when the stored name differs from the backend currently
        // in use.
        if (!Objects.equals(name, getDefaultDisplay().getDisplay().getGraphicsBackendLoader().getName())) {
            new ApplicationNeedsToBeRestartedToChangeGraphicsBackendNotification().trigger();
        }
    }

    private File getGraphicsBackendFile() {
        return new File(getUserSettingsDirectory(), "graphics-backend");
    }

    @Override
    public final void run() throws InterruptedException {
        // The GUI thread runs at the highest priority.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // Shortcut kinds are collected before any event is processed, so init can already see
        // them.
        addShortcutKinds(mShortcutKinds);
        mEventQueue = new ApplicationEventQueue();
        // Files recorded in an earlier run are deleted before init, so init never sees them.
        deleteFilesOnApplicationStartup();

        {
            RunnableEvent initEvent = new RunnableEvent() {
                @Override
                public void run() {
                    GUIApplication.this.callInit();
                }
            };
            // Init runs through processEvent like any other event, so it has a current event while
            // it runs.
            processEvent(initEvent);
        }

        // If init started a shutdown, the event loop is skipped and shutdown runs at once.
        if (!mIsShuttingDown) {
            while (!mShouldQuit) {
                mWaitingMonitor.begin();
                Event event = mEventQueue.getNextEvent();
                mWaitingMonitor.end();
                processEvent(event);
            }
        }

        shutdown();
        Widget.checkForLeaksAtExit();
        // Cleared only after shutdown and the leak check, so both can still reach the instance.
        INSTANCE = null;
    }

    protected void addShortcutKinds(java.util.List<ShortcutKind> kinds) {
        // Optional method to be overridden.
    }

    public java.util.List<ShortcutKind> getShortcutKinds() {
        return Collections.unmodifiableList(mShortcutKinds);
    }

    /**
     * Returns null when no kind has the given id.
     */
    public ShortcutKind getShortcutKindWithId(String kindName) {
        for (ShortcutKind shortcutKind : mShortcutKinds) {
            if (shortcutKind.getId().equals(kindName)) {
                return shortcutKind;
            }
        }
        return null;
    }

    protected File getFileContainingFilesToDeleteOnApplicationStartup() {
        return new File(getUserSettingsDirectory(), "files-to-delete-on-startup");
    }

    private void deleteFilesOnApplicationStartup() {
        File f = getFileContainingFilesToDeleteOnApplicationStartup();
        if (!f.isFile()) {
            // File doesn't exist.
            return;
        }

        try {
            String filePathsToDelete = TextDecodingUtilities.readText(f, StandardCharsets.UTF_8, LineEndingStyle.SAME);
            int lineStartOffset = 0;
            while (true) {
                int lineEndOffset = filePathsToDelete.indexOf('\n', lineStartOffset);
                // The loop ends at the first line with no newline after it, since indexOf returns
                // -1, and also at the first empty line. Entries after an empty line, and a last
                // entry with no trailing newline, are never deleted. With "a\nb\n", "a" spans
                // 0..1, then "b" spans 2..3, and the next search from 4 returns -1.
                if (lineEndOffset <= lineStartOffset) {
                    break;
                }
                String pathToDelete = filePathsToDelete.substring(lineStartOffset, lineEndOffset);
                lineStartOffset = lineEndOffset + 1;

                try {
                    FileUtilities.delete(new File(pathToDelete));
                } catch (CouldNotDeleteDirectoryException | CouldNotDeleteFileException ignored) {
                }

                assert GuiToolkitCoreProject.nick(pathToDelete.length() > 0);
                assert GuiToolkitCoreProject.nick(pathToDelete.indexOf('\n') < 0);
            }
        } catch (IOException ignored) {
        } finally {
            // The list file is removed even when reading or deleting fails, so each recorded path
            // gets only one attempt, on the next start.
            f.delete();
        }
    }

    public void addFileToDeleteOnNextApplicationStart(File file) {
        // The path is made absolute so the set treats different spellings of the same file as one
        // entry, and so the stored path does not depend on the working directory at the next
        // start.
        file = file.getAbsoluteFile();

        // Synchronized because this may be called from threads other than the event dispatch
        // thread, and the set and the list file must change together.
        synchronized (mFilesToDeleteOnNextApplicationStart) {
            if (!mFilesToDeleteOnNextApplicationStart.contains(file)) {
                mFilesToDeleteOnNextApplicationStart.add(file);
                File f = getFileContainingFilesToDeleteOnApplicationStartup();
                f.getParentFile().mkdirs();
                OutputStreamWriter writer;
                try {
                    writer = new OutputStreamWriter(
                        new BufferedOutputStream(new FileOutputStream(f, true), 1024), StandardCharsets.UTF_8);
                } catch (IOException ignored) {
                    return;
                }
                assert GuiToolkitCoreProject.nick(writer != null);
                try {
                    try {
                        writer.write(file.getPath());
                        // Every path ends with '\n' because the startup reader only takes lines
                        // that end in a newline.
                        writer.write('\n');
                    } finally {
                        writer.close();
                    }
                } catch (IOException ignored) {
                    // A failed write removes the whole list file, including entries written
                    // earlier. Those files stay in the in-memory set, so adding them again in this
                    // run does not rewrite them.
                    f.delete();
                }
            }
        }
    }
}

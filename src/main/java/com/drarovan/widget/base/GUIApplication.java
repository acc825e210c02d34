/*
 * Runs a single-threaded GUI event loop. run() builds the event queue and processes an init event
 * that sets up file systems, localization, the theme, shortcut contexts and action types, then
 * handles one event at a time until a QuitEvent sets the quit flag. Each event goes through
 * processEvent: it opens a composite change on every object manager, pushes the event and its
 * timestamp onto stacks, dispatches by type, then repeats expression updates, end-of-event
 * runnables and widget layout until all three settle. A paint event calls animation and
 * about-to-paint hooks, then paints each affected top-level widget while layout changes are
 * blocked. Around the loop the class keeps registries of displays, windows, shortcut contexts and
 * action types, stores locale, graphics backend and pending deletions under the user settings
 * directory, and brings background threads and timers back onto the event thread by posting
 * runnable events.
 */
package com.drarovan.widget.base;

import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.background_task.BackgroundTaskProgressIndicatingParallelAsyncTaskHandler;
import com.drarovan.base.concurrent.ConcurrentUtilities;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EndOfEventRunner;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.insert_actions.InsertActionsModule;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.notification.Notifications;
import com.drarovan.base.notification.NotificationsView;
import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleInt32Value;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.ModelHierarchyAdapter;
import com.drarovan.ramona.core.ModelHierarchyListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionValueUpdater;
import com.drarovan.ramona.protocol.ProtocolModel;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.widget.debug.WidgetDebuggerState;
import com.drarovan.widget.factory.ConfigurableWidgetFactory;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMappings;
import com.drarovan.widget.prefs.shortcuts.ShortcutKind;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.windowing_system.CustomMouseCursorStyle;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.event.Event;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongStack;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.windowing_system.event.Keys.*;
import static com.drarovan.windowing_system.event.Modifiers.*;
import com.drarovan.base.concurrent.EventProcessorContext;
import com.drarovan.base.crash.CrashStrategy;
import com.drarovan.base.debug.AskUserAssertionFailedHandler;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionFailedHandler;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.debug.LoggingAssertionFailedHandler;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.download.DefaultDownloadManager;
import com.drarovan.base.download.DownloadListener;
import com.drarovan.base.file_type.FileType;
import com.drarovan.base.insert_actions.DataSource;
import com.drarovan.base.insert_actions.InsertModifier;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.CouldNotDeleteFileException;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.LocalFileOrRemoteLocationProvider;
import com.drarovan.base.io.LocalFileProvider;
import com.drarovan.base.io.MessageDialogProcessUserInputProvider;
import com.drarovan.base.io.RemoteLocationProvider;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.localization.LocaleChangedListener;
import com.drarovan.base.localization.LocalizationUtilities;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.base.notification.Notification;
import com.drarovan.base.notification.NotificationEvent;
import com.drarovan.base.platform.Platform;
import com.drarovan.base.platform.email.EMailMessage;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.ColorValue;
import com.drarovan.base.values.IntegerValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.RealValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.base.vfs.ClassLoaderFileSystem;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.LayeredFileSystem;
import com.drarovan.base.vfs.URIResolverRegistry;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.http.apache.HTTPFileSystemURIResolver;
import com.drarovan.cpp_framework.PathProvider;
import com.drarovan.graphics.AntialiasMode;
import com.drarovan.graphics.FontHintMetrics;
import com.drarovan.graphics.FontHintStyle;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.SubPixelOrder;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.core.RamonaUtilities;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.core.UUIDAttribute;
import com.drarovan.ramona.core.UniquelyIdentifiable;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.parser.ExpressionParserException;
import com.drarovan.ramona.expression.scanner.ExpressionScannerException;
import com.drarovan.ramona.localization.ModelLocalizer;
import com.drarovan.ramona.localization.ResourceFilesModelLocalizer;
import com.drarovan.ramona.reflection.EnumValueDefinition;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.widget.button.ButtonWidget;
import com.drarovan.widget.button.CheckboxWidget;
import com.drarovan.widget.chooser.PopupChooserWidget;
import com.drarovan.widget.complex.ColorFieldWidget;
import com.drarovan.widget.debug.DocumentDebuggerWidget;
import com.drarovan.widget.debug.WidgetDebuggerWidget;
import com.drarovan.widget.dnd.DataSourceDropLocation;
import com.drarovan.widget.dnd.DataSourceDropTarget;
import com.drarovan.widget.dnd.DropLocation;
import com.drarovan.widget.dnd.PreferredKeyboardModifiers;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.menu.MenuWidgetsModule;
import com.drarovan.widget.notification.BackgroundTaskNotification;
import com.drarovan.widget.numeric.IntegerValueTextProvider;
import com.drarovan.widget.numeric.MultiNumberFieldWidget;
import com.drarovan.widget.numeric.NumberFieldWidget;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMapping;
import com.drarovan.widget.prefs.shortcuts.Shortcut;
import com.drarovan.widget.prefs.shortcuts.ShortcutMapping;
import com.drarovan.widget.prefs.shortcuts.ShortcutPreferences;
import com.drarovan.widget.prefs.shortcuts.ShortcutPreferencesSettings;
import com.drarovan.widget.selection.MultiLaneSelectionActionTypes;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.structure.TabContentWidget;
import com.drarovan.widget.tags.TagTextInputWidget;
import com.drarovan.widget.text.ConsoleTextInputWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.text.SearchEntryFieldWidget;
import com.drarovan.widget.text.SingleLineTextInputWidget;
import com.drarovan.widget.text.TextEditingActionTypes;
import com.drarovan.widget.text.TextEditorWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.widget.text.TextInputWidget;
import com.drarovan.widget.text.TextWidgetsModule;
import com.drarovan.widget.util.LocalizedStringValue;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.WindowingSystem;
import com.drarovan.windowing_system.clipboard.ClipboardAnalyzer;
import com.drarovan.windowing_system.event.DefaultRunnableEvent;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.EventWithTime;
import com.drarovan.windowing_system.event.InputEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.RunnableEvent;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * This is a graphical application, that is one having a gui.
 * <p>
 * Base for windowed applications. It owns the shortcut context list and the set of standard action
 * types, and it combines the scheduling, download, file-notification and localization roles
 * through its interfaces.
 * <p>
 * Base class for GUI applications. Registers the default keyboard shortcut
 * mappings for menus, text editing, item and time selection, lane and grid
 * selection, panels, windows, zoom and tabs.
 */
public abstract class GUIApplication
    extends Application
    implements BackgroundTaskManager, EventProcessor, DelayScheduler, FileNotificationEventThread, DisplayableApplication,
    DownloadManager, LocalizationProvider
{

    /**
     * Observable holder of the current locale that also keeps the OS locale seen when it was
     * built. Writes through setValue are sent to setLocale, which matches the request to a
     * supported locale and saves it; only doSetValue changes the stored value, and it also moves
     * the JVM default locale.
     */
    public final class LocaleValue
        extends SimpleObjectValue<Locale>
    {

        /**
         * Captured once, at construction. The outer field initializer passes Locale.getDefault()
         * before any doSetValue runs, so this keeps the OS default even after the JVM default has
         * been overwritten.
         */
        private final Locale mOSLocale;

        private LocaleValue(final Locale value, final Locale osValue)
        {
            super(value);
            mOSLocale = osValue;
        }

        @Override
        public void setValue(Locale value)
        {
            // Sends every outside write through setLocale so it is matched, saved and broadcast.
            // setLocale ends by calling doSetValue rather than this method, so there is no loop
            // back into it.
            GUIApplication.this.setLocale(value);
        }

        public void doSetValue(Locale locale)
        {
            // The observed value is updated first, then the JVM-wide default, so code that formats
            // with Locale.getDefault() follows the application locale.
            super.setValue(locale);
            Locale.setDefault(locale);
        }

        public Locale getOSLocale()
        {
            return mOSLocale;
        }

    }

    /**
     * The one live application. The constructor sets it and asserts that no other exists; run()
     * clears it on exit. The static i18n helpers and getInstance read it, so they see null before
     * construction and after run() returns.
     */
    private static GUIApplication INSTANCE = null;

    /**
     * Cursor styles registered with each display that openDisplay sets up. Each name is also the
     * base file name that getCustomMouseCursorImageFile looks up in the cursors file system, with
     * an extension chosen per platform.
     */
    public static final CustomMouseCursorStyle POINTER_CURSOR = new CustomMouseCursorStyle("pointer");

    public static final CustomMouseCursorStyle PEN_POINTER_CURSOR = new CustomMouseCursorStyle("pen_pointer");

    public static final CustomMouseCursorStyle FOLLOW_LINK_CURSOR = new CustomMouseCursorStyle("follow_link");

    public static final CustomMouseCursorStyle COPY_CURSOR = new CustomMouseCursorStyle("drag_copy");

    public static final CustomMouseCursorStyle MOVE_CURSOR = new CustomMouseCursorStyle("move");

    public static final CustomMouseCursorStyle DRAGGABLE_CURSOR = new CustomMouseCursorStyle("draggable");

    public static final CustomMouseCursorStyle CROSSHAIR_CURSOR = new CustomMouseCursorStyle("crosshair");

    public static final CustomMouseCursorStyle TEXT_CURSOR = new CustomMouseCursorStyle("text");

    public static final CustomMouseCursorStyle DROP_NOT_ALLOWED_CURSOR = new CustomMouseCursorStyle("drop_disallowed");

    public static final CustomMouseCursorStyle HAND_CURSOR = new CustomMouseCursorStyle("hand");

    public static final CustomMouseCursorStyle TOUCH_CURSOR = new CustomMouseCursorStyle("touch");

    public static final CustomMouseCursorStyle MAGNIFY_CURSOR = new CustomMouseCursorStyle("magnify");

    public static final CustomMouseCursorStyle RESIZE_HORIZONTAL_CURSOR =
        new CustomMouseCursorStyle("resize_horizontal");

    public static final CustomMouseCursorStyle RESIZE_VERTICAL_CURSOR = new CustomMouseCursorStyle("resize_vertical");

    public static final CustomMouseCursorStyle SPLITTER_HORIZONTAL_CURSOR =
        new CustomMouseCursorStyle("splitter_horizontal");

    public static final CustomMouseCursorStyle SPLITTER_VERTICAL_CURSOR =
        new CustomMouseCursorStyle("splitter_vertical");

    public static final CustomMouseCursorStyle RESIZE_LEFT_EDGE_CURSOR =
        new CustomMouseCursorStyle("resize_left_edge");

    public static final CustomMouseCursorStyle RESIZE_RIGHT_EDGE_CURSOR =
        new CustomMouseCursorStyle("resize_right_edge");

    public static final CustomMouseCursorStyle RESIZE_TOP_EDGE_CURSOR =
        new CustomMouseCursorStyle("resize_top_edge");

    public static final CustomMouseCursorStyle RESIZE_BOTTOM_EDGE_CURSOR =
        new CustomMouseCursorStyle("resize_bottom_edge");

    public static final CustomMouseCursorStyle RESIZE_TOP_LEFT_CORNER_CURSOR =
        new CustomMouseCursorStyle("resize_west_south");

    public static final CustomMouseCursorStyle RESIZE_BOTTOM_RIGHT_CORNER_CURSOR =
        new CustomMouseCursorStyle("resize_west_south");

    public static final CustomMouseCursorStyle RESIZE_TOP_RIGHT_CORNER_CURSOR =
        new CustomMouseCursorStyle("resize_east_north");

    public static final CustomMouseCursorStyle RESIZE_BOTTOM_LEFT_CORNER_CURSOR =
        new CustomMouseCursorStyle("resize_east_north");

    public static final CustomMouseCursorStyle POINTER_ADD_CURSOR = new CustomMouseCursorStyle("pointer_add");

    public static CustomMouseCursorStyle ADJUST_VALUE_VERTICAL_CURSOR =
        new CustomMouseCursorStyle("pointer_adjust_value");

    public static final CustomMouseCursorStyle POINTER_SUBTRACT_CURSOR = new CustomMouseCursorStyle("pointer_subtract");

    public static CustomMouseCursorStyle ADJUST_VALUE_HORIZONTAL_CURSOR =
        new CustomMouseCursorStyle("pointer_adjust_value_horizontal");

    /**
     * Localization editing actions. addActionTypes registers them and addGlobalActions binds them
     * to windows only when canEditLocalizationFiles() returns true.
     */
    public static final ActionType TOGGLE_EDIT_LOCALIZATION_ACTION_TYPE =
        new ActionType("toggle_edit_localization").enableTelemetry();

    public static final ActionType TOGGLE_EDIT_MOUSE_LOCALIZATION_ACTION_TYPE =
        new ActionType("toggle_edit_mouse_localization").enableTelemetry();

    public static final ActionType RELOAD_LOCALIZATION_FILES_ACTION_TYPE =
        new ActionType("reload_localization_files").enableTelemetry();

    /**
     * Bundle name that listLocalizationFileNames appends after the application's own file name, so
     * the toolkit's own strings are part of every application's lookup.
     */
    private static final String GUI_APPLICATION_RESOURCE_BUNDLE_NAME = "GUIApplication";

    /**
     * Absolute paths recorded during this run. Its own monitor guards both the set and the on-disk
     * list file that deleteFilesOnApplicationStartup reads on the next start, because add and
     * remove may be called from any thread.
     */
    private final Set<File> mFilesToDeleteOnNextApplicationStart = new HashSet<>();

    /**
     * Filled once by initLocalization; setLocale and initLocalization both map a requested locale
     * onto one of these entries.
     */
    private List<Locale> mSupportedLocales;

    /**
     * Count of popup overlays now shown. The hooks fire only on the step from zero to one and back
     * from one to zero, not on every open or close.
     */
    private int mPopupOverlapCount;

	/**
	 * False between the first theme property change of an event and the end-of-event runnable that
	 * calls themeChanged; while it is false, further changes do not schedule another runnable.
	 */
	private boolean mIsThemeValid = true;

    /**
     * Created at the start of run(). isEventDispatchThread, asyncExec and everything else that
     * touches the queue must not be used before then.
     */
    private ApplicationEventQueue mEventQueue;

    /**
     * Set only by QuitEvent on the event thread. The loop in run() tests it after each processed
     * event, so the quit event is always fully processed first.
     */
    private boolean mShouldQuit;

    /**
     * Maps a windowing-system Display to its wrapper for routing display events. mDisplays holds
     * the same wrappers in opening order, and getDefaultDisplay returns the first of them.
     */
    private final Map<Display, ApplicationDisplay> mApplicationDisplayMap = new HashMap<>();

    private final List<ApplicationDisplay> mDisplays = new ArrayList<>();

    /**
     * Top-level widgets in registration order; paint, theme changes, shutdown and the repainting
     * toggles iterate this list.
     */
    private final List<TopLevelWidget> mTopLevelWidgets = new ArrayList<>();

    /**
     * Layout roots whose layout is invalid. Empty means the layout is valid; ensureValidLayout
     * drains it and addWidgetHierarchyToLayout fills it.
     */
    private final List<Widget> mWidgetsToLayout = new ArrayList<>();
    /**
     * Same widgets as mTopLevelWidgets, keyed by window handle; addTopLevelWidget and
     * removeTopLevelWidget keep the two in step.
     */
    private final Map<TopLevelWindowHandle, TopLevelWidget> mTopLevelWidgetsMap =
        new HashMap<TopLevelWindowHandle, TopLevelWidget>();

    /**
     * Guards against re-entering runRunnablesAtEndOfCurrentEvent and is readable through
     * isRunningRunnablesAtEndOfCurrentEvent.
     */
    private boolean mIsRunningRunnablesAtEndOfCurrentEvent;

    /**
     * First-in, first-out queue of work that needs a fully valid layout. runAfterLayoutValidated
     * adds at the end and runRunnablesToRunAfterLayoutValidated removes from the front.
     */
    private final List<Runnable> mRunnablesToRunAfterLayoutValidated = new LinkedList<>();

    /**
     * Events being processed, innermost on top. processEvent may be called again while an event is
     * running, so nested events stack here; getCurrentEvent peeks the top.
     */
    private final Deque<Event> mCurrentEventStack = new ArrayDeque<>();

    private WidgetTheme mWidgetTheme;

    private final Model mWidgetModel;

	private final Timer mTimer = new Timer();

    /**
     * Incremented at the start of each layout pass that has work, giving a number per pass;
     * getLayoutPhaseId may only be read while a pass runs.
     */
    private long mLayoutPhaseId;

    private boolean mIsPerformingLayout;

    private boolean mIsPainting;

    /**
     * Adapter that exposes createDefaultEditorWidget as a WidgetFactory, for example to the
     * DynamicBoxWidget that createDefaultEditorWidget builds for list values, which then builds an
     * editor per element with the same method.
     */
    private final WidgetFactory<Object> mDefaultEditorWidgetFactory = new WidgetFactory<Object>()
    {

        @Override
        public Widget createWidget(Object dataModel)
        {
            return createDefaultEditorWidget(dataModel);
        }

    };

  /**
   * Consulted first by createDefaultViewWidget; the built-in label is used only when this factory
   * returns null.
   */
  private final ConfigurableWidgetFactory mConfigurableViewWidgetFactory
      = new ConfigurableWidgetFactory();

  /**
   * Consulted first by createDefaultEditorWidget; the built-in dispatch on value type runs only
   * when this factory returns null.
   */
  private final ConfigurableWidgetFactory mConfigurableEditorWidgetFactory
      = new ConfigurableWidgetFactory();

    /**
     * Adapter exposing getDefaultLabel as a LabelProvider.
     */
    private final LabelProvider<Object> mDefaultLabelProvider = new LabelProvider<Object>()
    {

        @Override
        public StringValue getLabel(Object dataModel)
        {
            return getDefaultLabel(dataModel);
        }

    };

    /**
     * Type-based fallback in getDefaultLabel for objects that have no localized name and are
     * neither null nor strings.
     */
    private final ConfigurableLabelProvider mDefaultTypeBasedLabelProvider = new ConfigurableLabelProvider();

    /**
     * Set once, under the instance monitor, by postQuitEvent. run() skips the event loop when it
     * is already set after init.
     */
    private boolean mIsShuttingDown;

    /**
     * Built lazily and made immutable by getEvaluationContext.
     */
    private EvaluationContext mEvaluationContext;

	/**
	 * Widget Debugger State that will be used for displaying the widget debugger
	 */
	private WidgetDebuggerState mWidgetDebuggerState;

    /**
     * Becomes true right after addActionTypes returns in callInit. addActionType asserts it is
     * still false and the getters assert it is true, so action types can be registered only during
     * init.
     */
    private boolean mHasAddedActionTypes;

    /**
     * Categories in first-seen order; a category's index here becomes its priority.
     */
    private final List<ActionCategory> mActionCategories = new ArrayList<>(20);
    /**
     * Per category, the individual action types sorted by NAME_COMPARATOR, including members of
     * action type arrays. setLocale re-sorts these lists.
     */
    private final Map<ActionCategory, List<ActionType>> mActionCategoryToActionTypesMap =
        new HashMap<ActionCategory, List<ActionType>>(20);

    /**
     * Per category, single action types and whole action type arrays sorted by NAME_COMPARATOR;
     * members of an array are not listed here on their own.
     */
    private final Map<ActionCategory, List<ActionTypeOrActionTypeArray>> mActionCategoryToActionTypeOrActionTypeArrayMap = new HashMap<>(
        20);

    /**
     * Id lookup behind getActionTypeWithId; addActionType asserts that each id is added once.
     */
    private final Map<String, ActionType> mActionIdToActionTypeMap = new HashMap<>(100);

    /**
     * Every registered action type in registration order; the index is the priority that
     * getActionTypePriority returns.
     */
    private final List<ActionType> mActionTypes = new ArrayList<>(100);

    /**
     * Keeps observable expression values current. updateExpressions applies pending changes, and
     * ensureValidStateForEvent loops until none are pending.
     */
    private final ExpressionValueUpdater mExpressionValueUpdater = new ExpressionValueUpdater();

    public final DurationMonitor mLayoutPerformanceMonitor =
        new DurationMonitor(GUI_PERFORMANCE_CATEGORY, "Layout");

    /**
     * Static, so it holds its value before any instance field that uses it is initialized.
     */
    private static final String GUI_PERFORMANCE_CATEGORY = "GUI";

    /**
     * Wall-clock milliseconds of the last passing widget invariant check; areWidgetInvariantsValid
     * uses it to space checks out.
     */
    private long mLastWidgetInvariantCheckTime;

    /**
     * Built from the defaults by getCurrentKeyboardShortcutMappings on first use when nothing has
     * been set.
     */
    private KeyboardShortcutMappings mCurrentKeyboardShortcutMappings;

    /**
     * Object managers whose composite changes span each event; addObjectManager and
     * removeObjectManager keep their composite state balanced with processEvent.
     */
    private final List<GUIObjectManager> mObjectManagers = new ArrayList<GUIObjectManager>();

	// Background tasks handling
	private final SimpleListValue<BackgroundTask> mBackgroundTasks = new SimpleListValue<BackgroundTask>();

    /**
     * Number of running background tasks that are not shown as notifications;
     * startedBackgroundTask adds one and finishedBackgroundTask subtracts one.
     */
    private final SimpleInt32Value mBackgroundTaskCount = new SimpleInt32Value(0);

    /**
     * Kept equal to mBackgroundTaskCount > 0 so widgets can observe a single flag.
     */
    private final SimpleBooleanValue mHasBackgroundTasks = new SimpleBooleanValue(false);

    /**
     * Attached to the widget theme in callInit; any theme property about to change invalidates the
     * theme.
     */
    private final ModelHierarchyListener mThemeChangedListener = new ModelHierarchyAdapter()
    {

        @Override
        protected void aboutToChangeProperty(PropertyDefinition memberDefinition, ModelObject object)
        {
            invalidateTheme();
        }

    };

    private final ExecutorService mBackgroundTaskExecutorService =
        ConcurrentUtilities.newDefaultCachedThreadPool("GUIApplication", 4);

    /**
     * Re-entrancy guard for ensureValidStateForEvent, set only while its settling loop runs.
     */
    private boolean mIsEnsuringValidStateForEvent;

    /**
     * Processes document-level events. processEvent opens its context and tryProcessEvent closes
     * it around each event, and its end-of-event runner is drained before the widget runner.
     */
    private final GUIApplicationDocumentEventProcessor mDocumentEventProcessor =
        new GUIApplicationDocumentEventProcessor(this);

    /**
     * Widget-level runnables deferred to the end of the current event; drained inside
     * ensureValidStateForEvent.
     */
    private final EndOfEventRunner mWidgetEndOfEventRunner = new EndOfEventRunner(this);

    /**
     * This toggle and the next four repaint every top-level widget after storing the new value, so
     * a changed drawing mode shows at once instead of waiting for other damage.
     */
    private final BooleanValue mShouldShowLayeredDrawingValue = new SimpleBooleanValue(false)
    {

        @Override
        public void setBoolValue(boolean value)
        {
            super.setBoolValue(value);
            for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
                topLevelWidget.repaint();
            }
        }

    };

    private final BooleanValue mIsDoubleBufferingEnabledValue = new SimpleBooleanValue(true)
    {

        @Override
        public void setBoolValue(boolean value)
        {
            super.setBoolValue(value);
            for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
                topLevelWidget.repaint();
            }
        }

    };

  /**
   * Besides user changes, openDisplay overwrites this with the graphics system's preference each
   * time a display is opened.
   */
  private final BooleanValue mShouldOptimizeBackgroundPaintingValue
      = new SimpleBooleanValue(true) {
    @Override
    public void setBoolValue(boolean value) {
      super.setBoolValue(value);

      for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
        topLevelWidget.repaint();
      }
    }
  };

    private final BooleanValue mShouldHighlightRepaintedAreasValue = new SimpleBooleanValue(false)
    {

        @Override
        public void setBoolValue(boolean value)
        {
            super.setBoolValue(value);
            for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
                topLevelWidget.repaint();
            }
        }

    };

    private final BooleanValue mShouldHighlightRepaintedAreasInDoubleBuffersValue = new SimpleBooleanValue(false)
    {

        @Override
        public void setBoolValue(boolean value)
        {
            super.setBoolValue(value);
            for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
                topLevelWidget.repaint();
            }
        }

    };

    /**
     * Unlike the toggles above, this repaints only when the value actually changes.
     */
    private final BooleanValue mIsEditingLocalizationValue = new SimpleBooleanValue(false)
    {

        @Override
        public void setBoolValue(boolean value)
        {
            if (value != getBoolValue()) {
                super.setBoolValue(value);
                for (TopLevelWidget topLevelWidget : getTopLevelWidgets()) {
                    topLevelWidget.repaint();
                }
            }
        }

    };

    /**
     * Read by shouldPreventCachingLocalizedStrings together with the keyboard variant above.
     */
    private final BooleanValue mIsEditingMouseLocalizationValue = new SimpleBooleanValue(false);

    /**
     * Created by initLocalization; getLocalizationProvider asserts that it exists, so no localized
     * text is available before init.
     */
    private LocalizationProvider mLocalizationProvider;

    /**
     * Starts at English until initLocalization stores the chosen locale. The second argument is
     * evaluated here, before any doSetValue changes the JVM default, and is kept as the OS locale.
     */
    private final LocaleValue mLocaleValue = new LocaleValue(Locale.ENGLISH, Locale.getDefault());
    /**
     * Time the last frame was expected to be seen, as chosen by paint.
     */
    private       long                                      mLastPaintSystemNanoTime;

    private final DurationMonitor mProcessEventPerformanceMonitor =
        new DurationMonitor(GUI_PERFORMANCE_CATEGORY, "Process Event");

    private final DurationMonitor mPaintPerformanceMonitor =
        new DurationMonitor("Painting", "Application Paint");

    private final DurationMonitor mWaitingMonitor =
        new DurationMonitor(GUI_PERFORMANCE_CATEGORY, "Waiting For Event");

    /**
     * Switches for document invariant checking; the interval comes from
     * getDocumentInvariantCheckInterval.
     */
    private final BooleanValue mIsDocumentInvariantCheckingEnabled = new SimpleBooleanValue(true);

    /**
     * When false, areWidgetInvariantsValid skips its check and reports success.
     */
    private final BooleanValue mIsWidgetInvariantCheckingEnabled = new SimpleBooleanValue(true);

    private final BooleanValue mIsFixedGridEditingEnabledValue = new SimpleBooleanValue(false);

	/**
	 * Contexts in registration order with parents before children; a context's index is its
	 * priority.
	 */
	private final List<ShortcutContext> mShortcutContexts = new ArrayList<>(30);

    /**
     * Nesting depth of beginPreventChangesToLayout and endPreventChangesToLayout; layout may
     * change only while this is zero.
     */
    private int mPreventChangesToLayoutLevel;

    private final ApplicationPaintHookHandler mAboutToPaintHookHandler = new ApplicationPaintHookHandler();

    private final AnimationHookHandler mAnimationHookHandler = new AnimationHookHandler();

    /**
     * Filled once by the addShortcutKinds hook at the start of run(), before init.
     */
    private final List<ShortcutKind> mShortcutKinds = new ArrayList<>(2);

    /**
     * True while callInit runs. In that window quit() posts the quit event directly instead of
     * calling the overridable doQuit.
     */
    private boolean mIsCallingInit;

    /**
     * This and the following file systems are created in callInit; each getter asserts its field
     * is set, so none may be used before init.
     */
    private FileSystem mResourcesFileSystem;

    private FileSystem mFontsFileSystem;

    private FileSystem mIconsFileSystem;

    private FileSystem mImagesFileSystem;

    private FileSystem mColorPalettesFileSystem;

    private FileSystem mLocalizationFileSystem;

    private FileSystem mCursorsFileSystem;

    private FileSystem mDocumentationFileSystem;

    private final Notifications mNotifications = new Notifications();

    /**
     * Shows notifications from mNotifications that pass the overridable shouldShowNotification.
     */
    private final NotificationsView mNotificationsView =
        new NotificationsView(mNotifications, this::shouldShowNotification, this);

    /**
     * Created on the first download call.
     */
    private DownloadManager mDownloadManager;

    /**
     * When true, failed assertions are ignored and widget invariant checks are skipped. The
     * assertion dialog sets it, and AssertionChecker reads it through the supplier installed in
     * callInit.
     */
    private final SimpleBooleanValue mBypassAssertions = new SimpleBooleanValue(false);

    /**
     * Timestamps of events that carry one, pushed and popped by tryProcessEvent in step with
     * mCurrentEventStack.
     */
    private final LongStack mCurrentEventSystemNanoTimeStack = new LongArrayList();

    /**
     * Records, for each timestamped event, how long it waited between its timestamp and the start
     * of processing.
     */
    private final DurationMonitor mUserInputLatencyPerformanceMonitor =
        new DurationMonitor(GUI_PERFORMANCE_CATEGORY, "User input latency");

    private final BooleanValue mShowFps = new SimpleBooleanValue(false);

    /**
     * Mac-only state changed through setIsApplicationHidden, which runs the hooks on each change.
     */
    private       boolean                       mIsApplicationHidden           = false;

    /**
     * Mac-only state changed through setIsApplicationActive, which runs the hooks on each change.
     */
    private boolean mIsApplicationActive = false;

    /**
     * Cached backend name from the settings file, read lazily by getOverriddenGraphicsBackendName;
     * a missing file caches the empty text, so the file is read once.
     */
    private String mOverriddenGraphicsBackendLoaderName;

    /**
     * Created on first access on the event thread; writes through it also save the backend name.
     */
    private SimpleObjectValue<GraphicsBackendLoader> mOverriddenGraphicsBackendLoaderValue;

    private final ParallelAsyncTaskHandler mParallelAsyncTaskHandler =
        new BackgroundTaskProgressIndicatingParallelAsyncTaskHandler(this);

    /**
     * Null before the constructor runs and after run() finishes.
     */
    public static GUIApplication getInstance()
    {
        return INSTANCE;
    }

    /**
     * Registers this as the process-wide instance and builds the widget model. The event queue,
     * displays and resources are not created until run() and its init event.
     */
    protected GUIApplication(String id, String name, String version, String[] args)
    {
        super(id, name, version, args);

        // Uncaught exceptions on any thread end in handleCrash, which by default logs and exits
        // the process.
        Thread.setDefaultUncaughtExceptionHandler(this::handleUncaughtException);
        // Disables loading of assistive technologies.
        System.setProperty("javax.accessibility.assistive_technologies", "");
        assert GuiToolkitCoreProject.nick(INSTANCE == null);
        // Set only after the check that no other instance is live.
        INSTANCE = this;
        // The returned instance is not used; the call is made for its effect alone.
        ProtocolModel.getInstance();
        mWidgetModel = new Model();
        // Runs from the constructor, so an override executes before the subclass's own field
        // initializers.
        registerWidgetModules(mWidgetModel);
        InsertActionsModule.init(this);
    }

    public Model getWidgetModel()
    {
        return mWidgetModel;
    }

    public DurationMonitor getPaintPerformanceMonitor()
    {
        return mPaintPerformanceMonitor;
    }

    /**
     * Returns the localized text for the given key.
     *
     * @param key the localization key.
     * @return the localized text.
     */
    public static String i18n(String key)
    {
        // Delegates to the live instance and its localization provider, so it works only between
        // init and the end of run().
        return INSTANCE.getLocalizedText(key);
    }

    /**
     * Returns the localized text for the given key, using the given parameters.
     *
     * @param key    the localization key.
     * @param params the parameters for the localized text.
     * @return the localized text.
     */
    public static String i18n(String key, Object... params)
    {
        return INSTANCE.getLocalizedText(key, params);
    }

    /**
     * Returns the localized text for the given key.
     *
     * @param key              the localization key.
     * @param needsToBePresent whether a localization for the key needs to be present.
     * @return the localized text.
     */
    public static String i18n(String key, boolean needsToBePresent)
    {
        return INSTANCE.getLocalizedText(key, needsToBePresent);
    }

    public ObjectValue<Locale> getLocaleValue()
    {
        return mLocaleValue;
    }

    public Locale getLocale()
    {
        return mLocaleValue.getValue();
    }

    public Locale getOSLocale()
    {
        return mLocaleValue.getOSLocale();
    }

    /**
     * Must run on the event thread. The request is first matched to the nearest supported locale;
     * if that equals the current one, nothing else happens, so an unsupported request that maps to
     * the current locale changes nothing.
     */
    public void setLocale(Locale locale) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        Locale supportedLocale = LocalizationUtilities.getBestLocale(locale, mSupportedLocales);

        if (Objects.equals(supportedLocale, mLocaleValue.getValue())) {
            return;
        }

        GuiToolkitCoreProject.LOG.info("Changing locale to " + supportedLocale);

        // The resource-file provider is given the requested locale, while the stored value is the
        // matched supported one.
        ResourceFilesLocalizationProvider.localeChanged(locale);
        mLocaleValue.doSetValue(supportedLocale);

        // Each action type first refreshes for the new locale, then every per-category list is
        // re-sorted with NAME_COMPARATOR so the sorted order holds again.
        for (ActionType actionType : mActionTypes) {
            actionType.localeChanged();
        }

        for (java.util.List<ActionType> actionTypesInCategory : mActionCategoryToActionTypesMap.values()) {
            Collections.sort(actionTypesInCategory, ActionTypeOrActionTypeArray.NAME_COMPARATOR);
        }

        // Saved as a language tag for getInitialLocaleToUse on the next start. A write failure is
        // only logged, and the new locale stays in effect for this run.
        try {
            FileUtilities.writeText(LocalizationUtilities.getLanguageTag(supportedLocale),
                                    getLocaleFile(),
                                    StandardCharsets.UTF_8,
                                    LineEndingStyle.UNIX);
        } catch (IOException ex) {
            GuiToolkitCoreProject.LOG.error("Could not remember chosen locale", ex);
        }

        // Broadcast last, after the value, the action types and the file have been updated.
        localeChanged();
    }

    /**
     * Walks the root object of each object manager and hands the current locale to every
     * LocaleChangedListener among its descendants. Overridable, and also called by
     * reloadLocalizationFiles.
     */
    protected void localeChanged() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        final Locale locale = getLocale();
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

    /**
     * Valid only after initLocalization, and English must be one of the locales.
     */
    public final java.util.List<Locale> getAllSupportedLocales() {
        assert GuiToolkitCoreProject.nick(mSupportedLocales != null);
        assert GuiToolkitCoreProject.nick(mSupportedLocales.contains(Locale.ENGLISH));
        return mSupportedLocales;
    }

    /**
     * Runs once during init. It scans the localization file system for the same file names the
     * provider will use, then sorts the locales by display name ignoring case so a list of
     * languages reads alphabetically.
     */
    private java.util.List<Locale> findAllSupportedLocales() {
        assert GuiToolkitCoreProject.nick(mSupportedLocales == null);

        java.util.List<String> localizationFileNames = new ArrayList<>();
        listLocalizationFileNames(localizationFileNames);
        FileSystem localizationFileSystem = getLocalizationFileSystem();
        java.util.List<Locale> locales = LocalizationUtilities.findAllSupportedLocales(localizationFileSystem,
                                                                                       localizationFileNames);
        Collections.sort(locales, new Comparator<Locale>() {
            @Override
            public int compare(Locale o1, Locale o2) {
                return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
            }
        });
        return locales;
    }

    /**
     * Asserts that initLocalization has created the provider.
     */
    public LocalizationProvider getLocalizationProvider() {
        assert GuiToolkitCoreProject.nick(mLocalizationProvider != null);
        return mLocalizationProvider;
    }

    /**
     * Built with the application name, the chosen locale and the same file-name list that
     * findAllSupportedLocales used.
     */
    private LocalizationProvider createLocalizationProvider(Locale locale) {
        java.util.List<String> fileNames = getLocalizationFileNames();
        return new ResourceFilesLocalizationProvider(getName(), locale, getLocalizationFileSystem(), fileNames);
    }

    /**
     * Fresh list per call, so callers may modify it.
     */
    public final java.util.List<String> getLocalizationFileNames() {
        java.util.List<String> fileNames = new ArrayList<>(3);
        listLocalizationFileNames(fileNames);
        return fileNames;
    }

    /**
     * Order matters: the application's own file is listed before the toolkit bundle. Returning
     * null from getApplicationLocalizationFileName leaves only the toolkit bundle.
     */
    protected void listLocalizationFileNames(java.util.List<String> localizationFileNames) {
        String applicationLocalizationFileName = getApplicationLocalizationFileName();
        if (applicationLocalizationFileName != null) {
            localizationFileNames.add(applicationLocalizationFileName);
        }
        localizationFileNames.add(GUI_APPLICATION_RESOURCE_BUNDLE_NAME);
    }

    /**
     * Defaults to the application name.
     */
    protected String getApplicationLocalizationFileName() {
        return getName();
    }

    /**
     * Called from the constructor; overrides that add modules should call super to keep the four
     * base modules.
     */
    protected void registerWidgetModules(Model model) {
        GuiPreferencesModule.register(model);
        BaseWidgetsModule.register(model);
        TextWidgetsModule.register(model);
        MenuWidgetsModule.register(model);
    }

    public final ApplicationEventQueue getEventQueue() {
        return mEventQueue;
    }

    /**
     * Null when no event is being processed.
     */
    public final Event getCurrentEvent() {
        return mCurrentEventStack.isEmpty() ? null : mCurrentEventStack.peek();
    }

    /**
     * NONE when there is no current event or it is not an input event.
     */
    public final Modifiers getCurrentEventModifiers() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        Event event = getCurrentEvent();
        if (event instanceof InputEvent) {
            InputEvent inputEvent = (InputEvent)event;
            return inputEvent.getModifiers();
        }

        return Modifiers.NONE;
    }

    /**
     * Returns the timestamp of the innermost event that had one, which can belong to an outer
     * event when a nested event carries no time. With no timestamp on the stack it falls back to
     * System.nanoTime().
     */
    public final long getCurrentEventSystemNanoTime() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (!mCurrentEventSystemNanoTimeStack.isEmpty()) {
            long time = mCurrentEventSystemNanoTimeStack.peekLong(0);
            // The stored time may not lie in the future unless a debugger has disturbed timing.
            assert GuiToolkitCoreProject.nick(
                DebugUtilities.hasTimingBeenAffectedByDebugging() || System.nanoTime() >= time);
            return time;
        }

        assert GuiToolkitCoreProject.nickTrivial(
            "Expected the current event to provide a timestamp. Suggestion: implement EventWithTime.");
        return System.nanoTime();
    }

    /**
     * Called by tryProcessEvent for events that implement EventWithTime. Latency is now minus the
     * event time: an event stamped at 1,000,000 ns handled at 4,000,000 ns adds 3,000,000 ns, that
     * is 3 ms.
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

    /**
     * Must pair with beginProcessingEventWithSystemNanoTime for the same event.
     */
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

    /**
     * True inside any event, nested ones included.
     */
    public final boolean isProcessingEvent() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return !mCurrentEventStack.isEmpty();
    }

    public final ApplicationDisplay getApplicationDisplay(Display display) {
        return mApplicationDisplayMap.get(display);
    }

    /**
     * Read-only view in opening order.
     */
    public final java.util.List<ApplicationDisplay> getDisplays() {
        return Collections.unmodifiableList(mDisplays);
    }

    public final java.util.List<TopLevelWidget> getTopLevelWidgets() {
        return Collections.unmodifiableList(mTopLevelWidgets);
    }

    public final TopLevelWidget getTopLevelWidget(TopLevelWindowHandle windowHandle) {
        assert GuiToolkitCoreProject.nick(windowHandle != null);
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return mTopLevelWidgetsMap.get(windowHandle);
    }

    /**
     * Opens the default display on first call. If that fails, the error is logged and the process
     * exits with status 1, so a returning call always has a display.
     */
    public ApplicationDisplay getDefaultDisplay() {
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
     * The returned value is kept current by the updater; pending changes are applied in
     * updateExpressions during ensureValidStateForEvent.
     */
    public Value<?> getExpressionValue(Expression expression, EvaluationContext context) {
        assert GuiToolkitCoreProject.nick(expression != null);
        assert GuiToolkitCoreProject.nick(context != null);
        return mExpressionValueUpdater.getObservableExpressionValue(expression, context);
    }

    /**
     * Parses the text first, so syntax and semantic errors surface as the declared exceptions.
     */
    public Value<?> getExpressionValue(String expressionAsString, EvaluationContext context)
        throws ExpressionSemanticException, ExpressionScannerException, ExpressionParserException {
        return mExpressionValueUpdater.getObservableExpressionValue(expressionAsString, context);
    }

    /**
     * On Mac the directory sits under Library/Application Support in the user home; elsewhere it
     * is a hidden directory in the home, e.g. .DemoApp for a name of Demo App.
     */
    public File getUserSettingsDirectory() {
        if (MiscUtilities.isMac()) {
            return new File(System.getProperty("user.home"),
                            "Library/Application Support/" + getUserSettingsDirectoryName());
        } else {
            return new File(System.getProperty("user.home"), "." + getUserSettingsDirectoryName());
        }
    }

    /**
     * Spaces are removed: Demo App becomes DemoApp.
     */
    protected String getUserSettingsDirectoryName() {
        return getName().replace(" ", "");
    }

    /**
     * Lives inside the settings directory, so it moves with it.
     */
    public File getCacheDirectory() {
        return new File(getUserSettingsDirectory(), "cache");
    }

    /**
     * Reads the settings file only on first call; a missing file yields the empty text, which is
     * cached too because it is not null.
     */
    @Override
    public String getOverriddenGraphicsBackendName() {
        if (mOverriddenGraphicsBackendLoaderName == null) {
            mOverriddenGraphicsBackendLoaderName = loadOverriddenGraphicsBackendFile();
        }
        assert GuiToolkitCoreProject.nick(mOverriddenGraphicsBackendLoaderName != null);
        return mOverriddenGraphicsBackendLoaderName;
    }

    /**
     * A missing file is expected and silent, other read errors are logged, and surrounding
     * whitespace is trimmed from the stored name.
     */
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

    /**
     * The initial value is the backend the default display actually loaded, so first access opens
     * the default display if needed.
     */
    public Value<GraphicsBackendLoader> getOverriddenGraphicsBackendLoaderValue() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mOverriddenGraphicsBackendLoaderValue == null) {
            mOverriddenGraphicsBackendLoaderValue =
                new SimpleObjectValue<GraphicsBackendLoader>(
                    getDefaultDisplay().getDisplay().getGraphicsBackendLoader()) {
                    @Override
                    public void setValue(GraphicsBackendLoader value) {
                        assert GuiToolkitCoreProject.nick(value != null);
                        GUIApplication.this.setOverriddenGraphicsBackendName(value != null ? value.getName() : "");
                        super.setValue(value);
                    }
                };
        }

        return mOverriddenGraphicsBackendLoaderValue;
    }

    /**
     * Deletes the settings file when the name is blank or equals the display's recommended
     * backend, so only other choices are stored. Otherwise it writes the name and, if it differs
     * from the backend in use now, triggers the restart notification.
     */
    private void setOverriddenGraphicsBackendName(String name) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(name != null);

        // An unchanged name skips the file and the notification.
        if (Objects.equals(name, mOverriddenGraphicsBackendLoaderName)) {
            return;
        }

        mOverriddenGraphicsBackendLoaderName = name;

        File file = getGraphicsBackendFile();

        if (name == null
            || name.isBlank()
            || name.equals(getDefaultDisplay().getDisplay().getRecommendedGraphicsBackendLoader().getName())) {
            file.delete();
            return;
        }

        try {
            // Creates the settings directory first, since on a fresh install it may not exist.
            file.getParentFile().mkdirs();
            FileUtilities.writeText(name, file, StandardCharsets.UTF_8, LineEndingStyle.UNIX);
        } catch (IOException ex) {
            GuiToolkitCoreProject.LOG.error("Error setting overridden graphics backend name to " + name, ex);
        }

        // Compares with the backend loaded now; only a difference triggers the notification.
        if (!Objects.equals(name, getDefaultDisplay().getDisplay().getGraphicsBackendLoader().getName())) {
            new ApplicationNeedsToBeRestartedToChangeGraphicsBackendNotification().trigger();
        }
    }

    private File getGraphicsBackendFile() {
        return new File(getUserSettingsDirectory(), "graphics-backend");
    }

    /**
     * Main entry. The order is: shortcut kinds, event queue, pending deletions, then init run
     * through processEvent. The loop then waits for and processes one event at a time until
     * mShouldQuit. Afterwards widgets and displays shut down, leak checks run and the singleton is
     * cleared.
     */
    @Override
    public final void run() throws InterruptedException {
        // The thread that runs the event loop gets the highest priority.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // Shortcut kinds are collected before init, so init and the preferences code can already
        // see them.
        addShortcutKinds(mShortcutKinds);
        mEventQueue = new ApplicationEventQueue();
        // Runs before init, so files queued by the previous run are gone before anything new is
        // loaded.
        deleteFilesOnApplicationStartup();

        {
            RunnableEvent initEvent = new RunnableEvent() {
                @Override
                public void run() {
                    GUIApplication.this.callInit();
                }
            };
            // callInit runs through the normal event path, so end-of-event runnables, layout
            // settling and composite changes apply to init as well.
            processEvent(initEvent);
        }

        // If init called quit(), mIsShuttingDown is already set and the loop is skipped entirely.
        if (!mIsShuttingDown) {
            while (!mShouldQuit) {
                // The waiting monitor measures time spent blocked in getNextEvent, separately from
                // processing time.
                mWaitingMonitor.begin();
                Event event = mEventQueue.getNextEvent();
                mWaitingMonitor.end();
                processEvent(event);
            }
        }

        // Runs on the event thread after the loop, as shutdown asserts.
        shutdown();
        Widget.checkForLeaksAtExit();
        // Cleared so i18n and getInstance stop returning this instance once the loop has ended.
        INSTANCE = null;
    }

    /**
     * Hook run at the start of run(), before init; kinds added here are what getShortcutKinds and
     * activateShortcutMappings see.
     */
    protected void addShortcutKinds(java.util.List<ShortcutKind> kinds) {
        // Optional method to be overridden.
    }

    public java.util.List<ShortcutKind> getShortcutKinds() {
        return Collections.unmodifiableList(mShortcutKinds);
    }

    /**
     * Linear search by id; null when no kind matches.
     */
    public ShortcutKind getShortcutKindWithId(String kindName) {
        for (ShortcutKind shortcutKind : mShortcutKinds) {
            if (shortcutKind.getId().equals(kindName)) {
                return shortcutKind;
            }
        }
        return null;
    }

    /**
     * Overridable location of the list of paths to delete on the next start.
     */
    protected File getFileContainingFilesToDeleteOnApplicationStartup() {
        return new File(getUserSettingsDirectory(), "files-to-delete-on-startup");
    }

    /**
     * Reads the list written by addFileToDeleteOnNextApplicationStart and deletes each path,
     * ignoring any that cannot be deleted, then deletes the list itself in every case. Entries
     * must end with a newline. For the text a, newline, b, newline: a is read from 0 to 1, b from
     * 2 to 3, then indexOf returns -1 and parsing ends.
     */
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
                // A result of -1, no newline left, or of the start offset, an empty line, ends
                // parsing.
                if (lineEndOffset <= lineStartOffset) {
                    break;
                }
                String pathToDelete = filePathsToDelete.substring(lineStartOffset, lineEndOffset);
                lineStartOffset = lineEndOffset + 1;

                // Failures are ignored so one stuck entry does not stop the rest from being
                // deleted.
                try {
                    FileUtilities.delete(new File(pathToDelete));
                } catch (CouldNotDeleteDirectoryException | CouldNotDeleteFileException ignored) {
                }

                assert GuiToolkitCoreProject.nick(pathToDelete.length() > 0);
                assert GuiToolkitCoreProject.nick(pathToDelete.indexOf('\n') < 0);
            }
        } catch (IOException ignored) {
        } finally {
            // Removing the list even after a read error keeps a bad list from being processed on
            // every start.
            f.delete();
        }
    }

    /**
     * Records the absolute path, so the same file reached through different relative paths is
     * stored once. New entries are appended to the list file; if it cannot be opened the entry
     * stays only in memory, and if writing fails the whole list file is deleted.
     */
    public void addFileToDeleteOnNextApplicationStart(File file) {
        file = file.getAbsoluteFile();

        // The monitor covers both the set and the file, so concurrent callers do not interleave
        // writes.
        synchronized (mFilesToDeleteOnNextApplicationStart) {
            if (!mFilesToDeleteOnNextApplicationStart.contains(file)) {
                mFilesToDeleteOnNextApplicationStart.add(file);
                File f = getFileContainingFilesToDeleteOnApplicationStartup();
                f.getParentFile().mkdirs();
                OutputStreamWriter writer;
                try {
                    // Append mode keeps entries written earlier in this run.
                    writer = new OutputStreamWriter(
                        new BufferedOutputStream(new FileOutputStream(f, true), 1024), StandardCharsets.UTF_8);
                } catch (IOException ignored) {
                    return;
                }
                assert GuiToolkitCoreProject.nick(writer != null);
                try {
                    try {
                        writer.write(file.getPath());
                        writer.write('\n');
                    } finally {
                        writer.close();
                    }
                } catch (IOException ignored) {
                    f.delete();
                }
            }
        }
    }

	/**
	 * Removes the path from the set and rewrites the list file from what remains. Since the list
	 * file is deleted at startup, the set holds every entry this run wrote, and the rewrite
	 * reproduces the remaining ones.
	 */
	public void removeFileToDeleteOnNextApplicationStart(File file) {
		file = file.getAbsoluteFile();
		synchronized (mFilesToDeleteOnNextApplicationStart) {
			final boolean wasRemoved = mFilesToDeleteOnNextApplicationStart.remove(file);
			if (wasRemoved) {
				final File f = getFileContainingFilesToDeleteOnApplicationStartup();
				f.getParentFile().mkdirs();
				final OutputStreamWriter writer;
				try {
					// No append flag: the file is truncated and written again in full.
					writer = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(f), 1024),
							StandardCharsets.UTF_8);
				} catch (final IOException e) {
					return;
				}
				assert GuiToolkitCoreProject.nick(writer != null);
				try {
					try {
						for (File fileToDeleteOnStartup : mFilesToDeleteOnNextApplicationStart) {
							writer.write(fileToDeleteOnStartup.getAbsolutePath());
							writer.write('\n');
						}
					} finally {
						writer.close();
					}
				} catch (final IOException e) {
					// A failed write removes the list rather than leave a partial one.
					f.delete();
				}
			}
		}
	}

	/**
	 * Deferred widget work; it runs before the current event finishes, inside
	 * ensureValidStateForEvent.
	 */
	@Override
	public void runAtEndOfCurrentEvent(Runnable runnable) {
		assert GuiToolkitCoreProject.nick(runnable != null);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		mWidgetEndOfEventRunner.runAtEndOfCurrentEvent(runnable);
	}

	/**
	 * Queued on the same widget runner through its very-end entry point; EndOfEventRunner decides
	 * the order relative to runAtEndOfCurrentEvent.
	 */
	@Override
	public void runAtTheVeryEndOfCurrentEvent(Runnable runnable) {
		assert GuiToolkitCoreProject.nick(runnable != null);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		mWidgetEndOfEventRunner.runAtTheVeryEndOfCurrentEvent(runnable);
	}

	/**
	 * Only valid during an event. The runnable runs once layout is valid: at the next
	 * ensureValidLayout that finds nothing to lay out, or right after a layout pass completes.
	 */
	public void runAfterLayoutValidated(Runnable runnable) {
		assert GuiToolkitCoreProject.nick(runnable != null);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(getCurrentEvent() != null);
		mRunnablesToRunAfterLayoutValidated.add(runnable);
	}

	/**
	 * Wraps one event: opens the document event context, begins a composite change on every object
	 * manager, pushes the event and processes it. With crash catching on, any throwable goes to
	 * handleEventThreadCrash, which by default exits the process. Calls may nest; the outermost
	 * one must start with valid layout and an empty timestamp stack.
	 */
	public void processEvent(final Event event) {
		assert GuiToolkitCoreProject.nick(event != null);
		assert GuiToolkitCoreProject.nick(!event.isBeingProcessed());
		assert GuiToolkitCoreProject.nick(!isPainting());
		assert GuiToolkitCoreProject.nick(mCurrentEventStack.isEmpty() ? isLayoutValid() : true);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert ModelElement.checkNotIsIgnoringCheckForObjectManagerThread();
		RamonaDebugUtilities.checkValidEventState();

		// Opened here and closed at the end of tryProcessEvent, so document events raised during
		// this event belong to it.
		EventProcessorContext.beginProcessingEvent(mDocumentEventProcessor);

		// Every manager enters a composite change for the whole event; tryProcessEvent ends them
		// after the event has settled.
		for (final GUIObjectManager om : mObjectManagers) {
			om.beginCompositeChange();
		}

		mProcessEventPerformanceMonitor.begin();

		assert GuiToolkitCoreProject.nick(mCurrentEventStack.isEmpty() ? mCurrentEventSystemNanoTimeStack.isEmpty() : true);
		mCurrentEventStack.push(event);

		event.beginProcessing();

		// Without crash catching, exceptions propagate to whoever called processEvent.
		if (CrashStrategy.shouldCatchCrashes()) {
			try {
				tryProcessEvent(event);
			} catch (final Throwable e) {
				handleEventThreadCrash(e);
			}
		} else {
			tryProcessEvent(event);
		}

		mProcessEventPerformanceMonitor.end();

		// The outermost event must leave no manager inside a composite change.
		assert GuiToolkitCoreProject.nick(mCurrentEventStack.isEmpty() ? noObjectManagersArePerformingACompositeEvent() : true);
		assert GuiToolkitCoreProject.nick(mCurrentEventStack.isEmpty() ? mCurrentEventSystemNanoTimeStack.isEmpty() : true);
	}

	/**
	 * Settles pending work, records the event time if there is one, dispatches, settles again,
	 * then closes the event: ends processing, ends composite changes, lays out once more, closes
	 * the document context and pops both stacks.
	 */
	private void tryProcessEvent(Event event) {
		// Work left pending before dispatch is settled first, so the assertions below hold.
		if (!mCurrentEventStack.isEmpty()) {
			ensureValidStateForEvent();
		}

		final boolean isEventWithTime = event instanceof EventWithTime;
		if (isEventWithTime) {
			beginProcessingEventWithSystemNanoTime(((EventWithTime) event).getSystemNanoTime());
		}

		assert GuiToolkitCoreProject.nick(isLayoutValid());
		assert GuiToolkitCoreProject.nick(!mWidgetEndOfEventRunner.hasRunnablesToRun());
		assert GuiToolkitCoreProject.nick(!mExpressionValueUpdater.hasExpressionValuesToUpdate());

		doProcessEvent(event);

		// Dispatch may queue expression updates, runnables and layout; they are settled before the
		// event counts as finished.
		ensureValidStateForEvent();

		assert GuiToolkitCoreProject.nick(isLayoutValid());
		assert GuiToolkitCoreProject.nick(!mWidgetEndOfEventRunner.hasRunnablesToRun());
		assert GuiToolkitCoreProject.nick(!mExpressionValueUpdater.hasExpressionValuesToUpdate());
		assert GuiToolkitCoreProject.nick(areWidgetInvariantsValid());

		event.endProcessing();

		for (final GUIObjectManager om : mObjectManagers) {
			om.endCompositeChange();
		}

		// Ending the composite changes can invalidate layout again, so layout is checked after
		// them.
		ensureValidLayout();

		EventProcessorContext.endProcessingEvent(mDocumentEventProcessor);

		assert GuiToolkitCoreProject.nick(mCurrentEventStack.peek() == event);
		if (isEventWithTime) {
			endProcessingEventWithSystemNanoTime();
		}
		// Popped last, after the timestamp, so getCurrentEvent stays valid through all of the
		// cleanup.
		mCurrentEventStack.pop();
	}

	/**
	 * Dispatches by event type: runnables run directly, paint events go to paint and display
	 * events to their ApplicationDisplay. Any other type throws IllegalStateException; subclasses
	 * that add event types override this.
	 */
	protected void doProcessEvent(final Event event) {
		if (event instanceof RunnableEvent) {
			((RunnableEvent) event).run();
		} else if (event instanceof PaintEvent) {
			final PaintEvent paintEvent = (PaintEvent) event;
			assert GuiToolkitCoreProject.nick(paintEvent.getProcssingState() == PaintEvent.ProcssingState.PROCESSING);
			paint(paintEvent);
		} else if (event instanceof DisplayEvent) {
			processDisplayEvent((DisplayEvent) event);
		} else {
			throw new IllegalStateException("Unknown event type: " + event.getClass());
		}
	}

	/**
	 * Runs queued work in order while layout stays valid. If a runnable invalidates layout, the
	 * loop stops and the rest waits for the next completed pass in ensureValidLayout.
	 */
	private void runRunnablesToRunAfterLayoutValidated() {
		assert GuiToolkitCoreProject.nick(isLayoutValid());
		while (!mRunnablesToRunAfterLayoutValidated.isEmpty() && isLayoutValid()) {
			final Runnable runnable = mRunnablesToRunAfterLayoutValidated.remove(0);
			assert GuiToolkitCoreProject.nick(runnable != null);
			assert GuiToolkitCoreProject.nick(isLayoutValid());
			runnable.run();
		}
	}

	/**
	 * Repeats expression updates, end-of-event runnables and layout, because each can create work
	 * for the others, until none has anything pending. The assertion expects this to settle within
	 * three rounds. The flag stops a nested call from a runnable from starting a second loop.
	 */
	public void ensureValidStateForEvent() {
		assert GuiToolkitCoreProject.nick(!mIsEnsuringValidStateForEvent);

		if (!mIsEnsuringValidStateForEvent) {
			mIsEnsuringValidStateForEvent = true;

			// Repeat until expressions, end-of-event runnables and layout have all settled
			int count = 0;
			do {
				updateExpressions();
				runRunnablesAtEndOfCurrentEvent();
				ensureValidLayout();
				++count;
				assert GuiToolkitCoreProject.nick(count <= 3);
			} while (mExpressionValueUpdater.hasExpressionValuesToUpdate() || mWidgetEndOfEventRunner.hasRunnablesToRun()
					|| !isLayoutValid());

			mIsEnsuringValidStateForEvent = false;
		}
		assert GuiToolkitCoreProject.nick(isLayoutValid());
		assert GuiToolkitCoreProject.nick(!mWidgetEndOfEventRunner.hasRunnablesToRun());
		assert GuiToolkitCoreProject.nick(!mExpressionValueUpdater.hasExpressionValuesToUpdate());
	}

	/**
	 * Package-private access to the document processor's runner.
	 */
	EndOfEventRunner getDocumentEndOfEventRunner() {
		return mDocumentEventProcessor.getEndOfEventRunner();
	}

	/**
	 * Drains both runners, the document runner first, until neither has work, because a runnable
	 * may queue more. Creating undo steps is disallowed around each round.
	 */
	private void runRunnablesAtEndOfCurrentEvent() {
		assert GuiToolkitCoreProject.nick(!mIsRunningRunnablesAtEndOfCurrentEvent);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		mIsRunningRunnablesAtEndOfCurrentEvent = true;
		while (hasRunnablesToRunAtEndOfEvent()) {
			RamonaDebugUtilities.beginDisallowCreateUndoSteps();
			mDocumentEventProcessor.getEndOfEventRunner().runRunnablesAtEndOfCurrentEvent();
			mWidgetEndOfEventRunner.runRunnablesAtEndOfCurrentEvent();
			RamonaDebugUtilities.endDisallowCreateUndoSteps();
		}
		mIsRunningRunnablesAtEndOfCurrentEvent = false;
	}

	private boolean hasRunnablesToRunAtEndOfEvent() {
		return mWidgetEndOfEventRunner.hasRunnablesToRun()
				|| mDocumentEventProcessor.getEndOfEventRunner().hasRunnablesToRun();
	}

	/**
	 * Assertion helper: asserts for each manager and always returns true.
	 */
	private boolean noObjectManagersArePerformingACompositeEvent() {
		for (final GUIObjectManager objectManager : mObjectManagers) {
			assert GuiToolkitCoreProject.nick(!objectManager.isPerformingCompositeChange());
		}
		return true;
	}

	/**
	 * Empty hook for subclasses.
	 */
	public void openFiles(List<File> files) {
	}

	/**
	 * Applies pending changes to observable expression values; overridable.
	 */
	protected void updateExpressions() {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		mExpressionValueUpdater.updateExpressionValues();
	}


	/**
	 * Throttled check used inside assertions. It returns true without checking when disabled,
	 * bypassed, or when less than the interval has passed: with the 200 ms default and a last pass
	 * at 10,000 ms, the next check runs at 10,200 ms or later. The time is updated only after a
	 * pass, so after a failure the next call checks again.
	 */
	private boolean areWidgetInvariantsValid() {
		if (mIsWidgetInvariantCheckingEnabled.getBoolValue() && !mBypassAssertions.getBoolValue()) {
			final long currentTime = System.currentTimeMillis();
			if (currentTime >= mLastWidgetInvariantCheckTime + getWidgetInvariantCheckInterval()) {
				try {
					checkWidgetInvariants();
				} catch (final InvariantFailedException e) {
					assert GuiToolkitCoreProject.nick(false);
					return false;
				}
				mLastWidgetInvariantCheckTime = System.currentTimeMillis();
			}
		}
		return true;
	}


	public BooleanValue getIsWidgetInvariantCheckingEnabledValue() {
		return mIsWidgetInvariantCheckingEnabled;
	}

	public BooleanValue getIsFixedGridEditingEnabledValue() {
		return mIsFixedGridEditingEnabledValue;
	}

	/**
	 * Milliseconds between widget invariant checks.
	 */
	protected int getWidgetInvariantCheckInterval() {
		return 200;
	}

	public BooleanValue getIsDocumentInvariantCheckingEnabledValue() {
		return mIsDocumentInvariantCheckingEnabled;
	}

	public long getDocumentInvariantCheckInterval() {
		return 20000;
	}


	public void userAddededShortcut(final ShortcutMapping shortcutMapping, final Shortcut currentShortcut) {
	}

	/**
	 * Checks the paint hooks, each display, then every widget tree; the first
	 * InvariantFailedException ends the walk.
	 */
	protected void checkWidgetInvariants() throws InvariantFailedException {
		mAboutToPaintHookHandler.checkInvariants();
		for (ApplicationDisplay display : getDisplays()) {
			display.checkInvariant();
		}
		for (TopLevelWidget topLevelWiget : mTopLevelWidgets) {
			checkWidgetInvariants(topLevelWiget);
		}
	}

	/**
	 * Post-order walk: children are checked before their parent.
	 */
	private static void checkWidgetInvariants(Widget widget) throws InvariantFailedException {
		assert GuiToolkitCoreProject.nick(widget != null);
		for (Widget child : widget.getChildWidgets()) {
			checkWidgetInvariants(child);
		}
		widget.checkInvariant();
	}

	/**
	 * Routes a display event to the wrapper of its display; an event for an unknown display is
	 * asserted against and dropped.
	 */
	protected void processDisplayEvent(final DisplayEvent displayEvent) {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		final ApplicationDisplay applicationDisplay = mApplicationDisplayMap.get(displayEvent.getDisplay());
		assert GuiToolkitCoreProject.nick(applicationDisplay != null);
		if (applicationDisplay != null) {
			applicationDisplay.dispatchEvent(displayEvent);
		}
	}

	/**
	 * Localized name of the value's definition when one exists and is not empty; otherwise the raw
	 * name with underscores as spaces, so FIXED_SIZE becomes FIXED SIZE.
	 */
	public String getDisplayedEnumValueName(EnumValue enumValue) {
		final EnumValueDefinition enumValueDefinition = enumValue.getEnumValueDefinition();
		assert GuiToolkitCoreProject.nick(enumValueDefinition != null);

		if (enumValueDefinition != null) {
			final String name = ObjectLocalizer.DEFAULT.getLocalizedName(enumValueDefinition);
			assert GuiToolkitCoreProject.nick(name != null);
			if (name != null && !name.isEmpty()) {
				return name;
			}
		}

		return enumValue.getName().replace("_", " ");
	}

	/**
	 * Same lookup and fallback as getDisplayedEnumValueName.
	 */
	public String getDisplayedEnumValueShortName(EnumValue enumValue) {
		final EnumValueDefinition enumValueDefinition = enumValue.getEnumValueDefinition();
		assert GuiToolkitCoreProject.nick(enumValueDefinition != null);

		if (enumValueDefinition != null) {
			final String name = ObjectLocalizer.DEFAULT.getLocalizedName(enumValueDefinition);
			assert GuiToolkitCoreProject.nick(name != null);
			if (name != null && !name.isEmpty()) {
				return name;
			}
		}

		return enumValue.getName().replace("_", " ");
	}

	/**
	 * Localized description, or the empty text when the definition or its description is null.
	 */
	public String getDisplayedEnumValueDescription(final EnumValue enumValue) {
		final EnumValueDefinition enumValueDefinition = enumValue.getEnumValueDefinition();
		assert GuiToolkitCoreProject.nick(enumValueDefinition != null);

		if (enumValueDefinition != null) {
			final String description = ObjectLocalizer.DEFAULT.getLocalizedDescription(enumValueDefinition);
			assert GuiToolkitCoreProject.nick(description != null);
			if (description != null) {
				return description;
			}
		}

		return "";
	}

	/**
	 * Chooses a label in this order: a non-empty localized name gives a LocalizedStringValue that
	 * reads the name again each time, null gives None, a StringValue is returned itself, a String
	 * is wrapped as a constant, and anything else goes to the type-based provider and then to
	 * toString().
	 */
	public StringValue getDefaultLabel(final Object dataModel) {
		final String localizedName = ObjectLocalizer.DEFAULT.getLocalizedName(dataModel, false);
		if (!localizedName.isEmpty()) {
			return new LocalizedStringValue(() -> ObjectLocalizer.DEFAULT.getLocalizedName(dataModel));
		} else if (dataModel == null) {
			return new ConstantStringValue("None");
		} else if (dataModel instanceof StringValue) {
			return (StringValue) dataModel;
		} else if (dataModel instanceof String) {
			return new ConstantStringValue((String) dataModel);
		} else {
			final StringValue label = mDefaultTypeBasedLabelProvider.getLabel(dataModel);
			if (label == null) {
				return new ConstantStringValue(dataModel.toString());
			}
			return label;
		}
	}

	public LabelProvider<Object> getDefaultLabelProvider() {
		return mDefaultLabelProvider;
	}

	public ConfigurableLabelProvider getDefaultConfigurableLabelProvider() {
		return mDefaultTypeBasedLabelProvider;
	}

	/**
	 * Configured factory first; otherwise a text label bound to getDefaultLabel.
	 */
	public Widget createDefaultViewWidget(final Object dataModel) {
		Widget widget = mConfigurableViewWidgetFactory.createWidget(dataModel);
		if (widget == null) {
			final StringValue label = getDefaultLabel(dataModel);
			widget = TextLabelWidget.create(label);
		}
		return widget;
	}

  /**
   * Configured factory first. Otherwise only Value objects get a built-in editor, and the result
   * can still be null. List values get a horizontal box that builds an editor per element with
   * this same method, observable values get an editor by type, and a non-observable value is
   * unwrapped and its current content tried instead.
   */
  public Widget createDefaultEditorWidget(Object dataModel) {
    Widget widget = mConfigurableEditorWidgetFactory.createWidget(dataModel);

    if (widget == null) {
      if (dataModel instanceof Value<?>) {
        Value<?> value = (Value<?>) dataModel;

        String editorType = "";

        // An attribute can ask for a specific editor through its editor_type metadata; only
        // text_editor is checked below.
        if (dataModel instanceof Attribute) {
          Attribute attribute = (Attribute) dataModel;

          String metadataType = attribute.getDefinition().getStringMetadata("editor_type");

          if (metadataType != null) {
            editorType = metadataType;
          }
        }

        // Lists are tested before observability, so a list gets the box whatever else it is.
        if (dataModel instanceof ListValue) {
          DynamicBoxWidget box = DynamicBoxWidget.createHorizontal();
          box.setWidgetFactory(getDefaultEditorWidgetFactory());
          box.setDataModel((ListValue) dataModel);

          widget = box;

        } else if (value.isObservable()) {
          if (dataModel instanceof StringAttribute && editorType.equals("text_editor")) {
            TextEditorWidget textEditorWidget = TextEditorWidget.create();
            textEditorWidget.automateProperty(textEditorWidget.getTextAttribute(),
                (StringAttribute) dataModel);
            widget = textEditorWidget;
          } else if (dataModel instanceof StringValue) {
            TextFieldWidget textField = TextFieldWidget.create();
            textField.automateProperty(textField.getTextAttribute(), (StringValue) dataModel);

            widget = textField;
          } else if (dataModel instanceof BooleanValue) {
            CheckboxWidget checkbox = CheckboxWidget.create();
            checkbox.automateProperty(checkbox.getIsSelectedAttribute(), (BooleanValue) dataModel);

            widget = checkbox;
          } else if (dataModel instanceof RealValue) {
            RealValue realValue = (RealValue) dataModel;

            Number minValue = realValue.getMinValue();
            Number maxValue = realValue.getMaxValue();

            // Both bounds known: a single number field limited to them.
            if (minValue != null && maxValue != null) {
              NumberFieldWidget numberField = NumberFieldWidget.create();
              numberField.automateProperty(numberField.getValueAttribute(), realValue);
              numberField.setMinValue(((RealValue) dataModel).getMinValue().doubleValue());
              numberField.setMaxValue(((RealValue) dataModel).getMaxValue().doubleValue());
              numberField.setStyle(getWidgetTheme().getNumberFieldStyles().getDisplayStyle());

              widget = numberField;
            } else {
              MultiNumberFieldWidget numberField = MultiNumberFieldWidget.create();
              numberField.automateProperty(numberField.getValueAttribute(), realValue);
              // No bounds are known, so a wide fixed range is used
              numberField.setMinValue(-1e6);
              numberField.setMaxValue(1e6);
              numberField.setStyle(getWidgetTheme().getNumberFieldStyles().getDisplayStyle());

              widget = numberField;
            }
          } else if (dataModel instanceof NumericValue) {
            // Integer values get an integer text provider; bounds are applied only when both are
            // known.
            NumberFieldWidget numberField = NumberFieldWidget.create();
            numberField.automateProperty(numberField.getValueAttribute(), (NumericValue) dataModel);
            numberField.setStyle(getWidgetTheme().getNumberFieldStyles().getDisplayStyle());

            if (dataModel instanceof IntegerValue) {
              numberField.setValueTextProvider(IntegerValueTextProvider.getInstance());
            }

            Number minValue = ((NumericValue) dataModel).getMinValue();
            Number maxValue = ((NumericValue) dataModel).getMaxValue();

            if (minValue != null && maxValue != null) {
              numberField.setMinValue(((NumericValue) dataModel).getMinValue().doubleValue());
              numberField.setMaxValue(((NumericValue) dataModel).getMaxValue().doubleValue());
            }

            widget = numberField;
          } else if (dataModel instanceof ColorValue) {
            ColorFieldWidget colorField = ColorFieldWidget.create();
            colorField.automateProperty(colorField.getColorAttribute(), (ColorValue) dataModel);

            widget = colorField;
          } else if (dataModel instanceof EnumAttribute<?>) {
            PopupChooserWidget chooser = PopupChooserWidget.create((EnumAttribute<?>) dataModel);
            widget = chooser;
          } else if (!(dataModel instanceof OneToOneRelationship)) {
            if (value instanceof ByteArrayAttribute) {
              ByteArrayAttribute byteArrayAttribute = (ByteArrayAttribute) value;

              String hexString = StringUtilities.getHexString(byteArrayAttribute.getValue());

              TruncatingTextLabelWidget textLabelWidget = TruncatingTextLabelWidget
                  .createLight(hexString);
              textLabelWidget.setTextTruncationMode(TextTruncationMode.MIDDLE);
              widget = textLabelWidget;
            } else if (value instanceof UUIDAttribute) {
              UUIDAttribute uuidAttribute = (UUIDAttribute) value;

              UUID uuid = uuidAttribute.getValue();

              TruncatingTextLabelWidget textLabelWidget = TruncatingTextLabelWidget
                  .createLight(uuid != null ? uuid.toString() : "null");
              textLabelWidget.setTextTruncationMode(TextTruncationMode.MIDDLE);
              widget = textLabelWidget;
            } else if (!value.isSettable()) {
              TruncatingTextLabelWidget textLabelWidget = TruncatingTextLabelWidget
                  .createLight(value.toString());
              textLabelWidget.setTextTruncationMode(TextTruncationMode.MIDDLE);
              widget = textLabelWidget;
            }
          }
        } else {
          // Non-observable values are edited through their current content: a constant wrapper
          // around a String is retried with that String, which is not a Value, so only the
          // configured factory can supply a widget.
          widget = createDefaultEditorWidget(value.getValue());
        }
      }
    }

    return widget;
  }

  public ConfigurableWidgetFactory getDefaultConfigurableViewWidgetFactory() {
    return mConfigurableViewWidgetFactory;
  }

  public ConfigurableWidgetFactory getDefaultConfigurableEditorWidgetFactory() {
    return mConfigurableEditorWidgetFactory;
  }

  public WidgetFactory<Object> getDefaultEditorWidgetFactory() {
    return mDefaultEditorWidgetFactory;
  }

  /**
   * Each crash source adds its own subsystem label and passes to handleCrash.
   */
  protected final void handleEventThreadCrash(Throwable t) {
    handleCrash(t, "GUI Event Thread");
  }

  @Override
  public final void handleBackgroundTaskCrash(BackgroundTask task, Throwable t) {
    handleCrash(t, "Background task - " + task.getName());
  }

  protected final void handleClipboardAnalyzerCrash(Throwable t) {
    handleCrash(t, "Clipboard analyzer");
  }

  @Override
  public final void handleCrashOnNativeEventThread(Throwable t) {
    handleCrash(t, "Native event thread");
  }

  @Override
  public void handleCrashOnPaintThread(Throwable t) {
    handleCrash(t, "Paint thread");
  }

  protected void handleUncaughtException(Thread t, Throwable e) {
    handleCrash(e, "Uncaught Exception");
  }

  /**
   * Default: log with the subsystem name and exit with status 1. Overridable; the event loop and
   * the background handlers depend on what it does.
   */
  public void handleCrash(Throwable e, String subSystem) {
    GuiToolkitCoreProject.LOG.error("Crash in sub-system " + subSystem, e);

    System.exit(1);
  }

  public boolean isPerformingLayout() {
    return mIsPerformingLayout;
  }

  /**
   * Only meaningful while a pass runs.
   */
  public long getLayoutPhaseId() {
    assert (GuiToolkitCoreProject.nick(isPerformingLayout()));

    return mLayoutPhaseId;
  }

  /**
   * Lays out queued layout roots until none stays invalid. A call made during a pass returns at
   * once, so widgets invalidated during layout are picked up by the running pass. With nothing
   * queued it only runs after-layout runnables, which may queue widgets, hence the second
   * emptiness check. Top-level widgets are told when a pass starts and when it finishes.
   */
  public void ensureValidLayout() {
    assert (GuiToolkitCoreProject.nick(isEventDispatchThread()));

    if (mIsPerformingLayout) {
      return;
    }

    if (mWidgetsToLayout.isEmpty()) {
      runRunnablesToRunAfterLayoutValidated();
    }

    if (mWidgetsToLayout.isEmpty()) {
      return;
    }

    mLayoutPerformanceMonitor.begin();

    mIsPerformingLayout = true;

    ++mLayoutPhaseId;

    for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
      topLevelWidget.startedLayoutPhase();
    }

    // Safety cap on sweeps over the queue: after 1000 sweeps without settling, the error is logged
    // and the queue cleared, leaving those widgets not laid out instead of looping forever.
    int maxIterationCount = 1000;
    int iterationCount = 0;

    while (!mWidgetsToLayout.isEmpty()) {
      while (!mWidgetsToLayout.isEmpty()) {
        if (iterationCount == maxIterationCount) {
          GuiToolkitCoreProject.LOG.error("Maximum layout iteration count reached - aborting layout process");

          assert (GuiToolkitCoreProject.nick(false));

          mWidgetsToLayout.clear();

          break;
        }

        // One sweep. Widgets that became valid and widgets no longer on a display are removed in
        // place, so the index moves on only for a widget that stays. For A and B where only A
        // settles, A is removed at 0, B shifts to 0 and stays, and the next sweep tries B again.
        for (int i = 0; i < mWidgetsToLayout.size(); ) {
          Widget widget = mWidgetsToLayout.get(i);

          assert (GuiToolkitCoreProject.nick(!widget.isLayoutValid()));

          if (widget.isAttachedToADisplay()) {
            widget.layout();

            if (widget.isLayoutValid()) {
              assert (GuiToolkitCoreProject.nick(mWidgetsToLayout.get(i) == widget));

              mWidgetsToLayout.remove(i);
            } else {
              ++i;
            }
          } else {
            mWidgetsToLayout.remove(i);
          }
        }

        ++iterationCount;
      }

      assert (GuiToolkitCoreProject.nick(isLayoutValid()));

      // These runnables may invalidate layout again; the outer loop then runs another round.
      runRunnablesToRunAfterLayoutValidated();
    }

    // Cleared before finishedLayoutPhase, so those callbacks see no pass running.
    mIsPerformingLayout = false;

    mLayoutPerformanceMonitor.end();

    for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
      topLevelWidget.finishedLayoutPhase();
    }
  }

  /**
   * Valid means no layout root is queued.
   */
  public boolean isLayoutValid() {
    assert (GuiToolkitCoreProject.nick(isEventDispatchThread()));

    return mWidgetsToLayout.isEmpty();
  }

  /**
   * Reuses an open display with the same URL; otherwise opens a new one through the windowing
   * system, which may throw.
   */
  public ApplicationDisplay openDisplay(String url) throws CouldNotOpenDisplayException {
    for (ApplicationDisplay display : getDisplays()) {
      String displayURL = display.getDisplay().getURL();

      if (displayURL.equals(url)) {
        return display;
      }
    }

    Display display = WindowingSystem
        .openDisplayWithURL(url, getId(), getName(), getEventQueue(), this);

    return openDisplay(display);
  }

  /**
   * Sets up a new display: refreshes its connected monitors, takes the background-painting setting
   * from its graphics system, registers it in the map and the list, and installs its cursors,
   * including the drag-and-drop ones. The display must share this application's event queue.
   */
  protected ApplicationDisplay openDisplay(Display display) {
    assert (GuiToolkitCoreProject.nick(display != null));
    assert (GuiToolkitCoreProject.nick(display.getEventQueue() == getEventQueue()));

    ApplicationDisplay applicationDisplay = createApplicationDisplay(display);

    MonitorPreferences monitorPreferences = getMonitorPreferences(applicationDisplay);

    assert (GuiToolkitCoreProject.nick(monitorPreferences != null));

    if (monitorPreferences != null) {
      monitorPreferences.updateConnectedMonitors(display);
    }

    // Each newly opened display overwrites the setting, and the override repaints all top-level
    // widgets.
    mShouldOptimizeBackgroundPaintingValue.setBoolValue(display.getGraphicsSystem()
        .shouldOptimizeBackgroundPainting());

    mApplicationDisplayMap.put(display, applicationDisplay);
    mDisplays.add(applicationDisplay);

    registerCustomMouseCursorStyles(display);

    display.setDragAndDropCursors(DROP_NOT_ALLOWED_CURSOR, COPY_CURSOR, MOVE_CURSOR,
                                  MOVE_CURSOR);

    return applicationDisplay;
  }

  protected ApplicationDisplay createApplicationDisplay(Display display) {
    return new ApplicationDisplay(this, display);
  }

  /**
   * Refreshes monitor data for the display, then notifies only the top-level widgets shown on it.
   */
  protected void screenConfigurationsChanged(ApplicationDisplay display,
                                             boolean haveScreensOnlyBeenMoved) {
    assert (GuiToolkitCoreProject.nick(display != null));
    assert (GuiToolkitCoreProject.nick(isEventDispatchThread()));

    updateConnectedMonitors(display);

    for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
      if (topLevelWidget.getDisplay() == display) {
        topLevelWidget.screenConfigurationsChanged();
      }
    }
  }

  protected void updateConnectedMonitors(ApplicationDisplay display) {
    display.getMonitorPreferences().updateConnectedMonitors(display.getDisplay());
  }

  /**
   * Subclasses supply the monitor preferences that openDisplay and updateConnectedMonitors use.
   */
  public abstract MonitorPreferences getMonitorPreferences(ApplicationDisplay display);

  /**
   * Registers every cursor style with the display, then names which of them it uses for window
   * management: the plain pointer and the eight edge and corner resize cursors.
   */
  protected void registerCustomMouseCursorStyles(Display display) {
    registerCustomMouseCursorStyle(display, POINTER_CURSOR);
    registerCustomMouseCursorStyle(display, PEN_POINTER_CURSOR);
    registerCustomMouseCursorStyle(display, FOLLOW_LINK_CURSOR);
    registerCustomMouseCursorStyle(display, COPY_CURSOR);
    registerCustomMouseCursorStyle(display, MOVE_CURSOR);
    registerCustomMouseCursorStyle(display, DRAGGABLE_CURSOR);
    registerCustomMouseCursorStyle(display, CROSSHAIR_CURSOR);
    registerCustomMouseCursorStyle(display, TEXT_CURSOR);
    registerCustomMouseCursorStyle(display, DROP_NOT_ALLOWED_CURSOR);
    registerCustomMouseCursorStyle(display, HAND_CURSOR);
    registerCustomMouseCursorStyle(display, TOUCH_CURSOR);
    registerCustomMouseCursorStyle(display, MAGNIFY_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_HORIZONTAL_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_VERTICAL_CURSOR);
    registerCustomMouseCursorStyle(display, SPLITTER_HORIZONTAL_CURSOR);
    registerCustomMouseCursorStyle(display, SPLITTER_VERTICAL_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_LEFT_EDGE_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_TOP_EDGE_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_BOTTOM_EDGE_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_RIGHT_EDGE_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_TOP_LEFT_CORNER_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_BOTTOM_RIGHT_CORNER_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_BOTTOM_LEFT_CORNER_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_TOP_RIGHT_CORNER_CURSOR);
    registerCustomMouseCursorStyle(display, POINTER_ADD_CURSOR);
    registerCustomMouseCursorStyle(display, POINTER_SUBTRACT_CURSOR);
    registerCustomMouseCursorStyle(display, ADJUST_VALUE_VERTICAL_CURSOR);
    registerCustomMouseCursorStyle(display, ADJUST_VALUE_HORIZONTAL_CURSOR);

    display.setCustomWindowManagementCursors(POINTER_CURSOR,
                                             RESIZE_TOP_LEFT_CORNER_CURSOR,
                                             RESIZE_TOP_EDGE_CURSOR,
                                             RESIZE_TOP_RIGHT_CORNER_CURSOR,
                                             RESIZE_RIGHT_EDGE_CURSOR,
                                             RESIZE_BOTTOM_RIGHT_CORNER_CURSOR,
                                             RESIZE_BOTTOM_EDGE_CURSOR,
                                             RESIZE_BOTTOM_LEFT_CORNER_CURSOR,
                                             RESIZE_LEFT_EDGE_CURSOR);
  }

  protected void registerCustomMouseCursorStyle(Display display,
                                                CustomMouseCursorStyle mouseCursorStyle) {
    display.registerMouseCursorStyle(mouseCursorStyle,
                                     getCustomMouseCursorImageFile(mouseCursorStyle));
  }

	/**
	 * Picks the image format by platform: .tiff on Mac, .cur on Windows, .png elsewhere, so
	 * pointer becomes pointer.png on Linux. The file must exist in the cursors file system.
	 */
	protected VFSFile getCustomMouseCursorImageFile(final CustomMouseCursorStyle mouseCursorStyle)
	{
		final String extension = MiscUtilities.isMac() ? ".tiff" : MiscUtilities.isWindows() ? ".cur" : ".png";
		final VFSFile file = new VFSFile(getCursorsFileSystem(), mouseCursorStyle.getName() + extension);
		assert GuiToolkitCoreProject.nick(file.isFile());
		return file;
	}

	/**
	 * With the BREAK_AND_IGNORE environment variable set, that built-in handler is used. Otherwise
	 * failures are logged and the user is asked through a message dialog; choosing to ignore all
	 * assertions sets mBypassAssertions, directly on the event thread or posted to it from other
	 * threads.
	 */
	protected AssertionFailedHandler createDefaultAssertionFailedHandler() {
		if (System.getenv("BREAK_AND_IGNORE") != null) {
			return AssertionFailedHandler.BREAK_AND_IGNORE;
		}
		return new LoggingAssertionFailedHandler(new AskUserAssertionFailedHandler(
				new MessageDialogProcessUserInputProvider(1000, 600)) {

			@Override
			protected boolean shouldIgnoreAllAssertions() {
				return mBypassAssertions.getBoolValue();
			}

			@Override
			protected void setShouldIgnoreAllAssertions(final boolean value) {
				if (isEventDispatchThread()) {
					mBypassAssertions.setBoolValue(value);
				}
				else {
					asyncExec(() -> mBypassAssertions.setBoolValue(value));
				}
			}
		});
	}

	/**
	 * Runs as the first event. The per-type file systems are created after the resources file
	 * system because createResourceTypeFileSystem reads it, and localization may too. Action types
	 * are frozen once addActionTypes returns, and the subclass init() runs last, when all of this
	 * is in place.
	 */
	private void callInit()
	{
		AssertionFailedHandler.pushDefault( createDefaultAssertionFailedHandler() );
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(mDisplays.isEmpty());
		assert GuiToolkitCoreProject.nick(mResourcesFileSystem == null);
		mIsCallingInit = true;
		// Assertion checks consult the bypass flag from here on.
		AssertionChecker.setBypassAllAssertionsSupplier(() -> mBypassAssertions.getBoolValue());
		// Notification events raised on the event thread are merged at the end of the current
		// event; those from other threads are posted to it.
		NotificationEvent.setHandler(event -> {
			if (isEventDispatchThread()) {
				runAtEndOfCurrentEvent(() -> processNotificationEvent(event));
			}
			else {
				asyncExec(() -> processNotificationEvent(event));
			}
		});
		// Crashes in clipboard analysis are reported under their own subsystem label.
		ClipboardAnalyzer.setCrashHandler( t -> handleClipboardAnalyzerCrash( t ) );
		final HTTPFileSystemURIResolver httpResolver = HTTPFileSystemURIResolver.getDefault();
		httpResolver.setUserAgent(getHttpUserAgentName());
		URIResolverRegistry.getDefault().registerResolver(httpResolver);
		mResourcesFileSystem = createResourcesFileSystem();
		mFontsFileSystem = createFontsFileSystem();
		mIconsFileSystem = createIconsFileSystem();
		mImagesFileSystem = createImagesFileSystem();
		mColorPalettesFileSystem = createColorPalettesFileSystem();
		initLocalization();
		mCursorsFileSystem = createCursorsFileSystem();
		mDocumentationFileSystem = createDocumentationFileSystem();
		mWidgetTheme = createWidgetTheme();
		mWidgetTheme.addModelHierarchyListener(mThemeChangedListener);
		addShortcutContexts();
		assert GuiToolkitCoreProject.nick(!mHasAddedActionTypes);
		// From here on the action type registry is frozen; the getters assert that it is complete.
		addActionTypes();
		mHasAddedActionTypes = true;
		init();
		mIsCallingInit = false;
	}

	/**
	 * Creates the localization file system, finds the supported locales, picks the start locale,
	 * matches it to a supported one and stores it, then builds the text provider and the model
	 * localizer, which reads from the model subdirectory.
	 */
	private void initLocalization()
	{
		mLocalizationFileSystem = createLocalizationFileSystem();
		final FileSystem modelLocalizerFileSystem = mLocalizationFileSystem.createSubFileSystem(FilePath.parse("model"));
		mSupportedLocales = findAllSupportedLocales();
		// A null result falls back to English before matching.
		Locale locale = getInitialLocaleToUse();
		if (locale == null) {
			locale = Locale.ENGLISH;
		}
		locale = LocalizationUtilities.getBestLocale(locale, mSupportedLocales);
		GuiToolkitCoreProject.LOG.info("Using locale " + locale);
		// doSetValue rather than setLocale: init neither rewrites the locale file nor notifies
		// listeners.
		mLocaleValue.doSetValue(locale);
		mLocalizationProvider = createLocalizationProvider(locale);
		final ResourceFilesModelLocalizer modelLocalizer = new ResourceFilesModelLocalizer(modelLocalizerFileSystem, locale);
		initResourceFilesModelLocalizer(modelLocalizer);
		// The subclass hook runs before the localizer becomes the default.
		ModelLocalizer.setDefault(modelLocalizer);
	}

	/**
	 * Uses the saved language tag first; an unreadable file or an unknown tag is logged. The
	 * fallback is the JVM default, which still equals the OS locale here because doSetValue has
	 * not yet run.
	 */
	protected Locale getInitialLocaleToUse() {
		final File localeFile = getLocaleFile();
		if (localeFile.isFile()) {
			try {
				final String languageTag = TextDecodingUtilities.readText(localeFile, StandardCharsets.UTF_8, LineEndingStyle.UNIX);
				final Locale locale = LocalizationUtilities.createForLanguageTag(languageTag);
				if (locale != null) {
					return locale;
				}
				GuiToolkitCoreProject.LOG.error("Unknown locale setting " + languageTag);
			}
			catch (final IOException exc) {
				GuiToolkitCoreProject.LOG.error("Error reading locale file", exc);
			}
		}
		return Locale.getDefault();
	}

	/**
	 * Empty hook for configuring the model localizer.
	 */
	protected void initResourceFilesModelLocalizer(final ResourceFilesModelLocalizer localizer) {
	}

	protected File getLocaleFile() {
		return new File(getUserSettingsDirectory(), "locale");
	}

	/**
	 * Spaces are removed from the name and turned into hyphens in the version: Demo App with
	 * version alpha beta gives DemoApp/alpha-beta.
	 */
	protected String getHttpUserAgentName() {
		return getName().replace(" ", "") + "/" + getVersion().replace(' ', '-');
	}

	/**
	 * Runs on the event thread and merges the event into the shared notification list.
	 */
	protected void processNotificationEvent(final NotificationEvent event)
	{
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(event != null);
		event.mergeIntoNotifications(mNotifications);
	}

	protected abstract void init();

	/**
	 * Builds the defaults: mappings from the overridable addDefaultShortcutMappings, then
	 * addMissingMappings(true), then the key lookup for the local OS. An assertion checks that
	 * every mapped action type was registered.
	 */
	public final KeyboardShortcutMappings createDefaultKeyboardShortcutMappings() {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		final KeyboardShortcutMappings defauKeyboardShortcutMappings = KeyboardShortcutMappings.create();
		addDefaultShortcutMappings(defauKeyboardShortcutMappings);
		defauKeyboardShortcutMappings.addMissingMappings(true);
		defauKeyboardShortcutMappings.updateKeyAndModifiersToActionTypeWithContextMap(OSType.getLocal());
		assert GuiToolkitCoreProject.nick(checkAllActionTypesRegisteredForShortcuts(defauKeyboardShortcutMappings));
		return defauKeyboardShortcutMappings;
	}

	/**
	 * Falls back to the defaults on first use, which must then be on the event thread.
	 */
	public KeyboardShortcutMappings getCurrentKeyboardShortcutMappings() {
		if (mCurrentKeyboardShortcutMappings == null) {
			mCurrentKeyboardShortcutMappings = createDefaultKeyboardShortcutMappings();
		}
		return mCurrentKeyboardShortcutMappings;
	}

	public void setCurrentKeyboardShortcutMappings(final KeyboardShortcutMappings mappings) {
		if (mappings != mCurrentKeyboardShortcutMappings) {
			mCurrentKeyboardShortcutMappings = mappings;
		}
	}

	/**
	 * For each shortcut kind, activates the mappings stored for that kind in the given
	 * preferences.
	 */
	protected void activateShortcutMappings(final ShortcutPreferences shortcutPreferences) {
		assert GuiToolkitCoreProject.nick(shortcutPreferences != null);
		for (final ShortcutKind kind : getShortcutKinds()) {
			final ShortcutPreferencesSettings shortcutPreferencesSettings = shortcutPreferences.getShortcutPreferencesSettings(kind);
			kind.activateShortcutMappings(shortcutPreferencesSettings.getShortcutMappings());
		}
	}

	/**
	 * Collects mapped action types missing from mActionTypes and logs their ids; returning false
	 * makes the caller's assertion fail.
	 */
	private boolean checkAllActionTypesRegisteredForShortcuts(final KeyboardShortcutMappings shortcutMappings) {
		final List<ActionType> missingActionTypes = new ArrayList<ActionType>();
		for (final KeyboardShortcutMapping mapping : shortcutMappings.getShortcutMappings()) {
			final ActionType actionType = mapping.getActionType();
			if (!this.mActionTypes.contains(actionType)) {
				missingActionTypes.add(actionType);
			}
		}
		if (!missingActionTypes.isEmpty()) {
			GuiToolkitCoreProject.LOG.error("Action types were not registered in addActionTypes:");
			for (final ActionType actionType : missingActionTypes) {
				GuiToolkitCoreProject.LOG.error(actionType.getId());
			}
			return false;
		}
		return true;
	}

	public List<ActionType> getActionTypes() {
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		return Collections.unmodifiableList(this.mActionTypes);
	}

	public List<ActionCategory> getActionCategories() {
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		return Collections.unmodifiableList(this.mActionCategories);
	}

	/**
	 * Empty list for a category with no types.
	 */
	public List<ActionType> getActionTypesInCategory(final ActionCategory category) {
		assert GuiToolkitCoreProject.nick(category != null);
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		final List<ActionType> actionTypes = this.mActionCategoryToActionTypesMap.get(category);
		if (actionTypes == null) {
			return Collections.emptyList();
		}
		return Collections.unmodifiableList(actionTypes);
	}

	public List<ActionTypeOrActionTypeArray> getActionTypeOrActionTypeArraysInCategory(final ActionCategory category) {
		assert GuiToolkitCoreProject.nick(category != null);
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		final List<ActionTypeOrActionTypeArray> actionTypes = this.mActionCategoryToActionTypeOrActionTypeArrayMap.get(category);
		if (actionTypes == null) {
			return Collections.emptyList();
		}
		return Collections.unmodifiableList(actionTypes);
	}

	/**
	 * Null for an unknown id.
	 */
	public ActionType getActionTypeWithId(final String id) {
		assert GuiToolkitCoreProject.nick(id != null);
		assert GuiToolkitCoreProject.nick(!id.isEmpty());
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		final ActionType actionType = this.mActionIdToActionTypeMap.get(id);
		assert GuiToolkitCoreProject.nick((actionType != null) ? actionType.getId().equals(id) : true);
		return actionType;
	}

	/**
	 * Equals the registration index: the first type added gets 0.
	 */
	public int getActionTypePriority(final ActionType actionType) {
		assert GuiToolkitCoreProject.nick(this.mActionTypes.contains(actionType));
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		return this.mActionTypes.indexOf(actionType);
	}

	/**
	 * The default forbids two distinct types from sharing a shortcut; subclasses can allow pairs.
	 */
	public boolean canHaveSameShortcutForActionTypes(final ActionType actionType, final ActionType actionType2) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		assert GuiToolkitCoreProject.nick(actionType2 != null);
		assert GuiToolkitCoreProject.nick(actionType != actionType2);
		return false;
	}

	protected final void addActionType(final ActionType actionType) {
		addActionType(actionType, true);
	}

	/**
	 * Registers one type in the flat list, the id map and its category's sorted list, adding the
	 * category with the next priority if it is new. For array members the flag is false, so the
	 * array stands in the mixed category list instead of each member.
	 */
	private final void addActionType(final ActionType actionType, final boolean addToCategoryToTypeMap) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		assert GuiToolkitCoreProject.nick(!this.mActionTypes.contains(actionType));
		assert GuiToolkitCoreProject.nick(!this.mHasAddedActionTypes);
		assert GuiToolkitCoreProject.nick(this.mActionIdToActionTypeMap.get(actionType.getId()) == null);
		final ActionCategory category = actionType.getCategory();
		assert GuiToolkitCoreProject.nick(category != null);
		if (!this.mActionCategories.contains(category)) {
			// The first category seen gets priority 0, the next new one 1, and so on.
			category.setPriority(this.mActionCategories.size());
			this.mActionCategories.add(category);
		}
		List<ActionType> actionTypesInCategory = this.mActionCategoryToActionTypesMap.get(category);
		if (actionTypesInCategory == null) {
			actionTypesInCategory = new ArrayList<ActionType>(10);
			this.mActionCategoryToActionTypesMap.put(category, actionTypesInCategory);
		}
		assert GuiToolkitCoreProject.nick(actionTypesInCategory != null);
		// Keep the category's list sorted by name
		int insertIndex = Collections.binarySearch(actionTypesInCategory, actionType, ActionTypeOrActionTypeArray.NAME_COMPARATOR);
		// binarySearch returns minus the insertion point minus one when the name is absent, so -3
		// means insert at index 2. When an equal name is found, the new type goes in at that
		// index.
		if (insertIndex < 0) {
			insertIndex = -insertIndex - 1;
		}
		actionTypesInCategory.add(insertIndex, actionType);
		this.mActionTypes.add(actionType);
		this.mActionIdToActionTypeMap.put(actionType.getId(), actionType);
		if (addToCategoryToTypeMap) {
			insertActionTypeOrActionTypeArrayInCategoryMap(actionType, category);
		}
	}

	/**
	 * Members are registered one by one without their own entries in the mixed list; the array
	 * gets one entry there under its category.
	 */
	protected final void addActionTypeArray(final ActionTypeArray actionTypeArray)
	{
		assert GuiToolkitCoreProject.nick(actionTypeArray != null);
		assert GuiToolkitCoreProject.nick(!this.mHasAddedActionTypes);
		final ActionCategory category = actionTypeArray.getCategory();
		assert GuiToolkitCoreProject.nick(category != null);
		for (int i = 0, size = actionTypeArray.getSize(); i < size; ++i) {
			addActionType( actionTypeArray.getActionTypeAt( i ), false );
		}
		insertActionTypeOrActionTypeArrayInCategoryMap( actionTypeArray, category );
	}

	/**
	 * Same sorted insertion as for single types, on the mixed list.
	 */
	private void insertActionTypeOrActionTypeArrayInCategoryMap(final ActionTypeOrActionTypeArray actionType, final ActionCategory category) {
		List<ActionTypeOrActionTypeArray> actionTypeOrActionTypeArraysInCategory = this.mActionCategoryToActionTypeOrActionTypeArrayMap.get(category);
		if (actionTypeOrActionTypeArraysInCategory == null) {
			actionTypeOrActionTypeArraysInCategory = new ArrayList<ActionTypeOrActionTypeArray>(10);
			this.mActionCategoryToActionTypeOrActionTypeArrayMap.put(category, actionTypeOrActionTypeArraysInCategory);
		}
		assert GuiToolkitCoreProject.nick(actionTypeOrActionTypeArraysInCategory != null);
		int insertIndex = Collections.binarySearch(actionTypeOrActionTypeArraysInCategory, actionType, ActionTypeOrActionTypeArray.NAME_COMPARATOR);
		if (insertIndex < 0) {
			insertIndex = -insertIndex - 1;
		}
		actionTypeOrActionTypeArraysInCategory.add(insertIndex, actionType);
	}

	public List<ShortcutContext> getShortcutContexts() {
		return Collections.unmodifiableList(this.mShortcutContexts);
	}

	/**
	 * Linear search; null when no context has the id.
	 */
	public ShortcutContext getShortcutContextWithId(final String id) {
		for (final ShortcutContext context : this.mShortcutContexts) {
			if (context.getId().equals(id)) {
				return context;
			}
		}
		return null;
	}

	/**
	 * Overridable list of contexts. addShortcutContext adds any parents first and ignores repeats.
	 */
	protected void addShortcutContexts()
	{
		addShortcutContext(OSShortcutContext.LINUX);
		addShortcutContext(OSShortcutContext.MAC_OSX);
		addShortcutContext(OSShortcutContext.WINDOWS);
		addShortcutContext(TabContentWidget.IN_HORIZ_TABS);
		addShortcutContext(TabContentWidget.IN_VERT_TABS);
		addShortcutContext(StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST);
		addShortcutContext(StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
		addShortcutContext(StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION);
		addShortcutContext(MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION);
		addShortcutContext(MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION);
		addShortcutContext(Widget.IN_FIELD);
		addShortcutContext(SearchEntryFieldWidget.IN_SEARCH_FIELD);
		addShortcutContext(MultiLineTextInputWidget.CONTEXT);
		addShortcutContext(SingleLineTextInputWidget.CONTEXT);
		addShortcutContext(TagTextInputWidget.IN_AUTO_COMPLETE_TEXT_ENTRY_WIDGET);
		addShortcutContext(ConsoleTextInputWidget.IN_CONSOLE);
	}
	
	/**
	 * Adds the OS context of the default display, opening that display if needed.
	 */
	protected void listGlobalShortcutContexts(List<ShortcutContext> lAllContexts)
	{
		lAllContexts.add(OSShortcutContext.getForOSType(this.getDefaultDisplay().getDisplay().getOSType()));
	}

	public boolean isInTouchScreenMode()
	{
		return false;
	}

	/**
	 * A context already present is skipped along with its parents. For a new context with parent
	 * P, P is registered first at index n and the context at n + 1, so a parent always gets a
	 * lower priority number than its child.
	 */
	protected void addShortcutContext(ShortcutContext shortcutContext)
	{
		assert GuiToolkitCoreProject.nick(shortcutContext != null);
		if (mShortcutContexts.contains(shortcutContext))
		{
			
			return;
		}
		
		ShortcutContext[] lParentContexts = shortcutContext.getParentContexts();
		if (lParentContexts != null)
		{
			for (ShortcutContext lParentContext : lParentContexts)
			{
				assert GuiToolkitCoreProject.nick(lParentContext != null);
				addShortcutContext(lParentContext);
			}
		}
		
		// Parents are registered first; each context's priority is its position in the list.
		shortcutContext.setPriority(mShortcutContexts.size());
		mShortcutContexts.add(shortcutContext);
	}
	
	/**
	 * Registration order here is the priority order of getActionTypePriority. Each type may appear
	 * once, and every type mapped in addDefaultShortcutMappings must be listed here or the
	 * shortcut check fails.
	 */
	protected void addActionTypes()
	{
		addActionType(StandardFileActionTypes.NEW);
		addActionType(StandardFileActionTypes.OPEN);
		addActionType(StandardFileActionTypes.SAVE);
		addActionType(StandardFileActionTypes.SAVE_AS);
		addActionType(StandardFileActionTypes.CLOSE);
		addActionType(StandardActionTypes.PREFERENCES);
		addActionType(StandardFileActionTypes.QUIT);
		
		addActionType(StandardEditingActionTypes.UNDO);
		addActionType(StandardEditingActionTypes.REDO);
		addActionType(StandardEditingActionTypes.CUT);
		addActionType(StandardEditingActionTypes.CUT_SPECIAL);
		addActionType(StandardEditingActionTypes.COPY);
		addActionType(StandardEditingActionTypes.COPY_SPECIAL);
		addActionType(StandardEditingActionTypes.PASTE);
		addActionType(StandardEditingActionTypes.PASTE_SPECIAL);
		addActionType(StandardEditingActionTypes.DUPLICATE);
		addActionType(StandardEditingActionTypes.DUPLICATE_SPECIAL);
		addActionType(StandardEditingActionTypes.GROUP);
		addActionType(StandardEditingActionTypes.UNGROUP);
		addActionType(StandardNavigationActionTypes.ENTER_GROUP);
		addActionType(StandardNavigationActionTypes.EXIT_GROUP);
		addActionType(StandardEditingActionTypes.TOGGLE_ACTIVE);
		addActionType(StandardEditingActionTypes.ACTIVATE);
		addActionType(StandardEditingActionTypes.DEACTIVATE);
		addActionType(StandardEditingActionTypes.DELETE);
		addActionType(StandardEditingActionTypes.DELETE_SPECIAL);
		addActionType(StandardItemSelectionActionTypes.SELECT_ALL);
		addActionType(StandardItemSelectionActionTypes.UNSELECT_ALL);
		addActionType(StandardHelpActionTypes.SHOW_HELP);
		addActionType(StandardEditingActionTypes.RENAME);
        addActionType(ButtonWidget.CLICK_BUTTON_ACTION_TYPE);
        addActionType(StandardNavigationActionTypes.ACTIVATE_ITEM);
        addActionType(StandardNavigationActionTypes.EXPAND_ITEM);
        addActionType(StandardNavigationActionTypes.COLLAPSE_ITEM);
        addActionType(StandardWindowActionTypes.INCREASE_GUI_SCALING);
        addActionType(StandardWindowActionTypes.DECREASE_GUI_SCALING);
        addActionType(StandardDialogActionTypes.CANCEL);
        addActionType(StandardDialogActionTypes.YES);
        addActionType(StandardDialogActionTypes.NO);
        addActionType(StandardDialogActionTypes.OK);
        addActionType(TextEditingActionTypes.DELETE_CHAR_TO_LEFT);
        addActionType(TextEditingActionTypes.DELETE_CHAR_TO_RIGHT);
        addActionType(TextEditingActionTypes.INSERT_NEW_LINE);
        addActionType(TextEditingActionTypes.COMMIT_TEXT);
        addActionType(TextEditingActionTypes.RELOAD);
        addActionType(TextEditingActionTypes.STOP_EDITING_TEXT);
        addActionType(ConsoleTextInputWidget.PREVIOUS_HISTORY_ENTRY);
        addActionType(ConsoleTextInputWidget.NEXT_HISTORY_ENTRY);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_LEFT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_RIGHT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_UP);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_DOWN);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_DOCUMENT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_DOCUMENT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_WORD_LEFT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_WORD_RIGHT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_UP);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT);
        addActionType(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT);
        addActionType(SearchEntryFieldWidget.INVOKE_SEARCHFIELD_ACTION);
        addActionType(TagTextInputWidget.SELECT_NEXT_AUTO_COMPLETE_ITEM_ACTION_TYPE);
        addActionType(TagTextInputWidget.SELECT_PREVIOUS_AUTO_COMPLETE_ITEM_ACTION_TYPE);
		addActionType(StandardItemSelectionActionTypes.SELECT_FIRST_ITEM);
		addActionType(StandardItemSelectionActionTypes.SELECT_LAST_ITEM);
		addActionType(StandardItemSelectionActionTypes.SELECT_ITEM_AT_CURSOR);
		addActionType(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_FIRST_ITEM);
		addActionType(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_LAST_ITEM);
		addActionType(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_ITEM);
		addActionType(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_FIRST_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_LAST_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_FIRST_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_LAST_ITEM);
		addActionType(StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM);
		addActionType(StandardItemSelectionActionTypes.SELECT_NEXT_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_NEXT_ITEM);
		addActionType(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_PREVIOUS_ITEM);
		addActionType(StandardItemSelectionActionTypes.TOGGLE_SELECTION_OF_ITEM_AT_CURSOR);
		addActionType(StandardTimeSelectionActionTypes.SELECT_START_OF_SELECTION_RANGE);
		addActionType(StandardTimeSelectionActionTypes.SELECT_END_OF_SELECTION_RANGE);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_LEFT);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_RIGHT);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM);
		addActionType(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_STEP);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_STEP);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM);
		addActionType(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM);
		addActionType(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_NEXT_LANE);
		addActionType(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_PREVIOUS_LANE);
		addActionType(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_FIRST_LANE);
		addActionType(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_LAST_LANE);
		addActionType(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_LANE);
		addActionType(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_LANE);
		addActionType(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_FIRST_LANE);
		addActionType(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_LAST_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_TO_NEXT_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_TO_PREVIOUS_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_TO_FIRST_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_TO_LAST_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_FIRST_LANE);
		addActionType(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_LAST_LANE);
		addActionType(StandardGridSelectionActionTypes.SELECT_ITEM_TO_LEFT);
		addActionType(StandardGridSelectionActionTypes.SELECT_ITEM_TO_RIGHT);
		addActionType(StandardGridSelectionActionTypes.SELECT_ITEM_ABOVE);
		addActionType(StandardGridSelectionActionTypes.SELECT_ITEM_BELOW);
		addActionType(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_LEFT);
		addActionType(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_RIGHT);
		addActionType(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_UP);
		addActionType(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_DOWN);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_TO_LEFT);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_TO_RIGHT);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_ABOVE);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_BELOW);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_TO_LEFT);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_TO_RIGHT);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_ABOVE);
		addActionType(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_BELOW);
		addActionType(StandardNavigationActionTypes.FOCUS_PANEL_TO_LEFT);
		addActionType(StandardNavigationActionTypes.FOCUS_PANEL_TO_RIGHT);
		addActionType(StandardNavigationActionTypes.FOCUS_PANEL_ABOVE);
		addActionType(StandardNavigationActionTypes.FOCUS_PANEL_BELOW);
		addActionType(StandardNavigationActionTypes.FOCUS_NEXT_PANEL);
		addActionType(StandardNavigationActionTypes.FOCUS_PREV_PANEL);
		addActionType(StandardNavigationActionTypes.FOCUS_NEXT_FIELD);
		addActionType(StandardNavigationActionTypes.FOCUS_PREV_FIELD);
		addActionType(StandardNavigationActionTypes.FOCUS_WIDGET_TO_LEFT);
		addActionType(StandardNavigationActionTypes.FOCUS_WIDGET_TO_RIGHT);
		addActionType(StandardNavigationActionTypes.FOCUS_WIDGET_ABOVE);
		addActionType(StandardNavigationActionTypes.FOCUS_WIDGET_BELOW);
		addActionType(StandardNavigationActionTypes.TOGGLE_EXPANDED_STATE);
		addActionType(StandardNavigationActionTypes.TOGGLE_SIBLINGS_EXPANDED_STATE);
		addActionType(StandardNavigationActionTypes.TOGGLE_CHILDREN_EXPANDED_STATE);
		addActionType(StandardZoomActionTypes.ZOOM_IN);
		addActionType(StandardZoomActionTypes.ZOOM_OUT);
		addActionType(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS);
		addActionType(StandardZoomActionTypes.DECREASE_LANE_HEIGHTS);
		addActionType(StandardZoomActionTypes.ZOOM_TO_FIT);
		addActionType(StandardZoomActionTypes.ZOOM_TO_SELECTION);
		addActionType(StandardZoomActionTypes.ZOOM_TO_FIT_SELECTION_OR_ALL);
		addActionType(StandardZoomActionTypes.ZOOM_TO_FIT_SELECTION_OR_PREVIOUS);
		addActionType(StandardWindowActionTypes.MAXIMIZE_WINDOW);
		addActionType(StandardWindowActionTypes.MINIMIZE_WINDOW);
		addActionType(StandardWindowActionTypes.RESTORE_WINDOW);
		addActionType(StandardWindowActionTypes.FULL_SCREEN);
		addActionType(StandardNavigationActionTypes.SELECT_NEXT_PROJECT);
		addActionType(StandardNavigationActionTypes.SELECT_PREVIOUS_PROJECT);
		addActionType(StandardNavigationActionTypes.SELECT_NEXT_TAB);
		addActionType(StandardNavigationActionTypes.SELECT_PREVIOUS_TAB);
		// The localization editing actions exist only when editing localization files is allowed.
		if (canEditLocalizationFiles())
		{
			addActionType(TOGGLE_EDIT_LOCALIZATION_ACTION_TYPE);
			addActionType(TOGGLE_EDIT_MOUSE_LOCALIZATION_ACTION_TYPE);
			addActionType(RELOAD_LOCALIZATION_FILES_ACTION_TYPE);
		}
	}

	/**
	 * Default keys per action. When a shortcut context is passed last, the mapping belongs to that
	 * context, so one key can serve different actions in different contexts; left arrow, for
	 * example, is mapped for widget focus, collapsing, text cursor movement and list selection.
	 */
	protected void addDefaultShortcutMappings(final KeyboardShortcutMappings m) {
		// main menu
		m.addMenu(StandardFileActionTypes.NEW, KEY_N);
		m.addMenu(StandardFileActionTypes.OPEN, KEY_O);
		m.addMenu(StandardFileActionTypes.SAVE, KEY_S);
		m.addMenu(StandardFileActionTypes.SAVE_AS, SHIFT, KEY_S);
		m.addMenu(StandardFileActionTypes.CLOSE, KEY_W);
		m.addMenu(StandardActionTypes.PREFERENCES, KEY_COMMA);
		m.addMenu(StandardEditingActionTypes.UNDO, KEY_Z);
		// Redo gets Y only in the Windows OS context, and Shift with Z below.
		m.addMenu(StandardEditingActionTypes.REDO, KEY_Y, OSShortcutContext.WINDOWS);
		// Alt with F4 for quit is added through the Windows variant only.
		m.addWindows(StandardFileActionTypes.QUIT, ALT, KEY_F4);
		m.addMenu(StandardEditingActionTypes.REDO, SHIFT, KEY_Z);

		m.addMenu(StandardFileActionTypes.QUIT, KEY_Q);

		// editing
		m.addMenu(StandardEditingActionTypes.CUT, KEY_X);
		m.add(StandardEditingActionTypes.CUT, SHIFT, KEY_DELETE);
		m.addMenu(StandardEditingActionTypes.CUT_SPECIAL, SHIFT, KEY_X);
		m.addMenu(StandardEditingActionTypes.COPY, KEY_C);
		m.add(StandardEditingActionTypes.COPY, CONTROL, KEY_INSERT);
		m.addMenu(StandardEditingActionTypes.COPY_SPECIAL, SHIFT, KEY_C);
		m.addMenu(StandardEditingActionTypes.PASTE, KEY_V);
		m.add(StandardEditingActionTypes.PASTE, SHIFT, KEY_INSERT);
		m.addMenu(StandardEditingActionTypes.PASTE_SPECIAL, SHIFT, KEY_V);
		m.addMenu(StandardEditingActionTypes.DUPLICATE, KEY_D);
		m.addMenu(StandardEditingActionTypes.DUPLICATE_SPECIAL, SHIFT, KEY_D);
		m.addMenu(StandardEditingActionTypes.GROUP, KEY_G);
		m.addMenu(StandardEditingActionTypes.UNGROUP, SHIFT, KEY_G);
		m.add(StandardEditingActionTypes.TOGGLE_ACTIVE, ALT, KEY_A);
		// Plain Delete and Backspace, with NONE given explicitly, map to DELETE; the addMenu calls
		// after them map the same keys to DELETE_SPECIAL.
		m.add(StandardEditingActionTypes.DELETE, Modifiers.NONE, KEY_DELETE);
		m.add(StandardEditingActionTypes.DELETE, Modifiers.NONE, KEY_BACKSPACE);
		m.addMenu(StandardEditingActionTypes.DELETE_SPECIAL, KEY_DELETE);
		m.addMenu(StandardEditingActionTypes.DELETE_SPECIAL, KEY_BACKSPACE);

		// navigating in dialogs and views
		m.add(StandardNavigationActionTypes.FOCUS_WIDGET_TO_LEFT, KEY_LEFT);
		// Arrow keys without a context move focus between widgets.
		m.add(StandardNavigationActionTypes.FOCUS_WIDGET_TO_RIGHT, KEY_RIGHT);
		m.add(StandardNavigationActionTypes.FOCUS_WIDGET_ABOVE, KEY_UP);
		m.add(StandardNavigationActionTypes.FOCUS_WIDGET_BELOW, KEY_DOWN);

		m.addMenu(StandardItemSelectionActionTypes.SELECT_ALL, KEY_A);
		m.addMenu(StandardItemSelectionActionTypes.UNSELECT_ALL, SHIFT, KEY_A);

		m.addMenu(StandardEditingActionTypes.RENAME, KEY_R);
		m.add(StandardHelpActionTypes.SHOW_HELP, KEY_F1);

		// Enter activates; Shift and Control with Enter toggle siblings and children.
		m.add(StandardNavigationActionTypes.ACTIVATE_ITEM, KEY_ENTER);
		m.add(StandardNavigationActionTypes.EXPAND_ITEM, KEY_RIGHT);
		m.add(StandardNavigationActionTypes.COLLAPSE_ITEM, KEY_LEFT);
		m.add(StandardNavigationActionTypes.TOGGLE_SIBLINGS_EXPANDED_STATE, SHIFT, KEY_ENTER);
		m.add(StandardNavigationActionTypes.TOGGLE_CHILDREN_EXPANDED_STATE, CONTROL, KEY_ENTER);

		// Dialog answers: Escape cancels, Enter confirms, Y and N answer yes and no.
		m.add(StandardDialogActionTypes.CANCEL, KEY_ESCAPE);
		m.add(StandardDialogActionTypes.YES, KEY_Y);
		m.add(StandardDialogActionTypes.NO, KEY_N);
		m.add(StandardDialogActionTypes.OK, KEY_ENTER);

		// navigating in text input
		m.add(TextEditingActionTypes.DELETE_CHAR_TO_LEFT, KEY_BACKSPACE, TextInputWidget.CONTEXT);
		// Text input takes over Backspace, Delete and the arrows in its own context.
		m.add(TextEditingActionTypes.DELETE_CHAR_TO_RIGHT, KEY_DELETE, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.INSERT_NEW_LINE, KEY_ENTER, MultiLineTextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.INSERT_NEW_LINE, KEY_KEYPAD_ENTER, MultiLineTextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.COMMIT_TEXT, KEY_ENTER, SingleLineTextInputWidget.CONTEXT);

		m.addMenu(TextEditingActionTypes.RELOAD, KEY_R, SingleLineTextInputWidget.CONTEXT);

		m.add(TextEditingActionTypes.STOP_EDITING_TEXT, KEY_ESCAPE, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_LEFT, KEY_LEFT, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_RIGHT, KEY_RIGHT, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_UP, KEY_UP, MultiLineTextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_DOWN, KEY_DOWN, MultiLineTextInputWidget.CONTEXT);
		// Up and Down in single-line inputs step through console history.
		m.add(ConsoleTextInputWidget.PREVIOUS_HISTORY_ENTRY, KEY_UP, SingleLineTextInputWidget.CONTEXT);
		m.add(ConsoleTextInputWidget.NEXT_HISTORY_ENTRY, KEY_DOWN, SingleLineTextInputWidget.CONTEXT);

		// Mac specific shortcuts
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE, SUPER, KEY_LEFT, TextInputWidget.CONTEXT);
		// On Mac, line start and end also have Control with A and E besides Super with the arrows.
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE, CONTROL, KEY_A, TextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE, SUPER, KEY_RIGHT, TextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE, CONTROL, KEY_E, TextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_DOCUMENT, SUPER, KEY_UP, MultiLineTextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_DOCUMENT, SUPER, KEY_DOWN, MultiLineTextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_WORD_LEFT, ALT, KEY_LEFT, TextInputWidget.CONTEXT);
		m.addMac(TextEditingActionTypes.MOVE_CURSOR_WORD_RIGHT, ALT, KEY_RIGHT, TextInputWidget.CONTEXT);

		// Home and End, with Control for whole-document jumps, apply on every OS.
		m.add(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE, KEY_HOME, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE, KEY_END, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_DOCUMENT, CONTROL, KEY_HOME, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_DOCUMENT, CONTROL, KEY_END, TextInputWidget.CONTEXT);

		// Windows and Linux shortcuts
		m.addWindowsOrLinux(TextEditingActionTypes.MOVE_CURSOR_WORD_LEFT, CONTROL, KEY_LEFT, TextInputWidget.CONTEXT);
		m.addWindowsOrLinux(TextEditingActionTypes.MOVE_CURSOR_WORD_RIGHT, CONTROL, KEY_RIGHT, TextInputWidget.CONTEXT);

		// Shift with an arrow extends the text selection by one step.
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT, SHIFT, KEY_LEFT, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT, SHIFT, KEY_RIGHT, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_UP, SHIFT, KEY_UP, TextInputWidget.CONTEXT);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN, SHIFT, KEY_DOWN, TextInputWidget.CONTEXT);

		// Mac specific shortcuts
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE,
				SHIFT_SUPER,
				KEY_LEFT,
				TextInputWidget.CONTEXT
		);
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE,
				SHIFT_CONTROL,
				KEY_A,
				TextInputWidget.CONTEXT
		);
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE,
				SHIFT_SUPER,
				KEY_RIGHT,
				TextInputWidget.CONTEXT
		);
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE,
				SHIFT_CONTROL,
				KEY_E,
				TextInputWidget.CONTEXT
		);
		m.addMac(
				TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT,
				SHIFT_SUPER,
				KEY_UP,
				TextInputWidget.CONTEXT
		);

		m.addMac(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT,
				SHIFT_SUPER,
				KEY_DOWN,
				TextInputWidget.CONTEXT
		);

		m.addMac(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT,
				SHIFT_ALT,
				KEY_LEFT,
				TextInputWidget.CONTEXT
		);

		m.addMac(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT,
				SHIFT_ALT,
				KEY_RIGHT,
				TextInputWidget.CONTEXT
		);

		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE,
				SHIFT,
				KEY_HOME,
				TextInputWidget.CONTEXT
		);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE,
				SHIFT,
				KEY_END,
				TextInputWidget.CONTEXT
		);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT,
				SHIFT_CONTROL,
				KEY_HOME,
				TextInputWidget.CONTEXT
		);
		m.add(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT,
				SHIFT_CONTROL,
				KEY_END,
				TextInputWidget.CONTEXT
		);

		// Windows and Linux shortcuts
		m.addWindowsOrLinux(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT,
				SHIFT_CONTROL,
				KEY_LEFT,
				TextInputWidget.CONTEXT
		);
		m.addWindowsOrLinux(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT,
				SHIFT_CONTROL,
				KEY_RIGHT,
				TextInputWidget.CONTEXT
		);

		// Tab in a search field invokes the search action.
		m.add(SearchEntryFieldWidget.INVOKE_SEARCHFIELD_ACTION, KEY_TAB, SearchEntryFieldWidget.IN_SEARCH_FIELD);

		// Up and Down move through auto-complete items in their context.
		m.add(TagTextInputWidget.SELECT_NEXT_AUTO_COMPLETE_ITEM_ACTION_TYPE,
				KEY_DOWN,
				TagTextInputWidget.IN_AUTO_COMPLETE_TEXT_ENTRY_WIDGET
		);
		m.add(TagTextInputWidget.SELECT_PREVIOUS_AUTO_COMPLETE_ITEM_ACTION_TYPE,
				KEY_UP,
				TagTextInputWidget.IN_AUTO_COMPLETE_TEXT_ENTRY_WIDGET
		);

		// The console context maps history to the same keys as the single-line context above.
		m.add(ConsoleTextInputWidget.NEXT_HISTORY_ENTRY, KEY_DOWN, ConsoleTextInputWidget.IN_CONSOLE);
		m.add(ConsoleTextInputWidget.PREVIOUS_HISTORY_ENTRY, KEY_UP, ConsoleTextInputWidget.IN_CONSOLE);

		// navigating lists
		m.add(StandardItemSelectionActionTypes.SELECT_FIRST_ITEM, KEY_HOME, StandardItemSelectionActionTypes.IN_ITEM_LIST);
		// Home and End pick the last and first item; with Shift or Shift and Control they extend
		// the selection.
		m.add(StandardItemSelectionActionTypes.SELECT_LAST_ITEM, KEY_END, StandardItemSelectionActionTypes.IN_ITEM_LIST);

		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_HOME,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_END,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);

		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_FIRST_ITEM,
				SHIFT_CONTROL,
				KEY_HOME,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_TO_LAST_ITEM,
				SHIFT_CONTROL,
				KEY_END,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_FIRST_ITEM,
				CONTROL,
				KEY_HOME,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_LAST_ITEM,
				CONTROL,
				KEY_END,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		// Control with Space toggles the item at the selection cursor.
		m.add(StandardItemSelectionActionTypes.TOGGLE_SELECTION_OF_ITEM_AT_CURSOR,
				CONTROL,
				KEY_SPACE,
				StandardItemSelectionActionTypes.IN_ITEM_LIST
		);
		// Horizontal lists use Left and Right, vertical lists Up and Down, for the same actions.
		m.add(StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM,
				KEY_LEFT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM, KEY_UP, StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);
		m.add(StandardItemSelectionActionTypes.SELECT_NEXT_ITEM, KEY_RIGHT, StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST);
		m.add(StandardItemSelectionActionTypes.SELECT_NEXT_ITEM, KEY_DOWN, StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST);

		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM,
				CONTROL,
				KEY_LEFT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM,
				CONTROL,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addMac(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_ITEM,
				ALT,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);

		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_ITEM,
				CONTROL,
				KEY_RIGHT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_ITEM,
				CONTROL,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addMac(StandardItemSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_ITEM,
				ALT,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);

		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT,
				KEY_LEFT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addMac(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_ALT,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addWindowsOrLinux(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_CONTROL,
				KEY_UP,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);

		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT,
				KEY_RIGHT,
				StandardItemSelectionActionTypes.IN_HORIZ_ITEM_LIST
		);
		m.add(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addMac(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_ALT,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);
		m.addWindowsOrLinux(StandardItemSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_CONTROL,
				KEY_DOWN,
				StandardItemSelectionActionTypes.IN_VERT_ITEM_LIST
		);

		// Time selection keys, all in the horizontal time selection context.
		m.add(StandardTimeSelectionActionTypes.SELECT_START_OF_SELECTION_RANGE,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.SELECT_END_OF_SELECTION_RANGE,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_LEFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_RIGHT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMac(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT,
				ALT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT,
				CONTROL,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT,
				ALT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT,
				CONTROL,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addMenu(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM,
				KEY_HOME,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM,
				KEY_END,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_STEP,
				SHIFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_STEP,
				SHIFT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMac(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_ALT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_CONTROL,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addMac(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_ALT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_CONTROL,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_HOME,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_END,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.SELECT_START_OF_SELECTION_RANGE,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.SELECT_END_OF_SELECTION_RANGE,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_LEFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_STEP_RIGHT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMac(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT,
				ALT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_LEFT,
				CONTROL,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT,
				ALT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_1_EVENT_RIGHT,
				CONTROL,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_FIRST_ITEM,
				KEY_HOME,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.MOVE_SELECTION_RANGE_TO_LAST_ITEM,
				KEY_END,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_STEP,
				SHIFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_STEP,
				SHIFT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMac(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_ALT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_PREVIOUS_ITEM,
				SHIFT_CONTROL,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addMac(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_ALT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.addWindowsOrLinux(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_NEXT_ITEM,
				SHIFT_CONTROL,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_LEFT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_FIRST_ITEM,
				SHIFT,
				KEY_HOME,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		m.addMenu(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_RIGHT,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);
		m.add(StandardTimeSelectionActionTypes.EXTEND_TIME_SELECTION_RANGE_TO_LAST_ITEM,
				SHIFT,
				KEY_END,
				StandardTimeSelectionActionTypes.IN_HORIZ_TIME_SELECTION
		);

		// Lane selection follows the lane axis: Down and Right for the next lane, Up and Left for
		// the previous.
		m.add(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_NEXT_LANE, KEY_DOWN, MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION);
		m.add(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_NEXT_LANE, KEY_RIGHT, MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION);
		m.add(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_PREVIOUS_LANE, KEY_UP, MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION);
		m.add(MultiLaneSelectionActionTypes.SELECT_ITEM_IN_PREVIOUS_LANE, KEY_LEFT, MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION);

		m.add(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_LANE,
				SHIFT,
				KEY_DOWN,
				MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_NEXT_LANE,
				SHIFT,
				KEY_RIGHT,
				MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_LANE,
				SHIFT,
				KEY_UP,
				MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_PREVIOUS_LANE,
				SHIFT,
				KEY_LEFT,
				MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION
		);

		m.add(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_LANE,
				CONTROL,
				KEY_DOWN,
				MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_NEXT_LANE,
				CONTROL,
				KEY_RIGHT,
				MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_LANE,
				CONTROL,
				KEY_UP,
				MultiLaneSelectionActionTypes.IN_VERT_LANE_SELECTION
		);
		m.add(MultiLaneSelectionActionTypes.MOVE_SELECTION_CURSOR_TO_PREVIOUS_LANE,
				CONTROL,
				KEY_LEFT,
				MultiLaneSelectionActionTypes.IN_HORIZ_LANE_SELECTION
		);

		// Grid selection keys have no context, like the widget focus keys mapped to the same
		// arrows earlier.
		m.add(StandardGridSelectionActionTypes.SELECT_ITEM_TO_LEFT, KEY_LEFT);
		m.add(StandardGridSelectionActionTypes.SELECT_ITEM_TO_RIGHT, KEY_RIGHT);
		m.add(StandardGridSelectionActionTypes.SELECT_ITEM_ABOVE, KEY_UP);
		m.add(StandardGridSelectionActionTypes.SELECT_ITEM_BELOW, KEY_DOWN);

		m.add(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_LEFT, CONTROL, KEY_LEFT);
		m.add(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_RIGHT, CONTROL, KEY_RIGHT);
		m.add(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_UP, CONTROL, KEY_UP);
		m.add(StandardGridSelectionActionTypes.MOVE_SELECTION_CURSOR_DOWN, CONTROL, KEY_DOWN);

		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_TO_LEFT, SHIFT, KEY_LEFT);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_TO_RIGHT, SHIFT, KEY_RIGHT);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_ABOVE, SHIFT, KEY_UP);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_RANGE_TO_ITEM_BELOW, SHIFT, KEY_DOWN);

		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_TO_LEFT, SHIFT_CONTROL, KEY_LEFT);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_TO_RIGHT, SHIFT_CONTROL, KEY_RIGHT);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_ABOVE, SHIFT_CONTROL, KEY_UP);
		m.add(StandardGridSelectionActionTypes.EXTEND_SELECTION_TO_ITEM_BELOW, SHIFT_CONTROL, KEY_DOWN);

		// Shift and Control with an arrow move focus between panels.
		m.add(StandardNavigationActionTypes.FOCUS_PANEL_TO_LEFT, SHIFT_CONTROL, KEY_LEFT);
		m.add(StandardNavigationActionTypes.FOCUS_PANEL_TO_RIGHT, SHIFT_CONTROL, KEY_RIGHT);
		m.add(StandardNavigationActionTypes.FOCUS_PANEL_ABOVE, SHIFT_CONTROL, KEY_UP);
		m.add(StandardNavigationActionTypes.FOCUS_PANEL_BELOW, SHIFT_CONTROL, KEY_DOWN);

		// Tab moves between fields only in the IN_FIELD context.
		m.add(StandardNavigationActionTypes.FOCUS_NEXT_FIELD, KEY_TAB, Widget.IN_FIELD);
		m.add(StandardNavigationActionTypes.FOCUS_PREV_FIELD, SHIFT, KEY_TAB, Widget.IN_FIELD);

		// Window keys: Control with M maximizes, Shift and Control with M minimize, F11 switches
		// to full screen.
		m.add(StandardWindowActionTypes.MAXIMIZE_WINDOW, CONTROL, KEY_M);
		m.add(StandardWindowActionTypes.MINIMIZE_WINDOW, SHIFT_CONTROL, KEY_M);
		m.add(StandardWindowActionTypes.FULL_SCREEN, KEY_F11);

		// Control with Tab cycles projects, Shift reverses.
		m.add(StandardNavigationActionTypes.SELECT_NEXT_PROJECT, CONTROL, KEY_TAB);
		m.add(StandardNavigationActionTypes.SELECT_PREVIOUS_PROJECT, SHIFT_CONTROL, KEY_TAB);

		// Zoom in has several keys: plus and equals through addMenu, and the dedicated zoom and
		// keypad keys through add.
		m.addMenu(StandardZoomActionTypes.ZOOM_IN, KEY_PLUS);
		m.addMenu(StandardZoomActionTypes.ZOOM_IN, KEY_EQUAL);
		m.add(StandardZoomActionTypes.ZOOM_IN, KEY_ZOOM_IN);
		m.add(StandardZoomActionTypes.ZOOM_IN, KEY_KEYPAD_PLUS);

		m.addMenu(StandardZoomActionTypes.ZOOM_OUT, KEY_MINUS);
		m.add(StandardZoomActionTypes.ZOOM_OUT, KEY_ZOOM_OUT);
		m.add(StandardZoomActionTypes.ZOOM_OUT, KEY_KEYPAD_MINUS);

		m.addMenu(StandardZoomActionTypes.ZOOM_TO_FIT, KEY_0);
		m.add(StandardZoomActionTypes.ZOOM_TO_FIT_SELECTION_OR_ALL, KEY_Z);

		// Shift with the zoom keys changes lane heights instead.
		m.addMenu(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS, SHIFT, KEY_PLUS);
		m.addMenu(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS, SHIFT, KEY_EQUAL);
		m.add(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS, SHIFT, KEY_ZOOM_IN);
		m.add(StandardZoomActionTypes.INCREASE_LANE_HEIGHTS, SHIFT, KEY_KEYPAD_PLUS);

		m.addMenu(StandardZoomActionTypes.DECREASE_LANE_HEIGHTS, SHIFT, KEY_MINUS);
		m.add(StandardZoomActionTypes.DECREASE_LANE_HEIGHTS, SHIFT, KEY_ZOOM_OUT);
		m.add(StandardZoomActionTypes.DECREASE_LANE_HEIGHTS, SHIFT, KEY_KEYPAD_MINUS);

		// Tab switching follows the tab strip axis: Control with Right or Left for horizontal
		// tabs, Down or Up for vertical ones.
		m.add(StandardNavigationActionTypes.SELECT_NEXT_TAB, CONTROL, KEY_RIGHT, TabContentWidget.IN_HORIZ_TABS);
		m.add(StandardNavigationActionTypes.SELECT_PREVIOUS_TAB, CONTROL, KEY_LEFT, TabContentWidget.IN_HORIZ_TABS);
		m.add(StandardNavigationActionTypes.SELECT_NEXT_TAB, CONTROL, KEY_DOWN, TabContentWidget.IN_VERT_TABS);
		m.add(StandardNavigationActionTypes.SELECT_PREVIOUS_TAB, CONTROL, KEY_UP, TabContentWidget.IN_VERT_TABS);
	}

    /**
     * Overridable; called once in callInit, after localization.
     */
    protected WidgetTheme createWidgetTheme() {
        return WidgetTheme.create();
    }




    /**
     * Posted by postQuitEvent and processed like any event; the loop in run() stops after it.
     */
    private final class QuitEvent extends RunnableEvent
    {
        @Override
        public void run()
        {
            GUIApplication.this.mShouldQuit = true;
        }
    }

    /**
     * Callable from any thread: off the event thread the dialog is posted with asyncExec. The
     * shorter overloads pass null for what they omit.
     */
    public final void showErrorMessage(final Widget widget, final String messageKey,
            final Object[] messageArgs, final Runnable runnable) {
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
        showErrorMessage(messageKey, (Object[]) null);
    }

    /**
     * Overridable way to show the message; the default shows an OK dialog and passes the runnable
     * along.
     */
    protected void showErrorMessageOnEventDispatchThread(final Widget widget,
            final String messageKey, final Object[] messageArgs, final Runnable runnable) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        SimpleMessageDialogWidget.showOk(widget, messageKey, messageArgs, runnable);
    }

    /**
     * During callInit the quit event is posted directly; afterwards the overridable doQuit
     * decides.
     */
    public final void quit() {
        if (mIsCallingInit) {
            postQuitEvent();
        } else {
            doQuit();
        }
    }

    protected void doQuit() {
        postQuitEvent();
    }

    /**
     * Synchronized so callers on different threads post at most one QuitEvent; later calls do
     * nothing.
     */
    protected final void postQuitEvent() {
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

    /**
     * Works on a copy because a widget's shutdown may change mTopLevelWidgets; displays are closed
     * after all widgets.
     */
    protected void shutdown() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isShuttingDown());

        final List<TopLevelWidget> topLevelWidgets = new ArrayList<>(mTopLevelWidgets);
        for (final TopLevelWidget widget : topLevelWidgets) {
            widget.shutdown();
        }

        for (final ApplicationDisplay display : getDisplays()) {
            display.close();
        }
    }

    public boolean isApplicationHidden() {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        return mIsApplicationHidden;
    }

    /**
     * Mac only; the hooks run only when the value actually changes.
     */
    void setIsApplicationHidden(final boolean value) {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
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

    /**
     * Mac only; the hooks run only when the value actually changes.
     */
    void setIsApplicationActive(final boolean value) {
        assert GuiToolkitCoreProject.nick(MiscUtilities.isMac());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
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

    /**
     * Appends a runnable event to the queue; callable from any thread.
     */
    @Override
    public void asyncExec(final Runnable runnable) {
        assert GuiToolkitCoreProject.nick(runnable != null);
        getEventQueue().postEvent(new DefaultRunnableEvent(runnable));
    }

    /**
     * Places the runnable event ahead of other queued events.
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

    /**
     * Keeps the list and the handle map in step; the window handle must already exist.
     */
    public void addTopLevelWidget(final TopLevelWidget widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(widget.getWindowHandle() != null);
        assert GuiToolkitCoreProject.nick(!mTopLevelWidgets.contains(widget));

        mTopLevelWidgets.add(widget);
        mTopLevelWidgetsMap.put(widget.getWindowHandle(), widget);
    }

    /**
     * Needs the same handle as when the widget was added, to remove its map entry.
     */
    public void removeTopLevelWidget(final TopLevelWidget widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(mTopLevelWidgets.contains(widget));
        assert GuiToolkitCoreProject.nick(widget.getWindowHandle() != null);

        mTopLevelWidgets.remove(widget);
        mTopLevelWidgetsMap.remove(widget.getWindowHandle());
    }

    /**
     * Queues a layout root at most once; the contains check is linear in the queue length.
     */
    protected void addWidgetHierarchyToLayout(final Widget widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(!widget.isLayoutValid());
        assert GuiToolkitCoreProject.nick(widget.getDisplay() != null);
        assert GuiToolkitCoreProject.nick(widget.isLayoutRoot());
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (!mWidgetsToLayout.contains(widget)) {
            mWidgetsToLayout.add(widget);
        }
    }

    /**
     * False while painting or inside any begin and end pair of preventing layout changes.
     */
    public boolean isAllowedToChangeLayout() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return mPreventChangesToLayoutLevel == 0;
    }

    /**
     * Calls nest; each must be paired with endPreventChangesToLayout.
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

    /**
     * Picks the frame time as the later of now and the time the event expects the frame to be
     * seen: event time 5,000,000 ns and now 7,000,000 ns give 7,000,000, so a frame is never dated
     * in the past. State is settled before and after the frame hooks. The windows to paint are
     * prepared and collected before painting starts, since layout changes are blocked from then
     * on.
     */
    protected void paint(final PaintEvent paintEvent) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(paintEvent != null);
        mPaintPerformanceMonitor.begin();

        final long systemNanoTimeWhenExpectedToBeSeen = Math.max(System.nanoTime(),
                paintEvent.getSystemNanoTimeWhenExpectedToBeSeen());
        mLastPaintSystemNanoTime = systemNanoTimeWhenExpectedToBeSeen;
        ensureValidStateForEvent();

        prepareNextFrameForPainting(systemNanoTimeWhenExpectedToBeSeen);

        ensureValidStateForEvent();

        List<TopLevelWidget> topLevelWidgetsToPaint = new ArrayList<>(mTopLevelWidgets.size());
        for (int i = 0; i < mTopLevelWidgets.size(); i++) {
            TopLevelWidget topLevelWidget = mTopLevelWidgets.get(i);

            // Windows without a handle are skipped.
            TopLevelWindowHandle windowHandle = topLevelWidget.mWindowHandle;
            if (windowHandle != null && paintEvent.shouldPaintWindow(windowHandle)) {
                topLevelWidget.prepareNextFrameForPainting(systemNanoTimeWhenExpectedToBeSeen);
                // Only windows that report a need to paint are painted.
                if (topLevelWidget.needsToPaint()) {
                    topLevelWidgetsToPaint.add(topLevelWidget);
                }
            }
        }

        // An initial window paint must produce exactly one window to paint.
        assert GuiToolkitCoreProject.nick(
                paintEvent.isInitialWindowPaint() ? topLevelWidgetsToPaint.size() == 1 : true);

        startedPainting();

        for (int i = 0, size = topLevelWidgetsToPaint.size(); i < size; i++) {
            final TopLevelWidget topLevelWidget = topLevelWidgetsToPaint.get(i);
            topLevelWidget.paint(paintEvent);
        }

        // The paint time excludes the bookkeeping in stoppedPainting.
        mPaintPerformanceMonitor.end();
        stoppedPainting();
    }

    /**
     * Painting counts as one level of preventing layout changes, so isAllowedToChangeLayout stays
     * false until stoppedPainting.
     */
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
     * Animation hooks run first, state is settled, and only then do the about-to-paint hooks see
     * the updated widgets.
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

    /**
     * With resource locations configured, one layer per directory in the given order, followed by
     * the class path when enabled; with none, the class path alone.
     */
    protected FileSystem createResourcesFileSystem() {

        final File[] resourceLocations = getResourceLocations();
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

    /**
     * The base layer is the configured localization directory. When editing is allowed a
     * localization-staging layer is added, and for installer builds a writable directory in the
     * user home, named after the application, goes in front of a read-only view of the rest.
     */
    protected FileSystem createLocalizationFileSystem() {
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
     * A system property named after the type plus Path, for example iconsPath, replaces the
     * location with a semicolon-separated list of directories. Otherwise the type's subdirectory
     * of the resources file system is used, which must already exist.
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

    /**
     * Splits on semicolons: dirA;dirB gives layers for dirA and dirB in that order, and a property
     * set to nothing gives no layers.
     */
    protected FileSystem createLayeredFileSystem(final String paths) {
        assert GuiToolkitCoreProject.nick(paths != null);
        final List<FileSystem> fileSystems = new ArrayList<>(5);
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
	/**
	 * You can override  this method to further filter what notifications get shown. By default all notifications
	 * get shown.
	 */
	protected boolean shouldShowNotification(Notification notification)
	{
		return true;
	}

	/**
	 * Collects theme changes: the first property change in an event schedules one themeChanged at
	 * the end of the event, and later ones find the flag already false.
	 */
	private void invalidateTheme()
	{
		if (mIsThemeValid)
		{
			mIsThemeValid = false;
			runAtEndOfCurrentEvent(new Runnable() {
				@Override
				public void run()
				{
					themeChanged();
					assert nick(mIsThemeValid);
				}
			});
		}
	}

	/**
	 * Invalidates layout in every widget tree, repaints every window and marks the theme valid.
	 * Overrides must leave mIsThemeValid true, which the scheduling runnable asserts, so they
	 * should call super.
	 */
	protected void themeChanged()
	{
		assert nick(isAllowedToChangeLayout()) && nick(!mIsThemeValid);

		for (TopLevelWidget topLevelWidget : mTopLevelWidgets)
			topLevelWidget.markLayoutAsInvalidRecursively();
		for (TopLevelWidget topLevelWidget : mTopLevelWidgets)
			topLevelWidget.repaint();

		mIsThemeValid = true;
		assert nick(mIsThemeValid);
	}




    /**
     * One-shot timer task. On the Timer thread it only posts an event, so the runnable runs on the
     * event thread; cancel clears the runnable, so an event already posted then does nothing.
     */
    private class ApplicationTimerTask extends TimerTask
    {
        public ApplicationTimerTask( final Runnable runnable )
        {
            assert GuiToolkitCoreProject.nick( runnable != null );
            mRunnable = runnable;
        }




        @Override
        public boolean cancel()
        {
            mRunnable = null;
            return super.cancel();
        }




        @Override
        public void run()
        {
            GUIApplication.this.getEventQueue().postEvent( mEvent );
        }




        private Runnable mRunnable;

        /**
         * Reads the runnable when the event is processed, not when it is posted, so a cancel in
         * between takes effect.
         */
        private final RunnableEvent mEvent = new RunnableEvent()
        {
            @Override
            public void run()
            {
                final Runnable runnable = ApplicationTimerTask.this.mRunnable;
                if( runnable != null )
                {
                    runnable.run();
                }
            }
        };
    }

	/**
	 * Create a layered file system from the contents of the given directories.
	 */
	protected final FileSystem createLayeredFileSystem(final File[] layers)
	{
		// One layer per directory, in array order.
		return createLayeredFileSystem(Arrays.asList(layers));
	}

	/**
	 * Create a layered file system from the contents of the given directories.
	 */
	protected FileSystem createLayeredFileSystem(final List<File> layers)
	{
		assert nick(layers != null);

		final List<FileSystem> fileSystems = new ArrayList<FileSystem>(layers.size());

		// Each directory becomes one layer, in list order.
		for (final File file : layers)
			fileSystems.add(VFSFile.get(file).createFileSystemForDirectoryContents());

		return LayeredFileSystem.create(fileSystems);
	}

	public java.util.Timer getTimer()
	{
		return mTimer;
	}

	/**
	 * Repeating variant; the period must be positive. If the timer cannot schedule,
	 * IllegalStateException is asserted against and the unscheduled task is still returned.
	 */
	public TimerTask scheduleTimerTask(Runnable runnable, long delay, long period)
	{
		assert nick(period > 0);

		final RepeatingApplicationTimerTask timerTask = new RepeatingApplicationTimerTask(runnable);
		try
		{
			mTimer.schedule(timerTask, delay, period);
		}
		catch (IllegalStateException e)
		{
			assert nick(false);
		}
		return timerTask;
	}

	@Override
	public TimerTask scheduleTimerTask(final Runnable runnable, final long delayMs)
	{
		assert nick(delayMs >= 0);

		// Wraps the runnable so it runs on the event thread.
		final ApplicationTimerTask timerTask = new ApplicationTimerTask(runnable);
		try
		{
			mTimer.schedule(timerTask, delayMs);
		}
		catch (IllegalStateException e)
		{
			// Thrown if the timer has already been cancelled.
			assert nick(false);
		}
		return timerTask;
	}

	/**
	 * Gray antialiasing and no metric hinting in every case. Hint style depends on zoom: level 5
	 * or more gives none, level 4 or less gives slight.
	 */
	public void initDefaultFontOptions( final FontOptions fontOptions, final int levelOfZoom )
	{
		fontOptions.setAntialiasMode(AntialiasMode.GRAY);
		fontOptions.setSubPixelOrder(SubPixelOrder.DEFAULT);
		fontOptions.setHintMetrics(FontHintMetrics.OFF);

		fontOptions.setHintStyle(
				levelOfZoom > 4
				? FontHintStyle.NONE
				: FontHintStyle.SLIGHT);
	}

	/**
	 * Built once through addVariables and then made immutable, so variables can be added only in
	 * addVariables.
	 */
	public EvaluationContext getEvaluationContext()
	{
		if (mEvaluationContext == null)
		{
			mEvaluationContext = new EvaluationContext();
			addVariables(mEvaluationContext);
			mEvaluationContext.makeImmutable();
		}

		assert nick(mEvaluationContext.isImmutable());

		return mEvaluationContext;
	}

	/**
	 * Exposes the widget theme to expressions as theme; overrides should call super to keep it.
	 */
	protected void addVariables(final EvaluationContext context)
	{
		assert nick(context != null);
		context.addLocalVariable("theme", getWidgetTheme());
	}

	public BooleanValue getShouldShowLayeredDrawingValue()
	{
		return mShouldShowLayeredDrawingValue;
	}

	public BooleanValue getIsDoubleBufferingEnabledValue()
	{
		return mIsDoubleBufferingEnabledValue;
	}

	public boolean isBackgroundPaintingOptimizationEnabled()
	{
		return mShouldOptimizeBackgroundPaintingValue.getBoolValue();
	}

	public BooleanValue getShouldOptimizeBackgroundPaintingValue()
	{
		return mShouldOptimizeBackgroundPaintingValue;
	}

	public BooleanValue getShouldHighlightRepaintedAreasValue()
	{
		return mShouldHighlightRepaintedAreasValue;
	}

	public BooleanValue getShouldHighlightRepaintedAreasInDoubleBuffersValue()
	{
		return mShouldHighlightRepaintedAreasInDoubleBuffersValue;
	}

	/**
	 * True while either localization editing mode is on.
	 */
	public boolean shouldPreventCachingLocalizedStrings()
	{
		return mIsEditingLocalizationValue.getBoolValue() || mIsEditingMouseLocalizationValue.getBoolValue();
	}

	public BooleanValue getIsEditingLocalizationValue()
	{
		return mIsEditingLocalizationValue;
	}

	public BooleanValue getIsEditingMouseLocalizationValue()
	{
		return mIsEditingMouseLocalizationValue;
	}

	public List<GUIObjectManager> getObjectManagers()
	{
		return Collections.unmodifiableList(mObjectManagers);
	}

	/**
	 * Called during an event, after processEvent has begun composite changes on the managers then
	 * listed. The new manager begins its own now, so that ending composite changes on every listed
	 * manager at the end of the event balances it.
	 */
	protected void addObjectManager(final GUIObjectManager objectManager)
	{
		assert nick(objectManager != null) && nick(isEventDispatchThread()) && nick(!mObjectManagers.contains(objectManager)) && nick(getCurrentEvent() != null);

		mObjectManagers.add(objectManager);

		objectManager.beginCompositeChange();

		assert nick(objectManager.isPerformingCompositeChange()) && nick(mObjectManagers.contains(objectManager));
	}

	/**
	 * Mirror of addObjectManager: the composite change ends now because the end-of-event loop will
	 * no longer see this manager, and disposal waits for the end of the current event.
	 */
	protected void removeObjectManager(final GUIObjectManager objectManager)
	{
		assert nick(objectManager != null) && nick(isEventDispatchThread()) && nick(mObjectManagers.contains(objectManager)) && nick(getCurrentEvent() != null) && nick(objectManager.isPerformingCompositeChange());

		objectManager.endCompositeChange();
		objectManager.pushUser(objectManager.getLocalUser());

		assert nick(!objectManager.isPerformingCompositeChange());

		mObjectManagers.remove(objectManager);

		runAtEndOfCurrentEvent(new Runnable() {
			public void run()
			{
				objectManager.dispose();
			}
		});

		assert nick(!mObjectManagers.contains(objectManager));
	}

	public Notifications getNotifications()
	{
		return mNotifications;
	}

	public <T extends Notification> T getFirstNotificationOfType(final Class<T> notificationClass)
	{
		assert nick(isEventDispatchThread());

		return mNotifications.getFirstNotificationOfType(notificationClass);
	}

	public NotificationsView getNotificationsView()
	{
		return mNotificationsView;
	}


	public ListValue<BackgroundTask> getBackgroundTasks()
	{
		return mBackgroundTasks;
	}

	public SimpleInt32Value getBackgroundTaskCount()
	{
		return mBackgroundTaskCount;
	}

	/**
	 * This is just a convenience method for always having the Boolean value handy of whether we have
	 * background tasks or not.
	 */
	public SimpleBooleanValue getHasBackgroundTasks()
	{
		return mHasBackgroundTasks;
	}


	@Override
	public ExecutorService getExecutor()
	{
		return mBackgroundTaskExecutorService;
	}

	/**
	 * Tasks the user cares about become notifications. Other tasks are counted at once and added
	 * to the visible list only if still running after 500 ms, so short tasks never show there.
	 */
	@Override
	public void startedBackgroundTask(final BackgroundTask task)
	{
		assert nick(isEventDispatchThread()) && nick(task != null) && nick(!mBackgroundTasks.contains(task));

		if (shouldShowBackgroundTaskAsNotification(task))
		{
			new BackgroundTaskNotification(task).mergeIntoNotifications(mNotifications);
		}
		else
		{
			// The 500 ms check runs on the event thread, through a timer event.
			scheduleTimerTask(() -> {
				if (task.isRunning())
					startedLongRunningBackgroundTask(task);
			}, 500);
			mBackgroundTaskCount.setIntegerValue(mBackgroundTaskCount.getIntegerValue() + 1);
			mHasBackgroundTasks.setBoolValue(true);
		}
	}

	protected boolean shouldShowBackgroundTaskAsNotification(BackgroundTask task)
	{
		return task.isUserInterestedInTask();
	}

	/**
	 * Overridable step that makes a long-running task visible.
	 */
	protected void startedLongRunningBackgroundTask(BackgroundTask task)
	{
		mBackgroundTasks.add(task);
	}

	/**
	 * Notifications stay up at least 2000 ms: a task that started at 10,000 ms and finished at
	 * 10,500 ms has its notification dismissed 1,500 ms later. For other tasks the entry is
	 * removed if the task got that far, the count drops by one and the flag follows count > 0.
	 */
	@Override
	public void finishedBackgroundTask(BackgroundTask task)
	{
		assert nick(isEventDispatchThread()) && nick(task != null);

		if (shouldShowBackgroundTaskAsNotification(task))
		{
			final BackgroundTaskNotification taskNotification = (BackgroundTaskNotification) mNotifications.getFirstNotificationMatching(new Filter<Notification>() {
				@Override
				public boolean accepts(final Notification notification)
				{
					if (notification instanceof BackgroundTaskNotification)
						return ((BackgroundTaskNotification) notification).getBackgroundTask() == task;
					else
						return false;
				}
			});

			if (taskNotification != null)
			{
				assert nick(taskNotification != null);

				long startTime = taskNotification.getStartTime();
				long currentTime = System.currentTimeMillis();
				int minTime = 2000;
				long durationShown = currentTime - startTime;

				if (durationShown >= minTime)
				{
					taskNotification.dismiss();
				}
				else
				{
					// Dismissed later through a timer event on the event thread.
					scheduleTimerTask(() -> taskNotification.dismiss(), minTime - durationShown);
				}
			}
		}
		else
		{
			if (mBackgroundTasks.contains(task))
				mBackgroundTasks.remove(task);

			mBackgroundTaskCount.setIntegerValue(mBackgroundTaskCount.getIntegerValue() - 1);
			mHasBackgroundTasks.setBoolValue(mBackgroundTaskCount.getIntegerValue() > 0);
		}
	}

	public boolean isRunningRunnablesAtEndOfCurrentEvent()
	{
		return mIsRunningRunnablesAtEndOfCurrentEvent;
	}

	/**
	 * Created on first use unless a subclass has set one.
	 */
	public WidgetDebuggerState getWidgetDebuggerState()
	{
		if (mWidgetDebuggerState == null)
			mWidgetDebuggerState = WidgetDebuggerState.create();

		return mWidgetDebuggerState;
	}

	protected void setWidgetDebuggerState(WidgetDebuggerState widgetDebuggerState)
	{
		mWidgetDebuggerState = widgetDebuggerState;
	}

	/**
	 * The debugger is shown without an extra argument.
	 */
	public void showDocumentDebugger(final ModelElement element, final ApplicationDisplay parentDisplay)
	{
		DocumentDebuggerWidget.showDebugger(element, parentDisplay, null);
	}

	/**
	 * Leaves out properties with ID 14 or 15, the uuid of uniquely identifiable owners, and
	 * per-display relationships.
	 */
	public boolean isPropertyInterestingWhenDebuggingObjectDifferences(final PropertyDefinition<?> propertyDefinition, final ModelObject owner)
	{
		if ((propertyDefinition.getID() == 14) || (propertyDefinition.getID() == 15))
		{
			return false;
		}

		if (owner instanceof UniquelyIdentifiable)
		{
			if (propertyDefinition.getName().equals("uuid"))
			{
				return false;
			}
		}

		if (propertyDefinition instanceof PerDisplayRelationshipDefinition)
		{
			return false;
		}

		return true;
	}

	public boolean isItemInterestingWhenDebuggingObjectDifferences(final Relationship<? extends IModelObject, ?> relationship, final IModelObject item)
	{
		return true;
	}

	public boolean hasWidgetDebugger()
	{
		return true;
	}

	/**
	 * You call this method when you want to show the widget debugger
	 */
	public void showWidgetDebugger(Widget widgetToDebug)
	{
		assert nick(widgetToDebug != null);
		WidgetDebuggerWidget.show(widgetToDebug, getWidgetDebuggerState());
	}

	/**
	 * This method should be called to reveal a file in the operating system's file manager
	 */
	public final void revealFile(final Widget fromWidget, final File file)
	{
		assert nick(file != null);
		revealFileInOS(fromWidget, LocalFileProvider.createForFile(file));
	}

	/**
	 * This method takes care of invoking the correct method to open a file
	 */
	public final void openWithBrowserOrDefaultApplication(final Widget fromWidget, LocalFileOrRemoteLocationProvider pFile)
	{
		// Remote locations go to the browser; anything else is treated as a local file provider.
		if (pFile instanceof RemoteLocationProvider)
		{
			final String remoteLocation = ((RemoteLocationProvider) pFile).getRemoteLocation();
			openLocationInBrowser(fromWidget, remoteLocation);
		}
		else
		{
			openFileWithDefaultApplication(fromWidget, (LocalFileProvider) pFile);
		}
	}

	public final void openFileWithDefaultApplication(final Widget fromWidget, final File file)
	{
		openFileWithDefaultApplication(fromWidget, LocalFileProvider.createForFile(file));
	}

	public final void openFileWithDefaultApplication(final Widget fromWidget, final VFSFile file)
	{
		openFileWithDefaultApplication(fromWidget, LocalFileProvider.createForVFSFile(file));
	}

	public final void openFileWithDefaultApplication(final Widget fromWidget, final LocalFileProvider fileToOpen)
	{
		// Uses the could_not_open_file key and treats the file as not part of the installation.
		openFileWithDefaultApplication(fromWidget, fileToOpen, "could_not_open_file", false);
	}

	public final void openFileWithDefaultApplication(final Widget fromWidget, final File file, final String errorDialogLocalizationKey)
	{
		openFileWithDefaultApplication(fromWidget, LocalFileProvider.createForFile(file), errorDialogLocalizationKey, false);
	}

	public final void openFileWithDefaultApplication(final Widget fromWidget, final VFSFile file, final String errorDialogLocalizationKey)
	{
		openFileWithDefaultApplication(fromWidget, LocalFileProvider.createForVFSFile(file), errorDialogLocalizationKey, false);
	}

	/**
	 * @param errorDialogLocalizationKey this key is used to show localized text in the dialog that is displayed when the application is not able to open a certain file
	 */
	public final void openFileWithDefaultApplication(final Widget fromWidget, final File file, final String errorDialogLocalizationKey, final boolean isFileThatShouldBeInstalled)
	{
		openFileWithDefaultApplication(fromWidget, LocalFileProvider.createForFile(file), errorDialogLocalizationKey, isFileThatShouldBeInstalled);
	}

	public final void openFileWithDefaultApplication(final Widget fromWidget, final VFSFile file, final String errorDialogLocalizationKey, final boolean isFileThatShouldBeInstalled)
	{
		openFileWithDefaultApplication(fromWidget, LocalFileProvider.createForVFSFile(file), errorDialogLocalizationKey, isFileThatShouldBeInstalled);
	}
    /**
     * Runs on its own thread as a background task labelled with the file's location. A provided
     * file that does not exist is only logged. An IOException shows a dialog whose text is a hint
     * plus the exception message: a missing file gets the installed-file or not-found hint,
     * otherwise the hint names the file type from FileType or else the extension.
     */
    public void openFileWithDefaultApplication( Widget widget, LocalFileProvider fileToOpen,
                                                String errorDialogLocalizationKey,
                                                boolean isFileThatShouldBeInstalled )
    {
        new BackgroundTask( this, BackgroundTask.NEW_THREAD_EXECUTOR )
        {
            @Override
            protected void visitLocalizationKeys( final LocalizationKeyVisitor visitor )
            {
                visitor.visitLocalizationKey( GuiToolkitCoreProject.INSTANCE, "open_file" );
            }


            @Override
            protected void listLocalizationParams( final Consumer< Object > args )
            {
                super.listLocalizationParams( args );
                args.accept( fileToOpen.getHumanFriendlyLocation() );
            }


            @Override
            public void run()
            {
                File file = null;
                try
                {
                    // Providing the file may itself throw, for example when it must first be
                    // fetched, leaving file null.
                    file = fileToOpen.provideFile();
                    assert GuiToolkitCoreProject.nick( file != null );
                    if( file.exists() )
                    {
                        Platform.openFileWithDefaultApplication( file );
                    }
                    else
                    {
                        GuiToolkitCoreProject.LOG.error( "Could not open file " + file + " with default application because it does not exist" );
                    }
                }
                catch( final IOException e )
                {
                    GuiToolkitCoreProject.LOG.error( "Error opening file with default application" + ( file != null ? ": " + file.getPath() : "" ), e );
                    final String fileName = fileToOpen.getProvidedFileName();
                    final FileType fileType = FileType.getForFileName( fileName );
                    final String fileTypeName = ( fileType != null ) ? fileType.getLocalizedType() : FileUtilities.getFileExtension( fileName );
                    String hint;
                    if( file != null && !file.exists() )
                    {
                        if( isFileThatShouldBeInstalled )
                        {
                            hint = GUIApplication.i18n( "file_that_should_be_installed_not_found", GUIApplication.this.getName(),
                                    fileToOpen.getHumanFriendlyLocation() );
                        }
                        else
                        {
                            hint = GUIApplication.i18n( "file_not_found", new Object[] { fileToOpen.getHumanFriendlyLocation() } );
                        }
                    }
                    else
                    {
                        hint = GUIApplication.i18n( "check_app_for_file_type_is_installed", new Object[] { fileTypeName } );
                    }

                    final String localizedMessage = e.getLocalizedMessage();
                    final String errorMessage;
                    if( localizedMessage == null )
                    {
                        errorMessage = hint;
                    }
                    else
                    {
                        errorMessage = hint + "\n" + localizedMessage;
                    }
                    // Called on the task thread, so showErrorMessage posts the dialog to the event
                    // thread.
                    GUIApplication.this.showErrorMessage( widget, errorDialogLocalizationKey, new Object[] { errorMessage } );
                }
            }
        }.start();
    }




    /**
     * Same background pattern as opening a file; a failure shows could_not_open_file with the
     * absolute path when known, otherwise the readable location.
     */
    public void revealFileInOS( Widget widget, LocalFileProvider fileToOpen )
    {
        new BackgroundTask( this, BackgroundTask.NEW_THREAD_EXECUTOR )
        {
            @Override
            protected void visitLocalizationKeys( final LocalizationKeyVisitor visitor )
            {
                visitor.visitLocalizationKey( GuiToolkitCoreProject.INSTANCE, "reveal_file" );
            }


            @Override
            protected void listLocalizationParams( final Consumer< Object > args )
            {
                super.listLocalizationParams( args );
                args.accept( fileToOpen.getHumanFriendlyLocation() );
            }


            @Override
            public void run()
            {
                File file = null;
                try
                {
                    file = fileToOpen.provideFile();
                    assert GuiToolkitCoreProject.nick( file != null );
                    if( file != null )
                    {
                        Platform.revealFileInOS( file );
                    }
                }
                catch( final IOException e )
                {
                    GUIApplication.this.showErrorMessage( widget, "could_not_open_file",
                            new Object[] { file != null ? file.getAbsolutePath() : fileToOpen.getHumanFriendlyLocation() } );
                }
            }
        }.start();

    }




    /**
     * URIs that resolve to a local file open with the default application; everything else,
     * including unresolvable URIs, goes to the browser.
     */
    public void openURI( Widget widget, String URI )
    {
        final VFSFile vfsFile = VFSFile.get( URI );
        if( vfsFile != null )
        {
            final File localFile = vfsFile.asFile();
            if( localFile != null )
            {
                openFileWithDefaultApplication( widget, localFile );
                return;
            }
        }
        openLocationInBrowser( widget, URI );
    }


    /** open a file or web page in the default application installed
     * for the file or web page
     * @param location URL or file path
     */
    public void openLocationInBrowser( final Widget widget, final String location )
    {
        assert GuiToolkitCoreProject.alex( location != null && !location.isEmpty() );
        // On failure the dialog shows the location and the error; this dialog call is made
        // directly rather than posted to the event thread.
        try
        {
            Platform.openLocationInBrowser( location );
        }
        catch( final IOException e )
        {
            SimpleMessageDialogWidget.showOk( widget, "could_not_open_location_in_browser",
                    new Object[] { location, e.getLocalizedMessage() } );
        }
    }




    /**
     * Sending stays off the event thread: from the event thread a new thread is started, otherwise
     * it runs on the caller's thread.
     */
    public void sendEmailMessage( final Widget widget, final EMailMessage message )
    {
        if( isEventDispatchThread() )
        {
            // Sending may block, so keep it off the event dispatch thread.
            new Thread()
            {
                @Override
                public final void run()
                {
                    GUIApplication.this.sendEMailMessageOnBackgroundThread( widget, message );
                }
            }.start();
        }
        else
        {
            sendEMailMessageOnBackgroundThread( widget, message );
        }
    }




    /**
     * Errors reach the user through showErrorMessage, which posts to the event thread.
     */
    private void sendEMailMessageOnBackgroundThread( final Widget widget, final EMailMessage message )
    {
        assert GuiToolkitCoreProject.nick( !isEventDispatchThread() );
        try
        {
            message.send();
        }
        catch( final IOException e )
        {
            showErrorMessage( widget, "could_not_open_email_client", new Object[] { e.getLocalizedMessage() } );
        }
    }




    public boolean isShowingPopupOverlays()
    {
        return mPopupOverlapCount > 0;
    }




    /**
     * Package-private, paired with closedPopupOverlay; the hook fires only when the first overlay
     * opens.
     */
    void startedShowingPopupOverlay()
    {
        mPopupOverlapCount++;
        if( mPopupOverlapCount == 1 )
        {
            startedShowingPopupOverlays();
        }
    }




    protected void startedShowingPopupOverlays()
    {
    }




    /**
     * The hook fires only when the last overlay closes.
     */
    void closedPopupOverlay()
    {
        assert GuiToolkitCoreProject.nick( mPopupOverlapCount > 0 );
        mPopupOverlapCount--;
        if( mPopupOverlapCount == 0 )
        {
            closedAllPopupOverlays();
        }
    }




    protected void closedAllPopupOverlays()
    {
    }




    /**
     * The default ignores the owning widget and uses the dialog's own window displayer.
     */
    public DialogDisplayer getDefaultDialogDisplayer( final Widget owningWidget, final DialogWidget dialogWidget )
    {
        return dialogWidget.getWindowDialogDisplayer();
    }




    public void addGlobalContextMenuItems( final MenuWidget menu, final Modifiers modifiers,
                                           final Widget widget )
    {
    }




    protected void aboutToHideOrRemoveWidget( final Widget widget )
    {
    }




    /**
     * The download manager is created on first use, on the event thread.
     */
    @Override
    public void download( URI uri, DownloadListener listener )
    {
        assert GuiToolkitCoreProject.nick( isEventDispatchThread() );

        if( mDownloadManager == null )
        {
            mDownloadManager = createDownloadManager();
        }
        assert GuiToolkitCoreProject.nick( mDownloadManager != null );

        mDownloadManager.download( uri, listener );
    }




    protected DownloadManager createDownloadManager()
    {
        return new DefaultDownloadManager( getDownloadDirectory(), URIResolverRegistry.getDefault(), this, 4 );
    }




    protected File getDownloadDirectory()
    {
        return new File( FileUtilities.getUserHomeDir(), "Downloads" );
    }




    public boolean isInternalDevelopmentBuild()
    {
        return false;
    }




    public void inspectInDebugger( final Object object )
    {
        System.out.println( "inspecting object " + object.toString() + " hash=" + object.hashCode() );
    }




    public boolean isMouseInAbsoluteMode()
    {
        return false;
    }




    public boolean shouldActivateWindowsWhenFocusRequested()
    {
        return true;
    }




    /**
     * True on Windows and Linux.
     */
    public boolean shouldActivateNewWindowsByDefault()
    {
        return MiscUtilities.isWindows() || MiscUtilities.isLinux();
    }




    public boolean shouldReverseZoomDirection()
    {
        return false;
    }




    public boolean shouldNavigateByPan2DByDefault()
    {
        return false;
    }




    /**
     * Binds the localization editing toggles and reload to a top-level widget, only when editing
     * is allowed.
     */
    public void addGlobalActions( final TopLevelWidget topLevelWidget )
    {
        if( canEditLocalizationFiles() )
        {
            topLevelWidget.addAction( TOGGLE_EDIT_LOCALIZATION_ACTION_TYPE, mIsEditingLocalizationValue::toggle );
            topLevelWidget.addAction( TOGGLE_EDIT_MOUSE_LOCALIZATION_ACTION_TYPE,
                    mIsEditingMouseLocalizationValue::toggle );
            topLevelWidget.addAction( RELOAD_LOCALIZATION_FILES_ACTION_TYPE, this::reloadLocalizationFiles );
        }
    }




    /**
     * Refreshes every resource-file provider, then broadcasts the locale again so listeners fetch
     * the reloaded text.
     */
    public void reloadLocalizationFiles()
    {
        ResourceFilesLocalizationProvider.refreshAll();
        localeChanged();
    }




    public void purgeResources()
    {
        ResourceFilesLocalizationProvider.refreshAll();
    }




    public boolean canEditLocalizationFiles()
    {
        return false;
    }




    public boolean canAddNewLocalizationKeys()
    {
        return false;
    }




    /**
     * Copy insertion uses the OS's drag-copy modifiers.
     */
    public void setPreferredKeyboardModifiersForInsertModifiers(
        PreferredKeyboardModifiers preferredKeyboardModifiers,
        OSType osType )
    {
        preferredKeyboardModifiers.set( InsertModifier.COPY, osType.getDragCopyModifiers() );
    }




    public DropLocation createDataSourceDropLocation( DataSource dataSource, DataSourceDropTarget dropTarget )
    {
        return new DataSourceDropLocation( dataSource, dropTarget );
    }




    public SimpleBooleanValue getBypassAssertionsValue()
    {
        return mBypassAssertions;
    }




    /**
     * Hook for file dialogs; the default only adds places through addPlacesToFileDialog.
     */
    protected void initFileDialog( final FileDialog fileDialog, final Widget invokingWidget )
    {
        assert GuiToolkitCoreProject.nick( isEventDispatchThread() );
        addPlacesToFileDialog( fileDialog );
    }




    protected void addPlacesToFileDialog( final FileDialog fileDialog )
    {
    }




    public boolean alwaysUsePanWhenUsingMacTrackpad()
    {
        return true;
    }




    public BooleanValue getShowFpsValue()
    {
        return mShowFps;
    }




    /**
     * Repeating timer task that never has more than one event pending: a tick is dropped while the
     * previous tick's event is unprocessed. With a 16 ms period and the event thread busy for 50
     * ms, the tick at 16 ms posts, those at 32 and 48 ms are dropped, and the runnable runs once
     * the thread is free.
     */
    private class RepeatingApplicationTimerTask extends TimerTask
    {
        public RepeatingApplicationTimerTask( final Runnable runnable )
        {
            assert GuiToolkitCoreProject.nick( runnable != null );
            mRunnable = runnable;
        }




        @Override
        public boolean cancel()
        {
            // Clears the runnable so an already posted event does nothing.
            mRunnable = null;
            return super.cancel();
        }




        @Override
        public void run()
        {
            // The flag is set on the timer thread and cleared on the event thread, hence the
            // atomic type.
            if( mHasEventThatHasNotBeenProcessed.get() )
            {
                return;
            }
            mHasEventThatHasNotBeenProcessed.set( true );
            GUIApplication.this.getEventQueue().postEvent( mEvent );
        }




        private Runnable mRunnable;

        private final AtomicBoolean mHasEventThatHasNotBeenProcessed = new AtomicBoolean( false );
        private final RunnableEvent mEvent = new RunnableEvent()
        {
            @Override
            public void run()
            {
                final Runnable runnable = RepeatingApplicationTimerTask.this.mRunnable;
                if( runnable != null )
                {
                    runnable.run();
                }
            }




            // Reopens posting for the next tick once this event has been processed.
            @Override
            public void endProcessing()
            {
                super.endProcessing();
                assert GuiToolkitCoreProject.nick( RepeatingApplicationTimerTask.this.mHasEventThatHasNotBeenProcessed.get() );
                RepeatingApplicationTimerTask.this.mHasEventThatHasNotBeenProcessed.set( false );
            }
        };
    }

}

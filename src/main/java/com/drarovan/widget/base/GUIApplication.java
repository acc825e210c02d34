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

public abstract class GUIApplication
    extends Application
    implements BackgroundTaskManager, EventProcessor, DelayScheduler, FileNotificationEventThread, DisplayableApplication,
    DownloadManager, LocalizationProvider
{

    /**
     * Holds the application's chosen locale along with the OS locale the JVM reported when the
     * application was built.
     */
    public final class LocaleValue
        extends SimpleObjectValue<Locale>
    {

        /**
         * Fixed at construction and never updated by doSetValue, so it keeps the locale the JVM
         * had before the application changed it.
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
            // Routes every outside write through the application's setLocale instead of storing
            // the value here, so the stored locale and the JVM default change only when doSetValue
            // runs.
            GUIApplication.this.setLocale(value);
        }

        /**
         * Stores the locale first and then replaces the process-wide JVM default, so all later
         * default-locale formatting and lookups in every thread use it too.
         */
        public void doSetValue(Locale locale)
        {
            super.setValue(locale);
            Locale.setDefault(locale);
        }

        public Locale getOSLocale()
        {
            return mOSLocale;
        }

    }

    private static GUIApplication INSTANCE = null;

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

    /**
     * The top-left and bottom-right corners lie on the same diagonal, so both use the same cursor
     * name.
     */
    public static final CustomMouseCursorStyle RESIZE_TOP_LEFT_CORNER_CURSOR =
        new CustomMouseCursorStyle("resize_west_south");

    public static final CustomMouseCursorStyle RESIZE_BOTTOM_RIGHT_CORNER_CURSOR =
        new CustomMouseCursorStyle("resize_west_south");

    /**
     * The top-right and bottom-left corners share a diagonal, so both use the same cursor name.
     */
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

    public static final ActionType TOGGLE_EDIT_LOCALIZATION_ACTION_TYPE =
        new ActionType("toggle_edit_localization").enableTelemetry();

    public static final ActionType TOGGLE_EDIT_MOUSE_LOCALIZATION_ACTION_TYPE =
        new ActionType("toggle_edit_mouse_localization").enableTelemetry();

    public static final ActionType RELOAD_LOCALIZATION_FILES_ACTION_TYPE =
        new ActionType("reload_localization_files").enableTelemetry();

    private static final String GUI_APPLICATION_RESOURCE_BUNDLE_NAME = "GUIApplication";

    private final Set<File> mFilesToDeleteOnNextApplicationStart = new HashSet<>();

    private List<Locale> mSupportedLocales;

    private int mPopupOverlapCount;

    private boolean mIsThemeValid = true;

    private ApplicationEventQueue mEventQueue;

    private boolean mShouldQuit;

    private final Map<Display, ApplicationDisplay> mApplicationDisplayMap = new HashMap<>();

    private final List<ApplicationDisplay> mDisplays = new ArrayList<>();

    private final List<TopLevelWidget> mTopLevelWidgets = new ArrayList<>();

    private final List<Widget> mWidgetsToLayout = new ArrayList<>();

    private final Map<TopLevelWindowHandle, TopLevelWidget> mTopLevelWidgetsMap = new HashMap<>();

    private boolean mIsRunningRunnablesAtEndOfCurrentEvent;

    private final List<Runnable> mRunnablesToRunAfterLayoutValidated = new LinkedList<>();

    private final Deque<Event> mCurrentEventStack = new ArrayDeque<>();

    private WidgetTheme mWidgetTheme;

    private final Model mWidgetModel;

    private final Timer mTimer = new Timer();

    private long mLayoutPhaseId;

    private boolean mIsPerformingLayout;

    private boolean mIsPainting;

    /**
     * Adapts createDefaultEditorWidget to the WidgetFactory interface. Each call delegates again,
     * so the current implementation is always the one used.
     */
    private final WidgetFactory<Object> mDefaultEditorWidgetFactory = new WidgetFactory<Object>()
    {

        @Override
        public Widget createWidget(Object dataModel)
        {
            return createDefaultEditorWidget(dataModel);
        }

    };

    private final ConfigurableWidgetFactory mConfigurableViewWidgetFactory = new ConfigurableWidgetFactory();

    private final ConfigurableWidgetFactory mConfigurableEditorWidgetFactory = new ConfigurableWidgetFactory();

    /**
     * Adapts getDefaultLabel to the LabelProvider interface in the same way, delegating on every
     * call.
     */
    private final LabelProvider<Object> mDefaultLabelProvider = new LabelProvider<Object>()
    {

        @Override
        public StringValue getLabel(Object dataModel)
        {
            return getDefaultLabel(dataModel);
        }

    };

    private final ConfigurableLabelProvider mDefaultTypeBasedLabelProvider = new ConfigurableLabelProvider();

    private boolean mIsShuttingDown;

    private EvaluationContext mEvaluationContext;

    private WidgetDebuggerState mWidgetDebuggerState;

    private boolean mHasAddedActionTypes;

    private final List<ActionCategory> mActionCategories = new ArrayList<>(20);

    private final Map<ActionCategory, List<ActionType>> mActionCategoryToActionTypesMap = new HashMap<>(20);

    private final Map<ActionCategory, List<ActionTypeOrActionTypeArray>> mActionCategoryToActionTypeOrActionTypeArrayMap = new HashMap<>(
        20);

    private final Map<String, ActionType> mActionIdToActionTypeMap = new HashMap<>(100);

    private final List<ActionType> mActionTypes = new ArrayList<>(100);

    private final ExpressionValueUpdater mExpressionValueUpdater = new ExpressionValueUpdater();

    /**
     * Declared before GUI_PERFORMANCE_CATEGORY but still gets "GUI": a static final String
     * constant is inlined at compile time, so declaration order does not matter here.
     */
    public final DurationMonitor mLayoutPerformanceMonitor =
        new DurationMonitor(GUI_PERFORMANCE_CATEGORY, "Layout");

    private static final String GUI_PERFORMANCE_CATEGORY = "GUI";

    private long mLastWidgetInvariantCheckTime;

    private KeyboardShortcutMappings mCurrentKeyboardShortcutMappings;

    private final List<GUIObjectManager> mObjectManagers = new ArrayList<GUIObjectManager>();

    private final SimpleListValue<BackgroundTask> mBackgroundTasks = new SimpleListValue<BackgroundTask>();

    private final SimpleInt32Value mBackgroundTaskCount = new SimpleInt32Value(0);

    private final SimpleBooleanValue mHasBackgroundTasks = new SimpleBooleanValue(false);

    private final ModelHierarchyListener mThemeChangedListener = new ModelHierarchyAdapter()
    {

        @Override
        protected void aboutToChangeProperty(PropertyDefinition memberDefinition, ModelObject object)
        {
            // Runs before the property changes, on any property in the observed hierarchy, so the
            // theme is marked invalid even if the change is later undone.
            invalidateTheme();
        }

    };

    private final ExecutorService mBackgroundTaskExecutorService =
        ConcurrentUtilities.newDefaultCachedThreadPool("GUIApplication", 4);

    private boolean mIsEnsuringValidStateForEvent;

    private final GUIApplicationDocumentEventProcessor mDocumentEventProcessor =
        new GUIApplicationDocumentEventProcessor(this);

    private final EndOfEventRunner mWidgetEndOfEventRunner = new EndOfEventRunner(this);

    /**
     * Each of these debug-painting switches stores its value and then repaints every top-level
     * widget, so a change is visible at once. The repaint happens even when the new value equals
     * the old one.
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

    private final BooleanValue mShouldOptimizeBackgroundPaintingValue = new SimpleBooleanValue(true)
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

    private final BooleanValue mIsEditingLocalizationValue = new SimpleBooleanValue(false)
    {

        @Override
        public void setBoolValue(boolean value)
        {
            // Unlike the debug-painting switches, this one ignores writes that do not change the
            // value, so it stores nothing and repaints nothing in that case.
            if (value != getBoolValue()) {
                super.setBoolValue(value);
                for (TopLevelWidget topLevelWidget : getTopLevelWidgets()) {
                    topLevelWidget.repaint();
                }
            }
        }

    };

    private final BooleanValue mIsEditingMouseLocalizationValue = new SimpleBooleanValue(false);

    private LocalizationProvider mLocalizationProvider;

    /**
     * Starts at English whatever the OS reports. The OS default is captured here, when the
     * application object is built, so getOSLocale keeps returning it after doSetValue has replaced
     * the JVM default.
     */
    private final LocaleValue mLocaleValue = new LocaleValue(Locale.ENGLISH, Locale.getDefault());

    private long mLastPaintSystemNanoTime;

    private final DurationMonitor mProcessEventPerformanceMonitor =
        new DurationMonitor(GUI_PERFORMANCE_CATEGORY, "Process Event");

    private final DurationMonitor mPaintPerformanceMonitor =
        new DurationMonitor("Painting", "Application Paint");

    private final DurationMonitor mWaitingMonitor =
        new DurationMonitor(GUI_PERFORMANCE_CATEGORY, "Waiting For Event");

    private final BooleanValue mIsDocumentInvariantCheckingEnabled = new SimpleBooleanValue(true);

    private final BooleanValue mIsWidgetInvariantCheckingEnabled = new SimpleBooleanValue(true);

    private final BooleanValue mIsFixedGridEditingEnabledValue = new SimpleBooleanValue(false);

    private final List<ShortcutContext> mShortcutContexts = new ArrayList<>(30);

    private int mPreventChangesToLayoutLevel;

    private final ApplicationPaintHookHandler mAboutToPaintHookHandler = new ApplicationPaintHookHandler();

    private final AnimationHookHandler mAnimationHookHandler = new AnimationHookHandler();

    private final List<ShortcutKind> mShortcutKinds = new ArrayList<>(2);

    private boolean mIsCallingInit;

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
     * Must stay below mNotifications, because instance field initializers run in declaration order
     * and this one reads that field.
     */
    private final NotificationsView mNotificationsView =
        new NotificationsView(mNotifications, this::shouldShowNotification, this);

    private DownloadManager mDownloadManager;

    private final SimpleBooleanValue mBypassAssertions = new SimpleBooleanValue(false);

    /**
     * A fastutil primitive long stack, so event timestamps are pushed and popped without boxing
     * each value into a Long.
     */
    private final LongStack mCurrentEventSystemNanoTimeStack = new LongArrayList();

    private final DurationMonitor mUserInputLatencyPerformanceMonitor =
        new DurationMonitor(GUI_PERFORMANCE_CATEGORY, "User input latency");

    private final BooleanValue mShowFps = new SimpleBooleanValue(false);

    private boolean mIsApplicationHidden = false;

    private boolean mIsApplicationActive = false;

    private String mOverriddenGraphicsBackendLoaderName;

    private SimpleObjectValue<GraphicsBackendLoader> mOverriddenGraphicsBackendLoaderValue;

    private final ParallelAsyncTaskHandler mParallelAsyncTaskHandler =
        new BackgroundTaskProgressIndicatingParallelAsyncTaskHandler(this);

    public static GUIApplication getInstance()
    {
        return INSTANCE;
    }

    protected GUIApplication(String id, String name, String version, String[] args)
    {
        super(id, name, version, args);

        // Installs a handler for the whole JVM, so threads without their own handler report
        // through this application, including threads started by other libraries.
        Thread.setDefaultUncaughtExceptionHandler(this::handleUncaughtException);
        // Disables loading of assistive technologies.
        System.setProperty("javax.accessibility.assistive_technologies", "");
        // Only checked when assertions are enabled. Without them, a second construction replaces
        // INSTANCE without any error.
        assert GuiToolkitCoreProject.nick(INSTANCE == null);
        // Assigned before the widget modules and insert actions are set up, so code reached from
        // those calls can already use getInstance().
        INSTANCE = this;
        ProtocolModel.getInstance();
        // Created before registerWidgetModules, which fills this model. The field is final, so
        // this is its only assignment.
        mWidgetModel = new Model();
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
        // Reads the static instance directly, so calling any i18n overload before a GUIApplication
        // has been constructed throws a NullPointerException.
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
        // A call such as i18n("key", true) resolves to this overload, not the varargs one, because
        // Java prefers a non-varargs match. Pass the boolean inside an Object array to use it as a
        // format parameter.
        return INSTANCE.getLocalizedText(key, needsToBePresent);
    }

    public ObjectValue<Locale> getLocaleValue()
    {
        return mLocaleValue;
    }

    public Locale getLocale()
    {
        // Returns the locale chosen for the application, which starts as English, not the OS
        // locale.
        return mLocaleValue.getValue();
    }

    public Locale getOSLocale()
    {
        // Returns the JVM default captured when the application was built, even if the application
        // locale has changed since.
        return mLocaleValue.getOSLocale();
    }

}

package com.drarovan.widget.base;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EndOfEventRunner;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.concurrent.EventProcessorContext;
import com.drarovan.base.crash.CrashStrategy;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.RamonaDebugUtilities;
import com.drarovan.ramona.expression.eval.ExpressionValueUpdater;
import com.drarovan.ramona.reflection.EnumValueDefinition;
import com.drarovan.widget.factory.ConfigurableWidgetFactory;
import com.drarovan.widget.prefs.shortcuts.Shortcut;
import com.drarovan.widget.prefs.shortcuts.ShortcutMapping;
import com.drarovan.widget.util.LocalizedStringValue;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.EventWithTime;
import com.drarovan.windowing_system.event.PaintEvent;
import com.drarovan.windowing_system.event.RunnableEvent;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongStack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class GUIApplication extends Application implements BackgroundTaskManager, EventProcessor,
		DelayScheduler, FileNotificationEventThread, DisplayableApplication, DownloadManager, LocalizationProvider {

	private final Set<File> mFilesToDeleteOnNextApplicationStart = new HashSet<File>();
	private final Map<Display, ApplicationDisplay> mApplicationDisplayMap = new HashMap<Display, ApplicationDisplay>();

	private final List<TopLevelWidget> mTopLevelWidgets = new ArrayList<TopLevelWidget>();

	private boolean mIsRunningRunnablesAtEndOfCurrentEvent;

	private final List<Runnable> mRunnablesToRunAfterLayoutValidated = new LinkedList<Runnable>();

	private final Deque<Event> mCurrentEventStack = new ArrayDeque<Event>();

	private final ConfigurableWidgetFactory mConfigurableViewWidgetFactory = new ConfigurableWidgetFactory();
	/**
	 * Delegates to getDefaultLabel rather than copying its logic, so overrides of that method also
	 * apply through this provider.
	 */
	private final LabelProvider<Object> mDefaultLabelProvider = new LabelProvider<Object>() {
		@Override
		public StringValue getLabel(final Object dataModel) {
			return getDefaultLabel(dataModel);
		}
	};

	private final ConfigurableLabelProvider mDefaultTypeBasedLabelProvider = new ConfigurableLabelProvider();

	private final ExpressionValueUpdater mExpressionValueUpdater = new ExpressionValueUpdater();


	private long mLastWidgetInvariantCheckTime;

	private final List<GUIObjectManager> mObjectManagers = new ArrayList<GUIObjectManager>();


	private boolean mIsEnsuringValidStateForEvent;

	private final GUIApplicationDocumentEventProcessor mDocumentEventProcessor = new GUIApplicationDocumentEventProcessor(
			this);

	private final EndOfEventRunner mWidgetEndOfEventRunner = new EndOfEventRunner(this);

	private final DurationMonitor mProcessEventPerformanceMonitor = new DurationMonitor("GUI", "Process Event");

	private final BooleanValue mIsDocumentInvariantCheckingEnabled = new SimpleBooleanValue(true);

	private final BooleanValue mIsWidgetInvariantCheckingEnabled = new SimpleBooleanValue(true);

	private final BooleanValue mIsFixedGridEditingEnabledValue = new SimpleBooleanValue(false);

	private final ApplicationPaintHookHandler mAboutToPaintHookHandler = new ApplicationPaintHookHandler();

	private final SimpleBooleanValue mBypassAssertions = new SimpleBooleanValue(false);

	private final LongStack mCurrentEventSystemNanoTimeStack = new LongArrayList();

	/**
	 * The path is made absolute first because entries are matched by absolute path. After a
	 * removal the whole list file is rewritten from the set, under the same lock, so concurrent
	 * callers never interleave their writes.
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
					f.delete();
				}
			}
		}
	}

	/**
	 * Allowed only on the event dispatch thread. The runnable is queued on the widget runner,
	 * which is drained together with the document runner.
	 */
	@Override
	public void runAtEndOfCurrentEvent(Runnable runnable) {
		assert GuiToolkitCoreProject.nick(runnable != null);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		mWidgetEndOfEventRunner.runAtEndOfCurrentEvent(runnable);
	}

	@Override
	public void runAtTheVeryEndOfCurrentEvent(Runnable runnable) {
		assert GuiToolkitCoreProject.nick(runnable != null);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		mWidgetEndOfEventRunner.runAtTheVeryEndOfCurrentEvent(runnable);
	}

	/**
	 * Allowed only on the event dispatch thread while an event is being processed.
	 */
	public void runAfterLayoutValidated(Runnable runnable) {
		assert GuiToolkitCoreProject.nick(runnable != null);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(getCurrentEvent() != null);
		mRunnablesToRunAfterLayoutValidated.add(runnable);
	}

	/**
	 * Events may nest, and the stack holds every event in progress. Layout must already be valid
	 * only when no other event is running.
	 */
	public void processEvent(final Event event) {
		assert GuiToolkitCoreProject.nick(event != null);
		assert GuiToolkitCoreProject.nick(!event.isBeingProcessed());
		assert GuiToolkitCoreProject.nick(!isPainting());
		assert GuiToolkitCoreProject.nick(mCurrentEventStack.isEmpty() ? isLayoutValid() : true);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert ModelElement.checkNotIsIgnoringCheckForObjectManagerThread();
		RamonaDebugUtilities.checkValidEventState();

		EventProcessorContext.beginProcessingEvent(mDocumentEventProcessor);

		for (final GUIObjectManager om : mObjectManagers) {
			om.beginCompositeChange();
		}

		mProcessEventPerformanceMonitor.begin();

		// Only events that carry a time push onto the nano time stack, so it is empty whenever the
		// event stack is empty.
		assert GuiToolkitCoreProject.nick(mCurrentEventStack.isEmpty() ? mCurrentEventSystemNanoTimeStack.isEmpty() : true);
		mCurrentEventStack.push(event);

		event.beginProcessing();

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

		assert GuiToolkitCoreProject.nick(mCurrentEventStack.isEmpty() ? noObjectManagersArePerformingACompositeEvent() : true);
		assert GuiToolkitCoreProject.nick(mCurrentEventStack.isEmpty() ? mCurrentEventSystemNanoTimeStack.isEmpty() : true);
	}

	private void tryProcessEvent(Event event) {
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

		ensureValidStateForEvent();

		assert GuiToolkitCoreProject.nick(isLayoutValid());
		assert GuiToolkitCoreProject.nick(!mWidgetEndOfEventRunner.hasRunnablesToRun());
		assert GuiToolkitCoreProject.nick(!mExpressionValueUpdater.hasExpressionValuesToUpdate());
		assert GuiToolkitCoreProject.nick(areWidgetInvariantsValid());

		// The order matters: composite changes end only after the event is marked done, and layout
		// is revalidated after that because ending a composite change can invalidate it. The nano
		// time stack is popped before the event stack so the two stay paired.
		event.endProcessing();

		for (final GUIObjectManager om : mObjectManagers) {
			om.endCompositeChange();
		}

		ensureValidLayout();

		EventProcessorContext.endProcessingEvent(mDocumentEventProcessor);

		assert GuiToolkitCoreProject.nick(mCurrentEventStack.peek() == event);
		if (isEventWithTime) {
			endProcessingEventWithSystemNanoTime();
		}
		mCurrentEventStack.pop();
	}

	/**
	 * Subclasses may handle more event types before delegating here. Any type not handled throws.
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
	 * Stops as soon as a runnable invalidates layout. The remaining runnables stay queued in their
	 * original order until layout is valid again.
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
	 * Runs expression updates, end-of-event runnables and layout in a loop, because each step can
	 * dirty the others, until none has pending work. The flag makes a nested call skip the loop,
	 * and the assertion expects everything to settle within three passes.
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

	EndOfEventRunner getDocumentEndOfEventRunner() {
		return mDocumentEventProcessor.getEndOfEventRunner();
	}

	private void runRunnablesAtEndOfCurrentEvent() {
		assert GuiToolkitCoreProject.nick(!mIsRunningRunnablesAtEndOfCurrentEvent);
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		mIsRunningRunnablesAtEndOfCurrentEvent = true;
		// Loops because a runnable may queue further runnables on either runner. The document
		// runner always drains before the widget runner in each pass, and undo steps may not be
		// created while they run.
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
	 * Always returns true so it can sit inside an assert. The real check is the per-manager
	 * assertion.
	 */
	private boolean noObjectManagersArePerformingACompositeEvent() {
		for (final GUIObjectManager objectManager : mObjectManagers) {
			assert GuiToolkitCoreProject.nick(!objectManager.isPerformingCompositeChange());
		}
		return true;
	}

	public void openFiles(List<File> files) {
	}

	protected void updateExpressions() {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		mExpressionValueUpdater.updateExpressionValues();
	}


	/**
	 * Checks run at most once per getWidgetInvariantCheckInterval() milliseconds, for example at
	 * most every 200 ms by default, and never while checking is disabled or assertions are
	 * bypassed. The timestamp is taken after the check and only on success, so a failed check
	 * repeats on the next call.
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
	 * Children are checked before their parent, so a failure is reported at the deepest widget
	 * that breaks an invariant.
	 */
	private static void checkWidgetInvariants(Widget widget) throws InvariantFailedException {
		assert GuiToolkitCoreProject.nick(widget != null);
		for (Widget child : widget.getChildWidgets()) {
			checkWidgetInvariants(child);
		}
		widget.checkInvariant();
	}

	protected void processDisplayEvent(final DisplayEvent displayEvent) {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		// An event for a display with no registered ApplicationDisplay is dropped when assertions
		// are off.
		final ApplicationDisplay applicationDisplay = mApplicationDisplayMap.get(displayEvent.getDisplay());
		assert GuiToolkitCoreProject.nick(applicationDisplay != null);
		if (applicationDisplay != null) {
			applicationDisplay.dispatchEvent(displayEvent);
		}
	}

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

		// Used when there is no definition or its localized name is empty, for example "NOTE_ON"
		// becomes "NOTE ON".
		return enumValue.getName().replace("_", " ");
	}

	/**
	 * Resolves the same localized name with the same fallback as getDisplayedEnumValueName.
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

	public String getDisplayedEnumValueDescription(final EnumValue enumValue) {
		final EnumValueDefinition enumValueDefinition = enumValue.getEnumValueDefinition();
		assert GuiToolkitCoreProject.nick(enumValueDefinition != null);

		if (enumValueDefinition != null) {
			final String description = ObjectLocalizer.DEFAULT.getLocalizedDescription(enumValueDefinition);
			assert GuiToolkitCoreProject.nick(description != null);
			// A localized description is returned even when it is empty. The empty string is used
			// only when no description is found at all.
			if (description != null) {
				return description;
			}
		}

		return "";
	}

	public StringValue getDefaultLabel(final Object dataModel) {
		// The localized name takes precedence over every other case, including null and plain
		// strings. The returned value is built from a lambda that looks the name up again, not
		// from this string.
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
			// Types with no configured label fall back to toString().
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
	 * A text label showing the default label is created when the factory has no widget for the
	 * model.
	 */
	public Widget createDefaultViewWidget(final Object dataModel) {
		Widget widget = mConfigurableViewWidgetFactory.createWidget(dataModel);
		if (widget == null) {
			final StringValue label = getDefaultLabel(dataModel);
			widget = TextLabelWidget.create(label);
		}
		return widget;
	}

}

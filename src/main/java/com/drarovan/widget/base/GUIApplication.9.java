package com.drarovan.widget.base;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.concurrent.ConcurrentUtilities;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.io.LocalFileOrRemoteLocationProvider;
import com.drarovan.base.io.LocalFileProvider;
import com.drarovan.base.io.RemoteLocationProvider;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.notification.Notification;
import com.drarovan.base.notification.Notifications;
import com.drarovan.base.notification.NotificationsView;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleInt32Value;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.LayeredFileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.AntialiasMode;
import com.drarovan.graphics.FontHintMetrics;
import com.drarovan.graphics.FontHintStyle;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.SubPixelOrder;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.core.UniquelyIdentifiable;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.widget.debug.DocumentDebuggerWidget;
import com.drarovan.widget.debug.WidgetDebuggerState;
import com.drarovan.widget.debug.WidgetDebuggerWidget;
import com.drarovan.widget.notification.BackgroundTaskNotification;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.event.RunnableEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public abstract class GUIApplication
    extends Application
		implements BackgroundTaskManager, EventProcessor, DelayScheduler,
							 FileNotificationEventThread, DisplayableApplication, DownloadManager,
							 LocalizationProvider
{
	/**
	 * You can override  this method to further filter what notifications get shown. By default all notifications
	 * get shown.
	 */
	protected boolean shouldShowNotification(Notification notification)
	{
		return true;
	}

	/**
	 * Schedules at most one themeChanged per invalid period: later calls are ignored until
	 * themeChanged sets mIsThemeValid back to true, so several invalidations in one event cause a
	 * single relayout at its end.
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
	 * Overrides must call this implementation, because only it sets mIsThemeValid back to true;
	 * without that, invalidateTheme would never schedule another update. Must run while layout
	 * changes are allowed and only while the theme is invalid.
	 */
	protected void themeChanged()
	{
		assert nick(isAllowedToChangeLayout()) && nick(!mIsThemeValid);

		// Every top-level widget's layout is invalidated before any of them is repainted.
		for (TopLevelWidget topLevelWidget : mTopLevelWidgets)
			topLevelWidget.markLayoutAsInvalidRecursively();
		for (TopLevelWidget topLevelWidget : mTopLevelWidgets)
			topLevelWidget.repaint();

		mIsThemeValid = true;
		assert nick(mIsThemeValid);
	}

	/**
	 * One-shot task that runs on the Timer thread and only posts mEvent to the event queue, so the
	 * wrapped Runnable itself runs on the event thread.
	 */
	private class ApplicationTimerTask
			extends TimerTask
	{
		@Override
		public boolean cancel()
		{
			// Clearing the runnable also neutralises an event that was already posted but not yet
			// dispatched, which super.cancel() alone cannot stop.
			mRunnable = null;
			return super.cancel();
		}

		@Override
		public void run()
		{
			getEventQueue().postEvent(mEvent);
		}

		public ApplicationTimerTask(final Runnable pRunnable)
		{
			assert nick(pRunnable != null);
			mRunnable = pRunnable;
		}

		private Runnable mRunnable;

		private final RunnableEvent mEvent = new RunnableEvent() {
			public void run()
			{
				// Read once into a local so a cancel between the null check and the call cannot
				// cause a NullPointerException.
				final Runnable r = mRunnable;
				if (r != null)
					r.run();
			}
		};
	}

	/**
	 * Create a layered file system from the contents of the given directories.
	 */
	protected final FileSystem createLayeredFileSystem(final File[] layers)
	{
		return createLayeredFileSystem(Arrays.asList(layers));
	}

	/**
	 * Create a layered file system from the contents of the given directories.
	 */
	protected FileSystem createLayeredFileSystem(final List<File> layers)
	{
		assert nick(layers != null);

		final List<FileSystem> fileSystems = new ArrayList<FileSystem>(layers.size());

		for (final File file : layers)
			fileSystems.add(VFSFile.get(file).createFileSystemForDirectoryContents());

		return LayeredFileSystem.create(fileSystems);
	}

	public java.util.Timer getTimer()
	{
		return mTimer;
	}

	/**
	 * The period must be positive, because java.util.Timer rejects a zero or negative period with
	 * IllegalArgumentException.
	 */
	public TimerTask scheduleTimerTask(Runnable runnable, long delay, long period)
	{
		assert nick(period > 0);

		final RepeatingApplicationTimerTask timerTask = new RepeatingApplicationTimerTask(runnable);
		// IllegalStateException means the timer or the task was already cancelled; the returned
		// task is then never run.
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

	public void initDefaultFontOptions( final FontOptions fontOptions, final int levelOfZoom )
	{
		fontOptions.setAntialiasMode(AntialiasMode.GRAY);
		fontOptions.setSubPixelOrder(SubPixelOrder.DEFAULT);
		fontOptions.setHintMetrics(FontHintMetrics.OFF);

		// Zoom levels up to 4 get slight hinting and anything above gets none, e.g. 4 gives SLIGHT
		// and 5 gives NONE.
		fontOptions.setHintStyle(
				levelOfZoom > 4
				? FontHintStyle.NONE
				: FontHintStyle.SLIGHT);
	}

	private EvaluationContext mEvaluationContext;

	/**
	 * Built and frozen on the first call only, so addVariables overrides run once and the "theme"
	 * variable keeps the value getWidgetTheme returned then.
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
	 * Overrides should call this implementation to keep the "theme" variable; the context is made
	 * immutable right after this returns.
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

	private final BooleanValue mShouldShowLayeredDrawingValue = new SimpleBooleanValue(false)
	{
		@Override
		public void setBoolValue(final boolean value)
		{
			// Stores the value before repainting so the repaint sees it; every set repaints all
			// top-level widgets, even when the value is unchanged.
			super.setBoolValue(value);
			for (TopLevelWidget topLevelWidget : mTopLevelWidgets)
				topLevelWidget.repaint();
		}
	};

	private final BooleanValue mIsDoubleBufferingEnabledValue = new SimpleBooleanValue(true)
	{
		@Override
		public void setBoolValue(final boolean value)
		{
			super.setBoolValue(value);
			for (TopLevelWidget topLevelWidget : mTopLevelWidgets)
				topLevelWidget.repaint();
		}
	};

	private final BooleanValue mShouldOptimizeBackgroundPaintingValue = new SimpleBooleanValue(true)
	{
		@Override
		public void setBoolValue(final boolean value)
		{
			super.setBoolValue(value);
			for (TopLevelWidget topLevelWidget : mTopLevelWidgets)
				topLevelWidget.repaint();
		}
	};

	private final BooleanValue mShouldHighlightRepaintedAreasValue = new SimpleBooleanValue(false)
	{
		@Override
		public void setBoolValue(final boolean value)
		{
			super.setBoolValue(value);
			for (TopLevelWidget topLevelWidget : mTopLevelWidgets)
				topLevelWidget.repaint();
		}
	};

	public boolean shouldPreventCachingLocalizedStrings()
	{
		// While either localization editing mode is on, localized strings must be looked up again
		// rather than cached.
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

	private final BooleanValue mIsEditingMouseLocalizationValue = new SimpleBooleanValue(false);

	public List<GUIObjectManager> getObjectManagers()
	{
		// Read-only view; it still reflects later additions and removals.
		return Collections.unmodifiableList(mObjectManagers);
	}

	/**
	 * Must run on the event thread during an event. Opens a composite change on the manager that
	 * stays open until removeObjectManager.
	 */
	protected void addObjectManager(final GUIObjectManager objectManager)
	{
		assert nick(objectManager != null) && nick(isEventDispatchThread()) && nick(!mObjectManagers.contains(objectManager)) && nick(getCurrentEvent() != null);

		mObjectManagers.add(objectManager);

		objectManager.beginCompositeChange();

		assert nick(objectManager.isPerformingCompositeChange()) && nick(mObjectManagers.contains(objectManager));
	}

	protected void removeObjectManager(final GUIObjectManager objectManager)
	{
		assert nick(objectManager != null) && nick(isEventDispatchThread()) && nick(mObjectManagers.contains(objectManager)) && nick(getCurrentEvent() != null) && nick(objectManager.isPerformingCompositeChange());

		// Closes the composite change opened in addObjectManager before the manager leaves the
		// list.
		objectManager.endCompositeChange();
		objectManager.pushUser(objectManager.getLocalUser());

		assert nick(!objectManager.isPerformingCompositeChange());

		mObjectManagers.remove(objectManager);

		// Disposal is deferred to the end of the current event, so code still running in this
		// event can use the manager.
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

		return (T) mNotifications.getFirstNotificationOfType(notificationClass);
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
	 * Tasks shown as notifications are not counted. Other tasks are counted at once but only added
	 * to mBackgroundTasks if still running after 500 ms, so short tasks never appear in the list.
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
			scheduleTimerTask(() -> {
				if (task.isRunning())
					startedLongRunningBackgroundTask(task);
			}, 500);
			mBackgroundTaskCount.setIntegerValue(mBackgroundTaskCount.getIntegerValue() + 1);
			mHasBackgroundTasks.setBoolValue(true);
		}
	}

	/**
	 * Must give the same answer for a task at start and finish, or the task count and the
	 * notifications get out of step.
	 */
	protected boolean shouldShowBackgroundTaskAsNotification(BackgroundTask task)
	{
		return task.isUserInterestedInTask();
	}

	protected void startedLongRunningBackgroundTask(BackgroundTask task)
	{
		mBackgroundTasks.add(task);
	}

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

			// A notification stays visible at least 2000 ms, e.g. a task finishing after 500 ms
			// has its notification dismissed 1500 ms later. If no matching notification is found,
			// nothing is dismissed.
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
					scheduleTimerTask(() -> taskNotification.dismiss(), minTime - durationShown);
				}
			}
		}
		else
		{
			// The task may not be in the list if it finished within 500 ms of starting.
			if (mBackgroundTasks.contains(task))
				mBackgroundTasks.remove(task);

			mBackgroundTaskCount.setIntegerValue(mBackgroundTaskCount.getIntegerValue() - 1);
			// Recomputed from the count so it turns false only when the last counted task
			// finishes.
			mHasBackgroundTasks.setBoolValue(mBackgroundTaskCount.getIntegerValue() > 0);
		}
	}

	public boolean isRunningRunnablesAtEndOfCurrentEvent()
	{
		return mIsRunningRunnablesAtEndOfCurrentEvent;
	}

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

	public void showDocumentDebugger(final ModelElement element, final ApplicationDisplay parentDisplay)
	{
		DocumentDebuggerWidget.showDebugger(element, parentDisplay, null);
	}

	public boolean isPropertyInterestingWhenDebuggingObjectDifferences(final PropertyDefinition<?> propertyDefinition, final ModelObject owner)
	{
		if ((propertyDefinition.getID() == 14) || (propertyDefinition.getID() == 15))
		{
			return false;
		}

		// The uuid property is skipped only for owners that are UniquelyIdentifiable.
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
	 * Widget Debugger State that will be used for displaying the widget debugger
	 */
	private WidgetDebuggerState mWidgetDebuggerState;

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
		// Any provider that is not remote is cast to LocalFileProvider; another implementation
		// would throw ClassCastException, and null is passed on as a local file.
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

	/**
	 * Uses the "could_not_open_file" error key and treats the file as not one that should be
	 * installed.
	 */
	public final void openFileWithDefaultApplication(final Widget fromWidget, final LocalFileProvider fileToOpen)
	{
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
	 * Created with new Timer(), whose single thread is not a daemon; every timer task in this
	 * class shares it, so a slow task delays the others.
	 */
	private final Timer mTimer = new Timer();

	private boolean mIsRunningRunnablesAtEndOfCurrentEvent;

	private final List<TopLevelWidget> mTopLevelWidgets = new ArrayList<TopLevelWidget>();

	private final Notifications mNotifications = new Notifications();

	/**
	 * mNotifications is declared above, so it is already set when passed here; the method
	 * reference lets overrides of shouldShowNotification take effect.
	 */
	private final NotificationsView mNotificationsView = new NotificationsView(mNotifications, this::shouldShowNotification, this);

	private final List<GUIObjectManager> mObjectManagers = new ArrayList<GUIObjectManager>();

	// Background tasks handling
	private final SimpleListValue<BackgroundTask> mBackgroundTasks = new SimpleListValue<BackgroundTask>();
	private final SimpleInt32Value mBackgroundTaskCount = new SimpleInt32Value(0);
	private final SimpleBooleanValue mHasBackgroundTasks = new SimpleBooleanValue(false);
	private final ExecutorService mBackgroundTaskExecutorService = ConcurrentUtilities.newDefaultCachedThreadPool("GUIApplication", 4);

	/**
	 * Starts valid so that the first invalidateTheme call schedules an update.
	 */
	private boolean mIsThemeValid = true;

}

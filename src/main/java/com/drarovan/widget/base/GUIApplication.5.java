package com.drarovan.widget.base;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.debug.AskUserAssertionFailedHandler;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionFailedHandler;
import com.drarovan.base.debug.LoggingAssertionFailedHandler;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.MessageDialogProcessUserInputProvider;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.localization.LocalizationUtilities;
import com.drarovan.base.notification.NotificationEvent;
import com.drarovan.base.notification.Notifications;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.URIResolverRegistry;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.http.apache.HTTPFileSystemURIResolver;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.ModelHierarchyAdapter;
import com.drarovan.ramona.core.ModelHierarchyListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.localization.ModelLocalizer;
import com.drarovan.ramona.localization.ResourceFilesModelLocalizer;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMapping;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMappings;
import com.drarovan.widget.prefs.shortcuts.ShortcutKind;
import com.drarovan.widget.prefs.shortcuts.ShortcutPreferences;
import com.drarovan.widget.prefs.shortcuts.ShortcutPreferencesSettings;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.windowing_system.CustomMouseCursorStyle;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.clipboard.ClipboardAnalyzer;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class GUIApplication extends Application implements BackgroundTaskManager, EventProcessor,
		DelayScheduler, FileNotificationEventThread, DisplayableApplication, DownloadManager, LocalizationProvider
{
	private List<Locale> mSupportedLocales;
	private final List<ApplicationDisplay> mDisplays = new ArrayList<>();
	private WidgetTheme mWidgetTheme;
	private boolean mHasAddedActionTypes;
	private final List<ActionCategory> mActionCategories = new ArrayList<>(20);
	private final Map<ActionCategory, List<ActionType>> mActionCategoryToActionTypesMap = new HashMap<>(20);
	private final Map<ActionCategory, List<ActionTypeOrActionTypeArray>> mActionCategoryToActionTypeOrActionTypeArrayMap = new HashMap<>(20);
	private final Map<String, ActionType> mActionIdToActionTypeMap = new HashMap<>(100);
	private final List<ActionType> mActionTypes = new ArrayList<>(100);
	private KeyboardShortcutMappings mCurrentKeyboardShortcutMappings;
	private final ModelHierarchyListener mThemeChangedListener = new ModelHierarchyAdapter() {
		@Override
		protected void aboutToChangeProperty(final PropertyDefinition memberDefinition, final ModelObject object) {
			invalidateTheme();
		}
	};
	private LocalizationProvider mLocalizationProvider;
	private final LocaleValue mLocaleValue = new LocaleValue(Locale.ENGLISH, Locale.getDefault());
	private final List<ShortcutContext> mShortcutContexts = new ArrayList<>(30);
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
	private final SimpleBooleanValue mBypassAssertions = new SimpleBooleanValue(false);

	protected VFSFile getCustomMouseCursorImageFile(final CustomMouseCursorStyle mouseCursorStyle)
	{
		// Cursor images are stored once per platform: .tiff on Mac, .cur on Windows, .png
		// elsewhere.
		final String extension = MiscUtilities.isMac() ? ".tiff" : MiscUtilities.isWindows() ? ".cur" : ".png";
		final VFSFile file = new VFSFile(getCursorsFileSystem(), mouseCursorStyle.getName() + extension);
		assert GuiToolkitCoreProject.nick(file.isFile());
		return file;
	}

	protected AssertionFailedHandler createDefaultAssertionFailedHandler() {
		// Any value, even an empty one, selects BREAK_AND_IGNORE; only the variable's presence is
		// tested.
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
				// The bypass flag is only ever written on the event dispatch thread. Other threads
				// post the write instead of doing it directly.
				if (isEventDispatchThread()) {
					mBypassAssertions.setBoolValue(value);
				}
				else {
					asyncExec(() -> mBypassAssertions.setBoolValue(value));
				}
			}
		});
	}

	private void callInit()
	{
		// The handler is pushed before the assertions below, so their failures already go through
		// it.
		AssertionFailedHandler.pushDefault( createDefaultAssertionFailedHandler() );
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(mDisplays.isEmpty());
		assert GuiToolkitCoreProject.nick(mResourcesFileSystem == null);
		// True only while the subclass's init() is running, including during all the setup before
		// it.
		mIsCallingInit = true;
		AssertionChecker.setBypassAllAssertionsSupplier(() -> mBypassAssertions.getBoolValue());
		NotificationEvent.setHandler(event -> {
			// Both paths end on the event thread, which processNotificationEvent requires. An
			// event raised on that thread is deferred until the current event is finished instead
			// of being merged in the middle of it.
			if (isEventDispatchThread()) {
				runAtEndOfCurrentEvent(() -> processNotificationEvent(event));
			}
			else {
				asyncExec(() -> processNotificationEvent(event));
			}
		});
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
		// The theme is invalidated before any of its properties changes, not after.
		mWidgetTheme.addModelHierarchyListener(mThemeChangedListener);
		addShortcutContexts();
		assert GuiToolkitCoreProject.nick(!mHasAddedActionTypes);
		addActionTypes();
		// From here on addActionType and addActionTypeArray fail their assertions. The getters,
		// which require this flag, become valid.
		mHasAddedActionTypes = true;
		init();
		mIsCallingInit = false;
	}

	private void initLocalization()
	{
		mLocalizationFileSystem = createLocalizationFileSystem();
		// Model localization files are read from the "model" folder of the localization file
		// system.
		final FileSystem modelLocalizerFileSystem = mLocalizationFileSystem.createSubFileSystem(FilePath.parse("model"));
		mSupportedLocales = findAllSupportedLocales();
		Locale locale = getInitialLocaleToUse();
		// A null initial locale falls back to English. The result is then mapped to the closest
		// supported locale.
		if (locale == null) {
			locale = Locale.ENGLISH;
		}
		locale = LocalizationUtilities.getBestLocale(locale, mSupportedLocales);
		GuiToolkitCoreProject.LOG.info("Using locale " + locale);
		mLocaleValue.doSetValue(locale);
		mLocalizationProvider = createLocalizationProvider(locale);
		final ResourceFilesModelLocalizer modelLocalizer = new ResourceFilesModelLocalizer(modelLocalizerFileSystem, locale);
		initResourceFilesModelLocalizer(modelLocalizer);
		ModelLocalizer.setDefault(modelLocalizer);
	}

	protected Locale getInitialLocaleToUse() {
		final File localeFile = getLocaleFile();
		// A missing file, a read error or an unrecognised tag all end in the system default
		// locale. Only the last two are logged.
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

	protected void initResourceFilesModelLocalizer(final ResourceFilesModelLocalizer localizer) {
	}

	protected File getLocaleFile() {
		return new File(getUserSettingsDirectory(), "locale");
	}

	protected String getHttpUserAgentName() {
		// Spaces are dropped from the name and turned into dashes in the version. For example, "My
		// App" with "1.0 beta" gives "MyApp/1.0-beta".
		return getName().replace(" ", "") + "/" + getVersion().replace(' ', '-');
	}

	protected void processNotificationEvent(final NotificationEvent event)
	{
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(event != null);
		event.mergeIntoNotifications(mNotifications);
	}

	protected abstract void init();

	public final KeyboardShortcutMappings createDefaultKeyboardShortcutMappings() {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		final KeyboardShortcutMappings defauKeyboardShortcutMappings = KeyboardShortcutMappings.create();
		addDefaultShortcutMappings(defauKeyboardShortcutMappings);
		// Explicit defaults are added first, then any missing mappings are filled in. The key
		// lookup is rebuilt for the local OS only after the set is complete.
		defauKeyboardShortcutMappings.addMissingMappings(true);
		defauKeyboardShortcutMappings.updateKeyAndModifiersToActionTypeWithContextMap(OSType.getLocal());
		// Every action type used by a mapping must have been registered in addActionTypes.
		assert GuiToolkitCoreProject.nick(checkAllActionTypesRegisteredForShortcuts(defauKeyboardShortcutMappings));
		return defauKeyboardShortcutMappings;
	}

	public KeyboardShortcutMappings getCurrentKeyboardShortcutMappings() {
		// Defaults are built on the first call. That call must be made on the event thread.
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

	protected void activateShortcutMappings(final ShortcutPreferences shortcutPreferences) {
		assert GuiToolkitCoreProject.nick(shortcutPreferences != null);
		// Each shortcut kind is activated from its own settings in the given preferences.
		for (final ShortcutKind kind : getShortcutKinds()) {
			final ShortcutPreferencesSettings shortcutPreferencesSettings = shortcutPreferences.getShortcutPreferencesSettings(kind);
			kind.activateShortcutMappings(shortcutPreferencesSettings.getShortcutMappings());
		}
	}

	/**
	 * Collects and logs every unregistered id instead of stopping at the first one.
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

	public List<ActionType> getActionTypesInCategory(final ActionCategory category) {
		assert GuiToolkitCoreProject.nick(category != null);
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		final List<ActionType> actionTypes = this.mActionCategoryToActionTypesMap.get(category);
		// A category with no registered types yields an empty list, not null.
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

	public ActionType getActionTypeWithId(final String id) {
		assert GuiToolkitCoreProject.nick(id != null);
		assert GuiToolkitCoreProject.nick(!id.isEmpty());
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		final ActionType actionType = this.mActionIdToActionTypeMap.get(id);
		// The id map must always hold each type under its own id.
		assert GuiToolkitCoreProject.nick((actionType != null) ? actionType.getId().equals(id) : true);
		return actionType;
	}

	public int getActionTypePriority(final ActionType actionType) {
		assert GuiToolkitCoreProject.nick(this.mActionTypes.contains(actionType));
		assert GuiToolkitCoreProject.nick(this.mHasAddedActionTypes);
		// Priority is the registration index, so a type added earlier gets a lower number. The
		// lookup is linear in the number of types.
		return this.mActionTypes.indexOf(actionType);
	}

	public boolean canHaveSameShortcutForActionTypes(final ActionType actionType, final ActionType actionType2) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		assert GuiToolkitCoreProject.nick(actionType2 != null);
		assert GuiToolkitCoreProject.nick(actionType != actionType2);
		// By default no two distinct action types may share a shortcut.
		return false;
	}

	protected final void addActionType(final ActionType actionType) {
		addActionType(actionType, true);
	}

	private final void addActionType(final ActionType actionType, final boolean addToCategoryToTypeMap) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		assert GuiToolkitCoreProject.nick(!this.mActionTypes.contains(actionType));
		assert GuiToolkitCoreProject.nick(!this.mHasAddedActionTypes);
		assert GuiToolkitCoreProject.nick(this.mActionIdToActionTypeMap.get(actionType.getId()) == null);
		final ActionCategory category = actionType.getCategory();
		assert GuiToolkitCoreProject.nick(category != null);
		if (!this.mActionCategories.contains(category)) {
			// A category's priority is the order in which it was first seen. The first category
			// registered gets 0.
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
		if (insertIndex < 0) {
			insertIndex = -insertIndex - 1;
		}
		actionTypesInCategory.add(insertIndex, actionType);
		this.mActionTypes.add(actionType);
		this.mActionIdToActionTypeMap.put(actionType.getId(), actionType);
		// Members of an ActionTypeArray pass false here, so only the array itself enters the mixed
		// category list. Each member still goes into the per-category list, the id map and the
		// registration order.
		if (addToCategoryToTypeMap) {
			insertActionTypeOrActionTypeArrayInCategoryMap(actionType, category);
		}
	}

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

	private void insertActionTypeOrActionTypeArrayInCategoryMap(final ActionTypeOrActionTypeArray actionType, final ActionCategory category) {
		List<ActionTypeOrActionTypeArray> actionTypeOrActionTypeArraysInCategory = this.mActionCategoryToActionTypeOrActionTypeArrayMap.get(category);
		if (actionTypeOrActionTypeArraysInCategory == null) {
			actionTypeOrActionTypeArraysInCategory = new ArrayList<ActionTypeOrActionTypeArray>(10);
			this.mActionCategoryToActionTypeOrActionTypeArrayMap.put(category, actionTypeOrActionTypeArraysInCategory);
		}
		assert GuiToolkitCoreProject.nick(actionTypeOrActionTypeArraysInCategory != null);
		// Same sorted insert as for single action types: a negative result is turned back into the
		// insertion point.
		int insertIndex = Collections.binarySearch(actionTypeOrActionTypeArraysInCategory, actionType, ActionTypeOrActionTypeArray.NAME_COMPARATOR);
		if (insertIndex < 0) {
			insertIndex = -insertIndex - 1;
		}
		actionTypeOrActionTypeArraysInCategory.add(insertIndex, actionType);
	}

	public List<ShortcutContext> getShortcutContexts() {
		return Collections.unmodifiableList(this.mShortcutContexts);
	}

	public ShortcutContext getShortcutContextWithId(final String id) {
		for (final ShortcutContext context : this.mShortcutContexts) {
			// The first context with a matching id wins; null if none matches.
			if (context.getId().equals(id)) {
				return context;
			}
		}
		return null;
	}

}

/*
 * Boots and runs the audio interface control panel GUI. main turns arguments into system
 * properties, sets up logging to a file or the system log, sets development resource paths, then
 * constructs and runs the application. The constructor reads feature flags from config.json in the
 * user settings directory. init builds the document, opens the main window, optionally starts a
 * test server and starts watching USB HID devices. Attach and detach events are queued onto the
 * application's event loop, where they add or remove audio interfaces in the shared document; the
 * document is also exposed to expressions and disposed at shutdown.
 */
package com.drarovan.audio_interface;

import com.drarovan.audio_interface.doc.ControlPanelDocument;
import com.drarovan.audio_interface.doc.ControlPanelDocumentModule;
import com.drarovan.audio_interface.gui.ControlPanelWidgetsModule;
import com.drarovan.audio_interface.gui.ControlPanelWindow;
import com.drarovan.base.command_line.CommandLineUtilities;
import com.drarovan.base.json.parser.JSONParser;
import com.drarovan.base.json.parser.JSONParserException;
import com.drarovan.base.json.parser.MemberElement;
import com.drarovan.base.json.parser.NotAStringValueException;
import com.drarovan.base.json.parser.ObjectElement;
import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.base.json.scanner.JSONScannerException;
import com.drarovan.base.log.Log;
import com.drarovan.base.log.LogLevel;
import com.drarovan.base.log.LogMessageWriter;
import com.drarovan.base.log.MultiLogMessageWriter;
import com.drarovan.base.log.PrintWriterLogMessageWriter;
import com.drarovan.base.log.SimpleLogFactory;
import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.base.platform.WindowsPlatform;
import com.drarovan.base.server.Server;
import com.drarovan.base.testing.TestRegistry;
import com.drarovan.base.testing.TestableApplication;
import com.drarovan.base.testing.service.TestRunnerService;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.cpp_framework.DevelopmentPathProvider;
import com.drarovan.cpp_framework.PathProvider;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.widget.accordion.AccordionWidgetModule;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.FixedDipSizeWindowSizeProvider;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.widget.base.iface.IWindowWidget;
import com.drarovan.widget.button.ButtonWidgetsModule;
import com.drarovan.widget.chooser.ChooserWidgetsModule;
import com.drarovan.widget.complex.ComplexWidgetsModule;
import com.drarovan.widget.debug.DebugWidgetsModule;
import com.drarovan.widget.display.DisplayWidgetsModule;
import com.drarovan.widget.menu.MenuWidgetsModule;
import com.drarovan.widget.network.NetworkWidgetsModule;
import com.drarovan.widget.notification.NotificationWidgetsModule;
import com.drarovan.widget.numeric.NumericWidgetsModule;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.scroller.ScrollerWidgetsModule;
import com.drarovan.widget.splitter.SplitterWidgetModule;
import com.drarovan.widget.structure.StructureWidgetsModule;
import com.drarovan.widget.tags.TagWidgetsModule;
import com.drarovan.widget.task.BackgroundTaskWidgetsModule;
import com.drarovan.widget.testing.TestingWidgetsModule;
import com.drarovan.widget.tests.GUIToolkitTests;
import com.drarovan.widget.text.TextWidgetsModule;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.widget.theme_editor.WidgetThemeEditorWidget;
import com.drarovan.widget.toolbar.ToolbarWidgetsModule;
import com.drarovan.widget.tree.TreeWidgetModule;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hid4java.HidDevice;
import org.hid4java.HidManager;
import org.hid4java.HidServices;
import org.hid4java.HidServicesListener;
import org.hid4java.HidServicesSpecification;
import org.hid4java.event.HidServicesEvent;

public class ControlPanelApplication extends GUIApplication implements TestableApplication {
	/**
	 * Casts the base class singleton, so it is only valid once a ControlPanelApplication has been
	 * constructed as the running GUIApplication.
	 */
	public static ControlPanelApplication getInstance() { return (ControlPanelApplication)GUIApplication.getInstance(); }
	
    public ControlPanelApplication(String[] args) {
		super(com.drarovan.audio_interface.ControlPanelApplication.class.getName(), 
    		"Drarovan Connect Control Panel", 
    		"1.0", 
    		args);
		
		// Runs in the constructor, before init, so the can... flags are set before any window or
		// document code can read them. Instance field initializers have already run once super()
		// returns, so their false defaults do not overwrite what this load sets.
		loadConfigFile();
	}

	@Override public String getRevisionId() { return "d27d6031e560022fcfeed701601592c439206c72"; }
	@Override public String getBranchName() { return "jdoe/audio-interface-control-panel"; }	
	@Override public int getRevisionNumber() { return 141582; }

	@Override
	public void registerWidgetModules(Model model) {
		// The document model is added for interface dependency lookup before super and every
		// widget module register, so it is already in place during their registration.
		model.addModelForInteraceDependencyLookup(getDocumentModel());		
		super.registerWidgetModules(model);
		
		DisplayWidgetsModule.register(model);
		ButtonWidgetsModule.register(model);
		NumericWidgetsModule.register(model);
		StructureWidgetsModule.register(model);
		ScrollerWidgetsModule.register(model);
		ToolbarWidgetsModule.register(model);
		SplitterWidgetModule.register(model);
		TextWidgetsModule.register(model);
		MenuWidgetsModule.register(model);
		ChooserWidgetsModule.register(model);
		ComplexWidgetsModule.register(model);
		TreeWidgetModule.register(model);
		AccordionWidgetModule.register(model);
		NetworkWidgetsModule.register(model);
		BackgroundTaskWidgetsModule.register(model);
		DebugWidgetsModule.register(model);
		TagWidgetsModule.register(model);
		GuiPreferencesWidgetsModule.register(model);
		NotificationWidgetsModule.register(model);
		TestingWidgetsModule.register(model);
		ControlPanelWidgetsModule.register(model);
	}

	private Model mDocumentModel;
	
	/**
	 * Lazily builds the document model once and registers the document module into it. Both
	 * registerWidgetModules and init call this, and whichever runs first creates it.
	 */
	private Model getDocumentModel() {
		if (mDocumentModel == null) {
			mDocumentModel = new Model();
			ControlPanelDocumentModule.register(mDocumentModel);
		}
		return mDocumentModel;
	}

	@Override
	public MonitorPreferences getMonitorPreferences(ApplicationDisplay display) {
		// The same preferences instance is returned for every display; the display argument is not
		// used.
		return mMonitorPreferences;
	}

	@Override
	public String getApplicationLocalizationFileName() {
		return "Drarovan Control Panel";
	}

	@Override
	protected void init() {
		// Ensures the document module is registered before the document is created, whether or not
		// registerWidgetModules has already run.
		getDocumentModel();
		mDocument = ControlPanelDocument.create();
		
		// Registers a label provider for Object that labels a data model with its toString()
		// prefixed by "toString() = ".
		getDefaultConfigurableLabelProvider().register(Object.class, dataModel -> {
            return new ConstantStringValue("toString() = " + dataModel.toString());
		});

		// The returned window is not kept here; it disposes itself when closed, and a close
		// request quits the application.
		createMainWindow(mDocument, getDefaultDisplay());

		startTestServer();

		initUsb();
	}

	/**
	 * AutomatedTestsRunner starts the application with -DtestServerPort={port} and connects to the
	 * "test-runner" service on that port. Without the property no server runs.
	 */
	private void startTestServer() {
		final String port = System.getProperty("testServerPort");
		if (port != null) {
			try {
				// A failure to create or start the server is logged, and the application continues
				// without it.
				final Server server = new Server(Integer.parseInt(port));
				server.addService(new TestRunnerService(this));
				server.start();
			}
			catch (IOException e) {
				AudioInterfaceControlPanelAppProject.LOG.error("Could not start the test server on port " + port, e);
			}
		}
	}

	@Override
	protected void shutdown() {
		// The document is disposed before the base shutdown runs.
		mDocument.dispose();

		super.shutdown();
	}

	@Override
	protected void addVariables(EvaluationContext context) {
		super.addVariables(context);
		// Makes the document available as the variable "document" in evaluated expressions,
		// alongside the base variables.
		context.addLocalVariable("document", mDocument);
	}
	
	private void initUsb() {
		final HidServicesSpecification hidServicesSpecification = new HidServicesSpecification();
        // Auto-start is off so the listener below is attached before start() begins delivering
        // device events.
        hidServicesSpecification.setAutoStart(false);
        final HidServices hidServices = HidManager.getHidServices(hidServicesSpecification);
        hidServices.addHidServicesListener(new HidServicesListener() {
			@Override
			public void hidDeviceAttached(HidServicesEvent hidServicesEvent) {
				final HidDevice device = hidServicesEvent.getHidDevice();
				// Only devices matching this vendor and product ID pair are added; passing null as
				// the serial makes hid4java accept any serial number.
				if (device.isVidPidSerial(6088, 28688, null)) {
					// Device callbacks come from hid4java rather than from the application's event
					// loop, so the document change is deferred to the next event there.
					runAsNextEvent(() -> {
						mDocument.addAudioInterfaceForDevice(device);
					});
				}
			}
			@Override
			public void hidDeviceDetached(HidServicesEvent hidServicesEvent) {
				final HidDevice device = hidServicesEvent.getHidDevice();
				// Detach events are not filtered by IDs, so removeAudioInterfaceForDevice is
				// called for every detached HID device.
				runAsNextEvent(() -> {
					mDocument.removeAudioInterfaceForDevice(device);
				});
			}
			@Override
			public void hidFailure(HidServicesEvent hidServicesEvent) {
			}
			@Override
			public void hidDataReceived(HidServicesEvent event) {
			}
		});
        hidServices.start();

	}

	private WindowWidget createMainWindow(ControlPanelDocument document, ApplicationDisplay display) {
		WindowWidget mainWindow = ControlPanelWindow.create(document);
		mainWindow.setShouldDisposeWhenClosed(true);
		// A close request hides the main window and then quits the whole application;
		// setShouldDisposeWhenClosed lets the window dispose itself once it closes.
		mainWindow.addCloseRequestedListener(event -> {
			mainWindow.setIsVisible(false);
			GUIApplication.getInstance().quit();
		});
		mainWindow.setIsVisible(true);
		// The icon is looked up in the icons file system at application/control-panel-icon.svg,
		// after the window has been made visible.
		mainWindow.getWindowHandle().setIcon(getIconsFileSystem().getFileForPath(FilePath.parse("application/control-panel-icon.svg")));
		return mainWindow;
	}

	@Override
	public TestRegistry createTestRegistry() {
		final TestRegistry registry = new TestRegistry();
		registry.addTest(new ControlPanelTests());
		registry.addTest(new GUIToolkitTests());
		return registry;
	}

	private WindowWidget mThemeEditorWindow;
	
	public void editWidgetTheme(IWindowWidget owner) {
		// Any earlier editor window is disposed and cleared, so the null check that follows always
		// passes and each call builds a fresh editor on the current widget theme.
		if (mThemeEditorWindow != null) {
			mThemeEditorWindow.dispose();
			mThemeEditorWindow = null;
		}
		if (mThemeEditorWindow == null) {
			WidgetThemeEditorWidget themeEditor = WidgetThemeEditorWidget.create(getWidgetTheme(), /* fontThemeToolbarWidget= */ null, /* uiFontToolbarWidget= */ null);
			mThemeEditorWindow = WindowWidget.create();
			mThemeEditorWindow.addCloseRequestedListener(event -> {
				// Closing only hides the editor; the window stays referenced in mThemeEditorWindow
				// until the next call disposes it.
				mThemeEditorWindow.setIsVisible(false);
			});
			mThemeEditorWindow.setContentWidget(themeEditor);
			mThemeEditorWindow.setWindowSizeProvider(new FixedDipSizeWindowSizeProvider(600, 600));
			mThemeEditorWindow.setTitle("Widget Theme Editor");
			mThemeEditorWindow.setOwner(owner);
		}
		mThemeEditorWindow.setIsVisible(true);
	}

	@Override
	protected WidgetTheme createWidgetTheme() {
		final WidgetTheme theme = super.createWidgetTheme();
		// Sets the checkbox text colour in every state to the theme's medium-light text colour and
		// leaves the rest of the base theme unchanged.
		theme.getCheckboxStyle().setTextColorInAllStates(theme.getColorStyles().getMediumLightTextColor());
		return theme;
	}

	/**
	 * Per-platform settings folder, which also holds config.json: under Library/Application
	 * Support on macOS, in the local app data folder on Windows, and as a dot folder in the home
	 * directory otherwise. Nothing here creates the folder.
	 */
	@Override
	public File getUserSettingsDirectory() {
		if (MiscUtilities.isMac()) {
            return new File(System.getProperty("user.home"), "Library/Application Support/Drarovan/Drarovan Connect Control Panel");
        } else if (MiscUtilities.isWindows()) {
            return new File(WindowsPlatform.getLocalAppdataFolder(), "Drarovan Connect Control Panel");
        } else { 
        	/* Linux */
            return new File(System.getProperty("user.home"), ".DrarovanConnectControlPanel");
        }
	}

	/**
	 * Always config.json inside the settings directory, whether or not the file exists.
	 */
	public File getConfigFile() {
		return new File(getUserSettingsDirectory(), "config.json");
	}
	
	protected void loadConfigFile() {
		DurationMonitor tm = DurationMonitor.begin("FloatMainApplication.loadConfigFile()");
		final File configFile = getConfigFile();
		// A missing config file is not an error; the three flags simply stay false.
		if (configFile.isFile()) {
			loadConfigFile(configFile);
		}
		tm.end();
	}	

	protected void loadConfigFile(File configFile) {
		try {
			// If reading or parsing fails, the error is logged and all three flags keep their
			// false defaults. A key absent from the file also leaves its flag false.
			ObjectElement o = JSONParser.parseObjectOptBracesUTF8(configFile);
			mCanSetNumberOfUsbIrps = o.getBoolean("can-set-number-of-usb-irps", /* defaultValue= */ false);
			mCanFlashFirmware = o.getBoolean("can-flash-firmware", /* defaultValue= */ false);
			mCanFlashRawFirmwareFiles = o.getBoolean("can-flash-raw-firmware-files", /* defaultValue= */ false);
		}
		catch (IOException | JSONException e) {
			AudioInterfaceControlPanelAppProject.LOG.error("Error loading config file " + configFile.getAbsolutePath(), e);
		}
	}

	public boolean canSetNumberOfUsbIrps() {
		return mCanSetNumberOfUsbIrps;
	}

	public boolean canFlashFirmware() {
		return mCanFlashFirmware;
	}

	public boolean canFlashRawFirmwareFiles() {
		return mCanFlashRawFirmwareFiles;
	}

	private final MonitorPreferences mMonitorPreferences = MonitorPreferences.create();
	private ControlPanelDocument mDocument;
	private boolean mCanSetNumberOfUsbIrps = false;
	private boolean mCanFlashFirmware = false;
	private boolean mCanFlashRawFirmwareFiles = false;
	
    public static void main(String[] args) throws InterruptedException, CouldNotOpenDisplayException, UnsupportedEncodingException {
    	// argsList is a mutable copy because initLogging removes the --log-dir option and its
    	// value from it.
    	List<String> argsList = new ArrayList<>(Arrays.asList(args));
		CommandLineUtilities.defineSystemPropertiesFromArguments(argsList);
		// An empty testBotId selects the normal per-platform log folder and also echoes log output
		// to the system log writer. A non-empty one would allow the BWTEST_LOG_DIR location and
		// file-only logging.
		String testBotId = "";
    	initLogging(testBotId, argsList);

		// Set before the application is constructed.
		GraphicsUtilities.setGraphicsLibraryName("drarovan-gui-graphics-extensions");

    	PathProvider pathProvider = PathProvider.getInstance();
		// Only a development path provider gets these repository-relative resource locations; any
		// other provider is used as it is.
		if (pathProvider instanceof DevelopmentPathProvider) {
			DevelopmentPathProvider developmentPathProvider = (DevelopmentPathProvider) pathProvider;
			developmentPathProvider.setRelativeResourcesLocations(
				/* appRelativeResourcesLocation= */ "tools/audio-interface-control-panel/installer/src/main/distribution/resources", 
				/* applicationSourcesRelativeLocation= */ "tools/audio-interface-control-panel/app/resources", 
				/* toolkitRelativeResourcesLocation= */ "gui-toolkit/resources/resources", 
				/* floatRelativeResourcesLocation= */ "float/app/gui/resources/resources");
		}
		
    	// Receives the original args array, so the --log-dir removal made on argsList does not
    	// reach it.
    	ControlPanelApplication app = new ControlPanelApplication(args);
    	app.run();
    	// Exits with status 0 once run() returns.
    	System.exit(/* status= */ 0);
    }    
    
    /**
     * Set once by initLogging. LAST_RUN_LOG_FILE stays null unless a previous-run log was found or
     * copied.
     */
    static File LOG_FILE;
    static File LAST_RUN_LOG_FILE;
    
    private static File LOG_DIRECTORY;
	
	/**
	 * Must run once per process, before other logging: it asserts that LOG_FILE is still null. If
	 * writer setup fails, the error is logged and startup continues.
	 */
	protected static void initLogging(String testBotId, List<String> args) {
		// Example: for [a, --log-dir, /tmp/logs, b] the index is 1. The first remove drops the
		// option, and the second removes "/tmp/logs", which has shifted to index 1, leaving [a,
		// b]. If --log-dir is the last entry, an IllegalStateException is thrown.
		final int logDirIndex = args.indexOf("--log-dir");
		if (logDirIndex >= 0) {
			if (logDirIndex + 1 >= args.size()) {
				throw new IllegalStateException("--log-dir option specified but not provided");
			}
			args.remove(logDirIndex);
			String logDirPath = args.remove(logDirIndex); // reuse the same index, everything moves down.
			LOG_DIRECTORY = new File(logDirPath);
        } 
		else {
			LOG_DIRECTORY = getDefaultLogDirectory(testBotId);
		}

		System.out.println("Using log directory " + LOG_DIRECTORY);
		
		assert LOG_DIRECTORY != null;
		assert LOG_FILE == null;

		if (!LOG_DIRECTORY.exists()) {
			LOG_DIRECTORY.mkdirs();
		}

		LOG_FILE = new File(LOG_DIRECTORY, "DrarovanConnectControlPanel.log");
		
		try {
			LogMessageWriter logWriter = null;

			final boolean installerManagesLogging = MiscUtilities.isLinux() || MiscUtilities.isMac();

			// When running from an installer on Linux or macOS, output goes only to the system log
			// writer. The file is not rotated here, and a previous-run file is recorded only if
			// one already exists.
			if (PathProvider.getInstance().isForInstaller() && installerManagesLogging) {
				logWriter = LogMessageWriter.SYSTEM_LOG_WRITER;

				final File lastRunLogFile = new File(LOG_DIRECTORY, "DrarovanConnectControlPanel-previous-run.log");
				if (lastRunLogFile.exists()) {
					LAST_RUN_LOG_FILE = lastRunLogFile;
				}
			}
			else {
				// Otherwise the last log is moved aside to the previous-run file before a new
				// writer opens LOG_FILE.
				copyLogFileToLastRunLogFile();

				System.out.println("Setting up log file " + LOG_FILE.getAbsolutePath());

				logWriter = PrintWriterLogMessageWriter.create(LOG_FILE);

				// For test bots the file is the only sink; interactive runs also echo to the
				// system log writer.
				if (testBotId.isEmpty()) {
					logWriter = new MultiLogMessageWriter(logWriter, LogMessageWriter.SYSTEM_LOG_WRITER);
				}
			}

			SimpleLogFactory logFactory = new SimpleLogFactory(logWriter);
			Log.setDefaultFactory(logFactory);

			// Levels from log-config.json are applied after the factory becomes the default, so
			// the startup messages below already use them.
			configureLogging(logFactory);

			if (!LOG_FILE.isFile()) {
				AudioInterfaceControlPanelAppProject.LOG.error("Log file " + LOG_FILE.getPath() + " does not exist after logging has been initialized");
			}
		}
		catch (IOException e) {
			AudioInterfaceControlPanelAppProject.LOG.error("Error initializing logging", e);
		}

		AudioInterfaceControlPanelAppProject.LOG.info("Starting application version 1.0 revision d27d6031e560022fcfeed701601592c439206c72");

		AudioInterfaceControlPanelAppProject.LOG.info("Using Java version " + System.getProperty("java.version") + " from " + System.getProperty("java.vendor") + " installed at " + System.getProperty("java.home"));

		// JVM arguments are logged one per line, only for test bots or when the default log level
		// is TRACE. Any failure there is logged and ignored.
		if (!testBotId.isEmpty() || LogLevel.getDefault() == LogLevel.TRACE) {
			try {
				final StringBuilder jvmArgsString = new StringBuilder();
				final RuntimeMXBean bean = ManagementFactory.getRuntimeMXBean();
				final List<String> jvmArgs = bean.getInputArguments();
				for (int i = 0; i < jvmArgs.size(); i++) {
					final String jvmArg = jvmArgs.get(i);
					jvmArgsString.append(jvmArg);
					jvmArgsString.append('\n');
				}
				AudioInterfaceControlPanelAppProject.LOG.info("Starting with JVM arguments:\n" + jvmArgsString.toString());
			}
			catch (Throwable e) {
				AudioInterfaceControlPanelAppProject.LOG.error("Error logging JVM arguments", e);
			}
		}
	}
	
	/**
	 * Copies the current log to the previous-run file, overwriting any older copy, and records it
	 * in LAST_RUN_LOG_FILE, then deletes the current log. The delete runs even if the copy failed,
	 * and nothing happens when no log file exists yet.
	 */
	private static void copyLogFileToLastRunLogFile() {
		if (LOG_FILE.isFile()) {
			final File lastRunLogFile = new File(LOG_DIRECTORY, "DrarovanConnectControlPanel-previous-run.log");
			
			System.out.println("Backing up previous log file to " + lastRunLogFile.getAbsolutePath());

			try {
				final Path logFilePath = LOG_FILE.toPath();
				final Path lastRunPath = lastRunLogFile.toPath();
				if (logFilePath != null && lastRunPath != null) {
					Files.copy(logFilePath, lastRunPath, StandardCopyOption.REPLACE_EXISTING);
					LAST_RUN_LOG_FILE = lastRunLogFile;
				}
			}
			catch (IOException e) {
				AudioInterfaceControlPanelAppProject.LOG.error("Error backing up last run log file", e);
			}

			LOG_FILE.delete();
		}
	}

	/**
	 * Reads an optional log-config.json from the log directory. Parse errors are logged and leave
	 * the factory's levels unchanged.
	 */
	private static void configureLogging(SimpleLogFactory logFactory) {
		final File logConfigFile = new File(LOG_DIRECTORY, "log-config.json");
		if (logConfigFile.isFile()) {
			try {
				final ObjectElement logConfig = JSONParser.parseObjectOptBraces(logConfigFile, StandardCharsets.UTF_8);
				configureLogging(logFactory, logConfig);
			}
			catch (JSONParserException | JSONScannerException | IOException e) {
				AudioInterfaceControlPanelAppProject.LOG.error("Could not parse log config file", e);
			}
		}
    }

	private static void configureLogging(SimpleLogFactory logFactory, ObjectElement logConfiguration) {
		try {
			// An unknown level name or a non-string value is logged, and the default level is left
			// as it was.
			final String defaultLogLevelName = logConfiguration.getString("default-log-level", "");
			final LogLevel defaultLogLevel = LogLevel.getForName(defaultLogLevelName);
			if (defaultLogLevel == null) {
				AudioInterfaceControlPanelAppProject.LOG.error("Invalid default-log-level " + defaultLogLevelName);
			}
			else {
				logFactory.setDefaultLogLevel(defaultLogLevel);
			}
		}
		catch (NotAStringValueException e) {
			AudioInterfaceControlPanelAppProject.LOG.error("Invalid default-log-level", e);
		}

		// Every member is applied as a module-name-to-level pair, the default-log-level member
		// included. For a member with key M and value V, module M gets V as its initial level if V
		// names a level; otherwise an error is logged and the member is skipped.
		for (MemberElement member : logConfiguration.getChildren()) {
			final String moduleName = member.getKey();
			
			LogLevel logLevel = null;
			
			try {
				final String logLevelName = member.getValueElement().asString();
				logLevel = LogLevel.getForName(logLevelName);
				if (logLevel == null) {
					AudioInterfaceControlPanelAppProject.LOG.error("Invalid log level for module " + moduleName + ": " + logLevelName);
				}
				else {
					logFactory.setInitialLogLevel(moduleName, logLevel);
				}
			}
			catch (NotAStringValueException e) {
				AudioInterfaceControlPanelAppProject.LOG.error("Invalid log level for module " + moduleName, e);
			}
		}
	}

	/**
	 * Test bots with BWTEST_LOG_DIR set log to a subfolder named by the bot id. Otherwise the id
	 * is appended to the platform folder name: Library/Logs on macOS, the local app data folder on
	 * Windows (the same folder as the settings when the id is empty), and a log subfolder of the
	 * dot folder elsewhere.
	 */
	private static File getDefaultLogDirectory(String testBotId) {
        if (!testBotId.isEmpty()) {
        	final String logDir = System.getenv("BWTEST_LOG_DIR");
        	// A blank variable falls back to the platform default below.
        	if (logDir != null && !logDir.isBlank()) {
        		return (new File(logDir + File.separator + testBotId));
        	}
        }

		if (MiscUtilities.isMac()) {
        	return (new File(System.getProperty("user.home"), "Library/Logs/Drarovan" + testBotId));
        } else if (MiscUtilities.isWindows()) {
        	return (new File(WindowsPlatform.getLocalAppdataFolder(), "Drarovan Connect Control Panel" + testBotId));
        } else { 
        	/* Linux */
        	final File settingsDir = new File(System.getProperty("user.home"), ".DrarovanConnectControlPanel" + testBotId);
        	return new File(settingsDir, "log");
        }
	}
}

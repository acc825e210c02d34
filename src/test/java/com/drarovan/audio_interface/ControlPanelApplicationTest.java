/*
 * Starts the control panel application once on a background thread and checks it through three
 * tests that run in a fixed order and share the static sApp and temp directory. The first test
 * sets up the home folder, logging and resource paths, runs the application, and waits for the
 * main window. It then checks the log, the widgets, menu items and popup menus on the event
 * thread, closes the window, and waits for run to return. The second test reuses the finished
 * application to check its config flags, and the third calls only initLogging. onEventThread
 * carries each widget query onto the application's event thread and blocks for its result.
 */
package com.drarovan.audio_interface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.audio_interface.gui.AudioInterfaceWidget;
import com.drarovan.audio_interface.gui.ControlPanelWindow;
import com.drarovan.audio_interface.gui.NoDeviceConnectedWidget;
import com.drarovan.base.debug.AssertionFailedHandler;
import com.drarovan.cpp_framework.DevelopmentPathProvider;
import com.drarovan.dummy_windowing_system.DummyWindowingSystem;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.widget.base.StandardWindowActionTypes;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.widget.menu.ActionMenuItemWidget;
import com.drarovan.widget.menu.MenuItemLayoutType;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.event.WindowCloseRequestEvent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the control panel as its main does (headless: surefire sets BWTEST_USE_HEADLESS), less main's final
 * System.exit. Logging can be set up once a process, so the tests share one run.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ControlPanelApplicationTest {

	/**
	 * The directory is static, so it is shared across all three tests: test 2 writes config.json
	 * beside the log folder that test 1 created.
	 */
	@TempDir
	static Path sDir;

	/**
	 * Assigned in test 1 and read by test 2 and onEventThread, so the ordering annotations are
	 * what keeps test 2 from seeing null.
	 */
	private static ControlPanelApplication sApp;

	@Test
	@Order(1)
	void startShowsTheNoDevicePageOnAHeadlessDisplayAndClosingTheMainWindowQuits() throws Exception {
		System.setProperty("user.home", sDir.resolve("home").toString()); // no config.json there
		Files.createDirectories(sDir.resolve("log"));
		Files.writeString(sDir.resolve("log/log-config.json"), "{ \"default-log-level\": \"info\", \"audio-interface-control-panel-app\": \"error\" }");
		// A mutable list is handed to initLogging, and the same list then supplies the
		// constructor's arguments.
		final List<String> args = new ArrayList<>(List.of("--log-dir", sDir.resolve("log").toString()));
		ControlPanelApplication.initLogging("", args);
		GraphicsUtilities.setGraphicsLibraryName("drarovan-gui-graphics-extensions");
		DevelopmentPathProvider.getInstance().setRelativeResourcesLocations(
			"tools/audio-interface-control-panel/installer/src/main/distribution/resources",
			"tools/audio-interface-control-panel/app/resources", "gui-toolkit/resources/resources",
			"float/app/gui/resources/resources");
		sApp = new ControlPanelApplication(args.toArray(new String[0]));
		// run does not return until the main window closes, so it gets its own thread while the
		// test thread drives and inspects the application.
		final Thread run = new Thread(() -> {
			try {
				sApp.run();
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		run.start();

		WindowWidget window = null;
		// Polls up to 300 times at 100 ms, about 30 seconds, until an activated window exists and
		// is shown; each read goes through the event thread.
		for (int i = 0; i < 300 && (window == null || !window.getWindowHandle().isShown()); i++) {
			Thread.sleep(100);
			window = onEventThread(() -> sApp.getDefaultDisplay().getActivatedWindowWidget());
		}
		assertInstanceOf(ControlPanelWindow.class, window);
		final WindowWidget mainWindow = window;
		// log-config.json in the log folder holds back the application's own info lines, such as the start's
		final Path logFile = sDir.resolve("log/DrarovanConnectControlPanel.log");
		assertTrue(Files.isRegularFile(logFile));
		final String log = Files.readString(logFile);
		assertTrue(log.contains("windowing-system-core info] Initializing graphics backend using headless"), log);
		assertFalse(log.contains("Starting application"), log);
		assertEquals(1L, onEventThread(() -> mainWindow.streamAllChildWidgetsOfType(NoDeviceConnectedWidget.class, true).count()));
		assertEquals(0L, onEventThread(() -> mainWindow.streamAllChildWidgetsOfType(AudioInterfaceWidget.class, true).count()));
		final Display display = onEventThread(() -> sApp.getDefaultDisplay().getDisplay());
		assertInstanceOf(DummyWindowingSystem.class, display.getWindowingSystem());
		assertEquals("headless", display.getGraphicsBackendLoader().getName());
		// menu items, as in the window header menu: localizing one keeps its text, and a square one takes a description
		assertEquals("Increase Gui Scaling", onEventThread(() -> {
			final ActionMenuItemWidget item = ActionMenuItemWidget.create();
			item.localize(StandardWindowActionTypes.INCREASE_GUI_SCALING);
			return item.getText();
		}));
		assertEquals("Shows more", onEventThread(() -> {
			final ActionMenuItemWidget item = ActionMenuItemWidget.create(MenuItemLayoutType.SQUARE_ICON_BUTTON);
			item.setDescription("Shows more");
			return item.getDescription();
		}));

		// two menus to dispose when closed, the first still open under the second: closing all disposes both
		assertEquals(List.of(true, true, true, true), onEventThread(() -> {
			final MenuWidget first = MenuWidget.create(mainWindow);
			first.addMenuItem("First", () -> { });
			final MenuWidget second = MenuWidget.create(mainWindow);
			second.addMenuItem("Second", () -> { });
			sApp.getDefaultDisplay().showPopupMenu(first, 100, 100, false, true);
			sApp.getDefaultDisplay().showPopupMenu(second, 300, 100, false, true);
			final boolean bothShown = first.isPopupMenuShown() && second.isPopupMenuShown();
			sApp.getDefaultDisplay().deactivateAllMenus();
			return List.of(bothShown, first.hasBeenDisposed(), second.hasBeenDisposed(), !sApp.getDefaultDisplay().hasActiveMenus());
		}));

		// The close request goes through the display's event queue; join waits at most 30 seconds,
		// after which the run thread must have ended.
		display.postEvent(new WindowCloseRequestEvent(mainWindow.getWindowHandle()));
		run.join(30000);
		assertFalse(run.isAlive());
		AssertionFailedHandler.popDefault(); // the one the application pushed as it started

		assertFalse(mainWindow.isVisible());
	}

	@Test
	@Order(2)
	void configFlagsAreFalseUnlessTheConfigFileSetsThemAndAMalformedFileIsLoggedNotThrown() throws Exception {
		// With user.home pointing at a folder without config.json, all three flags start false.
		assertFalse(sApp.canSetNumberOfUsbIrps() || sApp.canFlashFirmware() || sApp.canFlashRawFirmwareFiles());
		final File config = sDir.resolve("config.json").toFile();
		Files.writeString(config.toPath(), "{ \"can-flash-firmware\": true, \"can-flash-raw-firmware-files\": true }");
		sApp.loadConfigFile(config);
		assertTrue(sApp.canFlashFirmware() && sApp.canFlashRawFirmwareFiles());
		assertFalse(sApp.canSetNumberOfUsbIrps());

		// The truncated JSON and the string "no" for a boolean key must both be ignored by
		// loadConfigFile without throwing, leaving the flags from the previous valid load in
		// place.
		Files.writeString(config.toPath(), "{ \"can-set-number-of-usb-irps\": true, ");
		sApp.loadConfigFile(config);
		Files.writeString(config.toPath(), "{ \"can-flash-firmware\": \"no\" }");
		sApp.loadConfigFile(config);
		assertFalse(sApp.canSetNumberOfUsbIrps());
		assertTrue(sApp.canFlashFirmware());
	}

	@Test
	@Order(3)
	void logDirOptionWithoutAValueIsRefused() {
		// --log-dir as the last argument, with no value after it, must be refused with
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> ControlPanelApplication.initLogging("", new ArrayList<>(List.of("--log-dir"))));
	}

	/**
	 * Sleeps in 50 ms steps until the application has an event queue, then runs the query through
	 * asyncExec and waits up to 30 seconds, after which get throws TimeoutException.
	 */
	private static <T> T onEventThread(final Supplier<T> query) throws Exception {
		while (sApp.getEventQueue() == null) {
			Thread.sleep(50);
		}
		final CompletableFuture<T> result = new CompletableFuture<>();
		sApp.asyncExec(() -> result.complete(query.get()));
		return result.get(30, TimeUnit.SECONDS);
	}
}

/*
 * Starts the whole ControlPanelApplication with the file named by CONNECT_4_12_STANDIN_FILE
 * already present. It then polls until the activated window is a ControlPanelWindow that shows an
 * AudioInterfaceWidget and no NoDeviceConnectedWidget. The application runs on a daemon thread,
 * and every widget query goes through asyncExec so that widgets are read only on the application's
 * event thread. The file is deleted after all tests.
 */
package com.drarovan.audio_interface.gui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.audio_interface.ControlPanelApplication;
import com.drarovan.cpp_framework.DevelopmentPathProvider;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.widget.base.WindowWidget;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The device attached before the start (surefire runs with assertions on): the interface is added, and the
 * no-device page hidden, before that page has made its plug animation.
 */
class NoDeviceConnectedWidgetTest {

	/**
	 * Static because it serves as user.home for the application's whole run, not for a single test
	 * method.
	 */
	@TempDir
	static Path sDir;

	/**
	 * Read when the class loads, so a missing variable fails here with a NullPointerException from
	 * Path.of.
	 */
	private static final Path STANDIN = Path.of(System.getenv("CONNECT_4_12_STANDIN_FILE"));

	private static ControlPanelApplication sApp;

	@AfterAll
	static void detach() throws Exception {
		// deleteIfExists stays quiet if the test failed before it wrote the file.
		Files.deleteIfExists(STANDIN);
	}

	@Test
	void startWithTheDeviceAttachedShowsItsPageInPlaceOfTheNoDevicePage() throws Exception {
		// The file must exist before the application starts, since the case under test is a device
		// that is present at start.
		Files.writeString(STANDIN, "");
		// Points user.home at the temporary directory for everything that reads it from here on.
		System.setProperty("user.home", sDir.toString());
		GraphicsUtilities.setGraphicsLibraryName("drarovan-gui-graphics-extensions");
		DevelopmentPathProvider.getInstance().setRelativeResourcesLocations(
			"tools/audio-interface-control-panel/installer/src/main/distribution/resources",
			"tools/audio-interface-control-panel/app/resources", "gui-toolkit/resources/resources",
			"float/app/gui/resources/resources");
		sApp = new ControlPanelApplication(new String[0]);
		final Thread run = new Thread(() -> {
			try {
				sApp.run();
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		// A daemon thread cannot keep the JVM alive once the tests are done.
		run.setDaemon(true);
		run.start();

		boolean shown = false;
		// Up to 300 tries 100 ms apart, about 30 s. The event queue is checked for null before any
		// query is posted, since it may not exist yet.
		for (int i = 0; i < 300 && !shown; i++) {
			Thread.sleep(100);
			shown = sApp.getEventQueue() != null && onEventThread(() -> {
				final WindowWidget window = sApp.getDefaultDisplay().getActivatedWindowWidget();
				return window instanceof ControlPanelWindow
					&& window.streamAllChildWidgetsOfType(AudioInterfaceWidget.class).anyMatch(AudioInterfaceWidget::isVisible)
					&& window.streamAllChildWidgetsOfType(NoDeviceConnectedWidget.class).noneMatch(NoDeviceConnectedWidget::isVisible);
			});
		}
		assertTrue(shown);
	}

	/**
	 * Runs the query on the application's event thread and waits up to 30 s. Anything the query
	 * throws there reaches the caller through result.get instead of being lost on that thread.
	 */
	private static <T> T onEventThread(final Supplier<T> query) throws Exception {
		final CompletableFuture<T> result = new CompletableFuture<>();
		sApp.asyncExec(() -> {
			try {
				result.complete(query.get());
			}
			catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}
}

/*
 * Starts the control panel on its own thread and waits for its main window. It then calls
 * editWidgetTheme twice and closes both windows through posted close events. activatedWindow polls
 * for the next activated and shown window, and onEventThread runs each read on the application's
 * event thread. The run thread is not a daemon, so the test finishes only after closing the main
 * window lets run return.
 */
package com.drarovan.audio_interface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.audio_interface.gui.ControlPanelWindow;
import com.drarovan.cpp_framework.DevelopmentPathProvider;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.widget.theme_editor.WidgetThemeEditorWidget;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.event.WindowCloseRequestEvent;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Editing the widget theme: editWidgetTheme called on the running control panel (headless: surefire sets
 * BWTEST_USE_HEADLESS).
 */
class EditWidgetThemeTest {

	@TempDir
	static Path sDir;

	private static ControlPanelApplication sApp;

	@Test
	void theEditorOpensOnTheCurrentThemeASecondCallReplacesItAndClosingHidesIt() throws Exception {
		// The home directory points at the temp directory before the application is built.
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
		run.start();
		// previous is null here, so the main window is recognized by its class.
		final WindowWidget mainWindow = activatedWindow(ControlPanelWindow.class.getSimpleName(), null);

		onEventThread(() -> { sApp.editWidgetTheme(mainWindow); return null; });
		// An activated window other than the main one means the editor has opened; its owner,
		// content and size are checked next.
		final WindowWidget first = activatedWindow("Widget Theme Editor", mainWindow);
		assertSame(mainWindow, first.getOwner());
		final WidgetThemeEditorWidget editor = assertInstanceOf(WidgetThemeEditorWidget.class, first.getContentWidget());
		// The editor works on the application's own theme object.
		assertSame(sApp.getWidgetTheme(), editor.getWidgetThemeToEdit());
		assertEquals("600x600", onEventThread(() -> first.getWidth() + "x" + first.getHeight()));

		onEventThread(() -> { sApp.editWidgetTheme(mainWindow); return null; });
		// Waits for a window other than first: the second call opens a new editor and disposes the
		// old one.
		final WindowWidget second = activatedWindow("Widget Theme Editor", first);
		assertNotSame(first, second);
		assertTrue(first.hasBeenDisposed());

		final Display display = onEventThread(() -> sApp.getDefaultDisplay().getDisplay());
		// The close request goes to the display, as one from the windowing system would.
		display.postEvent(new WindowCloseRequestEvent(second.getWindowHandle()));
		// Up to 100 × 50 ms, about 5 s, for the editor to hide.
		for (int i = 0; i < 100 && onEventThread(second::isVisible); i++) {
			Thread.sleep(50);
		}
		assertFalse(onEventThread(second::isVisible));
		// Closing the editor hides it but does not dispose it.
		assertFalse(second.hasBeenDisposed());

		// Closing the main window ends run, and the thread must stop within 30 s.
		display.postEvent(new WindowCloseRequestEvent(mainWindow.getWindowHandle()));
		run.join(30000);
		assertFalse(run.isAlive());
	}

	/**
	 * Waits for a shown window other than {@code previous} to be activated; its title, or for the main window its
	 * class, names it.
	 */
	private static WindowWidget activatedWindow(String name, WindowWidget previous) throws Exception {
		WindowWidget window = null;
		// Sleeps before each read. It keeps going while there is no activated window, the window
		// is still previous, or it is not yet shown, for at most 300 × 100 ms.
		for (int i = 0; i < 300 && (window == null || window == previous || !window.getWindowHandle().isShown()); i++) {
			Thread.sleep(100);
			window = onEventThread(() -> sApp.getDefaultDisplay().getActivatedWindowWidget());
		}
		final WindowWidget found = window;
		assertEquals(name, previous == null ? found.getClass().getSimpleName() : onEventThread(found::getTitle));
		return found;
	}

	private static <T> T onEventThread(final Supplier<T> query) throws Exception {
		// The application creates its event queue on its own thread, so each call waits for the
		// queue first.
		while (sApp.getEventQueue() == null) {
			Thread.sleep(50);
		}
		final CompletableFuture<T> result = new CompletableFuture<>();
		// If the query throws, the future is never completed, and get fails with a
		// TimeoutException after 30 s.
		sApp.asyncExec(() -> result.complete(query.get()));
		return result.get(30, TimeUnit.SECONDS);
	}
}

/*
 * Drives the running control panel against a device simulated through the file at STANDIN.
 * Creating the file attaches the device, deleting it detaches it, and writing an "INDEX VALUE"
 * line into it changes a setting on the device's side. start launches the application on its own
 * thread and keeps its window. The five ordered tests then pass state along through sInterface, so
 * each test relies on the device settings and the interface that the earlier ones left. Every read
 * of the model or of widgets goes through onEventThread, and every wait for the device goes
 * through await, which polls for up to 30 s.
 */
package com.drarovan.audio_interface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.audio_interface.doc.AudioInterface;
import com.drarovan.audio_interface.doc.ControlPanelDocument;
import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.HeadphoneSource;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.audio_interface.doc.iface.SampleRate;
import com.drarovan.audio_interface.gui.AudioInterfaceMixerInput1Widget;
import com.drarovan.audio_interface.gui.AudioInterfaceMixerOutput12Widget;
import com.drarovan.audio_interface.gui.AudioInterfaceWidget;
import com.drarovan.audio_interface.gui.ControlPanelWindow;
import com.drarovan.audio_interface.gui.NoDeviceConnectedWidget;
import com.drarovan.cpp_framework.DevelopmentPathProvider;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.widget.analysis.MeterWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.IconToggleButtonWidget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.numeric.KnobWidget;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.hid4java.HidDevice;
import org.hid4java.HidServicesSpecification;
import org.hid4java.jna.HidDeviceInfoStructure;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The attached-device jobs on the headless control panel, with the hidapi stand-in (stubs/hidapi) as the device: it is
 * attached while the file named by CONNECT_4_12_STANDIN_FILE exists, and a line "INDEX VALUE" written there is a change
 * made on the device. The stand-in keeps its settings while detached, as the device does. One start a JVM, so the
 * tests share it, in order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ControlPanelDeviceTest {

	/**
	 * Static, so the whole class shares one directory, which serves as both the home and the log
	 * directory.
	 */
	@TempDir
	static Path sDir;

	/**
	 * Read once when the class loads; if the variable is absent, requireNonNull fails the whole
	 * class with this message.
	 */
	private static final Path STANDIN = Path.of(Objects.requireNonNull(System.getenv("CONNECT_4_12_STANDIN_FILE"),
		"CONNECT_4_12_STANDIN_FILE (set by surefire) names the device stand-in's file"));

	private static ControlPanelApplication sApp;
	private static ControlPanelWindow sWindow;
	/**
	 * The interface the tests act on. The first test sets it, and the fourth replaces it once the
	 * device has come back as a new interface.
	 */
	private static AudioInterface sInterface;

	@BeforeAll
	static void start() throws Exception {
		// Removing a leftover file makes the window start with no device, which the first test
		// asserts.
		Files.deleteIfExists(STANDIN);
		// Points the home directory at the temp directory before the application is built, so
		// whatever the application writes under home goes there.
		System.setProperty("user.home", sDir.toString());
		// An ArrayList, which initLogging receives; the list as it stands afterward becomes the
		// application's arguments.
		final List<String> args = new ArrayList<>(List.of("--log-dir", sDir.resolve("log").toString()));
		ControlPanelApplication.initLogging("", args);
		GraphicsUtilities.setGraphicsLibraryName("drarovan-gui-graphics-extensions");
		DevelopmentPathProvider.getInstance().setRelativeResourcesLocations(
			"tools/audio-interface-control-panel/installer/src/main/distribution/resources",
			"tools/audio-interface-control-panel/app/resources", "gui-toolkit/resources/resources",
			"float/app/gui/resources/resources");
		sApp = new ControlPanelApplication(args.toArray(new String[0]));
		// run blocks for the application's whole life, so it gets its own thread; on an interrupt
		// the thread only restores the flag and ends.
		final Thread run = new Thread(() -> {
			try {
				sApp.run();
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		// A daemon thread, so the JVM can exit at the end without the window being closed.
		run.setDaemon(true);
		run.start();
		// The event-queue check comes first and short-circuits, because onEventThread posts
		// through asyncExec and needs the queue to exist. The window counts as up once it is the
		// activated window.
		await(() -> sApp.getEventQueue() != null && onEventThread(() -> sApp.getDefaultDisplay().getActivatedWindowWidget()) instanceof ControlPanelWindow);
		sWindow = onEventThread(() -> (ControlPanelWindow) sApp.getDefaultDisplay().getActivatedWindowWidget());
	}

	@AfterAll
	static void detach() throws Exception {
		Files.deleteIfExists(STANDIN);
	}

	@Test
	@Order(1)
	void attachAddsTheInterfaceWhichReadsTheDevicesSettingsAndShowsItsPage() throws Exception {
		// Before the file exists no device is attached, so the no-device page shows.
		assertTrue(onEventThread(() -> widget(NoDeviceConnectedWidget.class).isVisible()));
		// Creating the file is the attach.
		Files.createFile(STANDIN);
		// Waits for isReady as well as the count, because the interface can be in the document
		// before it has read the device's settings, and only after that do its getters reflect the
		// device.
		await(() -> onEventThread(() -> document().getAudioInterfaceCount() == 1 && document().getAudioInterfaceAt(0).isReady()));
		sInterface = onEventThread(() -> document().getAudioInterfaceAt(0));

		assertFalse(onEventThread(() -> widget(NoDeviceConnectedWidget.class).isVisible()));
		assertSame(sInterface, onEventThread(() -> widget(AudioInterfaceWidget.class).getAudioInterface()));
		assertEquals("STANDIN0001", sInterface.getHidDevice().getSerialNumber());
		assertEquals("1.0", sInterface.getXmosFirmwareVersion()); // the device's release number
		// the stand-in's defaults: main volume 90 of 0..120, input 2 instrument, headphones from 1/2; host side 48 kHz, 256
		assertEquals(0.75f, onEventThread(sInterface::getMainVolume));
		// The knob is found by its value alone. 0.75 = 90 / 120 is exact in both float and double,
		// so == against the knob's double value matches.
		assertTrue(onEventThread(() -> widget(AudioInterfaceMixerOutput12Widget.class).streamAllChildWidgetsOfType(KnobWidget.class)
			.anyMatch(knob -> knob.getValue() == 0.75))); // the main volume knob
		assertEquals(InputType.INSTRUMENT, onEventThread(sInterface::getInput2Type));
		assertEquals(HeadphoneSource.CHANNELS_1_2, onEventThread(sInterface::getHeadphoneSource));
		assertEquals(SampleRate.SR_48000, onEventThread(sInterface::getSampleRate));
		assertEquals(BufferSize.BS_256, onEventThread(sInterface::getBufferSize));
		// 256 / 48 kHz is 5.33 ms; adding 3 gives 8.33, and the whole-millisecond result is 8.
		assertEquals(8, onEventThread(sInterface::getLatencyInMs)); // 3 USB packets + 256 / 48 kHz
	}

	@Test
	@Order(2)
	void controlsChangeTheModelAndTheDevicesOwnChangesReachModelAndControls() throws Exception {
		// The pairing button is found by its icon, the only thing that sets it apart from the
		// other icon toggles.
		final IconToggleButtonWidget pairing = onEventThread(() -> sWindow.streamAllChildWidgetsOfType(IconToggleButtonWidget.class)
			.filter(button -> button.getIconName().equals("channel_pairing.svg")).findFirst().orElseThrow());
		// Both changes run in one event-thread task; the null return only satisfies Supplier.
		onEventThread(() -> {
			pairing.click();
			widget(AudioInterfaceMixerInput1Widget.class).streamAllChildWidgetsOfType(KnobWidget.class).findFirst()
				.orElseThrow().setValue(0.51); // input 1's gain
			return null;
		});
		// The click changes the model at once, so pairing and input 2's type are asserted without
		// waiting. The gain only settles once the device answers: 0.51 lands on step 16 of 1..31
		// and reads back as (16 − 1) / 30 = 0.5, hence the await that follows.
		assertTrue(onEventThread(sInterface::getChannelPairing));
		assertEquals(InputType.LINE, onEventThread(sInterface::getInput2Type)); // pairing forces inputs 1 and 2 to line
		// the device confirms the gain as 16 of its 1..31, which reads back as 0.5
		await(() -> onEventThread(sInterface::getInput1Gain) == 0.5f);

		// the device reports its XLR jack plugged in: pairing goes off, the pairing button off, the 48V button on
		Files.writeString(STANDIN, "111 1\n");
		// writeString replaces the file's content. The model changes only when the device's report
		// arrives, so the test waits for both effects.
		await(() -> onEventThread(() -> sInterface.isInput1XlrConnected() && !sInterface.getChannelPairing()));
		// With the XLR jack in, the pairing button is disabled and the 48V button on input 1's
		// strip is enabled.
		assertFalse(onEventThread(pairing::isEnabled));
		final PushToggleButtonWidget phantom = onEventThread(() -> widget(AudioInterfaceMixerInput1Widget.class)
			.streamAllChildWidgetsOfType(PushToggleButtonWidget.class).filter(button -> button.getText().equals("48V")).findFirst()
			.orElseThrow());
		assertTrue(onEventThread(phantom::isEnabled));

		onEventThread(() -> {
			phantom.click();
			// Set on the model directly; the 48 kHz rate from the first test still holds.
			sInterface.setBufferSize(BufferSize.BS_64); // the buffer size chooser is Windows' only
			return null;
		});
		assertTrue(onEventThread(sInterface::getPhantomPower));
		// 64 / 48 kHz is 1.33 ms; adding 3 gives 4.33, read as 4.
		assertEquals(4, onEventThread(sInterface::getLatencyInMs)); // 3 + 64 / 48 kHz
	}

	@Test
	@Order(3)
	void levelReportsMoveTheMeters() throws Exception {
		// The first meter on input 1's strip.
		final MeterWidget meter = onEventThread(() -> widget(AudioInterfaceMixerInput1Widget.class)
			.streamAllChildWidgetsOfType(MeterWidget.class).findFirst().orElseThrow());
		// Levels come from the device's reports, so the bar stays at 0 until the first report
		// arrives.
		await(() -> onEventThread(meter::getBarValue) > 0);
		final double level = onEventThread(meter::getBarValue);
		// The bar shows the model's input 1 level as is. The two values come from separate
		// event-thread tasks.
		assertEquals(onEventThread(sInterface::getInput1Level), level, 1e-6);
		// A later change of the bar shows that reports keep arriving, not just the first one.
		await(() -> onEventThread(meter::getBarValue) != level);
		assertTrue(onEventThread(sInterface::getOutput12Level) > 0);
	}

	@Test
	@Order(4)
	void detachShowsTheNoDevicePageAndReattachReadsBackWhatTheWindowSent() throws Exception {
		// Deleting the file is the detach; the document then drops the interface and disposes it.
		Files.delete(STANDIN);
		await(() -> onEventThread(() -> document().getAudioInterfaceCount() == 0));
		assertTrue(onEventThread(() -> widget(NoDeviceConnectedWidget.class).isVisible()));
		// The interface page is removed from the window, not only hidden.
		assertTrue(onEventThread(() -> sWindow.streamAllChildWidgetsOfType(AudioInterfaceWidget.class).count() == 0));
		assertTrue(sInterface.hasBeenDisposed());

		Files.createFile(STANDIN);
		await(() -> onEventThread(() -> document().getAudioInterfaceCount() == 1 && document().getAudioInterfaceAt(0).isReady()));
		// A fresh interface for the same device, which reads the device's settings anew.
		final AudioInterface again = onEventThread(() -> document().getAudioInterfaceAt(0));
		assertNotSame(sInterface, again);
		// Phantom power, the XLR jack, the gain and the 64 buffer size from the second test all
		// come back. With the jack in, the gain reads on the XLR range: (16 − 1) / 55 ≈ 0.27.
		assertTrue(onEventThread(again::getPhantomPower));
		assertTrue(onEventThread(again::isInput1XlrConnected));
		assertEquals(15 / 55f, onEventThread(again::getInput1Gain), 0.02f); // 16 on the device's 1..56
		assertEquals(BufferSize.BS_64, onEventThread(again::getBufferSize));

		// the XLR jack pulled while detached: the next interface reads the same 16 on the line range again
		Files.delete(STANDIN);
		// The detach has to be seen before the file comes back, so that its return is a new
		// attach.
		await(() -> onEventThread(() -> document().getAudioInterfaceCount() == 0));
		// The line is written to a sibling file and moved into place atomically, so the device
		// attaches with the XLR jack already out rather than first on an empty file. Step 16 on
		// the line range then reads as 0.5 again.
		Files.move(Files.writeString(STANDIN.resolveSibling("xlr-pulled"), "111 0\n"), STANDIN, StandardCopyOption.ATOMIC_MOVE);
		await(() -> onEventThread(() -> document().getAudioInterfaceCount() == 1 && document().getAudioInterfaceAt(0).isReady()));
		final AudioInterface lineAgain = onEventThread(() -> document().getAudioInterfaceAt(0));
		assertFalse(onEventThread(lineAgain::isInput1XlrConnected));
		assertEquals(0.5f, onEventThread(lineAgain::getInput1Gain));
		// The next test acts on this interface.
		sInterface = lineAgain;
	}

	@Test
	@Order(5)
	void anAttachOfTheSameSerialReplacesTheStaleInterfaceAndADetachOfAnUnknownDeviceIsIgnored() throws Exception {
		// The device that the current interface holds.
		final HidDevice device = sInterface.getHidDevice();
		onEventThread(() -> {
			// Both calls run in one event-thread task, so the state read afterward reflects both
			// of them.
			document().addAudioInterfaceForDevice(device);
			document().removeAudioInterfaceForDevice(otherDevice());
			return null;
		});
		// Still a single interface: the add replaced the existing one, and the remove matched
		// nothing.
		assertEquals(1, onEventThread(() -> document().getAudioInterfaceCount()));
		final AudioInterface replacement = onEventThread(() -> document().getAudioInterfaceAt(0));
		assertNotSame(sInterface, replacement);
		assertSame(device, replacement.getHidDevice());
		assertTrue(sInterface.hasBeenDisposed()); // its driver is closed, so the new one alone reads the device
		// The replacement reads the device anew, so it must become ready before its settings mean
		// anything.
		await(() -> onEventThread(replacement::isReady));
		assertTrue(onEventThread(replacement::getPhantomPower));
	}

	/**
	 * Builds a device with the interface's vendor and product ids but the path "other" and no
	 * serial set. It is built with no manager, so it is never opened, and it matches no interface
	 * in the document.
	 */
	private static HidDevice otherDevice() {
		final HidDeviceInfoStructure info = new HidDeviceInfoStructure();
		info.path = "other";
		info.vendor_id = AudioInterface.VENDOR_ID;
		info.product_id = AudioInterface.PRODUCT_ID;
		return new HidDevice(info, null, new HidServicesSpecification());
	}

	/**
	 * Used only inside onEventThread tasks, as is widget.
	 */
	private static ControlPanelDocument document() {
		return (ControlPanelDocument) sWindow.getDocument();
	}

	/**
	 * Returns the first widget of that type anywhere under the window; orElseThrow throws
	 * NoSuchElementException when there is none.
	 */
	private static <W extends Widget> W widget(final Class<W> type) {
		return sWindow.streamAllChildWidgetsOfType(type).findFirst().orElseThrow();
	}

	/**
	 * Unlike Supplier, holds may throw a checked exception, so a condition can call onEventThread.
	 */
	private interface Condition {
		boolean holds() throws Exception;
	}

	/**
	 * Checks the condition every 100 ms, 300 times, which is about 30 s, then checks once more and
	 * fails with the message if it is still false. An exception thrown by the condition ends the
	 * wait at once.
	 */
	private static void await(final Condition condition) throws Exception {
		for (int i = 0; i < 300; i++) {
			if (condition.holds()) {
				return;
			}
			Thread.sleep(100);
		}
		assertTrue(condition.holds(), "still false after 30 s");
	}

	/**
	 * Runs the query on the application's event thread and waits up to 30 s. Anything the query
	 * throws completes the future exceptionally, so get rethrows it wrapped in an
	 * ExecutionException; a task that never runs ends in a TimeoutException.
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

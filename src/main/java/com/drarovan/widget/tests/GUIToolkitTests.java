/*
 * Platform-category GUI toolkit tests. They show windows whose text holds supplementary or
 * malformed UTF-16, show an empty popup, create and dispose 1000 windows and 1000 popups, and load
 * and query every font set. Widgets are built inside get(...) and then shown and disposed in
 * separate exec(...) calls. The creation helpers assert isEventDispatchThread() (wrapped in
 * GuiToolkitTestsProject.nick), so the callables passed to get are expected to run on that thread.
 */
package com.drarovan.widget.tests;

import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.TestCase;
import com.drarovan.base.testing.TestClass;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontFaceLoader;
import com.drarovan.graphics.FontSet;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.projects.GuiToolkitTestsProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.FixedDipSizeWindowSizeProvider;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.MonitorAlignedWindowPositionProvider;
import com.drarovan.widget.base.PopupWindowWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.widget.popup.SimplePopupPositioner;
import com.drarovan.widget.theme.FontSets;

import java.io.IOException;

@TestClass(category = "Platform")
public class GUIToolkitTests extends AnnotationBasedTest
{
	@TestCase
	public void testShowTextWithSurrogatePairs()
	{
		// 0x10000 and 0x1f355 are above 0xFFFF, so each is encoded as two chars (a surrogate
		// pair), while the five ASCII letters take one char each: 2 + 2 + 5 = 9.
		String surrogatePair = new String(new int[] {0x10000, 0x1f355, 72, 69, 76, 76, 79}, 0, 7);
		check("is multi char encoding", surrogatePair.length()).isEqualTo(9);

		showWindowWithText(surrogatePair);
	}

	@TestCase
	public void testShowTextWithInvalidData()
	{
		// 0xd800 is a high surrogate followed by 'H' instead of a low surrogate, so the string is
		// malformed UTF-16. There are no checks here; the test only drives that string through the
		// label and the title.
		String invalidChars = new String(new char[] {(char) 0xd800, 'H', 'E', 'L', 'L', 'O'});
		showWindowWithText(invalidChars);
	}

	/**
	 * Builds a centered 600 by 600 window whose title and label both show the text, so the string
	 * reaches both the label rendering and the window title.
	 */
	private void showWindowWithText(String textToShow)
	{
		WindowWidget window = get(() ->
		{
			WindowWidget w = WindowWidget.create();
			w.setWindowPositionProvider(MonitorAlignedWindowPositionProvider.CENTERED);
			w.setWindowSizeProvider(new FixedDipSizeWindowSizeProvider(600, 600));
			TextLabelWidget textLabel = TextLabelWidget.createLight(textToShow);
			// A value of 0.5 on each axis places the text in the middle of the label.
			textLabel.setHorizAlignment(0.5f);
			textLabel.setVertAlignment(0.5f);
			Widget content = ExpandableCellWidget.create(textLabel, true, true);
			w.setContentWidget(content);
			w.setTitle(textToShow);
			return w;
		});

		exec(() -> window.setIsVisible(true));
		// Dispose is a separate step after showing, so each window is actually made visible before
		// it is released.
		exec(() -> window.dispose());
	}

	@TestCase
	public void testShowEmptyPopupWindow()
	{
		// The popup gets only a positioner and no content widget, so this shows the empty case.
		PopupWindowWidget window = get(() ->
		{
			PopupWindowWidget w = PopupWindowWidget.create();
			ApplicationDisplay display = GUIApplication.getInstance().getDefaultDisplay();
			w.setPopupPositioner(new SimplePopupPositioner(display, 0, 0, false));
			return w;
		});

		exec(() -> window.setIsVisible(true));
		exec(() -> window.dispose());
	}

	@TestCase
	public void testCreateAndShowLotsOfWindowWidgets()
	{
		// Each iteration creates, shows and disposes one window before the next is created. The
		// window numbers run from 1 to 1000 and become the label text.
		final int COUNT = 1000;
		for (int i = 0; i < COUNT; ++i)
		{
			// Lambdas may only capture effectively final locals, and i changes on every iteration,
			// so a fresh final copy is taken.
			final int windowNum = i + 1;
			WindowWidget window = get(() -> createWindow(windowNum));
			exec(() -> window.setIsVisible(true));
			exec(() -> window.dispose());
		}
	}

	/**
	 * Uses the same layout as showWindowWithText, but the label shows the window number and no
	 * title is set.
	 */
	private WindowWidget createWindow(int i)
	{
		// This check runs only when assertions are enabled (-ea); it requires the widget to be
		// built on the event dispatch thread.
		assert GuiToolkitTestsProject.nick(isEventDispatchThread());

		WindowWidget window = WindowWidget.create();
		window.setContentWidget(ExpandableCellWidget.create(TextLabelWidget.create(String.valueOf(i)), true, true));
		window.setWindowPositionProvider(MonitorAlignedWindowPositionProvider.CENTERED);
		window.setWindowSizeProvider(new FixedDipSizeWindowSizeProvider(600, 600));
		return window;
	}

	@TestCase
	public void testCreateAndShowLotsOfPopupWindowWidgets()
	{
		final int COUNT = 1000;
		for (int i = 0; i < COUNT; ++i)
		{
			final int windowNum = i + 1;
			PopupWindowWidget window = get(() -> createPopupWindow(windowNum));
			exec(() -> window.setIsVisible(true));
			exec(() -> window.dispose());
		}
	}

	@TestCase
	public void testCanLoadAllFontSets()
	{
		// Font locations are resolved in the application's fonts file system. The custom loader
		// maps each location to a VFSFile there and loads the file returned by ensureFile();
		// unloading disposes the face.
		FileSystem fontsFileSystem = GUIApplication.getInstance().getFontsFileSystem();
		FontFaceLoader fontFaceLoader = new FontFaceLoader()
		{
			@Override
			public FontFace loadFontFace(String location, GraphicsSystem graphicsSystem)
				throws IOException
			{
				VFSFile fontFile = new VFSFile(fontsFileSystem, location);
				return graphicsSystem.loadFontFace(fontFile.ensureFile());
			}

			@Override
			public void unloadFontFace(FontFace fontFace)
			{
				fontFace.dispose();
			}
		};

		// For each font set, the test first loads the combined face through the loader, then loads
		// each font source file on its own. Any IOException is reported through fail, naming the
		// set and, where relevant, the source.
		for (FontSet fontSet : FontSets.getAll())
		{
			try
			{
				FontFace fontFace = GUIApplication.getInstance().getDefaultDisplay().getGraphicsSystem()
					.loadFontFace(fontSet, fontFaceLoader);
				check("Font face loaded from font set", fontFace).isNotNull();
			}
			catch (IOException e)
			{
				fail("Loading font set " + fontSet.getName() + " threw an exception", e);
			}

			for (int i = 0; i < fontSet.getFontSourceCount(); ++i)
			{
				FontSet.FontSource fontSource = fontSet.getFontSourceAt(i);
				VFSFile fontFile = new VFSFile(fontsFileSystem, fontSource.getLocation());
				try
				{
					FontFace fontFace = GUIApplication.getInstance().getDefaultDisplay().getGraphicsSystem()
						.loadFontFace(fontFile.ensureFile());
					check("Can load font source " + fontSource.getLocation() + " for font set " + fontSet.getName(), fontFace)
						.isNotNull();
					// Each source face is disposed as soon as it has been checked, so faces do not
					// pile up across the loop.
					fontFace.dispose();
				}
				catch (IOException e)
				{
					fail("Loading font source " + fontSource.getLocation() + " for font set " + fontSet.getName()
						+ " threw an exception", e);
				}
			}
		}
	}

	@TestCase
	public void testFontSetsCanRenderStrings()
	{
		for (FontSet fontSet : FontSets.getAll())
		{
			// An index of 0 means the first font source covers every code point in the string. The
			// test expects "hello" to be covered by the first source, the CJK string by a later
			// one (index above 0), and the mixed string by no single source (-1).
			check(fontSet.getName(), fontSet.getFontSourceIndexForAllCodePoints("hello")).isEqualTo(0);
			check(fontSet.getName(), fontSet.getFontSourceIndexForAllCodePoints("戸田駅")).isGreaterThan(0);
			check(fontSet.getName(), fontSet.getFontSourceIndexForAllCodePoints("戸田駅hello")).isEqualTo(-1);

		}
	}

	/**
	 * Works like createWindow, but builds a popup placed by a SimplePopupPositioner on the default
	 * display instead of being centered on the monitor.
	 */
	private PopupWindowWidget createPopupWindow(int i)
	{
		assert GuiToolkitTestsProject.nick(isEventDispatchThread());

		PopupWindowWidget window = PopupWindowWidget.create();
		window.setContentWidget(ExpandableCellWidget.create(TextLabelWidget.create(String.valueOf(i)), true, true));
		ApplicationDisplay display = GUIApplication.getInstance().getDefaultDisplay();
		window.setPopupPositioner(new SimplePopupPositioner(display, 0, 0, false));
		window.setWindowSizeProvider(new FixedDipSizeWindowSizeProvider(600, 600));
		return window;
	}
}

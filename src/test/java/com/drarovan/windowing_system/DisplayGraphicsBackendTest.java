/*
 * Checks how a Display picks its graphics backend loader from three sources: the loaders it
 * offers, the application's override and the com.drarovan.graphics.backend system property. Each
 * test builds a new Display through display, which offers three fake loaders in the order vulkan,
 * gl, software and reports the application's chosen name; every other member is a no-op or returns
 * null or false. The property is process-wide, so clearProperty removes it after each test, and a
 * test sets it before it builds the display it checks.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.graphics.render_commands.RenderCommandGraphicsSystem;
import com.drarovan.graphics.render_commands.RenderCommandServer;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertSame;

class DisplayGraphicsBackendTest {
   /**
    * Availability is fixed by the argument and createRenderCommandServer gives null, so these
    * tests cover only the choice of loader and never start a backend.
    */
   private static GraphicsBackendLoader loader(final String name, final boolean available) {
      return new GraphicsBackendLoader(name, name) {
         @Override
         public boolean isAvailable() {
            return available;
         }

         @Override
         public RenderCommandServer createRenderCommandServer() {
            return null;
         }
      };
   }

   /**
    * Vulkan is the only unavailable loader, and because it comes first in the array, the first
    * available loader is gl.
    */
   private final GraphicsBackendLoader mVulkan = loader("vulkan", false);
   private final GraphicsBackendLoader mGL = loader("gl", true);
   private final GraphicsBackendLoader mSoftware = loader("software", true);

   /** A display offering vulkan (unavailable), gl and software, whose application asks for appChoice. */
   private Display display(final String appChoice) {
      // A null appChoice means the application asks for no particular backend, which the first
      // test relies on.
      final DisplayableApplication application = new DisplayableApplication() {
         @Override
         public String getOverriddenGraphicsBackendName() {
            return appChoice;
         }

         @Override
         public void handleCrashOnNativeEventThread(final Throwable exception) {
         }

         @Override
         public void handleCrashOnPaintThread(final Throwable exception) {
         }
      };
      // Only getGraphicsBackendLoaders matters to these tests; the other overrides just fill in
      // the rest of Display.
      return new Display(application) {
         @Override public GraphicsBackendLoader[] getGraphicsBackendLoaders() { return new GraphicsBackendLoader[] { mVulkan, mGL, mSoftware }; }
         @Override public WindowingSystem getWindowingSystem() { return null; }
         @Override public RenderCommandGraphicsSystem getGraphicsSystem() { return null; }
         @Override public String getLocation() { return ""; }
         @Override public boolean isLocal() { return true; }
         @Override public boolean isNativeEventThread() { return false; }
         @Override public void close() { }
         @Override public boolean updatesSizeForWindowsWhenTheyMoveToDifferentScreens() { return false; }
         @Override public boolean updatesScalingFactorForWindowsWhenTheyMoveToDifferentScreens() { return false; }
         @Override public void beginEventProcessing() { }
         @Override public void endEventProcessing() { }
         @Override public void flush() { }
         @Override public EventQueue getEventQueue() { return null; }
         @Override public TitledWindowHandle createTitledWindow(TitledWindowHandle parent, int x, int y, int width, int height, boolean hideTaskbarIcon) { return null; }
         @Override public PopupWindowHandle createPopupWindow(int x, int y, int width, int height) { return null; }
         @Override public boolean isMouseCursorDisconnectedFromMouseMoves() { return false; }
         @Override public void setIsMouseCursorDisconnectedFromMouseMoves(boolean disconnected) { }
         @Override public void registerMouseCursorStyle(CustomMouseCursorStyle style, VFSFile file) { }
         @Override public void setDragAndDropCursors(MouseCursorStyle copy, MouseCursorStyle move, MouseCursorStyle link, MouseCursorStyle notAllowed) { }
         @Override public double getDoubleClickTimeInMS() { return 0; }
         @Override public OSType getOSType() { return null; }
         @Override public FileDialog createFileDialog() { return null; }
         @Override protected void textInputSessionStarted(TextInputSession session) { }
         @Override protected void textInputSessionFinished(TextInputSession session) { }
         @Override protected TextInputSession createTextInputSession(TextInputTarget target) { return null; }
         @Override protected void copyClipboardContentsToNativeClipboard(ClipboardContents contents) { }
         @Override public boolean isPerformingDragAndDrop() { return false; }
         @Override public void dragAndDropClipboardContentsUpdated() { }
      };
   }

   /**
    * System properties are shared by the whole JVM, so a leftover value would make later tests
    * pick gl whatever the application asks for.
    */
   @AfterEach
   void clearProperty() {
      System.clearProperty("com.drarovan.graphics.backend");
   }

   @Test
   void withoutOverrideTheFirstAvailableBackendIsUsed() {
      final Display display = display(null);
      // With vulkan unavailable, gl is both the recommended loader and the chosen one.
      assertSame(mGL, display.getRecommendedGraphicsBackendLoader());
      assertSame(mGL, display.getGraphicsBackendLoader());
   }

   @Test
   void systemPropertyWinsOverTheApplicationsChoice() {
      // Without the property, the application's choice of software wins over gl, even though gl
      // comes first.
      assertSame(mSoftware, display("software").getGraphicsBackendLoader());
      System.setProperty("com.drarovan.graphics.backend", "gl");
      // The second display is made after the property is set, so this check holds whether the
      // property is read at construction or at lookup.
      assertSame(mGL, display("software").getGraphicsBackendLoader());
   }

   @Test
   void unavailableOrUnknownBackendFallsBackToTheRecommendedOne() {
      // Vulkan is offered but unavailable, and metal is not offered at all; both end at the
      // recommended gl rather than failing.
      assertSame(mGL, display("vulkan").getGraphicsBackendLoader());
      assertSame(mGL, display("metal").getGraphicsBackendLoader());
   }
}

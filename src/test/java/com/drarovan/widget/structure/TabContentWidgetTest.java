/*
 * Checks that inserting and removing tabs keep the tab bar's selectors, the card layout and the
 * selection in step with tab order. The test starts a control panel application on a daemon thread
 * and waits until its event queue and theme exist. It then runs every check on the application's
 * thread through asyncExec. The result comes back through a future, so a failure there reaches the
 * test thread.
 */
package com.drarovan.widget.structure;

import com.drarovan.audio_interface.ControlPanelApplication;
import com.drarovan.base.debug.AssertionFailedHandler;
import com.drarovan.cpp_framework.DevelopmentPathProvider;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.widget.base.SpaceFillerWidget;
import com.drarovan.widget.base.Widget;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Tabs need the application's theme and texts, so this runs on the event thread of a started control panel
 * (headless: surefire sets BWTEST_USE_HEADLESS).
 */
class TabContentWidgetTest {

   @TempDir
   static Path sDir;

   @Test
   void insertingOrRemovingATabKeepsSelectorsCardsAndSelectionInTabOrder() throws Exception {
      // Whatever the application reads or writes under the home directory lands in the temporary
      // directory.
      System.setProperty("user.home", sDir.toString());
      GraphicsUtilities.setGraphicsLibraryName("drarovan-gui-graphics-extensions");
      DevelopmentPathProvider.getInstance().setRelativeResourcesLocations(
         "tools/audio-interface-control-panel/installer/src/main/distribution/resources",
         "tools/audio-interface-control-panel/app/resources", "gui-toolkit/resources/resources",
         "float/app/gui/resources/resources");
      final ControlPanelApplication app = new ControlPanelApplication(new String[0]);
      final Thread run = new Thread(() -> {
         try {
            app.run();
         }
         catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
      });
      // As a daemon, the application thread does not keep the JVM alive after the test.
      run.setDaemon(true);
      run.start();
      // The running application sets both; polling every 50 ms waits until the tab widgets can get
      // their theme.
      while (app.getEventQueue() == null || app.getWidgetTheme() == null) {
         Thread.sleep(50);
      }
      final CompletableFuture<Void> done = new CompletableFuture<>();
      app.asyncExec(() -> {
         // THROW makes a failed internal assertion throw, so the catch below reports it; pop in
         // finally restores the previous handler.
         AssertionFailedHandler.push(AssertionFailedHandler.THROW);
         try {
            final TabContentWidget tabs = TabContentWidget.create();
            final TabBarWidget tabBar = TabBarWidget.create();
            tabs.setTabBar(tabBar);
            // The first tab added is the selected one, which the checks below rely on.
            final Tab first = tabs.addTab("First", SpaceFillerWidget.create());
            final Widget content = SpaceFillerWidget.create();
            final Tab inserted = Tab.create(TabSelectorWidget.create(SpaceFillerWidget.create()), content);
            // The new tab goes in at index 0, before the selected tab, so the selection stays on
            // first, whose index moves from 0 to 1.
            tabs.addTab(inserted, 0);

            assertSame(first, tabs.getSelectedTab());
            assertEquals(1, tabs.getSelectedTabIndex());
            assertEquals(List.of(inserted.getSelectorWidget(), first.getSelectorWidget()),
               tabBar.getTabSelectorContainer().getChildWidgets());
            assertTrue(first.getSelectorWidget().isSelected());
            assertFalse(inserted.getSelectorWidget().isSelected());

            // Revealing a widget inside the inserted tab's content selects that tab.
            tabs.revealDescendantWidget(content, tabs.getChildWidget());
            assertSame(inserted, tabs.getSelectedTab());

            // Appended at the end, so the tab order is now inserted, first, last.
            final Tab last = tabs.addTab("Last", SpaceFillerWidget.create());
            // Removing the selected tab at index 0 moves the selection to first, now at index 0;
            // its content becomes the active card and only its selector is selected.
            tabs.removeTab(inserted);
            assertSame(first, tabs.getSelectedTab());
            assertEquals(0, tabs.getSelectedTabIndex());
            assertSame(first.getContentWidget(), ((CardLayoutWidget) tabs.getChildWidget()).getActiveChild());
            assertTrue(first.getSelectorWidget().isSelected());
            assertFalse(last.getSelectorWidget().isSelected());
            done.complete(null);
         }
         catch (Throwable e) {
            done.completeExceptionally(e);
         }
         finally {
            AssertionFailedHandler.pop();
         }
      });
      // Waits at most 30 seconds; an exceptional completion is rethrown wrapped in
      // ExecutionException and fails the test.
      done.get(30, TimeUnit.SECONDS);
   }
}

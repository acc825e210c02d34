/*
 * Shows a single icon for a test's state, chosen from the running, has-been-run and passed flags
 * kept by the base class. Each flag's change hook calls the superclass hook and then updateIcon,
 * so the image follows every change. The icon child is created before the first updateIcon call
 * because updateIcon writes to it.
 */
package com.drarovan.widget.testing;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.testing.iface.ITestIconWidget;
import com.drarovan.widget.theme.ColorStyle;

public class TestIconWidget extends TestIconWidgetBase implements ITestIconWidget {

  public static TestIconWidget create() {
    TestIconWidget object = new TestIconWidget();
    object.initTestIconWidget();
    object.afterConstruction();
    assert GuiToolkitCoreProject.claes(object.isInvariantValid());
    return object;
  }


  protected TestIconWidget() {}


  protected final void initTestIconWidget() {
    super.initCellWidget();
    initTestIconWidgetProperties();

    mIconWidget = IconWidget.create();
    mIconWidget.setIconColorStyle(ColorStyle.IMAGE_SOURCE);
    updateIcon();
    setChildWidget(mIconWidget);
  }


  /**
   * Running takes priority: a running test shows the running icon even if it has already run.
   * Otherwise a test that has run shows passed or failed, and one that has never run shows pending
   * whatever passed says.
   */
  private void updateIcon() {

    if (mRunning) {
      mIconWidget.setIconName("test/test_running.svg");
    } else if (mHasBeenRun) {
      if (mPassed) {
        mIconWidget.setIconName("test/test_passed.svg");
      } else {
        mIconWidget.setIconName("test/test_failed.svg");
      }
    } else {
      mIconWidget.setIconName("test/test_pending.svg");
    }

  }



  @Override
  protected void runningChanged(final boolean oldValue) {
    super.runningChanged(oldValue);
    updateIcon();
  }



  @Override
  protected void hasBeenRunChanged(final boolean oldValue) {
    super.hasBeenRunChanged(oldValue);
    updateIcon();
  }



  @Override
  protected void passedChanged(final boolean oldValue) {
    super.passedChanged(oldValue);
    updateIcon();
  }


  private IconWidget mIconWidget;

}

/*
 * Shows a list of background tasks as a vertical box whose children are made one per task by a
 * widget factory. When the task list changes, the box receives the new list as its data model.
 * Size calculation and layout are handed to the box, and the style (the widget's own or the
 * theme's) sets the box's background colour and gap.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.task.iface.IBackgroundTasksListWidget;
import com.drarovan.widget.theme.BackgroundTaskListStyle;

/**
 * A widget showing a vertical list of background tasks, one child widget per task.
 */
public class BackgroundTasksListWidget extends BackgroundTasksListWidgetBase implements IBackgroundTasksListWidget {
  /**
   * Created in initBackgroundTasksListWidget and null before it runs, so the methods that use it
   * rely on construction going through create.
   */
  private DynamicBoxWidget mContentWidget;

  /**
   * Construction runs in a fixed order: bare object, widget initialisation, then
   * afterConstruction, and only then is the invariant asserted.
   */
  public static BackgroundTasksListWidget create() {
    BackgroundTasksListWidget object = new BackgroundTasksListWidget();
    object.initBackgroundTasksListWidget();
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  /**
   * The tasks are set after create returns, so backgroundTasksChanged finds mContentWidget already
   * built.
   */
  public static BackgroundTasksListWidget create(ListValue<? extends BackgroundTask> tasks) {
    BackgroundTasksListWidget widget = create();
    widget.setBackgroundTasks(tasks);
    return widget;
  }

  protected BackgroundTasksListWidget() {
  }

  /**
   * The box must exist before configureFromStyle runs, because that method writes to it. The
   * factory calls createTaskWidget through the outer instance, so a subclass that overrides that
   * method changes the widget made for each task.
   */
  protected final void initBackgroundTasksListWidget() {
    super.initWidget();
    initBackgroundTasksListWidgetProperties();

    mContentWidget = DynamicBoxWidget.createVertical();
    this.addChildWidget(mContentWidget);
    mContentWidget.setWidgetFactory(new WidgetFactory<BackgroundTask>() {
      public Widget createWidget(BackgroundTask task) {
        return BackgroundTasksListWidget.this.createTaskWidget(task);
      }
    });

    this.configureFromStyle(getStyle());
  }

  protected Widget createTaskWidget(BackgroundTask task) {
    return BackgroundTaskWidget.create(task);
  }

  @Override
  protected void backgroundTasksChanged(ListValue<? extends BackgroundTask> oldValue) {
    super.backgroundTasksChanged(oldValue);
    // Runs after the superclass handling, which finishes before the box is given the current list
    // in mBackgroundTasks to build its children from.
    mContentWidget.setDataModel(mBackgroundTasks);
  }

  @Override
  protected LongSize calculatePreferredSize() {
    return mContentWidget.getPreferredSize();
  }

  @Override
  protected LongSize calculateMinimumSize() {
    return mContentWidget.getMinimumSize();
  }

  @Override
  protected LongSize calculateMaximumSize() {
    return mContentWidget.getMaximumSize();
  }

  @Override
  protected void layoutChildren() {
    // The box takes the whole area of this widget, starting at its top-left corner.
    mContentWidget.setBounds(0, 0, getWidth(), getHeight());
  }

  @Override
  public BackgroundTaskListStyle getStyle() {
    // A null mStyle falls back to the theme's background task list style, and the theme is looked
    // up again on each call.
    return mStyle == null ? getWidgetTheme().getBackgroundTaskListStyle() : mStyle;
  }

  @Override
  protected void styleChanged(BackgroundTaskListStyle oldValue) {
    super.styleChanged(oldValue);
    this.configureFromStyle(this.getStyle());
  }

  /**
   * The separator colour becomes the box's background colour and the separator width becomes the
   * gap between its children.
   */
  protected void configureFromStyle(BackgroundTaskListStyle style) {
    mContentWidget.setBackgroundColor(style.getSeparatorColor());
    mContentWidget.setGap(style.getSeparatorWidth());
  }
}

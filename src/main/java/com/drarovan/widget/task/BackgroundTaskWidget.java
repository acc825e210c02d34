/*
 * Panel for one background task, built once in initBackgroundTaskWidget. It is a bordered vertical
 * box holding a name row, a progress bar, an optional live status line and an optional list of
 * nested panels for sub-tasks. The name row pairs an activity indicator with the task name and,
 * for cancellable tasks, adds a Cancel button that stays enabled only until the task reports it
 * was cancelled. Progressable tasks drive the bar's visibility and progress from their own values;
 * other tasks hide the bar and show a running activity indicator instead. When hidden, the panel
 * slides out to the right.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.ValueToPreferredLengthPolicy;
import com.drarovan.base.values.adapt.BooleanNotValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.display.ActivityIndicatorWidget;
import com.drarovan.widget.display.ProgressBarWidget;
import com.drarovan.widget.effects.WidgetSlideOutEffect;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.task.iface.IBackgroundTaskWidget;

public class BackgroundTaskWidget extends BackgroundTaskWidgetBase implements IBackgroundTaskWidget {
    /**
     * Creates a new BackgroundTaskWidget. The constructor is not public; this <code>create</code> method must be
     * used to ensure the correct initialization process is followed.
     */
    public static BackgroundTaskWidget create(BackgroundTask backgroundTask) {
        BackgroundTaskWidget object = new BackgroundTaskWidget();

        object.initBackgroundTaskWidget(
                backgroundTask);

        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    protected BackgroundTaskWidget() {
        super();
    }

    /**
     * Constructor function for the BackgroundTaskWidget widget class.
     */
    protected final void initBackgroundTaskWidget(
            BackgroundTask backgroundTask) {
        super.initCellWidget();

        // Stores the task before any children are built, because the cancel button's click handler
        // below reads getBackgroundTask().
        initBackgroundTaskWidgetProperties(
                backgroundTask);

        BoxWidget box = BoxWidget.createVertical(7);

        // Wraps the vertical box, whose children sit 7 apart, in a border of 11, and lets the
        // result stretch horizontally.
        mContentWidget = BorderedCellWidget.create(box, 11);
        mContentWidget.setBackgroundColor(
                getColorTheme().getStyleWithName("Notification Background"));
        mContentWidget.setBorder(
                getBorderTheme().getStrokelessMainPanel().getBorder());
        mContentWidget.setIsHorizExpandable(true);
        // The field is typed as TextLabelWidget, so the next line casts back to
        // TruncatingTextLabelWidget to choose middle truncation, which keeps both ends of a long
        // name visible.
        mNameWidget = TruncatingTextLabelWidget.create();
        ((TruncatingTextLabelWidget) mNameWidget).setTextTruncationMode(TextTruncationMode.MIDDLE);
        mNameWidget.setFontStyle(getWidgetTheme().getFontTheme().getBoldFontStyle());
        mNameWidget.setTextColorStyle(
                getColorTheme().getStyleWithName("Notification Normal"));

        mProgressBar = ProgressBarWidget.create();
        mActivityIndicatorWidget = ActivityIndicatorWidget.create();

        mActivityIndicatorWidget.setColorStyle(getColorTheme().getDarkTextColor());
        // Stays hidden unless the task turns out not to be progressable; the branch at the end of
        // init turns it on in that case.
        mActivityIndicatorWidget.setIsVisible(false);

        BoxWidget nameBox = BoxWidget.createHorizontal();
        nameBox.setGap(5);
        nameBox.addChildWidget(mActivityIndicatorWidget);
        nameBox.addGap(4);
        nameBox.addChildWidget(ExpandableCellWidget.create(mNameWidget, true, false));

        if (backgroundTask.canBeCanceled()) {
            PushButtonWidget cancelButtonWidget = PushButtonWidget.create("Cancel");
            // Bound to the negation of the task's cancelled value, so the button disables itself
            // as soon as the task reports cancellation and cannot request it again.
            automate(cancelButtonWidget.getIsEnabledAttribute(),
                    new BooleanNotValue(backgroundTask.getHasBeenCancelledValue()));
            cancelButtonWidget.setWidthResizePolicy(new ValueToPreferredLengthPolicy(60));
            cancelButtonWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);

            cancelButtonWidget.setStyle("Notification");
            cancelButtonWidget.setHorizAlignment(1.f);

            // The method reference evaluates getBackgroundTask() once, here, and keeps that task
            // as the receiver for every click.
            cancelButtonWidget.setClickedRunnable(getBackgroundTask()::cancel);
            nameBox.addChildWidget(cancelButtonWidget);
        }

        // Centers the row's children on the vertical axis, so the indicator and any button line up
        // with the name.
        nameBox.setDefaultSecondaryAxisAlignment(0.5f);
        box.addChildWidget(nameBox);
        box.addChildWidget(mProgressBar);

        if (backgroundTask.hasStatusMessage()) {
            TruncatingTextLabelWidget statusMessageWidget = TruncatingTextLabelWidget.create();
            statusMessageWidget.setTextTruncationMode(TextTruncationMode.MIDDLE);
            statusMessageWidget.setTextColorStyle(getColorTheme().getSubtleDarkTextColor());

            // Bound to the task's status message value, so the line updates itself without any
            // listener in this class.
            statusMessageWidget.automateProperty(statusMessageWidget.getTextAttribute(),
                    backgroundTask.getStatusMessageValue());

            box.addChildWidget(statusMessageWidget);
        }

        if (backgroundTask.isUserInterestedInSubTasks()) {
            // The factory gives each sub-task its own BackgroundTaskWidget, so nesting repeats to
            // whatever depth the task tree has. The box takes the task's sub-task collection as
            // its data model.
            DynamicBoxWidget subTasksBox = DynamicBoxWidget.createVertical();

            WidgetFactory<BackgroundTask> widgetFactory = new WidgetFactory<BackgroundTask>() {
                @Override
                public Widget createWidget(BackgroundTask subTask) {
                    return BackgroundTaskWidget.create(subTask);
                }
            };

            subTasksBox.setWidgetFactory(widgetFactory);
            subTasksBox.setDataModel(backgroundTask.getSubTasks());

            box.addChildWidget(subTasksBox);
        }

        setChildWidget(mContentWidget);

        setHiddenEffect(WidgetSlideOutEffect.RIGHT);

        // The name is read once here and is not bound to any value.
        mNameWidget.setText(backgroundTask.getName());

        // Progressable tasks decide for themselves when the bar shows; the activity indicator then
        // stays hidden, as set above.
        if (backgroundTask instanceof ProgressableBackgroundTask) {
            ProgressableBackgroundTask progressableBackgroundTask = (ProgressableBackgroundTask) backgroundTask;

            mProgressBar.automateProperty(mProgressBar.getIsVisibleAttribute(),
                    progressableBackgroundTask.getCanShowProgressValue());
            mProgressBar.automateProperty(mProgressBar.getProgressAttribute(),
                    progressableBackgroundTask.getProgressValue());
        } else {
            // No progress to show, so indicate activity instead
            mProgressBar.setIsVisible(false);
            mActivityIndicatorWidget.setIsVisible(true);
            mActivityIndicatorWidget.setIsActivityHappening(true);
        }
    }

    private TextLabelWidget mNameWidget;

    private BorderedCellWidget mContentWidget;
    private ProgressBarWidget mProgressBar;
    private ActivityIndicatorWidget mActivityIndicatorWidget;
}

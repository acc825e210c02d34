/*
 * Status bar entry for one background task: a horizontal row holding an optional progress bar and
 * a label that shows the task name, followed by its status message when there is one. The static
 * create method allocates the widget, runs initBackgroundTaskStatusBarMessageWidget to store the
 * task and build the children, then calls afterConstruction and checks the invariant. The label is
 * rebuilt each time the task's status message value fires. This happens through a listener
 * registered at the end of init and removed in dispose before the base class clears the task.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.display.ProgressBarWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.task.iface.IBackgroundTaskStatusBarMessageWidget;
import com.drarovan.widget.theme.StatusBarStyle;

public class BackgroundTaskStatusBarMessageWidget extends BackgroundTaskStatusBarMessageWidgetBase
        implements IBackgroundTaskStatusBarMessageWidget {
    /**
     * Creates a new BackgroundTaskStatusBarMessageWidget. The constructor is not public; this <code>create</code>
     * method must be used to ensure the correct initialization process is followed.
     */
    public static BackgroundTaskStatusBarMessageWidget create(BackgroundTask backgroundTask) {
        BackgroundTaskStatusBarMessageWidget object = new BackgroundTaskStatusBarMessageWidget();

        // Must run before afterConstruction, because the base class only connects to a task that
        // init has already stored.
        object.initBackgroundTaskStatusBarMessageWidget(
            backgroundTask
            );

        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    protected BackgroundTaskStatusBarMessageWidget() {
        super();
    }

    /**
     * Constructor function for the BackgroundTaskStatusBarMessageWidget widget class.
     */
    protected final void initBackgroundTaskStatusBarMessageWidget(
                                                              BackgroundTask backgroundTask) {
        super.initCellWidget();

        // The task must be stored here, before the listener registration and updateMessageWidget
        // below, because both of them read mBackgroundTask.
        initBackgroundTaskStatusBarMessageWidgetProperties(
            backgroundTask
            );

        StatusBarStyle statusBarTheme = getWidgetTheme().getStatusBarStyle();

        mContentWidget = BoxWidget.createHorizontal();
        mContentWidget.setGap(5);

        // Only tasks that report progress get a bar. It is fixed at 150 wide with preferred
        // height, its progress attribute is automated from the task's progress value, and it is
        // wrapped in a border and centered vertically.
        if(backgroundTask instanceof ProgressableBackgroundTask) {
            ProgressableBackgroundTask task = (ProgressableBackgroundTask)backgroundTask;
            ProgressBarWidget widget = ProgressBarWidget.create();
            widget.setStyle(statusBarTheme.getProgressBarStyle());
            widget.setWidthResizePolicy(new FixedLengthPolicy(150));
            widget.setHeightResizePolicy(PreferredLengthPolicy.getInstance());

            automate(widget.getProgressAttribute(),task.getProgressValue());

            BorderedCellWidget borderedWidget = BorderedCellWidget.create(widget,7,7,0,0);
            borderedWidget.setVertAlignment(0.5f);

            mContentWidget.addChildWidget(borderedWidget);
        }

        // Starts empty; updateMessageWidget at the end of init fills it, and text too long for the
        // label is cut off on the right.
        mMessageWidget = TruncatingTextLabelWidget.create("",TextTruncationMode.RIGHT);
        mMessageWidget.setFontStyle(statusBarTheme.getFontStyle());
        mMessageWidget.setTextColorStyle(statusBarTheme.getTextColor());
        mMessageWidget.setVertAlignment(0.5f);
        mContentWidget.addChildWidget(mMessageWidget);

        setChildWidget(mContentWidget);

        mBackgroundTask.getStatusMessageValue().addListener(mStatusMessageListener);

        updateMessageWidget();
    }

    @Override
    public void dispose() {
        assert GuiToolkitCoreProject.nick(mBackgroundTask != null,"Already disposed");

        // Skipped once disposed, so a second call neither removes the listener again nor reaches
        // the base dispose. The listener must be removed first, because the base dispose sets
        // mBackgroundTask to null.
        if(mBackgroundTask != null) {
            mBackgroundTask.getStatusMessageValue().removeListener(mStatusMessageListener);

            super.dispose();
        }
    }

    /**
     * Adds a dash and the status only when the status is non-empty. For example, name Indexing
     * with status 3 of 10 gives Indexing - 3 of 10, while an empty status leaves just Indexing.
     */
    private void updateMessageWidget() {
        String message = mBackgroundTask.getName();

        String statusMessage = mBackgroundTask.getStatusMessageValue().getValue();

        if(!statusMessage.isEmpty()) {
            message = message + " - " + statusMessage;
        }

        mMessageWidget.setText(message);
    }

    private final ValueChangedListener<String> mStatusMessageListener = new ValueChangedListener<String>() {
        @Override
        public void eventOccurred(ValueChangedEvent<? extends String> event) {
            updateMessageWidget();
        }
    };

    private TruncatingTextLabelWidget mMessageWidget;

    private BoxWidget mContentWidget;
}

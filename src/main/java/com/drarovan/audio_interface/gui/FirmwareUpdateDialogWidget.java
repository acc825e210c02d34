/*
 * Dialog that runs a firmware update task through four cards in a card layout: welcome, in
 * progress, success and failure. Only the welcome card's Start button starts the task. A result
 * listener, registered during init, then switches to the success or failure card. The progress
 * card's bar is bound to the task's progress value. The success and failure cards both close the
 * dialog with result 0.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.connect_4_12.FirmwareUpdateBackgroundTask;
import com.drarovan.audio_interface.gui.iface.IFirmwareUpdateDialogWidget;
import com.drarovan.base.async.AsyncTaskResultListener;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.display.ProgressBarWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.CardLayoutWidget;

@SuppressWarnings("WeakerAccess")
public class FirmwareUpdateDialogWidget
      extends FirmwareUpdateDialogWidgetBase
      implements IFirmwareUpdateDialogWidget {

   public static FirmwareUpdateDialogWidget create(FirmwareUpdateBackgroundTask updateTask) {
      FirmwareUpdateDialogWidget object = new FirmwareUpdateDialogWidget();
      object.initFirmwareUpdateDialogWidget(updateTask);
      object.afterConstruction();
      assert ControlPanelWidgetsModule.check(object.isInvariantValid());
      return object;
   }

   protected FirmwareUpdateDialogWidget() {
   }

   protected final void initFirmwareUpdateDialogWidget(FirmwareUpdateBackgroundTask updateTask) {
      super.initDialogWidget();
      super.initFirmwareUpdateDialogWidgetProperties();


      // A null task throws a NullPointerException here. The listener field is already set, because
      // field initialisers run inside the constructor, which create calls before this method.
      mUpdateTask = updateTask;
      // The listener is attached before the task can be started from the welcome card.
      mUpdateTask.setResultListener(mUpdateTaskResultListener);

      // This needs mUpdateTask, because the progress card binds to the task's progress value.
      initChildWidgets();

      setTitle("Firmware Update");

      setChildWidget(
            BorderedCellWidget.create(mCardLayoutWidget, 16, 16, 16, 16)
      );
   }

   private void initChildWidgets() {
      mCardLayoutWidget = CardLayoutWidget.create();
      // The flag is set before the cards are added.
      mCardLayoutWidget.setShouldReserveSpaceForInvisibleWidgets(true);

      mWelcomeWidget = createWelcomeWidget();
      mCardLayoutWidget.addChildWidget(mWelcomeWidget);
      // The welcome card is the only one made active at construction.
      mCardLayoutWidget.setActiveChild(mWelcomeWidget);

      mUpdateInProgressWidget = createUpdateInProgressWidget();
      mCardLayoutWidget.addChildWidget(mUpdateInProgressWidget);

      mSuccessfulWidget = createUpdateDoneWidget();
      mCardLayoutWidget.addChildWidget(mSuccessfulWidget);

      mFailedWidget = createUpdateFailedWidget();
      mCardLayoutWidget.addChildWidget(mFailedWidget);


   }

   private Widget createWelcomeWidget() {
      PushButtonWidget start = PushButtonWidget.create("Start");
      start.setClickedRunnable(() -> {
         // The progress card is shown before the task starts, so early progress updates land on a
         // visible bar.
         mCardLayoutWidget.setActiveChild(mUpdateInProgressWidget);
         mUpdateTask.start();
      });

      return start;
   }

   private Widget createUpdateInProgressWidget() {
      TextLabelWidget textLabelWidget = TextLabelWidget.create("Updating...");

      ProgressBarWidget progressBarWidget = ProgressBarWidget.create();

      // The bar's progress attribute follows the task's progress value for as long as the binding
      // holds.
      automate(progressBarWidget.getProgressAttribute(), mUpdateTask.getProgressValue());


      return BoxWidget.wrapInVerticalBox(8,
                                         textLabelWidget,
                                         progressBarWidget);
   }


   final Widget createUpdateDoneWidget() {
      TextLabelWidget textLabelWidget = TextLabelWidget.create("Done");

      PushButtonWidget closeButton = PushButtonWidget.create("Close");
      closeButton.setAlignment(CornerEdgeOrCenter.RIGHT);
      // Both end cards close the dialog with the same result 0.
      closeButton.setClickedRunnable(() -> closeDialog(0));

      return BoxWidget.wrapInVerticalBox(5,
                                         textLabelWidget,
                                         closeButton);
   }

   final Widget createUpdateFailedWidget() {
      TextLabelWidget textLabelWidget = TextLabelWidget.create("The update failed. Please try again.");

      PushButtonWidget closeButton = PushButtonWidget.create("Close");
      closeButton.setAlignment(CornerEdgeOrCenter.RIGHT);
      closeButton.setClickedRunnable(() -> closeDialog(0));

      return BoxWidget.wrapInVerticalBox(5,
                                         textLabelWidget,
                                         closeButton);
   }


   private AsyncTaskResultListener<Boolean> mUpdateTaskResultListener = new AsyncTaskResultListener<Boolean>() {
      @Override
      public void taskCompleted(Boolean result) {
         // true selects the success card and false selects the failure card.
         mCardLayoutWidget.setActiveChild(result ? mSuccessfulWidget : mFailedWidget);
      }

      @Override
      public void errorExecutingTask(Exception e) {
         // An exception inside the task is shown as a failure, the same as a false result.
         mCardLayoutWidget.setActiveChild(mFailedWidget);
      }
   };

   private FirmwareUpdateBackgroundTask mUpdateTask;

   private CardLayoutWidget mCardLayoutWidget;
   private Widget mWelcomeWidget;
   private Widget mUpdateInProgressWidget;
   private Widget mSuccessfulWidget;
   private Widget mFailedWidget;


}

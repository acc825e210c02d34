package com.drarovan.widget.base;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ColorValue;
import com.drarovan.base.values.IntegerValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.RealValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.core.UUIDAttribute;
import com.drarovan.widget.button.CheckboxWidget;
import com.drarovan.widget.chooser.PopupChooserWidget;
import com.drarovan.widget.complex.ColorFieldWidget;
import com.drarovan.widget.factory.ConfigurableWidgetFactory;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.numeric.IntegerValueTextProvider;
import com.drarovan.widget.numeric.MultiNumberFieldWidget;
import com.drarovan.widget.numeric.NumberFieldWidget;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.text.TextEditorWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;
import com.drarovan.windowing_system.CustomMouseCursorStyle;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.WindowingSystem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class GUIApplication extends Application implements BackgroundTaskManager, EventProcessor, DelayScheduler,
    FileNotificationEventThread, DisplayableApplication, DownloadManager, LocalizationProvider {

  public static final CustomMouseCursorStyle POINTER_CURSOR;
  public static final CustomMouseCursorStyle PEN_POINTER_CURSOR;
  public static final CustomMouseCursorStyle FOLLOW_LINK_CURSOR;
  public static final CustomMouseCursorStyle COPY_CURSOR;
  public static final CustomMouseCursorStyle MOVE_CURSOR;
  public static final CustomMouseCursorStyle DRAGGABLE_CURSOR;
  public static final CustomMouseCursorStyle CROSSHAIR_CURSOR;
  public static final CustomMouseCursorStyle TEXT_CURSOR;
  public static final CustomMouseCursorStyle DROP_NOT_ALLOWED_CURSOR;
  public static final CustomMouseCursorStyle HAND_CURSOR;
  public static final CustomMouseCursorStyle TOUCH_CURSOR;
  public static final CustomMouseCursorStyle MAGNIFY_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_HORIZONTAL_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_VERTICAL_CURSOR;
  public static final CustomMouseCursorStyle SPLITTER_HORIZONTAL_CURSOR;
  public static final CustomMouseCursorStyle SPLITTER_VERTICAL_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_LEFT_EDGE_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_RIGHT_EDGE_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_TOP_EDGE_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_BOTTOM_EDGE_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_TOP_LEFT_CORNER_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_BOTTOM_RIGHT_CORNER_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_TOP_RIGHT_CORNER_CURSOR;
  public static final CustomMouseCursorStyle RESIZE_BOTTOM_LEFT_CORNER_CURSOR;
  public static final CustomMouseCursorStyle POINTER_ADD_CURSOR;
  public static CustomMouseCursorStyle ADJUST_VALUE_VERTICAL_CURSOR;
  public static final CustomMouseCursorStyle POINTER_SUBTRACT_CURSOR;
  public static CustomMouseCursorStyle ADJUST_VALUE_HORIZONTAL_CURSOR;

  private final Map<Display, ApplicationDisplay> mApplicationDisplayMap = new HashMap<>();
  private final List<ApplicationDisplay> mDisplays = new ArrayList<>();
  private final List<TopLevelWidget> mTopLevelWidgets = new ArrayList<>();

  private final List<Widget> mWidgetsToLayout = new ArrayList<>();
  private long mLayoutPhaseId;
  private boolean mIsPerformingLayout;

  private final WidgetFactory<Object> mDefaultEditorWidgetFactory = new WidgetFactory<Object>() {
    @Override
    public Widget createWidget(Object dataModel) {
      return createDefaultEditorWidget(dataModel);
    }
  };

  private final ConfigurableWidgetFactory mConfigurableViewWidgetFactory
      = new ConfigurableWidgetFactory();

  private final ConfigurableWidgetFactory mConfigurableEditorWidgetFactory
      = new ConfigurableWidgetFactory();

  public final DurationMonitor mLayoutPerformanceMonitor = new DurationMonitor("GUI", "Layout");

  /**
   * Any call to setBoolValue repaints every top-level widget, even when the value stays the same.
   */
  private final BooleanValue mShouldOptimizeBackgroundPaintingValue
      = new SimpleBooleanValue(true) {
    @Override
    public void setBoolValue(boolean value) {
      super.setBoolValue(value);

      for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
        topLevelWidget.repaint();
      }
    }
  };

  /**
   * The configurable editor factory wins. Otherwise the widget is chosen by the data model's type,
   * and the order of the checks matters. The result is null for anything that is not a Value, for
   * a OneToOneRelationship, and for a settable value that matches no branch.
   */
  public Widget createDefaultEditorWidget(Object dataModel) {
    Widget widget = mConfigurableEditorWidgetFactory.createWidget(dataModel);

    if (widget == null) {
      if (dataModel instanceof Value<?>) {
        Value<?> value = (Value<?>) dataModel;

        // Without "editor_type" metadata, no branch below matches on the hint.
        String editorType = "";

        if (dataModel instanceof Attribute) {
          Attribute attribute = (Attribute) dataModel;

          String metadataType = attribute.getDefinition().getStringMetadata("editor_type");

          if (metadataType != null) {
            editorType = metadataType;
          }
        }

        // Lists are handled before the observability check. The box uses this same default
        // factory, so each element gets its editor through this method.
        if (dataModel instanceof ListValue) {
          DynamicBoxWidget box = DynamicBoxWidget.createHorizontal();
          box.setWidgetFactory(getDefaultEditorWidgetFactory());
          box.setDataModel((ListValue) dataModel);

          widget = box;

        } else if (value.isObservable()) {
          // This branch has to stay ahead of the general StringValue branch, which would otherwise
          // catch a StringAttribute that is also a StringValue and ignore the text editor hint.
          if (dataModel instanceof StringAttribute && editorType.equals("text_editor")) {
            TextEditorWidget textEditorWidget = TextEditorWidget.create();
            textEditorWidget.automateProperty(textEditorWidget.getTextAttribute(),
                (StringAttribute) dataModel);
            widget = textEditorWidget;
          } else if (dataModel instanceof StringValue) {
            TextFieldWidget textField = TextFieldWidget.create();
            textField.automateProperty(textField.getTextAttribute(), (StringValue) dataModel);

            widget = textField;
          } else if (dataModel instanceof BooleanValue) {
            CheckboxWidget checkbox = CheckboxWidget.create();
            checkbox.automateProperty(checkbox.getIsSelectedAttribute(), (BooleanValue) dataModel);

            widget = checkbox;
          } else if (dataModel instanceof RealValue) {
            RealValue realValue = (RealValue) dataModel;

            Number minValue = realValue.getMinValue();
            Number maxValue = realValue.getMaxValue();

            if (minValue != null && maxValue != null) {
              NumberFieldWidget numberField = NumberFieldWidget.create();
              numberField.automateProperty(numberField.getValueAttribute(), realValue);
              numberField.setMinValue(((RealValue) dataModel).getMinValue().doubleValue());
              numberField.setMaxValue(((RealValue) dataModel).getMaxValue().doubleValue());
              numberField.setStyle(getWidgetTheme().getNumberFieldStyles().getDisplayStyle());

              widget = numberField;
            } else {
              MultiNumberFieldWidget numberField = MultiNumberFieldWidget.create();
              numberField.automateProperty(numberField.getValueAttribute(), realValue);
              // No bounds are known, so a wide fixed range is used
              numberField.setMinValue(-1e6);
              numberField.setMaxValue(1e6);
              numberField.setStyle(getWidgetTheme().getNumberFieldStyles().getDisplayStyle());

              widget = numberField;
            }
          } else if (dataModel instanceof NumericValue) {
            NumberFieldWidget numberField = NumberFieldWidget.create();
            numberField.automateProperty(numberField.getValueAttribute(), (NumericValue) dataModel);
            numberField.setStyle(getWidgetTheme().getNumberFieldStyles().getDisplayStyle());

            if (dataModel instanceof IntegerValue) {
              numberField.setValueTextProvider(IntegerValueTextProvider.getInstance());
            }

            Number minValue = ((NumericValue) dataModel).getMinValue();
            Number maxValue = ((NumericValue) dataModel).getMaxValue();

            // Bounds are applied only when both are known; a single known bound is ignored.
            if (minValue != null && maxValue != null) {
              numberField.setMinValue(((NumericValue) dataModel).getMinValue().doubleValue());
              numberField.setMaxValue(((NumericValue) dataModel).getMaxValue().doubleValue());
            }

            widget = numberField;
          } else if (dataModel instanceof ColorValue) {
            ColorFieldWidget colorField = ColorFieldWidget.create();
            colorField.automateProperty(colorField.getColorAttribute(), (ColorValue) dataModel);

            widget = colorField;
          } else if (dataModel instanceof EnumAttribute<?>) {
            PopupChooserWidget chooser = PopupChooserWidget.create((EnumAttribute<?>) dataModel);
            widget = chooser;
          } else if (!(dataModel instanceof OneToOneRelationship)) {
            if (value instanceof ByteArrayAttribute) {
              ByteArrayAttribute byteArrayAttribute = (ByteArrayAttribute) value;

              String hexString = StringUtilities.getHexString(byteArrayAttribute.getValue());

              TruncatingTextLabelWidget textLabelWidget = TruncatingTextLabelWidget
                  .createLight(hexString);
              textLabelWidget.setTextTruncationMode(TextTruncationMode.MIDDLE);
              widget = textLabelWidget;
            } else if (value instanceof UUIDAttribute) {
              UUIDAttribute uuidAttribute = (UUIDAttribute) value;

              UUID uuid = uuidAttribute.getValue();

              TruncatingTextLabelWidget textLabelWidget = TruncatingTextLabelWidget
                  .createLight(uuid != null ? uuid.toString() : "null");
              textLabelWidget.setTextTruncationMode(TextTruncationMode.MIDDLE);
              widget = textLabelWidget;
            } else if (!value.isSettable()) {
              TruncatingTextLabelWidget textLabelWidget = TruncatingTextLabelWidget
                  .createLight(value.toString());
              textLabelWidget.setTextTruncationMode(TextTruncationMode.MIDDLE);
              widget = textLabelWidget;
            }
          }
        } else {
          // A value that can't be observed is not bound. Instead an editor is built for its
          // current content, through the same type dispatch.
          widget = createDefaultEditorWidget(value.getValue());
        }
      }
    }

    return widget;
  }

  public ConfigurableWidgetFactory getDefaultConfigurableViewWidgetFactory() {
    return mConfigurableViewWidgetFactory;
  }

  public ConfigurableWidgetFactory getDefaultConfigurableEditorWidgetFactory() {
    return mConfigurableEditorWidgetFactory;
  }

  public WidgetFactory<Object> getDefaultEditorWidgetFactory() {
    return mDefaultEditorWidgetFactory;
  }

  protected final void handleEventThreadCrash(Throwable t) {
    handleCrash(t, "GUI Event Thread");
  }

  @Override
  public final void handleBackgroundTaskCrash(BackgroundTask task, Throwable t) {
    handleCrash(t, "Background task - " + task.getName());
  }

  protected final void handleClipboardAnalyzerCrash(Throwable t) {
    handleCrash(t, "Clipboard analyzer");
  }

  @Override
  public final void handleCrashOnNativeEventThread(Throwable t) {
    handleCrash(t, "Native event thread");
  }

  @Override
  public void handleCrashOnPaintThread(Throwable t) {
    handleCrash(t, "Paint thread");
  }

  protected void handleUncaughtException(Thread t, Throwable e) {
    handleCrash(e, "Uncaught Exception");
  }

  /**
   * Every crash handler ends here. The error is logged and the process exits with status 1, so
   * overriding this method changes the crash policy for all subsystems at once.
   */
  public void handleCrash(Throwable e, String subSystem) {
    GuiToolkitCoreProject.LOG.error("Crash in sub-system " + subSystem, e);

    System.exit(1);
  }

  public boolean isPerformingLayout() {
    return mIsPerformingLayout;
  }

  /**
   * Only valid while a layout is running.
   */
  public long getLayoutPhaseId() {
    assert (GuiToolkitCoreProject.nick(isPerformingLayout()));

    return mLayoutPhaseId;
  }

  /**
   * Brings every queued widget to a valid layout on the event dispatch thread. A nested call made
   * while a layout is running returns at once, and the outer loop lays out whatever that call
   * would have handled.
   */
  public void ensureValidLayout() {
    assert (GuiToolkitCoreProject.nick(isEventDispatchThread()));

    if (mIsPerformingLayout) {
      return;
    }

    // Runnables waiting for a valid layout still run when nothing is queued. They may queue
    // widgets again, which is why the list is checked a second time before the layout phase
    // starts.
    if (mWidgetsToLayout.isEmpty()) {
      runRunnablesToRunAfterLayoutValidated();
    }

    if (mWidgetsToLayout.isEmpty()) {
      return;
    }

    mLayoutPerformanceMonitor.begin();

    mIsPerformingLayout = true;

    // Increases once per call that does layout work, so all widgets laid out in one call share one
    // phase id.
    ++mLayoutPhaseId;

    for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
      topLevelWidget.startedLayoutPhase();
    }

    // The count is not reset between outer passes, so the cap of 1000 sweeps covers the whole
    // call. When it is reached, the remaining widgets are dropped from the queue without being
    // laid out.
    int maxIterationCount = 1000;
    int iterationCount = 0;

    // The outer loop repeats because runnables run after a valid layout can invalidate widgets
    // again.
    while (!mWidgetsToLayout.isEmpty()) {
      while (!mWidgetsToLayout.isEmpty()) {
        if (iterationCount == maxIterationCount) {
          GuiToolkitCoreProject.LOG.error("Maximum layout iteration count reached - aborting layout process");

          assert (GuiToolkitCoreProject.nick(false));

          mWidgetsToLayout.clear();

          break;
        }

        // The index only moves forward when a widget is still invalid, because each removal shifts
        // the next widget into slot i. Widgets queued during layout() are appended and reached in
        // the same sweep.
        for (int i = 0; i < mWidgetsToLayout.size(); ) {
          Widget widget = mWidgetsToLayout.get(i);

          // Only widgets with an invalid layout may sit in this list.
          assert (GuiToolkitCoreProject.nick(!widget.isLayoutValid()));

          if (widget.isAttachedToADisplay()) {
            widget.layout();

            if (widget.isLayoutValid()) {
              // layout() must not remove or reorder entries before index i, or the removal below
              // would drop the wrong widget.
              assert (GuiToolkitCoreProject.nick(mWidgetsToLayout.get(i) == widget));

              mWidgetsToLayout.remove(i);
            } else {
              ++i;
            }
          } else {
            // Detached widgets are dropped without a layout.
            mWidgetsToLayout.remove(i);
          }
        }

        ++iterationCount;
      }

      assert (GuiToolkitCoreProject.nick(isLayoutValid()));

      runRunnablesToRunAfterLayoutValidated();
    }

    // The flag is cleared before finishedLayoutPhase, so top-level widgets already see the layout
    // as finished there.
    mIsPerformingLayout = false;

    mLayoutPerformanceMonitor.end();

    for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
      topLevelWidget.finishedLayoutPhase();
    }
  }

  public boolean isLayoutValid() {
    assert (GuiToolkitCoreProject.nick(isEventDispatchThread()));

    return mWidgetsToLayout.isEmpty();
  }

  /**
   * An already open display with an equal URL is returned instead of opening a second one.
   */
  public ApplicationDisplay openDisplay(String url) throws CouldNotOpenDisplayException {
    for (ApplicationDisplay display : getDisplays()) {
      String displayURL = display.getDisplay().getURL();

      if (displayURL.equals(url)) {
        return display;
      }
    }

    Display display = WindowingSystem
        .openDisplayWithURL(url, getId(), getName(), getEventQueue(), this);

    return openDisplay(display);
  }

  protected ApplicationDisplay openDisplay(Display display) {
    assert (GuiToolkitCoreProject.nick(display != null));
    // The display has to share the application's event queue.
    assert (GuiToolkitCoreProject.nick(display.getEventQueue() == getEventQueue()));

    ApplicationDisplay applicationDisplay = createApplicationDisplay(display);

    MonitorPreferences monitorPreferences = getMonitorPreferences(applicationDisplay);

    assert (GuiToolkitCoreProject.nick(monitorPreferences != null));

    // Connected monitors are recorded before the display is added to the map and list.
    if (monitorPreferences != null) {
      monitorPreferences.updateConnectedMonitors(display);
    }

    // Each newly opened display overwrites this setting, so the last one opened decides. Setting
    // it repaints every top-level widget.
    mShouldOptimizeBackgroundPaintingValue.setBoolValue(display.getGraphicsSystem()
        .shouldOptimizeBackgroundPainting());

    mApplicationDisplayMap.put(display, applicationDisplay);
    mDisplays.add(applicationDisplay);

    registerCustomMouseCursorStyles(display);

    // Runs after the cursor styles are registered on this display. The move cursor is passed for
    // two of the four roles.
    display.setDragAndDropCursors(DROP_NOT_ALLOWED_CURSOR, COPY_CURSOR, MOVE_CURSOR,
                                  MOVE_CURSOR);

    return applicationDisplay;
  }

  protected ApplicationDisplay createApplicationDisplay(Display display) {
    return new ApplicationDisplay(this, display);
  }

  /**
   * Monitors are updated first. Only top-level widgets on the changed display are notified.
   */
  protected void screenConfigurationsChanged(ApplicationDisplay display,
                                             boolean haveScreensOnlyBeenMoved) {
    assert (GuiToolkitCoreProject.nick(display != null));
    assert (GuiToolkitCoreProject.nick(isEventDispatchThread()));

    updateConnectedMonitors(display);

    for (TopLevelWidget topLevelWidget : mTopLevelWidgets) {
      if (topLevelWidget.getDisplay() == display) {
        topLevelWidget.screenConfigurationsChanged();
      }
    }
  }

  protected void updateConnectedMonitors(ApplicationDisplay display) {
    display.getMonitorPreferences().updateConnectedMonitors(display.getDisplay());
  }

  public abstract MonitorPreferences getMonitorPreferences(ApplicationDisplay display);

  /**
   * Every style has to be registered on each display before it is used there. The window
   * management cursors are passed as the pointer, then the corners and edges clockwise from the
   * top left corner.
   */
  protected void registerCustomMouseCursorStyles(Display display) {
    registerCustomMouseCursorStyle(display, POINTER_CURSOR);
    registerCustomMouseCursorStyle(display, PEN_POINTER_CURSOR);
    registerCustomMouseCursorStyle(display, FOLLOW_LINK_CURSOR);
    registerCustomMouseCursorStyle(display, COPY_CURSOR);
    registerCustomMouseCursorStyle(display, MOVE_CURSOR);
    registerCustomMouseCursorStyle(display, DRAGGABLE_CURSOR);
    registerCustomMouseCursorStyle(display, CROSSHAIR_CURSOR);
    registerCustomMouseCursorStyle(display, TEXT_CURSOR);
    registerCustomMouseCursorStyle(display, DROP_NOT_ALLOWED_CURSOR);
    registerCustomMouseCursorStyle(display, HAND_CURSOR);
    registerCustomMouseCursorStyle(display, TOUCH_CURSOR);
    registerCustomMouseCursorStyle(display, MAGNIFY_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_HORIZONTAL_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_VERTICAL_CURSOR);
    registerCustomMouseCursorStyle(display, SPLITTER_HORIZONTAL_CURSOR);
    registerCustomMouseCursorStyle(display, SPLITTER_VERTICAL_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_LEFT_EDGE_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_TOP_EDGE_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_BOTTOM_EDGE_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_RIGHT_EDGE_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_TOP_LEFT_CORNER_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_BOTTOM_RIGHT_CORNER_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_BOTTOM_LEFT_CORNER_CURSOR);
    registerCustomMouseCursorStyle(display, RESIZE_TOP_RIGHT_CORNER_CURSOR);
    registerCustomMouseCursorStyle(display, POINTER_ADD_CURSOR);
    registerCustomMouseCursorStyle(display, POINTER_SUBTRACT_CURSOR);
    registerCustomMouseCursorStyle(display, ADJUST_VALUE_VERTICAL_CURSOR);
    registerCustomMouseCursorStyle(display, ADJUST_VALUE_HORIZONTAL_CURSOR);

    display.setCustomWindowManagementCursors(POINTER_CURSOR,
                                             RESIZE_TOP_LEFT_CORNER_CURSOR,
                                             RESIZE_TOP_EDGE_CURSOR,
                                             RESIZE_TOP_RIGHT_CORNER_CURSOR,
                                             RESIZE_RIGHT_EDGE_CURSOR,
                                             RESIZE_BOTTOM_RIGHT_CORNER_CURSOR,
                                             RESIZE_BOTTOM_EDGE_CURSOR,
                                             RESIZE_BOTTOM_LEFT_CORNER_CURSOR,
                                             RESIZE_LEFT_EDGE_CURSOR);
  }

  protected void registerCustomMouseCursorStyle(Display display,
                                                CustomMouseCursorStyle mouseCursorStyle) {
    display.registerMouseCursorStyle(mouseCursorStyle,
                                     getCustomMouseCursorImageFile(mouseCursorStyle));
  }
}

/*
 * Builds the control-panel view of one audio interface: a grid of input and output mixer strips
 * beside a settings column with sample rate, buffer, ALT output, DIM and firmware controls. Almost
 * every control is bound with automate to an attribute of the shared mAudioInterface, so the view
 * follows the device state and clicks write back to it. Construction goes through create, which
 * calls initWidget, builds the shared styles, sets the properties, then builds the child tree.
 * Button and number-field styles live in static fields that the first instance creates and every
 * later instance reuses. A chosen firmware file is checked against the known update formats before
 * an update dialog opens.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.ControlPanelApplication;
import com.drarovan.audio_interface.connect_4_12.FirmwareUpdateBackgroundTask;
import com.drarovan.audio_interface.connect_4_12.FirmwareUpdateFromBinFileBackgroundTask;
import com.drarovan.audio_interface.connect_4_12.FirmwareUpdateFromBwcfwFileBackgroundTask;
import com.drarovan.audio_interface.doc.AudioInterface;
import com.drarovan.audio_interface.doc.iface.AltDestination;
import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.SampleRate;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceWidget;
import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.MinimumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.adapt.StringFunctionValue;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.IconToggleButtonWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.chooser.PopupChooserWidget;
import com.drarovan.widget.numeric.NumberFieldWidget;
import com.drarovan.widget.numeric.ValueTextProvider;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.CardLayoutWidget;
import com.drarovan.widget.structure.GridLayoutWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.structure.SeparatorLineWidget;
import com.drarovan.widget.structure.StackWidget;
import com.drarovan.widget.theme.IconToggleButtonStyle;
import com.drarovan.widget.theme.KnobSizeStyle;
import com.drarovan.widget.theme.NumberFieldStyle;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.PushToggleButtonStyle;
import com.drarovan.windowing_system.FileDialog;

import java.io.File;
import java.util.Arrays;
import java.util.EnumSet;

public class AudioInterfaceWidget extends AudioInterfaceWidgetBase implements IAudioInterfaceWidget {
    /**
     * Horizontal space between the input and output strips. The header row reuses it so the Inputs
     * and Outputs captions line up with their strips, and the settings column uses it, cast to
     * int, as its left border.
     */
    private static final long GAP_BETWEEN_INPUTS_AND_OUTPUTS = 30L;


    /**
     * Public factory. The step order matters: initAudioInterfaceWidget builds the children,
     * afterConstruction runs only once they exist, and the invariant check runs only when
     * assertions are on.
     */
    public static AudioInterfaceWidget create(AudioInterface audioInterface) {
        AudioInterfaceWidget object = new AudioInterfaceWidget();
        object.initAudioInterfaceWidget(audioInterface);
        object.afterConstruction();
        assert ControlPanelWidgetsModule.check(object.isInvariantValid());
        return object;
    }


    protected AudioInterfaceWidget() {
    }


    /**
     * super.initWidget runs first so the theme getters that createStyles reads are ready. The
     * children are built only after the properties step, because every builder below reads
     * mAudioInterface. The final automate binding keeps the whole widget disabled while the
     * interface reports that it is not ready.
     */
    protected final void initAudioInterfaceWidget(AudioInterface audioInterface) {
        super.initWidget();
        createStyles();
        initAudioInterfaceWidgetProperties(audioInterface);
        Widget childWidget = createChildWidget();
        childWidget.setWidthResizePolicy(MinimumLengthPolicy.getInstance());
        setChildWidget(childWidget);
        automate(getIsEnabledAttribute(), audioInterface.getIsReadyAttribute());
    }


    /**
     * Each style is created only while its static field is still null, so the theme of the first
     * instance fixes the styles for all later ones. A theme change after that point does not reach
     * them. All the text-bearing styles share a preferred height of 21.
     */
    private void createStyles() {
        int buttonHeight = 21;
        if (mPushButtonStyle == null) {
            mPushButtonStyle = PushButtonStyle.create("foobar", getWidgetTheme());
            mPushButtonStyle.setGradientAmountInAllStates(0.0);
            mPushButtonStyle.setBorderInAllStates(getBorderTheme().getInnerRoundedBorder());
            mPushButtonStyle.setPreferredHeight(buttonHeight);
        }
        if (mPushToggleButtonStyle == null) {
            mPushToggleButtonStyle = PushToggleButtonStyle.create("foobar toggle", getWidgetTheme());
            mPushToggleButtonStyle.setGradientAmountInAllStates(0.0);
            mPushToggleButtonStyle.setBorderInAllStates(getBorderTheme().getInnerRoundedBorder());
            mPushToggleButtonStyle.setPreferredHeightInAllStates(buttonHeight);
        }
        // Same as the plain toggle style, but with 1-unit margins and a red background when the
        // button is selected and in its normal state.
        if (mPushToggleButtonPhantomPowerStyle == null) {
            mPushToggleButtonPhantomPowerStyle = PushToggleButtonStyle.create("foobar toggle phantom", getWidgetTheme());
            mPushToggleButtonPhantomPowerStyle.setGradientAmountInAllStates(0.0);
            mPushToggleButtonPhantomPowerStyle.setBorderInAllStates(getBorderTheme().getInnerRoundedBorder());
            mPushToggleButtonPhantomPowerStyle.setPreferredHeightInAllStates(buttonHeight);
            mPushToggleButtonPhantomPowerStyle.setMargins(1, 1, 1, 1);
            mPushToggleButtonPhantomPowerStyle.getSelectedState().getNormalState()
                    .setBackgroundColor(getColorTheme().getDrarovanRedColor());
        }
        if (mIconToggleButtonStyle == null) {
            mIconToggleButtonStyle = IconToggleButtonStyle.create("foobar icon toggle", getWidgetTheme());
            mIconToggleButtonStyle.setBackgroundColorInAllStates(getColorTheme().getButtonBackgroundColor());
        }
        if(mNumberFieldStyle == null) {
            mNumberFieldStyle = NumberFieldStyle.create("foobar number field style", getWidgetTheme());
            mNumberFieldStyle.setBackgroundColorInAllStates(getColorTheme().getDisplayBackgroundColor());
            mNumberFieldStyle.setTextColorInAllStates(getColorTheme().getLightTextColor());
            mNumberFieldStyle.setPreferredHeight(buttonHeight);
        }
    }

    @Override
    public void setShouldDisposeOnRemove(boolean value) {
        // This is overridden here, so that the visibility is increased.
        super.setShouldDisposeOnRemove(value);
    }


    /**
     * Wraps the mixer grid in a bordered cell that adds 10 units on the second of its four edge
     * arguments and nothing on the others.
     */
    private Widget createChildWidget() {
        return BorderedCellWidget.create(createMixerWidget(), 0, 10, 0, 0);
    }


    /**
     * The result depends on a global application flag. If flashing is allowed, the result is a
     * clickable text-link button. Otherwise it is a plain label. Both show the XMOS firmware
     * version as text and the full firmware version as a tooltip.
     */
    private Widget createFirmwareUpdateButton() {
        if (ControlPanelApplication.getInstance().canFlashFirmware()) {
            PushButtonWidget button = PushButtonWidget.createLocalized(createDescribable("update_xmos_action"));
            automate(button.getTextAttribute(), mAudioInterface.getXmosFirmwareVersionAttribute());
            automate(button.getTooltipTextAttribute(), mAudioInterface.getFirmwareVersionAttribute());
            // The dialog is created on each click, so every attempt starts with a fresh selection.
            // The listener runs when the dialog closes.
            button.setClickedRunnable(() -> {
                FileDialog fileDialog = button.createFileDialog();
                fileDialog.setTitle("Select firmware file");
                fileDialog.setSelectionMode(FileDialog.SelectionMode.FILE_ONLY);
                fileDialog.addListener(dialog -> {
                    File file = fileDialog.getFirstSelectedFile();
                    if (file == null) {
                        return; // User aborted
                    }
                    startFirmwareUpdate(file);
                });
                fileDialog.show();
            });
            button.setStyle("Text link");
            button.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_STANDARD);
            return button;
        } else {
            TextLabelWidget label = TextLabelWidget.createSubtleLight(mAudioInterface.getXmosFirmwareVersionAttribute());
            automate(label.getTooltipTextAttribute(), mAudioInterface.getFirmwareVersionAttribute());
            return label;
        }
    }

    /**
     * Picks the handler for the file by trying formats in a fixed order. The bwcfw format is tried
     * first. The raw bin format is tried only when the application allows raw flashing, so a
     * .bin-style file is refused otherwise. When no handler accepts the file, an error is logged
     * and no dialog appears.
     */
    private void startFirmwareUpdate(File file) {
        FirmwareUpdateBackgroundTask task = null;
        if (FirmwareUpdateFromBwcfwFileBackgroundTask.canHandleFile(file)) {
            task = new FirmwareUpdateFromBwcfwFileBackgroundTask(file);
        }
        if (task == null && ControlPanelApplication.getInstance().canFlashRawFirmwareFiles()) {
            if (FirmwareUpdateFromBinFileBackgroundTask.canHandleFile(file)) {
                task = new FirmwareUpdateFromBinFileBackgroundTask(file);
            }
        }
        if (task == null) {
            AudioInterfaceControlPanelAppProject.LOG.error("Not a firmware update: " + file);
            return;
        }
        FirmwareUpdateDialogWidget firmwareUpdateDialogWidget =
            FirmwareUpdateDialogWidget.create(task);
        // The dialog is shown relative to this widget. The task is handed over and not run here.
        firmwareUpdateDialogWidget.show(this);
    }


    /**
     * On Windows this always returns the extended variant, which also has buffer size, USB packets
     * and latency. On other platforms it shows a chooser when the interface can set the sample
     * rate there, and otherwise a read-only label.
     */
    private BoxWidget createSampleRateBoxContents() {
        if (MiscUtilities.isWindows()) {
            return createSampleRateBoxContentsWin32();
        }
        if (mAudioInterface.canSetSampleRateOnThisPlatform()) {
            TextLabelWidget sampleRateHeader = TextLabelWidget.createSubtleLight("Sample Rate");
            StackWidget sampleRateWidget = createSampleRateChooserWidget();
            return BoxWidget.wrapInVerticalBox(4, sampleRateHeader, sampleRateWidget);
        } else {
            TextLabelWidget sampleRateHeader = TextLabelWidget.createSubtleLight("Sample Rate");
            TextLabelWidget sampleRateValue = TextLabelWidget.createLight("");
            // The label text follows the sample-rate attribute, turned into its localized NAME
            // description, so the label updates whenever the device reports a new rate.
            automate(sampleRateValue.getTextAttribute(),
                     mAudioInterface.getSampleRateAttribute().toStringValue(sr -> getLocalizedText(sr, DescriptionField.NAME)));
            return BoxWidget.wrapInVerticalBox(4, sampleRateHeader, sampleRateValue);
        }
    }

    /**
     * Children are stacked in this order: the sample-rate header and chooser, the buffer-size
     * header and chooser, the USB-packet chooser only when the application allows it, and then the
     * latency line.
     */
    private BoxWidget createSampleRateBoxContentsWin32() {
        TextLabelWidget sampleRateHeader = TextLabelWidget.createSubtleLight("Sample Rate");
        StackWidget sampleRateWidget = createSampleRateChooserWidget();
        TextLabelWidget bufferSizeHeader = TextLabelWidget.createSubtleLight("Buffer Size");
        StackWidget bufferSizeWidget = createBufferSizeChooserWidget();
        PopupChooserWidget numberOfUsbIrpsWidget;
        if (ControlPanelApplication.getInstance().canSetNumberOfUsbIrps()) {
            // Only the counts 2 through 7 are offered. Each item reads "N USB Packets", so
            // choosing 4 shows "4 USB Packets".
            numberOfUsbIrpsWidget = PopupChooserWidget.create(mAudioInterface.getNumberOfUsbIrpsAttribute(),
                                                              new Integer[]{2, 3, 4, 5, 6, 7});
            numberOfUsbIrpsWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
            numberOfUsbIrpsWidget.setLabelProvider(value -> new ConstantStringValue(String.valueOf(value) + " USB Packets"));
            numberOfUsbIrpsWidget.setChoiceDescriptionProvider(i -> getNumberOfUsbIrpsDescription((Integer) i));
            numberOfUsbIrpsWidget.setTooltipText("Number of USB I/O Request Packets. Each packet adds about 1 ms of latency.");
        } else {
            // Left null so that the packet chooser is skipped when the box is assembled below.
            numberOfUsbIrpsWidget = null;
        }
        // Derived text that follows the latency attribute. A value of 12 reads "Latency: 12 ms".
        StringFunctionValue<Integer> latencyStringValue = mAudioInterface.getLatencyInMsAttribute().toStringValue(latency -> "Latency: " + latency + " ms");
        TextLabelWidget latencyLabel = TextLabelWidget.createSubtleLight("");
        automate(latencyLabel.getTextAttribute(), latencyStringValue);
        BoxWidget boxWidget = BoxWidget.wrapInVerticalBox(4, sampleRateHeader, sampleRateWidget, bufferSizeHeader, bufferSizeWidget);
        if (numberOfUsbIrpsWidget != null) {
            boxWidget.addChildWidget(numberOfUsbIrpsWidget);
        }
        boxWidget.addChildWidget(latencyLabel);
        return boxWidget;
    }

    /**
     * Adds a hint to three of the packet counts: 2, 3 and 7. Every other count gets an empty
     * string, so choosing 5 shows no hint.
     */
    private String getNumberOfUsbIrpsDescription(int value) {
        String s;
        switch (value) {
            case 2:
                s = "Lowest latency";
                break;
            case 3:
                s = "Default";
                break;
            case 7:
                s = "Safest";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private StackWidget createSampleRateChooserWidget() {
        return createChooserWithDummy(mAudioInterface.getSampleRateAttribute(), SampleRate.SR_UNKNOWN);
    }


    @SuppressWarnings("unchecked")
    private StackWidget createBufferSizeChooserWidget() {
        return createChooserWithDummy(mAudioInterface.getBufferSizeAttribute(), BufferSize.BS_UNKNOWN);
    }


    // Shows a disabled dummy chooser while the value is unknown, otherwise the real chooser.
    private StackWidget createChooserWithDummy(EnumAttribute attribute, EnumValue unknownValue) {
        // The full value list comes from the enum definition that owns the unknown value, so the
        // attribute does not need to list its own choices.
        EnumValue[] enumValues = unknownValue.getEnumValueDefinition().getEnumDefinition().getValues();
        BooleanValue valueIsUnknown = attribute.equalsValue(unknownValue);
        // The unknown value is dropped from the real choices, so the user can never select
        // "unknown".
        Object[] choices = Arrays.stream(enumValues).filter(v -> v != unknownValue).toArray();
        PopupChooserWidget actualChooser = createPopupChooserWidget(attribute, choices);
        // The two visibility bindings are exact opposites, so only one chooser shows at a time in
        // the shared stack slot.
        automate(actualChooser.getIsVisibleAttribute(), valueIsUnknown.notValue());
        @SuppressWarnings("unchecked") PopupChooserWidget dummySampleRateChooser = createDummyChooser(unknownValue);
        automate(dummySampleRateChooser.getIsVisibleAttribute(), valueIsUnknown);
        return StackWidget.create(actualChooser, dummySampleRateChooser);
    }


    /**
     * Fills a grid addressed as column then row. The header row sits in column 1, row 0, and the
     * channel labels in column 0, row 1. The strips take column 1, row 1, and the settings title
     * and panel take column 2, rows 0 and 1. Because the labels and strips share row 1, the labels
     * stay level with the strips.
     */
    private Widget createMixerWidget() {
        GridLayoutWidget grid = GridLayoutWidget.create();

        grid.addChildWidget(createMixerHeaderRow(), 1, 0);
        grid.addChildWidget(createMixerLabelColumn(), 0, 1);
        {
            BoxWidget channelsBox = BoxWidget.createHorizontal(5);
            {
                // If channel pairing is not active we only show two mono channels
                {
                    // The order of the cards matters: the mono pair is added first and the paired
                    // widget second, because the active card index follows the channel-pairing
                    // attribute.
                    CardLayoutWidget input12Cards = CardLayoutWidget.create();
                    {
                        StackWidget input12StackWidget = createInputs12MonoWidget();
                        input12Cards.addChildWidget(input12StackWidget);
                    }
                    {
                        AudioInterfaceMixerInput12Widget input12Widget = AudioInterfaceMixerInput12Widget.create(mAudioInterface);
                        input12Cards.addChildWidget(input12Widget);
                    }
                    automate(input12Cards.getActiveChildIndexAttribute(), mAudioInterface.getChannelPairingAttribute());
                    channelsBox.addChildWidget(input12Cards);
                }
                // Inputs 3/4 always use a single combined strip, with no mono alternative.
                channelsBox.addChildWidget(AudioInterfaceMixerInput34Widget.create(mAudioInterface));
                channelsBox.addGap(GAP_BETWEEN_INPUTS_AND_OUTPUTS);
                {
                    BoxWidget outputChannelsBox = BoxWidget.createHorizontal(5);
                    {
                        // Outputs 1/2 and 7/8 have their own widget classes. Outputs 3/4, 5/6,
                        // 9/10 and 11/12 reuse the generic output widget, which gets a caption
                        // plus the level and peak attributes of both channels.
                        outputChannelsBox.addChildWidget(AudioInterfaceMixerOutput12Widget.create(mAudioInterface));
                        {
                            AudioInterfaceMixerOutputWidget widget = AudioInterfaceMixerOutputWidget.create(mAudioInterface,
                                                                                                            "3/4",
                                                                                                            mAudioInterface.getOutput3LevelAttribute(),
                                                                                                            mAudioInterface.getOutput3PeakAttribute(),
                                                                                                            mAudioInterface.getOutput4LevelAttribute(),
                                                                                                            mAudioInterface.getOutput4PeakAttribute()
                            );
                            outputChannelsBox.addChildWidget(widget);
                        }
                        {
                            AudioInterfaceMixerOutputWidget widget = AudioInterfaceMixerOutputWidget.create(mAudioInterface,
                                                                                                            "5/6",
                                                                                                            mAudioInterface.getOutput5LevelAttribute(),
                                                                                                            mAudioInterface.getOutput5PeakAttribute(),
                                                                                                            mAudioInterface.getOutput6LevelAttribute(),
                                                                                                            mAudioInterface.getOutput6PeakAttribute()
                            );
                            outputChannelsBox.addChildWidget(widget);
                        }
                        {
                            AudioInterfaceMixerOutput78Widget widget = AudioInterfaceMixerOutput78Widget.create(mAudioInterface);
                            outputChannelsBox.addChildWidget(widget);
                        }
                        {
                            AudioInterfaceMixerOutputWidget widget = AudioInterfaceMixerOutputWidget.create(mAudioInterface,
                                                                                                            "9/10",
                                                                                                            mAudioInterface.getOutput9LevelAttribute(),
                                                                                                            mAudioInterface.getOutput9PeakAttribute(),
                                                                                                            mAudioInterface.getOutput10LevelAttribute(),
                                                                                                            mAudioInterface.getOutput10PeakAttribute()
                            );
                            outputChannelsBox.addChildWidget(widget);
                            AudioInterfaceMixerOutputWidget widget2 = AudioInterfaceMixerOutputWidget.create(mAudioInterface,
                                                                                                             "11/12",
                                                                                                             mAudioInterface.getOutput11LevelAttribute(),
                                                                                                             mAudioInterface.getOutput11PeakAttribute(),
                                                                                                             mAudioInterface.getOutput12LevelAttribute(),
                                                                                                             mAudioInterface.getOutput12PeakAttribute()
                            );
                            outputChannelsBox.addChildWidget(widget2);
                        }
                    }
                    channelsBox.addChildWidget(outputChannelsBox);
                }
            }
            grid.addChildWidget(channelsBox, 1, 1);
        }
        // The settings title and panel get the same left border, so they stay aligned with each
        // other and spaced from the outputs by the gap used between inputs and outputs.
        grid.addChildWidget(BorderedCellWidget.create(createSettingsTitleWidget(), (int) GAP_BETWEEN_INPUTS_AND_OUTPUTS, 0, 0, 0), 2, 0);
        grid.addChildWidget(BorderedCellWidget.create(createSettingsWidget(), (int) GAP_BETWEEN_INPUTS_AND_OUTPUTS, 0, 0, 0), 2, 1);

        return grid;
    }

    /**
     * Lays the pairing button over the two mono input strips in a stack, rather than placing it
     * next to them. Its cell has a fixed height of 13 and expands so the button stays centred
     * across the pair.
     */
    private StackWidget createInputs12MonoWidget() {
        BoxWidget box = BoxWidget.wrapInHorizontalBox(5, AudioInterfaceMixerInput1Widget.create(mAudioInterface), AudioInterfaceMixerInput2Widget.create(mAudioInterface));
        IconToggleButtonWidget channelPairingButton = createChannelPairingButton();
        channelPairingButton.setAlignment(CornerEdgeOrCenter.CENTER);
        ExpandableCellWidget channelPairingButtonCell = ExpandableCellWidget.create(channelPairingButton, true, true);
        channelPairingButtonCell.setHeightResizePolicy(new FixedLengthPolicy(13L));
        StackWidget alignBox = StackWidget.create(box, channelPairingButtonCell);
        return alignBox;
    }


    /**
     * The Inputs caption gets a fixed width of 217, so its separator line spans exactly that
     * width. The Outputs caption takes whatever width remains after the gap.
     */
    private Widget createMixerHeaderRow() {
        BoxWidget outerBox = BoxWidget.createHorizontal();
        {
            TextLabelWidget inputsTopLabel = TextLabelWidget.createSubtleLight("Inputs");
            BoxWidget inputsBox = BoxWidget.wrapInVerticalBox(5, inputsTopLabel, SeparatorLineWidget.createForVerticalFlow());
            inputsBox.setWidthResizePolicy(new FixedLengthPolicy(217L));
            inputsBox.setDefaultSecondaryAxisAlignment(0.5f);
            outerBox.addChildWidget(inputsBox);
        }
        outerBox.addGap(GAP_BETWEEN_INPUTS_AND_OUTPUTS);
        {
            TextLabelWidget outputsTopLabel = TextLabelWidget.createSubtleLight("Outputs");
            BoxWidget outputsBox = BoxWidget.wrapInVerticalBox(5, outputsTopLabel, SeparatorLineWidget.createForVerticalFlow());
            outputsBox.setDefaultSecondaryAxisAlignment(0.5f);
            outerBox.addChildWidget(outputsBox);
        }
        return BorderedCellWidget.create(outerBox, 0, 0, 0, 4);
    }


    /**
     * The button shows the pairing state as its selection. It is disabled whenever input 1 reports
     * an XLR connection, so pairing cannot be toggled then. It is protected so that a subclass can
     * supply a different button.
     */
    protected IconToggleButtonWidget createChannelPairingButton() {
        IconToggleButtonWidget channelPairingButton = IconToggleButtonWidget.create();
        channelPairingButton.setIconName("channel_pairing.svg");
        automate(channelPairingButton.getIsSelectedAttribute(), mAudioInterface.getChannelPairingAttribute());
        automate(channelPairingButton.getIsEnabledAttribute(), mAudioInterface.getIsInput1XlrConnectedAttribute().notValue());
        channelPairingButton.setAlignment(CornerEdgeOrCenter.CENTER);
        return channelPairingButton;
    }


    private Widget createMixerLabelColumn() {
        return AudioInterfaceMixerLabelsWidget.create(mAudioInterface);
    }


    /**
     * Puts the ALT and DIM controls at the two ends of one row with an elastic gap between them.
     * The panel has a fixed height of 77 and a rounded border on every corner except the top-left.
     */
    private Widget createOutputOptionsWidget() {
        BoxWidget outputOptionsBox = BoxWidget.createHorizontal();
        outputOptionsBox.setDefaultSecondaryAxisAlignment(0.5f);
        {
            outputOptionsBox.addChildWidget(createAltOptionsWidget());
            outputOptionsBox.addElasticGap();
            outputOptionsBox.addChildWidget(createDimOptions());
        }
        outputOptionsBox.setAlignment(CornerEdgeOrCenter.CENTER);
        BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(outputOptionsBox, 5);
        borderedCellWidget.setBackgroundColor(getColorTheme().getDisplayBackgroundColor());
        borderedCellWidget.setBorder(getBorderTheme().getRoundedBorder()
                                             .getBorder(EnumSet.of(Corner.TOP_RIGHT, Corner.BOTTOM_LEFT, Corner.BOTTOM_RIGHT)));
        borderedCellWidget.setIsVertExpandable(true);
        borderedCellWidget.setHeightResizePolicy(new FixedLengthPolicy(77L));

        return borderedCellWidget;
    }


    /**
     * Stacks the ALT caption, the three-way routing selector and the trim field from top to
     * bottom. The caption colour follows whether ALT output is enabled. The trim row is disabled
     * while the destination is NONE, since there is then no ALT output to trim.
     */
    private Widget createAltOptionsWidget() {
        BoxWidget box = BoxWidget.createVertical(4);
        box.setDefaultSecondaryAxisAlignment(0.5f);
        box.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        {
            TextLabelWidget altLabel = TextLabelWidget.createSubtleLight("ALT Output");
            automateLabelColor(altLabel, mAudioInterface.getIsAlternativeOutEnabledAttribute());
            box.addChildWidget(altLabel);
        }
        TextLabelWidget volumeCompensationLabel = TextLabelWidget.createSubtleLight("Trim");
        volumeCompensationLabel.setHorizAlignment(0.5f);
        ExpandableCellWidget volumeCompensationLabelCell = ExpandableCellWidget.create(volumeCompensationLabel, true, false);
        NumberFieldWidget volumeCompensationWidget = NumberFieldWidget.create();
        {
            automate(volumeCompensationWidget.getValueAttribute(), mAudioInterface.getAltVolumeCompensationAttribute());
            // The trim value is displayed on a linear scale from -12 dB to 12 dB.
            volumeCompensationWidget.setValueTextProvider(new LinearValueTextProvider("dB", -12, 12));
            volumeCompensationWidget.setStyle(mNumberFieldStyle);
            volumeCompensationWidget.setWidthResizePolicy(new FixedLengthPolicy(66L));
        }

        // There are three mutually exclusive destinations: none, channels 3/4 or channels 7/8. The
        // 1-unit gap keeps them visually joined as one segmented control.
        HardCornerBoxWidget routing = HardCornerBoxWidget.wrapInHorizontal(
                createAltDestinationButton(AltDestination.NONE),
                createAltDestinationButton(AltDestination.CHANNELS_3_4),
                createAltDestinationButton(AltDestination.CHANNELS_7_8));
        {
            routing.setGap(1);
        }
        box.addChildWidget(routing);
        BoxWidget volumeBox = BoxWidget.wrapInHorizontalBox(2, volumeCompensationLabelCell, volumeCompensationWidget);
        volumeBox.setDefaultSecondaryAxisAlignment(0.5f);
        {
            box.addChildWidget(volumeBox);
        }
        automate(volumeBox.getIsEnabledAttribute(), mAudioInterface.getAltDestinationAttribute().notEqualsValue(AltDestination.NONE));
        return box;
    }


    /**
     * Binds the label colour to the flag, switching between the subtle light text colour and the
     * theme's "on" colour as the flag changes.
     */
    private void automateLabelColor(TextLabelWidget label, BoolAttribute isEnabled) {
        automate(label.getTextColorStyleRelationship(),
                 isEnabled.choiceValue(getColorTheme().getSubtleLightTextColor(), getColorTheme().getOnColor()));
    }


    /**
     * Each button writes its own destination when clicked. It shows as selected only while the
     * attribute equals that destination, so the set behaves like a radio group. Clicking the
     * selected button again just sets the same value.
     */
    private PushToggleButtonWidget createAltDestinationButton(AltDestination dst) {
        PushToggleButtonWidget pushButtonWidget = PushToggleButtonWidget.create();
        {
            pushButtonWidget.localize(dst);
            pushButtonWidget.setClickedRunnable(() -> mAudioInterface.setAltDestination(dst));
            automate(pushButtonWidget.getIsSelectedAttribute(), mAudioInterface.getAltDestinationAttribute().equalsValue(dst));
            pushButtonWidget.setStyle(mPushToggleButtonStyle);
            pushButtonWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        }
        return pushButtonWidget;
    }


    /**
     * Stacks a DIM caption, coloured by whether DIM is enabled, above a knob with a value label.
     * The knob maps the DIM level through the decibel text provider below.
     */
    private Widget createDimOptions() {
        BoxWidget levelBox = BoxWidget.createVertical(3);
        levelBox.setDefaultSecondaryAxisAlignment(0.5f);
        {
            TextLabelWidget dimLevelLabel = TextLabelWidget.createSubtleLight("DIM Level");
            automateLabelColor(dimLevelLabel, mAudioInterface.getIsDimEnabledAttribute());
            levelBox.addChildWidget(dimLevelLabel);
        }
        KnobSizeStyle knobSize = getWidgetTheme().getKnobSizeStyles().getDefaultKnobSizeStyle();
        Widget levelWidget = AudioInterfaceMixerLabelsWidget.createKnobWithValueLabel(mAudioInterface.getDimLevelAttribute(), DIM_LEVEL_VALUE_TEXT_PROVIDER, knobSize);
        {
            levelWidget.setWidthResizePolicy(MinimumLengthPolicy.getInstance());
            levelWidget.setHeightResizePolicy(MinimumLengthPolicy.getInstance());
            levelBox.addChildWidget(levelWidget);
        }
        return levelBox;
    }


    /**
     * Maps a knob position from 0 to 1 to decibels on a linear scale from -64 dB to 0 dB.
     */
    private static final ValueTextProvider DIM_LEVEL_VALUE_TEXT_PROVIDER = new ValueTextProvider() {
        @Override
        public String getDecoratedText(double value) {
            return getValueText(value, false, true);
        }


        @Override
        public String getValueText(double value, boolean limitedLength, boolean addUnitLabel) {
            // The two ends are special cases. 1.0 gives exactly "0.0 dB" and 0.0 gives "-Inf"
            // instead of -64 dB. The length and unit flags are ignored.
            if (value == 1.0) {
                return "0.0 dB";
            } else if (value == 0.0) {
                return "-Inf";
            } else {
                // Worked examples: a value of 0.5 gives (1 - 0.5) * -64 = -32 dB, and 0.75 gives
                // -16 dB.
                double db = (1 - value) * -64.0;
                return MathUtils.decibelToString(db);
            }
        }


        @Override
        public double getValueFromText(String text, double oldValue) throws ParseException {
            int pos = text.indexOf(" dB");
            String stripped = pos >= 0 ? text.substring(0, pos) : text;
            double db = StringUtilities.parseDouble(stripped);
            return 1.0 - db / -64.0;
        }
    };


    private Widget createSettingsTitleWidget() {
        TextLabelWidget settingsLabel = TextLabelWidget.createSubtleLight("Settings");

        BoxWidget box = BoxWidget.wrapInVerticalBox(5, settingsLabel, SeparatorLineWidget.createForVerticalFlow());
        box.setDefaultSecondaryAxisAlignment(0.5f);
        return box;
    }

    /**
     * Stacks the sample rate, ALT, DIM and firmware sections with elastic gaps, so spare height is
     * spread between them. The ALT, DIM and firmware sections are pinned to a width of 104, which
     * overrides the preferred width that the ALT builder sets. The box is then wrapped twice: an
     * inner rounded panel with its own padding and display background, and an outer cell that adds
     * 15 units on one side.
     */
    private Widget createSettingsWidget() {
        int gap = 15;
        BoxWidget box = BoxWidget.createVertical(gap);
        box.setDefaultSecondaryAxisAlignment(0.5f);
        {
            FixedLengthPolicy buttonWidth = new FixedLengthPolicy(104L);
            {
                BoxWidget sampleRateBox = createSampleRateBoxContents();
                sampleRateBox.setDefaultSecondaryAxisAlignment(0.5f);
                box.addChildWidget(sampleRateBox);
            }
            box.addElasticGap();
            {
                Widget altOptionsWidget = createAltOptionsWidget();
                altOptionsWidget.setWidthResizePolicy(buttonWidth);
                box.addChildWidget(altOptionsWidget);
            }
            box.addElasticGap();
            {
                Widget dimOptionsWidget = createDimOptions();
                dimOptionsWidget.setWidthResizePolicy(buttonWidth);
                box.addChildWidget(dimOptionsWidget);
            }
            box.addElasticGap();
            {
                Widget firmwareUpdateButton = createFirmwareUpdateButton();
                firmwareUpdateButton.setWidthResizePolicy(buttonWidth);
                BoxWidget firmwareVersionBox = BoxWidget.wrapInVerticalBox(3,
                                                                           TextLabelWidget.createSubtleLight("Firmware Version"),
                                                                           firmwareUpdateButton);
                firmwareVersionBox.setDefaultSecondaryAxisAlignment(0.5f);
                box.addChildWidget(firmwareVersionBox);
            }
        }
        BorderedCellWidget innerBox = BorderedCellWidget.create(box, 15, 15, 9, 15);
        innerBox.setBackgroundColor(getColorTheme().getDisplayBackgroundColor());
        innerBox.setBorderStyle(getBorderTheme().getRoundedBorder());
        return BorderedCellWidget.create(innerBox,0, 0, 15, 0);
    }


    @SuppressWarnings("unchecked")
    private PopupChooserWidget createDummyChooser(EnumValue value) {
        PopupChooserWidget chooser = createPopupChooserWidget(new SimpleObjectValue<>(value), new EnumValue[]{value});
        chooser.setIsEnabled(false);
        return chooser;
    }


    /**
     * Shared helper for popup choosers so that all of them get the medium button height.
     */
    private <T> PopupChooserWidget createPopupChooserWidget(Value<? extends T> selectedValue, T[] choices) {
        PopupChooserWidget widget = PopupChooserWidget.create(selectedValue, choices);
        widget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        return widget;
    }


    @Override
    protected String getDescribableKeyPrefix() {
        return "audio_interface_widget";
    }


    /**
     * These static styles are shared by every instance. createStyles fills each one only while it
     * is still null, and they are package-visible, so other classes in this package can use the
     * same styles.
     */
    static PushButtonStyle mPushButtonStyle;
    static PushToggleButtonStyle mPushToggleButtonStyle;
    static PushToggleButtonStyle mPushToggleButtonPhantomPowerStyle;
    static IconToggleButtonStyle mIconToggleButtonStyle;
    static NumberFieldStyle mNumberFieldStyle;
}

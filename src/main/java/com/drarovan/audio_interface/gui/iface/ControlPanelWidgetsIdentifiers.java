/*
 * Constant holders, one per control panel widget class, each pairing a numeric CLASS_ID with a
 * snake_case CLASS_NAME and a FULL_CLASS_NAME, which is CLASS_NAME prefixed with
 * control_panel_widgets. Some holders also list id and name pairs for members of that class,
 * matching getters declared by the widget interfaces of this package such as getDocument,
 * getAudioInterface and getTitle.
 */
package com.drarovan.audio_interface.gui.iface;

/**
 * Final class used purely as a namespace for the nested holders.
 */
public final class ControlPanelWidgetsIdentifiers {
	/**
	 * The class name keeps the channel digits with an underscore between them, so Input34 becomes
	 * input3_4.
	 */
	public static final class AudioInterfaceMixerInput34WidgetIds {
		/**
		 * CLASS_ID values differ between all holders in this class, and so do the member ids.
		 */
		public static final int CLASS_ID = 5376;
		public static final String CLASS_NAME = "audio_interface_mixer_input3_4_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input3_4_widget";
	}
	/**
	 * DOCUMENT_ID and DOCUMENT_NAME identify the document member that IControlPanelWindowBase
	 * exposes through getDocument.
	 */
	public static final class ControlPanelWindowIds {
		public static final int CLASS_ID = 5117;
		public static final String CLASS_NAME = "control_panel_window";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.control_panel_window";
		public static final int DOCUMENT_ID = 15263;
		public static final String DOCUMENT_NAME = "document";
	}
	public static final class NoDeviceConnectedWidgetIds {
		public static final int CLASS_ID = 5530;
		public static final String CLASS_NAME = "no_device_connected_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.no_device_connected_widget";
	}
	public static final class AudioInterfaceMixerLabelsWidgetIds {
		public static final int CLASS_ID = 5402;
		public static final String CLASS_NAME = "audio_interface_mixer_labels_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_labels_widget";
	}
	public static final class AudioInterfaceMixerOutput12WidgetIds {
		public static final int CLASS_ID = 5379;
		public static final String CLASS_NAME = "audio_interface_mixer_output1_2_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_output1_2_widget";
	}
	public static final class AudioInterfaceMeterScaleWidgetIds {
		public static final int CLASS_ID = 5392;
		public static final String CLASS_NAME = "audio_interface_meter_scale_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_meter_scale_widget";
	}
	/**
	 * The AUDIO_INTERFACE and TITLE pairs match getAudioInterface and getTitle in
	 * IAudioInterfaceMixerChannelWidgetBase.
	 */
	public static final class AudioInterfaceMixerChannelWidgetIds {
		public static final int CLASS_ID = 5374;
		public static final String CLASS_NAME = "audio_interface_mixer_channel_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_channel_widget";
		public static final int AUDIO_INTERFACE_ID = 15936;
		public static final String AUDIO_INTERFACE_NAME = "audio_interface";
		public static final int TITLE_ID = 15937;
		public static final String TITLE_NAME = "title";
	}
	public static final class AudioInterfaceMixerInputWidgetIds {
		public static final int CLASS_ID = 5378;
		public static final String CLASS_NAME = "audio_interface_mixer_input_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input_widget";
	}
	/**
	 * The member name audio_interface also appears in AudioInterfaceMixerChannelWidgetIds with a
	 * different id, 15936 there against 15256 here, so a member name identifies a member only
	 * together with its class.
	 */
	public static final class AudioInterfaceWidgetIds {
		public static final int CLASS_ID = 5196;
		public static final String CLASS_NAME = "audio_interface_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_widget";
		public static final int AUDIO_INTERFACE_ID = 15256;
		public static final String AUDIO_INTERFACE_NAME = "audio_interface";
	}
	/**
	 * Same digit naming as the other paired channels: Input12 becomes input1_2.
	 */
	public static final class AudioInterfaceMixerInput12WidgetIds {
		public static final int CLASS_ID = 5382;
		public static final String CLASS_NAME = "audio_interface_mixer_input1_2_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input1_2_widget";
	}
	public static final class AudioInterfaceMixerInput1WidgetIds {
		public static final int CLASS_ID = 5373;
		public static final String CLASS_NAME = "audio_interface_mixer_input1_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input1_widget";
	}
	/**
	 * The layout holder lists no member ids; its interface only narrows getDefinition.
	 */
	public static final class AudioInterfaceMixerChannelLayoutIds {
		public static final int CLASS_ID = 5381;
		public static final String CLASS_NAME = "audio_interface_mixer_channel_layout";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_channel_layout";
	}
	public static final class AudioInterfaceMixerOutputWidgetIds {
		public static final int CLASS_ID = 5377;
		public static final String CLASS_NAME = "audio_interface_mixer_output_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_output_widget";
	}
	/**
	 * Output78 becomes output7_8 under the same naming rule.
	 */
	public static final class AudioInterfaceMixerOutput78WidgetIds {
		public static final int CLASS_ID = 5380;
		public static final String CLASS_NAME = "audio_interface_mixer_output7_8_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_output7_8_widget";
	}
	/**
	 * Besides the class ids, this holder names one member, background_task.
	 */
	public static final class Ht32FirmwareUpdateDialogWidgetIds {
		public static final int CLASS_ID = 5398;
		public static final String CLASS_NAME = "ht32_firmware_update_dialog_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.ht32_firmware_update_dialog_widget";
		public static final int BACKGROUND_TASK_ID = 15989;
		public static final String BACKGROUND_TASK_NAME = "background_task";
	}
	/**
	 * Unlike the Ht32 holder, this one lists no member ids.
	 */
	public static final class FirmwareUpdateDialogWidgetIds {
		public static final int CLASS_ID = 5199;
		public static final String CLASS_NAME = "firmware_update_dialog_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.firmware_update_dialog_widget";
	}
	public static final class AudioInterfaceMixerInput2WidgetIds {
		public static final int CLASS_ID = 5375;
		public static final String CLASS_NAME = "audio_interface_mixer_input2_widget";
		public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input2_widget";
	}
}

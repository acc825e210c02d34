/*
 * Holds the element and attribute names, MIME type and file extension of the multisample XML
 * format, which the writer pulls in by static import.
 */
package com.drarovan.multisample;

public class FileFormat {
    /**
     * Element names; sample is the per-zone element, and key, velocity, select and loop are its
     * children.
     */
    public static final String MULTISAMPLE_TAG = "multisample";
    public static final String GROUP_TAG = "group";
    public static final String LAYER_TAG = "layer";
    public static final String SAMPLEZONE_TAG = "sample";
    public static final String KEY_TAG = "key";
    public static final String VELOCITY_TAG = "velocity";
    public static final String SELECT_TAG = "select";
    public static final String LOOP_TAG = "loop";

    /**
     * Metadata child elements of the root, each holding plain text; keyword elements sit inside
     * keywords.
     */
    public static final String GENERATOR_TAG = "generator";
    public static final String CATEGORY_TAG = "category";
    public static final String CREATOR_TAG = "creator";
    public static final String DESCRIPTION_TAG = "description";
    public static final String KEYWORDS_TAG = "keywords";
    public static final String KEYWORD_TAG = "keyword";


    public static final String REVERSE_ATTRIBUTE = "reverse";
    public static final String NAME_ATTRIBUTE = "name";
    public static final String COLOR_ATTRIBUTE = "color";
    public static final String GROUP_ATTRIBUTE = "group";
    public static final String ROOT_KEY_ATTRIBUTE = "root";
    public static final String ZONE_LOGIC_ATTRIBUTE = "zone-logic";

    public static final String ZONE_PARAMETER_1_ATTRIBUTE = "parameter-1";
    public static final String ZONE_PARAMETER_2_ATTRIBUTE = "parameter-2";
    public static final String ZONE_PARAMETER_3_ATTRIBUTE = "parameter-3";
    /**
     * The low, high and fade names are shared by the key, velocity and select elements, so one set
     * of constants covers all three ranges.
     */
    public static final String LOW_ATTRIBUTE = "low";
    public static final String LOW_FADE_ATTRIBUTE = "low-fade";
    public static final String HIGH_ATTRIBUTE = "high";
    public static final String HIGH_FADE_ATTRIBUTE = "high-fade";
    /**
     * Holds the sample's path, which is also its entry name inside the archive.
     */
    public static final String SAMPLE_FILE_ATTRIBUTE = "file";
    public static final String SAMPLE_START_ATTRIBUTE = "sample-start";
    public static final String SAMPLE_STOP_ATTRIBUTE = "sample-stop";
    /**
     * Attributes of the loop element; start and stop are sample positions, like sample-start and
     * sample-stop.
     */
    public static final String LOOP_MODE_ATTRIBUTE = "mode";
    public static final String LOOP_START_ATTRIBUTE = "start";
    public static final String LOOP_STOP_ATTRIBUTE = "stop";
    public static final String LOOP_FADE_ATTRIBUTE = "fade";
    public static final String GAIN_ATTRIBUTE = "gain";
    public static final String TUNE_ATTRIBUTE = "tune";
    public static final String KEY_TRACK_ATTRIBUTE = "track";

    /**
     * Set as the media-type output property when the writer serializes the XML.
     */
    public static final String MIME_TYPE = "audio/x-drarovan-presonus-multisample";

    public static final String FILE_EXTENSION = "multisample";
}

/*
 * Exposes build metadata as compile-time constants; because they are static final strings and ints
 * with literal values, the compiler inlines them into any class that reads them.
 */
package com.drarovan.audio_interface.build_settings;

public class ControlPanelBuildInfo {


public static final String VERSION_NAME = "1.0";
public static final String REVISION_ID = "d27d6031e560022fcfeed701601592c439206c72";
public static final String REVISION_DATE = "Wed Apr 23 10:26:17 CEST 2025";
public static final String BUILD_DATE = "2025-04-23";
public static final String BUILD_TYPE = "release";


public static final int REV_NO = 141582;
public static final String BRANCH_NAME = "jdoe/audio-interface-control-panel";
}

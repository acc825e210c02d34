/*
 * Lists the machine-code architectures a caller can request a plug-in library for.
 */
package com.drarovan.base.file_type.plugin;

public enum PluginDeviceFileMachineCode
{
    X86,
    X64,
    ARM64,
    ARM64EC,
    ;
}

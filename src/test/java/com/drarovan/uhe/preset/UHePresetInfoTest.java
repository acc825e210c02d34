/*
 * Checks that UHePresetInfo.read finds the device name on a '#' line right after the metadata
 * comment block, and the author inside that block.
 */
package com.drarovan.uhe.preset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class UHePresetInfoTest
{
    @Test
    void readsDeviceNameRightAfterTheMetadataBlock() throws Exception
    {
        final String preset = "/*@Meta\nAuthor:\n'Someone'\n*/\n#AM=Synth\n#Cm=1.0\n";

        final UHePresetInfo info = UHePresetInfo.read(new ByteArrayInputStream(preset.getBytes(StandardCharsets.UTF_8)));

        assertEquals("Synth", info.getDeviceName());
        assertEquals("Someone", info.getPrimaryAuthor());
    }
}

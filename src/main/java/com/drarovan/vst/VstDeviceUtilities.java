/*
 * Builds a 32-character hex device id from a 32-bit numeric id and a plugin name by packing both
 * into 16 bytes after an ASCII "VST" prefix.
 */
package com.drarovan.vst;

import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseSoundProject;

import java.nio.charset.StandardCharsets;

public class VstDeviceUtilities
{
    public static String getVst3DeviceIdForVst2DeviceId(int id, String pluginName)
    {
        final byte[] data = new byte[16];
        data[0] = (byte)'V';
        data[1] = (byte)'S';
        data[2] = (byte)'T';
        // Bytes 3 to 6 hold the id big-endian; for example, id 0x12345678 gives the bytes 12 34 56
        // 78.
        data[3] = (byte)((id & 0xff_000000) >> 24);
        data[4] = (byte)((id & 0x00_ff0000) >> 16);
        data[5] = (byte)((id & 0x00_00ff00) >> 8);
        data[6] = (byte)((id & 0x00_0000ff));

        byte[] nameBytes = pluginName.toLowerCase().getBytes(StandardCharsets.UTF_8);
        // Fills indices 7 to 15 with up to nine bytes of the lowercased UTF-8 name, truncating
        // longer names and zero-padding shorter ones; for example, "abc" leaves six zero bytes.
        for (int i = 0; i <= 8; i++) {
            if (i < nameBytes.length) {
                data[7 + i] = nameBytes[i]; 
            } else {
                data[7 + i] = 0;
            }
        }
        final String result = StringUtilities.getHexString(data);
        assert BaseSoundProject.nick(result.length() == 32);
        return result;
    }

}
